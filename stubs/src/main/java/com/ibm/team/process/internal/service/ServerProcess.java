// Stand-in for the host team server: the process of one project or team area. Its configuration is
// the process specification XML in the project area's process data (key
// IProcessContainer.PROCESS_SPECIFICATION_KEY), parsed into a ProcessSpecificationModel. Its
// <permissions> restrict the actions they name to the roles granted them.
package com.ibm.team.process.internal.service;

import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessConfigurationData;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessContainer;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.internal.common.RolePersistence;
import com.ibm.team.process.internal.common.advice.OperationReport;
import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.BehaviorRoleElement;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ConfigurationDataElement;
import com.ibm.team.process.internal.common.model.specification.DataElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.TeamConfigurationElement;
import com.ibm.team.process.service.IServerProcess;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.PermissionDeniedException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.internal.ItemStore;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ServerProcess implements IServerProcess {
	private final IProcessArea processArea;

	private final IProjectArea projectArea;

	private final IContributorHandle user;

	private final IContentService contentService;

	private ProcessSpecificationModel model;

	/**
	 * processArea: the area (a working copy too); projectArea: its project area (the same object for
	 * a project area); user: whose roles select the behaviour.
	 */
	public ServerProcess(IProcessArea processArea, IProjectArea projectArea, IContributorHandle user, IContentService contentService) {
		this.processArea = processArea;
		this.projectArea = projectArea;
		this.user = user;
		this.contentService = contentService;
	}

	/** The project area of the area, fetched when the area is a team area. */
	public static IProjectArea projectAreaOf(IProcessArea processArea, IRepositoryItemService repository) throws TeamRepositoryException {
		if (processArea instanceof IProjectArea)
			return (IProjectArea) processArea;
		return (IProjectArea) repository.fetchItem(((ITeamArea) processArea).getProjectArea(), IRepositoryItemService.COMPLETE);
	}

	/** The parsed process specification of the project area; null when it has none. */
	private ProcessSpecificationModel getModel() throws TeamRepositoryException {
		if (model == null) {
			String xml = readSpecification(projectArea, contentService);
			if (xml == null)
				return null;
			ProcessSpecificationModel parsed = new ProcessSpecificationModel();
			try {
				parsed.initialize(xml);
			} catch (IllegalArgumentException e) {
				throw new TeamRepositoryException("The process specification of " + projectArea.getName() + " is not valid", e);
			}
			model = parsed;
		}
		return model;
	}

	/** The process specification XML of the container, or null when it has none. */
	public static String readSpecification(IProcessContainer container, IContentService contentService) throws TeamRepositoryException {
		IContent content = container.getProcessData().get(IProcessContainer.PROCESS_SPECIFICATION_KEY);
		if (content == null)
			return null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		contentService.retrieveContent(content, bytes);
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	public IProcessConfigurationData getProjectConfigurationData(String configurationPointId) throws TeamRepositoryException {
		ProcessSpecificationModel specification = getModel();
		ProjectConfigurationElement configuration = specification == null ? null : specification.getProjectConfiguration();
		DataElement data = configuration == null ? null : configuration.getData();
		if (data != null) {
			for (ConfigurationDataElement each : data.getConfigurationData()) {
				if (configurationPointId.equals(each.getId()))
					return each;
			}
		}
		throw new TeamRepositoryException("The process of " + projectArea.getName() + " has no configuration data " + configurationPointId);
	}

	/** Runs in one repository transaction: when a step throws, the store changes of the run are undone. */
	public IOperationReport adviseAndExecute(AdvisableOperation operation) throws TeamRepositoryException {
		return ItemStore.INSTANCE.runInTransaction(() -> advise(operation));
	}

	private IOperationReport advise(AdvisableOperation operation) throws TeamRepositoryException {
		String operationId = operation.getOperationIdentifier();
		ProcessExtensionRegistry registry = ProcessExtensionRegistry.getDefault();
		OperationBehaviorConfiguration behavior = getBehavior(operationId);
		OperationReport report = new OperationReport();
		IProgressMonitor monitor = new NullProgressMonitor();
		checkPermissions(operation);
		for (ProcessExtensionRegistry.Registration<IOperationAdvisor> advisor : registry.getAdvisors(operationId))
			advisor.getObject().run(operation, configured(behavior, "preconditions", advisor.getId()), report, monitor);
		if (report.getSeverity() >= IStatus.ERROR)
			throw new TeamRepositoryException("Operation " + operationId + " was refused: " + report.describe(IStatus.ERROR));
		IOperationReport result = operation.run(behavior, monitor);
		if (result != null) {
			for (IReportInfo info : result.getInfos())
				report.addInfo(info);
		}
		for (ProcessExtensionRegistry.Registration<IOperationParticipant> participant : registry.getParticipants(operationId))
			participant.getObject().run(operation, configured(behavior, "followup-actions", participant.getId()), report, monitor);
		if (report.getSeverity() >= IStatus.ERROR)
			throw new TeamRepositoryException("Operation " + operationId + " failed: " + report.describe(IStatus.ERROR));
		return report;
	}

	/**
	 * The operation's behaviour for the user: the first <operation id> found under the user's roles
	 * (in the area's team data), then role "default", in the project configuration and then the team
	 * configuration (team configuration first for a team area); null when none configures it.
	 */
	private OperationBehaviorConfiguration getBehavior(String operationId) throws TeamRepositoryException {
		ProcessSpecificationModel specification = getModel();
		if (specification == null)
			return null;
		List<String> roles = roles();
		List<BehaviorElement> behaviors = new ArrayList<BehaviorElement>();
		ProjectConfigurationElement projectConfiguration = specification.getProjectConfiguration();
		TeamConfigurationElement teamConfiguration = specification.getTeamConfiguration();
		if (projectConfiguration != null && projectConfiguration.getBehavior() != null)
			behaviors.add(projectConfiguration.getBehavior());
		if (teamConfiguration != null && teamConfiguration.getBehavior() != null)
			behaviors.add(processArea instanceof ITeamArea ? 0 : behaviors.size(), teamConfiguration.getBehavior());
		for (BehaviorElement behavior : behaviors) {
			for (String role : roles) {
				BehaviorRoleElement roleElement = behavior.getRoleElement(role);
				OperationBehaviorConfiguration operation = roleElement == null ? null : roleElement.getOperation(operationId);
				if (operation != null)
					return operation;
			}
		}
		return null;
	}

	/** The user's roles in the area (its team data), then "default". */
	private List<String> roles() {
		List<String> roles = new ArrayList<String>();
		String roleData = user == null ? null : RolePersistence.getPersistentRoleData(processArea.getTeamData(), user);
		if (roleData != null) {
			for (String role : roleData.split("\\|")) {
				if (!role.isEmpty())
					roles.add(role);
			}
		}
		roles.add("default");
		return roles;
	}

	/**
	 * Refuses an action of the operation that the project configuration's permissions (<role id>
	 * <operation id><action id/>) grant to some roles but to none of the user's; an action no role
	 * is granted is open to everyone.
	 */
	private void checkPermissions(AdvisableOperation operation) throws TeamRepositoryException {
		ProcessSpecificationModel specification = getModel();
		ProjectConfigurationElement configuration = specification == null ? null : specification.getProjectConfiguration();
		ProcessConfigurationElement permissions = configuration == null ? null : configuration.getChild("permissions");
		List<String[]> grants = new ArrayList<String[]>();
		for (IProcessConfigurationElement role : permissions == null ? new IProcessConfigurationElement[0] : permissions.getChildren()) {
			for (IProcessConfigurationElement granted : role.getChildren()) {
				if (operation.getOperationIdentifier().equals(granted.getAttribute("id"))) {
					for (IProcessConfigurationElement action : granted.getChildren())
						grants.add(new String[] { role.getAttribute("id"), action.getAttribute("id") });
				}
			}
		}
		if (grants.isEmpty())
			return;
		List<String> roles = roles();
		for (String action : operation.getActions()) {
			boolean named = false;
			boolean granted = false;
			for (String[] grant : grants) {
				if (grant[1].equals(action)) {
					named = true;
					granted |= roles.contains(grant[0]);
				}
			}
			if (named && !granted)
				throw new PermissionDeniedException("The user may not do action " + action + " of operation " + operation.getOperationIdentifier());
		}
	}

	/** The child of the behaviour's <group> element (preconditions, followup-actions) whose id is id, or null. */
	private static IProcessConfigurationElement configured(OperationBehaviorConfiguration behavior, String group, String id) {
		ProcessConfigurationElement groupElement = behavior == null ? null : behavior.getChild(group);
		if (groupElement != null) {
			for (IProcessConfigurationElement element : groupElement.getChildren()) {
				if (id.equals(element.getAttribute("id")))
					return element;
			}
		}
		return null;
	}
}
