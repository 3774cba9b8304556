package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.team.repository.common.IItemHandle;

/**
 * Interface representing the handle of resource which only refers to the resource by a
 * JazzApi handle. Attributes, references and links of this resoruce are only loaded from
 * server upon request.
 *
 */
public interface IEPMResourceHandle {
	/**
	 * @return resource item handle
	 */
	public abstract IItemHandle getHandle();
	
	/**
	 * @return resource location (normally URI)
	 * @throws EPMException 
	 */
	public abstract String getLocation() throws EPMException;
	
	/**
	 * @return resource title
	 * @throws EPMException 
	 */
	public abstract String getTitle() throws EPMException;
	
	/**
	 * @return whether the handle represents a resource yet to be created 
	 */
	public abstract boolean isNew() throws EPMException;
	
	/**
	 * @return the resource definition associated with the handle
	 */
	public abstract IResourceDefinition getResourceDefinition();
	
	/**
	 * @return the containing EPM resource handle, if available
	 */
	public abstract IEPMResourceHandle getContainingResource();
	
	/**
	 * @return the resource service serving this resource, if available
	 * @throws EPMException
	 */
	public abstract IEPMResourceService getResourceService() throws EPMException;
	
}
