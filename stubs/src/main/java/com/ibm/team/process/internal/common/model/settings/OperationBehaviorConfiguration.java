// Stand-in for the host team server: <operation id="..."> of a behaviour role: its <preconditions>
// (advisors) and <followup-actions> (participants).
package com.ibm.team.process.internal.common.model.settings;

import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProcessConfigurationElement;

public class OperationBehaviorConfiguration extends ProcessConfigurationElement implements IBehaviorConfiguration {
	public OperationBehaviorConfiguration(String name) {
		super(name);
	}

	public String getId() {
		return getAttribute("id");
	}

	public IProcessConfigurationElement[] getElements() {
		return getChildren();
	}
}
