package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.work.service.util.EPMWorkUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EPMAssignmentUtil {

	private static final Log log = LogFactory
			.getLog(EPMAssignmentUtil.class.getName());

	
	/**
	 * 
	 * @param assignmentResource
	 *            Assignment resource.
	 * @param calendarHandle
	 *            Calendar handle.
	 * @param plannedSchedule
	 *            Planned Schedule propagated from the work item/project.
	 * @param resourceHandle
	 *            Work item/project whose proposed schedule is used when no dates are given.
	 * @param epmServer
	 *            EPM Server.
	 * @param calendarUtilityService
	 *            Calendar Utility Service.
	 * @param messageContext
	 *            Message context.
	 * @return the calculated planned schedule.
	 * @throws EPMException
	 *             EPMException.
	 */

	public static IEPMResource calculatePlannedScheduleDataForCreateProjectAllocation(
			IEPMResource assignmentResource, IEPMResourceHandle calendarHandle,
			IEPMResource plannedSchedule, IEPMResourceHandle resourceHandle, IEPMServer epmServer,
			IEPMCalendarUtilityService calendarUtilityService, MessageContext messageContext)
			throws EPMException {

		// Only attributes marked modified on the planned schedule are read; values present but
		// unmodified are ignored in every branch below.
		Set<String> attributeSet = plannedSchedule.getModifiedAttributes();

		Date startDate = null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;
		String funtionaNameForCalculation = "";
		IEPMResourceHandle projectCalendarHandle = null;

		boolean isUserAssignment = isUserAssignment(assignmentResource, true, epmServer);

		if (isUserAssignment) {
			if (log.isTraceEnabled()) {
				log.trace("Fecth project calendar information");
			}
			// The project calendar is fetched only for user assignments; otherwise it stays null
			// and calendarHandle itself acts as the project calendar.
			projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,
					epmServer);
		}

		String projectType = getProjectContraintType(assignmentResource, epmServer);

		if (log.isTraceEnabled()) {
			log.trace("Fetching working hours value");
		}

		// Precedence: explicit HOURS_BLOCKED wins, then the lesser of the user and project
		// calendars for user assignments, then calendarHandle alone.
		int workingHours = 0;
		if (attributeSet
				.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)) {
			// Fractional hours are truncated, so 7.5 blocked hours become 7.
			workingHours = ((BigDecimal) plannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED))
					.intValue();
		} else if (isUserAssignment) {
			workingHours = getValidWorkingHours(calendarHandle, projectCalendarHandle, epmServer,
					calendarUtilityService);
		} else {
			workingHours = getValidWorkingHours(null, calendarHandle, epmServer,
					calendarUtilityService);
		}

		if (attributeSet.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE)) {
			startDate = (Date) plannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
			// Dates are cut to day start so later comparisons and calculations work on whole days.
			startDate = getDateWithoutTime(startDate);
		}
		if (attributeSet.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE)) {
			finishDate = (Date) plannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
			finishDate = getDateWithoutTime(finishDate);
		}
		if (attributeSet.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION)) {
			duration = (Integer) plannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION);
		}
		if (attributeSet.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT)) {
			effort = (Integer) plannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT);
		}

		/*
		 * If start date is not available checking finish date for null allows
		 * user to create basic resource without start date and finish date to
		 * create the resource with proposed data from work items
		 */

		if (startDate == null && finishDate == null) { // Proposed schedule
														// calculation
			if (log.isTraceEnabled()) {
				log.trace("Using proposed schedule of work item / project to create the assignment");
			}
			// The current time is read once so that both fallback dates are the same day, giving a
			// one-day schedule.
			Calendar c = Calendar.getInstance();
			long time = c.getTimeInMillis();

			IEPMResourceHandle scheduleResourceHandle = EPMWorkUtil.getProposedSchedule(
					resourceHandle, epmServer);
			if (scheduleResourceHandle != null) {
				IEPMResource scheduleResource = epmServer.resolveResource(scheduleResourceHandle,
						ResourceProfile.createFullProfile(scheduleResourceHandle));

				startDate = (Date) scheduleResource
						.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
				finishDate = (Date) scheduleResource
						.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
				// If either proposed date is missing, both are replaced, so a half-filled proposed
				// schedule is never mixed with today.
				if (startDate == null || finishDate == null) {
					startDate = new Date(time);
					finishDate = new Date(time);
				}
			} else {
				startDate = new Date(time);
				finishDate = new Date(time);
			}
			// Normalisation runs after the fallback because both the proposed dates and the
			// current time may carry a time of day.
			startDate = getDateWithoutTime(startDate);
			finishDate = getDateWithoutTime(finishDate);
			funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
		} else if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED
				.equalsIgnoreCase(projectType)) {
			// Effort-based projects prefer effort over duration when no finish date is given; a
			// finish date always takes priority.
			if (startDate != null) {
				if (finishDate != null) {
					funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
				} else if (effort != null) {
					funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
				} else if (duration != null) {
					funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
				}
			}
		} else if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED
				.equalsIgnoreCase(projectType)) {
			// Duration-based projects reverse that preference and use duration before effort.
			if (startDate != null) {
				if (finishDate != null) {
					funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
				} else if (duration != null) {
					funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
				} else if (effort != null) {
					funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
				}
			}
		}
		// With no start date, or a project type matching neither constraint, the name stays empty
		// and the schedule is returned without calculation.
		if (funtionaNameForCalculation
				.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort")) {
			plannedSchedule = updatePlannedSchedule_StartDateAndEffort(plannedSchedule,
					calendarHandle, projectCalendarHandle, startDate, effort, isUserAssignment,
					true, workingHours, calendarUtilityService);
		} else if (funtionaNameForCalculation
				.equalsIgnoreCase("updatePlannedSchedule_StartDateAndFinishDate")) {
			plannedSchedule = updatePlannedSchedule_StartDateAndFinishDate(plannedSchedule,
					calendarHandle, projectCalendarHandle, startDate, finishDate, isUserAssignment,
					true, workingHours, calendarUtilityService);
		} else if (funtionaNameForCalculation
				.equalsIgnoreCase("updatePlannedSchedule_StartDateAndDuration")) {
			plannedSchedule = updatePlannedSchedule_StartDateAndDuration(plannedSchedule,
					calendarHandle, projectCalendarHandle, startDate, duration, isUserAssignment,
					true, workingHours, calendarUtilityService);
		}
		return plannedSchedule;

	}

	/**
	 * The date must be non-null, since Calendar.setTime dereferences it.
	 */
	public static Date getDateWithoutTime(Date date) throws EPMException {
		Calendar cal = Calendar.getInstance(); // locale-specific
		cal.setTime(date);
		DateUtil.resetTimeToZero(cal);
		Date dateWithoutTime = cal.getTime();
		// The local day start is formatted as a GMT date-time string and parsed back through
		// DateUtil, so the result is that parsed value, not cal.getTime().
		String dateWithoutTimeString = DateUtil.convertToStringWithTime(cal, DateUtil.TIMEZONE_GMT);
		try {
			dateWithoutTime = DateUtil.convertToDateWithTime(dateWithoutTimeString);
		} catch (ParseException e) {
			throw new EPMException(e);
		}
		return dateWithoutTime;
	}

	/**
	 * Returns the smaller of the two calendars' hours per day; with a null user calendar only the
	 * project value is used. For example, user 6 and project 8 give 6.
	 */
	public static int getValidWorkingHours(IEPMResourceHandle userCalendarHandle,
			IEPMResourceHandle projectCalendarHandle, IEPMServer epmServer,
			IEPMCalendarUtilityService calendarUtilityService) throws EPMException {

		BigDecimal projectWorkingHours = calendarUtilityService
				.getWorkingHoursPerDay(projectCalendarHandle);
		BigDecimal workingHours = projectWorkingHours;

		if (userCalendarHandle != null) {
			BigDecimal userWorkingHours = calendarUtilityService
					.getWorkingHoursPerDay(userCalendarHandle);
			// On a tie the project value is kept, which is the same number.
			if (userWorkingHours.compareTo(projectWorkingHours) < 0) {
				// user calendar is effective so choose userCalendar working hour value
				workingHours = userWorkingHours;
			} else {
				// project calendar is effective
				workingHours = projectWorkingHours;
			}
		}

		if (log.isTraceEnabled()) {
			log.trace(new StringBuilder("Working hours value ").append(workingHours.intValue())
					.toString());
		}
		// The BigDecimal is truncated, so 7.5 hours per day yields 7.
		return workingHours.intValue();
	}

	/**
	 * 
	 * @param assignmentResource
	 *            Assignment resource
	 * @param isCreateOperation
	 *            Is create operation or modify operation
	 * @param epmServer
	 *            EPMServer
	 * @return true if user assignment false if project assignment
	 * @throws EPMException
	 *             EPMException
	 */
	public static boolean isUserAssignment(IEPMResource assignmentResource,
			boolean isCreateOperation, IEPMServer epmServer) throws EPMException {
		boolean flag = false;

		// A create operation reads the pending created links of the User link definition, and a
		// modify operation reads the already persisted User links.
		if (isCreateOperation) {

			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = assignmentResource
					.getCreatedLinks();
			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition linkDefinition = assignmentResource
					.getResourceDefinition().getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			if (userLink != null && userLink.size() > 0) {
				flag = true;
			}
		} else {
			IEPMResourceHandle[] userHandles = assignmentResource
					.getLinkedResources("User");
			if ((userHandles != null) && (userHandles.length > 0)) {
				flag = true;
			}
		}
		if (log.isTraceEnabled()) {
			log.trace(new StringBuilder("Is User assignment ").append(flag).toString());
		}
		return flag;
	}

	public static IEPMResourceHandle getUserHandleForAssignment(IEPMResource assignmentResource,
			boolean isCreateOperation, IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle userHandle = null;
		if (isCreateOperation) {

			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = assignmentResource
					.getCreatedLinks();
			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition linkDefinition = assignmentResource
					.getResourceDefinition().getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			if (userLink != null && userLink.size() > 0) {
				// Only the first linked user is used when several are present.
				userHandle = userLink.get(0);
			}
		} else {
			IEPMResourceHandle[] userHandles = assignmentResource
					.getLinkedResources("User");
			if ((userHandles != null) && (userHandles.length > 0)) {
				userHandle = userHandles[0];

			}
		}
		return userHandle;
	}

	public static IEPMResourceHandle getUserCalendarHandle(IEPMResourceHandle userHandle,
			IEPMServer epmServer) throws EPMException {
		if (userHandle == null) {
			if (log.isTraceEnabled()) {
				log.trace(" User Calendar is null");
			}
			return null;
		}
		IEPMResourceHandle[] calendarHandles = epmServer.getLinkedResourcesForSource(userHandle,
				"com.ibm.epm.resource.epmuser.calendarLink");
		if (calendarHandles != null && calendarHandles.length > 0) {
			// Only the first calendar link is used; a null user or no link gives null.
			return calendarHandles[0];
		}
		if (log.isTraceEnabled()) {
			log.trace(" User Calendar is null");
		}
		return null;

	}

	public static IEPMResourceHandle getProjectCalendarHandle(IEPMResourceHandle projectHandle,
			IEPMServer epmServer) throws EPMException {
		if (projectHandle == null) {
			if (log.isTraceEnabled()) {
				log.trace(" Project Calendar is null");
			}
			return null;
		}
		IEPMResourceHandle[] calendarHandles = epmServer.getLinkedResourcesForSource(projectHandle,
				"com.ibm.epm.work.linktype.associatedCalendar");
		if (calendarHandles != null && calendarHandles.length > 0) {
			// Same rule as for users: the first associated calendar, or null.
			return calendarHandles[0];
		}
		if (log.isTraceEnabled()) {
			log.trace(" Project Calendar is null");
		}
		return null;

	}

	public static IEPMResourceHandle getUserCalendarHandleForAssignment(
			IEPMResource assignmentResource, IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle userCalendarHandle = null;
		IEPMResourceHandle userHandle = null;
		// isNew() selects between pending created links and persisted links.
		userHandle = getUserHandleForAssignment(assignmentResource, assignmentResource.isNew(),
				epmServer);
		if (userHandle != null) {
			userCalendarHandle = getUserCalendarHandle(userHandle, epmServer);
		}

		if (userCalendarHandle == null) {
			if (log.isTraceEnabled()) {
				log.trace(" User Calendar is null for the assignment.");
			}
		}
		return userCalendarHandle;
	}

	public static IEPMResourceHandle getProjectCalendarHandleForAssignment(
			IEPMResource assignedResource, IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle projectCalendarHandle = null;
		IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignedResource,
				epmServer);
		projectCalendarHandle = getProjectCalendarHandle(projectHandle, epmServer);

		if (projectCalendarHandle == null) {
			if (log.isTraceEnabled()) {
				log.trace(" Project Calendar is null for the assignment");
			}
		}
		return projectCalendarHandle;
	}

	public static void validateCalendarExistance(IEPMResource assignedResource, IEPMServer epmServer)
			throws EPMException {
		// This check always reads persisted User links, even for a new assignment.
		IEPMResourceHandle[] userLink = assignedResource
				.getLinkedResources("User");
		if (userLink != null && userLink.length > 0) {
			EPMAssignmentUtil.validateUserCalendarExistance(userLink[0], epmServer);

		} else {
			IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignedResource,
					epmServer);
			EPMAssignmentUtil.validateProjectCalendarExistance(projectHandle, epmServer);
		}

	}

	public static IEPMResourceHandle getProjectHandleForAssignment(IEPMResource assignedResource,
			IEPMServer epmServer) throws EPMException {
		IResourceDefinition resourceDefinition = assignedResource.getResourceDefinition();
		ILinkDefinition linkDefinition = null;
		IEPMResourceHandle projectHandle = null;
		// Project assignments link straight to a project and throw if the definition has no
		// Project link; other assignments go through their Task and its containing project.
		if (resourceDefinition.getName().equalsIgnoreCase("projectAssignment")) {
			linkDefinition = resourceDefinition
					.getLinkDefintion("Project");
			if (linkDefinition == null) {
				EPMException e = ResourceAssignmentExceptionUtil
						.returnEPMException("ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE");
				throw e;
			}
			projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(assignedResource,
					linkDefinition, epmServer);
		} else {
			linkDefinition = resourceDefinition.getLinkDefintion("Task");
			IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(
					assignedResource, linkDefinition, epmServer);
			projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, epmServer);
		}
		if (projectHandle == null) {
			if (log.isTraceEnabled()) {
				log.trace(" Project handle is null for the assignment");
			}
		}
		return projectHandle;
	}

	/**
	 * 
	 * @param projectAssignment
	 *            Project allocation assignment that is to be create or modified.
	 * @param updatedPlannedSchedule
	 *            updated planned schedule
	 * @param epmServer
	 *            EPMServer.
	 * @param epmCalendarUtilityService
	 *            Calendar Utility Service.
	 * @throws EPMException
	 *             EPMException
	 */
	public static void updateProjectAllocationPlannedScheduleAndRates(
			IEPMResource projectAssignment, IEPMResource updatedPlannedSchedule,
			IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {

		IEPMResourceHandle calendarHandle = EPMAssignmentUtil
				.getUserCalendarHandleForAssignment(projectAssignment, epmServer);
		// The user calendar takes priority; the project calendar is only a fallback.
		if (calendarHandle == null) {
			calendarHandle = EPMAssignmentUtil.getProjectCalendarHandleForAssignment(
					projectAssignment, epmServer);
		}

		// With neither calendar found, the planned schedule is left untouched.
		if (calendarHandle != null) {
			IEPMResource origionalPlannedAllocation = EPMAssignmentUtil
					.getOriginalPlannedAllocation(projectAssignment, updatedPlannedSchedule,
							epmServer);

			if (log.isTraceEnabled()) {
				log.trace(" Calculating planned schedule of the project assignment");
			}
			updatedPlannedSchedule = EPMAssignmentUtil.updatePlannedScheduleForProjectAllocation(projectAssignment,
					updatedPlannedSchedule, origionalPlannedAllocation, calendarHandle, epmServer,
					epmCalendarUtilityService);
			if (log.isTraceEnabled()) {
				log.trace(" Calculating Rate for assignment");
			}

		}
	}

	private static IEPMResource checkifRateIsBeingUpdated(IEPMResource rate,
			List<IEPMResource> updatedRateResourcesList) {
		if (updatedRateResourcesList != null && !updatedRateResourcesList.isEmpty()) {
			for (IEPMResource updatedRateResource : updatedRateResourcesList) {
				// Matches on item UUID ignoring case and returns the first match, or null when the
				// list is null or empty.
				if (rate.getHandle().getItemId().getUuidValue()
						.equalsIgnoreCase(updatedRateResource.getHandle().getItemId().getUuidValue())) {
					return updatedRateResource;
				}
			}
		}
		return null;
	}

	/** 
	 * Moves the start of the rate covering the original start date and the end of the rate
	 * covering the original finish date to the updated planned period, unless a rate already
	 * starts or ends on the updated dates.
	 * @param projectAssignment
	 * @param updatedPlannedSchedule
	 * @param originalStartDate
	 * @param originalFinishDate
	 * @param epmServer
	 * @throws EPMException
	 */
	public static void updateRatesInAssignmentCreation(IEPMResource projectAssignment,
			IEPMResource updatedPlannedSchedule, Timestamp originalStartDate, Timestamp originalFinishDate, IEPMServer epmServer)
					throws EPMException {

		boolean isProjectAssignment = false;
		if (projectAssignment.getResourceDefinition().getName().equalsIgnoreCase("projectAssignment")) {
			isProjectAssignment = true;
		}

		// Only rates added in this operation are adjusted; without any, nothing changes.
		if (!projectAssignment.getAddedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)) {
			return;
		}

		final List<IEPMResource> rates = (List) projectAssignment.getAddedReferences()
				.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);

		Timestamp updatedStartDate = null;
		Timestamp updatedFinishDate = null;

		// Project assignments keep their dates in the exception FROM_DATE and TO_DATE fields,
		// other assignments in the schedule START_DATE and FINISH_DATE fields.
		if (isProjectAssignment) {
			updatedStartDate = DateUtil.getDateWithoutTime((Timestamp) updatedPlannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE));
			updatedFinishDate = DateUtil.getDateWithoutTime((Timestamp) updatedPlannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE));

		} else {
			updatedStartDate = DateUtil.getDateWithoutTime((Timestamp) updatedPlannedSchedule
					.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE));
			updatedFinishDate = DateUtil.getDateWithoutTime((Timestamp) updatedPlannedSchedule
					.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE));

		}

		// All dates are cut to day start so that equality checks compare whole days.
		originalStartDate = DateUtil.getDateWithoutTime(originalStartDate);
		originalFinishDate = DateUtil.getDateWithoutTime(originalFinishDate);

		boolean startDateFound = false;
		boolean finishDateFound = false;

		IEPMResource originalStartRate = null, originalFinishRate = null;
		// List order matters: the last rate starting on or before the original start and the last
		// rate ending on or after the original finish are the ones kept.
		for (IEPMResource rate : rates) {

			Timestamp fromDate = DateUtil.getDateWithoutTime((Timestamp) rate
					.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE));
			Timestamp toDate = DateUtil.getDateWithoutTime(
					(Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE));

			// A rate already starting on the updated start date means no rate start is moved.
			if (fromDate.equals(updatedStartDate)) {
				startDateFound = true;
			}
			if (fromDate.equals(originalStartDate) || fromDate.before(originalStartDate)) {
				originalStartRate = rate;
			}

			if (toDate.equals(updatedFinishDate)) {
				finishDateFound = true;
			}
			if (toDate.equals(originalFinishDate) || toDate.after(originalFinishDate)) {
				originalFinishRate = rate;
			}

		}

		// The new start is written in Timestamp.toString() form, not as a Timestamp.
		if ((startDateFound == false) && originalStartRate != null) {
			originalStartRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, updatedStartDate.toString());

		}

		// The finish side follows the same rule: no move if some rate already ends on the updated
		// finish date.
		if ((finishDateFound == false) && (originalFinishRate != null)) {
			originalFinishRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, updatedFinishDate.toString());
		}

	}
}
