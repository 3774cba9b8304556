package com.ibm.epm.resource.assignment.service.util;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains the util methods for assignment service.
 * 
 */

public class EPMAssignmentUtil {

	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class.getName());

	/**
	 * Method to updated planned schedule for project or converted task assignment created with modified attributes.
	 * @param assignmentResource : Assignment Resource
	 * @param changedPlannedScheduleResource : updated planned schedule resource
	 * @param plannedScheduleResource : Original planned schedule resource
	 * @param projectCalendarHandle: Handle for the user or project calendar
	 * @param server: EPM Server
	 * @param service: Calendar Service
	 * @return the recalculated planned schedule resource
	 * @throws EPMException
	 */
	public static IEPMResource updatePlannedScheduleForProjectAllocation(
			IEPMResource assignmentResource,
			IEPMResource changedPlannedScheduleResource,
			IEPMResource plannedScheduleResource,
			IEPMResourceHandle projectCalendarHandle, IEPMServer server,
			IEPMCalendarUtilityService service) throws EPMException {

		boolean isProjectAssignment = true;
		Set<String> modifiedAttributes = changedPlannedScheduleResource
				.getModifiedAttributes();

		Date startDate = null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;
		Integer workingHoursNew =null;

		// Stays at its initial value when no branch below picks a calculation. The dispatch at the
		// end then matches none of the three names, and no calendar recalculation runs.
		String funtionNameForCalculation = "";

		// Project allocations read their schedule through the EXCEPTION field identifiers. Task
		// assignments use the SCHEDULE ones instead, so the two methods do not share keys.
		String startDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE;
		String finishDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE;
		String effortString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT;
		String durationString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION;
		String workingHoursString =AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED; 

		// A modified value equal to the original one is treated as unchanged
		if (plannedScheduleResource != null) {

			if (modifiedAttributes.contains(startDateString)) {
				Date prevVal = (Date) plannedScheduleResource
						.getValue(startDateString);
				startDate = (Date) changedPlannedScheduleResource
						.getValue(startDateString);
				if (prevVal!= null && prevVal.compareTo(startDate) == 0) {
					startDate = null;
				}

			}
			if (modifiedAttributes.contains(finishDateString)) {
				finishDate = (Date) changedPlannedScheduleResource
						.getValue(finishDateString);	
				
				Date prevVal = (Date) plannedScheduleResource
						.getValue(finishDateString);
				if (prevVal!= null && prevVal.compareTo(finishDate) == 0) {
					finishDate = null;
				}
				
			}
			if (modifiedAttributes.contains(durationString)) {
				duration = (Integer) changedPlannedScheduleResource
						.getValue(durationString);
				
				Integer prevVal = (Integer) plannedScheduleResource
						.getValue(durationString);
				if (prevVal!= null && prevVal.compareTo(duration) == 0) {
					duration = null;
				}
			}
			if (modifiedAttributes.contains(effortString)) {
				effort = (Integer) changedPlannedScheduleResource
						.getValue(effortString);

				Integer prevVal = (Integer) plannedScheduleResource
						.getValue(effortString);
				if (prevVal!= null && prevVal.compareTo(effort) == 0) {
					effort = null;
				}

			}
			if (modifiedAttributes.contains(workingHoursString)) {
				BigDecimal updatedVal = (BigDecimal) changedPlannedScheduleResource
						.getValue(workingHoursString);
				BigDecimal prevVal = (BigDecimal) plannedScheduleResource
						.getValue(workingHoursString);

				// BigDecimal.compareTo ignores scale, so 8 and 8.00 count as the same value.
				// intValue drops any fraction, so 8.5 is taken as 8.
				if (prevVal!= null && prevVal.compareTo(updatedVal) == 0) {
					workingHoursNew = null;
				}else{
					workingHoursNew = updatedVal.intValue();
				}
			}
		}

		IEPMResourceHandle projectCalHandle = null;
		boolean isUserAssignment = isUserAssignment(assignmentResource, false, server);

		if (isUserAssignment) {
			if (log.isTraceEnabled()) {
				log.trace("Fetching project calendar");
			}
			// Only user assignments get the project calendar handle. For other assignments it
			// stays null, and the calculation uses only projectCalendarHandle.
			projectCalHandle = getProjectCalendarHandleForAssignment(assignmentResource, server);
		}
		
		String projectType = getProjectContraintType(assignmentResource, server);
		int workingHours = 0;
		if (log.isTraceEnabled()) {
			log.trace("Fetching Working hours");
		}
		// Working hours per day come from the changed schedule when that field was modified, even
		// if it equals the original, and from the original otherwise. The fraction is dropped as
		// above.
		if(modifiedAttributes.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)){

			workingHours = ((BigDecimal) changedPlannedScheduleResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
		}else{

			workingHours = ((BigDecimal) plannedScheduleResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
		}

		// For effort-based projects, start with finish wins over start with effort, which wins
		// over start with duration. A lone start or finish change keeps the other date from the
		// original schedule. A lone effort or duration change keeps the original start.
		if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType)) {

			if (log.isTraceEnabled()) {
				log.trace("Calculating planned schedule for effort based");
			}

			if (startDate != null && finishDate != null) {
				// Updated Input value = Start Date, Finish Date
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && effort != null) {
				// Updated Input value = Start Date, Effort
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate != null && duration != null) {
				// UpdatedInput value = Start Date, Duration
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate != null) {
				// Updated input value = Start Date, finish date taken from the original schedule
				finishDate = (Date) plannedScheduleResource.getValue(finishDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (finishDate != null) {
				// Updated value = Finish Date, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (effort != null) {
				// Updated value = Effort, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (duration != null) {
				// Updated value = Duration, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (workingHoursNew != null) {
				// Only working hours changed: recalculate effort from the original duration
				duration = (Integer) plannedScheduleResource
						.getValue(durationString);
				// Only the hours per day changed, so effort is the original duration times the new
				// hours, e.g. 5 days × 6 = 30. No calendar calculation is selected, and the dates
				// and duration are passed as null.
				effort = duration * workingHours;
				updatePlannedScheduleWithNewlyCalculatedData(
						changedPlannedScheduleResource,
						null, null, effort,
						null, workingHours, isProjectAssignment);
			}
		}

		else if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase(projectType)) {

			// Same rules as the effort-based branch, but start with duration is chosen before
			// start with effort, and a lone duration change is checked before a lone effort
			// change.
			if (startDate != null && finishDate != null) {
				// Updated Input value = Start Date, Finish Date
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && duration != null) {
				// UpdatedInput value = Start Date, Duration
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate != null && effort != null) {
				// Updated Input value = Start Date, Effort
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate != null) {
				// Updated input value = Start Date, finish date taken from the original schedule
				finishDate = (Date) plannedScheduleResource.getValue(finishDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (finishDate != null) {
				// Updated value = Finish Date, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (duration != null) {
				// Updated value = Duration, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (effort != null) {
				// Updated value = Effort, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (workingHoursNew != null ) {
				// Only working hours changed: recalculate effort from the original duration
				duration = (Integer) plannedScheduleResource
						.getValue(durationString);
				effort = (duration * workingHours);
				updatePlannedScheduleWithNewlyCalculatedData(
						changedPlannedScheduleResource,
						null, null, effort,
						null, workingHours, isProjectAssignment);

			}
		}

		// Dispatch is by name with case ignored. The three names must match the ones assigned
		// above, or the calculation is silently skipped.
		if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndEffort(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate,effort, isUserAssignment,isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndFinishDate")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndFinishDate(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate, finishDate,isUserAssignment, isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndDuration")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndDuration(
					changedPlannedScheduleResource,
					projectCalendarHandle, projectCalHandle,
					startDate,duration, isUserAssignment,isProjectAssignment,
					workingHours, service);
		}
		return changedPlannedScheduleResource;
	}

	/**
	 * Method to update planned schedule for a task assignment with modified attributes.
	 * @param assignmentResource : Assignment Resource
	 * @param changedPlannedScheduleResource : updated planned schedule resource
	 * @param plannedScheduleResource : Original planned schedule resource
	 * @param projectCalendarHandle: Handle for the user or project calendar
	 * @param server: EPM Server
	 * @param service: Calendar Service
	 * @return the recalculated planned schedule resource
	 * @throws EPMException
	 */
	public static IEPMResource updatePlannedScheduleForTaskAssignment(
			IEPMResource assignmentResource,
			IEPMResource changedPlannedScheduleResource,
			IEPMResource plannedScheduleResource,
			IEPMResourceHandle projectCalendarHandle, IEPMServer server,
			IEPMCalendarUtilityService service) throws EPMException {

		boolean isProjectAssignment = false;
		Set<String> modifiedAttributes = changedPlannedScheduleResource
				.getModifiedAttributes();

		Date startDate = null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;

		String funtionNameForCalculation = "";

		String startDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE;
		String finishDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE;
		String effortString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT;
		String durationString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION;

		// A modified value equal to the original one is treated as unchanged
		if (modifiedAttributes.contains(startDateString)) {
			Date prevVal = (Date) plannedScheduleResource
					.getValue(startDateString);
			startDate = (Date) changedPlannedScheduleResource
					.getValue(startDateString);
			if (prevVal!= null && prevVal.compareTo(startDate) == 0) {
				startDate = null;
			}
		}
		if (modifiedAttributes.contains(finishDateString)) {
			finishDate = (Date) changedPlannedScheduleResource
					.getValue(finishDateString);
			Date prevVal = (Date) plannedScheduleResource
					.getValue(finishDateString);
			if (prevVal!= null && prevVal.compareTo(finishDate) == 0) {
				finishDate = null;
			}
		}
		if (modifiedAttributes.contains(durationString)) {
			duration = (Integer) changedPlannedScheduleResource
					.getValue(durationString);
			Integer prevVal = (Integer) plannedScheduleResource
					.getValue(durationString);
			if (prevVal!= null && prevVal.compareTo(duration) == 0) {
				duration = null;
			}
		}
		if (modifiedAttributes.contains(effortString)) {
			effort = (Integer) changedPlannedScheduleResource
					.getValue(effortString);
			Integer prevVal = (Integer) plannedScheduleResource
					.getValue(effortString);
			if (prevVal!= null && prevVal.compareTo(effort) == 0) {
				effort = null;
			}
		}

		IEPMResourceHandle projectCalHandle = null;
		boolean isUserAssignment = isUserAssignment(assignmentResource, false, server);

		if (isUserAssignment) {
			projectCalHandle = getProjectCalendarHandleForAssignment(assignmentResource, server);
		}

		String projectType = getProjectContraintType(assignmentResource, server);
		int workingHours = 0;
		// Task assignments take hours per day from the assignment's contour value, not from the
		// schedule. A change to the schedule's hours therefore has no effect here.
		workingHours = (Integer) assignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);

		// Start with effort is checked first. Unlike the project allocation path, a lone start
		// change is recalculated from the original effort rather than the original finish date.
		if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType)) {

			if (startDate != null && effort != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate != null && finishDate != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && duration != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate == null && effort == null) {
				if (finishDate != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
				} else if (duration != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
				}
			} else {
				// Only one of start date and effort changed: take the other from the original schedule
				if (effort == null) {
					effort = (Integer) plannedScheduleResource.getValue(effortString);
				}
				if (startDate == null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
				}
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			}
		}

		else if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase(projectType)) {

			// Mirror of the effort-based rules with duration in the place of effort. A lone start
			// change is recalculated from the original duration.
			if (startDate != null && duration != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate != null && finishDate != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && effort != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate == null && duration == null) {
				if (finishDate != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
				} else if (effort != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
				}
			} else {
				// Only one of start date and duration changed: take the other from the original schedule
				if (duration == null) {
					duration = (Integer) plannedScheduleResource.getValue(durationString);
				}
				if (startDate == null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
				}
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			}
		}

		if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndEffort(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate,effort, isUserAssignment,isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndFinishDate")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndFinishDate(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate, finishDate,isUserAssignment, isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndDuration")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndDuration(
					changedPlannedScheduleResource,
					projectCalendarHandle, projectCalHandle,
					startDate,duration, isUserAssignment,isProjectAssignment,
					workingHours, service);
		}
		return changedPlannedScheduleResource;
	}

	/**
	 * Computes the finish date from a start date and an effort through the calendar service, then
	 * derives the duration in whole days. Expects a non-null start date and workingHours above
	 * zero, since the duration is divided by it.
	 */
	public static IEPMResource updatePlannedSchedule_StartDateAndEffort(
			IEPMResource plannedSchedule,
			IEPMResourceHandle userOrProjectCalendarHandle,
			IEPMResourceHandle projectCalendarHandle,
			Date startDate, int effort, boolean isUserAssignment, boolean isProjectAssignment, int workingHours, 
			IEPMCalendarUtilityService calendarUtil) throws EPMException {

		if (log.isTraceEnabled()) {
			log.trace("Before calcualtion - Start date " + startDate + " Effort " +effort);
		}
		
		Date finishDate = null;
		int duration = 0;
		
		Timestamp[] bestStartAndFinishDate;

		// User assignments pass both the user-or-project calendar and the project calendar. Other
		// assignments pass only the first handle to the project-calendar variant.
		if (isUserAssignment) {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffort(userOrProjectCalendarHandle, projectCalendarHandle, 
					new Timestamp(startDate.getTime()), effort, workingHours);				
		} else {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffortBasedOnProjectCalendar(userOrProjectCalendarHandle,
					new Timestamp(startDate.getTime()), effort, workingHours);
		} 

		// Index 1 holds the finish and index 0 the start. The start is overwritten with the
		// returned value, so the stored start is the one the calendar returned, not the requested
		// one.
		finishDate = bestStartAndFinishDate[1];
		startDate = bestStartAndFinishDate[0];
		// Duration is effort divided by hours per day, rounded up. For example, effort 20 at 8
		// hours gives 2 + 1 = 3 days, while effort 16 gives exactly 2.
		duration = (effort / workingHours) + ((effort % workingHours) > 0 ? 1 : 0);

		if (log.isTraceEnabled()) {
			log.trace("After calcualtion - Start date " + startDate + " Effort " +effort + " FinishDate " +finishDate + "Duration " +duration);
		}
		
		plannedSchedule = updatePlannedScheduleWithNewlyCalculatedData(
				plannedSchedule, startDate, finishDate, effort, duration, workingHours, isProjectAssignment);

		return plannedSchedule;
	}
	
	/**
	 * Converts the duration into effort and then uses the same calendar call as the effort
	 * variant. The given duration is stored unchanged, and only the dates come from the calendar.
	 */
	public static IEPMResource updatePlannedSchedule_StartDateAndDuration(
			IEPMResource plannedSchedule,
			IEPMResourceHandle userOrProjectCalendarHandle,
			IEPMResourceHandle projectCalendarHandle,
			Date startDate, int duration, boolean isUserAssignment, boolean isProjectAssignment, int workingHours, 
			IEPMCalendarUtilityService calendarUtil) throws EPMException {

		if (log.isTraceEnabled()) {
			log.trace("Before calcualtion - Start date " + startDate + "Duration " +duration);
		}
			
		Date finishDate = null;
		int effort = 0;
		
		Timestamp[] bestStartAndFinishDate;
		// Effort is a whole number of full working days, e.g. 3 days × 8 hours = 24.
		effort = (duration * workingHours);

		if (isUserAssignment) {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffort(userOrProjectCalendarHandle, projectCalendarHandle, 
					new Timestamp(startDate.getTime()), effort, workingHours);				
		} else {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffortBasedOnProjectCalendar(userOrProjectCalendarHandle,
					new Timestamp(startDate.getTime()), effort, workingHours);
		} 

		// As in the effort variant, the start is replaced by the start the calendar service
		// returned.
		finishDate = bestStartAndFinishDate[1];
		startDate = bestStartAndFinishDate[0];			

		if (log.isTraceEnabled()) {
			log.trace("After calcualtion - Start date " + startDate + " Effort " +effort + " FinishDate " +finishDate + "Duration " +duration);
		}
		plannedSchedule = updatePlannedScheduleWithNewlyCalculatedData(
				plannedSchedule, startDate, finishDate, effort, duration, workingHours, isProjectAssignment);

		return plannedSchedule;
	}


}
