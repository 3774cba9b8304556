package com.ibm.epm.component.transport;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;

import java.net.URI;
import java.util.Map;

public interface IEPMResourceService {

	/**
	 * Serve a GET request of a resource item.
	 * 
	 * @param epmRequest representing the GET request
	 * @param context to be used on selecting specific services
	 * @return an item handle
	 * @throws EPMException
	 * @deprecated receive an EPMIItemHandle by calling (@link #getResource1()}. EPMItemhandle provides spcialized
	 *             IItemHandles and adds access to meta data of the resource like it's representation.
	 */
    @Deprecated
	public IItemHandle getResource(EPMRequest epmRequest, MessageContext context) throws EPMException;

	/**
	 * Serve a GET of request on a resource item.
	 * 
	 * @param request representing the GET request
	 * @param context to be used on selecting specific services
	 * @return an item handle
	 * @throws EPMException
	 */
    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext context) throws EPMException;

    /**
     * Serve a GET request of a complete list of resource items.
     * 
     * @param epmRequest representing the GET items request
     * @param context to be used on selecting specific services
     * @return a list of resource item handles
	 * @deprecated get a list of EPMItemHandles by calling (@link #getAllResources1()}. EPMItemhandles
     *             provides specialized IItemHandles and adds access to meta data of the resources. (like
     *             a resource's representation)
     *             
     *             IMPORTANT: an implementation of IEPMResourceService must provide either this method
     *             or getAllResources1.
     */
    @Deprecated
    public IItemHandle[] getAllResources(EPMRequest epmRequest, MessageContext context)
            throws EPMException;

    /**
     * Serve a GET request of a complete list of resources.
     * 
     * @param epmRequest representing the GET items request
     * @param context to be used on selecting specific services
     * @return a list of resource item handles
     * 
     * IMPORTANT: an implementation of IEPMResourceService must provide either getAllResources or this method.
     */
    public IEPMResourceHandle[] getAllResources1(EPMRequest epmRequest,MessageContext context) throws EPMException;
    
	/**
	 * Serve a POST request of a resource item.
	 * 
	 * @param epmRequest representing the POST request
	 * @param context to be used on selecting specific services
	 * @return an item handle
	 * @throws EPMException
	 */
    @Deprecated
	public IItemHandle createResource(EPMRequest epmRequest, MessageContext context) throws EPMException;

    /**
     * Serve a POST request of a resource item.
     * 
     * @param resource the resource to be saved
     * @param epmRequest representing the POST request, where possible/when required information is taken
     *            from this request object
     * @param context to be used on selecting specific services
     * @return an item handle
     * @throws EPMException
     */
	public IEPMResourceHandle createResource1(IEPMResource resource, 
	                EPMRequest epmRequest, 
	                MessageContext context) 
	throws EPMException;

	/**
	 * Serve a PUT request of a resource item.
	 * 
	 * @param epmRequest representing the PUT request
	 * @param context to be used on selecting specific services
	 * @return an item handle
	 * @throws EPMException
	 */
    @Deprecated
	public IItemHandle updateResource(EPMRequest epmRequest, MessageContext context) throws EPMException;

    /**
     * Serve a PUT request of a resource item.    
     * 
     * @param resource the updated resource to be saved
     * @param epmRequest representing the PUTT request
     * @param context to be used on selecting specific services
     * 
     * @throws EPMException
     */
    public void updateResource1(IEPMResource resource, 
                    EPMRequest epmRequest, 
                    MessageContext context) throws EPMException;
    
    /**
     * Serve a DELETE request of a resource item
     * 
     * @param epmRequest representing the DELETE request
     * @param context to be used on selecting specific services
     * @throws EPMException
     */
    @Deprecated
	public void deleteResource(EPMRequest epmRequest, MessageContext context) throws EPMException;
    
    /**
     * Serve a DELETE request of a resource item. The resource handle is provided by
     * {@link #getResource1(EPMRequest, MessageContext)}.
     * 
     * 
     * @param handle must not be null
     * @param context to be used for the delete operation
     * @throws EPMException
     * 
     * @see #getResource1(EPMRequest, MessageContext)
     */
    public void deleteResource1(IEPMResourceHandle handle, MessageContext context) throws EPMException;

    /**
     * This is a bulk process to delete all resources. This process will only be executed by an
     * administrator.
     * 
     * @param epmRequest
     * @param context
     * @throws EPMException
     */
    public void deleteAllResources(EPMRequest epmRequest, MessageContext context) throws EPMException;

    /**
     * Only relevant for resources backed up by requester service (eg. projectAreas, Processes, teamAreas).
     * Simply create the link without doing any access to IItem.
     * 
     * @param handle not null (because that's the resource in question)
     * @return self link for handle
     * @throws EPMException
     */
    public Link getSelfLink(IItemHandle handle, MessageContext context) throws EPMException;

    /**
     * Returns the query model which can be used for query preparations
     */
    public IItemQueryModel getQueryModel();

    /**
     * Add the values (as specified in the map; unsorted) to the mapped item.
     * 
     * @param epmRequest representing the current request where further request specific parameters might
     *            be read from
     * @param item the item you want to add the values to. Might or might NOT have any mapped values
     *            before!
     * @param values do add
     * @param context that might be useful in later implementations
     * @throws EPMException
     */
    public void addToResource(EPMRequest epmRequest, IItem item, Map<String, Object> values,
                    MessageContext context) throws EPMException;

    /**
     * add the mapped item and all asociated EPMItems from a loaded resource to the ressource.
     * 
     * @param loaded
     * @param context
     * @throws EPMException
     */
    public void addToResource1(IEPMLoadedResource loaded, MessageContext context) throws EPMException;

    /**
     * Load the resource into an IEPMLoadedResource
     * 
     * @param handle
     * @param context
     * @return a resource that resolved the item according to the profile and adds the EPMSelfUrl to all
     *         associated EpmItems
     * @throws EPMException if a problem occurs when resolving the item
     * @see IEPMLoadedResource
     * @see IEPMResourceHandle
     */
    public IEPMLoadedResource loadResource(IEPMResourceHandle handle, MessageContext context)
                    throws EPMException;

    /**
     * Provide the definition for the implemented resource
     * 
     * @param context to be used on selecting specific services
     * @return the resource definition
     * @throws EPMException if a problem occurs
     */
    public IResourceDefinition getResourceDefinition(MessageContext context) throws EPMException;

    /**
     * Returns the UI href of a work item of a particular resource service
     * 
     * @param id of the work item
     * @return href of the work item as URI
     * @throws EPMException in case something went wrong by getting the webapp id
     */
    public URI getUiHref(String id) throws EPMException;

    /**
     * 
     * @return redirect path after eg creation of a projectArea
     * @throws EPMException in case something went wrong by getting the webapp id
     * 
     */
    public URI getRedirectURI() throws EPMException;


    /**
     * Sort the resources in this argument.
     * 
     * @param handles array of resources to be sorted. Must not be null.
     * @return a new array of resources sorted
     * @throws EPMException
     */
    public IEPMResourceHandle[] getSorted(IEPMResourceHandle[] handles) throws EPMException;
}
