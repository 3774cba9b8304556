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

/**
 * Assignment Util methods
 * 
 * 
 */

public class EPMAssignmentUtil {
	
    private static final String plannedScheduleForStartDateAndFinishDate = "updatePlannedSchedule_StartDateAndFinishDate"; //$NON-NLS-1$

	private static final String plannedScheduleForStartDateAndEffort = "updatePlannedSchedule_StartDateAndEffort"; //$NON-NLS-1$

	private static final String plannedScheduleForStartDateAndDuration = "updatePlannedSchedule_StartDateAndDuration"; //$NON-NLS-1$

	private static final Log log = LogFactory.getLog(EPMAssignmentUtil.class.getName());
    
    

	/**
	 * 
	 * @param projectHandle
	 * @param userHandle
	 * @return  boolean
	 * @throws EPMException 
	 */

	public static boolean isProjectAssignmentExistsForUser(IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle, IEPMServer epmServer) throws EPMException {
		
		// True exactly when an active project assignment links this user to the project.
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
	
		IEPMResourceHandle[] projectAssignments = getAllProjectAssignmentForUserAndProject( projectHandle,  userHandle, true,epmServer);	
		if(projectAssignments!=null)
			{
			// getAllProjectAssignmentForUserAndProject returns either null or an array with at
			// least one element, so index 0 is always present here. Which assignment comes first
			// follows the order of the second query's results.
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
		// Without a user or a server, the method returns null before any query runs.
		if(userHandle!=null && epmServer!=null) {
			IProjectArea projectArea = getProjectArea(projectHandle, epmServer, null);
			IItemType fQueryItemType = getProjectAssignmentItemType();

			IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
	
			IItemQueryModel projectAssignmentQueryModel = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
	
	        IDataQuery query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
	
	        query.distinct();
	
			IPredicate predicate;
	
			BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
			
			//Target is Project Assignment
			IUUIDField field = linkModel.targetRef().referencedItem().itemId();
	
			// The state id is selected alongside the item id of the link target, read through the
			// work item query model.
			IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(workItemQueryModel))
							.getField(IItem.STATE_ID_PROPERTY);
	        query.select(field, stateIdField);
	
			predicate = linkModel.name()._eq(query.newStringArg());
			//Source should belong to the project's project area.
			predicate = predicate._and(((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef().referencedItem()
					._target((BaseWorkItemQueryModel.WorkItemQueryModel)workItemQueryModel)).projectArea().itemId()
							._eq(projectArea.getItemId()));
			
			if(onlyAcitve) {
				// Filters on the assignment's active flag. With onlyAcitve false, inactive
				// assignments are returned too.
				IPredicate activeFlagPredicate = ((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel) linkModel.targetRef().referencedItem()._target((BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel)projectAssignmentQueryModel)).active()._eq(true);
				predicate = predicate._and(activeFlagPredicate);
			}
			
	        query.filter(predicate);
	        
			// First query: collects project assignments that are targets of links named by the
			// argument whose source work item lies in the project's project area. The single
			// argument fills the newStringArg placeholder in the name predicate, so argument count
			// and placeholder order must stay in step.
			IItemHandle[] paItemHanldes = epmServer.runDataQuery(query,new Object[]{"com.ibm.epm.assignment.projectLink"}, fQueryItemType, -1); //$NON-NLS-1$
	
		// No matching link in the project area ends the search with null rather than an empty
		// array. Callers test for null only.
		if(paItemHanldes!=null && paItemHanldes.length>0)
			{
					//Query No.2
					//Get Project Assignments belongs to provided user.Using projectAssignment handle gotten above and
					// from 'projectResourceLinkType' with target user.
		
			        query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
			
					IUUIDField sourceItemIdField = linkModel.sourceRef().referencedItem().itemId();
					stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()._target(workItemQueryModel))
									.getField(IItem.STATE_ID_PROPERTY);
				        query.select(sourceItemIdField, stateIdField);
			
					// Copies the assignment ids from the first result so they can be used as an
					// _in list. Its length always equals the number of handles returned.
					UUID[] list = new UUID[paItemHanldes.length];
					int i=0;
					for (IItemHandle paItemHandle: paItemHanldes)
						{
						list[i++] = paItemHandle.getItemId();
						}
			
					// The user is resolved only to read its "userId" string. The match against the
					// contributor is by user id, not by item id.
					IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
					String userName = (String)user.getValue("userId"); //$NON-NLS-1$
			
					BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
				    predicate = linkModel.name()._eq(query.newStringArg());
					// The second query is restricted to the assignment ids found by the first one.
					// The link name is bound again, this time to the project resource link.
					predicate = predicate._and(linkModel.sourceRef().referencedItem().itemId()._in(list));
					predicate = predicate._and(((BaseContributorQueryModel.ContributorQueryModel)linkModel.targetRef()
									.referencedItem()._target(userQueryModel)).userId()._eq(userName));
			
				        query.filter(predicate);
				        // The projectResourceLink links run from assignment to user, so the
				        // assignment is the source here, the reverse of the first query.
				        IEPMResourceHandle[] projectAssignments = epmServer.runDataQueryResources(query,new Object[]{"com.ibm.epm.assignment.projectResourceLink"}, fQueryItemType, -1); //$NON-NLS-1$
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
		
		// Walks every assignment linked to the user and keeps the first one that the project also
		// links to through projectLink. Unlike the query-based lookup, the active flag is not
		// checked.
		IEPMResourceHandle[] projectAssignments = epmServer.getLinkedResourcesForTarget( userHandle, "com.ibm.epm.assignment.projectResourceLink"); //$NON-NLS-1$

		if (projectAssignments != null) {
			for (int i=0; i<projectAssignments.length; i++) {
				if (epmServer.getLinkBetweenResources(
						projectHandle, projectAssignments[i],"com.ibm.epm.assignment.projectLink") != null) { //$NON-NLS-1$

					epmServer.resolveResource(projectAssignments[i], ResourceProfile
							.createFullProfile(projectAssignments[i]));
					return projectAssignments[i];
				}
			}
		}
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
	
		IItemType fQueryItemType = getTaskAssignmentItemType();
	
		IItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
	
		IItemQueryModel taskAssignmentQueryModel = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
	
		IDataQuery query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
	
		query.distinct();
	
		IPredicate tapredicate;
	
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
	
		IUUIDField field = linkModel.targetRef().referencedItem().itemId();
	
	    IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()
	            ._target(workItemQueryModel))
	            .getField(IItem.STATE_ID_PROPERTY);
		  
	    query.select(field, stateIdField);
	    
	    //Get workItem Id from given task handle
		IWorkItem taskItem = EPMWorkUtil.getWorkItemFromResource(taskHandle,epmServer);
		
		// A task handle that yields no work item returns null before any query runs.
		if(taskItem==null)
		{
	        if (log.isTraceEnabled())
	            log.trace("Work item is null");//$NON-NLS-1$
	        return null;
		}
		
		tapredicate = linkModel.name()._eq(query.newStringArg());
		tapredicate = tapredicate._and(linkModel.sourceRef().referencedItem().itemId()._eq(taskItem.getItemId()));
		// Only active task assignments whose source is this task's work item are considered.
		tapredicate = tapredicate._and(((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) linkModel.targetRef().referencedItem()._target((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel)taskAssignmentQueryModel)).active()._eq(true));						    
		query.filter(tapredicate);
		    
	    IItemHandle[] paItemHanldes = epmServer.runDataQuery(query,new Object[]{"com.ibm.epm.assignment.taskLink"}, fQueryItemType, -1); //$NON-NLS-1$
	
	    if(paItemHanldes!=null && paItemHanldes.length>0) {
	    
	            //Query No.2
	            //Get TaskAssignment handle gotten above and
	            // from 'EPMTaskResourceLinkType' with target user.
		        query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
		
				IUUIDField sourceItemIdField = linkModel.sourceRef().referencedItem().itemId();
				stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()
								._target(workItemQueryModel))
								.getField(IItem.STATE_ID_PROPERTY);
		        query.select(sourceItemIdField, stateIdField);
		
				UUID[] list = new UUID[paItemHanldes.length];
				int i=0;
				for (IItemHandle paItemHandle: paItemHanldes)
				{
				list[i++] = paItemHandle.getItemId();
				}
		
				IEPMResource user = epmServer.resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
				String userName = (String)user.getValue("userId"); //$NON-NLS-1$
		
				BaseContributorQueryModel.ContributorQueryModel userQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
				tapredicate = linkModel.name()._eq(query.newStringArg());
				tapredicate = tapredicate._and(linkModel.sourceRef().referencedItem().itemId()._in(list));
				tapredicate = tapredicate._and(((BaseContributorQueryModel.ContributorQueryModel)linkModel.targetRef().referencedItem()._target(userQueryModel)).userId()._eq(userName));
				
		
		        query.filter(tapredicate);
		        // Task assignments link to users through "resourceLink", not the project resource
		        // link name. Only the first match is returned.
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
		
	    BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel paquery = BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
	
	    // create the item query
	    IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(paquery);
	       	    
	    // The item-handle placeholder is bound to profile.getHandle() by the argument array below.
	    // A match on any assignment with that profile counts, whatever its project.
	    IPredicate iItemIdPredicate = paquery.profile()._eq(itemQuery.newItemHandleArg());   	    
	    
	    itemQuery.filter(iItemIdPredicate);
	    
	    List<IItemHandle> profileAssignments = epmServer.runQuery(itemQuery,new Object[]{profile.getHandle()}, -1);
	    
	    // Any non-empty result means true. Null and empty both give false.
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
			// Project assignments carry a "Project" link definition and task assignments a "Task"
			// one. If neither exists, null is passed on as the definition.
			if (linkDefinition == null) {
				linkDefinition = assignment.getResourceDefinition().getLinkDefintion("Task"); //$NON-NLS-1$
			}
			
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
			
			IEPMResourceHandle projectHandle = null;
			// An unsaved assignment has no server links yet, so the work element is read from the
			// links created on it, and the first one is taken.
			if (assignment.isNew()) {
				if (assignment instanceof IEPMResource) {
					Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = ((IEPMResource) assignment).getCreatedLinks();
					List<IEPMResourceHandle> links = createdLinks.get(linkDef);
					projectHandle = links.get(0);
				}
			} else {
				// A saved assignment is asked of the server. Only exactly one linked resource is
				// accepted, and zero or several give null.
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
			String projectID ="";
			// Each row is read as {kind, id}. If several rows are "projects", the last one wins.
			// Example: {{"tasks","t7"},{"projects","p3"}} gives "p3".
			for (int i= 0 ; i< ancestorsMap.length; i++)
			{
				if(ancestorsMap[i][0].equals("projects")) //$NON-NLS-1$
				{
					projectID = ancestorsMap[i][1];
				}
			}
			
	
			// No "projects" row, or one holding an empty id, is reported as a missing project area
			// id.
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
			IEPMResourceHandle[] references = assignment.getReferences(scheduleName);
			
			// Only the first reference under scheduleName is resolved, with a full profile.
			// Without references the result is null.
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
			
			// A request must name users or profiles, never both. A null list counts the same as an
			// empty one.
			if((profiles != null && !profiles.isEmpty()) && (userLink != null && !userLink.isEmpty())) {
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_ASSIGNMENT_REQUEST_BOTH_USER_PROFILE"); //$NON-NLS-1$
				throw e;
			}
			// Neither users nor profiles is also rejected, so exactly one of the two lists passes
			// as non-empty.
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
	    	// Raises NO_CALENDAR_ASSIGNED_TO_USER when no calendar handle is found for the user.
	    	// Otherwise it returns normally.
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
	    	// Same check for the project calendar, raising NO_CALENDAR_ASSOCIATED_WITH_PROJECT.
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
	    	
	    	 // Only work item handles are accepted, and any other handle type raises
	    	 // ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE. The facade is asked for the containing
	    	 // project directly from the Jazz item handle.
	    	 if (workElementHandle instanceof EPMWorkItemResourceHandle) {
	                //We have been given handle, save some work and just get the needed item without having to resolve on both sides
	                EPMWorkItemResourceHandle workItemResourceHandle = (EPMWorkItemResourceHandle) workElementHandle;
	                IWorkItemHandle workItemHandle = (IWorkItemHandle) workItemResourceHandle.getJazzItemHandle();
					IWorkItemFacade  wiFacade = WBSFacadesFactory.getWorkItemFacade();
					IWorkItem containingProject = wiFacade.getProject(epmServer, workItemHandle);
					// The returned handle wraps the project work item that the facade gives back,
					// not the handle that was passed in.
					projectInfo = new EPMWorkItemResourceHandle(containingProject);
	    	 }
	    	 else {
	    		 ResourceAssignmentExceptionUtil.throwEPMException("ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE"); //$NON-NLS-1$
	    	 }
	    	return projectInfo;
	    }
}
