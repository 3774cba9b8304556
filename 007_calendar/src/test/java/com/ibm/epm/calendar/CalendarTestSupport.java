/*
 * Static helpers for tests. GET, PUT, POST and DELETE transport requests are built here and passed
 * with a verb and URI to the inherited run. The resulting MessageContext is read back as a JSON
 * map or an XML root element. Other helpers make an 8-hours-a-day calendar stored through the
 * inherited repository, exceptions linked to a calendar but not saved, and resource handles that
 * the calendar service calls take. The json and xml readers cast the response result to the
 * matching type, and errorCode chooses between them by checking that result's class.
 */
package com.ibm.epm.calendar;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.common.server.EPMCalendarFacade;
import com.ibm.epm.component.RequestTestSupport;
import com.ibm.epm.component.request.transport.EPMDELETERequest;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Runs requests the way EPMService does behind its licence check (RequestTestSupport), and makes
 * calendars and their exceptions.
 */
final class CalendarTestSupport extends RequestTestSupport {
	/**
	 * Media type that callers pass as the accept value when they want a JSON result instead of
	 * XML.
	 */
	static final String JSON = "text/json";

	/**
	 * Every member is static, so the class is never instantiated.
	 */
	private CalendarTestSupport() {
	}

	static MessageContext get(String uri, String accept) throws Exception {
		return run("get", uri, new EPMGETRequest(accept));
	}

	/**
	 * Always sends a GET to the fixed URI "query". The parameters are read as alternating name and
	 * value strings by the inherited params.
	 */
	static MessageContext query(String accept, String... parameters) throws Exception {
		return run("get", "query", new EPMGETRequest(params(parameters), accept));
	}

	/** POST or PUT of a form (name, value ...) through the form-urlencoded handler. */
	static MessageContext sendForm(String verb, String uri, String... parameters) throws Exception {
		return run(verb, uri, request(verb, params(parameters)));
	}

	/** POST or PUT of an XML or JSON body. */
	static MessageContext sendBody(String verb, String uri, String contentType, String body) throws Exception {
		ByteArrayInputStream stream = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
		// Only the exact string "put" builds a PUT. Any other verb, including "PUT" in capitals,
		// builds a POST. The body is sent as UTF-8 bytes.
		return run(verb, uri, "put".equals(verb) ? new EPMPUTRequest(null, stream, contentType)
				: new EPMPOSTRequest(null, stream, contentType));
	}

	static MessageContext delete(String uri, String accept) throws Exception {
		return run("delete", uri, new EPMDELETERequest(accept));
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> json(MessageContext context) {
		// Throws ClassCastException if the response carries an XML result, so use it only when
		// JSON was requested.
		return (Map<String, Object>) ((EPMJSONResult) context.getEPMResponse().getResult()).getResult();
	}

	static Element xml(MessageContext context) {
		return ((EPMXMLResult) context.getEPMResponse().getResult()).getDocument().getDocumentElement();
	}

	/** The error code of a failed request, in either representation. */
	static String errorCode(MessageContext context) {
		// A successful response returns null before either representation is read.
		if (context.getEPMResponse().isSuccessful()) {
			return null;
		}
		if (context.getEPMResponse().getResult() instanceof EPMJSONResult) {
			return (String) json(context).get("errorCode");
		}
		// Any result that is not JSON is treated as XML. DOM getAttribute returns an empty string,
		// not null, when the root has no errorCode attribute.
		return xml(context).getAttribute("errorCode");
	}

	static Timestamp day(String date) {
		// Midnight in the JVM default time zone, because Timestamp.valueOf parses local time. For
		// example, day("2031-06-04") gives 2031-06-04 00:00:00.0.
		return Timestamp.valueOf(date + " 00:00:00");
	}

	static EPMCalendarHandle defaultCalendar() {
		IItemType type = IItemType.IRegistry.INSTANCE.getItemType("EPMCalendar", "com.ibm.epm.calendar.common");
		// Builds a handle from the registered calendar item type and the fixed default id, without
		// reading the item.
		return (EPMCalendarHandle) type.createItemHandle(UUID.valueOf(EPMCalendarConstants.DEFAULTS.DEFAULT_CALENDAR_ID), null);
	}

	/** A stored calendar of 8 hours a day at calendars/{id}. */
	static EPMCalendar saveCalendar(String id, CalendarTypeEnum type, EPMCalendarHandle adoptedFrom) throws Exception {
		// A new UUID is generated on every call, so two calls with the same id give different
		// items that share the URI "calendars/" + id.
		EPMCalendar calendar = EPMCalendarFacade.createCalendar(null, null, new BigDecimal(8), null, UUID.generate(), id,
				"calendars/" + id);
		calendar.setCalendarType(type);
		calendar.setCalendarAdoptedFrom(adoptedFrom);
		// Hands back the item returned by saveItem, not the calendar built above.
		return (EPMCalendar) repository().saveItem(calendar);
	}

	/** An exception of the calendar, not yet stored. */
	static EPMCalendarException exception(EPMCalendar calendar, ExceptionTypeEnum type, String from, String to, int hours) {
		EPMCalendarException exception = EPMCalendarFacade.createEmptyException();
		exception.setExceptionType(type);
		exception.setFromDate(day(from));
		exception.setToDate(day(to));
		exception.setHoursBlocked(new BigDecimal(hours));
		exception.setCalendar((EPMCalendarHandle) calendar.getItemHandle());
		// A random UUID keeps the self URI of each exception distinct even when several exceptions
		// share a calendar and dates.
		exception.setSelfURI("exceptions/" + UUID.generate().getUuidValue());
		return exception;
	}

	static IEPMResourceHandle handle(EPMCalendar calendar) throws Exception {
		// Turns the stored calendar's item handle into the resource handle type that the calendar
		// service methods accept.
		return EPMResourceUtil.createResourceHandle(calendar.getItemHandle());
	}
}
