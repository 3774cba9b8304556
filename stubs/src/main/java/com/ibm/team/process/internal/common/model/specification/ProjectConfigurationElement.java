// Stand-in for the host team server: <project-configuration>: <data>, <behavior>, and the
// <role-definitions> and <permissions> of the project area.
package com.ibm.team.process.internal.common.model.specification;

import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;

import java.util.List;

public class ProjectConfigurationElement extends ProcessConfigurationElement {
	public ProjectConfigurationElement(String name) {
		super(name);
	}

	public DataElement getData() {
		List<DataElement> found = getChildren(DataElement.class);
		return found.isEmpty() ? null : found.get(0);
	}

	public BehaviorElement getBehavior() {
		List<BehaviorElement> found = getChildren(BehaviorElement.class);
		return found.isEmpty() ? null : found.get(0);
	}
}
