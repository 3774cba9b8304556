/*
 * Computes critical-path schedules for a set of tasks and offers day-count and working-date
 * helpers. groupTasksByPredecessors numbers each task with its list index as its sequence.
 * populateSuccessors and groupTasksBySuccessors look tasks up by that sequence, so they need it to
 * run first, and the two level lists then feed computeCriticalPath. computeCriticalPath runs a
 * forward pass over the predecessor levels for early times and dates, takes the latest early end
 * as the finish, runs a backward pass over the successor levels for late times and dates, and
 * stores slack on the expected and planned schedule of each task. Calendar steps go through the
 * calendar utility service, while bucketSort and the working-date methods count whole days from
 * the epoch.
 */
package com.ibm.epm.criticalPath.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.serviceability.LogTraceFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper class to compute various critical path numbers by sorting, grouping tasks.
 */
public class TimeLine {

  private final static Logger LOG = LogTraceFactory.getEPMTracer();
  /**
   * Equals 86,400,000, which fits in an int; it turns day counts from numberOfDaysFromEpoch back
   * into milliseconds.
   */
  public final static long MILLIS_IN_A_DAY = 1000 * 60 * 60 * 24;
  /**
   * Indexed by Calendar.MONTH, which runs from 0 for January to 11.
   */
  private final static String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
      "Sep", "Oct", "Nov", "Dec"};
  /**
   * Month lengths for a common year, indexed by Calendar.MONTH; numberOfDaysFromEpoch adds the
   * leap day to February itself.
   */
  private static int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

  // returns string of form 'Jan 10, 2009'
  public static String dateToString(Date d) {
    // Calendar.getInstance uses the JVM default time zone, so the day shown is the local calendar
    // day of d.
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    int year = c.get(Calendar.YEAR);
    return months[c.get(Calendar.MONTH)] + " " + c.get(Calendar.DATE) + ", " + year;
  }

  // number of days since January 1, 1970 (every fourth year counted as a leap year)
  public static int numberOfDaysFromEpoch(Date d) {
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    return numberOfDaysFromEpoch(c);
  }

  /**
   * Reads year, month and day in c's own time zone and ignores the time of day. Example: 3 Mar
   * 1972 gives 365 + 365 for 1970 and 1971, then 31 + 28 for January and February, then 1 leap day
   * because 72 % 4 == 0 and month 2 > 1, then 2 for the day, so 792.
   */
  public static int numberOfDaysFromEpoch(Calendar c) {

    int year = c.get(Calendar.YEAR) - 1900;
    int month = c.get(Calendar.MONTH);
    // Zero-based day, so that 1 Jan 1970 maps to 0.
    int date = c.get(Calendar.DATE) - 1;
    int answer = 0;
    for (int i = 70; i < year; i++) {
      if (i % 4 > 0) {
        answer = answer + 365;
      }
      else
        answer = answer + 366;
    }
    for (int i = 0; i < month; i++) {
      answer = answer + days[i];
    }
    if ((year % 4 == 0) && (month > 1)) {
      answer++;
    }
    answer = answer + date;
    return answer;
  }

  /**
   * Inclusive count in either order: the same day gives 1, and Monday to Wednesday gives 3.
   */
  public static int daysInBetween(Date d1, Date d2) {
    int count1 = numberOfDaysFromEpoch(d1);
    int count2 = numberOfDaysFromEpoch(d2);
    if (count1 < count2) return count2 - count1 + 1;
    return count1 - count2 + 1;
  }

  /**
   * The result is a list of runs of equal summed utilization that together cover every day of the
   * interval.
   */
  public static List<ResourceUtilization> sort(Interval in, ResourceUtilization[] rus) {
    return bucketSort(in, rus);
  }

  /**
   * Sorts given resource utilizations in given interval
   * 
   * @param required
   *          interval to report over
   * @param rus
   *          given resource utilizations
   * @return sorted data
   */
  private static List<ResourceUtilization> bucketSort(Interval required, ResourceUtilization[] rus) {
    // One slot per day of the interval, and day j lands in slot j minus the interval start.
    // getLengthInDays must therefore be at least end minus start plus one for the index to stay in
    // range.
    int[] utilization = new int[required.getLengthInDays()];
    for (int i = 0; i < rus.length; i++) {
      for (int j = rus[i].getStartInDaysFromEpoch(); j <= rus[i].getEndInDaysFromEpoch(); j++) {
        // Days outside the requested interval are skipped one by one, so a utilization that lies
        // entirely outside adds nothing.
        if (j < required.getStartInDaysFromEpoch() || j > required.getEndInDaysFromEpoch()) continue;
        // Overlapping utilizations add up, so one day can exceed 100; two 60 percent utilizations
        // on the same day give 120.
        utilization[j - required.getStartInDaysFromEpoch()] += rus[i].getPercentUtilized();
      }
    }
    // Logs each day's total at FINEST; this has no effect on the result.
    for (int i = 0; i < utilization.length; i++)
      if (LOG.isLoggable(Level.FINEST)) {
        LOG.finest(new StringBuilder(String.valueOf(utilization[i])).append(" ").toString());
      }
    return groupIntoResourceUtilizationIntervals(required, utilization);
  }

  /**
   * Run-length groups the per-day totals, so each maximal run of equal values becomes one
   * ResourceUtilization from its first to its last day. Times are day number times
   * MILLIS_IN_A_DAY. Example: start day 100 and totals [50,50,0,0,100] give days 100-101 at 50,
   * 102-103 at 0 and 104-104 at 100. The utilization array must hold at least one day.
   */
  private static List<ResourceUtilization> groupIntoResourceUtilizationIntervals(
      Interval required, int[] utilization) {
    List<ResourceUtilization> result = new ArrayList<ResourceUtilization>();
    // u is the value of the current run and s is its first index; f is the interval's first day.
    int u = utilization[0];
    int s = 0;
    // f is a long so that (f + s) * MILLIS_IN_A_DAY is computed in long; in int, day counts after
    // 1970 times 86,400,000 would overflow.
    long f = required.getStartInDaysFromEpoch();
    for (int i = 1; i < utilization.length; i++) {
      // A change closes the run that ended on day i - 1 and starts a new run at i.
      if (utilization[i] != u) {
        ResourceUtilization ru =
          new ResourceUtilization((f + s) * MILLIS_IN_A_DAY, (f + i - 1) * MILLIS_IN_A_DAY, u);
        result.add(ru);
        u = utilization[i];
        s = i;
      }
    }
    // The last run is never closed inside the loop, so it is added here and ends on the interval's
    // last day. With a single day the loop is skipped and exactly one run results.
    ResourceUtilization ru =
      new ResourceUtilization((f + s) * MILLIS_IN_A_DAY,
        (f + utilization.length - 1) * MILLIS_IN_A_DAY, u);
    result.add(ru);
    return result;
  }

  /**
   * Lists working days from startDate onward, using nonWorking flags indexed by day offset from
   * the interval start, and treats days past the end of the flag array as working. The array holds
   * timeRequired + 1 dates: the first timeRequired working days, then the next working day after
   * them. With no non-working days, timeRequired 2 and a Monday start, it holds Monday, Tuesday
   * and Wednesday.
   */
  public static Date[] computeWorkingDates(Date startDate, int timeRequired,
      NonWorkingInterval nonWorkingInterval) {

    int timeSoFar = 0;
    Date[] dates = new Date[timeRequired + 1];
    Calendar c = Calendar.getInstance();
    // Starts one day early because the loop advances the calendar before it checks each day, so
    // the first day checked is startDate itself.
    c.setTimeInMillis(startDate.getTime() - MILLIS_IN_A_DAY);
    int k = 0;
    // Offset of startDate into the flag array. When startDate is before the interval start, s is
    // negative, the loop is skipped and every slot stays null.
    int s =
        numberOfDaysFromEpoch(startDate)
            - numberOfDaysFromEpoch(nonWorkingInterval.getStart());
    boolean[] nonWorking = nonWorkingInterval.getNonWorking();
    if (s >= 0) {
      for (int j = s;; j++) {
        c.add(Calendar.DAY_OF_YEAR, 1);
        if ((j >= nonWorking.length) || (!nonWorking[j])) {
          // The extra working day past timeRequired goes into the slot after the required days and
          // ends the loop.
          if (++timeSoFar > timeRequired) {
            if (k < dates.length) {
              dates[k] = c.getTime();
            }
            break;
          }
          dates[k++] = c.getTime();
        }
      }
    }
    return dates;
  }

  /**
   * Mirrors computeWorkingDates, walking backwards from deadLine and filling slots from the last
   * index down. Example: no non-working days, timeRequired 2 and a Wednesday deadline give Monday,
   * Tuesday, Wednesday. Monday is the extra working day found before the required ones, and it
   * lands in slot 0.
   */
  public static Date[] computeWorkingDatesNoLaterThan(Date deadLine, int timeRequired,
      NonWorkingInterval nonWorkingInterval) {

    int timeSoFar = 0;
    Date[] dates = new Date[timeRequired + 1];
    Calendar c = Calendar.getInstance();
    // One day late because the loop steps back before each check, so deadLine itself is the first
    // day examined.
    c.setTimeInMillis(deadLine.getTime() + MILLIS_IN_A_DAY);
    int k = timeRequired;
    int s =
        numberOfDaysFromEpoch(deadLine) - numberOfDaysFromEpoch(nonWorkingInterval.getStart());
    boolean[] nonWorking = nonWorkingInterval.getNonWorking();
    for (int j = s;; j--) {
      c.add(Calendar.DAY_OF_YEAR, -1);
      if ((j >= nonWorking.length) || (!nonWorking[j])) {
        if (++timeSoFar > timeRequired) {
          if (k >= 0) {
            dates[k] = c.getTime();
          }
          break;
        }
        dates[k--] = c.getTime();
      }
    }
    return dates;
  }

  /**
   * Writes early, late and slack values on every task. It returns the larger of the expected and
   * planned project finish times, in the same units as the schedule durations. Each list of levels
   * must put every task after the levels of all its predecessors (or successors), because each
   * pass reads values that earlier levels wrote.
   */
  public static int computeCriticalPath(List<Task> workItems,
    List<List<Task>> groupedTasksByPredecessors, List<List<Task>> groupedTasksBySuccessors,
    IEPMResourceHandle projectCalendarHandle,
    IEPMCalendarUtilityService epmCalendarUtilityService, IEPMServer epmServer,
    IEPMResourceHandle projectResourceHandle) throws EPMException {
    // The WBS interval mixes expected and planned start dates, while the assignment interval uses
    // planned dates only; they give the first level its expected and planned reference starts.
    Interval interval = getParentWBSInterval(workItems);
    Interval plannedInterval = getParentAssignmentInterval(workItems);
    String projectConstraintType =
      EPMWorkUtil.getConstraintType(epmServer, projectResourceHandle);
    // Fallback: if parsing fails, today keeps its time of day and is not moved to a working day.
    Date today = new Date();
    try {
      // Strips the time, then moves to the next working day on the project calendar.
      today = DateUtil.convertToDateWithNoTime(DateUtil.getToday());
      today =
        epmCalendarUtilityService.getNextWorkingDayOnOrAfter(
          new Timestamp(today.getTime()), projectCalendarHandle);
    }
    catch (ParseException e1) {
      e1.printStackTrace();
    }
    // inception date for first task will be parent start date in wbs
    Date refStartDate = interval.getStart();
    // planned inception date for first task will be the earliest planned start date
    Date refPlanStartDate = plannedInterval.getStart();
    try {
      // Round-trips through toString to drop the time of day; on a parse failure the dates keep
      // their time.
      refStartDate = DateUtil.convertToDateWithNoTime(refStartDate.toString());
      refPlanStartDate = DateUtil.convertToDateWithNoTime(refPlanStartDate.toString());
    }
    catch (ParseException e) {
      e.printStackTrace();
    }

    // If reference start date is back dated, then consider today as start date
    if (DateUtil.compareDateWithoutTime(refStartDate, today) < 0) {
      refStartDate = today;
    }
    // If planned start date is back dated, then consider today as planned start date
    if (DateUtil.compareDateWithoutTime(refPlanStartDate, today) < 0) {
      refPlanStartDate = today;
    }

    // STEP 1 - calculate early start/end for tasks without predecessors
    List<Task> firstGroup = groupedTasksByPredecessors.get(0);
    for (int i = 0; i < firstGroup.size(); i++) {
      Task task = firstGroup.get(i);
      task.getExpectedSchedule().setEarlyStartTime(0);
      task.getExpectedSchedule().setEarlyEndTime(task.getExpectedSchedule().getDuration());
      task.getPlannedSchedule().setEarlyStartTime(0);
      task.getPlannedSchedule().setEarlyEndTime(task.getPlannedSchedule().getDuration());

      // Tasks of this project start on the reference dates, with end dates computed on the
      // calendars. Other tasks, including those whose handle is not a work item, keep their own
      // start and end dates as their early dates.
      if (isFromSameProject(task, epmServer, projectResourceHandle)) {
        task.getExpectedSchedule().setEarlyStartDate(refStartDate);
        task.getPlannedSchedule().setEarlyStartDate(refPlanStartDate);
        setEarlyEndDateForTask(projectCalendarHandle, epmCalendarUtilityService, epmServer,
          projectConstraintType, task, refStartDate, refPlanStartDate);

      }
      else {
        task.getExpectedSchedule().setEarlyStartDate(task.getExpectedSchedule().getStartDate());
        task.getExpectedSchedule().setEarlyEndDate(task.getExpectedSchedule().getEndDate());
        task.getPlannedSchedule().setEarlyStartDate(task.getPlannedSchedule().getStartDate());
        task.getPlannedSchedule().setEarlyEndDate(task.getPlannedSchedule().getEndDate());

      }
    }
    // STEP 2 - calculate early start/ end time for other tasks
    for (int i = 1; i < groupedTasksByPredecessors.size(); i++) {
      List<Task> nextGroup = groupedTasksByPredecessors.get(i);
      for (int j = 0; j < nextGroup.size(); j++) {
        Task task = nextGroup.get(j);
        Task[] predecessors = task.getPredecessors();
        // With levels from groupTasksByPredecessors, every task above level 0 has at least one
        // predecessor, so these MIN_VALUE seeds are replaced by the latest predecessor early end.
        int startTime = Integer.MIN_VALUE;
        int plannedStartTime = Integer.MIN_VALUE;
        // The dates start at the reference date and move only to a later predecessor early end
        // date, so a task never starts before the reference date.
        Date startDate = refStartDate;
        Date planStartDate = refPlanStartDate;
        for (int k = 0; k < predecessors.length; k++) {
          if (predecessors[k].getExpectedSchedule().getEarlyEndTime() > startTime) {
            startTime = predecessors[k].getExpectedSchedule().getEarlyEndTime();
          }
          if (predecessors[k].getPlannedSchedule().getEarlyEndTime() > plannedStartTime) {
            plannedStartTime = predecessors[k].getPlannedSchedule().getEarlyEndTime();
          }
          Date earlyEndDate = predecessors[k].getExpectedSchedule().getEarlyEndDate();
          if (earlyEndDate != null && startDate != null
              && DateUtil.compareDateWithoutTime(earlyEndDate, startDate) > 0) {
            startDate = earlyEndDate;
          }
          Date earlyPlanEndDate = predecessors[k].getPlannedSchedule().getEarlyEndDate();
          if (earlyPlanEndDate != null && planStartDate != null
              && DateUtil.compareDateWithoutTime(earlyPlanEndDate, planStartDate) > 0) {
            planStartDate = earlyPlanEndDate;
          }
        }

        try {
          // Takes the day after the latest predecessor end, then moves forward to a working day;
          // with weekends off, a predecessor ending Friday gives Monday. If the add fails to
          // parse, the start stays on the predecessor's end day.
          startDate = DateUtil.addDaysToDate(startDate, 1);
        }
        catch (ParseException e) {
          e.printStackTrace();
        }

        startDate =
          epmCalendarUtilityService.getNextWorkingDayOnOrAfter(new Timestamp(startDate
            .getTime()), projectCalendarHandle);

        // The planned start moves the same way, but it is also checked against the user calendar
        // when the task has one.
        try {
          planStartDate = DateUtil.addDaysToDate(planStartDate, 1);

        }
        catch (ParseException e) {
          e.printStackTrace();
        }

        // get the user specific calendar.
        // if user specific calendar is not there,
        // execute getNextWorkingDayOnOrAfter on project calendar.
        // else check both for the working hours.
        if (task.getUserCalendar(epmServer) != null) {
          planStartDate =
            epmCalendarUtilityService
              .getNextWorkingDayOnOrAfterUsingProjectAndUserCalendar(new Timestamp(planStartDate
                .getTime()), projectCalendarHandle, task.getUserCalendar(epmServer));
        }
        else {

          planStartDate =
            epmCalendarUtilityService.getNextWorkingDayOnOrAfter(new Timestamp(planStartDate
              .getTime()), projectCalendarHandle);
        }

        // Early times have no one-day gap, unlike the dates: predecessors ending at 3 and 5 with
        // duration 2 give start 5 and end 7.
        task.getExpectedSchedule().setEarlyStartTime(startTime);
        task.getExpectedSchedule().setEarlyEndTime(
          startTime + task.getExpectedSchedule().getDuration());
        task.getPlannedSchedule().setEarlyStartTime(plannedStartTime);
        task.getPlannedSchedule().setEarlyEndTime(
          plannedStartTime + task.getPlannedSchedule().getDuration());

        task.getExpectedSchedule().setEarlyStartDate(startDate);
        task.getPlannedSchedule().setEarlyStartDate(planStartDate);

        // End dates come from the new start dates on the calendars, and higher levels read them as
        // predecessor end dates.
        setEarlyEndDateForTask(projectCalendarHandle, epmCalendarUtilityService, epmServer,
          projectConstraintType, task, startDate, planStartDate);

      }
    }

    // STEP 4: Calculate project finish time i.e. expected end time
    int endTime = Integer.MIN_VALUE;
    int plannedEndTime = Integer.MIN_VALUE;
    Date endDate = DateUtil.getZeroTimestamp();
    Date plannedEndDate = DateUtil.getZeroTimestamp();
    for (Iterator<Task> i = workItems.iterator(); i.hasNext();) {
      Task t = i.next();

      if (t.getExpectedSchedule().getEarlyEndTime() > endTime) {
        endTime = t.getExpectedSchedule().getEarlyEndTime();
      }
      if (t.getPlannedSchedule().getEarlyEndTime() > plannedEndTime) {
        plannedEndTime = t.getPlannedSchedule().getEarlyEndTime();
      }
      if (DateUtil.compareDateWithoutTime(t.getExpectedSchedule().getEarlyEndDate(), endDate) > 0) {
        endDate = t.getExpectedSchedule().getEarlyEndDate();
      }
      if (DateUtil.compareDateWithoutTime(t.getPlannedSchedule().getEarlyEndDate(), plannedEndDate) > 0) {
        plannedEndDate = t.getPlannedSchedule().getEarlyEndDate();
      }
    }

    // STEP 5.1: Calculate/Set late time/dates for tasks without successors
    firstGroup = groupedTasksBySuccessors.get(0);
    for (int i = 0; i < firstGroup.size(); i++) {
      Task task = firstGroup.get(i);
      task.getExpectedSchedule().setLateStartTime(endTime - task.getExpectedSchedule().getDuration());
      task.getExpectedSchedule().setLateEndTime(endTime);
      task.getPlannedSchedule().setLateStartTime(plannedEndTime- task.getPlannedSchedule().getDuration());
      task.getPlannedSchedule().setLateEndTime(plannedEndTime);

      // A zero-duration task keeps the reference start as its late start date; otherwise the start
      // is counted back from the project end date on the project calendar.
      Date startDate = refStartDate;
      Date planStartDate = refPlanStartDate;

      if(task.getExpectedSchedule().getDuration() > 0) {
      startDate =  epmCalendarUtilityService.getStartDateForDuration(projectCalendarHandle, new Timestamp(endDate.getTime()), task.getExpectedSchedule().getDuration());
      }

      if(task.getPlannedSchedule().getDuration() > 0) {
      planStartDate =  epmCalendarUtilityService.getStartDateForDuration(projectCalendarHandle, new Timestamp(plannedEndDate.getTime()), task.getPlannedSchedule().getDuration());
      }

      task.getExpectedSchedule().setLateStartDate(startDate);
      task.getPlannedSchedule().setLateStartDate(planStartDate);
      task.getExpectedSchedule().setLateEndDate(endDate);
      task.getPlannedSchedule().setLateEndDate(plannedEndDate);
    }

    // STEP 5.2: Calculate/Set late time/dates for other tasks
    for (int i = 1; i < groupedTasksBySuccessors.size(); i++) {
      List<Task> nextGroup = groupedTasksBySuccessors.get(i);
      for (int j = 0; j < nextGroup.size(); j++) {
        Task task = nextGroup.get(j);
        Task[] successors = task.getSuccessors();
        // Late end is the earliest successor late start; the MAX_VALUE and null seeds are replaced
        // by the first successor that has values.
        int startTime = Integer.MAX_VALUE;
        int plannedStartTime = Integer.MAX_VALUE;
        Date startDate = null;
        Date planStartDate = null;

        for (int k = 0; k < successors.length; k++) {
          if (successors[k].getExpectedSchedule().getLateStartTime() < startTime) {
            startTime = successors[k].getExpectedSchedule().getLateStartTime();
          }
          if (successors[k].getPlannedSchedule().getLateStartTime() < plannedStartTime) {
            plannedStartTime = successors[k].getPlannedSchedule().getLateStartTime();
          }
          Date lateStartDate = successors[k].getExpectedSchedule().getLateStartDate();
          if (lateStartDate != null && (startDate == null
              || DateUtil.compareDateWithoutTime(lateStartDate, startDate) < 0)) {
            startDate = lateStartDate;
          }
          Date latePlanStartDate = successors[k].getPlannedSchedule().getLateStartDate();
          if (latePlanStartDate != null && (planStartDate == null
              || DateUtil.compareDateWithoutTime(latePlanStartDate, planStartDate) < 0)) {
            planStartDate = latePlanStartDate;
          }
        }

        try {
          // The late end date is the working day on or before the day before the earliest
          // successor late start date.
          startDate = DateUtil.addDaysToDate(startDate, -1);
        }
        catch (ParseException e) {
          e.printStackTrace();
        }

        startDate = epmCalendarUtilityService.getPreviousWorkingDayOnOrBefore(new Timestamp(startDate.getTime()), projectCalendarHandle);


        try {
          planStartDate = DateUtil.addDaysToDate(planStartDate, -1);
        }
        catch (ParseException e) {
          e.printStackTrace();
        }

        planStartDate = epmCalendarUtilityService.getPreviousWorkingDayOnOrBefore(new Timestamp(planStartDate.getTime()), projectCalendarHandle);


        // Late times have no gap: successors starting at 7 and 9 with duration 2 give late end 7
        // and late start 5.
        task.getExpectedSchedule().setLateEndTime(startTime);
        task.getExpectedSchedule().setLateStartTime(
          startTime - task.getExpectedSchedule().getDuration());
        task.getPlannedSchedule().setLateEndTime(plannedStartTime);
        task.getPlannedSchedule().setLateStartTime(
          plannedStartTime - task.getPlannedSchedule().getDuration());

        // The late start date is counted back from the late end date by the duration; with zero
        // duration it stays equal to the late end date.
        if (task.getExpectedSchedule().getDuration() > 0) {
        startDate =
          epmCalendarUtilityService.getStartDateForDuration(projectCalendarHandle,
            new Timestamp(startDate.getTime()), task.getExpectedSchedule().getDuration());
        }

        if (task.getPlannedSchedule().getDuration() > 0) {
        planStartDate =
          epmCalendarUtilityService.getStartDateForDuration(projectCalendarHandle,
            new Timestamp(planStartDate.getTime()), task.getPlannedSchedule().getDuration());
        }



        task.getExpectedSchedule().setLateStartDate(startDate);
        task.getPlannedSchedule().setLateStartDate(planStartDate);


        // The stored late end date is recomputed forward from the late start date, so it replaces
        // the late end date found from the successors above.
        setLateEndDateForTask(projectCalendarHandle, epmCalendarUtilityService, epmServer,
          projectConstraintType, task, startDate, planStartDate);

      }
    }
    // STEP 7: Calculate slack
    for (Iterator<Task> i = workItems.iterator(); i.hasNext();) {
      Task t = i.next();
      t.getExpectedSchedule().setSlack(
        t.getExpectedSchedule().getLateStartTime() - t.getExpectedSchedule().getEarlyStartTime());
      t.getPlannedSchedule().setSlack(
        t.getPlannedSchedule().getLateStartTime() - t.getPlannedSchedule().getEarlyStartTime());
    }
    return endTime > plannedEndTime ? endTime : plannedEndTime;
  }

  /**
   * The expected end date counts the duration on the project calendar alone, while the planned end
   * date may also use the user calendar and the assignment.
   */
  private static void setEarlyEndDateForTask(IEPMResourceHandle projectCalendarHandle,
    IEPMCalendarUtilityService epmCalendarUtilityService, IEPMServer epmServer, String projectConstraintType,
    Task task, Date startDate, Date planStartDate) throws EPMException {

    Date endDate =
      epmCalendarUtilityService.getFinishDateForDuration(projectCalendarHandle,
        new Timestamp(startDate.getTime()), task.getExpectedSchedule().getDuration());


    Date planEndDate = getPlanEndDateForTask(projectCalendarHandle, epmCalendarUtilityService, epmServer, projectConstraintType, task, planStartDate);
    

    task.getExpectedSchedule().setEarlyEndDate(endDate);

    task.getPlannedSchedule().setEarlyEndDate(planEndDate);

  }

  /**
   * By default, the planned end is the planned duration counted forward on the project calendar.
   * For constraint type Effort or Duration (case-insensitive), when the task has both a user
   * calendar and an active assignment, it becomes element 1 of the effort-based finish. That
   * finish uses both calendars and the assignment's contour value as working hours. Any other
   * constraint type keeps the default.
   */
  private static Date getPlanEndDateForTask(IEPMResourceHandle projectCalendarHandle,
      IEPMCalendarUtilityService epmCalendarUtilityService, IEPMServer epmServer,
      String projectConstraintType, Task task, Date planStartDate) throws EPMException {

	Date planEndDate =
	      epmCalendarUtilityService.getFinishDateForDuration(projectCalendarHandle,
	        new Timestamp(planStartDate.getTime()), task.getPlannedSchedule().getDuration()); 
	    

    IEPMResourceHandle userCalendar = task.getUserCalendar(epmServer);
    IEPMResourceHandle taskAssignmentHandle = task.getActiveAssignment(epmServer);
    IEPMResource taskAssignmentResource = null;
    if (taskAssignmentHandle != null) {
      taskAssignmentResource =
        epmServer.resolveResource(taskAssignmentHandle, ResourceProfile
          .createFullProfile(taskAssignmentHandle));
    }

    // projectConstraintType must not be null, since equalsIgnoreCase is called on it.
    if (projectConstraintType.equalsIgnoreCase("Effort")) {
      if (userCalendar != null && taskAssignmentResource != null) {
        // The contour value is cast to Integer and unboxed, so it must be set on the assignment.
        int workingHours =
          (Integer) taskAssignmentResource
            .getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
        planEndDate =
          epmCalendarUtilityService.getFinishDateForEffort(userCalendar, projectCalendarHandle,
            new Timestamp(planStartDate.getTime()), task.getPlannedSchedule().getEffort(),
            workingHours)[1];
      }
    }
    else if (projectConstraintType
      .equalsIgnoreCase("Duration")) {
      if (userCalendar != null && taskAssignmentResource != null) {
        int workingHours =
          (Integer) taskAssignmentResource
            .getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
        // Duration is turned into effort: a duration of 3 with a contour of 8 gives effort 24.
        int effort = task.getPlannedSchedule().getDuration() * workingHours;
        planEndDate =
          epmCalendarUtilityService.getFinishDateForEffort(userCalendar, projectCalendarHandle,
            new Timestamp(planStartDate.getTime()), effort, workingHours)[1];
      }
    }
    
	return planEndDate;
}

private static void setLateEndDateForTask(IEPMResourceHandle projectCalendarHandle,
      IEPMCalendarUtilityService epmCalendarUtilityService, IEPMServer epmServer, String projectConstraintType,
      Task task, Date startDate, Date planStartDate) throws EPMException {
    Date endDate =
      epmCalendarUtilityService.getFinishDateForDuration(projectCalendarHandle,
        new Timestamp(startDate.getTime()), task.getExpectedSchedule().getDuration());

    Date planEndDate = getPlanEndDateForTask(projectCalendarHandle, epmCalendarUtilityService, epmServer, projectConstraintType, task, planStartDate);
	    
    task.getExpectedSchedule().setLateEndDate(endDate);
    task.getPlannedSchedule().setLateEndDate(planEndDate);
  }

  /**
   * Returns false when the handle is missing or is not a work item; otherwise it compares the item
   * id of the owning project with that of the given project.
   */
  private static boolean isFromSameProject(Task t, IEPMServer epmServer,
    IEPMResourceHandle projectResourceHandle) throws EPMException {
    if (t.getItemHandle() == null || !(t.getItemHandle() instanceof IWorkItemHandle)) {
      return false;
    }
    EPMWorkItemResourceHandle taskResource =
      new EPMWorkItemResourceHandle((IWorkItemHandle) t.getItemHandle());
    IEPMResourceHandle project = EPMWorkUtil.getProject(taskResource, epmServer);
    if (project.getHandle().sameItemId(projectResourceHandle.getHandle())) {
      return true;
    }
    return false;
  }

  /**
   * Starts from start only when it falls on a later day than today, and otherwise from the current
   * moment. Returns null if an EPMException is caught.
   */
  public static Date[] computeWorkingDaysForThisStartDate(NonWorkingInterval nonWorking,
      int criticalPathLength, Date start) {
    Date[] dates = null;
    Date today = new Date();
    try {
      if (DateUtil.compareDateWithoutTime(start, today) > 0) {
        dates = computeWorkingDates(start, criticalPathLength, nonWorking);
      }
      else {
        dates = computeWorkingDates(today, criticalPathLength, nonWorking);
      }
    }
    catch (EPMException e) {
      e.printStackTrace();
    }
    return dates;
  }

  /**
   * Earliest start and latest end over all tasks. A planned date is considered only when the
   * expected date on the same side is set. With no dates at all, the sentinels give an interval
   * from the largest Date to the epoch.
   */
  public static Interval getParentWBSInterval(List<Task> leafNodes) {
    Date start = new Date(Long.MAX_VALUE);
    Date end = new Date(0);
    for (Iterator<Task> i = leafNodes.iterator(); i.hasNext();) {
      Task t = i.next();

      if (t.getExpectedSchedule().getStartDate() != null) {
        if (start == null || start.after(t.getExpectedSchedule().getStartDate())) {
          start = t.getExpectedSchedule().getStartDate();
        }
        if (start == null || t.getPlannedSchedule().getStartDate() != null
            && start.after(t.getPlannedSchedule().getStartDate())) {
          start = t.getPlannedSchedule().getStartDate();
        }
      }

      if (t.getExpectedSchedule().getEndDate() != null) {
        if (end == null || end.before(t.getExpectedSchedule().getEndDate())) {
          end = t.getExpectedSchedule().getEndDate();
        }
        if (end == null || t.getPlannedSchedule().getEndDate() != null
            && end.before(t.getPlannedSchedule().getEndDate())) {
          end = t.getPlannedSchedule().getEndDate();
        }
      }
    }
    return new Interval(start, end);
  }

  /**
   * Like getParentWBSInterval, but it reads planned start and end dates only.
   */
  public static Interval getParentAssignmentInterval(List<Task> leafNodes) {
    Date start = new Date(Long.MAX_VALUE);
    Date end = new Date(0);
    for (Iterator<Task> i = leafNodes.iterator(); i.hasNext();) {
      Task t = i.next();

      if (t.getPlannedSchedule().getStartDate() != null) {
        if (start == null || start.after(t.getPlannedSchedule().getStartDate())) {
          start = t.getPlannedSchedule().getStartDate();
        }
      }

      if (t.getPlannedSchedule().getEndDate() != null) {
        if (end == null || end.before(t.getPlannedSchedule().getEndDate())) {
          end = t.getPlannedSchedule().getEndDate();
        }
      }
    }
    return new Interval(start, end);
  }

  /**
   * Groups tasks into levels: level 0 has tasks with no predecessors, and each later level has
   * tasks whose predecessors all sit in earlier levels. Every predecessor must be in the list, and
   * the links must have no cycle; otherwise some tasks never qualify and the while loop does not
   * end.
   */
  static List<List<Task>> groupTasksByPredecessors(List<Task> tasks) {
    int tasksGroupedSoFar = 0;
    int size = tasks.size();
    // Sequence numbers index the grouped and recent arrays, and populateSuccessors and
    // groupTasksBySuccessors reuse them.
    for (int i = 0; i < size; i++) {
      tasks.get(i).setSequence(i);
    }
    List<List<Task>> result = new ArrayList<List<Task>>();
    boolean[] grouped = new boolean[size];
    while (size > tasksGroupedSoFar) {
      List<Task> group = new ArrayList<Task>();
      result.add(group);
      // Tasks picked in this pass are marked only after the pass, so a task whose predecessor
      // joined this level waits for the next one; a chain A then B then C yields [A], [B], [C].
      boolean[] recent = new boolean[size];
      for (int i = 0; i < size; i++) {
        if (!grouped[tasks.get(i).getSequence()]) {
          boolean predecessorsDone = true;
          Task[] predecessors = tasks.get(i).getPredecessors();
          if (predecessors != null) {
            for (int j = 0; j < predecessors.length; j++) {
              if (!grouped[(predecessors[j].getSequence())]) {
                predecessorsDone = false;
              }
            }
          }
          if (predecessorsDone) {
            recent[(tasks.get(i).getSequence())] = true;
            tasksGroupedSoFar++;
            group.add(tasks.get(i));
          }
        }
      }
      for (int i = 0; i < size; i++) {
        if (recent[i]) {
          grouped[i] = recent[i];
        }
      }
    }
    return result;
  }

  /**
   * Levels tasks the same way by successors, so level 0 holds tasks without successors. It uses
   * the sequence numbers from groupTasksByPredecessors and the links set by populateSuccessors.
   */
  static List<List<Task>> groupTasksBySuccessors(List<Task> tasks) {
    int tasksGroupedSoFar = 0;
    int size = tasks.size();
    List<List<Task>> result = new ArrayList<List<Task>>();
    boolean[] grouped = new boolean[size];
    while (size > tasksGroupedSoFar) {
      List<Task> group = new ArrayList<Task>();
      result.add(group);
      boolean[] recent = new boolean[size];
      for (int i = 0; i < size; i++) {
        if (!grouped[i]) {
          boolean successorsDone = true;
          Task[] successors = tasks.get(i).getSuccessors();
          if (successors != null) {
            for (int j = 0; j < successors.length; j++) {
              if (!grouped[(successors[j].getSequence())]) {
                successorsDone = false;
              }
            }
          }
          if (successorsDone) {
            recent[i] = true;
            tasksGroupedSoFar++;
            group.add(tasks.get(i));
          }
        }
      }
      for (int i = 0; i < size; i++) {
        if (recent[i]) {
          grouped[i] = recent[i];
        }
      }
    }
    return result;
  }

  /**
   * Inverts the predecessor links: each task becomes a successor of each of its predecessors,
   * found through the predecessor's sequence number. Tasks with no successors have their successor
   * array left as it was.
   */
  static void populateSuccessors(List<Task> tasks) {
    int size = tasks.size();
    List<List<Task>> result = new ArrayList<List<Task>>();
    for (int i = 0; i < size; i++)
      result.add(new ArrayList<Task>());
    for (int i = 0; i < size; i++) {
      Task[] predecessors = tasks.get(i).getPredecessors();
      if (predecessors != null) {
        for (int j = 0; j < predecessors.length; j++) {
          // Successors are added in list order, and a task that lists the same predecessor twice
          // is added twice.
          List<Task> successors = result.get(predecessors[j].getSequence());
          successors.add(tasks.get(i));
        }
      }
    }
    for (int i = 0; i < size; i++) {
      List<Task> successors = result.get(i);
      if (!successors.isEmpty()) {
        Task[] s = new Task[successors.size()];
        tasks.get(i).setSuccessors(successors.toArray(s));
      }
    }
  }
}
