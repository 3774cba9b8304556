package com.ibm.epm.component.util;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * General Date Utility class intended to contain common date/time format strings, manip, etc. If
 * possible annotate the Date object with timezone info (e.g. GMT, String ID, offset...) to setup a
 * uniform process of date/time.
 * 
 * Java's TimeZone utility classes use Strings as unique Time Zone identifiers (e.g. "GMT",
 * "UTC"). Conversion is allowed between GMT and UTC and custom TZ values.
 * 
 */
public class DateUtil
{

    public static TimeZone TIMEZONE_GMT = TimeZone.getTimeZone("GMT");

    /**
     * This is captured once at class load, so later changes to the default time zone are not
     * reflected.
     */
    public static TimeZone TIMEZONE_DEFAULT = TimeZone.getDefault();

    // General Date Time Formats
    public static String yyyy_MM_dd = "yyyy-MM-dd";

    public static String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    public static String UTC_format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final String ZERO_TIMESTAMP = "1970-01-01 00:00:00";

    /**
     * Returns the calendar instance for the specified TZ.
     * 
     * @param timezone The time zone need.
     * @return The calendar object with the TZ.
     */

    public static Calendar getCalendarInstance(TimeZone timezone)
    {
        return Calendar.getInstance(timezone);
    }

    /**
     * Converts a String-formatted value as type 'yyyy-MM-dd HH:mm:ss' into a Calendar object using
     * the generic UTC (GMT) time zone.
     * 
     * @param str
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendarWithTime(String str) throws ParseException
    {
        Calendar result = null;
        Date date = DateUtil.convertToDateWithTime(str);
        if (date != null){
            // The string is parsed in the default zone. The GMT calendar holds the same instant
            // and only reads its fields in GMT.
            result = DateUtil.convertToCalendar(date, DateUtil.TIMEZONE_GMT);
        }
        return result;
    }

    /**
     * Converts a String-formatted value as type 'yyyy-MM-dd HH:mm:ss' into a Calendar object using
     * the time zone with the given ID.
     * 
     * @param str
     * @param timeZoneID
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendarWithTime(String str, String timeZoneID)
        throws ParseException
    {
        Calendar result = null;
        Date date = DateUtil.convertToDateWithTime(str);
        if (date != null){
            // TimeZone.getTimeZone returns GMT for an unrecognised ID, so a bad ID raises no
            // error.
            result = DateUtil.convertToCalendar(date, TimeZone.getTimeZone(timeZoneID));
        }
        return result;
    }

    /**
     * Converts a String-formatted value as type 'yyyy-MM-dd HH:mm:ss' into a Calendar object using
     * the given time zone (GMT if null).
     * 
     * @param str
     * @param timezone
     *            - null-able
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendarWithTime(String str, TimeZone timezone)
        throws ParseException
    {
        Calendar result = null;
        Date date = DateUtil.convertToDateWithTime(str);
        if (date != null){
            result = DateUtil.convertToCalendar(date, timezone);
        }
        return result;
    }

    /**
     * Converts a String-formatted value as type 'yyyy-MM-dd' into a Calendar object using the
     * generic UTC (GMT) time zone.
     * 
     * @param str
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendarNoTime(String str) throws ParseException
    {
        Calendar result = null;
        if (str != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd);
            Date date = dateFormatter.parse(str);
            // The parsed date is local midnight, so in GMT the fields can show the previous day.
            // For example, at UTC+2 it reads 22:00 the day before.
            result = DateUtil.convertToCalendar(date, DateUtil.TIMEZONE_GMT);
        }
        return result;
    }

    /**
     * Converts a String-formatted value as type 'yyyy-MM-dd' into a Calendar object using the
     * given time zone (GMT if null).
     * 
     * @param str
     * @param timezone
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendarNoTime(String str, TimeZone timezone)
        throws ParseException
    {
        Calendar result = null;
        if (str != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd);
            Date date = dateFormatter.parse(str);
            result = DateUtil.convertToCalendar(date, timezone);
        }
        return result;
    }

    /**
     * Converts a Calendar's TimeZone info into another time zone offset.
     * 
     * @param from
     *            source calendar
     * @param toTimezone
     *            target time zone
     * @return Converted object
     * @throws Exception
     */
    public static Calendar convertToTimezone(Calendar from, TimeZone toTimezone) throws Exception
    {
        int sourceOffset = 0, destinationOffset = 0, variance = 0;
        long sourceTime = 0, destinationTime = 0;

        sourceOffset = from.get(Calendar.ZONE_OFFSET); // gets the offset for this time zone
        sourceTime = from.getTimeInMillis();
        Calendar calendar = Calendar.getInstance(toTimezone);
        destinationOffset = calendar.get(Calendar.ZONE_OFFSET);
        // The instant is shifted by the difference of the raw offsets. For example, a source at
        // UTC+1 and a target at UTC-5 give a variance of 6 hours, so the result holds an instant 6
        // hours earlier.
        variance = sourceOffset - destinationOffset;
        // DST is not taken into account, only the raw zone offsets
        destinationTime = sourceTime - variance;
        calendar.setTimeInMillis(destinationTime);
        return calendar;
    }

    /**
     * Use to convert a String-formatted value as type 'yyyy-MM-dd HH:mm:ss' into a Date object.
     * 
     * @param str
     * @return
     * @throws ParseException
     */
    public static Date convertToDateWithTime(String str) throws ParseException
    {
        Date result = null;
        if (str != null){
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
            result = dateFormatter.parse(str);
        }
        return result;
    }

    /**
     * Parses an UTC time formatted string and returns the corresponding Date.
     * 
     * @param str
     * @return
     * @throws ParseException
     */
    public static Date convertToDateFromUTC(String str) throws ParseException
    {
        Date result = null;
        if (str != null){

            DateFormat dateFormatter = new SimpleDateFormat(UTC_format);
            Date date = dateFormatter.parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // the string was parsed in the default time zone, so shift by its offset
            long tsInDefaultTZ = calendar.getTimeInMillis();
            TimeZone targetTz = calendar.getTimeZone();
            // The offset is taken at the parsed instant, so daylight saving at that moment is
            // included. For example, at UTC+2, "12:00:00.000Z" parses as 12:00 local, which is
            // 10:00 UTC; adding 2 hours gives 12:00 UTC.
            int offSetInMillis = targetTz.getOffset(tsInDefaultTZ);
            calendar.setTimeInMillis(tsInDefaultTZ + offSetInMillis);
            // Changing the zone does not move the instant; the returned Date holds only the
            // shifted milliseconds.
            calendar.setTimeZone(DateUtil.TIMEZONE_GMT);
            result = calendar.getTime();
        }
        return result;
    }

    /**
     * Given a Date object, returns this as a String in the UTC time zone.
     * 
     * @param date
     * @return
     */
    public static String convertToStringUTC(Date date)
    {
        if (date == null){
            return null;
        }
        DateFormat dateFormatter;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long tsInDefaultTZ = calendar.getTimeInMillis();
        TimeZone sourceTz = calendar.getTimeZone();
        int offSetInMillis = sourceTz.getOffset(tsInDefaultTZ);
        // The formatter below has no zone set and prints in the default zone, so subtracting that
        // zone's offset makes it print UTC wall-clock time. For example, at UTC+2, 14:00 local
        // prints as 12:00 followed by the literal Z.
        calendar.setTimeInMillis(tsInDefaultTZ - offSetInMillis);
        calendar.setTimeZone(DateUtil.TIMEZONE_GMT);
        dateFormatter = new SimpleDateFormat(UTC_format);
        return dateFormatter.format(calendar.getTime());
    }

    /**
     * Parses string date assuming format: yyyy-MM-dd, returns a basic Date, NOT converted to any
     * specific timezone
     * 
     * @param str
     * @return
     * @throws ParseException
     */
    public static Date convertToDateWithNoTime(String str) throws ParseException
    {
        Date result = null;
        if (str != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd);
            result = dateFormatter.parse(str);
        }
        return result;
    }

    /**
     * Converts a date to calendar object using specific time zone info. Default is GMT/UTC since
     * all time storage/retrieval should ideally use UTC timezones for consistency (local->GMT,
     * vice-a-versa, converted on either side).
     * 
     * @param date
     *            - UTC/GMT
     * @param timezone
     *            - null-able
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendar(Date date, TimeZone timezone) throws ParseException
    {
        Calendar result = null;
        if (date != null){
            if (timezone == null){
                // A null time zone means GMT; a null date returns null before this point.
                timezone = DateUtil.TIMEZONE_GMT;
            }
            result = Calendar.getInstance(timezone);
            result.setTimeInMillis(date.getTime());
        }
        return result;
    }

    /**
     * Converts a timestamp (UTC/GMT) to a Calendar object
     * 
     * @param date
     * @return
     * @throws ParseException
     */
    public static Calendar convertToCalendar(Timestamp date) throws ParseException
    {
        Calendar result = null;
        if (date != null){
            // This uses the default zone, unlike the Date overload, which defaults to GMT.
            result = Calendar.getInstance();
            result.setTimeInMillis(date.getTime());
        }
        return result;
    }

    /**
     * Converts a calendar object to a String as type 'yyyy-MM-dd' in the default time zone.
     * 
     * @param calendar
     *            - input
     * @return formatted string for date/time
     */
    // FIXME: Time zone identifier is not appended to string output for the
    // Calendar Object
    public static String convertToStringNoTime(Calendar calendar)
    {
        String result = null;
        if (calendar != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd);
            result = dateFormatter.format(calendar.getTime());
        }
        return result;
    }

    /**
     * Shifts the calendar's time back by the zone offset of the given time zone and formats it as
     * 'yyyy-MM-dd'.
     * 
     * @param calendar
     * @param timeZone
     * @return
     */
    public static String convertToStringNoTime(Calendar calendar, TimeZone timeZone)
    {
        String result = null;
        if (calendar != null){
            Calendar currentCal = Calendar.getInstance(timeZone);
            // Only the raw ZONE_OFFSET is subtracted, without daylight saving. With GMT the offset
            // is 0, so the output is plain default-zone formatting, which getToday, getEPOCH and
            // getDate depend on.
            int rawOffset = currentCal.get(Calendar.ZONE_OFFSET);
            long tsInDefaultTZ = calendar.getTimeInMillis();
            Date date = new Date(tsInDefaultTZ - rawOffset);
            result = convertToStringNoTime(date);
        }
        return result;
    }

    /**
     * Converts a calendar object to a String as type 'yyyy-MM-dd HH:mm:ss' in the default time
     * zone.
     * 
     * @param calendar
     * @return
     */
    public static String convertToStringWithTime(Calendar calendar)
    {
        String result = null;
        if (calendar != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
            result = dateFormatter.format(calendar.getTime());
        }
        return result;

    }

    /**
     * Shifts the calendar's time back by the zone offset of the given time zone and formats it as
     * 'yyyy-MM-dd HH:mm:ss'.
     * 
     * @param calendar
     * @param timeZone
     * @return
     */
    public static String convertToStringWithTime(Calendar calendar, TimeZone timeZone)
    {
        String result = null;
        if (calendar != null){
            Calendar currentCal = Calendar.getInstance(timeZone);
            // The same raw-offset shift is used as in the date-only variant; GMT leaves the time
            // unchanged.
            int rawOffset = currentCal.get(Calendar.ZONE_OFFSET);
            long tsInDefaultTZ = calendar.getTimeInMillis();
            Date date = new Date(tsInDefaultTZ - rawOffset);
            result = convertToStringWithTime(date);
        }
        return result;
    }

    /**
     * Returns a string formatted with a '00:00:00' time appended.
     * 
     * @param calendar
     * @param timeZone
     * @return
     */
    public static String convertToStringWithTimeZero(Calendar calendar, TimeZone timeZone)
    {
        String result = null;
        if (calendar != null)
        {
            result = convertToStringNoTime(calendar, timeZone) + " 00:00:00";
        }
        return result;
    }

    /**
     * Converts a date to a String as type 'yyyy-MM-dd' in the default time zone and drops the
     * Time info.
     * 
     * @param date
     *            - date/time to convert
     * @return date formatted as string
     */
    public static String convertToStringNoTime(Date date)
    {
        String result = null;
        if (date != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd);
            result = dateFormatter.format(date);
        }
        return result;
    }

    /**
     * Converts a date to a String as type 'yyyy-MM-dd HH:mm:ss' in the default time zone.
     * 
     * @param date
     *            - date/time to convert
     * @return date formatted as string
     */
    public static String convertToStringWithTime(Date date)
    {
        String result = null;
        if (date != null){
            SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
            result = dateFormatter.format(date);
        }
        return result;
    }

    /**
     * Formats the date in the given time zone (GMT if null) and parses the result back in the
     * default time zone, so the returned Date shows the wall-clock time of the given time zone.
     * 
     * @param date
     *            -- date no timezone
     * @param timeZone
     *            -- null-able
     * @return
     * @throws ParseException
     */
    public static Date convertToDateInTimeZone(Date date, TimeZone timeZone) throws ParseException
    {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
        // The string is formatted in the given zone and parsed back in the default zone, so the
        // instant moves by the difference between the zones.
        String dateStr = DateUtil.convertToDateStringInTimeZone(date, timeZone);
        Date newDate = dateFormatter.parse(dateStr);
        return newDate;
    }

    public static String convertToDateStringInTimeZone(Date date, TimeZone timeZone)
        throws ParseException
    {
        String dateStr = "";
        SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
        // A null time zone formats in GMT.
        if (timeZone != null)
        {
            dateFormatter.setTimeZone(timeZone);
            dateStr = dateFormatter.format(date);
        }
        else
        {
            dateFormatter.setTimeZone(DateUtil.TIMEZONE_GMT);
            dateStr = dateFormatter.format(date);
        }
        return dateStr;

    }

    /**
     * Converts a Z time Timestamp to a local TZ calendar string.
     * 
     * @param stamp
     * @return
     */
    public static String convertToStringWithTime(Timestamp stamp)
    {
        if (stamp == null){
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stamp.getTime());
        return convertToStringWithTime(cal);
    }

    public static String convertToStringWithTime(Timestamp stamp, String timeZoneID)
    {
        if (stamp == null){
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stamp.getTime());
        cal.setTimeZone(TimeZone.getTimeZone(timeZoneID));

        SimpleDateFormat dateFormatter = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
        dateFormatter.setTimeZone(cal.getTimeZone());
        return dateFormatter.format(cal.getTime());
    }

    public static Integer convertHoursToMinutes(Double hours)
    {
        int minutes = 0;
        if (hours != null){
            // This rounds to the nearest minute. For example, 1.5 gives 90, and 0.01 gives 0.6,
            // which rounds to 1. A null value gives 0.
            minutes = (int) Math.round(hours * 60);
        }
        return new Integer(minutes);
    }

    public static Double convertMinutesToHours(long minutes)
    {
        double hours = 0;
        if (minutes != 0){
            // For example, 90 minutes gives 1.5 hours.
            hours = minutes / 60.0;
        }
        return new Double(hours);
    }

    public static Date addDaysToDate(Date inDate, int numOfDays) throws ParseException, EPMException
    {
        if (inDate == null)
        {
            // A null date raises EPMException instead of returning null.
            EPMException e = EPMServerExceptionUtil.returnEPMException(
                "FAILED_TO_ADD_DAYS_TO_CALENDAR", inDate);
            throw e;
        }

        Calendar result = Calendar.getInstance();
        result.setTime(inDate);
        // Adding DATE keeps the local time of day across daylight saving changes; a negative count
        // moves backwards.
        result.add(Calendar.DATE, numOfDays);
        return result.getTime();
    }

    public static Date subtractDaysFromDate(Date inDate, int numOfDays) throws ParseException,
        EPMException
    {
        return addDaysToDate(inDate, numOfDays * -1);
    }

    public static Timestamp getZeroTimestamp() throws EPMException
    {
        try
        {
            // ZERO_TIMESTAMP is parsed in the default zone, so this is local midnight. It equals
            // the Unix epoch only when the default zone has offset 0.
            Timestamp EPOCH = new Timestamp(convertToDateWithTime(ZERO_TIMESTAMP).getTime());
            return EPOCH;
        }
        catch (ParseException e)
        {
            throw new EPMException(e);
        }
    }

    public static String getZeroTimestampString()
    {
        return ZERO_TIMESTAMP;
    }

    public static Timestamp getDateWithoutTime(Timestamp tsDate) throws EPMException
    {
        try
        {
            if (tsDate == null)
            {
                return null;
            }

            // The calendar is in the default zone, so truncation is to local midnight and the
            // nanoseconds are dropped. Any failure is wrapped in EPMException.
            Calendar date = DateUtil.convertToCalendar(tsDate);

            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);

            return new Timestamp(date.getTimeInMillis());
        }
        catch (Exception e)
        {
            throw new EPMException(e);
        }

    }

    public static void resetTimeToZero(Calendar cal)
    {
        // HOUR plus AM_PM 0 means midnight. The date fields and the time zone of the calendar stay
        // as they are, and the argument itself is changed.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.AM_PM, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    public static String getToday()
    {
        // This is local midnight of today; the GMT offset of 0 leaves it unshifted, so the output
        // ends in 00:00:00.
        Calendar cal = getTodayAsCalendar();
        return convertToStringWithTime(cal, TIMEZONE_GMT);
    }

    public static Calendar getTodayAsCalendar()
    {
        Calendar cal = Calendar.getInstance();
        resetTimeToZero(cal);
        return cal;
    }

    public static String getEPOCH()
    {
        // The month argument is zero-based, so 0 is January. The calendar is local midnight in the
        // default zone.
        Calendar cal = new GregorianCalendar(1970, 0, 1);
        return convertToStringWithTime(cal, TIMEZONE_GMT);
    }

    public static String getDate(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getDate(cal);
    }

    public static String getDate(Calendar cal)
    {
        // This changes the caller's calendar, not a copy.
        resetTimeToZero(cal);
        return convertToStringWithTime(cal, TIMEZONE_GMT);
    }

    public static Timestamp getFirstDayOfWeek(Timestamp date, int firstDayOfWeek)
    {
        Calendar cal = Calendar.getInstance();

        // This must be set before DAY_OF_WEEK, so the day resolves inside the week that starts on
        // firstDayOfWeek and contains the date.
        cal.setFirstDayOfWeek(firstDayOfWeek);
        cal.setTime(date);

        resetTimeToZero(cal);

        cal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

        // The passed Timestamp is overwritten and returned; no new object is created.
        date.setTime(cal.getTimeInMillis());

        return date;
    }

    public static int compareDateWithoutTime(Date date1, Date date2) throws EPMException
    {
        // Both days are truncated in the default zone. A null argument throws NullPointerException
        // here. The sign of the result follows Date.compareTo.
        Date date1WithoutTime = getDateWithoutTime(new Timestamp(date1.getTime()));
        Date date2WithoutTime = getDateWithoutTime(new Timestamp(date2.getTime()));
        return date1WithoutTime.compareTo(date2WithoutTime);
    }

    public static void main(String args[])
    {
        System.out.println(getEPOCH());
    }

    /**
     * Returns the Sunday of the week that contains the given date, as a calendar in the given time
     * zone.
     * 
     * @param date
     * @param tz
     * @return
     * @throws Exception
     */
    public static Calendar getWeekOf(Date date, TimeZone tz) throws Exception
    {

        Calendar weekOf = null;

        weekOf = convertToCalendar(date, tz);

        if (weekOf == null)
        {
            return null;
        }

        // The day is read in tz, but the days are subtracted through a default-zone calendar. For
        // example, Wednesday subtracts 3 days to reach Sunday. Sunday falls through to default and
        // keeps its date.
        int day = weekOf.get(Calendar.DAY_OF_WEEK);

        switch (day)
        {
            case Calendar.MONDAY:
                weekOf = convertToCalendar(subtractDaysFromDate(date, 1), tz);
                break;
            case Calendar.TUESDAY:
                weekOf = convertToCalendar(subtractDaysFromDate(date, 2), tz);
                break;
            case Calendar.WEDNESDAY:
                weekOf = convertToCalendar(subtractDaysFromDate(date, 3), tz);
                break;
            case Calendar.THURSDAY:
                weekOf = convertToCalendar(subtractDaysFromDate(date, 4), tz);
                break;
            case Calendar.FRIDAY:
                weekOf = convertToCalendar(subtractDaysFromDate(date, 5), tz);
                break;
            case Calendar.SATURDAY:
                weekOf = convertToCalendar(subtractDaysFromDate(date, 6), tz);
                break;
            default:
                break;
        }

        return weekOf;
    }

}
