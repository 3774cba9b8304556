/*
 * Common base for task assignment calculations. getTaskAssignmentUtil picks the duration-based or
 * the effort-based subclass from the project type, and each subclass supplies calculateDuration.
 * The static recalculateFields re-saves an assignment's timesheet and copies the computed progress
 * onto the assignment. Both subclasses hand out a single shared instance.
 */
package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.Date;

public abstract class EPMTaskAssignmentUtil extends EPMAssignmentUtil{

	/**
	 * Returns the duration to store for the assignment. Each subclass decides which inputs it
	 * reads and may return the duration passed in unchanged.
	 */
	public abstract Integer calculateDuration( IEPMResource taskAssignment,
											   IEPMResourceHandle userCalendarHandle,
											   IEPMResourceHandle projectCalendarHandle,
											   IEPMResourceHandle workElementHandle,
											   IEPMResource actualScheduleResource,
											   IEPMServer epmServer,
											   Date startDate,
											   Date finishDate,
											   Integer duration,
											   Integer effort,
											   MessageContext messageContext,
											   IEPMCalendarUtilityService epmCalendarUtilityService,
											   IEPMTimesheetUtilityService timesheetUtilityService,
											   IRepositoryItemService repositoryItemService,
											   IProjectArea projectArea)
	throws EPMException;

	public static EPMTaskAssignmentUtil getTaskAssignmentUtil( String projectType){
		EPMTaskAssignmentUtil taskAssgnUtil = null;
		// The check is called on the constant and ignores case, so null or any value other than
		// the duration-based literal selects the effort variant.
		if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase( projectType))
			taskAssgnUtil = DurationTaskAssignmentUtil.getInstance();
		else
			taskAssgnUtil = EffortTaskAssignmentUtil.getInstance();

		return taskAssgnUtil;
	}

	public static void recalculateFields( IEPMResource taskAssignmentResource,
										  IEPMServer epmServer,
										  IEPMTimesheetUtilityService timesheetUtilityService,
										  MessageContext messageContext,
										  IRepositoryItemService repositoryItemService,
										  IProjectArea projectArea)
	throws EPMException{
		
		// Does nothing if the assignment has no timesheet; otherwise only the first timesheet is
		// re-saved.
		IEPMResourceHandle timesheets[] = timesheetUtilityService.getAllTimeSheets( taskAssignmentResource, epmServer);
		
		IEPMResource timesheetToSave = null;
		boolean isNew = false;

		if( timesheets != null && timesheets.length > 0){
			timesheetToSave = epmServer.resolveResource( timesheets[0], ResourceProfile.createFullProfile( timesheets[0]));
            // An empty ActualScheduleDetails and isNew set to false make this a re-save of the
            // existing timesheet, used here for the values it returns.
            ActualScheduleDetails actSchDetails = new ActualScheduleDetails();
			EPMTimesheetSaveOperationResult result = timesheetUtilityService.saveTimesheet( isNew,
																							timesheetToSave,
																							taskAssignmentResource,
																							messageContext.getEPMRequest(),
																							projectArea,
																							epmServer,
																							repositoryItemService,
																							actSchDetails,
																							messageContext,
																							"update");
			
			// Progress and remaining work are written as strings onto the resource passed in.
			taskAssignmentResource.modify( AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_PROGRESS, Integer.toString( result.percentProgress));
			taskAssignmentResource.modify( AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.REMAINING_WORK, Integer.toString( result.remainingWork));
			// The actual schedule's finish date is changed only when the save reports one, and the
			// changed schedule is then set back as the assignment's reference.
			if( result.actualFinishDate != null){
				IEPMResource actualSchedule = getScheduleReference( taskAssignmentResource, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE, epmServer);
				actualSchedule.modify( AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.getDate( result.actualFinishDate));
				taskAssignmentResource.updateReference( AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE, actualSchedule);
			}
		}
	}
}
