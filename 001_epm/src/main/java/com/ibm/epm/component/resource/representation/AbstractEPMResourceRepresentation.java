package com.ibm.epm.component.resource.representation;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.response.transport.EPMDTOResult;
import com.ibm.epm.component.response.transport.EPMRedirectResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalCollectionResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalCreateResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalEntryResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalErrorResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalQueryPresentationResult;
import com.ibm.epm.component.result.transport.internal.EPMQueryResult;
import com.ibm.epm.component.result.transport.internal.EPMResourcesResult;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceLocationService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.internal.ResourceLocator;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.composer.Composer;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;

import java.io.OutputStream;
import java.util.HashMap;

import javax.servlet.http.HttpServletResponse;

/**
 * A representation specific manager object. An
 * EPMResourceRepresentation manager objects strive to Provide resource representation specific
 * functionality that drives both services to provide resources and the resource representation
 * itself. There will be one of these per supported resourceFormat.
 * 
 */
public abstract class AbstractEPMResourceRepresentation implements IEPMResourceRepresentation
{
    /**
     * A hash map that contains class types as keys and properly cast versions of the methods within
     * this class as their values. Basically, a bridge table for invoking methods that use generics
     * both in parameter and return types without having to do casts all over the place.
     */
    public static HashMap<Class<?>, Redirector> redirects = new HashMap<Class<?>, Redirector>();


    /*
     * populates the redirect table
     */
    static
    {
        // Internal Entry result
        redirects.put(EPMInternalEntryResult.class, new Redirector()
        {
            // Each entry casts to the class it is registered under, so the cast cannot fail when
            // it is reached through renderOutput's exact-class lookup.
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                return resourceRepresentation.buildEntryResult((EPMInternalEntryResult) result,
                    messageContext);
            }
        });
        // External redirect result
        redirects.put(EPMRedirectResult.class, new Redirector()
        {
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                return resourceRepresentation.buildRedirectResult((EPMRedirectResult) result,
                    messageContext);
            }
        });
        // Internal creation result
        redirects.put(EPMInternalCreateResult.class, new Redirector()
        {
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                return resourceRepresentation.buildCreateResult((EPMInternalCreateResult) result, messageContext);
            }
        });

        // Internal collection result
        redirects.put(EPMInternalCollectionResult.class, new Redirector()
        {
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                return resourceRepresentation.buildCollectionResult(
                    (EPMInternalCollectionResult) result, messageContext);
            }
        });

        // Query result
        redirects.put(EPMQueryResult.class, new Redirector()
        {
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                return resourceRepresentation.buildQueryResult(
                    (EPMQueryResult) result, messageContext);
            }
        });

        // Internal query presentation result, written directly to the response stream
        redirects.put(EPMInternalQueryPresentationResult.class, new Redirector()
        {
            // This streams straight to the HTTP response and returns null, so renderOutput does
            // not call writeOutput again. Without an HTTP response nothing is written and no error
            // is raised.
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                try
                {
                    // Any exception from getting the stream or converting, such as
                    // IllegalStateException when a writer was already obtained, is wrapped in
                    // EPMException.
                    OutputStream outputStream =
                        (messageContext.getHttpResponse() != null) ? messageContext.getHttpResponse().getOutputStream()
                            : null;
                    if (outputStream != null)
                    {
                        Composer.INSTANCE.ConvertDTO(outputStream,
                            ((EPMInternalQueryPresentationResult) result).getQueryPresentationObject(),
                            messageContext.getEPMRequest().getAcceptType());
                    }
                }
                catch (Exception exception)
                {
                    throw new EPMException(exception);
                }

                return null;
            }
        });

        // external DTO result
        redirects.put(EPMDTOResult.class, new Redirector()
        {
            // Same streaming rule as the query presentation result: the content is written here
            // and null is returned so that no second write happens.
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                try
                {
                    OutputStream outputStream =
                        (messageContext.getHttpResponse() != null) ? messageContext.getHttpResponse().getOutputStream()
                            : null;
                    if (outputStream != null)
                    {
                        Composer.INSTANCE.ConvertDTO(outputStream,
                            ((EPMDTOResult) result).getResult(), messageContext
                                .getEPMRequest().getAcceptType());
                    }
                }
                catch (Exception exception)
                {
                    throw new EPMException(exception);
                }

                return null;
            }
        });

        // external error result
        redirects.put(EPMInternalErrorResult.class, new Redirector()
        {
            // The status is set before the error body is built and written, because a servlet
            // response ignores status changes once it is committed. With no HTTP response, the
            // body is still built.
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                HttpServletResponse response = messageContext.getHttpResponse();
                if (response != null)
                {
                    response.setStatus(((EPMInternalErrorResult) result).getHttpStatusCode());
                }

                return resourceRepresentation.buildErrorResult((EPMInternalErrorResult) result,
                    messageContext);
            }
        });

        // external XML result
        redirects.put(EPMXMLResult.class, new Redirector()
        {
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                // The document is passed to writeOutput unchanged; a null document means nothing
                // is written.
                return ((EPMXMLResult) result).getDocument();
            }
        });

        // external list result
        redirects.put(EPMResourcesResult.class, new Redirector()
        {
            public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation,
                EPMResult result, MessageContext messageContext)
                throws EPMException
            {
                return resourceRepresentation.buildResourcesResult((EPMResourcesResult) result,
                    messageContext);
            }
        });

    }

    /**
     * A null result writes nothing and raises no error. Lookup uses the exact runtime class, so a
     * subclass of a registered result type is not found and fails with INVALID_RESULT. A
     * redirector that returns null, because it streamed or redirected, skips writeOutput.
     */
    @Override
    public void renderOutput(MessageContext messageContext)
        throws EPMException
    {
        // this result will be cast to an Object
        Object resource = null;

        // this is the response's result
        EPMResult result = messageContext.getEPMResponse().getResult();

        // make sure result is not null
        if (result != null)
        {

            // make sure we have a redirect defined
            if (redirects.containsKey(result.getClass()))
            {
                // issue a redirect. This will cast the object to the resourceFamily's object type
                resource = redirects.get(result.getClass()).buildResource(this, result, messageContext);

            }
            else
            {

                // error condition since we have no redirect defined. It should never go here.
                EPMException exception =
                    EPMServerExceptionUtil.returnEPMException("INVALID_RESULT");
                // Any result class without an entry in redirects ends here.
                throw exception;
            }
        }

        // make sure xml isn't null
        if (resource != null)
        {
            // write the DOM document to the outbound stream
            writeOutput(resource, messageContext);
        }

    }

    /**
     * Converts the given value to a string using the attribute's type, unless it already is one.
     */
    protected String convertToString(IAttributeDefinition attributeDefinition, Object value)
        throws EPMException
    {
        // A String is returned as is, without consulting the attribute type. Any other value,
        // including null, goes through the attribute type's convertToString, so
        // attributeDefinition must then be non-null.
        if (!(value instanceof String))
        {
            IAttributeType attributeType = attributeDefinition.getType();
            value = attributeType.convertToString(value);
        }
        return (String) value;
    }

    /********************** Provided abstract methods ******************/

    /**
     * Abstract invoke that must be implemented on a resource family specific basis. An entry result
     * wraps IEPMLoadedResource from a HEAD, GET, or PUT operation. Essentially it is the provided
     * resource's state.
     * 
     * @param responseResult
     *            obtained from previous response process
     * @param messageContext
     *            obtained from the inbound message context
     * @return the resourceFamily's object, usually a DOM document or a String object
     * @throws EPMException
     * 
     */
    public abstract Object buildEntryResult(EPMInternalEntryResult responseResult, MessageContext messageContext)
        throws EPMException;

    /**
     * Abstract invoke that must be implemented on a resource family specific basis. A create
     * operation wraps IEPMLoadedResource's id attribute. Essentially it is the resource's id
     * 
     * @param responseResult
     *            obtained from previous response process
     * @param messageContext
     *            obtained from the inbound message context
     * @return the resourceFamily's object, usually a DOM document or a String object
     * @throws EPMException
     * 
     */
    public abstract Object buildCreateResult(EPMInternalCreateResult responseResult, MessageContext messageContext)
        throws EPMException;
    
    /**
     * Abstract invoke that must be implemented on a resource family specific basis. The collection
     * result wraps and iterator that is constantly fed to the DOM document.
     * 
     * @param responseResult
     *            obtained from previous response process
     * @param messageContext
     *            obtained from the inbound message context
     * @return the resourceFamily's object, usually a DOM document or a String object
     * @throws EPMException
     * 
     */
    public abstract Object buildCollectionResult(EPMInternalCollectionResult responseResult, MessageContext messageContext)
        throws EPMException;

    
    /**
     * Abstract invoke that must be implemented on a resource family specific basis. Builds the
     * representation of a query result.
     * 
     * @param responseResult
     *            obtained from previous response process
     * @param messageContext
     *            obtained from the inbound message context
     * @return the resourceFamily's object, usually a DOM document or a String object
     * @throws EPMException
     * 
     */
    public abstract Object buildQueryResult(EPMQueryResult responseResult, MessageContext messageContext)
        throws EPMException;
    
    /**
     * Abstract invoke that must be implemented on a resource family specific basis. An error result
     * wraps an HttpServletResponse error code and string. Essentially it is the resource's error
     * information
     * 
     * @param responseResult
     *            obtained from previous response process
     * @param messageContext
     *            obtained from the inbound message context
     * @return the resourceFamily's object, usually a DOM document or a String object
     * @throws EPMException
     * 
     */
    public abstract Object buildErrorResult(
        EPMInternalErrorResult responseResult, MessageContext messageContext)
        throws EPMException;

    /**
     * Answers with a temporary redirect to the redirect URI of the resource service
     * that handles the request's resource URI.
     * 
     * @param responseResult
     * @param messageContext
     * @return result
     * @throws EPMException
     * 
     */
    public Object buildRedirectResult(EPMRedirectResult responseResult, MessageContext messageContext)
        throws EPMException {
        // This requires a non-null HTTP response. It answers 307, which keeps the request method
        // and body on the retry. The content length is set to 0, and null is returned so
        // renderOutput writes no body.
        String resourceUri = messageContext.getEPMRequest().getResourceUri();
        IEPMResourceService resourceService =
            getEPMFactory().getEPMResourceService(resourceUri);
        messageContext.getHttpResponse().setStatus(
            HttpServletResponse.SC_TEMPORARY_REDIRECT);
        messageContext.getHttpResponse().setHeader("Location",
            resourceService.getRedirectURI().toString());
        messageContext.getHttpResponse().setContentLength(0);
        return null;
     }

    /**
     * Abstract invoke that must be implemented on a resource family specific basis. An resource list
     * result wraps a list of resource ids and names. Essentially it is the resource's id and names
     * if any existed.
     * 
     * @param responseResult
     *            obtained from previous response process
     * @param messageContext
     *            obtained from the inbound message context
     * @return the resourceFamily's object, usually a DOM document or a String object
     * @throws EPMException
     * 
     */
    public abstract Object buildResourcesResult(EPMResourcesResult responseResult, MessageContext messageContext)
        throws EPMException;

    /**
     * Abstract invoke that must be implemented on a resource family specific basis. Streams out
     * the resourceFamily's XML object to the inbound request's servlet response. This XML object
     * can be a string or it can be a DOM document. It is up to the resourceFamily how to stream
     * the content.
     * 
     * @param xmlObject
     *            of the resourceFamily type
     * @param messageContext
     *            obtained from the inbound message context
     * @throws EPMException
     * 
     */
    public abstract void writeOutput(Object xmlObject, MessageContext messageContext)
        throws EPMException;

    /********************** Utility methods ******************/

    /**
     * Appends parent tag called newParentTag to the current resourceXPath
     * 
     * @param resourceXPath
     * @param newParentTag
     * @return result
     * 
     */
    protected String appendNewParentTag(String resourceXPath, String newParentTag)
    {
        // add on the new parent tag to the xPath path
        String newXPath = resourceXPath + newParentTag;

        // append a resource separator to the end
        newXPath = newXPath + "/";

        // The input is expected to end with "/"; for example "a/" with "b" gives "a/b/".
        return newXPath;
    }

    /**
     * Builds a Link object from the given IEPMResourceHandle and the path from the heiracny to it 
     * 
     * @param resourceHandle
     * @param messageContext
     * @return resultResourceLink
     * 
     */
    protected Link buildLinkObject(IEPMResourceHandle resourceHandle,
       MessageContext messageContext)
        throws EPMException
    {
        // A null or empty location gives a null link, so callers must handle null. The title is
        // copied even when it is null.
        Link resultResourceLink = null;
        String resourceUri = resourceHandle.getLocation();
        String resourceTitle = resourceHandle.getTitle();
        if (resourceUri != null && !"".equals(resourceUri))
        {
            // creating a link
            resultResourceLink =
                ResourceFactory.eINSTANCE.createLink();

            // The related href must be set before getHref, because the locator resolves the
            // absolute href from this link.
            resultResourceLink.setRelatedHref(resourceUri);
            resultResourceLink.setTitle(resourceTitle);

            // now compute the href and put it in the link's @href
            resultResourceLink.setHref(getHref(resultResourceLink));
        }

        return resultResourceLink;
    }

    /**
     * Builds a Link object from the given IEPMLoadedResource and the path from the hiracny to it 
     * 
     * @param resource
     * @param messageContext
     * @return resultResourceLink
     * 
     */
    protected Link buildLinkObject(IEPMLoadedResource resource,
       MessageContext messageContext)
        throws EPMException
    {
        // Same rules as the IEPMResourceHandle overload: no location gives no link, and the
        // related href must be set before getHref.
        Link resultResourceLink = null;
        String resourceUri = resource.getLocation();
        String resourceTitle = resource.getTitle();
        if (resourceUri != null && !"".equals(resourceUri))
        {
            // creating a link
            resultResourceLink =
                ResourceFactory.eINSTANCE.createLink();

            resultResourceLink.setRelatedHref(resourceUri);
            resultResourceLink.setTitle(resourceTitle);

            // now compute the href and put it in the link's @href
            resultResourceLink.setHref(getHref(resultResourceLink));
        }

        return resultResourceLink;
    }

    /**
     * Get the href representation traversal upward from the passed-in resource
     * 
     * @param resourceLink
     * @return href
     * @throws EPMException
     *             If an error occurs
     * 
     */
    protected String getHref(Link resourceLink)
        throws EPMException
    {
        // create a resource locator
        ResourceLocator resourceLocator =
            this.getEPMResourceLocationService().getResourceLocator(resourceLink);
        // The href is always absolute, built by the locator from the link's related href.
        return resourceLocator.toAbsoluteUri().toString();
    }

    /**
     * @throws EPMException
     * 
     */
    protected IEPMResourceLocationService getEPMResourceLocationService()
        throws EPMException
    {
        return this.getEPMFactory().getService(IEPMResourceLocationService.class);
    }

    /**
     * @throws EPMException
     * 
     */
    protected IEPMServer getEPMServer()
        throws EPMException
    {
        return this.getEPMFactory().getService(IEPMServer.class);
    }

    /**
     * The factory is fetched on every call; subclasses can override this to supply a different
     * factory.
     */
    protected EPMFactory getEPMFactory()
    {
        return EPMFactory.getEPMFactory();
    }

    /**
     * Builds the resource object for one result type.
     * 
     */
    public interface Redirector
    {
        /**
         * Implementations may return null to signal that the response is already complete and
         * writeOutput must be skipped.
         */
        public Object buildResource(AbstractEPMResourceRepresentation resourceRepresentation, EPMResult result, MessageContext messageContext)
            throws EPMException;
    }

}
