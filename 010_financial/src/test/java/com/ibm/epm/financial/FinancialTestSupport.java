package com.ibm.epm.financial;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.wbs.WbsTestSupport;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Map;

/**
 * Boots the host once (WbsTestSupport); for the admin resources whose services refuse every change
 * at their own licence check, runs what those services do after it.
 */
final class FinancialTestSupport extends WbsTestSupport {
	private FinancialTestSupport() {
	}

	/**
	 * Runs a project operation as the project service does once its licence check passes: the
	 * process advises and runs it, then its actions run.
	 */
	static void runProjectOperation(String uri, Map<String, String[]> form, IWorkItem project, String... actions) throws Exception {
		MessageContext context = context("put", "resources/" + uri, form);
		IProjectArea area = projectArea(project);
		ProjectSaveOperation operation = new ProjectSaveOperation(null, "com.ibm.epm.projectOperations", context,
				context.getEPMRequest(), area, null, (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("projects"), context);
		for (String action : actions) {
			operation.addAction(action);
		}
		operation.setProject(project);
		execute(operation, area);
		operation.run();
	}

	/** The JSON of resources/{uri} as the handler answers a GET (the entry or the collection). */
	static Object json(String uri, String name) throws Exception {
		EPMResult result = run("get", "resources/" + uri, new EPMGETRequest("text/json")).getEPMResponse().getResult();
		if (!(result instanceof EPMJSONResult)) {
			throw new AssertionError("GET " + uri + " gave " + errorCode(result));
		}
		return ((EPMJSONResult) result).getResult().get(name);
	}

	/** The JSON of the entry resources/{uri}, whose resource is of that name. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> get(String uri, String name) throws Exception {
		return (Map<String, Object>) json(uri, name);
	}

	/**
	 * The resource a form POST to the collection (create) or PUT to the entry (update) makes, as the
	 * handler makes it; the stored one is found as the resource service's getResource finds it.
	 */
	static IEPMResource resource(String uri, Map<String, String[]> form) throws Exception {
		boolean create = uri.indexOf('/') < 0;
		MessageContext context = context(create ? "post" : "put", "resources/" + uri, form);
		IEPMResource resource = create ? server().createResource(context.getEPMRequest().getRelativeUri()) : resolve(handle(uri));
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(resource, context.getEPMRequest(), create, context);
		return resource;
	}

	/** Creates or updates as the admin resource services do once their admin and licence checks pass. */
	static String save(String uri, Map<String, String[]> form) throws Exception {
		IEPMResource resource = resource(uri, form);
		return server().saveResource(resource, repository(), context(uri)).getLocation();
	}

	static IEPMResourceHandle handle(String uri) throws Exception {
		MessageContext context = context(uri);
		IItemHandle item = EPMFactory.getEPMFactory().getEPMResourceService(uri.substring(0, uri.indexOf('/'))).getResource(context.getEPMRequest(), context);
		return EPMResourceUtil.createResourceHandle(item);
	}

	static MessageContext context(String uri) throws Exception {
		return context("get", "resources/" + uri, null);
	}

	interface Call {
		void run() throws Exception;
	}

	/** The message code of the EPMException the call throws, null if it throws none. */
	static String thrown(Call call) throws Exception {
		try {
			call.run();
		} catch (EPMException e) {
			return e.getMessage().substring(0, 10);
		}
		return null;
	}

	/** Runs a private rule method of a service on the resource, throwing what it throws. */
	static void rule(String serviceUri, String method, IEPMResource resource) throws Exception {
		invoke(EPMFactory.getEPMFactory().getEPMResourceService(serviceUri), method, resource);
	}
}
