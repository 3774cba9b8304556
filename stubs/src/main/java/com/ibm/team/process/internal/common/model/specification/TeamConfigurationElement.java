// Stand-in for the host team server: <team-configuration>: the behaviour of team-level operations.
package com.ibm.team.process.internal.common.model.specification;

import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;

import java.util.List;

public class TeamConfigurationElement extends ProcessConfigurationElement {
	public TeamConfigurationElement(String name) {
		super(name);
	}

	public BehaviorElement getBehavior() {
		List<BehaviorElement> found = getChildren(BehaviorElement.class);
		return found.isEmpty() ? null : found.get(0);
	}
}
