/*
 * Recomputes an assignment's timesheet-derived figures after one of its timesheets is created or
 * edited, and saves the affected timesheets again. updateTimesheetFields collects every timesheet
 * of the task assignment, putting the in-memory edited timesheet in place of its stored copy, and
 * sorts them by week. It then walks them oldest first, building running totals of work done and
 * regular hours and carrying the actual start and finish dates forward. Each timesheet not already
 * approved is saved again with the current additional effort and percent complete. Subclasses
 * supply the assignment-type arithmetic through the abstract hooks, and a shared BooleanHolder
 * carries approval and submit flags across the loop.
 */
package com.ibm.epm.timesheet.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.BooleanHolder;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.server.ValueContainer;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.internal.participants.Messages;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.epm.timesheet.service.util.EPMTimesheetServiceUtil;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;

/**
 * Abstract base class for the timesheet service helper
 */
public abstract class AbstractTimesheetServiceHelper
{
  private static final Log log = LogFactory.getLog(AbstractTimesheetServiceHelper.class.getName());
  /**
   * Regular-hours field identifiers in week order, Sunday through Saturday; getSumOfRegularWork
   * reads each of the seven to total one week.
   */
  protected static final String[] WEEK_DAY_NAMES = new String[] { TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SUNDAY_REGULAR,
        TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.MONDAY_REGULAR,
        TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TUESDAY_REGULAR,
        TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEDNESDAY_REGULAR,
        TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.THURSDAY_REGULAR,
        TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.FRIDAY_REGULAR,
        TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SATURDAY_REGULAR,};


  /**
   * Updates the fields of Timesheet. Returns EPMTimesheetSaveOperationResult for the updates done to the fields
   */
  public EPMTimesheetSaveOperationResult updateTimesheetFields(boolean isNew,
                                                               IEPMResource modifiedTimeSheet,
                                                               IEPMResource taskAssgn,
                                                               IEPMServer epmServer,
                                                               ActualScheduleDetails actSchDetails,
                                                               IRepositoryItemService repositoryItemService, EPMRequest request, MessageContext messageContext) throws EPMException
  {
    // Fails before any timesheet is resolved, because the planned schedule, the timesheet list and
    // the fallback values are all read from the task assignment.
    if(taskAssgn == null)
    {
      throw ExceptionUtil.returnEPMException(Messages.INSTANCE, "TimesheetParticipantHelper.FAILED_TO_GET_TASK_ASSIGNMENT");
    }
    // Only the names of the posted parameters are checked here, not their values, so a derived
    // field is refused even when it is posted with an unchanged value.
    Set<String> putParameters = request.getPostParametersMap().keySet();
    // check if the parameters passed are derived fields and if so
    // do not allow setting into them
    for (String key : g_derivedFields)
    {
      if (putParameters.contains(key))
      {
        throw ExceptionUtil.returnEPMException(Messages.INSTANCE, "TimesheetParticipantHelper.DERIVED_FIELD_CANNOT_BE_SET", key);
      }
    }

    // Stays null unless the edited timesheet passes canSaveOrUpdateTimesheet and is saved in the
    // loop, so callers must allow a null saved timesheet in the result.
    IEPMResource savedTimesheet = null;
    
    //initialize return variables ----------------------------------------------->
    int workDone = 0;
    // workDone, the two dates and percentProgress are accumulators: each loop pass hands the
    // previous value to a subclass hook and stores what it returns.
    int totalEffort = 0;
    Date actualStartDate = null;
    Date actualFinishDate = null;
    int remainingWork = 0;
    int percentProgress = 0;
    int percentDC = 0;
    
    //start of Retrieve objects, fields and corresponding values ------------------------->
    List<IEPMResource> allTimeSheets = AbstractTimesheetServiceHelper.getAllTimeSheets(epmServer, taskAssgn, modifiedTimeSheet, isNew);
    // The planned schedule supplies expected effort and duration, and these stay fixed for every
    // week of the loop.
    IEPMResource epmPlanSch = EPMTimesheetUtil.getScheduleFromTaskAssignment(epmServer, taskAssgn,
      AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
    ValueContainer vc = new ValueContainer();
    vc.expWork = (Integer) epmPlanSch.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
    vc.expDuration = (Integer) epmPlanSch.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
    // Chosen once, before the loop, and written unchanged into every timesheet that is saved
    // again.
    vc.additionalEffort = this.getAddtionalEffort(isNew,modifiedTimeSheet,taskAssgn); 
    
    if (log.isTraceEnabled())
      log.trace("expWork: " + vc.expWork);
    if (log.isTraceEnabled())
      log.trace("expDuration: " + vc.expDuration);
    if (log.isTraceEnabled())
      log.trace("additionalEffort: " + vc.additionalEffort);
    
    // Like the additional effort, one value is used for all weeks and is also passed to
    // getActualFinishDate on each pass.
    BigDecimal percentComplete = this.getPercentComplete(isNew,modifiedTimeSheet,taskAssgn);

    BooleanHolder booleanHolder = new BooleanHolder();
    // The holder is filled before evaluateAdditionalEffort is called, so that hook sees the
    // additional-effort and approval-change flags already set.
    populateBooleanHolder(modifiedTimeSheet, booleanHolder, vc.additionalEffort);

    evaluateAdditionalEffort(vc, booleanHolder);

    // Chronological order matters because workDone is a running total and the start and finish
    // dates are carried from earlier weeks to later ones.
    allTimeSheets = sortByWeekOf(allTimeSheets);

    for (int week = 0; week < allTimeSheets.size(); week++)
    {
      // Uses reference identity, which works because getAllTimeSheets places the very same edited
      // object into the list.
      if(AbstractTimesheetServiceHelper.isModifiedTimesheet(modifiedTimeSheet,allTimeSheets.get(week)))
      {
        booleanHolder.isCurrentTimesheet = true;
      }
      else
      {
        booleanHolder.isCurrentTimesheet = false;
      }

      IEPMResource epmth = EPMTimesheetUtil.getTimesheetHours(allTimeSheets.get(week), epmServer);

      // The subclass adds this week's hours to the running total; after three weeks of 10, 20 and
      // 5 the value passed on would be 35 if the hook simply sums them.
      workDone = getWorkDone(workDone, epmth, actSchDetails);

      // Counts only the seven regular-hours fields, independent of how the subclass measures
      // workDone.
      totalEffort += this.getSumOfRegularWork(epmth);

      // Recomputed every week from the running workDone, so after the last pass it reflects all
      // weeks, while each getActualFinishDate call sees progress only up to its own week.
      percentProgress = calculatePercentageProgress(vc.expWork, vc.expDuration, workDone);

      // Every timesheet of the assignment that is not already approved is
      // saved again with the current additional effort and percent complete.
      if (AbstractTimesheetServiceHelper.canSaveOrUpdateTimesheet(allTimeSheets.get(week)))
      {
        IEPMResource timesheetWorkingCopy = AbstractTimesheetServiceHelper.modifyTimesheetResource(allTimeSheets.get(week), booleanHolder, vc.additionalEffort, percentComplete);
        // The object returned by saveResource, not the working copy, is kept as the saved
        // timesheet.
        IEPMResource savedResource = epmServer.saveResource(timesheetWorkingCopy, repositoryItemService, messageContext);
        // submitTimesheet is cleared only once the current timesheet has been saved. Only the
        // current timesheet is saved as submitted, and the other weeks keep their state.
        if (booleanHolder.isCurrentTimesheet)
        {
          // Clearing submitTimesheet here means any later week with the same identity would not be
          // marked submitted again.
          savedTimesheet = savedResource;
          //Submit the Timesheet only on a per row Basis
          booleanHolder.submitTimesheet = false;
        }
      }
      // The previous start date is passed in so the subclass can keep the earliest date found so
      // far.
      actualStartDate = getActualStartDate(allTimeSheets.get(week), epmth, actualStartDate, actSchDetails);

      // Receives the start date just computed for this week together with the running progress and
      // the fixed percent complete.
      actualFinishDate = getActualFinishDate(allTimeSheets.get(week), epmth, percentProgress, actualStartDate, actualFinishDate, actSchDetails, percentComplete);
    }

    // Uses the final workDone after all weeks, so remaining work covers the whole assignment.
    remainingWork = calculateRemainingWork(vc.expWork, vc.expDuration, workDone);

    // Bundles the running totals, the flags, the saved timesheet and the subclass's assignment
    // type for the caller.
    EPMTimesheetSaveOperationResult result = new EPMTimesheetSaveOperationResult(taskAssgn, actualStartDate, actualFinishDate, booleanHolder,
      workDone, remainingWork, percentProgress, percentDC, percentComplete, vc, totalEffort, savedTimesheet, getAssignmentType());
    return result;
  }



  /**
   * @param isNew
   * @param modifiedTimeSheet
   * @param taskAssgn
   * @return
   * @throws EPMException
   */
  private BigDecimal getPercentComplete(boolean isNew, IEPMResource modifiedTimeSheet, IEPMResource taskAssgn) throws EPMException
  {
    //value in modifiedTimeSheet supersedes value in taskAssgn 
    //only if an existing timesheet is modified 
    BigDecimal percentComplete = BigDecimal.ZERO;
    // For a new timesheet whose percent complete the user did not set, the task assignment's value
    // is used; a new timesheet with the field set, or any existing timesheet, uses the timesheet's
    // own value.
    if (isNew && !hasUserUpdated(modifiedTimeSheet, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE))
    {
      percentComplete = (BigDecimal) taskAssgn.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE);
    }
    else
    {
      percentComplete = (BigDecimal) modifiedTimeSheet.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE);
    }
    if (log.isTraceEnabled())
      log.trace("percentComplete: " + percentComplete);
    return percentComplete;
  }

  /**
   * @param isNew
   * @param modifiedTimeSheet
   * @param taskAssgn
   * @return
   * @throws EPMException
   */
  private Integer getAddtionalEffort(boolean isNew, IEPMResource modifiedTimeSheet, IEPMResource taskAssgn) throws EPMException
  {
    //value in modifiedTimeSheet supersedes value in taskAssgn 
    //only if an existing timesheet is modified 
    Integer additionalEffort;
    // Same choice as for percent complete: isNew true with the field untouched reads the task
    // assignment; isNew false, or the field in the modified attributes, reads the timesheet.
    if (isNew && !hasUserUpdated(modifiedTimeSheet, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT))
    {
      additionalEffort = (Integer) taskAssgn.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT);
    }
    else
    {
      additionalEffort = (Integer) modifiedTimeSheet.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT);
    }
    if (log.isTraceEnabled())
      log.trace("additionalEffort: " + additionalEffort);
    return additionalEffort;
  }

  /**
   * Returned string is passed straight into the save result so callers can tell which subclass
   * produced it.
   */
  protected abstract String getAssignmentType();

  /**
   * @param expWork
   * @param expDuration
   * @throws EPMException
   */
  protected abstract void updatePlannedScheduleForTASave(Integer expWork, Integer expDuration, IEPMResource taskAssgn) throws EPMException;

  /**
   * @param workDone
   * @param taskAssgn
   * @param actualStartDate
   * @param actualFinishDate
   * @throws EPMException
   */
  protected abstract void updateActualScheduleForTASave(int workDone, IEPMResource taskAssgn, Date actualStartDate, Date actualFinishDate,
    int percentProgress) throws EPMException;

  /**
   * @param plan
   * @param expDuration
   * @param workDone
   * @return
   */
  protected abstract int calculatePercentageProgress(Integer plan, Integer expDuration, int workDone);

  /**
   * @param expWork
   * @param expDuration
   * @param workDone
   * @return
   */
  protected abstract int calculateRemainingWork(Integer expWork, Integer expDuration, int workDone);

  /**
   * @param workDone
   * @param epmth
   * @param actSchDetails
   * @return
   */
  protected abstract int getWorkDone(int workDone, IEPMResource epmth, ActualScheduleDetails actSchDetails) throws EPMException;

  /**
   * @param vc
   * @param booleanHolder
   */
  protected abstract void evaluateAdditionalEffort(ValueContainer vc, BooleanHolder booleanHolder);

  /**
   * @param timesheet
   * @param epmth
   * @param percentProgress
   * @param actualStartDate
   * @param actualFinishDate
   * @param actSchDetails
   * @param percentComplete
   * @return
   * @throws EPMException
   */
  protected abstract Date getActualFinishDate(IEPMResource timesheet, IEPMResource epmth, int percentProgress, Date actualStartDate,
    Date actualFinishDate, ActualScheduleDetails actSchDetails, BigDecimal percentComplete) throws EPMException;

  /**
   * @param timesheet
   * @param epmth
   * @param actualStartDate
   * @return
   * @throws EPMException
   */
  protected abstract Date getActualStartDate(IEPMResource timesheet, IEPMResource epmth, Date actualStartDate, ActualScheduleDetails actSchDetails) throws EPMException;

  /**
   * @param modifiedTimeSheet
   * @param fieldName
   * @return
   * @throws EPMException
   */
  protected static boolean hasUserUpdated(IEPMResource modifiedTimeSheet, String fieldName) throws EPMException
  {
    // A field counts as user-updated only if its identifier is among the resource's modified
    // attributes.
    return modifiedTimeSheet.getModifiedAttributes().contains(fieldName);
  }

  /**
   * A null hours resource yields 0; otherwise, for example, 8 on Monday through Friday and 0 on
   * the weekend gives 40.
   */
  protected int getSumOfRegularWork(IEPMResource epmtv) throws EPMException
  {
    int totalWorkPerWeek = 0;

    if (epmtv != null)
    {
      for (int i = 0; i < WEEK_DAY_NAMES.length; i++)
      {
        // getIntValue converts each stored field value to an int before it is added.
        totalWorkPerWeek += EPMTimesheetUtil.getIntValue(epmtv.getValue(WEEK_DAY_NAMES[i]));
      }
    }
    if (log.isTraceEnabled())
      log.trace("totalWorkPerWeek: " + totalWorkPerWeek);

    return totalWorkPerWeek;
  }

  private static boolean isModifiedTimesheet(IEPMResource modifiedTimeSheet, IEPMResource timesheet)
  {
    // Equal content is not enough: only the exact object passed in as the edited timesheet
    // matches.
    if (modifiedTimeSheet == timesheet)
    {
      return true;
    }
    return false;
  }

  private static void populateBooleanHolder(IEPMResource modifiedTimeSheet, BooleanHolder booleanHolder, Integer additionalEffort) throws EPMException
  {
    // The flag is set only for a nonzero value and is otherwise left at its initial state.
    if (additionalEffort.intValue() != 0)
    {
      booleanHolder.isAdditionalEffortNotZero = true;
    }
    // Approval flags are set only when the approval field changed in this edit; an unchanged
    // approval leaves them all as they were.
    if (modifiedTimeSheet.delta(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL))
    {
      String newValue = (String) modifiedTimeSheet.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL);
      // A new state other than approved, rejected or submitted sets no flag.
      TimesheetApprovalEnum nextState = TimesheetApprovalEnum.get(newValue);
      if (nextState.equals(TimesheetApprovalEnum.APPROVED_LITERAL))
      {
        booleanHolder.isNextStateApproved = true;
      }
      else if (nextState.equals(TimesheetApprovalEnum.REJECTED_LITERAL))
      {
        booleanHolder.isNextStateRejected = true;
      }
      else if (nextState.equals(TimesheetApprovalEnum.SUBMITTED_LITERAL))
      {
        booleanHolder.submitTimesheet = true;
      }
    }
    if (log.isTraceEnabled())
      log.trace("booleanHolder.isAdditionalEffortNotZero: " + booleanHolder.isAdditionalEffortNotZero);
    if (log.isTraceEnabled())
      log.trace("booleanHolder.isNextStateApproved: " + booleanHolder.isNextStateApproved);
    if (log.isTraceEnabled())
      log.trace("booleanHolder.isNextStateRejected: " + booleanHolder.isNextStateRejected);
    if (log.isTraceEnabled())
      log.trace("booleanHolder.submitTimesheet: " + booleanHolder.submitTimesheet);
  }

  private static IEPMResource modifyTimesheetResource(IEPMResource timesheetWorkingCopy, BooleanHolder booleanHolder, Integer additionalEffort,
    BigDecimal percentComplete) throws EPMException
  {
    // Both values are written as strings; for example, a percent complete of 37.5 is written as
    // "37.5".
    timesheetWorkingCopy.modify(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.ADDITIONAL_EFFORT, Integer.toString(additionalEffort));
    timesheetWorkingCopy.modify(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE, percentComplete.toString());
    // Only the timesheet being edited is moved to submitted; other weeks keep their approval
    // state.
    if(booleanHolder.isCurrentTimesheet && booleanHolder.submitTimesheet)
    {
      // set timesheet status to submitted if required
      timesheetWorkingCopy.modify(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL, TimesheetConstants.TIMESHEETS.APPROVAL_STATES.SUBMITTED);
    }
    if (booleanHolder.isCurrentTimesheet && booleanHolder.isNextStateApproved)
    {
      // Today's date is recorded only on the edited timesheet, and only when this edit approves
      // it.
      timesheetWorkingCopy.modify(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.LAST_APPROVAL_DATE, DateUtil.getToday());
    }
    return timesheetWorkingCopy;
  }

  /**
   * Calculate the % progress
   * 
   * @param plan
   * @param workDone
   * @return
   */
  protected static int getPercentageProgress(Integer plan, int workDone)
  {
    int percentProgress = 0;
    // A plan of zero counts as fully progressed and returns 100, which also avoids dividing by
    // zero.
    if (plan.intValue() != 0)
    {
      // Multiplying by 1.0 forces floating-point division before rounding; for example, workDone
      // 30 against plan 40 gives 75, and 1 against 3 gives 33.
      percentProgress = (int) Math.round(((1.0 * workDone * 100.0) / (plan.intValue())));
    }
    else
    {
      percentProgress = 100;
    }
    if (log.isTraceEnabled())
      log.trace("percentProgress: " + percentProgress);
    return percentProgress;
  }

  @SuppressWarnings("unused")
  private static int calculatePercentDC(IEPMResource timesheet, Date expStartDate, Date expFinishDate) throws EPMException
  {
    int percentDC = 0;
    long daysElapsed = 0;
    Date currentTimesheetsDueDate = (Date) timesheet.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF);
    Date startDateForTimesheet = expStartDate.after(currentTimesheetsDueDate) ? expStartDate : currentTimesheetsDueDate;
    Date todaysDate = new Date();

    if (todaysDate != null && startDateForTimesheet != null)
    {
      daysElapsed = (todaysDate.getTime() - startDateForTimesheet.getTime()) / (1000 * 60 * 60 * 24) + 1;
      long expDuration = (expFinishDate.getTime() - expStartDate.getTime()) / (1000 * 60 * 60 * 24) + 1;
      if (expDuration > 0 && daysElapsed > 0)
      {
        percentDC = (int) daysElapsed * 100 / (int) expDuration;
      }
      if (percentDC > 100)
      {
        percentDC = 100;
      }

    }
    return percentDC;
  }

  // A timesheet whose previous approval state is approved is not saved again.
  private static boolean canSaveOrUpdateTimesheet(IEPMResource resource) throws EPMException
  {
    boolean canSaveOrUpdateTimesheet = true;
    // The old value is the state before this edit, so a timesheet being approved right now is
    // still saved, and it is left untouched only on later edits.
    String oldValue = (String) resource.getOldValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL);
    TimesheetApprovalEnum oldState = TimesheetApprovalEnum.get(oldValue);
    if (oldState.equals(TimesheetApprovalEnum.APPROVED_LITERAL))
    {
      canSaveOrUpdateTimesheet = false;
    }
    if (log.isTraceEnabled())
      log.trace("canSaveOrUpdateTimesheet: " + canSaveOrUpdateTimesheet);

    return canSaveOrUpdateTimesheet;
  }

  private static List<IEPMResource> getAllTimeSheets(IEPMServer epmServer, IEPMResourceHandle taskAssgnHand, IEPMResource modifiedTimesheet, boolean isNew) throws EPMException
  {
    List<IEPMResource> allTimesheets = new ArrayList<IEPMResource>();
    // Handles of the assignment's timesheets as found through the service utility; the edited one
    // may not be among them yet.
    IEPMResourceHandle timesheetHandles[] = EPMTimesheetServiceUtil.getAllTimeSheets(taskAssgnHand, epmServer);
    // The edited timesheet's week is the key used to recognise its stored copy among the resolved
    // timesheets.
    Timestamp modifiedWeekOf = EPMTimesheetUtil.getTimestamp(modifiedTimesheet.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF));

    if (timesheetHandles != null)
    {
      for (int i = 0; i < timesheetHandles.length; i++)
      {
        IEPMResource timesheet = epmServer.resolveResource(timesheetHandles[i], ResourceProfile.createFullProfile(timesheetHandles[i]));
        Timestamp timesheetWeekOf = EPMTimesheetUtil.getTimestamp(timesheet.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF));
        // The matching entry is replaced by the in-memory edited object so that its unsaved
        // changes feed the totals and the identity check in the main loop.
        if (timesheetWeekOf.equals(modifiedWeekOf))
        {
          // if its existing timesheet, use in memory passed modifiedTimesheet
          // instead of resolving it using timesheet handler
          allTimesheets.add(modifiedTimesheet);
        }
        else
        {
          allTimesheets.add(timesheet);
        }
      }
    }
    // A new timesheet is added at the end here; the later sort by week moves it into place.
    if (isNew)
    {
      // if this is a new timesheet then add it to the ALLTimesheets, since its
      // still not persisted in database
      allTimesheets.add(modifiedTimesheet);
    }
    if (log.isTraceEnabled())
      log.trace("size of allTimesheets: " + allTimesheets.size());
    return allTimesheets;
  }

  /**
   * @param allTimeSheets
   * @throws EPMException
   */
  private static List<IEPMResource> sortByWeekOf(List<IEPMResource> allTimeSheets) throws EPMException
  {
    // A null list is returned unchanged, and the list is otherwise sorted in place and returned as
    // well.
    if (allTimeSheets != null)
    {
      Comparator<IEPMResource> comparator = new Comparator<IEPMResource>(){

        public int compare(IEPMResource res1, IEPMResource res2)
        {
          try
          {
            Timestamp firstWeekOf = EPMTimesheetUtil.getTimestamp(res1.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF));
            Timestamp secondWeekOf = EPMTimesheetUtil.getTimestamp(res2.getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF));
            // Ascending order, so the earliest week comes first.
            return firstWeekOf.compareTo(secondWeekOf);
          }
          catch (EPMException e)
          {
            // return 0 when exception to avoid compareTo exception. In the
            // worst case sorting would be impacted
            return 0;
          }

        }

      };

      // Collections.sort is stable, so timesheets with equal weeks, or ones whose comparison
      // failed and returned 0, keep their relative order.
      Collections.sort(allTimeSheets, comparator);

    }
    return allTimeSheets;
  }

  /**
   * Declares ParseException as well as EPMException, so implementations and callers must handle
   * failures in date parsing as well as repository errors.
   */
  protected abstract int getActualEffortBetweenDates(IEPMResourceHandle taskAssgnHand, Timestamp startDate, Timestamp endDate,
    IEPMServer epmServer, IEPMCalendarUtilityService calendarService, IEPMResourceHandle assignmentHandle) throws EPMException, ParseException;

  // list of fields that cannot be set
  private static final String[] g_derivedFields = new String[]{};
}
