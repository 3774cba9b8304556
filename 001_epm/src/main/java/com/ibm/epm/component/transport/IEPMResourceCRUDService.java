package com.ibm.epm.component.transport;

import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.common.IItemHandle;

import java.util.Map;

/**
 * Create, update and lookup of resources driven by raw request parameters. Each parameter name
 * maps to an array of values, so one name may carry several values. Lookup comes in two forms:
 * getEPMResource returns a plain item handle, and getEPMResource1 returns an IEPMResourceHandle.
 * getCollectionOfResources is the only method here that takes no MessageContext.
 */
public interface IEPMResourceCRUDService {
    
    /**
     * Create a new resource that is described by the type and parameters map and add it to a collection
     * 
     * @param resourceType the type of the resource to be created
     * @param parameters of the request
     * @param context to be used on selecting specific services
     * @return handle of the newly created resource 
     */
    public abstract IItemHandle createEPMResource(String resourceType, Map<String, String[]> parameters,
                    MessageContext context) throws EPMException;
    
    /**
     * Update a resource that is described by the Id in the parameters map
     * 
     * @param resourceId the id of the resource to be updated
     * @param parameters of the request
     * @param context to be used on selecting specific services
     * @return handle of the newly update resource 
     */
    public abstract IItemHandle updateEPMResource(String resourceId, Map<String, String[]> parameters,
                    MessageContext context) throws EPMException;

    /**
     * Get the resource item of a resource of given uri
     * 
     * @param resourceVersionUri uri of the requested resource item
     * @param context to be used on selecting specific services
     * @return resource item 
     */
	public abstract IItemHandle getEPMResource(String resourceVersionUri,
                    MessageContext context) throws EPMException;

    /**
     * Get the resource handle of a resource of given uri
     * 
     * @param resourceIdVersionedUri resource uri for the requested resource
     * @param context to be used on selecting specific services
     * @return resource item 
     */
	public abstract IEPMResourceHandle getEPMResource1(String resourceIdVersionedUri,
                    MessageContext context) throws EPMException;

	/**
     * Get all resource handles of a collection of given uri
     * 
     * @param uri of the collection
     * @param parameters of the request
     * @return list of resource handles
     */
    public IEPMResourceHandle[] getCollectionOfResources(String uri, Map<String, String[]> parameters) throws EPMException;

}
