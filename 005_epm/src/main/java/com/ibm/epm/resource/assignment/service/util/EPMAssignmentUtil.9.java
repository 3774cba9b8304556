package com.ibm.epm.resource.assignment.service.util;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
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
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers for reading task assignment schedules and finding a user's task assignments in a
 * project area.
 */
public class EPMAssignmentUtil {

	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class.getName());

	/**
	 * Get the minimum planed start date and maximum planed finish date given task assignment resources set 
	 */
	public static Timestamp[] getMinMaxPlannedScheduleDates(IEPMResource assignmentResource,
			boolean isProjectAssignment, IEPMServer epmServer) throws EPMException {

		// Get the planned schedule collection handle
		IEPMResourceHandle[] plannedScheduleHandles = assignmentResource
				.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

		Timestamp earlyStart = null;
		Timestamp lateFinish = null;

		String startDateString = null;
		String finishDateString = null;

		// Project assignments keep their dates in the exception from/to fields; other assignments
		// use the schedule start/finish fields. The handles are always read through the project
		// assignment planned schedule reference.
		if (isProjectAssignment) {
			startDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE;
			finishDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE;
		}
		else {
			startDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE;
			finishDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE;
		}

		if (plannedScheduleHandles != null) {
			for (IEPMResourceHandle plannedSheduleHandle : plannedScheduleHandles) {

				// Now get the resources which are resolved
				IEPMResource plannedSchedule = epmServer.resolveResource(plannedSheduleHandle,
						ResourceProfile.createFullProfile(plannedSheduleHandle));

				Timestamp startDate = (Timestamp) plannedSchedule.getValue(startDateString);
				Timestamp finishDate = (Timestamp) plannedSchedule.getValue(finishDateString);

				// Set the early start date
				if ((earlyStart == null) || (DateUtil.compareDateWithoutTime(earlyStart, startDate) > 0)) {
					earlyStart = startDate;
				}
				// Set the late finish date
				if ((lateFinish == null) || DateUtil.compareDateWithoutTime(lateFinish, finishDate) < 0) {
					lateFinish = finishDate;
				}

			}
		}

		// Null when there are no planned schedules at all; otherwise the array is always {earliest
		// start, latest finish}.
		if ((earlyStart == null) || (lateFinish == null)) {
			return null;
		} else {
			return new Timestamp[] { earlyStart, lateFinish };
		}

	}
	
	/**
	 * Runs two link queries. The first finds task assignment ids linked from work items in the
	 * project area. The second keeps the resource links from those assignments to the given user.
	 * Never returns null; an empty array means nothing matched.
	 */
	public static IEPMResourceHandle[] getAllUserTaskAssignmentsGivenProjectAllocation(
			IProjectArea projectArea, IEPMResourceHandle userHandle,
			IEPMServer epmServer, boolean onlyActive, String allocationId) throws EPMException {

		// Create an item type of epm task assignment 
		IItemType fQueryItemType = getTaskAssignmentItemType();
		
		// Create an item query model for work item and task assignment
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		
		// Create a data query to get all tasks for specified project
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE
				.getQueryModel());
		// One work item can carry several task links to the same assignment, so repeated targets
		// are dropped.
		query.distinct();  //No Duplicates
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);
		query.select(field,stateIdField);
	
		// The link name is a query argument, bound below to the task link name passed with the
		// first run.
		IPredicate tapredicate = linkModel
					.name()
					._eq(
							query.newStringArg()).
							_and(
									((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef().referencedItem()._target(workItemQueryModel))
										.projectArea()
										.itemId()
										._eq(projectArea.getItemId()));
		
		// The active flag is read on the link target, which is the task assignment here.
		if (onlyActive){
			// For getting only active task assignments for specified project
			IPredicate activeFlagCondition = ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel)
					(linkModel.targetRef().referencedItem()._target(taskAssignmentQueryModel)))
								.active()._eq(true);		
			tapredicate = tapredicate._and(activeFlagCondition);
		}

		query.filter(tapredicate);

		// Execute the query to get the epm task assignment ids in the project
		IItemHandle[] taItemHanldes = epmServer.runDataQuery(query, new Object[]{"com.ibm.epm.assignment.taskLink"}, fQueryItemType, -1);
		// With no task assignments the user query is skipped, so the id list below is never empty.
		if(taItemHanldes!=null && taItemHanldes.length>0){
			
	 // Build the data query to get all resource assignments for specified resource 
			query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
			IUUIDField sourceIdField = linkModel.sourceRef().referencedItem().itemId();
			stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);
			query.select(sourceIdField,stateIdField);
			
			UUID[] list = new UUID[taItemHanldes.length];
			int i=0;
			for (IItemHandle taItemHandle : taItemHanldes) {
				list[i++] =  taItemHandle.getItemId();
			}
			// Get the user from the resource handle
			IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
			// The user is matched by the "userId" string of the resolved resource, not by item id.
			String userName = (String)user.getValue("userId");
			
			BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;

			IPredicate userPredicate=null;
			// A null allocation id means any allocation; otherwise it must parse as a UUID string.
			if (allocationId == null){
				userPredicate = linkModel.name()
						._eq(query.newStringArg())
						._and(
								linkModel.sourceRef().referencedItem().itemId()._in(list))
						._and(((BaseContributorQueryModel.ContributorQueryModel)
								(linkModel.targetRef().referencedItem()._target(userQueryModel)))
								.userId()._eq(userName));
			}
			else{
				userPredicate = linkModel.name()
						._eq(query.newStringArg())
						._and(
								linkModel.sourceRef().referencedItem().itemId()._in(list))
						._and(((BaseContributorQueryModel.ContributorQueryModel)
								(linkModel.targetRef().referencedItem()._target(userQueryModel)))
								.userId()._eq(userName))
						._and(((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel)
										(linkModel.sourceRef().referencedItem()._target(taskAssignmentQueryModel)))
											.allocation().itemId()._eq(UUID.valueOf(allocationId)));
			}
			
			query.filter(userPredicate);
			
			// Execute the query to get the task assignments of the user in the project
			IEPMResourceHandle[] taskAssignments = epmServer.runDataQueryResources(query, new Object[]{"com.ibm.epm.assignment.resourceLink"}, fQueryItemType, -1);
			// A null result is turned into an empty array so callers need not check for null.
			if (taskAssignments == null){
				taskAssignments = new IEPMResourceHandle[0];
				if (log.isTraceEnabled()) {
					log.trace(" Task assignments does not exist for the user and project");
				}		
			}
			return taskAssignments;
		}
		else{
			if (log.isTraceEnabled()) {
				log.trace(" Task assignments does not exist for this project");
			}		
			return new IEPMResourceHandle[0];

		}

	}
	
}
