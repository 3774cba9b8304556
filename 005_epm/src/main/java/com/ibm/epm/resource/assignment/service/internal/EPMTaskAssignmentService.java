/*
 * Creates, updates, unassigns and deletes task assignments, which tie either a user or a profile
 * to a work item, and keeps the matching project assignment's assigned effort, hours blocked and
 * planned allocation in step with each change. The public entry points find the work element
 * through the "Task" link and run an EPMTaskAssignmentSaveOperation with an action ("create",
 * "update" or "unassign") and an optional sub-action. The inner manager class does the schedule
 * arithmetic and the saves, and the inner validator class checks requests before they are saved.
 * activate must run before any other call, because it installs that manager and validator and
 * fetches the schedule service into a static field. The effort and schedule roll-up helpers at the
 * bottom are shared by the create, update and delete paths, always in the same order: effort
 * first, then the task save, then the allocation.
 */
package com.ibm.epm.resource.assignment.service.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.AbstractEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMTaskAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.managers.internal.IEPMAssignmentManager;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resource.assignment.service.util.EPMTaskAssignmentUtil;
import com.ibm.epm.resource.assignment.service.validators.internal.IEPMAssignmentValidator;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;

/**
 * Service for create, update, unassign and delete of task assignments
 */
public class EPMTaskAssignmentService extends AbstractEPMAssignmentService
{
	
    /**
     * Class-wide logger. Every trace call below is wrapped in isTraceEnabled, so the StringBuilder
     * messages are only built when tracing is on.
     */
    private static final Log log = LogFactory.getLog(EPMTaskAssignmentService.class.getName());
    
    /**
     * Static, so every instance of the service shares one schedule service reference. It stays
     * null until activate has run, and updateWorkItemOwner calls it without a check, so owner
     * updates depend on activation having happened first.
     */
    private static IEPMScheduleService _scheduleService = null;
    
    /**
     * Lifecycle hook. The parent activation runs first; then the inherited fManager and fValidator
     * fields are replaced with this file's inner classes. That is how the base class's manager and
     * validator calls end up in the task-assignment logic below.
     */
    @Override
    protected void activate()
    {        
        super.activate();
        fManager = new EPMTaskAssignmentManager();
        fValidator = new EPMTaskAssignmentValidator();  
        // Looked up once at activation and kept for updateWorkItemOwner, unlike the timesheet
        // service, which the manager looks up on every call.
        _scheduleService = (IEPMScheduleService)getService(IEPMScheduleService.class);
    }
    
    /**
     * Returns the raw repository item handle for the request's relative URI, matched on the
     * task-assignment query model's self-URI attribute. getResource1 does the same lookup through
     * the manager but returns an EPM resource handle instead.
     */
    public IItemHandle getResource(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        return getEPMServer().getItemHandleByUri(request.getRelativeUri(),
            ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel)getQueryModel()).selfURI(), getQueryModel());
    }
    
    /**
     * Creation entry point. The work element is found through the "Task" link definition only so
     * the save operation can run in that work element's project area. A "create" action with no
     * sub-action is run, and the assignment the operation recorded as saved is returned.
     */
    public IEPMResourceHandle createResource1(IEPMResource taskAssignment, EPMRequest request, MessageContext messageContext) throws EPMException
    {
        ILinkDefinition linkDefinition = taskAssignment.getResourceDefinition().getLinkDefintion("Task");
        IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
        return createAndRunTaskAssgnSaveOp(taskAssignment, workElementHandle, "create", request, messageContext, null);
    }

    /**
     * Single read delegates to the manager, which resolves the URI against the task-assignment
     * query model.
     */
    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        return fManager.getAssignment(request.getRelativeUri(), messageContext);
    }

    /**
     * Collection read: the relative URI names a collection, and every task assignment under it is
     * returned as a handle.
     */
    public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        return fManager.getAllAssignments(request.getRelativeUri());
    }
    
    /**
     * Update entry point. Only an active flag that goes from true to false is treated as an
     * unassign, with sub-action "inactive". Every other change goes through the plain "update"
     * action, including a flag going from false to true, or a null on either side.
     */
    public void updateResource1(IEPMResource taskAssignment, EPMRequest request, MessageContext messageContext) throws EPMException
    {        
        ILinkDefinition linkDefinition = taskAssignment.getResourceDefinition().getLinkDefintion("Task");
        IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
        
        Boolean activeFlag = (Boolean)taskAssignment.getValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
        Boolean oldActiveFlag = (Boolean)taskAssignment.getOldValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
        // Worked cases: old true and new false takes the unassign branch; old false and new true,
        // or no old value at all, falls to the update branch. The Boolean objects are unboxed for
        // the comparisons only after both null checks pass.
        if(activeFlag != null && oldActiveFlag != null && activeFlag == false && oldActiveFlag == true)
        {
            createAndRunTaskAssgnSaveOp(taskAssignment, workElementHandle, "unassign", request, messageContext, "inactive");
        }
        else
        {
            createAndRunTaskAssgnSaveOp(taskAssignment, workElementHandle, "update", request, messageContext, null);
        }
    }
    
    /**
     * Delete entry point. The save operation takes a loaded resource rather than a handle, so the
     * assignment is fully resolved first.
     */
    @Override
    public void deleteResource1(IEPMResourceHandle resourceHandle, MessageContext messageContext) throws EPMException
    {
        EPMRequest request = messageContext.getEPMRequest();
        ILinkDefinition linkDefinition = resourceHandle.getResourceDefinition().getLinkDefintion("Task");
        // A full profile is requested so the operation sees every attribute, link and reference of
        // the assignment it is about to remove.
        ResourceProfile taskAssignmentProfile = ResourceProfile.createFullProfile(resourceHandle);
        IEPMResource taskAssignment = getEPMServer().resolveResource(resourceHandle, taskAssignmentProfile);
        IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(resourceHandle, linkDefinition, getEPMServer());
        // Deletion goes through the same "unassign" action as deactivation. It is told apart only
        // by the "delete" sub-action handed to the save operation.
        createAndRunTaskAssgnSaveOp(taskAssignment, workElementHandle, "unassign", request, messageContext, "delete");
    }
    
    /**
     * Makes userHandle the owner of the work item behind workElementHandle; the delete and
     * unassign paths pass null to clear the owner. The handle is cast to AbstractEPMResourceHandle
     * and then to IWorkItemHandle, so it must wrap a work item.
     */
    protected void updateWorkItemOwner(IEPMServer epmServer, IEPMResourceHandle userHandle, IEPMResourceHandle workElementHandle) throws EPMException
    {
        IItemHandle workElementItemHandle = ((AbstractEPMResourceHandle)workElementHandle).getHandle();
        IWorkItemHandle wiHandle = (IWorkItemHandle)workElementItemHandle;
       
        // The work item is fully resolved only to read its id for the trace message and its item
        // UUID for the schedule service.
        IWorkItem wi = (IWorkItem)epmServer.resolveIItemHandle(wiHandle,ResourceProfile.createFullProfile(wiHandle.getItemType()));
    	if (log.isTraceEnabled())
    	{
    		log.trace(new StringBuilder("Skip participant for workitem:").append(wi.getId()).toString());
    	}
    	// The schedule service is told to skip participant handling for this work item by UUID.
    	// This is registered before the owner change below is made.
    	_scheduleService.skipParticipantForWI(wi.getItemId().getUuidValue());
    	
    	epmServer.updateWorkItemOwner(userHandle, workElementHandle);    	
    }

    /**
     * Extended attributes are added to the loaded task assignment only when the message context
     * asks for extended elements. Otherwise the resource is returned to the caller as loaded.
     */
    public void addToResource1(IEPMLoadedResource resource, MessageContext messageContext) throws EPMException
    {
        if(messageContext.returnExtendedElements())
        {
            fEPMAssignmentUtilityService.populateExtendedAttributesForTaskAssignment(resource);           
        }
    }
    
    /**
     * The single query model root that every lookup in this file, here and in the manager,
     * resolves URIs against.
     */
    public IItemQueryModel getQueryModel()
    {
        return BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
    }
    
    /**
     * Shared runner for create, update, unassign and delete. The work element's project area is
     * passed both to the operation and to runOperation, together with the resource definition
     * name. The action is added after construction. Only createResource1 uses the returned saved
     * assignment.
     */
    private IEPMResource createAndRunTaskAssgnSaveOp(IEPMResource taskAssignment, IEPMResourceHandle workElementHandle, String action, EPMRequest request, MessageContext messageContext, String subAction) throws EPMException
    {
        IProjectArea pa = getProjectArea(workElementHandle);
        
        // subAction is null for create and update, "inactive" for deactivation and "delete" for
        // deletion. It is passed at construction, while the action is added afterwards.
        EPMTaskAssignmentSaveOperation operation = new EPMTaskAssignmentSaveOperation(taskAssignment, this, request, messageContext, pa,subAction);
        operation.addAction(action);
        getEPMServer().runOperation(operation, pa,taskAssignment.getResourceDefinition().getName());
        return operation.getSavedAssignment();
    }
    
    /**
     * Inner, non-static manager. It uses the enclosing service's server, repository item service,
     * calendar utility service and roll-up helpers, and holds the create, update, unassign and
     * delete logic reached through fManager.
     */
    class EPMTaskAssignmentManager implements IEPMAssignmentManager
    {
        /**
         * Plain create with no predecessor. With a null old assignment, both create paths fall
         * back to the first assignment on the work item whose percent complete is positive, and
         * carry its progress over.
         */
        public IEPMResource createAssignment(IEPMResource taskAssignment, MessageContext messageContext) throws EPMException
        {
            return createAssignment(taskAssignment, null,null,messageContext);            
        }
        
        /**
         * Picks the user or profile path. A "User" link created in this request makes a user
         * assignment from the first linked user; otherwise the first newly added PROFILE reference
         * is used, so one of the two must be present. The profile path does not receive the
         * read-only flag and decides it itself.
         */
        public IEPMResource createAssignment(IEPMResource taskAssignment, IEPMResource oldTaskAssignment,Boolean isOldTaskAssignmentReadOnly, MessageContext messageContext) throws EPMException
        {
            IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();
            Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = taskAssignment.getCreatedLinks();
            Map<String,List<IEPMResource>> addedReferences = taskAssignment.getAddedReferences();
                        
            List<IEPMResourceHandle> userLink = null;
            ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("User");
            // Only links created in this request are seen here. An already stored user link does
            // not make this a user assignment.
            userLink = createdLinks.get(linkDefinition);
            
            linkDefinition = resourceDefinition.getLinkDefintion("Task");
            IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
            
            IEPMResourceHandle userHandle = null;
            IEPMResource savedaTaskAssignment;
            
            if (userLink != null)
            {
                userHandle = userLink.get(0);
                savedaTaskAssignment = createUserAssignment(taskAssignment, oldTaskAssignment, isOldTaskAssignmentReadOnly,userHandle, workElementHandle, messageContext);
            }
            else
            {
                List<IEPMResource> profiles = addedReferences.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
                savedaTaskAssignment = createProfileAssignment(taskAssignment, oldTaskAssignment, profiles.get(0), workElementHandle, messageContext);
            }
            
            return savedaTaskAssignment;
        }
        
        /**
         * Update path. A newly created "User" link together with a stored PROFILE reference means
         * a profile is being replaced by a user; that case is handed to replaceProfile, which
         * deletes this assignment and returns a new one. Any other update recalculates changed
         * schedules, rolls effort up, saves, and then rolls the allocation up.
         */
        public IEPMResource updateAssignment(IEPMResource taskAssignment, EPMRequest request, MessageContext messageContext) throws EPMException
        {            
            IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();
            ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("Task");
            IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
            Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = taskAssignment.getCreatedLinks();
            List<IEPMResourceHandle> userLink = null;
            linkDefinition = resourceDefinition.getLinkDefintion("User");
            userLink = createdLinks.get(linkDefinition);
            IEPMResourceHandle[] profileHandle = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
            IEPMResourceHandle userHandle = null;
            // Both conditions are needed. A user link without a stored profile, or a profile
            // without a new user link, is an ordinary update.
            if(userLink!= null && userLink.size() > 0 && profileHandle != null && profileHandle.length > 0)
            {
                taskAssignment = replaceProfile(taskAssignment, messageContext);
                return taskAssignment;
            }
            else
            {
                boolean plannedScheduleUpdated = false;
                boolean actualScheduleUpdated = false;

                // The planned schedule counts as changed only when its reference is in the updated
                // references. A new reference or a plain attribute change does not count.
                if(taskAssignment.getUpdatedReferences().containsKey(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE))
                {
                    plannedScheduleUpdated = true;
                }
                // The actual schedule is also recalculated when only the percent-complete
                // attribute changed, even if the actual schedule reference itself was not touched.
                if(taskAssignment.getUpdatedReferences().containsKey(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE) || taskAssignment.getModifiedAttributes().contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC))
                {
                    actualScheduleUpdated = true;
                }
                if (log.isTraceEnabled())
                {
                    log.trace(new StringBuilder("Planned schedule updated :").append(plannedScheduleUpdated).toString());
                    log.trace(new StringBuilder("Actual schedule updated :").append(actualScheduleUpdated).toString());
                }

                // Schedule values are recalculated on the still unsaved resource, so the save
                // further down stores the recalculated values together with the client's changes.
                if(plannedScheduleUpdated || actualScheduleUpdated)
                {
                    updateScheduleAndSave(taskAssignment, workElementHandle, actualScheduleUpdated, plannedScheduleUpdated, messageContext);
                }

                IEPMResource projectAssignment = null;
                IEPMResource updatedProjectAllocation = null;
                // Effort is rolled up only when the planned schedule changed. A stored profile
                // reference decides the project assignment first. Otherwise a user link created in
                // this request is preferred over the stored "User" link. With neither, no project
                // assignment is found and nothing is rolled up.
                if(plannedScheduleUpdated)
                {
                    userHandle = null;
                    IEPMResource profile = null;
                    if(profileHandle != null)
                    {
                        profile = getEPMServer().resolveResource(profileHandle[0], ResourceProfile.createFullProfile(profileHandle[0]));
                        projectAssignment = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, null, profile);
                    }
                    else
                    {
                        // userHandle was reset to null above, so when neither a new nor a stored
                        // user link exists it stays null and the lookup is skipped.
                        if(userLink == null)
                        {
                            IEPMResourceHandle[] userHandles = taskAssignment.getLinkedResources("User");
                            if(userHandles != null && userHandles.length > 0)
                            {
                                userHandle = userHandles[0];
                            }
                        }
                        else
                        {
                            userHandle = userLink.get(0);
                        }
                        if(userHandle != null)
                        {
                            projectAssignment = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, userHandle, null);
                        }
                    }
                    if (log.isTraceEnabled())
                    {
                        log.trace("Got Project assignment");
                    }
                    if(projectAssignment != null)
                    {
                        IEPMResourceHandle pProfileHandle = null;
                        if(profileHandle != null && profileHandle.length >= 1)
                        {
                            pProfileHandle = profileHandle[0];
                        }
                        // The false argument selects the update branch of the roll-up. It adds the
                        // difference between the new and the stored planned effort to the project
                        // assignment's assigned effort.
                        updatedProjectAllocation = updateAndRollUpAssignedEffort(taskAssignment, projectAssignment, userHandle, pProfileHandle, false, messageContext);
                    }
                }
                // The roll-up above reads the pending planned-schedule change and the still stored
                // schedule to get the effort difference, so it must come before this save.
                IEPMResource updatedTaskAssignment = getEPMServer().saveResource(taskAssignment, fRepositoryItemService, messageContext);
                // The schedule roll-up works on the saved assignment so it reads the planned dates
                // just stored. Its result replaces whatever the effort roll-up returned, and it
                // may be null when the allocation needs no change.
                if (projectAssignment != null)
                {
                    updatedProjectAllocation = validateAndRollUpScheduleInfo(updatedTaskAssignment, projectAssignment, messageContext);
                }
                if (log.isTraceEnabled())
                {
                    log.trace("Validated and rolled up schedule dates.");
                }
                // A changed allocation is saved through its own resource service. The task
                // assignment is then reloaded and pointed at the enclosing planned allocation; the
                // true flag first removes any allocation reference it already holds.
                if (updatedProjectAllocation != null)
                {
                    updatedProjectAllocation.getResourceService().updateResource1(updatedProjectAllocation, request, messageContext);
                    updatedTaskAssignment = getEPMServer().resolveResource(updatedTaskAssignment, ResourceProfile.createFullProfile(updatedTaskAssignment));
                    setReferenceToAllocation(updatedTaskAssignment, updatedProjectAllocation, messageContext, true);
                }
                return updatedTaskAssignment;
            }
        }
        
        /**
         * Unassign path, which acts only on user assignments. With no linked user, the resource is
         * returned unchanged. For a user assignment, a profile added in this request is detached
         * and passed on, so the remaining work can be given to that profile.
         */
        public IEPMResourceHandle unAssignment(IEPMResource taskAssignment, EPMRequest request, MessageContext messageContext) throws EPMException
        {
            IEPMResourceHandle[] userHandles = taskAssignment.getLinkedResources("User");
            IEPMResourceHandle userHandle = null;
            if(userHandles != null && userHandles.length > 0)
            {
                userHandle = userHandles[0];
            }
            Map<String,List<IEPMResource>> addedReferences = taskAssignment.getAddedReferences();
            List<IEPMResource> profiles = addedReferences.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
            if (userHandle != null) {
            	IEPMResource profile = null;
            	// Only the first added profile is used. It is removed from the newly added
            	// references, and also from the stored references when any profile is stored, so
            	// the saved user assignment keeps no profile.
            	if(profiles != null && profiles.isEmpty() == false){
            		profile = profiles.get(0);
            		taskAssignment.removeNewlyAddedReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
            		
            		IEPMResourceHandle[] profileHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
            		if(profileHandles != null && profileHandles.length > 0){
            			taskAssignment.removeReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
            		}
    				
    				if ( log.isTraceEnabled()){
    					log.trace("Removed reference to profile from task assignment");
    				}
            	}            
            	IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();
            	ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("Task");
            	IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
            	// unassignUser returns the saved, deactivated assignment, which replaces the local
            	// variable and is returned to the caller.
            	taskAssignment = unassignUser(taskAssignment, workElementHandle, userHandle, profile, request, messageContext);
            }
            return taskAssignment;
        }
        
        /**
         * Changes only the in-memory schedules of the assignment; updateAssignment saves it
         * afterwards. For a user assignment, the actual schedule is recalculated when asked and
         * the user calendar is used for the planned schedule. A profile assignment skips the
         * actual schedule and uses the project calendar.
         */
        private void updateScheduleAndSave(IEPMResource taskAssignment, IEPMResourceHandle workElementHandle, boolean isActualUpdated, boolean isPlannedUpdated, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            boolean isUserAssignment = EPMAssignmentUtil.isUserAssignment(taskAssignment, false, epmServer);
            IEPMResourceHandle calendarHandle = EPMAssignmentUtil.getUserCalendarHandleForAssignment(taskAssignment, epmServer);
            IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandleForAssignment(taskAssignment, epmServer);
            // The user calendar handle was fetched above for both kinds of assignment. It is
            // swapped for the project calendar only on the profile branch.
            if(isUserAssignment)
            {
                if(isActualUpdated)
                {
                    updateActualSchedule(taskAssignment, calendarHandle, projectCalendarHandle, workElementHandle, messageContext);
                }
            }
            else
            {
                calendarHandle = projectCalendarHandle;
            }
            
            if(isPlannedUpdated)
            {
                IEPMResource plannedSchedule = EPMAssignmentUtil.getScheduleForUpdate(taskAssignment,AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
                IEPMResourceHandle[] origionalPlannedScheduleHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
                // Both the pending planned schedule and a stored one are needed. The stored one is
                // resolved so the utility can compare old and new values; without either, the
                // planned schedule is left as sent.
                if(plannedSchedule != null && origionalPlannedScheduleHandles != null && origionalPlannedScheduleHandles[0] != null)
                {                    
                    IEPMResource origionalPlannedSchedule = getEPMServer().resolveResource(origionalPlannedScheduleHandles[0], ResourceProfile.createFullProfile(origionalPlannedScheduleHandles[0]));
                    EPMAssignmentUtil.updatePlannedScheduleForTaskAssignment(taskAssignment, plannedSchedule, origionalPlannedSchedule, calendarHandle, epmServer, fEPMCalendarUtilityService);                                        
                }
            }
        }
        
        /**
         * Recalculates the actual duration. Only attributes the client actually modified are
         * passed on; the rest stay null, so the calculator can tell supplied inputs from missing
         * ones. The calculator is picked by the project's constraint type, and the duration it
         * returns is written back as a string.
         */
        private void updateActualSchedule(IEPMResource taskAssignment, IEPMResourceHandle userCalendarHandle, IEPMResourceHandle projectCalendarHandle, IEPMResourceHandle workElementHandle, MessageContext messageContext) throws EPMException
        {
            IEPMResource actualScheduleResource = EPMAssignmentUtil.getScheduleForUpdate(taskAssignment,AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);            
            Date startDate = null;
            Date finishDate = null;
            Integer duration = null;
            Integer effort = null;
            if(actualScheduleResource != null)
            {                
                // Reading only modified attributes means an unchanged start date arrives at the
                // calculator as null, not as its stored value.
                Set<String> modifiedAttributes = actualScheduleResource.getModifiedAttributes();                
                if (modifiedAttributes.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE))
                {
                    startDate = (Date) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                }
                if (modifiedAttributes.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE))
                {
                    finishDate = (Date) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                }
                if (modifiedAttributes.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION))
                {
                    duration = (Integer) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                }
                if (modifiedAttributes.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT))
                {
                    effort = (Integer) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
                }
            }
            
            if (log.isTraceEnabled())
            {
                log.trace(new StringBuilder("Actual schedule updated with startDate :").append(startDate).append(" finishDate :").append(finishDate).toString());
            }
            
            IEPMServer epmServer = getEPMServer();
            IProjectArea projectArea = getProjectArea(workElementHandle);
            String projectType = EPMAssignmentUtil.getProjectContraintType(taskAssignment, epmServer);
            // The project constraint type string selects which EPMTaskAssignmentUtil variant does
            // the duration arithmetic.
            EPMTaskAssignmentUtil taskAssgnUtil = EPMTaskAssignmentUtil.getTaskAssignmentUtil(projectType);
            duration = taskAssgnUtil.calculateDuration(taskAssignment, userCalendarHandle, projectCalendarHandle, workElementHandle, 
                                actualScheduleResource, epmServer, startDate, finishDate, duration, effort, 
                                messageContext, fEPMCalendarUtilityService, getTimesheetUtilityService(),fRepositoryItemService,projectArea);
            
            // A null result means nothing is written. A non-null result is stored even when the
            // client sent no actual schedule.
            if(duration != null)
            {
                if(actualScheduleResource == null)
                {
                    // When the request carried no pending actual schedule, the stored
                    // actual-schedule reference is fetched so the computed duration has somewhere
                    // to go.
                    actualScheduleResource = EPMAssignmentUtil.getScheduleReference(taskAssignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE, epmServer);
                }
                actualScheduleResource.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, String.valueOf(duration.intValue()));
                if (log.isTraceEnabled())
                {
                    log.trace(new StringBuilder("Actual schedule duration updated with value :").append(duration).toString());
                }                
            }                        
        }        
        
        /**
         * Looked up on every call rather than kept in a field, unlike the schedule service.
         */
        private IEPMTimesheetUtilityService getTimesheetUtilityService()
        {
            return (IEPMTimesheetUtilityService) getService(IEPMTimesheetUtilityService.class);
        }

        /**
         * Resolves one assignment URI to an EPM resource handle, matched on the query model's
         * self-URI attribute.
         */
        public IEPMResourceHandle getAssignment(String assignmentUri, MessageContext messageContext) throws EPMException
        {
            return getEPMServer().getResourceByUri(assignmentUri, ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) getQueryModel()).selfURI(), getQueryModel());
        }

        /**
         * Returns every assignment under a collection URI, using the same self-URI matching.
         */
        public IEPMResourceHandle[] getAllAssignments(String collectionUri) throws EPMException
        {
            return getEPMServer().getResourcesByCollectionUri(collectionUri, ((BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel) getQueryModel()).selfURI(), getQueryModel());
        }
        
        /**
         * Full delete. The steps run in this order: refuse a user assignment that has actuals;
         * take its effort back out of the project assignment; delete its timesheets; reset and
         * delete its schedules and then the assignment itself; clear the work item owner. A
         * profile assignment skips the actuals check, the timesheets and the owner reset.
         */
        public void deleteResource(IEPMResourceHandle assignment, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            ResourceProfile taskAssignmentProfile = ResourceProfile.createFullProfile(assignment);
            IEPMResource taskAssignment = epmServer.resolveResource(assignment, taskAssignmentProfile);
            //Check if assignment has pending actuals. If so, delete not allowed
            IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();            
            IEPMResourceHandle[] userHandles = taskAssignment.getLinkedResources("User");  
            IEPMResourceHandle userHandle = null;
            if(userHandles != null && userHandles.length > 0)
            {
                userHandle = userHandles[0];
            }
            // Only user assignments are checked for actuals. A user assignment with actuals stops
            // the delete with TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED before anything is
            // changed.
            if(userHandle != null && (EPMAssignmentUtil.hasActualsForTaskAssignment(taskAssignment,epmServer,messageContext)))
            {
                throw new EPMException("TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED");
            }
            ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("Task");
            IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
            IEPMResource projectAssignment = null;
            if (log.isTraceEnabled())
            {
                log.trace("Get project assignment");
            }
            // A stored profile takes precedence over the user when finding the project assignment
            // whose effort is reduced.
            IEPMResourceHandle[] profileHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
            if(profileHandles != null && profileHandles.length > 0) {
            	IEPMResource profile = getEPMServer().resolveResource(profileHandles[0], ResourceProfile.createFullProfile(profileHandles[0]));
            	projectAssignment = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, null, profile);
			} else if(userHandle != null){
			    projectAssignment = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, userHandle, null);
			}
            if(projectAssignment != null)
            {
                IEPMResourceHandle pProfileHandle = null;
                if (profileHandles !=null) {
                	pProfileHandle = profileHandles[0];
				}
                // The resolved assignment carries no pending planned-schedule change, so the
                // roll-up subtracts the stored effort. For example, an assigned effort of 40 with
                // a task effort of 8 becomes 32; results below 0 are raised to 0.
                updateAndRollUpAssignedEffort(taskAssignment, projectAssignment, userHandle, pProfileHandle, false, messageContext);
            }
            // Timesheets are only cleaned up for user assignments. Each link is removed from the
            // in-memory assignment before its timesheet is deleted.
            if(userHandle != null)
            {
                IEPMResourceHandle[] timeSheetLinks = taskAssignment.getLinkedResources("Timesheets");
                if(timeSheetLinks != null && timeSheetLinks.length > 0)
                {
                    for(IEPMResourceHandle timeSheet : timeSheetLinks)
                    {
                        //Remove the reference first
                        taskAssignment.removeLink("Timesheets", timeSheet);
                        // A timesheet that has its own resource service is deleted through that
                        // service. Otherwise the server deletes it directly.
                        IEPMResourceService referenceResourceService = timeSheet.getResourceService();
                        if(referenceResourceService == null)
                        {
                            getEPMServer().deleteResource(timeSheet, fRepositoryItemService);
                        }
                        else
                        {
                            referenceResourceService.deleteResource1(timeSheet, messageContext);
                        }
                    }
                }                
            }
            
            // Schedules and the assignment are removed only after the effort roll-up, which still
            // needs the stored planned schedule.
            deleteResourceAndReferences(taskAssignment, fRepositoryItemService, messageContext);
            if(userHandle != null)
            {
                // For a user assignment, the work item loses its owner once the assignment is
                // gone.
                updateWorkItemOwner(getEPMServer(), null, workElementHandle);
            }
           
        }
        
        /**
         * The planned schedule is reset, and the assignment saved with it, before the planned,
         * forecast and actual schedule references are deleted. The assignment resource itself is
         * deleted last.
         */
        protected void deleteResourceAndReferences(IEPMResource resource, IRepositoryItemService repositoryItemService,MessageContext messageContext) throws EPMException
        {            
            resetPlannedScheduleBeforeDelete(resource, messageContext);
            deleteReference(resource, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, messageContext);
            deleteReference(resource, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.FORECAST_SCHEDULE, messageContext);
            deleteReference(resource, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE, messageContext);
            getEPMServer().deleteResource(resource, fRepositoryItemService);
        }
        
        /**
         * Before delete, the planned schedule is given values from another assignment on the work
         * item or from the work item itself, and the assignment is saved. It returns without
         * change when there is no planned schedule, no Task link, no other assignment with a
         * different location, or when that other assignment has no planned schedule.
         */
        private void resetPlannedScheduleBeforeDelete(IEPMResource assignmentResource, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            Date startDate = null;
            Date finishDate = null;
            int duration = 0;
            IEPMResourceHandle[] handles = assignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            if(handles != null && handles.length > 0)
            {
                IEPMResource plannedSchedule = epmServer.resolveResource(handles[0], ResourceProfile.createFullProfile(handles[0]));
                IEPMResourceHandle[] workItemHandles = assignmentResource.getLinkedResources("Task");
                if(workItemHandles == null || workItemHandles.length <= 0)
                {
                    if(log.isTraceEnabled())
                    {
                        log.trace("WORK_ELEMENT_LINK not found in task assignment");
                    }
                    return;
                }
                IEPMResourceHandle workItemHandle = workItemHandles[0];
                IEPMResourceHandle[] assignments = epmServer.getLinkedResourcesForSource(workItemHandle, "com.ibm.epm.assignment.taskLink");
                // More than one assignment on the work item means another one can supply values.
                // For example, with A being deleted and B inactive, B's planned dates and duration
                // are copied onto A's planned schedule.
                if(assignments != null && assignments.length > 1)
                {
                    /* This is a case when active assignment is being deleted.*/
                    IEPMResourceHandle inactiveTaskAssignmentHandle = null;
                    IEPMResource inactiveTaskAssignmentResource = null;
                    for(IEPMResourceHandle assignment : assignments)
                    {
                        //if there is an inactive assignment, reset to its planned schedule
                        if(assignment.getLocation() != null && !assignment.getLocation().equalsIgnoreCase(assignmentResource.getLocation()))
                        {
                            inactiveTaskAssignmentHandle = assignment;
                            break;
                        }
                    }
                    if(inactiveTaskAssignmentHandle == null)
                    {
                        if(log.isTraceEnabled())
                        {
                            log.trace("Inactive task assignment not found");
                        }
                        return;
                    }
                    
                    //get the planned schedule of the assignment
                    inactiveTaskAssignmentResource = epmServer.resolveResource(inactiveTaskAssignmentHandle, ResourceProfile.createFullProfile(inactiveTaskAssignmentHandle));
                    IEPMResourceHandle[] plannedSchedulehandles = inactiveTaskAssignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
                    if(plannedSchedulehandles != null && plannedSchedulehandles.length > 0)
                    {
                        IEPMResource plannedScheduleResource = epmServer.resolveResource(plannedSchedulehandles[0], ResourceProfile.createFullProfile(plannedSchedulehandles[0]));
                        startDate = (Date)plannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                        finishDate = (Date)plannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                        duration = (Integer)plannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                        plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, DateUtil.convertToStringWithTime(startDate));
                        plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.convertToStringWithTime(finishDate));
                        // Start, finish and duration are copied from the other assignment, but the
                        // effort is forced to 0.
                        plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, String.valueOf(0));
                        plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, String.valueOf(duration));
                        if (log.isTraceEnabled())
                        {
                            log.trace(new StringBuilder("Planned schedule updated with values :").append(startDate).append(":").append(finishDate).append(": 0 h :").append(duration).toString());
                        }
                        assignmentResource.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, plannedSchedule);
                        assignmentResource = epmServer.saveResource(assignmentResource, fRepositoryItemService, messageContext);
                        return;
                    }
                    else
                    {
                        if (log.isTraceEnabled())
                        {
                            log.trace("Planned schedule handle not found");
                        }
                        return;
                    }
                    
                }
                else
                {
                    /* This will be the case when only one assignment is being deleted. Reset to the workitem value.*/                    
                    IEPMResourceHandle[] childElementes = EPMWorkUtil.getAllChildren(workItemHandle,epmServer,fEPMCalendarUtilityService);
                    // Single-assignment case. The reset values come from the work item: from its
                    // first child's planned schedule when it has children, otherwise from its
                    // proposed schedule. If no proposed schedule exists, nothing is changed.
                    boolean hasChildren = false;
                    if(childElementes != null && childElementes.length > 0)
                    {
                        hasChildren = true;                        
                    }                    
                    IEPMResourceHandle scheduleResourceHandle = EPMWorkUtil.getProposedSchedule(workItemHandle, epmServer);
                    if(scheduleResourceHandle != null)
                    {
                        IEPMResource scheduleResource = epmServer.resolveResource(scheduleResourceHandle, ResourceProfile.createFullProfile(scheduleResourceHandle));
                        int workItemOrigionalProposedEffort = 0;
                        Integer value = (Integer)scheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
                        
                        if (log.isTraceEnabled())
                        {
                            log.trace(new StringBuilder("hasChildren :").append(hasChildren).toString());
                        }
                        // Whether the work item has children decides where the start, finish and
                        // duration come from. The proposed schedule was resolved above either way.
                        if(hasChildren)
                        {
                            EPMWorkUtil.getChildrenEffort(epmServer, workItemHandle, fEPMCalendarUtilityService, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
                            IEPMResourceHandle childElementHandle = childElementes[0];
                            IEPMResourceHandle childScheduleHandle = EPMWorkUtil.getPlannedSchedule(childElementHandle, epmServer);
                            IEPMResource childScheduleResource = epmServer.resolveResource(childScheduleHandle, ResourceProfile.createFullProfile(childScheduleHandle));
                            startDate = (Date)childScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                            finishDate = (Date)childScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                            duration = (Integer)childScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                        }
                        else
                        {
                            startDate = (Date)scheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                            finishDate = (Date)scheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                            duration = (Integer)scheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                        }                        
                        workItemOrigionalProposedEffort = (workItemOrigionalProposedEffort > 0)? workItemOrigionalProposedEffort: 0;
                        //get the planned schedule of the assignment
                        handles = assignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
                        // The planned schedule is fetched and resolved again before it is modified
                        // and saved with the work-item values.
                        if(handles != null && handles.length > 0)
                        {
                            plannedSchedule = epmServer.resolveResource(handles[0], ResourceProfile.createFullProfile(handles[0]));
                            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, DateUtil.convertToStringWithTime(startDate));
                            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.convertToStringWithTime(finishDate));
                            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, String.valueOf(workItemOrigionalProposedEffort));
                            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, String.valueOf(duration));
                            if (log.isTraceEnabled())
                            {
                                log.trace(new StringBuilder("Planned schedule updated with values :").append(startDate).append(":").append(finishDate).append(": ").append(workItemOrigionalProposedEffort).append(" h :").append(duration).toString());
                            }
                            assignmentResource.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, plannedSchedule);
                            assignmentResource = epmServer.saveResource(assignmentResource, fRepositoryItemService, messageContext);
                        }
                    }                  
                }
            }            
        }               
        
        /**
         * Profile create. The steps run in this order: set the contour value; carry percent
         * complete over from the predecessor; reset the actual schedule to the epoch; compute the
         * planned schedule from the project calendar; create the profile's project assignment if
         * missing; roll effort up as new; save; roll the allocation up.
         */
        private IEPMResource createProfileAssignment(IEPMResource taskAssignment, IEPMResource oldTaskAssignment, IEPMResource profile, IEPMResourceHandle workElementHandle, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, epmServer);
            // A null user means the default contour comes from the project calendar alone.
            storeContourValue(taskAssignment, projectHandle, null);
            IEPMResource oldAssignment = null;
            Boolean readOnly = false;
            if(oldTaskAssignment != null)
            {
                if(oldTaskAssignment.isModified())
                {
                    // Any exception from saving a modified old assignment is caught. The old
                    // resource is then still used as the source of percent complete, but it is
                    // marked read-only so it is not changed or saved again below.
                    try
                    {
                        oldAssignment = getEPMServer().saveResource(oldTaskAssignment, fRepositoryItemService, messageContext);
                    }
                    catch(Exception e)
                    {
                        oldAssignment = oldTaskAssignment;
                        readOnly = true;
                    }
                }
                else
                {
                    oldAssignment = oldTaskAssignment;
                }
            }  
            else
            {
                // No predecessor given: the first assignment on the work item with a percent
                // complete of at least 1 is used, or none.
                oldAssignment = getLastAssignment(workElementHandle);
            }
            if(oldAssignment != null)
            {
                BigDecimal lastPercentDC = (BigDecimal)oldAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC); 
                if(lastPercentDC != null)
                {
                    taskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC, lastPercentDC.toString());
                }
                if(!readOnly)
                {
                    // Percent complete moves over rather than being shared. With an old value of
                    // 40, the new assignment gets 40 and the old one is set to 0 and saved, unless
                    // it is read-only.
                    oldAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC, String.valueOf(0));
                    getEPMServer().saveResource(oldAssignment, fRepositoryItemService, messageContext);                   
                }
                if (log.isTraceEnabled())
                {
                    log.trace(new StringBuilder("oldAssignment %DC modified to value : ").append(taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC)).toString());
                }                
            }
           //Check if the project assignment of profile is in the system or not
           updateActualScheduleForCreate(taskAssignment, messageContext);
           // Profiles have no user calendar, so the planned schedule is computed with the
           // project's associated calendar.
           IEPMResource plannedSchedule = updatePlannedScheduleForCreateProfileAssignment(taskAssignment, profile, workElementHandle, messageContext);
           IEPMResourceHandle profileAllocationHandle = EPMAssignmentUtil.getProjectAssignmentForProfileAndProject(projectHandle, profile, epmServer);
           IEPMResourceHandle pProfileHandle = null;
           // When the project has no project assignment for this profile, one is built from the
           // task's planned schedule. The task's newly added profile is then swapped for the saved
           // profile that the new project assignment references, so both point to the same stored
           // profile.
           if(profileAllocationHandle == null)
           {
               IEPMResourceHandle resourceHandle = createProjectAssignmentForProfile(taskAssignment, projectHandle, profile, plannedSchedule, messageContext);
               IEPMResource projectAssignment = getEPMServer().resolveResource(resourceHandle, ResourceProfile.createFullProfile(resourceHandle));
               IEPMResourceHandle savedProfileHandle = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE)[0];
               pProfileHandle = savedProfileHandle;
               taskAssignment.removeNewlyAddedReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
               IEPMResource savedProfile = getEPMServer().resolveResource(savedProfileHandle, ResourceProfile.createFullProfile(savedProfileHandle));
               taskAssignment.addNewReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, savedProfile);
           }
           IEPMResource projectAssignment = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, null, profile);
           IEPMResource updatedProjectAllocation = null;
           // When the project assignment already existed, the profile handle comes from it. The
           // project assignment is expected to exist here, found or created just above.
           if (pProfileHandle == null) {
        	   pProfileHandle = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE)[0];
       	   }
           if(projectAssignment != null)
           {
               // The true flag adds every newly added planned schedule's effort to the assigned
               // effort. For example, 32 plus a new task effort of 8 gives 40.
               updatedProjectAllocation = updateAndRollUpAssignedEffort(taskAssignment, projectAssignment, null ,pProfileHandle, true, messageContext);
           }
           IEPMResource createdTaskAssignment = getEPMServer().saveResource(taskAssignment, fRepositoryItemService, messageContext);
           if(projectAssignment != null)
           {
               updatedProjectAllocation = validateAndRollUpScheduleInfo(createdTaskAssignment, projectAssignment, messageContext);
           }
           // The changed allocation is saved through its service, and the false flag adds an
           // allocation reference without removing any earlier one.
           if (updatedProjectAllocation != null)
           {
               updatedProjectAllocation.getResourceService().updateResource1(updatedProjectAllocation, messageContext.getEPMRequest(), messageContext);
               setReferenceToAllocation(createdTaskAssignment, updatedProjectAllocation, messageContext, false);
           }
           if (log.isTraceEnabled())
           {
                log.trace(new StringBuilder("Created Profile assignment for :").append(profile.getTitle()).toString());
           }
           return createdTaskAssignment;
        }
        
        /**
         * Adds an ALLOCATION reference from the task assignment to the first planned allocation of
         * the project assignment whose from/to dates enclose the task's planned start and finish.
         * The assignment is then saved. If no allocation encloses them, nothing is changed. The
         * task assignment must have a planned schedule.
         */
        private void setReferenceToAllocation(IEPMResource taskAssignment, IEPMResource projectAssignment, MessageContext messageContext, boolean updateFlag) throws EPMException
        {
            IEPMResource taskAssignmentPlannedSchedule = null;
            IEPMResourceHandle[] taskAssignmentPlannedSchedules = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            IEPMServer epmServer = getEPMServer();
            if(taskAssignmentPlannedSchedules != null && taskAssignmentPlannedSchedules.length > 0)
            {
                taskAssignmentPlannedSchedule = epmServer.resolveResource(taskAssignmentPlannedSchedules[0], ResourceProfile.createFullProfile(taskAssignmentPlannedSchedules[0]));                
            }
            Date taScheduleStartDate = (Date)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE); 
            Date taScheduleFinishDate = (Date)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
            
            // The project assignment is reloaded so the allocations read below reflect the update
            // just saved.
            projectAssignment = epmServer.resolveResource(projectAssignment, ResourceProfile.createFullProfile(projectAssignment));
            List<IEPMResourceHandle> plannedAllocationHandles = EPMAssignmentUtil.getPlannedAllocationHandles(projectAssignment, true, getEPMServer());
            
            if(plannedAllocationHandles != null)
            {
                for(IEPMResourceHandle plannedAllocationHandle : plannedAllocationHandles)
                {
                    IEPMResource plannedAllocation = epmServer.resolveResource(plannedAllocationHandle, ResourceProfile.createFullProfile(plannedAllocationHandle));
                    Date paScheduleStartDate = (Date)plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE); 
                    Date paScheduleFinishDate = (Date)plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
                    
                    // For example, a task running from day 5 to day 10 matches an allocation from
                    // day 1 to day 31. An allocation starting on day 6 is skipped because the task
                    // starts before it.
                    if(taScheduleStartDate.before(paScheduleStartDate) || taScheduleFinishDate.after(paScheduleFinishDate))
                    {
                        //Allocation does not enclose the work item. So check the next one
                        continue;
                    }
                    else
                    {
                        // With updateFlag set, an existing first allocation reference is removed
                        // and saved, and the assignment reloaded, before the new reference is
                        // added. The add and save then run once more.
                        if(updateFlag)
                        {
                            IEPMResourceHandle[] allocations = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION);
                            if(allocations != null && allocations.length > 0)
                            {
                                taskAssignment.removeReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION, allocations[0]);                                
                                epmServer.saveResource(taskAssignment, fRepositoryItemService, messageContext);
                                taskAssignment = epmServer.resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
                            }
                            taskAssignment.addNewReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION, plannedAllocation);
                        }
                        else
                        {
                            taskAssignment.addNewReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION, plannedAllocation);
                        }                        
                        epmServer.saveResource(taskAssignment, fRepositoryItemService, messageContext);
                        return;
                    }                    
                }
            }
        }
        
        /**
         * User create. The steps run in this order: set the contour from the calendars; reset the
         * actual schedule to the epoch; compute the planned schedule from the user calendar; carry
         * percent complete and actual start over from the predecessor; create the user's project
         * assignment if missing; roll effort up; save; set the work item owner; roll the
         * allocation up.
         */
        private IEPMResource createUserAssignment(IEPMResource taskAssignment, IEPMResource oldTaskAssignment, Boolean isOldTaksAssignmentReadOnly, IEPMResourceHandle userHandle, IEPMResourceHandle workElementHandle, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, epmServer);
            storeContourValue(taskAssignment, projectHandle, userHandle);
            IEPMResource actualSchedule = updateActualScheduleForCreate(taskAssignment, messageContext);
            IEPMResource plannedSchedule = updatePlannedScheduleForCreateUserAssignment(taskAssignment, userHandle, workElementHandle, messageContext);
            IEPMResource oldAssignment = null;
            Boolean readOnly = false;
            // The caller can mark the predecessor read-only; replaceProfile passes true because it
            // has just deleted that assignment. A read-only predecessor is never saved here.
            if(isOldTaksAssignmentReadOnly != null && isOldTaksAssignmentReadOnly)
            {
                readOnly = true;
            }
            if(oldTaskAssignment != null)
            {
                // A modified predecessor is saved first. If that save throws, it becomes read-only
                // but is still used as the source of progress.
                if(!readOnly && oldTaskAssignment.isModified())
                {
                    try
                    {
                        oldAssignment = getEPMServer().saveResource(oldTaskAssignment, fRepositoryItemService, messageContext);
                    }
                    catch(Exception e)
                    {
                        readOnly = true;
                        oldAssignment = oldTaskAssignment;
                    }
                }
                else
                {
                    oldAssignment = oldTaskAssignment;
                }
            }
            else
            {
                oldAssignment = getLastAssignment(workElementHandle);
            }
            if(oldAssignment != null)
            {
                BigDecimal lastPercentDC = (BigDecimal)oldAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC);
                // The predecessor's percent complete is copied as is, so the predecessor must have
                // a value for it.
                taskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC, lastPercentDC.toString());
                // The actual start is carried over before the predecessor is saved, so the zeroed
                // percent complete set in copyStartDate is part of that save.
                copyStartDate(workElementHandle, epmServer, actualSchedule, oldAssignment, readOnly);
                if(!readOnly)
                {
                    if (log.isTraceEnabled())
                    {
                        log.trace(new StringBuilder("oldAssignment %DC modified to value : ").append(taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC)).toString());
                        log.trace(new StringBuilder("oldAssignment planned schedule start date modified to value : ").append(taskAssignment.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE)).toString());
                    }                    
                    // Saving the predecessor stores its reset percent complete. A read-only
                    // predecessor keeps its stored values.
                    getEPMServer().saveResource(oldAssignment, fRepositoryItemService, messageContext);
                }
            }
           //Check if the project assignment of user is in the system or not 
           if(!EPMAssignmentUtil.isProjectAssignmentExistsForUser(projectHandle, userHandle, epmServer))
           {
               // The user's project assignment in this project is created from the new planned
               // schedule only when it does not exist yet.
               createProjectAssignmentForUser(taskAssignment, projectHandle, userHandle, plannedSchedule, messageContext);
           }
           IEPMResource projectAssignment = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, userHandle, null);
           IEPMResource updatedProjectAllocation = null;
           if(projectAssignment != null)
           {
               updatedProjectAllocation = updateAndRollUpAssignedEffort(taskAssignment, projectAssignment, userHandle, null, true, messageContext);
           }           
           IEPMResource assignmentResource = getEPMServer().saveResource(taskAssignment, fRepositoryItemService, messageContext);
           // The owner changes only after the task assignment has been saved.
           updateWorkItemOwner(getEPMServer(), userHandle, workElementHandle);
           // The result of the effort roll-up is kept, because the schedule roll-up below may
           // return null when no allocation change is needed.
           IEPMResource savedProjectAllocation = updatedProjectAllocation;
           if(projectAssignment != null)
           {
               updatedProjectAllocation = validateAndRollUpScheduleInfo(assignmentResource, projectAssignment, messageContext);
           }
           if (updatedProjectAllocation != null)
           {
               updatedProjectAllocation.getResourceService().updateResource1(updatedProjectAllocation, messageContext.getEPMRequest(), messageContext);
               setReferenceToAllocation(assignmentResource, updatedProjectAllocation, messageContext, false);
           }
           else
           {
               // When the schedule roll-up made no change, the project assignment from the effort
               // roll-up is reloaded and still used to set the allocation reference.
               updatedProjectAllocation = epmServer.resolveResource(savedProjectAllocation, ResourceProfile.createFullProfile(savedProjectAllocation));
               setReferenceToAllocation(assignmentResource, updatedProjectAllocation, messageContext, false);
           }
           if (log.isTraceEnabled())
           {
                log.trace(new StringBuilder("Created User assignment for :").append(userHandle.getTitle()).toString());
           }
           return assignmentResource;
        }

        /**
         * Sets the new assignment's actual start. A user predecessor with an actual schedule
         * passes on its actual start, and its percent complete is zeroed unless it is read-only;
         * it is not saved here. A profile predecessor, or one without an actual schedule, gives
         * the latest actual start on the work element, if any.
         */
        private void copyStartDate(IEPMResourceHandle workElementHandle, IEPMServer epmServer, IEPMResource actualSchedule, IEPMResource oldAssignment, Boolean readOnly) throws EPMException
        {
            IEPMResourceHandle[] oldActualScheduleHandles = oldAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
            IEPMResource oldActualSchedule = null;                            
            if(oldActualScheduleHandles != null && oldActualScheduleHandles.length > 0)
            {
                oldActualSchedule = epmServer.resolveResource(oldActualScheduleHandles[0], ResourceProfile.createFullProfile(oldActualScheduleHandles[0]));
            }
            
            boolean oldAssignmentIsToProfile = false;
            IEPMResourceHandle[] profileHandles = oldAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
            if(profileHandles != null && profileHandles.length > 0)
            {
                oldAssignmentIsToProfile = true;
            }
            // A predecessor that references a profile never passes on its own start date, even
            // when it has an actual schedule.
            if(oldActualSchedule != null && (oldAssignmentIsToProfile == false))
            {
                actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, oldActualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE).toString());
                if(!readOnly)
                {
                    oldAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC , String.valueOf(0));                                    
                }
            }
            else
            {
                String startDate = getLastestStartDate(workElementHandle);
                if(startDate != null)
                {
                    actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, startDate);
                }
            }
        }
        
        /**
         * Finds the latest actual start date across every task assignment on the work element,
         * starting from the epoch with its time stripped. An assignment without an actual schedule
         * is skipped. Null is returned when no start is later than that epoch, so assignments
         * still at their epoch default do not count.
         */
        private String getLastestStartDate(IEPMResourceHandle workElementHandle) throws EPMException
        {
            try
            {
                IEPMResource assignment = null;
                Date bestDate = DateUtil.convertToDateWithNoTime(DateUtil.getEPOCH());
                Timestamp latestDate = null;
                IEPMResourceHandle[] assignments = EPMWorkUtil.getTaskAssignments(getEPMServer(), workElementHandle);
                if(assignments != null && assignments.length > 0)
                {
                    IEPMResource actualSchedule = null;
                    for(int i=0; i< assignments.length; i++)
                    {
                        assignment = getEPMServer().resolveResource(assignments[i], ResourceProfile.createFullProfile(assignments[i]));
                        IEPMResourceHandle[] actualScheduleHandles = assignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
                        actualSchedule = null;
                        
                        if(actualScheduleHandles != null && actualScheduleHandles.length > 0)
                        {
                            actualSchedule= getEPMServer().resolveResource(actualScheduleHandles[0], ResourceProfile.createFullProfile(actualScheduleHandles[0]));
                        }
                        if(actualSchedule == null)
                            continue;
                        // The start value is cast to Timestamp, and the result string is that
                        // Timestamp's toString form.
                        latestDate = (Timestamp)actualSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                        
                        if(latestDate.after(bestDate))
                            bestDate = latestDate;
                    }
                }
                if(bestDate.equals(DateUtil.convertToDateWithNoTime(DateUtil.getEPOCH())))
                    return null;
                // Only a strictly later date replaces bestDate. For example, one assignment at the
                // epoch and two with real start dates give the later of the two.
                return bestDate.toString();
            }
            catch (ParseException e)
            {
                throw new EPMException(e);
            }
        }

        /**
         * Returns the first assignment on the work element, in the server's order, whose percent
         * complete is at least 1 once truncated, or null. Every assignment's percent complete must
         * be set for the loop to read it.
         */
        private IEPMResource getLastAssignment(IEPMResourceHandle workElementHandle) throws EPMException
        {
            IEPMResource assignment = null;
            BigDecimal assignmentPercentDC = null;
            IEPMResourceHandle[] assignments = EPMWorkUtil.getTaskAssignments(getEPMServer(), workElementHandle);
            if(assignments != null && assignments.length > 0)
            {
                for(int i=0; i< assignments.length; i++)
                {
                    assignment = getEPMServer().resolveResource(assignments[i], ResourceProfile.createFullProfile(assignments[i]));
                    assignmentPercentDC = (BigDecimal)assignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC);
                    
                    // longValue truncates, so a percent complete of 0.5 counts as 0 and that
                    // assignment is skipped, while 1.5 counts as 1 and is returned.
                    if((assignmentPercentDC.longValue()) > 0)
                        return assignment;
                }
            }
            else
            {
                return null;
            }
            return null;
        }

        /**
         * Builds and creates the user's project assignment in the project. It links the user, sets
         * the staffing role, and copies the user's first rate over the planned schedule's dates,
         * or uses the default rate. It is created through the project assignment's own service
         * with an empty request.
         */
        private void createProjectAssignmentForUser(IEPMResource taskAssignment, IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle, IEPMResource plannedSchedule,  MessageContext messageContext) throws EPMException
        {
            IEPMResource projectAssignment = createBasicProjectAssignment(taskAssignment, projectHandle, plannedSchedule, userHandle, messageContext);
            projectAssignment.addLink("User", userHandle);   
            
            //Set staffing role
            String roles = "default";
            // The role defaults to "default". It changes only when the project area is found and
            // the user has contributor roles in it.
            if(userHandle != null)
            {
                IProjectArea pa = EPMAssignmentUtil.getProjectArea(projectHandle, getEPMServer(), fEPMCalendarUtilityService);
                if(pa != null)
                {
                    roles = getEPMServer().getContributorRoles(userHandle, pa);
                    if(roles!= null)
                    {
                        // The '|'-separated contributor roles become a comma-separated list. For
                        // example, "a|b" builds ",a,b", and dropping the leading comma gives
                        // "a,b".
                        String[] rolesString = roles.split("\\|");
                        roles ="";
                        for(String role : rolesString)
                        {
                            roles += "," + role;
                        }
                        if(!roles.equalsIgnoreCase(""))
                        {
                            roles = roles.substring(1);
                        }
                    }
                    else
                    {
                        roles = "default";
                    }
                }
            }
            projectAssignment.modify("role", roles);
            IEPMResource user = getEPMServer().resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
            IEPMResourceHandle[] rateHandles = user.getLinkedResources("Rate");
            if(rateHandles != null && rateHandles.length > 0)
            {
                IEPMResource rate = getEPMServer().resolveResource(rateHandles[0], ResourceProfile.createFullProfile(rateHandles[0]));
                IEPMResource rateReference = projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
                // The rate's range is the task's planned start and finish, stored as the dates'
                // toString form.
                rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE).toString());
                rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE).toString());
                rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, rate.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE).toString());
                rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, rate.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE).toString());
            }
            else
            {
                setDefaultRate(projectAssignment, messageContext);
            }
            EPMRequest request = new EPMRequest(null, null, null);
            projectAssignment.getResourceService().createResource1(projectAssignment, request, messageContext);
        }
        
        /**
         * Builds and creates the profile's project assignment with role "default". The rate comes
         * from the first "Rate" of the system profile linked to the profile; a link created in
         * this request is preferred over a stored one. Without either, the default rate is used.
         * The created handle is returned so createProfileAssignment can read its profile
         * reference.
         */
        private IEPMResourceHandle createProjectAssignmentForProfile(IEPMResource taskAssignment, IEPMResourceHandle projectHandle, IEPMResource profile, IEPMResource plannedSchedule,  MessageContext messageContext) throws EPMException
        {
            IEPMResource projectAssignment = createBasicProjectAssignment(taskAssignment, projectHandle, plannedSchedule, null, messageContext);
            projectAssignment.addNewReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
            projectAssignment.modify("role", "default");
            ILinkDefinition sysProfileLinkDef = profile.getResourceDefinition().getLinkDefintion("Profile");
            IEPMResourceHandle systemProfile = null;
            // getCreatedLinks is checked first, so a profile that is new in this request supplies
            // its system profile before the stored "Profile" links are read.
            if(profile.getCreatedLinks().get(sysProfileLinkDef) != null)
            {
                systemProfile = profile.getCreatedLinks().get(sysProfileLinkDef).get(0);
            } 
            else
            {
                IEPMResourceHandle[] systemProfiles = profile.getLinkedResources("Profile");
                if(systemProfiles != null && systemProfiles.length > 0)
                {
                    systemProfile = systemProfiles[0];
                }
            }                        
            if(systemProfile != null)
            {
                IEPMResource profileTemplateResource = getEPMServer().resolveResource(systemProfile, ResourceProfile.createFullProfile(systemProfile));                
                IEPMResourceHandle[] profileTemplateRateHandles = profileTemplateResource.getLinkedResources("Rate");
                if(profileTemplateRateHandles != null && profileTemplateRateHandles.length > 0)
                {
                    IEPMResource rate = getEPMServer().resolveResource(profileTemplateRateHandles[0], ResourceProfile.createFullProfile(profileTemplateRateHandles[0]));
                    IEPMResource rateReference = projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
                    rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE).toString());
                    rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE).toString());
                    rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, rate.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE).toString());
                    rateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, rate.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE).toString());
                }
                else
                {
                    setDefaultRate(projectAssignment, messageContext);
                }
            } 
            else
            {
                setDefaultRate(projectAssignment, messageContext);
            }
            
            EPMRequest request = new EPMRequest(null, null, null);
            return projectAssignment.getResourceService().createResource1(projectAssignment, request, messageContext);
        }
        
        /**
         * Builds an unsaved project assignment at the project's location plus
         * "/projectAssignment", linked to the project. Its planned allocation copies the task
         * planned schedule's duration and effort, and the finish and start dates with their time
         * stripped.
         */
        private IEPMResource createBasicProjectAssignment(IEPMResource taskAssignment, IEPMResourceHandle projectHandle, IEPMResource plannedScheduleFromTask, IEPMResourceHandle userHandle,  MessageContext messageContext) throws EPMException
        {            
            String projectAssignmentUri = projectHandle.getLocation()+"/"+"projectAssignment";
            IEPMResource projectAssignment = getEPMServer().createResource(projectAssignmentUri);  
            projectAssignment.addLink("Project", projectHandle);     
            IEPMResource plannedAllocation = projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
            Object value = null;
            value = plannedScheduleFromTask.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
            if(value != null)
            {
                plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION, value.toString());
            }
            value = plannedScheduleFromTask.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
            if(value != null)
            {
                plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT, value.toString());
            }                        
            
            value = plannedScheduleFromTask.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
            if(value != null)
            {
                // The time is stripped before formatting, so the allocation's dates run whole days
                // even when the task schedule carries times.
                value = EPMAssignmentUtil.getDateWithoutTime((Date)value);
                String date = DateUtil.convertToStringWithTime((Date)value);
                plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, date);
            }
            value = plannedScheduleFromTask.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
            if(value != null)
            {
                value = EPMAssignmentUtil.getDateWithoutTime((Date)value);
                String date = DateUtil.convertToStringWithTime((Date)value);
                plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, date);            
            }
            // Hours blocked is the task's contour value. Both create paths run storeContourValue
            // first, so the value is present before this runs.
            int contourValue = (Integer) taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
            plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(contourValue));
            return projectAssignment;
        }
        
        /**
         * Every new assignment starts with an actual schedule of type ACTUAL whose start and
         * finish are the epoch and whose duration and effort are 0. getLastestStartDate treats an
         * epoch start as no start.
         */
        private IEPMResource updateActualScheduleForCreate(IEPMResource taskAssignment, MessageContext messageContext) throws EPMException
        {
            IEPMResource actualSchedule = EPMAssignmentUtil.getScheduleForCreate(taskAssignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
            actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
            actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, DateUtil.getEPOCH());
            actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.getEPOCH());
            actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, "0");
            actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, "0");
            return actualSchedule;
        }
        
        /**
         * Planned schedule for a user assignment, typed PLANNED and computed with the user's first
         * linked calendar. If the user has no calendar, it is returned with only the type set.
         */
        private IEPMResource updatePlannedScheduleForCreateUserAssignment(IEPMResource taskAssignment, IEPMResourceHandle userHandle, IEPMResourceHandle workElementHandle, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            IEPMResource plannedSchedule = EPMAssignmentUtil.getScheduleForCreate(taskAssignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE, AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
            IEPMResourceHandle[] calendarHandle = epmServer.getLinkedResourcesForSource(userHandle, "com.ibm.epm.resource.epmuser.calendarLink");
            if(calendarHandle != null && calendarHandle.length > 0)
            {                
                plannedSchedule = EPMAssignmentUtil.calculatePlannedScheduleDataForCreateTaskAssignment(taskAssignment, calendarHandle[0], plannedSchedule, workElementHandle, epmServer, fEPMCalendarUtilityService, messageContext);
            }
            return plannedSchedule;
        }
        
        /**
         * Profile variant: creates the planned schedule reference and fills it from the project
         * calendar through updatePlannedSchedule.
         */
        private IEPMResource updatePlannedScheduleForCreateProfileAssignment(IEPMResource taskAssignment, IEPMResource profile, IEPMResourceHandle workElementHandle, MessageContext messageContext) throws EPMException
        {
            IEPMResource plannedSchedule = EPMAssignmentUtil.getScheduleForCreate(taskAssignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);            
            return updatePlannedSchedule(plannedSchedule, taskAssignment, profile, workElementHandle, messageContext);
        }
        
        /**
         * Types the schedule PLANNED and computes it with the project's first associated calendar.
         * If the project has none, the schedule is returned with only the type set.
         */
        private IEPMResource updatePlannedSchedule(IEPMResource plannedSchedule, IEPMResource taskAssignment, IEPMResource profile, IEPMResourceHandle workElementHandle, MessageContext messageContext) throws EPMException
        {
            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE, AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
            IEPMServer epmServer = getEPMServer();
            IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, epmServer);
            IEPMResourceHandle[] calHandles = getEPMServer().getLinkedResourcesForSource(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");
            if(calHandles != null && calHandles.length > 0)
            {
                IEPMResourceHandle calendarHandle = calHandles[0];
                plannedSchedule = EPMAssignmentUtil.calculatePlannedScheduleDataForCreateTaskAssignment(taskAssignment, calendarHandle, plannedSchedule, workElementHandle, epmServer, fEPMCalendarUtilityService, messageContext);
            }
            return plannedSchedule;
        }
        
        /**
         * Stores the contour value and sets the contour type to "hours/day". A value the client
         * supplied in this request is kept. Otherwise the project calendar's hours per day are
         * used, lowered to the user calendar's when that is smaller. Runtime failures while
         * reading the calendars become EPMExceptions with message keys.
         */
        private void storeContourValue(IEPMResource taskAssignment, IEPMResourceHandle projectHandle, IEPMResourceHandle userHandle) throws EPMException
        {
            String contourType = "hours/day";
            IEPMResource userCalendar = null;
            IEPMResource projCalendar = null;
            IEPMResourceHandle userCalendarHandle = null;
            Integer contourValue = null;
            Set<String> attributeSet = taskAssignment.getModifiedAttributes();
            if(attributeSet.contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE))
            {
                contourValue = (Integer)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
            }
            if(contourValue == null)
            {
                if(log.isTraceEnabled()){
                    log.trace("Contour value is null Hence getting default value");
                }
                try
                {
                    // The project must have an associated calendar. A null or empty result fails
                    // on the index, which is a RuntimeException, and is reported as
                    // ERROR_RESOLVING_CALENDAR.
                    IEPMResourceHandle[] calHandles = getEPMServer().getLinkedResourcesForSource(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");
                    IEPMResourceHandle calendarHandle = calHandles[0];
                    projCalendar = getEPMServer().resolveResource(calendarHandle, ResourceProfile.createFullProfile(calendarHandle));
                }
                catch (RuntimeException e)
                {
                    throw new  EPMException("ERROR_RESOLVING_CALENDAR");
                }
                try
                {
                    if(userHandle != null)
                    {
                        IEPMResourceHandle[] calendarHandles = getEPMServer().getLinkedResourcesForSource(userHandle, "com.ibm.epm.resource.epmuser.calendarLink");                    
                        if(calendarHandles != null && calendarHandles.length > 0)
                        {
                            userCalendarHandle = calendarHandles[0];
                            userCalendar = getEPMServer().resolveResource(userCalendarHandle, ResourceProfile.createFullProfile(userCalendarHandle));
                        }
                    }
                } 
                catch(RuntimeException e)
                {
                    throw new EPMException("ERROR_RESOLVING_CALENDAR");
                }

                try
                {
                    // Example: project 8 and user 6 hours per day give 6, while project 8 and user
                    // 10 give 8. intValue truncates, so 7.5 hours becomes 7.
                    BigDecimal prjHrsPerDay = (BigDecimal)projCalendar.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);                    
                    contourValue = prjHrsPerDay.intValue();
                    if(userHandle != null && userCalendar != null)
                    {                        
                        BigDecimal userHrsPerDay = (BigDecimal)userCalendar.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
                        if(prjHrsPerDay.compareTo(userHrsPerDay) > 0)
                        {
                            contourValue = userHrsPerDay.intValue();
                        }
                    }
                } 
                catch(RuntimeException e)
                {
                    throw new EPMException("ERROR_RETRIEVING_CALENDAR_HOURS");
                }

            }
            taskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE, String.valueOf(contourValue));
            taskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE, contourType);
            if(log.isTraceEnabled()){
                log.trace(new StringBuilder("Contour value : ").append(contourValue).toString());                
                log.trace(new StringBuilder("Contour type : ").append(contourType).toString());
            }
        }
        
        /**
         * Replaces a profile assignment with a user assignment. A planned schedule and a "User"
         * link created in this request are required. A new assignment under the user's URI gets a
         * copy of the planned schedule, the contour type and a capped contour value. The old
         * assignment is deleted and the new one created with the old as read-only predecessor;
         * when the user had no project assignment yet, the profile's rates are copied onto it. The
         * owner is then set.
         */
        private IEPMResource replaceProfile(IEPMResource taskAssignment, MessageContext messageContext) throws EPMException
        {
            IEPMResourceHandle[] taskAssignmentPlannedScheduleHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            IEPMResourceHandle taskAssignmentPlannedScheduleHandle = null;
            if(taskAssignmentPlannedScheduleHandles != null && taskAssignmentPlannedScheduleHandles.length > 0)
            {
                taskAssignmentPlannedScheduleHandle = taskAssignmentPlannedScheduleHandles[0];
                Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = taskAssignment.getCreatedLinks();
                List<IEPMResourceHandle> userLink = null;
                ILinkDefinition linkDefinition = taskAssignment.getResourceDefinition().getLinkDefintion("User");
                userLink = createdLinks.get(linkDefinition);
                IEPMResourceHandle userHandle = null;
                
                if (userLink == null || userLink.size() <= 0) {
                	EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("NULL_USER_FOR_PROFILE_REPLACEMENT");
                	throw e;
				}
                else
                {
                	userHandle = userLink.get(0);
                }
                IEPMResourceHandle[] taskHandles = taskAssignment.getLinkedResources("Task");
                IEPMResourceHandle taskHandle = null;
                if (taskHandles != null && taskHandles.length > 0)
                {
                    taskHandle = taskHandles[0];
                }
                else
                {
                    if(log.isTraceEnabled())
                    {
                        log.trace("Task handle not found");
                    }
                }
                boolean replacingOfRatesRequired = false;
                IEPMResourceHandle projectHandle = null;
                
                if(taskHandle != null)
                {
                    projectHandle = EPMAssignmentUtil.getConatiningProject(taskHandle, getEPMServer());
                    // This must be checked before createAssignment below, which creates the user's
                    // project assignment when missing. The flag records that the user's project
                    // assignment will be newly made, so its rates need replacing.
                    if(!EPMAssignmentUtil.isProjectAssignmentExistsForUser(projectHandle, userHandle, getEPMServer()))
                    {
                        replacingOfRatesRequired = true;
                    }
                }
                if (log.isTraceEnabled())
                {
                    log.trace(new StringBuilder("Replacing of rates required : ").append(replacingOfRatesRequired).toString());
                }
                
                //get working hours
                IEPMServer epmServer = getEPMServer();

                IEPMResourceHandle userCalendarHandle = EPMAssignmentUtil.getUserCalendarHandle(userHandle, epmServer);
                IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectHandle, epmServer);
                int workingHours = EPMAssignmentUtil.getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, fEPMCalendarUtilityService);
                
                IEPMResourceHandle[] profileInstanceHandle = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
                // The profile project assignment's rates are collected here, before the old
                // assignment is deleted further down.
                IEPMResourceHandle[] rateInstanceHandles = getAssociatedRateHandleInstances(projectHandle, profileInstanceHandle);
                IEPMResource userResource = getEPMServer().resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
                String userID = (String)userResource.getValue("userId");
                // The new assignment is created under "user/<userId>/taskAssignment", with the
                // userId attribute read from the fully resolved user.
                String taskAssignmentURI = "user/" + userID + "/" + "taskAssignment";
                IEPMResource newTaskAssignment = getEPMServer().createResource(taskAssignmentURI);
                //create new planned schedule
                IEPMResource newPlannedSchedule = newTaskAssignment.createReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
                IEPMResource taskAssignmentPlannedSchedule = getEPMServer().resolveResource(taskAssignmentPlannedScheduleHandle, ResourceProfile.createFullProfile(taskAssignmentPlannedScheduleHandle));
                Date taskAssignmentPlannedStartDate = (Date)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                Date taskAssignmentPlannedFinishDate = (Date)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                Integer taskAssignmentPlannedEffort = (Integer)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
                Integer taskAssignmentPlannedDuration = (Integer)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, DateUtil.convertToStringWithTime(taskAssignmentPlannedStartDate));
                newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.convertToStringWithTime(taskAssignmentPlannedFinishDate));
                newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, String.valueOf(taskAssignmentPlannedEffort));
                newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, String.valueOf(taskAssignmentPlannedDuration));          
                
                newTaskAssignment.addLink("User", userHandle);
                newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "true");
                String contourType = (String) taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE);
                newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE, contourType);
                Integer contourValue = (Integer)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
                // The contour is capped at the valid working hours for the user and project
                // calendars. For example, a contour of 8 with 6 working hours gives 6, and 5 stays
                // 5.
                if (contourValue.intValue() > workingHours) {
                    newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE, String.valueOf(workingHours));
				} else {
					newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE, String.valueOf(contourValue));
				}

                // The old assignment is deleted first because validateCreate below rejects a
                // create while any active assignment is still linked to the work item.
                deleteResource(taskAssignment, messageContext);
                newTaskAssignment.addLink("Task", taskHandle);
                validateCreate(newTaskAssignment);
                // The deleted assignment is passed as predecessor with read-only true, so its
                // percent complete and start are copied but it is not saved again.
                newTaskAssignment = createAssignment(newTaskAssignment, taskAssignment,true, messageContext);
                if (taskHandle != null && projectHandle != null && replacingOfRatesRequired)
                {                
                    IEPMResourceHandle assocprojectAssignmentHandle = null;
                    if (projectHandle != null && userHandle != null)
                    {
                        assocprojectAssignmentHandle = EPMAssignmentUtil.getActiveProjectAssignmentForUserAndProject(projectHandle, userHandle, getEPMServer());
                    }
                    if (assocprojectAssignmentHandle != null) 
                    {
                        IEPMResource assocProjectAssignement = getEPMServer().resolveResource(assocprojectAssignmentHandle, ResourceProfile.createFullProfile(assocprojectAssignmentHandle)); 
                        if(assocProjectAssignement != null) 
                        {
                            IEPMResourceHandle[] plannedScheduleHandles = assocProjectAssignement.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
                            IEPMResourceHandle[] rateHandles = assocProjectAssignement.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
                            // Every existing rate of the user's new project assignment is removed
                            // before the profile's rates are copied in.
                            if(rateHandles != null && rateHandles.length > 0)
                            {
                                for(int i=0; i< rateHandles.length; i++)
                                {
                                    assocProjectAssignement.removeReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE, rateHandles[i]);
                                }
                            }                            
                            Date plannedFinishDate = null;
                            if(plannedScheduleHandles != null && plannedScheduleHandles.length > 0) 
                            {
                                IEPMResourceHandle plannedScheduleHandle  = plannedScheduleHandles[0];
                                IEPMResource plannedSchedule = getEPMServer().resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));
                                plannedFinishDate = (Date) plannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
                            }  
                            IEPMResource rateReferenceWithLatestFinishDate = null;
                            Date latestFinishDate = null;
                            if(rateInstanceHandles != null && rateInstanceHandles.length > 0) 
                            {
                                IEPMResource newRateReference = null;
                                // Each profile rate becomes a new rate reference with the same
                                // from/to dates and cost and selling rates.
                                for (IEPMResourceHandle rateInstanceHandle : rateInstanceHandles){
                                    newRateReference = assocProjectAssignement.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);

                                    IEPMResource rateResource = getEPMServer().resolveResource(rateInstanceHandle, ResourceProfile.createFullProfile(rateInstanceHandle));
                                    Date rateToDate = (Date)rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
                                    Date rateFromDate = (Date)rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
                                    // This keeps the new rate copied from the source rate with the latest to-date. Only a
                                    // strictly later date replaces the current choice, so on a tie
                                    // the first rate seen is kept.
                                    if (rateReferenceWithLatestFinishDate == null || DateUtil.compareDateWithoutTime(latestFinishDate, rateToDate) < 0) {
                                        latestFinishDate = rateToDate;
                                        rateReferenceWithLatestFinishDate = newRateReference;
                                    }
                                    newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(rateFromDate) );
                                    newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(rateToDate));                                
                                    newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, rateResource.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE).toString());
                                    newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, rateResource.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE).toString());    
                                }

                                // The rate that ends latest is stretched or shortened to end on
                                // the project assignment's planned to-date, which must be set
                                // here.
                                if (rateReferenceWithLatestFinishDate != null) {
                                    rateReferenceWithLatestFinishDate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, plannedFinishDate.toString());
                                }
                            }                   
                            // The rewritten project assignment is saved through its own resource
                            // service.
                            assocProjectAssignement.getResourceService().updateResource1(assocProjectAssignement, messageContext.getEPMRequest(), messageContext); 
                        }
                    }
                }
                if(userHandle != null)
                {  
                    IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();
                    linkDefinition = resourceDefinition.getLinkDefintion("Task");
                    IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(newTaskAssignment, linkDefinition, getEPMServer());
                    updateWorkItemOwner(getEPMServer(), userHandle, workElementHandle);
                }
                if (log.isTraceEnabled())
                {
                    log.trace(new StringBuilder("Replaced Profile ").append(profileInstanceHandle[0].getTitle()).append(" with user ").append(userHandle.getTitle()).toString());
                }
                return newTaskAssignment;
            }
            else
            {
                EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("PLANNED_SCHEDULE_DOES_NOT_EXIST_FOR_ASSIGNMENT");
                throw e;
            }            
        }
        
        /**
         * Returns the rate references of the project assignment that holds the first profile in
         * this project. Null is returned when no profile handle is given.
         */
        private IEPMResourceHandle[] getAssociatedRateHandleInstances(IEPMResourceHandle projectHandle, IEPMResourceHandle[] profileInstanceHandle) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            IEPMResourceHandle[] rateInstanceHandles = (IEPMResourceHandle[]) null;
            if (profileInstanceHandle != null && profileInstanceHandle.length > 0) 
            {
                IEPMResource profileResource = epmServer.resolveResource(profileInstanceHandle[0], ResourceProfile.createFullProfile(profileInstanceHandle[0]));
                if (profileResource != null) {
                    IEPMResourceHandle  projectAssignmentHandle = EPMAssignmentUtil.getProjectAssignmentForProfileAndProject(projectHandle, profileResource, getEPMServer());
                    IEPMResource projectAssignment = epmServer.resolveResource(projectAssignmentHandle, ResourceProfile.createFullProfile(projectAssignmentHandle));
                    if (projectAssignment != null) {
                        rateInstanceHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
                    }
                }
            }
            return rateInstanceHandles;
        }
        
        
        /**
         * Deactivates a user assignment. Its planned schedule is cut at today, updateAssignment
         * recalculates and rolls up, and, when a profile is given and work remains, a profile
         * assignment is created for the remainder. The flag is set to false only just before the
         * final save, and the owner is cleared.
         */
        private IEPMResource unassignUser(IEPMResource taskAssignment, IEPMResourceHandle workElementHandle, IEPMResourceHandle userHandle, IEPMResource profile, EPMRequest request, MessageContext messageContext) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            taskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "true");
            IEPMResourceHandle[] plannedScheduleHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            if (plannedScheduleHandles != null && plannedScheduleHandles.length > 0) 
            {
                IEPMResourceHandle plannedScheduleHandle  = plannedScheduleHandles[0];
                IEPMResource plannedSchedule = epmServer.resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));
                Date startDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                Date finishDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                Integer effort = (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
                Integer duration = (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                
	            // Today with its time stripped, so the comparisons below work on whole days.
	            Date today = DateUtil.getDateWithoutTime(new Timestamp(new Date().getTime())); 
	            // The finish is cut to today only for a schedule already running. A schedule that
	            // started on or before today and finishes after it is shortened; one starting
	            // after today is left whole.
	            if (finishDate.after(today) && (startDate.before(today) || startDate.equals(today))) {
	                plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, DateUtil.getToday());
	                taskAssignment.updateReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, plannedSchedule);
	            }
                
                // updateAssignment sees the changed planned schedule, recalculates it and rolls
                // the effort change up before the recalculated effort is read back.
                taskAssignment = updateAssignment(taskAssignment, messageContext.getEPMRequest(), messageContext);                
                plannedSchedule = getEPMServer().resolveResource(plannedSchedule, ResourceProfile.createFullProfile(plannedSchedule));
                Integer calEffort = (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
                
                // The profile gets the remaining work only when the original finish, captured
                // before the cut, lies after today.
                if(profile != null  && finishDate.after(today)){
	                IEPMResourceHandle[] taskHandles = taskAssignment.getLinkedResources("Task");
	                IEPMResourceHandle taskHandle = null;
	                if (taskHandles != null && taskHandles.length > 0)
	                {
	                    taskHandle = taskHandles[0];
	                }
	                //create a profile task assignment for the remaining work
	                IEPMResource newTaskAssignment = getEPMServer().createResource("profile/dummyid/taskAssignment");
	                // The new profile assignment starts active, with the user assignment's contour
	                // type and value.
	                newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "true");
	                String contourType = (String) taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE);
	                newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE, contourType);
	                Integer contourValue = (Integer)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
	                newTaskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE, String.valueOf(contourValue));
	                
	                //create new planned schedule
	                IEPMResource newPlannedSchedule = newTaskAssignment.createReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
	                // The remaining work starts tomorrow, or on the original start when that is
	                // later than tomorrow.
	                try {
	                    Date tomorrow =  DateUtil.addDaysToDate(today, 1);
	                    if (startDate.after(tomorrow)) {
	                        newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, DateUtil.convertToStringWithTime(startDate));
	                    } else {
	                        newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, DateUtil.convertToStringWithTime(tomorrow));
	                    }
	                } catch (ParseException e) {
	                    throw new EPMException(e);
	                }
	                // An effort-based project splits effort: for example, 40 planned with 16 left
	                // on the user after the cut gives 24 to the profile. If nothing remains, the
	                // recalculated effort is used. Other projects split duration the same way,
	                // falling back to the full original duration.
	                String projectType = EPMAssignmentUtil.getProjectContraintType(taskAssignment, epmServer);
	                if (AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType)) {
	                    Integer newEffort = effort - calEffort;
	                    if (newEffort > 0) {
	                        newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, Integer.toString(newEffort));
	                    } else {
	                        newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, Integer.toString(calEffort));
	                    }
	                } else {
	                    Integer newDuration = duration - (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
	                    if (newDuration > 0) {
	                        newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, newDuration.toString());
	                    }
	                    else {
	                        newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, duration.toString());
	                    }
	                }
	                //add profile reference	            
	                newTaskAssignment.addNewReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);	              
	                newTaskAssignment.addLink("Task", taskHandle);
	                // Records whether the profile already had a project assignment here before
	                // createAssignment, which creates one when missing; only a newly created one
	                // gets the user's rates below.
	                boolean isProjectAllocationForProfileExists = false;
	                IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(taskHandle, epmServer);
	                IEPMResourceHandle profileAllocationHandle = EPMAssignmentUtil.getProjectAssignmentForProfileAndProject(projectHandle, profile, epmServer);
	                if(profileAllocationHandle == null) 
	                {
	                    isProjectAllocationForProfileExists = false;
	                } 
	                else 
	                {
	                    isProjectAllocationForProfileExists = true;
	                }
	                //We have to call this method to create the actual schedule.
	                createAssignment(newTaskAssignment, taskAssignment, null, messageContext);
	                // The newly created profile project assignment takes the user's rates that
	                // overlap its planned allocation dates.
	                if (!isProjectAllocationForProfileExists) 
	                {
	                    profileAllocationHandle  = EPMAssignmentUtil.getProjectAssignmentForProfileAndProject (projectHandle, profile, epmServer);
	                    IEPMResource profileAllocation = epmServer.resolveResource(profileAllocationHandle, ResourceProfile.createFullProfile(profileAllocationHandle));              
	                    Date profileAllocationFromDate = null;
	                    Date profileAllocationToDate = null;
	                    IEPMResourceHandle[] plannedAllocationhandles = profileAllocation.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
	                    IEPMResource plannedAllocation = epmServer.resolveResource(plannedAllocationhandles[0], ResourceProfile.createFullProfile(plannedAllocationhandles[0]));
	                    profileAllocationToDate = (Date) plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
	                    profileAllocationFromDate = (Date) plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
	                    // A user rate overlaps when it ends on or after the allocation start and
	                    // starts on or before the allocation end. For example, an allocation from
	                    // day 10 to day 20 takes a rate from day 15 to day 30, but not one from
	                    // day 21 to day 30.
	                    List<IEPMResourceHandle> validRateHandles = new ArrayList<IEPMResourceHandle>();
	                    IEPMResource projectAllocation = getProjectAssignmentFromTaskAssignment(taskAssignment, workElementHandle, userHandle,null);
	                    IEPMResourceHandle[] userRateInstanceHandles = (IEPMResourceHandle[]) null;
	                    if (projectAllocation != null) {
	                        userRateInstanceHandles = projectAllocation.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
	                    }
	                    if (userRateInstanceHandles != null) {
	                        for (IEPMResourceHandle userRateInstanceHandle : userRateInstanceHandles){
	                            IEPMResource rateResource = epmServer.resolveResource(userRateInstanceHandle, ResourceProfile.createFullProfile(userRateInstanceHandle));
	                            Date rateToDate = (Date) rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
	                            Date rateFromDate = (Date) rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
	                            if (profileAllocationFromDate.compareTo(rateToDate) <= 0 && profileAllocationToDate.compareTo(rateFromDate) >= 0)
	                            {
	                                validRateHandles.add(userRateInstanceHandle);
	                            }                         
	                        }	
	                    }                
	                    if (!validRateHandles.isEmpty()) {
	                        // The profile's existing rates are removed, then each overlapping user
	                        // rate is copied. The earliest-starting copy is moved to start at the
	                        // allocation start and the latest-ending copy to end at the allocation
	                        // end, so together they span the allocation. On ties the first rate
	                        // seen is kept.
	                        IEPMResourceHandle[] profileRateInstanceHandles = profileAllocation.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
	                        if(profileRateInstanceHandles != null){
	                            for (IEPMResourceHandle profilerateInstanceHandle : profileRateInstanceHandles) {
	                                profileAllocation.removeReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE, profilerateInstanceHandle);
	                            }
	                        }
	                        IEPMResource leastFromDateRate = null;
	                        IEPMResource maxToDateRate = null;
	                        Date leastFromDate = null;
	                        Date maxToDate = null;
	                        int length = validRateHandles.size();
	                        for (int i=0; i< length; i++)
	                        {
	                            IEPMResource rateResource = epmServer.resolveResource(validRateHandles.get(i), ResourceProfile.createFullProfile(validRateHandles.get(i)));
	                            IEPMResource newRateReference = profileAllocation.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
	                            Object newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
	                            newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime( (Date) newValue));
	                            if (leastFromDate == null) {
	                                leastFromDate = (Date) newValue;
	                                leastFromDateRate = newRateReference;
	                            }
	                            else if(leastFromDate.after((Date) newValue))
	                            {
	                                leastFromDate = (Date) newValue;
	                                leastFromDateRate = newRateReference;
	                            }
	                            newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
	                            newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime((Date) newValue));
	                            if (maxToDate == null) 
	                            {
	                                maxToDate = (Date) newValue;
	                                maxToDateRate = newRateReference;
	                            }
	                            else if (maxToDate.before((Date) newValue))
	                            {
	                                maxToDate = (Date) newValue;
	                                maxToDateRate = newRateReference;
	                            }                    
	                            newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);  
	                            newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, String.valueOf(newValue));
	                            newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);                  
	                            newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, String.valueOf(newValue));            
	                        }
	                        if(leastFromDateRate != null)
	                        {
	                            leastFromDateRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(profileAllocationFromDate)); 
	                        }
	                        if (maxToDateRate != null)
	                        {
	                            maxToDateRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(profileAllocationToDate));
	                        }
	                        // Saved through the profile allocation's service with the request
	                        // passed to unassignUser.
	                        profileAllocation.getResourceService().updateResource1(profileAllocation, request, messageContext);
	                    }
	                }
	            }
                if (log.isTraceEnabled())
                {
                    if (profile != null)
                    {
                        log.trace(new StringBuilder("Unassigned user ").append(userHandle.getTitle()).append(" and replaced with profile ").append(profile.getTitle()).toString());
                    }
                    else
                    {
                        log.trace(new StringBuilder("Unassigned user ").append(userHandle.getTitle()).toString());
                    }
                }
            }
            else
            {
                if (log.isTraceEnabled())
                {
                    log.trace(new StringBuilder("Unassigned user ").append(userHandle.getTitle()).toString());
                }
            }
            // The assignment is reloaded, and effort-based projects get their fields recalculated.
            // Only then is the active flag set to false and saved, and the work item owner
            // cleared.
            taskAssignment = getEPMServer().resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
            String projectType = EPMAssignmentUtil.getProjectContraintType(taskAssignment, epmServer);
            if(AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType))
            {
                IProjectArea pa = getProjectArea(workElementHandle);
                EPMTaskAssignmentUtil.recalculateFields(taskAssignment, getEPMServer(), getTimesheetUtilityService(), messageContext, fRepositoryItemService,pa);
            }
            taskAssignment.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "false");
            taskAssignment = getEPMServer().saveResource(taskAssignment, fRepositoryItemService, messageContext);
            updateWorkItemOwner(getEPMServer(), null, workElementHandle);
            return taskAssignment;
        }
    }
    
    /**
     * Inner validator reached through fValidator. It checks create, update and unassign requests,
     * and each check throws an EPMException with a message key.
     */
    class EPMTaskAssignmentValidator implements IEPMAssignmentValidator
    {
        /**
         * Create checks, in order: either a user or a profile is given; the user or profile rules;
         * the contour value; and that no active assignment exists on the work item.
         */
        public void validateCreate(IEPMResource taskAssignment) throws EPMException
        {
            IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();
            Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = taskAssignment.getCreatedLinks();
            Map<String,List<IEPMResource>> addedReferences = taskAssignment.getAddedReferences();
            List<IEPMResource> profiles = null;
            List<IEPMResourceHandle> userLink = null;
            ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("User");
            userLink = createdLinks.get(linkDefinition);
            profiles = addedReferences.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
            linkDefinition = resourceDefinition.getLinkDefintion("Task");
            IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
           
            EPMAssignmentUtil.validateAssignmentForEitherUserOrProfile(profiles, userLink);
            
            // A new user link selects the user rules; otherwise the first added profile is
            // checked.
            if (userLink != null)
            {
                IEPMResourceHandle userHandle = userLink.get(0);
                validateUserAssignmentCreation(taskAssignment, userHandle, workElementHandle);
            }
            else
            {
                validateProfileAssignmentCreation(taskAssignment, profiles.get(0), workElementHandle);
            }
            
            validateContourValueForCreate(taskAssignment);
            
            validateMultipleAssignmentsToWorkItem(workElementHandle);
                        
        }        
        
        /**
         * Rejects the create when any linked "TaskAssignment" is active, so a work item holds at
         * most one active assignment. For example, one inactive and one active assignment reject
         * the create, while two inactive ones pass.
         */
        private void validateMultipleAssignmentsToWorkItem(IEPMResourceHandle workItemHandle) throws EPMException
        {
            IEPMResource task = getEPMServer().resolveResource(workItemHandle, ResourceProfile.createFullProfile(workItemHandle));
            IEPMResourceHandle[] existingLinks = task.getLinkedResources("TaskAssignment");
            if(existingLinks != null)
            {
                boolean bFlag = false;
                for (IEPMResourceHandle existingLink : existingLinks)
                {
                    IEPMResource taskAssignment = getEPMServer().resolveResource(existingLink, ResourceProfile.createFullProfile(existingLink));
                    Boolean activeFlag = (Boolean)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
                    if(activeFlag == true)
                    {
                        bFlag = true;
                    }
                }
                if(bFlag)
                {
                    EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("WORK_ITEM_CANNOT_HAVE_MULTIPLE_ASSIGNMENTS");
                    throw e;
                }
            }
        }
        /**
         * Runs only when the client supplied a contour value. The value must be above 0 and no
         * more than the valid working hours for the user and project calendars; for example, 10
         * against 8 working hours is rejected.
         */
        private void validateContourValueForCreate(IEPMResource taskAssignment) throws EPMException
        {
            Set<String> attributeSet = taskAssignment.getModifiedAttributes();
            if(attributeSet.contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE))
            {
                Integer contourValue = (Integer)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
                if(contourValue != null && contourValue <= 0)
                {
                    Object[] msgObject = new Object[1];
                    msgObject[0] = contourValue;
                    EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_ZERO_OR_NEGATIVE", msgObject);
                    throw e;
                }
                IEPMServer epmServer = getEPMServer();
                IEPMResourceHandle userCalendarHandle = EPMAssignmentUtil.getUserCalendarHandleForAssignment(taskAssignment, getEPMServer());
                IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandleForAssignment(taskAssignment, epmServer);
                int workingHours = EPMAssignmentUtil.getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, fEPMCalendarUtilityService);
                if (contourValue > workingHours)
                {
                    Object[] msgObject = new Object[2];
                    msgObject[0] = contourValue;
                    msgObject[1] = workingHours;
                	throw ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_MORE_THAN_WORKING_HOURS", msgObject);
                }
            }
        }
        
        /**
         * Update checks, in order: charge codes against the containing project, the actual
         * schedule, the planned schedule, then contour value and type.
         */
        public void validateUpdate(IEPMResource taskAssignment) throws EPMException
        {
            validateUpdateofInActiveAssignment(taskAssignment);
            IResourceDefinition resourceDefinition = taskAssignment.getResourceDefinition();
            ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("Task");
            IEPMResourceHandle workElementHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignment, linkDefinition, getEPMServer());
            IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, getEPMServer());
            validateChargeCodes(taskAssignment, projectHandle);
            validateActualScheduleForUpdate(taskAssignment);
            
            EPMAssignmentUtil.validatePlannedScheduleForCreateAndUpdate(taskAssignment, getEPMServer(), fEPMCalendarUtilityService);
            
            validateContourForUpdate(taskAssignment);
        }        
        
        private void validateUpdateofInActiveAssignment(IEPMResource taskAssignment) throws EPMException
        {
        }
        
        /**
         * A contour value that is resent unchanged passes, but any different value is rejected. A
         * contour type, when sent, must be "hours/day", ignoring case.
         */
        private void validateContourForUpdate(IEPMResource taskAssignment) throws EPMException
        {
            Set<String> attributeSet = taskAssignment.getModifiedAttributes();
            if(attributeSet.contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE))
            {
                Integer oldContourValue = (Integer)taskAssignment.getOldValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
                Integer modContourValue = (Integer)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
                
                if(modContourValue != null && modContourValue.compareTo(oldContourValue) != 0)
                {
                    EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_VALUE_CANNOT_BE_UPDATED");
                    throw e;
                }
            }
            if(attributeSet.contains(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE))
            {
                String modContourType = (String)taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_TYPE);
                if(!"hours/day".equalsIgnoreCase(modContourType))
                {
                    Object[] msgObject = new Object[1];
                    msgObject[0] = modContourType;
                    EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("CONTOUR_TYPE_CANNOT_BE_CHANGED_FROM_HOURS_PER_DAY", msgObject);
                    throw e;
                }
            }
        }
        
        /**
         * If no actual schedule is among the updated references, a newly added one is rejected.
         * Otherwise, for a user assignment, a changed start or finish must not be null, the start
         * must not follow a finish later than the epoch, and a changed effort or duration must be
         * non-null and non-negative. A non-user assignment may not change any actual-schedule
         * attribute.
         */
        private void validateActualScheduleForUpdate(IEPMResource taskAssignment) throws EPMException
        {
            IEPMResourceHandle[] existingUserLinks = taskAssignment.getLinkedResources("User");
            List<IEPMResourceHandle> userLink = new ArrayList<IEPMResourceHandle> (1);
            Map<String,List<IEPMResource>> updatedReferences = taskAssignment.getUpdatedReferences();
            List<IEPMResource> actualSchedule = updatedReferences.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
            if(actualSchedule == null)
            {
                Map<String,List<IEPMResource>> addedReferences = taskAssignment.getAddedReferences();
                actualSchedule = addedReferences.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
                if(actualSchedule != null)
                {                
                    Object[] messageObj = new Object[1];
                    messageObj[0] = "";
                    ResourceAssignmentExceptionUtil.throwEPMException("ACTUAL_SCHEDULE_CAN_ONLY_BE_UPDATED_FOR_USER_ASSIGNMENT", messageObj);                        
                }
                return;
            }
            IEPMResource actualScheduleResource = actualSchedule.get(0);
            Set<String> modifiedAttributeSet = actualScheduleResource.getModifiedAttributes();            
            if(existingUserLinks != null && existingUserLinks.length > 0)
            {
                userLink.add(existingUserLinks[0]);
                if (modifiedAttributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE))
                {
                    Date actualScheduleDate = (Date) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                    if (actualScheduleDate == null)
                    {                
                        Object[] messageObj = new Object[1];
                        messageObj[0] = "";
                        ResourceAssignmentExceptionUtil.throwEPMException("ACTUAL_START_DATE_CANNOT_BE_NULL", messageObj);
                    }
                }
                if (modifiedAttributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE))
                {
                    Date actualScheduleDate = (Date) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
                    if (actualScheduleDate == null)
                    {                
                        Object[] messageObj = new Object[1];
                        messageObj[0] = "";
                        ResourceAssignmentExceptionUtil.throwEPMException("ACTUAL_FINISH_DATE_CANNOT_BE_NULL", messageObj);
                    }
                    //Validate that actual start date is not later than actual finish date, only if actual finish date is after the epoch.
                    Date actualScheduleStartDate = (Date) actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
                    java.sql.Timestamp EPOCH = DateUtil.getZeroTimestamp();
                    // A finish at or before the epoch skips the ordering check, so a start date
                    // can be set while the finish is still at its epoch default.
                    if(actualScheduleStartDate != null && actualScheduleDate.after(EPOCH))
                    {
                        if(actualScheduleStartDate.after(actualScheduleDate))
                        {
                            Object[] messageObj = new Object[1];
                            messageObj[0] = "";
                            ResourceAssignmentExceptionUtil.throwEPMException("START_DATE_CANNOT_BE_LATER_THAN_FINISH_DATE", messageObj);                             
                        }
                    }
                }
                if (modifiedAttributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT))
                {
                    Integer effort = (Integer)actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
                    if(effort == null || effort.intValue() < 0)
                    {
                        Object[] messageObj = new Object[1];
                        messageObj[0] = "";
                        ResourceAssignmentExceptionUtil.throwEPMException("ACTUAL_EFFORT_CANNOT_BE_NULL_OR_NEGATIVE", messageObj);
                    }                    
                }
                if (modifiedAttributeSet.contains(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION))
                {
                    Integer duration = (Integer)actualScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
                    if(duration == null || duration.intValue() < 0)
                    {
                        Object[] messageObj = new Object[1];
                        messageObj[0] = "";
                        ResourceAssignmentExceptionUtil.throwEPMException("ACTUAL_DURATION_CANNOT_BE_NULL_OR_NEGATIVE", messageObj);
                    }  
                }                
            }
            else
            {
                if(modifiedAttributeSet.size() > 0)
                {
                    Object[] messageObj = new Object[1];
                    messageObj[0] = "";
                    ResourceAssignmentExceptionUtil.throwEPMException("ACTUAL_SCHEDULE_CAN_ONLY_BE_UPDATED_FOR_USER_ASSIGNMENT", messageObj);                        
                }
            }            
        }        
        
        /**
         * Only user assignments may be deactivated. A profile assignment whose active flag goes
         * from true to false is rejected; any other change passes.
         */
        public void validateUnAssign(IEPMResource taskAssignment) throws EPMException 
	    {
	        boolean isUserAssignment = EPMAssignmentUtil.isUserAssignment(taskAssignment, false, getEPMServer());
	        if(isUserAssignment == false)
	        {
	            Boolean activeFlag = (Boolean)taskAssignment.getValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
	            Boolean oldActiveFlag = (Boolean)taskAssignment.getOldValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
	            if(activeFlag != null && oldActiveFlag!= null && (activeFlag == false && oldActiveFlag == true))
	            {
	                throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_UNASSIGN_PROFILE_ASSIGNMENT");    
	            }        
	        }
	    }  
        
        /**
         * User create rules: charge codes must belong to the containing project, the user must
         * have a calendar, and the planned schedule must be valid.
         */
        private void validateUserAssignmentCreation(IEPMResource taskAssignment, IEPMResourceHandle userHandle, IEPMResourceHandle workElementHandle) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, getEPMServer());
            validateChargeCodes(taskAssignment, projectHandle);
            EPMAssignmentUtil.validateUserCalendarExistance(userHandle, epmServer);
            EPMAssignmentUtil.validatePlannedScheduleForCreateAndUpdate(taskAssignment, epmServer, fEPMCalendarUtilityService);
        }
        
        /**
         * Profile create rules: a stored profile must already have a project assignment, the
         * project must have a calendar, and the planned schedule must be valid.
         */
        private void validateProfileAssignmentCreation(IEPMResource taskAssignment, IEPMResource profile, IEPMResourceHandle workElementHandle) throws EPMException
        {
            IEPMServer epmServer = getEPMServer();
            validateProfileForProjectAssignmentNonExistense(profile, workElementHandle);
            IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, epmServer);
            EPMAssignmentUtil.validateProjectCalendarExistance(projectHandle, epmServer);
            EPMAssignmentUtil.validatePlannedScheduleForCreateAndUpdate(taskAssignment, epmServer, fEPMCalendarUtilityService);
        }
        
        /**
         * A profile that is new in this request skips the check, because createProfileAssignment
         * creates its project assignment; a stored profile without one is rejected as
         * INVALID_PROFILE_TASK_ASSGN.
         */
        private void validateProfileForProjectAssignmentNonExistense(IEPMResource profile, IEPMResourceHandle workElementHandle) throws EPMException
        {
            if(!profile.isNew())
            {
                IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, getEPMServer());
                if(!EPMAssignmentUtil.isProjectAssignmentExistsForProfile(projectHandle,profile, getEPMServer()))
                {
                    EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_PROFILE_TASK_ASSGN");            
                    throw e;                
                }
            }
        }
        
        /**
         * Both the labour and the revenue charge code links created in this request are checked
         * against the same project.
         */
        private void validateChargeCodes(IEPMResource taskAssignment, IEPMResourceHandle projectHandle) throws EPMException
        {
            Map<ILinkDefinition,List<IEPMResourceHandle>> createdLinks = taskAssignment.getCreatedLinks();
            ILinkDefinition linkDefinition = taskAssignment.getResourceDefinition().getLinkDefintion("LabourChargeCode");
            List<IEPMResourceHandle> links = createdLinks.get(linkDefinition);
            validateChargeCode(links, projectHandle);
            
            linkDefinition = taskAssignment.getResourceDefinition().getLinkDefintion("RevenueChargeCode");
            links = createdLinks.get(linkDefinition);
            validateChargeCode(links, projectHandle);
        }
        
        /**
         * An absent or empty list passes. A single linked code is checked, and one that is not
         * valid is reported with its location.
         */
        private void validateChargeCode(List<IEPMResourceHandle> chargeCodeLinks, IEPMResourceHandle projectHandle) throws EPMException
        {
            if(chargeCodeLinks != null && !chargeCodeLinks.isEmpty())
            {
                if(chargeCodeLinks.size() == 1)
                {                    
                    IEPMResourceHandle chargeCode = chargeCodeLinks.get(0);
                    if (chargeCode != null)
                    {
                        if(!isValidChargeCode(chargeCode, projectHandle))
                        {
                            EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_CHARGE_CODE", chargeCode.getLocation());            
                            throw e;
                        }
                    }
                }
            }            
        }
        
        /**
         * A charge code is valid when it, or any ancestor reached through getParentChargeCode, is
         * associated with the project. For example, code C under B under A is valid when only A is
         * associated, after two recursive steps. The recursion ends at a code with no parent.
         */
        private boolean isValidChargeCode(IEPMResourceHandle chargeCode, IEPMResourceHandle projectHandle) throws EPMException
        {
            boolean associated = EPMAssignmentUtil.isChargeCodeAssociated(chargeCode, projectHandle, getEPMServer());
            if(!associated)
            {
                IEPMResourceHandle parentChargeCode = EPMAssignmentUtil.getParentChargeCode(chargeCode, getEPMServer());
                if(parentChargeCode != null)
                {
                    associated = isValidChargeCode(parentChargeCode, projectHandle);
                }
            }
            return associated;
        }        
    }
    
    /**
     * Rolls up the planned effort of the task assignment into the assigned effort of the project assignment
     * @param taskAssignmentResource
     * @param projectAssignment
     * @param userHandle
     * @param profileHandle
     * @param newAssignment
     * @param messageContext
     * @throws EPMException
     */
    private IEPMResource updateAndRollUpAssignedEffort(IEPMResource taskAssignmentResource, IEPMResource projectAssignment, IEPMResourceHandle userHandle, IEPMResourceHandle profileHandle, boolean newAssignment, MessageContext messageContext)throws EPMException
    {
        // The roll-up starts from the project assignment's stored assigned effort, which must be
        // set.
        int assignedEffort = 0;    
        int modifiedEffort = 0;
        int originalEffort = 0;
        int taskEffort = 0;
        IEPMResource plannedScheduleResource = null;
        IEPMResourceHandle plannedScheduleHandle = null;
        IEPMServer epmServer = getEPMServer();
        
        assignedEffort = ((Integer) projectAssignment.getValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ASSIGNED_EFFORT)).intValue();
        
        // New assignment: the effort of every planned schedule added in this request is added on.
        if(newAssignment)
        {           
           Map<String,List<IEPMResource>> addedReferences = taskAssignmentResource.getAddedReferences();
           List<IEPMResource> taPlannedSchedules = null;         
                       
           taPlannedSchedules = addedReferences.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
           if(taPlannedSchedules != null && taPlannedSchedules.size() > 0)
           {
               for (IEPMResource taskAssignmentPlannedSchedule : taPlannedSchedules)
               {                   
                   taskEffort = ((Integer)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT)).intValue();
                   assignedEffort = assignedEffort + taskEffort;               
               }
           }            
        }
        else
        {
            // Update: the last updated planned schedule's effort minus the stored effort is added
            // on. For example, 40 with a stored 8 changed to 12 gives 44. With no pending change
            // the new value counts as 0, which subtracts the stored effort.
            Map<String,List<IEPMResource>> updatedReference = taskAssignmentResource.getUpdatedReferences();
            List<IEPMResource> taPlannedSchedules = null;
            
            taPlannedSchedules = updatedReference.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            if (taPlannedSchedules != null && taPlannedSchedules.size() > 0)
            {                
                for (IEPMResource taskAssignmentPlannedSchedule : taPlannedSchedules)
                {
                    modifiedEffort = ((Integer) taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT)).intValue();
                }
            }             
            plannedScheduleHandle = taskAssignmentResource.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE)[0];
            plannedScheduleResource = epmServer.resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));
            originalEffort = ((Integer) plannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT)).intValue();                        
            assignedEffort = assignedEffort + (modifiedEffort - originalEffort);
        }
        
        // A negative result is raised to 0, so removing more effort than was assigned leaves 0.
        assignedEffort = (assignedEffort < 0)? 0: assignedEffort;         
        // Checked before the modify below. A project assignment that already had pending changes
        // is returned unsaved for the caller to save through its service; otherwise only the
        // assigned effort is saved here and the util's result is returned.
        boolean isProjectAllocationModified = isResourceModified(projectAssignment);        
        projectAssignment.modify(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ASSIGNED_EFFORT,Integer.toString(assignedEffort));
        if (isProjectAllocationModified)
        {
            return projectAssignment;    
        }
        else 
        {
            return EPMAssignmentUtil.saveProjectAllocationAssignedEffort(projectAssignment, epmServer, messageContext, fRepositoryItemService);
        }
    }
    
    /**
     * True when the resource has created links, removed links or other pending modifications;
     * false only when all three are absent.
     */
    private boolean isResourceModified(IEPMResource resource) throws EPMException
    {
        boolean modified = true;
        if(resource.getCreatedLinks().isEmpty() && resource.getRemovedLinks().isEmpty() && resource.isModified() == false)
        {
            modified = false;
        }
        return modified;        
    }
    
       
    /**
     * This method validates startDate & finishDate of project assignment and rolls up task assignment's schedule information to the project assignment.
     * @param taskAssignmentResource: the saved task assignment
     * @param projectAssignment: the project assignment to roll up to
     * @param messageContext
     * @throws EPMException
     */
    private IEPMResource validateAndRollUpScheduleInfo(IEPMResource taskAssignmentResource, IEPMResource projectAssignment, MessageContext messageContext)throws EPMException
    {   
        IEPMServer epmServer = getEPMServer();            
        IEPMResource taskAssignmentPlannedSchedule = null;
        IEPMResourceHandle[] taskAssignmentPlannedSchedules = taskAssignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
        // Without a planned schedule on the task assignment there is nothing to roll up, and null
        // is returned.
        if(taskAssignmentPlannedSchedules != null && taskAssignmentPlannedSchedules.length > 0)
        {
            taskAssignmentPlannedSchedule = epmServer.resolveResource(taskAssignmentPlannedSchedules[0], ResourceProfile.createFullProfile(taskAssignmentPlannedSchedules[0]));
        }
        else
        {
            return null;
        }
        Date taScheduleStartDate = (Date)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE); 
        Date taScheduleFinishDate = (Date)taskAssignmentPlannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
        
        // Looks for the first planned allocation whose from/to dates enclose the task's planned
        // start and finish.
        List<IEPMResourceHandle> plannedAllocationHandles = EPMAssignmentUtil.getPlannedAllocationHandles(projectAssignment, true, epmServer);
        
        boolean discreteProjectAssignmentFound = false;
        IEPMResource projectPlannedAllocation = null;
        if(plannedAllocationHandles != null)
        {
            for (IEPMResourceHandle plannedAllocationHandle : plannedAllocationHandles)
            {
                projectPlannedAllocation = epmServer.resolveResource(plannedAllocationHandle, ResourceProfile.createFullProfile(plannedAllocationHandle));
                Date paScheduleStartDate = (Date) projectPlannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
                Date paScheduleFinishDate = (Date) projectPlannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
                
                if (taScheduleStartDate.before(paScheduleStartDate) || taScheduleFinishDate.after(paScheduleFinishDate))
                {
                    //Allocation does not enclose the work item. So check the next one
                    continue;
                }
                else{
                    discreteProjectAssignmentFound = true;                        
                    break;
                }
            }
        }
        
        int taskContour = ((Integer)taskAssignmentResource.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE)).intValue();
        // With an enclosing allocation, its hours blocked is raised to the task's contour only
        // when the contour is higher, and the project assignment is returned for saving. For
        // example, a task contour of 8 against 6 hours blocked gives 8, while a contour of 4
        // returns null and nothing needs saving.
        if (discreteProjectAssignmentFound)
        {
            // Validation should be done for discrete allocation
            int projectContour = ((BigDecimal) projectPlannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
            
            // Rollup contour value to only the discrete allocation.
            if (taskContour > projectContour)
            {
                // Simply set the contour value of the project allocation to that of the new planned schedule
                projectPlannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(taskContour));
                projectAssignment.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, projectPlannedAllocation);
                return projectAssignment;
            } 
            else
            {
                return null;
            }
        }
        else
        {
            // The project assignment should use the same schedule as that of the work items.
            projectAssignment = getEPMServer().resolveResource(projectAssignment, ResourceProfile.createFullProfile(projectAssignment));
            // Without an enclosing allocation, a new planned schedule reference is added to the
            // reloaded project assignment, covering exactly the task's dates with its contour as
            // hours blocked.
            projectPlannedAllocation = projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
            projectPlannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(taScheduleStartDate));
            projectPlannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(taScheduleFinishDate));
            projectPlannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(taskContour));
        }
        return projectAssignment;        
    }
    
    /**
     * A user takes precedence and finds that user's active project assignment in the containing
     * project. Otherwise a profile finds the profile's project assignment. Null is returned when
     * neither is given or nothing is found.
     */
    private IEPMResource getProjectAssignmentFromTaskAssignment(IEPMResourceHandle taskAssignment, IEPMResourceHandle workElementHandle, IEPMResourceHandle userHandle, IEPMResource profile) throws EPMException
    {
        // Retrieve the project allocation    
        IEPMResourceHandle projectAssignmentHandle = null;
        IEPMResourceHandle projectHandle = EPMAssignmentUtil.getConatiningProject(workElementHandle, getEPMServer());        
        if(userHandle != null)
        {
            projectAssignmentHandle = EPMAssignmentUtil.getActiveProjectAssignmentForUserAndProject(projectHandle, userHandle, getEPMServer());                    
        }
        else if (profile != null)
        {
            projectAssignmentHandle = EPMAssignmentUtil.getProjectAssignmentForProfileAndProject(projectHandle, profile, getEPMServer());
        }
        IEPMResource projectAssignment = null;
        if (projectAssignmentHandle != null)
        {
            projectAssignment = getEPMServer().resolveResource(projectAssignmentHandle, ResourceProfile.createFullProfile(projectAssignmentHandle));
        }                
        return projectAssignment;
    }
    
    /**
     * Adds a rate spanning the planned allocation's from/to dates, with cost and selling rates
     * read from the resource at "rates/default". A missing value, or a missing default rate, gives
     * 0. When there is no planned allocation, no rate is added.
     */
    private void setDefaultRate(IEPMResource projectAssignment, MessageContext messageContext) throws EPMException
    {
        IEPMResource plannedAllocation = EPMAssignmentUtil.getPlannedAllocation(projectAssignment, true, getEPMServer());
        IEPMResourceHandle defaultRateHandle = getEPMResource1FromURI("rates/default", messageContext);
        if(plannedAllocation != null)
        {
            IEPMResource rate = projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
            rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, getStringValue(plannedAllocation, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE));
            rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, getStringValue(plannedAllocation, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE));
            if (defaultRateHandle != null)
            {
                IEPMResource defaultRate = getEPMServer().resolveResource(defaultRateHandle, ResourceProfile.createFullProfile(defaultRateHandle));
                String stringValue = getStringValue(defaultRate, AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);
                if(stringValue == null)
                {
                    stringValue = String.valueOf(0);
                }
                rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, stringValue);
                stringValue = getStringValue(defaultRate, AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);
                if (stringValue == null) {
                	stringValue = String.valueOf(0);
				}
                rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, stringValue);
            } else
            {
                //No default rate: use zero rates
                rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, String.valueOf(0));
                rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, String.valueOf(0));
            }
        }              
    }
    
    /**
     * Converts an attribute through its type's convertToString, so dates and numbers are written
     * in the form that attribute type uses. A null value returns null, which setDefaultRate
     * replaces with 0.
     */
    private String getStringValue(IEPMResource resource, String attribute) throws EPMException
    {
        String returnValue = null;
        IAttributeDefinition attributeDefinition = resource.getResourceDefinition().getAttributeDefinition(attribute);
        Object value = resource.getValue(attribute);
        if(value != null)
        {
            IAttributeType attributeType = attributeDefinition.getType();
            returnValue = attributeType.convertToString(value);
        }
        return returnValue;
    }    
}
