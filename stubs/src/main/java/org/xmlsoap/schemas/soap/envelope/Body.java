// Stand-in for the host team server: the SOAP body, an EMF object holding the response.
package org.xmlsoap.schemas.soap.envelope;

import com.ibm.team.repository.common.transport.internal.services.Response;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class Body extends DynamicEObjectImpl {
	protected Body() {
		super(EnvelopeFactory.BODY);
	}

	public void setResponse(Response response) {
		eSet(EnvelopeFactory.BODY__RESPONSE, response);
	}
}
