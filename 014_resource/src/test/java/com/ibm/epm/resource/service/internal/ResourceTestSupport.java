package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.RequestTestSupport;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.transport.IEPMResourceCRUDService;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Makes input with the code that follows the admin checks of the services (RequestTestSupport): the
 * request generator fills a new resource, the EPM server saves it.
 */
final class ResourceTestSupport extends RequestTestSupport {
	private ResourceTestSupport() {
	}

	/** The JSON answer to a GET. */
	static Map<?, ?> get(String uri) throws Exception {
		return ((EPMJSONResult) run("get", uri, new EPMGETRequest("text/json")).getEPMResponse().getResult()).getResult();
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
		return resource(context("post", "resources/" + uri, parameters));
	}

	/** A stored resource, changed by form parameters as a PUT changes it (not saved). */
	static IEPMResource edit(String location, Map<String, String[]> parameters) throws Exception {
		return resource(context("put", "resources/" + location, parameters));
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
}
