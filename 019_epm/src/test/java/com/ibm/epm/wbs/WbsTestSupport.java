package com.ibm.epm.wbs;

import com.ibm.epm.component.RequestTestSupport;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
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
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.sql.Timestamp;

/**
 * Boots the host once with the EPM data and makes the input of the tests (019's test-jar, for the
 * parts above 019): project areas of a predefined process, work items and EPM items stored directly
 * (so no operation runs while the input is made), projects and tasks with their schedules and
 * constraints, users, charge codes, links.
 */
public class WbsTestSupport extends RequestTestSupport {
	public static final String ASSIGN = "com.ibm.epm.resource.assignment.common";

	/** Ids of work items stored directly count down, away from the host's, which count up from the highest. */
	private static int nextWorkItemId = 999999;

	protected WbsTestSupport() {
	}

	/** Boots the host and initializes the EPM data (the admin project area); both only once. */
	public static synchronized IEPMService boot() throws Exception {
		IEPMService service = RequestTestSupport.boot();
		AbstractService.findService(IWebUIService.class).postInitializeDB();
		return service;
	}

	/** A new project area of the predefined process with its timeline, created through the EPM server. */
	public static IProjectArea projectArea(String name, String processId) throws Exception {
		String definition = server().findProcessDefinition(processId).getItemId().getUuidValue();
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

	/** The project area of the work item. */
	public static IProjectArea projectArea(IWorkItem workItem) throws Exception {
		return (IProjectArea) server().resolveIItemHandle(workItem.getProjectArea(), ResourceProfile.createFullProfile(IProjectArea.ITEM_TYPE));
	}

	/** A work item of the type, stored directly with an id of its own. */
	public static IWorkItem workItem(IProjectAreaHandle projectArea, String type, String summary) throws Exception {
		IWorkItemServer workItemServer = AbstractService.findService(IWorkItemServer.class);
		IWorkItem workItem = workItemServer.createWorkItem2(workItemServer.findWorkItemType(projectArea, type, null));
		workItem.setHTMLSummary(XMLString.createFromPlainText(summary));
		((WorkItem) workItem).setId(nextId());
		return (IWorkItem) repository().saveItem(workItem);
	}

	private static synchronized int nextId() {
		return nextWorkItemId--;
	}

	/** Makes the project area an EPM one: its references item points at the program or project. */
	public static EPMProjectAreaReferences reference(IProjectAreaHandle projectArea, IItemHandle referenced, ProjectAreaReferenceType type)
			throws Exception {
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) newItem("EPMProjectAreaReferences", "com.ibm.epm.work.component");
		reference.setReferencedProjectArea(projectArea);
		reference.setReferencedItem(referenced);
		reference.setReferenceType(type);
		return (EPMProjectAreaReferences) repository().saveItem(reference);
	}

	/**
	 * An EPM project stored directly: a project area of the predefined project process with its
	 * timeline, its "project" work item, and the references item that ties them.
	 */
	public static IWorkItem project(String name) throws Exception {
		IProjectArea area = projectArea(name, "com.ibm.epm.projectProcess");
		IWorkItem project = workItem(area, "project", name);
		reference(area, project, ProjectAreaReferenceType.PROJECT_LITERAL);
		return project;
	}

	/**
	 * An EPM project stored directly on the default calendar, as soon as possible, effort or
	 * duration driven, proposed and planned from start to finish (days, or times) for the working
	 * days given.
	 */
	public static IWorkItem project(String name, String start, String finish, int days, AssignmentTypeEnum driven) throws Exception {
		IWorkItem project = project(name);
		link("com.ibm.epm.work.linktype.associatedCalendar", project, defaultCalendar());
		schedules(project, start, finish, days);
		constraint(project, driven);
		return project;
	}

	/** A work item of the type (task, summarytask ...) stored directly under the parent, with its schedules and constraint. */
	public static IWorkItem task(IWorkItem parent, String type, String name, String start, String finish, int days, AssignmentTypeEnum driven)
			throws Exception {
		IWorkItem task = workItem(parent.getProjectArea(), type, name);
		link("com.ibm.team.workitem.linktype.parentworkitem", task, parent);
		schedules(task, start, finish, days);
		constraint(task, driven);
		return task;
	}

	/** The proposed and planned schedules of the work item. */
	private static void schedules(IWorkItem workItem, String start, String finish, int days) throws Exception {
		for (String link : new String[] { "com.ibm.epm.proposedSchedule", "com.ibm.epm.plannedSchedule" }) {
			EPMSchedule schedule = (EPMSchedule) newItem("EPMSchedule", ASSIGN);
			schedule.setScheduleType(link.endsWith("proposedSchedule") ? EPMScheduleType.PROPOSED_LITERAL : EPMScheduleType.PLANNED_LITERAL);
			schedule.setStartDate(day(start));
			schedule.setFinishDate(day(finish));
			schedule.setDuration(days);
			schedule.setEffort(days * 8);
			link(link, workItem, repository().saveItem(schedule));
		}
	}

	/** The work item's constraint: as soon as possible, effort or duration driven. */
	public static void constraint(IWorkItem workItem, AssignmentTypeEnum driven) throws Exception {
		WBSConstraint constraint = (WBSConstraint) newItem("WBSConstraint", ASSIGN);
		constraint.setConstraintType(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL);
		constraint.setAssignmentType(driven);
		link("com.ibm.epm.schedule.constraint", repository().saveItem(constraint), workItem);
	}

	/** The successor cannot start before the predecessor ends. */
	public static void dependency(IWorkItem predecessor, IWorkItem successor) throws Exception {
		link("com.ibm.team.workitem.linktype.blocksworkitem", predecessor, successor);
	}

	/** The start of the day (yyyy-mm-dd), or the time given (yyyy-mm-dd hh:mm:ss). */
	public static Timestamp day(String date) {
		return Timestamp.valueOf(date.length() == 10 ? date + " 00:00:00" : date);
	}

	public static IItemHandle defaultCalendar() throws Exception {
		return server().getItemHandleByUri("calendars/default", EPMCalendarQueryModel.ROOT.selfURI(), EPMCalendarQueryModel.ROOT);
	}

	/** A user with the default calendar. */
	public static IContributor user(String userId) throws Exception {
		return user(userId, defaultCalendar());
	}

	/** A user with the calendar (the default one when null). */
	public static IContributor user(String userId, IItemHandle calendar) throws Exception {
		IContributor user = (IContributor) IContributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		user.setName(userId);
		user = (IContributor) repository().saveItem(user);
		link("com.ibm.epm.resource.epmuser.calendarLink", user, calendar == null ? defaultCalendar() : calendar);
		return user;
	}

	/** A program stored directly at program/{id}. */
	public static EPMProgram program(String name) throws Exception {
		EPMProgram program = (EPMProgram) newItem("EPMProgram", "com.ibm.epm.work.component");
		int id = nextId();
		program.setName(name);
		program.setId(id);
		program.setSelfURI("program/" + id);
		return (EPMProgram) repository().saveItem(program);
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
			link("com.ibm.epm.financial.ChargeCodeProjectLink", project, chargeCode);
		}
		return chargeCode;
	}

	public static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}

	public static void link(String linkTypeId, IItemHandle source, IItemHandle target) throws Exception {
		server().createLink(linkTypeId, source, target);
	}
}
