/*
 * Static helpers for the resource-assignment service. They find project assignments (allocations)
 * and task assignments through two-step link queries against the repository, validate and
 * recalculate planned schedules with a calendar utility service, and total effort and cost for an
 * assignment. Schedule recalculation starts at the calculate and update entry points, which pick
 * one of three routines from the inputs present and the project's constraint type; all three end
 * in updatePlannedScheduleWithNewlyCalculatedData, which writes dates, effort and duration back
 * with modify. Project assignments keep schedule fields under the EXCEPTION identifiers and task
 * assignments under the SCHEDULE identifiers. The class holds no state beyond a logger and three
 * name constants, so every call takes the caller's server and services.
 */
package com.ibm.epm.resource.assignment.service.util;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMAssignmentQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.EPMWorkUtil;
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
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import java.sql.Timestamp;
import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.work.service.util.ScheduleUtil;
import java.util.ArrayList;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.team.repository.common.IContributorHandle;
import java.util.HashMap;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.service.IRepositoryItemService;
import java.util.Iterator;

/**
 * Assignment Util methods
 * 
 * 
 */

public class EPMAssignmentUtil {
	
    /**
     * Name of the routine that derives effort and duration from a start and a finish date. The
     * same text appears as a literal in the dispatch chains of the calculate and update methods
     * below.
     */
    private static final String plannedScheduleForStartDateAndFinishDate = "updatePlannedSchedule_StartDateAndFinishDate"; //$NON-NLS-1$

	/**
	 * Name of the routine that derives finish date and duration from a start date and an effort in
	 * hours; it matches the literal compared in the dispatch chains below.
	 */
	private static final String plannedScheduleForStartDateAndEffort = "updatePlannedSchedule_StartDateAndEffort"; //$NON-NLS-1$

	/**
	 * Name of the routine that derives effort and finish date from a start date and a duration in
	 * days; it matches the literal compared in the dispatch chains below.
	 */
	private static final String plannedScheduleForStartDateAndDuration = "updatePlannedSchedule_StartDateAndDuration"; //$NON-NLS-1$

	/**
	 * Shared logger for all static methods. Trace messages below are guarded by isTraceEnabled, so
	 * their strings are only built when tracing is on.
	 */
	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class.getName());
    
    

	/**
	 * 
	 * @param projectHandle
	 * @param userHandle
	 * @return  boolean
	 * @throws EPMException 
	 */

	public static boolean isProjectAssignmentExistsForUser(IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle, IEPMServer epmServer) throws EPMException {
		
		// Delegates to the active-only lookup. That lookup returns a non-null array only when at
		// least one assignment matched, so a non-null handle here means an active project
		// assignment exists.
		IEPMResourceHandle projectAssignment = getActiveProjectAssignmentForUserAndProject(projectHandle, userHandle,epmServer);
		
		if(projectAssignment == null)
			return false;
		else
			return true;
	}

	
	/**
	 * Gets Active Project Assignment for given User and Project
	 * 
	 * @param projectHandle
	 * @param userHandle
	 * @return EPMAssignmentResourceHandle
	 * @throws EPMException 
	 */

	public static IEPMResourceHandle getActiveProjectAssignmentForUserAndProject(IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle, IEPMServer epmServer) throws EPMException {
	
		// Passing true limits the search to active project assignments. When several match, the
		// first handle in the query's result order is returned.
		IEPMResourceHandle[] projectAssignments = getAllProjectAssignmentForUserAndProject( projectHandle,  userHandle, true,epmServer);	
		// The callee returns null instead of an empty array, so a non-null result always has an
		// element at index 0.
		if(projectAssignments!=null)
			{
			return projectAssignments[0];
			}
		else
			{
			return null;
			}
	}
	
	
	/**
	 * Gets all  Project Assignments for given User and Project
	 * may/may not be based on flag
	 * 
	 * @param projectHandle
	 * @param userHandle
	 * @return EPMAssignmentResourceHandle
	 * @throws EPMException 
	 */

	public static IEPMResourceHandle[] getAllProjectAssignmentForUserAndProject(
			IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle,
			boolean onlyAcitve, IEPMServer epmServer) throws EPMException {
		// A null user or a null server returns null without querying. projectHandle is not checked
		// here; getProjectArea rejects anything that is not a work-item handle with an exception.
		if(userHandle!=null && epmServer!=null) {
			// The project area is needed because the first query filters links by the project area
			// of their source work item, not by the project itself.
			IProjectArea projectArea = getProjectArea(projectHandle, epmServer, null);
			// Item type of project assignments, looked up by the model package's class name; it is
			// handed to both query runs below.
			IItemType fQueryItemType = getProjectAssignmentItemType();

			IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
	
			IItemQueryModel projectAssignmentQueryModel = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
	
	        // First query: link records whose name equals a bound parameter (projectLink at run
	        // time), whose source work item belongs to the project's area, and, if requested,
	        // whose target assignment is active. It selects the target ids, which are the project
	        // assignments.
	        IDataQuery query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
	
	        // distinct keeps each target id once, even when several links point to the same
	        // assignment.
	        query.distinct();
	
			IPredicate predicate;
	
			BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
			
			//Target is Project Assignment
			IUUIDField field = linkModel.targetRef().referencedItem().itemId();
	
			// The state id column is selected next to the item id. The work-item query path is
			// used only to reach the generic STATE_ID_PROPERTY field of the referenced item.
			IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(workItemQueryModel))
							.getField(IItem.STATE_ID_PROPERTY);
	        query.select(field, stateIdField);
	
			// newStringArg creates a positional parameter that is filled from the Object array
			// given to runDataQuery, so the same predicate shape serves each link type.
			predicate = linkModel.name()._eq(query.newStringArg());
			//Source should belong to the project's project area.
			predicate = predicate._and(((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef().referencedItem()
					._target((BaseWorkItemQueryModel.WorkItemQueryModel)workItemQueryModel)).projectArea().itemId()
							._eq(projectArea.getItemId()));
			
			// The active filter is added on the target side of the link, where the project
			// assignment sits, by viewing the referenced item through the assignment query model.
			if(onlyAcitve) {
				IPredicate activeFlagPredicate = ((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel) linkModel.targetRef().referencedItem()._target((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel)projectAssignmentQueryModel)).active()._eq(true);
				predicate = predicate._and(activeFlagPredicate);
			}
			
	        query.filter(predicate);
	        
			// The single argument fills the link-name parameter, so only projectLink links between
			// project work items and their assignments are matched.
			IItemHandle[] paItemHanldes = epmServer.runDataQuery(query,new Object[]{"com.ibm.epm.assignment.projectLink"}, fQueryItemType, -1); //$NON-NLS-1$
	
		// If the project area has no project assignment at all, no user can have one, so the
		// second query is skipped and null is returned.
		if(paItemHanldes!=null && paItemHanldes.length>0)
			{
					//Query No.2
					//Get Project Assignments belongs to provided user.Using projectAssignment handle gotten above and
					// from 'projectResourceLinkType' with target user.
		
			        query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
			
					// Second query: projectResourceLink links whose source is one of the
					// assignments found above and whose target contributor has the user's userId.
					// This time the source id, the assignment, is selected.
					IUUIDField sourceItemIdField = linkModel.sourceRef().referencedItem().itemId();
					stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()._target(workItemQueryModel))
									.getField(IItem.STATE_ID_PROPERTY);
				        query.select(sourceItemIdField, stateIdField);
			
					// Copies the ids from the first query into an array of the same length, in
					// result order, for the _in predicate below.
					UUID[] list = new UUID[paItemHanldes.length];
					int i=0;
					for (IItemHandle paItemHandle: paItemHanldes)
						{
						list[i++] = paItemHandle.getItemId();
						}
			
					// The user resource is resolved with a full profile only to read its userId
					// attribute, which the contributor query model compares against.
					IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
					String userName = (String)user.getValue("userId"); //$NON-NLS-1$
			
					BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
				    predicate = linkModel.name()._eq(query.newStringArg());
					predicate = predicate._and(linkModel.sourceRef().referencedItem().itemId()._in(list));
					// The link target is viewed through the contributor query model so that its
					// userId field can be compared with the resolved user name.
					predicate = predicate._and(((BaseContributorQueryModel.ContributorQueryModel)linkModel.targetRef()
									.referencedItem()._target(userQueryModel)).userId()._eq(userName));
			
				        query.filter(predicate);
				        // runDataQueryResources returns resource handles instead of raw item
				        // handles; that is the type callers get back.
				        IEPMResourceHandle[] projectAssignments = epmServer.runDataQueryResources(query,new Object[]{"com.ibm.epm.assignment.projectResourceLink"}, fQueryItemType, -1); //$NON-NLS-1$
			    // Null and empty results both become null, so callers only have to test for null.
			    if(projectAssignments!=null && projectAssignments.length>0)
			    	{
				        return projectAssignments;
			    	}
			    else
			    	{
			            if (log.isTraceEnabled())
			                log.trace("Project assignment doesnot exist for the user and project");//$NON-NLS-1$
			        	return null;
			    	}
			}
		else
			{
		        if (log.isTraceEnabled())
		            log.trace("Project assignment doesnot exist for the user and project");//$NON-NLS-1$
		        	return null;
			}
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Gets Any Project Assignment for given User and Project Note: By using this api, user can
	 * get any Project Assignment which belongs to provided Project & user (both need not be
	 * belongs to same Project Assignment)
	 * 
	 * @param projectHandle
	 * @param userHandle
	 * @return EPMAssignmentResourceHandle
	 * @throws EPMException 
	 */

	public static IEPMResourceHandle getAnyProjectAssignmentForUserAndProject(
			IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle, IEPMServer epmServer) throws EPMException {
		
		// Unlike the query-based lookup, this walks every project assignment linked to the user
		// through projectResourceLink, active or not, and returns the first one that also has a
		// projectLink from the given project.
		IEPMResourceHandle[] projectAssignments = epmServer.getLinkedResourcesForTarget( userHandle, "com.ibm.epm.assignment.projectResourceLink"); //$NON-NLS-1$

		if (projectAssignments != null) {
			for (int i=0; i<projectAssignments.length; i++) {
				// A non-null link means the project and this candidate assignment are joined by
				// the projectLink link type.
				if (epmServer.getLinkBetweenResources(
						projectHandle, projectAssignments[i],"com.ibm.epm.assignment.projectLink") != null) { //$NON-NLS-1$

					epmServer.resolveResource(projectAssignments[i], ResourceProfile
							.createFullProfile(projectAssignments[i]));
					return projectAssignments[i];
				}
			}
		}
		// Null when the user has no project assignments, or when none of them is linked to this
		// project.
		return null;
	}	
	
	/**
	 * Gets Task Assignment for given User and Task
	 * 
	 * @param projectHandle
	 * @param userHandle
	 * @return EPMTaskAssignmentResourceHandle
	 * @throws EPMException 
	 */

	public static IEPMResourceHandle getTaskAssignmentForUserAndTask(
			IEPMResourceHandle taskHandle, IEPMResourceHandle userHandle, IEPMServer epmServer) throws EPMException {
	
		// Same two-step pattern as the project-assignment lookup, but with task-assignment types:
		// first taskLink links from the given work item to active task assignments, then
		// resourceLink links from those assignments to the user.
		IItemType fQueryItemType = getTaskAssignmentItemType();
	
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
	
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
	
		IDataQuery query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
	
		query.distinct();
	
		IPredicate tapredicate;
	
		// The same root link model serves both queries; each query only reads paths from it and
		// does not change it.
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
	
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
	
	    IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()
	            ._target(workItemQueryModel))
	            .getField(IItem.STATE_ID_PROPERTY);
		  
	    query.select(field, stateIdField);
	    
	    //Get workItem Id from given task handle
		IWorkItem taskItem = EPMWorkUtil.getWorkItemFromResource(taskHandle,epmServer);
		
		// The work item is resolved after the select clause is built but before the filter,
		// because the filter needs its item id. A missing work item ends the lookup with null.
		if(taskItem==null)
		{
	        if (log.isTraceEnabled())
	            log.trace("Work item is null");//$NON-NLS-1$
	        return null;
		}
		
		// Unlike the project lookup, the source is fixed to this one work item, and the active
		// filter always applies.
		tapredicate = linkModel.name()._eq(query.newStringArg());
		tapredicate = tapredicate._and(linkModel.sourceRef().referencedItem().itemId()._eq(taskItem.getItemId()));
		tapredicate = tapredicate._and(((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.targetRef().referencedItem()._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel)taskAssignmentQueryModel)).active()._eq(true));						    
		query.filter(tapredicate);
		    
	    // Runs with taskLink as the bound link name, returning the ids of the task's active
	    // assignments.
	    IItemHandle[] paItemHanldes = epmServer.runDataQuery(query,new Object[]{"com.ibm.epm.assignment.taskLink"}, fQueryItemType, -1); //$NON-NLS-1$
	
	    if(paItemHanldes!=null && paItemHanldes.length>0) {
	    
	            //Query No.2
	            //Get TaskAssignment handle gotten above and
	            // from 'EPMTaskResourceLinkType' with target user.
		        query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
		
				// The second query selects the link source, which here is the task assignment
				// found by the first query.
				IUUIDField sourceItemIdField = linkModel.sourceRef().referencedItem().itemId();
				stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()
								._target(workItemQueryModel))
								.getField(IItem.STATE_ID_PROPERTY);
		        query.select(sourceItemIdField, stateIdField);
		
				// Collects the task-assignment ids from the first query for the _in predicate.
				UUID[] list = new UUID[paItemHanldes.length];
				int i=0;
				for (IItemHandle paItemHandle: paItemHanldes)
				{
				list[i++] = paItemHandle.getItemId();
				}
		
				// The user is resolved only to read the userId that the contributor model matches.
				IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
				String userName = (String)user.getValue("userId"); //$NON-NLS-1$
		
				BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
				tapredicate = linkModel.name()._eq(query.newStringArg());
				tapredicate = tapredicate._and(linkModel.sourceRef().referencedItem().itemId()._in(list));
				tapredicate = tapredicate._and(((BaseContributorQueryModel.ContributorQueryModel)linkModel.targetRef().referencedItem()._target(userQueryModel)).userId()._eq(userName));
				
		
		        query.filter(tapredicate);
		        // The second query binds resourceLink, the link type that joins a task assignment
		        // to a contributor. Only the first matching assignment is returned.
		        IEPMResourceHandle[] projectAssignments = epmServer.runDataQueryResources(query,new Object[]{"com.ibm.epm.assignment.resourceLink"}, fQueryItemType, -1); //$NON-NLS-1$
		    if(projectAssignments!=null && projectAssignments.length>0)
		    {
		        return projectAssignments[0];
		    }
		    else 
		    {
	            if (log.isTraceEnabled())
	                log.trace("Task assignments doesnot exist for the user");//$NON-NLS-1$ 
	       	    return null;
		    }
    	}
    else
    	{
            // Reached when the work item has no active task assignment at all.
            if (log.isTraceEnabled())
                log.trace("No task assignments under this project");//$NON-NLS-1$
        	return null;
    	
    	}
}
	
/**
 * In this utility method, profile may or may not be 'Dummy'
 * @param projectHandle
 * @param profile
 * @return
 * @throws EPMException
 */
	public static boolean isProjectAssignmentExistsForProfile(IEPMResourceHandle projectHandle, IEPMResource profile, IEPMServer epmServer) throws EPMException {
		
	    // Finds project assignments whose profile attribute refers to the given profile. It uses a
	    // plain item query instead of link queries, and projectHandle takes no part in the filter.
	    BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel paquery = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
	
	    // create the item query
	    IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(paquery);
	       	    
	    // newItemHandleArg creates a parameter that is filled with the profile's handle when the
	    // query runs.
	    IPredicate iItemIdPredicate = paquery.profile()._eq(itemQuery.newItemHandleArg());   	    
	    
	    itemQuery.filter(iItemIdPredicate);
	    
	    // The profile's handle fills the item-handle parameter; -1 is passed through as the last
	    // argument of runQuery, as in the other query calls.
	    List<IItemHandle> profileAssignments = epmServer.runQuery(itemQuery,new Object[]{profile.getHandle()}, -1);
	    
	    // Any match, in any project, makes the method return true.
	    if(profileAssignments!=null && profileAssignments.size()>0) {
	    	return true;
	    }
	     
	    return false;
	}
	
	
	//===================================================================
	
		/**
		 * Gets Task Assignment ItemType
		 * 
		 * @return
		 */
		private static IItemType getTaskAssignmentItemType() {
			// Looks up the item type in the registry by the name the model package gives
			// EPMTaskAssignment, within the resource-assignment common namespace.
			String itemName = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment().getName();
			IItemType itemType = IItemType.IRegistry.INSTANCE.getItemType(itemName, "com.ibm.epm.resource.assignment.common"); //$NON-NLS-1$
			return itemType;
		}
		

	/**
		 * Gets Project Assignment ItemType
		 * 
		 * @return
		 */
	    static IItemType getProjectAssignmentItemType()
		{
			// Same registry lookup as the task variant, using the name of the EPMAssignment model
			// class.
			String itemName = ResourceassignmentPackage.eINSTANCE.getEPMAssignment().getName();
			IItemType itemType = IItemType.IRegistry.INSTANCE.getItemType(itemName, "com.ibm.epm.resource.assignment.common"); //$NON-NLS-1$
			return itemType;
		}

	    /**
		 * Gets project associated in case of project assignment and task asssignment associated
		 * 
		 * @param assignment
		 * @param server
		 * @return
		 * @throws EPMException
		 */
		public static IEPMResourceHandle getAssociatedWorkElementForAssignment(IEPMResourceHandle assignment, IEPMServer server) throws EPMException {
			
			// For project assignment, the definition we need the link def for is a project, and for task assignment, it's a task
			ILinkDefinition linkDefinition = assignment.getResourceDefinition().getLinkDefintion("Project"); //$NON-NLS-1$
			// A project assignment's definition has a "Project" link definition and a task
			// assignment's has "Task". Whichever exists first decides which linked element is
			// returned.
			if (linkDefinition == null) {
				linkDefinition = assignment.getResourceDefinition().getLinkDefintion("Task"); //$NON-NLS-1$
			}
			
			// The chosen link definition is resolved for both unsaved and stored assignments by
			// the method below.
			return getWorkElementForAssignment(assignment, linkDefinition, server);
			
		}
		
		
		
		/**
		 * Gets the work element reference associated with the current assignnment (working on both
		 * created and server resolved)
		 * 
		 * @param assignment
		 * @return
		 * @throws EPMException
		 */
		public static IEPMResourceHandle getWorkElementForAssignment(IEPMResourceHandle assignment, ILinkDefinition linkDef, IEPMServer server) throws EPMException {
			
			// Stays null when no single element can be determined.
			IEPMResourceHandle projectHandle = null;
			// New, unsaved assignments have no stored links yet, so the element is read from the
			// links created on the resource in this request. This needs an IEPMResource; a bare
			// handle gives null.
			if (assignment.isNew()) {
				if (assignment instanceof IEPMResource) {
					Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = ((IEPMResource) assignment).getCreatedLinks();
					List<IEPMResourceHandle> links = createdLinks.get(linkDef);
					// The first created link of the given definition is taken.
					projectHandle = links.get(0);
				}
			} else {
				// Stored assignments ask the server. Exactly one linked element is required; zero
				// or several give null.
				IEPMResourceHandle[] linkedResources = server.getLinkedResources(assignment, linkDef);
				if (linkedResources != null && linkedResources.length == 1) {
					projectHandle = linkedResources[0];
				}
			}
			
			return projectHandle;
		
		}
		
	/**
		 * Gets the project id from the ancestors map
		 * 
		 * @param ancestorsMap
		 * @return
		 * @throws EPMException
		 */
		public static String getProjectID( String[][] ancestorsMap) throws EPMException
		{
			// Stays empty unless a "projects" row is found.
			String projectID ="";
			// Scans every row. Each row pairs a type name at index 0 with an id at index 1, and
			// the last row whose type is "projects" wins.
			for (int i= 0 ; i< ancestorsMap.length; i++)
			{
				if(ancestorsMap[i][0].equals("projects")) //$NON-NLS-1$
				{
					projectID = ancestorsMap[i][1];
				}
			}
			
	
			// No project row, or a project row whose id is itself empty, raises
			// INVALID_REQUEST_PROJECTAREAID_NULL with an empty message argument.
			if(projectID.equals(""))
			{
				Object[] messageObj = new Object[1];
				messageObj[0] ="";
				ResourceAssignmentExceptionUtil.throwEPMException("INVALID_REQUEST_PROJECTAREAID_NULL", messageObj); //$NON-NLS-1$
			}
			
			return projectID;
		}
		
		
		/**
		 * Gets schedule associated with Assignment
		 * 
		 * @param assignment
		 * @param scheduleName
		 * @param epmServer
		 * @return
		 * @throws EPMException
		 */
		
		public static IEPMResource getScheduleReference(IEPMResource assignment, String scheduleName, IEPMServer epmServer) throws EPMException{
			
			IEPMResource schedule = null;
			// Only the first reference under scheduleName is resolved, with a full profile. The
			// result is null when the assignment has no such reference.
			IEPMResourceHandle[] references = assignment.getReferences(scheduleName);
			
			if (references != null && references.length > 0) {
	            ResourceProfile<IItemHandle> profile = ResourceProfile.createFullProfile(references[0]);
	            schedule = epmServer.resolveResource(references[0], profile);
	
			}
			
			return schedule;
		}
		

		/**
		 * Gets Project Type
		 * 
		 * @param projectHandle
		 * @param epmServer
		 * @return String
		 * @throws EPMException
		 */

		public static String getProjectType(IEPMResourceHandle projectHandle, IEPMServer epmServer) throws EPMException{
			
			// The type is the project's constraint type as EPMWorkUtil reports it. Callers compare
			// it with the EFFORT_BASED and DURATION_BASED literals.
			String type = EPMWorkUtil.getConstraintType(epmServer,projectHandle);
				
			return type;
		}
		
		/**
		 * This utility method is useful to validate assignment 
		 * Validate if assignment for both user & profile is not allowed.
		 *  
		 * @param profile
		 * @param userLink
		 * @throws EPMException
		 */
		public static void validateAssignmentForEitherUserOrProfile(List<IEPMResource> profiles,List<IEPMResourceHandle> userLink) throws EPMException {
			
			// An assignment must name exactly one of a user or a profile. Both non-empty is
			// rejected first; after that, both null or empty is rejected.
			if((profiles != null && !profiles.isEmpty()) && (userLink != null && !userLink.isEmpty())) {
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_ASSIGNMENT_REQUEST_BOTH_USER_PROFILE"); //$NON-NLS-1$
				throw e;
			}
			// Reached only when at most one list is non-empty; a null list counts the same as an
			// empty one.
			if((profiles == null || profiles.isEmpty()) && (userLink == null || userLink.isEmpty())) {
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_ASSIGNMENT_REQUEST_NO_USER_PROFILE"); //$NON-NLS-1$
				throw e;
			}
		}

	    /**
	     * Function which will validate user calendar existence
	     * @param userHandle
	     * @param epmServer
	     * @throws EPMException
	     */
	    public static void validateUserCalendarExistance(IEPMResourceHandle userHandle , IEPMServer epmServer) throws EPMException
	    {
	    	// Only existence is checked. A null calendar handle, which a null user also produces,
	    	// raises NO_CALENDAR_ASSIGNED_TO_USER.
	    	IEPMResourceHandle calendarHandle = EPMAssignmentUtil.getUserCalendarHandle(userHandle, epmServer);
			
			if(calendarHandle == null)
			{
				Object[] messageObj = new Object[1];
				messageObj[0] ="";
				ResourceAssignmentExceptionUtil.throwEPMException("NO_CALENDAR_ASSIGNED_TO_USER", messageObj); //$NON-NLS-1$
				
			}
	    }
	    

	    /**
	     * Function which will validate project calendar existence
	     * @param resourceHandle
	     * @param epmServer
	     * @throws EPMException
	     */
	    public static void validateProjectCalendarExistance(IEPMResourceHandle resourceHandle , IEPMServer epmServer) throws EPMException
	    {
	    	// Only existence is checked. A null project handle, or a project without an
	    	// associatedCalendar link, raises NO_CALENDAR_ASSOCIATED_WITH_PROJECT.
	    	IEPMResourceHandle calendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(resourceHandle, epmServer);
			
			if(calendarHandle == null)
			{
				Object[] messageObj = new Object[1];
				messageObj[0] ="";
				ResourceAssignmentExceptionUtil.throwEPMException("NO_CALENDAR_ASSOCIATED_WITH_PROJECT", messageObj); //$NON-NLS-1$
				
			}
	    }
	    
	    /**
	     * This will return Containing project of workItem if workItemHandle is passed, otherwise an EPMException is thrown
	     * @param workElementHandle
	     * @param epmServer
	     * @return
	     * @throws EPMException
	     */
	    public static IEPMResourceHandle getConatiningProject(IEPMResourceHandle workElementHandle , IEPMServer epmServer) throws EPMException
	    {
	    	IEPMResourceHandle projectInfo = null;
	    	
	    	 // Only work-item handles are supported. Any other handle type, including null, raises
	    	 // ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE.
	    	 if (workElementHandle instanceof EPMWorkItemResourceHandle) {
	                //We have been given handle, save some work and just get the needed item without having to resolve on both sides
	                EPMWorkItemResourceHandle workItemResourceHandle = (EPMWorkItemResourceHandle) workElementHandle;
	                IWorkItemHandle workItemHandle = workItemResourceHandle.getJazzItemHandle();
					IWorkItemFacade  wiFacade = WBSFacadesFactory.getWorkItemFacade();
					// The facade returns the containing project as a work item, which is wrapped
					// back into a resource handle for callers.
					IWorkItem containingProject = wiFacade.getProject(epmServer, workItemHandle);
					projectInfo = new EPMWorkItemResourceHandle(containingProject);
	    	 }
	    	 else {
	    		 ResourceAssignmentExceptionUtil.throwEPMException("ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE"); //$NON-NLS-1$
	    	 }
	    	return projectInfo;
	    }

	/*
	 *<br> The Assignment utility <b>EPMAssignmentUtil</b> class.This class has a methods which contains basic functionalities required to do Assignment operations.
	 */



	/**
	 * validate added and updated planned schedules of a task or project assignment
	 * @param assignmentResource
	 * @param epmServer
	 * @param calendarUtilityService
	 * @throws EPMException
	 */	
	public static void validatePlannedScheduleForCreateAndUpdate(IEPMResource assignmentResource, IEPMServer epmServer, IEPMCalendarUtilityService calendarUtilityService) throws EPMException
	{
		List<IEPMResource> updatedPlannedSchedules = null;
		List<IEPMResource> addedPlannedSchedules = null;
		boolean isProjectAllocaiton = false;
		// Project and task assignments keep their planned data under different reference and field
		// names. The names are chosen once here, from the definition name, and used for every
		// schedule below.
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
		// Only schedules added or updated in this request are checked; untouched stored schedules
		// are not validated again.
		updatedReferences  = assignmentResource.getUpdatedReferences();
		addedReferences = assignmentResource.getAddedReferences();
		updatedPlannedSchedules = updatedReferences.get(plannedScheduleString);
		addedPlannedSchedules = addedReferences.get(plannedScheduleString);
		// Validation runs only when at least one added or updated schedule exists under the chosen
		// reference name.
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
					// getAttribute returns values only for attributes modified in this request.
					// Unmodified fields stay null and count as not supplied in
					// validateScheduleParameters.
					attributeSet = plannedScheduleResource.getModifiedAttributes();
					startDate = (Date) getAttribute(attributeSet, startDateString, plannedScheduleResource);
					finishDate = (Date) getAttribute(attributeSet, finishDateString, plannedScheduleResource);
					duration = (Integer) getAttribute(attributeSet, durationString, plannedScheduleResource) ;
					effort = (Integer) getAttribute(attributeSet, effortString, plannedScheduleResource);
					hoursBlocked = (BigDecimal) getAttribute(attributeSet, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, plannedScheduleResource);
					// false selects the creation rules, under which a start date is required
					// whenever any other field is given.
					validateScheduleParameters(startDate, finishDate, duration, effort, false);
					// Calendars are looked up again for each schedule. Working hours are the
					// smaller of the user and project calendars' hours per day, truncated to a
					// whole number.
					IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
					IEPMResourceHandle userCalendarHandle = getUserCalendarHandleForAssignment(assignmentResource,epmServer);
					int projectWorkingHours = getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
					// When the request did not change the start date, the value already on the
					// schedule is used, so the five-year limit can still be checked.
					if(startDate==null)
					{
						startDate = (Date)plannedScheduleResource.getValue(startDateString);
					}
					// The five-year limit is checked only when a start date is known together with
					// an effort or a duration.
					if((startDate!=null && effort!=null)|| (startDate!=null && duration!=null))
					{
						ValidateForMaxEffortAndDuration(startDate, duration, effort, projectWorkingHours);
					}
					// Contour rules, on hours blocked per day, apply only to project allocations.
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
					// The same reading and checks as for added schedules, but with the update
					// rules.
					attributeSet = plannedScheduleResource.getModifiedAttributes();
					startDate = (Date) getAttribute(attributeSet, startDateString, plannedScheduleResource);
					finishDate = (Date) getAttribute(attributeSet, finishDateString, plannedScheduleResource);
					duration = (Integer) getAttribute(attributeSet, durationString, plannedScheduleResource) ;
					effort = (Integer) getAttribute(attributeSet, effortString, plannedScheduleResource);
					hoursBlocked = (BigDecimal) getAttribute(attributeSet, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, plannedScheduleResource);
					// true selects the update rules, under which clearing all four fields at once
					// is allowed.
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
						// true lets validateProjectContour compare the new contour with the
						// allocation's previous value.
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
		// The limit is today plus five calendar years, compared by date only.
		Calendar fiveYearsCal  = DateUtil.getTodayAsCalendar();
		fiveYearsCal.add(Calendar.YEAR, 5);
		if(effort!=null)
		{
			// Effort is turned into working days by ceiling division. For example, effort 20 at 8
			// hours a day gives 20/8 = 2, plus 1 for the remainder 4, so 3 days are added to the
			// start date.
			int durationToBeValidated = (effort / projectWorkingHours) + (((effort % projectWorkingHours) > 0) ? 1 : 0);
			try {
				// The code calls this finish approximate. It adds the day count to the start with
				// DateUtil.addDaysToDate and does not consult a calendar.
				Date appxFinishDate = DateUtil.addDaysToDate(startDate, durationToBeValidated);
				if(DateUtil.compareDateWithoutTime(appxFinishDate, fiveYearsCal.getTime())>0)
				{
					Object[] messageObject=new Object[1];
					messageObject[0] = effort;	
					ResourceAssignmentExceptionUtil.throwEPMException("INVALID_EFFORT_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS",messageObject);
				}
			} 
			catch (ParseException e) 
			{
				// A parse failure inside DateUtil is rethrown as an EPMException with the same
				// message.
				throw new EPMException(e.getMessage());
			}
		}
		if(duration!=null)
		{
			try {
				// Duration is already a number of days and is added directly. Both checks run when
				// both values are given.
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
		// Returns the value only when the attribute is in the given set. Callers pass the
		// modified-attribute set, so unchanged attributes read as null.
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
		// Update and creation differ only in which combinations of missing fields are allowed. The
		// positivity and order checks below apply to both.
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
				// A start date alone does not fix a schedule, so at least one of finish date,
				// duration or effort must come with it.
				ResourceAssignmentExceptionUtil.throwEPMException("INSUFFICIENT_PARAMETER_TO_CREATE_SCHEDULE");
			}
		}
		// Effort and duration, when given, must be positive. Zero and negative values are both
		// rejected, with the offending value as the message argument.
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
		// Hours, minutes and seconds of both dates are zeroed on a default-zone calendar before
		// comparing. The error message shows both dates without time.
		if (startDate!=null && finishDate!=null)
		{
			Calendar cal= Calendar.getInstance();
			cal.setTime(startDate);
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
			// intValue truncates, so a blocked value of 0.5 counts as 0 and is rejected.
			if(hoursBlocked.intValue()<=0)
			{
				Object[] msgObject = new Object[1];
				msgObject[0] = hoursBlocked.intValue();
				throw ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_ZERO_OR_NEGATIVE", msgObject);
			}
			// The contour may not exceed the effective working hours per day. With a project
			// calendar of 8 hours and a user calendar of 6, a contour of 7 is rejected.
			IEPMResourceHandle userCalendarHandle = getUserCalendarHandleForAssignment(assignmentResource,epmServer);
			IEPMResourceHandle projectCalendarHandle= getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
			int workingHours= getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
			if(hoursBlocked.intValue()>workingHours)
			{
				Object[] msgObject = new Object[2];
				msgObject[0] = hoursBlocked.intValue();
				msgObject[1] = workingHours;
				throw ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_MORE_THAN_WORKING_HOURS", msgObject);
			}
			// Lowering the contour on an existing allocation is allowed only if no task assignment
			// in the allocation's old period uses more hours per day than the new value. Raising
			// it needs no further check.
			if(isUpdateOperation)
			{
				// getOldValue gives the field as it was before this request's modifications.
				BigDecimal orgHoursBlocked = (BigDecimal)projectPlannedAllocation.getOldValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);
				if(orgHoursBlocked.intValue()>hoursBlocked.intValue())
				{
					Date orgStartDate = (Date)projectPlannedAllocation.getOldValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					Date orgFinishDate = (Date)projectPlannedAllocation.getOldValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
					// Task assignments are found for the allocation's user or profile within the
					// old period; see getAllTaskAssignmentFromProjectAllocationWithDates.
					IEPMResourceHandle[] taskAssignments = getAllTaskAssignmentFromProjectAllocationWithDates(assignmentResource,orgStartDate,orgFinishDate,epmServer);
					if(taskAssignments!=null && taskAssignments.length>0)
					{
						for(IEPMResourceHandle taskAssignment :taskAssignments)
						{
							IEPMResource taskAssignmentResource = epmServer.resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
							int contourValue = (Integer)taskAssignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
							// Example: the contour is lowered from 8 to 6 while a task assignment
							// in that period has contour 7, so
							// PROJECT_CONTOUR_VALUE_CANNOT_BE_LESS_THAN_TASK_LEVEL_CONTOUR is
							// raised.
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
		// Only attributes modified on the incoming schedule count as supplied. Dates are cut to
		// midnight with getDateWithoutTime as they are read.
		Set<String> attributeSet = plannedSchedule.getModifiedAttributes();
		Date startDate=null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;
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
		// true tells isUserAssignment to read the User link from links created in this request,
		// because the assignment is still new.
		boolean isUserAssignment = isUserAssignment(assignmentResource, true, epmServer);
		if (isUserAssignment)
		{
			if(log.isTraceEnabled())
			{
				log.trace("Fetch project calendar handle");
			}
			// For a user assignment, calendarHandle acts as the user calendar and the project
			// calendar is fetched separately. For a profile assignment, calendarHandle alone is
			// used as the project calendar.
			projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,epmServer);
		}
		// The constraint type decides which supplied value takes priority below.
		String projectType =getProjectContraintType(assignmentResource,epmServer);
		int workingHours=0;
		if(log.isTraceEnabled())
		{
			log.trace("Fetch working hours value");
		}
		Set<String> modifiedAttributeSet = assignmentResource.getModifiedAttributes();
		// An explicitly set contour value overrides the hours per day derived from the calendars.
		if(modifiedAttributeSet.contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE))
		{
			workingHours = (Integer)assignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
		}
		else
		{
			if(isUserAssignment)
			{   
				// The smaller of the user and project hours per day is used for user assignments.
				workingHours = getValidWorkingHours(calendarHandle, projectCalendarHandle, epmServer, calendarUtilityService);
			}
			else
			{   
				// With a null user calendar, only calendarHandle's hours per day are used.
				workingHours = getValidWorkingHours(null, calendarHandle, epmServer, calendarUtilityService);
			}
		}
		if ((startDate == null) && (finishDate==null))
		{   
			//When the assignment is created only.
			//When user created but planned schedule details need not be set. In that case populate work item planned schedule dates.
			//If work item planned schedule dates are null Current Date is the startDate and finishDate.
			if(log.isTraceEnabled())
			{
				log.trace("Using work item/ project proposed schedule to create the assignment");
			}
			// The time is read once, so start and finish are the same instant before truncation.
			Calendar c = Calendar.getInstance();
			long time = c.getTimeInMillis();
			// The proposed schedule of the task supplies both dates. If it is missing, or either
			// of its dates is null, both become today, giving a one-day schedule.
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
			// With only dates known, effort and duration follow from the calendar.
			funtionNameForCalculation ="updatePlannedSchedule_StartDateAndFinishDate";
		}
		else if(AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType))
		{   
			//Case of mandatory start date and mandatory any 2 of startdate,duration and effort.
			if (startDate!= null)
			{
				// Effort-based projects choose effort first, then finish date, then duration. For
				// example, start plus both effort 40 and a finish date recalculates from the
				// effort, and the supplied finish is replaced by the computed one.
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
				// Duration-based projects choose duration first, then finish date, then effort.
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
		// An empty name skips recalculation and returns the schedule unchanged. This happens when
		// a finish, effort or duration is given without a start date, or when the project type
		// matches neither literal.
		if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort"))
		{
			// false marks a task assignment, so the results are written under the SCHEDULE field
			// identifiers.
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

		// The allocation variant reads the EXCEPTION from/to identifiers, takes hours per day from
		// the allocation's own blocked hours when given, and writes results as a project
		// assignment.
		Set<String> attributeSet = plannedSchedule.getModifiedAttributes();

		Date startDate = null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;
		String funtionaNameForCalculation = "";
		IEPMResourceHandle projectCalendarHandle = null;

		// The assignment is new, so the User link is read from the links created in this request.
		boolean isUserAssignment = isUserAssignment(assignmentResource, true, epmServer);

		if (isUserAssignment) {
			if (log.isTraceEnabled()) {
				log.trace("Fecth project calendar information");
			}
			projectCalendarHandle = getProjectCalendarHandleForAssignment(assignmentResource,
					epmServer);
		}

		String projectType = getProjectContraintType(assignmentResource, epmServer);

		if (log.isTraceEnabled()) {
			log.trace("Fetching working hours value");
		}

		int workingHours = 0;
		// The allocation's own hours-blocked value, truncated to an int, takes priority over
		// calendar hours.
		if (attributeSet
				.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)) {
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

		// The allocation's dates live under the EXCEPTION from/to identifiers, unlike task
		// schedules.
		if (attributeSet.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE)) {
			startDate = (Date) plannedSchedule
					.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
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
			Calendar c = Calendar.getInstance();
			long time = c.getTimeInMillis();

			// The proposed schedule is read with the SCHEDULE identifiers because it belongs to
			// the work item, not to the allocation. The fallback to today works as in the task
			// variant.
			IEPMResourceHandle scheduleResourceHandle = EPMWorkUtil.getProposedSchedule(
					resourceHandle, epmServer);
			if (scheduleResourceHandle != null) {
				IEPMResource scheduleResource = epmServer.resolveResource(scheduleResourceHandle,
						ResourceProfile.createFullProfile(scheduleResourceHandle));

				startDate = (Date) scheduleResource
						.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
				finishDate = (Date) scheduleResource
						.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
				if (startDate == null || finishDate == null) {
					startDate = new Date(time);
					finishDate = new Date(time);
				}
			} else {
				startDate = new Date(time);
				finishDate = new Date(time);
			}
			startDate = getDateWithoutTime(startDate);
			finishDate = getDateWithoutTime(finishDate);
			funtionaNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
		} else if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED
				.equalsIgnoreCase(projectType)) {
			// For allocations, both project types put the finish date first; only the order of
			// effort and duration differs.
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
		if (funtionaNameForCalculation
				.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort")) {
			// true marks a project assignment, so the results go to the EXCEPTION identifiers and
			// effort is recalculated as duration times working hours.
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
	 * Cuts the date to local midnight, then sends the value through the string form that DateUtil
	 * produces with the GMT zone argument, and returns what convertToDateWithTime parses back. A
	 * parse failure becomes an EPMException.
	 */
	public static Date getDateWithoutTime(Date date) throws EPMException {
		Calendar cal = Calendar.getInstance(); // locale-specific
		cal.setTime(date);
		DateUtil.resetTimeToZero(cal);
		Date dateWithoutTime = cal.getTime();
		String dateWithoutTimeString = DateUtil.convertToStringWithTime(cal, DateUtil.TIMEZONE_GMT);
		try {
			dateWithoutTime = DateUtil.convertToDateWithTime(dateWithoutTimeString);
		} catch (ParseException e) {
			throw new EPMException(e);
		}
		return dateWithoutTime;
	}

	/**
	 * Returns the whole hours per day of the more restrictive calendar. With a project calendar of
	 * 8 and a user calendar of 7.5, the user's 7.5 wins and intValue gives 7. Without a user
	 * calendar, only the project calendar handle is passed to the service.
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
			// Equal values keep the project figure, which is the same number either way.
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

		// A user assignment is one with at least one User link. During creation the links exist
		// only in the created-links map; for a stored assignment they are read from the resource.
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

	/**
	 * Same lookup as isUserAssignment, but it returns the first user handle instead of a flag. The
	 * result is null for a profile assignment.
	 */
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
		// A null user gives null without a server call.
		if (userHandle == null) {
			if (log.isTraceEnabled()) {
				log.trace(" User Calendar is null");
			}
			return null;
		}
		// Follows the user's calendarLink and takes the first calendar. A user without the link
		// gives null.
		IEPMResourceHandle[] calendarHandles = epmServer.getLinkedResourcesForSource(userHandle,
				"com.ibm.epm.resource.epmuser.calendarLink");
		if (calendarHandles != null && calendarHandles.length > 0) {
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
		// Follows the work element's associatedCalendar link and takes the first calendar; null
		// when there is none.
		IEPMResourceHandle[] calendarHandles = epmServer.getLinkedResourcesForSource(projectHandle,
				"com.ibm.epm.work.linktype.associatedCalendar");
		if (calendarHandles != null && calendarHandles.length > 0) {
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
		// isNew() chooses between created links and stored links, so the same call works during
		// creation and during update.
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
		// The project comes from the Project or Task link. A null project handle gives a null
		// calendar through getProjectCalendarHandle.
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
		// User assignments need a user calendar and all others a project calendar. The User link
		// is read from stored links here.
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
		// A project assignment links directly to its project. A task assignment links to a task,
		// and the task's containing project is looked up through the work-item facade.
		if (resourceDefinition.getName().equalsIgnoreCase("projectAssignment")) {
			linkDefinition = resourceDefinition
					.getLinkDefintion("Project");
			// A project-assignment definition without a Project link definition is rejected,
			// because the project could not be found otherwise.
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

		// The user calendar is preferred; the project calendar is only the fallback. Without
		// either calendar no recalculation happens.
		IEPMResourceHandle calendarHandle = EPMAssignmentUtil
				.getUserCalendarHandleForAssignment(projectAssignment, epmServer);
		if (calendarHandle == null) {
			calendarHandle = EPMAssignmentUtil.getProjectCalendarHandleForAssignment(
					projectAssignment, epmServer);
		}

		if (calendarHandle != null) {
			// The stored version of the allocation is the base for comparison, so only values that
			// really differ drive the recalculation.
			IEPMResource origionalPlannedAllocation = EPMAssignmentUtil
					.getOriginalPlannedAllocation(projectAssignment, updatedPlannedSchedule,
							epmServer);

			if (log.isTraceEnabled()) {
				log.trace(" Calculating planned schedule of the project assignment");
			}
			// updatePlannedScheduleForProjectAllocation applies its results to
			// updatedPlannedSchedule through modify calls on that resource.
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
		// Finds the updated copy of a rate by comparing item UUID strings, ignoring case. The
		// result is null when the list is null or empty or has no match.
		if (updatedRateResourcesList != null && !updatedRateResourcesList.isEmpty()) {
			for (IEPMResource updatedRateResource : updatedRateResourcesList) {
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

		// Nothing is done unless rates were added in this request.
		if (!projectAssignment.getAddedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)) {
			return;
		}

		final List<IEPMResource> rates = (List) projectAssignment.getAddedReferences()
				.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);

		Timestamp updatedStartDate = null;
		Timestamp updatedFinishDate = null;

		// The new period is read from the EXCEPTION identifiers for project assignments and from
		// the SCHEDULE identifiers otherwise. All dates are compared without time.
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

		originalStartDate = DateUtil.getDateWithoutTime(originalStartDate);
		originalFinishDate = DateUtil.getDateWithoutTime(originalFinishDate);

		boolean startDateFound = false;
		boolean finishDateFound = false;

		IEPMResource originalStartRate = null, originalFinishRate = null;
		// One pass flags any rate that already starts on the new start or ends on the new finish.
		// It keeps the last rate starting on or before the original start and the last ending on
		// or after the original finish. Example: rates days 1–10 and 11–30, original period 3–25,
		// new period 5–28, so the first rate starts on 5 and the second ends on 28.
		for (IEPMResource rate : rates) {

			Timestamp fromDate = DateUtil.getDateWithoutTime((Timestamp) rate
					.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE));
			Timestamp toDate = DateUtil.getDateWithoutTime(
					(Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE));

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

		if ((startDateFound == false) && originalStartRate != null) {
			// The new boundary is written as the Timestamp's string form through modify.
			originalStartRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, updatedStartDate.toString());

		}

		if ((finishDateFound == false) && (originalFinishRate != null)) {
			originalFinishRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, updatedFinishDate.toString());
		}

	}


	/*
	 * This class contains the util methods for assignment service.
	 */

	/**
	 * Method to updated planned schedule for project or converted task assignment created with modified attributes.
	 * @param assignmentResource : Assignment Resource
	 * @param changedPlannedScheduleResource : updated planned schedule resource
	 * @param plannedScheduleResource : Original planned schedule resource
	 * @param projectCalendarHandle: Handle for the user or project calendar
	 * @param server: EPM Server
	 * @param service: Calendar Service
	 * @return the recalculated planned schedule resource
	 * @throws EPMException
	 */
	public static IEPMResource updatePlannedScheduleForProjectAllocation(
			IEPMResource assignmentResource,
			IEPMResource changedPlannedScheduleResource,
			IEPMResource plannedScheduleResource,
			IEPMResourceHandle projectCalendarHandle, IEPMServer server,
			IEPMCalendarUtilityService service) throws EPMException {

		// Always true here, so the results are written to the EXCEPTION identifiers of an
		// allocation.
		boolean isProjectAssignment = true;
		Set<String> modifiedAttributes = changedPlannedScheduleResource
				.getModifiedAttributes();

		Date startDate = null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;
		Integer workingHoursNew =null;

		String funtionNameForCalculation = "";

		String startDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE;
		String finishDateString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE;
		String effortString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT;
		String durationString = AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION;
		String workingHoursString =AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED; 

		// A modified value equal to the original one is treated as unchanged
		if (plannedScheduleResource != null) {

			// When the stored value is null, the new value is kept as a change.
			if (modifiedAttributes.contains(startDateString)) {
				Date prevVal = (Date) plannedScheduleResource
						.getValue(startDateString);
				startDate = (Date) changedPlannedScheduleResource
						.getValue(startDateString);
				if (prevVal!= null && prevVal.compareTo(startDate) == 0) {
					startDate = null;
				}

			}
			if (modifiedAttributes.contains(finishDateString)) {
				finishDate = (Date) changedPlannedScheduleResource
						.getValue(finishDateString);	
				
				Date prevVal = (Date) plannedScheduleResource
						.getValue(finishDateString);
				if (prevVal!= null && prevVal.compareTo(finishDate) == 0) {
					finishDate = null;
				}
				
			}
			if (modifiedAttributes.contains(durationString)) {
				duration = (Integer) changedPlannedScheduleResource
						.getValue(durationString);
				
				Integer prevVal = (Integer) plannedScheduleResource
						.getValue(durationString);
				if (prevVal!= null && prevVal.compareTo(duration) == 0) {
					duration = null;
				}
			}
			if (modifiedAttributes.contains(effortString)) {
				effort = (Integer) changedPlannedScheduleResource
						.getValue(effortString);

				Integer prevVal = (Integer) plannedScheduleResource
						.getValue(effortString);
				if (prevVal!= null && prevVal.compareTo(effort) == 0) {
					effort = null;
				}

			}
			// Changed blocked hours are kept separately in workingHoursNew and are used only when
			// no date, effort or duration changed.
			if (modifiedAttributes.contains(workingHoursString)) {
				BigDecimal updatedVal = (BigDecimal) changedPlannedScheduleResource
						.getValue(workingHoursString);
				BigDecimal prevVal = (BigDecimal) plannedScheduleResource
						.getValue(workingHoursString);

				if (prevVal!= null && prevVal.compareTo(updatedVal) == 0) {
					workingHoursNew = null;
				}else{
					workingHoursNew = updatedVal.intValue();
				}
			}
		}

		IEPMResourceHandle projectCalHandle = null;
		// false because the assignment already exists, so the User link is read from stored links.
		boolean isUserAssignment = isUserAssignment(assignmentResource, false, server);

		if (isUserAssignment) {
			if (log.isTraceEnabled()) {
				log.trace("Fetching project calendar");
			}
			projectCalHandle = getProjectCalendarHandleForAssignment(assignmentResource, server);
		}
		
		String projectType = getProjectContraintType(assignmentResource, server);
		int workingHours = 0;
		if (log.isTraceEnabled()) {
			log.trace("Fetching Working hours");
		}
		// The new blocked hours are used when modified, otherwise the original allocation's value;
		// both are truncated to an int.
		if(modifiedAttributes.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)){

			workingHours = ((BigDecimal) changedPlannedScheduleResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
		}else{

			workingHours = ((BigDecimal) plannedScheduleResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
		}

		if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType)) {

			if (log.isTraceEnabled()) {
				log.trace("Calculating planned schedule for effort based");
			}

			// Effort-based order: start with finish, then start with effort, then start with
			// duration, then each single change combined with stored values. Example: only
			// duration changed from 5 to 8, so the stored start is used and the calculation runs
			// from start and duration.
			if (startDate != null && finishDate != null) {
				// Updated Input value = Start Date, Finish Date
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && effort != null) {
				// Updated Input value = Start Date, Effort
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate != null && duration != null) {
				// UpdatedInput value = Start Date, Duration
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate != null) {
				// Updated input value = Start Date, finish date taken from the original schedule
				finishDate = (Date) plannedScheduleResource.getValue(finishDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (finishDate != null) {
				// Updated value = Finish Date, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (effort != null) {
				// Updated value = Effort, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (duration != null) {
				// Updated value = Duration, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (workingHoursNew != null) {
				// Only working hours changed: recalculate effort from the original duration
				duration = (Integer) plannedScheduleResource
						.getValue(durationString);
				// Example: stored duration 5 and new blocked hours 6 give effort 30. Only the
				// effort is written, because dates and duration are passed as null.
				effort = duration * workingHours;
				updatePlannedScheduleWithNewlyCalculatedData(
						changedPlannedScheduleResource,
						null, null, effort,
						null, workingHours, isProjectAssignment);
			}
		}

		else if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase(projectType)) {

			// Duration-based order: the same as the effort-based one, except that duration pairs
			// come before effort pairs.
			if (startDate != null && finishDate != null) {
				// Updated Input value = Start Date, Finish Date
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && duration != null) {
				// UpdatedInput value = Start Date, Duration
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate != null && effort != null) {
				// Updated Input value = Start Date, Effort
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate != null) {
				// Updated input value = Start Date, finish date taken from the original schedule
				finishDate = (Date) plannedScheduleResource.getValue(finishDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (finishDate != null) {
				// Updated value = Finish Date, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (duration != null) {
				// Updated value = Duration, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (effort != null) {
				// Updated value = Effort, start date taken from the original schedule
				startDate = (Date) plannedScheduleResource.getValue(startDateString);
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (workingHoursNew != null ) {
				// Only working hours changed: recalculate effort from the original duration
				duration = (Integer) plannedScheduleResource
						.getValue(durationString);
				effort = (duration * workingHours);
				updatePlannedScheduleWithNewlyCalculatedData(
						changedPlannedScheduleResource,
						null, null, effort,
						null, workingHours, isProjectAssignment);

			}
		}

		// An empty name returns the changed schedule without recalculation, apart from the effort
		// already written in the blocked-hours branch. This happens when nothing relevant changed
		// or the project type is unknown.
		if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndEffort(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate,effort, isUserAssignment,isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndFinishDate")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndFinishDate(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate, finishDate,isUserAssignment, isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndDuration")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndDuration(
					changedPlannedScheduleResource,
					projectCalendarHandle, projectCalHandle,
					startDate,duration, isUserAssignment,isProjectAssignment,
					workingHours, service);
		}
		return changedPlannedScheduleResource;
	}

	/**
	 * Method to update planned schedule for a task assignment with modified attributes.
	 * @param assignmentResource : Assignment Resource
	 * @param changedPlannedScheduleResource : updated planned schedule resource
	 * @param plannedScheduleResource : Original planned schedule resource
	 * @param projectCalendarHandle: Handle for the user or project calendar
	 * @param server: EPM Server
	 * @param service: Calendar Service
	 * @return the recalculated planned schedule resource
	 * @throws EPMException
	 */
	public static IEPMResource updatePlannedScheduleForTaskAssignment(
			IEPMResource assignmentResource,
			IEPMResource changedPlannedScheduleResource,
			IEPMResource plannedScheduleResource,
			IEPMResourceHandle projectCalendarHandle, IEPMServer server,
			IEPMCalendarUtilityService service) throws EPMException {

		// false, so the results go to the SCHEDULE identifiers of a task assignment.
		boolean isProjectAssignment = false;
		Set<String> modifiedAttributes = changedPlannedScheduleResource
				.getModifiedAttributes();

		Date startDate = null;
		Date finishDate = null;
		Integer duration = null;
		Integer effort = null;

		String funtionNameForCalculation = "";

		String startDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE;
		String finishDateString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE;
		String effortString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT;
		String durationString = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION;

		// A modified value equal to the original one is treated as unchanged
		if (modifiedAttributes.contains(startDateString)) {
			// A changed value equal to the stored one is set back to null below, so it does not
			// drive the calculation.
			Date prevVal = (Date) plannedScheduleResource
					.getValue(startDateString);
			startDate = (Date) changedPlannedScheduleResource
					.getValue(startDateString);
			if (prevVal!= null && prevVal.compareTo(startDate) == 0) {
				startDate = null;
			}
		}
		if (modifiedAttributes.contains(finishDateString)) {
			finishDate = (Date) changedPlannedScheduleResource
					.getValue(finishDateString);
			Date prevVal = (Date) plannedScheduleResource
					.getValue(finishDateString);
			if (prevVal!= null && prevVal.compareTo(finishDate) == 0) {
				finishDate = null;
			}
		}
		if (modifiedAttributes.contains(durationString)) {
			duration = (Integer) changedPlannedScheduleResource
					.getValue(durationString);
			Integer prevVal = (Integer) plannedScheduleResource
					.getValue(durationString);
			if (prevVal!= null && prevVal.compareTo(duration) == 0) {
				duration = null;
			}
		}
		if (modifiedAttributes.contains(effortString)) {
			effort = (Integer) changedPlannedScheduleResource
					.getValue(effortString);
			Integer prevVal = (Integer) plannedScheduleResource
					.getValue(effortString);
			if (prevVal!= null && prevVal.compareTo(effort) == 0) {
				effort = null;
			}
		}

		IEPMResourceHandle projectCalHandle = null;
		// The assignment exists, so the User link is read from stored links.
		boolean isUserAssignment = isUserAssignment(assignmentResource, false, server);

		if (isUserAssignment) {
			projectCalHandle = getProjectCalendarHandleForAssignment(assignmentResource, server);
		}

		String projectType = getProjectContraintType(assignmentResource, server);
		int workingHours = 0;
		// Hours per day for task assignments come from the assignment's contour value, not from
		// calendars.
		workingHours = (Integer) assignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);

		if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType)) {

			// Effort-based order: start with effort, then start with finish, then start with
			// duration. If neither start nor effort changed, a changed finish or duration is
			// combined with the stored start. Otherwise exactly one of start or effort changed,
			// and the other comes from the stored schedule.
			if (startDate != null && effort != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate != null && finishDate != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && duration != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate == null && effort == null) {
				if (finishDate != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
				} else if (duration != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
				}
			} else {
				// Only one of start date and effort changed: take the other from the original schedule
				if (effort == null) {
					effort = (Integer) plannedScheduleResource.getValue(effortString);
				}
				if (startDate == null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
				}
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			}
		}

		else if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase(projectType)) {

			// Duration-based order mirrors the effort-based one, with duration taking effort's
			// place.
			if (startDate != null && duration != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			} else if (startDate != null && finishDate != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
			} else if (startDate != null && effort != null) {
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
			} else if (startDate == null && duration == null) {
				if (finishDate != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndFinishDate";
				} else if (effort != null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
					funtionNameForCalculation = "updatePlannedSchedule_StartDateAndEffort";
				}
			} else {
				// Only one of start date and duration changed: take the other from the original schedule
				if (duration == null) {
					duration = (Integer) plannedScheduleResource.getValue(durationString);
				}
				if (startDate == null) {
					startDate = (Date) plannedScheduleResource.getValue(startDateString);
				}
				funtionNameForCalculation = "updatePlannedSchedule_StartDateAndDuration";
			}
		}

		// When no routine was chosen, the changed schedule is returned as received.
		if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndEffort")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndEffort(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate,effort, isUserAssignment,isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndFinishDate")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndFinishDate(
					changedPlannedScheduleResource,
					projectCalendarHandle,projectCalHandle,
					startDate, finishDate,isUserAssignment, isProjectAssignment,
					workingHours, service);
		} else if (funtionNameForCalculation.equalsIgnoreCase("updatePlannedSchedule_StartDateAndDuration")) {
			changedPlannedScheduleResource = updatePlannedSchedule_StartDateAndDuration(
					changedPlannedScheduleResource,
					projectCalendarHandle, projectCalHandle,
					startDate,duration, isUserAssignment,isProjectAssignment,
					workingHours, service);
		}
		return changedPlannedScheduleResource;
	}

	public static IEPMResource updatePlannedSchedule_StartDateAndEffort(
			IEPMResource plannedSchedule,
			IEPMResourceHandle userOrProjectCalendarHandle,
			IEPMResourceHandle projectCalendarHandle,
			Date startDate, int effort, boolean isUserAssignment, boolean isProjectAssignment, int workingHours, 
			IEPMCalendarUtilityService calendarUtil) throws EPMException {

		if (log.isTraceEnabled()) {
			log.trace("Before calcualtion - Start date " + startDate + " Effort " +effort);
		}
		
		Date finishDate = null;
		int duration = 0;
		
		Timestamp[] bestStartAndFinishDate;

		if (isUserAssignment) {

			// For user assignments both calendars go to the service; otherwise only the given
			// calendar is used. The returned pair, start at index 0 and finish at index 1,
			// replaces the given start date.
			bestStartAndFinishDate = calendarUtil.getFinishDateForEffort(userOrProjectCalendarHandle, projectCalendarHandle, 
					new Timestamp(startDate.getTime()), effort, workingHours);				
		} else {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffortBasedOnProjectCalendar(userOrProjectCalendarHandle,
					new Timestamp(startDate.getTime()), effort, workingHours);
		} 

		finishDate = bestStartAndFinishDate[1];
		startDate = bestStartAndFinishDate[0];
		// Duration is the effort in days, rounded up: effort 20 at 8 hours a day gives 3 days.
		duration = (effort / workingHours) + ((effort % workingHours) > 0 ? 1 : 0);

		if (log.isTraceEnabled()) {
			log.trace("After calcualtion - Start date " + startDate + " Effort " +effort + " FinishDate " +finishDate + "Duration " +duration);
		}
		
		plannedSchedule = updatePlannedScheduleWithNewlyCalculatedData(
				plannedSchedule, startDate, finishDate, effort, duration, workingHours, isProjectAssignment);

		return plannedSchedule;
	}
	
	public static IEPMResource updatePlannedSchedule_StartDateAndDuration(
			IEPMResource plannedSchedule,
			IEPMResourceHandle userOrProjectCalendarHandle,
			IEPMResourceHandle projectCalendarHandle,
			Date startDate, int duration, boolean isUserAssignment, boolean isProjectAssignment, int workingHours, 
			IEPMCalendarUtilityService calendarUtil) throws EPMException {

		if (log.isTraceEnabled()) {
			log.trace("Before calcualtion - Start date " + startDate + "Duration " +duration);
		}
			
		Date finishDate = null;
		int effort = 0;
		
		Timestamp[] bestStartAndFinishDate;
		// Effort is days times hours per day: 4 days at 8 hours gives 32. It is passed to the same
		// calendar calls as the effort routine.
		effort = (duration * workingHours);

		if (isUserAssignment) {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffort(userOrProjectCalendarHandle, projectCalendarHandle, 
					new Timestamp(startDate.getTime()), effort, workingHours);				
		} else {

			bestStartAndFinishDate = calendarUtil.getFinishDateForEffortBasedOnProjectCalendar(userOrProjectCalendarHandle,
					new Timestamp(startDate.getTime()), effort, workingHours);
		} 

		// The start date may be moved by the service as well, so both returned dates are used.
		finishDate = bestStartAndFinishDate[1];
		startDate = bestStartAndFinishDate[0];			

		if (log.isTraceEnabled()) {
			log.trace("After calcualtion - Start date " + startDate + " Effort " +effort + " FinishDate " +finishDate + "Duration " +duration);
		}
		plannedSchedule = updatePlannedScheduleWithNewlyCalculatedData(
				plannedSchedule, startDate, finishDate, effort, duration, workingHours, isProjectAssignment);

		return plannedSchedule;
	}



	/*
	 * This class contains the assignment related utility functions. All the assignment related
	 *         utility functions should be here
	 *
	 */
	
	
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
	        // The service returns start, finish and working-day count in slots 0, 1 and 2. User
	        // assignments combine both calendars.
	        availabilityInfo = calendarUtilityService.getDurationWithProjectCalendar(
	                userOrProjectCalendarHandle, projectCalendarHandle, new Timestamp(
	                        startDate.getTime()), new Timestamp(finishDate.getTime()));
	    } else {
	        // If its project assignment
	        availabilityInfo = calendarUtilityService.getDuration(userOrProjectCalendarHandle,
	                new Timestamp(startDate.getTime()), new Timestamp(finishDate.getTime()));
	    }
	    
	    startDate = (Date)availabilityInfo[0];
	    finishDate = (Date)availabilityInfo[1];
	    duration = (Integer)availabilityInfo[2];
	    
	    // Effort is days times hours per day: 10 working days at 6 hours gives 60.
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
	        // For project assignments, effort is recalculated from duration whenever duration is
	        // given, overriding the effort argument. With duration null, the effort passed in is
	        // written unchanged.
	        if(duration != null) {
	            effort = duration * workingHours;
	        }
	    }
	    
	    if(log.isTraceEnabled()) {
	        log.trace("Updating planned schedule - Start date " + startDate + " Effort " + effort
	                + " FinishDate " + finishDate + "Duration " + duration);
	    }
	    
	    // One default-zone calendar is reused to zero the time of both dates, which are then
	    // written back as text through modify.
	    Calendar cal = Calendar.getInstance();
	    
	    // Reset StartDate
	    if(startDate != null) {
	        cal.setTime(startDate);
	        DateUtil.resetTimeToZero(cal);
	        startDate = cal.getTime();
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
	    
	    // A null effort or duration leaves the stored field untouched.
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
		IEPMResource schedule = null;
		
		// Takes the first reference added under scheduleName in this request; when none exists, a
		// new reference is created on the resource instead of returning null.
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
		IEPMResource schedule = null;
		
		// Only references updated in this request count; the result is null when none matches
		// scheduleName.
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
		List<IEPMResource> references = null;
		// The result is null when nothing was updated, or when nothing was updated under
		// PLANNED_ALLOCATION.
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
		List<IEPMResource> references = null;
		
		// The result is null when nothing was added, or when nothing was added under
		// PLANNED_ALLOCATION.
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
		// True when the project and the charge code are joined by a ChargeCodeProjectLink.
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
		// Exactly one parent link is required; none or several give null.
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
		
		// Resolves the assignment fully, then derives its effort between startDate and finishDate
		// from calendars and planned data.
		IEPMResource assignmentResource = epmServer.resolveResource(
				assignmentResourceHandle,
				ResourceProfile.createFullProfile(assignmentResourceHandle));
		
		String resourceName = assignmentResource.getResourceDefinition().getName();
		boolean isProjectAllocation = false;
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
			// Only a missing project calendar is fatal; the user calendar is optional.
			EPMException e = ResourceAssignmentExceptionUtil
					.returnEPMException("NO_CALENDAR_ASSOCIATED_WITH_PROJECT_AND_USER");
			throw e;
		}
		
		int duration = 0;
		int effort = 0;
		
		// Hours per day of a given project
		IEPMResource prjCalendar = epmServer.resolveResource(projectCalendarHandle,
				ResourceProfile.createFullProfile(projectCalendarHandle));
		// The project calendar's hours per day become the daily effort for duration-based
		// projects.
		BigDecimal hoursPerDay = (BigDecimal) prjCalendar
				.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
		
		IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignmentResource, epmServer);
		String projectType = getProjectType(projectHandle, epmServer);
		
		// If project assignment, find all time blocked estimates and sum up
		// their effort
		if(isProjectAllocation) {
			// Each planned allocation is resolved and tested against the requested range.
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
					
					// An estimate counts if it starts inside the range, ends inside it, or spans
					// it entirely. All comparisons ignore time.
					if((DateUtil.compareDateWithoutTime(fromDate, startDate) >= 0 && DateUtil
							.compareDateWithoutTime(fromDate, finishDate) <= 0)
							|| (DateUtil.compareDateWithoutTime(toDate, finishDate) <= 0 && DateUtil
									.compareDateWithoutTime(toDate, startDate) >= 0)
							|| (DateUtil.compareDateWithoutTime(fromDate, startDate) < 0 && DateUtil
									.compareDateWithoutTime(toDate, finishDate) > 0)) {
						
						int plannedScheduleEffort = 0;
						int plannedScheduleContour = 0;
						
						plannedScheduleContour = ((BigDecimal)plannedSchedule
								.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED))
								.intValue();
						
						// Limit the estimate's dates to the requested range
						if(DateUtil.compareDateWithoutTime(fromDate, startDate) < 0) {
							// Clipping example: an estimate for days 1–10 with a requested range
							// of days 5–20 counts only days 5–10.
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
								
						// Each estimate adds days times hours per day. Duration-based projects use
						// the calendar's hours per day, others the estimate's blocked hours, so 6
						// days at 4 blocked hours add 24.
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
			
			// Task assignments use their contour value as hours per day.
			int contourValue = (Integer)assignmentResource
					.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
			
			// false, so the planned schedule is read from stored references.
			IEPMResource plannedSchedule = getPlannedSchedule(assignmentResource, false, epmServer);				
			
			// Without a planned schedule the effort stays 0.
			if(plannedSchedule != null) {
				Date scheduleFinishDate = (Date)plannedSchedule
						.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
				
				if(projectType.equals(AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED)) {
					effort = hoursPerDay.intValue() * duration;
				} else {
					// A range ending before the schedule's finish counts full contour days.
					// Otherwise the last day gets the schedule's remainder: effort 20 over 3 days
					// at contour 8 leaves 20 − 2×8 = 4, so a 2-day range gives 1×8 + 4 = 12.
					if(finishDate.before(scheduleFinishDate)) {
						effort = duration * contourValue;
					} else {
						Integer scheduleEffort = (Integer) plannedSchedule.getValue(
								AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
						Integer scheduleDuration = (Integer) plannedSchedule
								.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);

						int lastDayEffort = scheduleEffort
								- (((scheduleDuration - 1) * contourValue));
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
		
		// Same two-step link query as getTaskAssignmentForUserAndTask, except that the first step
		// takes every task assignment linked from any work item of the project area.
		IItemType fQueryItemType = getTaskAssignmentItemType();

		// Model for work item
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		
		// Model for task assignment
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel
				.EPMTaskAssignmentQueryModel.ROOT;
		
		// The main query for tasks with task assignments of the given project
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY
				.newInstance(ILink.ITEM_TYPE.getQueryModel());
		
		query.distinct();
		
		// Model for task assignment link
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		
		// Selection
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();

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
			// The active filter is applied to the task assignment at the target of taskLink.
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

			// Collects the task-assignment ids from the first query for the _in predicate of the
			// second.
			UUID[] list = new UUID[taItemHanldes.length];
			
			int i = 0;
			for(IItemHandle taItemHandle : taItemHanldes) {
				list[i++] = taItemHandle.getItemId();
			}
			
			// Resolve user
			IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile
					.createFullProfile(userHandle));
			// The userId is what the contributor query model matches in the second step.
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
				// An empty array, not null, is returned when nothing matches, so callers can loop
				// over the result directly.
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





	/**
	 * Returns all task assignment handles linked to work items of the given
	 * project area.
	 */
	public static IEPMResourceHandle[] getAllTaskAssignmentsForProject(
			IProjectArea projectArea, IEPMServer epmServer, boolean onlyActive)
			throws EPMException {
	
		// A single query: runDataQueryResources turns the selected target ids of taskLink links
		// straight into handles, with no user filter.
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
		IEPMResourceHandle[] taskAssignments = epmServer
				.runDataQueryResources(query,
						new Object[] { "com.ibm.epm.assignment.taskLink" },
						fQueryItemType, -1);
		// No match gives an empty array rather than null.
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
	
		// Same two-step lookup as getAllUserTaskAssignments, with an extra interval condition in
		// the second step.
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
	
			IPredicate userPredicate = linkModel.name()
					._eq(query.newStringArg())
					._and(linkModel.sourceRef().referencedItem().itemId()._in(list))
					._and(
							((BaseContributorQueryModel.ContributorQueryModel) linkModel.targetRef().referencedItem()._target(
									userQueryModel)).userId()._eq(userName));
			// The interval test is applied to the link's source, the task assignment, and keeps
			// overlapping plans: planned start ≤ finishDate and planned finish ≥ startDate. For
			// interval days 10–20, a plan for 5–12 overlaps and one for 21–30 does not.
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
	
		// Same two-step lookup, but the planned period must lie entirely inside the interval.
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
	
			// Containment: planned finish ≤ finishDate and planned start ≥ startDate. A plan for
			// 5–12 is therefore excluded from the interval 10–20, even though it overlaps it.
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
	
		// Profile task assignments are found by an item query on the profile attribute instead of
		// through links.
		final BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel taquery = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
		final IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(taquery);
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
		// Containment test on the task assignment's planned schedule: start ≥ startDate and finish
		// ≤ finishDate.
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

	private static IEPMResource getPlannedSchedule(
			IEPMResource assignmentResource, boolean newAssignmentFlag,
			IEPMServer epmServer) throws com.ibm.epm.component.transport.EPMException {
		IEPMResource plannedSchedule = null;
	
		// New assignments use the first added PLANNED_SCHEDULE reference; stored ones resolve the
		// first referenced handle in full. The result is null when there is none.
		if (newAssignmentFlag == true) {
			Map<String, List<IEPMResource>> addedReferences = assignmentResource
					.getAddedReferences();
			List<IEPMResource> plannedScheduleList = null;
			plannedScheduleList = addedReferences
					.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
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
	
		// New assignments read PLANNED_ALLOCATION from the added references; stored ones read the
		// PLANNED_SCHEDULE reference name.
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
		// Resolves the given allocation against the server with a full profile. Callers use the
		// result as the original values to compare modified ones with.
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
	
		// For new assignments the added list is returned as is, and it is null when nothing was
		// added under PLANNED_ALLOCATION. For stored ones each referenced allocation is resolved
		// and filtered by its active flag.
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
				for (IEPMResourceHandle plannedAllocationHandle : plannedAllocationHandles) {
					IEPMResource plannedAllocation = epmServer.resolveResource(
							plannedAllocationHandle, ResourceProfile
									.createFullProfile(plannedAllocationHandle));
					final boolean activeFlag = (Boolean) plannedAllocation
							.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
					// Keeps everything when onlyActive is false; otherwise only allocations whose
					// active flag is true.
					if (onlyActive && activeFlag || onlyActive == false) {
						plannedAllocationList.add(plannedAllocation);
					}
				}
				return plannedAllocationList;
			}
		}
		return plannedAllocationList;
	}

	/*
	 * Helpers that look up project assignments, planned and actual schedules, rates and effort
	 * for assignments.
	 */


	/**
	 * Get list of  allocation handles for planned schedule of a resource assignment
	 */
	public static List<IEPMResourceHandle> getPlannedAllocationHandles(
			IEPMResource assignmentResource, boolean onlyActive, IEPMServer epmServer)
	throws EPMException 
	{
		// Same filter as getPlannedAllocations, but it returns the unresolved handles. Each handle
		// is still resolved once to read its flag.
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
				boolean activeFlag = (Boolean) plannedAllocation.getValue(
						AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
				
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
		// projectHandle takes no part in the query; the first assignment that refers to the
		// profile is returned.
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
			return profileAssignments.get(0);
		}
		
		if(log.isTraceEnabled()){
			log.trace(" Project assignment does not exist for the profile and project");
		}
		return null;
	}
	
	/**
	 * Get project allocated resources for a project
	 */
	public static IEPMResourceHandle[] getProjectAllocatedResource(
			IEPMResourceHandle projectHandle, boolean onlyActive, IEPMServer epmServer) 
	throws EPMException
	{
		// A null project or server gives null without any query.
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
		query.distinct();
		// Query tp find all project assignments in the Project Area
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;

		// select target id and state id
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.
				targetRef().referencedItem()._target(workItemQueryModel)).
				getField(IItem.STATE_ID_PROPERTY);
		query.select(field, stateIdField);

		// The first query finds project assignments linked from work items in the project's area.
		// The second finds their projectResourceLink links without a user filter, and the first
		// User link of each assignment is collected.
		IPredicate paPredicate = 
			linkModel.name()._eq(query.newStringArg())
			._and(
					((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel
							.sourceRef().referencedItem()
							._target((BaseWorkItemQueryModel.WorkItemQueryModel)workItemQueryModel))
					.projectArea().itemId()._eq(projectArea.getItemId()));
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
		
		// No project assignment in the area gives null, not an empty array.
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
			
			// Collects the project-assignment ids from the first query for the _in predicate.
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
				// The array has one slot per assignment; slots for assignments without a User link
				// stay null at its end.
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
						userHandles[i++] = userHandle[0];
					}
				}
				return userHandles;
			}
		}
	}
	
	public static UUID[] getProjectAreaResource(IProjectArea pa) throws EPMException {
		IContributorHandle[] projectResources = pa.getMembers();
		
		// Maps the area's member contributors to their item ids in the same order.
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
		
		// The project comes from the assignment's Project or Task link; see
		// getProjectHandleForAssignment.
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
		// Slot 0 is planned cost and slot 1 planned selling amount; slots 2 and 3 are the actual
		// counterparts. Each is the sum over rate periods of rate times hours.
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
		// Rates live on the project assignment. For a task assignment it has to be found: by user,
		// first active and then any, and after that by profile.
		if(assignmentResource.getResourceDefinition().getName().equals("projectAssignment"))
		{
			projectAssignmentResource = assignmentResource;
		}
		//Get the project
		IEPMResourceHandle projectHandle = getProjectHandleForAssignment(assignmentResource, epmServer);
		if(projectAssignmentResource == null)
		{
			// If this is resource assignment, then get the user handle
			IEPMResourceHandle [] userHandles = assignmentResource.getLinkedResources("User");
			// get linked user
			if(userHandles != null && userHandles.length > 0)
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
		// Profile assignments, and users without any project assignment, fall back to the
		// profile's project assignment.
		if(projectAssignmentResource == null)
		{
			// get referenced profile
			IEPMResourceHandle [] profileHandles = assignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
			if(profileHandles != null && profileHandles.length > 0)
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
			// Without a project assignment RatesMap stays empty, so all four totals remain 0.
			getRateAndDates(projectAssignmentResource, userDatesMap, RatesMap,epmServer);
		}
		// get schedule reference for task or resource assignment
		IEPMResource plannedSchedule = getScheduleReference(assignmentResource, 
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, epmServer);
		// Planned effort is computed per rate period. Inside getEffort, the schedule's type
		// decides between planned and actual handling.
		getEffort(assignmentResource, plannedSchedule, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, userDatesMap,
					plannedEffortMap, epmServer,epmCalendarUtilityService, epmTimesheetUtilityService);
		
		// Actuals exist only for task assignments.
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
			// Rate periods, efforts and rates share the keys "1", "2" and so on, given in rate
			// order, which join the three maps. Example: cost rate 50, selling rate 80 and 10
			// planned hours add 500 to slot 0 and 800 to slot 1.
			String user = entry.getKey();
			Integer userPlannedHrs = plannedEffortMap.get(user);
			if(userPlannedHrs != null)
			{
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
			// Keys start at 1 and follow reference order; getPeriodicDates walks them in the same
			// sequence.
			Integer count = 1;
			for(IEPMResourceHandle rateHandle : rateHandles)
			{
				String key = count.toString();
				count += 1;
				IEPMResource rate= epmServer.
				resolveResource(rateHandle, ResourceProfile.createFullProfile(rateHandle));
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
		// Project assignments have no schedule type field and are always treated as planned.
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
				
				try {
					// A finish earlier than the first fixed timestamp is replaced by the second,
					// later fixed timestamp, so the period split has a finish to work with.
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
				// Planned periods run from the earliest start to the latest finish over all
				// planned schedule references.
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
			// Periods missing either end are skipped and get no effort entry.
			if(period[0] != null && period[1] != null)
			{
				if(schdType !=null && schdType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)){
					// get actual effort
					try {
						// Actual effort comes from timesheets through the timesheet service, given
						// the project type and the project calendar.
						String projectType = getProjectContraintType(assignment, epmServer);
						IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandleForAssignment(assignment, epmServer);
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
				effortMap.put(entry.getKey(), effort);
			}
		}
	}

	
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
		// Keys are walked from "1" up to the map size, and the walk stops at the first missing
		// key. Example: schedule days 5–12 with rates days 10–15 and 16–46 gives key 1 = 5–12 and
		// key 2 = null to 12, which getEffort then skips.
		Map<String, Date[]> assignmentDates = new HashMap<String, Date[]>();
		
		for(Integer count = 1; count<= periodicRateDates.size(); count++)
		{
			String key = count.toString();
			if(!periodicRateDates.containsKey(key))
			{
				break;
			}
			Date[] rateperiod = periodicRateDates.get(key);
			Date[] assignDates = new Date[2];
			
			// Start rules in order. A start inside the period is kept. A start before the period
			// whose finish reaches it uses the start for the first period and the period start
			// otherwise. The first period also keeps the start when the schedule ends before it,
			// and the last keeps a start lying after it. Otherwise null.
			if(scheduleStartDate != null && (scheduleStartDate.compareTo(rateperiod[0]) >= 0 && scheduleStartDate.compareTo(rateperiod[1]) <= 0))
			{
				assignDates[0] = scheduleStartDate;
			}
			else if(scheduleStartDate != null && (scheduleStartDate.compareTo(rateperiod[0]) < 0 && 
					(scheduleFinishDate != null && scheduleFinishDate.compareTo(rateperiod[0]) >= 0)))
			{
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
			
			// A finish at or after the period end is cut to the period end, except in the last
			// period, which keeps the schedule finish. An earlier finish is kept as is.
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
		// Duration-based merge: the first schedule's span is widened to cover the second's, and
		// its duration is recalculated from the user calendar or, failing that, the project
		// calendar. Only start date and duration are written back.
		if (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equals(type))
		{
			Date computedStartDate = (Date)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Date computedFinishDate = (Date)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);						
			// A schedule missing either date cannot be merged and raises
			// SCHEDULE_SERVER_NOT_INITIALISED.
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
			if(calendarHandle == null)
			{
				calendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectHandle, epmServer);
			}			
			Integer computedDuration = ScheduleUtil.getDurationFromCalendar(computedStartDate, computedFinishDate, 
					calendarHandle, epmServer, epmCalendarUtilityService);
			projecPlannedSchedule1.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, computedStartDate.toString());
			projecPlannedSchedule1.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, computedDuration.toString());
		}
		else
		{
			// Effort-based merge: the earlier start and the sum of both efforts, for example 16 +
			// 24 = 40. A missing or zero effort on either side raises
			// SCHEDULE_SERVER_NOT_INITIALISED.
			Date computedStartDate = (Date)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Integer computedEffort = (Integer)projecPlannedSchedule1.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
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
		// Only the first actual-schedule reference is examined.
		IEPMResourceHandle[] actualScheduleHandles = taskAssignment.getReferences(
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
		if(actualScheduleHandles != null && actualScheduleHandles.length > 0)
		{
			IEPMResourceHandle actualScheduleHandle = actualScheduleHandles[0];
			IEPMResource actualSchedule =  epmServer.resolveResource(actualScheduleHandle, 
					ResourceProfile.createFullProfile(actualScheduleHandle));		
			Date startDate = (Date) actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			// The cutoff keeps the current time of day and sets year, month and day to the fixed
			// values. An actual start after it, or any positive effort or duration, counts as
			// actuals.
			Calendar c = Calendar.getInstance();
			c.set(1980, 0, 1);
			int effort = (Integer)actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
			int duration = (Integer)actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
			if(log.isTraceEnabled()) log.trace(new StringBuilder(" Start date ").append(startDate)
					.append("  Effort ").append(effort)
					.append("  Duration ").append(duration).toString());
			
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
		// A missing user, or a project assignment without a Project link, reports no actuals.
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
		// With both dates given, only task assignments planned entirely inside the range are
		// checked. Otherwise every task assignment of the user in the project is checked, active
		// or not.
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
			for(IEPMResourceHandle taskAssignmentHandle: taskAssignmentHandles)
			{
				IEPMResource taskAssignment = epmServer.resolveResource(taskAssignmentHandle, 
						ResourceProfile.createFullProfile(taskAssignmentHandle));
				if(hasActualsForTaskAssignment(taskAssignment, epmServer, messageContext))
				{
					if(log.isTraceEnabled())log.trace(new StringBuilder(" Task having actuals ").append(
                            taskAssignment.getLocation()).toString());
					// Stops at the first task assignment that has actuals.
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
		IEPMResourceHandle[] actualScheduleHandles = taskAssignment.getReferences(
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
		if(actualScheduleHandles != null && actualScheduleHandles.length > 0)
		{
			IEPMResourceHandle actualScheduleHandle = actualScheduleHandles[0];
			IEPMResource actualSchedule =  epmServer.resolveResource(actualScheduleHandle, 
					ResourceProfile.createFullProfile(actualScheduleHandle));		
			// Completed means the actual schedule has a finish date after the same kind of fixed
			// cutoff that hasActualsForTaskAssignment uses.
			Date finishDate = (Date) actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
			Calendar c = Calendar.getInstance();
			c.set(1980, 0, 1);
			
			if(finishDate != null && finishDate.after(c.getTime()))
			{				
				return true;
			}			
		}
		return false;
	}
	
	
	public static Date getExceptionStartDate(IEPMResourceHandle exceptionHandle, IEPMServer epmServer) throws EPMException, ParseException 
	{
	    // Resolves the resource fully and returns its from date cut to midnight by
	    // getDateWithoutTime.
	    IEPMResource exception = epmServer.resolveResource(exceptionHandle, 
				ResourceProfile.createFullProfile(exceptionHandle));		
        Date date =  (Date)exception.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);		
		return EPMAssignmentUtil.getDateWithoutTime(date);
	}

	public static Date getExceptionFinishDate(IEPMResourceHandle exceptionHandle, IEPMServer epmServer) throws EPMException, ParseException
	{
	    // Resolves the resource fully and returns its to date cut to midnight by
	    // getDateWithoutTime.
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
			// The project-area handle comes from the project-area facade, given the work item
			// handle, and is then resolved in full. Callers in this class pass null for
			// epmCalendarUtilityService, which is only forwarded to the facade.
			EPMWorkItemResourceHandle wbsElement = (EPMWorkItemResourceHandle) workElementHandle;
			IWorkItemHandle wiHandle = wbsElement.getJazzItemHandle();
			IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade()
				.getRTCItemHandleByUniqueValue(epmServer, epmCalendarUtilityService, wiHandle);
			return (IProjectArea) epmServer.resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
		}
		else
		{
			// Other handle types are rejected with INVALID_ELEMENT_FOR_ASSIGNMENT, carrying the
			// location when a handle was given.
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
		// Any type other than the skill identifier is treated as competency. The link to follow is
		// named "skill" or "competency" to match.
		String refName = type.equals(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT) ?
		        EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT:
		        	EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT;
		String linkName = refName.equals(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT) ?"skill":
			        	"competency";
		String profLinkName = "proficiency";
		//Remove existing links from new Profile
		removeDuplicateReferences(profileInstance, type);
		
		// References of this type added earlier are cleared first, so repeated calls do not pile
		// up copies. With no system profile, the instance is just left cleared.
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
					// A reference is created for every template entry. The skill or competency
					// link is copied when present, and the proficiency link only together with it.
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
		// Loops over a copy of the added references, so the loop does not walk the list that the
		// removals act on.
		List <IEPMResource> references = (List) profileInstance.getAddedReferences().get(type);
		if(references != null)
		{
			List <IEPMResource> tmpList = new ArrayList<IEPMResource>(references);
			for(Iterator <IEPMResource> iterator = tmpList.iterator(); iterator.hasNext();)
			{
				profileInstance.removeNewlyAddedReference(type,  iterator.next());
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
	    // Saves through the server with the given item service and message context, and returns
	    // whatever saveResource returns.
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
		// User allocations find the user's task assignments in the project's area; profile
		// allocations find task assignments that refer to the profile. The result is null when
		// neither a user nor a profile is linked.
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
		// Dated variant: active user task assignments planned inside the range, or profile task
		// assignments planned inside it.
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
		// Collects updated planned allocations whose active flag went from true to false in this
		// request. The result is null when there are none.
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
		return null;
	}



	/**
	 * Get the minimum planed start date and maximum planed finish date given task assignment resources set 
	 */
	public static Timestamp[] getMinMaxPlannedScheduleDates(IEPMResource assignmentResource,
			boolean isProjectAssignment, IEPMServer epmServer) throws EPMException {

		// Get the planned schedule collection handle
		IEPMResourceHandle[] plannedScheduleHandles = assignmentResource
				.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

		// Tracks the earliest start and latest finish over all planned schedule references,
		// compared without time. The result is null when there are no references.
		Timestamp earlyStart = null;
		Timestamp lateFinish = null;

		String startDateString = null;
		String finishDateString = null;

		// Project assignments store these dates under the EXCEPTION from/to identifiers; task
		// assignments use the SCHEDULE start/finish identifiers.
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

		if ((earlyStart == null) || (lateFinish == null)) {
			return null;
		} else {
			return new Timestamp[] { earlyStart, lateFinish };
		}

	}
	
	/**
	 * Same two-step lookup as getAllUserTaskAssignments, with an optional filter on the allocation
	 * each task assignment refers to. The result is an empty array rather than null when nothing
	 * matches.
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
		query.distinct();  //No Duplicates
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);
		query.select(field,stateIdField);
	
		IPredicate tapredicate = linkModel
					.name()
					._eq(
							query.newStringArg()).
							_and(
									((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef().referencedItem()._target(workItemQueryModel))
										.projectArea()
										.itemId()
										._eq(projectArea.getItemId()));
		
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
			String userName = (String)user.getValue("userId");
			
			BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;

			// With an allocation id, results are further limited to task assignments whose
			// allocation reference has that id. The id is parsed with UUID.valueOf.
			IPredicate userPredicate=null;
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
			// A null result from the second query is turned into an empty array, matching the
			// no-task case below.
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
