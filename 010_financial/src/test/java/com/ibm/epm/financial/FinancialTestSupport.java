package com.ibm.epm.financial;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Boots the host once; runs requests through the handler EPMFactory picks (behind the licence
 * check of the REST entry); and, for the admin resources whose services refuse every change at
 * their own licence check, runs what those services do after it.
 */
final class FinancialTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";

	private static int nextWorkItemId = 1000;

	private FinancialTestSupport() {
	}

	/** Boots and initializes the EPM data (the admin project area and the predefined processes). */
	static void boot() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		AbstractService.findService(IWebUIService.class).postInitializeDB();
	}

	/**
	 * An EPM project stored directly: a project area of the predefined project process with its
	 * timeline, its "project" work item, and the references item that ties them.
	 */
	static IWorkItem project(String name) throws Exception {
		String definition = server().findProcessDefinition("com.ibm.epm.projectProcess").getItemId().getUuidValue();
		IProjectAreaHandle handle = server().createProjectArea(name, definition, 0, null, null, null);
		IProjectArea area = (IProjectArea) ((IProjectArea) server().resolveIItemHandle(handle, ResourceProfile.createFullProfile(handle.getItemType()))).getWorkingCopy();
		IDevelopmentLine timeline = (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE.createItem();
		timeline.setName(name + " Timeline");
		timeline.setId("defaultTimeline");
		timeline.setProjectArea(area);
		area.setProjectDevelopmentLine(timeline);
		area.addDevelopmentLine(timeline);
		server().saveProcessItems(area, timeline);
		IWorkItemServer workItemServer = AbstractService.findService(IWorkItemServer.class);
		IWorkItem project = workItemServer.createWorkItem2(workItemServer.findWorkItemType(area, "project", null));
		project.setHTMLSummary(XMLString.createFromPlainText(name));
		((WorkItem) project).setId(nextWorkItemId++);
		project = (IWorkItem) repository().saveItem(project);
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) IItemType.IRegistry.INSTANCE
				.getItemType("EPMProjectAreaReferences", "com.ibm.epm.work.component").createItem();
		reference.setReferencedProjectArea(area);
		reference.setReferencedItem(project);
		reference.setReferenceType(ProjectAreaReferenceType.PROJECT_LITERAL);
		repository().saveItem(reference);
		return project;
	}

	static IProjectArea projectArea(IWorkItem project) throws Exception {
		return (IProjectArea) server().resolveIItemHandle(project.getProjectArea(), ResourceProfile.createFullProfile(IProjectArea.ITEM_TYPE));
	}

	/**
	 * Runs a project operation as the project service does once its licence check passes: the
	 * process advises and runs it, then its actions run.
	 */
	static void runProjectOperation(String uri, Map<String, String[]> form, IWorkItem project, String... actions) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/" + uri, new EPMPUTRequest(form, null, FORM));
		IProjectArea area = projectArea(project);
		ProjectSaveOperation operation = new ProjectSaveOperation(null, "com.ibm.epm.projectOperations", context,
				context.getEPMRequest(), area, null, (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("projects"), context);
		for (String action : actions) {
			operation.addAction(action);
		}
		operation.setProject(project);
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
		operation.run();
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

	/** The error code of the handler's answer to a form request (GET and DELETE take no form). */
	static String errorOf(String verb, String uri, Map<String, String[]> form) throws Exception {
		EPMRequest request = "post".equals(verb) ? new EPMPOSTRequest(form, null, FORM)
				: "put".equals(verb) ? new EPMPUTRequest(form, null, FORM) : new EPMGETRequest("application/xml");
		return errorCode(run(verb, uri, request).getEPMResponse().getResult());
	}

	/** The errorCode of an error result (XML or JSON), null for any other result. */
	static String errorCode(EPMResult result) {
		String code = null;
		if (result instanceof EPMXMLResult) {
			code = ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
		} else if (result instanceof EPMJSONResult) {
			code = (String) ((EPMJSONResult) result).getResult().get("errorCode");
		}
		return code == null || code.isEmpty() ? null : code;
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

	/** The resource a form POST to the collection (create) or PUT to the entry (update) makes, as the handler makes it. */
	static IEPMResource resource(String uri, Map<String, String[]> form) throws Exception {
		boolean create = uri.indexOf('/') < 0;
		EPMRequest request = create ? new EPMPOSTRequest(form, null, FORM) : new EPMPUTRequest(form, null, FORM);
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/" + uri, request);
		IEPMResource resource;
		if (create) {
			resource = server().createResource(context.getEPMRequest().getRelativeUri());
		} else {
			IEPMResourceHandle handle = handle(uri);
			resource = server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		}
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
		return EPMFactory.getEPMFactory().createMessageContext("resources/" + uri, new EPMGETRequest("application/xml"));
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
		Object service = EPMFactory.getEPMFactory().getEPMResourceService(serviceUri);
		Method rule = service.getClass().getDeclaredMethod(method, IEPMResource.class);
		rule.setAccessible(true);
		try {
			rule.invoke(service, resource);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}
}
