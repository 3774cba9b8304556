/*
 * Exercises the calendar item model without the REST layer. Items are built through the item-type
 * registry, saved and fetched through the repository item service, and found through query models;
 * the generated enums and the factory are also checked. The boot method fills the shared items
 * field that every test here reads, so it must run first. create looks up a type by name in the
 * package namespace, and assertFound demands that a query match exactly one item, the given one.
 */
package com.ibm.epm.epmcalendar.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class EpmcalendarModelTest {
	/**
	 * Set once by boot and shared by all the tests; it is null until then.
	 */
	private static IRepositoryItemService items;

	@BeforeClass
	public static void boot() {
		TeamServer.boot();
		items = AbstractService.findService(IRepositoryItemService.class);
	}

	/** Each item type of the package: created by name and namespace, saved, fetched back and found by a field. */
	@Test
	public void itemsAreCreatedByTypeSavedFetchedAndFoundByAField() throws Exception {
		EPMCalendar calendar = (EPMCalendar) create("EPMCalendar");
		calendar.setName("Shift calendar");
		calendar.setHrsPerDay(new BigDecimal("7.5"));
		calendar.setCalendarType(CalendarTypeEnum.ASSIGNED_LITERAL);
		// The saved item that is returned is kept, and its handle and id are used from here on.
		calendar = (EPMCalendar) items.saveItem(calendar);
		EPMCalendar fetched = (EPMCalendar) items.fetchItem(calendar.getItemHandle(), IRepositoryItemService.COMPLETE);
		// assertEquals on BigDecimal uses equals, so the round trip must keep the scale: a stored
		// 7.50 would fail against 7.5.
		assertEquals(new BigDecimal("7.5"), fetched.getHrsPerDay());
		assertEquals(CalendarTypeEnum.ASSIGNED_LITERAL, fetched.getCalendarType());
		EPMCalendarQueryModel calendarModel = EPMCalendarQueryModel.ROOT;
		// Needs a unique name, because a second calendar named Shift calendar in the repository
		// would make the count differ from 1.
		assertFound(calendar, calendarModel, calendarModel.name()._eq("Shift calendar"));

		EPMCalendarException exception = (EPMCalendarException) create("EPMCalendarException");
		// The exception refers to the saved calendar, so the reference fetched back must carry the
		// same item id.
		exception.setCalendar(calendar);
		exception.setExceptionType(ExceptionTypeEnum.YEARLY_LITERAL);
		exception.setDayOfMonth(Integer.valueOf(25));
		exception.setMonthOfYear(Integer.valueOf(12));
		exception.setComment("Christmas");
		exception = (EPMCalendarException) items.saveItem(exception);
		EPMCalendarException fetchedException = (EPMCalendarException) items.fetchItem(exception.getItemHandle(), IRepositoryItemService.COMPLETE);
		assertEquals(Integer.valueOf(25), fetchedException.getDayOfMonth());
		assertEquals(calendar.getItemId(), fetchedException.getCalendar().getItemId());
		EPMCalendarExceptionQueryModel exceptionModel = EPMCalendarExceptionQueryModel.ROOT;
		// The predicate crosses the calendar reference: it matches on a field of the referenced
		// calendar together with the exception's own month.
		assertFound(exception, exceptionModel, exceptionModel.monthOfYear()._eq(Integer.valueOf(12))
				._and(exceptionModel.calendar().name()._eq("Shift calendar")));
	}

	/** A new exception is active, SIMPLE, on SUNDAY, with an empty self URI and nothing set; a calendar is a SYSTEM one. */
	@Test
	public void newItemsCarryTheModelDefaults() {
		EPMCalendarException exception = (EPMCalendarException) create("EPMCalendarException");
		assertTrue(exception.isActive());
		// Active reads true as a default while it has never been set.
		assertFalse(exception.isSetActive());
		assertSame(ExceptionTypeEnum.SIMPLE_LITERAL, exception.getExceptionType());
		assertSame(WeekDayEnum.SUNDAY_LITERAL, exception.getDayOfWeek());
		assertEquals("", exception.getSelfURI());
		// Duration is a primitive and reads 0, while dayOfMonth is a boxed Integer and reads null.
		assertEquals(0, exception.getDuration());
		assertNull(exception.getDayOfMonth());
		// Setting false and then unsetting drops the explicit value, so isActive falls back to its
		// default of true.
		exception.setActive(false);
		exception.unsetActive();
		assertTrue(exception.isActive());
		assertSame(CalendarTypeEnum.SYSTEM_LITERAL, ((EPMCalendar) create("EPMCalendar")).getCalendarType());
	}

	/** Lookups by value and by literal; week days count as java.util.Calendar does; unknown ones give null or fail to parse. */
	@Test
	public void enumsAreFoundByValueAndLiteral() {
		assertSame(ExceptionTypeEnum.WEEKLY_LITERAL, ExceptionTypeEnum.get(ExceptionTypeEnum.WEEKLY));
		assertSame(ExceptionTypeEnum.ASSIGNMENT_LITERAL, ExceptionTypeEnum.get("ASSIGNMENT"));
		// No literal has the value 0, and string lookup matches only the exact upper-case literal,
		// so both lookups give null.
		assertNull(ExceptionTypeEnum.get(0));
		assertNull(ExceptionTypeEnum.get("weekly"));
		// Week day values follow java.util.Calendar, where SUNDAY is 1 and SATURDAY is 7, so 8
		// matches none of them.
		assertSame(WeekDayEnum.SATURDAY_LITERAL, WeekDayEnum.get(Calendar.SATURDAY));
		assertSame(WeekDayEnum.SUNDAY_LITERAL, WeekDayEnum.get(Calendar.SUNDAY));
		assertSame(WeekDayEnum.MONDAY_LITERAL, WeekDayEnum.getByName("MONDAY"));
		assertNull(WeekDayEnum.get(8));
		assertSame(CalendarTypeEnum.ASSIGNED_LITERAL, CalendarTypeEnum.get(2));
		assertNull(CalendarTypeEnum.get("System"));

		EpmcalendarPackage ePackage = EpmcalendarPackage.eINSTANCE;
		// The factory converts in both directions through the literals of the given enum type.
		assertSame(WeekDayEnum.FRIDAY_LITERAL, EpmcalendarFactory.eINSTANCE.createFromString(ePackage.getWeekDayEnum(), "FRIDAY"));
		assertEquals("YEARLY", EpmcalendarFactory.eINSTANCE.convertToString(ePackage.getExceptionTypeEnum(), ExceptionTypeEnum.YEARLY_LITERAL));
		// Unlike get, which returns null for an unknown literal, createFromString throws
		// IllegalArgumentException; fail() catches the case where it does not.
		try {
			EpmcalendarFactory.eINSTANCE.createFromString(ePackage.getCalendarTypeEnum(), "PERSONAL");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	/**
	 * Looks the type up by its name in the registry under the package's namespace URI and returns
	 * a new item of that type.
	 */
	private static IItem create(String name) {
		return IItemType.IRegistry.INSTANCE.getItemType(name, EpmcalendarPackage.eNS_URI).createItem();
	}

	/**
	 * Runs the predicate and demands exactly one handle, with the same item id as the given item.
	 */
	private static void assertFound(IItem item, IItemQueryModel model, IPredicate predicate) throws Exception {
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(predicate);
		List<?> handles = AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
		assertEquals(1, handles.size());
		assertTrue(item.sameItemId((IItemHandle) handles.get(0)));
	}
}
