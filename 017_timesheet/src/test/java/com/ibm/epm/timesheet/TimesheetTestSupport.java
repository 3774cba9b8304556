package com.ibm.epm.timesheet;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.AbstractEPMResourceHandle;
import com.ibm.epm.resource.assignment.AssignmentTestSupport;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.timesheet.internal.operations.EPMTimesheetSaveOperation;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.internal.common.RolePersistence;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Date;
import java.util.Map;

import org.junit.Assert;

/**
 * Makes the input of the tests (AssignmentTestSupport): a project and its tasks (work items with
 * schedules and constraints stored directly), users, their project and task assignments (saved by
 * 005's save operation behind the licence check), approvers. Runs timesheet saves behind the
 * licence check.
 */
final class TimesheetTestSupport extends AssignmentTestSupport {
	/** The code of the refusal EPMServer.runOperation gives when the licence check fails. */
	static final String NO_LICENCE = "CRIPM0026E";

	private TimesheetTestSupport() {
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

	/** Gives the user the project manager role (the timesheet approver) in the project's area. */
	private static void approver(IContributor user, IWorkItem project) throws Exception {
		IProjectArea area = (IProjectArea) projectArea(project).getWorkingCopy();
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
			IWorkItem taskA = task(project, "task", name + " A", "2030-03-04", "2030-03-08", 5, type);
			IWorkItem taskB = task(project, "task", name + " B", "2030-03-04", "2030-03-08", 5, type);
			user(user);
			user(other);
			approver(user(approver), project);
			saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
					params("User", "user/" + user, "Project", "projects/" + project.getId(), "plannedSchedule",
							"fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
			a = taskAssignment(taskA, 20);
			b = taskAssignment(taskB, 10);
		}

		private IEPMResource taskAssignment(IWorkItem task, int effort) throws Exception {
			return saveAssignment("create", null, "resources/user/" + user + "/taskAssignment",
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

	/** The first resource of the link: a link being created on a new resource, else a stored one. */
	private static IEPMResourceHandle linked(IEPMResource resource, String link) throws Exception {
		if (resource.isNew()) {
			return resource.getCreatedLinks().get(resource.getResourceDefinition().getLinkDefintion(link)).get(0);
		}
		return resource.getLinkedResources(link)[0];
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
		MessageContext context = context(create ? "post" : "put", uri, form);
		EPMRequest request = context.getEPMRequest();
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri());
		IEPMResource timesheet = resource(context);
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
		IProjectArea area = projectArea(linked(taskAssignment, "Task"));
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
		execute(operation, area);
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
		saveAssignment("update", null, result.taskAssgn, EPMFactory.getEPMFactory().getEPMResourceService("taskAssignment"), request, context);
		return result;
	}

	/** Updates the timesheet (its location) with the form's fields, as saveTimesheet does. */
	static void save(String timesheet, String... form) throws Exception {
		saveTimesheet("resources/" + timesheet, params(form));
	}
}
