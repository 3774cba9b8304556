package com.ibm.epm.resource.assignment;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.service.internal.EPMProjectAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.EPMTaskAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.operations.AbstractEPMAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMProjectAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMTaskAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.wbs.WbsTestSupport;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Makes the input of the tests (005's test-jar, for the parts whose tests save assignments), stored
 * directly so that no licensed operation runs while it is made: effort driven projects of their own
 * project area on the default calendar and their tasks (WbsTestSupport). Assignments are then saved
 * as their services save them after the licence check.
 */
public class AssignmentTestSupport extends WbsTestSupport {

	protected AssignmentTestSupport() {
	}

	/** The result of a GET through the handler, extended when asked (costs, member types). */
	public static EPMResult get(String uri, boolean extended) throws Exception {
		return result("get", uri, extended ? params("extended", "true") : null);
	}

	/** The EPM message code of what a failing call threw, null when it did not throw. */
	public static String codeOf(Callable<?> call) {
		try {
			call.call();
			return null;
		} catch (Exception e) {
			return MessagingUtil.getCode(failure(e));
		}
	}

	/**
	 * A project of its own project area on the default calendar, as soon as possible, effort driven,
	 * proposed and planned from start for the working days given.
	 */
	public static IWorkItem project(String name, String start, String finish, int days) throws Exception {
		return project(name, start, finish, days, AssignmentTypeEnum.EFFORT_LITERAL);
	}

	/** A task (or another work item type) under the parent, effort driven, with its schedules and constraint. */
	public static IWorkItem task(IWorkItem parent, String type, String name, String start, String finish, int days) throws Exception {
		return task(parent, type, name, start, finish, days, AssignmentTypeEnum.EFFORT_LITERAL);
	}

	/**
	 * Creates (action create), updates (update) or unassigns/deletes (unassign with sub-action
	 * inactive/delete) an assignment as its resource service does after the licence check: the
	 * resource is made from the form parameters by the generator the handler uses, and the save
	 * operation runs through the project area's IServerProcess. Returns the saved assignment.
	 */
	public static IEPMResource saveAssignment(String action, String subAction, String uri, Map<String, String[]> form) throws Exception {
		MessageContext context = context("post", uri, form);
		EPMRequest request = context.getEPMRequest();
		return saveAssignment(action, subAction, resource(context), EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri()),
				request, context);
	}

	/** Runs the save operation of the assignment with the action through the project area of its task or project. */
	public static IEPMResource saveAssignment(String action, String subAction, IEPMResource assignment, IEPMResourceService service,
			EPMRequest request, MessageContext context) throws Exception {
		String link = service instanceof EPMTaskAssignmentService ? "Task" : "Project";
		IEPMResourceHandle element = EPMAssignmentUtil.getWorkElementForAssignment(assignment,
				assignment.getResourceDefinition().getLinkDefintion(link), server());
		IProjectArea area = projectArea(element);
		AbstractEPMAssignmentSaveOperation operation = service instanceof EPMTaskAssignmentService
				? new EPMTaskAssignmentSaveOperation(assignment, (EPMTaskAssignmentService) service, request, context, area, subAction)
				: new EPMProjectAssignmentSaveOperation(assignment, (EPMProjectAssignmentService) service, request, context, area, subAction);
		operation.addAction(action);
		execute(operation, area);
		return operation.getSavedAssignment();
	}

	/** The project area of the work item of the resource handle. */
	public static IProjectArea projectArea(IEPMResourceHandle workItem) throws Exception {
		return projectArea((IWorkItem) server().resolveIItemHandle(((EPMWorkItemResourceHandle) workItem).getJazzItemHandle(),
				ResourceProfile.createFullProfileForWorkItem()));
	}
}
