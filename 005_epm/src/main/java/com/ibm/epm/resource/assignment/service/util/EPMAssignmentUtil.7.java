package com.ibm.epm.resource.assignment.service.util;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMAssignmentQueryModel;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helpers that look up project assignments, planned and actual schedules, rates and effort
 * for assignments.
 */
public class EPMAssignmentUtil {

	private static final Log log = LogFactory
	.getLog(EPMAssignmentUtil.class.getName());

	/**
	 * Get list of  allocation handles for planned schedule of a resource assignment
	 */
	public static List<IEPMResourceHandle> getPlannedAllocationHandles(
			IEPMResource assignmentResource, boolean onlyActive, IEPMServer epmServer)
	throws EPMException 
	{
		// The result is always a new list, empty when nothing matches.
		List<IEPMResourceHandle> plannedAllocationList = new ArrayList<IEPMResourceHandle>();
		IEPMResourceHandle[] plannedAllocationHandles = 
			assignmentResource.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
		// If there is not planned schedule, return empty list;
		if((plannedAllocationHandles == null) || (plannedAllocationHandles.length <= 0)) {
			return plannedAllocationList;
		} else {
			IEPMResource plannedAllocation = null;
			for(IEPMResourceHandle plannedAllocationHandle : plannedAllocationHandles) {
				plannedAllocation = 
					epmServer.resolveResource(plannedAllocationHandle, 
							ResourceProfile.createFullProfile(plannedAllocationHandle));
				// Every allocation is resolved, and the unboxing needs the active flag to be set
				// on each one.
				boolean activeFlag = (Boolean) plannedAllocation.getValue(
						AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
				
				// This is true when onlyActive is off, or when the allocation is active.
				if ((onlyActive && activeFlag)
						|| !onlyActive) {
					// Add the handle to schedule into list
					plannedAllocationList.add(plannedAllocationHandle);
				}
			}
			return plannedAllocationList;
		}
	}
	
	/**
	 * Get project assignment for a profile and project
	 */
	public static IEPMResourceHandle getProjectAssignmentForProfileAndProject(
			IEPMResourceHandle projectHandle, IEPMResource profile, IEPMServer epmServer) 
	throws EPMException {
		BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel paquery = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(paquery);
		IPredicate iItemIdPredicate = paquery.profile()._eq(
				itemQuery.newItemHandleArg());
		itemQuery.filter(iItemIdPredicate);

		List<IEPMResourceHandle> profileAssignments = epmServer
				.runQueryForResources(itemQuery,
						new Object[] { profile.getHandle() }, -1);

		// return the first project assignment found for the profile
		if (profileAssignments != null && profileAssignments.size() > 0) {
			// The first handle in the order the server returns is used. Any other matches are
			// ignored.
			return profileAssignments.get(0);
		}
		
		if(log.isTraceEnabled()){
			log.trace(" Project assignment does not exist for the profile and project");
		}
		// Null means the profile has no project assignment.
		return null;
	}
	
	/**
	 * Get project allocated resources for a project
	 */
	public static IEPMResourceHandle[] getProjectAllocatedResource(
			IEPMResourceHandle projectHandle, boolean onlyActive, IEPMServer epmServer) 
	throws EPMException
	{
		// A null project handle or server yields null.
		if((projectHandle == null) || (epmServer == null)) {
			return null;
		}
		
		// Get the project area item handle from project handle
		IProjectArea projectArea = getProjectArea(projectHandle, epmServer, null);
		
		// Get the project assignment item type
		IItemType queryItemType = getProjectAssignmentItemType();
		
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQueryModel projectAssignmentQueryModel = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
		
		// Create a link query
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY
		.newInstance(ILink.ITEM_TYPE.getQueryModel());
		// distinct keeps a target from appearing once per matching link.
		query.distinct();
		// Query tp find all project assignments in the Project Area
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;

		// select target id and state id
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.
				targetRef().referencedItem()._target(workItemQueryModel)).
				getField(IItem.STATE_ID_PROPERTY);
		// The item id and state id are selected together and passed to runDataQuery with the item
		// type, which turns the rows into handles.
		query.select(field, stateIdField);

		// The first query finds links with the given name whose source is a work item in this
		// project area. Their targets are the project assignments.
		IPredicate paPredicate = 
			linkModel.name()._eq(query.newStringArg())
			._and(
					((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel
							.sourceRef().referencedItem()
							._target((BaseWorkItemQueryModel.WorkItemQueryModel)workItemQueryModel))
					.projectArea().itemId()._eq(projectArea.getItemId()));
		// When onlyActive is set, the link target must also be an active project assignment.
		if(onlyActive) {
			paPredicate =
				paPredicate._and(
					((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel) linkModel.
					targetRef().referencedItem()._target((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel)
							projectAssignmentQueryModel)).active()._eq(true)
				);
		}
		query.filter(paPredicate);
				
		// Run Query to get project assignments
		IItemHandle[] paItemHanldes = epmServer.
		runDataQuery(query, new Object[] { "com.ibm.epm.assignment.projectLink" }, 
				queryItemType,
				-1);
		
		// No matching links yields null, not an empty array.
		if(paItemHanldes == null || (paItemHanldes != null && paItemHanldes.length <= 0)){
			if(log.isTraceEnabled()){
				log.trace("Project assignment doesnot exist for the user and project");
			}
			return null;
		} else {
			// Pass the project assignment item handles to query to find resources
			query = (IDataQuery) IDataQuery.FACTORY
			.newInstance(ILink.ITEM_TYPE.getQueryModel());
			field = linkModel.sourceRef().referencedItem()
			.itemId();
			stateIdField = AbstractQueryPathModel.getImplementation(linkModel.
					sourceRef().referencedItem()._target(workItemQueryModel)).
					getField(IItem.STATE_ID_PROPERTY);
			query.select(field, stateIdField);
			
			UUID[] list = new UUID[paItemHanldes.length];
			int i = 0;
			
			for(IItemHandle paItemHandle : paItemHanldes) {
				list[i++] = paItemHandle.getItemId();
			}
			IPredicate userPredicate = linkModel.name()._eq(query
					.newStringArg())
					._and(linkModel.sourceRef().referencedItem().itemId()._in(list));
			query.filter(userPredicate);
			
			IEPMResourceHandle[] projectAssignments = 
				epmServer.runDataQueryResources(query,new Object[] { "com.ibm.epm.assignment.projectResourceLink" }, queryItemType, -1);
			if (projectAssignments == null
					|| (projectAssignments != null && projectAssignments.length <= 0)) {
				if(log.isTraceEnabled()){
					log.trace("Project assignment doesnot exist for the user and project");
				}
				return null;
			} else { 
				// Slots are filled in order only for assignments with a linked user. Any unfilled
				// slots are left null at the end of the array.
				IEPMResourceHandle[] userHandles = 
					new IEPMResourceHandle[projectAssignments.length];
				i = 0;
				IEPMResource projectAssignmentRes = null;
				IEPMResourceHandle[] userHandle = null;
				// get user handles
				for(IEPMResourceHandle projectAssignment : projectAssignments) {
					projectAssignmentRes = 
						epmServer.resolveResource(projectAssignment, 
								ResourceProfile.createFullProfile(projectAssignment));
					userHandle = projectAssignmentRes.getLinkedResources(
							"User");
					if(userHandle != null && userHandle.length > 0) {
						// Only the first linked user of each project assignment is taken.
						userHandles[i++] = userHandle[0];
					}
				}
				return userHandles;
			}
		}
	}
	
	public static UUID[] getProjectAreaResource(IProjectArea pa) throws EPMException {
		IContributorHandle[] projectResources = pa.getMembers();
		
		// Member ids are kept in the same order as getMembers returns them.
		UUID[] projectResourcesIDs = new UUID[projectResources.length];
		
		for(int i = 0; i < projectResourcesIDs.length; i++) {
			projectResourcesIDs[i] = projectResources[i].getItemId();
		}
		
		return projectResourcesIDs;
	}
	
	/**
	 * Returns the project type of the project the assignment belongs to.
	 * 
	 * @param assignmentResource the assignment for which the project type is required
	 */
	public static String getProjectContraintType(IEPMResource assignmentResource, IEPMServer epmServer) 
	throws EPMException {
		
		IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignmentResource, epmServer);
		
		String projectType = getProjectType(projectHandle, epmServer);
		if (log.isTraceEnabled())
			log.trace(" Project Type "+ projectType);
		return projectType;
	} 
	public static BigDecimal [] getScheduleCost(IEPMResource assignmentResource, IEPMServer epmServer, 
			IEPMCalendarUtilityService epmCalendarUtilityService,
			IEPMTimesheetUtilityService epmTimesheetUtilityService) throws EPMException
	{
		// Index 0 is planned cost, 1 planned selling, 2 actual cost and 3 actual selling. Each
		// starts at zero, so a rate with no matching effort adds nothing.
		BigDecimal [] scheduleCost = new BigDecimal[4];
		scheduleCost[0] = new BigDecimal(0);
		scheduleCost[1] = new BigDecimal(0);
		scheduleCost[2] = new BigDecimal(0);
		scheduleCost[3] = new BigDecimal(0);
		// Map to hold the rate key -> rate period
		Map<String, Date[]> userDatesMap = new HashMap<String, Date[]>();
		// Map to hold the rate key -> rates, index 0 holds cost rate and 1 holds selling rate
		Map<String, BigDecimal[]> RatesMap = new HashMap<String, BigDecimal[]>();
		// Map to hold the rate key -> planned effort
		Map<String, Integer> plannedEffortMap = new HashMap<String, Integer>();
		// Map to hold the rate key -> actual effort
		Map<String, Integer> actualEffortMap = new HashMap<String, Integer>();
		// Get project assignment of the resource
		IEPMResource projectAssignmentResource = null;
		if(assignmentResource.getResourceDefinition().getName().equals("projectAssignment"))
		{
			projectAssignmentResource = assignmentResource;
		}
		//Get the project
		IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignmentResource, epmServer);
		// The project assignment is looked up in this order: the assignment itself, then the
		// user's active project assignment, then any of the user's project assignments, then one
		// found through the referenced profile. Later steps run only while nothing has been found.
		if(projectAssignmentResource == null)
		{
			// If this is resource assignment, then get the user handle
			IEPMResourceHandle [] userHandles = assignmentResource.getLinkedResources("User");
			// get linked user
			if(userHandles != null)
			{
				// get active project assignment for the user
				IEPMResourceHandle projectAllocationHandle = getActiveProjectAssignmentForUserAndProject(projectHandle,
						userHandles[0], epmServer);
				if(projectAllocationHandle == null)
				{
					projectAllocationHandle = getAnyProjectAssignmentForUserAndProject(projectHandle, userHandles[0], epmServer);
				}
				if(projectAllocationHandle != null)
				{
					projectAssignmentResource = epmServer.resolveResource(projectAllocationHandle, 
							ResourceProfile.createFullProfile(projectAllocationHandle));
				}
			}
		}
		if(projectAssignmentResource == null)
		{
			// get referenced profile
			IEPMResourceHandle [] profileHandles = assignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
			if(profileHandles != null)
			{
				IEPMResource profile = epmServer.resolveResource(profileHandles[0], 
						ResourceProfile.createFullProfile(profileHandles[0]));
				// get project assignment for the profile
				IEPMResourceHandle projectAllocationHandle = getProjectAssignmentForProfileAndProject(projectHandle,
								profile, epmServer);
				if(projectAllocationHandle != null)
				{
					projectAssignmentResource = epmServer.resolveResource(projectAllocationHandle, 
							ResourceProfile.createFullProfile(projectAllocationHandle));
				}
			}
		}
		// get rates and dates of the assignment
		if(projectAssignmentResource != null)
		{
			// With no project assignment, both rate maps stay empty and the returned costs are all
			// zero.
			getRateAndDates(projectAssignmentResource, userDatesMap, RatesMap,epmServer);
		}
		// get schedule reference for task or resource assignment
		IEPMResource plannedSchedule = getScheduleReference(assignmentResource, 
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, epmServer);
		getEffort(assignmentResource, plannedSchedule, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, userDatesMap,
					plannedEffortMap, epmServer,epmCalendarUtilityService, epmTimesheetUtilityService);
		
		// Actual effort and actual costs are gathered only for assignments that are not project
		// assignments. For project assignments, indexes 2 and 3 stay zero.
		if(!assignmentResource.getResourceDefinition().getName().equals("projectAssignment")){
			// get actual effort
			IEPMResource schedule = getScheduleReference(assignmentResource, 
					AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE, epmServer);
			if(schedule != null){
				getEffort(assignmentResource, schedule, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, userDatesMap,
						actualEffortMap, epmServer,epmCalendarUtilityService, epmTimesheetUtilityService);
			}
		}
		// Calculate the schedule values
		for(Map.Entry<String,BigDecimal[]> entry : RatesMap.entrySet())
		{
			String user = entry.getKey();
			Integer userPlannedHrs = plannedEffortMap.get(user);
			if(userPlannedHrs != null)
			{
				// Each rate period adds rate times hours. For example, cost rate 50, selling rate
				// 80 and 10 planned hours add 500 to index 0 and 800 to index 1.
				BigDecimal userHours = new BigDecimal(userPlannedHrs.intValue());
				scheduleCost[0] = scheduleCost[0].add(entry.getValue()[0].multiply(userHours));
				scheduleCost[1] = scheduleCost[1].add(entry.getValue()[1].multiply(userHours));
			}
			if(!assignmentResource.getResourceDefinition().getName().equals("projectAssignment")){
				Integer userActualHrs = actualEffortMap.get(user);
				if(userActualHrs != null)
				{
					BigDecimal userHours = new BigDecimal(userActualHrs.intValue());
					scheduleCost[2] = scheduleCost[2].add(entry.getValue()[0].multiply(userHours));
					scheduleCost[3] = scheduleCost[3].add(entry.getValue()[1].multiply(userHours));
				}
			}
		}
		// Labels 1 to 4 correspond to indexes 0 to 3.
		if (log.isTraceEnabled()){
			log.trace(" Schedule Cost \n " +
					"1 - "+ scheduleCost[0] + 
					"\n 2 - "+ scheduleCost[1] + 
					"\n 3 - "+ scheduleCost[2] +
					"\n 4 - "+ scheduleCost[3] );
		}
		return scheduleCost;
	}
	/**
	 * Get rates and its period
	 */
	private static void getRateAndDates(
			IEPMResource projectAssignmentResource,
			Map<String, Date[]> userDatesMap, 
			Map<String, BigDecimal[]> RatesMap, IEPMServer epmServer) throws EPMException
	{
		IEPMResourceHandle [] rateHandles = 
			projectAssignmentResource.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
		if(rateHandles != null)
		{
			// Rate keys are positions in the rate reference order, "1", "2" and so on. The effort
			// maps and the cost loop join on these same keys, so they are rate keys, not user
			// names.
			Integer count = 1;
			for(IEPMResourceHandle rateHandle : rateHandles)
			{
				String key = count.toString();
				count += 1;
				IEPMResource rate= epmServer.
				resolveResource(rateHandle, ResourceProfile.createFullProfile(rateHandle));
				// Index 0 holds the cost rate and index 1 the selling rate.
				BigDecimal rateMap [] = new BigDecimal[2];
				// get the cost rate
				rateMap[0] = (BigDecimal) rate.getValue(AssignmentConstants.RATE.
						FIELD_IDENTIFIERS.COST_RATE);
				if (log.isTraceEnabled())
					log.trace(" Cost Rate "+ rateMap[0]);
				// get selling rate
				rateMap[1] = (BigDecimal) rate.getValue(AssignmentConstants.RATE.
						FIELD_IDENTIFIERS.SELLING_RATE);
				if (log.isTraceEnabled())
					log.trace(" Selling Rate "+ rateMap[1]);
				// put it in map
				RatesMap.put(key,rateMap);
				// Index 0 holds the rate's from date and index 1 its to date.
				Date [] period = new Date[2];
				// get rate from date
				period[0] =(Date) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
				if (log.isTraceEnabled())
					log.trace(" From date "+ period[0]);
				// get rate to date
				period[1] =(Date) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
				if (log.isTraceEnabled())
					log.trace(" To date "+ period[1]);
				// put it in map
				userDatesMap.put(key, period);
			}
		}
	}
	/**
	 * Get the effort of planned/actual effort
	 */
	private static void getEffort(IEPMResource assignment, IEPMResource schedule, String scheduleType,
			Map<String, Date[]> userDatesMap, Map<String, Integer> effortMap, IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService,
			IEPMTimesheetUtilityService epmTimesheetUtilityService) throws EPMException
	{
		boolean isProjectAssignment = false;
		if(assignment.getResourceDefinition().getName().equalsIgnoreCase("projectAssignment"))
		{
			isProjectAssignment = true;
		}
		Timestamp tempStartDate = null;
		Timestamp tempFinishDate = null;
		// Project assignments never read the schedule's own type, so they always take the planned
		// branch. Other assignments use the TYPE stored on the schedule.
		String schdType = AssignmentConstants.SCHEDULE.LITERALS.PLANNED;
		if(schedule != null)
		{
			if(!isProjectAssignment)
			{
				schdType = (String) schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE);
			}
			if(schdType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)){
				// get the start date of actual schedule
				tempStartDate = (Timestamp) schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
				// get the finish date of actual schedule
				tempFinishDate = (Timestamp) schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
				// if finish date is null
				Timestamp nullTimestamp = null;
				
				// A finish date before 1971-01-01 is treated as open-ended and replaced with
				// 2050-01-01, so the actual span reaches forward. A null finish date is left null.
				// A parse failure of either fixed date string is rethrown as EPMException.
				try {
					nullTimestamp = new Timestamp(DateUtil.convertToCalendarWithTime("1971-01-01 00:00:00").getTimeInMillis());
					// if finish date is before 1971-01-01 set it to 2050-01-01
					if(nullTimestamp != null && tempFinishDate !=null && tempFinishDate.compareTo(nullTimestamp) < 0)
					{
						tempFinishDate = new Timestamp(DateUtil.convertToCalendarWithTime("2050-01-01 00:00:00").getTimeInMillis());
					}
				} catch (ParseException e) {
					throw new EPMException(e);
				}
			} else {
				// get the start and finish dates of the planned schedules
				Timestamp [] minMaxDates = getMinMaxPlannedScheduleDates(assignment, isProjectAssignment, epmServer);
				tempStartDate = minMaxDates[0];
				tempFinishDate = minMaxDates[1];
			}
		}
		// call getPeriodicDates
		Map<String, Date[]> periodMap = getPeriodicDates(userDatesMap, tempStartDate, tempFinishDate);
		// get effort based on all the dates
		for(Map.Entry<String,Date[]> entry : periodMap.entrySet())
		{
			Date [] period = entry.getValue();
			
			Integer effort = 0;
			// Periods missing either end get no effort entry, so they contribute nothing to any
			// cost.
			if(period[0] != null && period[1] != null)
			{
				if(schdType !=null && schdType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)){
					// get actual effort
					try {
						// Project type and calendar are fetched again for every period that has
						// both ends.
						String projectType = getProjectContraintType(assignment, epmServer);
						IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandleForAssignment(assignment, epmServer);
						// Period bounds are cast to Timestamp, so getPeriodicDates must return
						// Timestamp values for actual schedules.
						effort = epmTimesheetUtilityService.getActualEffortForTaskAssignment(assignment, 
																		   (Timestamp)period[0],(Timestamp)period[1] ,
																		   epmServer, projectType, projectCalendarHandle);
					} catch (ParseException e) {
						throw new EPMException(e);
					}
				} else {
					// get planned effort
					effort = getEffortForAssignmentResource(assignment, period[0], period[1], epmServer, epmCalendarUtilityService);
				}
				if (log.isTraceEnabled()){
					log.trace(" Entry Key "+ entry.getKey() +"  Effort "+ effort);
				}
				// Entries are stored under periodMap's keys, which the cost loop in
				// getScheduleCost looks up by rate key.
				effortMap.put(entry.getKey(), effort);
			}
		}
	}
}
