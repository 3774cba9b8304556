/*
 * Computes timesheet figures for duration-based assignments, where "work" means days of duration
 * rather than hours of effort. Progress and remaining work are measured against the expected
 * duration, and approved additional effort extends that duration. The planned schedule gets the
 * new duration, while the actual schedule gets the total effort converted from minutes to hours.
 * Actual start, finish and work done come straight from the supplied ActualScheduleDetails. Effort
 * between two dates is found by clipping the query window to the assignment's actual schedule span
 * and multiplying its working days by the project calendar's hours per day.
 */
package com.ibm.epm.timesheet.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.BooleanHolder;
import com.ibm.epm.timesheet.component.server.ValueContainer;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.team.repository.common.LogFactory;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.logging.Log;

/**
 * The Class DurationTimesheetServiceHelper.
 */
public class DurationTimesheetServiceHelper extends AbstractTimesheetServiceHelper  {

  /** The Constant log. */
  private static final Log log = LogFactory
      .getLog(DurationTimesheetServiceHelper.class.getName());

  /** The instance. */
  private static AbstractTimesheetServiceHelper instance = null;

  /**
   * Instantiates a new Duration Timesheet Service Helper.
   */
  private DurationTimesheetServiceHelper() {

  }

  /**
   * Gets the single instance of DurationTimesheetServiceHelper.
   *
   * @return single instance of DurationTimesheetServiceHelper
   */
  public static AbstractTimesheetServiceHelper getInstance() {
    // The instance is created on the first call, and every later call returns that same object, so
    // it must hold no per-call state.
    if (instance == null) {
      instance = new DurationTimesheetServiceHelper();
    }

    return instance;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#calculatePercentageProgress(java.lang.Integer, java.lang.Integer, int)
   */
  @Override
  protected int calculatePercentageProgress (Integer expWork,
      Integer expDuration, int workDone) {
    int percentProgress = 0;

    // expWork is ignored. Progress is derived only from the expected duration and the duration
    // done, through the inherited getPercentageProgress.
    percentProgress = this.getPercentageProgress (expDuration, workDone);

    if (log.isTraceEnabled()) {
      log.trace (new StringBuilder ("percentProgress: ").append(percentProgress).toString());
  }

    return percentProgress;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#calculateRemainingWork(java.lang.Integer, java.lang.Integer, int)
   */
  @Override
  protected int calculateRemainingWork (Integer expWork, Integer expDuration,
      int workDone) {
    int remainingWork = 0;

    //For DurationBased - remainingWork actually is remaining Duration
    remainingWork = expDuration.intValue() - workDone;
    // A negative result is clamped to zero. For example, expDuration 10 and workDone 12 gives 0
    // rather than -2.
    if (remainingWork < 0) {
      remainingWork = 0;
    }

    if (log.isTraceEnabled()) {
      log.trace (new StringBuilder ("remainingWork: ").append(remainingWork).toString());
  }

    return remainingWork;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#updatePlannedScheduleForTASave(java.lang.Integer, java.lang.Integer, com.ibm.epm.component.transport.resource.IEPMResource)
   */
  @Override
  protected void updatePlannedScheduleForTASave (Integer expWork,
      Integer expDuration, IEPMResource plannedSchedule) throws EPMException {

      // Only the expected duration is written, as a decimal string, into the planned schedule's
      // DURATION field; expWork is not used.
      plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION,
          Integer.toString (expDuration.intValue()));

  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#updateActualScheduleForTASave(int, com.ibm.epm.component.transport.resource.IEPMResource, java.util.Date, java.util.Date, int)
   */
  @Override
  protected void updateActualScheduleForTASave (int workDone,
      IEPMResource actualSchedule, Date actualStartDate, Date actualFinishDate, int totalEffort)
      throws EPMException {

      // totalEffort arrives in minutes and is stored as hours. workDone and the two dates play no
      // part in this variant.
      int effortInHours = EPMTimesheetUtil.getHoursFromMinutes (totalEffort);
      actualSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT,
          Integer.toString (effortInHours));

  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#evaluateAdditionalEffort(com.ibm.epm.timesheet.component.server.ValueContainer, com.ibm.epm.timesheet.component.server.BooleanHolder)
   */
  @Override
  protected void evaluateAdditionalEffort (ValueContainer vc,
      BooleanHolder booleanHolder) {

    // Rejection drops the pending additional effort. Approval adds it to expDuration before
    // zeroing it, e.g. expDuration 5 plus additionalEffort 2 gives 7. With neither flag set, both
    // values stay as they are. If both flags are set, rejection wins because it is checked first.
    if (booleanHolder.isNextStateRejected) {
      vc.additionalEffort = 0;
    } else if (booleanHolder.isNextStateApproved) {
      //Since assignmentType is duration based, we will be updating expDuration
      vc.expDuration += vc.additionalEffort;
      vc.additionalEffort = 0;
    }

    if (log.isTraceEnabled()) {
      log.trace (new StringBuilder ("additionalEffort: ").append(vc.additionalEffort).toString());
  }

  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#getWorkDone(int, com.ibm.epm.component.transport.resource.IEPMResource, com.ibm.epm.timesheet.component.server.ActualScheduleDetails)
   */
  @Override
  protected int getWorkDone (int carryForward, IEPMResource epmth,
      ActualScheduleDetails actSchDetails) throws EPMException {

    //For DurationBased - workDone actually is Duration done
    return actSchDetails.duration;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#getActualFinishDate(com.ibm.epm.component.transport.resource.IEPMResource, com.ibm.epm.component.transport.resource.IEPMResource, int, java.util.Date, java.util.Date, com.ibm.epm.timesheet.component.server.ActualScheduleDetails, java.math.BigDecimal)
   */
  @Override
  protected Date getActualFinishDate (IEPMResource resource,
      IEPMResource epmth, int percentProgress, Date actualStartDate,
      Date actualFinishDate, ActualScheduleDetails actSchDetails,
      BigDecimal percentComplete) throws EPMException {
    // The finish date comes from actSchDetails; percentProgress, percentComplete and the passed-in
    // dates are not consulted.
    return actSchDetails.finishDate;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#getActualStartDate(com.ibm.epm.component.transport.resource.IEPMResource, com.ibm.epm.component.transport.resource.IEPMResource, java.util.Date, com.ibm.epm.timesheet.component.server.ActualScheduleDetails)
   */
  @Override
  protected Date getActualStartDate (IEPMResource resource, IEPMResource epmth,
      Date actualStartDate, ActualScheduleDetails actSchDetails) throws EPMException {
    // As with the finish date, the start date is taken from actSchDetails and the passed-in start
    // date is ignored.
    return actSchDetails.startDate;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#getAssignmentType()
   */
  @Override
  protected String getAssignmentType() {
    // This literal is also what EPMTimesheetUtilityService compares against when choosing this
    // helper over the effort-based one.
    return AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED;
  }

  /* (non-Javadoc)
   * @see com.ibm.epm.timesheet.service.internal.AbstractTimesheetServiceHelper#getActualEffortBetweenDates(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp, com.ibm.epm.component.transport.IEPMServer, com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService, com.ibm.epm.component.transport.resource.IEPMResourceHandle)
   */
  @Override
  protected int getActualEffortBetweenDates (
      IEPMResourceHandle assignmentHandle, Timestamp startDate,
      Timestamp finishDate, IEPMServer epmServer,
      IEPMCalendarUtilityService calendarUtilityService,
      IEPMResourceHandle projectCalendarHandle)
      throws EPMException, ParseException {
    int effort = 0;

    // The assignment is resolved with a full profile so that its actual schedule can be looked up
    // and read below.
    IEPMResource taskAssignment = epmServer.resolveResource (assignmentHandle, ResourceProfile
        .createFullProfile (assignmentHandle));

    IEPMResource epmActualSch = EPMTimesheetUtil.getScheduleFromTaskAssignment(
                epmServer, taskAssignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);


    Integer actualDuration = (Integer) epmActualSch
        .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
    Timestamp actualStartDate = (Timestamp) epmActualSch
        .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
    Timestamp actualFinishDate = (Timestamp) epmActualSch
        .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

    // An actual duration of zero means there is no span to measure, so the effort is zero.
    if (actualDuration == 0) {
      return 0;
    }

    //reset the time fields, so that we can compare the dates pertaining to day
    startDate = DateUtil.getDateWithoutTime (startDate);
    finishDate = DateUtil.getDateWithoutTime (finishDate);
    actualStartDate = DateUtil.getDateWithoutTime (actualStartDate);
    actualFinishDate = DateUtil.getDateWithoutTime (actualFinishDate);
    // The zero timestamp acts as a floor. An actual start at or before it is treated as not
    // started, and 0 is returned.
    Timestamp EPOCH = DateUtil.getZeroTimestamp();

    if (!actualStartDate.after (EPOCH)) {
      return 0;
    }

    Timestamp stDtForCalculation = null;
    Timestamp endDtForCalculation = null;

    //get finishDate
    endDtForCalculation = calendarUtilityService.getFinishDateForDuration
          (projectCalendarHandle, actualStartDate, actualDuration);
    // The end of the actual span is found by asking the project calendar for the date that lies
    // actualDuration from the actual start. A query window that begins after that date cannot
    // overlap the span.
    if (startDate.after (endDtForCalculation)) {
      return 0;
    }

    //get start date
    if (startDate.compareTo (actualStartDate) <= 0) {
      // The window start is the later of the requested start and the actual start. For example, an
      // actual start on Monday with a query from Wednesday uses Wednesday.
      stDtForCalculation = actualStartDate;
    } else {
      stDtForCalculation = startDate;
    }

    // If the requested finish falls before the clipped start, the window and the span do not
    // overlap and the result is 0.
    if (finishDate.before (stDtForCalculation)) {
      return 0;
    }

    // The window end is the earlier of the requested finish and the calendar-derived span end. For
    // example, a span ending Friday with a query ending Sunday uses Friday.
    if (finishDate.compareTo (endDtForCalculation) < 0) {
      endDtForCalculation = finishDate;
    }

    //get #days
    Object[] scheduleInfo = calendarUtilityService.getDuration
                          (projectCalendarHandle,
                           stDtForCalculation, endDtForCalculation);
    //get effort
    effort = calendarUtilityService.getWorkingHoursPerDay (projectCalendarHandle).multiply (BigDecimal.valueOf (((Integer)scheduleInfo [2]).intValue())).intValue();
    // The effort is the calendar's hours per day times the day count at index 2 of getDuration's
    // result, truncated by intValue. For example, 8 hours per day times 3 days gives 24.
    return effort;
  }

}
