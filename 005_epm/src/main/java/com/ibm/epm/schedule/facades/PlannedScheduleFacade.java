package com.ibm.epm.schedule.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.schedule.ScheduleService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;

/**
 * This class implements the save & delete logic for the Planned Schedule Resource. 
 * The Planned schedule resource follow the logic defined in the Abstract schedule facade
 * except that schedules updated from a work item save are returned unchanged, and
 * otherwise the fields of the associated work item are updated from the schedule.
 */
public class PlannedScheduleFacade extends AbstractAssignmentScheduleFacade{

	/**
	 * Leaves _scheduleService unset.
	 */
	public PlannedScheduleFacade(){
		
	}
	
	public PlannedScheduleFacade(ScheduleService scheduleService){
		_scheduleService = scheduleService;
	}
	
	@Override
	protected String getScheduleType(){
		return AssignmentConstants.SCHEDULE.LITERALS.PLANNED;
	}
	
	@Override
	protected IEPMResourceHandle save(final IEPMServer epmServer, 
			final IEPMResource schedule, 
			IEPMResourceHandle wbsElementHandle, 
			final IRepositoryItemService repositoryItemService, 
			final IEPMCalendarUtilityService epmcalendarUtilityService,
			final MessageContext messageContext,
			boolean isFromRollUp) throws EPMException {
		// Changes that come from a work item save are returned without being saved, so the super
		// save is never reached.
		if(isUpdatedFromWorkitemSave(schedule)){
			return schedule;
		}
		
		// With no parent or a program parent, the work item is left alone, but the schedule is
		// still saved with the wbsElementHandle passed in.
		IEPMResourceHandle parentAssignmentHandle = schedule.getContainingResource();
		if (	parentAssignmentHandle!= null && 
				! EPMWorkUtil.isProgram(parentAssignmentHandle)) {
			
			
			//update the workitem fields from the schedule
			wbsElementHandle = getTaskFromAssignment(epmServer, parentAssignmentHandle);
			// wbsElementHandle is replaced by the task found here, possibly null, and that value
			// is what the super save receives.
			if ( wbsElementHandle != null ) {
				IWorkItem wbsWorkItem = getWorkItem(epmServer, wbsElementHandle); 
				if( wbsWorkItem != null){
					// The work item is updated before the schedule itself is saved.
					updateWorkItemFields(epmServer, wbsWorkItem, schedule);
				}
			}
		}
		
		return super.save(epmServer, schedule, wbsElementHandle, repositoryItemService, epmcalendarUtilityService, messageContext, isFromRollUp);
	}
}
