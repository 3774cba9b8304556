package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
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
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that find task assignments through link and item queries, and read planned
 * schedules or allocations from an assignment resource. The query methods return an empty array
 * rather than null when nothing matches.
 */
public class EPMAssignmentUtil {

	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class
			.getName());

	/**
	 * Returns all task assignment handles linked to work items of the given
	 * project area.
	 */
	public static IEPMResourceHandle[] getAllTaskAssignmentsForProject(
			IProjectArea projectArea, IEPMServer epmServer, boolean onlyActive)
			throws EPMException {
	
		// The task assignment item type is passed to the query so that result rows become task
		// assignment handles.
		IItemType fQueryItemType = getTaskAssignmentItemType();
	
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY
				.newInstance(ILink.ITEM_TYPE.getQueryModel());
		// distinct makes each linked assignment appear once, even when several link rows lead to
		// it.
		query.distinct();
	
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(
				linkModel.targetRef().referencedItem()._target(workItemQueryModel))
				.getField(IItem.STATE_ID_PROPERTY);
		query.select(field, stateIdField);
		// The string argument created here is filled from the Object[] passed when the query runs,
		// which holds the link type name. That array must supply one value per newStringArg call,
		// in the same order. The project is matched on the work item at the source end of the
		// link.
		IPredicate tapredicate = linkModel.name()._eq(query.newStringArg())._and(
				((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()
						._target((BaseWorkItemQueryModel.WorkItemQueryModel) workItemQueryModel)).projectArea().itemId()
						._eq(projectArea.getItemId()));
		// When onlyActive is false, inactive assignments are returned as well.
		if (onlyActive == true) {
			final IPredicate activeFlagCondition = ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.targetRef()
					.referencedItem()
					._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).active()._eq(true);
			tapredicate = tapredicate._and(activeFlagCondition);
		}
		query.filter(tapredicate);
		IEPMResourceHandle[] taskAssignments = epmServer
				.runDataQueryResources(query,
						new Object[] { "com.ibm.epm.assignment.taskLink" },
						fQueryItemType, -1);
		// A null result and an empty result both become an empty array, so callers need no null
		// check.
		if (taskAssignments != null && taskAssignments.length > 0) {
			return taskAssignments;
		} else {
			if (log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for this project");
			}
		}
		return new IEPMResourceHandle[] {};
	}

	/**
	 * Given a user, returns the task assignments that overlap the given time
	 * interval.
	 */
	public static IEPMResourceHandle[] getOverlappingUserTaskAssignmentsForInterval(
			IProjectArea projectArea, IEPMResourceHandle userHandle,
			IEPMServer epmServer, boolean onlyActive, final Date startDate,
			final Date finishDate) throws EPMException {
	
		IItemType fQueryItemType = getTaskAssignmentItemType();
	
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY
				.newInstance(ILink.ITEM_TYPE.getQueryModel());
		query.distinct();
	
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(
				linkModel.targetRef().referencedItem()._target(workItemQueryModel))
				.getField(IItem.STATE_ID_PROPERTY);
		query.select(field, stateIdField);
		// This first query is the same project-wide lookup as in getAllTaskAssignmentsForProject,
		// but it returns plain item handles, whose ids feed the second query.
		IPredicate tapredicate = linkModel.name()._eq(query.newStringArg())._and(
				((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()
						._target((BaseWorkItemQueryModel.WorkItemQueryModel) workItemQueryModel)).projectArea().itemId()
						._eq(projectArea.getItemId()));
		if (onlyActive == true) {
			final IPredicate activeFlagCondition = ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.targetRef()
					.referencedItem()
					._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).active()._eq(true);
			tapredicate = tapredicate._and(activeFlagCondition);
		}
		query.filter(tapredicate);
		IItemHandle[] taItemHanldes = epmServer
				.runDataQuery(
						query,
						new Object[] { "com.ibm.epm.assignment.taskLink" },
						fQueryItemType, -1);
		// Step one found the assignment ids linked to work items of the project. Step two keeps
		// only those that have a resource link to the user. If step one finds nothing, the user is
		// never resolved and no second query runs.
		if (taItemHanldes != null && taItemHanldes.length > 0) {
			query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE
					.getQueryModel());
			// The second query reuses linkModel but selects the source end, because resource links
			// run from the assignment to the contributor.
			field = linkModel.sourceRef().referencedItem().itemId();
			stateIdField = AbstractQueryPathModel.getImplementation(
					linkModel.sourceRef().referencedItem()
							._target(workItemQueryModel)).getField(
					IItem.STATE_ID_PROPERTY);
			query.select(field, stateIdField);
	
			// The list cannot be empty here because of the length check above, so the _in
			// predicate always gets at least one id.
			final UUID[] list = new UUID[taItemHanldes.length];
			int i = 0;
			for (final IItemHandle taItemHandle : taItemHanldes) {
				list[i++] = (UUID) taItemHandle.getItemId();
			}
	
			// The user is resolved with a full profile only to read its "userId" value. Link
			// targets are then matched by that user id string, not by the handle.
			final IEPMResource user = epmServer.resolveResource(userHandle,
					ResourceProfile.createFullProfile(userHandle));
			final String userName = (String) user
					.getValue("userId");
			BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
	
			IPredicate userPredicate = linkModel.name()
					._eq(query.newStringArg())
					._and(linkModel.sourceRef().referencedItem().itemId()._in(list))
					._and(
							((BaseContributorQueryModel.ContributorQueryModel) linkModel.targetRef().referencedItem()._target(
									userQueryModel)).userId()._eq(userName));
			// This is an overlap test with both ends inclusive: an assignment matches if it starts
			// on or before finishDate and finishes on or after startDate. For an interval of 10 to
			// 20, assignments 5–12 and 18–30 match, 21–25 does not, and one ending exactly on 10
			// matches.
			final IPredicate datesCondition = ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel
					.sourceRef()
					.referencedItem()
					._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).plannedSchedule()
					.startDate()._ltOrEq(finishDate)._and(
							((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.sourceRef().referencedItem()
									._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).plannedSchedule()
									.finishDate()._gtOrEq(startDate));
			userPredicate = userPredicate._and(datesCondition);
	
			query.filter(userPredicate);
	
			IEPMResourceHandle[] taskAssignments = epmServer
					.runDataQueryResources(query,
							new Object[] { "com.ibm.epm.assignment.resourceLink" },
							fQueryItemType, -1);
			// Only a null result is replaced here. An empty array from the query is returned
			// unchanged.
			if (taskAssignments == null) {
				taskAssignments = new IEPMResourceHandle[] {};
				if (log.isTraceEnabled()) {
					log.trace(" Task assignments does not exist for the user and project");
				}
			}
			return taskAssignments;
		} else {
			if (log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for this project");
			}
		}
		return new IEPMResourceHandle[] {};
	}

	/**
	 * Get all assignments for a user that lie within the given period.
	 */
	public static IEPMResourceHandle[] getAllUserTaskAssignmentsWithDates(
			IProjectArea projectArea, IEPMResourceHandle userHandle,
			IEPMServer epmServer, boolean onlyActive, final Date startDate,
			final Date finishDate) throws EPMException {
	
		IItemType fQueryItemType = getTaskAssignmentItemType();
	
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY
				.newInstance(ILink.ITEM_TYPE.getQueryModel());
		query.distinct();
	
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(
				linkModel.targetRef().referencedItem()._target(workItemQueryModel))
				.getField(IItem.STATE_ID_PROPERTY);
		query.select(field, stateIdField);
		IPredicate tapredicate = linkModel.name()._eq(query.newStringArg())._and(
				((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()
						._target((BaseWorkItemQueryModel.WorkItemQueryModel) workItemQueryModel)).projectArea().itemId()
						._eq(projectArea.getItemId()));
		if (onlyActive == true) {
			final IPredicate activeFlagCondition = ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.targetRef()
					.referencedItem()
					._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).active()._eq(true);
			tapredicate = tapredicate._and(activeFlagCondition);
		}
		query.filter(tapredicate);
		IItemHandle[] taItemHanldes = epmServer
				.runDataQuery(
						query,
						new Object[] { "com.ibm.epm.assignment.taskLink" },
						fQueryItemType, -1);
		// This follows the same two-step lookup as getOverlappingUserTaskAssignmentsForInterval.
		// Only the date condition differs.
		if (taItemHanldes != null && taItemHanldes.length > 0) {
			query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE
					.getQueryModel());
			field = linkModel.sourceRef().referencedItem().itemId();
			stateIdField = AbstractQueryPathModel.getImplementation(
					linkModel.sourceRef().referencedItem()
							._target(workItemQueryModel)).getField(
					IItem.STATE_ID_PROPERTY);
			query.select(field, stateIdField);
	
			final UUID[] list = new UUID[taItemHanldes.length];
			int i = 0;
			for (final IItemHandle taItemHandle : taItemHanldes) {
				list[i++] = (UUID) taItemHandle.getItemId();
			}
	
			final IEPMResource user = epmServer.resolveResource(userHandle,
					ResourceProfile.createFullProfile(userHandle));
			final String userName = (String) user
					.getValue("userId");
			BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
	
			// This is a containment test, not an overlap test: the assignment must start on or
			// after startDate and finish on or before finishDate. For an interval of 10 to 20,
			// 12–18 matches but 5–12 and 18–30 do not.
			IPredicate userPredicate = linkModel.name()
					._eq(query.newStringArg())
					._and(linkModel.sourceRef().referencedItem().itemId()._in(list))
					._and(
							((BaseContributorQueryModel.ContributorQueryModel) linkModel.targetRef().referencedItem()._target(
									userQueryModel)).userId()._eq(userName))
					._and(
							((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel
									.sourceRef()
									.referencedItem()
									._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).plannedSchedule()
									.finishDate()._ltOrEq(finishDate))
					._and(
							((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.sourceRef().referencedItem()
									._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) taskAssignmentQueryModel)).plannedSchedule()
									.startDate()._gtOrEq(startDate));
	
			query.filter(userPredicate);
	
			IEPMResourceHandle[] taskAssignments = epmServer
					.runDataQueryResources(query,
							new Object[] { "com.ibm.epm.assignment.resourceLink" },
							fQueryItemType, -1);
			if (taskAssignments == null) {
				taskAssignments = new IEPMResourceHandle[] {};
				if (log.isTraceEnabled()) {
					log.trace(" Task assignments does not exist for the user and project");
				}
			}
			return taskAssignments;
		} else {
			if (log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for this project");
			}
		}
		return new IEPMResourceHandle[] {};
	}

	/**
	 * Get all the assignments for a profile.
	 */
	public static IEPMResourceHandle[] getAllProfileTaskAssignments(
			final IEPMResourceHandle profileHandle, final IEPMServer epmServer)
			throws EPMException {
	
		final BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel taquery = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		final IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(taquery);
		// The item handle argument is filled from profileHandle.getHandle() when the query runs.
		IPredicate iItemIdPredicate = taquery.profile()._eq(
				itemQuery.newItemHandleArg());
		itemQuery.filter(iItemIdPredicate);
		final List<IEPMResourceHandle> profileAssignments = epmServer
				.runQueryForResources(itemQuery,
						new Object[] { profileHandle.getHandle() }, -1);
		if (profileAssignments != null && profileAssignments.size() > 0) {
			return profileAssignments
					.toArray(new IEPMResourceHandle[profileAssignments.size()]);
		} else {
			if (log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for the profile and project");
			}
		}
		return new IEPMResourceHandle[] {};
	}

	/**
	 * Get all the assignments for a profile that lie within the given period.
	 */
	public static IEPMResourceHandle[] getAllProfileTaskAssignmentsWithDates(
			final IEPMResourceHandle profileHandle, final Date startDate,
			final Date finishDate, final IEPMServer epmServer)
			throws EPMException {
	
		final BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel taquery = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		final IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(taquery);
		IPredicate iItemIdPredicate = taquery.profile()._eq(
				itemQuery.newItemHandleArg());
		// This uses the same containment rule as getAllUserTaskAssignmentsWithDates: the
		// assignment must start on or after startDate and finish on or before finishDate.
		final IPredicate datesPredicate = taquery
				.plannedSchedule()
				.startDate()
				._gtOrEq(startDate)
				._and(
						taquery.plannedSchedule().finishDate()
								._ltOrEq(finishDate));
		itemQuery
				.filter(iItemIdPredicate._and(datesPredicate));
		final List<IEPMResourceHandle> profileAssignments = epmServer
				.runQueryForResources(itemQuery,
						new Object[] { profileHandle.getHandle() }, -1);
		if (profileAssignments != null && profileAssignments.size() > 0) {
			return profileAssignments
					.toArray(new IEPMResourceHandle[profileAssignments.size()]);
		} else {
			if (log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for the profile and project");
			}
		}
		return new IEPMResourceHandle[] {};
	}

	/**
	 * Returns the first planned schedule of the assignment, or null if it has none. A new
	 * assignment is read from its added references, with no server call. An existing one is
	 * resolved from the server with a full profile.
	 */
	private static IEPMResource getPlannedSchedule(
			IEPMResource assignmentResource, boolean newAssignmentFlag,
			IEPMServer epmServer) throws com.ibm.epm.component.transport.EPMException {
		IEPMResource plannedSchedule = null;
	
		if (newAssignmentFlag == true) {
			Map<String, List<IEPMResource>> addedReferences = assignmentResource
					.getAddedReferences();
			List<IEPMResource> plannedScheduleList = null;
			plannedScheduleList = addedReferences
					.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			// Only the first entry is used. Any further entries under the same identifier are
			// ignored.
			if (plannedScheduleList != null && plannedScheduleList.size() > 0) {
				plannedSchedule = plannedScheduleList.get(0);
			}
		} else {
			IEPMResourceHandle[] plannedScheduleHandle = assignmentResource
					.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			if (plannedScheduleHandle != null && plannedScheduleHandle.length > 0) {
				plannedSchedule = epmServer.resolveResource(
						plannedScheduleHandle[0],
						ResourceProfile.createFullProfile(plannedScheduleHandle[0]));
			}
		}
		return plannedSchedule;
	}

	public static IEPMResource getPlannedAllocation(
			IEPMResource assignmentResource, boolean newAssignmentFlag,
			IEPMServer epmServer) throws com.ibm.epm.component.transport.EPMException {
		IEPMResource plannedAllocation = null;
	
		// A new assignment takes the first entry added under PLANNED_ALLOCATION, or null when none
		// was added.
		if (newAssignmentFlag == true) {
			Map<String, List<IEPMResource>> addedReferences = assignmentResource
					.getAddedReferences();
			List<IEPMResource> plannedAllocationList = null;
			plannedAllocationList = addedReferences
					.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
			if (plannedAllocationList != null && plannedAllocationList.size() > 0) {
				plannedAllocation = plannedAllocationList.get(0);
			}
		} else {
			IEPMResourceHandle[] plannedAllocationHandle = assignmentResource
					.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			if (plannedAllocationHandle != null && plannedAllocationHandle.length > 0) {
				plannedAllocation = epmServer.resolveResource(
						plannedAllocationHandle[0],
						ResourceProfile.createFullProfile(plannedAllocationHandle[0]));
			}
		}
		return plannedAllocation;
	}

	/**
	 * Resolves the given planned allocation with its full profile.
	 */
	public static IEPMResource getOriginalPlannedAllocation(
			IEPMResource assignmentResource,
			IEPMResource updatedPlannedAllocation, IEPMServer epmServer)
			throws com.ibm.epm.component.transport.EPMException {
		// assignmentResource is not read. Only the given allocation is resolved again, with a full
		// profile.
		IEPMResource originalPA = epmServer.resolveResource(
				updatedPlannedAllocation,
				ResourceProfile.createFullProfile(updatedPlannedAllocation));
		return originalPA;
	}

	/**
	 * Returns the list of planned allocations. For an existing assignment, if
	 * the flag is set then only active allocations are fetched.
	 */
	public static List<IEPMResource> getPlannedAllocations(
			final IEPMResource assignmentResource, final boolean newAssignmentFlag,
			final boolean onlyActive, final IEPMServer epmServer)
			throws com.ibm.epm.component.transport.EPMException {
		List<IEPMResource> plannedAllocationList = new ArrayList<IEPMResource>();
	
		// For a new assignment the list stored under PLANNED_ALLOCATION is returned as it is.
		// onlyActive is not applied, and the result is null when no allocation was added under
		// that key.
		if (newAssignmentFlag == true) {
			Map<String, List<IEPMResource>> addedReferences = assignmentResource
					.getAddedReferences();
			plannedAllocationList = addedReferences
					.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
		} else {
			
			IEPMResourceHandle[] plannedAllocationHandles = assignmentResource
					.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			if (plannedAllocationHandles != null
					&& plannedAllocationHandles.length > 0) {
				// Each handle costs one server round trip, because it is resolved one at a time.
				for (IEPMResourceHandle plannedAllocationHandle : plannedAllocationHandles) {
					IEPMResource plannedAllocation = epmServer.resolveResource(
							plannedAllocationHandle, ResourceProfile
									.createFullProfile(plannedAllocationHandle));
					final boolean activeFlag = (Boolean) plannedAllocation
							.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
					// An allocation is kept when onlyActive is false, or when its active flag is
					// true. The flag is unboxed, so each allocation must carry a non-null value
					// for it.
					if (onlyActive && activeFlag || onlyActive == false) {
						plannedAllocationList.add(plannedAllocation);
					}
				}
				return plannedAllocationList;
			}
		}
		return plannedAllocationList;
	}
}
