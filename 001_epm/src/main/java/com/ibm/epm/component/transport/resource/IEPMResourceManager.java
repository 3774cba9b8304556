package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;

/**
 * Interface for APIs used to manage resources within
 * JazzClient/Server via service. Please also see
 * {@link IEPMResource} and {@link EPMService}.
 *
 */
public interface IEPMResourceManager {
	/**
	 * Creates a new resource object.
	 *
	 * @param resource  instance of {@link IEPMResource}
	 * @return  instance of {@link IEPMResource} created from payload
	 * @throws EPMException
	 */
	public IEPMResource createResource(IEPMResource resource, MessageContext ctx)
			throws EPMException ;
	
	/**
	 * Retrieves an existing resource by its location.  The <code>location</code>
	 * must uniquely identify an existing resource (normally a URI).
	 *
	 * @param location  location of the resource to be retrieved
	 * @param ctx  query options
	 * @return  {@link IEPMResourceHandle} of the resource retrieved
	 * @throws EPMException  if resource with specified location is not found
	 */
	public IEPMResourceHandle getResource(String location, MessageContext ctx)
			throws EPMException;
	
	/**
	 * Get all resources of some type
	 * @param resourceUri -- the Jazz API name
	 * @return all resources of this type
	 * @throws EPMException
	 */
	public IEPMResourceHandle[] getAllResources(String resourceUri) throws EPMException;
	
	/**
	 * Update a resource
	 * 
	 * @param resource
	 * @param ctx -- query options, currently no use
	 * @return the updated resource
	 * @throws EPMException
	 */
	public IEPMResource updateResource(IEPMResource resource, MessageContext ctx) throws EPMException;
	
	/**
	 * Delete a resource
	 * 
	 * @param resourceHandle
	 * @param ctx
	 * @throws EPMException
	 */
	public void deleteResource(IEPMResourceHandle resourceHandle, MessageContext ctx) throws EPMException;
}
