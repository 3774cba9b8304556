/*
 * Boots the server once, then drives assignment and scheduling end to end: REST calls through
 * IEPMService, save operations built by hand and run with execute, calls to
 * EPMAssignmentComponentService, an HTTP availability search on an embedded Jetty server, the
 * assignment migration handler, and two static scheduling helpers. Each test creates its own
 * project, tasks and users under distinct names. Expected efforts, finishes and slacks follow from
 * working days of 8 hours with weekends off, as the planned schedules below set them up. The
 * static helpers at the end wrap repeated request shapes and unpack their results.
 */
package com.ibm.epm.resource.assignment;

import static com.ibm.epm.resource.assignment.AssignmentTestSupport.FORM;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.codeOf;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.dependency;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.errorCode;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.execute;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.get;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.hrefs;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.params;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.project;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.projectArea;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.run;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.saveAssignment;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.server;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.task;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.user;
import static com.ibm.epm.resource.assignment.AssignmentTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.baseline.EPMBaselineService;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMDTOResult;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.criticalPath.internal.NonWorkingInterval;
import com.ibm.epm.criticalPath.internal.ResourceUtilization;
import com.ibm.epm.criticalPath.internal.SchedulingGateway;
import com.ibm.epm.criticalPath.internal.TimeLine;
import com.ibm.epm.component.serviceability.LogTraceFactory;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue;
import com.ibm.epm.resource.assignment.service.internal.migration.ResourceAssignmentMigrationHandler;
import com.ibm.epm.resource.assignment.service.internal.operations.BaselineSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.ResolveDependencyOperation;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.wbs.operations.internal.WorkItemSaveOperation;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of assignments and scheduling through the host boot: refused from the start, then behind
 * the licence check (the handler EPMFactory picks, or the save operations through IServerProcess).
 * Projects start in 2030, so the schedules do not depend on today.
 */
public class AssignmentJobsTest {

	/**
	 * Runs once before the first test; every test relies on the booted repository and services, so
	 * if booting throws, JUnit fails each test of the class without running it.
	 */
	@BeforeClass
	public static void boot() throws Exception {
		AssignmentTestSupport.boot();
	}

	/**
	 * Both REST calls get CRIPM0025E whatever their verb or answer type, while the component
	 * service call gets the different code CRIPM0026E.
	 */
	@Test
	public void refusesTheStartWithoutLicence() throws Exception {
		IWorkItem project = project("Unlicensed project", "2030-03-04", "2030-03-29", 20);
		IEPMService service = AbstractService.findService(IEPMService.class);
		assertEquals("CRIPM0025E", errorCode(service.post("resources/projects/" + project.getId() + "/projectAssignment",
				new EPMPOSTRequest(params("User", "user/ADMIN"), null, FORM)).getResult()));
		assertEquals("CRIPM0025E", errorCode(service.get("resources/projects/" + project.getId() + "/criticalPath",
				new EPMGETRequest("application/xml")).getResult()));
		// the operations the services run check the licence of their own
		assertEquals("CRIPM0026E", errorCode(service("getProjectAssignments", "projectAreaItemIds",
				project.getProjectArea().getItemId().getUuidValue())));
	}

	@Test
	public void assignsAProfileToAProjectAndToATask() throws Exception {
		IWorkItem project = project("Profiled project", "2030-03-04", "2030-03-29", 20);
		IWorkItem build = task(project, "task", "Build", "2030-03-11", "2030-03-15", 5);
		IEPMResource assignment = saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("Project", "projects/" + project.getId(), "profile", "name=Designer,experienceInYears=3,Profile=profile/default",
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-15 00:00:00,hoursBlocked=8"));
		// The profile is created by the allocation save; its uuid is read back from the first
		// profile reference so the task assignment below can name it with id=.
		String profile = assignment.getReferences("profile")[0].getHandle().getItemId().getUuidValue();

		// The profile segment of the path is the literal dummyid; the task is tied to the profile
		// through the id parameter.
		saveAssignment("create", null, "resources/profile/dummyid/taskAssignment",
				params("Task", "workitems/" + build.getId(), "profile", "id=" + profile, "contourValue", "4",
						"plannedSchedule", "startDate=2030-03-11 00:00:00,effort=16"));

		EPMResult read = get("resources/" + assignment.getLocation(), false);
		assertEquals("Designer", value(read, "name"));
		// 80 is the allocation's own effort, 10 working days at 8 hours; assignedEffort sums the
		// task assignments made against it, here the single one of 16 hours.
		assertEquals("16", value(read, "assignedEffort"));
		assertEquals("80", value(read, "effort"));
	}

	@Test
	public void updatesUnassignsAndDeletesTaskAssignments() throws Exception {
		IWorkItem project = project("Reworked project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		IWorkItem review = task(project, "task", "Review", "2030-03-11", "2030-03-15", 5);
		user("bob");
		// Bob is allocated four working weeks at 8 hours; the two task assignments take 4 and 2
		// hours a day for 20 and 10 hours, so each fills five working days.
		IEPMResource assignment = saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/bob", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
		IEPMResource designTask = saveAssignment("create", null, "resources/user/bob/taskAssignment",
				params("User", "user/bob", "Task", "workitems/" + design.getId(), "contourValue", "4",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=20"));
		IEPMResource reviewTask = saveAssignment("create", null, "resources/user/bob/taskAssignment",
				params("User", "user/bob", "Task", "workitems/" + review.getId(), "contourValue", "2",
						"plannedSchedule", "startDate=2030-03-11 00:00:00,effort=10"));

		// Raising design's effort to 32 at 4 hours a day needs 8 working days: the five of the
		// first week plus three more after the weekend, so the finish lands on the Wednesday of
		// the second week.
		saveAssignment("update", null, "resources/" + designTask.getLocation(), params("plannedSchedule", "effort=32"));
		EPMResult read = get("resources/" + designTask.getLocation(), false);
		assertEquals("2030-03-13 00:00:00", value(read, "finishDate"));
		assertEquals("8", value(read, "duration"));
		// the task's planned schedule follows its assignment
		assertEquals("2030-03-13 00:00:00", plannedFinishOf("workitems/" + design.getId()));
		// The allocation's assignedEffort now adds design's 32 and the other assignment's 10,
		// giving 42.
		assertEquals("42", value(get("resources/" + assignment.getLocation(), false), "assignedEffort"));

		// Deactivating only flips active; the assignment stays readable and, as the last assertion
		// shows, its 10 hours still count on the allocation.
		saveAssignment("update", null, "resources/" + reviewTask.getLocation(), params("active", "false"));
		assertEquals("false", value(get("resources/" + reviewTask.getLocation(), false), "active"));

		// unassign is saved with delete as its second argument; afterwards reading the assignment
		// yields CRIPM0009E and only the 10 hours of the inactive assignment remain assigned.
		saveAssignment("unassign", "delete", "resources/" + designTask.getLocation(), params());
		assertEquals("CRIPM0009E", errorCode(get("resources/" + designTask.getLocation(), false)));
		assertEquals("10", value(get("resources/" + assignment.getLocation(), false), "assignedEffort"));
	}

	@Test
	public void savesSchedulesAndConstraintsThroughTheirContainers() throws Exception {
		IWorkItem project = project("Rescheduled project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		String uri = "resources/workitems/" + design.getId();
		// This PUT request is never sent: it only carries the form that populateCompleteResource
		// copies into the resolved work item, and the save operation is then built and executed
		// here instead of being reached through IEPMService.
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, new EPMPUTRequest(params(
				"proposedSchedule", "startDate=2030-03-05 00:00:00,finishDate=2030-03-14 00:00:00,duration=8,effort=64",
				"constraint", "constraintType=StartNoEarlierThan,constraintDate=2030-03-05"), null, FORM));
		AbstractEPMResourceService workItems = (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("workitems");
		// The handle comes from the request's relative URI through the workitems resource service,
		// and is then resolved with a full profile so every field can be populated.
		IEPMResourceHandle handle = workItems.getEPMResource1FromURI(context.getEPMRequest().getRelativeUri(), context);
		IEPMResource workItem = server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(workItem, context.getEPMRequest(), false, context);
		// The project is resolved in full as well; the operation gets it as the container whose
		// proposed schedule the assertions below show following its task.
		IWorkItem projectItem = (IWorkItem) server().resolveIItemHandle(project.getItemHandle(), ResourceProfile.createFullProfileForWorkItem());
		IProjectArea area = projectArea(project);
		WorkItemSaveOperation operation = new WorkItemSaveOperation(workItem, "com.ibm.epm.workItemOperations", context,
				context.getEPMRequest(), area, null, projectItem, workItems, context);
		operation.setWorkItem((IWorkItemHandle) design.getItemHandle());
		// Both actions are queued on the one operation, so a single execute saves the constraint
		// and the proposed schedule together.
		operation.addAction("updateConstraint");
		operation.addAction("update");
		execute(operation, area);

		EPMResult read = get(uri, false);
		assertEquals("StartNoEarlierThan", value(read, "constraintType"));
		// The finish comes from the proposed schedule sent in the form, not from the task's
		// original finish at the end of the first week.
		assertEquals("2030-03-14 00:00:00", value(read, "finishDate"));
		// the project's proposed schedule spans its only task now
		read = get("resources/projects/" + project.getId(), false);
		assertEquals("2030-03-05 00:00:00", value(read, "startDate"));
		assertEquals("2030-03-14 00:00:00", value(read, "finishDate"));
	}

	@Test
	public void computesAndSavesTheCriticalPathOfAProject() throws Exception {
		IWorkItem project = project("Critical project", "2030-03-04", "2030-03-22", 15);
		IWorkItem a = task(project, "task", "A", "2030-03-04", "2030-03-08", 5);
		IWorkItem b = task(project, "task", "B", "2030-03-11", "2030-03-15", 5);
		IWorkItem c = task(project, "task", "C", "2030-03-04", "2030-03-05", 2);
		IWorkItem d = task(project, "task", "D", "2030-03-18", "2030-03-22", 5);
		// A runs the first week, B the second and D the third; C takes the first two days of the
		// first week, and D waits on both B and C.
		dependency(a, b);
		dependency(b, d);
		dependency(c, d);

		List<String> critical = hrefs(get("resources/projects/" + project.getId() + "/criticalPath", false));
		// The chain A, B, D fills all 15 working days of the project, so it is critical while C is
		// not; the listing runs from the last task back to the first.
		assertEquals(List.of(path(d), path(b), path(a)), critical);
		// each task keeps its saved item, JSON on demand
		EPMResult item = run("get", "resources/" + path(c), new EPMGETRequest("text/json")).getEPMResponse().getResult();
		Map<?, ?> json = (Map<?, ?>) ((EPMJSONResult) item).getResult().get("criticalPath");
		// C's 2 days must end before D, which starts on working day 11, so C may finish as late as
		// day 10 against an early finish on day 2: slack 10 - 2 = 8.
		assertEquals(8, ((Number) json.get("slack")).intValue());
		assertEquals(String.valueOf(project.getId()), json.get("projectID"));
	}

	@Test
	public void resolvesDependenciesUpToTheAssignmentUpdate() throws Exception {
		IWorkItem project = project("Resolved project", "2030-03-04", "2030-03-12", 7);
		IWorkItem a = task(project, "task", "A", "2030-03-04", "2030-03-08", 5);
		IWorkItem b = task(project, "task", "B", "2030-03-06", "2030-03-12", 5);
		// A takes working days 1 to 5 and B days 3 to 7, the project's last; the dependency forces
		// B to days 6 to 10.
		dependency(a, b);
		user("gus");
		saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/gus", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-12 00:00:00,hoursBlocked=8"));
		// Gus covers B fully, 8 hours a day for 40 hours, so moving B means moving this assignment
		// too.
		saveAssignment("create", null, "resources/user/gus/taskAssignment",
				params("User", "user/gus", "Task", "workitems/" + b.getId(), "contourValue", "8",
						"plannedSchedule", "startDate=2030-03-06 00:00:00,effort=40"));
		IProjectArea area = projectArea(project);
		// Both resolve runs below get these leaf tasks of the project as SchedulingGateway reads
		// them.
		List<com.ibm.epm.criticalPath.internal.Task> tasks = new SchedulingGateway(project.getItemHandle(), server(),
				AbstractService.findService(IEPMCalendarUtilityService.class), AbstractService.findService(IEPMWorkUtilityService.class),
				String.valueOf(project.getId())).getLeafNodes();

		// B has to start after A ends, which takes it past the project's planned finish
		assertEquals("CRIPM2215W", codeOf(() -> {
			// Without leave to extend, the run must throw something from which codeOf reads the
			// warning code CRIPM2215W.
			execute(resolve(project, area, tasks, false), area);
			return null;
		}));
		// allowed to extend, the move of B's assignment is posted through the start, which has no licence
		String failure = null;
		// This run is expected to throw; failure stays null only if it completes.
		try {
			execute(resolve(project, area, tasks, true), area);
		} catch (Exception e) {
			failure = AssignmentTestSupport.failure(e);
		}
		// The assertion message is the failure text itself, so a mismatch prints what was thrown.
		assertTrue(failure, failure.contains("LicenseNotGrantedException"));
	}

	@Test
	public void createsABaselineAndReadsItBack() throws Exception {
		IWorkItem project = project("Baselined project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		String id = baseline(project, "B1");

		// The project's baseline collection lists just the one baseline created above.
		assertEquals(List.of("baseline/" + id), hrefs(get("resources/projects/" + project.getId() + "/baseline", false)));
		EPMResult member = get("resources/projects/" + project.getId() + "/baseline/" + id, true);
		assertEquals("B1", value(member, "name"));
		assertEquals("project", value(member, "memberType"));
		// The project member keeps the project's planned finish at the end of its fourth week.
		assertEquals("2030-03-29 00:00:00", value(member, "finishDate"));
		// The same baseline id also addresses the task's member, which keeps the task's own
		// finish.
		member = get("resources/workitems/" + design.getId() + "/baseline/" + id, false);
		assertEquals("2030-03-08 00:00:00", value(member, "finishDate"));
	}

	@Test
	public void answersTheAssignmentComponentServices() throws Exception {
		IWorkItem project = project("Served project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		user("dan");
		// Dan gets two working weeks at 8 hours and one task assignment of 6 hours a day; a
		// profile then gets its own allocation and a 4-hour-a-day assignment on a second task.
		saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/dan", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-15 00:00:00,hoursBlocked=8"));
		IEPMResource taskAssignment = saveAssignment("create", null, "resources/user/dan/taskAssignment",
				params("User", "user/dan", "Task", "workitems/" + design.getId(), "contourValue", "6",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=30"));
		// The profile's uuid is read straight from the new allocation's first profile reference.
		String profile = saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("Project", "projects/" + project.getId(), "profile", "name=Reviewer,experienceInYears=4,Profile=profile/default",
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-15 00:00:00,hoursBlocked=8"))
				.getReferences("profile")[0].getHandle().getItemId().getUuidValue();
		IEPMResource profileTask = saveAssignment("create", null, "resources/profile/dummyid/taskAssignment",
				params("Task", "workitems/" + task(project, "task", "Review", "2030-03-11", "2030-03-15", 5).getId(),
						"profile", "id=" + profile, "contourValue", "4", "plannedSchedule", "startDate=2030-03-11 00:00:00,effort=8"));
		String id = String.valueOf(project.getId());

		// Dan's allocation blocks 8 hours a day.
		assertEquals("8", calculated("getWorkingHours", "projectId", id, "userId", "dan"));
		assertEquals("false", calculated("hasActuals", "projectId", id, "userId", "dan", "isProjectAssignment", "true"));
		// Only the design assignment is Dan's, so it is the single href.
		assertEquals(List.of(taskAssignment.getLocation()), hrefs(service("getUserAssignments", "projectId", id, "userId", "dan")));
		// a user without task assignments gets an empty answer, not an error
		assertEquals("EPMAssignmentComponentService", ((EPMXMLResult) service("getUserAssignments", "projectId", id, "userId", "ADMIN"))
				.getDocument().getDocumentElement().getNodeName());
		// 6 hours a day taken, 4 more asked; the allocation ends on the 15th
		assertEquals("Overallocation:true,Extension:true,ContourIncrease:false", calculated("validateOverAllocationAndExtensionOfProjectAllocation",
				"projectId", id, "userId", "dan", "contour", "4", "startDate", "2030-03-04", "finishDate", "2030-04-10"));
		// The profile assignment lies inside the asked window, so it is the one href returned for
		// that profile.
		assertEquals(List.of(profileTask.getLocation()), hrefs(service("getProfileAssignments", "profileId", profile,
				"startDate", "2030-03-11", "finishDate", "2030-03-29")));
	}

	@Test
	public void searchesAvailabilityByUserAndByQueryAsJSON() throws Exception {
		IWorkItem project = project("Searched project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		user("eve");
		saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/eve", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
		saveAssignment("create", null, "resources/user/eve/taskAssignment",
				params("User", "user/eve", "Task", "workitems/" + design.getId(), "contourValue", "8",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=40"));
		// Eve's task fills her first week at 8 hours; Ivy is allocated two weeks and her 4-hour
		// task takes the second one, which the two interval strings below show day by day.
		user("ivy");
		saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/ivy", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-15 00:00:00,hoursBlocked=8"));
		saveAssignment("create", null, "resources/user/ivy/taskAssignment",
				params("User", "user/ivy", "Task", "workitems/" + task(project, "task", "Review", "2030-03-11", "2030-03-15", 5).getId(),
						"contourValue", "4", "plannedSchedule", "startDate=2030-03-11 00:00:00,effort=20"));
		// Port 0 lets the system pick a free port; the URL takes the actual one from the first
		// connector.
		Server http = TeamServer.serve(0, "search");
		try {
			// The base query spans two working weeks of the project, searched by duration; each
			// call appends who or what is searched.
			String base = "http://127.0.0.1:" + ((ServerConnector) http.getConnectors()[0]).getLocalPort()
					+ "/search/service/com.ibm.epm.availablitySearch.IAvailablitySearch/search?projectId=" + project.getId()
					+ "&startDate=2030-03-04&endDate=2030-03-15&searchType=duration";
			// read throws an IOException on an error status, so each of these calls also asserts
			// that the search succeeded.
			String byUser = read(base + "&userId=eve");
			assertTrue(byUser, byUser.contains("\"userId\":\"eve\""));
			assertTrue(byUser, byUser.contains("\"FieldDefinitions\""));
			// day by day, the 4th to the 15th: 8 hours on workdays, -1 on the weekend, the task's hours in brackets
			assertTrue(byUser, byUser.contains("\"availableEffortInterval\":\"8(8),8(8),8(8),8(8),8(8),-1,-1,8,8,8,8,8\""));
			byUser = read(base + "&userId=ivy");
			assertTrue(byUser, byUser.contains("\"userId\":\"ivy\""));
			assertTrue(byUser, byUser.contains("\"availableEffortInterval\":\"8,8,8,8,8,-1,-1,8(4),8(4),8(4),8(4),8(4)\""));
			// by query: every user the query finds, with the effort left beside the task
			String byQuery = read(base + "&type=user&searchScope=project&searchLevel=project");
			// Eve has no skill or competency set here, so both fields show a dash.
			assertTrue(byQuery, byQuery.contains("\"userId\":\"eve\",\"skill\":\"-\",\"competency\":\"-\""));
			assertTrue(byQuery, byQuery.contains("\"finishDateInterval\":\"2030-03-15\""));
			// one user is searched by duration only
			assertEquals(500, status(base.replace("searchType=duration", "searchType=effort&effort=8") + "&userId=eve"));
		} finally {
			// Stopped in finally so the server does not outlive a failed assertion.
			http.stop();
		}
	}

	@Test
	public void migratesTheAssignmentsOfOlderReleases() throws Exception {
		IWorkItem project = project("Migrated project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		EPMProgram program = (EPMProgram) AssignmentTestSupport.newItem("EPMProgram", "com.ibm.epm.work.component");
		program.setName("Migrated program");
		program.setId(80001);
		program.setSelfURI("program/80001");
		server().createLink("com.ibm.epm.wbs.project.program", project, AssignmentTestSupport.repository().saveItem(program));
		user("fay");
		IEPMResource assignment = saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment",
				params("User", "user/fay", "Project", "projects/" + project.getId(),
						"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=8"));
		IEPMResource taskAssignment = saveAssignment("create", null, "resources/user/fay/taskAssignment",
				params("User", "user/fay", "Task", "workitems/" + design.getId(), "contourValue", "8",
						"plannedSchedule", "startDate=2030-03-04 00:00:00,effort=40"));
		// as release 6 left it: more hours a day than the user works, no allocation
		EPMTaskAssignment old = (EPMTaskAssignment) ((IItem) server().resolveIItemHandle(taskAssignment.getHandle(),
				ResourceProfile.createFullProfile(taskAssignment.getHandle().getItemType()))).getWorkingCopy();
		old.setContourValue(10);
		old.setAllocation(null);
		AssignmentTestSupport.repository().saveItem(old);

		ResourceAssignmentMigrationHandler handler = null;
		// The loop keeps the last ResourceAssignmentMigrationHandler among the registered
		// handlers; with none registered, handler stays null and the call below throws a
		// NullPointerException.
		for (AbstractMigrationHandler each : TeamServer.getMigrationHandlers()) {
			if (each instanceof ResourceAssignmentMigrationHandler) {
				handler = (ResourceAssignmentMigrationHandler) each;
			}
		}
		// Migration runs as from release 6 over an empty map of unknown properties and must report
		// an OK status.
		assertTrue(handler.importItems("6", Collections.<IItem, IUnknownProperties> emptyMap()).isOK());

		EPMResult read = get("resources/" + taskAssignment.getLocation(), false);
		// Contour 10 reads back as 8, the hours a day Fay's allocation blocks, and the restored
		// allocation gives the assignment the allocation's fromDate.
		assertEquals("8", value(read, "contourValue"));
		assertEquals(value(get("resources/" + assignment.getLocation(), false), "fromDate"), value(read, "fromDate"));
	}

	@Test
	public void resourceUtilizationMainTracesItsTwoIntervals() {
		Logger tracer = LogTraceFactory.getEPMTracer();
		List<String> traced = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				traced.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The tracer's level and handlers are restored in finally, so later tests see it unchanged
		// even if main throws.
		Level level = tracer.getLevel();
		// FINEST lets every trace record pass the logger's own level check and reach the capturing
		// handler.
		tracer.setLevel(Level.FINEST);
		tracer.addHandler(handler);
		try {
			ResourceUtilization.main(new String[0]);
		} finally {
			tracer.removeHandler(handler);
			tracer.setLevel(level);
		}
		// main with no arguments traces exactly two intervals, the first at 0% and the second at
		// 30% utilization.
		assertEquals(2, traced.size());
		assertTrue(traced.get(0), traced.get(0).endsWith("with 0% utilization."));
		assertTrue(traced.get(1), traced.get(1).endsWith("with 30% utilization."));
	}

	@Test
	public void countsWorkingDaysFromTheFirstDayOfTheNonWorkingSpan() throws Exception {
		// Parsed at midnight in the default time zone; the assertion compares exact Date values,
		// so the returned dates must carry that same time of day.
		Date monday = new SimpleDateFormat("yyyy-MM-dd").parse("2030-03-04");
		Date wednesday = new SimpleDateFormat("yyyy-MM-dd").parse("2030-03-06");
		// the span starts on the start date itself; its second day is off
		Date[] dates = TimeLine.computeWorkingDates(monday, 1, new NonWorkingInterval(monday, wednesday, new boolean[] { false, true, false }));
		// With one flag per day from Monday, the Tuesday flagged true is passed over and the two
		// dates returned are Monday and Wednesday.
		assertEquals(List.of(monday, wednesday), List.of(dates));
	}

	/**
	 * Builds the href the critical path listing gives a task, with its id both as the work item
	 * and as the critical path member.
	 */
	static String path(IWorkItem task) {
		return "workitems/" + task.getId() + "/criticalPath/" + task.getId();
	}

	/**
	 * Takes the finishDate of the first plannedSchedule element in the XML answer; a non-XML
	 * result fails the cast with ClassCastException.
	 */
	static String plannedFinishOf(String uri) throws Exception {
		EPMResult read = get("resources/" + uri, false);
		org.w3c.dom.Element planned = (org.w3c.dom.Element) ((com.ibm.epm.component.response.transport.EPMXMLResult) read).getDocument()
				.getElementsByTagName("plannedSchedule").item(0);
		return planned.getElementsByTagName("finishDate").item(0).getTextContent();
	}

	/**
	 * Builds a resolve operation scoped to the project's handle, with the given leaf tasks and the
	 * calendar and IEPMService services; the caller runs it with execute.
	 */
	static ResolveDependencyOperation resolve(IWorkItem project, IProjectArea area, List<com.ibm.epm.criticalPath.internal.Task> tasks,
			boolean extendAssignments) throws Exception {
		ResolveDependencyOperation operation = new ResolveDependencyOperation(new IEPMResourceHandle[] { new EPMWorkItemResourceHandle(project) },
				tasks, "com.ibm.epm.resolveDependencyOperation", null, area, String.valueOf(project.getId()), server(),
				AbstractService.findService(IEPMCalendarUtilityService.class), AbstractService.findService(IEPMService.class), extendAssignments);
		operation.addAction("resolve");
		return operation;
	}

	/** Creates the baseline as EPMBaselineService does after the licence check; returns its id. */
	static String baseline(IWorkItem project, String name) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects/" + project.getId() + "/baseline",
				new EPMPOSTRequest(name == null ? params() : params("name", name), null, FORM));
		IProjectArea area = projectArea(project);
		BaselineSaveOperation operation = new BaselineSaveOperation(server().createResource(context.getEPMRequest().getRelativeUri()),
				"com.ibm.epm.baselineOperations", context, area, project.getItemHandle(),
				AbstractService.findService(IEPMWorkUtilityService.class), (EPMBaselineService) EPMFactory.getEPMFactory().getEPMResourceService("baseline"));
		operation.addAction(BaselineSaveOperation.CREATE_ACTION_ID);
		execute(operation, area);
		// The id returned is the uuid of the baseline the operation saved, which callers put into
		// the baseline URIs.
		return operation.getSavedAuditableBaseline().getItemId().getUuidValue();
	}

	static EPMResult service(String method, String... parameters) throws Exception {
		// Component services are reached by GET on the services path of
		// EPMAssignmentComponentService plus the method name, with the parameters as name-value
		// pairs and an XML answer asked for.
		return run("get", "services/EPMAssignmentComponentService/" + method, new EPMGETRequest(params(parameters), "application/xml"))
				.getEPMResponse().getResult();
	}

	static String calculated(String method, String... parameters) throws Exception {
		// A null result gives null; any other result must be an EPMDTOResult whose value is a
		// calculatedValue, or the casts throw.
		EPMResult result = service(method, parameters);
		Object value = result == null ? null : ((EPMDTOResult) result).getResult();
		return value == null ? null : ((calculatedValue) value).getValue();
	}

	static String read(String url) throws Exception {
		// The whole body is read as UTF-8 and the stream is closed by try-with-resources.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	static int status(String url) throws Exception {
		// Unlike read, getResponseCode returns an error status instead of throwing, so it can
		// report the 500 a failing search gives.
		return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
	}
}
