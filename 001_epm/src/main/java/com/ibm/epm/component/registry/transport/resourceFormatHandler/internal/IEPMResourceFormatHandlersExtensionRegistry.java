/*
 * Declares lookups by resource format name: whether a handler is registered, and the handler
 * itself, which is refused for unregistered formats.
 */
package com.ibm.epm.component.registry.transport.resourceFormatHandler.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;

public interface IEPMResourceFormatHandlersExtensionRegistry {

	public boolean isRegisteredFormat(String resourceFormat);

	public AbstractEPMResourceFormatHandler getHandler(String resourceFormat)
			throws EPMExtensionRegistryException;

}
