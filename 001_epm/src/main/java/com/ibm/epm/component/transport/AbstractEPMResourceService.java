/*
 * Gives a resource service default behaviour that a subclass overrides per operation: reads,
 * creates and updates return null, deletes and adds do nothing, and the two query methods throw.
 * The methods whose names end in 1 work with IEPMResourceHandle and IEPMLoadedResource instead of
 * repository item handles. Services are fetched from the EPMFactory singleton on each call, and
 * URI-based reads and writes are passed on to IEPMResourceCRUDService. Predecessor lookup splits
 * the request's ancestors map into the parent's URI, ID and remaining ancestors, and then asks the
 * parent's own service for it.
 */
package com.ibm.epm.component.transport;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.service.internal.EPMServiceClient;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.transport.resource.internal.IEPMInternalResource;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.component.util.internal.UriUtil;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.AbstractService;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public abstract class AbstractEPMResourceService extends AbstractService implements IEPMResourceService {

	//
	// Default resource operations; subclasses override the ones they support
	//

	public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest resourceRequest,
											  MessageContext msgCtx) throws EPMException {
        // Null here means the subclass has no create support, so callers must check for null
        // rather than expect an exception.
        return null;
	}

	public void updateResource1(IEPMResource resource, EPMRequest resourceRequest, MessageContext msgCtx)
			throws EPMException {
	}

	public IEPMResourceHandle getResource1(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
        return null;
	}

	public IEPMResourceHandle[] getAllResources1(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
        return null;
	}

	public void deleteResource1(IEPMResourceHandle handle, MessageContext msgCtx) throws EPMException {
	}

	/**
	 * The definition is keyed by the service URI held in the message context, not by the request.
	 */
	public IResourceDefinition getResourceDefinition(MessageContext msgContext) throws EPMException {
		return getEPMFactory().getResourceDefinition(msgContext.getServiceUri());
	}

	/**
	 * Returns the same array unchanged, so the default order is whatever the caller passed in.
	 */
	public IEPMResourceHandle[] getSorted(IEPMResourceHandle[] resources) throws EPMException {
		return resources;
	}

    /**
     * Returns the query model of the resource
     *
     * @return IItemQueryModel which can be null
     */
    public IItemQueryModel getQueryModel () {
        return null;
    }

	public void addToResource(EPMRequest resourceRequest, IItem whatToAddTo,
                       Map<String, Object> assoList, MessageContext msgCtx) throws EPMException {
	}


	public void addToResource1(IEPMLoadedResource whatToAddTo, MessageContext msgCtx) throws EPMException {
	}

	/**
	 * Resolves the handle with a full profile, then loads it only when it is an
	 * IEPMInternalResource. Loading comes before addToResource1 so a subclass hook sees loaded
	 * data. The casts throw ClassCastException if the resolver returns a resource that is not an
	 * IEPMLoadedResource.
	 */
	public IEPMLoadedResource loadResource(IEPMResourceHandle handle, MessageContext msgCtx)
			throws EPMException {
		IEPMResource resource = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		if(resource instanceof IEPMInternalResource) {
			((IEPMInternalResource)resource).load(msgCtx);
		}
		addToResource1((IEPMLoadedResource) resource, msgCtx);
		return  (IEPMLoadedResource) resource;
	}

	//
	// Get the predecessor resource named by the last pair of the ancestors map
	//

	public IItemHandle getPredecessor(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		// URI and ID are both read from the untrimmed map, and only then is the map replaced by
		// its trimmed form, so these three calls must stay in this order.
		String[][] ancMap = resourceRequest.getAncestorsMap();
		String rsrcURI2 = UriUtil.getServiceUri(ancMap);        // get URI for predecessor
		String rsrcId2 = UriUtil.getResourceId(ancMap);          // get ID for predecessor
		ancMap = UriUtil.getAncestorsMap(ancMap);                // trim off last pair in ancestors map to get request

		// The predecessor request carries only URI, ID and the trimmed ancestors; the six
		// remaining constructor arguments are null.
		EPMRequest rsrcRequest2 = new EPMRequest(rsrcURI2, rsrcId2, ancMap, null, null, null, null, null, null);
		// The service is chosen by the predecessor's URI, so the result depends on that service's
		// getResource; one built on this class without an override returns null.
		IEPMResourceService rsrcService2 = EPMFactory.getEPMFactory().getEPMResourceService(rsrcURI2);
		return rsrcService2.getResource(rsrcRequest2, msgCtx);
	}

	public IEPMResourceHandle getPredecessor1(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		String[][] ancMap = resourceRequest.getAncestorsMap();
		String rsrcURI2 = UriUtil.getServiceUri(ancMap);             // get URI for predecessor
		String rsrcId2 = UriUtil.getResourceId(ancMap);               // get ID for predecessor
		ancMap = UriUtil.getAncestorsMap(ancMap);                     // trim off last pair in ancestors map to get request
		EPMRequest rsrcRequest2 = new EPMRequest(rsrcURI2, rsrcId2, ancMap, null, null, null, null, null, null);
		IEPMResourceService rsrcService2 = EPMFactory.getEPMFactory().getEPMResourceService(rsrcURI2);
		// The only difference from getPredecessor is that the item handle is wrapped by
		// EPMResourceUtil into an IEPMResourceHandle.
		return EPMResourceUtil.createResourceHandle(rsrcService2.getResource(rsrcRequest2, msgCtx));
	}

	/**
	 * getEPMResourceFromURI
	 *
	 * @param serviceUrI
	 * @return
	 * @throws EPMException
	 */
	public IItemHandle getEPMResourceFromURI(String serviceUrI, MessageContext msgCtx) throws EPMException {
		// The message context is passed through unchanged to the CRUD service.
		return getEPMResourceCRUDService().getEPMResource(serviceUrI, msgCtx);
	}

	/**
	 * getEPMResource1FromURI
	 *
	 * @param serviceUrI
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle getEPMResource1FromURI(String serviceUrI, MessageContext msgCtx) throws EPMException {
		return getEPMResourceCRUDService().getEPMResource1(serviceUrI, msgCtx);
	}

	/**
	 * createEPMResourceFromURI
	 *
	 * @param urlPath
	 * @param postParamsMap
	 * @return
	 * @throws EPMException
	 */
	public IItemHandle createEPMResourceFromURI(String urlPath, Map<String, String[]> postParamsMap,
												   MessageContext msgCtx) throws EPMException {
		return getEPMResourceCRUDService().createEPMResource(urlPath, postParamsMap, msgCtx);
	}

	/**
	 * updateEPMResourceFromURI
	 *
	 * @param urlPath
	 * @param postParamsMap
	 * @return
	 * @throws EPMException
	 */
	public IItemHandle updateEPMResourceFromURI(String urlPath, Map<String, String[]> postParamsMap,
												   MessageContext msgCtx) throws EPMException {
		return getEPMResourceCRUDService().updateEPMResource(urlPath, postParamsMap, msgCtx);
	}

	/**
	 * Execute a query. Not supported by default.
	 *
	 * @throws EPMException
	 *             always, unless overridden by a query service
	 */
	public Object[] executeQuery(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		// If a query service is implemented for a resource, this method should be overridden in subclass.
		EPMException ce = EPMServerExceptionUtil.returnEPMException("MUST_BE_IMPLEMENT_BY_RESOURCE_QUERY_SERVICE");
		// Nothing is returned by default; a query service must override this and createQuery.
		throw ce;
	}

	/**
	 * Create a query
	 */
	public Object createQuery(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		// If a query service is implemented for a resource, this method should be overriden in subclass.
		EPMException ce = EPMServerExceptionUtil.returnEPMException("MUST_BE_IMPLEMENT_BY_RESOURCE_QUERY_SERVICE");
		throw ce;
	}

	/**
	 * No service is cached here; each call asks the factory again.
	 */
	protected IEPMServer getEPMServer() throws EPMException {
		return getEPMFactory().getService(IEPMServer.class);
	}

	protected IEPMResourceCRUDService getEPMResourceCRUDService() throws EPMException {
		return getEPMFactory().getService(IEPMResourceCRUDService.class);
	}

	private EPMServiceClient getEPMServiceClient() {
		return EPMServiceClient.getEPMServiceClient();
	}

	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}

	/**
	 * @throws EPMException
	 */
	public String getRemoteURI(MessageContext msgCtx) throws EPMException {
		// The remote URI is looked up by the service URI from the message context.
		return getEPMFactory().getRemoteUri(msgCtx.getServiceUri());
	}
	
	 // default implementations that do nothing
	
    @Override
    public IItemHandle createResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
        // The IEPMResourceService operations below default to null or to no action, unlike the
        // query base class, which throws.
        return null;
    }

    @Override
    public void deleteAllResources(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
    }

    @Override
    public void deleteResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
    }

    @Override
    public IItemHandle[] getAllResources(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
        return null;
    }

    @Override
    public IItemHandle getResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
        return null;
    }

    @Override
    public Link getSelfLink(IItemHandle resource, MessageContext msgCtx) throws EPMException {
        return null;
    }

    @Override
    public IItemHandle updateResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
        return null;
    }
    
    public URI getUiHref(String resource) throws EPMException {
		// Null means no UI link is offered for the resource.
		return null;
	}

	public URI getRedirectURI() throws EPMException {
		// The literal is appended with no separator, so only a repository URI ending in a slash
		// gives a path ending in /epmWeb.
		String redirectURI = getEPMServer().getRepositoryURI() + "epmWeb";
		try {
			return new URI(redirectURI);
		} catch (URISyntaxException e) {
			// The failed string goes into the message and the URISyntaxException is kept as the
			// cause.
			EPMException epme = EPMServerExceptionUtil.returnEPMException("FAILED_TO_CONSTRUCT_REDIRECT_URI", redirectURI);
			epme.initCause(e);
			throw epme;
		}	
	}

	/**
	 * Returns the current user name of the connection
	 * @return current user name
	 * @throws EPMException
	 */
	protected String getCurrentUserName() throws EPMException {
		
		// The authenticated contributor's handle is resolved with a full profile for its item
		// type, and the result is cast to IContributor so its user ID can be read.
		IContributorHandle part= getEPMServer().getAuthenticatedContributor2();
		IContributor contributor = (IContributor) getEPMServer().resolveIItemHandle(part, ResourceProfile.createFullProfile(part.getItemType()));
		String userName = contributor.getUserId();
				
		return userName;
	}
}
