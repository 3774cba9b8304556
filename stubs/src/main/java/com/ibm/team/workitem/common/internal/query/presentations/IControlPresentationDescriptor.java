// Stand-in for the host team server: how a query editor presents the value control of an
// attribute: the attribute and the configuration of its widget.
package com.ibm.team.workitem.common.internal.query.presentations;

import com.ibm.team.workitem.common.expression.IQueryableAttribute;

import java.util.Collection;

public interface IControlPresentationDescriptor {
	IQueryableAttribute getAttribute();

	/** The configuration keys, in the order they were first set. */
	Collection<String> getConfigurationKeys();

	String getConfigurationValue(String key);

	void setConfigurationValue(String key, String value);
}
