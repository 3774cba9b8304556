package com.ibm.epm.calendar;

import static com.ibm.epm.calendar.CalendarTestSupport.day;
import static com.ibm.epm.calendar.CalendarTestSupport.exception;
import static com.ibm.epm.calendar.CalendarTestSupport.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.team.repository.service.AbstractService;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The calendar arithmetic on a calendar of 8 hours a day adopted from the default one (weekends
 * off), with its own holiday on Wednesday and Thursday 4 and 5 June 2031, every Friday of 2031
 * off and 25 December off every year.
 */
public class EPMCalendarUtilityServiceTest {
	private static IEPMCalendarUtilityService service;
	private static IEPMResourceHandle plant;

	@BeforeClass
	public static void boot() throws Exception {
		CalendarTestSupport.boot();
		service = AbstractService.findService(IEPMCalendarUtilityService.class);
		EPMCalendar calendar = CalendarTestSupport.saveCalendar("utility-plant", CalendarTypeEnum.SYSTEM_LITERAL,
				CalendarTestSupport.defaultCalendar());
		repository().saveItem(exception(calendar, ExceptionTypeEnum.SIMPLE_LITERAL, "2031-06-04", "2031-06-05", 8));
		EPMCalendarException fridays = exception(calendar, ExceptionTypeEnum.WEEKLY_LITERAL, "2031-01-01", "2031-12-31", 8);
		fridays.setDayOfWeek(WeekDayEnum.FRIDAY_LITERAL);
		repository().saveItem(fridays);
		EPMCalendarException christmas = exception(calendar, ExceptionTypeEnum.YEARLY_LITERAL, "2030-01-01", "2040-12-31", 8);
		christmas.setDayOfMonth(25);
		christmas.setMonthOfYear(12);
		repository().saveItem(christmas);
		plant = CalendarTestSupport.handle(calendar);
	}

	/** Mon 2 June to Fri 13 June 2031 has six working days: 2, 3, 9, 10, 11 and 12. */
	@Test
	public void durationsDatesAndEffortFollowTheWorkingDays() throws Exception {
		assertEquals("[2031-06-02 00:00:00.0, 2031-06-12 00:00:00.0, 6]",
				Arrays.toString(service.getDuration(plant, day("2031-06-02"), day("2031-06-13"))));
		assertEquals(day("2031-06-10"), service.getFinishDateForDuration(plant, day("2031-06-02"), 4));
		assertEquals(day("2031-06-09"), service.getStartDateForDuration(plant, day("2031-06-12"), 4));
		// 20 hours at 8 a day take three working days, the first after the holiday and the weekend.
		assertEquals("[2031-06-09 00:00:00.0, 2031-06-11 00:00:00.0]",
				Arrays.toString(service.getFinishDateForEffort(plant, plant, day("2031-06-04"), 20, 8)));
		assertEquals(day("2031-06-09"), service.getNextWorkingDayOnOrAfter(day("2031-06-04"), plant));
		// Both weekend days of the default calendar and the three exceptions of its own.
		assertEquals(5, service.getAllExceptions(plant, day("2031-06-01"), day("2031-06-30")).size());
		// In 2032 the holiday and the Fridays are over: the weekend days and Christmas remain.
		assertEquals(3, service.getAllNonWorkingExceptions(plant, day("2032-01-10"), day("2032-01-20")).size());
		// Six working days of 8 hours, each at least the contour of 4.
		assertEquals("[2031-06-02, 2031-06-12, 48, 24, 48]", Arrays.toString(service.getAvailableEffortWithContourForTask(plant,
				day("2031-06-02"), day("2031-06-13"), null, null, null, 4)));
		assertEquals("[2031-06-02, 2031-06-09, 24, 24, 24]", Arrays.toString(service.getAvailableFinishDateForEffortWithContourForTask(
				plant, day("2031-06-02"), 24, null, null, null, 8)));
	}

	/** Back from Sunday over the weekend, the weekly Friday and the single and yearly days off. */
	@Test
	public void previousWorkingDayLooksBackPastEveryKindOfDayOff() throws Exception {
		assertEquals(day("2031-06-03"), service.getPreviousWorkingDayOnOrBefore(day("2031-06-08"), plant));
		assertEquals(day("2031-12-24"), service.getPreviousWorkingDayOnOrBefore(day("2031-12-28"), plant));
		assertEquals(day("2031-12-24"), service.getPreviousWorkingDayOnOrBefore(day("2031-12-24"), plant));
	}

	/** Days with fewer free hours than the contour count neither to the effort nor to the duration. */
	@Test
	public void contourLeavesOutDaysWithFewerFreeHours() throws Exception {
		EPMCalendar calendar = CalendarTestSupport.saveCalendar("utility-part-time", CalendarTypeEnum.SYSTEM_LITERAL, null);
		repository().saveItem(exception(calendar, ExceptionTypeEnum.ASSIGNMENT_LITERAL, "2032-03-02", "2032-03-03", 6));
		IEPMResourceHandle partTime = CalendarTestSupport.handle(calendar);
		// Mon 1 to Fri 5 March 2032: 8, 2, 2, 8, 8 free hours; with contour 4 three days of 8 count.
		assertEquals("[2032-03-01, 2032-03-05, 24, 12, 24]", Arrays.toString(service.getAvailableEffortWithContourForTask(partTime,
				day("2032-03-01"), day("2032-03-05"), null, null, null, 4)));
	}

	/** A yearly day off before the range start in its year falls in the next year; a project calendar alone is enough. */
	@Test
	public void yearlyDayBeforeTheRangeStartAndProjectCalendarOnly() throws Exception {
		EPMCalendar calendar = CalendarTestSupport.saveCalendar("utility-new-year", CalendarTypeEnum.SYSTEM_LITERAL, null);
		EPMCalendarException newYear = exception(calendar, ExceptionTypeEnum.YEARLY_LITERAL, "2030-01-01", "2040-12-31", 8);
		newYear.setDayOfMonth(2);
		newYear.setMonthOfYear(1);
		repository().saveItem(newYear);
		assertEquals("[2032-12-27, 2033-01-04, 64, 64, 64]", Arrays.toString(service.getAvailableEffortWithContourForTask(
				CalendarTestSupport.handle(calendar), day("2032-12-27"), day("2033-01-04"), null, null, null, 8)));
		assertEquals(5, service.getAllExceptionsFromUserAndProjectCalendar(null, plant, day("2031-06-01"), day("2031-06-30")).size());
	}

	/** Days are counted on the calendar, also over a change to summer time. */
	@Test
	public void summerTimeKeepsEveryDay() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		try {
			IEPMResourceHandle all = CalendarTestSupport.handle(
					CalendarTestSupport.saveCalendar("utility-summer", CalendarTypeEnum.SYSTEM_LITERAL, null));
			assertEquals("[2031-03-29, 2031-04-01, 32, 32, 32]", Arrays.toString(service.getAvailableEffortWithContourForTask(
					all, day("2031-03-29"), day("2031-04-01"), null, null, null, 8)));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void aMissingDateIsRefused() throws Exception {
		try {
			service.getDuration(plant, day("2031-06-02"), null);
			fail();
		} catch (EPMException e) {
			assertEquals("CRCAL0003E", e.getErrorCode());
		}
	}
}
