/*
 * Creates the model's objects and converts its enum values to and from strings, choosing the path
 * by the classifier IDs EMF assigns to each class and data type. init prefers a factory already
 * registered for the package namespace and builds a new one only when the registry has none or the
 * lookup throws. IDs 0 to 3 map to the four object classes and ID 4 to ProjectAreaReferenceType;
 * anything else is rejected with IllegalArgumentException.
 */
package com.ibm.epm.epmwork.common.model.impl;

import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkFactory;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class EpmworkFactoryImpl extends EFactoryImpl implements EpmworkFactory {
	/**
	 * Looks the factory up by namespace URI so that a registered instance is reused. A failure is
	 * logged through EcorePlugin and not rethrown, and the fallback is a new factory that this
	 * method does not register.
	 */
	public static EpmworkFactory init() {
		try {
			EpmworkFactory theEpmworkFactory = (EpmworkFactory) EPackage.Registry.INSTANCE.getEFactory("com.ibm.epm.work.component");
			if (theEpmworkFactory != null)
				return theEpmworkFactory;
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EpmworkFactoryImpl();
	}

	/**
	 * Each case builds a new, empty object through the typed create method, so the case numbers
	 * must match the IDs the package assigns to its classes.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0 :
				return (EObject) createEPMProgram();
			case 1 :
				return (EObject) createEPMProgramHandle();
			case 2 :
				return (EObject) createEPMProjectAreaReferences();
			case 3 :
				return (EObject) createEPMProjectAreaReferencesHandle();
			default :
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only the enum data type, ID 4, can be parsed; createFromString and convertToString reject
	 * every other data type.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 4 :
				return createProjectAreaReferenceTypeFromString(eDataType, initialValue);
			default :
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4 :
				return convertProjectAreaReferenceTypeToString(eDataType, instanceValue);
			default :
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public EPMProgram createEPMProgram() {
		EPMProgramImpl epmProgram = new EPMProgramImpl();
		return epmProgram;
	}

	public EPMProgramHandle createEPMProgramHandle() {
		EPMProgramHandleImpl epmProgramHandle = new EPMProgramHandleImpl();
		return epmProgramHandle;
	}

	public EPMProjectAreaReferences createEPMProjectAreaReferences() {
		EPMProjectAreaReferencesImpl epmProjectAreaReferences = new EPMProjectAreaReferencesImpl();
		return epmProjectAreaReferences;
	}

	public EPMProjectAreaReferencesHandle createEPMProjectAreaReferencesHandle() {
		EPMProjectAreaReferencesHandleImpl epmProjectAreaReferencesHandle = new EPMProjectAreaReferencesHandleImpl();
		return epmProjectAreaReferencesHandle;
	}

	/**
	 * ProjectAreaReferenceType.get looks up a literal by the given string. A null result becomes
	 * an IllegalArgumentException naming the value and the type, so bad input never yields a null
	 * enum.
	 */
	public ProjectAreaReferenceType createProjectAreaReferenceTypeFromString(EDataType eDataType, String initialValue) {
		ProjectAreaReferenceType result = ProjectAreaReferenceType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProjectAreaReferenceTypeToString(EDataType eDataType, Object instanceValue) {
		// Null stays null rather than becoming the string "null"; otherwise the enum's toString
		// text is used.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EpmworkPackage getEpmworkPackage() {
		return (EpmworkPackage) getEPackage();
	}

	/**
	 * Static shortcut to the package singleton, unlike getEpmworkPackage, which casts the package
	 * this factory instance is bound to.
	 */
	public static EpmworkPackage getPackage() {
		return EpmworkPackage.eINSTANCE;
	}

} //EpmworkFactoryImpl
