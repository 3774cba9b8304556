/*
 * Exposes assignment lookups and checks as service calls that read resources through the EPM
 * server. They fetch a profile's task assignments, a user's task assignments within a project, and
 * the project assignments the caller may view. They also compute daily working hours, report
 * whether an assignment has actuals, and check a planned task assignment against the user's
 * project allocation. The calendar utility service is looked up in activate() and kept in a field,
 * so activate() must run before the methods that use it. Lookups return handle arrays, or null
 * when nothing matches; computed answers return a calculatedValue whose value is a string.
 */
package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.AbstractEPMServiceProvider;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.EPMLicenseNotGrantedException;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOFactory;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue;
import com.ibm.epm.resource.assignment.service.internal.operations.ProjectAssignmentGetAllOperation;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMAssignmentQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EPMAssignmentComponentService extends AbstractEPMServiceProvider {

	/**
	 * Set by activate(). It stays null until then, and the working-hours, project-area and
	 * calendar lookups below all pass it on or call it.
	 */
	private IEPMCalendarUtilityService fEPMCalendarUtilityService;


	@Override
	protected void activate() {
		// The superclass activation runs first; after it the calendar utility service is looked up
		// and cached for the other methods.
		super.activate();
		fEPMCalendarUtilityService = (IEPMCalendarUtilityService)getService(IEPMCalendarUtilityService.class );
	}

	/**
	 * Returns null when no profile id is given, and also when the query finds nothing, so callers
	 * cannot tell those two cases apart. The date filter applies only when both start and finish
	 * are given. If only one of them is given, it is ignored and every assignment of the profile
	 * is returned.
	 */
	public IEPMResourceHandle[] getProfileAssignments(ParamsEPMAssignmentComponentService param)
			throws EPMException {

		if(null == param.profileId) {
			return null;
		}
		
		BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel taquery = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(taquery);
		// The profile id is a query argument placeholder here. The runQueryForResources call below
		// binds it from param.profileId.
		IPredicate iItemIdPredicate = taquery.profile().itemId()._eq(itemQuery.newUUIDArg());
		
		IPredicate datesPredicate = null;
		if(null != param.startDate && null != param.finishDate) {
			Date startDate, finishDate;
			try {
				startDate = DateUtil.convertToDateWithNoTime(param.startDate);
				finishDate = DateUtil.convertToDateWithNoTime(param.finishDate);
			} catch (ParseException e) {
				Object[] msg = new Object[2];
				msg[0] = param.startDate;
				msg[1] = param.finishDate;
				throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_PARAMS", msg);
			}
			// Containment, not overlap: an assignment planned from day 2 to day 6 passes a day 1
			// to day 10 window. One planned from day 8 to day 12 is excluded because it finishes
			// after the window.
			datesPredicate = taquery.plannedSchedule().startDate()._gtOrEq(startDate)._and(taquery.plannedSchedule().finishDate()._ltOrEq(finishDate));
		}
		
		if(null != datesPredicate) {
			itemQuery.filter(iItemIdPredicate._and(datesPredicate));
		} else {
			itemQuery.filter(iItemIdPredicate);
		}		

		List<IEPMResourceHandle> profileAssignments = getEPMServer().runQueryForResources(itemQuery, new Object[] {UUID.valueOf(param.profileId)}, -1);
		
		// An empty result list is turned into null rather than an empty array.
		if(null != profileAssignments && profileAssignments.size() > 0) {
			return profileAssignments.toArray(new IEPMResourceHandle[profileAssignments.size()]);
		}

		return null;
	}

	/**
	 * The user id and project id are both required, and each is resolved before querying; any
	 * failure to resolve becomes an INVALID_USER_ID or INVALID_PROJECT_ID error. The project id is
	 * looked up as a work item through the WBS facade, and that work item's project area scopes
	 * the search. Without a project allocation id, the result of getAllUserTaskAssignments is
	 * returned as is. With one, only assignments under that allocation are returned, and an empty
	 * array is turned into null.
	 */
	public IEPMResourceHandle[] getUserAssignments(ParamsEPMAssignmentComponentService param)
			throws EPMException {

		if(null == param.userId) {
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_USER_ID");
		}

		if(null == param.projectId) {
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_PROJECT_ID");
		}

		IContributorHandle userHandle = null;
		IEPMResourceHandle userResourceHandle = null;
		IItemHandle workItemHandle = null;
		
		try {
			userHandle = getEPMServer().getContributorByUserID(param.userId);
			userResourceHandle = EPMResourceUtil.createResourceHandle(userHandle);

		} catch(Exception e) {
			Object[] msg = new Object[1];
			msg[0] = param.userId;
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_USER_ID", msg);
		}
		
		try {
			String workItemId = param.projectId;
			workItemHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(),fEPMCalendarUtilityService,workItemId);	
		} catch (Exception e) {
			Object[] msg = new Object[1];
			msg[0] = param.projectId;
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_PROJECT_ID", msg);
		}
		
		IEPMResourceHandle workItemResourceHandle = null;
		// A lookup result that is not a work item handle leaves the resource handle null, and that
		// null is passed on to getProjectArea.
		if(workItemHandle instanceof IWorkItemHandle) {
			workItemResourceHandle = new EPMWorkItemResourceHandle((IWorkItemHandle)workItemHandle);
		}
		IProjectArea projectArea = EPMAssignmentUtil.getProjectArea(workItemResourceHandle, getEPMServer(), fEPMCalendarUtilityService);

		// Defaults to false here, so inactive assignments are included unless the flag says
		// otherwise. Boolean.parseBoolean yields true only for "true" in any letter case.
		boolean onlyActive = false;
		if(null != param.activeFlag) {
			onlyActive = Boolean.parseBoolean(param.activeFlag);
		}

		if(null == param.projectAllocationId) {
			return EPMAssignmentUtil.getAllUserTaskAssignments(projectArea, userResourceHandle, getEPMServer(), onlyActive);
		}
		IEPMResourceHandle[] taskAssignments = null;
		if(null != param.projectAllocationId) {
			taskAssignments = EPMAssignmentUtil.getAllUserTaskAssignmentsGivenProjectAllocation(projectArea, userResourceHandle, getEPMServer(), onlyActive, param.projectAllocationId );
		}
		
		// Only an empty array becomes null; a null result is passed through unchanged.
		if(null != taskAssignments && taskAssignments.length <= 0){
			return null;
		}

		return taskAssignments;
	}

	/**
	 * Works out whole hours per working day, returned as a string. The project calendar is the
	 * baseline; if the user has a linked calendar with fewer hours, those are used instead.
	 * Example: project 8 and user 6 gives "6", while project 8 and user 10 gives "8". Any failure
	 * while reading the project calendar yields "0". A failure while reading the user calendar is
	 * ignored and the project figure is kept.
	 */
	public calculatedValue getWorkingHours(ParamsEPMAssignmentComponentService param) throws TeamRepositoryException, EPMException, ParseException{

		calculatedValue wrkHours = QueryResultDTOFactory.eINSTANCE.createcalculatedValue();

		// "0" is returned only when both ids are missing. With only a user id, the project
		// calendar lookup still runs with a null project id, and any exception it raises ends in
		// "0".
		if (param.projectId == null && param.userId == null) {
			wrkHours.setValue("0");
			return wrkHours;
		}

		int workingHours = 0;

		try {

			IEPMResourceHandle projectCalendarHandle = EPMWorkUtil.getProjectCalendarFromProjectId(param.projectId, getEPMServer(), fEPMCalendarUtilityService);

			if(projectCalendarHandle == null) {
				wrkHours.setValue("0");
				return wrkHours;
			}

			BigDecimal projectWorkingHours = fEPMCalendarUtilityService.getWorkingHoursPerDay(projectCalendarHandle);

			// intValue() truncates, so 7.5 hours per day becomes 7.
			workingHours = projectWorkingHours.intValue();
			// The value is set here so that the early return for a missing user id below already
			// carries the project hours.
			wrkHours.setValue(String.valueOf(workingHours));

			if (param.userId == null) {
				return wrkHours;
			}

			//If a user and calendar both exist, get the calendar with small workhours.

			try {

				IContributorHandle userHandle = getEPMServer().getContributorByUserID(param.userId);
				IEPMResourceHandle userResourceHandle = EPMResourceUtil.createResourceHandle(userHandle);
				IEPMResource userResource = getEPMServer().resolveResource(userResourceHandle, ResourceProfile.createFullProfile(userResourceHandle));
				// Only the first linked calendar is used; any further ones are ignored.
				IEPMResourceHandle[] calendarHandles = userResource.getLinkedResources("Calendar");

				IEPMResourceHandle calendarHandle = null;
				if (calendarHandles != null && calendarHandles.length > 0) {
					calendarHandle = calendarHandles[0];
				}

				if (calendarHandle != null) {
					BigDecimal userWorkingHours = fEPMCalendarUtilityService.getWorkingHoursPerDay(calendarHandle);

					// The comparison uses the untruncated BigDecimal values. For example, a user
					// at 7.5 against a project at 8 wins, and the result is truncated to 7.
					if (userWorkingHours.compareTo(projectWorkingHours) < 0) {
						workingHours = userWorkingHours.intValue();
					}
				}

			} catch (Exception e) {

				//Not required to handle the exception. Use the calendar specified

			}

		} catch (Exception e) {

			// This also discards the project hours stored above, because the final setValue below
			// writes this zero.
			workingHours = 0;

		}

		// Rewrites the value on every path that reaches here, so the result is the project hours
		// or the smaller user hours, or zero after an outer failure.
		wrkHours.setValue(String.valueOf(workingHours));

		return wrkHours;
	}

	/**
	 * Answers "true" or "false" for whether the user has actuals on the project or task named by
	 * param.projectId. isProjectAssignment picks the branch: only "true", in any letter case,
	 * checks the user's active project assignment. Any other value, including null, checks the
	 * user's task assignment on that work item. A missing work item, or a missing assignment of
	 * the chosen kind, gives "false" rather than an error.
	 */
	public calculatedValue hasActuals(ParamsEPMAssignmentComponentService param) throws TeamRepositoryException, EPMException, ParseException {

		calculatedValue hasActuals = QueryResultDTOFactory.eINSTANCE.createcalculatedValue();

		String isProjectAssignment = param.isProjectAssignment;
		IContributorHandle userHandle = null;
		IEPMResourceHandle userResourceHandle = null;

		try {

			// Any failure to resolve the user, including a null user id, is reported as
			// INVALID_USER_ID.
			userHandle = getEPMServer().getContributorByUserID(param.userId);
			userResourceHandle = EPMResourceUtil.createResourceHandle(userHandle);

		} catch(Exception e) {
			Object[] msg = new Object[1];
			msg[0] = param.userId;
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_USER_ID", msg);
		}

		String workItemId = param.projectId;

		// Unlike the user lookup, this call is not wrapped, so its exceptions propagate to the
		// caller as they are.
		IItemHandle workItemHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(),fEPMCalendarUtilityService,workItemId);
		IEPMResourceHandle workItemResourceHandle = null;

		if(workItemHandle instanceof IWorkItemHandle) {
			workItemResourceHandle = new EPMWorkItemResourceHandle((IWorkItemHandle)workItemHandle);
		}

		// Only a null handle short-circuits. A handle of another type continues with a null work
		// item resource handle.
		if (workItemHandle == null) {
			hasActuals.setValue("false");
			return hasActuals;
		}

		if ("true".equalsIgnoreCase(isProjectAssignment)) {
			IEPMResourceHandle projectAssignmentHandle = EPMAssignmentUtil.getActiveProjectAssignmentForUserAndProject(workItemResourceHandle, userResourceHandle, getEPMServer());

			if (projectAssignmentHandle == null) {
				hasActuals.setValue("false");
				return hasActuals;
			}

			IEPMResource projectAssignment = getEPMServer().resolveResource(projectAssignmentHandle, ResourceProfile.createFullProfile(projectAssignmentHandle));
			Date startDate = null, finishDate = null;

			// Dates narrow the actuals check only when both are given. Otherwise both stay null
			// and are passed as null.
			if(null != param.startDate && null != param.finishDate) {
				try {
					startDate = DateUtil.convertToDateWithNoTime(param.startDate);
					finishDate = DateUtil.convertToDateWithNoTime(param.finishDate);
				} catch (ParseException e) {
					Object[] msg = new Object[2];
					msg[0] = param.startDate;
					msg[1] = param.finishDate;
					throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_PARAMS", msg);
				}
			}

			// The trailing null is passed through as is; task assignments below get no date window
			// at all.
			boolean actuals = EPMAssignmentUtil.hasActualsForProjectAssignment(projectAssignment, userResourceHandle, startDate, finishDate, getEPMServer(), null);

			hasActuals.setValue(String.valueOf(actuals));

		} else {

			IEPMResourceHandle taskAssignmentHandle = EPMAssignmentUtil.getTaskAssignmentForUserAndTask(workItemResourceHandle, userResourceHandle, getEPMServer());

			if (taskAssignmentHandle == null) {
				hasActuals.setValue("false");
				return hasActuals;
			}

			IEPMResource taskAssignment = getEPMServer().resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));

			boolean actuals = EPMAssignmentUtil.hasActualsForTaskAssignment(taskAssignment, getEPMServer(), null);

			hasActuals.setValue(String.valueOf(actuals));
		}

		return hasActuals;
	}

	/**
	 * Returns handles of project assignments, linked from work items, across the requested project
	 * areas that the caller is allowed to view. Each project area is first checked by running the
	 * get-all operation with the "view" action. A license failure aborts the whole call, while any
	 * other EPMException just drops that area. If no area passes, or the query finds nothing, the
	 * result is null.
	 */
	public IEPMResourceHandle[] getProjectAssignments(
			ParamsGetProjectAssignments param) throws EPMException 
	{

		// A null parameter object or a null id list gives null, not an error.
		if ((param== null) || (param.projectAreaItemIds ==null))
		{
			return null;
		}


		//filter project item ids by checking whether the user has view permissions for them
		ArrayList<UUID> projectsForQuery = new ArrayList<UUID>();

		for ( String itemId : param.projectAreaItemIds)
		{
			UUID projectAreaItemId = UUID.valueOf(itemId);
			IProjectAreaHandle projectAreaHandle = (IProjectAreaHandle) IProjectArea.ITEM_TYPE.createItemHandle(projectAreaItemId, null);
			IProjectArea projectArea =  (IProjectArea)getEPMServer().resolveIItemHandle(projectAreaHandle, ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
			// The operation is run only as a permission check; its result is not used, and only
			// whether it throws matters.
			ProjectAssignmentGetAllOperation operation = new ProjectAssignmentGetAllOperation(null, null, projectArea);
			operation.addAction("view");
			try {
				getEPMServer().runOperation(operation, projectArea, "projectAssignment");
			} catch (EPMLicenseNotGrantedException le) {
				// A license failure is caught first and rethrown, so it ends the call instead of
				// being treated like a permission failure that skips one area.
				throw le;
			} catch (EPMException e) {
				continue;
			}
			projectsForQuery.add(projectAreaItemId);	


		}


		// No viewable project area means no query is run.
		if (projectsForQuery.size()<1)
		{
			return null;
		}

		//Get type
		IItemType fQueryItemType = EPMAssignmentUtil.getProjectAssignmentItemType();

		//compute the query
		BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel projectAssignmentQueryModel = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
		// The query runs over link items rather than assignments. It selects each link's target
		// item id and that target's state id, so the rows identify project assignment items.
		IDataQuery query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
		IItemQueryModel workItemQueryModel = (IItemQueryModel)BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;

		//select project assignment ID
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();

		//select also state
		IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(projectAssignmentQueryModel)).getField(IItem.STATE_ID_PROPERTY);

		//select the two fields
		query.select(field, stateIdField);

		//predicate: retrieve the project assignments for the project item ids
		IPredicate paPredicate = linkModel.name()._eq("com.ibm.epm.assignment.projectLink")._and(((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef().referencedItem()._target((BaseWorkItemQueryModel.WorkItemQueryModel)workItemQueryModel)).projectArea().itemId()._in(projectsForQuery.toArray(new UUID[projectsForQuery.size()])))._and(((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel)linkModel.targetRef().referencedItem()._target(projectAssignmentQueryModel)).profile()._isNull());
		// The filter has three conditions: the link name must be the project-link name, the source
		// work item's project area must be among the permitted ids, and the target assignment must
		// have no profile. Profile-based assignments are therefore excluded.
		query.filter(paPredicate);
		// distinct() keeps one row per assignment when several links point to it.
		query.distinct();
		// No placeholder arguments are needed, because the permitted UUIDs are embedded in the
		// predicate through _in.
		Object[] queryParameters = new Object[0] ;
		// The project assignment item type is passed alongside the query for the rows it returns.
		IEPMResourceHandle[] resourceHandles =getEPMServer().runDataQueryResources(query, queryParameters, fQueryItemType, -1);
		if (resourceHandles!= null && resourceHandles.length ==0)
		{
			resourceHandles = null;
		}

		return resourceHandles;
	}

	/**
	 * Checks a planned task assignment, given by param.contour hours per day over a
	 * start-to-finish window, against the user's active project assignment. The answer is a string
	 * such as "Overallocation:false,Extension:true,ContourIncrease:false". The user and project
	 * are resolved first, and then the contour, active flag and dates are processed. Both dates
	 * are required: without them the method throws INVALID_DATE_PARAMS, but only after all the
	 * earlier lookups have run.
	 */
	public calculatedValue validateOverAllocationAndExtensionOfProjectAllocation(ParamsEPMAssignmentComponentService param) throws EPMException {
		// check: over-allocation, extension, contour update
		// returning as single string separated by comma

		boolean isOverAllocation = false, isExtension = false, isContourUpdate = false;
		calculatedValue assignmentValidation = QueryResultDTOFactory.eINSTANCE.createcalculatedValue();


		if(null == param.userId) {
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_USER_ID");
		}

		if(null == param.projectId) {
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_PROJECT_ID");
		}

		IContributorHandle userHandle = null;
		IEPMResourceHandle userResourceHandle = null;
		IItemHandle projectHandle = null;

		// Get user resource handle from user id
		try {
			userHandle = getEPMServer().getContributorByUserID(param.userId);
			userResourceHandle = EPMResourceUtil.createResourceHandle(userHandle);
		} catch(Exception e) {
			Object[] msg = new Object[1];
			msg[0] = param.userId;
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_USER_ID", msg);
		}

		// Get project handle from project id
		try {
			String projectId = param.projectId;
			projectHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(),fEPMCalendarUtilityService, projectId);
		} catch (Exception e) {
			Object[] msg = new Object[1];
			msg[0] = param.projectId;
			throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_PROJECT_ID", msg);
		}

		// Get project resource handle from project item handle
		IEPMResourceHandle projectResourceHandle = null;
		if(projectHandle instanceof IWorkItemHandle) {
			projectResourceHandle = new EPMWorkItemResourceHandle((IWorkItemHandle)projectHandle);
		}

		// Get project area from project
		IProjectArea projectArea = EPMAssignmentUtil.getProjectArea(projectResourceHandle, getEPMServer(), fEPMCalendarUtilityService);

		String taskAssignmentId = param.taskAssignmentId;

		// new contour
		int newTaskAssignmentContour = -1;

		if(null != param.contour) {
			try {
				// A missing or unparsable contour leaves -1, and so does an explicit "-1". In each
				// case the contour is taken from the user and project calendars instead.
				newTaskAssignmentContour = Integer.parseInt(param.contour);
			} catch ( NumberFormatException e) {

			}
		}
		if(-1 == newTaskAssignmentContour) {

			// Get user and project calendar handle
			IEPMResourceHandle userCalendarHandle = EPMAssignmentUtil.getUserCalendarHandle(userResourceHandle, getEPMServer());
			IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectResourceHandle, getEPMServer());

			// Get valid working hours from user and project calendar
			newTaskAssignmentContour = EPMAssignmentUtil.getValidWorkingHours(userCalendarHandle, projectCalendarHandle, getEPMServer(), fEPMCalendarUtilityService);
		}


		// Process active flag
		boolean onlyActive = true;
		// Defaults to true here, unlike getUserAssignments.
		if(null != param.activeFlag) {
			onlyActive = Boolean.parseBoolean(param.activeFlag);
		}


		// Process start and finish date
		if( null != param.startDate && null != param.finishDate) {
			// Reached only when both dates are given; a parse failure of either date is reported
			// with both raw strings.
			Date startDate, finishDate;
			try {
				startDate = DateUtil.convertToDateWithNoTime(param.startDate);
				finishDate = DateUtil.convertToDateWithNoTime(param.finishDate);
			} catch (ParseException e) {
				Object[] msg = new Object[2];
				msg[0] = param.startDate;
				msg[1] = param.finishDate;
				throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_PARAMS", msg);
			}

			// Get all the user task assignments for which planned schedule overlaps with given interval
			IEPMResourceHandle[] taskAssignments = EPMAssignmentUtil.getOverlappingUserTaskAssignmentsForInterval(projectArea, userResourceHandle, getEPMServer(), onlyActive, startDate, finishDate);

			// Discrete points are the days on which the totals are compared. They are the window
			// start and finish plus the task assignment boundaries that fall inside the window, so
			// a change in total load between points is picked up.
			List<Date> discretePointsList = null;
			List<IEPMResource> resolvedTaskAssignments = null;

			if(null != taskAssignments && taskAssignments.length > 0) {
				discretePointsList = new ArrayList<Date>(taskAssignments.length);
				discretePointsList.add(startDate);
				discretePointsList.add(finishDate);
				resolvedTaskAssignments = new ArrayList<IEPMResource>(taskAssignments.length);
				for(IEPMResourceHandle taskAssignmentHandle : taskAssignments) {

					// The match is case-insensitive against the handle location.
					if(null != taskAssignmentId && taskAssignmentId.equalsIgnoreCase(taskAssignmentHandle.getLocation())) {
						// When validating task assignment update, same task assignment would be returned.
						// So, do not consider it.
						continue;
					}

					// resolve task assignment
					IEPMResource taskAssignment = getEPMServer().resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
					resolvedTaskAssignments.add(taskAssignment);

					// get start and finish date of task assignment
					IEPMResourceHandle plannedScheduleHandle = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE)[0];
					IEPMResource plannedSchedule = getEPMServer().resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));

					// Get task assignment Dates
					Date taStartDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
					Date taFinishDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

					// A task start is added only if it is not before the window start, and a task
					// finish below only if it is not after the window finish. Both comparisons
					// ignore time of day. The contains check uses Date equality, so only an
					// identical instant counts as a duplicate.
					if(0 <= DateUtil.compareDateWithoutTime(taStartDate, startDate) && !discretePointsList.contains(taStartDate)) {
						discretePointsList.add(taStartDate);
					}

					if(0 >= DateUtil.compareDateWithoutTime(taFinishDate, finishDate) && !discretePointsList.contains(taFinishDate)) {
						discretePointsList.add(taFinishDate);
					}

				}

			} else {
				// With no other task assignments, only the window start and finish are checked.
				discretePointsList = new ArrayList<Date>(2);
				discretePointsList.add(startDate);
				discretePointsList.add(finishDate);
			}

			// Here, we are going to check the conditions:
			// 1. over-allocation
			// 2. extension of project allocation
			// 3. user contour increase
			// Extract Project Allocation
			Date earliestStart = null, latestFinish = null; // for extension check

			Map<Date, Integer> discretePointsContourMap = null;
			// Both branches above add the two window dates, so the list is never empty here and
			// the map is always created.
			if(null != discretePointsList && !discretePointsList.isEmpty()){
				discretePointsContourMap = new HashMap<Date, Integer>(discretePointsList.size());
			}

			// Project assignment may or may not exist
			IEPMResourceHandle projectAssignmentHandle = EPMAssignmentUtil.getActiveProjectAssignmentForUserAndProject(projectResourceHandle, userResourceHandle, getEPMServer());
			// Without an active project assignment, the contour map stays empty and both
			// earliestStart and latestFinish stay null. All three flags then remain false.
			if(null != projectAssignmentHandle) {
				IEPMResource assignmentResource = getEPMServer().resolveResource(projectAssignmentHandle, ResourceProfile.createFullProfile(projectAssignmentHandle));
				// Get planned schedule handles
				IEPMResourceHandle[] plannedScheduleHandles = assignmentResource.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

				// Populate project allocation details
				if(null != plannedScheduleHandles) {
					for(IEPMResourceHandle plannedSheduleHandle : plannedScheduleHandles) {
						// resolve planned schedule resource
						IEPMResource plannedSchedule = getEPMServer().resolveResource(plannedSheduleHandle, ResourceProfile.createFullProfile(plannedSheduleHandle));

						//get dates and hours blocked
						Date paStartDate = (Date) plannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
						Date paFinishDate = (Date) plannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);

						// earliestStart and latestFinish span all planned schedule periods of the
						// project assignment, and the extension check below uses them.
						if(null == earliestStart || 0 < DateUtil.compareDateWithoutTime(earliestStart, paStartDate)) {
							earliestStart = paStartDate;
						}

						if(null == latestFinish || 0 > DateUtil.compareDateWithoutTime(latestFinish, paFinishDate)) {
							latestFinish = paFinishDate;
						}

						if(null != discretePointsList) {
							for(Date checkDate: discretePointsList) {
								// A point inside a period (inclusive, time ignored) is mapped to
								// that period's hours blocked. If periods overlap at a point, the
								// later period overwrites the earlier one.
								if(0 <= DateUtil.compareDateWithoutTime(checkDate, paStartDate) && 0 >= DateUtil.compareDateWithoutTime(checkDate, paFinishDate)) {
									Integer contour = ((BigDecimal) plannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
									discretePointsContourMap.put(checkDate, contour);
								}
							}
						}
					} // for each planned schedule
				} // if not null
			} // if not null

			// Needs at least one other task assignment and at least one mapped project contour.
			// With no other tasks, over-allocation stays false however large the new contour is;
			// the contour-increase check below covers that case.
			if(! (null == discretePointsList || discretePointsList.isEmpty() || null == resolvedTaskAssignments || resolvedTaskAssignments.isEmpty() || null == discretePointsContourMap ||  discretePointsContourMap.isEmpty())) {
				for(Date checkDate: discretePointsList) {
					// Get Total Contour of tasks for day
					int contour = getTotalContourOnDay(resolvedTaskAssignments, checkDate);
					// Example: other tasks of 3 and 2 hours cover a point and the new contour is
					// 4, giving 9. Against 8 hours blocked on that day, this is over-allocation.
					contour = contour + newTaskAssignmentContour;

					Integer projectContour = discretePointsContourMap.get(checkDate);
					// if project contour is available, then compare
					if(null != projectContour && contour > projectContour) {
						isOverAllocation = true;
						break;
					}

				}
			}
			// if earliest start is available, then compare
			if((null != earliestStart && 0 > DateUtil.compareDateWithoutTime(startDate, earliestStart)) || (null != latestFinish && 0 < DateUtil.compareDateWithoutTime(finishDate, latestFinish))) {
				// Set when the window starts before the earliest allocated period or ends after
				// the latest. Example: an allocation from day 5 to day 20 with a window from day 3
				// to day 10 is an extension.
				isExtension = true;
			}

			// check user contour increase
			if(null != discretePointsContourMap && !discretePointsContourMap.isEmpty()) {
				// Get start date
				Integer projectContour = discretePointsContourMap.get(startDate);

				// if contour is available for start date
				if(null != projectContour && newTaskAssignmentContour > projectContour){
					// Only the window's start and finish days are checked against the new contour
					// alone. Example: 6 hours requested against 4 blocked on the start day sets
					// the flag.
					isContourUpdate = true;
				}

				// Get finish date
				projectContour = discretePointsContourMap.get(finishDate);

				// if contour is available for finish date
				if(null != projectContour && newTaskAssignmentContour > projectContour){
					isContourUpdate = true;
				}

			}

			// The result always lists the three flags in the same order and format.
			String result = null;
			if(isOverAllocation) {
				result = "Overallocation:true";
			} else {
				result = "Overallocation:false";
			}
			result = result + ",";
			if(isExtension) {
				result = result + "Extension:true";
			} else {
				result = result + "Extension:false";
			}
			result = result + ",";
			if(isContourUpdate) {
				result = result + "ContourIncrease:true";
			} else {
				result = result + "ContourIncrease:false";
			}

			assignmentValidation.setValue(result);

			return assignmentValidation;
		}

		// start date and finish dates are not available
		throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_PARAMS");
	}

	/**
	 * Sums the contour values of the given task assignments whose first planned schedule covers
	 * checkDate. Both ends are inclusive and time of day is ignored. Each schedule is resolved
	 * again on every call, so one validation resolves about points × tasks schedules. A null or
	 * empty list gives 0.
	 */
	private int getTotalContourOnDay(List<IEPMResource> resolvedTaskAssignments, Date checkDate) throws EPMException {
		int contour = 0;
		if(null != resolvedTaskAssignments && resolvedTaskAssignments.size() > 0) {
			for(IEPMResource taskAssignment: resolvedTaskAssignments) {
				// get start and finish date of task assignment
				IEPMResourceHandle plannedScheduleHandle = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE)[0];
				IEPMResource plannedSchedule = getEPMServer().resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));

				// Get task assignment Dates
				Date taStartDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
				Date taFinishDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

				if(0 <= DateUtil.compareDateWithoutTime(checkDate, taStartDate) && 0 >= DateUtil.compareDateWithoutTime(checkDate, taFinishDate)) {
					// The contour field is read as an Integer, while project hours blocked are
					// read as a BigDecimal.
					contour += ((Integer)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE)).intValue();
				}
			}

			return contour;
		}

		return contour; // Zero

	}

	/**
	 * Returns null on every call; no effort is computed.
	 */
	public calculatedValue getRequiredEffort() throws EPMException {
		return null;
	}

}
