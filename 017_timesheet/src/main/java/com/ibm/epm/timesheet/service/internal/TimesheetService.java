/*
 * Serves the timesheet REST resource: it creates, fetches, updates and lists timesheets and builds
 * their self links, while delete requests do nothing. Every single-timesheet path follows the same
 * chain: find the linked TaskAssignment, resolve it, follow its first Task link to a work item,
 * resolve that item's project area, then call isUserAuthorized. A caller passes only if it is the
 * user linked to the assignment or holds an approver permission in that project area. Saves run
 * inside a TimesheetSaveTransaction through runInTransaction. Listing uses a query that matches
 * each timesheet's selfURI against the request's relative URI.
 */
package com.ibm.epm.timesheet.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.timesheet.component.model.EPMTimesheet;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHandle;
import com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetQueryModel;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.timesheet.serviceability.TimesheetExceptionUtil;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.RolePersistence;
import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.service.IProcessRestService;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;

/**
 * Gets the server, the service lookup and runInTransaction from AbstractEPMTimesheetService, and
 * adds authorization and query building around the timesheet model.
 */
public class TimesheetService extends AbstractEPMTimesheetService {

    /**
     * Every trace call below is guarded by isTraceEnabled, so the StringBuilder messages are only
     * built when tracing is on.
     */
    private static final Log log = LogFactory.getLog(TimesheetService.class.getName());

    /**
     * Grants access by identity first and only then by role. The userId of the resource linked as
     * "User" on the assignment is compared by string equality with the userId of the authenticated
     * contributor. The approver lookup, which makes server permission calls, runs only when that
     * comparison fails.
     */
    private boolean isUserAuthorized(IEPMResourceHandle taskAssignmentHandle, IProjectArea projectArea) throws EPMException {
        
        boolean authorized = false;
        // Resolves the assignment and takes its first "User" link; getTaskAssignment here simply
        // resolves any handle with a full profile.
        IEPMResourceHandle assignedContributorHandle = getUser(taskAssignmentHandle);
        IEPMResource assignedContributor = getTaskAssignment(assignedContributorHandle);
        IContributorHandle authenticatedContributorHandle = getEPMServer().getAuthenticatedContributor2();
        // The authenticated contributor handle carries no user id, so it is resolved with a full
        // profile before getUserId can be read.
        IContributor authenticatedContributor = (IContributor)getEPMServer().resolveIItemHandle(authenticatedContributorHandle, 
                                                        ResourceProfile.createFullProfile(authenticatedContributorHandle.getItemType()));
        String assignedContributorUserId = (String)assignedContributor.getValue("userId");
        if (log.isTraceEnabled()) log.trace(new StringBuilder("assignedContributorUserId: ").append(assignedContributorUserId).toString());
        if (log.isTraceEnabled()) log.trace(new StringBuilder("authenticatedContributor: ").append(authenticatedContributor.getUserId()).toString());
        if (authenticatedContributor.getUserId().equals(assignedContributorUserId)) {
            authorized = true;
            if (log.isTraceEnabled()) log.trace(new StringBuilder("isOwner: ").append(authorized).toString());
        } else if (isApprover(authenticatedContributorHandle, projectArea)) {
            authorized = true;
            if (log.isTraceEnabled()) log.trace(new StringBuilder("isApprover: ").append(authorized).toString());
        }
        return authorized;
    }
    
    /**
     * Builds a "|"-separated role list for the caller in the project area and asks
     * checkForApproverPermission whether any of those roles enables an approver permission.
     */
    private boolean isApprover(IContributorHandle authenticatedContributorHandle, IProjectArea projectArea) throws EPMException {

        boolean isApprover=false;
        String projectAreaRole = RolePersistence.getPersistentRoleData(projectArea.getTeamData(), authenticatedContributorHandle);
        // Null role data becomes an empty string so the contains check and the append below work.
        // For example, null becomes "|default"; StringTokenizer skips the empty leading token, so
        // only "default" is checked.
        if(projectAreaRole==null) {
            projectAreaRole="";
        }
        // The check is a plain substring match, so role data such as "teamMember" becomes
        // "teamMember|default", while any data that already contains "default" is left as it is.
        if (!projectAreaRole.contains("default")) { // always include the default role in the check
            projectAreaRole = new StringBuilder(projectAreaRole).append("|default").toString();
            if (log.isTraceEnabled()) log.trace(new StringBuilder("projectAreaRoles: ").append(projectAreaRole).toString());
        }
        // Passes 1 as the process area context and the project area as the process area.
        isApprover = checkForApproverPermission(authenticatedContributorHandle, projectArea, 1, projectAreaRole);
        return isApprover;
    }

    /**
     * Tries each role in roleData in order and returns true at the first enabled permission whose
     * id is either of the two timesheet update ids. It returns false when roleData is null or no
     * role matches.
     */
    private boolean checkForApproverPermission(IContributorHandle authenticatedContributorHandle,
                                               IProcessArea processArea,
                                               int processAreaContext,
                                               String roleData) throws EPMException
    {
        if (roleData != null)
        {
            // One parameter object is reused for every role; only roleId changes inside the loop,
            // and context is fixed at 1.
            IProcessRestService.ParmsGetPermissions parms = new IProcessRestService.ParmsGetPermissions();
            parms.context = 1;
            parms.processAreaContext=processAreaContext;
            parms.processAreaItemId = processArea.getItemId().getUuidValue();
            for (StringTokenizer tokenizer = new StringTokenizer(roleData, "|"); tokenizer.hasMoreTokens();)
            {
                String roleId = tokenizer.nextToken();
                parms.roleId = roleId;
                // Makes one permission request per role token. With "teamMember|default", that is
                // up to two requests, and it stops early if the first role already matches.
                PermissionConfigurationDTO[] pcdArr = getEPMServer().getPermissions(parms);
                for (int i = 0; i < pcdArr.length; i++)
                {
                    // Both the plain update permission and its is_approver variant count, but only
                    // when isEnabled is true; a listed but disabled entry is skipped.
                    if ((pcdArr[i].getId().equals("com.ibm.epm.timesheet.update/is_approver") || 
                            (pcdArr[i].getId().equals("com.ibm.epm.timesheet.update"))) 
                            && pcdArr[i].isEnabled()) 
                    {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }



    
    /**
     * Returns the first handle linked as "User" on the resolved assignment, or null when there is
     * no such link.
     */
    private IEPMResourceHandle getUser(IEPMResourceHandle taskAssignmentHandle) throws EPMException {
        IEPMResourceHandle assignedResourceHandle = null;
        IEPMResource taskAssignment = getTaskAssignment(taskAssignmentHandle);
        IEPMResourceHandle[] contributorHandles = taskAssignment.getLinkedResources("User");
        if (contributorHandles != null && contributorHandles.length > 0) {
            assignedResourceHandle = contributorHandles[0];
        }
        return assignedResourceHandle;
    }

    /**
     * create a new resource
     */
    public IEPMResourceHandle createResource1(IEPMResource resource ,
            EPMRequest request, MessageContext messageContext) throws EPMException {
        // Declared before the try block so that the return inside it can use the transaction built
        // there.
        TimesheetSaveTransaction tst;
        // authorization:
        // ==============
        // 1. get the TaskAssignment handle
        IEPMResourceHandle taskAssignmentHandle = getTaskAssignmentForCreateTimesheet(resource);
        // 2. resolve TaskAssignment
        IEPMResource taskAssignment = getTaskAssignment(taskAssignmentHandle);
        // 3. get cc:Task from TaskAssignment
        IWorkItem task = getTask(taskAssignment);
        // 4. get the Project Area
        IProjectArea projArea = getProjectArea(task);
        // 5. check that the current user is the assigned user or an approver
        if(!isUserAuthorized(taskAssignmentHandle,projArea)){
            // The error message takes a single argument, passed as an empty string.
            Object[] messageObj = new Object[1];
            messageObj[0] = "";    
            TimesheetExceptionUtil.throwEPMException("USER_NOT_AUTHORIZED_TO_PERFORM_THIS_ACTION", messageObj);
        }
        // create a new transaction & execute
        try {
            // The first argument is true and the operation name is "create"; updateResource1
            // passes false and "update" to the same transaction type.
            tst = new TimesheetSaveTransaction(true,resource,request, projArea, getEPMServer(), getRepositoryItemService(), taskAssignment, messageContext, "create", getTimesheetUtilityService());
            // Runs the save with a false first argument and casts the transaction's result to the
            // handle of the new timesheet.
            return  (IEPMResourceHandle)runInTransaction(false, tst);
        } catch (EPMException e) {
            // EPMException is rethrown unchanged; any other exception is wrapped in an
            // EPMException that keeps only its message, so the stack trace and type are lost.
            throw e;
        } catch (Exception e) {
            throw new EPMException(e.getMessage());
        }
    }

    /**
     * retrieve an existing resource
     */
    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException {
        // get time sheet by its resource identifier
        IEPMResourceHandle timesheetResHandle = getEPMServer().getResourceByUri(request.getRelativeUri(), ((BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel) getQueryModel()).selfURI(), getQueryModel());
        // An unknown URI returns null and skips the authorization steps, since there is no
        // assignment to check against.
        if(timesheetResHandle == null){
            if (log.isTraceEnabled()) log.trace("timesheetResHandle is: null");
            return null;
        }
        // authorization:
        // ==============
        // 1. resolve resource
        IEPMResource timesheetRes = getTaskAssignment(timesheetResHandle);
        // 2. get TaskAssignment handle from the timesheetRes
        IEPMResourceHandle taskAssignmentHandle = timesheetRes.getLinkedResources("TaskAssignment")[0];
        // 3. resolve TaskAssignment
        IEPMResource taskAssignment = getTaskAssignment(taskAssignmentHandle);
        // 4. get cc:Task from TaskAssignment
        IWorkItem task = getTask(taskAssignment);
        // 5. get the Project Area
        IProjectArea projArea = getProjectArea(task);
        // 6. check that the current user is the assigned user or an approver
        if(!isUserAuthorized(taskAssignmentHandle,projArea)){
            // The same authorization failure as in createResource1, thrown when the caller is
            // neither the assigned user nor an approver.
            Object[] messageObj = new Object[1];
            messageObj[0] = "";    
            TimesheetExceptionUtil.throwEPMException("USER_NOT_AUTHORIZED_TO_PERFORM_THIS_ACTION", messageObj);
        }
        // return resource handle
        return timesheetResHandle;
    }

    /**
     * update an existing resource
     */
    public void updateResource1(IEPMResource resource, EPMRequest request,
            MessageContext messageContext) throws EPMException {
        // 1. get TaskAssignment handle from timesheetRes
        IEPMResourceHandle taskAssignmentHandle = resource.getLinkedResources("TaskAssignment")[0];
        // 2. get TaskAssignment (from EPMServer)
        IEPMResource taskAssignment = getTaskAssignment(taskAssignmentHandle);
        // 3. get cc:Task from TaskAssignment
        IWorkItem task = getTask(taskAssignment);
        // 4. get the Project Area
        IProjectArea projArea = getProjectArea(task);
        // 5. check that the current user is the assigned user or an approver
        if(!isUserAuthorized(taskAssignmentHandle,projArea)){
            // The assignment checked here is the first "TaskAssignment" link on the resource
            // supplied with the update. Reading index 0 assumes that link exists.
            Object[] messageObj = new Object[1];
            messageObj[0] = "";    
            TimesheetExceptionUtil.throwEPMException("USER_NOT_AUTHORIZED_TO_PERFORM_THIS_ACTION", messageObj);
        }
        
        // create a new transaction & execute
        try {
            // Same transaction type as create, but with false and "update", and the result of
            // runInTransaction is discarded.
            TimesheetSaveTransaction tst = new TimesheetSaveTransaction(false,resource,request, projArea,  getEPMServer(), getRepositoryItemService(), taskAssignment, messageContext, "update", getTimesheetUtilityService());
            runInTransaction(false, tst);
        } catch (EPMException e) {
            throw e;
        } catch (Exception e) {
            throw new EPMException(e.getMessage());
        }
    }

    /**
     * get all resources
     */
    public IEPMResourceHandle[] getAllResources1(EPMRequest request,
            MessageContext messageContext) throws EPMException {
        
        // get all timesheets from project area (part of Uri)
        IItemQuery timesheetQuery = getAllTimesheetQuery();
        // Fills the two query arguments from getAllTimesheetQuery. For a relative URI "/proj", a
        // timesheet matches when "/proj/" first appears at index 1 of its selfURI.
        Object[] arguments = {request.getRelativeUri()+"/",
                1};
        // run the query (unlimited length)
        return getEPMServer().queryForResources(timesheetQuery, arguments, -1);
    }
    
    /**
     * get the current TaskAssignment Handle while creating a Timesheet
     * 
     * @param timesheetResource
     * @return taskAssignmentHandle
     * @throws EPMException
     */
    private IEPMResourceHandle getTaskAssignmentForCreateTimesheet(IEPMResource timesheetResource) throws EPMException{
        // Looks only at links created in this request, not at links already stored, because a new
        // timesheet has no stored links yet.
        IEPMResourceHandle taskAssignmentHandle = null;
        // get created links from the timesheet resource
        Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = timesheetResource.getCreatedLinks();
        IResourceDefinition resourceDefinition = timesheetResource.getResourceDefinition();
        ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("TaskAssignment");
        // If the resource definition has no "TaskAssignment" link, or no such link was created,
        // this is null and the method returns a null handle. Otherwise the first handle in the
        // list is used.
        List<IEPMResourceHandle> taskAssignmentRef = createdLinks.get(linkDefinition);
        if (taskAssignmentRef != null) {
            taskAssignmentHandle = taskAssignmentRef.get(0);
        }
        return taskAssignmentHandle;
    }

    

    /**
     * Looked up on each call through getService rather than cached in a field.
     */
    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) this.getService(IRepositoryItemService.class);
    }
    
    private IEPMTimesheetUtilityService getTimesheetUtilityService() {
        return (IEPMTimesheetUtilityService) this.getService(IEPMTimesheetUtilityService.class);
    }


    /**
     * Deleting all timesheets is not supported; the call returns without error and changes
     * nothing.
     */
    public void deleteAllResources(EPMRequest request, MessageContext messageContext) throws EPMException {
        /* don't support delete all */
    }

    /**
     * Deleting a timesheet is not supported; the call returns without error and changes nothing.
     */
    @Override
    public void deleteResource(EPMRequest request, MessageContext messageContext) throws EPMException {
        /* don't support delete */
    }

    /**
     * return all resource handles
     */
    public IItemHandle[] getAllResources(EPMRequest request, MessageContext messageContext) throws EPMException {
        
        // Stays null when the query finds nothing, so callers get null rather than an empty array.
        EPMTimesheetHandle[] timesheets = (EPMTimesheetHandle[])null;
        
        // get all timesheets from project area (part of Uri)
        IItemQuery timesheetQuery = getAllTimesheetQuery();
        Object[] arguments = {request.getRelativeUri()+"/",
                1};
        // run the query (unlimited length)
        List<IItemHandle> queryResult = getEPMServer().runQuery(timesheetQuery, arguments, -1);
        if (!queryResult.isEmpty()) {
            // The typed array means every result must be an EPMTimesheetHandle, or toArray raises
            // ArrayStoreException.
            timesheets = queryResult.toArray
                (new EPMTimesheetHandle[queryResult.size()]);
            if (log.isTraceEnabled()) log.trace(new StringBuilder("size of result set: ").append(queryResult.size()).toString());
        }
        return timesheets;
    }

    /**
     * Return the query model to retrieve all the timesheets for the server
     */
    private static IItemQuery getAllTimesheetQuery(){
        // Each call builds a fresh query from the shared ROOT model, so the two argument
        // placeholders are filled per run.
        BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel queryModel = BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel.ROOT;
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
        // the position of the given string in the selfURI must equal the given integer
        IPredicate timesheetTypePredicate = queryModel.selfURI()
                ._indexOf(itemQuery.newStringArg())._eq(itemQuery.newIntegerArg());
        itemQuery.filter(timesheetTypePredicate);
        return itemQuery;
    }
    
    
    /**
     * Return the query model to get a timesheet with the identifier. Used by getResource2
     */
    public static IItemQuery getTimesheetIDQuery(){
        // The query has one UUID argument, which getResource2 fills with the parsed resource id.
        BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel queryModel = BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel.ROOT;
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
        // the timesheet with the given item id matches this predicate
        IPredicate timesheetTypePredicate = queryModel.itemId()
                ._eq(itemQuery.newUUIDArg());
        itemQuery.filter(timesheetTypePredicate);
        return itemQuery;
    }

    /**
     * Looks a timesheet up by item id instead of by URI, and it runs no authorization check.
     */
    public IItemHandle getResource2(EPMRequest request, MessageContext messageContext) throws EPMException {
        
        Object[] messageObj = new Object[1];
        
        // get time sheet by its id
        IItemQuery timesheetQuery = getTimesheetIDQuery();
        // UUID.valueOf parses the request's resource id string into the UUID that the query's only
        // argument expects.
        Object[] arguments = { UUID.valueOf(request.getResourceId())};
        // get time sheet (single!)
        List<IItemHandle> queryResult = getEPMServer().runQuery(timesheetQuery, arguments, -1);
        // Zero matches reports TIMESHEET_DOESNOT_EXIST and more than one reports
        // MULTIPLE_TIMESHEET_VALUES, both with the raw resource id as the message argument.
        if (queryResult.size() == 0) {
            // throw exception as resource reference is invalid
            messageObj[0] = request.getResourceId();
            TimesheetExceptionUtil.throwEPMException("TIMESHEET_DOESNOT_EXIST", messageObj);
        } 
        // if we have more than one timesheet for this id throw Exception
        if (queryResult.size()>1) {
            // throw exception as resource reference is invalid
            messageObj[0] = request.getResourceId();
            TimesheetExceptionUtil.throwEPMException("MULTIPLE_TIMESHEET_VALUES", messageObj);
        }
        return queryResult.get(0);
            
    }

    
    /**
     * Builds a link to a timesheet's selfURI, but only for callers who pass isUserAuthorized.
     * Unauthorized callers get null instead of an exception.
     */
    public Link getSelfLink(IItemHandle resource, MessageContext messageContext) throws EPMException {
        
        Link linkDTO = null;
        Object[] messageObj = new Object[1];
        
        if(resource instanceof EPMTimesheetHandle) {
            EPMTimesheetHandle timesheetHandle = (EPMTimesheetHandle)resource;
            // Resolves the timesheet with a full profile so that its links and selfURI can be
            // read.
            EPMTimesheet timesheet = (EPMTimesheet)getEPMServer().resolveIItemHandle(timesheetHandle, ResourceProfile.createFullProfile(timesheetHandle.getItemType()));
            // get TaskAssignment handle from the timesheet
            IEPMResourceHandle taskAssignmentHandle = getEPMServer().getLinkedResourcesForItem(timesheet, "com.ibm.epm.timesheet.assignment")[0];
            // 3. resolve TaskAssignment
            IEPMResource taskAssignment = getTaskAssignment(taskAssignmentHandle);
            // 4. get cc:Task from TaskAssignment
            IWorkItem task = getTask(taskAssignment);
            // 5. get the Project Area
            IProjectArea projArea = getProjectArea(task);
            // 6. only return a link if the current user is the assigned user or an approver
            if(isUserAuthorized(taskAssignmentHandle,projArea)){
                linkDTO = ResourceFactory.eINSTANCE.createLink();
                linkDTO.setRelatedHref(timesheet.getSelfURI());
            }
        } else {
            // Any handle that is not a timesheet handle is reported as INVALID_RESOURCE, using its
            // toString as the message argument.
            messageObj[0] = resource.toString();
            TimesheetExceptionUtil.throwEPMException("INVALID_RESOURCE", messageObj);
            linkDTO = ResourceFactory.eINSTANCE.createLink();
        }
        
        return linkDTO;
            
    }

    /**
     * Follows the assignment's first "Task" link and resolves the underlying Jazz item with the
     * work-item full profile. It returns null when there is no link.
     */
    private IWorkItem getTask(IEPMResource taskAssignment) throws EPMException {
        IEPMResourceHandle[] taskHandles;
        IWorkItem workItem = null;
        EPMWorkItemResourceHandle workItemResourceHandle;
        // Get task for this taskAssignment
        taskHandles = taskAssignment.getLinkedResources("Task");  
        if(taskHandles!=null){
            if (taskHandles.length>0){
                // The cast assumes every "Task" link is a work-item resource handle, because the
                // underlying Jazz item handle is needed for resolution.
                workItemResourceHandle = (EPMWorkItemResourceHandle)taskHandles[0];
                workItem = getEPMServer().resolveIItemHandle(workItemResourceHandle.getJazzItemHandle(), ResourceProfile.createFullProfileForWorkItem());
            }
        }
        return workItem;
    }

    /**
     * Resolve the given resource handle to the resource with its full profile
     * @param taskAssignmentHandle
     * @return the resolved resource
     * @throws EPMException
     */
    private IEPMResource getTaskAssignment(IEPMResourceHandle taskAssignmentHandle) throws EPMException {
        // The full profile is derived from the handle itself, so any resource handle can be passed
        // here, not only an assignment: the timesheet and the assigned user are resolved this way
        // too.
        IEPMResource taskAssignment = getEPMServer().resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
        return taskAssignment;
    }
    
    /**
     * Protected so that subclasses can change how the project area is found. The work item's
     * project area handle is resolved with a full profile before the team data is read.
     */
    protected IProjectArea getProjectArea(IWorkItem workItem) throws EPMException {
        IProjectArea projArea = null;
        IProjectAreaHandle projAreaHandle = workItem.getProjectArea();
        projArea = (IProjectArea) getEPMServer().resolveIItemHandle(projAreaHandle, ResourceProfile.createFullProfile(projAreaHandle.getItemType()));
        return projArea;
    }
    
    /**
     * Returns the shared ROOT model; getResource1 casts it to reach selfURI when resolving a
     * timesheet by URI.
     */
    public IItemQueryModel getQueryModel() {
        return BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel.ROOT;
    }


}
