package com.ibm.epm.resource.service.internal;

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
import com.ibm.epm.component.transport.IEPMResourceCRUDService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Boots the host, runs requests through the handler EPMFactory picks (behind the licence check),
 * and makes input with the code that follows the admin checks of the services: the request
 * generator fills a new resource, the EPM server saves it.
 */
final class ResourceTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";

	private ResourceTestSupport() {
	}

	static void boot() {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
	}

	static IEPMServer server() {
		return AbstractService.findService(IEPMServer.class);
	}

	static IRepositoryItemService repository() {
		return AbstractService.findService(IRepositoryItemService.class);
	}

	static Map<String, String[]> params(String... keysAndValues) {
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], new String[] { keysAndValues[i + 1] });
		}
		return map;
	}

	static MessageContext run(String verb, String uri, EPMRequest request) throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, request);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context;
	}

	/** The JSON answer to a GET. */
	static Map<?, ?> get(String uri) throws Exception {
		return ((EPMJSONResult) run("get", uri, new EPMGETRequest("text/json")).getEPMResponse().getResult()).getResult();
	}

	/** The errorCode of the answer to a request (XML to a GET or DELETE, JSON to a form), null when it succeeds. */
	static String error(String verb, String uri, Map<String, String[]> parameters) throws Exception {
		EPMRequest request = "get".equals(verb) ? new EPMGETRequest("application/xml")
				: "delete".equals(verb) ? new EPMDELETERequest("application/xml")
				: "put".equals(verb) ? new EPMPUTRequest(parameters, null, FORM) : new EPMPOSTRequest(parameters, null, FORM);
		return errorCode(run(verb, uri, request).getEPMResponse().getResult());
	}

	static String errorCode(EPMResult result) {
		if (result instanceof EPMXMLResult) {
			String code = ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
			return code.isEmpty() ? null : code;
		}
		return result instanceof EPMJSONResult ? (String) ((EPMJSONResult) result).getResult().get("errorCode") : null;
	}

	/** The relativeHrefs of a link field (one link or many) of a resource read as JSON. */
	static List<String> hrefs(Map<?, ?> resource, String field) {
		List<String> hrefs = new ArrayList<String>();
		Object value = resource.get(field);
		for (Object link : value instanceof List ? (List<?>) value : value == null ? List.of() : List.of(value)) {
			hrefs.add((String) ((Map<?, ?>) link).get("relativeHref"));
		}
		return hrefs;
	}

	/** A new resource of the collection, filled from form parameters as a POST fills it. */
	static IEPMResource build(String uri, Map<String, String[]> parameters) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/" + uri, new EPMPOSTRequest(parameters, null, FORM));
		IEPMResource resource = server().createResource(uri);
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(resource, context.getEPMRequest(), true, context);
		return resource;
	}

	/** A stored resource, changed by form parameters as a PUT changes it (not saved). */
	static IEPMResource edit(String location, Map<String, String[]> parameters) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/" + location, new EPMPUTRequest(parameters, null, FORM));
		IEPMResourceHandle handle = handle(location);
		IEPMResource resource = server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(resource, context.getEPMRequest(), false, context);
		return resource;
	}

	static IEPMResourceHandle handle(String location) throws Exception {
		return EPMFactory.getEPMFactory().getService(IEPMResourceCRUDService.class).getEPMResource1(location, null);
	}

	/** Builds and saves a resource; returns its location. */
	static String save(String uri, String... parameters) throws Exception {
		return server().saveResource(build(uri, params(parameters)), repository(), null).getLocation();
	}

	static <T> T service(String uri) throws Exception {
		@SuppressWarnings("unchecked")
		T service = (T) EPMFactory.getEPMFactory().getEPMResourceService(uri);
		return service;
	}

	/** Calls a private method of a service: the rules that follow its admin and licence checks. */
	static Object call(Object target, String name, Object... arguments) throws Exception {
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
}
