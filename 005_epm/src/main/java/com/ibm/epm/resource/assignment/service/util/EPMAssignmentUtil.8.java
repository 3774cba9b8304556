package com.ibm.epm.resource.assignment.service.util;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EPMAssignmentUtil
{

	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class.getName());
	
	/**
	 * Covnert periodic rates to periodic planned assignment dates
	 * If the periodic planned assignment start/finish date is outside the start/finish date of rate periods, use the rate period start /end date.
	 * If the schedule start/finish date is inside the start/finish date of rate period, use the schedule start/finish date
	 * return map with key as sequence of rate period followed by start/finish date of assignment
	 * @param periodicRateDates
	 * @param scheduleStartDate
	 * @param scheduleFinishDate
	 * @return  periodicassignmentDates in from of Map
	 * 
	 * Example 	scheduleStartDate : 3/5/2005
	 * 			scheduleFinishDate : 6/20/2005
	 * 			
	 * 			periodic Rates defined : 
	 * 					rate1 : 3/10/2005 - 3/15/2005
	 * 					rate2 : 3/16/2005 - 4/16/2005
	 * 					rate3 : 4/17/2005 - 5/20/2005
	 * 					rate4 : 5/21/2005 - 6/15/2005
	 * 			result		
	 * 					assignment1 : 3/5/2005 - 3/15/2005
	 * 					assignment2 : 3/16/2005 - 4/16/2005
	 * 					assignment3 : 4/17/2005 - 5/20/2005
	 * 					assignment4 : 5/21/2005 - 6/20/2005
	 */
	private static Map<String, Date[]> getPeriodicDates(Map<String, Date[]> periodicRateDates, Date scheduleStartDate, Date scheduleFinishDate)
	throws EPMException
	{
		Map<String, Date[]> assignmentDates = new HashMap<String, Date[]>();
		
		// Keys are the rate sequence as strings "1", "2", …, up to the map size; the loop stops at
		// the first missing key, so a gap ends the result there and later periods are dropped.
		for(Integer count = 1; count<= periodicRateDates.size(); count++)
		{
			String key = count.toString();
			if(!periodicRateDates.containsKey(key))
			{
				break;
			}
			Date[] rateperiod = periodicRateDates.get(key);
			Date[] assignDates = new Date[2];
			
			if(scheduleStartDate != null && (scheduleStartDate.compareTo(rateperiod[0]) >= 0 && scheduleStartDate.compareTo(rateperiod[1]) <= 0))
			{
				assignDates[0] = scheduleStartDate;
			}
			else if(scheduleStartDate != null && (scheduleStartDate.compareTo(rateperiod[0]) < 0 && 
					(scheduleFinishDate != null && scheduleFinishDate.compareTo(rateperiod[0]) >= 0)))
			{
				// The schedule starts before this period but reaches into it. Only the first
				// period takes the earlier schedule start (3/5 rather than 3/10 in the example
				// above); later periods start at their own rate start.
				if(count == 1)
				{
					assignDates[0] = scheduleStartDate;
				}
				else
				{
					assignDates[0] = rateperiod[0];
				}
			}
			else if(scheduleFinishDate != null && scheduleFinishDate.compareTo(rateperiod[0]) < 0 && count == 1)
			{
				assignDates[0] = scheduleStartDate;
			}
			else if(scheduleStartDate != null && (scheduleStartDate.compareTo(rateperiod[1]) > 0 && count == periodicRateDates.size()))
			{
				assignDates[0] = scheduleStartDate;
			}
			else
			{
				assignDates[0] = null;
			}
			
			// Only the last period may run past its rate end. With a finish of 6/20 and the last
			// rate ending 6/15, the last period ends 6/20, while a middle period ending 4/16 stays
			// at 4/16. A finish before the period end, or a null finish, is copied as is.
			if(scheduleFinishDate != null && scheduleFinishDate.compareTo(rateperiod[1]) >= 0)
			{
				if(count == periodicRateDates.size())
				{
					assignDates[1] = scheduleFinishDate;
				}
				else
				{
					assignDates[1] = rateperiod[1];
				}
			}
			else
			{
				assignDates[1] = scheduleFinishDate;
			}
			assignmentDates.put(key, assignDates);
		}
		return assignmentDates;
	} 
	
	/**
	 * computes the planned effort /duration  on project planned allocation 
	 * @param type  effort or duration 
	 * @param projecPlannedSchedule1
	 * @param projectPlannedSchedule2
	 * @return
	 * @throws EPMException
	 */
	public static IEPMResource mergeProjectAssignments(
			String type,
			IEPMResource projecPlannedSchedule1,
			IEPMResource projectPlannedSchedule2,
			IEPMResource projectUserAssignment,
			IEPMResourceHandle projectHandle,
			IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService, 
			MessageContext messageContext)
			throws EPMException
	{		
		if (type == AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED)
		{
			Date computedStartDate = (Date)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Date computedFinishDate = (Date)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);						
			if(computedStartDate == null || computedFinishDate == null)
			{
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException(
						"SCHEDULE_SERVER_NOT_INITIALISED");            
				throw e;
			}
			Date tempStartDate = (Date)projectPlannedSchedule2.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Date tempFinishDate = (Date)projectPlannedSchedule2.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
			if(tempStartDate == null || tempFinishDate == null)
			{
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException(
						"SCHEDULE_SERVER_NOT_INITIALISED");            
				throw e;
			}
			// The merged span is the union of both schedules: earliest start and latest finish.
			// For example, 3/1–3/20 merged with 3/10–4/5 gives 3/1–4/5.
			if(tempStartDate.before(computedStartDate))
			{
				computedStartDate = tempStartDate;
			}
			if(tempFinishDate.after(computedFinishDate))
			{
				computedFinishDate = tempFinishDate;
			}
			// gets the Calendar handle
			IEPMResourceHandle calendarHandle = EPMAssignmentUtil.getUserCalendarHandleForAssignment(projectUserAssignment, epmServer);
			// The user's calendar takes precedence. The project calendar is used only when the
			// assignment has none.
			if(calendarHandle == null)
			{
				calendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectHandle, epmServer);
			}			
			Integer computedDuration = ScheduleUtil.getDurationFromCalendar(computedStartDate, computedFinishDate, 
					calendarHandle, epmServer, epmCalendarUtilityService);
			// The first schedule is changed in place and returned. Only the start and the
			// recalculated duration are written back.
			projecPlannedSchedule1.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, computedStartDate.toString());
			projecPlannedSchedule1.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, computedDuration.toString());
		}
		else
		{
			Date computedStartDate = (Date)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Integer computedEffort = (Integer)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
			// A zero effort is rejected just like a missing one, with the same error as a missing
			// start date.
			if(computedStartDate == null || computedEffort == null || (computedEffort != null && computedEffort.equals(0)))
			{
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException(
						"SCHEDULE_SERVER_NOT_INITIALISED");            
				throw e;
			}
			
			Date tempStartDate = (Date)projectPlannedSchedule2.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Integer tempEffort = (Integer)projectPlannedSchedule2.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
			if(tempStartDate == null || tempEffort == null || (tempEffort != null && tempEffort.equals(0)))
			{
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException(
						"SCHEDULE_SERVER_NOT_INITIALISED");            
				throw e;
			}
			if(tempStartDate.before(computedStartDate))
			{
				computedStartDate = tempStartDate;
			}
			// Efforts add and the earlier start wins. For example, 40 starting 3/10 plus 24
			// starting 3/5 gives 64 starting 3/5.
			computedEffort = computedEffort+tempEffort;
			projecPlannedSchedule1.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, computedStartDate.toString());
			projecPlannedSchedule1.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, computedEffort.toString());
		}
		
		return projecPlannedSchedule1;		
	}
	

	
	/**
	 * checks for actuals of a task assigment (on WI)
	 * @param taskAssignment
	 * @throws EPMException
	 */
	public static boolean hasActualsForTaskAssignment(IEPMResource taskAssignment, IEPMServer epmServer, MessageContext messageContext) throws EPMException
	{						
		IEPMResourceHandle[] actualScheduleHandles = ((IEPMResource)taskAssignment).getReferences(
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
		if(actualScheduleHandles != null && actualScheduleHandles.length > 0)
		{
			// Only the first actual schedule reference is examined.
			IEPMResourceHandle actualScheduleHandle = actualScheduleHandles[0];
			IEPMResource actualSchedule =  epmServer.resolveResource(actualScheduleHandle, 
					ResourceProfile.createFullProfile(actualScheduleHandle));		
			Date startDate = (Date) actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Calendar c = Calendar.getInstance();
			c.set(1980, 0, 1);
			int effort = (Integer)actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
			int duration = (Integer)actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
			if(log.isTraceEnabled()) log.trace(new StringBuilder(" Start date ").append(startDate)
					.append("  Effort ").append(effort)
					.append("  Duration ").append(duration).toString());
			
			// Actuals exist if the actual start is after 1 Jan 1980 (time of day taken from now,
			// default zone), or if actual effort or duration is positive. A start on or before
			// that date with zero effort and duration counts as none.
			if( (startDate != null && startDate.after(c.getTime())) || effort > 0 || duration > 0)
			{				
				return true;
			}
			return false;
		}
		else
		{
			return false;
		}

	}
	
	
	/**
	 * checks for actuals of a project assigment for a user 
	 * @param projectAssignment
	 * @param userHandle
	 * @throws EPMException
	 */
	public static boolean hasActualsForProjectAssignment(IEPMResource projectAssignment, 
			IEPMResourceHandle userHandle, Date startDate, Date finishDate,
			IEPMServer epmServer, MessageContext messageContext) throws EPMException
	{			
		boolean hasActuals = false;
		// Without a user or a linked project, the result is always false rather than an error.
		if(userHandle == null)
		{
			return false;
		}
		//get the project handle
		IEPMResourceHandle[] workItemHandles = projectAssignment.getLinkedResources("Project");

		IEPMResourceHandle projectHandle = null;
		if (workItemHandles != null && workItemHandles.length > 0)
		{
			projectHandle = workItemHandles[0];
		}
		if(projectHandle == null)
		{
			return false;
		}
		//get the project area
		IProjectArea projectArea = getProjectArea(projectHandle, epmServer, null);
		IEPMResourceHandle[] taskAssignmentHandles = null;
		// Both dates are needed to limit the search to a date range. If either is missing, every
		// task assignment of the user in the project area is checked. Inactive assignments are
		// included in both cases.
		if(startDate != null && finishDate != null)
		{
			taskAssignmentHandles = getAllUserTaskAssignmentsWithDates(projectArea, userHandle, 
					epmServer, false, startDate, finishDate);
		}
		else
		{
			taskAssignmentHandles = getAllUserTaskAssignments(projectArea, userHandle, epmServer, false);
		}		
		if(taskAssignmentHandles != null)
		{
			// Stops at the first task assignment found with actuals.
			for(IEPMResourceHandle taskAssignmentHandle: taskAssignmentHandles)
			{
				IEPMResource taskAssignment = epmServer.resolveResource(taskAssignmentHandle, 
						ResourceProfile.createFullProfile(taskAssignmentHandle));
				if(hasActualsForTaskAssignment(taskAssignment, epmServer, messageContext))
				{
					if(log.isTraceEnabled())log.trace(new StringBuilder(" Task having actuals ").append(
                            taskAssignment.getLocation()).toString());
					hasActuals = true;
                               break;
				}
			}
		}
		return hasActuals;
	}
	
	
	/**
	 * checks for the whether completed or not 
	 * @param taskAssignment
	 * @throws EPMException
	 */
	public static boolean isTaskAssignmentCompleted(IEPMResource taskAssignment, IEPMServer epmServer, MessageContext messageContext) throws EPMException
	{						
		IEPMResourceHandle[] actualScheduleHandles = ((IEPMResource)taskAssignment).getReferences(
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
		if(actualScheduleHandles != null && actualScheduleHandles.length > 0)
		{
			IEPMResourceHandle actualScheduleHandle = actualScheduleHandles[0];
			IEPMResource actualSchedule =  epmServer.resolveResource(actualScheduleHandle, 
					ResourceProfile.createFullProfile(actualScheduleHandle));		
			Date finishDate = (Date) actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
			Calendar c = Calendar.getInstance();
			c.set(1980, 0, 1);
			
			// Completion is judged only from the first actual schedule's finish date. It must be
			// after 1 Jan 1980 (current time of day) to count.
			if(finishDate != null && finishDate.after(c.getTime()))
			{				
				return true;
			}			
		}
		return false;
	}
	
	
	public static Date getExceptionStartDate(IEPMResourceHandle exceptionHandle, IEPMServer epmServer) throws EPMException, ParseException 
	{
	    IEPMResource exception = epmServer.resolveResource(exceptionHandle, 
				ResourceProfile.createFullProfile(exceptionHandle));		
        Date date =  (Date)exception.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);		
		return EPMAssignmentUtil.getDateWithoutTime(date);
	}

	public static Date getExceptionFinishDate(IEPMResourceHandle exceptionHandle, IEPMServer epmServer) throws EPMException, ParseException
	{
	    IEPMResource exception = epmServer.resolveResource(exceptionHandle, 
				ResourceProfile.createFullProfile(exceptionHandle));		
        Date date = (Date)exception.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
		return EPMAssignmentUtil.getDateWithoutTime(date);
	}
	
	/**
	 * 
	 * @param workElementHandle
	 * @param epmServer
	 * @return
	 * @throws EPMException
	 */
	public static IProjectArea getProjectArea(IEPMResourceHandle workElementHandle,
			IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException
	{
		// get the project area from the work element
		if (workElementHandle instanceof EPMWorkItemResourceHandle) 
		{
			EPMWorkItemResourceHandle wbsElement = (EPMWorkItemResourceHandle) workElementHandle;
			IWorkItemHandle wiHandle = (IWorkItemHandle) wbsElement.getJazzItemHandle();
			IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade()
				.getRTCItemHandleByUniqueValue(epmServer, epmCalendarUtilityService, wiHandle);
			return (IProjectArea) epmServer.resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
		}
		else
		{
			// Anything that is not a work item handle is rejected. A null handle gives the error
			// without a location, since there is none to report.
			if(workElementHandle != null)
			{
				 throw ResourceAssignmentExceptionUtil.returnEPMException(
						"INVALID_ELEMENT_FOR_ASSIGNMENT", workElementHandle.getLocation());
			}
			throw ResourceAssignmentExceptionUtil.returnEPMException(
					"INVALID_ELEMENT_FOR_ASSIGNMENT");
		}
	}
	
	
	/**
	 * Copy System level profile attributes to profile defined in the 
	 * configuration.
	 * 
	 * @param systemProfile
	 * @param profileInstance
	 * @param type   SKILL or COMPETENCY
     * @param epmServer
	 * @throws EPMException
	 */
	public static void copySystemProfileAttributesToProfileInstance( IEPMResourceHandle systemProfile, 
			IEPMResource profileInstance, String type, IEPMServer epmServer)
			throws EPMException
	{
		// Any type other than SKILL_ASSIGNMENT is treated as a competency assignment.
		String refName = type.equals(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT) ?
		        EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT:
		        	EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT;
		String linkName = refName.equals(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT) ?"skill":
			        	"competency";
		String profLinkName = "proficiency";
		//Remove existing links from new Profile
		removeDuplicateReferences(profileInstance, type);
		
		// With no system profile, the instance is left with its newly added references of this
		// type removed.
		if(systemProfile != null)
		{
			IEPMResource profileTemplateResource = epmServer.resolveResource(systemProfile,
					ResourceProfile.createFullProfile(systemProfile));
			IEPMResourceHandle[] assignmentHandle = profileTemplateResource.getReferences(refName);
			if (assignmentHandle != null) 
			{
				for (IEPMResourceHandle assignment : assignmentHandle)
				{
					IEPMResource assignmentresource = epmServer.resolveResource(assignment,
							ResourceProfile.createFullProfile(assignment));
					IEPMResourceHandle[] handle = assignmentresource.getLinkedResources(linkName);
					IEPMResourceHandle[] profhandle = assignmentresource.getLinkedResources(profLinkName);
					// A reference is created for every system assignment, even when it has no
					// skill or competency link. Proficiency is linked only together with that
					// link, and only the first handle of each is used.
					IEPMResource assignmentRef = profileInstance.createReference(refName);
					if (handle != null && handle.length > 0) 
					{
						assignmentRef.addLink(linkName, handle[0]);
						if (profhandle != null && profhandle.length > 0)
						{
							assignmentRef.addLink(profLinkName, profhandle[0]);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * @param profileInstance
	 * @param type skill or competency assignment
	 * @throws EPMException
	 */
	@SuppressWarnings("unchecked")
	private static void removeDuplicateReferences(IEPMResource profileInstance,
			String type) throws EPMException {
		List <IEPMResource> references = (List) profileInstance.getAddedReferences().get(type);
		if(references != null)
		{
			// Iterates over a copy so that removals cannot disturb the list being walked.
			List <IEPMResource> tmpList = new ArrayList<IEPMResource>(references);
			for(Iterator <IEPMResource> iterator = tmpList.iterator(); iterator.hasNext();)
			{
				profileInstance.removeNewlyAddedReference(type,  (IEPMResource)iterator.next());
			}
		}
	}
	
	
	/**
	 * Saves the project allocation associated with the assignment
	 * @param projectAllocation
	 * @param epmServer
	 * @param messageContext
	 * @param repositoryItemService
	 * @return
	 * @throws EPMException
	 */
	public static IEPMResource saveProjectAllocationAssignedEffort(IEPMResource projectAllocation, 
			IEPMServer epmServer, MessageContext messageContext, IRepositoryItemService repositoryItemService) throws EPMException
	{
	    return epmServer.saveResource(projectAllocation, repositoryItemService, messageContext);				           
	}	
	
	/**
	 * @param assignmentResource
	 * @return
	 * @throws EPMException
	 */
	public static IEPMResourceHandle[] getAllTaskAssignmentFromProjectAllocation(
			IEPMResource assignmentResource, boolean onlyActive, IEPMServer epmServer) throws EPMException
	{
		// A user allocation yields the user's task assignments in the project area, including
		// inactive ones. Otherwise the first profile's task assignments are returned. The result
		// is null when there is no user link or no profile.
		boolean isUserAllocation = EPMAssignmentUtil.isUserAssignment(assignmentResource, false, epmServer);
		IEPMResourceHandle[] taskAssignments = null;
		
		if(isUserAllocation)
		{
			//get the project handle
			IEPMResourceHandle projectHandle =  getProjectHandleForAssignment(assignmentResource, epmServer);
						
			//get the project area
			IProjectArea projectArea = EPMAssignmentUtil.getProjectArea(projectHandle, epmServer, null);
			IEPMResourceHandle[] userLinks = assignmentResource.getLinkedResources("User");
			if(userLinks != null && userLinks.length > 0)
			{
				taskAssignments = getAllUserTaskAssignments(projectArea, userLinks[0], epmServer, onlyActive);
			}
		}
		else
		{
			IEPMResourceHandle[] profileHanldes = assignmentResource.getReferences(
					AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
			if(profileHanldes != null && profileHanldes.length > 0)
			{
				taskAssignments = getAllProfileTaskAssignments(profileHanldes[0], epmServer);
			}
		}
		return taskAssignments;		
	}
	
	
	public static IEPMResourceHandle[] getAllTaskAssignmentFromProjectAllocationWithDates(
			IEPMResource assignmentResource, Date startDate, Date finishDate, IEPMServer epmServer) throws EPMException
	{
		// Same selection as getAllTaskAssignmentFromProjectAllocation, but limited to the given
		// dates, and the user branch returns only active task assignments.
		boolean isUserAllocation = EPMAssignmentUtil.isUserAssignment(assignmentResource, false, epmServer);
		IEPMResourceHandle[] taskAssignments = null;
		
		if(isUserAllocation)
		{
			//get the project handle
			IEPMResourceHandle projectHandle =  getProjectHandleForAssignment(assignmentResource, epmServer);
						
			//get the project area
			IProjectArea projectArea = EPMAssignmentUtil.getProjectArea(projectHandle, epmServer, null);
			IEPMResourceHandle[] userLinks = assignmentResource.getLinkedResources("User");
			if(userLinks != null && userLinks.length > 0)
			{
				taskAssignments = getAllUserTaskAssignmentsWithDates(projectArea, userLinks[0], epmServer, true, startDate, finishDate);
			}
		}
		else
		{
			IEPMResourceHandle[] profileHanldes = assignmentResource.getReferences(
					AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
			if(profileHanldes != null && profileHanldes.length > 0)
			{
				taskAssignments = getAllProfileTaskAssignmentsWithDates(profileHanldes[0], startDate, finishDate, epmServer);
			}
		}
		return taskAssignments;
	}	
	
	/**
	 * 
	 * @param projectAllocation
	 * @return
	 * @throws EPMException
	 */
	public static IEPMResource[] isDiscreteBlockUnAssignmentRequested(IEPMResource projectAllocation)
	throws EPMException
	{
		Map<String, List<IEPMResource>> updatedProjectAllocation = projectAllocation.getUpdatedReferences();		
		if(updatedProjectAllocation != null && !updatedProjectAllocation.isEmpty())
		{
			List<IEPMResource> plannedAllocations = updatedProjectAllocation.get(
					AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
			if(plannedAllocations != null)
			{
				List<IEPMResource> plannedAllocationsToBeUnAssigned = new ArrayList<IEPMResource>(				
						plannedAllocations.size());
				for (IEPMResource plannedAllocation : plannedAllocations)
				{					
					 Boolean psActiveFlag = (Boolean)plannedAllocation.getValue(
					            AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
					 Boolean psOldActiveFlag = (Boolean)plannedAllocation.getOldValue(
					            AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
					// Selects planned allocations whose active flag went from true to false in
					// this update. Unchanged or newly activated ones are ignored.
					if (psActiveFlag == false && psOldActiveFlag == true)
					{
						plannedAllocationsToBeUnAssigned.add(plannedAllocation);
					}
				}
				if(plannedAllocationsToBeUnAssigned != null && plannedAllocationsToBeUnAssigned.size() > 0)
				{
					return plannedAllocationsToBeUnAssigned.
					toArray(new IEPMResource[plannedAllocationsToBeUnAssigned.size()]);
				}
			}
		}
		// Null, not an empty array, means no unassignment was requested, including when there are
		// no updated planned allocations.
		return null;
	}
}
