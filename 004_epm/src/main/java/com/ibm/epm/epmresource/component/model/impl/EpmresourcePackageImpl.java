/*
 * Builds the Ecore metadata for a resource model of eight item classes (profiles, competencies,
 * skills, static pools, static pool types, proficiency levels, and skill and competency
 * assignments), each paired with a handle class, and serves it through typed getters. The static
 * init method is the entry point: it finds or creates the single package object, makes sure the
 * repository package it extends is loaded, then calls createPackageContents,
 * initializePackageContents and freeze in that order. createPackageContents makes bare classes and
 * features. initializePackageContents names and types them, links supertypes and attaches
 * annotations. Feature getters read positions in each class's feature list, so they depend on the
 * order in which features are created.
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
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The EClass fields below start null and are filled only by createPackageContents. Until that
 * runs, every class getter returns null and every feature getter throws a NullPointerException.
 */
public class EpmresourcePackageImpl extends EPackageImpl implements
		EpmresourcePackage {
	/**
	 * Holds the profile class. Its seven features are reached by list position, not by name:
	 * positions 0 to 4 are attributes and positions 5 and 6 are references.
	 */
	private EClass epmProfileEClass = null;

	/**
	 * Each handle class field, like this one, is created with no features of its own. It only
	 * gains the repository auditable handle as a supertype, and the matching item class lists it
	 * as a supertype.
	 */
	private EClass epmProfileHandleEClass = null;

	private EClass epmCompetencyEClass = null;

	private EClass epmCompetencyHandleEClass = null;

	private EClass epmSkillEClass = null;

	private EClass epmSkillHandleEClass = null;

	private EClass epmStaticPoolEClass = null;

	private EClass epmStaticPoolHandleEClass = null;

	private EClass epmStaticPoolTypeEClass = null;

	private EClass epmStaticPoolTypeHandleEClass = null;

	private EClass epmProficiencyLevelEClass = null;

	private EClass epmProficiencyLevelHandleEClass = null;

	private EClass epmSkillAssignmentEClass = null;

	private EClass epmSkillAssignmentHandleEClass = null;

	private EClass epmCompetencyAssignmentEClass = null;

	private EClass epmCompetencyAssignmentHandleEClass = null;

	/**
	 * Private, so instances come only from init. The namespace URI passed here is the same key
	 * init uses to look the package up in the global registry, so the two strings must stay
	 * identical.
	 */
	private EpmresourcePackageImpl() {
		super("com.ibm.epm.resource.component", EpmresourceFactory.eINSTANCE);
	}

	/**
	 * Static, so it covers the whole JVM rather than one instance. Once it is true, init stops
	 * building and only asks the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package with all metadata built and frozen. Calls after the first return the
	 * registry entry for the namespace URI, so they depend on that entry being this package.
	 */
	public static EpmresourcePackage init() {
		// This shortcut skips the instanceof check below. It casts whatever the registry holds
		// under the URI.
		if (isInited)
			return (EpmresourcePackage) EPackage.Registry.INSTANCE
					.getEPackage("com.ibm.epm.resource.component");

		// Reuses an instance of this class that is already registered under the URI and creates a
		// new one otherwise. The URI is read from the registry twice, once for the test and once
		// for the value.
		EpmresourcePackageImpl theEpmresourcePackage = (EpmresourcePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.epm.resource.component") instanceof EpmresourcePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.epm.resource.component")
				: new EpmresourcePackageImpl());

		// Set before the build steps, not after. A call back into init while the contents are
		// being built then takes the early return instead of starting a second build.
		isInited = true;

		// Touching the repository package's singleton forces that package to initialise.
		// initializePackageContents later looks it up by its URI to get the auditable supertypes
		// and would find nothing without this step.
		RepositoryPackage.eINSTANCE.eClass();

		// Must come before initializePackageContents, which reads the EClass fields and feature
		// positions this call fills in.
		theEpmresourcePackage.createPackageContents();

		theEpmresourcePackage.initializePackageContents();

		// Freezing marks the finished metadata as read-only for EMF. All structural changes must
		// therefore happen in the two calls above.
		theEpmresourcePackage.freeze();

		return theEpmresourcePackage;
	}

	/**
	 * Returns the cached field directly. Before createPackageContents has run, the result is null.
	 */
	public EClass getEPMProfile() {
		return epmProfileEClass;
	}

	/**
	 * Position 3 is the fourth feature added to the profile class, made by the createEAttribute
	 * call with 23. initializePackageContents uses this getter to give that slot the name selfURI,
	 * so the position and the name agree only while the creation order stays as it is.
	 */
	public EAttribute getEPMProfile_SelfURI() {
		return (EAttribute) epmProfileEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMProfile_Id() {
		return (EAttribute) epmProfileEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEPMProfile_ExperienceInYears() {
		return (EAttribute) epmProfileEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMProfile_Description() {
		return (EAttribute) epmProfileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 0 is the first profile feature created. For example, the call with 20 fills slot 0,
	 * and initEAttribute then names it "name" through this getter.
	 */
	public EAttribute getEPMProfile_Name() {
		return (EAttribute) epmProfileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The cast to EReference holds because slots 5 and 6 of the profile class come from
	 * createEReference calls. Moving an attribute into those slots would make the cast fail at run
	 * time.
	 */
	public EReference getEPMProfile_Skillassignment() {
		return (EReference) epmProfileEClass.getEStructuralFeatures().get(5);
	}

	public EReference getEPMProfile_Competencyassignment() {
		return (EReference) epmProfileEClass.getEStructuralFeatures().get(6);
	}

	public EClass getEPMProfileHandle() {
		return epmProfileHandleEClass;
	}

	/**
	 * The competency, skill and proficiency level classes all lay out their four features as name,
	 * id, description and selfURI at positions 0 to 3.
	 */
	public EClass getEPMCompetency() {
		return epmCompetencyEClass;
	}

	public EAttribute getEPMCompetency_Name() {
		return (EAttribute) epmCompetencyEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEPMCompetency_Id() {
		return (EAttribute) epmCompetencyEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getEPMCompetency_Description() {
		return (EAttribute) epmCompetencyEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getEPMCompetency_SelfURI() {
		return (EAttribute) epmCompetencyEClass.getEStructuralFeatures()
				.get(3);
	}

	public EClass getEPMCompetencyHandle() {
		return epmCompetencyHandleEClass;
	}

	public EClass getEPMSkill() {
		return epmSkillEClass;
	}

	public EAttribute getEPMSkill_Name() {
		return (EAttribute) epmSkillEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEPMSkill_Id() {
		return (EAttribute) epmSkillEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMSkill_Description() {
		return (EAttribute) epmSkillEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMSkill_SelfURI() {
		return (EAttribute) epmSkillEClass.getEStructuralFeatures().get(3);
	}

	public EClass getEPMSkillHandle() {
		return epmSkillHandleEClass;
	}

	public EClass getEPMStaticPool() {
		return epmStaticPoolEClass;
	}

	/**
	 * The static pool class orders its seven features differently from the profile class: name,
	 * description, selfURI, parent, statusUpdate, reference and id, at positions 0 to 6.
	 */
	public EAttribute getEPMStaticPool_Name() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEPMStaticPool_Description() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getEPMStaticPool_SelfURI() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getEPMStaticPool_Parent() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(3);
	}

	public EAttribute getEPMStaticPool_StatusUpdate() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(4);
	}

	public EAttribute getEPMStaticPool_Reference() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Id sits last in the static pool class, at position 6. In the skill class it sits at position
	 * 1. The positions are per class, so they can't be copied from one class to another.
	 */
	public EAttribute getEPMStaticPool_Id() {
		return (EAttribute) epmStaticPoolEClass.getEStructuralFeatures()
				.get(6);
	}

	public EClass getEPMStaticPoolHandle() {
		return epmStaticPoolHandleEClass;
	}

	public EClass getEPMStaticPoolType() {
		return epmStaticPoolTypeEClass;
	}

	public EAttribute getEPMStaticPoolType_Name() {
		return (EAttribute) epmStaticPoolTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEPMStaticPoolType_Description() {
		return (EAttribute) epmStaticPoolTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getEPMStaticPoolType_SelfURI() {
		return (EAttribute) epmStaticPoolTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getEPMStaticPoolType_Id() {
		return (EAttribute) epmStaticPoolTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	public EClass getEPMStaticPoolTypeHandle() {
		return epmStaticPoolTypeHandleEClass;
	}

	public EClass getEPMProficiencyLevel() {
		return epmProficiencyLevelEClass;
	}

	public EAttribute getEPMProficiencyLevel_Name() {
		return (EAttribute) epmProficiencyLevelEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEPMProficiencyLevel_Id() {
		return (EAttribute) epmProficiencyLevelEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getEPMProficiencyLevel_Description() {
		return (EAttribute) epmProficiencyLevelEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getEPMProficiencyLevel_SelfURI() {
		return (EAttribute) epmProficiencyLevelEClass.getEStructuralFeatures()
				.get(3);
	}

	public EClass getEPMProficiencyLevelHandle() {
		return epmProficiencyLevelHandleEClass;
	}

	/**
	 * In the skill assignment class, the two references come first (skill at 0, proficiency at 1)
	 * and the attributes follow at 2 and 3. This matches the createEReference and createEAttribute
	 * calls for it.
	 */
	public EClass getEPMSkillAssignment() {
		return epmSkillAssignmentEClass;
	}

	public EReference getEPMSkillAssignment_Skill() {
		return (EReference) epmSkillAssignmentEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getEPMSkillAssignment_Proficiency() {
		return (EReference) epmSkillAssignmentEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getEPMSkillAssignment_SelfURI() {
		return (EAttribute) epmSkillAssignmentEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getEPMSkillAssignment_Id() {
		return (EAttribute) epmSkillAssignmentEClass.getEStructuralFeatures()
				.get(3);
	}

	public EClass getEPMSkillAssignmentHandle() {
		return epmSkillAssignmentHandleEClass;
	}

	public EClass getEPMCompetencyAssignment() {
		return epmCompetencyAssignmentEClass;
	}

	/**
	 * The competency assignment class mixes feature kinds: reference at 0, two attributes at 1 and
	 * 2, reference at 3. Each getter's cast has to match the kind created at that slot.
	 */
	public EReference getEPMCompetencyAssignment_Proficiency() {
		return (EReference) epmCompetencyAssignmentEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getEPMCompetencyAssignment_SelfURI() {
		return (EAttribute) epmCompetencyAssignmentEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMCompetencyAssignment_Id() {
		return (EAttribute) epmCompetencyAssignmentEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is the fourth feature created for competency assignment, the createEReference
	 * call with 23. It is named "competency" and typed to the competency handle class in
	 * initializePackageContents.
	 */
	public EReference getEPMCompetencyAssignment_Competency() {
		return (EReference) epmCompetencyAssignmentEClass
				.getEStructuralFeatures().get(3);
	}

	public EClass getEPMCompetencyAssignmentHandle() {
		return epmCompetencyAssignmentHandleEClass;
	}

	/**
	 * Casts the factory given to the constructor, which is EpmresourceFactory.eINSTANCE.
	 */
	public EpmresourceFactory getEpmresourceFactory() {
		return (EpmresourceFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that a second call does not add a duplicate set of classes
	 * and features.
	 */
	private boolean isCreated = false;

	/**
	 * Makes the sixteen classes and their features without names, types or bounds. The order of
	 * the feature calls inside each class fixes the list positions the getters read. The numbers
	 * passed to createEClass run from 0 to 15 in the same order the fields are filled.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Five attributes, then two references. Their list positions 0 to 6 follow this call
		// order, whatever number is passed as the second argument.
		epmProfileEClass = createEClass(0);
		createEAttribute(epmProfileEClass, 20);
		createEAttribute(epmProfileEClass, 21);
		createEAttribute(epmProfileEClass, 22);
		createEAttribute(epmProfileEClass, 23);
		createEAttribute(epmProfileEClass, 24);
		createEReference(epmProfileEClass, 25);
		createEReference(epmProfileEClass, 26);

		// No feature calls follow a handle class. The handle classes get their content only
		// through supertypes in initializePackageContents.
		epmProfileHandleEClass = createEClass(1);

		epmCompetencyEClass = createEClass(2);
		createEAttribute(epmCompetencyEClass, 20);
		createEAttribute(epmCompetencyEClass, 21);
		createEAttribute(epmCompetencyEClass, 22);
		createEAttribute(epmCompetencyEClass, 23);

		epmCompetencyHandleEClass = createEClass(3);

		epmSkillEClass = createEClass(4);
		createEAttribute(epmSkillEClass, 20);
		createEAttribute(epmSkillEClass, 21);
		createEAttribute(epmSkillEClass, 22);
		createEAttribute(epmSkillEClass, 23);

		epmSkillHandleEClass = createEClass(5);

		epmStaticPoolEClass = createEClass(6);
		createEAttribute(epmStaticPoolEClass, 20);
		createEAttribute(epmStaticPoolEClass, 21);
		createEAttribute(epmStaticPoolEClass, 22);
		createEAttribute(epmStaticPoolEClass, 23);
		createEAttribute(epmStaticPoolEClass, 24);
		createEAttribute(epmStaticPoolEClass, 25);
		createEAttribute(epmStaticPoolEClass, 26);

		epmStaticPoolHandleEClass = createEClass(7);

		epmStaticPoolTypeEClass = createEClass(8);
		createEAttribute(epmStaticPoolTypeEClass, 20);
		createEAttribute(epmStaticPoolTypeEClass, 21);
		createEAttribute(epmStaticPoolTypeEClass, 22);
		createEAttribute(epmStaticPoolTypeEClass, 23);

		epmStaticPoolTypeHandleEClass = createEClass(9);

		epmProficiencyLevelEClass = createEClass(10);
		createEAttribute(epmProficiencyLevelEClass, 20);
		createEAttribute(epmProficiencyLevelEClass, 21);
		createEAttribute(epmProficiencyLevelEClass, 22);
		createEAttribute(epmProficiencyLevelEClass, 23);

		epmProficiencyLevelHandleEClass = createEClass(11);

		// References are created before attributes here, which is why getEPMSkillAssignment_Skill
		// reads slot 0 and the selfURI getter reads slot 2.
		epmSkillAssignmentEClass = createEClass(12);
		createEReference(epmSkillAssignmentEClass, 20);
		createEReference(epmSkillAssignmentEClass, 21);
		createEAttribute(epmSkillAssignmentEClass, 22);
		createEAttribute(epmSkillAssignmentEClass, 23);

		epmSkillAssignmentHandleEClass = createEClass(13);

		// The two references sit at slots 0 and 3, with the two attributes between them.
		// Reordering these four calls would change which getter returns which feature and could
		// break the casts.
		epmCompetencyAssignmentEClass = createEClass(14);
		createEReference(epmCompetencyAssignmentEClass, 20);
		createEAttribute(epmCompetencyAssignmentEClass, 21);
		createEAttribute(epmCompetencyAssignmentEClass, 22);
		createEReference(epmCompetencyAssignmentEClass, 23);

		epmCompetencyAssignmentHandleEClass = createEClass(15);
	}

	/**
	 * Guards initializePackageContents so that supertypes and annotations are not added twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the bare structure made by createPackageContents, so it fails with null fields if
	 * called first. It sets package identity, supertypes, then class and feature details, then the
	 * resource and annotations.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The namespace URI set here is the same string used in the constructor and in the
		// registry lookups in init.
		setName("epmresource");
		setNsPrefix("epmresource");
		setNsURI("com.ibm.epm.resource.component");

		// Looks up the repository package by its URI. This gives a non-null result only because
		// init touched RepositoryPackage.eINSTANCE beforehand.
		RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.team.repository");

		// Each item class gets two supertypes: the repository's auditable class and its own handle
		// class. Its instances therefore count as both an auditable item and a handle to itself.
		epmProfileEClass.getESuperTypes()
				.add(theRepositoryPackage.getAuditable());
		epmProfileEClass.getESuperTypes().add(this.getEPMProfileHandle());
		// Each handle class extends only the repository's auditable handle class. An
		// item-to-handle chain results, for example profile → profile handle → auditable handle.
		epmProfileHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmCompetencyEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditable());
		epmCompetencyEClass.getESuperTypes().add(this.getEPMCompetencyHandle());
		epmCompetencyHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmSkillEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmSkillEClass.getESuperTypes().add(this.getEPMSkillHandle());
		epmSkillHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmStaticPoolEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditable());
		epmStaticPoolEClass.getESuperTypes().add(this.getEPMStaticPoolHandle());
		epmStaticPoolHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmStaticPoolTypeEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditable());
		epmStaticPoolTypeEClass.getESuperTypes().add(
				this.getEPMStaticPoolTypeHandle());
		epmStaticPoolTypeHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmProficiencyLevelEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditable());
		epmProficiencyLevelEClass.getESuperTypes().add(
				this.getEPMProficiencyLevelHandle());
		epmProficiencyLevelHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmSkillAssignmentEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditable());
		epmSkillAssignmentEClass.getESuperTypes().add(
				this.getEPMSkillAssignmentHandle());
		epmSkillAssignmentHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());
		epmCompetencyAssignmentEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditable());
		epmCompetencyAssignmentEClass.getESuperTypes().add(
				this.getEPMCompetencyAssignmentHandle());
		epmCompetencyAssignmentHandleEClass.getESuperTypes().add(
				theRepositoryPackage.getAuditableHandle());

		// Binds the class to its Java interface and name. It is marked concrete, not an interface,
		// with a generated instance class.
		initEClass(epmProfileEClass, EPMProfile.class, "EPMProfile", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1 and 1 make name a required single value. Description and id below use 0 and 1,
		// so they are optional.
		initEAttribute(getEPMProfile_Name(), ecorePackage.getEString(), "name",
				null, 1, 1, EPMProfile.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEPMProfile_Description(), ecorePackage.getEString(),
				"description", null, 0, 1, EPMProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMProfile_ExperienceInYears(), ecorePackage
				.getEInt(), "experienceInYears", null, 1, 1, EPMProfile.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal for selfURI here is the two-character text of a pair of quote marks.
		// The static pool and static pool type classes use null for their selfURI default.
		initEAttribute(getEPMProfile_SelfURI(), ecorePackage.getEString(),
				"selfURI", "\"\"", 1, 1, EPMProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMProfile_Id(), ecorePackage.getEInt(), "id", null,
				0, 1, EPMProfile.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The upper bound of -1 makes this a many-valued list, and the lower bound of 0 lets it be
		// empty. It is non-containment with proxy resolution and holds skill assignment handles
		// rather than full items.
		initEReference(getEPMProfile_Skillassignment(), this
				.getEPMSkillAssignmentHandle(), null, "skillassignment", null,
				0, -1, EPMProfile.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same shape as skillassignment, but the lower bound of 1 requires at least one competency
		// assignment handle in the list.
		initEReference(getEPMProfile_Competencyassignment(), this
				.getEPMCompetencyAssignmentHandle(), null,
				"competencyassignment", null, 1, -1, EPMProfile.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(epmProfileHandleEClass, EPMProfileHandle.class,
				"EPMProfileHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmCompetencyEClass, EPMCompetency.class,
				"EPMCompetency", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEPMCompetency_Name(), ecorePackage.getEString(),
				"name", "", 1, 1, EPMCompetency.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMCompetency_Id(), ecorePackage.getEInt(), "id",
				null, 0, 1, EPMCompetency.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEPMCompetency_Description(), ecorePackage
				.getEString(), "description", null, 0, 1, EPMCompetency.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMCompetency_SelfURI(), ecorePackage.getEString(),
				"selfURI", "\"\"", 1, 1, EPMCompetency.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(epmCompetencyHandleEClass, EPMCompetencyHandle.class,
				"EPMCompetencyHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmSkillEClass, EPMSkill.class, "EPMSkill", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEPMSkill_Name(), ecorePackage.getEString(), "name",
				"", 1, 1, EPMSkill.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEPMSkill_Id(), ecorePackage.getEInt(), "id", null, 0,
				1, EPMSkill.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMSkill_Description(), ecorePackage.getEString(),
				"description", null, 0, 1, EPMSkill.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMSkill_SelfURI(), ecorePackage.getEString(),
				"selfURI", "\"\"", 1, 1, EPMSkill.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(epmSkillHandleEClass, EPMSkillHandle.class,
				"EPMSkillHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmStaticPoolEClass, EPMStaticPool.class,
				"EPMStaticPool", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Unlike the other item classes, static pool marks name as not unique in Ecore. Its
		// queryable annotation below also says "false".
		initEAttribute(getEPMStaticPool_Name(), ecorePackage.getEString(),
				"name", "", 1, 1, EPMStaticPool.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Description here is both non-unique and unordered. The static pool type description
		// below is declared the same way.
		initEAttribute(getEPMStaticPool_Description(), ecorePackage
				.getEString(), "description", "", 0, 1, EPMStaticPool.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// A null default with bounds 1 and 1 leaves selfURI required but with no default literal,
		// unlike the quoted default used by the other item classes.
		initEAttribute(getEPMStaticPool_SelfURI(), ecorePackage.getEString(),
				"selfURI", null, 1, 1, EPMStaticPool.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMStaticPool_Parent(), ecorePackage.getEString(),
				"parent", null, 0, 1, EPMStaticPool.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMStaticPool_StatusUpdate(), ecorePackage
				.getEString(), "statusUpdate", "", 0, 1, EPMStaticPool.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMStaticPool_Reference(), ecorePackage.getEString(),
				"reference", "", 0, 1, EPMStaticPool.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMStaticPool_Id(), ecorePackage.getEInt(), "id",
				null, 0, 1, EPMStaticPool.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(epmStaticPoolHandleEClass, EPMStaticPoolHandle.class,
				"EPMStaticPoolHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmStaticPoolTypeEClass, EPMStaticPoolType.class,
				"EPMStaticPoolType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEPMStaticPoolType_Name(), ecorePackage.getEString(),
				"name", "", 1, 1, EPMStaticPoolType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMStaticPoolType_Description(), ecorePackage
				.getEString(), "description", "", 0, 1,
				EPMStaticPoolType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getEPMStaticPoolType_SelfURI(), ecorePackage
				.getEString(), "selfURI", null, 1, 1, EPMStaticPoolType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMStaticPoolType_Id(), ecorePackage.getEInt(), "id",
				null, 0, 1, EPMStaticPoolType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(epmStaticPoolTypeHandleEClass, EPMStaticPoolTypeHandle.class,
				"EPMStaticPoolTypeHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmProficiencyLevelEClass, EPMProficiencyLevel.class,
				"EPMProficiencyLevel", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEPMProficiencyLevel_Name(), ecorePackage.getEString(),
				"name", "", 1, 1, EPMProficiencyLevel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMProficiencyLevel_Id(), ecorePackage.getEInt(),
				"id", null, 0, 1, EPMProficiencyLevel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMProficiencyLevel_Description(), ecorePackage
				.getEString(), "description", null, 0, 1,
				EPMProficiencyLevel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEPMProficiencyLevel_SelfURI(), ecorePackage
				.getEString(), "selfURI", "\"\"", 1, 1,
				EPMProficiencyLevel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(epmProficiencyLevelHandleEClass,
				EPMProficiencyLevelHandle.class, "EPMProficiencyLevelHandle",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmSkillAssignmentEClass, EPMSkillAssignment.class,
				"EPMSkillAssignment", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Points at the skill handle class with bounds 1 and 1, so each skill assignment needs
		// exactly one skill. It is declared non-unique, and the proficiency reference below is
		// too.
		initEReference(getEPMSkillAssignment_Skill(), this.getEPMSkillHandle(),
				null, "skill", null, 1, 1, EPMSkillAssignment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getEPMSkillAssignment_Proficiency(), this
				.getEPMProficiencyLevelHandle(), null, "proficiency", null, 1,
				1, EPMSkillAssignment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMSkillAssignment_SelfURI(), ecorePackage
				.getEString(), "selfURI", "\"\"", 1, 1,
				EPMSkillAssignment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEPMSkillAssignment_Id(), ecorePackage.getEInt(), "id",
				null, 0, 1, EPMSkillAssignment.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(epmSkillAssignmentHandleEClass,
				EPMSkillAssignmentHandle.class, "EPMSkillAssignmentHandle",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmCompetencyAssignmentEClass,
				EPMCompetencyAssignment.class, "EPMCompetencyAssignment",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEPMCompetencyAssignment_Proficiency(), this
				.getEPMProficiencyLevelHandle(), null, "proficiency", null, 1,
				1, EPMCompetencyAssignment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMCompetencyAssignment_SelfURI(), ecorePackage
				.getEString(), "selfURI", "\"\"", 1, 1,
				EPMCompetencyAssignment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEPMCompetencyAssignment_Id(), ecorePackage.getEInt(),
				"id", null, 0, 1, EPMCompetencyAssignment.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Required single reference to a competency handle. It is declared unique, while this
		// class's proficiency reference is declared non-unique.
		initEReference(getEPMCompetencyAssignment_Competency(), this
				.getEPMCompetencyHandle(), null, "competency", null, 1, 1,
				EPMCompetencyAssignment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(epmCompetencyAssignmentHandleEClass,
				EPMCompetencyAssignmentHandle.class,
				"EPMCompetencyAssignmentHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Creates an EMF resource under the namespace URI to hold this package, so that the
		// metadata can be addressed by that URI.
		createResource("com.ibm.epm.resource.component");

		// Runs after all classes and features are initialised, because the annotation helpers
		// reach them through the getters and EClass fields.
		createTeamPackageAnnotations();
		createTeamClassAnnotations();
		createQueryablePropertyAnnotations();
		createTeamAttributeAnnotations();
	}

	/**
	 * Attaches one annotation to the package itself, under the source key teamPackage. Its values
	 * are stored as alternating key and value strings.
	 */
	protected void createTeamPackageAnnotations() {
		String source = "teamPackage";
		addAnnotation(this, source, new String[] { "clientBasePackage",
				"com.ibm.epm", "clientPackageSuffix", "component.model" });
	}

	/**
	 * Annotates twelve classes: the six item classes and their handles. The two assignment classes
	 * and their handles get no teamClass annotation.
	 */
	protected void createTeamClassAnnotations() {
		String source = "teamClass";
		addAnnotation(epmProfileEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmProfileHandleEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmCompetencyEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmCompetencyHandleEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmSkillEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmSkillHandleEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmStaticPoolEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmStaticPoolHandleEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmStaticPoolTypeEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmStaticPoolTypeHandleEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmProficiencyLevelEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
		addAnnotation(epmProficiencyLevelHandleEClass, source, new String[] {
				"queryModelVisibility", "DEFAULT" });
	}

	/**
	 * Adds a queryableProperty annotation to every feature created in createPackageContents, 38 in
	 * all. Each carries a "unique" value separate from the Ecore IS_UNIQUE flag.
	 */
	protected void createQueryablePropertyAnnotations() {
		String source = "queryableProperty";
		addAnnotation(getEPMProfile_Name(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMProfile_Description(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMProfile_ExperienceInYears(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMProfile_SelfURI(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMProfile_Id(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMProfile_Skillassignment(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMProfile_Competencyassignment(), source, new String[] {
				"unique", "false" });
		// "true" is set only on the name attributes of competency, skill, static pool type and
		// proficiency level. All other features, including the profile and static pool names, get
		// "false".
		addAnnotation(getEPMCompetency_Name(), source, new String[] { "unique",
				"true" });
		addAnnotation(getEPMCompetency_Id(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMCompetency_Description(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMCompetency_SelfURI(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMSkill_Name(), source, new String[] { "unique",
				"true" });
		addAnnotation(getEPMSkill_Id(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMSkill_Description(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMSkill_SelfURI(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMStaticPool_Name(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMStaticPool_Description(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPool_SelfURI(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPool_Parent(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPool_StatusUpdate(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPool_Reference(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPool_Id(), source, new String[] { "unique",
				"false" });
		addAnnotation(getEPMStaticPoolType_Name(), source, new String[] {
				"unique", "true" });
		addAnnotation(getEPMStaticPoolType_Description(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPoolType_SelfURI(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMStaticPoolType_Id(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMProficiencyLevel_Name(), source, new String[] {
				"unique", "true" });
		addAnnotation(getEPMProficiencyLevel_Id(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMProficiencyLevel_Description(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMProficiencyLevel_SelfURI(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMSkillAssignment_Skill(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMSkillAssignment_Proficiency(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMSkillAssignment_SelfURI(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMSkillAssignment_Id(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMCompetencyAssignment_Proficiency(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMCompetencyAssignment_SelfURI(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMCompetencyAssignment_Id(), source, new String[] {
				"unique", "false" });
		addAnnotation(getEPMCompetencyAssignment_Competency(), source, new String[] {
				"unique", "false" });
	}

	/**
	 * Sets dbStringSize to SMALL on nine string attributes. Strings not listed here, such as the
	 * selfURI attributes and the profile name, carry no teamAttribute annotation.
	 */
	protected void createTeamAttributeAnnotations() {
		String source = "teamAttribute";
		addAnnotation(getEPMCompetency_Name(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMSkill_Name(), source, new String[] { "dbStringSize",
				"SMALL" });
		addAnnotation(getEPMStaticPool_Name(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMStaticPool_Description(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMStaticPool_StatusUpdate(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMStaticPool_Reference(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMStaticPoolType_Name(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMStaticPoolType_Description(), source, new String[] {
				"dbStringSize", "SMALL" });
		addAnnotation(getEPMProficiencyLevel_Name(), source, new String[] {
				"dbStringSize", "SMALL" });
	}
}
