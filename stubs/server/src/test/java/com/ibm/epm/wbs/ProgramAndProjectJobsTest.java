package com.ibm.epm.wbs;

import static com.ibm.epm.server.ServerTestSupport.context;
import static com.ibm.epm.server.ServerTestSupport.createProject;
import static com.ibm.epm.server.ServerTestSupport.errorCode;
import static com.ibm.epm.server.ServerTestSupport.execute;
import static com.ibm.epm.server.ServerTestSupport.failure;
import static com.ibm.epm.server.ServerTestSupport.hrefs;
import static com.ibm.epm.server.ServerTestSupport.link;
import static com.ibm.epm.server.ServerTestSupport.params;
import static com.ibm.epm.server.ServerTestSupport.project;
import static com.ibm.epm.server.ServerTestSupport.projectAreaOf;
import static com.ibm.epm.server.ServerTestSupport.repository;
import static com.ibm.epm.server.ServerTestSupport.resource;
import static com.ibm.epm.server.ServerTestSupport.result;
import static com.ibm.epm.server.ServerTestSupport.saveWorkItem;
import static com.ibm.epm.server.ServerTestSupport.server;
import static com.ibm.epm.server.ServerTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.server.ServerTestSupport;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.ProgramSaveOperation;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.wbs.service.internal.EPMProjectService;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.internal.common.RolePersistence;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The work breakdown jobs that need the whole program (005's schedule service, 007's calendars,
 * 010's budgets): refused from the start, then behind the licence check of EPMServer.runOperation.
 */
public class ProgramAndProjectJobsTest {

	@BeforeClass
	public static void boot() throws Exception {
		ServerTestSupport.boot();
	}

	@Test
	public void createsAProgramAndAProjectUnderItUpToTheLicenceOfItsCalendar() throws Exception {
		Map<String, String[]> programForm = params("name", "Apollo");
		assertEquals("CRIPM0026E", errorCode(result("post", "resources/program", programForm)));
		IEPMResourceHandle saved = createProgram(programForm);
		String program = saved.getLocation();
		EPMResult read = result("get", "resources/" + program, null);
		assertEquals("Apollo", value(read, "name"));
		assertEquals("Proposed", value(read, "scheduleType"));
		assertEquals("Apollo", projectAreaOf(saved.getHandle()).getName());

		Map<String, String[]> projectForm = params("summary", "Lander", "Program", program, "Calendar", "calendars/default",
				"processDefinition", "com.ibm.epm.projectProcess");
		assertEquals("CRIPM0026E", errorCode(result("post", "resources/projects", projectForm)));
		IContributor owner = (IContributor) IContributor.ITEM_TYPE.createItem();
		owner.setUserId("nocalendar");
		repository().saveItem(owner);
		Map<String, String[]> ownedForm = new HashMap<String, String[]>(projectForm);
		ownedForm.put("owner", new String[] { "nocalendar" });
		assertEquals("CRWRK0088E", errorCode(result("post", "resources/projects", ownedForm)));
		// behind the check the project area and the project are made; the project's own calendar
		// is then created through 007's calendars, whose WorkElement save checks the licence again
		String refusal = failure(assertThrows(Exception.class, () -> createProject(projectForm)));
		assertTrue(refusal, refusal.startsWith("CRIPM0026E") && refusal.contains("calendar"));
		// the project's transaction is undone and its new project area renamed an orphan
		assertEquals("CRIPM0149E", failure(assertThrows(Exception.class, () -> server().getProjectArea("Lander"))).substring(0, 10));
		assertEquals(List.of(program), hrefs(result("get", "resources/" + program, null)));
	}

	@Test
	public void createsASubProjectUnderAProjectOnItsCalendar() throws Exception {
		IWorkItem parent = project("Mother ship", "2030-03-04", "2030-03-29", 20);
		IWorkItemHandle created = createProject(params("summary", "Module", "Parent", "projects/" + parent.getId(),
				"processDefinition", "com.ibm.epm.projectProcess"));

		IWorkItem module = (IWorkItem) server().resolveIItemHandle(created, ResourceProfile.createFullProfileForWorkItem());
		EPMResult read = result("get", "resources/projects/" + module.getId(), null);
		assertEquals("SUB_PROJECT", value(read, "epmProjectType"));
		assertEquals(List.of("projects/" + parent.getId()), hrefs(read, "Parent"));
		assertEquals("Effort", value(read, "assignmentType"));
		IProjectArea area = projectAreaOf(created);
		assertEquals("Module", area.getName());
		assertEquals(server().findProcessDefinition("com.ibm.epm.projectProcess").getItemId(), area.getProcessDefinition().getItemId());
		assertEquals("calendars/default", server().getLinkedResourcesForSource(new EPMWorkItemResourceHandle(created),
				"com.ibm.epm.work.linktype.associatedCalendar")[0].getLocation());
	}

	@Test
	public void aRoleIsAddedToAMemberWhoHoldsRoles() throws Exception {
		IProjectArea area = ServerTestSupport.projectArea("Roles", "com.ibm.epm.projectProcess");
		server().addCurrentUserToProjectAreaAsMemberWithRole("Roles", "projectmanager", true);
		server().addCurrentUserToProjectAreaAsMemberWithRole("Roles", "projectmanager", true);
		area = (IProjectArea) server().resolveIItemHandle(area, ResourceProfile.createFullProfile(area.getItemType()));
		assertEquals("projectmanager|", RolePersistence.getPersistentRoleData(area.getTeamData(), server().getAuthenticatedContributor2()));
	}

	@Test
	public void breaksAProjectDownAndReadsUpdatesAndRemovesItsWorkItems() throws Exception {
		IWorkItem project = project("Broken down", "2030-03-04", "2030-03-29", 20);
		String phase = create(params("summary", "Phase", "Parent", "projects/" + project.getId(), "workItemType", "summarytask"));
		List<String> tasks = new ArrayList<String>();
		for (String name : new String[] { "Design", "Build", "Test" }) {
			tasks.add(create(params("summary", name, "Parent", phase, "workItemType", "task",
					"proposedSchedule", "startDate=2030-03-04 00:00:00,duration=3", "constraint", "constraintType=AsSoonAsPossible")));
		}
		saveWorkItem("put", "resources/" + tasks.get(1), params("DependsOn", tasks.get(0)), "createDependency");
		saveWorkItem("put", "resources/" + tasks.get(2), params("DependsOn", tasks.get(1)), "createDependency");
		saveWorkItem("put", "resources/" + tasks.get(2), params("constraint", "constraintType=MustStartOn,constraintDate=2030-03-20"),
				"updateConstraint");
		saveWorkItem("put", "resources/" + tasks.get(0), params("summary", "Design it", "proposedSchedule", "duration=5"), "update");

		EPMResult read = result("get", "resources/" + phase, null);
		assertEquals(tasks, hrefs(read, "Children"));
		// the phase spans its tasks
		assertEquals("2030-03-08 00:00:00", value(read, "finishDate"));
		read = result("get", "resources/" + tasks.get(0), null);
		assertEquals("Design it", value(read, "summary"));
		assertEquals("2030-03-08 00:00:00", value(read, "finishDate"));
		read = result("get", "resources/" + tasks.get(1), null);
		assertEquals(List.of(tasks.get(0)), hrefs(read, "DependsOn"));
		assertEquals(List.of(tasks.get(2)), hrefs(read, "Blocks"));
		read = result("get", "resources/" + tasks.get(2), null);
		assertEquals("MustStartOn", value(read, "constraintType"));
		assertEquals("2030-03-20", value(read, "constraintDate"));

		saveWorkItem("put", "resources/" + tasks.get(2), params("removeDependency", tasks.get(1)), "deleteDependency");
		assertEquals(List.of(), hrefs(result("get", "resources/" + tasks.get(2), null), "DependsOn"));
		// a removed work item takes its effort off its parent's schedules, posted through the start, which has no licence
		String refusal = failure(assertThrows(Exception.class, () -> saveWorkItem("delete", "resources/" + tasks.get(2), null, "remove")));
		assertTrue(refusal, refusal.contains("CRIPM0025E"));
		assertEquals("Test", value(result("get", "resources/" + tasks.get(2), null), "summary"));
		// finish, duration and effort together: the start is counted back from the finish
		saveWorkItem("put", "resources/" + tasks.get(1), params("proposedSchedule", "finishDate=2030-03-08 00:00:00,duration=2,effort=16"), "update");
		assertEquals("2030-03-07 00:00:00", value(result("get", "resources/" + tasks.get(1), null), "startDate"));
	}

	@Test
	public void listsEachProgramsOwnProjectsAndTheirSchedulesBeforeAndAfterOneMoves() throws Exception {
		IEPMResourceHandle gemini = createProgram(params("name", "Gemini"));
		IEPMResourceHandle mercury = createProgram(params("name", "Mercury"));
		IWorkItem capsule = underProgram(project("Capsule", "2030-03-04", "2030-03-29", 20), gemini);
		IWorkItem booster = underProgram(project("Booster", "2030-04-01", "2030-04-26", 20), gemini);
		IWorkItem tower = underProgram(project("Tower", "2030-05-06", "2030-05-17", 10), mercury);
		assertProgram(gemini, "2030-03-04", "2030-04-26", capsule, booster);
		assertProgram(mercury, "2030-05-06", "2030-05-17", tower);

		// behind the check of EPMProjectService's update: the update action for the Program posted
		MessageContext context = context("put", "resources/projects/" + booster.getId(), params("Program", mercury.getLocation()));
		IProjectArea area = projectAreaOf(booster);
		ProjectSaveOperation move = new ProjectSaveOperation(resource(context), "com.ibm.epm.projectOperations", context,
				context.getEPMRequest(), area, null, (EPMProjectService) EPMFactory.getEPMFactory().getEPMResourceService("projects"), context);
		move.addAction(ProjectSaveOperation.UPDATE_ACTION_ID);
		move.setProject(booster);
		execute(move, area);
		move.run();
		assertProgram(gemini, "2030-03-04", "2030-03-29", capsule);
		assertProgram(mercury, "2030-04-01", "2030-05-17", tower, booster);
	}

	/** Puts the project under the program as one created under it stands: its program link and its project area's parent reference. */
	private static IWorkItem underProgram(IWorkItem project, IEPMResourceHandle program) throws Exception {
		link("com.ibm.epm.wbs.project.program", project, program.getHandle());
		WBSFacadesFactory.getProjectAreaReferecesFacade(repository()).updateParentReference(server(), project, program.getHandle());
		return project;
	}

	/** GET of the program lists exactly its projects, its percentages (-1, as its service sets them) and its schedules rolled up from its projects. */
	private static void assertProgram(IEPMResourceHandle program, String start, String finish, IWorkItem... projects) throws Exception {
		EPMResult read = result("get", "resources/" + program.getLocation(), null);
		List<String> expected = new ArrayList<String>();
		for (IWorkItem project : projects) {
			expected.add("projects/" + project.getId());
		}
		assertEquals(expected, hrefs(read, "Projects"));
		for (String percentage : new String[] { "percentC", "percentEC", "percentDC" }) {
			assertEquals("-1", value(read, percentage));
		}
		for (String schedule : new String[] { "proposedSchedule", "plannedSchedule" }) {
			String dates = value(read, schedule);
			assertTrue(dates, dates.contains(start + " 00:00:00" + finish + " 00:00:00"));
		}
	}

	/** Creates the work item as EPMWorkItemService does behind the check; its workitems/{id}. */
	private static String create(Map<String, String[]> form) throws Exception {
		IItemHandle saved = saveWorkItem("post", "resources/workitems", form, "create");
		return "workitems/" + ((IWorkItem) server().resolveIItemHandle(saved, ResourceProfile.createFullProfileForWorkItem())).getId();
	}

	/** Creates the program as EPMProgramService does: its schedules, then the save operation in the admin project area. */
	private static IEPMResourceHandle createProgram(Map<String, String[]> form) throws Exception {
		MessageContext context = context("post", "resources/program", form);
		IEPMResource program = resource(context);
		EPMWorkUtil.getScheduleOrCreate(program, "proposedSchedule").modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE,
				AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
		EPMWorkUtil.getScheduleOrCreate(program, "plannedSchedule").modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE,
				AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
		EPMWorkUtil.getScheduleOrCreate(program, "actualSchedule");
		IItemHandle admin = WBSFacadesFactory.getProjectAreaFacade().getAdminProjectArea(server(),
				AbstractService.findService(IEPMCalendarUtilityService.class), repository());
		IProjectArea area = (IProjectArea) server().resolveIItemHandle(admin, ResourceProfile.createFullProfile(admin.getItemType()));
		ProgramSaveOperation operation = new ProgramSaveOperation(program, "com.ibm.epm.work.program.save", context, context.getEPMRequest(),
				area, server(), repository(), (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("program"),
				AbstractService.findService(IEPMWorkUtilityService.class).getProgramProcessId());
		operation.addAction(ProgramSaveOperation.CREATE_ACTION_ID);
		execute(operation, area);
		return operation.run();
	}
}
