/*
 * Validates a timesheet save, then passes the field update to a helper chosen by the task
 * assignment's constraint type. saveTimesheet runs validate first. validate checks the
 * approval-state transition when that field changed, finds the hours resource through
 * getTimesheetHours, rejects hours entered past an inactive assignment's planned finish, rejects
 * negative daily hours, and blocks edits while the stored state is submitted or approved. Any
 * failed check throws EPMException before the helper runs. The remaining public methods are small
 * conversion helpers and a schedule lookup used on their own.
 */
package com.ibm.epm.timesheet.service.internal.util;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.internal.participants.Messages;
import com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper;
import com.ibm.epm.timesheet.service.internal.DurationTimesheetServiceHelper;
import com.ibm.epm.timesheet.service.internal.EffortTimesheetServiceHelper;
import com.ibm.epm.timesheet.service.util.EPMTimesheetServiceUtil;
import com.ibm.epm.timesheet.serviceability.TimesheetExceptionUtil;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class EPMTimesheetUtil
{
	private static final Log log = LogFactory.getLog(EPMTimesheetUtil.class.getName());
	
	/**
	 * Day fields run from Sunday to Saturday. validateForActiveTaskAssignment pairs index i with
	 * the date i days after WEEK_OF, so this order must match the timesheet's week start.
	 */
	private static String[] regWork = 
	{
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SUNDAY_REGULAR,
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.MONDAY_REGULAR,
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TUESDAY_REGULAR,
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEDNESDAY_REGULAR,
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.THURSDAY_REGULAR,
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.FRIDAY_REGULAR,
		TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SATURDAY_REGULAR,
	};
	/**
	 * Must keep the same length and order as regWork, because validateUpdates reports
	 * regWorkLiterals[i] for a change in regWork[i].
	 */
	private static String[] regWorkLiterals =
	{
		"Sunday",
		"Monday",
		"Tuesday",
		"Wednesday",
		"Thursday",
		"Friday",
		"Saturday",
	};

	/**
	 * Nothing is updated unless every check in validate passes. The helper's result is returned
	 * unchanged.
	 */
	public static EPMTimesheetSaveOperationResult saveTimesheet(final boolean isNew, final IEPMResource timesheet, final IEPMServer server, final IRepositoryItemService repoService,
			final ActualScheduleDetails actSchDetails,
			final EPMRequest request,
			final MessageContext messageContext, final IEPMResource taskAssgn)
			throws EPMException
	{

		// Checked before validate, which reads the assignment's active flag and schedule.
		if (taskAssgn == null)
		{
			throw ExceptionUtil.returnEPMException(Messages.INSTANCE, "TimesheetParticipantHelper.FAILED_TO_GET_TASK_ASSIGNMENT", new Object[0]);
		}
		validate(timesheet, taskAssgn, server);

		String assignmentType = EPMTimesheetServiceUtil.getConstraintTypeGivenTaskAssignment(taskAssgn, server);
		AbstractTimesheetServiceHelper timesheetHelper = null;
		if (log.isTraceEnabled()) log.trace("assignmentType: " + assignmentType);
		// Any constraint type other than duration-based, including null, falls through to the
		// effort helper.
		if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equals(assignmentType))
		{
			timesheetHelper = DurationTimesheetServiceHelper.getInstance();
		}
		else
		{
			timesheetHelper = EffortTimesheetServiceHelper.getInstance();
		}
		
		EPMTimesheetSaveOperationResult result = timesheetHelper.updateTimesheetFields(
				isNew, timesheet, taskAssgn, server, actSchDetails, repoService, request, messageContext);

		return result;
	}

	private static void validate(final IEPMResource timesheetResource, final IEPMResource taskAssignmentResource, final IEPMServer epmServer) throws EPMException
	{
		String approvalField = TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL;
		String newValue = (String) timesheetResource.getValue(approvalField);
		// The old value is the stored state, which gates both the transition check and
		// validateUpdates.
		String oldValue = (String) timesheetResource.getOldValue(approvalField);
		if (log.isTraceEnabled()) log.trace("nextState: " + newValue);
		if (log.isTraceEnabled()) log.trace("currentState: " + oldValue);

		TimesheetApprovalEnum nextState = TimesheetApprovalEnum.get(newValue);
		TimesheetApprovalEnum currentState = TimesheetApprovalEnum.get(oldValue);

		// The transition is checked only when the approval field actually changed, so an unchanged
		// state is never run through isValidTransition.
		if (timesheetResource.delta(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL))
		{
			validateTimesheetApprovalStateChange(currentState, nextState);
		}
		
		// Get the timesheet hours resource
		IEPMResource hours = getTimesheetHours(timesheetResource, epmServer);

		// Runs even when no hours resource was found, because a week starting after an inactive
		// assignment's finish is rejected regardless of hours.
		validateForActiveTaskAssignment(timesheetResource, taskAssignmentResource, hours, epmServer);
		
		// The negative-hours and locked-state checks need the hours resource, so both are skipped
		// without it. Negative values are reported before locked-state edits.
		if (hours != null)
		{
			for (int i = 0; i < regWork.length; ++i)
			{
				checkForNegativeHours(hours, regWork[i]);
			}

			validateUpdates(currentState, hours, timesheetResource);
		}
	}

	private static void validateForActiveTaskAssignment(IEPMResource timesheetResource, IEPMResource taskAssignmentResource, IEPMResource hours, IEPMServer epmServer)
		throws EPMException
	{
		boolean throwException = false;
		String messageKey = "CANNOT_ENTER_ACTUALS_FOR_WEEKS_AFTER_TA_INACTIVE";
		Object[] arguments = (Object[])null;
		
		// Only inactive assignments are checked. Active ones pass through and throwException stays
		// false.
		if (!((Boolean)taskAssignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG)))
		{
			// Uses the first planned-schedule reference.
			IEPMResourceHandle plannedScheduleHandle = taskAssignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE)[0];
			IEPMResource plannedSchedule  = epmServer.resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));
			
			// Both dates are stripped of time so that a finish on the same day as the week start
			// is not treated as earlier. A missing date becomes getTimestamp's pre-epoch value.
			Timestamp activeFinishDate = DateUtil.getDateWithoutTime(getTimestamp(plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE)));
			Timestamp currentTimesheetWeek = DateUtil.getDateWithoutTime(getTimestamp(timesheetResource.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF)));
			// Arguments are built before the decision so the message can report the finish date in
			// either branch.
			arguments = new Object[] {DateUtil.convertToStringNoTime(activeFinishDate) };
			
			// The whole week starts after the finish date, so any save of this week is rejected.
			if (currentTimesheetWeek.after(activeFinishDate))
			{
				throwException = true;
			}
			else 
			{
				try
				{
					Calendar calendar = DateUtil.convertToCalendar(currentTimesheetWeek);
					calendar.add(Calendar.DATE, 7);
					Timestamp nextTimesheetWeek = new Timestamp(calendar.getTimeInMillis());
					// This path applies only when the finish falls inside this week. Example: the
					// week starts Sunday and the finish is Wednesday, so Wednesday is before the
					// following Sunday. Only days after Wednesday are then tested.
					if (activeFinishDate.before(nextTimesheetWeek))
					{
						if (hours != null)
						{
							Calendar dayOfTheWeek = DateUtil.convertToCalendar(currentTimesheetWeek);
							// The loop stops at the first offending day. Continuing the example,
							// Thursday (i=4) is the first date after Wednesday, so a modified
							// Thursday field throws.
							for (int i = 0; i < regWork.length && throwException == false; ++i)
							{
								if (isModified(hours, regWork[i]) && dayOfTheWeek.getTime().after(activeFinishDate))
								{
									throwException = true;
								}
								// The date advances on every pass, including unchecked days, to
								// stay aligned with regWork[i].
								dayOfTheWeek.add(Calendar.DATE, 1);
							}
						}
					}
				}
				catch (ParseException e)
				{
					throw new EPMException(e);
				}
			}
		}
		
		// One exit point with one message key serves both the whole-week case and the single-day
		// case.
		if (throwException == true)
		{
			EPMException e = ExceptionUtil.returnEPMException(com.ibm.epm.timesheet.serviceability.Messages.INSTANCE,
											messageKey,
											arguments);
			throw e;
		}
	}

	/**
	 * If the timesheet hours resource is new, it is only regarded as
	 * modified if the value of the regular field is non-zero.
	 * 
	 * @param hours
	 * @param field
	 * @return true if and only if the timesheet hours is considered modified.
	 * @throws EPMException
	 */
	private static boolean isModified(	IEPMResource hours, String field)
	throws EPMException
	{
		// A new hours resource with a null field counts as zero, so it is not modified.
		if (hours.isNew() == true)
		{
			if (getIntValue(hours.getValue(field)).intValue() > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		
		return hours.delta(field);
	}

	/**
	 * validate updates
	 * @param currentState current timesheet state
	 * @param hours timesheet hours
	 * @param timesheet timesheet resource
	 * @throws EPMException
	 */
	private static void validateUpdates(TimesheetApprovalEnum currentState, IEPMResource hours, IEPMResource timesheet) throws EPMException
	{
		// Edits are blocked only when the stored state is submitted or approved. Unsubmitted and
		// rejected timesheets can still be edited, even in the same save that submits them.
		if (currentState.equals(TimesheetApprovalEnum.SUBMITTED_LITERAL) ||
			currentState.equals(TimesheetApprovalEnum.APPROVED_LITERAL))
		{
			// Days are checked in Sunday-to-Saturday order, so the first changed day is the one
			// reported.
			for (int i = 0; i < regWork.length; ++i)
			{
				if (hours.delta(regWork[i]))
				{
					TimesheetExceptionUtil.throwEPMException("UPDATES_NOT_ALLOWED", regWorkLiterals[i]);
				}
			}
			
			if (timesheet.delta(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE))
			{
				TimesheetExceptionUtil.throwEPMException("UPDATES_NOT_ALLOWED", TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE);
			}
			
			if (timesheet.delta(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT))
			{
				TimesheetExceptionUtil.throwEPMException("UPDATES_NOT_ALLOWED", TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT);
			}
		}
	}

	private static void checkForNegativeHours(IEPMResource hours, String field) throws EPMException
	{
		// Only changed fields are checked, so a negative value already stored does not block other
		// edits. A null value counts as zero.
		if (hours.delta(field))
		{
			if (getIntValue(hours.getValue(field)).intValue() < 0)
			{
				TimesheetExceptionUtil.throwEPMException("NEGATIVE_HOURS_VALUE", field);
			}
		}
	}

	/**
	 * checks if state change is valid by either developer or approver, throws
	 * exception if state change is invalid
	 * 
	 * @param currentState
	 * @param nextState
	 * @throws EPMException
	 */
	public static void validateTimesheetApprovalStateChange(TimesheetApprovalEnum currentState, TimesheetApprovalEnum nextState) throws EPMException
	{
		final Object[] messageObj = new Object[1];

		// Checked first because isValidTransition calls equals on nextState.
		if (nextState == null)
		{
			// The placeholder argument is an empty string, so the message carries no state name.
			messageObj[0] = "";
			TimesheetExceptionUtil.throwEPMException("INVALID_TIMESHEET_STATE", messageObj);
		}

		if (!isValidTransition(currentState, nextState))
		{
			messageObj[0] = "";
			TimesheetExceptionUtil.throwEPMException("INVALID_NEXT_STATE_FOR_TIMESHEET", messageObj);
		}
	}

	/**
	 * checks if state change is either made by developer or approver
	 * 
	 * @param currentState
	 * @param nextState
	 * @return flag
	 */
	public static boolean isValidTransition(TimesheetApprovalEnum currentState, TimesheetApprovalEnum nextState)
	{
		// Two transitions are allowed without approval: unsubmitted to submitted and rejected to
		// submitted. For example, approved to submitted is refused, and so is any same-state pair.
		if (currentState.equals(TimesheetApprovalEnum.UNSUBMITTED_LITERAL) && nextState.equals(TimesheetApprovalEnum.SUBMITTED_LITERAL)
				|| (currentState.equals(TimesheetApprovalEnum.REJECTED_LITERAL) && nextState.equals(TimesheetApprovalEnum.SUBMITTED_LITERAL))
				|| isStateChangeByApprover(currentState, nextState))
		{

			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * checks if state change is made by the approver
	 * 
	 * @param currentState
	 * @param nextState
	 * @return flag
	 */
	public static boolean isStateChangeByApprover(TimesheetApprovalEnum currentState, TimesheetApprovalEnum nextState)
	{
		// Four approver transitions are allowed: unsubmitted, submitted or rejected to approved,
		// and submitted to rejected. Nothing leaves the approved state.
		if ((currentState.equals(TimesheetApprovalEnum.UNSUBMITTED_LITERAL) && nextState.equals(TimesheetApprovalEnum.APPROVED_LITERAL))
				|| (currentState.equals(TimesheetApprovalEnum.SUBMITTED_LITERAL) && nextState.equals(TimesheetApprovalEnum.APPROVED_LITERAL))
				|| (currentState.equals(TimesheetApprovalEnum.SUBMITTED_LITERAL) && nextState.equals(TimesheetApprovalEnum.REJECTED_LITERAL))
				|| (currentState.equals(TimesheetApprovalEnum.REJECTED_LITERAL) && nextState.equals(TimesheetApprovalEnum.APPROVED_LITERAL)))
		{

			return true;
		}
		else
		{
			return false;
		}
	}

	public static Integer getInteger(String value)
	{
		Integer returnVal = null;

		// Null and the empty string both give null. Any other non-numeric text makes
		// Integer.valueOf throw NumberFormatException, for example "abc".
		if (value != null && !value.equals(""))
		{
			returnVal = Integer.valueOf(value);
		}

		return returnVal;
	}


	public static String getValue(String[] values)
	{
		String returnValue = null;
		// Returns the first element, or null for a null or empty array.
		if (values != null && values.length > 0)
		{
			returnValue = values[0];
		}
		return returnValue;
	}

	public static Integer getIntValue(Object value)
	{
		Integer returnValue = 0;
		// Null maps to 0 so arithmetic comparisons never see null. A non-Integer value throws
		// ClassCastException.
		if (value != null)
		{
			returnValue = (Integer)value;
		}
		return returnValue;
	}

	public static Timestamp getTimestamp(Object value)
	{
		// Null maps to one millisecond before the epoch rather than null, so date comparisons
		// treat a missing date as earlier than any real one.
		Timestamp returnValue = new Timestamp(-1);
		if (value != null)
		{
			returnValue = (Timestamp)value;
		}
		return returnValue;
	}

	public static IEPMResource getTimesheetHours(IEPMResource modifiedTimeSheet,
			IEPMServer epmServer)
	throws EPMException
	{
		/* Get the Hours*/
		IEPMResource timesheetHours  = null;
		List<IEPMResource> timesheetHoursArray=null;

		//in case of a modification
		if (modifiedTimeSheet != null)
		{
			// Lookup order: the first updated hours reference, then the stored reference resolved
			// from the server, then the first added reference. A null timesheet gives null.
			Map<String, List<IEPMResource>> updatedReferences =
			modifiedTimeSheet.getUpdatedReferences();
			timesheetHoursArray = 
			updatedReferences.get(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS);

			if (timesheetHoursArray != null && timesheetHoursArray.size() > 0 )
			{
				timesheetHours = updatedReferences.get(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS).get(0);
			}

			if (timesheetHours == null)
			{
				IEPMResourceHandle timesheetHoursHand[] = 
				modifiedTimeSheet.getReferences(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS);
				// The server is used only when there is exactly one non-null handle. Otherwise the
				// search moves on to added references.
				if ((timesheetHoursHand != null) && (timesheetHoursHand.length == 1) &&
						(timesheetHoursHand[0] != null))
				{
					timesheetHours = 
					epmServer.resolveResource(timesheetHoursHand[0], ResourceProfile.createFullProfile(timesheetHoursHand[0]));
				}
			}
		}

		if (timesheetHours == null && modifiedTimeSheet != null)
		{
			/* Get timesheet hours from added resource */
			Map<String, List<IEPMResource>> addedReferences =
			modifiedTimeSheet.getAddedReferences();
			timesheetHoursArray = 
			addedReferences.get(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS);

			if (timesheetHoursArray != null && timesheetHoursArray.size() > 0 )
			{
				timesheetHours = addedReferences.get(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS).get(0);
			}
		}		
		return timesheetHours;
	}

	public static int getHoursFromMinutes(int workDone)
	{
		// Rounds half up to whole hours. For example, 90 minutes is 1.5 and gives 2, while 89
		// minutes is about 1.48 and gives 1.
		return (int)Math.round((1.0d * workDone)/60.0d);
	}

	public static IEPMResource getScheduleFromTaskAssignment(IEPMServer epmServer, IEPMResource taskAssgn,
			String scheduleType) throws EPMException
	{
		IEPMResource epmSch = null;

		if (taskAssgn == null)
		{
			throw new EPMException("CANNOT_GET_SCHEDULE_FOR_NULL_TASK_ASSIGNMENT");
		}

		IEPMResourceHandle epmSchHand[] = 
		taskAssgn.getReferences(scheduleType);
		// Exactly one non-null handle of the given schedule type is required. Zero, several or a
		// null handle throws with the key text as the message.
		if ((epmSchHand == null) || (epmSchHand.length != 1) || (epmSchHand[0] == null))
		{
			throw new EPMException("CANNOT_GET_SCHEDULE_FOR_TASK_ASSIGNMENT");
		}
		else
		{
			epmSch = epmServer.resolveResource(epmSchHand[0], ResourceProfile.createFullProfile(epmSchHand[0]));
		}

		return epmSch;
	}
}
