/*
 * Runs a timesheet save and the follow-up task-assignment update as one repository transaction.
 * The constructor only stores its inputs. run first snapshots the actual schedule's duration,
 * start and finish, then calls saveTimesheet, passes that result's values into
 * updateTaskAssignment, and returns the saved timesheet handle. Any failure leaves run as a
 * TeamRepositoryException.
 */
package com.ibm.epm.timesheet.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ITransactionRunnable;

import java.util.Date;

/** ITransactionRunnable derivative that runs EPMTimesheetUtilityService.saveTimesheet
 * inside a transaction.
 */
public class TimesheetSaveTransaction
  implements
    ITransactionRunnable<IEPMResourceHandle>
{
  /**
   * The constructor only keeps the references it is given; nothing is resolved or read until run
   * is called.
   */
  public TimesheetSaveTransaction( boolean isNew,
                   IEPMResource updatedTimesheet,
                   EPMRequest request,
                   IProjectArea projectArea,
                   IEPMServer epmServer,
                   IRepositoryItemService repositoryItemService,
                   IEPMResource taskAssgn,
                   MessageContext messageContext,
                   String action,
                   IEPMTimesheetUtilityService tus )
  {
    this.isNew = isNew;
    this.updatedTimesheet = updatedTimesheet;
    this.request = request;
    this.projectArea = projectArea;
    this.epmServer = epmServer;
    this.repositoryItemService = repositoryItemService;
    this.taskAssgn = taskAssgn;
    this.messageContext = messageContext;
    this.action = action;
    this.tus = tus;
  }

  /**
   * These initializers run before the constructor body, so the constructor's assignments replace
   * the null and false defaults even though the fields are declared after it.
   */
  private boolean isNew = false;
  private IEPMResource updatedTimesheet = null;
  private EPMRequest request = null;
  private IProjectArea projectArea = null;
  private IEPMServer epmServer = null;
  private IRepositoryItemService repositoryItemService = null;
  private IEPMResource taskAssgn = null;
  private MessageContext messageContext = null;
  private String action = null;
  IEPMTimesheetUtilityService tus = null;

  public IEPMResourceHandle run()
    throws TeamRepositoryException
  {
    try
    {
      // The actual schedule is read before the save so that saveTimesheet receives its duration
      // and dates as they were, since the save may change that schedule. The following update then
      // uses result.taskAssgn rather than the field captured at construction.
      ActualScheduleDetails actSchDetails =
        getActualDetails();

      // save timesheet
      EPMTimesheetSaveOperationResult result = 
        tus.saveTimesheet(isNew,
                          updatedTimesheet,
                          taskAssgn,
                          request,
                          projectArea,
                          epmServer,
                          repositoryItemService,
                          actSchDetails,
                          messageContext,
                          action);

      // update task assignment
      tus.updateTaskAssignment(result.taskAssgn,
                               epmServer,
                               request,
                               messageContext,
                               result.actualStartDate,
                               result.actualFinishDate,
                               result.booleanHolder,
                               result.workDone,
                               result.remainingWork,
                               result.percentProgress,
                               result.percentDC,
                               result.percentComplete,
                               result.vc,
                               result.totalEffort,
                               result.assignmentType );

      // The returned handle is the timesheet that saveTimesheet stored, not the updatedTimesheet
      // given to the constructor.
      return result.savedTimesheet;
    }
    catch( Exception e )
    {
      // A TeamRepositoryException is rethrown unchanged, and any other exception, including
      // EPMException and runtime errors, is wrapped in one, so run keeps its declared signature
      // and the transaction sees the failure.
      if( e instanceof TeamRepositoryException )
        throw (TeamRepositoryException)e;
      else
        throw new TeamRepositoryException( e );
    }
  }

  /**
   * Copies the actual schedule's duration, start date and finish date from taskAssgn into a new
   * ActualScheduleDetails. The values are cast to Integer and Date, and null values are copied
   * through as null.
   */
  private ActualScheduleDetails getActualDetails()
    throws EPMException
  {
    ActualScheduleDetails actSchDetails = new ActualScheduleDetails();
    // Read the duration, start date, finish date in actual schedule 
    // and keep it, they will be updated newly again based on action
    IEPMResource epmActSch = EPMTimesheetUtil.getScheduleFromTaskAssignment( 
      epmServer, 
      taskAssgn,
      AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
    actSchDetails.duration = (Integer)epmActSch.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
    actSchDetails.startDate = (Date)epmActSch.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
    actSchDetails.finishDate = (Date)epmActSch.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

    return actSchDetails;
  }
}
