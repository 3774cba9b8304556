package com.ibm.epm.server;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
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
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.resource.assignment.service.internal.EPMProjectAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.EPMTaskAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.operations.AbstractEPMAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMProjectAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMTaskAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.wbs.operations.internal.WorkItemSaveOperation;
import com.ibm.epm.wbs.service.internal.EPMProjectService;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Boots the host with every part once, runs requests through the handler EPMFactory picks (behind
 * the licence check of the REST entry), and runs operations through IServerProcess (behind the
 * check of EPMServer.runOperation).
 */
public final class ServerTestSupport {
	public static final String FORM = "application/x-www-form-urlencoded";
	private static final String ASSIGN = "com.ibm.epm.resource.assignment.common";

	/** Ids of work items stored directly count down, away from the host's, which count up from the highest. */
	private static int nextWorkItemId = 999999;

	private ServerTestSupport() {
	}

	public static synchronized void boot() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		AbstractService.findService(IWebUIService.class).postInitializeDB();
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

	/** The context EPMFactory builds for a form POST (create) or PUT (update), a DELETE, or else a GET (the form as its query). */
	public static MessageContext context(String verb, String uri, Map<String, String[]> form) throws Exception {
		EPMRequest request = "post".equals(verb) ? new EPMPOSTRequest(form, null, FORM)
				: "put".equals(verb) ? new EPMPUTRequest(form, null, FORM)
				: "delete".equals(verb) ? new EPMDELETERequest("application/xml")
				: form == null ? new EPMGETRequest("application/xml") : new EPMGETRequest(form, "application/xml");
		return EPMFactory.getEPMFactory().createMessageContext(uri, request);
	}

	/** The result of the handler EPMFactory picks for the request. */
	public static EPMResult run(String verb, String uri, Map<String, String[]> form) throws Exception {
		MessageContext context = context(verb, uri, form);
		EPMHandler handler = EPMFactory.getEPMFactory().getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context.getEPMResponse().getResult();
	}

	/** The errorCode of an error result (XML or JSON), null for any other result. */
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

	/**
	 * The resource the handler makes of a form: new for a POST to a collection (a work item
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
			IEPMResourceHandle handle = EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri()).getResource1(request, context);
			resource = server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		}
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(resource, request, create, context);
		return resource;
	}

	/** Runs the operation through the area's IServerProcess, as EPMServer.runOperation does after its licence check. */
	public static void execute(AdvisableOperation operation, IProjectArea area) throws Exception {
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
	}

	/** The project area of a work breakdown element, as the WBS services find it. */
	public static IProjectArea projectAreaOf(IItemHandle element) throws Exception {
		IItemHandle area = WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(server(),
				AbstractService.findService(IEPMCalendarUtilityService.class), element);
		return (IProjectArea) server().resolveIItemHandle(area, ResourceProfile.createFullProfile(area.getItemType()));
	}

	/**
	 * Creates (POST under a Parent), updates (PUT) or removes (DELETE) a work item as
	 * EPMWorkItemService does after its licence check, with the actions it would pick.
	 */
	public static IWorkItemHandle saveWorkItem(String verb, String uri, Map<String, String[]> form, String... actions) throws Exception {
		MessageContext context = context(verb, uri, form);
		AbstractEPMResourceService service = (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("workitems");
		IItemHandle parent = "post".equals(verb) ? service.getEPMResourceFromURI(form.get("Parent")[0], context) : null;
		IItemHandle workItem = parent == null ? service.getEPMResourceFromURI(context.getEPMRequest().getRelativeUri(), context) : null;
		IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject(server(), parent != null ? parent : workItem);
		IEPMResource resource = "delete".equals(verb)
				? new EPMWorkItemResource((IWorkItem) server().resolveIItemHandle(workItem, ResourceProfile.createFullProfileForWorkItem()))
				: resource(context);
		IProjectArea area = projectAreaOf(project);
		WorkItemSaveOperation operation = new WorkItemSaveOperation(resource, "com.ibm.epm.workItemOperations", context,
				context.getEPMRequest(), area, parent, project, service, context);
		operation.setWorkItem((IWorkItemHandle) workItem);
		for (String action : actions) {
			operation.addAction(action);
		}
		execute(operation, area);
		return operation.getSavedWorkItem();
	}

	/**
	 * Creates a project as EPMProjectService does after the licence check of its runOperation: the
	 * save operation advised and run through the parent's project area, then what the service's
	 * createEPMProject does next (its own private methods, called by reflection).
	 */
	public static IWorkItemHandle createProject(Map<String, String[]> form) throws Exception {
		MessageContext context = context("post", "resources/projects", form);
		EPMRequest request = context.getEPMRequest();
		EPMProjectService service = (EPMProjectService) EPMFactory.getEPMFactory().getEPMResourceService("projects");
		IProcessDefinitionHandle definition = (IProcessDefinitionHandle) invoke(service, "getProcessDefinitionFromRequest", request, context);
		IItemHandle parent = service.validateCreateRequest(definition, request, context);
		IProjectArea area = projectAreaOf(parent);
		ProjectSaveOperation operation = new ProjectSaveOperation(resource(context), "com.ibm.epm.projectOperations", context, request,
				area, parent, service, context);
		operation.addAction(ProjectSaveOperation.CREATE_ACTION_ID);
		execute(operation, area);
		IProjectArea projectArea = (IProjectArea) invoke(service, "createProjectArea", form, parent, definition, context);
		operation.setProjectPA(projectArea);
		invoke(service, "createEPMArtifacts", projectArea, operation);
		return operation.getSavedProject();
	}

	private static Object invoke(Object target, String name, Object... arguments) throws Exception {
		for (Method method : target.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				try {
					return method.invoke(target, arguments);
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Creates (action create), updates (update) or unassigns/deletes (unassign with sub-action
	 * inactive/delete) an assignment as its resource service does after the licence check.
	 */
	public static IEPMResource saveAssignment(String action, String subAction, String uri, Map<String, String[]> form) throws Exception {
		MessageContext context = context("post", uri, form);
		EPMRequest request = context.getEPMRequest();
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri());
		IEPMResource assignment;
		boolean create = "create".equals(action);
		if (create) {
			assignment = server().createResource(request.getRelativeUri());
		} else {
			IEPMResourceHandle handle = service.getResource1(request, context);
			assignment = server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		}
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(assignment, request, create, context);
		String link = service instanceof EPMTaskAssignmentService ? "Task" : "Project";
		IEPMResourceHandle element = EPMAssignmentUtil.getWorkElementForAssignment(assignment,
				assignment.getResourceDefinition().getLinkDefintion(link), server());
		IProjectArea area = projectAreaOf(((EPMWorkItemResourceHandle) element).getJazzItemHandle());
		AbstractEPMAssignmentSaveOperation operation = service instanceof EPMTaskAssignmentService
				? new EPMTaskAssignmentSaveOperation(assignment, (EPMTaskAssignmentService) service, request, context, area, subAction)
				: new EPMProjectAssignmentSaveOperation(assignment, (EPMProjectAssignmentService) service, request, context, area, subAction);
		operation.addAction(action);
		execute(operation, area);
		return operation.getSavedAssignment();
	}

	/** A user with the default calendar. */
	public static IContributor user(String userId) throws Exception {
		IContributor user = (IContributor) IContributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		user.setName(userId);
		user = (IContributor) repository().saveItem(user);
		server().createLink("com.ibm.epm.resource.epmuser.calendarLink", user, defaultCalendar());
		return user;
	}

	/** A rate at rates/{id} (cost and selling rate an hour), given to the user when one is named. */
	public static Rate rate(int id, String costRate, String sellingRate, IContributor user) throws Exception {
		Rate rate = (Rate) newItem("Rate", "com.ibm.epm.financial.component");
		rate.setName("Rate " + id);
		rate.setId(id);
		rate.setSelfURI("rates/" + id);
		rate.setCostRate(new BigDecimal(costRate));
		rate.setSellingRate(new BigDecimal(sellingRate));
		rate = (Rate) repository().saveItem(rate);
		if (user != null) {
			server().createLink("com.ibm.epm.resource.epmuser.rateLink", user, rate);
		}
		return rate;
	}

	/** An active charge code at chargecodes/{id}, associated with the project when one is named. */
	public static EPMChargeCode chargeCode(int id, String code, IWorkItem project) throws Exception {
		EPMChargeCode chargeCode = (EPMChargeCode) newItem("EPMChargeCode", "com.ibm.epm.financial.component");
		chargeCode.setName(code);
		chargeCode.setCode(code);
		chargeCode.setId(id);
		chargeCode.setSelfURI("chargecodes/" + id);
		chargeCode.setState(ChargeCodeStateEnum.ACTIVE_LITERAL);
		chargeCode = (EPMChargeCode) repository().saveItem(chargeCode);
		if (project != null) {
			server().createLink("com.ibm.epm.financial.ChargeCodeProjectLink", project, chargeCode);
		}
		return chargeCode;
	}

	/** The values of the derived entries of a budget as its service loads them, by entry name (Labour Cost, Labour Revenue). */
	public static Map<String, Map<String, Object>> labour(IEPMResourceHandle budget) throws Exception {
		IEPMLoadedResource loaded = budget.getResourceService().loadResource(budget, context("get", "resources/" + budget.getLocation(), null));
		Map<String, Map<String, Object>> labour = new HashMap<String, Map<String, Object>>();
		for (IEPMLoadedResource[] entries : loaded.getLoadedReferences().values()) {
			for (IEPMLoadedResource derived : entries) {
				Map<String, Object> values = new HashMap<String, Object>();
				derived.getLoadedAttributes().forEach((definition, each) -> values.put(definition.getName(), each));
				labour.put((String) values.get("name"), values);
			}
		}
		return labour;
	}

	/** The message of the innermost cause, which for a refused save is the EPM message with its code. */
	public static String failure(Throwable e) {
		while (e.getCause() != null) {
			e = e.getCause();
		}
		return e.getMessage();
	}

	private static Timestamp day(String date) {
		return Timestamp.valueOf(date + " 00:00:00");
	}

	/** A project area of the project process with its timeline. */
	private static IProjectArea projectArea(String name) throws Exception {
		String definition = server().findProcessDefinition("com.ibm.epm.projectProcess").getItemId().getUuidValue();
		IProjectAreaHandle handle = server().createProjectArea(name, definition, 0, null, null, null);
		IProjectArea projectArea = (IProjectArea) ((IProjectArea) server().resolveIItemHandle(handle, ResourceProfile.createFullProfile(handle.getItemType()))).getWorkingCopy();
		IDevelopmentLine timeline = (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE.createItem();
		timeline.setName(name + " Timeline");
		timeline.setId("defaultTimeline");
		timeline.setProjectArea(projectArea);
		projectArea.setProjectDevelopmentLine(timeline);
		projectArea.addDevelopmentLine(timeline);
		server().saveProcessItems(projectArea, timeline);
		return (IProjectArea) server().resolveIItemHandle(handle, ResourceProfile.createFullProfile(handle.getItemType()));
	}

	/**
	 * A project stored directly (no operation runs): its own project area, the default calendar,
	 * as soon as possible, effort driven, proposed and planned from start for the working days given.
	 */
	public static IWorkItem project(String name, String start, String finish, int days) throws Exception {
		IProjectArea area = projectArea(name);
		IWorkItem project = workItem(area, "project", name);
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) newItem("EPMProjectAreaReferences", "com.ibm.epm.work.component");
		reference.setReferencedProjectArea(area);
		reference.setReferencedItem(project);
		reference.setReferenceType(ProjectAreaReferenceType.PROJECT_LITERAL);
		repository().saveItem(reference);
		server().createLink("com.ibm.epm.work.linktype.associatedCalendar", project, defaultCalendar());
		schedules(project, start, finish, days);
		constraint(project, AssignmentTypeEnum.EFFORT_LITERAL);
		return project;
	}

	/** A task stored directly under the parent, with its schedules and constraint, effort or duration driven. */
	public static IWorkItem task(IWorkItem parent, String name, String start, String finish, int days, AssignmentTypeEnum driven) throws Exception {
		IWorkItem task = workItem(parent.getProjectArea(), "task", name);
		server().createLink("com.ibm.team.workitem.linktype.parentworkitem", task, parent);
		schedules(task, start, finish, days);
		constraint(task, driven);
		return task;
	}

	private static IItemHandle defaultCalendar() throws Exception {
		return server().getItemHandleByUri("calendars/default", BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT.selfURI(),
				BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT);
	}

	private static IWorkItem workItem(IProjectAreaHandle projectArea, String type, String summary) throws Exception {
		IWorkItemServer workItemServer = AbstractService.findService(IWorkItemServer.class);
		IWorkItem workItem = workItemServer.createWorkItem2(workItemServer.findWorkItemType(projectArea, type, null));
		workItem.setHTMLSummary(XMLString.createFromPlainText(summary));
		((WorkItem) workItem).setId(nextId());
		return (IWorkItem) repository().saveItem(workItem);
	}

	private static void schedules(IWorkItem workItem, String start, String finish, int days) throws Exception {
		for (String link : new String[] { "com.ibm.epm.proposedSchedule", "com.ibm.epm.plannedSchedule" }) {
			EPMSchedule schedule = (EPMSchedule) newItem("EPMSchedule", ASSIGN);
			schedule.setScheduleType(link.endsWith("proposedSchedule") ? EPMScheduleType.PROPOSED_LITERAL : EPMScheduleType.PLANNED_LITERAL);
			schedule.setStartDate(day(start));
			schedule.setFinishDate(day(finish));
			schedule.setDuration(days);
			schedule.setEffort(days * 8);
			server().createLink(link, workItem, repository().saveItem(schedule));
		}
	}

	private static void constraint(IWorkItem workItem, AssignmentTypeEnum driven) throws Exception {
		WBSConstraint constraint = (WBSConstraint) newItem("WBSConstraint", ASSIGN);
		constraint.setConstraintType(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL);
		constraint.setAssignmentType(driven);
		server().createLink("com.ibm.epm.schedule.constraint", repository().saveItem(constraint), workItem);
	}

	private static synchronized int nextId() {
		return nextWorkItemId--;
	}

	private static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}
}
