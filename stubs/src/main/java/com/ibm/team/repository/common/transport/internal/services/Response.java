// Stand-in for the host team server: a web-services response, an EMF object holding the return value.
package com.ibm.team.repository.common.transport.internal.services;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class Response extends DynamicEObjectImpl {
	protected Response() {
		super(ServicesFactory.RESPONSE);
	}

	public void setReturnValue(DataArg returnValue) {
		eSet(ServicesFactory.RESPONSE__RETURN_VALUE, returnValue);
	}
}
