/*
 * Checks, against a booted server, the items that exist after start-up: one calendar at the
 * default self URI and two active weekly exceptions that point to it. The class boots once, before
 * the test runs. Each lookup goes through find, which runs a filtered item query and fetches every
 * returned handle in full, so the assertions read item fields rather than handles.
 */
package com.ibm.epm.calendar.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class EPMCalendarInitializerTest {

	/**
	 * Runs once for the class, before any query is made.
	 */
	@BeforeClass
	public static void boot() {
		TeamServer.boot();
	}

	/** The boot runs the initializer: the default calendar and its weekly Saturday and Sunday exceptions. */
	@Test
	public void bootCreatesTheDefaultCalendarWithItsWeekendExceptions() throws Exception {
		EPMCalendarQueryModel calendarModel = EPMCalendarQueryModel.ROOT;
		// Exactly one calendar may carry the default self URI; a second one would fail the size
		// check.
		List<IItem> calendars = find(calendarModel, calendarModel.selfURI()._eq(EPMCalendarConstants.DEFAULTS.DEFAULT_CALENDAR_URI));
		assertEquals(1, calendars.size());
		EPMCalendar calendar = (EPMCalendar) calendars.get(0);
		assertEquals(UUID.valueOf("_epmCal_default_zzzzzzw"), calendar.getItemId());
		assertEquals("Default", calendar.getName());
		// compareTo is used rather than equals so that a stored 8.00 still matches 8, because
		// equals would also compare the scale.
		assertEquals(0, new BigDecimal(8).compareTo(calendar.getHrsPerDay()));
		assertEquals(CalendarTypeEnum.SYSTEM_LITERAL, calendar.getCalendarType());
		assertEquals(IContext.PUBLIC, calendar.getContextId());

		// As the calendar utility service asks for a calendar's exceptions: through the calendar reference.
		EPMCalendarExceptionQueryModel exceptionModel = EPMCalendarExceptionQueryModel.ROOT;
		List<IItem> exceptions = find(exceptionModel, exceptionModel.calendar().selfURI()._eq("calendars/default")
				._and(exceptionModel.exceptionType()._eq(ExceptionTypeEnum.WEEKLY_LITERAL))._and(exceptionModel.active()._isTrue()));
		// Only the active weekly exceptions of that calendar are counted, so its inactive
		// exceptions or those of other types do not disturb the count of 2.
		assertEquals(2, exceptions.size());
		List<String> found = new ArrayList<String>();
		for (IItem item : exceptions) {
			EPMCalendarException exception = (EPMCalendarException) item;
			// Each exception becomes one line of day, self URI, comment and id, so the checks
			// below need no particular result order and print every line when they fail.
			found.add(exception.getDayOfWeek() + " " + exception.getSelfURI() + " " + exception.getComment() + " " + exception.getItemId());
			assertEquals(0, new BigDecimal(8).compareTo(exception.getHoursBlocked()));
			assertEquals(IContext.PUBLIC, exception.getContextId());
			// Calendar.getInstance uses the default time zone, so the year and day-of-year checks
			// read the stored dates in that zone.
			Calendar from = Calendar.getInstance();
			from.setTime(exception.getFromDate());
			Calendar to = Calendar.getInstance();
			to.setTime(exception.getToDate());
			assertEquals(2000, from.get(Calendar.YEAR));
			// Day 1 of year 2000 means the range starts on 1 January 2000; for the end, only the
			// year 2050 is checked.
			assertEquals(1, from.get(Calendar.DAY_OF_YEAR));
			assertEquals(2050, to.get(Calendar.YEAR));
		}
		assertTrue(found.toString(), found.contains(WeekDayEnum.SATURDAY_LITERAL + " exceptions/saturday Weekly Off Saturday _epmExp_saturda_zzzzzzw"));
		assertTrue(found.toString(), found.contains(WeekDayEnum.SUNDAY_LITERAL + " exceptions/sunday Weekly Off Sunday _epmExp_sundayt_zzzzzzw"));
	}

	/**
	 * Runs the predicate as an item query and fetches each matching handle with COMPLETE, in the
	 * order the query service returns them; no match gives an empty list.
	 */
	private static List<IItem> find(IItemQueryModel model, IPredicate predicate) throws Exception {
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(predicate);
		List<IItem> items = new ArrayList<IItem>();
		for (Object handle : AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles()) {
			items.add(AbstractService.findService(IRepositoryItemService.class).fetchItem((IItemHandle) handle, IRepositoryItemService.COMPLETE));
		}
		return items;
	}
}
