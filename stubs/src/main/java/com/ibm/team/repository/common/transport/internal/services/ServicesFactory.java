// Stand-in for the host team server: the web-services response model (Response, DataArg, DataArgType) as a real EMF package, and its factory.
package com.ibm.team.repository.common.transport.internal.services;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ServicesFactory extends EFactoryImpl {
	public static final String eNS_URI = "com.ibm.team.repository.services"; //$NON-NLS-1$

	public static final EPackage PACKAGE;
	public static final EEnum DATA_ARG_TYPE;
	public static final EClass RESPONSE;
	public static final EClass DATA_ARG;
	public static final EReference RESPONSE__RETURN_VALUE;
	public static final EAttribute DATA_ARG__TYPE;
	public static final EReference DATA_ARG__VALUE;
	public static final EReference DATA_ARG__VALUES;
	public static final EAttribute DATA_ARG__PRIMITIVE_VALUE;

	public static final ServicesFactory eINSTANCE;

	static {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		PACKAGE = f.createEPackage();
		PACKAGE.setName("services"); //$NON-NLS-1$
		PACKAGE.setNsPrefix("services"); //$NON-NLS-1$
		PACKAGE.setNsURI(eNS_URI);

		DATA_ARG_TYPE = f.createEEnum();
		DATA_ARG_TYPE.setName("DataArgType"); //$NON-NLS-1$
		DATA_ARG_TYPE.setInstanceClass(DataArgType.class);
		for (DataArgType type : DataArgType.values()) {
			EEnumLiteral literal = f.createEEnumLiteral();
			literal.setName(type.getName());
			literal.setLiteral(type.getLiteral());
			literal.setValue(type.getValue());
			literal.setInstance(type);
			DATA_ARG_TYPE.getELiterals().add(literal);
		}
		RESPONSE = eClass("Response"); //$NON-NLS-1$
		DATA_ARG = eClass("DataArg"); //$NON-NLS-1$
		PACKAGE.getEClassifiers().add(DATA_ARG_TYPE);

		RESPONSE__RETURN_VALUE = containment(RESPONSE, "returnValue", DATA_ARG, 1); //$NON-NLS-1$
		DATA_ARG__TYPE = attribute(DATA_ARG, "type", DATA_ARG_TYPE); //$NON-NLS-1$
		DATA_ARG__TYPE.setUnsettable(true);
		DATA_ARG__VALUE = containment(DATA_ARG, "value", EcorePackage.Literals.EOBJECT, 1); //$NON-NLS-1$
		DATA_ARG__VALUES = containment(DATA_ARG, "values", DATA_ARG, -1); //$NON-NLS-1$
		DATA_ARG__PRIMITIVE_VALUE = attribute(DATA_ARG, "primitiveValue", EcorePackage.Literals.ESTRING); //$NON-NLS-1$

		eINSTANCE = new ServicesFactory();
		PACKAGE.setEFactoryInstance(eINSTANCE);
		EPackage.Registry.INSTANCE.put(eNS_URI, PACKAGE);
	}

	private static EClass eClass(String name) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		PACKAGE.getEClassifiers().add(eClass);
		return eClass;
	}

	private static EAttribute attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	private static EReference containment(EClass owner, String name, EClass type, int upperBound) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(true);
		reference.setUpperBound(upperBound);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	@Override
	public EObject create(EClass eClass) {
		if (eClass == RESPONSE) {
			return new Response();
		}
		if (eClass == DATA_ARG) {
			return new DataArg();
		}
		return super.create(eClass);
	}

	public Response createResponse() {
		return new Response();
	}

	public DataArg createDataArg() {
		return new DataArg();
	}

	public DataArg createNullDataArg() {
		DataArg dataArg = new DataArg();
		dataArg.setType(DataArgType.NULL_LITERAL);
		return dataArg;
	}
}
