package com.ibm.epm.component;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.model.IWorkItem;
import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;

/**
 * Boots the host once and makes the input of 001's tests: a project area of the test process
 * (src/test/resources) holding the tasks Alpha, Beta and Gamma. Runs requests behind the licence
 * check: the handler EPMFactory picks, on a MessageContext it builds from a servlet request, with
 * a servlet response that records status and body (RequestTestSupport's).
 */
public final class EPMTestSupport {
	static final String PROJECT_AREA = "Jobs";

	private static IProjectAreaHandle projectArea;

	private EPMTestSupport() {
	}

	static IEPMServer server() {
		TeamServer.boot();
		return AbstractService.findService(IEPMServer.class);
	}

	static synchronized IProjectAreaHandle projectArea() throws Exception {
		if (projectArea == null) {
			String definition = server().deployPredefinedProcessDefinitions(new String[] { TestProcessDefinitionCreator.PROCESS_ID })[0]
					.getItemId().getUuidValue();
			projectArea = server().createProjectArea(PROJECT_AREA, definition, 0, null, null, null);
			for (String summary : new String[] { "Alpha", "Beta", "Gamma" })
				task(summary);
		}
		return projectArea;
	}

	static void task(String summary) throws Exception {
		IWorkItem workItem = server().createWorkItem(projectArea, "task");
		workItem.setHTMLSummary(XMLString.createFromPlainText(summary));
		server().saveWorkItem(workItem, null);
	}

	/** The request's query string and form body are "k=v&k=v" (values URL-encoded), either may be null. */
	public static Call run(String verb, String uri, String query, String form, String accept) throws Exception {
		Call call = new Call(uri, query, form, accept);
		RequestTestSupport.handle(verb, EPMFactory.getEPMFactory().createMessageContext(uri, call.request(), call.response(), verb));
		return call;
	}

	public static final class Call extends RequestTestSupport.Exchange {
		Call(String uri, String query, String form, String accept) throws Exception {
			super(form == null ? null : RequestTestSupport.FORM, new byte[0]);
			this.url = "http://127.0.0.1:9080/server/epm/" + uri;
			this.query = query;
			for (String pairs : new String[] { query, form })
				for (String pair : pairs == null ? new String[0] : pairs.split("&")) {
					String[] keyValue = pair.split("=", 2);
					parameter(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
				}
			if (accept != null)
				requestHeaders.put("Accept", accept);
		}

		JsonObject json() {
			return JsonParser.parseString(text()).getAsJsonObject();
		}

		/** The value of a JSON response written by the Composer (Envelope > body > response > returnValue). */
		JsonObject returnValue() {
			return json().getAsJsonObject("body").getAsJsonObject("response").getAsJsonObject("returnValue");
		}

		public Document xml() throws Exception {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.toByteArray()));
		}

		/** The errorCode of an XML or JSON error document. */
		String errorCode() throws Exception {
			return text().startsWith("{") ? json().get("errorCode").getAsString() : xml().getDocumentElement().getAttribute("errorCode");
		}
	}
}
