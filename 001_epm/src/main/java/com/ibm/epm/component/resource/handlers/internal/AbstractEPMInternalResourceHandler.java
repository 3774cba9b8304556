package com.ibm.epm.component.resource.handlers.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.generator.IEPMResourceGenerator;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalCollectionResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalCreateResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalEntryResult;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;

import javax.servlet.http.HttpServletResponse;

/**
 * The flow shared by the built-in format handlers. Every operation works on the resource service
 * registered for the request's resource URI: a request with a resource id addresses that resource,
 * one without addresses the collection. The results are internal results that the
 * representation of the handler's format turns into the response. The services are asked through
 * their "1" operations first and through the older ones where those give nothing.
 */
public abstract class AbstractEPMInternalResourceHandler extends AbstractEPMResourceFormatHandler
{
    /**
     * @return the resource format (MIME type) whose representation composes the response
     */
    protected abstract String getResourceFormat();

    /**
     * @return the generator that populates a resource from the request
     */
    protected abstract IEPMResourceGenerator getResourceGenerator();

    /**
     * Checks that the resource exists; no body is returned.
     */
    public EPMResult head(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        if (!isCollection(request))
        {
            getResourceHandle(getResourceService(request), request, messageContext);
        }
        return null;
    }

    /**
     * Returns an EPMInternalEntryResult for a resource, an EPMInternalCollectionResult for a
     * collection.
     */
    public EPMResult get(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceService resourceService = getResourceService(request);
        if (isCollection(request))
        {
            EPMInternalCollectionResult result = new EPMInternalCollectionResult();
            result.setResources(getAllResourceHandles(resourceService, request, messageContext));
            return result;
        }
        return getEntry(resourceService, getResourceHandle(resourceService, request, messageContext),
            request, messageContext);
    }

    /**
     * Creates a resource in the collection and returns an EPMInternalCreateResult, or null when
     * the service created nothing. A POST on a single resource updates it and returns the same
     * result for it. A resource of a work item type is built as a work item resource.
     */
    public EPMResult post(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceService resourceService = getResourceService(request);
        IEPMResourceHandle handle;
        if (!isCollection(request))
        {
            handle = update(request, messageContext);
        }
        else
        {
            IItemType type = getEPMFactory().getResourceItemType(request.getResourceUri());
            IEPMResource resource = EPMResourceUtil.isWorkItemType(type.getName(), type.getNamespaceURI())
                ? new EPMWorkItemResource(request.getResourceUri()) : getEPMServer().createResource(request.getRelativeUri());
            getResourceGenerator().populateCompleteResource(resource, request, true, messageContext);
            handle = resourceService.createResource1(resource, request, messageContext);
        }
        if (handle == null)
        {
            return null;
        }
        EPMInternalCreateResult result = new EPMInternalCreateResult();
        result.setResource(handle);
        result.setResourceUri(request.getResourceUri());
        return result;
    }

    /**
     * Updates the resource and returns its new state as an EPMInternalEntryResult.
     */
    public EPMResult put(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        if (isCollection(request))
        {
            EPMException exception = EPMServerExceptionUtil.returnEPMException("CREATE_NOT_SUPPORTED_IN_PUT");
            throw exception;
        }
        return getEntry(getResourceService(request), update(request, messageContext), request, messageContext);
    }

    /**
     * Deletes the resource, or all resources of the collection; nothing is returned.
     */
    public EPMResult delete(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceService resourceService = getResourceService(request);
        if (isCollection(request))
        {
            resourceService.deleteAllResources(request, messageContext);
            return null;
        }
        IEPMResourceHandle handle = getResourceHandle(resourceService, request, messageContext);
        // a service serves either the handle operation or the request one; the other does nothing
        resourceService.deleteResource1(handle, messageContext);
        resourceService.deleteResource(request, messageContext);
        return null;
    }

    /**
     * Renders the response's result with the representation of the handler's format.
     */
    public void composeResponse(MessageContext messageContext)
        throws EPMException
    {
        HttpServletResponse response = messageContext.getHttpResponse();
        if (response != null && messageContext.getEPMResponse().getResult() != null)
        {
            response.setContentType(getResourceFormat());
        }
        getResourceRepresentation(getResourceFormat()).renderOutput(messageContext);
    }

    private IEPMResourceHandle update(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceService resourceService = getResourceService(request);
        IEPMResourceHandle handle = getResourceHandle(resourceService, request, messageContext);
        IEPMResource resource = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
        getResourceGenerator().populateCompleteResource(resource, request, false, messageContext);
        resourceService.updateResource1(resource, request, messageContext);
        return handle;
    }

    private EPMInternalEntryResult getEntry(IEPMResourceService resourceService, IEPMResourceHandle handle,
        EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        IEPMLoadedResource resource = resourceService.loadResource(handle, messageContext);
        IResourceDefinition resourceDefinition = resource.getResourceDefinition();
        if (resourceDefinition == null)
        {
            resourceDefinition = getEPMFactory().getResourceDefinition(request.getResourceUri());
        }
        EPMInternalEntryResult result = new EPMInternalEntryResult();
        result.setResource(resource);
        result.setResourceDefinition(resourceDefinition);
        return result;
    }

    /**
     * The handle of the addressed resource; a resource that is not found is reported with 404.
     */
    private IEPMResourceHandle getResourceHandle(IEPMResourceService resourceService, EPMRequest request,
        MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceHandle handle = resourceService.getResource1(request, messageContext);
        if (handle == null)
        {
            IItemHandle itemHandle = resourceService.getResource(request, messageContext);
            if (itemHandle != null)
            {
                handle = EPMResourceUtil.createResourceHandle(itemHandle);
            }
        }
        if (handle == null)
        {
            EPMException exception =
                EPMServerExceptionUtil.returnEPMException("NO_RESOURCE_WITH_THIS_URI", request.getRelativeUri());
            exception.setHttpStatusCode(HttpServletResponse.SC_NOT_FOUND);
            throw exception;
        }
        return handle;
    }

    private IEPMResourceHandle[] getAllResourceHandles(IEPMResourceService resourceService, EPMRequest request,
        MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceHandle[] handles = resourceService.getAllResources1(request, messageContext);
        if (handles == null)
        {
            handles = getEPMServer().getResourceHandlesFromItemHandles(
                resourceService.getAllResources(request, messageContext));
        }
        if (handles == null)
        {
            return new IEPMResourceHandle[0];
        }
        return resourceService.getSorted(handles);
    }

    private IEPMResourceService getResourceService(EPMRequest request)
        throws EPMException
    {
        return getEPMFactory().getEPMResourceService(request.getResourceUri());
    }

    private boolean isCollection(EPMRequest request)
    {
        return request.getResourceId() == null || "".equals(request.getResourceId());
    }

    private EPMFactory getEPMFactory()
    {
        return EPMFactory.getEPMFactory();
    }
}
