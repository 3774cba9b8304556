// Stand-in for the host team server: a node of the persisted form of a query expression, with
// string properties and typed children.
package com.ibm.team.workitem.common.internal.expression;

import java.util.List;

public interface IPersistableElement {
	IPersistableElement createChild(String type);

	/** The children of the given type, in the order they were created. */
	List<IPersistableElement> getChildren(String type);

	void putString(String key, String value);

	/** The value stored under key, or null. */
	String getString(String key);
}
