// Stand-in for the host team server: the root <process-specification> element.
package com.ibm.team.process.internal.common.model.specification;

import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;

import java.util.List;

public class ProcessSpecificationElement extends ProcessConfigurationElement {
	public ProcessSpecificationElement(String name) {
		super(name);
	}

	public ProjectConfigurationElement getProjectConfiguration() {
		List<ProjectConfigurationElement> found = getChildren(ProjectConfigurationElement.class);
		return found.isEmpty() ? null : found.get(0);
	}

	public TeamConfigurationElement getTeamConfiguration() {
		List<TeamConfigurationElement> found = getChildren(TeamConfigurationElement.class);
		return found.isEmpty() ? null : found.get(0);
	}
}
