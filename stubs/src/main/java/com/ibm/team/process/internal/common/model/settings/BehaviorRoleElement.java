// Stand-in for the host team server: <role id="..."> inside <behavior>: the operations configured
// for that role.
package com.ibm.team.process.internal.common.model.settings;

import java.util.List;

public class BehaviorRoleElement extends ProcessConfigurationElement {
	public BehaviorRoleElement(String name) {
		super(name);
	}

	public String getRoleId() {
		return getAttribute("id");
	}

	public OperationBehaviorConfiguration[] getOperations() {
		List<OperationBehaviorConfiguration> operations = getChildren(OperationBehaviorConfiguration.class);
		return operations.toArray(new OperationBehaviorConfiguration[operations.size()]);
	}

	/** The <operation> whose id is operationId, or null. */
	public OperationBehaviorConfiguration getOperation(String operationId) {
		for (OperationBehaviorConfiguration operation : getChildren(OperationBehaviorConfiguration.class)) {
			if (operationId.equals(operation.getId()))
				return operation;
		}
		return null;
	}
}
