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
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.work.service.util.EPMWorkUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *<br> The Assignment utility <b>EPMAssignmentUtil</b> class.This class has a methods which contains basic functionalities required to do Assignment operations.
 */
public class EPMAssignmentUtil
{

	private static final Log log=LogFactory.getLog(EPMAssignmentUtil.class.getName());


	/**
	 * validate added and updated planned schedules of a task or project assignment
	 * @param assignmentResource
	 * @param epmServer
	 * @param calendarUtilityService
	 * @throws EPMException
	 */	
	public static void validatePlannedScheduleForCreateAndUpdate(IEPMResource assignmentResource, IEPMServer epmServer, IEPMCalendarUtilityService calendarUtilityService) throws EPMException
	{
		// Added schedules are validated in create mode and updated schedules in update mode. Only
		// attributes in each schedule's modified set are checked, so a field that did not change
		// reads as null.
		List<IEPMResource> updatedPlannedSchedules = null;
		List<IEPMResource> addedPlannedSchedules = null;
		boolean isProjectAllocaiton = false;
		// The definition name picks the field identifiers: "projectAssignment" (any case) uses the
		// planned allocation fields, and anything else is treated as a task assignment.
		if(assignmentResource.getResourceDefinition().getName().equalsIgnoreCase("projectAssignment"))
		{
			isProjectAllocaiton = true;
		}
		String plannedScheduleString = null;
		String startDateString = null;
		String finishDateString = null;
		String effortString = null;
		String durationString = null;
		if(isProjectAllocaiton)
		{	
			plannedScheduleString = AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION;
			startDateString= AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE;
			finishDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE;
			effortString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT;
			durationString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION;
		}
		else
		{
			plannedScheduleString =	AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE;
			startDateString= AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE;
			finishDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE;
			durationString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION;
			effortString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT;
		}
		Map<String,List<IEPMResource>> updatedReferences = null;
		Map<String,List<IEPMResource>> addedReferences = null;
		updatedReferences  = assignmentResource.getUpdatedReferences();
		addedReferences = assignmentResource.getAddedReferences();
		updatedPlannedSchedules = updatedReferences.get(plannedScheduleString);
		addedPlannedSchedules = addedReferences.get(plannedScheduleString);
		// The reference maps hold no entry when nothing was added or updated, so both lists may be
		// null; with neither present there is nothing to validate.
		if((updatedPlannedSchedules!=null && updatedPlannedSchedules.size()>0) || (addedPlannedSchedules!=null && addedPlannedSchedules.size()>0))
		{
			Set<String> attributeSet = null;
			Date startDate =null;
			Date finishDate =null;
			Integer duration =null;
			Integer effort =null;
			BigDecimal hoursBlocked = null;

			if(addedPlannedSchedules!=null)
			{
				for(IEPMResource plannedScheduleResource : addedPlannedSchedules)
				{
					attributeSet = plannedScheduleResource.getModifiedAttributes();
					startDate = (Date) getAttribute(attributeSet, startDateString, plannedScheduleResource);
					finishDate = (Date) getAttribute(attributeSet, finishDateString, plannedScheduleResource);
					duration = (Integer) getAttribute(attributeSet, durationString, plannedScheduleResource) ;
					effort = (Integer) getAttribute(attributeSet, effortString, plannedScheduleResource);
					// Hours blocked is read with the allocation identifier for both kinds, but it
					// is only acted on for project allocations.
					hoursBlocked = (BigDecimal) getAttribute(attributeSet, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, plannedScheduleResource);
					validateScheduleParameters(startDate, finishDate, duration, effort, false);
					IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
					IEPMResourceHandle userCalendarHandle = getUserCalendarHandleForAssignment(assignmentResource,epmServer);
					int projectWorkingHours = getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
					// An unchanged start date is taken from the stored value, so a change to
					// effort or duration alone is still held to the five-year limit.
					if(startDate==null)
					{
						startDate = (Date)plannedScheduleResource.getValue(startDateString);
					}
					if((startDate!=null && effort!=null)|| (startDate!=null && duration!=null))
					{
						ValidateForMaxEffortAndDuration(startDate, duration, effort, projectWorkingHours);
					}
					if(isProjectAllocaiton && hoursBlocked!=null)
					{
						validateProjectContour(hoursBlocked, assignmentResource,plannedScheduleResource,epmServer,calendarUtilityService,false);
					}
					//Reset values for the next schedule
					startDate = null;
					finishDate=null;
					duration = null;
					effort =null;
					hoursBlocked = null;
				}
			}
			if(updatedPlannedSchedules!=null)
			{
				for(IEPMResource plannedScheduleResource : updatedPlannedSchedules)
				{
					attributeSet = plannedScheduleResource.getModifiedAttributes();
					startDate = (Date) getAttribute(attributeSet, startDateString, plannedScheduleResource);
					finishDate = (Date) getAttribute(attributeSet, finishDateString, plannedScheduleResource);
					duration = (Integer) getAttribute(attributeSet, durationString, plannedScheduleResource) ;
					effort = (Integer) getAttribute(attributeSet, effortString, plannedScheduleResource);
					hoursBlocked = (BigDecimal) getAttribute(attributeSet, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, plannedScheduleResource);
					validateScheduleParameters(startDate, finishDate, duration, effort, true);
					IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
					IEPMResourceHandle userCalendarHandle = getUserCalendarHandleForAssignment(assignmentResource,epmServer);
					int projectWorkingHours = getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
					if(startDate==null)
					{
						startDate = (Date)plannedScheduleResource.getValue(startDateString);
					}
					if((startDate!=null && effort!=null)|| (startDate!=null && duration!=null))
					{
						ValidateForMaxEffortAndDuration(startDate, duration, effort, projectWorkingHours);
					}
					if(isProjectAllocaiton && hoursBlocked!=null)
					{
						validateProjectContour(hoursBlocked, assignmentResource,plannedScheduleResource,epmServer,calendarUtilityService,true);
					}
					//Reset values for the next schedule
					startDate = null;
					finishDate=null;
					duration = null;
					effort =null;
					hoursBlocked = null;
				}
			}
		}
		else
		{
			if(log.isTraceEnabled())
			{
				log.trace("Planned schedule for the assignment is null. No need for validation");
			}
		}
	}
	/**
	 * This is private method, It validates that effort and duration do not extend beyond five years from today
	 * @param startDate
	 * @param duration
	 * @param effort
	 * @param projectWorkingHours
	 * @throws EPMException
	 */
	private static void ValidateForMaxEffortAndDuration(Date startDate, Integer duration, Integer effort,int projectWorkingHours) throws EPMException
	{
		// The five-year limit counts from today, not from the schedule start, so a start far in
		// the future leaves less room for effort or duration.
		Calendar fiveYearsCal  = DateUtil.getTodayAsCalendar();
		fiveYearsCal.add(Calendar.YEAR, 5);
		if(effort!=null)
		{
			// Whole working days needed for the effort, rounded up: effort 20 with 8 working hours
			// a day gives 2 + 1 = 3 days. projectWorkingHours must be non-zero here, or the
			// integer division throws ArithmeticException.
			int durationToBeValidated = (effort / projectWorkingHours) + (((effort % projectWorkingHours) > 0) ? 1 : 0);
			try {
				Date appxFinishDate = DateUtil.addDaysToDate(startDate, durationToBeValidated);
				// Only a finish on a later calendar day than the limit fails; finishing exactly on
				// the limit day is allowed.
				if(DateUtil.compareDateWithoutTime(appxFinishDate, fiveYearsCal.getTime())>0)
				{
					Object[] messageObject=new Object[1];
					messageObject[0] = effort;	
					ResourceAssignmentExceptionUtil.throwEPMException("INVALID_EFFORT_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS",messageObject);
				}
			} 
			catch (ParseException e) 
			{
				throw new EPMException(e.getMessage());
			}
		}
		if(duration!=null)
		{
			try {
				Date appxFinishDate = DateUtil.addDaysToDate(startDate, duration);
				if(DateUtil.compareDateWithoutTime(appxFinishDate, fiveYearsCal.getTime())>0)
				{
					Object[] messageObject=new Object[1];
					messageObject[0] = duration;
					ResourceAssignmentExceptionUtil.throwEPMException("INVALID_DURATION_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS", messageObject);
				}
			} 
			catch (ParseException e) 
			{
				throw new EPMException(e.getMessage());
			}
		}
	}

	/**
	 * Returns the value of the attribute if it is in the attribute set, otherwise null
	 * @param attributeSet
	 * @param attribute
	 * @param resource
	 * @return
	 * @throws EPMException 
	 */
	private static Object getAttribute(Set<String> attributeSet, String attribute, IEPMResource resource) throws EPMException
	{
		// attributeSet must be non-null. A value that is stored but not modified is returned as
		// null.
		if(attributeSet.contains(attribute))
		{
			return resource.getValue(attribute);
		}
		else
		{
			return null;
		}
	}

	/**
	 * private method validateScheduleParameters()
	 * This method is used to validate assignment planned schedule field parameters like start date, finish date, effort, duration.
	 * @param startDate
	 * @param finishDate
	 * @param duration
	 * @param effort
	 * @param updateFlag
	 * @throws EPMException
	 */
	private static void validateScheduleParameters(Date startDate, Date finishDate, Integer duration, Integer effort, boolean updateFlag) throws EPMException
	{
		// In update mode, a schedule with all four fields null is a clear and skips every check. A
		// partial update is not required to carry a start date.
		if(updateFlag)
		{
			//For update case planned schedule can be set to null
			if(startDate == null && finishDate == null && duration == null && effort == null)
			{
				return;
			}
		}
		else
		{
			//This is case of task assignment creation; planned schedule can be newly created or the task donot have planned schedule attribute and do not want to set it.
			if((finishDate==null) && (startDate==null))
			{
				//Planned Schedule can be null for a newly created assignment and therefore condition can come where both start date and finish date is null
				return;
			}
			else if(((finishDate!=null) || (duration!=null) || (effort!=null)) && (startDate==null))
			{
				ResourceAssignmentExceptionUtil.throwEPMException("START_DATE_CANNOT_BE_NULL");
			}
			else if((startDate!=null) && (finishDate==null) && (duration==null) && (effort==null))
			{
				ResourceAssignmentExceptionUtil.throwEPMException("INSUFFICIENT_PARAMETER_TO_CREATE_SCHEDULE");
			}
		}
		// Zero counts as invalid along with negative values, for both effort and duration.
		if(effort!=null)
		{
			if (effort <= 0)
			{
				Object[] messageObj = new Object[1];
				messageObj[0] = effort;	
				ResourceAssignmentExceptionUtil.throwEPMException("PLANNED_EFFORT_CANNOT_BE_NULL_OR_NEGATIVE_OR_ZERO", messageObj);
			}
		}
		if(duration!=null)
		{
			if (duration <= 0)
			{
				Object[] messageObj = new Object[1];
				messageObj[0] = duration;
				ResourceAssignmentExceptionUtil.throwEPMException("PLANNED_DURATION_CANNOT_BE_NULL_OR_NEGATIVE_OR_ZERO", messageObj);
			}
		}
		if (startDate!=null && finishDate!=null)
		{
			Calendar cal= Calendar.getInstance();
			cal.setTime(startDate);
			// The time of day is cleared (down to seconds) on both dates before comparing, so the
			// check is by date and equal dates pass.
			cal.set(Calendar.HOUR_OF_DAY, 00);
			cal.set(Calendar.MINUTE, 00);
			cal.set(Calendar.SECOND, 00);
			startDate=cal.getTime();
			cal.setTime(finishDate);
			cal.set(Calendar.HOUR_OF_DAY, 00);
			cal.set(Calendar.MINUTE, 00);
			cal.set(Calendar.SECOND, 00);
			finishDate=cal.getTime();
			if (startDate.compareTo(finishDate) > 0)
			{
				Object[] messageObj = new Object[2];
				messageObj[0] = DateUtil.convertToStringNoTime(startDate);
				messageObj[1] = DateUtil.convertToStringNoTime(finishDate);
				ResourceAssignmentExceptionUtil.throwEPMException("START_DATE_CANNOT_BE_LATER_THAN_FINISH_DATE", messageObj);
			}
		}
	}	

	/**
	 * validate contour field
	 * @throws EPMException 
	 */	
	private static void validateProjectContour(BigDecimal hoursBlocked, IEPMResource assignmentResource,IEPMResource projectPlannedAllocation,IEPMServer epmServer, IEPMCalendarUtilityService calendarUtilityService, boolean isUpdateOperation) throws EPMException
	{
		if(hoursBlocked!=null)
		{
			// intValue truncates the fraction, so 0.9 hours counts as 0 and is rejected, and 8.7
			// is compared as 8.
			if(hoursBlocked.intValue()<=0)
			{
				Object[] msgObject = new Object[1];
				msgObject[0] = hoursBlocked.intValue();
				throw ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_ZERO_OR_NEGATIVE", msgObject);
			}
			IEPMResourceHandle userCalendarHandle = getUserCalendarHandleForAssignment(assignmentResource,epmServer);
			IEPMResourceHandle projectCalendarHandle= getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
			int workingHours= getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
			// Blocked hours may not exceed the daily working hours from the user and project
			// calendars.
			if(hoursBlocked.intValue()>workingHours)
			{
				Object[] msgObject = new Object[2];
				msgObject[0] = hoursBlocked.intValue();
				msgObject[1] = workingHours;
				throw ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_MORE_THAN_WORKING_HOURS", msgObject);
			}
			if(isUpdateOperation)
			{
				BigDecimal orgHoursBlocked = (BigDecimal)projectPlannedAllocation.getOldValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);
				// Only a lowered project contour is checked against task assignments. Old 8 and
				// new 6 fail if any task assignment in the old range has contour 7; raising the
				// value skips this check.
				if(orgHoursBlocked.intValue()>hoursBlocked.intValue())
				{
					Date orgStartDate = (Date)projectPlannedAllocation.getOldValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					Date orgFinishDate = (Date)projectPlannedAllocation.getOldValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
					// The old from and to dates pick the task assignments, so tasks under the
					// range the allocation covered before the edit are the ones compared.
					IEPMResourceHandle[] taskAssignments = getAllTaskAssignmentFromProjectAllocationWithDates(assignmentResource,orgStartDate,orgFinishDate,epmServer);
					if(taskAssignments!=null && taskAssignments.length>0)
					{
						for(IEPMResourceHandle taskAssignment :taskAssignments)
						{
							IEPMResource taskAssignmentResource = epmServer.resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
							int contourValue = (Integer)taskAssignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
							if(contourValue>hoursBlocked.intValue())
							{
								Object[] msgObject = new Object[2];
								msgObject[0] = hoursBlocked.intValue();
								msgObject[1] = contourValue;
								throw ResourceAssignmentExceptionUtil.returnEPMException("PROJECT_CONTOUR_VALUE_CANNOT_BE_LESS_THAN_TASK_LEVEL_CONTOUR", msgObject);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * for calculatePlannedSchedule start date , finished date and effort during create task assignment
	 * @throws EPMException 
	 */	
	public static IEPMResource calculatePlannedScheduleDataForCreateTaskAssignment(IEPMResource assignmentResource,
			IEPMResourceHandle calendarHandle,
			IEPMResource plannedSchedule, 
			IEPMResourceHandle resourceHandle,
			IEPMServer epmServer,
			IEPMCalendarUtilityService calendarUtilityService,
			MessageContext messageContext) throws EPMException
	{
		Set<String> attributeSet = plannedSchedule.getModifiedAttributes();
		Date startDate=null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;
		// An empty name matches no branch below, and the planned schedule is then returned without
		// recalculation. That happens when a date is given without a start date, or the project
		// type is neither effort nor duration based.
		String funtionNameForCalculation ="";
		if(attributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE))
		{
			startDate = (Date)plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);	
			startDate = getDateWithoutTime(startDate);
			
		}
		if(attributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE))
		{
			finishDate = (Date)plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
			finishDate = getDateWithoutTime(finishDate);
			
		}
		if(attributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION))
		{
			duration = (Integer)plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);	
		}
		if(attributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT))
		{
			effort = (Integer)plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);	
		}	
		IEPMResourceHandle projectCalendarHandle = null;
		// Only user assignments also use the project calendar; otherwise calendarHandle is used
		// alone, in the project position.
		boolean isUserAssignment = isUserAssignment(assignmentResource, true, epmServer);
		if (isUserAssignment)
		{
			if(log.isTraceEnabled())
			{
				log.trace("Fetch project calendar handle");
			}
			projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
		}
		String projectType =getProjectContraintType(assignmentResource,epmServer);
		int workingHours=0;
		if(log.isTraceEnabled())
		{
			log.trace("Fetch working hours value");
		}
		Set<String> modifiedAttributeSet = assignmentResource.getModifiedAttributes();
		// A contour value set on this assignment overrides the hours derived from the calendars.
		if(modifiedAttributeSet.contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE))
		{
			workingHours = (Integer)assignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
		}
		else
		{
			if(isUserAssignment)
			{   
				workingHours = getValidWorkingHours(calendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
			}
			else
			{   
				workingHours = getValidWorkingHours(null, calendarHandle, epmServer, calendarUtilityService);
			}
		}
		// With neither date given, the work item's proposed schedule supplies the dates. If there
		// is none, or either of its dates is null, both dates become today.
		if ((startDate == null) && (finishDate==null))
		{   
			//When the assignment is created only.
			//When user created but planned schedule details need not be set. In that case populate work item planned schedule dates.
			//If work item planned schedule dates are null Current Date is the startDate and finishDate.
			if(log.isTraceEnabled())
			{
				log.trace("Using work item/ project proposed schedule to create the assignment");
			}
			// The time is read once so that a fallback start and finish are the same instant.
			Calendar c = Calendar.getInstance();
			long time = c.getTimeInMillis();
			IEPMResourceHandle scheduleResourceHandle = EPMWorkUtil.getProposedSchedule(resourceHandle, epmServer);	
			if(scheduleResourceHandle!=null)
			{
				IEPMResource scheduleResource =  epmServer.resolveResource(scheduleResourceHandle, ResourceProfile.createFullProfile(scheduleResourceHandle));
				startDate = (Date)scheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
				finishDate = (Date)scheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
				if((startDate==null)||(finishDate==null))
				{
					startDate = new Date(time);
					finishDate = new Date(time);
				}
			}
			else
			{
				startDate = new Date(time);
				finishDate = new Date(time);
			}
			//Removing time from the dates
			startDate = getDateWithoutTime(startDate);
			finishDate = getDateWithoutTime(finishDate);
			funtionNameForCalculation ="updatePlannedSchedule_StartDateAndFinishDate";
		}
		else if(AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType))
		{   
			//Case of mandatory start date and mandatory any 2 of startdate,duration and effort.
			if (startDate!= null)
			{
				if (effort!= null )
				{
					//if effort is present then start date and effort should be used so that user entered effort should be used for Calendar calculation.
					funtionNameForCalculation ="updatePlannedSchedule_StartDateAndEffort";
				}
				else if(finishDate!=null)
				{
					funtionNameForCalculation ="updatePlannedSchedule_StartDateAndFinishDate";
				}
				else if(duration!=null)
				{
					funtionNameForCalculation ="updatePlannedSchedule_StartDateAndDuration";
				}
			}
		}
		else if(AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase(projectType))
		{   
			//Case of mandatory start date and mandatory any 2 of startdate,duration and effort.
			if (startDate!= null)
			{
				if (duration!= null )
				{
					funtionNameForCalculation ="updatePlannedSchedule_StartDateAndDuration";
				}
				else if(finishDate!=null)
				{
					funtionNameForCalculation ="updatePlannedSchedule_StartDateAndFinishDate";
				}
				else if(effort!=null)
				{
					funtionNameForCalculation ="updatePlannedSchedule_StartDateAndEffort";
				}
			}
		}
		if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort"))
		{
			plannedSchedule = updatePlannedSchedule_StartDateAndEffort(plannedSchedule,calendarHandle,projectCalendarHandle,startDate,effort,isUserAssignment,false,workingHours, calendarUtilityService);
		}
		else if(funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndFinishDate"))
		{
			plannedSchedule = updatePlannedSchedule_StartDateAndFinishDate(plannedSchedule,calendarHandle,projectCalendarHandle,startDate,finishDate,isUserAssignment,false,workingHours, calendarUtilityService);
		}
		else if(funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndDuration"))
		{
			plannedSchedule = updatePlannedSchedule_StartDateAndDuration(plannedSchedule,calendarHandle,projectCalendarHandle,startDate,duration,isUserAssignment,false,workingHours, calendarUtilityService);
		}
		return plannedSchedule;
	}

}
