package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;

/**
 * Interface for validtor of {@link IEPMResource}
 *
 */
public interface IEPMResourceValidator {
	/**
	 * Validates a resource object about to be created
	 *
	 * @param resource  instance of {@link IEPMResource} created from payload
	 * @throws EPMException  when the resource is invalid
	 */
	public void validateCreate(IEPMResource resource) throws EPMException;
	
	/**
	 * Validates a resource update method
	 * 
	 * @param resource
	 * @throws EPMException
	 */
	public void validateUpdate(IEPMResource resource) throws EPMException;
}
