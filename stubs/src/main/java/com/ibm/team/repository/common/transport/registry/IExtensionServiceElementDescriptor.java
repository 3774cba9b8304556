// Stand-in for the host team server: an <extensionService> element, the service a contribution provides.
package com.ibm.team.repository.common.transport.registry;

import com.ibm.team.repository.common.transport.TeamServiceRegistryException;

public interface IExtensionServiceElementDescriptor<T> {
	/** Creates and activates the service. */
	void start() throws TeamServiceRegistryException;

	/** The started service. */
	T getImplementation() throws TeamServiceRegistryException;
}
