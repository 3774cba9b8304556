package com.ibm.epm.impex.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.impex.operations.internal.EPMImportExportOperation;
import com.ibm.epm.impex.service.util.EPMImpexUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Exports of a project to MS Project.
 */
public class MSPProject {

	private EPMRequest request = null; 
	private MessageContext messageContext = null; 
	MSPHandler resourceHandler = null;
	private Document projectDoc = null;
	private Transformer transformer = null;
	
    /**
     * Check of export permission on the specified project area
     * @throws EPMException 
     */
    private void validateForExportPermissionCheck(IEPMServer epmServer) throws EPMException {
        String projectAreaName = getProjectAreaName();
        IProjectAreaHandle projectAreaHandle = epmServer.getProjectArea(projectAreaName);
        IProjectArea projectArea = (IProjectArea) epmServer.resolveIItemHandle(projectAreaHandle, ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
        EPMImportExportOperation operation = new EPMImportExportOperation(projectArea);
        operation.addAction("export");
        epmServer.runOperation(operation, projectArea, "export");
    }
    
	private String getProjectAreaName() {
		// Reads the untransformed document's summary, so this must run before transformDoc
		// rewrites projectDoc; the constructor calls the permission check first for that reason.
		return EPMImpexUtil.retrieveData(projectDoc, "/project/summary");
	}

	/**
	 * Constructor
	 * 
	 * @param resourceHandler
	 * @param request
	 * @param messageContext
	 * 
	 */
	public MSPProject(MSPHandler resourceHandler, EPMRequest request, MessageContext messageContext) throws EPMException {
		this.resourceHandler = resourceHandler;
		this.request = request;
		this.messageContext = messageContext;
		
		//Open transform stylesheet
		try {
			InputStream is = FileLocator.openStream(
					Platform.getBundle("com.ibm.epm.impex.component"),new Path("schema/createMSP.xsl"),false);
			// The export cannot be built without the stylesheet, so failing to open it ends
			// construction.
			transformer = EPMImpexUtil.createTransformer(is);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}

		//Get Resource in XML format
		projectDoc = resourceHandler.getResourceInXML(request.getRelativeUri(),request,messageContext);
		// With no project document nothing is built and no headers are set; an EPMException from
		// the permission check ends construction before any output exists.
		if (projectDoc != null) {

            // Check of export permission on the specified project area
            validateForExportPermissionCheck(resourceHandler.getEPMServer());
            
			//Clone the doc with links
			Node nodeWithLinks = projectDoc.cloneNode(true);
			
			//Transform doc based on stylesheet
			EPMImpexUtil.transformDoc(projectDoc,transformer);
			
			//This Map is used to keep track of task dependencies
			Map<String,Integer> nodeIDMap = new HashMap<String,Integer>();
			
			//This Map is used to keep track of task dependencies
			Map<Integer,List<String>> wBSPredecessorMap = new HashMap<Integer,List<String>>();
	
			//This Map is used to keep track of resource TARA IDs and associated resource IDs
			//in MS Project.
			Map<String,Integer> userIDMap = new HashMap<String,Integer>();
	
			//This Map is used to keep track of MS Project Resource IDs and Assignment IDs.
			//Control the value of these IDs
			Map<String,Integer> uIDMap = new HashMap<String,Integer>() 
					{{put("taskUID",new Integer("1"));
					// All UID counters start at 1.
					put("resUID",new Integer("1"));
					put("assUID",new Integer("1"));}};
			
			//Create the Resource segment.
			createResources(nodeWithLinks, uIDMap, userIDMap);
			
			//Set the Project Start Date parameter and create the Project Task nodes.
			transformer.setParameter("ProjectStart",
					EPMImpexUtil.retrieveData(projectDoc.getFirstChild(), "StartDate"));
			// Resources are created first so resIDMap is filled before task assignments look up
			// their ResUID; top-level tasks start at WBS "1".
			createEPMTree(nodeWithLinks, uIDMap, new String("1"), nodeIDMap, wBSPredecessorMap, userIDMap);
	
			//After the Tasks have been added, create the task dependencies.
			if (!wBSPredecessorMap.isEmpty())
				createTaskDependencies(nodeIDMap, wBSPredecessorMap);

			// Have the browser offer the result as a file download
			if (messageContext.getHttpResponse() != null) {
				messageContext.getHttpResponse().setContentType("application/xml");
				// The file name comes from the transformed document, so it is read only after the
				// export is complete.
				messageContext.getHttpResponse().setHeader("Content-Disposition", "attachment;filename="+getProjectName());
			}
			
		}
	}

	
	
	/**
	 * Create MS Project XML Resources within the Resources XML tag.
	 * 
	 * @param nodeWithLinks
	 * @param uIDMap				The Map used to track the uIDs of the resources
	 * @param resIDMap     			The Map used to track the TARA IDs and Resource IDs for MS Project
	 * @throws EPMException 
	 */
	private void createResources(Node nodeWithLinks, Map<String,Integer> uIDMap, Map<String,Integer> resIDMap) throws EPMException {
		//Get all of the ProjectAssignment links that can be retrieved from the ProjectAssignment tag.
		NodeList projectAssignmentNodes = retrieveDataList(nodeWithLinks, "/*/ProjectAssignment/link");
		if (projectAssignmentNodes != null) {
			for (int i = 0; i < projectAssignmentNodes.getLength(); i++) {
				String projectAssignmentURI = EPMImpexUtil.retrieveData(projectAssignmentNodes.item(i),"@relativeHref");
				Document assignmentDoc = resourceHandler.getResourceInXML(projectAssignmentURI,request,messageContext);
				String resourceURI = EPMImpexUtil.retrieveData(assignmentDoc, "/projectAssignment/User/link/@relativeHref");
				// If there is no link, then we may be using Resources->profiles
				String profileID = null;
				// An empty user link means a profile-based resource; a null link takes the user
				// branch instead.
				if (resourceURI != null && resourceURI.compareTo("") == 0) {
					profileID = EPMImpexUtil.retrieveData(assignmentDoc, "/projectAssignment/profile/name/.");
				}
				transformer.setParameter("ResUID",uIDMap.get("resUID"));
				EPMImpexUtil.transformDoc(assignmentDoc,transformer);
				adjustRates(assignmentDoc);
				if (resourceURI != null && resourceURI.compareTo("") == 0) {
					// No user link: the assignment itself is added as a profile resource
					mergeNodes(projectDoc,assignmentDoc,"Resources");
					if (profileID != null) {
						// Only the first assignment of a profile is recorded; later ones are still
						// merged under their own UID, but task assignments point at the first.
						if (!resIDMap.containsKey(profileID)){
							resIDMap.put(profileID, uIDMap.get("resUID"));
						}
					}
				} else {
					Document resourceDoc = resourceHandler.getResourceInXML(resourceURI,request,messageContext);
					String resourceID = EPMImpexUtil.retrieveData(resourceDoc, "/user/userId");
					if (!resIDMap.containsKey(resourceID)){
						transformer.setParameter("TaraID",resourceID);
						EPMImpexUtil.transformDoc(resourceDoc,transformer);
						mergeNodes(resourceDoc,assignmentDoc,"Resource");
						mergeNodes(projectDoc,resourceDoc,"Resources");
						resIDMap.put(resourceID, uIDMap.get("resUID"));
					}
				}
				// The resource counter advances for every assignment, even when the user or
				// profile was already added, so resource UIDs can have gaps: two assignments of
				// one user give UID 1, and the next new resource gets UID 3.
				uIDMap.put("resUID",new Integer(uIDMap.get("resUID")+1));
			}
		} 
		
		//Get all of the project/subproject links that can be retrieved from the Children tag.
		NodeList subProjectNodes = retrieveDataList(nodeWithLinks,
				"/project/Children/link[contains(@relativeHref,'projects/')]");
        if (subProjectNodes != null) {
			for (int i = 0; i < subProjectNodes.getLength(); i++) {
				String subProjectURI = EPMImpexUtil.retrieveData(subProjectNodes.item(i), "@relativeHref");
				Document subProjectDoc = resourceHandler.getResourceInXML(subProjectURI,request, messageContext);
				Node subProjectNodeWithLinks = subProjectDoc.cloneNode(true);
				// The same maps are shared with subprojects, so UIDs stay unique across the whole
				// export and a user met in several subprojects is added once.
				createResources(subProjectNodeWithLinks,uIDMap,resIDMap);
			}
        }
	}
	
	/**
	 * Shift the date of every rate except the last one by one and write it
	 * with a "T" between date and time.
	 * 
	 * @param assignmentDoc	The ProjectAssignment XML document.
	 */
	private void adjustRates(Document assignmentDoc) {
		NodeList rateNodeList = assignmentDoc.getElementsByTagName("Rate");
		if (rateNodeList != null) {
			// The last rate is left as it is; with an empty list the bound is -1 and the loop does
			// not run.
			for (int i=0; i < (rateNodeList.getLength()-1); i++) {
				Node rateNode = rateNodeList.item(i);
				// The first child of each Rate holds its date; it is rewritten only when shiftDate
				// returns a value.
				String shiftedDate = EPMImpexUtil.shiftDate(rateNode.getFirstChild().getTextContent(),1);
				if (shiftedDate != null){
					rateNode.getFirstChild().setTextContent(shiftedDate.replace(" ", "T"));
				}
			}
		}
	}
	
	/**
	 * Create the XML MS Project Task representations of the EPM Work Breakdown Structure 
	 * 
	 * @param nodeWithLinks			The XML document required to retrieve child links
	 * @param uIDMap				The Map used to track the task UIDs
	 * @param WBS					The WBS string representation, used for hierarchy
	 * @param nodeIDMap				The Map used to track the ID
	 * @param wBSPredecessorMap
	 * @param resIDMap				The Map used to track the user/profile IDs and Resource IDs for MS Project
	 * @throws EPMException 
	 */
	private void createEPMTree(Node nodeWithLinks, Map<String,Integer> uIDMap, String WBS, Map<String,Integer> nodeIDMap, Map<Integer,List<String>> wBSPredecessorMap, Map<String,Integer> resIDMap) throws EPMException {
		if (transformer != null) {
			//Get all of the child links that can be retrieved from the work breakdown structure.
			NodeList childNodes = retrieveDataList(nodeWithLinks, "/*/Children/link");
			// The returned WBS carries on after the last work item, so iterations are numbered as
			// further siblings of the same level.
			WBS = processChildNodes(childNodes, uIDMap, WBS, nodeIDMap, wBSPredecessorMap, resIDMap);

			//Get all of the child iterations that can be retrieved and process them as Tasks
			NodeList childIterationNodes = retrieveDataList(nodeWithLinks, "/*/Iteration/link");
			processChildNodes(childIterationNodes, uIDMap, WBS, nodeIDMap, wBSPredecessorMap, resIDMap);
		}
	}
	
	/**
	 * Process the child nodes of the main work breakdown structure
	 * 
	 * @param childNodes			Links of the Work Items or Iterations to get Task+Assignment children from
	 * @param uIDMap				The Map used to track the UIDs of the resources
	 * @param WBS					The WBS string representation, used for hierarchy
	 * @param nodeIDMap				The Map used to track the ID
	 * @param wBSPredecessorMap
	 * @param resIDMap				The Map used to track the user/profile IDs and Resource IDs for MS Project
	 * @throws EPMException 
	 */
	private String processChildNodes(NodeList childNodes, Map<String,Integer> uIDMap, String WBS, Map<String,Integer> nodeIDMap, Map<Integer,List<String>> wBSPredecessorMap, Map<String,Integer> resIDMap) throws EPMException{
		if (childNodes != null) {
			for (int i=0; i < childNodes.getLength(); i++) {
				// UID and WBS must be set before transformDoc, since the stylesheet reads them
				// during the transform.
				transformer.setParameter("UID",uIDMap.get("taskUID"));
				transformer.setParameter("WBS",WBS);
				String childURI = EPMImpexUtil.retrieveData(childNodes.item(i),"@relativeHref");
				if (childURI == null) {
					// A missing href becomes "" so that it can be used as a parameter value and a
					// map key.
					childURI = "";
				}
				transformer.setParameter("TaraID",childURI);
				Document wbsDoc = resourceHandler.getResourceInXML(childURI,request, messageContext);
				if (wbsDoc != null) {
					String workItemType = EPMImpexUtil.retrieveData(wbsDoc.getFirstChild(), "workItemType");
					// Cloned before transformDoc because the links to children, dependencies and
					// assignments are read from the untransformed copy afterwards.
					Node nodeWithLinks = wbsDoc.cloneNode(true);
					EPMImpexUtil.transformDoc(wbsDoc,transformer);
					// Keyed by the child URI so that dependency URIs can be turned into task UIDs
					// later; dependencies are only resolved after the whole tree is built, so a
					// task may depend on one exported after it.
					nodeIDMap.put(childURI, uIDMap.get("taskUID"));
					// Items without a workItemType are still added as tasks, but their
					// dependencies and assignments are not read.
					if (workItemType != null) {
						mergeNodes(projectDoc,wbsDoc,"Tasks");
						NodeList dependencyNodes = retrieveDataList(nodeWithLinks, "/workitem/DependsOn/link");
						if (dependencyNodes != null) {
							for (int j=0; j < dependencyNodes.getLength(); j++) {
								String dependencyURI = EPMImpexUtil.retrieveData(dependencyNodes.item(j),"@relativeHref");
								if (wBSPredecessorMap.containsKey(uIDMap.get("taskUID"))){
									wBSPredecessorMap.get(uIDMap.get("taskUID")).add(dependencyURI);
								} else {
									List<String> predecessorList = new ArrayList<String>();
									predecessorList.add(dependencyURI);
									wBSPredecessorMap.put(uIDMap.get("taskUID"), predecessorList);
								}
								
							}
						}
						
						NodeList assignmentNodes = retrieveDataList(nodeWithLinks,"/workitem/TaskAssignment/link");
						// The risk path is tried only when the workitem query succeeded with no
						// matches, not when it returned null.
						if (assignmentNodes != null && assignmentNodes.getLength() == 0) {
							// Try to get TaskAssignment links from an alternate location
							assignmentNodes = retrieveDataList(nodeWithLinks, "/risk/TaskAssignment/link");						
						}
						if (assignmentNodes != null) {
							for (int k=0; k < assignmentNodes.getLength();k++){
								transformer.setParameter("AssUID",uIDMap.get("assUID"));
								String assignmentURI = EPMImpexUtil.retrieveData(assignmentNodes.item(k),"@relativeHref");
								if (assignmentURI != null) {
									// A URI containing "profile" in any letter case is resolved
									// through the profile name instead of a user.
									if (assignmentURI.toLowerCase().indexOf("profile") < 0) {
										Document assignmentDoc = resourceHandler.getResourceInXML(assignmentURI,request,messageContext);
										String resourceURI = EPMImpexUtil.retrieveData(assignmentDoc, "/taskAssignment/User/link/@relativeHref");
										Document resourceDoc = resourceHandler.getResourceInXML(resourceURI,request,messageContext);
										String resourceID = EPMImpexUtil.retrieveData(resourceDoc, "/user/userId");
										transformer.setParameter("ResUID",resIDMap.get(resourceID));
										EPMImpexUtil.transformDoc(assignmentDoc,transformer);
										mergeNodes(projectDoc,assignmentDoc,"Assignments");
										uIDMap.put("assUID",new Integer(uIDMap.get("assUID")+1));
									} else {
										// Resources->profile case: resolve the resource by profile name.
										Document assignmentDoc = resourceHandler.getResourceInXML(assignmentURI,request,messageContext);
										String profileID = EPMImpexUtil.retrieveData(assignmentDoc, "/taskAssignment/profile/name/.");
										transformer.setParameter("ResUID",resIDMap.get(profileID));
										EPMImpexUtil.transformDoc(assignmentDoc,transformer);
										mergeNodes(projectDoc,assignmentDoc,"Assignments");
										uIDMap.put("assUID",new Integer(uIDMap.get("assUID")+1));
									}
								}
							}
						}							
					} else {
						mergeNodes(projectDoc,wbsDoc,"Tasks");
					}
					// The task counter advances before recursing, so numbering is depth-first: a
					// parent with UID 1 gives its first child UID 2, and the next sibling follows
					// the whole subtree.
					uIDMap.put("taskUID",new Integer(uIDMap.get("taskUID")+1));
					// Children start one level deeper at ".1", so a task at "1.2" numbers its
					// first child "1.2.1".
					createEPMTree(nodeWithLinks,uIDMap,WBS.concat(".1"),nodeIDMap,wBSPredecessorMap,resIDMap);
					// The returned string is used for the next sibling; a child whose document is
					// null consumes neither a WBS number nor a UID.
					WBS = EPMImpexUtil.buildWBSString(WBS);
				}
			}
		}
		return WBS;
	}
	
	/**
	 * Create the XML MS Project Task Dependencies for the tasks that had Dependencies defined in EPM
	 * 
	 * @param wBSIDMap				The Map used to track the URI and NodeID of EPM IDs
	 * @param wBSPredecessorMap		The Map used to track the task Dependencies.
	 */
	private void createTaskDependencies(Map<String,Integer> wBSIDMap, Map<Integer,List<String>> wBSPredecessorMap){
		if (transformer != null) {
			Iterator<?> it = wBSPredecessorMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<?, ?> pair = (Map.Entry<?, ?>)it.next();
				Integer mSPID = (Integer)pair.getKey();
				for (String predecessorURI:(List<String>) pair.getValue()) {
					// The predecessor's task UID; it is null when the URI was not among the
					// exported tasks, and such a dependency is skipped.
					if (wBSIDMap.get(predecessorURI) == null) {
						continue;
					}
					transformer.setParameter("UID",wBSIDMap.get(predecessorURI));
					DocumentBuilderFactory factory;
					try {
						factory = DocumentBuilderFactory.newInstance();
						DocumentBuilder parser = factory.newDocumentBuilder();
						// A one-element document is enough input for the stylesheet to produce the
						// predecessor entry.
						Document predecessorDoc = parser.newDocument();
						Element root = predecessorDoc.createElement("predecessor");
						predecessorDoc.appendChild(root);
						EPMImpexUtil.transformDoc(predecessorDoc,transformer);
						// The "/" in the path makes mergeNodes look the parent up by XPath; the
						// predecessor goes under the dependent task, whose UID is the map key.
						mergeNodes(projectDoc,predecessorDoc,"/Project/Tasks/Task[UID="+mSPID+"]");
					} catch (ParserConfigurationException pce) {
					}
				}
			}
		}
	}	
	/**
	 * Retrieve project document
	 * 
	 * @return				projectDoc
	 */
	public Document getProject (){
		return projectDoc;
	}
	
	/**
	 * Retrieve the project name.
	 * 
	 * @return 			Name of the project
	 */
	public String getProjectName (){
		// The capitalised path exists only after the stylesheet has been applied.
		return EPMImpexUtil.retrieveData(projectDoc,"/Project/Name");
	}

	/**
	 * Merge nodes
	 * 
	 * @param destDoc			Destination document
	 * @param sourceDoc			Source document
	 * @param destParent		Parent node
	 */
	private void mergeNodes(Document destDoc,Document sourceDoc, String destParent) {
		if (destDoc != null && sourceDoc != null && destParent != null){
			// Only the source root element is copied, deeply, into destDoc.
			Node tmpNode = destDoc.importNode(sourceDoc.getFirstChild(),true);
			// A destination containing "/" is an XPath and is skipped when nothing matches;
			// otherwise it is a tag name and the first such element must exist.
			if (destParent.contains("/")) {
				NodeList tmpNodeList = retrieveDataList(destDoc,destParent);
				if (tmpNodeList != null && tmpNodeList.getLength() > 0) {
					Node destParentNode = tmpNodeList.item(0);
					if (destParentNode != null)
						destParentNode.appendChild(tmpNode);
				}
			} else {
				destDoc.getElementsByTagName(destParent).item(0).appendChild(tmpNode);
			}
		}
	}	

	/**
	 * Evaluate an XPath query on a node
	 * 
	 * @param node					Node
	 * @param queryString			Path of node
	 * @return						Matching nodes, or null if the query is invalid
	 */
	private NodeList retrieveDataList(Node node, String queryString){
		NodeList nodeList = null;
		
		try {
			XPath xpath = XPathFactory.newInstance().newXPath();
		    XPathExpression xPathExp = xpath.compile(queryString);
			nodeList = (NodeList) xPathExp.evaluate(node,
					XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			// Callers treat null the same as no matches.
			return null;
		}
		return nodeList;
	}
}
