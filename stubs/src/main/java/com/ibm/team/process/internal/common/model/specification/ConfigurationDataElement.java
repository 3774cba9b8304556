// Stand-in for the host team server: <configuration-data id="..."> (a configuration point's data).
package com.ibm.team.process.internal.common.model.specification;

import com.ibm.team.process.common.IProcessConfigurationData;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;

public class ConfigurationDataElement extends ProcessConfigurationElement implements IProcessConfigurationData {
	public ConfigurationDataElement(String name) {
		super(name);
	}

	public String getId() {
		return getAttribute("id");
	}

	public IProcessConfigurationElement[] getElements() {
		return getChildren();
	}
}
