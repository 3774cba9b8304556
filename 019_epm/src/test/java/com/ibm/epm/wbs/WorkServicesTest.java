package com.ibm.epm.wbs;

import static com.ibm.epm.wbs.WbsTestSupport.link;
import static com.ibm.epm.wbs.WbsTestSupport.params;
import static com.ibm.epm.wbs.WbsTestSupport.projectArea;
import static com.ibm.epm.wbs.WbsTestSupport.reference;
import static com.ibm.epm.wbs.WbsTestSupport.server;
import static com.ibm.epm.wbs.WbsTestSupport.workItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.response.transport.EPMDTOResult;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.epm.work.component.service.ParamsGetProposedFromCalendar;
import com.ibm.epm.work.service.providers.internal.EPMWorkComponentServices;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.internal.util.SequenceValue;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.emf.ecore.EObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** The services the work breakdown UI calls: the web UI service and the component services provider. */
public class WorkServicesTest {
	private static final String LEAVES = "[changerequest, defect, issue, milestone, risk, task]";

	private static IProjectArea area;
	private static IWorkItem project;

	@BeforeClass
	public static void project() throws Exception {
		WbsTestSupport.boot();
		area = projectArea("Served project", "com.ibm.epm.projectProcess");
		project = workItem(area, "project", "Served project");
		link("com.ibm.team.workitem.linktype.parentworkitem", workItem(area, "task", "Served task"), project);
		link("com.ibm.epm.work.linktype.associatedCalendar", project,
				server().getResourceByUri("calendars/default", com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT.selfURI(),
						com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT).getHandle());
		reference(area, project, ProjectAreaReferenceType.PROJECT_LITERAL);
	}

	@Test
	public void describeTheWorkItemTypesOfAProject() throws Exception {
		IWebUIService webUI = AbstractService.findService(IWebUIService.class);
		IWebUIService.ParmsGetWorkItem parameters = new IWebUIService.ParmsGetWorkItem();
		parameters.projectAreaName = area.getName();
		TreeSet<String> leaves = new TreeSet<String>();
		for (LeafLevelWorkItem leaf : webUI.getLeafLevelWorkItems(parameters)) {
			leaves.add(leaf.getWorkitemType());
		}
		assertEquals(LEAVES, leaves.toString());

		Object served = ((EPMDTOResult) WbsTestSupport.run("get", "services/EPMWorkComponentServices/getLeafLevelWorkItems",
				new EPMGETRequest(params("projectAreaName", area.getName()), "application/xml")).getEPMResponse().getResult()).getResult();
		leaves.clear();
		for (EObject leaf : (EObject[]) served) {
			leaves.add(((LeafLevelWorkItem) leaf).getWorkitemType());
		}
		assertEquals(LEAVES, leaves.toString());

		WIConfigs configurations = webUI.getWorkItemsConfigurations(parameters);
		assertEquals(1, configurations.getNumberOfChildren());
		for (Object each : configurations.getWorkItemTypeConfigurations()) {
			WorkItemTypeConfiguration configuration = (WorkItemTypeConfiguration) each;
			assertEquals(configuration.getId(), LEAVES.contains(configuration.getId()), configuration.isIsLeafElement());
		}
	}

	@Test
	public void proposeDatesFromTheProjectCalendar() throws Exception {
		ParamsGetProposedFromCalendar parameters = new ParamsGetProposedFromCalendar();
		parameters.iProjectId = project.getId();
		parameters.resourceType = "workitems";
		parameters.workitemType = "task";
		parameters.bProposedDuration = true;
		parameters.sProposedStartDate = "2024-03-08 00:00:00";
		parameters.sProposedFinishDate = "2024-03-12 00:00:00";
		parameters.iProposedDuration = 2;
		proposedFromCalendar proposal = AbstractService.findService(IWebUIService.class).getProposedFromCalendar(parameters);
		// Friday to Tuesday over a weekend: three working days, eight hours each
		assertEquals(3, proposal.getDuration());
		assertEquals(24, proposal.getEffort());
	}

	@Test
	public void listTheRootsOfTheWorkBreakdown() throws Exception {
		EPMProgram program = WbsTestSupport.program("Root program");
		IProjectArea underProgram = projectArea("Project of the root program", "com.ibm.epm.projectProcess");
		IWorkItem programProject = workItem(underProgram, "project", "Project of the root program");
		link("com.ibm.epm.wbs.project.program", programProject, program);
		reference(underProgram, programProject, ProjectAreaReferenceType.SUB_PROJECT_LITERAL);

		EPMWorkComponentServices services = (EPMWorkComponentServices) EPMFactory.getEPMFactory().getEPMServiceProvider("EPMWorkComponentServices");
		List<String> roots = new ArrayList<String>();
		for (IEPMResourceHandle root : services.getAllRootElementsForWBSTree()) {
			roots.add(root.getLocation());
		}
		assertTrue(roots.toString(), roots.contains(program.getSelfURI()));
		assertTrue(roots.toString(), roots.contains("projects/" + project.getId()));
		assertFalse(roots.toString(), roots.contains("projects/" + programProject.getId()));
	}

	@Test
	public void findNoProjectAboveATaskOfASummaryTaskOutsideAProject() throws Exception {
		IWorkItem summaryTask = workItem(area, "summarytask", "Summary task outside a project");
		IWorkItem task = workItem(area, "task", "Task of the summary task outside a project");
		link("com.ibm.team.workitem.linktype.parentworkitem", task, summaryTask);
		assertNull(EPMWorkUtil.getImmediateProjectParent(new EPMWorkItemResourceHandle(task), server()));
	}

	@Test
	public void readTheHighestSequenceValueOfMoreThanAHundredChildren() throws Exception {
		IWorkItem summaryTask = workItem(area, "summarytask", "Summary task of many children");
		IAttribute attribute = server().getAttribute(server().createWorkItem(area, "task"), "rpcSequenceValue");
		SequenceValue value = SequenceValue.INITIAL;
		for (int i = 0; i <= 100; i++) {
			IWorkItem child = (IWorkItem) workItem(area, "task", "Child " + i).getWorkingCopy();
			value = i == 0 ? value : SequenceValue.FACTORY.successor(value);
			child.addCustomAttribute(attribute);
			child.setValue(attribute, value.getRawValue());
			link("com.ibm.team.workitem.linktype.parentworkitem", (IWorkItem) WbsTestSupport.repository().saveItem(child), summaryTask);
		}
		assertEquals(value.getRawValue(), EPMWorkUtil.getSequenceValueFromParentWorkItem(summaryTask, server()));
	}
}
