/*
 * Serves project resources, which are work items of type "project", through create, update, get,
 * list and load entry points. Creation resolves a process definition, validates the posted
 * parameters and finds the parent. Then, under one static lock, it runs a ProjectSaveOperation,
 * creates and commits a new project area in its own transaction, and runs the operation's
 * dependent work in a second transaction. If that second step fails, the new area is renamed.
 * Updates reuse the same operation, with actions picked from the posted parameter names. Loading
 * builds an EPMWorkItemResource from work item fields, links and schedules, and the methods ending
 * in "1" wrap the results in EPMWorkItemResourceHandle objects.
 */
package com.ibm.epm.wbs.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.wbs.facades.IWBSFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.epm.work.serviceability.Messages;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ITransactionRunnable;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IDeliverable;
import com.ibm.team.workitem.common.model.IDeliverableHandle;
import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IPriority;
import com.ibm.team.workitem.common.model.ISeverity;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Relies on members inherited from AbstractWBSService: fEPMWorkUtilityService,
 * fEPMCalendarUtilityService, getService, runInTransaction and the checkAndAdd helpers. Each
 * public entry point reaches repository items only through the IEPMServer returned by
 * getEPMServer.
 */
public class EPMProjectService extends AbstractWBSService
{
   /**
    * the suffix to add to the name of the default development line
    */
   private static final String TIMELINE_SUFFIX = " Timeline";
   /**
    * Id given to the development line that handleCreatedProcessArea creates, so every project area
    * set up by this class holds a line with this same id.
    */
   private static final String DEFAULT_TIMELINE = "defaultTimeline";
   /**
    * Prefix for the new name of a project area left behind by a failed creation; the area's UUID
    * follows it, so two orphans never share a name.
    */
   private static final String ORPHAN_PA_PREFIX = "Orphan_";

   private static final Log log = LogFactory.getLog(EPMProjectService.class.getName());

   /**
    * The process definition is resolved before validation because validateCreateRequest checks
    * that definition. The parent returned by validation is passed on, and the saved project comes
    * back from the operation.
    */
   public IItemHandle createResource(IEPMResource resource, EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      if (log.isTraceEnabled())
         log.trace("Into Project creation ...");

      IItemHandle createdProject = null;

      final IProcessDefinitionHandle processDefinitionHandle =
         getProcessDefinitionFromRequest(request, messageContext);
      final IItemHandle parent =
         validateCreateRequest(processDefinitionHandle, request, messageContext);
      createdProject =
         performProjectSaveOperation(resource, request, messageContext, null, parent,
            processDefinitionHandle);
      return createdProject;
   }

   /**
    * A missing or empty "processDefinition" parameter falls back to the default project process
    * id. An id that finds no definition raises PROCESS_DOES_NOT_EXIST with that id, and repository
    * failures are wrapped in EPMException.
    */
   private IProcessDefinitionHandle getProcessDefinitionFromRequest(EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      String processId = request.getStringParamValue("processDefinition");
      if (processId == null || "".equals(processId))
      {
         processId = fEPMWorkUtilityService.getProjectProcessId();
      }
      try
      {
         IProcessDefinitionHandle processDefinitionHandle =
            getEPMServer().findProcessDefinition(processId);
         if (processDefinitionHandle == null)
         {
            EPMException e =
               WorkExceptionUtil.returnEPMException(Messages.INSTANCE,
                  "PROCESS_DOES_NOT_EXIST", new Object[]{processId});
            throw e;
         }
         return processDefinitionHandle;
      }
      catch (TeamRepositoryException e)
      {
         throw new EPMException(e);
      }
   }

   // serializes project creation
   private static Object ProjectCreateLock = new Object();

   /**
    * With no project, the create path runs and the project area comes from the parent; with a
    * project, the update path runs and the area comes from the project itself. The update path
    * passes "Program", "actualSchedule" and "plannedSchedule" to checkAndAddAction with
    * UPDATE_ACTION_ID and sets the project on the operation, so the operation knows which item to
    * change.
    */
   private IItemHandle performProjectSaveOperation(IEPMResource resource,
      EPMRequest request, MessageContext messageContext, IWorkItemHandle project,
      IItemHandle parent, IProcessDefinitionHandle processDefinitionHandle)
      throws EPMException
   {
      if (log.isTraceEnabled())
         log.trace("Into method performProjectSaveOperation ...");
      IProjectArea pa = null;
      if (project != null)
         pa = getProjectArea(project);
      else
         pa = getProjectArea(parent);
      // On creation, pa is the parent's project area, not the new one; the new area is handed to
      // the operation later through setProjectPA.
      final ProjectSaveOperation createOp =
         new ProjectSaveOperation(resource, "com.ibm.epm.projectOperations",
            messageContext, request, pa, parent, this, messageContext);
      boolean isCreate = false;
      if (project == null)
      {
         createOp.addAction(ProjectSaveOperation.CREATE_ACTION_ID);
         isCreate = true;
      }
      else
      {
         checkAndAddUpdateAction(createOp, request.getPostParametersMap(),
            ProjectSaveOperation.UPDATE_ACTION_ID);
         checkAndAddAction(createOp, request.getPostParametersMap(), "Program",
            ProjectSaveOperation.UPDATE_ACTION_ID);
         checkAndAddAction(createOp, request.getPostParametersMap(), "actualSchedule",
            ProjectSaveOperation.UPDATE_ACTION_ID);
         checkAndAddAction(createOp, request.getPostParametersMap(), "plannedSchedule",
            ProjectSaveOperation.UPDATE_ACTION_ID);
         createOp.setProject(project);
      }
      final boolean finalCreate = isCreate;
      // Must run before the operation starts so that every action is registered by the time the
      // server runs it.
      addAdditionalActions(createOp, request, finalCreate);
      // Creation goes through the lock and the two-transaction sequence; an update runs the
      // operation once, without the lock.
      if (isCreate)
         // we have to synchronized to project creation
         synchronized (ProjectCreateLock)
         {
            try
            {
               if (log.isTraceEnabled())
                  log.trace("Into synchronized block for project creation , calling createEPMProject ");
               createEPMProject(request.getPostParametersMap(), parent, messageContext, pa,
                  processDefinitionHandle, createOp);
            }
            catch (TeamRepositoryException e)
            {
               // An EPMException raised inside a transaction arrives as the cause of a
               // TeamRepositoryException; it is unwrapped so the caller sees the original message
               // and not a double wrapping.
               if (e.getCause() instanceof EPMException)
                  throw (EPMException) e.getCause();
               throw new EPMException(e);
            }
         }
      else
         runOperation(createOp, pa);
      // For both paths the result is whatever the operation recorded as the saved project, not a
      // handle built here.
      return createOp.getSavedProject();
   }

   /**
    * Runs three steps in a fixed order. The operation goes to the server against the parent's
    * project area, the project area is created and committed in a transaction of its own, and that
    * area is set on the operation before its artifacts are created. Because the transactions are
    * separate, a failure in the last step leaves the committed area behind.
    */
   private void createEPMProject(final Map<String, String[]> params,
      final IItemHandle parent, final MessageContext messageContext, IProjectArea pa,
      final IProcessDefinitionHandle processDefinitionHandle,
      final ProjectSaveOperation createOp) throws EPMException, TeamRepositoryException
   {
      getEPMServer().runOperation(createOp, pa, "project");
      // createProjectArea turns an EPMException into a TeamRepositoryException because
      // ITransactionRunnable.run may only throw the latter.
      IProjectArea projectPA =
         (IProjectArea) runInTransaction(false, new ITransactionRunnable<IProjectArea>()
         {
            public IProjectArea run() throws TeamRepositoryException
            {
               return createProjectArea(params, parent, processDefinitionHandle,
                  messageContext);
            }
         });
      createOp.setProjectPA(projectPA);
      createEPMArtifacts(projectPA, createOp);
   }

   /**
    * The facade gets the process definition as its one required item and an empty list of process
    * areas. Any result other than exactly one created item gives null, and an EPMException is
    * converted to a TeamRepositoryException, reusing its cause when that cause already is one.
    */
   private IProjectArea createProjectArea(final Map<String, String[]> params,
      final IItemHandle parent, IProcessDefinitionHandle processDefinitionHandle,
      MessageContext messageContext) throws TeamRepositoryException
   {
      try
      {
         // First we need to create the project area to hold the new project
         List<IItemHandle> requiredItemHandles = new ArrayList<IItemHandle>();
         requiredItemHandles.add(processDefinitionHandle);
         List<IProcessAreaHandle> processAreas = new ArrayList<IProcessAreaHandle>();

         IWBSFacade paFacade = WBSFacadesFactory.getProjectAreaFacade();
         IItemHandle[] createdItems =
            paFacade.createRTCItem(getEPMServer(), (IEPMCalendarUtilityService)getService(
               IEPMCalendarUtilityService.class), params, processAreas,
               requiredItemHandles, parent, messageContext);

         // check for error handling
         if (createdItems == null || createdItems.length != 1)
            return null;

         return handleCreatedProcessArea(createdItems[0], params);
      }
      catch (EPMException e)
      {
         if (e.getCause() instanceof TeamRepositoryException)
            throw (TeamRepositoryException) e.getCause();
         throw new TeamRepositoryException(e);
      }
   }

   /**
    * Passes the operation itself as the transaction runnable. On failure, the already committed
    * project area is renamed rather than deleted, and the original exception is rethrown so
    * performProjectSaveOperation can unwrap it.
    */
   private void createEPMArtifacts(IProjectArea projectPA,
      final ProjectSaveOperation createOp) throws TeamRepositoryException
   {
      try
      {
         // run the proposal and the stuff that depends on the new project area
         runInTransaction(false, createOp);
      }
      catch (TeamRepositoryException e)
      {
         // the newly created project area is not deleted but renamed
         if (projectPA != null)
            handleOrphanProjectArea(projectPA);
         throw e;
      }
   }

   /**
    * The new name joins ORPHAN_PA_PREFIX and the area's UUID, so a later creation can reuse the
    * requested project name. An EPMException from the rename is unwrapped or wrapped into a
    * TeamRepositoryException.
    */
   private void handleOrphanProjectArea(IProjectArea pa) throws TeamRepositoryException
   {
      // rename the orphaned project area to Orphan_<uuid> so that the name is unique
      String paName = new StringBuilder(ORPHAN_PA_PREFIX)
         .append(pa.getItemId().getUuidValue()).toString();
      try
      {
         getEPMServer().updateProjectAreaName(paName, pa);
      }
      catch (EPMException e)
      {
         if (e.getCause() instanceof TeamRepositoryException)
            throw (TeamRepositoryException) e.getCause();
         throw new TeamRepositoryException(e);
      }
   }

   /**
    * The created handle is cast to a process area handle, resolved with a full profile and treated
    * as a project area. The creator role is added first. If the area still has no current
    * development line, one is made on a working copy and saved together with the area.
    */
   private IProjectArea handleCreatedProcessArea(IItemHandle createdItem,
      Map<String, String[]> params) throws EPMException
   {
      IProcessAreaHandle processAreaHandle = (IProcessAreaHandle) createdItem;
      IProcessArea processArea =
         (IProcessArea) getEPMServer().resolveIItemHandle(processAreaHandle,
            ResourceProfile.createFullProfile(processAreaHandle.getItemType()));
      IProjectArea projectArea = (IProjectArea) processArea;

      projectArea = addProjectCreatorRole(projectArea);

      if (projectArea.getProjectDevelopmentLine() == null)
      {
         // A working copy is needed because the resolved item cannot be changed before it is
         // saved.
         projectArea = (IProjectArea) projectArea.getWorkingCopy();
         // set the default development line name to "ProjectName Timeline"
         String name = params.get("summary")[0];
         IDevelopmentLine defaultDevLine =
            createSavableDevelopmentLine(new StringBuilder(String.valueOf(name)).append(TIMELINE_SUFFIX)
               .toString(), projectArea);
         // The area and its line are saved in one call, so the line's reference to the area and
         // the area's reference to the line are stored together.
         IItem[] savedProcessItems =
            getEPMServer().saveProcessItems(
               new IProcessItem[]{projectArea, defaultDevLine});
         // Returns the first project area among the saved items; if the results hold none, the
         // working copy below is returned instead.
         for (IItem item : savedProcessItems)
         {
            if (item instanceof IProjectArea)
            {
               return (IProjectArea) item;
            }
         }
      }
      return projectArea;
   }

   /**
    * Steps in order: create the "Project Creator" role, grant it the listed operation ids, add the
    * authenticated contributor to the area, reload, assign the role to that contributor, and
    * reload again. The middle reload is needed because addContributorToProject returns nothing
    * here, so setRoleToContributor would otherwise get an area fetched before the membership
    * change.
    */
   private IProjectArea addProjectCreatorRole(IProjectArea projectArea)
      throws EPMException
   {
      projectArea = getEPMServer().createRole(projectArea, "Project Creator");
      // Gives the requesting user permission for project, work item and iteration operations, the
      // assignment saves and the project area save on the new area.
      String[] creatorOperations =
         new String[]{
            "com.ibm.epm.projectOperations",
            "com.ibm.epm.workItemOperations",
            "com.ibm.epm.iterationOperations",
            "com.ibm.epm.resource.assignment.service.projectAssignment.save",
            "com.ibm.epm.resource.assignment.service.taskAssignment.save",
            "com.ibm.epm.resource.assignment.service.project.assignment.getall",
            "com.ibm.team.process.server.saveProjectArea"};
      projectArea =
         getEPMServer().grantRolePermission(projectArea, "Project Creator",
            creatorOperations);
      EPMResourceHandle contribRes = new EPMResourceHandle(getAuthenticatedContributor());
      getEPMServer().addContributorToProject(contribRes, projectArea);
      projectArea = reloadPA(projectArea);
      getEPMServer().setRoleToContributor(contribRes, projectArea,
         "Project Creator");
      // reload the project area to get all the changes that were done above
      return reloadPA(projectArea);
   }

   /**
    * Fetches the complete item through the repository item service; a repository failure becomes
    * an EPMException.
    */
   private IProjectArea reloadPA(IProjectArea projectArea) throws EPMException
   {
      try
      {
         return (IProjectArea) ((IRepositoryItemService) getService(IRepositoryItemService.class)).fetchItem(
            projectArea, IRepositoryItemService.COMPLETE);
      }
      catch (TeamRepositoryException e)
      {
         throw new EPMException(e);
      }
   }

   /**
    * Creates default savable development line
    * 
    * @param name
    *           The name of the development line
    * @param projectArea
    *           The project area in which it should be created
    * @return The development line
    */
   private IDevelopmentLine createSavableDevelopmentLine(String name,
      IProjectArea projectArea)
   {
      // The line exists only in memory here; handleCreatedProcessArea saves it together with the
      // project area.
      IDevelopmentLine developmentLine =
         (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE.createItem();
      // initialize data in development line
      developmentLine.setName(name);
      developmentLine.setId(DEFAULT_TIMELINE);
      developmentLine.setProjectArea(projectArea);
      // Set the timeline as the current timeline in the project area.
      projectArea.setProjectDevelopmentLine(developmentLine);
      projectArea.addDevelopmentLine(developmentLine);
      return developmentLine;
   }

   /**
    * Update path: the server runs the operation, then the operation runs as a transaction. Unlike
    * the create path, a TeamRepositoryException is wrapped here without unwrapping its cause.
    */
   private void runOperation(ProjectSaveOperation createOp, IProjectArea pa)
      throws EPMException
   {
      getEPMServer().runOperation(createOp, pa, "project");
      try
      {
         // run the proposal and the stuff that depends on the new project area
         runInTransaction(false, createOp);
      }
      catch (TeamRepositoryException e)
      {
         throw new EPMException(e);
      }
   }

   /**
    * The project is looked up by the request's resource id; only a work item handle goes on to the
    * update, with parent and process definition passed as null because the update path takes its
    * project area from the project. Any other result, including null, raises
    * INVALID_RESOURCE_FOR_PROJECT_URI.
    */
   public IItemHandle updateResource(IEPMResource resource, EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      if (log.isTraceEnabled() && request != null)
         log.trace("Into update of Program " + request.getRelativeUri());

      // get the item handle of the project
      IItemHandle project = getResource(request, messageContext);
      if (project != null && project instanceof IWorkItemHandle)
      {
         IWorkItemHandle projectWorkItem = (IWorkItemHandle) project;

         return performProjectSaveOperation(resource, request, messageContext,
            projectWorkItem, null, null);
      }
      WorkExceptionUtil.throwEPMException("INVALID_RESOURCE_FOR_PROJECT_URI");
      return null;
   }

   /**
    * Checks run in this order: post parameters present, "Program" or "Parent" given, parent
    * resolved, calendar if needed, owner if given, "summary" present, then the process definition.
    * The resolved parent is returned so createResource does not resolve it twice.
    */
   public IItemHandle validateCreateRequest(
      IProcessDefinitionHandle processDefinitionHandle, EPMRequest request,
      MessageContext messageContext) throws EPMException
   {

      if (log.isTraceEnabled())
         log.trace("Into validation of request  , method validateCreateRequest");
      if (request.getPostParametersMap() == null)
         WorkExceptionUtil.throwEPMException("EPMTY_POST_PARAMETERS");
      Map<String, String[]> postParams = request.getPostParametersMap();
      // either Parent or Program should be there
      if (!EPMWorkUtil.isParamPresent(postParams, "Program")
         && !EPMWorkUtil.isParamPresent(postParams, "Parent"))
         WorkExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND",
            "ProgramorParent");
      // determine parent
      IItemHandle parent = getParent(postParams, messageContext);
      // A calendar is required only when the parent is not a work item, which includes a parent
      // URI that resolved to null.
      if (!(parent instanceof IWorkItemHandle))
         validateCalendar(postParams);

      if (EPMWorkUtil.isParamPresent(postParams, "owner"))
         validateOwner(postParams, messageContext);
      // summary is mandatory
      if (!EPMWorkUtil.isParamPresent(postParams, "summary"))
         WorkExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND", "summary");
      // check for required/valid processDefinition
      checkForValidProcessDefinition(processDefinitionHandle);
      return parent;
   }

   /**
    * The message arguments list the work item types, advisors, participants and operation ids the
    * definition must provide, so the error tells the user what is missing.
    */
   private void checkForValidProcessDefinition(
      IProcessDefinitionHandle processDefinitionHandle) throws EPMException
   {
      boolean isValidProcess =
         fEPMWorkUtilityService.isValidProcessDefinition(processDefinitionHandle);
      if (!isValidProcess)
      {
         EPMException e =
            WorkExceptionUtil.returnEPMException(Messages.INSTANCE,
               "INVALID_PROCESS_DEFINITION", new Object[]{
                  "project,risk",
                  "com.ibm.epm.wbs.advisors.projectAreaParticipant",
                  "com.ibm.epm.wbs.advisors.workitemParticipant",
                  "com.ibm.epm.wbs.advisors.projectAreaAdvisor",
                  "com.ibm.epm.wbs.advisors.workitemAdvisor",
                  "com.ibm.team.process.server.saveProjectArea",
                  "com.ibm.team.workitem.operation.workItemSave"});
         throw e;
      }
   }

   private void validateOwner(Map<String, String[]> postParams, MessageContext messageContext) throws EPMException {
	   // The owner calendar check is skipped only when the request carries INTERNAL and its first
	   // value is exactly "TRUE" (case-sensitive). Otherwise the check is made.
	   if (!EPMWorkUtil.isParamPresent(messageContext.getEPMRequest().getPostParametersMap(), "INTERNAL")
		   || !(messageContext.getEPMRequest().getPostParametersMap().get("INTERNAL"))[0].equals("TRUE")) {
		   // An owner value x becomes the URI "user/x". An owner that does not resolve, or a user
		   // with no linked calendar, both raise NO_CALENDAR_ASSIGNED_TO_USER.
		   IEPMResourceHandle[] calendarHandles = null;
	       String userName = postParams.get("owner")[0];
	       String userURI = new StringBuilder("user/").append(userName).toString();
	       IEPMResourceHandle userResourceHandle = getEPMResource1FromURI(userURI, messageContext);
	       if (userResourceHandle != null) {
	           calendarHandles =
	               getEPMServer().getLinkedResourcesForSource(userResourceHandle, 
	                   "com.ibm.epm.resource.epmuser.calendarLink");
	       }
	       if ((calendarHandles == null) || (calendarHandles.length == 0)) {
	    	   WorkExceptionUtil.throwEPMException("NO_CALENDAR_ASSIGNED_TO_USER");
	       }
	   }
   }

   /**
    * Only the first "Calendar" value is used, resolved against the calendar query model root. No
    * parameter raises PROJECT_CANNOT_BE_CREATED_WITHOUT_CALENDAR, and an unresolvable one raises
    * CALENDAR_SPECIFIED_TO_CREATE_PROJECT_IS_NOT_VALID.
    */
   private void validateCalendar(Map<String, String[]> postParams)
      throws EPMException
   {
      String[] calhref = postParams.get("Calendar");
      if (calhref == null)
         WorkExceptionUtil.throwEPMException("PROJECT_CANNOT_BE_CREATED_WITHOUT_CALENDAR");
      IEPMResourceHandle calendarHandle =
         getEPMServer().getResourceByUri(
            calhref[0],
            BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT.selfURI(),
            BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT);
      if (calendarHandle == null)
         WorkExceptionUtil.throwEPMException("CALENDAR_SPECIFIED_TO_CREATE_PROJECT_IS_NOT_VALID");
   }

   /**
    * When both keys are posted, "Parent" wins over "Program"; only the first value of the chosen
    * key is resolved.
    */
   private IItemHandle getParent(Map<String, String[]> postParametersMap,
      MessageContext messageContext) throws EPMException
   {
      String parentUri = null;
      if (postParametersMap.containsKey("Parent"))
      {
         parentUri = postParametersMap.get("Parent")[0];
      }
      else
      {
         parentUri = postParametersMap.get("Program")[0];
      }
      IItemHandle parent = getEPMResourceFromURI(parentUri, messageContext);
      return parent;
   }

   public void deleteAllResources(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      // nothing to do
   }

   public void deleteResource(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      // nothing to do
   }

   /**
    * The facade maps the given item, either the parent or the project work item, to its project
    * area handle, which is then resolved with a full profile.
    */
   private IProjectArea getProjectArea(IItemHandle parent) throws EPMException
   {
      IWBSFacade paFacade = WBSFacadesFactory.getProjectAreaFacade();
      // get the project area handle by using parent
      IProjectAreaHandle paHandle =
         (IProjectAreaHandle) paFacade.getRTCItemHandleByUniqueValue(getEPMServer(),
            fEPMCalendarUtilityService, parent);
      return (IProjectArea) getEPMServer().resolveIItemHandle(paHandle,
         ResourceProfile.createFullProfile(paHandle.getItemType()));
   }

   /**
    * Association of charge codes and time codes is considered on both paths, while removals and
    * "proposedSchedule" are considered only on updates.
    */
   private void addAdditionalActions(ProjectSaveOperation createOp, EPMRequest request,
      boolean isCreate)
   {
      if (!isCreate)
      {
         checkAndAddAction(createOp, request.getPostParametersMap(),
            "deassociatedChargecodes", ProjectSaveOperation.REMOVE_CHARGECODE_ACTION_ID);
         checkAndAddAction(createOp, request.getPostParametersMap(),
            "deassociatedTimecodes", ProjectSaveOperation.REMOVE_TIMECODE_ACTION_ID);
         checkAndAddAction(createOp, request.getPostParametersMap(), "proposedSchedule",
            ProjectSaveOperation.UPDATE_ACTION_ID);
      }
      checkAndAddAction(createOp, request.getPostParametersMap(), "associatedChargecodes",
         ProjectSaveOperation.ASSOCIATE_CHARGECODE_ACTION_ID);
      checkAndAddAction(createOp, request.getPostParametersMap(), "associatedTimecodes",
         ProjectSaveOperation.ASSOCIATE_TIMECODE_ACTION_ID);
   }

   /**
    * Queries work items whose type equals "project", ordered by ascending id, and drops those that
    * are not EPM project area resources. Returns null, not an empty array, when the query finds
    * nothing or nothing survives the filter; getAllResources1 turns that into an empty array.
    */
   public IItemHandle[] getAllResources(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      if (log.isTraceEnabled())
         log.trace("Into get all Projects , getting all the projects ");
      IItemHandle[] projectHandles = null;

      BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel =
         BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
      IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);
      IPredicate predicate =
         workItemQueryModel.workItemType()
            ._eq(itemQuery.newStringArg());
      itemQuery.filter(predicate);

      itemQuery.orderByAsc(workItemQueryModel.id());

      List<IItemHandle> projectHandlesList =
         getEPMServer().runQuery(itemQuery, new Object[]{"project"}, -1);
      if (projectHandlesList != null && projectHandlesList.size() > 0)
      {
         Iterator<IItemHandle> iterHandle = projectHandlesList.iterator();
         while (iterHandle.hasNext())
         {
            IItemHandle handle = iterHandle.next();
            // Removal goes through the iterator so the list can shrink while it is walked without
            // a ConcurrentModificationException.
            if (!isEPMProjectAreaResource(handle))
               iterHandle.remove();
         }
         if (projectHandlesList.size() > 0)
         {
            projectHandles =
               projectHandlesList.toArray(new IItemHandle[projectHandlesList.size()]);
         }
         return projectHandles;
      }
      return projectHandles;
   }

   /**
    * Resolves the request's resource id through the work item facade; the type of the result is
    * not checked here, so callers such as getResource1 and updateResource check it.
    */
   public IItemHandle getResource(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      if (log.isTraceEnabled())
         log.trace("Into get  Project , getting the project :" + request.getRelativeUri());
      return WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(
         getEPMServer(), fEPMCalendarUtilityService, request.getResourceId());
   }

   public Link getSelfLink(IItemHandle resource, MessageContext messageContext)
      throws EPMException
   {
      return WBSFacadesFactory.getWorkItemFacade().getSelfLink(resource, getEPMServer(),
         fEPMWorkUtilityService, fEPMCalendarUtilityService);
   }

   /**
    * Looked up through getService on each call and never cached in a field.
    */
   @Override
   protected IEPMServer getEPMServer()
   {
      return (IEPMServer) getService(IEPMServer.class);
   }

   /**
    * Each of noChildren, noPercents and noSchedule suppresses its section when present with any
    * value, even an empty one; only an absent parameter includes the section. The order of
    * population is fields, links and schedules, then the extended attributes when the context asks
    * for them.
    */
   @Override
   public IEPMLoadedResource loadResource(IEPMResourceHandle resourceHandle,
      MessageContext messageContext) throws EPMException
   {
      if (log.isTraceEnabled())
         log.trace("Into loadResource of project ,populating the resource ");
      IWorkItemHandle workItemHandle =
         ((EPMWorkItemResourceHandle) resourceHandle).getJazzItemHandle();

      // A full work item profile is needed because state, summary, owner, category and the other
      // fields below are all read from this one item.
      IWorkItem workItem =
         getEPMServer().resolveIItemHandle(workItemHandle,
            ResourceProfile.createFullProfileForWorkItem());
      EPMWorkItemResource loadedResource = new EPMWorkItemResource(workItem);
      IWorkflowInfo stateInfo = getEPMServer().findWorkflowInfo(workItem);
      String noChildren =
         messageContext.getEPMRequest().getStringQueryParamValue("noChildren");
      String noPercents =
         messageContext.getEPMRequest().getStringQueryParamValue("noPercents");
      String noSchedule =
         messageContext.getEPMRequest().getStringQueryParamValue("noSchedule");
      if (noChildren == null) {
          IEPMResourceHandle[] wiHandlesArray =
              EPMWorkUtil.getChildrenSkippingPlannedOnesAndIterations(resourceHandle,
                  getEPMServer(), fEPMCalendarUtilityService);

          if (wiHandlesArray != null) {
              loadedResource.populateWithLinks("Children", wiHandlesArray,
                  messageContext);
          }
      }
      // The stored state id is turned into its display name through the work item's workflow.
      loadedResource.populateWithAttribute("state",
         stateInfo.getStateName(workItem.getState2()));
      loadedResource.populateWithAttribute(RTCConstants.WorkItemFields.SUMMARY,
         workItem.getHTMLSummary().getPlainText());
      loadedResource.populateWithAttribute(RTCConstants.WorkItemFields.TYPE,
         workItem.getWorkItemType());
      IContributorHandle ownerHandle = workItem.getOwner();
      // The owner is resolved only to read its user id.
      IContributor owner =
         (IContributor) getEPMServer().resolveIItemHandle(ownerHandle,
            ResourceProfile.createFullProfile(ownerHandle.getItemType()));
      loadedResource.populateWithAttribute("owner", owner.getUserId());
      storeIntegrationLink(workItemHandle, loadedResource);

      IEPMResourceHandle[] iterations =
         EPMWorkUtil.getIterations(getEPMServer(), fEPMCalendarUtilityService,
            resourceHandle);
      if (iterations != null && iterations.length > 0)
      {
         loadedResource.populateWithLinks("Iteration", iterations, messageContext);
      }

      addScheduleFields(loadedResource, (EPMWorkItemResourceHandle) resourceHandle,
         noSchedule, messageContext);

      addProcessAreaAttributes(loadedResource, workItem);
      // Stays null if reading the attribute throws for any reason, and that null is still
      // populated so the attribute always appears on the resource.
      String sequenceValue = null;
      // this attribute may not be available
      try
      {
         sequenceValue =
            (String) workItem.getValue(getEPMServer().getAttribute(workItem,
               "rpcSequenceValue"));
      }
      catch (Exception e)
      {
      }

      loadedResource.populateWithAttribute("rpcSequenceValue", sequenceValue);

      String epmProjectType =
         WBSFacadesFactory.getProjectAreaFacade().getEPMProjectAreaType(
            resourceHandle.getHandle(), getEPMServer());
      loadedResource.populateWithAttribute("epmProjectType", epmProjectType);

      if (noPercents == null)
      {
         Map<String, Object> percents =
            WBSFacadesFactory.getWorkItemFacade().getWorkItemPercentages(getEPMServer(),
               fEPMCalendarUtilityService, fEPMWorkUtilityService, resourceHandle, null);
         if (percents != null)
         {
            loadedResource.populateWithAttribute("percentC", percents.get("percentC"));
            loadedResource.populateWithAttribute("percentEC", percents.get("percentEC"));
            loadedResource.populateWithAttribute("percentDC", percents.get("percentDC"));
         }
      }
      else
      {
         // With noPercents present, all three percentages are reported as 0 instead of being
         // computed.
         loadedResource.populateWithAttribute("percentC", new Integer(0));
         loadedResource.populateWithAttribute("percentEC", new Integer(0));
         loadedResource.populateWithAttribute("percentDC", new Integer(0));
      }

      // Walks upward until a program link is found. At each step, if the current item has no
      // program link, the first parent work item link is followed. Example: for a sub-project
      // under a project that is linked to a program, the first pass finds no program, moves to the
      // parent and the second pass succeeds. A step with neither link throws
      // IllegalStateException.
      if (messageContext != null && messageContext.returnExtendedElements())
      {
         // get the containing program
         IEPMResourceHandle projectHandle = resourceHandle;
         while (true)
         {
            IEPMResourceHandle[] targets =
               getEPMServer().getLinkedResourcesForSource(projectHandle,
                  "com.ibm.epm.wbs.project.program");
            if (targets != null && targets.length > 0)
            {
               // The program link comes from the ancestor found, but every derived attribute below
               // is read from the original work item.
               loadedResource.populateWithLinks("containingProgram", targets,
                  messageContext);
               IWorkItemServer workItemServer =
                  (IWorkItemServer) getService(IWorkItemServer.class);

               // The work item's project is used only to find the project area in which severity
               // and priority attributes are looked up.
               IWorkItem project =
                  WBSFacadesFactory.getWorkItemFacade().getProject(getEPMServer(),
                     workItem);
               // get the processArea
               IProjectArea pa = getProjectArea(project);
               try
               {
                  // severity
                  Identifier<ISeverity> severityAttribute = workItem.getSeverity();
                  IAttribute attribute =
                     workItemServer.findAttribute(pa, IWorkItem.SEVERITY_PROPERTY,
                        null); // severity attribute
                  IEnumeration<?> enumeration =
                     workItemServer.resolveEnumeration(attribute, null);
                  String severity =
                     ((ILiteral) enumeration
                        .findEnumerationLiteral(severityAttribute)).getName();
                  loadedResource.addDerivedAttribute("severity", severity);

                  // found in
                  IRepositoryItemService repoService =
                     (IRepositoryItemService) getService(IRepositoryItemService.class);
                  IDeliverableHandle foundInDeliverable =
                     ((WorkItem) workItem).getFoundIn();
                  // Stays empty when the work item has no "found in" deliverable; only the name
                  // property is fetched otherwise.
                  String foundIn = "";
                  if (foundInDeliverable != null)
                  {
                     IDeliverable target =
                        (IDeliverable) repoService.fetchItem(foundInDeliverable,
                           new String[]{IDeliverable.NAME_PROPERTY});
                     foundIn = target.getName();
                  }
                  loadedResource.addDerivedAttribute("foundIn", foundIn);

                  // creation date
                  Timestamp creationDate = workItem.getCreationDate();
                  loadedResource.addDerivedAttribute("creationDate", creationDate);

                  // created by
                  IContributorHandle creatorHandle = workItem.getCreator();
                  IContributor creator =
                     (IContributor) repoService.fetchItem(creatorHandle, new String[]{IContributor.USERID_PROPERTY});
                  loadedResource.addDerivedAttribute("createdBy", creator.getUserId());

                  // filed against
                  ICategoryHandle categoryHandle = workItem.getCategory();
                  ICategory category =
                     (ICategory) repoService.fetchItem(categoryHandle,
                        new String[]{ICategory.NAME_PROPERTY});
                  loadedResource.addDerivedAttribute("filedAgainst", category.getName());

                  // project area
                  loadedResource.addDerivedAttribute("projectArea", pa.getName());

                  // team Area
                  ITeamAreaHandle teamAreaHandle =
                     EPMWorkUtil.getTeamArea(workItemHandle, getEPMServer(),
                        fEPMCalendarUtilityService);
                  // A team area is reported only when one is found; otherwise no "teamArea"
                  // attribute is added.
                  if (teamAreaHandle != null)
                  {
                     ITeamArea teamArea =
                        (ITeamArea) repoService.fetchItem(teamAreaHandle,
                           new String[]{"name"});
                     loadedResource.addDerivedAttribute("teamArea", teamArea.getName());
                  }

                  // priority
                  Identifier<IPriority> priorityAttribute = workItem.getPriority();
                  attribute =
                     workItemServer.findAttribute(pa, IWorkItem.PRIORITY_PROPERTY,
                        null); // priority attribute
                  enumeration = workItemServer.resolveEnumeration(attribute, null);
                  String priority =
                     ((ILiteral) enumeration
                        .findEnumerationLiteral(priorityAttribute)).getName();
                  loadedResource.addDerivedAttribute("priority", priority);

                  // estimate
                  long estimate = workItem.getDuration();
                  loadedResource.addDerivedAttribute("estimate", estimate);

                  long correction = ((WorkItem) workItem).getCorrectedEstimate();
                  loadedResource.addDerivedAttribute("correction", correction);

                  long timeSpent = ((WorkItem) workItem).getTimeSpent();
                  loadedResource.addDerivedAttribute("timeSpent", timeSpent);

                  // due date
                  Timestamp dueDate = workItem.getDueDate();
                  loadedResource.addDerivedAttribute("dueDate", dueDate);
               }
               catch (TeamRepositoryException e)
               {
                  throw new EPMException(e);
               }
               loadedResource.addDerivedAttribute(IItem.MODIFIED_PROPERTY, workItem
                  .modified());
               // Added only on the extended path, after all the attributes above have been set.
               addProcessDefinition(loadedResource, workItem);
               // Leaves the walk after the first ancestor that has a program link.
               break;
            }
            else
            {
               targets =
                  getEPMServer().getLinkedResourcesForSource(projectHandle,
                     "com.ibm.team.workitem.linktype.parentworkitem");
               if (targets != null && targets.length > 0)
               {
                  // Only the first parent is followed, even if several parent links exist.
                  projectHandle = targets[0];
               }
               else
               {
                  // We should have a containing program. It should not be possible to
                  // have a project w/o it
                  throw new IllegalStateException(
                     "no parent project for child project");
               }
            }
         }
      }
      return loadedResource;
   }

   /**
    * Goes from the work item's project area to its process definition and reports that
    * definition's process id.
    */
   private void addProcessDefinition(EPMWorkItemResource loadedResource, IWorkItem workItem)
      throws EPMException
   {
      IProjectAreaHandle projectAreaHandle = workItem.getProjectArea();
      IProjectArea projectArea =
         (IProjectArea) getEPMServer().resolveIItemHandle(projectAreaHandle,
            ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
      IProcessDefinitionHandle processDefinitionHandle =
         projectArea.getProcessDefinition();
      IProcessDefinition processDefinition =
         (IProcessDefinition) getEPMServer().resolveIItemHandle(processDefinitionHandle,
            ResourceProfile.createFullProfile(processDefinitionHandle.getItemType()));
      loadedResource.addDerivedAttribute("processDefinition",
         processDefinition.getProcessId());
   }

   private void addProcessAreaAttributes(EPMWorkItemResource loadedResource,
      IWorkItem workItem) throws EPMException
   {
      // Reported as the UUID string of the work item's project area.
      loadedResource.populateWithAttribute("projectAreaItemID", workItem
         .getProjectArea().getItemId().getUuidValue());
   }

   /**
    * The proposed, planned and actual schedules are looked up only when noSchedule is absent, and
    * each is added only when found. Forecast schedules and constraints are added on every call:
    * forecasts from links where the project is the source, constraints from links where it is the
    * target.
    */
   private void addScheduleFields(EPMWorkItemResource loadedResource,
      EPMWorkItemResourceHandle resourceHandle, String noSchedule,
      MessageContext messageContext) throws EPMException
   {
      IResourceDefinition resourceDefinition = loadedResource.getResourceDefinition();
      // if there is no filter set for schedule lookups
      if (noSchedule == null)
      {
         // get proposed Schedule
         IEPMResource projectScheduleByType =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(loadedResource,
               AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
         if (projectScheduleByType != null)
            loadedResource.populateWithReferences(
               "proposedSchedule",
               new IEPMResourceHandle[]{projectScheduleByType}, messageContext);
         // look for Planned Schedule
         projectScheduleByType =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(loadedResource,
               AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
         if (projectScheduleByType != null)
            loadedResource.populateWithReferences(
               "plannedSchedule",
               new IEPMResourceHandle[]{projectScheduleByType}, messageContext);
         // look for Actual Schedule
         projectScheduleByType =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(loadedResource,
               AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
         if (projectScheduleByType != null)
            loadedResource.populateWithReferences(
               "actualSchedule",
               new IEPMResourceHandle[]{projectScheduleByType}, messageContext);
      }

      // forecast schedule
      IEPMResourceHandle[] linkedResources =
         getEPMServer().getLinksAsReferencesForSource(resourceHandle,
            "com.ibm.epm.forecastSchedule",
            resourceDefinition
               .getReferenceDefinition("forecastSchedule"));
      if (linkedResources != null)
         loadedResource.populateWithReferences("forecastSchedule",
            linkedResources, messageContext);

      // constraints
      linkedResources =
         getEPMServer().getLinksAsReferencesForTarget(resourceHandle,
            "com.ibm.epm.schedule.constraint",
            resourceDefinition
               .getReferenceDefinition("constraint"));
      if (linkedResources != null)
         loadedResource.populateWithReferences("constraint",
            linkedResources, messageContext);
   }

   /**
    * A null handle from creation stays null; otherwise the handle is cast to a work item handle
    * and wrapped.
    */
   public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      IItemHandle handle = createResource(resource, request, messageContext);
      if (handle == null)
         return null;

      return new EPMWorkItemResourceHandle((IWorkItemHandle) handle);
   }

   /**
    * A missing project gives null. A work item that is not an EPM project raises
    * NON_EPM_PROJECT_WORKITEM, and an EPM project is wrapped as a work item resource handle.
    */
   public IEPMResourceHandle getResource1(EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      IItemHandle handle = getResource(request, messageContext);
      // get the Project item handle by using URI and convert in to Project resource
      if (handle == null)
         return null;
      if (!isEPMProjectAreaResource(handle) ) {
    	  WorkExceptionUtil.throwEPMException("NON_EPM_PROJECT_WORKITEM", "IBM Rational Project Conductor");
    	  return null;
      }

      return new EPMWorkItemResourceHandle((IWorkItemHandle) handle);
   }

   /**
    * Unlike getAllResources, never returns null: with no projects the result is an empty array,
    * otherwise each handle is wrapped in the same order.
    */
   public IEPMResourceHandle[] getAllResources1(EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      IEPMResourceHandle[] projectResourceHandles = null;
      IItemHandle[] projectHandles = getAllResources(request, messageContext);
      if (projectHandles != null && projectHandles.length > 0)
      {
         projectResourceHandles = new EPMWorkItemResourceHandle[projectHandles.length];
         for (int i = 0; i < projectHandles.length; i++)
         {
            projectResourceHandles[i] =
               new EPMWorkItemResourceHandle((IWorkItemHandle) projectHandles[i]);
         }
         return projectResourceHandles;
      }
      projectResourceHandles = new IEPMResourceHandle[0];
      return projectResourceHandles;
   }

   /**
    * The handle returned by updateResource is discarded.
    */
   public void updateResource1(IEPMResource resource, EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      updateResource(resource, request, messageContext);
   }

   /**
    * Appends "?_webUI" to the resource URI, so "project/12" becomes "project/12?_webUI". A null
    * URI becomes "null?_webUI" through String.valueOf. A string that is not a valid URI raises
    * FAILED_TO_CONTRUCT_RESOURCE_WEBUI, with the URISyntaxException as its cause.
    */
   public URI getUiHref(String resourceURI) throws EPMException
   {
      String webURI =
         new StringBuilder(String.valueOf(resourceURI)).append("?").append("_webUI")
            .toString();

      try
      {
         URI uiHref = new URI(webURI);
         return uiHref;
      }
      catch (URISyntaxException e)
      {
         EPMException e2 =
            ExceptionUtil.returnEPMException(Messages.INSTANCE,
               "FAILED_TO_CONTRUCT_RESOURCE_WEBUI", new Object[]{webURI});
         e2.initCause(e);
         throw e2;
      }
   }
}
