/*
 * Checks the shared date helpers against local times parsed from "yyyy-MM-dd HH:mm:ss" text. It
 * covers comparing and stripping days, day arithmetic across a month end, a week's first day, UTC
 * text both ways, hour and minute conversion, and formatting in a requested zone.
 */
package com.ibm.epm.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import com.ibm.epm.component.transport.EPMException;

/** The date rules the services share: days without time, day arithmetic, weeks, UTC text, hours. */
public class DateUtilTest {

    /**
     * Parses in the JVM default zone, so every expectation built with it follows that zone.
     */
    private static Date local(String text) throws Exception {
        return DateUtil.convertToDateWithTime(text);
    }

    @Test
    public void daysCompareAndMoveWithoutTheirTime() throws Exception {
        assertEquals(0, DateUtil.compareDateWithoutTime(local("2024-03-05 08:00:00"), local("2024-03-05 23:59:59")));
        // One second across midnight already counts as an earlier day, giving -1.
        assertEquals(-1, DateUtil.compareDateWithoutTime(local("2024-03-05 23:59:59"), local("2024-03-06 00:00:00")));
        assertEquals(local("2024-03-05 00:00:00"), DateUtil.getDateWithoutTime(new Timestamp(local("2024-03-05 13:45:10").getTime())));
        // 2024 is a leap year: Feb 28 plus 2 days passes Feb 29 and lands on Mar 1 at the same
        // hour.
        assertEquals(local("2024-03-01 10:00:00"), DateUtil.addDaysToDate(local("2024-02-28 10:00:00"), 2));
        assertEquals(local("2024-02-28 10:00:00"), DateUtil.subtractDaysFromDate(local("2024-03-01 10:00:00"), 2));
        try {
            DateUtil.addDaysToDate(null, 1);
            fail("no date, no days");
        } catch (EPMException e) {
            assertEquals("CRIPM0015E", e.getErrorCode());
        }
    }

    @Test
    public void weeksStartOnTheirSunday() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Wednesday Mar 6 2024 maps to Sunday Mar 3, and a Sunday maps to itself.
        assertEquals("2024-03-03", DateUtil.convertToStringNoTime(DateUtil.getWeekOf(local("2024-03-06 12:00:00"), zone)));
        assertEquals("2024-03-03", DateUtil.convertToStringNoTime(DateUtil.getWeekOf(local("2024-03-03 12:00:00"), zone)));
        // Given Calendar.MONDAY, the same Wednesday maps back to Monday Mar 4 at midnight.
        Timestamp monday = DateUtil.getFirstDayOfWeek(new Timestamp(local("2024-03-06 12:00:00").getTime()), Calendar.MONDAY);
        assertEquals(local("2024-03-04 00:00:00").getTime(), monday.getTime());
    }

    @Test
    public void utcTextAndHoursConvert() throws Exception {
        // 90,061,000 ms is 86,400,000 + 3,600,000 + 60,000 + 1,000: one day, hour, minute and
        // second after the epoch.
        assertEquals(90_061_000L, DateUtil.convertToDateFromUTC("1970-01-02T01:01:01.000Z").getTime());
        assertEquals("1970-01-02T01:01:01.000Z", DateUtil.convertToStringUTC(new Date(90_061_000L)));
        assertEquals(Integer.valueOf(90), DateUtil.convertHoursToMinutes(1.5));
        assertEquals(Double.valueOf(1.5), DateUtil.convertMinutesToHours(90));
    }

    @Test
    public void zoneTextKeepsOneTimeInTheAskedZone() throws Exception {
        Calendar day = Calendar.getInstance();
        day.setTime(local("2024-03-05 13:45:10"));
        assertEquals("2024-03-05 00:00:00", DateUtil.convertToStringWithTimeZero(day, TimeZone.getTimeZone("GMT")));
        // The same instant shown at GMT+05:00 is 01:01:01 plus five hours, giving 06:01:01.
        assertEquals("1970-01-02 06:01:01", DateUtil.convertToStringWithTime(new Timestamp(90_061_000L), "GMT+05:00"));
    }
}
