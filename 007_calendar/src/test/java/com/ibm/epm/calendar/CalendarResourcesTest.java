/*
 * Runs the calendar, exception, schema and query resources end to end with JSON, XML and form
 * requests, checking both the bodies and the error codes. The boot method saves a system calendar
 * named formats and an assigned one named assigned-list, which the listing and query checks rely
 * on. Most requests go through CalendarTestSupport, which returns a MessageContext; its json and
 * xml helpers parse the response, or errorCode reduces it to a code. One test also starts a real
 * HTTP server. commentsOfExceptions reads the stored exceptions back through the query resource to
 * check that refused or deleted ones are gone.
 */
package com.ibm.epm.calendar;

import static com.ibm.epm.calendar.CalendarTestSupport.FORM;
import static com.ibm.epm.calendar.CalendarTestSupport.JSON;
import static com.ibm.epm.calendar.CalendarTestSupport.XML;
import static com.ibm.epm.calendar.CalendarTestSupport.errorCode;
import static com.ibm.epm.calendar.CalendarTestSupport.get;
import static com.ibm.epm.calendar.CalendarTestSupport.json;
import static com.ibm.epm.calendar.CalendarTestSupport.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The jobs of resources/calendars, resources/exceptions, schemas and query through the core's
 * handlers, with each of the three format handlers.
 */
public class CalendarResourcesTest {

	/**
	 * Runs once for the class; both calendars stay in place for every test, and the listing test
	 * needs one of each type.
	 */
	@BeforeClass
	public static void boot() throws Exception {
		CalendarTestSupport.boot();
		CalendarTestSupport.saveCalendar("formats", CalendarTypeEnum.SYSTEM_LITERAL, null);
		CalendarTestSupport.saveCalendar("assigned-list", CalendarTypeEnum.ASSIGNED_LITERAL, null);
	}

	/** Over HTTP and through IEPMService every request stops at the licence check. */
	@Test
	public void fromTheStartTheLicenceIsRefused() throws Exception {
		// Port 0 lets the server take any free port, which is read back from its URI to build the
		// base address.
		Server server = TeamServer.serve(0, "server");
		try {
			String epm = "http://127.0.0.1:" + server.getURI().getPort() + "/server/epm/";
			HttpClient client = HttpClient.newHttpClient();
			HttpResponse<String> read = client.send(HttpRequest.newBuilder(URI.create(epm + "resources/calendars/default"))
					.header("Accept", JSON).build(), HttpResponse.BodyHandlers.ofString());
			// In JSON the error code appears as a key and value, and in XML as an attribute, so
			// each format gets its own substring check.
			assertTrue(read.body(), read.body().contains("\"errorCode\":\"CRIPM0025E\""));
			HttpResponse<String> schema = client.send(HttpRequest.newBuilder(URI.create(epm + "schemas/calendar.xsd"))
					.header("Accept", XML).build(), HttpResponse.BodyHandlers.ofString());
			assertTrue(schema.body(), schema.body().contains("errorCode=\"CRIPM0025E\""));
			HttpResponse<String> create = client.send(HttpRequest.newBuilder(URI.create(epm + "resources/exceptions"))
					.header("Content-Type", FORM).POST(HttpRequest.BodyPublishers.ofString("comment=refused&hoursBlocked=8"
							+ "&fromDate=2024-01-01+00:00:00&toDate=2024-01-01+00:00:00&calendar=calendars/formats")).build(),
					HttpResponse.BodyHandlers.ofString());
			// The refused POST answers with status 500 and carries the same code in its body.
			assertEquals(500, create.statusCode());
			assertTrue(create.body(), create.body().contains("\"errorCode\":\"CRIPM0025E\""));
		} finally {
			// Stops the server even when an assertion above fails.
			server.stop();
		}
		// The same refusal holds without HTTP, when the service is called directly with request
		// objects.
		IEPMService service = AbstractService.findService(IEPMService.class);
		EPMResponse response = service.get("resources/calendars/default", new EPMGETRequest(JSON));
		assertFalse(response.isSuccessful());
		response = service.post("resources/exceptions", new EPMPOSTRequest(CalendarTestSupport.params("comment", "refused",
				"hoursBlocked", "8", "fromDate", "2024-01-01 00:00:00", "toDate", "2024-01-01 00:00:00", "calendar", "calendars/formats"),
				null, FORM));
		assertFalse(response.isSuccessful());
		// Neither refused POST may have left an exception behind.
		assertEquals("[]", commentsOfExceptions("refused").toString());
	}

	@Test
	public void calendarsAreReadOneAndAllInXmlAndJson() throws Exception {
		Element calendar = xml(get("resources/calendars/default", XML));
		assertEquals("cal:calendar", calendar.getTagName());
		assertEquals("http://schema.ibm.com/epm/resources/1.0/calendar", calendar.getAttribute("xmlns:cal"));
		// The XML form carries the resource's link as the relativeHref attribute of the root
		// element, and numbers as plain text such as 8.
		assertEquals("calendars/default", calendar.getAttribute("relativeHref"));
		assertEquals("Default", calendar.getElementsByTagName("name").item(0).getTextContent());
		assertEquals("8", calendar.getElementsByTagName("hrsPerDay").item(0).getTextContent());
		assertEquals("SYSTEM", calendar.getElementsByTagName("calendarType").item(0).getTextContent());

		Map<?, ?> entry = (Map<?, ?>) json(get("resources/calendars/default", JSON)).get("calendar");
		assertEquals("Default", entry.get("name"));
		// hrsPerDay comes back from the JSON parse as a BigDecimal and is compared by value, so 8
		// and 8.0 both pass.
		assertEquals(0, new BigDecimal(8).compareTo((BigDecimal) entry.get("hrsPerDay")));

		// The collection lists the system calendars only.
		List<Object> listed = new ArrayList<Object>();
		// Each listed entry is a map; only its relativeHref is collected.
		for (Object link : (List<?>) json(get("resources/calendars", JSON)).get("calendars")) {
			listed.add(((Map<?, ?>) link).get("relativeHref"));
		}
		// formats is a system calendar and must appear; assigned-list is an assigned calendar and
		// must not.
		assertTrue(listed.toString(), listed.contains("calendars/default") && listed.contains("calendars/formats"));
		assertFalse(listed.toString(), listed.contains("calendars/assigned-list"));

		// A form handler answers in JSON; HEAD only finds the resource.
		assertEquals("Default", ((Map<?, ?>) json(get("resources/calendars/default", FORM)).get("calendar")).get("name"));
		// A HEAD request gives no error code for a known calendar and gives CRIPM0009E for an
		// unknown one.
		assertNull(errorCode(CalendarTestSupport.run("head", "resources/calendars/default", new EPMGETRequest(JSON))));
		assertEquals("CRIPM0009E", errorCode(CalendarTestSupport.run("head", "resources/calendars/none", new EPMGETRequest(JSON))));
	}

	@Test
	public void schemasServeTheCalendarAndExceptionXsd() throws Exception {
		Element schema = xml(get("schemas/calendar.xsd", XML));
		assertEquals("http://schema.ibm.com/epm/resources/1.0/calendar", schema.getAttribute("targetNamespace"));
		List<String> names = new ArrayList<String>();
		// Collects the name of every xsd:element in document order, so the expected list also
		// fixes that order.
		for (int i = 0; i < schema.getElementsByTagName("xsd:element").getLength(); i++) {
			names.add(((Element) schema.getElementsByTagName("xsd:element").item(i)).getAttribute("name"));
		}
		assertEquals("[calendar, name, hrsPerDay, calendarType, calendarAdoptedFrom, User, WorkElement]", names.toString());
		assertEquals("http://schema.ibm.com/epm/resources/1.0/exception", xml(get("schemas/exception.xsd", XML)).getAttribute("targetNamespace"));
		// A schema asked for in JSON is not served.
		assertFalse(get("schemas/calendar.xsd", JSON).getEPMResponse().isSuccessful());
	}

	@Test
	public void exceptionsAreCreatedReadUpdatedAndDeletedThroughEachFormat() throws Exception {
		// One exception is created per format, all on the formats calendar: a SIMPLE one by form,
		// a YEARLY one by XML body and a WEEKLY one by JSON body.
		MessageContext created = CalendarTestSupport.sendForm("post", "resources/exceptions", "comment", "Holiday",
				"fromDate", "2024-12-25 00:00:00", "toDate", "2024-12-26 00:00:00", "hoursBlocked", "8", "exceptionType", "SIMPLE",
				"calendar", "calendars/formats");
		// In a JSON answer the new link is exception.relativeHref.
		String simple = (String) ((Map<?, ?>) json(created).get("exception")).get("relativeHref");
		created = CalendarTestSupport.sendBody("post", "resources/exceptions", XML, "<exception><comment>New year</comment>"
				+ "<fromDate>2024-01-01 00:00:00</fromDate><toDate>2030-01-01 00:00:00</toDate><hoursBlocked>8</hoursBlocked>"
				+ "<exceptionType>YEARLY</exceptionType><dayOfMonth>1</dayOfMonth><monthOfYear>1</monthOfYear>"
				+ "<calendar><link rel=\"edit\" relativeHref=\"calendars/formats\"/></calendar></exception>");
		// In an XML answer the new link is the relativeHref of the first link element.
		String yearly = ((Element) xml(created).getElementsByTagName("link").item(0)).getAttribute("relativeHref");
		created = CalendarTestSupport.sendBody("post", "resources/exceptions", JSON, "{\"exception\":{\"comment\":\"Fridays\","
				+ "\"fromDate\":\"2024-01-01 00:00:00\",\"toDate\":\"2030-01-01 00:00:00\",\"hoursBlocked\":4,"
				+ "\"exceptionType\":\"WEEKLY\",\"dayOfWeek\":\"FRIDAY\",\"calendar\":\"calendars/formats\"}}");
		String weekly = (String) ((Map<?, ?>) json(created).get("exception")).get("relativeHref");

		// Links come back without the resources/ prefix, so it is added to read the item; the
		// calendar comes back as a nested object with its own relativeHref.
		Map<?, ?> read = (Map<?, ?>) json(get("resources/" + simple, JSON)).get("exception");
		assertEquals("Holiday", read.get("comment"));
		assertEquals("2024-12-25 00:00:00", read.get("fromDate"));
		assertEquals("calendars/formats", ((Map<?, ?>) read.get("calendar")).get("relativeHref"));
		assertEquals("1", xml(get("resources/" + yearly, XML)).getElementsByTagName("monthOfYear").item(0).getTextContent());

		// Updates send only the fields to change: here a form comment, then an XML dayOfMonth.
		assertEquals("Xmas", ((Map<?, ?>) json(CalendarTestSupport.sendForm("put", "resources/" + simple, "comment", "Xmas"))
				.get("exception")).get("comment"));
		assertEquals("2", xml(CalendarTestSupport.sendBody("put", "resources/" + yearly, XML, "<exception><dayOfMonth>2</dayOfMonth></exception>"))
				.getElementsByTagName("dayOfMonth").item(0).getTextContent());
		// a POST on an exception updates it as well, answered with its link as a creation is
		Element posted = xml(CalendarTestSupport.sendBody("post", "resources/" + yearly, XML, "<exception><monthOfYear>2</monthOfYear></exception>"));
		assertEquals(yearly, ((Element) posted.getElementsByTagName("link").item(0)).getAttribute("relativeHref"));
		assertEquals("2", xml(get("resources/" + yearly, XML)).getElementsByTagName("monthOfYear").item(0).getTextContent());
		// A JSON update of hoursBlocked alone leaves dayOfWeek as it was, which the read that
		// follows checks.
		CalendarTestSupport.sendBody("put", "resources/" + weekly, JSON, "{\"exception\":{\"hoursBlocked\":6}}");
		read = (Map<?, ?>) json(get("resources/" + weekly, JSON)).get("exception");
		assertEquals(0, new BigDecimal(6).compareTo((BigDecimal) read.get("hoursBlocked")));
		assertEquals("FRIDAY", read.get("dayOfWeek"));

		// Each exception is deleted through a different format, and success means no error code.
		assertNull(errorCode(CalendarTestSupport.delete("resources/" + simple, XML)));
		assertNull(errorCode(CalendarTestSupport.delete("resources/" + yearly, JSON)));
		assertNull(errorCode(CalendarTestSupport.delete("resources/" + weekly, FORM)));
		// After deletion the item reads as not found, CRIPM0009E, and the query finds none of the
		// four comments, old or updated.
		assertEquals("CRIPM0009E", errorCode(get("resources/" + weekly, JSON)));
		assertEquals("[]", commentsOfExceptions("Holiday", "Xmas", "New year", "Fridays").toString());
	}

	@Test
	public void queryExecutesOverCalendars() throws Exception {
		// jsonExpression holds one attribute expression, name is formats; the result rows sit
		// under calendar.QueryResult.
		Map<?, ?> result = (Map<?, ?>) json(CalendarTestSupport.query(JSON, "execute", "true", "type", "calendars",
				"jsonExpression", "{\"attributeExpressions\":[{\"attributeId\":\"name\",\"operator\":\"is\",\"values\":[\"formats\"]}]}"))
				.get("calendar");
		List<?> rows = (List<?>) result.get("QueryResult");
		assertEquals(1, rows.size());
		// Each row names its item through self.relativeHref.
		assertEquals("calendars/formats", ((Map<?, ?>) ((Map<?, ?>) rows.get(0)).get("self")).get("relativeHref"));
		// Every calendarType returned must be SYSTEM, and at least two must come back: the default
		// calendar and formats.
		Element system = xml(CalendarTestSupport.query(XML, "execute", "true", "type", "calendars", "jsonExpression",
				"{\"attributeExpressions\":[{\"attributeId\":\"calendarType\",\"operator\":\"is\",\"values\":[\"SYSTEM\"]}]}"));
		assertEquals("calendars", system.getTagName());
		NodeList types = system.getElementsByTagName("calendarType");
		assertTrue(types.getLength() >= 2);
		for (int i = 0; i < types.getLength(); i++) {
			assertEquals("SYSTEM", types.item(i).getTextContent());
		}
	}

	/** The comments of the stored exceptions that have one of these comments. */
	private static List<String> commentsOfExceptions(String... comments) throws Exception {
		// Queries every exception with no expression and, for each row, keeps any given comment
		// equal to the row's comment. A comment stored twice is listed twice, and no match gives
		// an empty list.
		List<String> found = new ArrayList<String>();
		for (Object row : (List<?>) ((Map<?, ?>) json(CalendarTestSupport.query(JSON, "execute", "true", "type", "exceptions"))
				.get("exception")).get("QueryResult")) {
			for (String comment : comments) {
				if (comment.equals(((Map<?, ?>) row).get("comment"))) {
					found.add(comment);
				}
			}
		}
		return found;
	}
}
