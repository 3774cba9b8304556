package com.ibm.epm.schedule.constraint.service;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.team.repository.service.IRepositoryItemService;

/**
 * Service implementation for handling WBSConstraints.
 */
public class WBSConstraintService extends AbstractEPMResourceService {

	/**
	 * 
	 * @param resource The new constraint resource
	 * @param request EPMRequest containing info about the resource to be created. This is ignored.
	 * @param messageContext Message context for api calls
	 * @return Resource handle of the newly created constraint
	 * @throws EPMException Exception thrown in case a constraint is being created without a parent WBS element
	 */
	public IEPMResourceHandle createResource1(final IEPMResource resource,
			EPMRequest request,
			MessageContext messageContext) throws EPMException {
		// The request argument is not used. Create and update share one code path.
		return createOrUpdateConstraint(resource, messageContext);
	}

	public void updateResource1(final IEPMResource resource,
			EPMRequest request,
			MessageContext messageContext) throws EPMException {
		
		createOrUpdateConstraint(resource, messageContext);
	}
	
	/**
	 * A constraint must have a containing WBS element. Without one, a
	 * CANNOT_CREATE_CONSTRAINT_INDEPENDENTLY exception is thrown and nothing is saved.
	 */
	private IEPMResourceHandle createOrUpdateConstraint(final IEPMResource resource,
			MessageContext messageContext) throws EPMException {
		//Check if constraint is constrained to a parent WBS element
		if(resource.getContainingResource()!=null){
			// The type value is the receiver of equals, so a constraint with no type raises a
			// NullPointerException here rather than an EPMException.
			if(resource.getValue(AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.TYPE).equals(AssignmentConstants.CONSTRAINT.LITERALS.ASSOONASPOSSIBLE)){
				//As Soon As Possible WBS Constraints cannot satisfy a date.
				resource.modify(AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.DATE, null);
			}
			// For As Soon As Possible constraints, the date is cleared before this save, so the
			// stored constraint has a null date.
			return getEPMServer().saveResource(resource, (IRepositoryItemService) getService(IRepositoryItemService.class), messageContext);
		}else{
			EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_CREATE_CONSTRAINT_INDEPENDENTLY");
			throw e;
		}
	}

}
