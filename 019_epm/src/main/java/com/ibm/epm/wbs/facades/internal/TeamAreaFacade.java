/*
 * Creates a team area under a program or a work item and returns the saved items. A program parent
 * gets a new development line with a default iteration and a proposed schedule. A work item parent
 * gets a child of the team area found through the work item's category. createRTCItem runs the
 * whole sequence under one lock: reload the project area, save the new process items, then
 * post-process the saved results into a team area, development line and category. The class also
 * resolves team areas from a UUID, work item, work item handle or iteration handle, and supplies a
 * name and contributors load profile.
 */
package com.ibm.epm.wbs.facades.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.wbs.facades.ITeamAreaFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.EPMWorkConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.common.ITeamAreaHierarchy;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.process.internal.common.query.BaseTeamAreaQueryModel;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class TeamAreaFacade implements ITeamAreaFacade {
  /**
   * Guards only the lazy creation in getInstance; team area creation uses the separate
   * per-instance teamAreaCreationLock.
   */
  private static Object instanceCreationLock = new Object();

  /**
   * Shared singleton returned by getInstance; every caller of getInstance works on the same
   * messageContext field.
   */
  private static TeamAreaFacade instance = null;

  /**
   * Holds the request context of the creation currently inside the teamAreaCreationLock block;
   * createDefaultIteration passes it on to createDefaultSchedule.
   */
  private MessageContext messageContext = null;

  private static final Log log = LogFactory.getLog(TeamAreaFacade.class
          .getName());

  /**
   * The first caller creates the instance under the lock, and later callers get the same object.
   */
  public static TeamAreaFacade getInstance() {
    synchronized (instanceCreationLock) {
      if (instance == null) {
        instance = new TeamAreaFacade();
      }
    }
    return instance;
  }

  private Object teamAreaCreationLock = new Object();

  /**
   * Creation needs a non-null parent and params with a "summary" entry. The result comes from
   * processSavedProcessItems, and its slots depend on the parent type.
   */
  public IItemHandle[] createRTCItem(IEPMServer epmServer,
                                     IEPMCalendarUtilityService epmCalendarUtilityService, Map<String, String[]> params,
                                     List<IProcessAreaHandle> processAreas, List<IItemHandle> requiredItems,
                                     IItemHandle parent, MessageContext messageCtxt) throws EPMException {

    if (parent == null) {
      WorkExceptionUtil.throwEPMException("INVALID_PARENT_FOR_WORKITEM");
    }

    IProjectAreaHandle paHandle = EPMWorkUtil.validateCreateRequest(
            epmServer, params, processAreas);

    IProjectArea projectArea = null;
    if (!(projectArea instanceof IProjectArea)) {
      projectArea = (IProjectArea) epmServer.resolveIItemHandle(paHandle,
              ResourceProfile.createFullProfile(paHandle.getItemType()));
    }

    if (!projectArea.isWorkingCopy()) {
      projectArea = (IProjectArea) projectArea.getWorkingCopy();
    }

    // The first "summary" value names the team area and, for a program parent, also the
    // development line and its id; a missing key fails when indexed.
    String name = params.get("summary")[0];
    String owner = null;

    // Owner is optional; when absent or blank, only the authenticated user becomes a member.
    if (params.containsKey(RTCConstants.WorkItemFields.OWNER)) {
      owner = params.get(RTCConstants.WorkItemFields.OWNER)[0];
    }

    IItemHandle ta_pa[] = (IItemHandle[]) null;

    // The lock serializes creating and post-processing team areas on this shared instance, so two
    // requests never save against the same project area at once. The messageContext field is
    // assigned inside this lock, so createDefaultIteration reads this request's context.
    synchronized (teamAreaCreationLock) {
      messageContext = messageCtxt;
      IItem[] savedProcessItems = createTeamArea(epmServer, epmCalendarUtilityService, projectArea, parent, name, owner);

      // Post-processing stays inside the lock because createDefaultIteration reads the
      // messageContext field set just above.
      ta_pa = processSavedProcessItems(epmServer, epmCalendarUtilityService, savedProcessItems,
              processAreas, parent, params);
    }

    return ta_pa;
  }

  /**
   * Fills a three-slot array in order: team area, then the development line for a program parent,
   * then the new category. A program parent gives [teamArea, devLine, category]; a work item
   * parent gives [teamArea, category, null].
   */
  private IItemHandle[] processSavedProcessItems(IEPMServer epmServer,
                                                 IEPMCalendarUtilityService epmCalendarUtilityService, IItem[] savedProcessItems,
                                                 List<IProcessAreaHandle> processAreas, IItemHandle parent,
                                                 Map<String, String[]> params) throws EPMException {
    IItemHandle[] savedItems = new IItemHandle[3];

    int index = 0;

    ITeamArea taHandle = null;
    IDevelopmentLine savedDevLine = null;
    IProjectArea savedPA = null;

    // The saved array may hold the project area, the development line and the team area. Each is
    // picked out by type.
    for (int i = 0; i < savedProcessItems.length; i++) {
      if (savedProcessItems[i] instanceof ITeamArea) {
        taHandle = (ITeamArea) savedProcessItems[i];
        savedItems[index++] = taHandle;
      } else if (savedProcessItems[i] instanceof IDevelopmentLine) {
        savedDevLine = (IDevelopmentLine) savedProcessItems[i];
      } else if (savedProcessItems[i] instanceof IProjectAreaHandle) {
        savedPA = (IProjectArea) savedProcessItems[i];

        // Puts the freshly saved project area into the caller's processAreas list in place of the
        // old one.
        updateProjectArea(savedPA, processAreas);
      }
    }

    ICategoryHandle parentCategory = null;

    // Only a program parent has a development line to give a default iteration and schedule.
    if (parent instanceof EPMProgramHandle) {
      // work with Devline.
      createDefaultIteration(epmServer, epmCalendarUtilityService, savedDevLine, params);
      savedItems[index++] = savedDevLine;

    } else if (parent instanceof IWorkItemHandle) {
      // get parent category from work item
      IWorkItemHandle parentWIHandle = (IWorkItemHandle) parent;

      IWorkItem parentWI = epmServer.resolveIItemHandle(
              parentWIHandle, WBSFacadesFactory.getWorkItemFacade()
                      .getSimpleProfile());

      // For a work item parent, the new category is created under the parent work item's category;
      // for a program parent it stays null.
      parentCategory = parentWI.getCategory();
    }

    // The category is created for the saved project area and the new team area, so both must come
    // out of the save above.
    ICategory cat = epmServer.createCategory(savedPA, taHandle, parentCategory);
    savedItems[index++] = cat;

    return savedItems;
  }

  /**
   * Replaces the first project area in the list with savedPA and leaves the other process areas in
   * place. The break stops the iterator from being used after the list has been changed.
   */
  private void updateProjectArea(IProjectArea savedPA,
                                 List<IProcessAreaHandle> processAreas) {
    Iterator<IProcessAreaHandle> iterator = processAreas.iterator();
    IProcessArea processArea;

    while (iterator.hasNext()) {
      processArea = (IProcessArea) iterator.next();
      if (processArea instanceof IProjectArea) {

        processAreas.remove(processArea);
        processAreas.add(savedPA);
        break;
      }
    }
  }

  
  /**
   * For a program parent, a development line is saved first so that the team area can be rooted on
   * it. For a work item parent, the team area becomes a child of the team area resolved from that
   * work item. For any other parent, the team area is created with no place in the hierarchy.
   */
  private IItem[] createTeamArea(IEPMServer epmServer,
                                 IEPMCalendarUtilityService epmCalendarUtilityService,
                                 IProjectArea projectArea, IItemHandle parent, String name, String owner)
          throws EPMException {

    // Works on a freshly resolved working copy of the stored project area, not on the copy passed
    // in.
    projectArea = reloadProjectArea(epmServer, projectArea);
    IDevelopmentLine devLine = null;
    IItemHandle taParent = null;

    if (parent instanceof EPMProgramHandle) {

      devLine = createSavableDevelopmentLine(name, projectArea);

      // Saves the project area with the new development line. The loop below swaps both for
      // working copies of their saved versions, so the later save of the team area builds on saved
      // state.
      IItem[] savedDevLine_pa = saveProcessItems(epmServer, name, projectArea,
              devLine);

      for (int i = 0; i < savedDevLine_pa.length; i++) {
        if (savedDevLine_pa[i] instanceof IProjectArea) {
          projectArea = (IProjectArea) savedDevLine_pa[i];

          projectArea = (IProjectArea) projectArea.getWorkingCopy();

        } else if (savedDevLine_pa[i] instanceof IDevelopmentLine) {
          devLine = (IDevelopmentLine) savedDevLine_pa[i];

          devLine = (IDevelopmentLine) devLine.getWorkingCopy();
        }
      }

      // The saved development line becomes the hierarchy root that createSavableTeamArea attaches
      // the team area to.
      taParent = (IDevelopmentLineHandle) devLine;

    } else if (parent instanceof IWorkItemHandle) {

      // Goes through the factory's team area facade: a work item handle is resolved to its
      // category's default team area, which becomes the new team area's parent.
      taParent = WBSFacadesFactory.getTeamAreaFacade()
              .getRTCItemHandleByUniqueValue(epmServer, epmCalendarUtilityService,
                      parent);

    }
    
    ArrayList<IContributorHandle> contributorHandles = new ArrayList<IContributorHandle>();

    // Only a non-blank owner id is looked up; whitespace-only values are ignored.
    if ((owner != null) && (owner.trim().length() > 0)) {
      contributorHandles.add(epmServer.getContributorByUserID(owner));
    }

    // The authenticated user is always added as a member, after the owner if there is one.
    contributorHandles.add(epmServer.getAuthenticatedContributor2());

    ITeamArea teamArea = createSavableTeamArea(name, projectArea, taParent,
            contributorHandles);
            
    // When a development line exists it is saved again with the team area, so its changes go into
    // the same save as the project area.
    if (devLine != null) {
      return saveProcessItems(epmServer, name, projectArea, devLine, teamArea);
    } else {
      return saveProcessItems(epmServer, name, projectArea, teamArea);
    }
  }

  /**
   * Wraps the server save. A failure caused by ProcessDataValidationException is reported as
   * DUPLICATE_PROJECT_NAME with the given name, and any other EPMException is rethrown unchanged.
   */
  private IItem[] saveProcessItems(IEPMServer epmServer, String name,
                                   IProcessItem... processItems) throws EPMException {
    IItem[] savedProcessItems = (IItem[]) null;

    try {
      savedProcessItems = epmServer.saveProcessItems(processItems);
    } catch (EPMException e) {
      if (e.getCause() instanceof ProcessDataValidationException) {
        Object[] messageObj = new Object[1];
        messageObj[0] = name;

        if (log.isTraceEnabled()) {
          log.trace(new StringBuilder("Duplicate project name").append(name)
                  .toString());
        }

        WorkExceptionUtil.throwEPMException("DUPLICATE_PROJECT_NAME",
                messageObj[0]);
      }
      throw e;
    }

    return savedProcessItems;
  }

  /**
   * Looks the project area up again by its name and resolves it with a full profile, so later
   * edits start from the stored state.
   */
  private IProjectArea reloadProjectArea(IEPMServer epmServer,
                                         IProjectArea projectArea) throws EPMException {
    IProjectAreaHandle paHandle = epmServer.getProjectArea(projectArea
            .getName());

    IProjectArea resultPA = (IProjectArea) epmServer.resolveIItemHandle(
            paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));

    // Returns a working copy, since the caller adds development lines and team areas to it before
    // saving.
    return (IProjectArea) resultPA.getWorkingCopy();
  }

  /**
   * The new development line is not saved here. It is linked to the project area on both sides:
   * its project area is set, and the project area lists it.
   */
  private IDevelopmentLine createSavableDevelopmentLine(String name,
                                                        IProjectArea projectArea) {
    IDevelopmentLine developmentLine = (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE
            .createItem();

    developmentLine.setName(name);

    // The name is also used as the id, so two programs with the same summary give the same
    // development line id.
    developmentLine.setId(name);

    developmentLine.setProjectArea(projectArea);

    projectArea.addDevelopmentLine(developmentLine);

    return developmentLine;
  }

  private IDevelopmentLine getDevLine(IEPMServer epmServer,
                                      String parentID) throws EPMException {
    // cannot make a sub project
    WorkExceptionUtil.throwEPMException("SUB_PROJECT_WILL_BE_DONE_LATER");

    return null;
  }

  /**
   * Builds an unsaved team area with the given members. It is placed in the project area's
   * hierarchy as a root under a development line or as a child of a team area, depending on the
   * type of taParent.
   */
  private ITeamArea createSavableTeamArea(String name,
                                          IProjectArea projectArea, IItemHandle taParent,
                                          ArrayList<IContributorHandle> contributorHandles) {
    ITeamArea teamArea = (ITeamArea) ITeamArea.ITEM_TYPE.createItem();

    teamArea.setName(name);

    teamArea.setProjectArea(projectArea);

    for (IContributorHandle currentUser : contributorHandles) {
      teamArea.addMember(currentUser);
    }

    // Changes to the hierarchy go onto the project area's working copy and are stored when that
    // project area is saved with the team area.
    ITeamAreaHierarchy taHierarchy = projectArea.getTeamAreaHierarchy();

    if (taParent instanceof IDevelopmentLineHandle) {
      taHierarchy
              .addRoot(teamArea, (IDevelopmentLineHandle) taParent);
    } else if (taParent instanceof ITeamAreaHandle) {
      taHierarchy.addChild((ITeamAreaHandle) taParent, teamArea);
    }

    if (log.isTraceEnabled() && teamArea != null) {
      log.trace(new StringBuilder("returning TeamArea").append(
              teamArea.getName()).toString());
    }

    return teamArea;
  }

  /**
   * Creates a default iteration for the given development line, makes it the
   * current iteration and creates a default schedule for it. Does nothing if
   * the development line is null.
   */
  private void createDefaultIteration(IEPMServer epmServer,
                                      IEPMCalendarUtilityService epmCalendarUtilityService,
                                      IDevelopmentLine savedDevLine, Map<String, String[]> params)
          throws EPMException {

    if (savedDevLine != null) {
      IDevelopmentLine devLine = (IDevelopmentLine) savedDevLine
              .getWorkingCopy();

      IIteration iteration = (IIteration) IIteration.ITEM_TYPE.createItem();
      iteration.setDevelopmentLine(devLine);
      iteration.setHasDeliverable(true);

      // Uses the iteration's own item UUID as its id, so each default iteration gets a distinct
      // id.
      iteration.setId(iteration.getItemId().getUuidValue());

      iteration.setName(devLine.getName());
      Date date = new Date();
      // Start and end are the same instant, so the iteration spans zero time at creation.
      iteration.setStartDate(date);
      iteration.setEndDate(date);

      devLine.addIteration(iteration);
      devLine.setCurrentIteration(iteration);

      // Saves the development line and the iteration together, so the current-iteration link and
      // the new iteration are stored at once before the schedule refers to the iteration.
      epmServer.saveProcessItems(new IProcessItem[]{devLine, iteration});

      // create a default empty schedule for this iteration
      createDefaultSchedule(epmServer, epmCalendarUtilityService, iteration, messageContext, params);
    }
  }

  /**
   * Maps a lookup value to a team area handle. A UUID goes through a team area query, and a work
   * item or work item handle goes through its category's default team area. An iteration handle
   * goes through the work item that getProjectFromIteration returns. Other types, or an iteration
   * with no such work item, give null.
   */
  public IItemHandle getRTCItemHandleByUniqueValue(IEPMServer epmServer,
                                                   IEPMCalendarUtilityService epmCalendarUtilityService, Object uniqueValue)
          throws EPMException {
    if (uniqueValue instanceof UUID) {
      UUID taItemID = (UUID) uniqueValue;
      return getTeamAreaByID(epmServer, taItemID);

    } else if (uniqueValue instanceof IWorkItem) {
      return getTeamAreaByWorkItem(epmServer, (IWorkItem) uniqueValue);
    } else if (uniqueValue instanceof IWorkItemHandle) {
      IWorkItemHandle wiHandle = (IWorkItemHandle) uniqueValue;
      IWorkItem workItem;

      workItem = epmServer.resolveIItemHandle(wiHandle,
              WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());

      return getTeamAreaByWorkItem(epmServer, workItem);

    } else if (uniqueValue instanceof IIterationHandle) {
      IIterationHandle iterationHandle = (IIterationHandle) uniqueValue;

      IWorkItem workItem = WBSFacadesFactory.getWorkItemFacade()
              .getProjectFromIteration(epmServer, iterationHandle);

      if (workItem != null) {
        return getTeamAreaByWorkItem(epmServer, workItem);
      }
    }

    return null;
  }

  /**
   * Runs an item query on team areas filtered by item id, with the UUID bound as the only
   * argument, and returns the first hit.
   */
  private IItemHandle getTeamAreaByID(IEPMServer epmServer, UUID taItemID)
          throws EPMException {

    BaseTeamAreaQueryModel.TeamAreaQueryModel teamAreaQueryModel = BaseTeamAreaQueryModel.TeamAreaQueryModel.ROOT;

    IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
            .newInstance(teamAreaQueryModel);
    IPredicate predicate = teamAreaQueryModel.itemId()
            ._eq(itemQuery.newUUIDArg());
    itemQuery.filter(predicate);

    List<IItemHandle> returnedList = epmServer
            .runQuery(itemQuery, new Object[]{taItemID}, -1);

    // A null list, an empty list or a null first entry all raise TEAM_AREA_NOT_FOUND with the UUID
    // text.
    if ((returnedList == null) || (returnedList.size() == 0)
            || (returnedList.get(0) == null)) {
      WorkExceptionUtil.throwEPMException("TEAM_AREA_NOT_FOUND",
              taItemID.toString());
    }

    return returnedList.get(0);

  }

  /**
   * The team area comes from the work item's category, so a work item without a category raises
   * WORK_ITEM_NOT_ASSOCIATED_WITH_CATEGORY.
   */
  private IItemHandle getTeamAreaByWorkItem(IEPMServer epmServer,
                                            IWorkItem workItem) throws EPMException {
    ICategoryHandle categoryHandle = workItem.getCategory();

    if (categoryHandle == null) {
      if (log.isTraceEnabled() && (workItem != null)) {
        log
                .trace(new StringBuilder(
                        "Workitem is not associated with any category : ")
                        .append(workItem.getId()).toString());
      }

      WorkExceptionUtil.throwEPMException("WORK_ITEM_NOT_ASSOCIATED_WITH_CATEGORY");
    }

    // The category is fully resolved because only the resolved item exposes its default team area.
    ICategory category = (ICategory) epmServer.resolveIItemHandle(
            categoryHandle, ResourceProfile.createFullProfile(categoryHandle
                    .getItemType()));

    return category.getDefaultTeamArea();
  }

  public IItemHandle updateRTCItem(IEPMServer epmServer,
                                   Map<String, String[]> params, IItemHandle rtcItemHandle)
          throws EPMException {
    return null;
  }

  /**
   * Loads only the contributors and name properties of a team area of the given item type.
   */
  public ResourceProfile<ITeamArea> getSimpleProfile(IItemType itemType) {
    Collection<String> properties = new ArrayList<String>();
    properties.add(RTCConstants.TeamAreaFields.CONTRIBUTORS);
    properties.add(RTCConstants.TeamAreaFields.NAME);

    return ResourceProfile.createProfile(itemType, properties);
  }

  /**
   * Returns the first work item handle among the children, or null when the list holds none; the
   * request is not consulted.
   */
  public Object getUniqueValueOfRTCItems(IEPMServer epmServer,
                                         EPMRequest request, List<IItemHandle> childrenItems) throws EPMException {
    for (int i = 0; i < childrenItems.size(); i++) {
      IItemHandle itemHandle = childrenItems.get(i);

      if (itemHandle instanceof IWorkItemHandle) {
        return itemHandle;
      }
    }

    return null;
  }

  /**
   * Builds a proposed schedule resource for the iteration, fills it from the iteration dates and a
   * calendar-based duration, saves it, and links it to the iteration.
   */
  private void createDefaultSchedule(IEPMServer epmServer,
                                     IEPMCalendarUtilityService epmCalendarUtilityService,
                                     IIteration iteration, MessageContext _messageContext,
                                     Map<String, String[]> params) throws EPMException {

    // create resource itd and set data

    EPMIterationResource iterationResource = new EPMIterationResource(iteration);

    IIterationHandle iterationHandle = (IIterationHandle) iteration
            .getItemHandle();

    // The schedule starts as a "proposedSchedule" reference of the iteration resource and is only
    // stored by createResource1 below.
    IEPMResource schedule = iterationResource.createReference("proposedSchedule");

    Date iterationStartDate = iteration.getStartDate();
    Date iterationEndDate = iteration.getEndDate();

    // The request carried by the message context goes with the context into createResource1.
    EPMRequest epmRequest = _messageContext.getEPMRequest();

    // get the calendar from the input args
    String[] calParams = params.get("Calendar");
    // There should only be 1 value for the Calendar parameter
    String calParam = calParams[0];
    // The first "Calendar" value is treated as a calendar URI; params without a Calendar entry
    // fail when indexed above.
    IEPMResourceHandle cal = epmServer.getResourceByUri(calParam,
            BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT
                    .selfURI(),
            BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT);

    // Duration is worked out by ScheduleUtil over the iteration's start and end using that
    // calendar; with the equal dates set in createDefaultIteration, the span is a single instant.
    int durationInt = ScheduleUtil.getDurationFromCalendar(iterationStartDate,
            iterationEndDate, cal, epmServer, epmCalendarUtilityService);

    // Dates are stored as text with time, and the duration as the decimal string of the integer.
    schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_TYPE,
            AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
    schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil
            .convertToStringWithTime(iterationStartDate));
    schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil
            .convertToStringWithTime(iterationEndDate));
    schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION,
            new Integer(durationInt).toString());

    // The resource service stores the schedule and returns its handle, which the link below needs.
    IEPMResourceHandle savedSchedule = schedule.getResourceService()
            .createResource1(schedule, epmRequest, _messageContext);

    EPMIterationResourceHandle iterationResourceHandle = new EPMIterationResourceHandle(
            iterationHandle);

    // Links the iteration to the saved schedule under the "com.ibm.epm.proposedSchedule" link
    // type.
    epmServer.linkResources(iterationResourceHandle, savedSchedule,
            "com.ibm.epm.proposedSchedule");

  }
}
