package com.ibm.epm.component;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMDELETERequest;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The test support every part's tests share (001's test-jar): boots the host, runs requests behind
 * the licence check of the REST entry (the handler EPMFactory picks, runService, then
 * composeResponse, on a MessageContext EPMFactory builds), makes resources of forms as the handler
 * makes them, runs operations through IServerProcess (behind the check of EPMServer.runOperation),
 * and stands in for a servlet request and response. The parts' own support classes extend it.
 */
public class RequestTestSupport {
	public static final String FORM = "application/x-www-form-urlencoded";
	public static final String XML = "application/xml";

	protected RequestTestSupport() {
	}

	/** Boots the host (once) and starts the EPM service. */
	public static IEPMService boot() throws Exception {
		TeamServer.boot();
		return AbstractService.findService(IEPMService.class);
	}

	public static IEPMServer server() {
		return AbstractService.findService(IEPMServer.class);
	}

	public static IRepositoryItemService repository() {
		return AbstractService.findService(IRepositoryItemService.class);
	}

	public static Map<String, String[]> params(String... keysAndValues) {
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], new String[] { keysAndValues[i + 1] });
		}
		return map;
	}

	/** A form POST (create) or PUT (update), a DELETE, or else a GET (the form, if any, as its query); XML answers. */
	public static EPMRequest request(String verb, Map<String, String[]> form) throws Exception {
		return "post".equals(verb) ? new EPMPOSTRequest(form, null, FORM)
				: "put".equals(verb) ? new EPMPUTRequest(form, null, FORM)
				: "delete".equals(verb) ? new EPMDELETERequest(XML)
				: form == null ? new EPMGETRequest(XML) : new EPMGETRequest(form, XML);
	}

	/** The context EPMFactory builds for the request of the verb and form. */
	public static MessageContext context(String verb, String uri, Map<String, String[]> form) throws Exception {
		return EPMFactory.getEPMFactory().createMessageContext(uri, request(verb, form));
	}

	/** Runs the request through the handler EPMFactory picks (behind the licence check of the REST entry). */
	public static MessageContext run(String verb, String uri, EPMRequest request) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, request);
		handle(verb, context);
		return context;
	}

	/** Runs the handler EPMFactory picks for the context. */
	public static void handle(String verb, MessageContext context) throws Exception {
		EPMHandler handler = EPMFactory.getEPMFactory().getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
	}

	/** The handler's result for the request of the verb and form. */
	public static EPMResult result(String verb, String uri, Map<String, String[]> form) throws Exception {
		return run(verb, uri, request(verb, form)).getEPMResponse().getResult();
	}

	/** The error code of the handler's answer to the request of the verb and form, null when it succeeds. */
	public static String errorOf(String verb, String uri, Map<String, String[]> form) throws Exception {
		return errorCode(result(verb, uri, form));
	}

	/** The errorCode of an error result (XML, or JSON as form posts answer), null for any other result. */
	public static String errorCode(EPMResult result) {
		String code = null;
		if (result instanceof EPMXMLResult) {
			code = ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
		} else if (result instanceof EPMJSONResult && ((EPMJSONResult) result).getResult() != null) {
			code = (String) ((EPMJSONResult) result).getResult().get("errorCode");
		}
		return code == null || code.isEmpty() ? null : code;
	}

	/** The text of the first element of that name in an XML result, null when there is none. */
	public static String value(EPMResult result, String element) {
		Node node = ((EPMXMLResult) result).getDocument().getElementsByTagName(element).item(0);
		return node == null ? null : node.getTextContent();
	}

	/** The relative hrefs of the links an XML result holds, in document order. */
	public static List<String> hrefs(EPMResult result) {
		return hrefs(((EPMXMLResult) result).getDocument().getDocumentElement());
	}

	/** The relative hrefs of the links in the first element of that name (Children, DependsOn ...), none when there is none. */
	public static List<String> hrefs(EPMResult result, String element) {
		Node node = ((EPMXMLResult) result).getDocument().getElementsByTagName(element).item(0);
		return node == null ? new ArrayList<String>() : hrefs((Element) node);
	}

	private static List<String> hrefs(Element element) {
		List<String> hrefs = new ArrayList<String>();
		if (!element.getAttribute("relativeHref").isEmpty()) {
			hrefs.add(element.getAttribute("relativeHref"));
		}
		NodeList nodes = element.getElementsByTagName("*");
		for (int i = 0; i < nodes.getLength(); i++) {
			String href = ((Element) nodes.item(i)).getAttribute("relativeHref");
			if (!href.isEmpty()) {
				hrefs.add(href);
			}
		}
		return hrefs;
	}

	public static IEPMResource resolve(IEPMResourceHandle handle) throws Exception {
		return server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
	}

	/**
	 * The resource the handler makes of a form: new for a request to a collection (a work item
	 * resource for a work item type), else the stored one, with the form applied.
	 */
	public static IEPMResource resource(MessageContext context) throws Exception {
		EPMRequest request = context.getEPMRequest();
		boolean create = request.getResourceId() == null || request.getResourceId().isEmpty();
		IEPMResource resource;
		if (create) {
			IItemType type = EPMFactory.getEPMFactory().getResourceItemType(request.getResourceUri());
			resource = EPMResourceUtil.isWorkItemType(type.getName(), type.getNamespaceURI())
					? new EPMWorkItemResource(request.getResourceUri()) : server().createResource(request.getRelativeUri());
		} else {
			resource = resolve(EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri()).getResource1(request, context));
		}
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(resource, request, create, context);
		return resource;
	}

	/** Runs the operation through the area's IServerProcess, as EPMServer.runOperation does after its licence check. */
	public static void execute(AdvisableOperation operation, IProcessArea area) throws Exception {
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
	}

	/** The message of the innermost cause, which for a refused save is the EPM message with its code. */
	public static String failure(Throwable e) {
		while (e.getCause() != null) {
			e = e.getCause();
		}
		return e.getMessage();
	}

	/** Calls a private method of the target (the rules and steps that follow a service's checks), throwing what it throws. */
	public static Object invoke(Object target, String name, Object... arguments) throws Exception {
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
					method.setAccessible(true);
					try {
						return method.invoke(target, arguments);
					} catch (InvocationTargetException e) {
						throw (Exception) e.getCause();
					}
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * A servlet request (headers, parameters, query, body) and a response that records its status,
	 * headers and body.
	 */
	public static class Exchange {
		public final Map<String, String> headers = new HashMap<String, String>();
		public final ByteArrayOutputStream body = new ByteArrayOutputStream();
		public int status = HttpServletResponse.SC_OK;
		protected final Map<String, String> requestHeaders = new HashMap<String, String>();
		protected final Map<String, String[]> parameters = new LinkedHashMap<String, String[]>();
		protected String url;
		protected String query;
		private final byte[] content;

		/** A request of the content type (none when null) and body, with the parameters given as name, value ... */
		public Exchange(String contentType, byte[] content, String... parameters) {
			if (contentType != null) {
				requestHeaders.put("Content-Type", contentType);
			}
			this.content = content;
			for (int i = 0; i < parameters.length; i += 2) {
				parameter(parameters[i], parameters[i + 1]);
			}
		}

		/** Adds a value to the parameter. */
		protected void parameter(String name, String value) {
			String[] values = parameters.getOrDefault(name, new String[0]);
			values = Arrays.copyOf(values, values.length + 1);
			values[values.length - 1] = value;
			parameters.put(name, values);
		}

		public HttpServletRequest request() {
			final ByteArrayInputStream in = new ByteArrayInputStream(content);
			return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
					(proxy, method, args) -> {
						switch (method.getName()) {
						case "getHeader":
							return requestHeaders.get(args[0]);
						case "getContentType":
							return requestHeaders.get("Content-Type");
						case "getContentLength":
							return content.length;
						case "getCharacterEncoding":
							return null;
						case "getQueryString":
							return query;
						case "getParameter":
							return parameters.containsKey(args[0]) ? parameters.get(args[0])[0] : null;
						case "getParameterMap":
							return parameters;
						case "getRequestURL":
							return new StringBuffer(url);
						case "getInputStream":
							return new ServletInputStream() {
								public int read() throws IOException {
									return in.read();
								}

								public boolean isFinished() {
									return in.available() == 0;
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

		public HttpServletResponse response() {
			return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class },
					(proxy, method, args) -> {
						switch (method.getName()) {
						case "setStatus":
						case "sendError":
							status = (Integer) args[0];
							return null;
						case "setHeader":
							headers.put((String) args[0], (String) args[1]);
							return null;
						case "setContentType":
						case "setCharacterEncoding":
						case "setContentLength":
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
						default:
							throw new UnsupportedOperationException(method.getName());
						}
					});
		}

		public String text() {
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		}

		public Document document() throws Exception {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body.toByteArray()));
		}
	}
}
