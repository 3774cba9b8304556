package com.ibm.epm.schedule.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.repository.service.IRepositoryItemService;

/**
 * This class contains save & delete logic for the Assignment schedules that are parented 
 * by an assignment resource. 
 */
public abstract class AbstractAssignmentScheduleFacade extends ScheduleFacade {

	/**
	 * Returns without rolling up when there is no parent, when the parent is a project assignment
	 * or program, or when no task can be found. Otherwise it resolves the task with a full profile
	 * and rolls up from it.
	 */
	@Override
	protected void rollup(IEPMResource schedule,
			IEPMServer epmServer, 
			IEPMCalendarUtilityService epmCalendarUtilityService, 
			IRepositoryItemService repositoryItemService, 
			MessageContext messageContext,
			boolean considerChildFinishDate)
			throws EPMException {
		
		// get the parent resource as it may not be set on the schedule resource that is 
		// getting deleted or it is recursive rollup
		IEPMResourceHandle parentAssignmentHandle = schedule.getContainingResource();
		
		if(parentAssignmentHandle == null){
			// No rollups to be done
			return;
		}
		
		// The resource definition name is compared as an exact, case-sensitive literal.
		if(parentAssignmentHandle.getResourceDefinition().getName().equals("projectAssignment")){
			// No rollups to be done when project assignment level schedules are modified
			return;
		}
		
		// no rollups to be done for schedules on program / card / phase assignments
		if(EPMWorkUtil.isProgram(parentAssignmentHandle)){
			return;
		}
		
		IEPMResourceHandle wbsElementHandle = getTaskFromAssignment(epmServer, parentAssignmentHandle);
		
		if ( wbsElementHandle == null ) {
			// Unexpected
			return;
		}
		
		// Use fullProfile for the wbsElement resolution. Without this there is a 
		// problem in resolving the assignments for the wbselement and hence the
		// rollup fails. 
        IEPMResource wbsElement = epmServer.resolveResource(wbsElementHandle, ResourceProfile.createFullProfile(wbsElementHandle));
        
        // The parent assignment's isNew flag is passed through to the rollup.
        rollupFromThisWBSElement(schedule, epmServer, epmCalendarUtilityService, repositoryItemService, wbsElementHandle, wbsElement, null, parentAssignmentHandle.isNew() , messageContext, considerChildFinishDate);
	}
	
	/**
	 * Assignment schedules accept every schedule, so callers of validate here never fail.
	 */
	@Override
	protected boolean validate(IEPMResource schedule, IEPMServer epmServer) throws EPMException{
		return true;
	}
	
	/**
	 * Work item and iteration handles, resolved or not, are already the task and are returned as
	 * is. Any other handle is mapped to its associated work element, and callers check the result
	 * for null.
	 */
	protected IEPMResourceHandle getTaskFromAssignment(IEPMServer epmServer, IEPMResourceHandle assignmentHandle) throws EPMException
	{
		if (	assignmentHandle instanceof EPMWorkItemResource
			||	assignmentHandle instanceof EPMWorkItemResourceHandle
			||	assignmentHandle instanceof EPMIterationResource
			||	assignmentHandle instanceof EPMIterationResourceHandle) {
			return assignmentHandle;
		}
		
		return EPMAssignmentUtil.getAssociatedWorkElementForAssignment(assignmentHandle, epmServer);
	}

}
