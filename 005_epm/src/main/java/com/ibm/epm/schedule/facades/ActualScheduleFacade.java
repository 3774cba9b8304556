/*
 * Saves and deletes the actual schedule of a task assignment. Delete only rolls the change up to
 * the parent work element. Save takes one of two paths: either it copies effort, duration and
 * dates onto a fully resolved schedule before the shared save, or it saves first and then writes
 * the schedule's effort into the work item's time spent when a user is assigned. Saves made during
 * a rollup never change the work item.
 */
package com.ibm.epm.schedule.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.schedule.ScheduleService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Date;

/**
 * This class implements the save & delete logic for the Actual EPMSchedule Resource. For actual schedules,
 * we will need to update the Point to Date Estimated Effort(totalTimeSpent on the workitem)
 */
public class ActualScheduleFacade extends AbstractAssignmentScheduleFacade{

	@Override
	public void deleteEPMSchedule(final IEPMResource schedule,
			final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService, 
			final IRepositoryItemService repositoryItemService, 
			final MessageContext messageContext) throws EPMException{
		// The result is ignored, since the inherited check always returns true.
		validate(schedule, epmServer);
		
		// Rollup returns early when the schedule has no parent assignment, or when the parent is a
		// project assignment or a program.
		rollup(schedule, epmServer, epmCalendarUtilityService, repositoryItemService, messageContext, false);
	}
	
	public ActualScheduleFacade(){
		
	}
	
	/**
	 * Sets the schedule service that updateWorkItemFields calls before saving the work item.
	 */
	public ActualScheduleFacade(ScheduleService scheduleService){
		_scheduleService = scheduleService;
	}
	
	@Override
	protected String getScheduleType(){
		return AssignmentConstants.SCHEDULE.LITERALS.ACTUAL;
	}
	
	@Override
	protected IEPMResourceHandle save(final IEPMServer epmServer, 
			IEPMResource schedule, 
			IEPMResourceHandle wbsElementHandle, 
			final IRepositoryItemService repositoryItemService, 
			final IEPMCalendarUtilityService epmcalendarUtilityService,
			final MessageContext messageContext,
			boolean isFromRollUp) throws EPMException {
		
		// Schedules coming from a work item save take this branch and never write back to the work
		// item.
		if(isUpdatedFromWorkitemSave(schedule)){
			// The four values are read from the incoming schedule before the resolve below
			// replaces the variable, then written onto the resolved resource as strings, so the
			// incoming values are the ones saved.
			int effort = getEffortFromSchedule(schedule);
			int duration = getDurationFromSchedule(schedule);
			Date startDate = getStartDateFromSchedule(schedule);
    		Date finishDate = getFinishDateFromSchedule(schedule);
    		schedule = epmServer.resolveResource(schedule, ResourceProfile.createFullProfile(schedule));
    		schedule.modify(ScheduleUtil.SCHEDULE_EFFORT, String.valueOf(effort));
    		schedule.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(duration));
    		schedule.modify(ScheduleUtil.SCHEDULE_START_DATE, startDate.toString());
    		schedule.modify(ScheduleUtil.SCHEDULE_FINISH_DATE, finishDate.toString());
    		return super.save(epmServer, schedule, wbsElementHandle, repositoryItemService, epmcalendarUtilityService, messageContext, isFromRollUp);
		}else{
			
			// The work item is looked up before the save; a null result means only the schedule is
			// saved.
			IWorkItem wbsWorkItem = getWorkItem(epmServer, wbsElementHandle); 
			
			IEPMResourceHandle savedSchedule = super.save(epmServer, schedule, wbsElementHandle, repositoryItemService, epmcalendarUtilityService, messageContext, isFromRollUp);
			
			
			// Effort is read in milliseconds after the save; a negative value skips the work item
			// update.
			long effort = getEffortInMilliSeconds(schedule);
			
			if ( wbsWorkItem == null ) {
				return savedSchedule;
			}
			
			// Time spent is written only when at least one task assignment links a User. The loop
			// stops at the first such assignment, and null or empty link arrays do not count.
			IEPMResourceHandle[] taskAssignments = EPMWorkUtil.getTaskAssignments(epmServer, wbsElementHandle);
			
			boolean hasAssignment = false;
			if ( taskAssignments != null ) {
				for (IEPMResourceHandle taskAssignment : taskAssignments ) {
					IEPMResource taskAssignmentRes = epmServer.resolveResource(taskAssignment , ResourceProfile.createFullProfile(taskAssignment));
					IEPMResourceHandle[] userHandles = taskAssignmentRes.getLinkedResources("User");
					if ( userHandles != null && userHandles.length > 0 ) {
						hasAssignment = true;
						break;
					}
				}	
			}
			
			if ( wbsWorkItem != null && effort >= 0 && hasAssignment ) {
				updateWorkItemFields(epmServer, wbsWorkItem, effort, isFromRollUp);
			}
			
			return savedSchedule;
		}

	}
	
	/**
	 * Saves made during a rollup leave the work item alone. Otherwise time spent is set on a
	 * working copy through the internal WorkItem class, and the item id is passed to
	 * skipParticipantForWI before the work item is saved.
	 */
	private void updateWorkItemFields(IEPMServer epmServer,  IWorkItem wi, long effort, boolean isFromRollUp) throws EPMException {
		if(isFromRollUp){
			// no need to do anything
			return;
		}
		
		wi = (IWorkItem) wi.getWorkingCopy();
		((WorkItem)wi).setTimeSpent(effort);
		
		_scheduleService.skipParticipantForWI(wi.getItemId().getUuidValue());
		
		epmServer.saveWorkItem(wi, null);
	}

}
