/*
 * Task assignment rules for duration-based projects. When an assignment's PERCENTAGE_DC changes,
 * calculateDuration turns it into a duration using the work element's single planned schedule and
 * records that duration on the assignment's timesheet. It then copies the percentage, the duration
 * and any new finish date to every other assignment on the same work element. The private helpers
 * find the planned schedule and the sibling assignments, and updateTimesheet finds or creates the
 * timesheet and copies the save results back. One shared instance comes from getInstance, typed as
 * the base class so getTaskAssignmentUtil can return either variant.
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
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;
import java.util.Date;

public class DurationTaskAssignmentUtil extends EPMTaskAssignmentUtil {

	private static EPMTaskAssignmentUtil instance = null;
	/**
	 * Private, so getInstance is the only source of an object.
	 */
	private DurationTaskAssignmentUtil(){}
	public static EPMTaskAssignmentUtil getInstance(){
		if(instance == null)
		instance = new DurationTaskAssignmentUtil();
		
		return instance;
	}
	/**
	 * Saves the schedule details against the assignment's timesheet and then writes the returned
	 * remaining work, progress, percent DC, percent complete and vc onto the assignment. If there
	 * is no timesheet and no linked user, timesheetToSave is still null and isNew is false when
	 * saveTimesheet is called.
	 */
	private void updateTimesheet( IEPMResource taskAssgn,
								  IProjectArea projectArea,
								  ActualScheduleDetails actSchDetails,
								  IEPMTimesheetUtilityService timesheetUtilityService,
								  IEPMServer epmServer,
								  IRepositoryItemService repositoryItemService,
								  MessageContext messageContext)
	throws EPMException{

		IEPMResourceHandle timesheets[] = timesheetUtilityService.getAllTimeSheets( taskAssgn, epmServer);
	
		IEPMResource timesheetToSave = null;
		boolean isNew = false;
	
		// Only the first timesheet is used, resolved with a full profile so that the save sees all
		// of its fields.
		if( timesheets != null && timesheets.length > 0)
			timesheetToSave = epmServer.resolveResource( timesheets[0], ResourceProfile.createFullProfile( timesheets[0]));
	
		else{
			IEPMResourceHandle[] userLinks = taskAssgn.getLinkedResources("User");
	
			if( userLinks != null && userLinks.length > 0){
				// A user at location L gives the collection L/timesheets.
				String timesheetCollectionURL = userLinks[0].getLocation() + "/" + "timesheets";
				timesheetToSave = epmServer.createResource( timesheetCollectionURL);
				// A new timesheet is linked to this assignment, dated today and given an empty
				// hours reference, and isNew makes saveTimesheet treat it as a creation.
				timesheetToSave.addLink("TaskAssignment", taskAssgn);
				timesheetToSave.modify( TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF, DateUtil.getToday());
				timesheetToSave.createReference( TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS);
				isNew = true;
			}
		}
	
		EPMTimesheetSaveOperationResult result = timesheetUtilityService.saveTimesheet( isNew,
																						timesheetToSave,
																						taskAssgn,
																						messageContext.getEPMRequest(),
																						projectArea,
																						epmServer,
																						repositoryItemService,
																						actSchDetails,
																						messageContext,
																						"update");
	
		timesheetUtilityService.modifyTaskAssignFields( taskAssgn,
														result.remainingWork,
														result.percentProgress,
														result.percentDC,
														result.percentComplete,
														result.vc);
	
	}

	/**
	 * @param taskAssignment
	 * @param userCalendarHandle
	 * @param projectCalendarHandle
	 * @param workElementHandle
	 * @param actualScheduleResource
	 * @param epmServer
	 * @param startDate
	 * @param finishDate
	 * @param duration
	 * @param effort
	 * @param messageContext
	 * @param epmCalendarUtilityService
	 * @param timesheetUtilityService
	 * @param repositoryItemService
	 * @param projectArea
	 * @return
	 * @throws EPMException
	 */
	public Integer calculateDuration( IEPMResource taskAssignment,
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
	throws EPMException{
		// Only an explicit change to PERCENTAGE_DC in this request starts the recalculation;
		// otherwise the duration passed in is kept.
		boolean percentDCModified = taskAssignment.getModifiedAttributes().contains( AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC);
		BigDecimal assignmentPercentDC = BigDecimal.ZERO;
		if( percentDCModified){
			assignmentPercentDC = (BigDecimal) taskAssignment.getValue( AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC);
			IEPMResource plannedSchedule = getScheduleForResource( workElementHandle, epmServer, EPMAssignmentConstants.LINKS.PLANNED_SCHEDULE_LINK);
			if(  plannedSchedule != null ){
				Integer plannedScheduleDuration = (Integer) plannedSchedule.getValue( AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
				// The duration is the percentage of the planned duration, rounded up: 40% of 25
				// gives 10, and 30% of 25 gives 7.5, so 8. Without exactly one planned schedule,
				// the duration passed in is kept.
				duration = (int) Math.ceil( 	assignmentPercentDC.doubleValue() *
																	plannedScheduleDuration.doubleValue() /
																	100);
				ActualScheduleDetails actSchDetails = new ActualScheduleDetails();
				actSchDetails.duration = duration;
				actSchDetails.startDate = startDate;
				actSchDetails.finishDate = finishDate;
				// This assignment's timesheet is updated before any sibling is touched.
				updateTimesheet( taskAssignment, projectArea, actSchDetails, timesheetUtilityService, epmServer, repositoryItemService, messageContext);
			}
		}
		// A percentage change or a supplied finish date is enough on its own, and each one writes
		// only its own field on the siblings.
		if( percentDCModified || finishDate != null){
			IEPMResourceHandle[] assignments = getTaskAssignments( epmServer, workElementHandle);
			if( assignments != null)
				for( IEPMResourceHandle assignmentHandle : assignments){
					IEPMResource assignment = epmServer.resolveResource( assignmentHandle, ResourceProfile.createFullProfile(assignmentHandle));
					// Locations are compared so that the assignment being edited is skipped.
					if( ! taskAssignment.getLocation().equals(assignment.getLocation())){
						IEPMResource actSchedule = getScheduleReference( assignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE, epmServer);
						boolean actScheduleModified = false;
						if( percentDCModified){
							// Each sibling is saved with the same percentage as a string, and its
							// actual schedule takes the same duration.
							assignment.modify( AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC, assignmentPercentDC.toString());
							epmServer.saveResource( assignment, repositoryItemService, messageContext);
							
							actSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, String.valueOf(duration.intValue()));
							actScheduleModified = true;
						}
						if(finishDate != null){
							actSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.convertToStringWithTime(finishDate));
							actScheduleModified = true;
						}
						// Each sibling's actual schedule is written once, through its own resource
						// service, and only if something changed.
						if( actScheduleModified){
							actSchedule.getResourceService().updateResource1( actSchedule, messageContext.getEPMRequest(), messageContext);
						}
					}
				}
		}
		return duration;
	}

		/**
		 * Returns a schedule only when exactly one is linked under scheduleLink; none or several
		 * give null.
		 */
		private IEPMResource getScheduleForResource( IEPMResourceHandle resourceHandle,
														 IEPMServer epmServer,
														 String scheduleLink)
		throws EPMException{
			IEPMResource schedule = null;
			IEPMResourceHandle schedules[] = epmServer.getLinkedResourcesForSource( resourceHandle, scheduleLink);
			if( schedules != null && schedules.length == 1){
				schedule = epmServer.resolveResource( schedules[0], ResourceProfile.createFullProfile( schedules[0]));
			}
			return schedule;
		}

		/**
		 * An empty result becomes null, so callers need only one null check.
		 */
		private IEPMResourceHandle[] getTaskAssignments( IEPMServer epmServer, IEPMResourceHandle wbsHandle ) 
			throws EPMException{
			IEPMResourceHandle[] assignments = epmServer.getLinkedResourcesForSource( wbsHandle, EPMAssignmentConstants.LINKS.TASK_ASSIGNMENT_LINK);
			if( assignments != null && assignments.length > 0)
				return assignments;
				
			return null;
		}
}
