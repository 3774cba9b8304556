// Stand-in for the host team server: an element of a parsed process specification (name,
// attributes, children and, when the generator computes them, its offsets in the XML text).
package com.ibm.team.process.internal.common.model.settings;

import com.ibm.team.process.common.IProcessConfigurationElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessConfigurationElement implements IProcessConfigurationElement {
	private final String name;

	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	private final List<ProcessConfigurationElement> children = new ArrayList<ProcessConfigurationElement>();

	private int startOffset = -1;

	private int endOffset = -1;

	public ProcessConfigurationElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getAttribute(String attributeName) {
		return attributes.get(attributeName);
	}

	public void setAttribute(String attributeName, String value) {
		attributes.put(attributeName, value);
	}

	public IProcessConfigurationElement[] getChildren() {
		return children.toArray(new IProcessConfigurationElement[children.size()]);
	}

	public void addChild(ProcessConfigurationElement child) {
		children.add(child);
	}

	/** The first child of the given name, or null. */
	public ProcessConfigurationElement getChild(String childName) {
		for (ProcessConfigurationElement child : children) {
			if (child.getName().equals(childName))
				return child;
		}
		return null;
	}

	/** The children that are instances of the given class. */
	protected <T> List<T> getChildren(Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (ProcessConfigurationElement child : children) {
			if (type.isInstance(child))
				result.add(type.cast(child));
		}
		return result;
	}

	/** Offset of the element's '<' in the specification text, or -1 when offsets were not computed. */
	public int getStartOffset() {
		return startOffset;
	}

	/** Offset just past the element's end tag, or -1 when offsets were not computed. */
	public int getEndOffset() {
		return endOffset;
	}

	public void setOffsets(int startOffset, int endOffset) {
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}
}
