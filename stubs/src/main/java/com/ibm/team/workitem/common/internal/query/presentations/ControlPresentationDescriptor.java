// Stand-in for the host team server: the presentation of an attribute's value control.
package com.ibm.team.workitem.common.internal.query.presentations;

import com.ibm.team.workitem.common.expression.IQueryableAttribute;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ControlPresentationDescriptor implements IControlPresentationDescriptor {
	private final IQueryableAttribute fAttribute;
	private final Map<String, String> fConfiguration = new LinkedHashMap<String, String>();

	public ControlPresentationDescriptor(IQueryableAttribute attribute) {
		fAttribute = attribute;
	}

	public IQueryableAttribute getAttribute() {
		return fAttribute;
	}

	public Collection<String> getConfigurationKeys() {
		return fConfiguration.keySet();
	}

	public String getConfigurationValue(String key) {
		return fConfiguration.get(key);
	}

	public void setConfigurationValue(String key, String value) {
		fConfiguration.put(key, value);
	}
}
