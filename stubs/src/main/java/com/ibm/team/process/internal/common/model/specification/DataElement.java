// Stand-in for the host team server: <data> of a configuration: its <configuration-data> entries.
package com.ibm.team.process.internal.common.model.specification;

import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;

import java.util.List;

public class DataElement extends ProcessConfigurationElement {
	public DataElement(String name) {
		super(name);
	}

	public ConfigurationDataElement[] getConfigurationData() {
		List<ConfigurationDataElement> found = getChildren(ConfigurationDataElement.class);
		return found.toArray(new ConfigurationDataElement[found.size()]);
	}
}
