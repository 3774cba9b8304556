/*
 * Serves client requests for static pools, which form a tree through ParentStaticPool and
 * ChildStaticPool links and carry a StaticPoolType link. Create and update check admin rights, the
 * license, a non-blank name, and that no other pool under the same parent has the same name,
 * ignoring case. Create also requires a pool type that matches the parent's. When an update sets
 * the pool type on a top-level pool, the new type is pushed down through every descendant. Delete
 * is refused while users or child pools are linked, and listing returns only pools whose parent
 * value is empty.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolQueryModel;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;
import java.util.Map;

/**
 * EPMStaticPoolService is responsible to handle service requests from the client
 */
public class EPMStaticPoolService extends AbstractEPMResourceService{
	
	/**
	 * A single message-argument array held by the service instance; updateResource1 and
	 * validatePoolType overwrite its one slot with the pool name before raising an error, so these
	 * calls share it.
	 */
	Object[] messageObj = new Object[1];
	
	/**
	 * Attribute keys for a pool's name and parent reference; getPoolAttributeValue picks which
	 * value to return by comparing its argument against these.
	 */
	static String NAME = EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME;
	static String PARENT = EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.PARENT;
	
	/**
	 * Rights and license are checked first, then the name, the pool type and the sibling names,
	 * and the pool is saved only after all of them pass. Passing isUpdate false makes the sibling
	 * check take the parent from the newly created parent link.
	 */
	public IEPMResourceHandle createResource1(IEPMResource resource,
			EPMRequest request, MessageContext context) throws EPMException{
		String resourceName = resource.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);		
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		validateName(resource);
		validatePoolType(resource);		
		validatePoolNamesAtSameLevel(resource, request, context, false);
		return getEPMServer().saveResource(resource, getRepositoryItemService(), context);
	}
	
	/**
	 * Looks the pool up by the request's relative URI, matched against the selfURI field of the
	 * static pool query model.
	 */
	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext context) throws EPMException{
		return getEPMServer().getResourceByUri(request.getRelativeUri(),((BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel) getQueryModel()).selfURI(),getQueryModel());
	}
	
	public IEPMResourceHandle[] getAllResources1(EPMRequest request,MessageContext context) throws EPMException{
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(getQueryModel());
		BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel epmQModel = (BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel)getQueryModel();
		// Top-level pools have an empty parent value, so this filter lists only root pools; their
		// children are reached through links.
		IPredicate predicate = epmQModel.parent()._eq("");
		itemQuery.filter(predicate);
		return getEPMServer().queryForResources(itemQuery, new Object[0], -1);	
	}
	
	
	public void updateResource1(IEPMResource resource,EPMRequest request, MessageContext context) throws EPMException {
		String resourceName = resource.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		// validatePoolType is not called on update; a newly set pool type is handled by the branch
		// below instead.
		validateName(resource);
		validatePoolNamesAtSameLevel(resource, request, context, true);
		Map<ILinkDefinition, List<IEPMResourceHandle>> poolLinks = resource.getCreatedLinks();
		ILinkDefinition staticPoolLinkDefinition = resource.getResourceDefinition().getLinkDefintion("StaticPoolType");
		// Descendants need the new type only when this update created a StaticPoolType link;
		// otherwise a plain save is enough.
		if(poolLinks.containsKey(staticPoolLinkDefinition)){
			resource =  getEPMServer().saveResource(resource, getRepositoryItemService(), context);
			// The parent check runs on the resource returned by the save. A root pool passes its
			// type down to all its descendants, while a pool with a parent gets
			// CANNOT_UPDATE_POOLTYPE_OF_CHILD_STATICPOOL with its name.
			IEPMResourceHandle[] parentStaticPools = resource.getLinkedResources("ParentStaticPool");
			if(parentStaticPools == null || parentStaticPools.length ==0){
				linkChildrenwithParentPoolType(resource,context);
			}else{
				messageObj[0] = resource.getValue(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME);
				ResourceExceptionUtil.throwEPMException("CANNOT_UPDATE_POOLTYPE_OF_CHILD_STATICPOOL",messageObj);
			}
		}else {
			getEPMServer().saveResource(resource, getRepositoryItemService(), context);
		}
		
	}
	
	public void deleteResource1(IEPMResourceHandle handle,MessageContext context)throws EPMException {
		// Resolved with a full profile so that its User and ChildStaticPool links can be read.
		IEPMResource poolResource = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		String resourceName = handle.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);		
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		IEPMResourceHandle[] userHandles = poolResource.getLinkedResources("User");
		IEPMResourceHandle[] staticPoolHandles = poolResource.getLinkedResources("ChildStaticPool");
		
		// The combined case is tested before the single cases so that a pool with both users and
		// child pools gets its own message key.
		if(userHandles!=null && userHandles.length>0 && staticPoolHandles != null && staticPoolHandles.length > 0){
			Object[] messageObj = new Object[1];
			messageObj[0] = getPoolAttributeValue(poolResource,NAME);
			ResourceExceptionUtil.throwEPMException("ERROR_DELETING_POOL_USERCHILDASSOC", messageObj);
		}
		if(userHandles!=null && userHandles.length>0){
			Object[] messageObj = new Object[1];
			messageObj[0] = getPoolAttributeValue(poolResource,NAME);
			ResourceExceptionUtil.throwEPMException("ERROR_DELETING_POOL_USERASSOC", messageObj);
		}
		
		if(staticPoolHandles != null && staticPoolHandles.length > 0){
			Object[] messageObj = new Object[1];
			messageObj[0] = getPoolAttributeValue(poolResource,NAME);
			ResourceExceptionUtil.throwEPMException("ERROR_DELETING_POOL_CHILDASSOC", messageObj);
		}
		
		// Reached only when the pool has neither linked users nor child pools.
		getEPMServer().deleteResource(handle, getRepositoryItemService());
	}
	
	/**
	 * Walks depth-first. Each child's StaticPoolType link is replaced with this pool's first type,
	 * or that type is added if the child had none. The child is then saved and its own children
	 * are handled the same way. For example, a root A of type T with child B and grandchild C
	 * saves B with T and then C with T. A pool with no children, or one without a type, ends the
	 * walk at that level.
	 */
	private void linkChildrenwithParentPoolType(IEPMResource resource,MessageContext context) throws EPMException {
		IEPMResourceHandle[] childStaticPoolHandles = resource.getLinkedResources("ChildStaticPool");
		if(childStaticPoolHandles == null || childStaticPoolHandles.length ==0){
			return;
		}
		IEPMResourceHandle[] poolTypeHandles = resource.getLinkedResources("StaticPoolType");
		if(poolTypeHandles != null && poolTypeHandles.length>0){
		IEPMResourceHandle poolTypeHandle = poolTypeHandles[0];
		for(IEPMResourceHandle childHandle : childStaticPoolHandles){
			IEPMResource childResourceHandle = getEPMServer().resolveResource(childHandle, ResourceProfile.createFullProfile(childHandle));
			IEPMResourceHandle[] childStaticPoolTypeHandle = childResourceHandle.getLinkedResources("StaticPoolType");
			if(childStaticPoolTypeHandle != null && childStaticPoolTypeHandle.length>0){
				childResourceHandle.replaceLink("StaticPoolType", childStaticPoolTypeHandle[0], poolTypeHandle);
			}else{
				childResourceHandle.addLink("StaticPoolType", poolTypeHandle);
			}
			getEPMServer().saveResource(childResourceHandle, getRepositoryItemService(), context);
			linkChildrenwithParentPoolType(childResourceHandle, context);
		}
	}
	}

	private void validatePoolType(IEPMResource resource) throws EPMException {
		Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = resource.getCreatedLinks();
		ILinkDefinition parentDefinition = resource.getResourceDefinition().getLinkDefintion("ParentStaticPool");
		ILinkDefinition poolTypeDefinition = resource.getResourceDefinition().getLinkDefintion("StaticPoolType");
		
		// A create without a StaticPoolType link raises POOLTYPE_MANDATORY with the pool name.
		if(!createdLinks.containsKey(poolTypeDefinition)){
			messageObj[0] = resource.getValue(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME);
			ResourceExceptionUtil.throwEPMException("POOLTYPE_MANDATORY",messageObj);
		}
		// The types are compared only when the new pool is created under a parent.
		if(createdLinks.containsKey(parentDefinition) && createdLinks.containsKey(poolTypeDefinition)){
			List<IEPMResourceHandle> poolTypeHandles = createdLinks.get(poolTypeDefinition);
			if(poolTypeHandles == null || poolTypeHandles.isEmpty()){
				return;
			}
			// Only the first handle of each list is used. The comparison is by resource location,
			// so the new pool's type and the parent's first type must point at the same resource.
			IEPMResourceHandle childPoolHandle = poolTypeHandles.get(0);
			List<IEPMResourceHandle> parentPoolhandles  = createdLinks.get(parentDefinition);
			if(parentPoolhandles == null || parentPoolhandles.isEmpty()){
				return;
			}
			IEPMResource parentPoolResource = getEPMServer().resolveResource(parentPoolhandles.get(0), ResourceProfile.createFullProfile(parentPoolhandles.get(0)));
			IEPMResourceHandle[] parentpoolTypeHandles = parentPoolResource.getLinkedResources("StaticPoolType");
			// A parent without a type, or an empty link list, leaves the new type accepted without
			// comparison.
			if(parentpoolTypeHandles == null || parentpoolTypeHandles.length <= 0){
				return;
			}
			IEPMResourceHandle parentPoolHandle = parentpoolTypeHandles[0];
			if(!parentPoolHandle.getLocation().equals(childPoolHandle.getLocation())){
				messageObj[0] = resource.getValue(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME);
				ResourceExceptionUtil.throwEPMException("POOLTYPE_MUST_BE_SAME_AS_PARENTS_POOLTYPE",messageObj);
			}
		}
		
		
	}

	@Override
	public IItemQueryModel getQueryModel(){
		return BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel.ROOT;
	}
	
	private IRepositoryItemService getRepositoryItemService(){
		return (IRepositoryItemService)getService(IRepositoryItemService.class);
	}
	
	private void validateName(IEPMResource resource)throws EPMException {
		if(resource.getModifiedAttributes().contains(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME)){
			String name = (String)resource.getValue(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME);
			if(name==null || name.trim().equals("")){
				ResourceExceptionUtil.throwEPMException("NAME_MANDATORY");
			}
		}
	}
	
	/**
	 * Returns quietly for a null resource. Siblings are pools whose parent value equals
	 * parentRelativeHref. On create this is the PARENT value when a parent link with handles was
	 * created, and otherwise the empty string used by top-level pools. On update it is always the
	 * stored PARENT value.
	 */
	private void validatePoolNamesAtSameLevel(IEPMResource poolResource,EPMRequest request,
			MessageContext context,boolean isUpdate) throws EPMException{
		if(poolResource == null){
			return;
		}
		String poolName = getPoolAttributeValue(poolResource, NAME);
		String parentRelativeHref = "";
		if(!isUpdate){
			Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = poolResource.getCreatedLinks();
			ILinkDefinition parentDefinition = poolResource.getResourceDefinition().getLinkDefintion("ParentStaticPool");
			if(createdLinks.containsKey(parentDefinition)){
				List<IEPMResourceHandle> parentpoolHandles = createdLinks.get(parentDefinition);
				if(parentpoolHandles != null && !parentpoolHandles.isEmpty()){
					parentRelativeHref = getPoolAttributeValue(poolResource, PARENT);
				}
			}else{
				parentRelativeHref = "";
			}
		}else if(isUpdate){
			parentRelativeHref = getPoolAttributeValue(poolResource, PARENT);
		}
		IEPMResourceHandle[] poolHandles = getPoolHandles(parentRelativeHref, poolResource);
		if(poolHandles == null || poolHandles.length <=0){
			return;
		}
		for(IEPMResourceHandle poolHandle : poolHandles){
			IEPMResource resourceToCompare = getResourceFromHandle(poolHandle);
			if(resourceToCompare == null){
				continue;
			}
			// On update the pool itself is among its siblings, so it is skipped by comparing item
			// UUID strings; otherwise keeping a pool's own name would be reported as a duplicate.
			if(isUpdate && getItemId(poolResource).equalsIgnoreCase(getItemId(resourceToCompare))){
				continue;
			}
			// Names match ignoring case: an existing sibling "Dev" blocks a pool named "dev" with
			// DUPLICATE_POOL_AT_SAMELEVEL.
			if(getPoolAttributeValue(resourceToCompare, NAME).equalsIgnoreCase(poolName)){
				throwDuplicatePoolNameException(poolName);
			}
		}
		
		
	}
	
	/**
	 * Returns the pools whose parent attribute equals predicateString exactly, with the empty
	 * string selecting top-level pools.
	 */
	private IEPMResourceHandle[] getPoolHandles(String predicateString,IEPMResource poolResource)throws EPMException{
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(getQueryModel());
		BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel epmQModel = (BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel)getQueryModel();
		IPredicate predicate = epmQModel.parent()._eq(predicateString);
		itemQuery.filter(predicate);
		return getEPMServer().queryForResources(itemQuery, new Object[0], -1);	
	
	}
	
	private String getItemId(IEPMResource poolResource){
		IItemHandle poolItemHandle = poolResource.getHandle();
		if(poolItemHandle != null){
			// Item UUID as a string; a resource without a handle yields the empty string instead.
			String id = poolItemHandle.getItemId().getUuidValue();
			return id;
		}
		return "";
	}

	private void throwDuplicatePoolNameException(String poolName)throws EPMException {
		Object[] messageObject = new Object[1];
		messageObject[0] = poolName;
		ResourceExceptionUtil.throwEPMException("DUPLICATE_POOL_AT_SAMELEVEL",messageObject);
	}
	
	private IEPMResource getResourceFromHandle(IEPMResourceHandle poolHandle)throws EPMException {
		IEPMResource resource = getEPMServer().resolveResource(poolHandle, ResourceProfile.createFullProfile(poolHandle));
		return resource;
	}
	
	/**
	 * Only NAME and PARENT are recognised, compared ignoring case, and any other key yields the
	 * empty string. The stored value must be non-null, because toString is called on it.
	 */
	private String getPoolAttributeValue(IEPMResource poolResource,String attribute)throws EPMException{
		
		if(attribute.equalsIgnoreCase(NAME)){
			return poolResource.getValue(NAME).toString();
		}
		if(attribute.equalsIgnoreCase(PARENT)){
			return poolResource.getValue(PARENT).toString();
		}
		return "";
		
			
		
	}
	
}
