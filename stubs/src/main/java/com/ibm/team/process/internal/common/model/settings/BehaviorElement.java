// Stand-in for the host team server: <behavior> of a project or team configuration: one <role id>
// per role, each configuring operations.
package com.ibm.team.process.internal.common.model.settings;

public class BehaviorElement extends ProcessConfigurationElement {
	public BehaviorElement(String name) {
		super(name);
	}

	/** The <role> whose id is roleId, or null. */
	public BehaviorRoleElement getRoleElement(String roleId) {
		for (BehaviorRoleElement role : getChildren(BehaviorRoleElement.class)) {
			if (roleId.equals(role.getRoleId()))
				return role;
		}
		return null;
	}
}
