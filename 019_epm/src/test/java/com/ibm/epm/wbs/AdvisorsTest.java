/*
 * Builds once, and shares across the tests, a project area with a project, a summary task under it
 * and two tasks under that. Task 1 blocks task 2, the project has a proposed schedule and a
 * constraint, and a references item marks the area as an EPM project. Each test then tries saves
 * that must be refused and checks that the exception message carries the expected error code. Work
 * item saves go through assertRefused; the process specification save and the area rename are
 * checked inline the same way.
 */
package com.ibm.epm.wbs;

import static com.ibm.epm.wbs.WbsTestSupport.link;
import static com.ibm.epm.wbs.WbsTestSupport.projectArea;
import static com.ibm.epm.wbs.WbsTestSupport.reference;
import static com.ibm.epm.wbs.WbsTestSupport.server;
import static com.ibm.epm.wbs.WbsTestSupport.workItem;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The advisors refuse bad saves of work items and project areas of EPM project areas. The input is
 * stored directly, so only the save under test runs through the advisors.
 */
public class AdvisorsTest {
	/**
	 * Link type ids passed to link, which takes the source first: for PARENT the child, then its
	 * parent.
	 */
	private static final String PARENT = "com.ibm.team.workitem.linktype.parentworkitem";
	private static final String BLOCKS = "com.ibm.team.workitem.linktype.blocksworkitem";

	private static IProjectArea area;
	private static IWorkItem project, summaryTask, task1, task2;

	@BeforeClass
	public static void workBreakdown() throws Exception {
		WbsTestSupport.boot();
		area = projectArea("Advised project", "com.ibm.epm.projectProcess");
		project = workItem(area, "project", "Advised project");
		summaryTask = workItem(area, "summarytask", "Phase");
		task1 = workItem(area, "task", "Task 1");
		task2 = workItem(area, "task", "Task 2");
		link(PARENT, summaryTask, project);
		link(PARENT, task1, summaryTask);
		link(PARENT, task2, summaryTask);
		// Task 1 blocks task 2; the dependency checks in keepTheWorkBreakdownShape build on this
		// link.
		link(BLOCKS, task1, task2);
		// a work element with a proposed schedule and a constraint is one the WBS already holds
		link("com.ibm.epm.proposedSchedule", project, WbsTestSupport.repository().saveItem(
				WbsTestSupport.newItem("EPMSchedule", "com.ibm.epm.resource.assignment.common")));
		link("com.ibm.epm.schedule.constraint", WbsTestSupport.repository().saveItem(
				WbsTestSupport.newItem("WBSConstraint", "com.ibm.epm.resource.assignment.common")), project);
		reference(area, project, ProjectAreaReferenceType.PROJECT_LITERAL);
	}

	@Test
	public void keepTheWorkBreakdownShape() throws Exception {
		IWorkItem underLeaf = newWorkItem("task", "Under a task");
		// Task 1 is a leaf task, so a new task placed under it is refused with CRWRK0004E.
		assertRefused("CRWRK0004E", underLeaf, EPMWorkUtil.createParentReference(task1, underLeaf, null));

		// Starts from task 2's stored references and adds a dependency on task 1 to them. Together
		// with the existing blocks link, this save is refused with CRWRK0029E.
		IWorkItemReferences circle = workItemServer().resolveWorkItemReferences(task2, null);
		circle.add(IWorkItemFacade.dependsDescriptor, IReferenceFactory.INSTANCE.createReferenceToItem(task1));
		assertRefused("CRWRK0029E", (IWorkItem) task2.getWorkingCopy(), circle);

		// A summary task may not depend on a task under it; refused with CRWRK0018E.
		IWorkItemReferences containerDependency = workItemServer().resolveWorkItemReferences(summaryTask, null);
		containerDependency.add(IWorkItemFacade.dependsDescriptor, IReferenceFactory.INSTANCE.createReferenceToItem(task1));
		assertRefused("CRWRK0018E", (IWorkItem) summaryTask.getWorkingCopy(), containerDependency);
	}

	@Test
	public void keepProjectsProjects() throws Exception {
		// Null references save only the changed item: here the project turned into a task, which
		// is refused with CRWRK0001E.
		IWorkItem demoted = (IWorkItem) project.getWorkingCopy();
		demoted.setWorkItemType("task");
		assertRefused("CRWRK0001E", demoted, null);

		IWorkItem removed = (IWorkItem) project.getWorkingCopy();
		// The tag list is changed and set back so the working copy carries the wbs_removed tag.
		List<String> tags = removed.getTags2();
		tags.add("wbs_removed");
		removed.setTags2(tags);
		assertRefused("CRWRK0020E", removed, null);

		// This area references a program, so creating a project work item in it is refused with
		// CRWRK0002E.
		IProjectArea programArea = projectArea("Advised program", "com.ibm.epm.projectProcess");
		reference(programArea, WbsTestSupport.program("Advised program"), ProjectAreaReferenceType.PROGRAM_LITERAL);
		IWorkItemServer workItemServer = workItemServer();
		assertRefused("CRWRK0002E", workItemServer.createWorkItem2(workItemServer.findWorkItemType(programArea, "project", null)), null);
	}

	@Test
	public void keepTheProcessAndTheCalendarOfAProject() throws Exception {
		IProjectArea advised = projectArea("Project with a changed process", "com.ibm.epm.projectProcess");
		reference(advised, workItem(advised, "project", "Project with a changed process"), ProjectAreaReferenceType.PROJECT_LITERAL);
		IContentService content = AbstractService.findService(IContentService.class);
		// Removes the project area advisor's precondition from the process XML; the pattern allows
		// whitespace before the self-closing slash.
		String specification = ProcessSpecNavigatorUtil.getProcessSpecXMLAsString(content, advised)
				.replaceAll("<precondition id=\"com.ibm.epm.wbs.advisors.projectAreaAdvisor\"\\s*/>", "");
		try {
			ProcessSpecNavigatorUtil.saveProcessSpecChanges(specification, content, advised, server());
			// fail throws AssertionError, an Error rather than an Exception, so it escapes the
			// catch below and fails the test.
			fail("saved without the project area advisor");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("CRWRK0011E"));
		}

		// A calendar of seven hours per day, linked to the shared project, so the area no longer
		// matches its working hours.
		EPMCalendar sevenHours = (EPMCalendar) WbsTestSupport.newItem("EPMCalendar", "com.ibm.epm.calendar.common");
		sevenHours.setName("Seven hours");
		sevenHours.setHrsPerDay(new BigDecimal(7));
		link("com.ibm.epm.work.linktype.associatedCalendar", project, (IItem) WbsTestSupport.repository().saveItem(sevenHours));
		try {
			// The rename makes the area's save run the check, which is refused with CRWRK0013E.
			server().updateProjectAreaName("Advised project renamed", area);
			fail("renamed with a calendar of other working hours");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("CRWRK0013E"));
		}
	}

	/**
	 * Creates the work item in memory only; unlike WbsTestSupport.workItem, it is neither stored
	 * nor given an id.
	 */
	private static IWorkItem newWorkItem(String type, String summary) throws Exception {
		IWorkItem workItem = workItemServer().createWorkItem2(workItemServer().findWorkItemType(area, type, null));
		workItem.setHTMLSummary(com.ibm.team.foundation.common.text.XMLString.createFromPlainText(summary));
		return workItem;
	}

	private static void assertRefused(String code, IWorkItem workItem, IWorkItemReferences references) {
		// Any exception counts as a refusal only if its message contains the code; a different
		// error fails the assertion.
		try {
			workItemServer().saveWorkItem2(workItem, references, null);
			fail("saved although " + code);
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains(code));
		}
	}

	private static IWorkItemServer workItemServer() {
		return AbstractService.findService(IWorkItemServer.class);
	}
}
