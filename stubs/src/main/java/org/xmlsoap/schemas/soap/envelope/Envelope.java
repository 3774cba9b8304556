// Stand-in for the host team server: the SOAP envelope, an EMF object holding the body.
package org.xmlsoap.schemas.soap.envelope;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class Envelope extends DynamicEObjectImpl {
	protected Envelope() {
		super(EnvelopeFactory.ENVELOPE);
	}

	public void setBody(Body body) {
		eSet(EnvelopeFactory.ENVELOPE__BODY, body);
	}
}
