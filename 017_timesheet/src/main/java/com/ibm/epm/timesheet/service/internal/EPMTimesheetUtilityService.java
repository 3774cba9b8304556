/*
 * Saves timesheets and updates their task assignments on the server. saveTimesheet validates
 * first: a new timesheet must reference an assignment, its weekOf is moved to the first day of the
 * week, and the week must not already have a timesheet, while an existing timesheet may not change
 * weekOf. It then builds an EPMTimesheetSaveOperation, adds the caller's action and, for approver
 * state changes, "is_approver", runs it and returns its result. updateTaskAssignment and
 * getActualEffortForTaskAssignment choose the duration-based or effort-based helper from a type
 * string and let it compute schedule values. activate must run before any save, because it sets
 * the repository item service the operation receives.
 */
package com.ibm.epm.timesheet.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.AuditablesHelper;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.BooleanHolder;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.timesheet.component.server.ValueContainer;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.internal.operations.EPMTimesheetSaveOperation;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.epm.timesheet.service.util.EPMTimesheetServiceUtil;
import com.ibm.epm.timesheet.serviceability.TimesheetExceptionUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.Set;

import org.apache.commons.logging.Log;

public class EPMTimesheetUtilityService extends AbstractService implements IEPMTimesheetUtilityService {
  /**
   * Set in activate. saveTimesheet hands this field, not its repositoryItemService argument, to
   * the save operation.
   */
  IRepositoryItemService fRepositoryItemService = null;

  @Override
  protected void activate () {
    // The parent activation runs first; the repository item service is then looked up and kept for
    // later saves.
    super.activate();
    fRepositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
  }
 
  /** The Constant log. */
  private static final Log log = LogFactory
      .getLog(EPMTimesheetUtilityService.class.getName());
  
  /**
   * Compares the approval field's previous and current values on the resource to decide whether
   * the change was made by an approver.
   */
  private void addApproverAction (EPMTimesheetSaveOperation upOp, IEPMResource resource)
  throws EPMException {
  
  String approvalField = TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL;

  String newValue = (String) resource.getValue(approvalField);
  String oldValue = (String) resource.getOldValue(approvalField);
 
  if (log.isTraceEnabled()) {
    log.trace (new StringBuilder ("nextState: ").append(newValue).toString());
}
if (log.isTraceEnabled()) {
  log.trace (new StringBuilder ("currentState: ").append(oldValue).toString());
}

  // Both raw strings are mapped to enum values before the transition check.
  TimesheetApprovalEnum nextState = TimesheetApprovalEnum.get (newValue);
  TimesheetApprovalEnum currentState = TimesheetApprovalEnum.get (oldValue);
    
  //check approver action
  if (EPMTimesheetUtil.isStateChangeByApprover (currentState, nextState)) {
    String actionIsApprover = "is_approver";
    upOp.addAction (actionIsApprover);
    if (log.isTraceEnabled()) {
      log.trace (new StringBuilder ("action added: ").append(actionIsApprover).toString());
  }
  }
  } 
  
  /**
   * Do the updates. validate input and call EPMTimesheetSaveOp
   * 
   * @param isNew
   * @param updatedTimesheet
   * @param taskAssgn
   * @param request
   * @param projectArea
   * @param epmServer
   * @param repositoryItemService
   * @param actSchDetails
   * @param messageContext
   * @param action
   * @return
   * @throws EPMException
   */
  public EPMTimesheetSaveOperationResult saveTimesheet (boolean isNew, IEPMResource updatedTimesheet,
      IEPMResource taskAssgn, EPMRequest request, 
      IProjectArea projectArea, IEPMServer epmServer, 
      IRepositoryItemService repositoryItemService, ActualScheduleDetails actSchDetails,
      MessageContext messageContext, String action) throws EPMException {

    // New timesheets are checked for an existing assignment and a unique week, while existing ones
    // are checked only for an unchanged weekOf. Either check throws and stops the save.
    if (isNew) {
      this.validateForCreate (updatedTimesheet, taskAssgn);
    } else {
      this.validateForUpdate (updatedTimesheet, taskAssgn);
    }
 
    
    //invoke the custom op
    EPMTimesheetSaveOperation upOp = new EPMTimesheetSaveOperation (isNew, updatedTimesheet, 
        request, projectArea, 
        epmServer, fRepositoryItemService, 
        actSchDetails, messageContext, taskAssgn);
    
    //add save timesheet action 
    upOp.addAction (action);
    
    //check approver action
    this.addApproverAction (upOp, updatedTimesheet);
    
    // run operation
    epmServer.runOperation(upOp, projectArea,
        updatedTimesheet.getResourceDefinition().getName());

    // The result is read from the operation and is only available after runOperation above has
    // executed it.
    EPMTimesheetSaveOperationResult result = upOp.getSaveTimesheetResult ();
    return result;
  }

  private void validateForUpdate (IEPMResource updatedTimesheet, IEPMResource taskAssgn) throws EPMException {
   //weekOf cannot be changed on an existing timesheet
   Set<String> modifiedAttr = updatedTimesheet.getModifiedAttributes();
   // Any modification of weekOf on an existing timesheet is rejected with this message key,
   // regardless of the new value.
   if(modifiedAttr.contains(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF)){
     TimesheetExceptionUtil.throwEPMException("TIMESHEET_ERROR_WEEK_OF_CANNOT_BE_MODIFIED");
   }

  }

  /******************************************************************************************
   * Updates the task assignment fields as required during TA save (during approve/reject/submit/
   * add_additional_effort)
   * 
   * @param taskAssgn
   * @param epmServer
   * @param request
   * @param messageContext
   * @param actualStartDate
   * @param actualFinishDate
   * @param booleanHolder
   * @param workDone
   * @param remainingWork
   * @param percentProgress
   * @param percentDC
   * @param percentComplete
   * @param vc
   * @param totalEffort
   * @param assignmentType
   * @throws EPMException
   */
  public void updateTaskAssignment (IEPMResource taskAssgn,
      IEPMServer epmServer,
      EPMRequest request, MessageContext messageContext,
      Date actualStartDate, Date actualFinishDate, BooleanHolder booleanHolder,
      int workDone, int remainingWork, int percentProgress, int percentDC,
      BigDecimal percentComplete, ValueContainer vc, int totalEffort, String assignmentType) throws EPMException {

    AbstractTimesheetServiceHelper timesheetServiceHelper = null;

    // Any type string other than the duration-based literal selects the effort-based helper.
    if(assignmentType.equals (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED)){
      timesheetServiceHelper = DurationTimesheetServiceHelper.getInstance();
    } else {
      timesheetServiceHelper = EffortTimesheetServiceHelper.getInstance();
    }

    //Update task assignment
    this.modifyTaskAssignFields (taskAssgn, remainingWork, percentProgress, percentDC, percentComplete, vc);

    //update actual schedule fields
    IEPMResourceHandle actualScheduleHandle = taskAssgn.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE)[0];
    // Only the first actual-schedule reference is used, and it is resolved with a full profile
    // before the helper edits it.
    IEPMResource actualSchedule = epmServer.resolveResource (actualScheduleHandle,
        ResourceProfile.createFullProfile(actualScheduleHandle));
    // The helper writes its fields into the resolved schedule, and updateReference then attaches
    // the changed schedule to the assignment.
    timesheetServiceHelper.updateActualScheduleForTASave (workDone, actualSchedule, actualStartDate, actualFinishDate, totalEffort);
    taskAssgn.updateReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE,
        actualSchedule);

    //update planned schedule fields only if we are increasing effort that too on approve
    if(booleanHolder.isNextStateApproved && booleanHolder.isAdditionalEffortNotZero){
      // The planned schedule is touched only on approval with a nonzero additional effort, since
      // that is the only case that grows expected work or duration.
      IEPMResourceHandle plannedScheduleHandle = taskAssgn.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE)[0];
      IEPMResource plannedSchedule = epmServer.resolveResource (plannedScheduleHandle, 
          ResourceProfile.createFullProfile(plannedScheduleHandle));
      // Both expected values are passed, but the duration helper writes only vc.expDuration into
      // the planned schedule.
      timesheetServiceHelper.updatePlannedScheduleForTASave (vc.expWork, vc.expDuration, plannedSchedule);
      taskAssgn.updateReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE,
          plannedSchedule);
    }

    // All field and reference changes are persisted in one update at the end, so nothing is saved
    // if an earlier step throws.
    taskAssgn.getResourceService().updateResource1(taskAssgn, request, messageContext);
  }



  /**
   * Modify fields on the task assignment.
   * @param taskAssgn
   * @param remainingWork
   * @param percentProgress
   * @param percentDC
   * @param percentComplete
   * @param vc 
   * @throws EPMException
   */
  public void modifyTaskAssignFields (IEPMResource taskAssgn, int remainingWork,
      int percentProgress, int percentDC, BigDecimal percentComplete, ValueContainer vc) throws EPMException {
    // modify progress, remaining work, completion and additional effort
    taskAssgn.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_PROGRESS,
        Integer.toString (percentProgress));
    // Each value is written as its string form: progress and remaining work as integers, and
    // completion as the BigDecimal's toString.
    taskAssgn.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.REMAINING_WORK, Integer
        .toString (remainingWork));
    taskAssgn.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE, percentComplete.toString());
    taskAssgn.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT, Integer.toString (vc.additionalEffort));
  }

  public IEPMResourceHandle[] getAllTimeSheets(
      IEPMResourceHandle taskAssgnHand, IEPMServer epmServer) 
      throws EPMException {
    // Delegates to EPMTimesheetServiceUtil without any extra checks.
    return EPMTimesheetServiceUtil.getAllTimeSheets(taskAssgnHand, epmServer);
  }

  /** Validations invoked for create
   * @param timesheetResource
   * @param taskAssignmentHandle
   * @throws EPMException
   */
  private void validateForCreate(IEPMResource timesheetResource,
      IEPMResourceHandle taskAssignmentHandle) throws EPMException {

    //check if task assignment exists
    if (taskAssignmentHandle == null) {
      // The message takes one argument, supplied here as an empty string.
      Object[] messageObj = new Object[1];
      messageObj[0] = "";
      TimesheetExceptionUtil.throwEPMException("ASSIGNMENT_DOES_NOT_EXIST", messageObj);
    }

    Timestamp weekOf = (Timestamp) timesheetResource.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF);
    if (log.isTraceEnabled()) {
      log.trace (new StringBuilder ("weekOf argument passed: ").append(DateUtil.getDate(weekOf)).toString());
  }
    // weekOf is moved to the first day of its week according to FIRST_DAY_OF_WEEK, so any date
    // within a week yields the same value.
    weekOf = DateUtil.getFirstDayOfWeek (weekOf, EPMTimesheetServiceUtil.FIRST_DAY_OF_WEEK);
    if (log.isTraceEnabled()) {
      log.trace (new StringBuilder ("weekOf argument offset to: ").append(DateUtil.getDate(weekOf)).toString());
  }

    // The normalized date is written back, so the stored value matches what the duplicate check
    // below compares against.
    timesheetResource.modify(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF,DateUtil.getDate (weekOf));

    IResourceDefinition resourceDefinition = timesheetResource
    .getResourceDefinition();

    ILinkDefinition linkDefinition = resourceDefinition
    .getLinkDefintion ("TaskAssignment");

    // Finds the timesheets already linked to this assignment through the link named
    // "TaskAssignment".
    IEPMResourceHandle[] timesheetHandles = this.getEPMServer().getResourcesLinkTo (taskAssignmentHandle, linkDefinition);

    IEPMResource timeSheet = null;

    if (null != timesheetHandles && timesheetHandles.length > 0) {
      for(int i=0;i<timesheetHandles.length;i++){
        // Each existing timesheet is resolved with only its weekOf property, which is all the
        // comparison needs.
        timeSheet = this.getEPMServer().resolveResource(timesheetHandles[i], 
            ResourceProfile.createProfile(timesheetHandles[i], 
                AuditablesHelper.createProperties(new String[] { TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF })));
        // A match with the normalized weekOf throws, with the date without time as the message
        // argument, so the first duplicate found ends validation.
        if(weekOf.equals(timeSheet.
            getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF))){

          Object[] messageObj = new Object[1];
          messageObj[0] = DateUtil.convertToStringNoTime (weekOf);
          TimesheetExceptionUtil.throwEPMException("TIMESHEET_ERROR_WEEK_ALREADY_EXISTS", messageObj);
        } 
      }
    }
  }

  /**
   * Looked up from the service registry on every call rather than cached.
   */
  private IEPMServer getEPMServer () throws EPMException {
    return (IEPMServer) this.getService(IEPMServer.class);
  } 

  public int getActualEffortForTaskAssignment (IEPMResourceHandle assignmentHandle,
      Timestamp startDate,
      Timestamp finishDate, IEPMServer epmServer, String projectType, IEPMResourceHandle projectCalendarHandle)
      throws EPMException, ParseException {

    AbstractTimesheetServiceHelper timesheetServiceHelper = null;

    // Uses the same rule as updateTaskAssignment: only the duration-based literal selects the
    // duration helper.
    if(projectType.equals (AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED)){
      timesheetServiceHelper = DurationTimesheetServiceHelper.getInstance();
    } else {
      timesheetServiceHelper = EffortTimesheetServiceHelper.getInstance();
    }
    // Passes this service's own IEPMServer lookup and calendar utility service rather than the
    // epmServer argument.
    return timesheetServiceHelper.getActualEffortBetweenDates (assignmentHandle, startDate, finishDate, this.getEPMServer(), (IEPMCalendarUtilityService) this.getService(IEPMCalendarUtilityService.class), projectCalendarHandle);
  }
}
