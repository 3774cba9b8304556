package com.ibm.epm.resource.assignment;

import static com.ibm.epm.server.ServerTestSupport.FORM;
import static com.ibm.epm.server.ServerTestSupport.chargeCode;
import static com.ibm.epm.server.ServerTestSupport.hrefs;
import static com.ibm.epm.server.ServerTestSupport.labour;
import static com.ibm.epm.server.ServerTestSupport.params;
import static com.ibm.epm.server.ServerTestSupport.project;
import static com.ibm.epm.server.ServerTestSupport.rate;
import static com.ibm.epm.server.ServerTestSupport.result;
import static com.ibm.epm.server.ServerTestSupport.saveAssignment;
import static com.ibm.epm.server.ServerTestSupport.server;
import static com.ibm.epm.server.ServerTestSupport.task;
import static com.ibm.epm.server.ServerTestSupport.user;
import static com.ibm.epm.server.ServerTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.server.ServerTestSupport;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The assignment jobs whose costs also read the actuals of 017's timesheet utility service, behind
 * the licence check (the save operations through IServerProcess). Projects start in 2030, so the
 * schedules do not depend on today.
 */
public class AssignmentCostJobsTest {

	@BeforeClass
	public static void boot() throws Exception {
		ServerTestSupport.boot();
	}

	@Test
	public void assignsAUserToAProjectAndToEffortAndDurationTasks() throws Exception {
		IWorkItem project = project("Assigned project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5, AssignmentTypeEnum.EFFORT_LITERAL);
		IWorkItem review = task(project, "task", "Review", "2030-03-11", "2030-03-15", 5, AssignmentTypeEnum.DURATION_LITERAL);
		rate(5001, "50", "80", user("ann"));
		chargeCode(6001, "LAB-A", project);
		chargeCode(6002, "REV-A", project);

		IEPMResource assignment = saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/ann", "Project", "projects/" + project.getId(), "role", "projectmanager",
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=6"));
		IEPMResource effortTask = saveAssignment("create", null, "resources/user/ann/taskAssignment",
				params("User", "user/ann", "Task", "workitems/" + design.getId(), "contourValue", "4",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=20",
						"LabourChargeCode", "chargecodes/6001", "RevenueChargeCode", "chargecodes/6002"));
		IEPMResource durationTask = saveAssignment("create", null, "resources/user/ann/taskAssignment",
				params("User", "user/ann", "Task", "workitems/" + review.getId(), "contourValue", "2",
						"plannedSchedule", "startDate=2030-03-11 00:00:00,duration=5"));

		EPMResult read = result("get", "resources/" + effortTask.getLocation(), params("extended", "true"));
		assertEquals("2030-03-08 00:00:00", value(read, "finishDate"));
		assertEquals("1000.0", value(read, "plannedCost"));
		assertEquals("1600.0", value(read, "plannedRevenue"));
		assertTrue(hrefs(read).containsAll(List.of("chargecodes/6001", "chargecodes/6002")));
		read = result("get", "resources/" + durationTask.getLocation(), null);
		assertEquals("10", value(read, "effort"));
		assertEquals("2030-03-15 00:00:00", value(read, "finishDate"));
		read = result("get", "resources/" + assignment.getLocation(), null);
		assertEquals("30", value(read, "assignedEffort"));
		assertEquals("120", value(read, "effort"));
		assertEquals("projectmanager", value(read, "role"));
		assertEquals("6000.0", value(read, "plannedCost"));
		assertEquals("9600.0", value(read, "plannedRevenue"));
	}

	@Test
	public void showsThePlannedLabourOfAssignmentsInTheProjectBudget() throws Exception {
		IWorkItem project = project("Budgeted project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5, AssignmentTypeEnum.EFFORT_LITERAL);
		rate(5002, "50", "80", user("cid"));
		saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/cid", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
		saveAssignment("create", null, "resources/user/cid/taskAssignment",
				params("User", "user/cid", "Task", "workitems/" + design.getId(), "contourValue", "8",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=40"));
		// the budget as the project's creation makes it
		IEPMResource budget = server().createResource("budgets");
		budget.addLink("Project", new EPMWorkItemResourceHandle(project));
		budget.createReference("financialDerived").modify("name", "Labour Revenue");
		budget.createReference("financialDerived").modify("name", "Labour Cost");
		IEPMResourceHandle saved = budget.getResourceService().createResource1(budget, new EPMRequest(null, null, null),
				EPMFactory.getEPMFactory().createMessageContext("resources/budgets", new EPMPOSTRequest(params(), null, FORM)));

		Map<String, Map<String, Object>> labour = labour(saved);
		// 40 hours at 50 and 80 an hour; the forecast takes the whole allocation (160 hours)
		assertEquals("2000.0", String.valueOf(labour.get("Labour Cost").get("estimate")));
		assertEquals("3200.0", String.valueOf(labour.get("Labour Revenue").get("estimate")));
		assertEquals("8000.0", String.valueOf(labour.get("Labour Cost").get("forecastCalculated")));
	}
}
