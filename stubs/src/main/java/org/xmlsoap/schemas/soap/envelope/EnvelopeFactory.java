// Stand-in for the host team server: the SOAP envelope model (Envelope, Body) as a real EMF package, and its factory.
package org.xmlsoap.schemas.soap.envelope;

import com.ibm.team.repository.common.transport.internal.services.ServicesFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Builds the SOAP envelope package in code when the class loads: an Envelope contains a Body, and
 * a Body contains a services Response. The package is registered under eNS_URI, and create returns
 * Envelope or Body objects for those classes.
 */
public class EnvelopeFactory extends EFactoryImpl {
	public static final String eNS_URI = "http://schemas.xmlsoap.org/soap/envelope/"; //$NON-NLS-1$

	public static final EPackage PACKAGE;
	public static final EClass ENVELOPE;
	public static final EClass BODY;
	public static final EReference ENVELOPE__BODY;
	public static final EReference BODY__RESPONSE;

	public static final EnvelopeFactory eINSTANCE;

	static {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		PACKAGE = f.createEPackage();
		PACKAGE.setName("envelope"); //$NON-NLS-1$
		PACKAGE.setNsPrefix("soapenv"); //$NON-NLS-1$
		PACKAGE.setNsURI(eNS_URI);
		ENVELOPE = f.createEClass();
		ENVELOPE.setName("Envelope"); //$NON-NLS-1$
		BODY = f.createEClass();
		BODY.setName("Body"); //$NON-NLS-1$
		PACKAGE.getEClassifiers().add(ENVELOPE);
		PACKAGE.getEClassifiers().add(BODY);
		ENVELOPE__BODY = containment(ENVELOPE, "body", BODY); //$NON-NLS-1$
		BODY__RESPONSE = containment(BODY, "response", ServicesFactory.RESPONSE); //$NON-NLS-1$

		eINSTANCE = new EnvelopeFactory();
		PACKAGE.setEFactoryInstance(eINSTANCE);
		EPackage.Registry.INSTANCE.put(eNS_URI, PACKAGE);
	}

	private static EReference containment(EClass owner, String name, EClass type) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(true);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	@Override
	public EObject create(EClass eClass) {
		if (eClass == ENVELOPE) {
			return new Envelope();
		}
		if (eClass == BODY) {
			return new Body();
		}
		return super.create(eClass);
	}

	public Envelope createEnvelope() {
		return new Envelope();
	}

	public Body createBody() {
		return new Body();
	}
}
