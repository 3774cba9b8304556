package com.ibm.epm.impex.service.internal;

import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.impex.service.util.EPMImpexUtil;
import com.ibm.epm.impex.serviceability.Messages;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.internal.util.SequenceValue;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class is used for converting the MS Project XML document resource to EPM supported resource and post it.
 *
 */
public class EPMProject {

	/**
	 * Reference to MSPHandler class
	 */
	MSPHandler resourceHandler = null;

	/**
	 * Reference to EPMRequest class
	 */
	EPMRequest request = null;

	/**
	 * Reference to MessageContext
	 */
	MessageContext messageContext = null;

	/**
	 * Reference to Project Document
	 */
	Document projectDoc = null;

	/**
	 * Reference to Profile Document
	 */
	Document profileDoc = null;

	/**
	 * Reference to Instance of EPMProject
	 */
	private static EPMProject INSTANCE =null;
	
	/**
	 * Map with key as MS Project resource ID and value as EPM resource URI
	 */
	private Map<String, String> userMap = null;
	
	/**
	 * Map with key as resource URI (or "projectcalendar") and value as hours per day
	 */
	private Map<String, Integer> userMapHoursPerday = null;
	
	/**
	 * List of sequence
	 */
	private List<SequenceValue> predecessorSeqList = new ArrayList<SequenceValue>();

	/**
	 * Log Object
	 */
	private static final Log log = LogFactory.getLog(EPMProject.class.getName());

	/**
	 * The constructor
	 */
	private EPMProject() {
		
	}
	
	/**
	 * initializes the instance of EPMProject Class
	 */
	public static final EPMProject initialize() {
		// This is a lazily created shared instance. createEPMProject does not clear
		// predecessorSeqList, so its values from earlier imports remain.
		if(INSTANCE == null){
			INSTANCE = new EPMProject();
		}
		return INSTANCE;
	}

	/**
	 * <p>
	 * Creates and posts the EPM project resources
	 * </p>
	 * 
	 * @param:resourceHandler
	 * 				Reference to MSPHandler class
	 * @param:request
	 * 				The Webservice request.
	 * @param:messageContext
	 * 				Reference to messageContext.
	 * @return: Document.
	 *              EPM Project Info
	 * 
	 */
	public synchronized Document createEPMProject(MSPHandler resourceHandler, EPMRequest request, MessageContext messageContext) {

		this.resourceHandler = resourceHandler;
		this.request = request;
		this.messageContext = messageContext;
		// Cleared so that a profile or project document from a previous import is not reused.
		this.projectDoc = null;
		this.profileDoc = null;
		
		//Build MS Project Document from input stream
		Document doc =  buildDocFromStream(request.getBody()); 
		
		// Simplification stays on unless the INTERNAL post parameter is exactly "FALSE". The
		// comparison is case-sensitive.
		boolean simplifyDocument = true;
		//Check whether the internal parameter is FALSE
		if(request.getPostParametersMap().containsKey("INTERNAL") && request.getPostParametersMap().get("INTERNAL")[0].equals("FALSE")){	
			simplifyDocument = false;
		}
		
		//If INTERNAL value is true simplify the document
		if(simplifyDocument){
			EPMImpexUtil.createSimpleDoc(doc);
		}
		

		//Validate the Document
		if (doc != null && EPMImpexUtil.validateDocument(doc)) {
			
			//Create User Map
			createUserMap();

			//Transform the simple Document  MS_Project to EPM_Project
			try {
				transformMSPDocToEPM(doc);
			} catch (EPMException e) {
				// A failed calendar fetch or transformation stops the import before anything is posted.
				return EPMImpexUtil.createErrorNode(e.getMessage());
			}

			// Simplified (internal) imports skip the automatic baseline in postDocs.
			return postDocs(doc, simplifyDocument);

		} else {	//Return Document containing error message
			// For input that failed to parse, this is the error document from buildDocFromStream.
			return doc;
		}

	}

	
	/**
	 * <p>
	 * Posts the nodes of the transformed document and builds the import report.
	 * When not called internally, a baseline of the created project is created.
	 *  </p>
	 * @param:doc
	 * 				Transformed EPM project document.
	 * @param:internal
	 * 				Whether the import was called internally.
	 * @return: Document.
	 *              Project report with the project link and the import messages.
	 * 
	 */
	
	
	private Document postDocs(Document doc, boolean internal) {

		Map<String, String> idMap = new HashMap<String, String>();

		// Children of the root are updated and posted in document order, and their references are
		// resolved through idMap at that moment. So a parent, predecessor or task must come before
		// the nodes that point to it.
		NodeList nodeList = doc.getFirstChild().getChildNodes();

		//List of error messages
		List<String> summary = new ArrayList<String>();
		
		boolean projectFlag = false;

		if (nodeList != null) {

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);

				//Update The node so that it can be posted
				node = updateNode(node, idMap);

				//if node is not null
				if (node != null) {
					
					//Check whether the current node is project
					if(node.getNodeName().compareTo("epm:project")==0){
						// This is true only while the current node is the project. It is cleared
						// after every iteration, so failures of other nodes do not stop the loop.
						projectFlag = true;
					}
				

					try {

						//Post the node
						String epmID = postNode(node);

						String mspID = EPMImpexUtil.retrieveData(node, "ID");
						if(mspID != null){
							// epmID is null for Message and dependency nodes. Key "0" is read back
							// later as the project's href.
							idMap.put(mspID, epmID);
						} 
						

					} catch (Exception e) {

						//Get ErrorMessage
						String message = e.getMessage();

						// Keeps the text from the last "Exception" on, then from "ERRORCODE" on.
						// For example, "x.EPMException: y ERRORCODE 7" becomes "Exception: y
						// ERRORCODE 7" and then "ERRORCODE 7". A match at index 0, or no match,
						// leaves the text unchanged.
						int k = message.lastIndexOf("Exception");
						message = (k > 0) ? message.substring(k) : message;

						k = message.indexOf("ERRORCODE");
						message = (k > 0) ? message.substring(k) : message;

						message = message.replaceAll("<", "");
						message = message.replaceAll(">", "");
						summary.add(message);
						
						//If project fails then break the for-loop
						if(projectFlag){
							// Breaking skips the reset below. So projectFlag stays true after the
							// loop only when the project itself failed, and the report then leaves
							// out the document's Message nodes.
							break;
						}

					}

				} 
					//reset the project flag
					projectFlag = false;
					
				
			}

		}
		
		try {
			//If calling from UI create baseline automatically.
			if(!internal){
				String projectIDString = idMap.get("0");
				if(projectIDString!=null){

					String[] projectID = projectIDString.split("/");
					// The second "/"-separated segment of the project href is parsed as the
					// numeric ID, so "projects/42" gives 42. A non-numeric segment throws
					// NumberFormatException, which this method does not catch.
					EPMWorkUtil.createAutomaticProjectBaseline(Integer.valueOf(projectID[1]));
				}

			}

			//Create Empty Report Document
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document projectReportDoc = db.newDocument();
			Element root = projectReportDoc.createElement("ProjectReport");


			//Generate the project link and get project document
			String projectLink = idMap.get("0");

			if (projectLink != null) {

				// Uses the same "resources/" prefix that postNode uses to form request URIs.
				String projectURI = "resources/" + projectLink;

				projectDoc = resourceHandler.getResourceInXML(projectURI, request, messageContext);

				if (projectDoc != null) {

					Element project = projectReportDoc.createElement("project");
					project.setAttribute("relativeHref",EPMImpexUtil.retrieveData(projectDoc.getFirstChild(),"@relativeHref"));
					project.setAttribute("absoluteHref",EPMImpexUtil.retrieveData(projectDoc.getFirstChild(),"@absoluteHref"));
					root.appendChild(project);
				}
			}

			projectReportDoc.appendChild(root);
			
			String projectName = null;
			
			//Find the input project name			
			if(request.getPostParametersMap().isEmpty()){
				// As in transformMSPDocToEPM, Name comes from the query string when there are no
				// post parameters.
				projectName = request.getQueryParametersMap().get("Name")[0];
			}else{
				projectName = request.getPostParametersMap().get("Name")[0];
			}
			//Generate the message
			String statusMessage ="Project "+projectName;
			
			//Add the import messages to the report document
			Node messagesNode = projectReportDoc.createElement("Messages");
			
			if(summary.size()==0){
				statusMessage+=" imported successfully";
			}else{
				statusMessage+=" imported with the following errors";
			}
			
			//Appending only If project creation is successful 
			if(!projectFlag){
				// The report lists the transformation's Message elements first, then the status
				// line, then a blank separator when there are errors, then one line per error.
				NodeList messagesNodeList = doc.getElementsByTagName("Message");
				
				if(messagesNodeList!=null){
					
					for (int i = 0; i < messagesNodeList.getLength(); i++) {

						Node messageNode = messagesNodeList.item(i);
						messagesNode.appendChild(projectReportDoc.importNode(messageNode,true));	
					}

				}
			}	
			
			
			Node statusmessageNode = projectReportDoc.createElement("Message");
			statusmessageNode.setTextContent(statusMessage);
			
			messagesNode.appendChild(statusmessageNode);
			
			
			if(summary.size() > 0){	//If errors are there display them in error format
				
				//Create an empty separator message
				Node emptyMessageNode = projectReportDoc.createElement("Message");
				emptyMessageNode.setTextContent(" ");
				messagesNode.appendChild(emptyMessageNode);
			}
				
			//Append the messages to the messagesNode
			for(String summ : summary){
				Node messageNode = projectReportDoc.createElement("Message");
				messageNode.setTextContent(summ);
				messagesNode.appendChild(messageNode);
			}
			
			//Append to root node
			projectReportDoc.getFirstChild().appendChild(messagesNode);

			return projectReportDoc;

		} catch (ParserConfigurationException e) {
			
			log.error(e.getMessage());
			
		}catch (EPMException e) {
			
			log.error(e.getMessage());
			return EPMImpexUtil.createErrorNode(e.getMessage());
			
		}

		return null;

	}
	
	/**
	 * Returns a value between the two, after predecessorSeq, before successorSeq, or INITIAL when
	 * both are null. updateNode always passes a null successor.
	 */
	private SequenceValue calculateSequenceMethod(SequenceValue predecessorSeq, SequenceValue successorSeq)
    {
        if(null != predecessorSeq)
        {
            if(null != successorSeq)
            {
                return SequenceValue.FACTORY.between(predecessorSeq, successorSeq);
            } else
            {
                return SequenceValue.FACTORY.successor(predecessorSeq);
            }
        }
        if(null != successorSeq)
        {
            return SequenceValue.FACTORY.predecessor(successorSeq);
        } else
        {
            return SequenceValue.INITIAL;
        }
    }

	/**
	 * <p>
	 * Update the Node
	 * </p>
	 * 
	 * @param:node
	 * 				Node of the transformed project document.
	 * @param:idMap
	 * 				Map of MS Project IDs to the links of the posted EPM resources.
	 * @return: Node
	 *              Updated node, or null if the node is to be skipped
	 * 
	 */

	private Node updateNode(Node node, Map<String, String> idMap) {

		// For work items, attribute 1 and the first grandchild's attribute 1 hold MS Project IDs
		// that are replaced by posted hrefs. Which one is rewritten depends on whether the work
		// item has attributes.
		String nodeName = node.getNodeName();

		//If the Document is workItem, then  the parent link's Resource ID is to be replaced 
		if (nodeName.compareTo("epm:workitem") == 0) {

			//If the work item has attributes
			if(node.getAttributes()!=null && node.getAttributes().item(0)!=null){
				//parent link's ID has to be replaced
				node.getAttributes().item(1).setTextContent(idMap.get(node.getAttributes().item(1).getTextContent()));
				//predecessor link's RepID has to be replaced
				node.getFirstChild().getFirstChild().getAttributes().item(1).setTextContent(idMap.get(EPMImpexUtil.retrieveData(node, "DependsOn/link/@relativeHref")));
			}else{
				//parent link's RepID has to be replaced
				node.getFirstChild().getFirstChild().getAttributes().item(1).setTextContent(idMap.get(EPMImpexUtil.retrieveData(node, "Parent/link/@relativeHref")));
			}
			
			// The fourth child, when named rpcSequenceValue, holds a 1-based group number. Each
			// group keeps its last sequence value in predecessorSeqList, and every new work item
			// gets the successor of it, starting at SequenceValue.INITIAL. The list grows by at
			// most one slot per call, so a group number may be at most one higher than the list
			// size or get() throws. Example: values 1, 1, 2 give INITIAL, successor(INITIAL),
			// INITIAL.
			if(node.getChildNodes().getLength() > 3 && node.getChildNodes().item(3).getNodeName().equals("rpcSequenceValue")){
				//calculate the predecessor sequence value
				int index = Integer.valueOf(node.getChildNodes().item(3).getTextContent())-1;
				
				if(predecessorSeqList.size()<index+1){
					predecessorSeqList.add(null);
				}
				
				SequenceValue temp = predecessorSeqList.get(index);
				temp = calculateSequenceMethod(temp, null);
				
				predecessorSeqList.set(index, temp);
				
				node.getChildNodes().item(3).setTextContent(temp.getRawValue());
			}
			

		//If the Document is a dependency then the predecessor and successor has to be updated with the Resource ID's of current system
		} else if (nodeName.compareTo("epm:dependency") == 0) {

			// Predecessor and successor are the first and last children. Their MS Project IDs are
			// replaced by the hrefs of resources posted earlier.
			node.getFirstChild().setTextContent(idMap.get(EPMImpexUtil.retrieveData(node, "predecessor")));
			node.getLastChild().setTextContent(idMap.get(EPMImpexUtil.retrieveData(node, "successor")));

		//If the resource is a taskassignment
		} else if (nodeName.compareTo("epm:taskAssignment") == 0) {

			//If The user doesnot contain any mapping ignore the Resource
			if(userMap == null){
				// Without a user mapping, task assignments are not posted.
				return null;
			}
			
			try{
			
				//Get the MS ID and Task ID
				String mspUserID = node.getChildNodes().item(0).getFirstChild().getAttributes().item(1).getTextContent();
				String mspTaskID = node.getChildNodes().item(1).getFirstChild().getAttributes().item(1).getTextContent();
				
				//Replace the Task ID 
				node.getChildNodes().item(1).getFirstChild().getAttributes().item(1).setTextContent(idMap.get(mspTaskID));
				
				//Get the profile name
				String profileName = EPMImpexUtil.retrieveData(node,"profile/name");
				Integer hoursPerDay = 0;
				
				//Look up the mapped URI
				String profileURI = userMap.get(mspUserID);
				
				//If the URI is null ignore the Task Assignment
				if(profileURI == null){
					// Assignments to unmapped resources are dropped.
					return null;
				}
				//If the URI refers to a profile the profile has to be treated in a different way
				if(profileURI.startsWith("profile")){
					
					//Call the request handler to get the profile
					profileDoc = resourceHandler.getResourceInXML(profileURI, request, messageContext);
					
					InputStream is = FileLocator.openStream(Platform.getBundle("com.ibm.epm.impex.component"),new Path("schema/createEPMProject.xsl"), false);
					
					Transformer transformer = EPMImpexUtil.createTransformer(is);
					
					if(transformer!=null){
						//Transform Document to supported format
						EPMImpexUtil.transformDoc(profileDoc, transformer);
					}
					
					if(profileDoc!=null){
					
						// The name becomes the assignment's profile name followed by the fetched
						// profile's name in parentheses; "Dev" and "Senior" give "Dev(Senior)".
						profileName = profileName +"(" + profileDoc.getElementsByTagName("name").item(0).getTextContent()+")";
						
						profileDoc.getElementsByTagName("name").item(0).setTextContent(profileName);
						
						//remove those ID Nodes and append them to profile
						node.removeChild(node.getFirstChild());
						// Removing the first child (the user link) and the last (the profile)
						// before appending the fetched profile shifts the rest left by one. That
						// is why contourValue is looked for at index 2 here but at index 3 in the
						// resource branch, where only the last child is removed.
						node.removeChild(node.getLastChild());
						
						node.appendChild(node.getOwnerDocument().importNode(profileDoc.getFirstChild(), true));
					}
					
					// Profile assignments use the project calendar's hours, which exist only when
					// CALENDAR_ID was passed. Resource assignments use the resource's own
					// calendar.
					hoursPerDay = userMapHoursPerday.get("projectcalendar");
					
					if(hoursPerDay != null && node.getChildNodes().item(2).getNodeName().equals("contourValue")){
						String contourVal = node.getChildNodes().item(2).getTextContent();
						
						
						// The product is truncated. For example, "0.5" with 8 hours per day gives
						// 4.0, written as "4", and "0.3" with 8 gives 2.4, written as "2".
						Double units = new Double(Double.valueOf(contourVal).doubleValue() * hoursPerDay .intValue());
						Integer contourValue = units.intValue();
						node.getChildNodes().item(2).setTextContent(contourValue.toString());
					}

				}else{
					//Get the hours per day of the resource
					hoursPerDay = userMapHoursPerday.get(userMap.get(mspUserID));
					//Replace the link with MS User ID with the URL
					node.getChildNodes().item(0).getFirstChild().getAttributes().item(1).setTextContent(userMap.get(mspUserID));
					//Remove the Profile Node as there is no profile for resources
					node.removeChild(node.getLastChild());

					if(node.getChildNodes().item(3).getNodeName().equals("contourValue")){
						String contourVal = node.getChildNodes().item(3).getTextContent();
						
						
						Double units = new Double(Double.valueOf(contourVal).doubleValue() * hoursPerDay .intValue());
						Integer contourValue = units.intValue();
						node.getChildNodes().item(3).setTextContent(contourValue.toString());
					}
					
				}
				
			}catch (DOMException e) {
				
				// After these errors the node is still returned below, with whatever changes were
				// made before the failure, and then posted.
				log.error(e.getMessage());
				
			}catch (EPMException e) {
				
				log.error(e.getMessage());
				
			} catch (IOException e) {
				
				log.error(e.getMessage());
			}

		}
		//If the Resource is a project assignment
		else if (nodeName.compareTo("epm:projectAssignment") == 0) {

			//If The user doesnot contain any mapping ignore the Resource
			if(userMap == null){
				return null;
			}


			try{

				String projectAssignmentURI = null;
				//Look up the mapped resource URI
				String resourceURI = userMap.get(node.getAttributes().item(1).getTextContent());
				//If resourceURI is null then discard the whole project assignment
				if(resourceURI == null){
					return null;
				}

				//Call handler to get the user document
				Document resourceDoc = resourceHandler.getResourceInXML(resourceURI, request, messageContext);
				//Getting the relative href
				String projectAssignmentQueryString = "user/ProjectResourceAssignment/link[contains(@relativeHref,'"+idMap.get("0")+"/"+"'"+")"+"]"+"/"+"@relativeHref";

				// The trailing slash in the contains() test matters: if the project href were
				// "projects/42", assignments under "projects/420/" would not match.
				projectAssignmentURI = EPMImpexUtil.retrieveData(resourceDoc,projectAssignmentQueryString);

				//If project assignment is Empty clear the assignment link
				if(projectAssignmentURI == null || projectAssignmentURI.equals("") ){
					// With the link cleared, postNode derives no URI for this node and does not
					// post it.
					node.getAttributes().item(1).setTextContent("");
					return node;
				}

				Document projectAssignmentDoc = resourceHandler.getResourceInXML(projectAssignmentURI, request, messageContext);
				
				node.getAttributes().item(1).setTextContent(projectAssignmentURI);
				
				String rateQueryString = "projectAssignment/rate/@id";
				String rateID =  EPMImpexUtil.retrieveData(projectAssignmentDoc, rateQueryString);
				
				//Set the rate ID and shift the rate dates
				Node tempNode = node.getFirstChild();
				if (tempNode != null) {
					if (null != rateID)
						node.getFirstChild().getAttributes().item(0).setTextContent(rateID);

					NodeList rateNodeList =node.getChildNodes();
					
					if (null != rateNodeList) {

						// Every child except the last has its first child, a date, moved back one
						// step by shiftDate.
						for (int i = 0; i < rateNodeList.getLength() - 1; i++) {

							Node rateNode = rateNodeList.item(i);
							
							rateNode.getFirstChild().setTextContent(EPMImpexUtil.shiftDate(rateNode.getFirstChild().getTextContent(), -1));
							
						}						
					}
					return node;
				} else {
					// A project assignment without children is dropped.
					return null;
				}
				

			}catch (DOMException e) {

				// As with task assignments, after an error the node falls through to be returned
				// and posted.
				log.error(e.getMessage());
			}catch (EPMException e) {

				log.error(e.getMessage());

			}

		}
		return node;
	}

	/**
	 * <p>
	 * Post the node to its resource url and get the link of the created resource
	 * </p>
	 * 
	 * @param:node
	 * 				Node to be posted.
	 * @return: String
	 *              Relative href of the posted resource, or null if the node is not posted.
	 * 
	 */

	private String postNode(Node node) throws EPMException {


		try {

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			Source source = new DOMSource(node);
			Result result = new StreamResult(out);

			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = factory.newTransformer();
			
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			transformer.transform(source,result);

			String nodeName = node.getNodeName();
			// Message nodes carry import messages for the report and are never posted.
			if(nodeName.compareTo("Message")==0){
				return null;
			}

			//Get the URI from the link element
			String uri = "resources/";
			String relativeHref = EPMImpexUtil.retrieveData(node, "@relativeHref");

			// A relativeHref on the node names the target resource. Otherwise the URI comes from
			// the node name.
			if (relativeHref != null && relativeHref.compareTo("") != 0) {
				uri += relativeHref;
			} else {

				if (nodeName.compareTo("epm:project") == 0) {
					uri += "projects";
				} else if (nodeName.compareTo("epm:workitem") == 0) {
					uri += "workitems";
				} else if (nodeName.compareTo("epm:dependency") == 0) {
				} else if (nodeName.compareTo("epm:taskAssignment") == 0) {
					
					String userHref = EPMImpexUtil.retrieveData(node, "User/link/@relativeHref");
					if(userHref != null && userHref.compareTo("") != 0){
						uri+=userHref+"/"+"taskAssignment";
					}else {
						// This rewrites only the profileDoc field. The node holds an imported copy
						// of the profile and was already serialized above, so the body posted
						// below keeps the combined name set in updateNode.
						uri+="profile"+"/"+"dummyid"+"/"+"taskAssignment";
						//Use the profile description as its name
						profileDoc.getElementsByTagName("name").item(0).setTextContent(profileDoc.getElementsByTagName("description").item(0).getTextContent());
					}
					
				}
			}

			// Dependency nodes are serialized but never posted by this method. They return null,
			// so postDocs maps no new ID for them.
			if (nodeName.compareTo("epm:dependency") == 0) {
				return null;
			}

			// Nodes with neither a relativeHref nor a URI rule, such as a project assignment whose
			// link was cleared, are not posted.
			if (uri.equals("resources/")) {
				return null;
			}

			Document doc = resourceHandler.postResourceXML(uri,new EPMPOSTRequest(null, new ByteArrayInputStream(out.toByteArray()),"application/xml"), messageContext);

			if (doc == null) {
				// Without a response document, the node's own relativeHref, possibly null, serves
				// as its ID.
				return relativeHref;
			}

			return EPMImpexUtil.retrieveData(doc.getFirstChild(),"/*/link/@relativeHref");

		} catch (Exception e) {
			
			log.error(e.getMessage());
			
			// postDocs turns this exception's message into a report line, and stops the import
			// only if the node was the project.
			throw new EPMException(e);
		}

	}

	/**
	 * <p>
	 * Transformation of MS Project Document to EPM supported document
	 * </p>
	 * 
	 * @param:doc
	 * 				Incoming MS Project Document
	 * 
	 */
	private void transformMSPDocToEPM(Document doc) throws EPMException {

		try {

			//Read the XSL  File from the component
			InputStream is = FileLocator.openStream(Platform.getBundle("com.ibm.epm.impex.component"),new Path("schema/createEPMProject.xsl"), false);
			//Create the Transformer Object

			Transformer transformer = EPMImpexUtil.createTransformer(is);

			if (transformer != null) {
				
				String[] parentID = (String[]) null;
				String[] projectName = (String[]) null;
				String[] calendarID = (String[]) null;
				
				//Read the parameters from the request
				if (request.getPostParametersMap().isEmpty()) {
					
					parentID = request.getQueryParametersMap().get("PARENT_ID");
					projectName = request.getQueryParametersMap().get("Name");
					calendarID = request.getQueryParametersMap().get("CALENDAR_ID");
					
				} else {
					
					parentID = request.getPostParametersMap().get("PARENT_ID");
					projectName = request.getPostParametersMap().get("Name");
					calendarID = request.getPostParametersMap().get("CALENDAR_ID");
					
				}
				//If parent id and  project name is not null then it is valid
				if (parentID != null && projectName != null) {
					
		            transformer.setParameter("PARENT_ID", parentID[0]);
					transformer.setParameter("Name", projectName[0]);

					if (calendarID != null && (calendarID[0] != null)) {
						
						transformer.setParameter("CALENDAR_ID", calendarID[0]);
						
						//Set hrs Per Day
						populateProjectCalendarHoursPerDay("projectcalendar", calendarID[0]);
					}
					//Set the parameter INTERNAL to transformation
					if(request.getPostParametersMap().containsKey("INTERNAL")){
						transformer.setParameter("INTERNAL",request.getPostParametersMap().get("INTERNAL")[0]);
					}
					//Transform the Document
					EPMImpexUtil.transformDoc(doc, transformer);
				}
			}
		} catch (IOException e) {
			
			log.error(e.getMessage());
			throw new EPMException(e);
			
		} catch (Exception e) {
			
			log.error(e.getMessage());
			throw new EPMException(e);
		}

	}
	
	/**
	 * <p>
	 * Build MS Project Document from input stream
	 * </p>
	 * 
	 * @param:in
	 * 				File stream
	 * @return: Document
	 * 				MS Project Document
	 * 
	 */
	
	public static Document buildDocFromStream(InputStream in) {
		try {
			byte[] buffer = (byte[]) null;
			int bufferLengthOfBytesRead = 0;
			byte[] totalBytesRead = new byte[0];
			int totalLengthOfBytesRead = 0;

			BufferedInputStream iStream = new BufferedInputStream(in);
			//The buffer is at least 8192 bytes
			int bufferSize = (8192 > (iStream.available() / 3)) ? 8192 : (iStream.available() / 3);
			// The buffer size is the larger of 8192 and a third of the bytes available without
			// blocking; 30000 available gives 10000.
			buffer = new byte[bufferSize];
			//Reading the fileStream
			while ((bufferLengthOfBytesRead = iStream.read(buffer)) != -1) {

				totalLengthOfBytesRead += bufferLengthOfBytesRead;
				byte[] prevBytesRead = totalBytesRead;
				// After each read, totalBytesRead is exactly totalLengthOfBytesRead long and holds
				// all bytes read so far, in order.
				totalBytesRead = new byte[totalLengthOfBytesRead];
				System.arraycopy(prevBytesRead, 0, totalBytesRead, 0, prevBytesRead.length);
				System.arraycopy(buffer, 0, totalBytesRead, prevBytesRead.length, bufferLengthOfBytesRead);
			}

			// The bytes are decoded as UTF-8 whatever the XML declaration says. The substring
			// below keeps text from "<?xml" through "</Project>" (10 characters). If either marker
			// is missing, substring or parsing throws and the error document is returned.
			String inputString = new String(totalBytesRead, "UTF-8");
			
			//Removing the header info
			inputString = inputString.substring(inputString.indexOf("<?xml"), inputString.indexOf("</Project>")+10);
			
			//Removing the first ":msp" namespace prefix from the XML
			inputString = inputString.replaceFirst(":msp", "");
			
			//Building the document from the input stream
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			//Set the property namespace for functions
			dbf.setNamespaceAware(true);
			//Do not resolve external entities of the uploaded file
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Entity references stay in the tree as nodes instead of being replaced by their text.
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db
					.parse(new ByteArrayInputStream(inputString.getBytes("UTF-8")));
			
			return doc;
		} catch (Exception e) {

			// Any failure yields an error document, never null.
			return EPMImpexUtil.createErrorNode(MessagingUtil.generateMessage(Messages.INSTANCE, "INVALID_MSP_FILE_FOR_IMPORT", new Object[0]));
		}
	
	}


	public static Document getDocFromZipStream(InputStream in) {
		
		Document doc = null;
		ZipFile zipFile = null;
		File f = null;
		
		try {
			
			byte[] buffer = (byte[]) null;
			int bufferLengthOfBytesRead = 0;
			byte[] totalBytesRead = new byte[0];
			int totalLengthOfBytesRead = 0;

			BufferedInputStream iStream = new BufferedInputStream(in);
			//The buffer is at least 8192 bytes
			int bufferSize = (8192 > (iStream.available() / 3)) ? 8192 : (iStream.available() / 3);
			buffer = new byte[bufferSize];
			//Reading the fileStream
			while ((bufferLengthOfBytesRead = iStream.read(buffer)) != -1) {

				totalLengthOfBytesRead += bufferLengthOfBytesRead;
				byte[] prevBytesRead = totalBytesRead;
				totalBytesRead = new byte[totalLengthOfBytesRead];
				System.arraycopy(prevBytesRead, 0, totalBytesRead, 0, prevBytesRead.length);
				System.arraycopy(buffer, 0, totalBytesRead, prevBytesRead.length, bufferLengthOfBytesRead);
			}
			
			// The archive is written to a uniquely named file in the working directory because
			// ZipFile opens files, not streams.
			f = new File(UUID.generate().getUuidValue()+"output.zip");
	    	OutputStream out = new FileOutputStream(f);
	    	out.write(totalBytesRead, 0, totalBytesRead.length);
	    	out.close();
            
	    	//Reading the zip file
            zipFile = new ZipFile(f);
            Enumeration<?> entries = zipFile.entries();
            
            while (entries.hasMoreElements()) {
				
            	ZipEntry entry = (ZipEntry) entries.nextElement();
            	
            	if (entry.isDirectory()) {
					continue;
				} else {
					
					// Only one file is allowed. Directory entries before it are skipped, but any
					// entry after it, even a directory, is an error.
					if (entries.hasMoreElements()) {
						closeAndDelete(zipFile, f);
						return EPMImpexUtil.createErrorNode(MessagingUtil.generateMessage(Messages.INSTANCE, "MORE_THAN_ONE_FILE_FOR_IMPORT", new Object[0]));
					}
					InputStream fileDoc = zipFile.getInputStream(entry);
					doc = buildDocFromStream(fileDoc);
					break;
				}

            	
            }
            zipFile.close();
            f.delete();
		} catch (Exception e) {
			closeAndDelete(zipFile, f);
			
			if ((e instanceof IOException) || (e instanceof ParserConfigurationException) || (e instanceof SAXException)) {
				
			} else {
				
			}
			
			return EPMImpexUtil.createErrorNode(MessagingUtil.generateMessage(Messages.INSTANCE, "INVALID_MSP_FILE_FOR_IMPORT", new Object[0]));
		}
		
		if (doc == null) {
			// An archive with no file entry gets the same error as an unreadable one.
			return EPMImpexUtil.createErrorNode(MessagingUtil.generateMessage(Messages.INSTANCE, "INVALID_MSP_FILE_FOR_IMPORT", new Object[0]));
		}
		return doc;
	}
	
	
	/**
	 * Closes the zip file and deletes its temporary file, if present.
	 */
	private static void closeAndDelete(ZipFile zipFile, File f) {
		if (zipFile != null) {
			try {
				zipFile.close();
			} catch (IOException e) {
				log.error(e.getMessage());
			}
		}
		if (f != null) {
			f.delete();
		}
	}
	
	public static InputStream getFileStreamFromZipStream(InputStream in) {
		
		InputStream doc = null;
		ZipFile zipFile = null;
		File f = null;
		
		try {
			
			byte[] buffer = (byte[]) null;
			int bufferLengthOfBytesRead = 0;
			byte[] totalBytesRead = new byte[0];
			int totalLengthOfBytesRead = 0;

			BufferedInputStream iStream = new BufferedInputStream(in);
			//The buffer is at least 8192 bytes so that reading always makes progress
			int bufferSize = (8192 > (iStream.available() / 3)) ? 8192 : (iStream.available() / 3);
			buffer = new byte[bufferSize];
			//Reading the fileStream
			while ((bufferLengthOfBytesRead = iStream.read(buffer)) != -1) {

				totalLengthOfBytesRead += bufferLengthOfBytesRead;
				byte[] prevBytesRead = totalBytesRead;
				totalBytesRead = new byte[totalLengthOfBytesRead];
				System.arraycopy(prevBytesRead, 0, totalBytesRead, 0, prevBytesRead.length);
				System.arraycopy(buffer, 0, totalBytesRead, prevBytesRead.length, bufferLengthOfBytesRead);
			}
			
			f = new File(UUID.generate().getUuidValue()+"output.zip");
	    	OutputStream out = new FileOutputStream(f);
	    	out.write(totalBytesRead, 0, totalBytesRead.length);
	    	out.close();
            
	    	//Reading the zip file
            zipFile = new ZipFile(f);
            Enumeration<?> entries = zipFile.entries();
            
            while (entries.hasMoreElements()) {
				
            	ZipEntry entry = (ZipEntry) entries.nextElement();
            	
            	if (entry.isDirectory()) {
					continue;
				} else {
					// Only the first file entry is returned. It is copied to memory so that the
					// ZipFile can be closed.
					InputStream entryStream = zipFile.getInputStream(entry);
					ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
					while ((bufferLengthOfBytesRead = entryStream.read(buffer)) != -1) {
						entryBytes.write(buffer, 0, bufferLengthOfBytesRead);
					}
					doc = new ByteArrayInputStream(entryBytes.toByteArray());
					break;
				}

            	
            }
            zipFile.close();
            f.delete();
            return doc;
		} catch (Exception e) {
			closeAndDelete(zipFile, f);
			
			if ((e instanceof IOException) || (e instanceof ParserConfigurationException) || (e instanceof SAXException)) {
				
			} else {
				
			}
			
		}
		
		// Returns null when the archive has no file entry or reading fails.
		return doc;
	}
	
	
	
	/**
	 * <p>
	 * Reads the input stream and returns the Document
	 * </p>
	 * 
	 * @param:request
	 * 				Servlet request
	 * @return: Document
	 *              Bundled document
	 * 
	 */
	public static Document getDocumentFromInputStream(HttpServletRequest request) {

		Document returnStream = null;
		
		try {

			// A content type of exactly "msp" means the raw body is the project file. Anything
			// else is parsed as multipart.
			if (request.getContentType().equals("msp")) {
				return buildDocFromStream(request.getInputStream());
			}
			
			ServletFileUpload upload = new ServletFileUpload();
			// Parse the request
			FileItemIterator iter = upload.getItemIterator(request);
			while (iter.hasNext()) {
				FileItemStream item = iter.next();
				if (!item.isFormField()) {
					// Only the first file part is read. A text/xml part is parsed directly; any
					// other type is treated as a zip archive.
					if (item.getContentType().equals("text/xml")) {
						returnStream = buildDocFromStream(item.openStream());
					} else {
						returnStream = getDocFromZipStream(item.openStream());
					}
					break;
				}

			}

		} catch (Exception e) {
			
			return EPMImpexUtil.createErrorNode(MessagingUtil.generateMessage(Messages.INSTANCE, "INVALID_MSP_FILE_FOR_IMPORT", new Object[0]));
		}
		
		// A multipart request with no file part yields the error document.
		if (returnStream == null) {
			return EPMImpexUtil.createErrorNode(MessagingUtil.generateMessage(Messages.INSTANCE, "INVALID_MSP_FILE_FOR_IMPORT", new Object[0]));
		}
		return returnStream;
	}
	
	
	public static InputStream getFileInputStream(HttpServletRequest request) {

		InputStream returnStream = null;
		
		try {

			if (request.getContentType().equals("msp")) {
				return request.getInputStream();
			}
			
			ServletFileUpload upload = new ServletFileUpload();
			// Parse the request
			FileItemIterator iter = upload.getItemIterator(request);
			while (iter.hasNext()) {
				FileItemStream item = iter.next();
				if (!item.isFormField()) {
					
					if (item.getContentType().equals("text/xml")) {
						returnStream = item.openStream();
					} else {
						returnStream = getFileStreamFromZipStream(item.openStream());
					}
					break;
				}

			}

		} catch (Exception e) {
			log.error(e.getMessage());
			
			if ((e instanceof IOException) || (e instanceof ParserConfigurationException) || (e instanceof SAXException)) {
				
			} else {
				
			}
			
		}
		
		// Returns null when no file part is found or reading fails.
		return returnStream;
	}

	
	
	/**
	 * initialize the Hash Map and populate it from the "userMap" post parameter,
	 * given as "{resourceID:resourceURI,resourceID:resourceURI,...}"
	 */
	private void createUserMap() {
		
		String[] map = request.getPostParametersMap().get("userMap");
		
		// Without a userMap parameter the field stays null, so task and project assignments
		// are dropped.
		this.userMap = null;
		this.userMapHoursPerday = null;
		if(map != null && map[0]!=null){
		
			try {
				
				this.userMap = new HashMap<String, String>();
				
				if (map[0] != null) {
					
					// Expects "{id:uri,id:uri}"; for example, "{1:users/a,2:profile/b}" maps 1 to
					// users/a and 2 to profile/b. Each pair is split on ":", so a URI containing
					// ":" keeps only the text up to its first colon. A pair without ":" throws;
					// the error is logged and no user mapping is used. The stripped value is
					// written back into the request's parameter array.
					map[0] = map[0].replace("{","");
					map[0] = map[0].replace("}","");
					
					StringTokenizer tokenizer = new StringTokenizer(map[0],",");
					
					while(tokenizer.hasMoreElements()){
						
						String x = (String) tokenizer.nextElement();
						String[] ss =x.split(":");
						this.userMap.put(ss[0],ss[1]);
					}

					populateResourceCalendarHoursPerDay();
				}
			} catch (Exception e) {
				this.userMap = null;
				
				log.error(e.getMessage());

			}
		}
	}
	
	public static Document createDoc(String tag, String value){
		try{
			//Document builder factory
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
	
	        //Document builder
	        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
	
	        //The document
	        Document document = documentBuilder.newDocument();
	
	        //Creates the root element
	        Element rootElement = document.createElement(tag);
	
	        //Creates the text node inside the tag
	        rootElement.appendChild(document.createTextNode(value));
	
	        //Finaly add the tag to the document
	        document.appendChild(rootElement);
	        
	        return document;
		}catch(DOMException e){
			log.error(e.getMessage());
		} catch (ParserConfigurationException e) {
			log.error(e.getMessage());
		}
		return null;
	}
	
	/**
	 * Populates the hours Per Day based on calendar of a resource.
	 */
	
	private void populateResourceCalendarHoursPerDay() throws EPMException{

		// The map is rebuilt from scratch. The "projectcalendar" entry is added afterwards by
		// transformMSPDocToEPM, which runs after createUserMap.
		userMapHoursPerday = new HashMap<String, Integer>();

		//Getting calendar ID for resources
		for(Map.Entry<String, String> entry:userMap.entrySet()){
			//If the key is the unassigned resource ID ignore it.
			if(entry.getKey().equals("-1")){
				// ID "-1" gets no hours entry.
				continue;
			}
			
		    String resourceURI = entry.getValue();
		      
		    Document resourceDoc = resourceHandler.getResourceInXML(resourceURI, request, messageContext);
			String calendarQueryString = "user/Calendar/link/@relativeHref";
			String calendarURI = EPMImpexUtil.retrieveData(resourceDoc, calendarQueryString);
			if (null != calendarURI && !calendarURI.equals("")) {
				populateProjectCalendarHoursPerDay(entry.getValue(), calendarURI);
			} else {
				// A resource without a calendar counts 0 hours per day, so its contour values
				// become 0.
				userMapHoursPerday.put(entry.getValue(), 0);
			}

	    }
	
	}
	
	/**
	 * Populates the hours Per Day for the given key based on the given calendar.
	 */
	
	private void populateProjectCalendarHoursPerDay(String key, String calendarURI) throws EPMException{
		
		if (null == userMapHoursPerday) {
			userMapHoursPerday = new HashMap<String, Integer>();
		}
		
		 if(null != calendarURI) {

			Document calendarDoc = resourceHandler.getResourceInXML(calendarURI, request, messageContext);
			String calendarHoursPerDayQueryString = "calendar/hrsPerDay/.";
			String hoursPerDay = EPMImpexUtil.retrieveData(calendarDoc,calendarHoursPerDayQueryString);
			Double hrsPerDay = new Double(Double.valueOf(hoursPerDay).doubleValue());
			// Hours are truncated to whole numbers, so "7.5" is stored as 7. Keys are resource
			// URIs, so IDs mapped to the same URI share one entry.
			userMapHoursPerday.put(key, hrsPerDay.intValue());
		}	
	}
	
}
