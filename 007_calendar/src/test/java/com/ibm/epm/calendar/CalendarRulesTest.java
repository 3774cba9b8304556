/*
 * Checks the refusals of the calendar and exception resources by their message codes, one request
 * per case, and that a refused request leaves the stored data as it was. The boot saves four
 * calendars, each the target of some refusal: rules-parent, rules-child adopting from it,
 * rules-leaf, and the assigned rules-user. A request that passes every rule answers CRIPM0026E, or
 * no error at all for exceptions, which shows where each rule's boundary lies.
 */
package com.ibm.epm.calendar;

import static com.ibm.epm.calendar.CalendarTestSupport.JSON;
import static com.ibm.epm.calendar.CalendarTestSupport.XML;
import static com.ibm.epm.calendar.CalendarTestSupport.errorCode;
import static com.ibm.epm.calendar.CalendarTestSupport.get;
import static com.ibm.epm.calendar.CalendarTestSupport.json;
import static com.ibm.epm.calendar.CalendarTestSupport.sendForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of resources/calendars and resources/exceptions, each refusal with its message code. */
public class CalendarRulesTest {

	/**
	 * Runs once for the class; the third argument of saveCalendar is the calendar adopted from, or
	 * null for none.
	 */
	@BeforeClass
	public static void boot() throws Exception {
		CalendarTestSupport.boot();
		EPMCalendar parent = CalendarTestSupport.saveCalendar("rules-parent", CalendarTypeEnum.SYSTEM_LITERAL, null);
		CalendarTestSupport.saveCalendar("rules-child", CalendarTypeEnum.SYSTEM_LITERAL, (EPMCalendarHandle) parent.getItemHandle());
		CalendarTestSupport.saveCalendar("rules-leaf", CalendarTypeEnum.SYSTEM_LITERAL, null);
		CalendarTestSupport.saveCalendar("rules-user", CalendarTypeEnum.ASSIGNED_LITERAL, null);
	}

	/** Hours a day lie strictly between 0 and 24; a system calendar needs a name, then admin rights and the admin licence. */
	@Test
	public void creatingACalendarChecksHoursAndNameThenTheAdminLicence() throws Exception {
		// Both 24 and 0 are refused with CRCAL0001E, so both bounds are exclusive.
		assertEquals("CRCAL0001E", errorCode(sendForm("post", "resources/calendars", "name", "Night", "hrsPerDay", "24")));
		assertEquals("CRCAL0001E", errorCode(sendForm("post", "resources/calendars", "name", "Night", "hrsPerDay", "0")));
		// A name of a single space counts as no name.
		assertEquals("CRCAL0017E", errorCode(sendForm("post", "resources/calendars", "name", " ", "hrsPerDay", "8")));
		// 23.5 and the name pass these rules, and the request stops at CRIPM0026E instead.
		assertEquals("CRIPM0026E", errorCode(sendForm("post", "resources/calendars", "name", "Night", "hrsPerDay", "23.5")));
		// None of the four attempts stored a calendar named Night.
		assertEquals(0, queryCalendarsNamed("Night").size());
	}

	@Test
	public void updatingACalendarKeepsTheDefaultNameAndTheType() throws Exception {
		// Each update sends one field: the default calendar's name is tried here, and rules-leaf
		// is used for the type and the hours.
		assertEquals("CRCAL0014E", errorCode(sendForm("put", "resources/calendars/default", "name", "Other")));
		assertEquals("CRCAL0011E", errorCode(sendForm("put", "resources/calendars/rules-leaf", "calendarType", "ASSIGNED")));
		assertEquals("CRCAL0001E", errorCode(sendForm("put", "resources/calendars/rules-leaf", "hrsPerDay", "24")));
		// A valid value of 6 is still refused with CRIPM0026E, so the read below finds 8 hours and
		// SYSTEM unchanged.
		assertEquals("CRIPM0026E", errorCode(sendForm("put", "resources/calendars/rules-leaf", "hrsPerDay", "6")));
		Map<?, ?> leaf = (Map<?, ?>) json(get("resources/calendars/rules-leaf", JSON)).get("calendar");
		assertEquals(0, new BigDecimal(8).compareTo((BigDecimal) leaf.get("hrsPerDay")));
		assertEquals("SYSTEM", leaf.get("calendarType"));
	}

	/** Only system calendars are deleted here: never the default, nor one another calendar is adopted from. */
	@Test
	public void deletingACalendarRefusesTheDefaultAdoptedAndAssignedOnes() throws Exception {
		// Each refusal has its own code: the default calendar, rules-parent which rules-child
		// adopts from, and the assigned rules-user. rules-leaf passes all of them and stops at
		// CRIPM0026E, so it is still readable afterwards.
		assertEquals("CRCAL0015E", errorCode(CalendarTestSupport.delete("resources/calendars/default", XML)));
		assertEquals("CRCAL0018E", errorCode(CalendarTestSupport.delete("resources/calendars/rules-parent", XML)));
		assertEquals("CRCAL0013E", errorCode(CalendarTestSupport.delete("resources/calendars/rules-user", XML)));
		assertEquals("CRIPM0026E", errorCode(CalendarTestSupport.delete("resources/calendars/rules-leaf", XML)));
		assertNull(errorCode(get("resources/calendars/rules-leaf", XML)));
	}

	/** The calendar link first, then hours blocked in [0, 24), then a yearly exception's day and month. */
	@Test
	public void creatingAnExceptionChecksTheCalendarLinkHoursAndYearlyDate() throws Exception {
		String[] base = { "fromDate", "2025-01-01 00:00:00", "toDate", "2026-01-01 00:00:00", "calendar", "calendars/rules-leaf" };
		// No calendar is given and hoursBlocked is 24, yet the code is CRCAL0007E, so the calendar
		// link is checked before the hours.
		assertEquals("CRCAL0007E", errorCode(sendForm("post", "resources/exceptions", "hoursBlocked", "24",
				"fromDate", "2025-01-01 00:00:00", "toDate", "2026-01-01 00:00:00")));
		// With a calendar but no hoursBlocked at all, CRIPM0063E comes back.
		assertEquals("CRIPM0063E", errorCode(postException(base)));
		assertEquals("CRCAL0002E", errorCode(postException(base, "hoursBlocked", "24")));
		// -1 on a YEARLY exception fails the hour rule before any day or month rule is checked.
		assertEquals("CRCAL0002E", errorCode(postException(base, "hoursBlocked", "-1", "exceptionType", "YEARLY")));
		// A month without a day gives CRCAL0009E and a day without a month gives CRCAL0010E. Each
		// out-of-range value has its own code: 32 for the day, 13 for the month.
		assertEquals("CRCAL0009E", errorCode(postException(base, "hoursBlocked", "8", "exceptionType", "YEARLY", "monthOfYear", "5")));
		assertEquals("CRCAL0005E", errorCode(postException(base, "hoursBlocked", "8", "exceptionType", "YEARLY", "dayOfMonth", "32")));
		assertEquals("CRCAL0010E", errorCode(postException(base, "hoursBlocked", "8", "exceptionType", "YEARLY", "dayOfMonth", "1")));
		assertEquals("CRCAL0006E", errorCode(postException(base, "hoursBlocked", "8", "exceptionType", "YEARLY", "dayOfMonth", "1",
				"monthOfYear", "13")));
		// 0 hours and 31 December are accepted, so 0 lies inside the hour range and 31 and 12 are
		// valid upper values.
		assertNull(errorCode(postException(base, "hoursBlocked", "0", "exceptionType", "YEARLY", "dayOfMonth", "31", "monthOfYear", "12")));
	}

	@Test
	public void exceptionsAreNotListedNorMovedToAnotherCalendar() throws Exception {
		// Listing all exceptions is refused with the same CRCAL0013E code as deleting an assigned
		// calendar.
		assertEquals("CRCAL0013E", errorCode(get("resources/exceptions", JSON)));
		String uri = (String) ((Map<?, ?>) json(CalendarTestSupport.sendBody("post", "resources/exceptions", JSON,
				"{\"exception\":{\"hoursBlocked\":8,\"fromDate\":\"2025-05-01 00:00:00\",\"toDate\":\"2025-05-01 00:00:00\","
						+ "\"calendar\":\"calendars/rules-leaf\"}}")).get("exception")).get("relativeHref");
		// Moving the new exception to a different calendar reference is refused with CRCAL0012E.
		assertEquals("CRCAL0012E", errorCode(sendForm("put", "resources/" + uri, "calendar", "calendars/rules-leaf:del")));
	}

	private static MessageContext postException(String[] base, String... fields) throws Exception {
		// The base pairs come first, then the extra fields, as one flat list of names and values
		// for sendForm.
		String[] all = new String[base.length + fields.length];
		System.arraycopy(base, 0, all, 0, base.length);
		System.arraycopy(fields, 0, all, base.length, fields.length);
		return sendForm("post", "resources/exceptions", all);
	}

	/** The rows of a query for calendars of that name; an empty result is not rendered. */
	private static List<?> queryCalendarsNamed(String name) throws Exception {
		MessageContext context = CalendarTestSupport.query(JSON, "execute", "true", "type", "calendars", "jsonExpression",
				"{\"attributeExpressions\":[{\"attributeId\":\"name\",\"operator\":\"is\",\"values\":[\"" + name + "\"]}]}");
		// When the query does not answer with a JSON result, an empty list is returned instead of
		// parsing.
		if (!(context.getEPMResponse().getResult() instanceof EPMJSONResult)) {
			return Collections.emptyList();
		}
		return (List<?>) ((Map<?, ?>) json(context).get("calendar")).get("QueryResult");
	}
}
