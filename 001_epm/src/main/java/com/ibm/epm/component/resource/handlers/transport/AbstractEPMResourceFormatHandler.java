package com.ibm.epm.component.resource.handlers.transport;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.representation.AbstractEPMResourceRepresentation;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalCreateResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalEntryResult;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.internal.EPMUtil;
import com.ibm.epm.component.util.internal.UriUtil;

/**
 * 
 * The base class of all format handler classes that manages the flow of the inbound and outbound
 * message processing.
 * 
 */
public abstract class AbstractEPMResourceFormatHandler
{    
    /**
     * Invoke HEAD on a URI
     * 
     * @param request
     * @param messageContext
     * @return result
     * @throws EPMException
     * 
     */
    public abstract EPMResult head(EPMRequest request, MessageContext messageContext)
        throws EPMException;

    /**
     * Invoke GET on a URI
     * 
     * @param request
     * @param messageContext
     * @return result
     * @throws EPMException
     * 
     */
    public abstract EPMResult get(EPMRequest request, MessageContext messageContext)
        throws EPMException;

    /**
     * Invoke POST on a URI
     * 
     * @param request
     * @param messageContext
     * @return result
     * @throws EPMException
     * 
     */
    public abstract EPMResult post(EPMRequest request, MessageContext messageContext)
        throws EPMException;

    /**
     * Invoke put on a URI
     * 
     * @param request
     * @param messageContext
     * @return result
     * @throws EPMException
     * 
     */
    public abstract EPMResult put(EPMRequest request, MessageContext messageContext)
        throws EPMException;


    /**
     * Invoke delete on a URI
     * 
     * @param request
     * @param messageContext
     * @return result
     * @throws EPMException
     * 
     */
    public abstract EPMResult delete(EPMRequest request, MessageContext messageContext)
        throws EPMException;

    /**
     * Compose the final response.
     * 
     * @param messageContext
     * @throws EPMException
     * 
     */
    public abstract void composeResponse(MessageContext messageContext)
        throws EPMException;

    /******************** Mock request methods ************************************************/

    /**
     * Get an embedded resource representation in the specified resourceFormat
     * 
     * @param relativeUri
     *            to embed
     * @param inboundRequest
     *            obtained from the inbound request
     * @param resourceFormat
     *            the format of the resource
     * @param messageContext
     *            obtained from the inbound message processing
     * @return resource representation document
     * @throws EPMException
     * 
     */
    protected Object getResource(String relativeUri, EPMRequest inboundRequest,
        String resourceFormat, MessageContext messageContext)
        throws EPMException
    {
        // The format must contain "text/json" or "application/xml", ignoring case, or an
        // EPMException is thrown before any URI work; a null format throws NullPointerException.
        validateSupportedFormat(resourceFormat);                                
        // "tasks/7" and "resources/tasks/7" build the same request, because the prefix is added
        // only when it is missing. A null relativeUri throws NullPointerException.
        if (!relativeUri.startsWith("resources/"))
        {
            relativeUri = "resources/" + relativeUri;
        }

        // This builds a request from the relative URI and the inbound request, then runs it
        // in-process without a new HTTP call.
        EPMRequest requestMock =
            EPMUtil.buildEPMRequest(UriUtil.getHandlerUri(relativeUri),
                UriUtil.parseUri(relativeUri), inboundRequest);

        // The handler is looked up for the requested format, which can differ from this handler's
        // own format.
        AbstractEPMResourceFormatHandler formatHander =
            this.getEPMFactory().getResourceFormatHandler(resourceFormat);

        EPMResult result = formatHander.get(requestMock, messageContext);

        AbstractEPMResourceRepresentation representation =
            this.getResourceRepresentation(resourceFormat);

        // The cast expects get to return an EPMInternalEntryResult. Any other result type throws
        // ClassCastException, and a null result reaches buildEntryResult unchecked.
        return representation.buildEntryResult((EPMInternalEntryResult) result, messageContext);
    }

    /**
     * Create an embedded resource representation in the specified resourceFormat
     * 
     * @param relativeUri
     *            to embed
     * @param inboundRequest
     *            obtained from the inbound request
     * @param resourceFormat
     *            the format of the resource
     * @param messageContext
     *            obtained from the inbound message processing
     * @return resource representation document or null
     * @throws EPMException
     * 
     */
    protected Object createResource(String relativeUri, EPMRequest inboundRequest,
        String resourceFormat, MessageContext messageContext)
        throws EPMException
    {
        // Same format check and "resources/" prefixing as getResource.
        validateSupportedFormat(resourceFormat);
        if (!relativeUri.startsWith("resources/"))
        {
            relativeUri = "resources/" + relativeUri;
        }

        EPMRequest requestMock =
            EPMUtil.buildEPMRequest(UriUtil.getHandlerUri(relativeUri),
                UriUtil.parseUri(relativeUri), inboundRequest);
        AbstractEPMResourceFormatHandler formatHander =
            this.getEPMFactory().getResourceFormatHandler(resourceFormat);

        EPMResult result = formatHander.post(requestMock, messageContext);
        AbstractEPMResourceRepresentation representation =
            this.getResourceRepresentation(resourceFormat);

        // Unlike getResource, a null result from post returns null without building anything.
        if (result != null)
        {
            // The cast expects post to return an EPMInternalCreateResult; any other type throws
            // ClassCastException.
            return representation.buildCreateResult((EPMInternalCreateResult) result, messageContext);
        }
        else
        {
            return null;
        }

    }
    

    /**
     * This validates the format again, because it is protected and subclasses can call it
     * directly.
     */
    protected AbstractEPMResourceRepresentation getResourceRepresentation(String resourceFormat) throws EPMException
    {
        validateSupportedFormat(resourceFormat);
        return (AbstractEPMResourceRepresentation) this.getEPMFactory()
            .getResourceRepresentation(resourceFormat);

    }

    /**
     * The match is a case-insensitive substring, so "Application/XML; charset=UTF-8" passes. The
     * two accepted types are also passed as message arguments.
     */
    private void validateSupportedFormat(String resourceFormat) throws EPMException{
        if (!resourceFormat.toLowerCase().contains(
                "text/json".toLowerCase())
                && !resourceFormat.toLowerCase().contains(
                    "application/xml".toLowerCase()))
            {
                EPMException exception =
                    ExceptionUtil.returnEPMException(
                        Messages.INSTANCE,
                        "UNSUPPORTED_RESOURCE_FORMAT_TYPE",
                        resourceFormat,
                        "text/json", "application/xml");
                throw exception;
            }

    }

    
    
    /**
     * @throws EPMException
     * 
     */
    protected IEPMServer getEPMServer() throws EPMException
    {
        return this.getEPMFactory().getService(IEPMServer.class);
    }


    /**
     * The factory is fetched on every call rather than held in a field.
     */
    private EPMFactory getEPMFactory()
    {
        return EPMFactory.getEPMFactory();
    }

}
