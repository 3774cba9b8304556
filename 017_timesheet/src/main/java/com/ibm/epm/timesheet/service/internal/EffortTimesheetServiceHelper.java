/*
 * Handles timesheet calculations for effort-driven assignments, where expected work is kept in
 * hours and timesheet work in minutes. Progress and remaining work compare expected hours times 60
 * against the minutes logged, and saves write effort back as hour strings. Actual start and finish
 * dates come from the timesheet's week-of date plus the offset of the first or last day that has
 * regular work, counted from EPMTimesheetServiceUtil.FIRST_DAY_OF_WEEK. Actual effort over a date
 * range comes either from the whole actual schedule or from summing every timesheet of the
 * assignment. The one shared instance is created lazily by getInstance.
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
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.epm.timesheet.service.util.EPMTimesheetServiceUtil;
import com.ibm.team.repository.common.LogFactory;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.logging.Log;

/**
 * This Helper class is for Effort driven tasks
 *
 */
public class EffortTimesheetServiceHelper
    extends AbstractTimesheetServiceHelper {
    
    private final static Log log =
        LogFactory.getLog(EffortTimesheetServiceHelper.class.getName());
    
    /**
     * Holds the single helper handed out by getInstance; it stays null until the first call.
     */
    private static AbstractTimesheetServiceHelper instance = null;
    
    /**
     * Private so that instances come only from getInstance.
     */
    private EffortTimesheetServiceHelper(){
        
    }
    
    /**
     * Creates the helper on the first call and returns that same object on every later call.
     */
    public static AbstractTimesheetServiceHelper getInstance() {
        
        if (instance == null) {
            instance = new EffortTimesheetServiceHelper();
        }
        return instance;
    }
    

    /**
     * expDuration plays no part here, because only effort drives progress for this assignment
     * type.
     */
    @Override
    protected int calculatePercentageProgress(Integer expWork, Integer expDuration, int workDone) {

        int percentProgress = 0;
        // expWork is in hours and workDone in minutes, so expWork is scaled to minutes first; for
        // example, 10 hours and 300 minutes pass 600 and 300 to getPercentageProgress.
        percentProgress = getPercentageProgress(expWork * 60, workDone);

        if (log.isTraceEnabled()) {
            log.trace("percentProgress: " + percentProgress);
        }
        return percentProgress;

    }

    @Override
    protected int calculateRemainingWork(Integer expWork, Integer expDuration, int workDone) {

        int remainingWork = 0;
        // The result is in minutes and is clamped at zero; for example, 8 hours (480 minutes) with
        // 500 minutes logged gives -20, which becomes 0.
        remainingWork = (expWork * 60) - workDone;
        if (remainingWork < 0) {
            remainingWork = 0;
        }

        if (log.isTraceEnabled()) {
            log.trace("remainingWork: " + remainingWork);
        }
        return remainingWork;

    }

    /**
     * Only the planned effort is written, as a whole-hour string; expDuration is not stored for
     * effort-driven assignments.
     */
    @Override
    protected void updatePlannedScheduleForTASave(Integer expWork, Integer expDuration, IEPMResource plannedSchedule)
            throws EPMException {
        
        plannedSchedule
            .modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, Integer.toString(expWork));
        
    }

    /**
     * A null start or finish date is stored as the DateUtil epoch string rather than left unset;
     * getActualEffortBetweenDates relies on that epoch value to tell that no timesheet has been
     * entered yet.
     */
    @Override
    protected void updateActualScheduleForTASave(int workDone, IEPMResource actualSchedule, Date actualStartDate,
            Date actualFinishDate, int totalEffort) throws EPMException {
        
        String strActualStartDate = null;
        String strActualFinishDate = null;
        if (actualStartDate == null) {
            strActualStartDate = DateUtil.getEPOCH();
        } else {
            strActualStartDate = DateUtil.getDate(actualStartDate);
        }
        if (actualFinishDate == null) {
            strActualFinishDate = DateUtil.getEPOCH();
        } else {
            strActualFinishDate = DateUtil.getDate(actualFinishDate);
        }
        
        actualSchedule
            .modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE, strActualStartDate);

        actualSchedule
            .modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE, strActualFinishDate);
        
        //effort is stored in hours.
        int workDoneInHours = EPMTimesheetUtil.getHoursFromMinutes(workDone);
        actualSchedule
            .modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, Integer.toString(workDoneInHours));
        
    }

    @Override
    protected void evaluateAdditionalEffort(ValueContainer vc, BooleanHolder booleanHolder) {
        
        // The ValueContainer is changed in place. A rejection discards the extra effort, and an
        // approval adds it to expWork. In any other state both values stay as they were.
        if (booleanHolder.isNextStateRejected) {
            //the in addtional effort will get reset
            vc.additionalEffort = 0;
        } else if (booleanHolder.isNextStateApproved) {
            //the in addtional effort will get merge into the assingment main effort
            vc.expWork += vc.additionalEffort;
            vc.additionalEffort = 0;
            //expDuration will remain intact
        }

        if (log.isTraceEnabled()) {
            log.trace("additionalEffort: " + vc.additionalEffort);
        }
        
    }

    @Override
    protected int getWorkDone(int carryForward, IEPMResource epmth,
            ActualScheduleDetails actSchDetails) throws EPMException {
        
        // Adds this timesheet's regular work, in minutes, to the total carried forward from
        // earlier timesheets; actSchDetails is not read.
        carryForward += getSumOfRegularWork(epmth);
        return carryForward;
        
    }

    
    @Override
    protected Date getActualStartDate(IEPMResource timesheet, IEPMResource epmth, Date actualStartDate,
            ActualScheduleDetails actSchDetails) throws EPMException {
        
        // An actual start date that is already set is kept as it is. A new one is derived only
        // when none exists yet and this timesheet has regular work, so a timesheet with no work
        // never sets the start.
        if (actualStartDate == null && getSumOfRegularWork(epmth) > 0) {
            
            // evaluate the 'Actual start date' for the assignment if its a
            // first
            // This is evaluated only if there is any 'timesheet' entry.
            int numOfDays = getActualStartOffset(epmth);

            // A ParseException from the date arithmetic is wrapped in an EPMException, which is
            // the only checked exception the override declares.
            try {
                actualStartDate = DateUtil.addDaysToDate((Date) timesheet
                        .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF), numOfDays);
            } catch (ParseException e) {
                throw new EPMException(e);
            }
        }
        if (log.isTraceEnabled()) {
            log.trace("actualStartDate: " + (actualStartDate == null ? "null" : DateUtil.getDate(actualStartDate)));
        }

        return actualStartDate;
        
    }
    
    
    /**
     * get Offset of actual Start date for the container timesheet.
     *
     * @throws EPMException
     */
    private static int getActualStartOffset(IEPMResource epmth)
        throws EPMException {

        // The array is indexed Sunday = 0 through Saturday = 6, whatever the configured first day
        // of the week is.
        int[] workOfWeek = new int[7];

        workOfWeek[0] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SUNDAY_REGULAR));
        workOfWeek[1] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.MONDAY_REGULAR));
        workOfWeek[2] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TUESDAY_REGULAR));
        workOfWeek[3] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEDNESDAY_REGULAR));
        workOfWeek[4] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.THURSDAY_REGULAR));
        workOfWeek[5] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.FRIDAY_REGULAR));
        workOfWeek[6] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SATURDAY_REGULAR));

        // The walk starts at the configured first day and wraps after Saturday, so i is the number
        // of days after the week-of date. For example, if FIRST_DAY_OF_WEEK were 2 (Monday) and
        // work fell only on Wednesday, the index runs 1, 2, 3 and the method returns 2. It returns
        // 0 when no day has work.
        int index = EPMTimesheetServiceUtil.FIRST_DAY_OF_WEEK - 1;
        for (int i = 0; i < 7; i++) {
            if (workOfWeek[index++] > 0) {
                return i;
            }
            if (index == 7) {
                index = 0;
            }
        }
        return 0;
    }

    
    @Override
    protected Date getActualFinishDate(IEPMResource timesheet, IEPMResource epmth, int percentProgress,
            Date actualStartDate, Date actualFinishDate, ActualScheduleDetails actSchDetails,
            BigDecimal percentComplete) throws EPMException {
        
        // The finish date is set when either the computed progress or the stored percent complete
        // reaches 100, and only if this timesheet has regular work. Otherwise the incoming finish
        // date is returned unchanged.
        if ((percentProgress >= 100 || percentComplete.floatValue() >= 100) && getSumOfRegularWork(epmth) > 0) {
            
            // evaluate the 'Actual finish date' for the assignment if its a
            // 100% complete
            // This is evaluated only if there is any 'timesheet' entry.
            int numOfDays = getActualFinishOffset(epmth);

            try {
                actualFinishDate = DateUtil.addDaysToDate((Date) timesheet
                        .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF), numOfDays);
            } catch (ParseException e) {
                throw new EPMException(e);
            }
        }
        
        if (log.isTraceEnabled()) {
            log.trace("actualFinishDate: " + (actualFinishDate == null ? "null" : DateUtil.getDate(actualFinishDate)));
        }
        return actualFinishDate;
    }
    
    /**
     * get Offset of actual Finish date for the container timesheet.
     *
     * @throws EPMException
     */
    private static int getActualFinishOffset(IEPMResource epmth)
        throws EPMException {

        int[] workOfWeek = new int[7];

        workOfWeek[0] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SUNDAY_REGULAR));
        workOfWeek[1] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.MONDAY_REGULAR));
        workOfWeek[2] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TUESDAY_REGULAR));
        workOfWeek[3] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEDNESDAY_REGULAR));
        workOfWeek[4] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.THURSDAY_REGULAR));
        workOfWeek[5] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.FRIDAY_REGULAR));
        workOfWeek[6] = EPMTimesheetUtil.getIntValue(epmth
            .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SATURDAY_REGULAR));

        // The walk goes backwards from the day before the configured first day, which is the last
        // day of the week. For example, if FIRST_DAY_OF_WEEK were 2, the index goes 0 (Sunday)
        // with i = 6, then wraps to 6 (Saturday) with i = 5. If work ends on Friday the method
        // returns 4, giving Monday plus 4 days.
        int index = EPMTimesheetServiceUtil.FIRST_DAY_OF_WEEK - 1;
        for (int i = 6; i >= 0; i--) {
            index--;
            if (index == -1) {
                index = 6;
            }
            if (workOfWeek[index] > 0) {
                return i;
            }
        }
        return 0;

    }

    @Override
    protected String getAssignmentType() {
        return AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED;
    }


    /**
     * The result is in hours. The actual schedule's own effort is used when the whole actual span
     * lies inside the range; otherwise the minutes of each timesheet inside the range are summed.
     */
    @Override
    protected int getActualEffortBetweenDates(IEPMResourceHandle assignmentHandle, Timestamp startDate, Timestamp finishDate,
            IEPMServer epmServer, IEPMCalendarUtilityService calendarUtilityService,
            IEPMResourceHandle projectCalendarHandle) throws EPMException, ParseException {
        
        int effort = 0;
        
        IEPMResource taskAssignment = epmServer.resolveResource(assignmentHandle, ResourceProfile
                .createFullProfile(assignmentHandle));
        
        IEPMResource epmActualSch = EPMTimesheetUtil.getScheduleFromTaskAssignment(epmServer,
                taskAssignment, AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
        
        Integer actualWork = (Integer) epmActualSch.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
        Timestamp actualStartDate = (Timestamp) epmActualSch
                .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
        Timestamp actualFinishDate = (Timestamp) epmActualSch
                .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
        
        // Time of day is dropped from all four dates so that the comparisons below work per
        // calendar day.
        startDate = DateUtil.getDateWithoutTime(startDate);
        finishDate = DateUtil.getDateWithoutTime(finishDate);
        actualStartDate = DateUtil.getDateWithoutTime(actualStartDate);
        actualFinishDate = DateUtil.getDateWithoutTime(actualFinishDate);

        Timestamp EPOCH = DateUtil.getZeroTimestamp();

        // if actual start date is still epoch means no timesheet is entered, so
        // this assignment wont be having any effort
        if (!actualStartDate.after(EPOCH)) {
            // An actual start that is not after the epoch means no timesheet has recorded work
            // yet, so the effort is 0.
            return 0;
        }
        
        // if whole assignment falls in range then dont search and just return
        //  actual schedule's effort
        if (!startDate.after(actualStartDate)
                && (actualFinishDate.after(EPOCH) && !finishDate.before(actualFinishDate))) {
            // This path needs a real finish date (after the epoch) and a range that covers the
            // span from actual start to actual finish; it returns the stored hours directly.
            return actualWork;
        }
        
        // fetch all timesheets for the given assignment and do the calculation
        // of actual effort consumed between the startDate and finishDate passed
        // to this function
        IEPMResourceHandle[] timesheets = EPMTimesheetServiceUtil.getAllTimeSheets(assignmentHandle, epmServer);
        
        if (timesheets != null && timesheets.length > 0) {
            
            for (IEPMResourceHandle timesheetHandle : timesheets) {
                
                IEPMResource timesheet = epmServer.resolveResource(timesheetHandle,
                        ResourceProfile.createFullProfile(timesheetHandle));
                
                Timestamp timesheetWeekOf = EPMTimesheetUtil.getTimestamp(timesheet
                        .getValue(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF));
                
                // The two offsets come from the timesheet's week-of date and the requested range,
                // and they bound which part of this timesheet getEffortForTimesheet counts.
                Integer[] offSets = EPMTimesheetServiceUtil.getOffSets(timesheetWeekOf, startDate,
                        finishDate);
                
                effort += EPMTimesheetServiceUtil.getEffortForTimesheet(timesheet, offSets[0],
                        offSets[1], epmServer);
            }
        }
        
        if (log.isTraceEnabled()) {
            log.trace("effort: " + effort);
        }
        // The timesheet totals are in minutes, so they are converted to hours to match the unit of
        // the actualWork value returned above.
        return EPMTimesheetUtil.getHoursFromMinutes(effort);
    }
    
}
