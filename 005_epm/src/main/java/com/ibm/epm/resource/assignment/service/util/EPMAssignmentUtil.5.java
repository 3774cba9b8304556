package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.model.query.BaseContributorQueryModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains the assignment related utility functions. All the assignment related
 *         utility functions should be here
 * 
 */
public class EPMAssignmentUtil {
	
	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class.getName());
	
	public static IEPMResource updatePlannedSchedule_StartDateAndFinishDate(
	        IEPMResource plannedSchedule, IEPMResourceHandle userOrProjectCalendarHandle,
	        IEPMResourceHandle projectCalendarHandle, Date startDate, Date finishDate,
	        boolean isUserAssignment, boolean isProjectAssignment, int workingHours,
	        IEPMCalendarUtilityService calendarUtilityService) throws EPMException {
	    
	    if(log.isTraceEnabled()) {
	        log.trace("Before calcualtion - Start date " + startDate + " FinishDate "
	                + finishDate);
	    }
	    
	    int duration = 0;
	    Object[] availabilityInfo;
	    
	    // If its user assignment
	    if(isUserAssignment) {
	        availabilityInfo = calendarUtilityService.getDurationWithProjectCalendar(
	                userOrProjectCalendarHandle, projectCalendarHandle, new Timestamp(
	                        startDate.getTime()), new Timestamp(finishDate.getTime()));
	    } else {
	        // If its project assignment
	        availabilityInfo = calendarUtilityService.getDuration(userOrProjectCalendarHandle,
	                new Timestamp(startDate.getTime()), new Timestamp(finishDate.getTime()));
	    }
	    
	    // The dates returned by the calendar service replace the requested ones. Index 2 holds the
	    // number of available days.
	    startDate = (Date)availabilityInfo[0];
	    finishDate = (Date)availabilityInfo[1];
	    duration = (Integer)availabilityInfo[2];
	    
	    // The effort is whole days times hours per day, so 5 days at 8 hours gives 40.
	    int effort = duration * workingHours;
	    
	    if(log.isTraceEnabled()) {
	        log.trace("After calcualtion - Start date " + startDate + " Effort " + effort
	                + " FinishDate " + finishDate + "Duration " + duration);
	    }
	    
	    // Zero duration means there is no available day within the assignment date range
	    if(duration <= 0) {
	        Object[] msg = new Object[2];
	        msg[0] = startDate;
	        msg[1] = finishDate;
	        EPMException e = ResourceAssignmentExceptionUtil.returnEPMException(
	                "ASSIGNMENT_FAILED_AVAILABLE_EFFORT_ZERO", msg);
	        throw e;
	    }
	    
	    plannedSchedule = updatePlannedScheduleWithNewlyCalculatedData(plannedSchedule, startDate,
	            finishDate, effort, duration, workingHours, isProjectAssignment);
	    
	    return plannedSchedule;
	}
	
	
	public static IEPMResource updatePlannedScheduleWithNewlyCalculatedData(
	        IEPMResource plannedSchedule, Date startDate, Date finishDate, Integer effort,
	        Integer duration, int workingHours, boolean isProjectAssignment) throws EPMException {
		
		// If its project assignment, calculate again to get the desired effort
	    if(isProjectAssignment) {
	        if(duration != null) {
	            effort = duration * workingHours;
	        }
	    }
	    
	    if(log.isTraceEnabled()) {
	        log.trace("Updating planned schedule - Start date " + startDate + " Effort " + effort
	                + " FinishDate " + finishDate + "Duration " + duration);
	    }
	    
	    // The calendar uses the default time zone, so the dates are truncated to midnight in that
	    // zone.
	    Calendar cal = Calendar.getInstance();
	    
	    // Reset StartDate
	    if(startDate != null) {
	        cal.setTime(startDate);
	        DateUtil.resetTimeToZero(cal);
	        startDate = cal.getTime();
	        // Project assignments store their dates in the exception FROM_DATE and TO_DATE fields.
	        // Other assignments use the schedule's START_DATE and FINISH_DATE fields.
	        if(isProjectAssignment) {
	            plannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE,
	                    DateUtil.convertToStringWithTime(startDate));
	        } else {
	            plannedSchedule.modify(
	                    AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE,
	                    DateUtil.convertToStringWithTime(startDate));
	        }
	    }
	    
	    // Reset finishDate
	    if(finishDate != null) {
	        cal.setTime(finishDate);
	        DateUtil.resetTimeToZero(cal);
	        finishDate = cal.getTime();
	        
	        if(isProjectAssignment) {
	            plannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE,
	                    DateUtil.convertToStringWithTime(finishDate));
	        } else {
	            plannedSchedule.modify(
	                    AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE,
	                    DateUtil.convertToStringWithTime(finishDate));
	        }
	    }
	    
	    if(isProjectAssignment) {
	        if(effort != null) {
	            plannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT,
	                    String.valueOf(effort));
	        }
	        if(duration != null) {
	            plannedSchedule.modify(
	                    AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION,
	                    String.valueOf(duration));
	        }
	    } else {
	        if(effort != null) {
	            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT,
	                    String.valueOf(effort));
	        }
	        if(duration != null) {
	            plannedSchedule.modify(
	                    AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION,
	                    String.valueOf(duration));
	        }
	    }
	    
	    return plannedSchedule;
	}


	/**
	 * Gets the schedule for create. The schedule is taken from the added references, and
	 * if it is not present there a new reference is created.
	 * 
	 * @throws EPMException
	 */
	public static IEPMResource getScheduleForCreate(IEPMResource assignmentResource,String scheduleName)
			throws EPMException {
		// Reusing the first pending added reference keeps repeated calls within one change from
		// creating a second schedule. Any further references in the list are ignored.
		IEPMResource schedule = null;
		
		Map<String, List<IEPMResource>> addedReferences = assignmentResource.getAddedReferences();
		if(!addedReferences.isEmpty()) {
			List<IEPMResource> references = addedReferences.get(scheduleName);
			if(references != null && !references.isEmpty())
				schedule = references.get(0);
		}
		
		// If not present in added references, then create new reference
		if(schedule == null)
			schedule = assignmentResource.createReference(scheduleName);

		return schedule;
	}

	/**
	 * Gets the schedule for update
	 */
	public static IEPMResource getScheduleForUpdate(IEPMResource assignmentResource,String scheduleName)
			throws EPMException {
		// Unlike getScheduleForCreate, this never creates a reference, so it returns null when
		// nothing was updated under this name.
		IEPMResource schedule = null;
		
		Map<String, List<IEPMResource>> updatedReferences = assignmentResource.getUpdatedReferences();
		if(!updatedReferences.isEmpty()) {
			List<IEPMResource> references = updatedReferences.get(scheduleName);
			if(references != null && !references.isEmpty())
				schedule = references.get(0);
		}
		return schedule;
	}

	/**
	 * Gets updated planned allocation estimates
	 * @param assignmentResource
	 * @return
	 * @throws EPMException
	 */
	public static List<IEPMResource> getUpdatedPlannedAllocations(IEPMResource assignmentResource) throws EPMException{
		// This returns null, not an empty list, when nothing was updated, so callers must check
		// for null.
		List<IEPMResource> references = null;
		Map<String, List<IEPMResource>> updatedReferences = assignmentResource.getUpdatedReferences();
		if(!updatedReferences.isEmpty()) {
			references = updatedReferences.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
		}
		return references;
	}

	/**
	 * Gets added planned allocations
	 * @param assignmentResource
	 * @return
	 * @throws EPMException 
	 */
	public static List<IEPMResource> getAddedPlannedAllocations(IEPMResource assignmentResource) throws EPMException {
		// This returns null, not an empty list, when nothing was added.
		List<IEPMResource> references = null;
		
		Map<String, List<IEPMResource>> addedReferences = assignmentResource.getAddedReferences();
		if(!addedReferences.isEmpty()) {
			references = addedReferences.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
		}
		
		return references;
	}


	/**
	 * Checks if charge code is associated with the project
	 * 
	 * @param chargeCode
	 * @param projectHandle
	 * @param server
	 * @return
	 * @throws EPMException
	 */
	public static boolean isChargeCodeAssociated(IEPMResourceHandle chargeCode,
			IEPMResourceHandle projectHandle, IEPMServer server)
			throws EPMException {
		if(server.getLinkBetweenResources(projectHandle, chargeCode,
				"com.ibm.epm.financial.ChargeCodeProjectLink") != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Gets the parent charge code of the given chart code resource.
	 * This method assumes that the given resource is actually a charge code resource.
	 * If parent charge code does not exist
	 * then a null value is returned.
	 * 
	 * @param chargeCode
	 * @param server
	 * @return
	 * @throws EPMException
	 */
	public static IEPMResourceHandle getParentChargeCode(IEPMResourceHandle chargeCode, IEPMServer server) throws EPMException {
		IEPMResourceHandle parentChargeCode = null;
		ILinkDefinition linkDefinition = chargeCode.getResourceDefinition().getLinkDefintion(
				"ParentChargeCode");
		IEPMResourceHandle[] resourceHandles = server.getLinkedResources(chargeCode, linkDefinition);
		// A parent is returned only when exactly one is linked. Zero links or several links both
		// yield null.
		if(resourceHandles != null && resourceHandles.length == 1) {
			parentChargeCode = resourceHandles[0];
		}
		
		if(parentChargeCode == null && log.isTraceEnabled()) {
			log.trace("Parent charge code is null");
		}
		return parentChargeCode;
	}


	/**
	 * Gets effort for assignment resource between start date and finish date. If assignment
	 * is estimation based, then individual blocked estimates effort is summed up
	 * 
	 * @param assignmentResourceHandle
	 * @param startDate
	 * @param finishDate
	 * @param epmServer
	 * @param epmCalendarUtilityService
	 * @return
	 * @throws EPMException
	 */
	public static int getEffortForAssignmentResource(
			IEPMResourceHandle assignmentResourceHandle, Date startDate, Date finishDate,
			IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {
		
		IEPMResource assignmentResource = epmServer.resolveResource(
				assignmentResourceHandle,
				ResourceProfile.createFullProfile(assignmentResourceHandle));
		
		String resourceName = assignmentResource.getResourceDefinition().getName();
		boolean isProjectAllocation = false;
		// The resource name is matched ignoring case. Any other definition name is handled as a
		// task assignment.
		if(resourceName
				.equalsIgnoreCase("projectAssignment")) {
			isProjectAllocation = true;
		}
		
		// Find out the calendars for user, project
		IEPMResourceHandle userCalendarHandle = getUserCalendarHandleForAssignment(
				assignmentResource, epmServer);
		IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandleForAssignment(
				assignmentResource, epmServer);
		
		// If project calendar is not available. Not the case for
		// user calendar is not available for assignment
		if (projectCalendarHandle == null) {
			EPMException e = ResourceAssignmentExceptionUtil
					.returnEPMException("NO_CALENDAR_ASSOCIATED_WITH_PROJECT_AND_USER");
			throw e;
		}
		
		int duration = 0;
		int effort = 0;
		
		// Hours per day of a given project
		IEPMResource prjCalendar = epmServer.resolveResource(projectCalendarHandle,
				ResourceProfile.createFullProfile(projectCalendarHandle));
		// This value is also truncated by intValue wherever it is used, so 7.5 hours per day
		// counts as 7.
		BigDecimal hoursPerDay = (BigDecimal) prjCalendar
				.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
		
		IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignmentResource, epmServer);
		String projectType = getProjectType(projectHandle, epmServer);
		
		// If project assignment, find all time blocked estimates and sum up
		// their effort
		if(isProjectAllocation) {
			IEPMResourceHandle[] plannedScheduleHandles = assignmentResource
					.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
			
			if(plannedScheduleHandles != null) {
				for(IEPMResourceHandle plannedScheduleHandle : plannedScheduleHandles) {
					IEPMResource plannedSchedule = epmServer.resolveResource(plannedScheduleHandle,
							ResourceProfile.createFullProfile(plannedScheduleHandle));
					Date fromDate = (Date)plannedSchedule
							.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					Date toDate = (Date)plannedSchedule
							.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
					
					// An estimate counts if it starts inside the range, ends inside the range, or
					// spans the whole range. Dates are compared by day only, so time of day never
					// excludes an estimate.
					if((DateUtil.compareDateWithoutTime(fromDate, startDate) >= 0 && DateUtil
							.compareDateWithoutTime(fromDate, finishDate) <= 0)
							|| (DateUtil.compareDateWithoutTime(toDate, finishDate) <= 0 && DateUtil
									.compareDateWithoutTime(toDate, startDate) >= 0)
							|| (DateUtil.compareDateWithoutTime(fromDate, startDate) < 0 && DateUtil
									.compareDateWithoutTime(toDate, finishDate) > 0)) {
						
						int plannedScheduleEffort = 0;
						int plannedScheduleContour = 0;
						
						// intValue drops any fraction, so 7.5 blocked hours counts as 7 per day.
						plannedScheduleContour = ((BigDecimal)plannedSchedule
								.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED))
								.intValue();
						
						// Limit the estimate's dates to the requested range
						if(DateUtil.compareDateWithoutTime(fromDate, startDate) < 0) {
							fromDate = startDate;
						}
						
						if(DateUtil.compareDateWithoutTime(toDate, finishDate) > 0) {
							toDate = finishDate;
						}
						
						// If user calendar is available use that, otherwise project calendar
						if(userCalendarHandle != null) {
							Object[] availabilityInfo = epmCalendarUtilityService.getDurationWithProjectCalendar(
									userCalendarHandle, projectCalendarHandle, new Timestamp(
											fromDate.getTime()), new Timestamp(toDate.getTime()));
							
							duration = (Integer)availabilityInfo[2];
						} else
							// Get Duration from the project calendar
							duration = ScheduleUtil.getDurationFromCalendar(fromDate, toDate,
									projectCalendarHandle, epmServer, epmCalendarUtilityService);
						
						// Duration based projects use hours per day, others the blocked hours
						plannedScheduleEffort = projectType
								.equals(AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED) ? hoursPerDay
								.intValue() * duration
								: plannedScheduleContour * duration;
								
						effort += plannedScheduleEffort;
					}
				}
			}
		} else {
			// Task assignment: if user calendar is available use that, otherwise project calendar
			if(userCalendarHandle != null) {
				Object[] availabilityInfo = epmCalendarUtilityService.getDurationWithProjectCalendar(
						userCalendarHandle, projectCalendarHandle, new Timestamp(startDate.getTime()),
						new Timestamp(finishDate.getTime()));

				duration = (Integer)availabilityInfo[2];
			} else
				// Get Duration from the project calendar
				duration = ScheduleUtil.getDurationFromCalendar(startDate, finishDate,
						projectCalendarHandle, epmServer, epmCalendarUtilityService);
			
			int contourValue = (Integer)assignmentResource
					.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
			
			IEPMResource plannedSchedule = getPlannedSchedule(assignmentResource, false, epmServer);				
			
			// Without a planned schedule, the effort of a task assignment stays 0 even though a
			// duration was computed.
			if(plannedSchedule != null) {
				Date scheduleFinishDate = (Date)plannedSchedule
						.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
				
				// Duration-based projects ignore the contour and the schedule's effort entirely.
				if(projectType.equals(AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED)) {
					effort = hoursPerDay.intValue() * duration;
				} else {
					// When the range ends before the schedule's finish, the schedule's short last
					// day is not included, so every counted day carries the full contour value.
					if(finishDate.before(scheduleFinishDate)) {
						effort = duration * contourValue;
					} else {
						Integer scheduleEffort = (Integer) plannedSchedule.getValue(
								AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
						Integer scheduleDuration = (Integer) plannedSchedule
								.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);

						// Here the requested finish is on or after the schedule's finish, so the
						// last day carries only the schedule's leftover hours. For example, effort
						// 30, duration 4 and contour 8 give 30 - 3*8 = 6 hours on the last day.
						int lastDayEffort = scheduleEffort
								- (((scheduleDuration - 1) * contourValue));
						// Every day but the last gets the full contour, and the last gets the
						// leftover. With duration 3 in the example above, that is 2*8 + 6 = 22.
						effort = ((duration - 1) * contourValue) + lastDayEffort;
					}
				}
			}
		}
		
		if(log.isTraceEnabled()) {
			log.trace(" Effort for assignment resource " + effort);
		}
		
		return effort;
	}


	/**
	 * Gets all task assignments for user and project
	 * @param epmServer 
	 * @param userHandle 
	 * @param projectArea 
	 * 
	 * @throws EPMException 
	 */
	public static IEPMResourceHandle[] getAllUserTaskAssignments(IProjectArea projectArea,
			IEPMResourceHandle userHandle, IEPMServer epmServer, boolean onlyActive)
			throws EPMException {
		
		IItemType fQueryItemType = getTaskAssignmentItemType();

		// Model for work item
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		
		// Model for task assignment
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel
				.EPMTaskAssignmentQueryModel.ROOT;
		
		// The main query for tasks with task assignments of the given project
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY
				.newInstance(ILink.ITEM_TYPE.getQueryModel());
		
		// With distinct, a task assignment reached through several matching rows is returned only
		// once.
		query.distinct();
		
		// Model for task assignment link
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		
		// Selection
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();

		// The state id is selected together with the item id so that the query result can be
		// returned as item handles.
		IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()
				._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);

		query.select(field, stateIdField);
		
		// Filter
		IPredicate tapredicate = linkModel.name()._eq(query.newStringArg())
				._and(((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef()
						.referencedItem()._target(workItemQueryModel)).projectArea().itemId()
						._eq(projectArea.getItemId()));
		
		// Only active task assignments
		if(onlyActive) {
			// The active flag is read from the task assignment at the link's target.
			IPredicate activeFlagCondition = ((BaseEPMTaskAssignmentQueryModel
					.EPMTaskAssignmentQueryModel)linkModel.targetRef().referencedItem()
					._target(taskAssignmentQueryModel)).active()._eq(true);
			tapredicate = tapredicate._and(activeFlagCondition);
		}
		
		query.filter(tapredicate);
		
		IItemHandle[] taItemHanldes = epmServer.runDataQuery(query, new Object[] {
				"com.ibm.epm.assignment.taskLink"}, fQueryItemType, -1);
		
		// If links exist
		if(taItemHanldes != null && taItemHanldes.length > 0) {
			
			// Query for the resource links of the found task assignments to the given user
			query = (IDataQuery) IDataQuery.FACTORY
					.newInstance(ILink.ITEM_TYPE.getQueryModel());
			
			// Selection
			IUUIDField field1 = linkModel.sourceRef().referencedItem().itemId();
			
			stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()
					._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);
			
			query.select(field1,stateIdField);

			// Only links whose source is one of the task assignments found above are matched.
			UUID[] list = new UUID[taItemHanldes.length];
			
			int i = 0;
			for(IItemHandle taItemHandle : taItemHanldes) {
				list[i++] = taItemHandle.getItemId();
			}
			
			// Resolve user
			IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile
					.createFullProfile(userHandle));
			// The user is matched by user id string, not by item handle.
			String userName = (String)user
					.getValue("userId");
			
			// User
			BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
			
			IPredicate userPredicate = linkModel.name()._eq(query.newStringArg())._and(
					linkModel.sourceRef().referencedItem().itemId()._in(list))._and(
					((BaseContributorQueryModel.ContributorQueryModel)linkModel.targetRef().referencedItem()._target(userQueryModel)).userId()._eq(userName));
			
			query.filter(userPredicate);
			
			IEPMResourceHandle[] taskAssignments = epmServer.runDataQueryResources(query,
					new Object[] {"com.ibm.epm.assignment.resourceLink"}, fQueryItemType, -1);
			
			// If resource assignments does not exist
			if(taskAssignments == null) {
				taskAssignments = new IEPMResourceHandle[0];
				if(log.isTraceEnabled()) {
					log.trace(" Task assignments does not exist for the user and project");
				}
			}
			
			return taskAssignments;
		} else {
			if(log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for this project");
			}
			return new IEPMResourceHandle[0];
		}
	}


}
