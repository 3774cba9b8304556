// Stand-in for the host team server: an element of a process specification (XML element: name,
// attributes, child elements).
package com.ibm.team.process.common;

public interface IProcessConfigurationElement {
	String getName();

	/** The attribute's value, or null when the element has no such attribute. */
	String getAttribute(String name);

	IProcessConfigurationElement[] getChildren();
}
