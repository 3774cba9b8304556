/*
 * Checks scheduling and assignment rules by building small projects through AssignmentTestSupport
 * and asserting either computed dates or the EPM message code of a refused request. Assignment
 * saves that must fail are wrapped in codeOf, which catches the thrown failure and returns its
 * code, while the GET and POST helpers return a result whose error code is read with errorCode.
 * Every test makes its own project, so no test depends on data left by another, but within a test
 * the order matters: a duplicate is refused only after the first save has succeeded.
 */
package com.ibm.epm.resource.assignment;

import static com.ibm.epm.resource.assignment.AssignmentTestSupport.FORM;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.chargeCode;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.codeOf;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.dependency;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.errorCode;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.get;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.hrefs;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.params;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.project;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.run;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.saveAssignment;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.task;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.user;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.criticalPath.internal.Task;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstance;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the scheduling and assignment jobs rest on: the forward and backward passes of the
 * critical path, the checks of allocations, rates and task assignments, and the refusals of what
 * cannot be saved on its own.
 */
public class SchedulingRulesTest {

	/**
	 * The server is booted once for the whole class, before any test runs.
	 */
	@BeforeClass
	public static void boot() throws Exception {
		AssignmentTestSupport.boot();
	}

	@Test
	public void slackIsTheDistanceBetweenTheEarlyAndTheLateStart() throws Exception {
		// Fifteen working days from Monday 2030-03-04 to Friday 2030-03-22, with the weekends
		// skipped.
		IWorkItem project = project("Slack project", "2030-03-04", "2030-03-22", 15);
		IWorkItem a = task(project, "task", "A", "2030-03-04", "2030-03-08", 5);
		IWorkItem b = task(project, "task", "B", "2030-03-11", "2030-03-15", 5);
		IWorkItem c = task(project, "task", "C", "2030-03-04", "2030-03-05", 2);
		IWorkItem d = task(project, "task", "D", "2030-03-18", "2030-03-22", 5);
		// A and B run one after the other, each five days long, and both end before D starts; C is
		// only two days long, so it has room to move.
		dependency(a, b);
		dependency(b, d);
		// The critical path is requested before the task reads below, so the dates and slack
		// asserted are the ones present after that request.
		dependency(c, d);
		get("resources/projects/" + project.getId() + "/criticalPath", false);

		// C may start as late as it can still end the working day before D
		EPMResult item = get("resources/" + AssignmentJobsTest.path(c), false);
		// From the early start 03-04 to the late start 03-14 there are eight working days, because
		// the weekend of 03-09 and 03-10 is not counted.
		assertEquals("8", value(item, "slack"));
		assertEquals("2030-03-04 00:00:00", value(item, "earlyStartDate"));
		assertEquals("2030-03-05 00:00:00", value(item, "earlyFinishDate"));
		assertEquals("2030-03-14 00:00:00", value(item, "lateStartDate"));
		assertEquals("2030-03-15 00:00:00", value(item, "lateFinishDate"));
		// on the critical path the early and the late dates meet
		item = get("resources/" + AssignmentJobsTest.path(b), false);
		assertEquals("0", value(item, "slack"));
		assertEquals("2030-03-11 00:00:00", value(item, "earlyStartDate"));
		assertEquals("2030-03-11 00:00:00", value(item, "lateStartDate"));
		assertEquals("2030-03-15 00:00:00", value(item, "lateFinishDate"));
	}

	@Test
	public void aCriticalPathNeedsLeafTasksThatDoNotDependOnTheirParents() throws Exception {
		// A project with no tasks yields an empty list of hrefs, not an error.
		assertEquals(List.of(), hrefs(get("resources/projects/" + project("Empty project", "2030-03-04", "2030-03-29", 20).getId() + "/criticalPath", false)));

		IWorkItem project = project("Tangled project", "2030-03-04", "2030-03-29", 20);
		IWorkItem summary = task(project, "summarytask", "Summary", "2030-03-04", "2030-03-08", 5);
		task(summary, "task", "Child", "2030-03-04", "2030-03-08", 5);
		// The summary task has a child and is linked to Other as a predecessor, and with that link
		// the request answers with an error code instead of a path.
		dependency(summary, task(project, "task", "Other", "2030-03-11", "2030-03-15", 5));
		assertEquals("CRIPM2275E", errorCode(get("resources/projects/" + project.getId() + "/criticalPath", false)));
	}

	@Test
	public void aTaskOfTheCriticalPathTakesEachChildItemOnce() {
		Task parent = new Task();
		Task child = new Task();
		child.setItemId(UUID.generate());
		parent.addChild(child);
		Task sameItem = new Task();
		// The UUID is rebuilt from its string form, so sameItem holds an equal item id in a
		// separate object, and the add is refused on that id.
		sameItem.setItemId(UUID.valueOf(child.getItemId().getUuidValue()));
		assertFalse(parent.addChild(sameItem));
	}

	@Test
	public void aProjectAssignmentIsOfOneUserOrOneProfileOnce() throws Exception {
		IWorkItem project = project("Checked project", "2030-03-04", "2030-03-29", 20);
		user("hal");
		String allocation = "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8";
		String uri = "resources/projects/" + project.getId() + "/projectAssignment";
		String link = "projects/" + project.getId();

		// The form has neither a User nor a profile.
		assertEquals("CRIPM2203E", codeOf(() -> saveAssignment("create", null, uri, params("Project", link, "plannedSchedule", allocation))));
		// The form gives both a user and a profile.
		assertEquals("CRIPM2202E", codeOf(() -> saveAssignment("create", null, uri, params("User", "user/hal", "Project", link,
				"profile", "name=Tester,experienceInYears=1,Profile=profile/default", "plannedSchedule", allocation))));
		// This create must succeed first; only then is the identical create below refused as a
		// duplicate.
		saveAssignment("create", null, uri, params("User", "user/hal", "Project", link, "plannedSchedule", allocation));
		assertEquals("CRIPM2204E", codeOf(() -> saveAssignment("create", null, uri, params("User", "user/hal", "Project", link, "plannedSchedule", allocation))));
	}

	@Test
	public void theRatesOfAnAssignmentFollowEachOtherWithoutOverlap() throws Exception {
		IWorkItem project = project("Rated project", "2030-03-04", "2030-03-29", 20);
		user("ida");
		Map<String, String[]> form = params("User", "user/ida", "Project", "projects/" + project.getId(),
				"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8");
		// The first rate runs to 03-20 and the second starts on 03-15, so the two overlap from
		// 03-15 to 03-20.
		form.put("rate", new String[] { "fromDate=2030-03-04 00:00:00,toDate=2030-03-20 00:00:00,costRate=40,sellingRate=60",
				"fromDate=2030-03-15 00:00:00,toDate=2030-03-29 00:00:00,costRate=45,sellingRate=70" });

		assertEquals("CRIPM2257E", codeOf(() -> saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment", form)));
	}

	@Test
	public void aTaskTakesOneActiveAssignmentWithinTheUsersDayAndTheProjectsChargeCodes() throws Exception {
		IWorkItem project = project("Guarded project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		user("joe");
		// The charge code is made outside the project, and the second attempt below names it.
		chargeCode(6101, "FOREIGN", null);
		// Joe must hold a project assignment of 8 blocked hours a day before any of the task
		// assignments below can be checked against it.
		saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/joe", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
		String uri = "resources/user/joe/taskAssignment";
		String plan = "startDate=2030-03-04 00:00:00,effort=20";
		String task = "workitems/" + design.getId();

		// A contour value of 10 exceeds the 8 hours blocked in the project assignment, whereas 4
		// fits.
		assertEquals("CRIPM2227E", codeOf(() -> saveAssignment("create", null, uri, params("User", "user/joe", "Task", task, "contourValue", "10", "plannedSchedule", plan))));
		assertEquals("CRIPM2224E", codeOf(() -> saveAssignment("create", null, uri, params("User", "user/joe", "Task", task, "contourValue", "4",
				"plannedSchedule", plan, "LabourChargeCode", "chargecodes/6101"))));
		// With a valid contour and no charge code the save succeeds, which makes the next
		// identical create a second active assignment on the same task.
		saveAssignment("create", null, uri, params("User", "user/joe", "Task", task, "contourValue", "4", "plannedSchedule", plan));
		assertEquals("CRIPM2205E", codeOf(() -> saveAssignment("create", null, uri, params("User", "user/joe", "Task", task, "contourValue", "4", "plannedSchedule", plan))));
	}

	@Test
	public void aProfileTakesTasksOnlyOnceAssignedToAProject() throws Exception {
		IWorkItem project = project("Unstaffed project", "2030-03-04", "2030-03-29", 20);
		IWorkItem build = task(project, "task", "Build", "2030-03-04", "2030-03-08", 5);
		// The profile is saved directly to the repository and never assigned to the project, so
		// the task assignment below refers to a profile outside the project.
		EPMProfileInstance unassigned = (EPMProfileInstance) AssignmentTestSupport.newItem("EPMProfileInstance", AssignmentTestSupport.ASSIGN);
		unassigned.setName("Unassigned builder");
		unassigned.setExperienceInYears(2);
		String profile = AssignmentTestSupport.repository().saveItem(unassigned).getItemId().getUuidValue();

		assertEquals("CRIPM2206E", codeOf(() -> saveAssignment("create", null, "resources/profile/dummyid/taskAssignment",
				params("Task", "workitems/" + build.getId(), "profile", "id=" + profile, "contourValue", "4",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=8"))));
	}

	@Test
	public void schedulesAndConstraintsAreNotSavedOnTheirOwn() throws Exception {
		IWorkItem project = project("Contained project", "2030-03-04", "2030-03-29", 20);
		String element = "resources/workitems/" + task(project, "task", "Design", "2030-03-04", "2030-03-08", 5).getId();

		// A schedule and a constraint are posted straight to the work item, each on its own, and
		// each answers with its own error code.
		assertEquals("CRIPM2252E", errorCode(post(element + "/schedule", "scheduleType", "Proposed", "duration", "3")));
		assertEquals("CRIPM2253E", errorCode(post(element + "/constraint", "constraintType", "AsSoonAsPossible", "assignmentType", "Effort")));
	}

	@Test
	public void aBaselineNeedsANameOfItsOwn() throws Exception {
		IWorkItem project = project("Snapshot project", "2030-03-04", "2030-03-29", 20);
		task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		// The first baseline named Plan must be saved, so that the repeat of that name below is
		// refused.
		AssignmentJobsTest.baseline(project, "Plan");

		assertEquals("CRIPM2279E", codeOf(() -> AssignmentJobsTest.baseline(project, "Plan")));
		// A null name is refused with a different code than a repeated name.
		assertEquals("CRIPM2278E", codeOf(() -> AssignmentJobsTest.baseline(project, null)));
	}

	/**
	 * Pairs of form values become a form-encoded POST; the result is returned with any error
	 * inside it rather than thrown, which is why callers read it with errorCode.
	 */
	private static EPMResult post(String uri, String... form) throws Exception {
		return run("post", uri, new EPMPOSTRequest(params(form), null, FORM)).getEPMResponse().getResult();
	}
}
