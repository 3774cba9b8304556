package com.ibm.epm.component.registry.transport;

import com.ibm.epm.component.transport.EPMException;

/**
 * EPM Extension Registry Exception.
 * Extends the {@link EPMException} and is used when an exception is thrown
 * from the {@link IEPMExtensionRegistry}
 * 
 *
 */
public class EPMExtensionRegistryException extends EPMException {

	/**
	 * Message-only form, used for an unknown provider id.
	 */
	public EPMExtensionRegistryException(String msg) {
		super(msg);	
	}

	/**
	 * Wraps a cause, such as a TeamServiceRegistryException from service lookup.
	 */
	public EPMExtensionRegistryException(Throwable e) {
		super(e);	
	}
}
