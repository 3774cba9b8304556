/*
 * Declares the read side of one resource format handler descriptor: the format name it serves and
 * access to its handler instance.
 */
package com.ibm.epm.component.registry.transport.resourceFormatHandler.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;

public interface IEPMResourceFormatHandlersElementDescriptor {

	public String getResourceFormat();

	public AbstractEPMResourceFormatHandler getHandlerImplementation()
			throws EPMExtensionRegistryException;

}
