package com.ibm.epm.component.handlers.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMResourceRegistry;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.resource.representation.internal.EPMXMLRepresentation;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This is the EPMSchemaHandler class. It is responsible for exposing the base schema, or the schema
 * for a particular resource. 
 */
public class EPMSchemaHandler extends EPMHandler {
	
    /**
     * Holds the single instance. initializeHandler creates it lazily and stopHandler clears it, so
     * a later initializeHandler builds a new one.
     */
    private static EPMSchemaHandler INSTANCE = null;

	private static final String SLASH = "/"; //$NON-NLS-1$
	
	/**
	 * Singleton method for initializing this class. 
	 * @return
	 * 			EPMSchemaHandler: The one instance of this class.
	 */
	public final static EPMSchemaHandler initializeHandler() {
		// Only the first call after start or after stopHandler creates an instance; later calls
		// return the same object.
		if(INSTANCE == null) {
			INSTANCE = new EPMSchemaHandler();
		}
		return INSTANCE;
	}
	
	/**
	 * This is the main method for this class, which is executed when the Schema handler is called. 
	 * 
	 * @param 
	 * 			requestType: a String naming the request method; only "get" is supported.
	 * @param 
	 * 			messageContext: The MessageContext, which is a wrapper for both the encapsulated transport-specific request and response and the EPMRequest and EPMResponse.
	 * @throws
	 * 			EPMException: If there is any exception during processing.
	 */
	public void runService (String requestType, MessageContext messageContext) 
	throws EPMException {
        try {
            EPMRequest epmRequest = messageContext.getEPMRequest();

            // look up the resource content for a resource representation
            // can only handle GET
            if ("get".equalsIgnoreCase(requestType)) { //$NON-NLS-1$
                // Only an XML representation is accepted
                String contentType = epmRequest.getAcceptType();
                // The factory picks a representation from the Accept type. Anything that is not an
                // XML representation, including null, fails the instanceof check below.
                Object representationWrapper = getEPMFactory().getResourceRepresentation(contentType);

                if (!(representationWrapper instanceof EPMXMLRepresentation)) {
                    // 406 answers a request whose accepted type is not XML.
                    throw new EPMException(406);
                }
                
                String resourceUri = messageContext.getUri();
                // Only consider paths which end in .xsd (for XML Schema)
                if (!resourceUri.endsWith(".xsd")) { //$NON-NLS-1$
                    // The suffix check is case-sensitive, so a path ending in ".XSD" also gets
                    // 404.
                    throw new EPMException(404);
                }

                // Strip off the .xsd extension
                resourceUri = resourceUri.substring(0, resourceUri.length() - ".xsd".length()); //$NON-NLS-1$

                // Extract the part of the resource URI after the handler URI and use this
                // to construct the XML Schema namespace
                String handlerUri = messageContext.getHandlerUri();
                // Example: handler URI "/epm/schema" and request "/epm/schema/Task.xsd" give
                // "/epm/schema/Task", and skipping the handler URI plus one slash leaves "Task". A
                // URI no longer than the handler URI plus the slash makes substring throw, which
                // the generic catch below wraps.
                String resourceNamespace = "http://schema.ibm.com/epm/resources/1.0/" //$NON-NLS-1$
                		+ resourceUri.substring(handlerUri.length() + SLASH.length());
                IResourceDefinition resourceDefinition =
                	EPMResourceRegistry.getEPMResourceRegistry()
                    .getResourceDefinitionFromNamespace(resourceNamespace);
                // Based on the namespace, we can find out if the resource
                // is known in any way to this server
                
                if (resourceDefinition == null && !
                	"http://schema.ibm.com/epm/resources/1.0/Metadata".equals(resourceNamespace)) { //$NON-NLS-1$
                    // The Metadata namespace has no resource definition but is still served, from
                    // the bundled root schema.
                    throw new EPMException(404);
                }
                
                // The same flag is passed to both branches so resource and root schemas agree on
                // local sub elements.
                boolean excludeLocalSub = !messageContext.returnExtendedElements();

                Document schemaDOM = null;
                // Either a known resource definition, or the metadata namespace
                if (resourceDefinition != null) {
        			// Only the local-sub flag varies here; the other four arguments are always
        			// false.
        			schemaDOM = resourceDefinition.getSchemaDocument(false, false, false, 
        					excludeLocalSub, false);
                } else {
                	// grab the root document
                	try {
						DocumentBuilderFactory docBuilderFactory =
                			DocumentBuilderFactory.newInstance();
						DocumentBuilder docBuilder =
                			docBuilderFactory.newDocumentBuilder();
						// epm.xsd is read from the root of the com.ibm.epm.component bundle; false
						// asks for no path argument substitution.
						InputStream is = FileLocator.openStream(
							Platform.getBundle("com.ibm.epm.component"), //$NON-NLS-1$
							new Path("epm.xsd"), false); //$NON-NLS-1$
                		try {
                			schemaDOM = docBuilder.parse(is);
                		} finally {
                			is.close();
                		}
                		// The root schema is adjusted with the same flag as resource schemas.
                		EPMResourceDefinitionUtil.XMLSchemaUtil.updateSchemaDocument(schemaDOM, excludeLocalSub);
                	} catch (ParserConfigurationException e) {
                		throw new EPMException(e);
                	} catch (IOException e) {
                		throw new EPMException(e);
                	} catch (SAXException e) {
                		throw new EPMException(e);
					}                	
                }
                // Set the result to be the DOM document
                EPMXMLResult xmlResult = new EPMXMLResult(schemaDOM);
                // composeResponse later reads this result and casts it to EPMXMLResult.
                messageContext.getEPMResponse().setResult(xmlResult);
            } else {
                // Only GET is allowed
                throw new EPMException(405);
            }
        } catch (EPMException epme) {
            // Status-coded exceptions (404, 405, 406) reach handleException unchanged; any other
            // exception is wrapped first.
            handleException(epme, messageContext);
        } catch (Exception e) {
            handleException(new EPMException(e), messageContext);
        }
    }
    
	/**
	 * This is the method which composes the actual response which is going to be sent to the client.
	 * 
	 * @param 
	 * 			messageContext: The MessageContext, which is a wrapper for both the encapsulated transport-specific request and response and the EPMRequest and EPMResponse.
	 * @throws
	 * 			EPMException: If there is any exception during processing.
	 */
	public void composeResponse (MessageContext messageContext) 
	throws EPMException {
		try {
			// An error is written by the representation of the accept type.
			if (!(messageContext.getEPMResponse().getResult() instanceof EPMXMLResult)) {
				super.composeResponse(messageContext);
			// Without an HTTP response nothing is written.
			} else if (messageContext.getHttpResponse() != null) {
				try {
					OutputStream os = messageContext.getHttpResponse().getOutputStream();
					TransformerFactory tf = TransformerFactory.newInstance();
					// A transformer made without a stylesheet is an identity transform, so the DOM
					// is written to the stream unchanged.
					Transformer transformer = tf.newTransformer();
					EPMResult result = messageContext.getEPMResponse().getResult();
					Document schemaDocument = ((EPMXMLResult)result).getDocument();
					DOMSource source = new DOMSource(schemaDocument);
					StreamResult sResult = new StreamResult(os);
					transformer.transform(source, sResult);
				} catch (TransformerConfigurationException tce) {
					throw new EPMException(tce);
				} catch (IOException ie) {
					throw new EPMException(ie);
				} catch (TransformerFactoryConfigurationError e) {
					throw new EPMException(e);
				} catch (TransformerException e) {
					throw new EPMException(e);
				}
			}
		} catch (EPMException epme) {
			handleException(epme, messageContext);
		}
	}
	
	/**
	 * Singleton method for stopping this class's handler. 
	 */
	public final void stopHandler() {
		// Existing references stay usable; the next initializeHandler creates a fresh instance.
		EPMSchemaHandler.INSTANCE = null;
	}

}
