// Stand-in for the host team server: base of the descriptors that read one plugin.xml element.
package com.ibm.team.repository.common.transport;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The constructor reads the element: initialize (attributes), processChild for each child, then
 * checkElement. A malformed element throws IllegalArgumentException.
 */
public abstract class AbstractElementDescriptor {
	private final IConfigurationElement element;
	private final String expectedElementName;

	protected AbstractElementDescriptor(IConfigurationElement element, String expectedElementName) {
		this.element = element;
		this.expectedElementName = expectedElementName;
		initialize();
		for (IConfigurationElement child : element.getChildren()) {
			processChild(child);
		}
		checkElement();
	}

	protected void initialize() {
		// The base descriptor reads no attribute of its own.
	}

	/** A child no subclass takes is a mistake in plugin.xml. */
	protected void processChild(IConfigurationElement child) {
		throw new IllegalArgumentException("Unexpected <" + child.getName() + "> in <" + getElementName() + "> of " + getBundleSymbolicName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	protected void checkElement() {
		if (!getElementName().equalsIgnoreCase(expectedElementName)) {
			throw new IllegalArgumentException("Expected <" + expectedElementName + "> but found <" + getElementName() + "> in " + getBundleSymbolicName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	protected void checkHasChildren() {
		if (element.getChildren().length == 0) {
			throw new IllegalArgumentException("<" + getElementName() + "> in " + getBundleSymbolicName() + " has no children"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	public String getElementName() {
		return element.getName();
	}

	protected String getAttribute(String name) {
		return element.getAttribute(name);
	}

	/** The id of the bundle whose plugin.xml holds the element. */
	public String getBundleSymbolicName() {
		return element.getContributor().getName();
	}

	/** A new instance of the class the attribute names. */
	protected Object createInstance(String attributeName) throws CoreException {
		return element.createExecutableExtension(attributeName);
	}

	protected void printOn(StringBuffer buffer) {
		buffer.append('<').append(getElementName()).append('>');
	}

	protected void printOn(StringBuffer buffer, String name, Object value) {
		buffer.append(' ').append(name).append('=').append(value);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		printOn(buffer);
		return buffer.toString();
	}
}
