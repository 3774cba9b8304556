/*
 * Saves a project work item and the records around it, or saves or deletes one calendar resource,
 * as a single transactional operation. The first constructor prepares project work: run() walks
 * the inherited action list in order and sends each id through executeAction, which creates the
 * project, updates it, or links and unlinks charge and time codes. Creation builds the project's
 * items through facades, sets the shared _project, then adds hierarchy, calendar, budget,
 * constraint, schedule, integration data, re-saved work items and renumbered iterations. The
 * second constructor sets fCalendarUpdateAction, so run(configuration, monitor) saves or deletes
 * the calendar for each "update" action. setProjectPA must supply the project area before a create
 * action, because creation, iteration renumbering and the hours-per-day update all read projectPA.
 */
package com.ibm.epm.wbs.operations.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMChargeCodeQueryModel;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.wbs.facades.IWBSFacade;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.query.BaseIterationQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ITransactionRunnable;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Creates or updates a project, or saves or deletes a calendar on its behalf.
 */
public class ProjectSaveOperation extends AbstractWBSOperation implements ITransactionRunnable<IWorkItemHandle> {

    /**
     * Appended to the request's "summary" value to name the development line made for a new
     * project area; for example, summary "Apollo" gives "Apollo Timeline".
     */
    private static final String TIMELINE_SUFFIX = " Timeline";
    /**
     * Id given to each development line built by createSavableDevelopmentLine.
     */
    private static final String DEFAULT_TIMELINE = "defaultTimeline";
    /**
     * Server configuration key read in handleIntegrationData; when its value is non-null it
     * becomes the role on the owner's project assignment.
     */
    private static final String DEFAULT_ROLE_PARAM="project.lead.role";

    /**
     * Action ids matched with equals in executeAction; any other id in the action list makes run()
     * throw and stop.
     */
    public static String CREATE_ACTION_ID = "create";
    public static String UPDATE_ACTION_ID = "update";
    public static String ASSOCIATE_TIMECODE_ACTION_ID = "associateTimeCode";
    public static String REMOVE_TIMECODE_ACTION_ID = "deassociateTimeCode";
    public static String ASSOCIATE_CHARGECODE_ACTION_ID = "associateChargeCode";
    public static String REMOVE_CHARGECODE_ACTION_ID = "deassociateChargeCode";

    /**
     * Copies the post parameters into a new HashMap for the update facades; the map itself is new,
     * but the String[] values are the same array objects as in the request.
     */
    protected HashMap<String, String[]> getParams() {
        HashMap<String, String[]> params = new HashMap<String, String[]>();
        params.putAll(_request.getPostParametersMap());
        return params;
    }

    /**
     * Constructor for project create and update actions; the area goes to the superclass and is
     * also kept in opertionProjectArea for the task-link query in validateAgaintTaskAssignment.
     * projectPA is not set here and comes only from setProjectPA.
     */
    public ProjectSaveOperation(IEPMResource resource, String operationId,
            Object operationData, EPMRequest request, IProjectArea projectArea, IItemHandle parent,
            AbstractEPMResourceService service, MessageContext messageCtxt) throws EPMException {
        super(operationId, operationData, projectArea, parent, null, request, service);
        projectResource = resource;
        messageContext = messageCtxt;
        opertionProjectArea = projectArea;
    }

    /**
     * Starts as the resource given to the constructor; createConstraint replaces it with the fully
     * resolved project resource.
     */
    private IEPMResource projectResource = null;
    /**
     * Context passed to calendar saves, facades and some createResource1 calls; it is separate
     * from the inherited _messageContext, and both are used below.
     */
    private MessageContext messageContext = null;




       /**
        * Acts only for instances built by the calendar constructor and only when an action list
        * exists; it then calls saveOrDeleteCalendar once for each "update" id and ignores other
        * ids. The report returned is null on every path.
        */
       public IOperationReport run(IBehaviorConfiguration configuration,
                IProgressMonitor monitor) throws TeamRepositoryException {
            if (fCalendarUpdateAction && _actions != null) {

                Iterator<String> iterator = _actions.iterator();

                while (iterator.hasNext()) {
                    String actionID = iterator.next();

                    if (actionID.equals(UPDATE_ACTION_ID)) {
                        saveOrDeleteCalendar();

                    }
                }
                return null;
            } else
                return null;

        }

    /**
     * {@inheritDoc}
     */
    public IWorkItemHandle run() throws TeamRepositoryException {

        // A null action list is rejected before any work. An empty list runs nothing and returns
        // the current _project, which stays null unless setProject supplied one.
        if (_actions == null)
            throw new TeamRepositoryException("ACTIONS_FOR_SAVE_CANNOT_BE_NULL");

        Iterator<String> iterator = _actions.iterator();

        // Actions run in list order. A create must therefore come before any code association in
        // the same list, since associateCode throws when no project is saved yet.
        while (iterator.hasNext()) {
            String actionID = iterator.next();
             executeAction(actionID);
        }
        // The handle created by a create action, or the one left by setProject or an update
        // facade.
        return _project;
    }

    /**
     * @param actionID
     * @throws TeamRepositoryException
     */
    private void executeAction(String actionID) throws TeamRepositoryException {
        // Each step after createProject depends on _project, which createProject sets in
        // handleCreatedItems; getProjectResourceHandle builds its handle from that value.
        // EPMExceptions from any step are wrapped in TeamRepositoryException.
        if (actionID.equals(CREATE_ACTION_ID)) {
            try {
                createProject();
                // The constraint and the proposed schedule are added only at creation; when no
                // work item was created, the handle is null and createConstraint returns at once.
                createConstraint(getProjectResourceHandle());
                createSchedule(getProjectResourceHandle(),AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
                handleIntegrationData();
                // Runs last, so the project, its links and the project area changes already exist
                // when work items are re-saved and iterations renumbered.
                addPAInitElementsToWBS();
            } catch (EPMException e) {
                throw new TeamRepositoryException(e);
            }
        } else if (actionID.equals(UPDATE_ACTION_ID)) {
            // checkUpdateAction, from the superclass, controls only the field update. The schedule
            // and parent steps below run on their own, each only when its request key is present.
            if (checkUpdateAction(_request.getPostParametersMap()))
                updateProject();
            try {
                // Each schedule key selects one literal, so a single request can update the
                // proposed, planned and actual schedules together.
                if (_request.getPostParametersMap().containsKey("proposedSchedule")) {
                    updateSchedule(getProjectResourceHandle(),AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
                }
                if (_request.getPostParametersMap().containsKey("plannedSchedule")) {
                    updateSchedule(getProjectResourceHandle(),AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
                }
                if (_request.getPostParametersMap().containsKey("actualSchedule")) {

                    updateSchedule(getProjectResourceHandle(),AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);

                }
            } catch (EPMException e) {
                throw new TeamRepositoryException(e);
            }
            // A "Program" key moves the project under another program through updateParent.
            if (_request.getPostParametersMap().containsKey("Program")) {
                try {
                    this.updateParent();
                } catch (EPMException e) {
                    throw new TeamRepositoryException(e);
                }
            }
        } else if (actionID.equals(ASSOCIATE_CHARGECODE_ACTION_ID)) {
            // Each code action differs only in the request parameter holding the hrefs, the link
            // type, and whether links are added or removed.
            associateCode("associatedChargecodes", "com.ibm.epm.financial.ChargeCodeProjectLink", true);
        } else if (actionID.equals(ASSOCIATE_TIMECODE_ACTION_ID)) {
            associateCode("associatedTimecodes", "com.ibm.epm.financial.TimeCodeProjectLink", true);
        } else if (actionID.equals(REMOVE_CHARGECODE_ACTION_ID)) {
            associateCode("deassociatedChargecodes", "com.ibm.epm.financial.ChargeCodeProjectLink", false);
        } else if (actionID.equals(REMOVE_TIMECODE_ACTION_ID)) {
            associateCode("deassociatedTimecodes", "com.ibm.epm.financial.TimeCodeProjectLink", false);
        } else {
            // The action id is appended directly to the message. Actions earlier in the list have
            // already run when this is thrown.
            throw new TeamRepositoryException("INVALID_ACTION_FOR_PROJECT_SAVE" + actionID);
        }
    }

    /**
     * Builds the resource handle from _project on first use and reuses it on later calls; it
     * returns null while _project is null.
     */
    private EPMWorkItemResourceHandle getProjectResourceHandle() throws EPMException {
        if (projectResourceHandle == null && _project != null) {
            projectResourceHandle = new EPMWorkItemResourceHandle(_project);
        }
        return projectResourceHandle;
    }

    /**
     * Cache filled by getProjectResourceHandle.
     */
    private EPMWorkItemResourceHandle projectResourceHandle = null;
    /**
     * Area for the new project. createProject passes it as the first process area, the iteration
     * and calendar code read it, and updateIterationIDs reloads it after saving.
     */
    private IProjectArea projectPA = null;
    /**
     * Area from the project constructor; the second query in validateAgaintTaskAssignment keeps
     * only task links whose source work item lies in this area.
     */
    private IProjectArea opertionProjectArea = null;

    /**
     * Set only by the calendar constructor; it switches run(configuration, monitor) to the
     * calendar save or delete.
     */
    private boolean fCalendarUpdateAction = false;
    private IEPMResource fCalendarResource = null;
    private IRepositoryItemService fCalRepoService = null;
    private IEPMServer fEPMServer = null;
    /**
     * True saves the calendar, false deletes it.
     */
    private boolean fCalendarSaveOp = false;

    /**
     * Calendar constructor. The message context also goes to the superclass as operation data, and
     * null is passed for the parent, request and service.
     */
    public ProjectSaveOperation(IEPMResource calendarResource,
            IEPMResourceHandle projectResourceHandle,
            IRepositoryItemService calendarRepoService, boolean isSave,  String operationId,
            IProjectArea projectArea, IEPMServer epmServer, MessageContext messageCtxt) throws EPMException {
        super(operationId,  messageCtxt, projectArea, null, null, null, null);
        fCalendarUpdateAction = true;
        fCalendarResource = calendarResource;
        fCalRepoService = calendarRepoService;
        messageContext = messageCtxt;
        fEPMServer = epmServer;
        fCalendarSaveOp = isSave;

    }

    /**
     * @throws TeamRepositoryException
     */
    private void saveOrDeleteCalendar() throws TeamRepositoryException {
        // A save replaces fCalendarResource with the resource the server returns, so
        // getSavedCalendar gives the saved state. A delete leaves the field unchanged.
        try {
            if (fCalendarSaveOp) {
                fCalendarResource = fEPMServer.saveResource(fCalendarResource, fCalRepoService,
                        messageContext);
            } else {
                fEPMServer.deleteResource(fCalendarResource, fCalRepoService);
            }
        } catch (EPMException e) {
            throw new TeamRepositoryException(e);
        }
    }

    /**
     * Resolves the full project, builds a "constraint" reference filled from the request by
     * populateConstraintResource, creates it through its own resource service, and links the saved
     * constraint to the project with the schedule constraint link type.
     */
    protected void createConstraint(EPMWorkItemResourceHandle projectHandle) throws EPMException {
        if (projectHandle == null){
            return;
        }
        projectResource = getEPMServer().resolveResource(projectHandle, ResourceProfile.createFullProfile(projectHandle));
        IEPMResource constraintResource = projectResource
                .createReference("constraint");
        EPMWorkUtil.populateConstraintResource(constraintResource, _request, null, true);
        IEPMResourceHandle savedConstraint = constraintResource.getResourceService()
                .createResource1(constraintResource, _request, _messageContext);
        getEPMServer().linkResources(savedConstraint, projectHandle,
                "com.ibm.epm.schedule.constraint");
        if(log.isTraceEnabled()) {
            log.trace("Creating Constraint");
        }
   }

    /**
     * @param codesParam
     * @param codesLink
     * @param isAssociate
     * @throws TeamRepositoryException
     */
    private void associateCode(String codesParam, String codesLink, boolean isAssociate) 	throws TeamRepositoryException
    {

        try {
            // This TeamRepositoryException is not an EPMException, so it passes the catch below
            // unchanged.
            if (getSavedProject() == null) {
                throw new TeamRepositoryException("INVALID_ACTION_SEQUENCE_PROJECT_SAVE");
            }

            // Only the first value of the parameter is read; it holds comma-separated hrefs.
            String codes = _request.getPostParametersMap().get(codesParam)[0];
            // Before charge codes are removed, isChargeCodeRemoveable checks that neither the
            // codes nor their descendants are used by a task assignment in this area. If one is,
            // an error is raised through WorkExceptionUtil and wrapped below.
            if ((codesParam == "deassociatedChargecodes") && !isChargeCodeRemoveable(codes)) {
                if(log.isTraceEnabled()) {
                    log.trace("ALREADY_ASSIGNED_CANT_REMOVE");
                }
                WorkExceptionUtil.throwEPMException("ALREADY_ASSIGNED_CANT_REMOVE", "");
            }

            // StringTokenizer drops empty tokens, so "a,,b" gives two hrefs and an empty string
            // gives none.
            StringTokenizer st = new StringTokenizer(codes, ",");
            while (st.hasMoreTokens()) {
                String href = (String)st.nextElement();
                handleCode(getSavedProject(), href, codesLink, isAssociate);
            }
        } catch (EPMException e) {
            throw new TeamRepositoryException(e);
        }
    }

    /**
     * @param savedProject
     * @param href
     * @param codesLink
     * @param isAssociate
     * @throws TeamRepositoryException
     */
    private void handleCode(IWorkItemHandle savedProject, String href, String codesLink,
            boolean isAssociate) throws TeamRepositoryException {
        try {
            // Resolves the href to an item handle through the WBS service before any link is read
            // or changed.
            IItemHandle codeHandle = _wbsService.getEPMResourceFromURI(href, _messageContext);

            // Associating a code twice is harmless, because a link is created only when none of
            // that type exists; removal is left entirely to removeLinkBetween.
            if (isAssociate) {
                if (getEPMServer().getLinkBetween(getSavedProject(), codeHandle, codesLink) == null)
                    getEPMServer().createLink(codesLink, getSavedProject(), codeHandle);
            } else {
                getEPMServer().removeLinkBetween(getSavedProject(), codeHandle, codesLink);
            }
        } catch (EPMException e) {
            throw new TeamRepositoryException(e);
        }
    }


    private void createProject() throws TeamRepositoryException {
        try {
            // requiredItemHandles collects the project work item once a facade creates it.
            // processAreas starts with projectPA and grows with the areas facades create, so later
            // facades see the items earlier ones made.
            List<IItemHandle> requiredItemHandles = new ArrayList<IItemHandle>();
            List<IProcessAreaHandle> processAreas = new ArrayList<IProcessAreaHandle>();
            processAreas.add(projectPA);
            IWorkItemFacade wiFacade =WBSFacadesFactory.getWorkItemFacade();
            // Installs a schedule service on the shared work item facade only if none is set yet.
            if(wiFacade.getScheduleService()==null){
                wiFacade.setScheduleService(getEPMScheduleService());
            }
            IWBSFacade[] projectFacades = WBSFacadesFactory.getProjectCreateFacades(getRepoService());
            // Each facade's results go through handleCreatedItems before the next facade runs,
            // which keeps the ordering described above.
            for (int i = 0; i < projectFacades.length; i++) {
                IItemHandle[] createdItemHandles = projectFacades[i].createRTCItem(getEPMServer(),
                        getEPMCalendarUtilityService(), _request.getPostParametersMap(),
                        processAreas, requiredItemHandles, _parent, messageContext);
                handleCreatedItems(createdItemHandles, processAreas, requiredItemHandles);
            }
            // These three steps need _project, which the facade loop has set by this point.
            addToWBSHeirarchy();
            associateCalendar(new EPMWorkItemResourceHandle(getSavedProject()));
            createAssociatedBudget();
        } catch (EPMException e) {
            throw new TeamRepositoryException(e);
        }
    }


    /**
     * Re-saves the project's work items, then gives its iterations new ids.
     */
    private void addPAInitElementsToWBS() throws TeamRepositoryException
    {
        try{
            addWIToWBS();
            updateIterationIDs();
        } catch(EPMException e){
            // When the EPMException wraps a TeamRepositoryException, that original exception is
            // rethrown instead of being wrapped a second time.
            if (e.getCause() instanceof TeamRepositoryException) {
                throw(TeamRepositoryException) e.getCause();
            }
            throw new TeamRepositoryException(e);
        }
    }

    /**
     * Reloads the project area by name and saves its working copy in one batch with working copies
     * of all its iterations, each given a new incremental id. It then re-resolves projectPA so
     * later readers see the saved area. If there are no iterations, nothing is saved.
     */
    private void updateIterationIDs() throws EPMException
    {
        List<IIteration> allIterations = getAllIterationInProject();
        if(allIterations==null || allIterations.isEmpty())
            return;
        IProjectAreaHandle paHandle = getEPMServer().getProjectArea(projectPA.getName());
        IProjectArea pa = (IProjectArea)getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(IProjectArea.ITEM_TYPE));

        List<IProcessItem> processItemsList = new ArrayList<IProcessItem>();
        // The area's working copy goes first in the batch, ahead of the changed iterations.
        processItemsList.add((IProcessItem) pa.getWorkingCopy() );
        for(IIteration iteration: allIterations){
            iteration = (IIteration) iteration.getWorkingCopy();
            iteration.setId(getEPMServer().getIncrementalId());
            processItemsList.add(iteration);
        }
        IProcessItem[] processItems = processItemsList.toArray(new IProcessItem[processItemsList.size()]);
        getEPMServer().saveProcessItems(processItems);
        paHandle = getEPMServer().getProjectArea(projectPA.getName());
        projectPA = (IProjectArea)getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(IProjectArea.ITEM_TYPE));
    }


    /**
     * Query for iterations whose development line belongs to projectPA; the area's item id is the
     * single UUID argument, and results come back fully resolved.
     */
    private List<IIteration> getAllIterationInProject() throws EPMException
    {
        BaseIterationQueryModel.IterationQueryModel iterationQM = BaseIterationQueryModel.IterationQueryModel.ROOT;
        IItemQuery iterationQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(iterationQM);
        IPredicate paPredicate = iterationQM.internalDevelopmentLine().internalProjectArea().itemId()._eq(iterationQuery.newUUIDArg());
        iterationQuery.filter(paPredicate);
        Object[] parameters = { projectPA.getItemId() };
        return getEPMServer().runQueryAndResolve(iterationQuery, parameters, -1, ResourceProfile.createFullProfile(IIteration.ITEM_TYPE));
    }



    /**
     * Resolves every work item the facade reports for the project, using the full profile of
     * _project's item type, and saves a working copy of each without changing it.
     */
    private void addWIToWBS() throws EPMException
    {
        List<IItemHandle> allWIHandles = WBSFacadesFactory.getWorkItemFacade().getAllWorkItemsInProject(_project, getEPMServer());
        List<IWorkItem> allWIs = getEPMServer().resolveIItemHandles(allWIHandles, ResourceProfile.createFullProfile(_project.getItemType()));

            for (IWorkItem wi : allWIs){
                wi= (IWorkItem) wi.getWorkingCopy();
                if(log.isTraceEnabled() && wi!=null) {
                    log.trace("Saving workitem : "+wi.getId());
                }
                 getEPMServer().saveWorkItem(wi, null);
            }
    }

    /**
     * @throws EPMException
     */
    private void handleIntegrationData() throws TeamRepositoryException, EPMException {

        // createIntegrationLink, from the superclass, reports whether integration is enabled. When
        // it is not, no baseline and no owner assignment are created.
        IWorkItemHandle projectHandle = getSavedProject();

        boolean integrationEnabled = createIntegrationLink(projectHandle);

        if(!integrationEnabled) {
            return;
        }

        IWorkItem project = null;
        try {
             // A failure to resolve the project or create the baseline becomes a
             // TeamRepositoryException with a fixed message; the original exception is not
             // attached.
             project =  getEPMServer().resolveIItemHandle(projectHandle, ResourceProfile.createFullProfileForWorkItem());

            if(project!=null) {
                int projectId = project.getId();

                if(log.isTraceEnabled()) {
                    log.trace("Creating automatic baseline for project : "+projectId);
                }
                 EPMWorkUtil.createAutomaticProjectBaseline(projectId);
            }

        } catch (EPMException e) {
            if(log.isTraceEnabled()) {
                log.trace("CANNOT_CREATE_AUTO_BASELINE");
            }
            throw new TeamRepositoryException("CANNOT_CREATE_AUTO_BASELINE");
        }

        // Only with an "owner" parameter is the owner assigned to the project, with an empty
        // planned schedule and, if configured, the lead role.
        Map<String,String[]> params  = _request.getPostParametersMap();
        String userName = null;
        if (params.containsKey("owner")) {
            userName = params.get("owner")[0];
            // The URI is built from the numeric id; for example, project 42 gives
            // "projects/42/projectAssignment". The user URI is "user/" followed by the owner
            // value.
            String projectAssignmentURI = "projects/" + project.getId() + "/" + "projectAssignment";
            IEPMResource projectAssignment = getEPMServer().createResource(projectAssignmentURI);
            String userURI = "user/" + userName;
            IEPMResourceHandle userResourceHandle = _wbsService.getEPMResource1FromURI(userURI, messageContext);
            projectAssignment.addLink("User", userResourceHandle);
            projectAssignment.addLink("Project", getProjectResourceHandle());
            // Adds an empty planned-schedule reference to the assignment before it is created.
            projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

            String leadRole = getEPMWorkUtilityService().getServerStringConfigProperty(DEFAULT_ROLE_PARAM);

            if (leadRole!=null) {
                projectAssignment.modify("role", leadRole);
            }

            projectAssignment.getResourceService().createResource1(projectAssignment, null, messageContext);

        }
    }



    /**
     * Works on a copy of the parameters, and the update facades are chosen from those parameters.
     * Each facade finds its target from a unique value taken from the request and the saved
     * project, updates it, and any work item handle it returns replaces _project.
     */
    private void updateProject() throws TeamRepositoryException {

        HashMap<String, String[]> postParms = getParams();
        IWorkItemFacade wiFacade =WBSFacadesFactory.getWorkItemFacade();
        if(wiFacade.getScheduleService()==null){
            wiFacade.setScheduleService(getEPMScheduleService());
        }
        IWBSFacade[] projectFacades = WBSFacadesFactory.getProjectUpdateFacades(postParms);
        IEPMServer epmServer = getEPMServer();
        List<IItemHandle>childrenItems=new ArrayList<IItemHandle>();
        // The only child item given to the facades is the saved project itself.
        childrenItems.add(getSavedProject());
        for (int i = 0; i < projectFacades.length; i++) {
            try{
                Object uniqueValue = projectFacades[i].getUniqueValueOfRTCItems(epmServer, _request, childrenItems);
                IItemHandle resourceHandle = projectFacades[i].getRTCItemHandleByUniqueValue(epmServer, getEPMCalendarUtilityService(), uniqueValue);
                IItemHandle updatedItemHandle = projectFacades[i].updateRTCItem(epmServer, postParms,
                        (ItemHandle) resourceHandle);
                if (updatedItemHandle != null && updatedItemHandle instanceof IWorkItemHandle) {
                    setProject((IWorkItemHandle) updatedItemHandle);
                }
             }catch(EPMException e){
                 throw new TeamRepositoryException(e);
             }}
    }

    /**
     * Creates a "budgets" resource linked to the project, with two derived financial entries named
     * "Labour Revenue" and "Labour Cost". A labourForecast of "Calculate" sets the forecast flag
     * to "true", "Manual" sets it to "false", and any other value leaves it unset.
     */
    private void createAssociatedBudget() throws EPMException {
        if(_project!=null) {
            String projectBudgetUri = "budgets";
            IEPMResource projectBudget = getEPMServer().createResource(projectBudgetUri);
            projectBudget.addLink("Project", getProjectResourceHandle());
            IEPMResource financialLabourRevenue = projectBudget.createReference(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED);
            financialLabourRevenue.modify(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED_NAME,
                    "Labour Revenue");

            IEPMResource financialLabourCost = projectBudget.createReference(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED);
            financialLabourCost.modify(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED_NAME,
                    "Labour Cost");

            if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(), "labourForecast") &&
                    _request.getPostParametersMap().get("labourForecast") != null) {
                String labourForecastType = _request.getPostParametersMap().get("labourForecast")[0];
                if (labourForecastType.equals("Calculate"))
                    projectBudget.modify(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.IS_FORECAST_CALCULATE,"true");
                else if (labourForecastType.equals("Manual"))
                    projectBudget.modify(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.IS_FORECAST_CALCULATE,"false");
            }
            if(log.isTraceEnabled()) {
                log.trace("Associating Budget to project: ");
            }
            // Creates the budget with an EPMRequest built from nulls, not with the client request.
            EPMRequest request = new EPMRequest(null,null,null);
            projectBudget.getResourceService().createResource1(projectBudget, request, _messageContext);
        }

    }

    /**
     * Skips creation when the project already has a calendar link.
     */
    private void associateCalendar(IEPMResourceHandle projectHandle) throws EPMException {
        if(_project!=null && getCalendarLink(_project)==null) {
            createAssociatedCalendar(projectHandle);
        }
    }


    /**
     * The URI comes from the first "Calendar" parameter if present. Otherwise it is the calendar
     * location of a parent work item, and otherwise "calendars/default". For example, a parent
     * program that is not a work item with no Calendar parameter gives "calendars/default".
     */
    private String getCalendarURI() throws EPMException {
        String calendarURI=null;
        calendarURI = "calendars/default";
        if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(), "Calendar")) {
            calendarURI = _request.getPostParametersMap().get("Calendar")[0];
        }else if (_parent instanceof IWorkItemHandle){
            IEPMResourceHandle calendarLink =getCalendarLink(_parent);
            if (calendarLink != null) {
                calendarURI=  calendarLink.getLocation();
            }
        }
        return calendarURI;
    }

    /**
     * With a "Calendar" parameter, creates a new calendar of the assigned type that copies the
     * name and hours per day from the chosen one and is linked to it and to the project. Without
     * one, links the project straight to the resolved calendar. Both paths copy the calendar's
     * hours per day into the project area.
     */
    private void createAssociatedCalendar(IEPMResourceHandle projectHandle)
            throws EPMException {
        String calendarURI=getCalendarURI();
        IEPMResourceHandle adoptedCalendarHandle = _wbsService.getEPMResource1FromURI(calendarURI, _messageContext);
        IEPMResource adoptedCalendar = getEPMServer().resolveResource(adoptedCalendarHandle, ResourceProfile.createFullProfile(adoptedCalendarHandle));

        if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(), "Calendar")) {

            IEPMResource associatedCalendar = getEPMServer().createResource("calendars");

            modifyValueForResource(associatedCalendar, adoptedCalendar, EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME);
            modifyValueForResource(associatedCalendar, adoptedCalendar, EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
            associatedCalendar.modify(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE, CalendarTypeEnum.ASSIGNED_LITERAL.getName());

            associatedCalendar.addLink(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM,
                    adoptedCalendarHandle);
            associatedCalendar.addLink("WorkElement", projectHandle);
            EPMRequest epmRequest = new EPMRequest(null, null, null);
            associatedCalendar.getResourceService().createResource1(associatedCalendar, epmRequest, _messageContext);
            setPAHoursPerDay(adoptedCalendar);
        } else {
            setPAHoursPerDay(adoptedCalendar);
            getEPMServer().linkResources(projectHandle, adoptedCalendar,
                    "com.ibm.epm.work.linktype.associatedCalendar");

        }
    }
    /**
     * Writes the calendar's hours per day into the project area's process specification. It does
     * nothing when the calendar has no value or the specification has no hours-per-day element.
     */
    private void setPAHoursPerDay(IEPMResource adoptedCalendar) throws EPMException {

        String calendarHrsPerDay = getHoursPerDay(adoptedCalendar);
        if (calendarHrsPerDay == null) {
            return;
        }
        IContentService contentService = (IContentService) _wbsService
                .getService(IContentService.class);
        try {
            String configuration = ProcessSpecNavigatorUtil.getProcessSpecXMLAsString(
                    contentService, projectPA);
            String updatedConfig = updateHoursPerDay(configuration, calendarHrsPerDay);
            if (updatedConfig != null) {
                if(log.isTraceEnabled()) {
                    log.trace("Set calendar hours per day for project calendar : "+calendarHrsPerDay);
                }
                ProcessSpecNavigatorUtil.saveProcessSpecChanges(updatedConfig, contentService,
                        projectPA, getEPMServer());
            }
        } catch (TeamRepositoryException e) {
            throw new EPMException(e);
        }
    }

    /**
     * Replaces the source text of the hours-per-day element, between its start and end offsets,
     * with a new workResourcesSpecification element that keeps workDays. For example, hours "8"
     * gives workHours="8". The offsets index into the same string the model was parsed from.
     * Returns null when no such element exists.
     */
    private String updateHoursPerDay(String configuration, String calendarHrsPerDay) {
        ProcessSpecificationModel processModel = EPMWorkUtil.getProcessModel(configuration);
        ProcessConfigurationElement hoursPerDayConfig = EPMWorkUtil.getHoursPerDayConfig(processModel);
        if (hoursPerDayConfig == null) {
            return null;
        }

        String workingDays = hoursPerDayConfig.getAttribute("workDays");
        String replaceString = "<workResourcesSpecification " + "workHours" + "="+"\""+calendarHrsPerDay +"\" "+
        "workDays"+"=" +"\"" + workingDays +"\"/>";

        StringBuffer buffer = new StringBuffer(configuration);
        int startOffset = hoursPerDayConfig.getStartOffset();
        int endOffset = hoursPerDayConfig.getEndOffset();
        buffer.replace(startOffset,endOffset, replaceString);

        return buffer.toString();
    }

    /**
     * intValue drops any fraction, so 7.5 hours becomes "7".
     */
    private String getHoursPerDay(IEPMResource resource) throws EPMException {
        BigDecimal value = (BigDecimal) resource
                .getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
        if (value == null) {
            return null;
        }
        return value.intValue() + "";
    }

    /**
     * Copies one attribute by converting the source value to a string with the target's attribute
     * type; a null source value leaves the target unchanged.
     */
    private void modifyValueForResource(IEPMResource toResource, IEPMResource fromResource,
            String attribute) throws EPMException {
        IAttributeDefinition attributeDefinition = toResource.getResourceDefinition()
                .getAttributeDefinition(attribute);
        Object value = fromResource.getValue(attribute);
        if (value != null) {
            IAttributeType attributeType = attributeDefinition.getType();
            String convertedValue = attributeType.convertToString(value);
            toResource.modify(attribute, convertedValue);
        }
    }

    private void handleCreatedItems(IItemHandle[] createdItems, List<IProcessAreaHandle> processAreas,
            List<IItemHandle> requiredItemHandles) throws EPMException {
        for (int i = 0; i < createdItems.length; i++) {
            // A resolved IProcessArea is tested first and added as is; other process area handles
            // are resolved, given a member and a timeline, and saved. A work item handle becomes
            // _project, so if several appear the last one wins.
            if (createdItems[i] instanceof IProcessArea) {
                processAreas.add((IProcessArea) createdItems[i]);
            } else if (createdItems[i] instanceof IProcessAreaHandle) {
                handleCreatedProcessArea(createdItems[i], processAreas);
            } else if (createdItems[i] instanceof IWorkItemHandle) {
                _project = (IWorkItemHandle) createdItems[i];
                requiredItemHandles.add(_project);
            }
        }
    }

    /**
     * @param createdItem
     * @param processAreas
     * @throws EPMException
     */
    private void handleCreatedProcessArea(IItemHandle createdItem,
            List<IProcessAreaHandle> processAreas) throws EPMException {

        // Adds the current contributor as a member and saves the area together with a new default
        // development line named from "summary". The area is cast to IProjectArea, and only saved
        // project areas are added back to the list.
        IProcessAreaHandle processAreaHandle = (IProcessAreaHandle) createdItem;
        IProcessArea processArea = (IProcessArea) getEPMServer().resolveIItemHandle(
                processAreaHandle,
                ResourceProfile.createFullProfile(processAreaHandle.getItemType()));
        processArea = (IProcessArea) processArea.getWorkingCopy();
        processArea.addMember(getEPMServer().getAuthenticatedContributor2());

        String name = _request.getPostParametersMap().get("summary")[0];

        IDevelopmentLine defaultDevLine = createSavableDevelopmentLine(name + TIMELINE_SUFFIX,
                (IProjectArea)processArea);

        IItem[] savedProcessItems = getEPMServer().saveProcessItems(
                new IProcessItem[] { processArea, defaultDevLine });
        for (IItem item : savedProcessItems) {
            if (item instanceof IProjectArea) {
                processAreas.add((IProcessAreaHandle) item);
            }
        }
    }

    /**
     * @param name
     * @param projectArea
     * @return the new development line, set as the project's default
     */
    private IDevelopmentLine createSavableDevelopmentLine(String name, IProjectArea projectArea) {

        // The line gets the fixed id and becomes both the project's default line and one of its
        // lines. It is not saved here; the caller saves it with the area.
        IDevelopmentLine developmentLine = (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE.createItem();
        developmentLine.setName(name);
        developmentLine.setId(DEFAULT_TIMELINE);
        developmentLine.setProjectArea(projectArea);
        projectArea.setProjectDevelopmentLine(developmentLine);
        projectArea.addDevelopmentLine(developmentLine);

        if (log.isTraceEnabled() && developmentLine != null) {
            log.trace("Creating development line : " + developmentLine.getName());
        }

        return developmentLine;
    }


    /**
     * Links the project to its parent with the program link only when both exist and the parent is
     * not a work item.
     */
    private void addToWBSHeirarchy() throws EPMException {
        if (_project != null && _parent != null) {
            String parentLinkID = getParentLinkID(_parent);
            if(log.isTraceEnabled()) {
                log.trace("Adding to wbs heirarchy ");
            }
            if (parentLinkID != null) {
                getEPMServer().createLink(parentLinkID, _project, _parent);
            }
        }
    }

    /**
     * A work item parent yields null, which makes addToWBSHeirarchy create no link; any other
     * parent yields the program link id.
     */
    private String getParentLinkID(IItemHandle parent) {
        String linkID = "com.ibm.epm.wbs.project.program";
        if (parent instanceof IWorkItemHandle) {
            linkID = null;
        }
        return linkID;
    }

    public IWorkItemHandle getSavedProject() {
        return _project;
    }

    public IEPMResource getSavedCalendar() {
        return fCalendarResource;
    }

    public void setProject(IWorkItemHandle _project) {
        this._project = _project;
    }

    /**
     * Trace output guarded by isTraceEnabled throughout this class.
     */
    private static final Log log = LogFactory.getLog(ProjectSaveOperation.class.getName());

    /**
     * Gathers the location of each listed code and of all its descendant codes. It returns true
     * only when neither the labour nor the revenue check finds a task link to an assignment using
     * them. EPMExceptions are rethrown with only their message.
     */
    private boolean isChargeCodeRemoveable(String codes)  throws TeamRepositoryException {
        boolean bflag = true;
        try {
            String allChildren = null;
            StringTokenizer st = new StringTokenizer(codes, ",");
            while (st.hasMoreTokens()) {
                String href = (String)st.nextElement();
                // Looks up the charge code whose selfURI equals the href.
                IEPMResourceHandle codeHandle = getEPMServer().getResourceByUri(href, BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT.selfURI(), BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT);
                if (allChildren == null) {
                allChildren = recursiveAllChildren(codeHandle);
                }
                else {
                    allChildren += "," + recursiveAllChildren(codeHandle);
                }
            }
            if (validateAgaintTaskAssignment(allChildren, "com.ibm.epm.financial.TaskAssignmentLabourChargeCodeLink") && validateAgaintTaskAssignment(allChildren, "com.ibm.epm.financial.TaskAssignmentRevenueChargeCodeLink")) {
                return bflag;
            }
        } catch (EPMException e) {
            throw new TeamRepositoryException(e.getMessage());
        }
        bflag = false;
        return bflag;
    }

    /**
     * Depth-first walk over ChargeCodeLink children that joins locations with commas; for example,
     * A with children B and C, where C has child D, gives "A,B,C,D".
     */
    private String recursiveAllChildren(IEPMResourceHandle codeHandle) throws EPMException {
        String allChildren = null;
        if (codeHandle != null) {
            IEPMLoadedResource code = codeHandle.getResourceService().loadResource(codeHandle, _messageContext);
            allChildren = code.getLocation();
            IEPMResourceHandle[] childCodeHandles = getEPMServer().getLinkedResourcesForSource(codeHandle, "com.ibm.epm.financial.ChargeCodeLink");
            if (childCodeHandles != null){
                for (IEPMResourceHandle childHandle : childCodeHandles) {
                    allChildren+=","+recursiveAllChildren(childHandle);
                }
                return allChildren;
            } else {
                return allChildren;
            }
        }
        return allChildren;
    }

    /**
     * Looks up the task assignment item type by its EMF class name in the resource assignment
     * namespace.
     */
    private IItemType getTaskAssignmentITemType() {
        String itemName = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment().getName();
        IItemType itemType = (IItemType)IItemType.IRegistry.INSTANCE
                .getItemType(itemName, "com.ibm.epm.resource.assignment.common");
        return itemType;
    }


    /**
     * The first query finds links of the given type whose target charge code has one of the listed
     * selfURIs and collects their source item ids. The second looks for task links in
     * opertionProjectArea that target those ids. The method returns false when the second query
     * returns any result, and true when either query returns none.
     */
    private boolean validateAgaintTaskAssignment(String codes, String linkType) throws EPMException {
        boolean bflag = true;

        IItemType fQueryItemType = getTaskAssignmentITemType();

        IItemQueryModel ccqueryModel = BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT;

        IItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;

        IDataQuery query = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
        query.distinct();

        BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
        IUUIDField field = linkModel.sourceRef().referencedItem().itemId();

        IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef()
                .referencedItem()._target(queryModel)).getField(IItem.STATE_ID_PROPERTY);

        query.select(field,stateIdField);

        query.setResultLimit(1000);

        List<Object> listparameters=new ArrayList<Object>();

        // The link type is the first string argument. Each code adds an OR-ed selfURI test with
        // its own argument in the same order; for example, codes "x,y" give parameters [linkType,
        // x, y].
        IPredicate fpredicate = linkModel.name()._eq(query.newStringArg());
        listparameters.add(linkType);
        IPredicate floopPredicate = null;

        StringTokenizer st = new StringTokenizer(codes, ",");
        while (st.hasMoreTokens()) {
            String ccSelfUri = (String)st.nextElement();
            if (floopPredicate == null) {
                floopPredicate = linkModel.targetRef().referencedItem()._target((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel)ccqueryModel).selfURI()._eq(query.newStringArg());
            } else {
                floopPredicate = floopPredicate._or(linkModel.targetRef().referencedItem()._target((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel)ccqueryModel).selfURI()._eq(query.newStringArg()));
            }
            listparameters.add(ccSelfUri);
        }

        fpredicate =  fpredicate._and(floopPredicate);
        query.filter(fpredicate);

        Object[] parameters = listparameters.toArray();

        IItemHandle[] items = getEPMServer().runDataQuery(query, parameters, fQueryItemType, 10);
        if (items.length > 0) {
            UUID[] list = new UUID[items.length];
            int i =0;
            for (IItemHandle item: items) {
                list[i++] = item.getItemId();
            }
            IDataQuery taquery = (IDataQuery)IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
            taquery.distinct();
            taquery.select(field,stateIdField);

            taquery.setResultLimit(1000);

            // The project area id and the id list are built into the predicate itself, so the
            // task-link name is the only query argument.
            IPredicate mainPredicate = linkModel.name()._eq(taquery.newStringArg())
            ._and(linkModel.sourceRef().referencedItem()._target((BaseWorkItemQueryModel.WorkItemQueryModel)queryModel).projectArea().itemId()._eq(opertionProjectArea.getItemId()))
            ._and(linkModel.targetRef().referencedItem().itemId()._in(list));

            List<Object> listTAparameters=new ArrayList<Object>();


            listTAparameters.add("com.ibm.epm.assignment.taskLink");

            taquery.filter(mainPredicate);


            Object[] taparameters = listTAparameters.toArray();

            IItemHandle[] taitems = getEPMServer().runDataQuery(taquery, taparameters, fQueryItemType, 10);
            if (taitems.length > 0) {
                bflag = false;
            }
        }
        return bflag;
    }

    private IRepositoryItemService getRepoService() {
        return (IRepositoryItemService) _wbsService.getService(IRepositoryItemService.class);
    }

    /**
     * Acts only when "Program" names an item that resolves and the project already has a program
     * link to its current parent. It removes the old parent reference, adds the new one unless
     * already linked, saves the work item with its references, fetches the complete item again,
     * and then updates the project area references. A project with no current parent link is left
     * unchanged.
     */
    protected void updateParent() throws EPMException {

            IEPMServer server = getEPMServer();
            String targetUri = ParametersMapUtil.getStringValue(_request
                    .getPostParametersMap(), "Program");
            if (targetUri != null) {

                IItemHandle targetHandle = _wbsService.getEPMResourceFromURI(targetUri,
                        _messageContext);
                if (targetHandle != null) {
                    IEPMResourceHandle projectResourceHandle =getProjectResourceHandle();
                    IItemHandle projectItemHandle = projectResourceHandle.getHandle();
                    IWorkItem project =(IWorkItem) server.resolveIItemHandle(projectItemHandle,
                                ResourceProfile.createFullProfile(projectItemHandle.getItemType()));
                    IWorkItemReferences references = server.resolveWorkItemReferences(project);

                    IEPMResourceHandle oldParent = EPMWorkUtil.getParent(getProjectResourceHandle(),
                            server);
                    if (oldParent != null) {
                        ILink oldParentLink = server.getLinkBetween(
                                project, oldParent.getHandle(),
                                "com.ibm.epm.wbs.project.program");
                        if (oldParentLink != null) {
                            IItemReference oldParentReference = IReferenceFactory.INSTANCE
                                    .createReferenceToItem(oldParent.getHandle());

                            // The new reference reuses the target end point of the old link's
                            // type, so it is added with the same program-project link.
                            IEndPointDescriptor programProjectEndPointDescriptor = oldParentLink
                                    .getLinkType().getTargetEndPointDescriptor();

                            references.remove(oldParentReference);

                            ILink newParentLink = server.getLinkBetween(
                                    project, targetHandle,
                                    "com.ibm.epm.wbs.project.program");
                            if (newParentLink == null) {
                                IItemReference newParentReference = IReferenceFactory.INSTANCE
                                        .createReferenceToItem(targetHandle);
                                references.add(programProjectEndPointDescriptor,
                                        newParentReference);
                            }
                            server.saveWorkItemWithReferences((IWorkItem) project
                                    .getWorkingCopy(), references, null);
                            try {
                                getRepoService();
                                project = (IWorkItem) getRepoService().fetchItem(project,
                                        IRepositoryItemService.COMPLETE);
                            } catch (TeamRepositoryException e) {
                                throw new EPMException(e);
                            }

                            WBSFacadesFactory.getProjectAreaReferecesFacade(getRepoService())
                                    .updateParentReference(server, project, targetHandle);
                        }
                    }
                }
            }
    }

    /**
     * Must be called before a create action, because createProject and the iteration and calendar
     * steps read projectPA.
     */
    public void setProjectPA(IProjectArea projectPA) {
        this.projectPA = projectPA;
    }


}
