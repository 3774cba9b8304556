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
		System.out.println(show(run("get", "resources/calendars/default", new EPMGETRequest("text/json"))));
		System.out.println(show(run("get", "resources/calendars", new EPMGETRequest("text/json"))));
		System.out.println(show(run("get", "resources/exceptions/saturday", new EPMGETRequest("application/xml"))));
		System.out.println(show(run("get", "schemas/Calendar.xsd", new EPMGETRequest("application/xml"))));
		MessageContext mc = run("post", "resources/calendars", new EPMPOSTRequest(params("name", "Shift", "hrsPerDay", "7.5", "calendarAdoptedFrom", "calendars/default"), null, "application/x-www-form-urlencoded"));
		System.out.println(show(mc));
	}
}
