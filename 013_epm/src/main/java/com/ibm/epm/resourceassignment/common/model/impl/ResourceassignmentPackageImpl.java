/*
 * Builds and registers the Ecore metadata for the resource-assignment model: fourteen classes in
 * seven item/handle pairs, plus three enums, with their typed features. The static init() obtains
 * or constructs the single package object and forces the calendar and resource packages to load.
 * It then runs createPackageContents(), which allocates empty classes and features stamped with
 * numeric IDs, and initializePackageContents(), which gives them names, types, bounds, defaults,
 * supertypes, literals and annotations, before freezing the result. The getters read private
 * fields or index into each class's own feature list, so class getters return null and feature
 * getters throw until createPackageContents has run. Three boolean flags make each phase run at
 * most once.
 */
package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPath;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstance;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstance;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentFactory;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle;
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
public class ResourceassignmentPackageImpl extends EPackageImpl implements ResourceassignmentPackage {
	/**
	 * Classifier fields stay null until createPackageContents fills them; each item class sits
	 * next to its handle class, and each pair takes consecutive creation IDs (0 and 1 here, up to
	 * 12 and 13).
	 */
	private EClass epmAssignmentEClass = null;

	private EClass epmAssignmentHandleEClass = null;

	private EClass epmTaskAssignmentEClass = null;

	private EClass epmTaskAssignmentHandleEClass = null;

	private EClass epmScheduleEClass = null;

	private EClass epmScheduleHandleEClass = null;

	private EClass wbsConstraintEClass = null;

	private EClass wbsConstraintHandleEClass = null;

	/**
	 * Unlike the six other item classes, this one is given SimpleItem rather than Auditable as a
	 * supertype, and its feature IDs start at 17 instead of 20.
	 */
	private EClass epmCriticalPathEClass = null;

	private EClass epmCriticalPathHandleEClass = null;

	private EClass epmRateInstanceEClass = null;

	private EClass epmRateInstanceHandleEClass = null;

	private EClass epmProfileInstanceEClass = null;

	private EClass epmProfileInstanceHandleEClass = null;

	/**
	 * Enum classifiers are created after all classes, taking IDs 14 to 16; their literals are only
	 * attached during initializePackageContents.
	 */
	private EEnum epmConstraintTypeEEnum = null;

	private EEnum epmScheduleTypeEEnum = null;

	private EEnum assignmentTypeEnumEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ResourceassignmentPackageImpl() {
		// Passes the namespace URI and the generated factory to EPackageImpl, whose constructor of
		// this form registers the new object in the global package registry under that URI.
		// Because the constructor is private, instances come only from init().
		super("com.ibm.epm.resource.assignment.common", ResourceassignmentFactory.eINSTANCE);
	}

	/**
	 * Static, so it belongs to the class rather than to an instance; once it is set, every later
	 * init() call goes straight to the registry lookup, even while the first call is still
	 * running.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer
	 * to those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ResourceassignmentPackage init() {
		// Repeat calls return whatever the global registry holds under the namespace URI. During a
		// re-entrant call from a dependent package, that entry is the object this method is still
		// building.
		if (isInited) return (ResourceassignmentPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.resource.assignment.common");

		// Obtain or create and register package
		ResourceassignmentPackageImpl theResourceassignmentPackage = (ResourceassignmentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.resource.assignment.common") instanceof ResourceassignmentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.resource.assignment.common") : new ResourceassignmentPackageImpl());

		// The flag is raised before any other package is touched, so a calendar or resource
		// package that calls back into init() during its own setup gets the registered instance
		// instead of a second one. The obtain-or-create step above reuses a registry entry only if
		// it already has this implementation class; otherwise the constructor registers a fresh
		// instance over it.
		isInited = true;

		// Obtain or create and register interdependencies
		EpmcalendarPackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE forces those packages to be created and registered,
		// so initializePackageContents can find them by URI. The repository package is also
		// fetched from the registry there but is not forced here, so it must already be
		// registered; a null lookup would fail at the first supertype call.
		EpmresourcePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theResourceassignmentPackage.createPackageContents();

		// Initialize created meta-data
		theResourceassignmentPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theResourceassignmentPackage.freeze();

		// The returned package has been created, initialized and frozen, so its metadata is
		// read-only for callers.
		return theResourceassignmentPackage;
	}

	/**
	 * Class getters hand back the cached field, which is null until createPackageContents has run.
	 */
	public EClass getEPMAssignment() {
		return epmAssignmentEClass;
	}

	public EReference getEPMAssignment_PlannedSchedule() {
		// Feature getters index the class's own feature list in creation order, not by feature ID.
		// plannedSchedule was created last with ID 26, and 26 minus the first ID 20 gives index 6.
		// Reordering the create calls without updating these indices would return the wrong
		// feature or fail the cast.
		return (EReference)epmAssignmentEClass.getEStructuralFeatures().get(6);
	}

	public EReference getEPMAssignment_Profile() {
		// Index 0 is the first feature created for this class (ID 20), which is a reference, so
		// the cast to EReference holds.
		return (EReference)epmAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEPMAssignment_Rate() {
		return (EReference)epmAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMAssignment_SelfURI() {
		// Indices 2 to 5 are the four attributes created with IDs 22 to 25, between the two
		// leading references and the trailing one.
		return (EAttribute)epmAssignmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMAssignment_Id() {
		return (EAttribute)epmAssignmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMAssignment_AssignedEffort() {
		return (EAttribute)epmAssignmentEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEPMAssignment_Active() {
		return (EAttribute)epmAssignmentEClass.getEStructuralFeatures().get(5);
	}

	public EClass getEPMAssignmentHandle() {
		return epmAssignmentHandleEClass;
	}

	public EClass getEPMTaskAssignment() {
		return epmTaskAssignmentEClass;
	}

	public EReference getEPMTaskAssignment_ActualSchedule() {
		// The task-assignment class uses the same scheme. Its fifteen features have IDs 20 to 34,
		// so index 0 is the actual-schedule reference and index 14 is the allocation reference.
		return (EReference)epmTaskAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEPMTaskAssignment_ForecastSchedule() {
		return (EReference)epmTaskAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMTaskAssignment_RemainingWork() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMTaskAssignment_PercentageComplete() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMTaskAssignment_PercentageProgress() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEPMTaskAssignment_PercentageDC() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEPMTaskAssignment_AdditionalEffort() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getEPMTaskAssignment_ContourType() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getEPMTaskAssignment_ContourValue() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(8);
	}

	public EReference getEPMTaskAssignment_PlannedSchedule() {
		// Index 9 matches ID 29, one of the two references created between the runs of attributes.
		// This index and index 10 are cast to EReference, while indices 2 to 8 and 11 to 13 are
		// attributes.
		return (EReference)epmTaskAssignmentEClass.getEStructuralFeatures().get(9);
	}

	public EReference getEPMTaskAssignment_Profile() {
		return (EReference)epmTaskAssignmentEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getEPMTaskAssignment_SelfURI() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getEPMTaskAssignment_Id() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getEPMTaskAssignment_Active() {
		return (EAttribute)epmTaskAssignmentEClass.getEStructuralFeatures().get(13);
	}

	public EReference getEPMTaskAssignment_Allocation() {
		return (EReference)epmTaskAssignmentEClass.getEStructuralFeatures().get(14);
	}

	public EClass getEPMTaskAssignmentHandle() {
		return epmTaskAssignmentHandleEClass;
	}

	public EClass getEPMSchedule() {
		return epmScheduleEClass;
	}

	public EAttribute getEPMSchedule_StartDate() {
		// Schedule features have IDs 20 to 24 and are all attributes, so indices 0 to 4 follow the
		// creation order directly.
		return (EAttribute)epmScheduleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEPMSchedule_FinishDate() {
		return (EAttribute)epmScheduleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMSchedule_Duration() {
		return (EAttribute)epmScheduleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMSchedule_Effort() {
		return (EAttribute)epmScheduleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMSchedule_ScheduleType() {
		return (EAttribute)epmScheduleEClass.getEStructuralFeatures().get(4);
	}

	public EClass getEPMScheduleHandle() {
		return epmScheduleHandleEClass;
	}

	public EClass getWBSConstraint() {
		return wbsConstraintEClass;
	}

	public EAttribute getWBSConstraint_ConstraintType() {
		// The three constraint attributes have IDs 20 to 22 and sit at indices 0 to 2.
		return (EAttribute)wbsConstraintEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getWBSConstraint_ConstraintDate() {
		return (EAttribute)wbsConstraintEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getWBSConstraint_AssignmentType() {
		return (EAttribute)wbsConstraintEClass.getEStructuralFeatures().get(2);
	}

	public EClass getWBSConstraintHandle() {
		return wbsConstraintHandleEClass;
	}

	public EClass getEPMCriticalPath() {
		return epmCriticalPathEClass;
	}

	public EAttribute getEPMCriticalPath_SelfURI() {
		// Critical-path features start at ID 17, so here the index is the ID minus 17: selfURI has
		// ID 17 and index 0, and slack has ID 18 and index 1.
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEPMCriticalPath_Slack() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMCriticalPath_EarlyStartDate() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMCriticalPath_EarlyFinishDate() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEPMCriticalPath_LateStartDate() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEPMCriticalPath_LateFinishDate() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEPMCriticalPath_ProjectID() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getEPMCriticalPath_Id() {
		return (EAttribute)epmCriticalPathEClass.getEStructuralFeatures().get(7);
	}

	public EClass getEPMCriticalPathHandle() {
		return epmCriticalPathHandleEClass;
	}

	public EClass getEPMRateInstance() {
		return epmRateInstanceEClass;
	}

	public EAttribute getEPMRateInstance_FromDate() {
		// Rate-instance attributes have IDs 20 to 23 and sit at indices 0 to 3.
		return (EAttribute)epmRateInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEPMRateInstance_ToDate() {
		return (EAttribute)epmRateInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMRateInstance_CostRate() {
		return (EAttribute)epmRateInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMRateInstance_SellingRate() {
		return (EAttribute)epmRateInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EClass getEPMRateInstanceHandle() {
		return epmRateInstanceHandleEClass;
	}

	public EClass getEPMProfileInstance() {
		return epmProfileInstanceEClass;
	}

	public EAttribute getEPMProfileInstance_ExperienceInYears() {
		// The profile-instance getters are declared out of index order. Creation order puts name
		// at index 0, description at 1 and experienceInYears at 2, followed by the two references
		// at 3 and 4.
		return (EAttribute)epmProfileInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEPMProfileInstance_Description() {
		return (EAttribute)epmProfileInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEPMProfileInstance_Name() {
		return (EAttribute)epmProfileInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEPMProfileInstance_Skillassignment() {
		return (EReference)epmProfileInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EReference getEPMProfileInstance_Competencyassignment() {
		return (EReference)epmProfileInstanceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getEPMProfileInstanceHandle() {
		return epmProfileInstanceHandleEClass;
	}

	public EEnum getEPMConstraintType() {
		// Enum getters return the cached EEnum, which stays null before createPackageContents and
		// has no literals until initializePackageContents.
		return epmConstraintTypeEEnum;
	}

	public EEnum getEPMScheduleType() {
		return epmScheduleTypeEEnum;
	}

	public EEnum getAssignmentTypeEnum() {
		return assignmentTypeEnumEEnum;
	}

	public ResourceassignmentFactory getResourceassignmentFactory() {
		// Casts the factory given to the constructor back to the model's own factory interface.
		return (ResourceassignmentFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents per instance, separate from the static init flag.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A second call returns at once, so init() and any direct caller cannot allocate a
		// duplicate set of classes or features.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		epmAssignmentEClass = createEClass(0);
		// Each create call appends one empty feature to the owning class's list and stamps it with
		// the given ID; only its kind, reference or attribute, is fixed here. IDs begin at 20 for
		// each class that later gets Auditable as a supertype, and at 17 for the one that gets
		// SimpleItem.
		createEReference(epmAssignmentEClass, 20);
		createEReference(epmAssignmentEClass, 21);
		createEAttribute(epmAssignmentEClass, 22);
		createEAttribute(epmAssignmentEClass, 23);
		createEAttribute(epmAssignmentEClass, 24);
		createEAttribute(epmAssignmentEClass, 25);
		createEReference(epmAssignmentEClass, 26);

		// Handle classes declare no features of their own; everything they carry comes from their
		// supertype.
		epmAssignmentHandleEClass = createEClass(1);

		epmTaskAssignmentEClass = createEClass(2);
		// References take IDs 20, 21, 29, 30 and 34 and attributes take the rest, matching the
		// EReference and EAttribute casts in the getters.
		createEReference(epmTaskAssignmentEClass, 20);
		createEReference(epmTaskAssignmentEClass, 21);
		createEAttribute(epmTaskAssignmentEClass, 22);
		createEAttribute(epmTaskAssignmentEClass, 23);
		createEAttribute(epmTaskAssignmentEClass, 24);
		createEAttribute(epmTaskAssignmentEClass, 25);
		createEAttribute(epmTaskAssignmentEClass, 26);
		createEAttribute(epmTaskAssignmentEClass, 27);
		createEAttribute(epmTaskAssignmentEClass, 28);
		createEReference(epmTaskAssignmentEClass, 29);
		createEReference(epmTaskAssignmentEClass, 30);
		createEAttribute(epmTaskAssignmentEClass, 31);
		createEAttribute(epmTaskAssignmentEClass, 32);
		createEAttribute(epmTaskAssignmentEClass, 33);
		createEReference(epmTaskAssignmentEClass, 34);

		epmTaskAssignmentHandleEClass = createEClass(3);

		epmScheduleEClass = createEClass(4);
		createEAttribute(epmScheduleEClass, 20);
		createEAttribute(epmScheduleEClass, 21);
		createEAttribute(epmScheduleEClass, 22);
		createEAttribute(epmScheduleEClass, 23);
		createEAttribute(epmScheduleEClass, 24);

		epmScheduleHandleEClass = createEClass(5);

		wbsConstraintEClass = createEClass(6);
		createEAttribute(wbsConstraintEClass, 20);
		createEAttribute(wbsConstraintEClass, 21);
		createEAttribute(wbsConstraintEClass, 22);

		wbsConstraintHandleEClass = createEClass(7);

		epmCriticalPathEClass = createEClass(8);
		// The eight critical-path attributes take IDs 17 to 24, three lower than the classes built
		// on Auditable.
		createEAttribute(epmCriticalPathEClass, 17);
		createEAttribute(epmCriticalPathEClass, 18);
		createEAttribute(epmCriticalPathEClass, 19);
		createEAttribute(epmCriticalPathEClass, 20);
		createEAttribute(epmCriticalPathEClass, 21);
		createEAttribute(epmCriticalPathEClass, 22);
		createEAttribute(epmCriticalPathEClass, 23);
		createEAttribute(epmCriticalPathEClass, 24);

		epmCriticalPathHandleEClass = createEClass(9);

		epmRateInstanceEClass = createEClass(10);
		createEAttribute(epmRateInstanceEClass, 20);
		createEAttribute(epmRateInstanceEClass, 21);
		createEAttribute(epmRateInstanceEClass, 22);
		createEAttribute(epmRateInstanceEClass, 23);

		epmRateInstanceHandleEClass = createEClass(11);

		epmProfileInstanceEClass = createEClass(12);
		// Three attributes come first, then two references; the profile getters rely on this
		// order.
		createEAttribute(epmProfileInstanceEClass, 20);
		createEAttribute(epmProfileInstanceEClass, 21);
		createEAttribute(epmProfileInstanceEClass, 22);
		createEReference(epmProfileInstanceEClass, 23);
		createEReference(epmProfileInstanceEClass, 24);

		epmProfileInstanceHandleEClass = createEClass(13);

		// Create enums
		epmConstraintTypeEEnum = createEEnum(14);
		// Enum IDs continue after the fourteen class IDs, so the package's classifiers are
		// numbered 0 to 16 without gaps.
		epmScheduleTypeEEnum = createEEnum(15);
		assignmentTypeEnumEEnum = createEEnum(16);
	}

	/**
	 * Guards initializePackageContents so names, supertypes, literals and annotations are applied
	 * only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Without this guard, a second run would add each supertype, literal and annotation again.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("resourceassignment");
		// The namespace URI matches the key used by the constructor and by init(), so the registry
		// entry and the package's own URI agree.
		setNsPrefix("resourceassignment");
		setNsURI("com.ibm.epm.resource.assignment.common");

		// Obtain other dependent packages
		RepositoryPackage theRepositoryPackage = (RepositoryPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.team.repository");
		// These registry entries are cast directly to their package interfaces. init() has already
		// forced the calendar and resource packages to register.
		EpmcalendarPackage theEpmcalendarPackage = (EpmcalendarPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.calendar.common");
		EpmresourcePackage theEpmresourcePackage = (EpmresourcePackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.resource.component");

		// Add supertypes to classes
		epmAssignmentEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		// Alongside the repository base added just above, each item class also extends its own
		// handle class, so an item can be used wherever its handle is expected. Each handle class
		// in turn extends the matching repository handle type.
		epmAssignmentEClass.getESuperTypes().add(this.getEPMAssignmentHandle());
		epmAssignmentHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmTaskAssignmentEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmTaskAssignmentEClass.getESuperTypes().add(this.getEPMTaskAssignmentHandle());
		epmTaskAssignmentHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmScheduleEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmScheduleEClass.getESuperTypes().add(this.getEPMScheduleHandle());
		epmScheduleHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		wbsConstraintEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		wbsConstraintEClass.getESuperTypes().add(this.getWBSConstraintHandle());
		wbsConstraintHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		// The critical-path pair uses SimpleItem and SimpleItemHandle as bases, where every other
		// pair uses Auditable and AuditableHandle.
		epmCriticalPathEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		epmCriticalPathEClass.getESuperTypes().add(this.getEPMCriticalPathHandle());
		epmCriticalPathHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
		epmRateInstanceEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmRateInstanceEClass.getESuperTypes().add(this.getEPMRateInstanceHandle());
		epmRateInstanceHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmProfileInstanceEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmProfileInstanceEClass.getESuperTypes().add(this.getEPMProfileInstanceHandle());
		epmProfileInstanceHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());

		// Initialize classes and features; add operations and parameters
		initEClass(epmAssignmentEClass, EPMAssignment.class, "EPMAssignment", false, false, true);
		// The reference flags read: not transient, not volatile, changeable, not containment,
		// resolves proxies, unsettable, unique, not derived, ordered. Bounds 0..1 make profile
		// optional and single-valued, and because its type is a handle class it points to a
		// profile instance without containing it.
		initEReference(getEPMAssignment_Profile(), this.getEPMProfileInstanceHandle(), null, "profile", null, 0, 1, EPMAssignment.class, false, false, true, false, true, true, true, false, true);
		// An upper bound of -1 means unbounded, so rate is a list of rate-instance handles with no
		// minimum length.
		initEReference(getEPMAssignment_Rate(), this.getEPMRateInstanceHandle(), null, "rate", null, 0, -1, EPMAssignment.class, false, false, true, false, true, true, true, false, true);
		// The attribute flags read: not transient, not volatile, changeable, unsettable, not an
		// ID, unique, not derived, ordered. Lower bound 1 marks selfURI as required, and it has no
		// default literal.
		initEAttribute(getEPMAssignment_SelfURI(), ecorePackage.getEString(), "selfURI", null, 1, 1, EPMAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMAssignment_Id(), ecorePackage.getEInt(), "id", null, 0, 1, EPMAssignment.class, false, false, true, true, false, true, false, true);
		// assignedEffort differs from its neighbours only in the unique flag, which is false here.
		initEAttribute(getEPMAssignment_AssignedEffort(), ecorePackage.getEInt(), "assignedEffort", null, 0, 1, EPMAssignment.class, false, false, true, true, false, false, false, true);
		// The default literal "true" is converted through the boolean data type, so the active
		// feature starts out true.
		initEAttribute(getEPMAssignment_Active(), ecorePackage.getEBoolean(), "active", "true", 0, 1, EPMAssignment.class, false, false, true, true, false, true, false, true);
		// plannedSchedule is typed by the calendar package's exception handle with bounds 1..-1,
		// so at least one entry is required and there is no maximum.
		initEReference(getEPMAssignment_PlannedSchedule(), theEpmcalendarPackage.getEPMCalendarExceptionHandle(), null, "plannedSchedule", null, 1, -1, EPMAssignment.class, false, false, true, false, true, true, true, false, true);

		initEClass(epmAssignmentHandleEClass, EPMAssignmentHandle.class, "EPMAssignmentHandle", false, false, true);

		initEClass(epmTaskAssignmentEClass, EPMTaskAssignment.class, "EPMTaskAssignment", false, false, true);
		initEReference(getEPMTaskAssignment_ActualSchedule(), this.getEPMScheduleHandle(), null, "actualSchedule", null, 0, 1, EPMTaskAssignment.class, false, false, true, false, true, true, true, false, true);
		initEReference(getEPMTaskAssignment_ForecastSchedule(), this.getEPMScheduleHandle(), null, "forecastSchedule", null, 0, 1, EPMTaskAssignment.class, false, false, true, false, true, true, true, false, true);
		// Numeric defaults are given as the literal "0" and converted by each feature's data type,
		// an int here and a BigDecimal for the three percentages below.
		initEAttribute(getEPMTaskAssignment_RemainingWork(), ecorePackage.getEInt(), "remainingWork", "0", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_PercentageComplete(), ecorePackage.getEBigDecimal(), "percentageComplete", "0", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_PercentageProgress(), ecorePackage.getEBigDecimal(), "percentageProgress", "0", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_PercentageDC(), ecorePackage.getEBigDecimal(), "percentageDC", "0", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_AdditionalEffort(), ecorePackage.getEInt(), "additionalEffort", "0", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		// contourType is a free string whose default literal is "hours/day", not an enum.
		initEAttribute(getEPMTaskAssignment_ContourType(), ecorePackage.getEString(), "contourType", "hours/day", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_ContourValue(), ecorePackage.getEInt(), "contourValue", "0", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		// Of the three schedule references, all typed as schedule handles, only plannedSchedule
		// has lower bound 1; actual and forecast stay optional.
		initEReference(getEPMTaskAssignment_PlannedSchedule(), this.getEPMScheduleHandle(), null, "plannedSchedule", null, 1, 1, EPMTaskAssignment.class, false, false, true, false, true, true, true, false, true);
		initEReference(getEPMTaskAssignment_Profile(), this.getEPMProfileInstanceHandle(), null, "profile", null, 0, 1, EPMTaskAssignment.class, false, false, true, false, true, true, true, false, true);
		initEAttribute(getEPMTaskAssignment_SelfURI(), ecorePackage.getEString(), "selfURI", null, 1, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_Id(), ecorePackage.getEInt(), "id", null, 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMTaskAssignment_Active(), ecorePackage.getEBoolean(), "active", "true", 0, 1, EPMTaskAssignment.class, false, false, true, true, false, true, false, true);
		// allocation reuses the calendar exception handle type, but as an optional single
		// reference rather than the list the assignment class uses.
		initEReference(getEPMTaskAssignment_Allocation(), theEpmcalendarPackage.getEPMCalendarExceptionHandle(), null, "allocation", null, 0, 1, EPMTaskAssignment.class, false, false, true, false, true, true, true, false, true);

		initEClass(epmTaskAssignmentHandleEClass, EPMTaskAssignmentHandle.class, "EPMTaskAssignmentHandle", false, false, true);

		initEClass(epmScheduleEClass, EPMSchedule.class, "EPMSchedule", false, false, true);
		// The start and finish dates use the repository package's Timestamp data type, not the
		// Ecore date type used by the constraint class.
		initEAttribute(getEPMSchedule_StartDate(), theRepositoryPackage.getTimestamp(), "startDate", null, 0, 1, EPMSchedule.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMSchedule_FinishDate(), theRepositoryPackage.getTimestamp(), "finishDate", null, 0, 1, EPMSchedule.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMSchedule_Duration(), ecorePackage.getEInt(), "duration", "0", 0, 1, EPMSchedule.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMSchedule_Effort(), ecorePackage.getEInt(), "effort", "0", 0, 1, EPMSchedule.class, false, false, true, true, false, true, false, true);
		// The enum passed as the type was created earlier, and its literals are added further
		// down. That is enough, because linking the type needs only the EEnum object.
		initEAttribute(getEPMSchedule_ScheduleType(), this.getEPMScheduleType(), "scheduleType", null, 0, 1, EPMSchedule.class, false, false, true, true, false, true, false, true);

		initEClass(epmScheduleHandleEClass, EPMScheduleHandle.class, "EPMScheduleHandle", false, false, true);

		initEClass(wbsConstraintEClass, WBSConstraint.class, "WBSConstraint", false, false, true);
		// constraintType is required (1..1) and typed by this package's constraint enum.
		initEAttribute(getWBSConstraint_ConstraintType(), this.getEPMConstraintType(), "constraintType", "", 1, 1, WBSConstraint.class, false, false, true, true, false, true, false, true);
		initEAttribute(getWBSConstraint_ConstraintDate(), ecorePackage.getEDate(), "constraintDate", null, 0, 1, WBSConstraint.class, false, false, true, true, false, true, false, true);
		// assignmentType is also required and typed by the two-literal assignment enum.
		initEAttribute(getWBSConstraint_AssignmentType(), this.getAssignmentTypeEnum(), "assignmentType", null, 1, 1, WBSConstraint.class, false, false, true, true, false, true, false, true);

		initEClass(wbsConstraintHandleEClass, WBSConstraintHandle.class, "WBSConstraintHandle", false, false, true);

		initEClass(epmCriticalPathEClass, EPMCriticalPath.class, "EPMCriticalPath", false, false, true);
		initEAttribute(getEPMCriticalPath_SelfURI(), ecorePackage.getEString(), "selfURI", null, 1, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		// slack is required and defaults to 0, while the four timestamp features below are
		// optional.
		initEAttribute(getEPMCriticalPath_Slack(), ecorePackage.getEInt(), "slack", "0", 1, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCriticalPath_EarlyStartDate(), theRepositoryPackage.getTimestamp(), "earlyStartDate", null, 0, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCriticalPath_EarlyFinishDate(), theRepositoryPackage.getTimestamp(), "earlyFinishDate", null, 0, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCriticalPath_LateStartDate(), theRepositoryPackage.getTimestamp(), "lateStartDate", null, 0, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCriticalPath_LateFinishDate(), theRepositoryPackage.getTimestamp(), "lateFinishDate", null, 0, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		// projectID is a required string; the id attribute below is optional.
		initEAttribute(getEPMCriticalPath_ProjectID(), ecorePackage.getEString(), "projectID", null, 1, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCriticalPath_Id(), ecorePackage.getEInt(), "id", null, 0, 1, EPMCriticalPath.class, false, false, true, true, false, true, false, true);

		initEClass(epmCriticalPathHandleEClass, EPMCriticalPathHandle.class, "EPMCriticalPathHandle", false, false, true);

		initEClass(epmRateInstanceEClass, EPMRateInstance.class, "EPMRateInstance", false, false, true);
		// Both rate dates are required Timestamps. Like the two rates, they have the unique flag
		// false, unlike most features in this package.
		initEAttribute(getEPMRateInstance_FromDate(), theRepositoryPackage.getTimestamp(), "fromDate", "", 1, 1, EPMRateInstance.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMRateInstance_ToDate(), theRepositoryPackage.getTimestamp(), "toDate", "", 1, 1, EPMRateInstance.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMRateInstance_CostRate(), ecorePackage.getEBigDecimal(), "costRate", "0", 0, 1, EPMRateInstance.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMRateInstance_SellingRate(), ecorePackage.getEBigDecimal(), "sellingRate", "0", 0, 1, EPMRateInstance.class, false, false, true, true, false, false, false, true);

		initEClass(epmRateInstanceHandleEClass, EPMRateInstanceHandle.class, "EPMRateInstanceHandle", false, false, true);

		initEClass(epmProfileInstanceEClass, EPMProfileInstance.class, "EPMProfileInstance", false, false, true);
		// Only name and experienceInYears are required attributes on the profile; description may
		// be left unset.
		initEAttribute(getEPMProfileInstance_Name(), ecorePackage.getEString(), "name", null, 1, 1, EPMProfileInstance.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMProfileInstance_Description(), ecorePackage.getEString(), "description", null, 0, 1, EPMProfileInstance.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMProfileInstance_ExperienceInYears(), ecorePackage.getEInt(), "experienceInYears", null, 1, 1, EPMProfileInstance.class, false, false, true, true, false, true, false, true);
		// The skill and competency references are typed by handles from the resource package, each
		// with bounds 1..-1, so a profile needs at least one of each.
		initEReference(getEPMProfileInstance_Skillassignment(), theEpmresourcePackage.getEPMSkillAssignmentHandle(), null, "skillassignment", null, 1, -1, EPMProfileInstance.class, false, false, true, false, true, true, true, false, true);
		initEReference(getEPMProfileInstance_Competencyassignment(), theEpmresourcePackage.getEPMCompetencyAssignmentHandle(), null, "competencyassignment", null, 1, -1, EPMProfileInstance.class, false, false, true, false, true, true, true, false, true);

		initEClass(epmProfileInstanceHandleEClass, EPMProfileInstanceHandle.class, "EPMProfileInstanceHandle", false, false, true);

		// Initialize enums and add enum literals
		initEEnum(epmConstraintTypeEEnum, EPMConstraintType.class, "EPMConstraintType");
		// Literals are appended in call order, which fixes their position in the enum's literal
		// list; the literal objects come from the generated enum class.
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.AS_LATE_AS_POSSIBLE_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.FINISH_NO_EARLIER_THAN_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.FINISH_NO_LATER_THAN_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.MUST_FINISH_ON_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.MUST_START_ON_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.START_NO_EARLIER_THAN_LITERAL);
		addEEnumLiteral(epmConstraintTypeEEnum, EPMConstraintType.START_NO_LATER_THAN_LITERAL);

		initEEnum(epmScheduleTypeEEnum, EPMScheduleType.class, "EPMScheduleType");
		// The schedule enum gets four literals in this order.
		addEEnumLiteral(epmScheduleTypeEEnum, EPMScheduleType.ACTUAL_LITERAL);
		addEEnumLiteral(epmScheduleTypeEEnum, EPMScheduleType.PLANNED_LITERAL);
		addEEnumLiteral(epmScheduleTypeEEnum, EPMScheduleType.FORECAST_LITERAL);
		addEEnumLiteral(epmScheduleTypeEEnum, EPMScheduleType.PROPOSED_LITERAL);

		initEEnum(assignmentTypeEnumEEnum, AssignmentTypeEnum.class, "AssignmentTypeEnum");
		// The assignment enum has exactly two literals, effort and duration.
		addEEnumLiteral(assignmentTypeEnumEEnum, AssignmentTypeEnum.EFFORT_LITERAL);
		addEEnumLiteral(assignmentTypeEnumEEnum, AssignmentTypeEnum.DURATION_LITERAL);

		// Create resource
		createResource("com.ibm.epm.resource.assignment.common");

		// Create annotations
		// teamPackage
		createTeamPackageAnnotations();
		// queryableProperty
		createQueryablePropertyAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teamPackage</b>.
	 */
	protected void createTeamPackageAnnotations() {
		// The string array alternates keys and values, so this attaches two detail entries, a base
		// package and a suffix, to the package object itself.
		String source = "teamPackage";		
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			 "clientBasePackage", "com.ibm.epm",
			 "clientPackageSuffix", "common.model"
		   });
	}

	/**
	 * Initializes the annotations for <b>queryableProperty</b>.
	 */
	protected void createQueryablePropertyAnnotations() {
		// Every feature declared in this package, 47 in all, gets the same detail entry
		// unique=false under this source. Because the getters index the feature lists, this must
		// run after createPackageContents, and it runs last inside initializePackageContents.
		String source = "queryableProperty";		
		addAnnotation
		  (getEPMAssignment_Profile(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMAssignment_Rate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMAssignment_SelfURI(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMAssignment_Id(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMAssignment_AssignedEffort(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMAssignment_Active(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMAssignment_PlannedSchedule(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		// The fifteen task-assignment features follow in the same pattern, from actualSchedule
		// through allocation.
		addAnnotation
		  (getEPMTaskAssignment_ActualSchedule(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMTaskAssignment_ForecastSchedule(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMTaskAssignment_RemainingWork(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_PercentageComplete(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_PercentageProgress(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_PercentageDC(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_AdditionalEffort(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_ContourType(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_ContourValue(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_PlannedSchedule(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMTaskAssignment_Profile(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });	
		addAnnotation
		  (getEPMTaskAssignment_SelfURI(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_Id(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMTaskAssignment_Active(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });				
		addAnnotation
		  (getEPMTaskAssignment_Allocation(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });				
		// The five schedule attributes are annotated next.
		addAnnotation
		  (getEPMSchedule_StartDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMSchedule_FinishDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMSchedule_Duration(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMSchedule_Effort(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMSchedule_ScheduleType(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		// The three constraint attributes, including both enum-typed ones, get the same entry.
		addAnnotation
		  (getWBSConstraint_ConstraintType(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getWBSConstraint_ConstraintDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getWBSConstraint_AssignmentType(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		// The eight critical-path attributes, including the required slack and projectID, are
		// annotated next.
		addAnnotation
		  (getEPMCriticalPath_SelfURI(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCriticalPath_Slack(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCriticalPath_EarlyStartDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMCriticalPath_EarlyFinishDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMCriticalPath_LateStartDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCriticalPath_LateFinishDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCriticalPath_ProjectID(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMCriticalPath_Id(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		// The four rate-instance attributes follow.
		addAnnotation
		  (getEPMRateInstance_FromDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMRateInstance_ToDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMRateInstance_CostRate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMRateInstance_SellingRate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		// The five profile-instance features come last, in index order rather than in the order
		// their getters are declared.
		addAnnotation
		  (getEPMProfileInstance_Name(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMProfileInstance_Description(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMProfileInstance_ExperienceInYears(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
		addAnnotation
		  (getEPMProfileInstance_Skillassignment(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		// The competency reference is the final feature, so after this call every declared feature
		// carries the annotation.
		addAnnotation
		  (getEPMProfileInstance_Competencyassignment(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
	}

} //ResourceassignmentPackageImpl
