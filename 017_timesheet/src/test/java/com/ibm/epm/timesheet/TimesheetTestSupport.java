package com.ibm.epm.timesheet;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.AbstractEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.internal.EPMProjectAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.EPMTaskAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.operations.AbstractEPMAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMProjectAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMTaskAssignmentSaveOperation;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.internal.operations.EPMTimesheetSaveOperation;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.RolePersistence;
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Assert;

/**
 * Boots the host once and makes the input of the tests: a project and its tasks (work items with
 * schedules and constraints stored directly), users, their project and task assignments (saved by
 * 005's save operation behind the licence check), approvers. Runs timesheet requests through the
 * handler EPMFactory picks, and timesheet saves behind the licence check.
 */
final class TimesheetTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";
	static final String XML = "application/xml";
	/** The code of the refusal EPMServer.runOperation gives when the licence check fails. */
	static final String NO_LICENCE = "CRIPM0026E";
	private static final String ASSIGN = "com.ibm.epm.resource.assignment.common";

	private static int nextWorkItemId = 170000;

	private TimesheetTestSupport() {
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

	static IEPMTimesheetUtilityService timesheets() {
		return AbstractService.findService(IEPMTimesheetUtilityService.class);
	}

	/** Signs the user in (null: the default ADMIN). */
	static void signIn(String userId) {
		if (userId == null) {
			System.clearProperty(AbstractService.USER_PROPERTY);
		} else {
			System.setProperty(AbstractService.USER_PROPERTY, userId);
		}
	}

	static Map<String, String[]> params(String... keysAndValues) {
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], new String[] { keysAndValues[i + 1] });
		}
		return map;
	}

	/** Runs the request through the handler EPMFactory picks (behind the licence check of EPMService). */
	static MessageContext run(String verb, String uri, EPMRequest request) throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, request);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context;
	}

	/** The errorCode of an XML or JSON error result (form posts are answered in JSON), else null. */
	static String errorCode(EPMResult result) {
		if (result instanceof EPMXMLResult) {
			String code = ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
			return code.isEmpty() ? null : code;
		}
		if (result instanceof EPMJSONResult) {
			return (String) ((EPMJSONResult) result).getResult().get("errorCode");
		}
		return null;
	}

	interface Save {
		void run() throws Exception;
	}

	/** The save is refused with a message holding the code (or words) expected. */
	static void assertRefused(String expected, Save save) throws Exception {
		try {
			save.run();
		} catch (Exception e) {
			Assert.assertTrue(failure(e), String.valueOf(failure(e)).contains(expected));
			return;
		}
		Assert.fail("saved, not refused with " + expected);
	}

	/** The message of the innermost cause. */
	static String failure(Throwable e) {
		while (e.getCause() != null) {
			e = e.getCause();
		}
		return e.getMessage();
	}

	static Timestamp day(String date) {
		return Timestamp.valueOf(date + " 00:00:00");
	}

	/** A project of its own project area on the default calendar, effort or duration driven. */
	private static IWorkItem project(String name, String start, String finish, int days, AssignmentTypeEnum type) throws Exception {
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
		IWorkItem project = workItem(area, "project", name);
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) newItem("EPMProjectAreaReferences", "com.ibm.epm.work.component");
		reference.setReferencedProjectArea(area);
		reference.setReferencedItem(project);
		reference.setReferenceType(ProjectAreaReferenceType.PROJECT_LITERAL);
		repository().saveItem(reference);
		server().createLink("com.ibm.epm.work.linktype.associatedCalendar", project, defaultCalendar());
		schedules(project, start, finish, days);
		constraint(project, type);
		return project;
	}

	/** A task under the project, with its schedules and the project's kind of constraint. */
	private static IWorkItem task(IWorkItem project, String name, String start, String finish, int days, AssignmentTypeEnum type) throws Exception {
		IWorkItem task = workItem(project.getProjectArea(), "task", name);
		server().createLink("com.ibm.team.workitem.linktype.parentworkitem", task, project);
		schedules(task, start, finish, days);
		constraint(task, type);
		return task;
	}

	/** A user with the default calendar. */
	private static IContributor user(String userId) throws Exception {
		IContributor user = (IContributor) IContributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		user.setName(userId);
		user = (IContributor) repository().saveItem(user);
		server().createLink("com.ibm.epm.resource.epmuser.calendarLink", user, defaultCalendar());
		return user;
	}

	/** Gives the user the project manager role (the timesheet approver) in the project's area. */
	private static void approver(IContributor user, IWorkItem project) throws Exception {
		IProjectArea area = (IProjectArea) ((IProjectArea) server().resolveIItemHandle(project.getProjectArea(),
				ResourceProfile.createFullProfile(IProjectArea.ITEM_TYPE))).getWorkingCopy();
		RolePersistence.setPersistedRoleData(area.getTeamData(), user, "projectmanager|");
		server().saveProcessItems(area);
	}

	/**
	 * An effort or duration driven project of its own area, planned from 2030-03-04 to 2030-03-29,
	 * with tasks A (20 hours) and B (10 hours) from 2030-03-04; its user (8 hours a day on the
	 * project, assigned to both tasks), another user and an approver (the project manager).
	 */
	static final class Fixture {
		final String user;
		final String other;
		final String approver;
		final IEPMResource a;
		final IEPMResource b;

		Fixture(String name, AssignmentTypeEnum type) throws Exception {
			user = name + "-user";
			other = name + "-other";
			approver = name + "-pm";
			IWorkItem project = project(name, "2030-03-04", "2030-03-29", 20, type);
			IWorkItem taskA = task(project, name + " A", "2030-03-04", "2030-03-08", 5, type);
			IWorkItem taskB = task(project, name + " B", "2030-03-04", "2030-03-08", 5, type);
			user(user);
			user(other);
			approver(user(approver), project);
			saveAssignment("create", "resources/projects/" + project.getId() + "/projectAssignment",
					params("User", "user/" + user, "Project", "projects/" + project.getId(), "plannedSchedule",
							"fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
			a = taskAssignment(taskA, 20);
			b = taskAssignment(taskB, 10);
		}

		private IEPMResource taskAssignment(IWorkItem task, int effort) throws Exception {
			return saveAssignment("create", "resources/user/" + user + "/taskAssignment",
					params("User", "user/" + user, "Task", "workitems/" + task.getId(), "plannedSchedule",
							"startDate=2030-03-04 00:00:00,effort=" + effort, "contourValue", "8"));
		}

		/** The user's timesheets: resources/user/{user}/timesheets. */
		String timesheets() {
			return "resources/user/" + user + "/timesheets";
		}

		/** A timesheet of the user on the task assignment for the week of the day, saved behind the check. */
		String timesheet(IEPMResource taskAssignment, String day, String workTime, String... more) throws Exception {
			Map<String, String[]> form = params("TaskAssignment", taskAssignment.getLocation(), "weekOf", day + " 00:00:00", "workTime", workTime);
			form.putAll(params(more));
			return saveTimesheet(timesheets(), form).savedTimesheet.getLocation();
		}
	}

	/** Saves an assignment as 005's resource service does after the licence check. */
	private static IEPMResource saveAssignment(String action, String uri, Map<String, String[]> form) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, new EPMPOSTRequest(form, null, FORM));
		EPMRequest request = context.getEPMRequest();
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri());
		IEPMResource assignment = server().createResource(request.getRelativeUri());
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(assignment, request, true, context);
		return saveAssignment(action, assignment, service, request, context);
	}

	private static IEPMResource saveAssignment(String action, IEPMResource assignment, IEPMResourceService service,
			EPMRequest request, MessageContext context) throws Exception {
		boolean task = service instanceof EPMTaskAssignmentService;
		IProjectArea area = projectArea((EPMWorkItemResourceHandle) linked(assignment, task ? "Task" : "Project"));
		AbstractEPMAssignmentSaveOperation operation = task
				? new EPMTaskAssignmentSaveOperation(assignment, (EPMTaskAssignmentService) service, request, context, area, null)
				: new EPMProjectAssignmentSaveOperation(assignment, (EPMProjectAssignmentService) service, request, context, area, null);
		operation.addAction(action);
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
		return operation.getSavedAssignment();
	}

	private static IProjectArea projectArea(EPMWorkItemResourceHandle workItemHandle) throws Exception {
		IWorkItem workItem = (IWorkItem) server().resolveIItemHandle(workItemHandle.getJazzItemHandle(),
				ResourceProfile.createFullProfileForWorkItem());
		return (IProjectArea) server().resolveIItemHandle(workItem.getProjectArea(),
				ResourceProfile.createFullProfile(workItem.getProjectArea().getItemType()));
	}

	/** The first resource of the link: a link being created on a new resource, else a stored one. */
	private static IEPMResourceHandle linked(IEPMResource resource, String link) throws Exception {
		if (resource.isNew()) {
			return resource.getCreatedLinks().get(resource.getResourceDefinition().getLinkDefintion(link)).get(0);
		}
		return resource.getLinkedResources(link)[0];
	}

	static IEPMResource resolve(IEPMResourceHandle handle) throws Exception {
		return server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
	}

	/** A working copy of the stored item of the resource, to change input directly. */
	static IItem workingCopy(IEPMResourceHandle handle) throws Exception {
		return (IItem) repository().fetchItem(((AbstractEPMResourceHandle) handle).getHandle(), IRepositoryItemService.COMPLETE).getWorkingCopy();
	}

	/** The schedule (plannedSchedule, actualSchedule) of the stored task assignment. */
	static IEPMResource schedule(IEPMResourceHandle taskAssignment, String name) throws Exception {
		return resolve(resolve(taskAssignment).getReferences(name)[0]);
	}

	/**
	 * Creates (POST to user/{id}/timesheets) or updates (PUT to the timesheet) a timesheet. First
	 * through its resource service, whose save is refused at the licence check of
	 * EPMServer.runOperation once authorization and validation passed (any other failure is
	 * thrown); then as the code after that check runs: the save operation through the project
	 * area's IServerProcess, then the task assignment's update, whose own save (005's resource
	 * service) is refused at the licence check in turn and so is run by its save operation.
	 */
	static EPMTimesheetSaveOperationResult saveTimesheet(String uri, Map<String, String[]> form) throws Exception {
		boolean create = uri.endsWith("/timesheets");
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri,
				create ? new EPMPOSTRequest(form, null, FORM) : new EPMPUTRequest(form, null, FORM));
		EPMRequest request = context.getEPMRequest();
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri());
		IEPMResource timesheet;
		if (create) {
			timesheet = server().createResource(request.getRelativeUri());
		} else {
			timesheet = resolve(service.getResource1(request, context));
		}
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(timesheet, request, create, context);
		try {
			if (create) {
				service.createResource1(timesheet, request, context);
			} else {
				service.updateResource1(timesheet, request, context);
			}
			throw new AssertionError("saved past the licence check");
		} catch (Exception e) {
			if (!String.valueOf(failure(e)).startsWith(NO_LICENCE)) {
				throw e;
			}
		}
		IEPMResource taskAssignment = resolve(linked(timesheet, TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TASK_ASSIGNMENT_LINK));
		IProjectArea area = projectArea((EPMWorkItemResourceHandle) linked(taskAssignment, "Task"));
		IEPMResource actual = EPMTimesheetUtil.getScheduleFromTaskAssignment(server(), taskAssignment,
				AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
		ActualScheduleDetails details = new ActualScheduleDetails();
		details.duration = (Integer) actual.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
		details.startDate = (Date) actual.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
		details.finishDate = (Date) actual.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
		EPMTimesheetSaveOperation operation = new EPMTimesheetSaveOperation(create, timesheet, request, area, server(),
				repository(), details, context, taskAssignment);
		operation.addAction(create ? "create" : "update");
		String approval = TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_APPROVAL;
		if (EPMTimesheetUtil.isStateChangeByApprover(TimesheetApprovalEnum.get((String) timesheet.getOldValue(approval)),
				TimesheetApprovalEnum.get((String) timesheet.getValue(approval)))) {
			operation.addAction("is_approver");
		}
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
		EPMTimesheetSaveOperationResult result = operation.getSaveTimesheetResult();
		try {
			timesheets().updateTaskAssignment(result.taskAssgn, server(), request, context, result.actualStartDate,
					result.actualFinishDate, result.booleanHolder, result.workDone, result.remainingWork,
					result.percentProgress, result.percentDC, result.percentComplete, result.vc, result.totalEffort,
					result.assignmentType);
			throw new AssertionError("task assignment saved past the licence check");
		} catch (Exception e) {
			if (!String.valueOf(failure(e)).startsWith(NO_LICENCE)) {
				throw e;
			}
		}
		saveAssignment("update", result.taskAssgn, EPMFactory.getEPMFactory().getEPMResourceService("taskAssignment"), request, context);
		return result;
	}

	/** Updates the timesheet (its location) with the form's fields, as saveTimesheet does. */
	static void save(String timesheet, String... form) throws Exception {
		saveTimesheet("resources/" + timesheet, params(form));
	}

	static IItemHandle defaultCalendar() throws Exception {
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

	private static void constraint(IWorkItem workItem, AssignmentTypeEnum type) throws Exception {
		WBSConstraint constraint = (WBSConstraint) newItem("WBSConstraint", ASSIGN);
		constraint.setConstraintType(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL);
		constraint.setAssignmentType(type);
		server().createLink("com.ibm.epm.schedule.constraint", repository().saveItem(constraint), workItem);
	}

	private static synchronized int nextId() {
		return nextWorkItemId++;
	}

	private static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}
}
