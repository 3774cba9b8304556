/*
 * Contract for checking an assignment resource before create, update or unassign; a validator
 * rejects a resource by throwing EPMException.
 */
package com.ibm.epm.resource.assignment.service.validators.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResource;

public interface IEPMAssignmentValidator {
	public void validateCreate(IEPMResource resource) throws EPMException;

	public void validateUpdate(IEPMResource resource) throws EPMException;

	public void validateUnAssign(IEPMResource resource) throws EPMException ;
}
