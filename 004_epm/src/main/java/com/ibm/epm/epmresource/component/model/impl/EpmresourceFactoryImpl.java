/*
 * Creates instances of the sixteen model classes of the EPM resource component, where each entity
 * is paired with a handle type. A caller gets the factory through init, which prefers the factory
 * already registered in the EMF package registry and builds a fresh one only when none is found.
 * Generic callers use create, which maps an EClass's classifier ID to one of the typed create
 * methods. Typed callers can call those methods directly. The factory keeps no state of its own
 * beyond what EFactoryImpl holds.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetency;
import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignment;
import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMCompetencyHandle;
import com.ibm.epm.epmresource.component.model.EPMProficiencyLevel;
import com.ibm.epm.epmresource.component.model.EPMProficiencyLevelHandle;
import com.ibm.epm.epmresource.component.model.EPMProfile;
import com.ibm.epm.epmresource.component.model.EPMProfileHandle;
import com.ibm.epm.epmresource.component.model.EPMSkill;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignment;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMSkillHandle;
import com.ibm.epm.epmresource.component.model.EPMStaticPool;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolHandle;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolType;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolTypeHandle;
import com.ibm.epm.epmresource.component.model.EpmresourceFactory;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class EpmresourceFactoryImpl extends EFactoryImpl implements
		EpmresourceFactory {
	/**
	 * Looks up the factory registered under the key com.ibm.epm.resource.component, so that
	 * callers share the registered instance when one exists. A null lookup falls through to a new
	 * instance. Any exception is logged through EcorePlugin and also ends in a new instance,
	 * including a ClassCastException when the registered factory is not an EpmresourceFactory. As
	 * a result, init never returns null.
	 */
	public static EpmresourceFactory init() {
		try {
			EpmresourceFactory theEpmresourceFactory = (EpmresourceFactory) EPackage.Registry.INSTANCE
					.getEFactory("com.ibm.epm.resource.component");
			if (theEpmresourceFactory != null) {
				return theEpmresourceFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached after a missing registration or a logged failure. This instance is not placed in
		// the registry here, so a later init call repeats the lookup.
		return new EpmresourceFactoryImpl();
	}

	public EpmresourceFactoryImpl() {
	}

	/**
	 * Dispatches only on the numeric classifier ID, not on the EClass name, so the case numbers
	 * must stay in step with the IDs the package gives each class. For example, an EClass
	 * reporting ID 4 yields a new EPMSkillImpl, and ID 13 yields a new
	 * EPMSkillAssignmentHandleImpl.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return (EObject) createEPMProfile();
		case 1:
			return (EObject) createEPMProfileHandle();
		case 2:
			return (EObject) createEPMCompetency();
		case 3:
			return (EObject) createEPMCompetencyHandle();
		case 4:
			return (EObject) createEPMSkill();
		case 5:
			return (EObject) createEPMSkillHandle();
		case 6:
			return (EObject) createEPMStaticPool();
		case 7:
			return (EObject) createEPMStaticPoolHandle();
		case 8:
			return (EObject) createEPMStaticPoolType();
		case 9:
			return (EObject) createEPMStaticPoolTypeHandle();
		case 10:
			return (EObject) createEPMProficiencyLevel();
		case 11:
			return (EObject) createEPMProficiencyLevelHandle();
		case 12:
			return (EObject) createEPMSkillAssignment();
		case 13:
			return (EObject) createEPMSkillAssignmentHandle();
		case 14:
			return (EObject) createEPMCompetencyAssignment();
		case 15:
			return (EObject) createEPMCompetencyAssignmentHandle();
		// Any ID outside 0 to 15, such as 16 or -1, ends here. The message quotes the EClass name
		// so the rejected class can be identified.
		default:
			throw new IllegalArgumentException("The class '"
					+ eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This and each of the other typed create methods return a new implementation object on every
	 * call, never a cached or shared one.
	 */
	public EPMProfile createEPMProfile() {
		EPMProfileImpl epmProfile = new EPMProfileImpl();
		return epmProfile;
	}

	public EPMProfileHandle createEPMProfileHandle() {
		EPMProfileHandleImpl epmProfileHandle = new EPMProfileHandleImpl();
		return epmProfileHandle;
	}

	public EPMCompetency createEPMCompetency() {
		EPMCompetencyImpl epmCompetency = new EPMCompetencyImpl();
		return epmCompetency;
	}

	public EPMCompetencyHandle createEPMCompetencyHandle() {
		EPMCompetencyHandleImpl epmCompetencyHandle = new EPMCompetencyHandleImpl();
		return epmCompetencyHandle;
	}

	public EPMSkill createEPMSkill() {
		EPMSkillImpl epmSkill = new EPMSkillImpl();
		return epmSkill;
	}

	public EPMSkillHandle createEPMSkillHandle() {
		EPMSkillHandleImpl epmSkillHandle = new EPMSkillHandleImpl();
		return epmSkillHandle;
	}

	public EPMStaticPool createEPMStaticPool() {
		EPMStaticPoolImpl epmStaticPool = new EPMStaticPoolImpl();
		return epmStaticPool;
	}

	public EPMStaticPoolHandle createEPMStaticPoolHandle() {
		EPMStaticPoolHandleImpl epmStaticPoolHandle = new EPMStaticPoolHandleImpl();
		return epmStaticPoolHandle;
	}

	public EPMStaticPoolType createEPMStaticPoolType() {
		EPMStaticPoolTypeImpl epmStaticPoolType = new EPMStaticPoolTypeImpl();
		return epmStaticPoolType;
	}

	public EPMStaticPoolTypeHandle createEPMStaticPoolTypeHandle() {
		EPMStaticPoolTypeHandleImpl epmStaticPoolTypeHandle = new EPMStaticPoolTypeHandleImpl();
		return epmStaticPoolTypeHandle;
	}

	public EPMProficiencyLevel createEPMProficiencyLevel() {
		EPMProficiencyLevelImpl epmProficiencyLevel = new EPMProficiencyLevelImpl();
		return epmProficiencyLevel;
	}

	public EPMProficiencyLevelHandle createEPMProficiencyLevelHandle() {
		EPMProficiencyLevelHandleImpl epmProficiencyLevelHandle = new EPMProficiencyLevelHandleImpl();
		return epmProficiencyLevelHandle;
	}

	public EPMSkillAssignment createEPMSkillAssignment() {
		EPMSkillAssignmentImpl epmSkillAssignment = new EPMSkillAssignmentImpl();
		return epmSkillAssignment;
	}

	public EPMSkillAssignmentHandle createEPMSkillAssignmentHandle() {
		EPMSkillAssignmentHandleImpl epmSkillAssignmentHandle = new EPMSkillAssignmentHandleImpl();
		return epmSkillAssignmentHandle;
	}

	public EPMCompetencyAssignment createEPMCompetencyAssignment() {
		EPMCompetencyAssignmentImpl epmCompetencyAssignment = new EPMCompetencyAssignmentImpl();
		return epmCompetencyAssignment;
	}

	public EPMCompetencyAssignmentHandle createEPMCompetencyAssignmentHandle() {
		EPMCompetencyAssignmentHandleImpl epmCompetencyAssignmentHandle = new EPMCompetencyAssignmentHandleImpl();
		return epmCompetencyAssignmentHandle;
	}

	/**
	 * Returns the package that EFactoryImpl associates with this factory instance, cast to the EPM
	 * resource package type. A package of any other type would make the cast fail.
	 */
	public EpmresourcePackage getEpmresourcePackage() {
		return (EpmresourcePackage) getEPackage();
	}

	/**
	 * Unlike getEpmresourcePackage, this static accessor does not depend on any factory instance
	 * and always returns the package singleton constant.
	 */
	public static EpmresourcePackage getPackage() {
		return EpmresourcePackage.eINSTANCE;
	}
}
