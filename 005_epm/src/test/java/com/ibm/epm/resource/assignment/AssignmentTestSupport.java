package com.ibm.epm.resource.assignment;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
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
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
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
import com.ibm.team.workitem.service.IWorkItemServer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Boots the host once and makes the input of the tests, stored directly so that no licensed
 * operation runs while it is made: projects of their own project area on the default calendar,
 * tasks with their schedules, constraints, parents and dependencies, users with a calendar, and
 * charge codes. Assignments are then saved as their services save them after the licence
 * check.
 */
final class AssignmentTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";
	static final String ASSIGN = "com.ibm.epm.resource.assignment.common";

	private static int nextWorkItemId = 70000;

	private AssignmentTestSupport() {
	}

	static synchronized void boot() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		AbstractService.findService(IWebUIService.class).postInitializeDB();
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

	/** Runs the request through the handler EPMFactory picks (behind the licence check). */
	static MessageContext run(String verb, String uri, EPMRequest request) throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, request);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context;
	}

	/** The errorCode of an error result (XML, or JSON as form posts answer), null for any other result. */
	static String errorCode(EPMResult result) {
		String code = null;
		if (result instanceof EPMXMLResult) {
			code = ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
		} else if (result instanceof EPMJSONResult && ((EPMJSONResult) result).getResult() != null) {
			code = (String) ((EPMJSONResult) result).getResult().get("errorCode");
		}
		return code == null || code.isEmpty() ? null : code;
	}

	/** The result of a GET through the handler, extended when asked (costs, member types). */
	static EPMResult get(String uri, boolean extended) throws Exception {
		EPMGETRequest request = extended ? new EPMGETRequest(params("extended", "true"), "application/xml") : new EPMGETRequest("application/xml");
		return run("get", uri, request).getEPMResponse().getResult();
	}

	/** The text of the first element of that name in an XML result, null when there is none. */
	static String value(EPMResult result, String element) {
		Node node = ((EPMXMLResult) result).getDocument().getElementsByTagName(element).item(0);
		return node == null ? null : node.getTextContent();
	}

	/** The relative hrefs of the links an XML result holds, in document order. */
	static List<String> hrefs(EPMResult result) {
		List<String> hrefs = new ArrayList<String>();
		NodeList nodes = ((EPMXMLResult) result).getDocument().getElementsByTagName("*");
		for (int i = 0; i < nodes.getLength(); i++) {
			String href = ((Element) nodes.item(i)).getAttribute("relativeHref");
			if (!href.isEmpty()) {
				hrefs.add(href);
			}
		}
		return hrefs;
	}

	static IProjectArea projectAreaOf(IWorkItem workItem) throws Exception {
		return (IProjectArea) server().resolveIItemHandle(workItem.getProjectArea(), ResourceProfile.createFullProfile(workItem.getProjectArea().getItemType()));
	}

	/** Runs the operation through the project area's IServerProcess, as EPMServer.runOperation does after its licence check. */
	static void execute(AdvisableOperation operation, IProjectArea area) throws Exception {
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
	}

	/** The EPM message code of what a failing call threw, null when it did not throw. */
	static String codeOf(Callable<?> call) {
		try {
			call.call();
			return null;
		} catch (Exception e) {
			return MessagingUtil.getCode(failure(e));
		}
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
	 * A project of its own project area on the default calendar, as soon as possible, effort driven,
	 * proposed and planned from start for the working days given.
	 */
	static IWorkItem project(String name, String start, String finish, int days) throws Exception {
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

	/** A task (or another work item type) under the parent, effort driven, with its schedules and constraint. */
	static IWorkItem task(IWorkItem parent, String type, String name, String start, String finish, int days) throws Exception {
		IWorkItem task = workItem(parent.getProjectArea(), type, name);
		server().createLink("com.ibm.team.workitem.linktype.parentworkitem", task, parent);
		schedules(task, start, finish, days);
		constraint(task, AssignmentTypeEnum.EFFORT_LITERAL);
		return task;
	}

	/** The successor cannot start before the predecessor ends. */
	static void dependency(IWorkItem predecessor, IWorkItem successor) throws Exception {
		server().createLink("com.ibm.team.workitem.linktype.blocksworkitem", predecessor, successor);
	}

	private static IItemHandle defaultCalendar() throws Exception {
		return server().getItemHandleByUri("calendars/default", BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT.selfURI(),
				BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT);
	}

	/**
	 * Creates (action create), updates (update) or unassigns/deletes (unassign with sub-action
	 * inactive/delete) an assignment as its resource service does after the licence check: the
	 * resource is made from the form parameters by the generator the handler uses, and the save
	 * operation runs through the project area's IServerProcess. Returns the saved assignment.
	 */
	static IEPMResource saveAssignment(String action, String subAction, String uri, Map<String, String[]> form) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, new EPMPOSTRequest(form, null, FORM));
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
		IWorkItem workItem = (IWorkItem) server().resolveIItemHandle(((EPMWorkItemResourceHandle) element).getJazzItemHandle(),
				ResourceProfile.createFullProfileForWorkItem());
		IProjectArea area = (IProjectArea) server().resolveIItemHandle(workItem.getProjectArea(),
				ResourceProfile.createFullProfile(workItem.getProjectArea().getItemType()));
		AbstractEPMAssignmentSaveOperation operation = service instanceof EPMTaskAssignmentService
				? new EPMTaskAssignmentSaveOperation(assignment, (EPMTaskAssignmentService) service, request, context, area, subAction)
				: new EPMProjectAssignmentSaveOperation(assignment, (EPMProjectAssignmentService) service, request, context, area, subAction);
		operation.addAction(action);
		execute(operation, area);
		return operation.getSavedAssignment();
	}

	/** The message of the innermost cause, which for a refused save is the EPM message with its code. */
	static String failure(Throwable e) {
		while (e.getCause() != null) {
			e = e.getCause();
		}
		return e.getMessage();
	}

	/** A user with the default calendar. */
	static IContributor user(String userId) throws Exception {
		IContributor user = (IContributor) IContributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		user.setName(userId);
		user = (IContributor) repository().saveItem(user);
		server().createLink("com.ibm.epm.resource.epmuser.calendarLink", user, defaultCalendar());
		return user;
	}

	/** An active charge code at chargecodes/{id}, associated with the project when one is named. */
	static EPMChargeCode chargeCode(int id, String code, IWorkItem project) throws Exception {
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
		return nextWorkItemId++;
	}

	static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}
}
