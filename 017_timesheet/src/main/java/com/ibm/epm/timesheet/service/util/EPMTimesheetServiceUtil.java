/*
 * Static helpers that clip a timesheet week to an assignment's date range and total the regular
 * hours inside it, and that follow resource links to find a task assignment's timesheets and
 * constraint type. getOffSets yields the inclusive day range that getEffortForTimesheet then sums.
 * The link helpers each resolve through the given IEPMServer, and the class logger is the only
 * shared state.
 */
package com.ibm.epm.timesheet.service.util;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.internal.participants.Messages;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.team.repository.common.LogFactory;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;

import org.apache.commons.logging.Log;

public class EPMTimesheetServiceUtil {

	private static final Log		log						= LogFactory.getLog(EPMTimesheetServiceUtil.class
																	.getName());
	
	public static final int			FIRST_DAY_OF_WEEK		= Calendar.SUNDAY;

	/**
	 * Get the offset taking into account the <br>
	 * calendar dates that are less than the start date.
	 */
	public static Integer[] getOffSets(Timestamp weekOf, Timestamp stDate, Timestamp fnDate) throws ParseException,
			EPMException {

		int startOffSet = 0;
		int endOffSet = 6;

		// Times of day are dropped from both bounds and from each compared day, so only calendar
		// dates decide the offsets.
		stDate = DateUtil.getDateWithoutTime(stDate);
		fnDate = DateUtil.getDateWithoutTime(fnDate);

		Calendar dayOfTheWeek = DateUtil.convertToCalendar(weekOf);

		// Example: weekOf a Sunday, stDate the Tuesday, fnDate the Thursday. The first loop passes
		// Sunday and Monday and stops at 2. The day is then moved 4 days to Saturday, and the
		// second loop steps back past Saturday and Friday, giving {2, 4}. A null calendar leaves
		// the full week {0, 6}.
		if (dayOfTheWeek != null) {
			// The guard lets startOffSet reach 7 when the whole week lies before stDate, so the
			// result {7, 6} has its start past its end.
			while (startOffSet <= 6
					&& DateUtil.getDateWithoutTime(new Timestamp(dayOfTheWeek.getTimeInMillis())).before(stDate)) {
				startOffSet++;
				dayOfTheWeek.add(Calendar.DATE, 1);
			}
			if (startOffSet <= endOffSet) {
				dayOfTheWeek.add(Calendar.DATE, endOffSet - startOffSet);

				// If fnDate is before the week's first included day, endOffSet falls to
				// startOffSet - 1, which again gives an empty range.
				while (startOffSet <= endOffSet
						&& DateUtil.getDateWithoutTime(new Timestamp(dayOfTheWeek.getTimeInMillis())).after(fnDate)) {
					endOffSet--;
					dayOfTheWeek.add(Calendar.DATE, -1);
				}
			}
		}

		if (log.isTraceEnabled()) {
			log.trace("startOffSet: " + startOffSet);
		}

		if (log.isTraceEnabled()) {
			log.trace("endOffSet: " + endOffSet);
		}

		return new Integer[] { startOffSet, endOffSet };
		
	}
	
	public static int getEffortForTimesheet(IEPMResource timesheet, int startOffSet, int endOffSet, IEPMServer epmServer) throws EPMException {
		int effort = 0;
		
		// An empty range from getOffSets yields 0 without reading the timesheet.
		if (startOffSet <= endOffSet) {
			
			IEPMResourceHandle[] handles = timesheet.getReferences(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS);
			
					
			// Hours are read only when exactly one hours reference exists; otherwise effort stays
			// 0.
			if ((handles != null) && (handles.length == 1) && (handles[0] != null))
			{
				IEPMResource timesheetHours = epmServer.resolveResource(handles[0], ResourceProfile.createFullProfile(handles[0]));
				int[] workOfWeek = {
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SUNDAY_REGULAR)),					        	
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.MONDAY_REGULAR)),
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TUESDAY_REGULAR)),
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEDNESDAY_REGULAR)),
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.THURSDAY_REGULAR)),
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.FRIDAY_REGULAR)),
						EPMTimesheetUtil.getIntValue(timesheetHours.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SATURDAY_REGULAR))
							};
				// The array is indexed from Sunday, so offsets {2, 4} add the Tuesday, Wednesday
				// and Thursday values. getOffSets keeps both ends within 0 to 6 whenever the start
				// is not past the end.
				for (int i = startOffSet; i <= endOffSet; ++i) {
					effort += workOfWeek[i];
				}
			}
		}
		
		if (log.isTraceEnabled()) {
			log.trace("effort: " + effort);
		}
		
		return effort;
		
	}
	/*
	 * Get all timesheets linked to the given task assignment.
	 */
	public static IEPMResourceHandle[] getAllTimeSheets(IEPMResourceHandle taskAssgnHand,final IEPMServer epmServer)
			throws EPMException {
		
		IResourceDefinition taskAssignmentDefinition = taskAssgnHand	.getResourceDefinition();
		ILinkDefinition timesheetLink = taskAssignmentDefinition
				.getLinkDefintion("Timesheets");
		// The task assignment definition must declare a link named "Timesheets"; otherwise an
		// EPMException with a message key is thrown instead of an empty array being returned.
		if (timesheetLink == null) {
			throw ExceptionUtil.returnEPMException(
					Messages.INSTANCE,
					"TimesheetParticipantHelper.CANNOT_GET_LINK_DEFINITIONS",
					new Object[] {});
		}
		IEPMResourceHandle[] timesheets = epmServer.getLinkedResources(taskAssgnHand, timesheetLink);
		return timesheets;
	}
	
	
	public static String getConstraintTypeGivenTaskAssignment(IEPMResource taskAssgn,IEPMServer epmServer)throws EPMException
	{
		// Stays null when the assignment has no linked task, the first task handle is null, or
		// nothing links to that task as a constraint.
		String constraintType = null;
		IEPMResourceHandle[] tasks = taskAssgn.getLinkedResources("Task");		
		
		if(tasks != null && tasks.length>0)
		{
			// Only the first linked task is used.
			IEPMResourceHandle workItemResourceHandle =  tasks[0];
			if(workItemResourceHandle != null)
			{
				IEPMResourceHandle workItemConstraintHandle = getLinkedResourcesForTargetWorkitem(workItemResourceHandle, epmServer, "com.ibm.epm.schedule.constraint");
				if(workItemConstraintHandle != null)
				{
					IEPMResource workItemConstraint = epmServer.resolveResource(workItemConstraintHandle, ResourceProfile.createFullProfile(workItemConstraintHandle));
					constraintType = (String) workItemConstraint.getValue(AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.ASSIGN_TYPE);
				}
			}
		}

		
		
		if(log.isTraceEnabled()){
			log.trace("constraintType: " + constraintType);
		}
		
		return constraintType;
	}


	/**
	 * Finds resources whose given link targets the handle and returns the first one, or null when
	 * the result is null or empty.
	 */
	private static IEPMResourceHandle getLinkedResourcesForTargetWorkitem(IEPMResourceHandle workElementHandle,
			IEPMServer server, String linkId) throws EPMException {
		IEPMResourceHandle [] linkedResourceHandle = server.getLinkedResourcesForTarget(workElementHandle,
				linkId);
		
		if(linkedResourceHandle!=null && linkedResourceHandle.length>0){
			return linkedResourceHandle[0];
		}
		return null;
	}
}
