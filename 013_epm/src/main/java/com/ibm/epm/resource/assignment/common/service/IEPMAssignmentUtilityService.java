package com.ibm.epm.resource.assignment.common.service;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;

/**
 * Service contract for filling extended attributes on a loaded task assignment resource.
 */
public interface IEPMAssignmentUtilityService {

	/**
	 * populate Extended Attributes for Task Assignment call EPMTaskAssignmentDto - populateExtendedAttributes if extender found
	 * @param assignment, task assignment IEPMObject value
	 */
	public void populateExtendedAttributesForTaskAssignment(IEPMLoadedResource assignment) throws EPMException;

}
