/*
 * Serves HTTP export and import of project data as XML by delegating to the EPM service. A GET
 * fetches a project resource in the msp format and streams its document back as an XML file named
 * from its /Project/Name. A POST does one of two things. It can validate an uploaded file, running
 * it through a bundled stylesheet. Or it can create a project under resources/projects from
 * request parameters and the uploaded stream. Either way it then writes the resulting document or
 * an error report. validateProjectName checks a name against the project collection with a
 * transformer supplied by the caller.
 */
package com.ibm.epm.impex.service.internal;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.impex.component.service.IEPMImpexService;
import com.ibm.epm.impex.service.util.EPMImpexUtil;
import com.ibm.epm.impex.serviceability.Messages;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.service.TeamRawService;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EPMImpexService extends TeamRawService implements IEPMImpexService {
	
	private static final Log log = LogFactory.getLog(EPMImpexService.class.getName());
	
	private IEPMService getEPMService() {
    	return getService(IEPMService.class);
    }
		
	/**
	 * Errors raised before output is committed become a 500 status. If the service returns no
	 * document, no headers or body are written.
	 */
	public void perform_GET(String uri, final HttpServletRequest request, final HttpServletResponse response) throws IOException {

    	try {
    		// Rejects a project ID with any '..' segment before it is joined to the resources/
    		// prefix, so the ID cannot step out of that path; for example 'a/../b' gets 400.
    		final String projectParam = request.getParameter("PROJECT_ID");
    		if (projectParam != null && containsParentSegment(projectParam)) {
    			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
    			return;
    		}
    		final String projectID = "resources/" + projectParam;
    		final EPMResponse epmResponse = getEPMService().get(projectID, new EPMGETRequest("msp"));
    		final EPMXMLResult EPMResult = (EPMXMLResult)epmResponse.getResult();
    		final Document projectDoc = EPMResult.getDocument();
    		
    		if (projectDoc!=null){
    			response.setCharacterEncoding("UTF-8");
    			// The project's /Project/Name text becomes the file name sent in
    			// Content-Disposition.
    			final String fileName = EPMImpexUtil.retrieveData(projectDoc, "/Project/Name");
    			
    			response.setContentType("application/xml");
    			final String content = request.getParameter("CONTENT");
    			// Only the exact, case-sensitive value INLINE asks for inline display; a missing
    			// or any other CONTENT value makes the file an attachment.
    			if(content != null && content.compareTo("INLINE")==0){
    				response.setHeader("Content-Disposition", "inline;" + "filename=" + fileName);
    			}else{
    				response.setHeader("Content-Disposition", "attachment;" + "filename=" + fileName);
    				
    			}
    				
    			// A transformer built with no stylesheet copies the DOM unchanged, so here it only
    			// serializes the document as indented UTF-8 to the response stream.
    			final TransformerFactory transformerFactory = TransformerFactory.newInstance();
    			final Transformer transformer = transformerFactory.newTransformer();
                
    			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    			
    			final DOMSource source = new DOMSource(projectDoc);
    			final StreamResult streamResult = new StreamResult(response.getOutputStream());
    			
    			transformer.transform(source, streamResult);
    			
    		} 
    		
    		
    	} catch (TransformerConfigurationException e) {
    		// Failures here are logged and answered with an error status while the response is not yet committed.
    		log.error(e.getMessage());
    		sendErrorStatus(response);
    	} catch (EPMException e) {
    		log.error(e.getMessage());
    		sendErrorStatus(response);
		} catch (TransformerFactoryConfigurationError e) {
			log.error(e.getMessage());			
			sendErrorStatus(response);
		} catch (TransformerException e) {
			log.error(e.getMessage());			
			sendErrorStatus(response);
		}
    }
    
    /**
     * Always answers with an XML body: the project document, a ProjectReport built from an
     * exception, or an error node made from the outer exception's message. VALIDATE=TRUE only
     * parses and checks the upload; any other value creates a project.
     */
    public void perform_POST(String uri, final HttpServletRequest request, final HttpServletResponse response) throws IOException {

			// Set before the body is written so the response declares UTF-8, matching the encoding
			// the transformer writes.
			response.setCharacterEncoding("UTF-8");
			
			try {
				Document projectDoc = null;
				final String validate = request.getParameter("VALIDATE");
				// Exact, case-sensitive match, so a value of 'true' falls through to the create
				// branch.
				if (validate != null && validate.compareTo("TRUE") == 0) {
				    final Document inputFile = EPMProject.getDocumentFromInputStream(request);
				    // A null parse result leaves projectDoc null, so nothing is written for this
				    // request.
				    if (inputFile != null) {
				        EPMImpexUtil.createSimpleDoc(inputFile);
				        projectDoc = validateProject(inputFile);
				    }
				} else {
					
				    // POST 
				    try {
				        // Each form field is wrapped in a one-element array; a missing parameter
				        // becomes an array holding null.
				        final HashMap<String, String[]> postParams = new HashMap<String, String[]>();
				        postParams.put("PARENT_ID", new String[]{request.getParameter("PARENT_ID")});
				        postParams.put("Name", new String[]{request.getParameter("Name")});
				        postParams.put("userMap", new String[]{request.getParameter("userMap")});
				        postParams.put("CALENDAR_ID", new String[]{request.getParameter("CALENDAR_ID")});
				        
				        final String processID;
				        // The content type selects both the process template property and the
				        // INTERNAL flag. Exactly 'msp' gives the focalpoint.process.template value
				        // with INTERNAL=FALSE; anything else gives msp.process.template with
				        // INTERNAL=TRUE. A null content type throws here and is reported by the
				        // inner catch.
				        if (request.getContentType().equals("msp")) {
				        	processID = getStringConfigProperty("focalpoint.process.template");
				        	postParams.put("INTERNAL", new String[]{ Boolean.FALSE.toString().toUpperCase() });
				        } else {
				        	processID = getStringConfigProperty("msp.process.template");
				        	postParams.put("INTERNAL", new String[]{ Boolean.TRUE.toString().toUpperCase() });
				        }
		
				        postParams.put("processDefinition", new String[]{processID});
				        final InputStream projectFileStream = EPMProject.getFileInputStream(request);
		
				        final EPMResponse epmResponse;
				        // The finally closes the uploaded stream even when the post or the cast
				        // throws.
				        try {
				        	epmResponse = getEPMService().post("resources/projects",new EPMPOSTRequest(postParams, projectFileStream, "msp"));
				        	final EPMXMLResult EPMResult = (EPMXMLResult)epmResponse.getResult();
				        	projectDoc = EPMResult.getDocument();
				        } finally {
				        	if (projectFileStream != null)
				        		projectFileStream.close();
				        }
				        
				        // On success the status becomes 201 and Location is read from
				        // @absoluteHref on the first child of the document's first child. The
				        // document is still written as the body below.
				        if(epmResponse.isSuccessful()){
				        	response.setStatus(HttpServletResponse.SC_CREATED);
				        	response.setHeader("Location", EPMImpexUtil.retrieveData(projectDoc.getFirstChild().getFirstChild(), "@absoluteHref"));
				        }
		
				    }catch(Exception e){
				    	// projectDoc is cleared, so only this report is written.
				    	projectDoc = null;
				    	Document projectReportDoc = createErrorDoc(e);
				    	composeResponse(projectReportDoc, response);
				    }
				}
				// Reached with a non-null document after validation or a create, whether the
				// create succeeded or not.
				if(projectDoc!=null){
			    	composeResponse(projectDoc, response);
			    }
				
			} catch (Exception e) {
			 // Catches failures outside the inner create block, such as parsing the upload in the
			 // validate branch. The message is passed through MessagingUtil with this module's
			 // Messages before being wrapped.
			 Document projectDoc = EPMImpexUtil.createErrorNode(
		                MessagingUtil.generateMessage( Messages.INSTANCE, e.getMessage() ));
			 composeResponse(projectDoc, response);
			}		

	}
    
    /**
     * Splits on both '/' and '\' and trims each piece, so 'a\..\b' and 'a/ .. /b' are both caught,
     * while a segment like '..x' is not.
     */
    private static boolean containsParentSegment(String relativePath) {
    	for (String segment : relativePath.split("[/\\\\]")) {
    		if ("..".equals(segment.trim())) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * sendError on a committed response would throw IllegalStateException, so once output has
     * started the caller's error is only logged.
     */
    private static void sendErrorStatus(HttpServletResponse response) throws IOException {
    	if (!response.isCommitted()) {
    		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    	}
    }
    
    /**
     * Builds <ProjectReport><Messages><Message>text</Message></Messages></ProjectReport>, where
     * text is the exception's message.
     */
    private Document createErrorDoc(Exception e) throws ParserConfigurationException {
    	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document projectReportDoc = db.newDocument();
		
		Element root = projectReportDoc.createElement("ProjectReport");
    	projectReportDoc.appendChild(root);
    	
    	Node messagesNode = projectReportDoc.createElement("Messages");
    	Node messageNode = projectReportDoc.createElement("Message");
    	messageNode.setTextContent(e.getMessage());
    	messagesNode.appendChild(messageNode);
    	projectReportDoc.getFirstChild().appendChild(messagesNode);		
		return projectReportDoc;
	}

	/**
	 * Serializes without indentation, unlike the GET path. Any failure, including one writing to
	 * the stream, is only logged and the status is left as it was.
	 */
	private void composeResponse(Document projectDoc, final HttpServletResponse response){
	    try{
	    	final TransformerFactory transformerFactory = TransformerFactory.newInstance();
			final Transformer transformer = transformerFactory.newTransformer();
			
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			
			final DOMSource source = new DOMSource(projectDoc);
			final StreamResult streamResult = new StreamResult(response.getOutputStream());
			
			transformer.transform(source, streamResult);
			
	    }catch(Exception e)
	    {
	    	log.error(e.getMessage());
	    }
	    
	}
    
    /**
     * Returns the input unchanged when it fails validateDocument or when no transformer can be
     * built from the bundled extractMSPData.xsl. Otherwise it applies that stylesheet with
     * transformDoc and returns the same doc object. A failure opening the stylesheet or
     * configuring the factory comes back as an error node instead.
     */
    private Document validateProject(Document doc){
        if(EPMImpexUtil.validateDocument(doc)){
            try {
                // The final false takes the path literally inside the bundle, with no $nl$-style
                // variable substitution.
                InputStream is = FileLocator.openStream(
                	Platform.getBundle( "com.ibm.epm.impex.component" ) , 
                	new Path( "schema/extractMSPData.xsl" ), 
                	false
                );
                Transformer transformer = EPMImpexUtil.createTransformer(is);
                if(transformer == null){
                    return doc;
                }
                EPMImpexUtil.transformDoc(doc, transformer);
                EPMImpexUtil.retrieveData(doc, "/Project/Name");
                
            } catch (IOException e) {
                return EPMImpexUtil.createErrorNode(e.getMessage());
            } catch (TransformerFactoryConfigurationError e) {
                return EPMImpexUtil.createErrorNode(e.getMessage());
            }
        }
        return doc;
    }
    
    
    /**
     * Returns 'FALSE' when the collection document's first child is named epm. Otherwise it
     * returns the Flag value read after the transformer runs with the name as its Project
     * parameter, and null if the service call fails. The parameter stays set on the caller's
     * transformer afterwards.
     */
    public String validateProjectName(String projectName, Transformer transformer){
        
        try {
            
            final String projectCollectionURI = "resources/projects";
            final EPMResponse epmResponse = getService(IEPMService.class).get(projectCollectionURI,  new EPMGETRequest("application/xml"));
            final EPMResult EPMResult = epmResponse.getResult();
            final Document projectCollectionDoc = ((EPMXMLResult)EPMResult).getDocument();
        
            if (projectCollectionDoc.getFirstChild().getNodeName().compareTo("epm") == 0) {
                return Boolean.FALSE.toString().toUpperCase();
            }
            
            transformer.setParameter("Project", projectName);
            
            EPMImpexUtil.transformDoc(projectCollectionDoc, transformer);
            
            final String flag = EPMImpexUtil.retrieveData(projectCollectionDoc, "Flag");
            
            return flag;
            
        } catch (EPMException e) {
            log.error(e.getMessage());
        }
        
        return null;
    }
}
