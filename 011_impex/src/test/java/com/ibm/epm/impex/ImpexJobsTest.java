/*
 * Runs export and import at the raw service entry, where only the licence refusal comes back, and
 * behind the licence checks. Behind the checks, EPMFactory builds a MessageContext and
 * EPMProject.createEPMProject is called with a RecordingHandler or an MSPHandler subclass. boot
 * stores the shared data once: an export project with three work items, a dependency and two
 * assignments for jroe, a parent project for imports, user jdoe with a calendar, and the "imports"
 * calendar. The static fields keep what later tests refer to. Each import test makes its own
 * handler, so its recorded posts start empty.
 */
package com.ibm.epm.impex;

import static com.ibm.epm.impex.ImpexTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.impex.service.internal.EPMProject;
import com.ibm.epm.impex.service.internal.MSPHandler;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The import and export jobs through the host boot: from the start (the raw service), and behind
 * the licence checks (the "msp" handler EPMFactory picks, then what follows the checks it meets).
 */
public class ImpexJobsTest {
	/**
	 * The exported project. Its id builds the PROJECT_ID values and resource uris of the export
	 * tests.
	 */
	private static IWorkItem project;
	private static IWorkItem parent;
	/**
	 * jroe's project assignment in the exported project. Its location is the uri the import's
	 * rates post is expected to reach.
	 */
	private static IEPMResource projectAssignment;

	/** Export project: Design, then Build holding Code, which depends on Design; jroe on Code. */
	@BeforeClass
	public static void boot() throws Exception {
		ImpexTestSupport.boot();
		project = project("Export project", "2030-03-04", "2030-03-29", 20);
		IWorkItem design = task(project, "task", "Design", "2030-03-04", "2030-03-08", 5);
		IWorkItem build = task(project, "summarytask", "Build", "2030-03-11", "2030-03-29", 15);
		// Code is made under Build, so the export shows Build with Summary 1, and Code with WBS
		// 2.1 at outline level 2.
		IWorkItem code = task(build, "task", "Code", "2030-03-11", "2030-03-15", 5);
		// Code depends on Design, so the export gives task UID 3 a PredecessorLink to UID 1.
		dependency(design, code);
		user("jroe", null);
		// The project assignment's fromDate, 2030-03-04, is what the export's RatesFrom for jroe
		// is expected to show.
		projectAssignment = saveAssignment("create", null, "resources/projects/" + project.getId() + "/projectAssignment", params("User", "user/jroe", "Project", "projects/" + project.getId(),
				"plannedSchedule", "fromDate=2030-03-04 00:00:00,toDate=2030-03-29 00:00:00,hoursBlocked=6"));
		// 20 hours of effort on Code. The assertions below expect it as Work PT20H0M0S with Units
		// 0.5, next to Code's duration of PT40H0M0S.
		saveAssignment("create", null, "resources/user/jroe/taskAssignment", params("User", "user/jroe", "Task", "workitems/" + code.getId(),
				"plannedSchedule", "startDate=2030-03-11 00:00:00,effort=20", "contourValue", "4"));
		parent = project("Parent of imports", "2030-03-04", "2030-03-29", 20);
		// jdoe gets a calendar named after them; jroe was made with none.
		user("jdoe", calendar("jdoe"));
		// The calendar that importParameters names as CALENDAR_ID. Without it, the import stops as
		// in the last test.
		calendar("imports");
	}

	@Test
	public void exportsFromTheStartOnlyTheLicenceRefusalInlineOrAsAFile() throws Exception {
		// CONTENT=INLINE asks for an inline answer. The second exchange leaves it out and gets an
		// attachment.
		Exchange inline = new Exchange(null, new byte[0], "PROJECT_ID", "projects/" + project.getId(), "CONTENT", "INLINE");
		impex().perform_GET("", inline.request(), inline.response());
		// The Content-Disposition header is set, with an empty filename, even though the body is
		// only the refusal.
		assertEquals("inline;filename=", inline.headers.get("Content-Disposition"));
		assertEquals("CRIPM0025E", values(inline.document(), "/epm/@errorCode"));
		Exchange file = new Exchange(null, new byte[0], "PROJECT_ID", "projects/" + project.getId());
		impex().perform_GET("", file.request(), file.response());
		assertEquals("attachment;filename=", file.headers.get("Content-Disposition"));
	}

	@Test
	public void exportsTheTasksBehindTheChecks() throws Exception {
		// Past the first check, the "msp" GET meets a second refusal. export() therefore runs the
		// export operation directly through the project area's process.
		MessageContext refused = run("get", "resources/projects/" + project.getId(), new EPMGETRequest("msp"));
		assertEquals("CRIPM0026E", values(((EPMXMLResult) refused.getEPMResponse().getResult()).getDocument(), "/epm/@errorCode"));

		Document msp = export(project);
		assertEquals("Export project.xml Export project 2030-03-04T08:00:00", values(msp, "/Project/Name", "/Project/Title", "/Project/StartDate"));
		// One entry per UID: UID, name, WBS, outline level, summary flag, start, duration. Design
		// starts at 08:00, while Build and Code are read back at 00:00.
		assertEquals("1 Design 1 1 0 2030-03-04T08:00:00 PT40H0M0S|2 Build 2 1 1 2030-03-11T00:00:00 PT40H0M0S|3 Code 2.1 2 0 2030-03-11T00:00:00 PT40H0M0S",
				tasks(msp));
	}

	@Test
	public void exportsTheDependenciesAndAssignmentsBehindTheChecks() throws Exception {
		Document msp = export(project);
		assertEquals("1", values(msp, "/Project/Tasks/Task[UID=3]/PredecessorLink/PredecessorUID"));
		// jroe is the only resource, UID 1. The rate starts at the project assignment's fromDate.
		assertEquals("1 jroe 2030-03-04T00:00:00", values(msp, "/Project/Resources/Resource/UID", "/Project/Resources/Resource/Name",
				"/Project/Resources/Resource/Rates/Rate/RatesFrom"));
		assertEquals("3 1 0.5 PT20H0M0S", values(msp, "/Project/Assignments/Assignment/TaskUID", "/Project/Assignments/Assignment/ResourceUID",
				"/Project/Assignments/Assignment/Units", "/Project/Assignments/Assignment/Work"));
	}

	@Test
	public void validatesAnUploadRawAsXmlPartOrZippedFromTheStart() throws Exception {
		// What plan.xml validates to: its name, its start, a task count of 4, and one resource
		// with UID 1 whose NTAccount is jdoe. userMap {1:user/jdoe} relies on that UID.
		String expected = "Website relaunch 2030-03-04T08:00:00 4 1 Jane Doe jdoe";
		// Raw, as a text/xml part, or zipped in a part: every form of the same plan must give the
		// same validation document.
		for (Exchange upload : Arrays.asList(new Exchange("msp", plan(), "VALIDATE", "TRUE"),
				new Exchange("multipart/form-data; boundary=part", multipart("text/xml", plan()), "VALIDATE", "TRUE"),
				new Exchange("multipart/form-data; boundary=part", multipart("application/zip", zip(plan())), "VALIDATE", "TRUE"))) {
			impex().perform_POST("", upload.request(), upload.response());
			assertEquals(expected, values(upload.document(), "/Project/Name", "/Project/StartDate", "/Project/Tasks/@count",
					"/Project/Resources/Resource/UID", "/Project/Resources/Resource/Name", "/Project/Resources/Resource/NTAccount"));
		}
	}

	@Test
	public void importsFromTheStartOnlyTheLicenceRefusalAndBehindItToTheProjectSave() throws Exception {
		Exchange upload = new Exchange("msp", plan(), "PARENT_ID", "projects/" + parent.getId(), "Name", "Relaunch",
				"CALENDAR_ID", "calendars/imports", "userMap", "{1:user/jdoe}");
		impex().perform_POST("", upload.request(), upload.response());
		// The raw import answers status 200 even when refused. The refusal is carried in the
		// document.
		assertEquals(200, upload.status);
		assertEquals("CRIPM0025E", values(upload.document(), "/epm/@errorCode"));

		// behind the check: the transformed project passes the project's rules up to its save, whose licence check refuses it
		MessageContext context = run("post", "resources/projects", new EPMPOSTRequest(importParameters(), new ByteArrayInputStream(plan()), "msp"));
		assertEquals("Project Relaunch imported with the following errors CRIPM0026E The user ADMIN has no license to modify project.",
				values(((EPMXMLResult) context.getEPMResponse().getResult()).getDocument(), "/ProjectReport/Messages/Message[1]",
						"/ProjectReport/Messages/Message[3]"));
	}

	@Test
	public void importPostsTheTasksDependenciesAndAssignmentsInOrderBehindTheChecks() throws Exception {
		// RecordingHandler answers post n with {collection}/n. The project post comes first, so it
		// is projects/1 and the work items get Parent projects/1. Build is post 3, so Code's
		// parent is workitems/3. Design (post 2) and Code (post 4) give the dependency posts on
		// workitems/4 and workitems/5.
		RecordingHandler handler = new RecordingHandler();
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects",
				new EPMPOSTRequest(importParameters(), new ByteArrayInputStream(plan()), "msp"));
		// Called directly with the handler, so neither licence check runs. The report is the
		// returned document.
		Document report = EPMProject.initialize().createEPMProject(handler, context.getEPMRequest(), context);
		assertEquals(Arrays.asList("resources/projects Relaunch projects/" + parent.getId() + " calendars/imports",
				"resources/workitems Design projects/1", "resources/workitems Build projects/1", "resources/workitems Code workitems/3",
				"resources/workitems Go live projects/1", "resources/workitems/4 workitems/2", "resources/workitems/5 workitems/4",
				"resources/user/jdoe/taskAssignment workitems/2 user/jdoe 8", "resources/user/jdoe/taskAssignment workitems/4 user/jdoe 4"),
				handler.posts);
		// The report links the project to projects/1, the answer the handler gave the first post.
		assertEquals("projects/1 Project Relaunch imported successfully", values(report, "/ProjectReport/project/@relativeHref",
				"/ProjectReport/Messages/Message"));
	}

	/** The project post answered with the parent project, the work items posted through the XML handler. */
	@Test
	public void importPostsTheWorkItemsUpToTheirSaveBehindTheChecks() throws Exception {
		// Only the project post is answered by hand, with the parent project's link. The work item
		// posts go on to the real handler and reach their save.
		MSPHandler handler = new MSPHandler() {
			public Document postResourceXML(String uri, EPMRequest request, MessageContext context) throws EPMException {
				if (!uri.equals("resources/projects")) {
					return super.postResourceXML(uri, request, context);
				}
				try {
					return parse(("<r><link relativeHref=\"projects/" + parent.getId() + "\"/></r>").getBytes());
				} catch (Exception e) {
					throw new EPMException(e);
				}
			}
		};
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects",
				new EPMPOSTRequest(importParameters(), new ByteArrayInputStream(plan()), "msp"));
		Document report = EPMProject.initialize().createEPMProject(handler, context.getEPMRequest(), context);
		// Design and Build, each read with its Parent, schedule and constraint up to its save, whose licence check refuses it
		assertEquals("CRIPM0026E The user ADMIN has no license to modify workitem. CRIPM0026E The user ADMIN has no license to modify workitem.",
				values(report, "/ProjectReport/Messages/Message[3]", "/ProjectReport/Messages/Message[4]"));
	}

	/** jroe, on the default calendar that several users and projects use, holds a project assignment in the project. */
	@Test
	public void importReadsAUserOnTheSharedCalendarAndPostsItsRatesToItsProjectAssignmentBehindTheChecks() throws Exception {
		// With project set, the project post is answered with the exported project, where jroe
		// already holds a project assignment.
		RecordingHandler handler = new RecordingHandler();
		handler.project = "projects/" + project.getId();
		Map<String, String[]> parameters = importParameters();
		// Resource 1 of the plan is mapped to jroe instead of jdoe.
		parameters.put("userMap", new String[] { "{1:user/jroe}" });
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects",
				new EPMPOSTRequest(parameters, new ByteArrayInputStream(plan()), "msp"));
		EPMProject.initialize().createEPMProject(handler, context.getEPMRequest(), context);
		// The first 7 posts are the project, four work items and two dependencies. The assignments
		// follow, then a post to jroe's project assignment carrying toDate 2030-03-10 00:00:00.
		assertEquals(Arrays.asList("resources/user/jroe/taskAssignment workitems/2 user/jroe 8", "resources/user/jroe/taskAssignment workitems/4 user/jroe 4",
				"resources/" + projectAssignment.getLocation() + " 2030-03-10 00:00:00"), handler.posts.subList(7, handler.posts.size()));
	}

	/** The user map of an earlier import is not used by a later one without it: no assignments are posted. */
	@Test
	public void importWithoutAUserMapPostsNoAssignmentsAfterOneWithIt() throws Exception {
		RecordingHandler handler = null;
		// The first run has a user map and the second has none. Only the second run's handler is
		// kept after the loop.
		for (String userMap : new String[] { "{1:user/jdoe}", null }) {
			Map<String, String[]> parameters = importParameters();
			parameters.put("userMap", new String[] { userMap });
			handler = new RecordingHandler();
			MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects",
					new EPMPOSTRequest(parameters, new ByteArrayInputStream(plan()), "msp"));
			EPMProject.initialize().createEPMProject(handler, context.getEPMRequest(), context);
		}
		// The last post is still the second dependency, so the run without a map posted no task
		// assignments.
		assertEquals("resources/workitems/5 workitems/4", handler.posts.get(handler.posts.size() - 1));
	}

	/** A calendar that cannot be read stops the import with an error before anything is posted. */
	@Test
	public void importOnACalendarThatDoesNotExistAnswersAnErrorAndPostsNothing() throws Exception {
		RecordingHandler handler = new RecordingHandler();
		Map<String, String[]> parameters = importParameters();
		// A calendar id with nothing stored behind it.
		parameters.put("CALENDAR_ID", new String[] { "calendars/none" });
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects",
				new EPMPOSTRequest(parameters, new ByteArrayInputStream(plan()), "msp"));
		Document report = EPMProject.initialize().createEPMProject(handler, context.getEPMRequest(), context);
		assertEquals("CRIPM0009E No resource exists with the URI calendarsnone.", values(report, "/Message/ERRORCODE"));
		// The calendar is read before the project post, so nothing at all was recorded.
		assertEquals(Arrays.asList(), handler.posts);
	}

	/**
	 * Called anew by each test, which then puts its own userMap or CALENDAR_ID into the returned
	 * map.
	 */
	private static Map<String, String[]> importParameters() {
		return params("PARENT_ID", "projects/" + parent.getId(), "Name", "Relaunch", "CALENDAR_ID", "calendars/imports", "userMap", "{1:user/jdoe}",
				"INTERNAL", "TRUE");
	}

	/** Per task: UID, name, WBS, outline level, summary flag, start, duration; joined by "|". */
	private static String tasks(Document msp) throws Exception {
		StringBuilder tasks = new StringBuilder();
		// Stops at the first UID with no Name, so only tasks with consecutive UIDs from 1 are
		// listed.
		for (int uid = 1; !values(msp, "/Project/Tasks/Task[UID=" + uid + "]/Name").isEmpty(); uid++) {
			String task = "/Project/Tasks/Task[UID=" + uid + "]/";
			tasks.append(uid == 1 ? "" : "|").append(values(msp, task + "UID", task + "Name", task + "WBS", task + "OutlineLevel", task + "Summary",
					task + "Start", task + "Duration"));
		}
		return tasks.toString();
	}
}
