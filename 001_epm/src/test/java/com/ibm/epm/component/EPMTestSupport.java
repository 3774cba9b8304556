package com.ibm.epm.component;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Boots the host once and makes the input of 001's tests: a project area of the test process
 * (src/test/resources) holding the tasks Alpha, Beta and Gamma. Runs requests behind the licence
 * check: the handler EPMFactory picks, on a MessageContext it builds from a servlet request, with
 * a servlet response that records status and body.
 */
final class EPMTestSupport {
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
	static Call run(String verb, String uri, String query, String form, String accept) throws Exception {
		Call call = new Call(uri, query, form, accept);
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, call.request(), call.response(), verb);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return call;
	}

	static final class Call {
		final Map<String, String> headers = new HashMap<String, String>();
		final Map<String, String[]> parameters = new LinkedHashMap<String, String[]>();
		final String url;
		final String query;
		int status = 200;
		final ByteArrayOutputStream body = new ByteArrayOutputStream();

		Call(String uri, String query, String form, String accept) throws Exception {
			this.url = "http://127.0.0.1:9080/server/epm/" + uri;
			this.query = query;
			for (String pairs : new String[] { query, form })
				for (String pair : pairs == null ? new String[0] : pairs.split("&")) {
					String[] keyValue = pair.split("=", 2);
					String[] values = parameters.getOrDefault(keyValue[0], new String[0]);
					values = Arrays.copyOf(values, values.length + 1);
					values[values.length - 1] = URLDecoder.decode(keyValue[1], "UTF-8");
					parameters.put(keyValue[0], values);
				}
			if (accept != null)
				headers.put("Accept", accept);
			if (form != null)
				headers.put("Content-Type", "application/x-www-form-urlencoded");
		}

		String text() {
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		}

		JsonObject json() {
			return JsonParser.parseString(text()).getAsJsonObject();
		}

		/** The value of a JSON response written by the Composer (Envelope > body > response > returnValue). */
		JsonObject returnValue() {
			return json().getAsJsonObject("body").getAsJsonObject("response").getAsJsonObject("returnValue");
		}

		Document xml() throws Exception {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.toByteArray()));
		}

		/** The errorCode of an XML or JSON error document. */
		String errorCode() throws Exception {
			return text().startsWith("{") ? json().get("errorCode").getAsString() : xml().getDocumentElement().getAttribute("errorCode");
		}

		HttpServletRequest request() {
			return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
					(proxy, method, args) -> {
						switch (method.getName()) {
						case "getHeader":
							return headers.get(args[0]);
						case "getContentType":
							return headers.get("Content-Type");
						case "getQueryString":
							return query;
						case "getParameterMap":
							return parameters;
						case "getRequestURL":
							return new StringBuffer(url);
						case "getInputStream":
							return new ServletInputStream() {
								public int read() {
									return -1;
								}

								public boolean isFinished() {
									return true;
								}

								public boolean isReady() {
									return true;
								}

								public void setReadListener(ReadListener listener) {
								}
							};
						default:
							throw new UnsupportedOperationException(method.getName());
						}
					});
		}

		HttpServletResponse response() {
			return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class },
					(proxy, method, args) -> {
						switch (method.getName()) {
						case "setStatus":
						case "sendError":
							status = (Integer) args[0];
							return null;
						case "getOutputStream":
							return new ServletOutputStream() {
								public void write(int b) {
									body.write(b);
								}

								public boolean isReady() {
									return true;
								}

								public void setWriteListener(WriteListener listener) {
								}
							};
						case "setContentType":
						case "setHeader":
						case "setContentLength":
							return null;
						default:
							throw new UnsupportedOperationException(method.getName());
						}
					});
		}
	}
}
