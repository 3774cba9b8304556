// Stand-in for the host team server: reads <extensionService implementationClass="..."/> and creates, activates and holds that service.
package com.ibm.team.repository.common.transport.registry;

import com.ibm.team.repository.common.transport.AbstractElementDescriptor;
import com.ibm.team.repository.common.transport.TeamServiceRegistryException;
import com.ibm.team.repository.service.AbstractService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ExtensionServiceElementDescriptor<T> extends AbstractElementDescriptor implements IExtensionServiceElementDescriptor<T> {
	public static final String ELEMENT_NAME = "extensionService"; //$NON-NLS-1$
	public static final String IMPLEMENTATION_CLASS_ATTRIBUTE = "implementationClass"; //$NON-NLS-1$

	private final Class<T> serviceInterface;
	private T implementation;

	public ExtensionServiceElementDescriptor(IConfigurationElement element, Class<T> serviceInterface) {
		super(element, ELEMENT_NAME);
		this.serviceInterface = serviceInterface;
	}

	@Override
	protected void checkElement() {
		super.checkElement();
		String className = getAttribute(IMPLEMENTATION_CLASS_ATTRIBUTE);
		if (className == null || className.isEmpty()) {
			throw new IllegalArgumentException("<" + ELEMENT_NAME + "> in " + getBundleSymbolicName() + " has no " + IMPLEMENTATION_CLASS_ATTRIBUTE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	public synchronized void start() throws TeamServiceRegistryException {
		if (implementation != null) {
			return;
		}
		String className = getAttribute(IMPLEMENTATION_CLASS_ATTRIBUTE);
		Object instance;
		try {
			instance = createInstance(IMPLEMENTATION_CLASS_ATTRIBUTE);
		} catch (CoreException e) {
			throw new TeamServiceRegistryException("Cannot create " + className, e); //$NON-NLS-1$
		}
		if (!serviceInterface.isInstance(instance)) {
			throw new TeamServiceRegistryException(className + " does not implement " + serviceInterface.getName()); //$NON-NLS-1$
		}
		AbstractService.startService(instance);
		implementation = serviceInterface.cast(instance);
	}

	public synchronized T getImplementation() throws TeamServiceRegistryException {
		if (implementation == null) {
			throw new TeamServiceRegistryException(getAttribute(IMPLEMENTATION_CLASS_ATTRIBUTE) + " is not started"); //$NON-NLS-1$
		}
		return implementation;
	}
}
