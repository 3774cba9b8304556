/*
 * Handles the msp format for EPM resources. get builds a project document through MSPProject and
 * post creates one through EPMProject. Each wraps the document in an EPMMSPResult stored on the
 * message context's response. composeResponse then writes that document through the
 * application/xml representation, or renders default output for any other result. delete, head and
 * put return null.
 */
package com.ibm.epm.impex.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.resource.representation.AbstractEPMResourceRepresentation;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;

import org.w3c.dom.Document;

public class MSPHandler extends AbstractEPMResourceFormatHandler {

    /**
     * Expects get or post to have set the result first; a result of any other type falls back to
     * renderOutput.
     */
    public void composeResponse( MessageContext messageContext ) throws EPMException {
        final EPMResult result = messageContext.getEPMResponse().getResult();
        final AbstractEPMResourceRepresentation resourceRepresentation = getResourceRepresentation( "application/xml" );

        if( result instanceof EPMMSPResult ) {
            final EPMMSPResult fpmspResult = (EPMMSPResult)result;
            resourceRepresentation.writeOutput( fpmspResult.getProjectXML(), messageContext );
        } else {
            resourceRepresentation.renderOutput( messageContext );
        }
    }

    public EPMResult delete( EPMRequest request, MessageContext messageContext ) throws EPMException {
        return null;
    }

    public EPMResult get( EPMRequest request, MessageContext messageContext ) throws EPMException {
        final MSPProject mspProject = new MSPProject( this, request, messageContext );
        final EPMMSPResult result = new EPMMSPResult();
        result.setProjectXML( mspProject.getProject() );
        
        // Storing the result on the context's response is what lets composeResponse find it later;
        // the same object is also returned.
        messageContext.getEPMResponse().setResult( result );
        return (EPMResult) result;
    }

    public EPMResult head( EPMRequest request, MessageContext messageContext ) throws EPMException {
        return null;
    }

    public EPMResult post( EPMRequest request, MessageContext messageContext ) throws EPMException {
        final EPMProject epmProject = EPMProject.initialize();
        final Document projectDoc = epmProject.createEPMProject( this, request, messageContext );
        final EPMMSPResult result = new EPMMSPResult();
        result.setProjectXML( projectDoc );
        
        messageContext.getEPMResponse().setResult( result );
        return (EPMResult) result;
    }
    
    public EPMResult put( EPMRequest request, MessageContext messageContext ) throws EPMException {
        return null;
    }

    /**
     * Fetches a resource in application/xml form; anything that is not a DOM Document, including
     * null, comes back as null.
     */
    public Document getResourceInXML( String relativeUri, EPMRequest request, MessageContext messageContext )
            throws EPMException {
        Object object = getResource( relativeUri, request, "application/xml", messageContext );
        if( object instanceof Document ) {
            return (Document)object;
        }
        return null;
    }

    /**
     * Creates a resource in the collection with an application/xml body and keeps the result only
     * when it is a DOM Document.
     */
    public Document postResourceXML( String collectionUri, EPMRequest request, MessageContext messageContext )
            throws EPMException {
        Object object = createResource( collectionUri, request, "application/xml", messageContext );
        if( object instanceof Document ) {
            return (Document)object;
        }
        return null;
    }

    /**
     * Exposes the inherited server lookup publicly to callers of this handler.
     */
    public IEPMServer getEPMServer() throws EPMException {
        return super.getEPMServer();
    }

}
