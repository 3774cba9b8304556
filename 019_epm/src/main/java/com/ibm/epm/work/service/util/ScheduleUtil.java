/*
 * Static helpers that convert between schedule dates, working-day durations and effort hours
 * through a calendar resource, and that map schedule-type literals to small integers. Date
 * arithmetic is delegated to the IEPMCalendarUtilityService the caller passes in. Hours per day
 * come from the calendar resource through getHrsPerDay, which getEffortFromCalendar and
 * getDurationFromEffort both rely on. getFinishDateFromCalendarForEffort chains both paths: it
 * rounds effort up to whole days, then asks the service. The class keeps no mutable state.
 */
package com.ibm.epm.work.service.util;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScheduleUtil {

    /**
     * These field names are read from the model package when the class loads, so they follow the
     * model's feature names; EPM_PROPOSED_SCHEDULE alone is a fixed literal.
     */
    public static final String EPM_ACTUAL_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ActualSchedule().getName();

    public static final String EPM_PLANNED_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_PlannedSchedule().getName();

    public static final String EPM_PROPOSED_SCHEDULE = "proposedSchedule";

    public static final String EPM_FORECAST_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ForecastSchedule().getName();

    public static final String SCHEDULE_START_DATE =  ResourceassignmentPackage.eINSTANCE.getEPMSchedule_StartDate().getName();

    public static final String SCHEDULE_FINISH_DATE =  ResourceassignmentPackage.eINSTANCE.getEPMSchedule_FinishDate().getName();

    public static final String SCHEDULE_EFFORT =  ResourceassignmentPackage.eINSTANCE.getEPMSchedule_Effort().getName();

    public static final String SCHEDULE_DURATION =  ResourceassignmentPackage.eINSTANCE.getEPMSchedule_Duration().getName();

    public static final String SCHEDULE_TYPE =  ResourceassignmentPackage.eINSTANCE.getEPMSchedule_ScheduleType().getName();

    private static final Log log =
        LogFactory.getLog(ScheduleUtil.class.getName());

    /**
     * Returns the working-day duration between the two dates as the calendar service counts it.
     * Each date's year is compared with the year of the epoch after DateUtil's time-zone
     * conversion, and a date in that year counts as unset. Such a date, a null input or a failed
     * conversion all give 0. Only the third element of the service's result is used, and it must
     * be an Integer.
     */
    public static int getDurationFromCalendar(Date startDate, Date finishDate,
        IEPMResourceHandle calendarHandle, IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {

        try {
            Date defaultDate = DateUtil.convertToDateInTimeZone(new Date(0L), null);
            if (startDate == null || finishDate == null  ||
                calendarHandle == null || startDate.getYear() == defaultDate.getYear() || finishDate.getYear() == defaultDate.getYear()) {
                return 0;
            }
        } catch (ParseException e) {
            return 0;
        }
        Object[] scheduleInfo = epmCalendarUtilityService.getDuration(calendarHandle, new java.sql.Timestamp(startDate.getTime()),
            new java.sql.Timestamp(finishDate.getTime()));
        return ((Integer)scheduleInfo[2]).intValue();
    }

    /**
     * Multiplies days by the calendar's hours per day, so 5 days on an 8-hour calendar gives 40. A
     * null calendar returns 0 here rather than using the 8-hour default, and a large product wraps
     * as int arithmetic does.
     */
    public static int getEffortFromCalendar(int duration,
        IEPMResourceHandle calendarHandle, IEPMServer epmServer) throws EPMException {

        if (duration == 0 || calendarHandle == null) {
            return 0;
        }

        int hrsPerDay = getHrsPerDay(calendarHandle, epmServer);

        return duration * hrsPerDay;

    }

    /**
     * Returns null when an input is missing or zero; any other duration, negative included, goes
     * to the service unchanged.
     */
    public static Date getFinishDateFromCalendarForDuration(Date startDate,
        int duration, IEPMResourceHandle calendarHandle, IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService)
        throws EPMException {

        if (startDate == null || duration == 0 || calendarHandle == null) {
            return null;
        }

        return epmCalendarUtilityService.getFinishDateForDuration(calendarHandle,
                    new java.sql.Timestamp(startDate.getTime()), duration);

    }

    /**
     * The finish date is checked first, so a null duration is tolerated only when finishDate is
     * null; with a date present, unboxing it throws NullPointerException.
     */
    public static Date getStartDateFromCalendarForDuration(Timestamp finishDate,
        Integer duration, IEPMResourceHandle cal, IEPMServer server, IEPMCalendarUtilityService epmCalendarUtilityService)
        throws EPMException {

        if (finishDate == null || duration.intValue() == 0 || cal == null) {
            return null;
        }

        return epmCalendarUtilityService.getStartDateForDuration(cal, new java.sql.Timestamp(finishDate.getTime()), duration);
    }

    /**
     * Effort is first rounded up to whole days, so 20 hours on an 8-hour calendar becomes 3 days
     * before the service finds the finish date.
     */
    public static Date getFinishDateFromCalendarForEffort(Date startDate,
        int effort, IEPMResourceHandle calendarHandle, IEPMServer epmServer,
        IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {

        if (startDate == null || effort == 0 || calendarHandle == null) {
            return null;
        }

        int duration = getDurationFromEffort(effort, calendarHandle, epmServer);

        return epmCalendarUtilityService.getFinishDateForDuration(calendarHandle,
                new java.sql.Timestamp(startDate.getTime()), duration);

    }

    /**
     * Integer division plus one day when a remainder is left: 20 hours at 8 per day gives 20/8 = 2
     * with remainder 4, so 3. Negative effort is not rounded up, because Java's remainder keeps
     * the dividend's sign. A calendar with 0 hours per day throws ArithmeticException, and a null
     * calendar falls back to 8.
     */
    public static int getDurationFromEffort(int effort, IEPMResourceHandle calendarHandle, IEPMServer epmServer) throws EPMException {

        int hoursPerDay = getHrsPerDay(calendarHandle, epmServer);

        int duration = effort / hoursPerDay;

        // a partial day still counts as a full day
        if (effort % hoursPerDay > 0) {
            duration = duration + 1;
        }

        if (log.isTraceEnabled()) {
            log.trace("duration from effort  duration : " + duration +
                ", effort : " + effort);
        }

        return duration;
    }

    /**
     * Resolves the calendar with its full profile and reads the hours-per-day field, which must
     * hold a BigDecimal; intValue drops any fraction, so 7.5 becomes 7. With no calendar, 8 is
     * returned without contacting the server.
     */
    public static int getHrsPerDay(IEPMResourceHandle calendarHandle,
        IEPMServer epmServer) throws EPMException {
        int hrsPerDay = 8;
        if (calendarHandle != null) {
            IEPMResource calendar = epmServer.resolveResource(calendarHandle,
                            ResourceProfile.createFullProfile(calendarHandle));
            Object value =
                calendar.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
            hrsPerDay = ((java.math.BigDecimal)value).intValue();
        }
        return hrsPerDay;
    }

    /**
     * Tests the literals in a fixed order, giving 0 to 3; any other string gives -1, and a null
     * string throws NullPointerException.
     */
    public static int getIntScheduleTypeFromString(String strType) {
        if (strType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
            return  0;
        }
        else if (strType.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
            return  1;
        }
        else if (strType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
            return  2;
        }
        else if (strType.equals(AssignmentConstants.SCHEDULE.LITERALS.FORECAST)) {
            return  3;
        }
        return  -1;
    }

}
