/*
 * Boots the team server and checks the two predefined process definitions deployed through
 * IEPMServer. It checks their ids and names, the work item types, operations, advisors and
 * participants their specifications declare, and what a project area made from the project process
 * gets. A specification is read by parsing the definition's stored XML into a
 * ProcessSpecificationModel. Permissions come from a permissions query for a process area and
 * role. Every test deploys the definitions itself instead of relying on another test.
 */
package com.ibm.epm.process.definitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.model.specification.ConfigurationDataElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.service.IProcessRestService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProcessDefinitionsTest {
	/**
	 * Process id of the admin definition.
	 */
	private static final String ADMIN = "com.ibm.epm.adminProcess";

	/**
	 * Process id of the project definition, from which the project area below is made.
	 */
	private static final String PROJECT = "com.ibm.epm.projectProcess";

	/**
	 * Found once after the boot, and used by every test and by permissions().
	 */
	private static IEPMServer server;

	@BeforeClass
	public static void boot() {
		// The server is booted before findService looks the IEPMServer service up.
		TeamServer.boot();
		server = AbstractService.findService(IEPMServer.class);
	}

	@Test
	public void deployPredefinedProcessDefinitionsDeploysBoth() throws Exception {
		// The returned array follows the order of the ids passed in, so index 0 is the admin
		// process.
		IProcessDefinition[] deployed = server.deployPredefinedProcessDefinitions(new String[] { ADMIN, PROJECT });
		assertEquals(ADMIN, deployed[0].getProcessId());
		assertEquals("EPM Admin Process", deployed[0].getName());
		assertEquals(PROJECT, deployed[1].getProcessId());
		assertEquals("Project Management Process", deployed[1].getName());
		// A later lookup by process id must find the very items that were just deployed.
		assertEquals(deployed[0].getItemId(), server.findProcessDefinition(ADMIN).getItemId());
		assertEquals(deployed[1].getItemId(), server.findProcessDefinition(PROJECT).getItemId());
	}

	/** What 019's advisors, participants and process validation read from the project process. */
	@Test
	public void definitionsReadBackNameTheirWorkItemTypesAndOperations() throws Exception {
		IProcessDefinition[] deployed = server.deployPredefinedProcessDefinitions(new String[] { ADMIN, PROJECT });
		ProcessSpecificationModel model = specification(deployed[1]);
		List<String> types = new ArrayList<String>();
		// Collects the id attribute of each element in the workItemTypes configuration data of the
		// project configuration.
		for (ConfigurationDataElement data : model.getProjectConfiguration().getData().getConfigurationData()) {
			if (data.getId().equals("com.ibm.team.workitem.configuration.workItemTypes")) {
				for (IProcessConfigurationElement type : data.getElements())
					types.add(type.getAttribute("id"));
			}
		}
		// containsAll allows further types. The list is the failure message.
		assertTrue(types.toString(), types.containsAll(Arrays.asList("project", "summarytask", "task", "milestone", "risk")));

		BehaviorElement project = model.getProjectConfiguration().getBehavior();
		// Each operation must have a "default" behaviour in the project configuration's behaviour.
		for (String operation : new String[] { "com.ibm.epm.projectOperations", "com.ibm.epm.workItemOperations",
				"com.ibm.epm.iterationOperations", "com.ibm.epm.riskOperations", "com.ibm.epm.financialOperations",
				"com.ibm.epm.timesheet.update", "com.ibm.epm.baselineOperations", "com.ibm.epm.resolveDependencyOperation",
				"com.ibm.epm.resource.assignment.service.projectAssignment.save",
				"com.ibm.epm.resource.assignment.service.taskAssignment.save",
				"com.ibm.epm.resource.assignment.service.project.assignment.getall", "com.ibm.epm.impex.export.operation" })
			assertNotNull(operation, ProcessSpecNavigatorUtil.getOperationBehaviour(project, "default", operation));
		// Saving a project area must have the project area advisor as a precondition and the
		// project area participant as a follow-up.
		OperationBehaviorConfiguration saveProjectArea = ProcessSpecNavigatorUtil.getOperationBehaviour(project, "default",
				"com.ibm.team.process.server.saveProjectArea");
		assertNotNull(ProcessSpecNavigatorUtil.getPreConditionConfig(saveProjectArea, "com.ibm.epm.wbs.advisors.projectAreaAdvisor"));
		assertNotNull(ProcessSpecNavigatorUtil.getFollowUPConfig(saveProjectArea, "com.ibm.epm.wbs.advisors.projectAreaParticipant"));

		// The work item save is read from the team configuration, not from the project
		// configuration.
		OperationBehaviorConfiguration workItemSave = ProcessSpecNavigatorUtil.getOperationBehaviour(
				model.getTeamConfiguration().getBehavior(), "default", "com.ibm.team.workitem.operation.workItemSave");
		assertNotNull(ProcessSpecNavigatorUtil.getFollowUPConfig(workItemSave, "com.ibm.epm.wbs.advisors.workitemParticipant"));
		// The first child of the work item advisor's configuration must be the leafWorkItems
		// element, whose children name the leaf types by typeID.
		IProcessConfigurationElement leaves = ProcessSpecNavigatorUtil.getPreConditionConfig(workItemSave,
				"com.ibm.epm.wbs.advisors.workitemAdvisor").getChildren()[0];
		assertEquals("leafWorkItems", leaves.getName());
		List<String> leafTypes = new ArrayList<String>();
		for (IProcessConfigurationElement workItem : leaves.getChildren())
			leafTypes.add(workItem.getAttribute("typeID"));
		assertTrue(leafTypes.toString(), leafTypes.containsAll(Arrays.asList("task", "milestone", "risk")));
		// Summary task and project types have children, so they must not be listed as leaves.
		assertTrue(leafTypes.toString(), !leafTypes.contains("summarytask") && !leafTypes.contains("project"));

		// The admin process, read from its own specification, must declare the work program save.
		assertNotNull(ProcessSpecNavigatorUtil.getOperationBehaviour(specification(deployed[0]).getProjectConfiguration().getBehavior(),
				"default", "com.ibm.epm.work.program.save"));
	}

	/** A project area made from the project process: hours per day, workflow and the timesheet approver role. */
	@Test
	public void projectAreaTakesItsConfigurationFromTheProjectProcess() throws Exception {
		// Only the project process is deployed here, so element 0 is its definition.
		IProcessDefinition definition = server.deployPredefinedProcessDefinitions(new String[] { PROJECT })[0];
		IProjectAreaHandle handle = server.createProjectArea("Definitions test", definition.getItemId().getUuidValue(), 0, null,
				null, null);
		// Fetched complete, because getConfigurationData and permissions() take the full project
		// area rather than the handle.
		IProjectArea projectArea = (IProjectArea) AbstractService.findService(IRepositoryItemService.class).fetchItem(handle,
				IRepositoryItemService.COMPLETE);

		// The work resources specification of the new area gives 8 work hours.
		assertEquals("8", server.getConfigurationData("com.ibm.team.apt.configuration.workResourcesSpecification", projectArea)
				.getAttribute("workHours"));
		IWorkItem risk = server.createWorkItem(handle, "risk");
		// A new risk starts in the workflow state named New.
		assertEquals("New", server.findWorkflowInfo(risk).getStateName(risk.getState2()));

		// The projectmanager role holds the timesheet approver permission, while the default role
		// holds no permissions.
		assertTrue(permissions(projectArea, "projectmanager").contains("com.ibm.epm.timesheet.update/is_approver"));
		assertEquals(0, permissions(projectArea, "default").size());
	}

	/**
	 * Parses the definition's process specification XML, read through the content service, into a
	 * fresh model.
	 */
	private static ProcessSpecificationModel specification(IProcessDefinition definition) throws Exception {
		ProcessSpecificationModel model = new ProcessSpecificationModel();
		model.initialize(ProcessSpecNavigatorUtil.getProcessSpecXMLAsString(AbstractService.findService(IContentService.class),
				definition));
		return model;
	}

	/**
	 * Returns the permission ids that the process REST service lists for the role in the area,
	 * looked up by the area's UUID string.
	 */
	private static List<String> permissions(IProjectArea projectArea, String role) throws Exception {
		IProcessRestService.ParmsGetPermissions parms = new IProcessRestService.ParmsGetPermissions();
		parms.processAreaItemId = projectArea.getItemId().getUuidValue();
		parms.roleId = role;
		List<String> ids = new ArrayList<String>();
		for (PermissionConfigurationDTO permission : server.getPermissions(parms))
			ids.add(permission.getId());
		return ids;
	}
}
