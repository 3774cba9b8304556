package com.ibm.epm.calendar;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.*;
import com.ibm.epm.component.response.transport.*;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.*;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;

public class ScratchTest {
	static MessageContext run(String verb, String uri, EPMRequest req) throws Exception {
		EPMFactory f = EPMFactory.getEPMFactory();
		MessageContext mc = f.createMessageContext(uri, req);
		EPMHandler h = f.getHandler(mc);
		h.runService(verb, mc);
		h.composeResponse(mc);
		return mc;
	}
	static String show(MessageContext mc) throws Exception {
		EPMResult r = mc.getEPMResponse().getResult();
		if (r instanceof EPMXMLResult) {
			StringWriter w = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(((EPMXMLResult) r).getDocument()), new StreamResult(w));
			return w.toString();
		}
		if (r instanceof EPMJSONResult) return String.valueOf(((EPMJSONResult) r).getResult());
		return String.valueOf(r) + " " + mc.getEPMResponse();
	}
	static Map<String, String[]> params(String... kv) {
		Map<String, String[]> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], new String[] { kv[i + 1] });
		return m;
	}

	@Test
	public void explore() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		System.out.println(show(run("get", "resources/calendars/default", new EPMGETRequest("application/xml"))));
		System.out.println(show(run("get", "schemas/exception.xsd", new EPMGETRequest("application/xml"))));
		MessageContext mc = run("post", "resources/exceptions", new EPMPOSTRequest(params("comment", "Holiday", "fromDate", "2024-12-25 00:00:00", "toDate", "2024-12-26 00:00:00", "hoursBlocked", "8", "exceptionType", "SIMPLE", "calendar", "calendars/default"), null, "application/x-www-form-urlencoded"));
		System.out.println("FORM POST " + show(mc));
		String xml = "<exception><comment>New year</comment><fromDate>2024-01-01 00:00:00</fromDate><toDate>2030-01-01 00:00:00</toDate><hoursBlocked>8</hoursBlocked><exceptionType>YEARLY</exceptionType><dayOfMonth>1</dayOfMonth><monthOfYear>1</monthOfYear><calendar><link rel=\"edit\" relativeHref=\"calendars/default\"/></calendar></exception>";
		mc = run("post", "resources/exceptions", new EPMPOSTRequest(null, new ByteArrayInputStream(xml.getBytes("UTF-8")), "application/xml"));
		System.out.println("XML POST " + show(mc));
		String json = "{\"exception\":{\"comment\":\"Friday\",\"fromDate\":\"2024-01-01 00:00:00\",\"toDate\":\"2030-01-01 00:00:00\",\"hoursBlocked\":4,\"exceptionType\":\"WEEKLY\",\"dayOfWeek\":\"FRIDAY\",\"calendar\":\"calendars/default\"}}";
		mc = run("post", "resources/exceptions", new EPMPOSTRequest(null, new ByteArrayInputStream(json.getBytes("UTF-8")), "text/json"));
		System.out.println("JSON POST " + show(mc));
		System.out.println(show(run("get", "resources/exceptions/3", new EPMGETRequest("text/json"))));
		System.out.println("PUT JSON " + show(run("put", "resources/exceptions/3", new EPMPUTRequest(null, new ByteArrayInputStream("{\"exception\":{\"hoursBlocked\":6}}".getBytes()), "text/json"))));
		System.out.println("PUT XML " + show(run("put", "resources/exceptions/2", new EPMPUTRequest(null, new ByteArrayInputStream("<exception><dayOfMonth>2</dayOfMonth></exception>".getBytes()), "application/xml"))));
		System.out.println("PUT FORM " + show(run("put", "resources/exceptions/1", new EPMPUTRequest(params("comment", "Xmas"), null, "application/x-www-form-urlencoded"))));
		System.out.println("PUT bad " + show(run("put", "resources/exceptions/2", new EPMPUTRequest(params("monthOfYear", "13"), null, "application/x-www-form-urlencoded"))));
		System.out.println("PUT unlink " + show(run("put", "resources/exceptions/2", new EPMPUTRequest(params("calendar", "calendars/default:del"), null, "application/x-www-form-urlencoded"))));
		System.out.println("DEL " + show(run("delete", "resources/exceptions/1", new EPMDELETERequest("application/xml"))));
		System.out.println("GET deleted " + show(run("get", "resources/exceptions/1", new EPMGETRequest("application/xml"))));
		System.out.println("QUERY " + show(run("get", "query", new EPMGETRequest(params("execute", "true", "type", "calendars"), "text/json"))));
		System.out.println("QUERY " + show(run("get", "query", new EPMGETRequest(params("execute", "true", "type", "calendars"), "application/xml"))));
		System.out.println("QUERY " + show(run("get", "query", new EPMGETRequest(params("execute", "true", "type", "exceptions", "jsonExpression", "{\"attributeExpressions\":[{\"attributeId\":\"exceptionType\",\"operator\":\"is\",\"values\":[\"WEEKLY\"]}]}"), "text/json"))));
	}
}
