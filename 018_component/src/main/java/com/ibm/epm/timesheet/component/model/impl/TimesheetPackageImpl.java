/*
 * Builds, registers and freezes the Ecore metadata for a timesheet model made of four classes, two
 * of them handle classes, plus two enums. init() obtains the single registered instance, loads the
 * repository package it depends on, then runs createPackageContents, initializePackageContents and
 * freeze in that order. The per-feature getters find each feature by its position in its class's
 * own feature list, so those positions must stay in step with the order of the create calls. Each
 * setup phase is guarded by its own flag, so calling a phase again has no effect.
 */
package com.ibm.epm.timesheet.component.model.impl;

import com.ibm.epm.timesheet.component.model.BillableEnum;
import com.ibm.epm.timesheet.component.model.EPMTimesheet;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHandle;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHours;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.model.TimesheetFactory;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TimesheetPackageImpl extends EPackageImpl implements TimesheetPackage {
	/**
	 * Like the other classifier fields below, this stays null until createPackageContents runs, so
	 * its getter returns null and the feature getters throw NullPointerException if called before
	 * then.
	 */
	private EClass epmTimesheetEClass = null;

	private EClass epmTimesheetHandleEClass = null;

	private EClass epmTimesheetHoursEClass = null;

	private EClass epmTimesheetHoursHandleEClass = null;

	private EEnum billableEnumEEnum = null;

	private EEnum timesheetApprovalEnumEEnum = null;

	/**
	 * The nsURI passed here is the same key init() uses for the registry lookup. Creation is kept
	 * private so that init() is the only path that builds an instance.
	 */
	private TimesheetPackageImpl() {
		super("com.ibm.epm.timesheet.component", TimesheetFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by every caller; once true, init() just returns whatever the registry
	 * holds under the nsURI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the one package instance, building it on the first call. Later calls return it from
	 * the registry without repeating the setup.
	 */
	public static TimesheetPackage init() {
		// The registry result is cast to TimesheetPackage, so a package of another type registered
		// under this nsURI would cause a ClassCastException here.
		if (isInited) return (TimesheetPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.timesheet.component");

		// Obtain or create and register package
		TimesheetPackageImpl theTimesheetPackage = (TimesheetPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.timesheet.component") instanceof TimesheetPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.timesheet.component") : new TimesheetPackageImpl());

		// The flag is set before the dependency is loaded and the contents are built, so any call
		// to init() made while the rest of this method runs returns the registry entry instead of
		// building a second instance.
		isInited = true;

		// Ensure that dependencies are registered before proceeding
		RepositoryPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTimesheetPackage.createPackageContents();

		// Initialize created meta-data
		theTimesheetPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTimesheetPackage.freeze();

		// The instance returned here has already been frozen, so callers get metadata they should
		// not change.
		return theTimesheetPackage;
	}

	/**
	 * Returns the EClass created as classifier 0; the features of this class are reached through
	 * the getters that follow.
	 */
	public EClass getEPMTimesheet() {
		return epmTimesheetEClass;
	}

	public EAttribute getEPMTimesheet_Id() {
		// Index 0 of this class's own feature list is the first feature created for it, with
		// feature id 20. In general the list index equals the feature id minus 20, so id 22 gives
		// index 2.
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEPMTimesheet_SelfURI() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEPMTimesheet_WorkTime() {
		// Index 2 is the only EReference in this class, created by the createEReference call with
		// id 22. Every other index holds an EAttribute, so a cast that does not match what was
		// created there fails with ClassCastException.
		return (EReference)epmTimesheetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMTimesheet_LastApprovedBy() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMTimesheet_ApprovalNotes() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEPMTimesheet_PercentageComplete() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEPMTimesheet_TotalBillableHours() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getEPMTimesheet_TotalNonBillableHours() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getEPMTimesheet_LastApprovalDate() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getEPMTimesheet_Billable() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getEPMTimesheet_SummaryNotes() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getEPMTimesheet_WeekOf() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12 matches the attribute created with feature id 32; its values come from the approval
	 * enum.
	 */
	public EAttribute getEPMTimesheet_TimesheetApprovalState() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13 is the last of the 14 features of this class, feature id 33.
	 */
	public EAttribute getEPMTimesheet_AdditionalEffort() {
		return (EAttribute)epmTimesheetEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * The handle class has no features of its own, so it has no feature getters.
	 */
	public EClass getEPMTimesheetHandle() {
		return epmTimesheetHandleEClass;
	}

	public EClass getEPMTimesheetHours() {
		return epmTimesheetHoursEClass;
	}

	public EAttribute getEPMTimesheetHours_Id() {
		// The hours class has 15 own features, created with ids 20 to 34, so its indexes run from
		// 0 to 14.
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The regular-hours attributes take indexes 1 to 7, one per weekday starting with Monday.
	 */
	public EAttribute getEPMTimesheetHours_MondayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMTimesheetHours_TuesdayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMTimesheetHours_WednesdayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMTimesheetHours_ThursdayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEPMTimesheetHours_FridayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEPMTimesheetHours_SaturdayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getEPMTimesheetHours_SundayRegular() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * The special-hours attributes take indexes 8 to 14. Each one sits 7 places after the regular
	 * attribute for the same day, so Monday goes from 1 to 8 and Sunday from 7 to 14.
	 */
	public EAttribute getEPMTimesheetHours_MondaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getEPMTimesheetHours_TuesdaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getEPMTimesheetHours_WednesdaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getEPMTimesheetHours_ThursdaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getEPMTimesheetHours_FridaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getEPMTimesheetHours_SaturdaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getEPMTimesheetHours_SundaySpecial() {
		return (EAttribute)epmTimesheetHoursEClass.getEStructuralFeatures().get(14);
	}

	public EClass getEPMTimesheetHoursHandle() {
		return epmTimesheetHoursHandleEClass;
	}

	public EEnum getBillableEnum() {
		return billableEnumEEnum;
	}

	public EEnum getTimesheetApprovalEnum() {
		return timesheetApprovalEnumEEnum;
	}

	public TimesheetFactory getTimesheetFactory() {
		// Returns the factory given to the constructor, cast to the model's factory type.
		return (TimesheetFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that a second call does not add duplicate features.
	 */
	private boolean isCreated = false;

	/**
	 * Builds each classifier and its bare features, without types, names or supertypes; those are
	 * added by initializePackageContents. The classifier ids run from 0 to 3 for the classes and 4
	 * to 5 for the enums.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (feature ids follow the inherited ones)
		epmTimesheetEClass = createEClass(0);
		// The first feature of each class gets id 20 and lands at list index 0. Moving, adding or
		// removing a line in these blocks shifts the indexes that the getters above depend on.
		createEAttribute(epmTimesheetEClass, 20);
		createEAttribute(epmTimesheetEClass, 21);
		// Created with createEReference and not createEAttribute, which is why
		// getEPMTimesheet_WorkTime casts to EReference.
		createEReference(epmTimesheetEClass, 22);
		createEAttribute(epmTimesheetEClass, 23);
		createEAttribute(epmTimesheetEClass, 24);
		createEAttribute(epmTimesheetEClass, 25);
		createEAttribute(epmTimesheetEClass, 26);
		createEAttribute(epmTimesheetEClass, 27);
		createEAttribute(epmTimesheetEClass, 28);
		createEAttribute(epmTimesheetEClass, 29);
		createEAttribute(epmTimesheetEClass, 30);
		createEAttribute(epmTimesheetEClass, 31);
		createEAttribute(epmTimesheetEClass, 32);
		createEAttribute(epmTimesheetEClass, 33);

		// The handle classes are created with no own features.
		epmTimesheetHandleEClass = createEClass(1);

		epmTimesheetHoursEClass = createEClass(2);
		// The feature ids of each class start again at 20, independent of the timesheet class
		// above.
		createEAttribute(epmTimesheetHoursEClass, 20);
		createEAttribute(epmTimesheetHoursEClass, 21);
		createEAttribute(epmTimesheetHoursEClass, 22);
		createEAttribute(epmTimesheetHoursEClass, 23);
		createEAttribute(epmTimesheetHoursEClass, 24);
		createEAttribute(epmTimesheetHoursEClass, 25);
		createEAttribute(epmTimesheetHoursEClass, 26);
		createEAttribute(epmTimesheetHoursEClass, 27);
		createEAttribute(epmTimesheetHoursEClass, 28);
		createEAttribute(epmTimesheetHoursEClass, 29);
		createEAttribute(epmTimesheetHoursEClass, 30);
		createEAttribute(epmTimesheetHoursEClass, 31);
		createEAttribute(epmTimesheetHoursEClass, 32);
		createEAttribute(epmTimesheetHoursEClass, 33);
		createEAttribute(epmTimesheetHoursEClass, 34);

		epmTimesheetHoursHandleEClass = createEClass(3);

		// Create enums
		billableEnumEEnum = createEEnum(4);
		// The enums are created after all four classes and get classifier ids 4 and 5.
		timesheetApprovalEnumEEnum = createEEnum(5);
	}

	/**
	 * Guards initializePackageContents in the same way isCreated guards creation.
	 */
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents. It reads the classifier fields and the feature lists
	 * filled there, and with a null field the first supertype call throws NullPointerException.
	 * The repository package it looks up is the one that init() loads beforehand.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("timesheet");
		setNsPrefix("timesheet");
		// The nsURI matches the key used by the constructor and by init(), which keeps the
		// registry lookup working.
		setNsURI("com.ibm.epm.timesheet.component");

		// Obtain other dependent packages
		RepositoryPackage theRepositoryPackage = (RepositoryPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.team.repository");

		// Add supertypes to classes
		epmTimesheetEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		// Each full class gets two supertypes: the repository's auditable class and its own handle
		// class. Each handle class in turn extends the repository's auditable handle.
		epmTimesheetEClass.getESuperTypes().add(this.getEPMTimesheetHandle());
		epmTimesheetHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmTimesheetHoursEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmTimesheetHoursEClass.getESuperTypes().add(this.getEPMTimesheetHoursHandle());
		epmTimesheetHoursHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());

		// Initialize classes and features; add operations and parameters
		initEClass(epmTimesheetEClass, EPMTimesheet.class, "EPMTimesheet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every feature is declared with a lower bound of 0 and an upper bound of 1, as changeable
		// and unsettable, so an unset value can be told apart from one set to the default. The id
		// attribute is a plain int defaulting to "0" and is not marked as the EMF ID.
		initEAttribute(getEPMTimesheet_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_SelfURI(), ecorePackage.getEString(), "selfURI", "", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// workTime is typed by the hours handle class, not the hours class itself. It has no
		// opposite, is not composite and resolves proxies, so the timesheet refers to a separate
		// hours object and does not contain it.
		initEReference(getEPMTimesheet_WorkTime(), getEPMTimesheetHoursHandle(), null, "workTime", null, 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_LastApprovedBy(), ecorePackage.getEString(), "lastApprovedBy", "", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_ApprovalNotes(), ecorePackage.getEString(), "approvalNotes", "", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Stored as a BigDecimal with default "0". The hour totals below are plain ints.
		initEAttribute(getEPMTimesheet_PercentageComplete(), ecorePackage.getEBigDecimal(), "percentageComplete", "0", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_TotalBillableHours(), ecorePackage.getEInt(), "totalBillableHours", "0", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_TotalNonBillableHours(), ecorePackage.getEInt(), "totalNonBillableHours", "0", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Uses the repository package's timestamp type and has no default literal, so its default
		// is null.
		initEAttribute(getEPMTimesheet_LastApprovalDate(), theRepositoryPackage.getTimestamp(), "lastApprovalDate", null, 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default is given as the literal text "Yes" and is read against the BillableEnum
		// literals, which are added later in this same method.
		initEAttribute(getEPMTimesheet_Billable(), this.getBillableEnum(), "billable", "Yes", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_SummaryNotes(), ecorePackage.getEString(), "summaryNotes", "", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_WeekOf(), theRepositoryPackage.getTimestamp(), "weekOf", null, 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The approval state defaults to the literal "Unsubmitted".
		initEAttribute(getEPMTimesheet_TimesheetApprovalState(), this.getTimesheetApprovalEnum(), "timesheetApprovalState", "Unsubmitted", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheet_AdditionalEffort(), ecorePackage.getEInt(), "additionalEffort", "0", 0, 1, EPMTimesheet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The handle classes get only initEClass, because they declare no features of their own.
		initEClass(epmTimesheetHandleEClass, EPMTimesheetHandle.class, "EPMTimesheetHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmTimesheetHoursEClass, EPMTimesheetHours.class, "EPMTimesheetHours", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Like the timesheet id, this is an ordinary optional int, not the EMF ID.
		initEAttribute(getEPMTimesheetHours_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The fourteen hour attributes that follow are all ints defaulting to "0", regular ones
		// first and then special ones, in the same Monday-to-Sunday order used in
		// createPackageContents.
		initEAttribute(getEPMTimesheetHours_MondayRegular(), ecorePackage.getEInt(), "mondayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_TuesdayRegular(), ecorePackage.getEInt(), "tuesdayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_WednesdayRegular(), ecorePackage.getEInt(), "wednesdayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_ThursdayRegular(), ecorePackage.getEInt(), "thursdayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_FridayRegular(), ecorePackage.getEInt(), "fridayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_SaturdayRegular(), ecorePackage.getEInt(), "saturdayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_SundayRegular(), ecorePackage.getEInt(), "sundayRegular", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_MondaySpecial(), ecorePackage.getEInt(), "mondaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_TuesdaySpecial(), ecorePackage.getEInt(), "tuesdaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_WednesdaySpecial(), ecorePackage.getEInt(), "wednesdaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_ThursdaySpecial(), ecorePackage.getEInt(), "thursdaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_FridaySpecial(), ecorePackage.getEInt(), "fridaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_SaturdaySpecial(), ecorePackage.getEInt(), "saturdaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimesheetHours_SundaySpecial(), ecorePackage.getEInt(), "sundaySpecial", "0", 0, 1, EPMTimesheetHours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(epmTimesheetHoursHandleEClass, EPMTimesheetHoursHandle.class, "EPMTimesheetHoursHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(billableEnumEEnum, BillableEnum.class, "BillableEnum");
		// The order of the literals here fixes their positions within the EEnum: Yes, No, Partial.
		addEEnumLiteral(billableEnumEEnum, BillableEnum.YES_LITERAL);
		addEEnumLiteral(billableEnumEEnum, BillableEnum.NO_LITERAL);
		addEEnumLiteral(billableEnumEEnum, BillableEnum.PARTIAL_LITERAL);

		initEEnum(timesheetApprovalEnumEEnum, TimesheetApprovalEnum.class, "TimesheetApprovalEnum");
		// Five approval literals are added, starting with the Unsubmitted literal used as the
		// approval-state default above.
		addEEnumLiteral(timesheetApprovalEnumEEnum, TimesheetApprovalEnum.UNSUBMITTED_LITERAL);
		addEEnumLiteral(timesheetApprovalEnumEEnum, TimesheetApprovalEnum.NEW_LITERAL);
		addEEnumLiteral(timesheetApprovalEnumEEnum, TimesheetApprovalEnum.SUBMITTED_LITERAL);
		addEEnumLiteral(timesheetApprovalEnumEEnum, TimesheetApprovalEnum.APPROVED_LITERAL);
		addEEnumLiteral(timesheetApprovalEnumEEnum, TimesheetApprovalEnum.REJECTED_LITERAL);

		// Create resource
		createResource("com.ibm.epm.timesheet.component");

		// Create annotations
		// teamPackage
		createTeamPackageAnnotations();
		// queryableProperty
		createQueryablePropertyAnnotations();
	}

	/**
	 * Attaches a "teamPackage" annotation to the package itself. The String array holds
	 * alternating keys and values, here two entries.
	 */
	protected void createTeamPackageAnnotations() {
		// The source string is the annotation key that readers of this metadata look up.
		String source = "teamPackage";	
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			 "clientBasePackage", "com.ibm.epm",
			 "clientPackageSuffix", "component.model"
		   });
	}

	/**
	 * Adds a "queryableProperty" annotation with "unique" set to "false" to each of the 29 own
	 * features: 14 on the timesheet class and 15 on the hours class. The handle classes and the
	 * enums get none.
	 */
	protected void createQueryablePropertyAnnotations() {
		String source = "queryableProperty";	
		// The getters used here only work because createPackageContents has already filled the
		// feature lists; this method is called at the end of initializePackageContents.
		addAnnotation
		  (getEPMTimesheet_Id(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_SelfURI(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		// The workTime reference is annotated the same way as the attributes.
		addAnnotation
		  (getEPMTimesheet_WorkTime(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_LastApprovedBy(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_ApprovalNotes(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_PercentageComplete(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_TotalBillableHours(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_TotalNonBillableHours(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_LastApprovalDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_Billable(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_SummaryNotes(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_WeekOf(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheet_TimesheetApprovalState(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		// Last of the timesheet features, index 13.
		addAnnotation
		  (getEPMTimesheet_AdditionalEffort(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		// From here on, the annotations cover the hours class, index 0 to 14.
		addAnnotation
		  (getEPMTimesheetHours_Id(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_MondayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_TuesdayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_WednesdayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_ThursdayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_FridayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_SaturdayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_SundayRegular(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_MondaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_TuesdaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_WednesdaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_ThursdaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_FridaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTimesheetHours_SaturdaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		// The Sunday special attribute, index 14, is the last feature annotated.
		addAnnotation
		  (getEPMTimesheetHours_SundaySpecial(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
	}

} //TimesheetPackageImpl
