package com.ibm.epm.component.core.model.impl;

import com.ibm.epm.component.core.model.CoreFactory;
import com.ibm.epm.component.core.model.CorePackage;
import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model
 * <b>Package</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class CorePackageImpl extends EPackageImpl implements
        CorePackage {

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EClass epmidGeneratorEClass = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EClass epmidGeneratorHandleEClass = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value. <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs initialization of the package,
     * or returns the registered package, if one already exists. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.ibm.epm.component.core.model.CorePackage#eNS_URI
     * @see #init()
     *
     * @generated
     */
    private CorePackageImpl() {
        super(eNS_URI, CoreFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this
     * model, and for any others upon which it depends. Simple
     * dependencies are satisfied by calling this method on all
     * dependent packages before doing anything else. This method drives
     * initialization for interdependent packages directly, in parallel
     * with this package, itself. <p>Of this package and its interdependencies, all packages
     * which have not yet been registered by their URI values are first created and registered.
     * The packages are then initialized in two steps: meta-model objects for all of the
     * packages are created before any are initialized, since one package's meta-model objects
     * may refer to those of another. <p>Invocation of this method will not affect any packages
     * that have already been initialized. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     *
     * @generated
     */
    public static CorePackage init() {
        if (isInited)
            return (CorePackage) EPackage.Registry.INSTANCE
                    .getEPackage(CorePackage.eNS_URI);

        // Obtain or create and register package
        CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage(CorePackage.eNS_URI) instanceof CorePackageImpl ? EPackage.Registry.INSTANCE
                        .getEPackage(CorePackage.eNS_URI) : new CorePackageImpl());

        isInited = true;

        // Initialize simple dependencies
        RepositoryPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theCorePackage.createPackageContents();

        // Initialize created meta-data
        theCorePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theCorePackage.freeze();

        return theCorePackage;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EClass getEPMIDGenerator() {
        return epmidGeneratorEClass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EAttribute getEPMIDGenerator_Id() {
        return (EAttribute) epmidGeneratorEClass.getEStructuralFeatures().get(
                0);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EClass getEPMIDGeneratorHandle() {
        return epmidGeneratorHandleEClass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public CoreFactory getCoreFactory() {
        return (CoreFactory) getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is
     * guarded to have no affect on any invocation but its first. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        epmidGeneratorEClass = createEClass(EPMID_GENERATOR);
        createEAttribute(epmidGeneratorEClass, EPMID_GENERATOR__ID);

        epmidGeneratorHandleEClass = createEClass(EPMID_GENERATOR_HANDLE);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This
     * method is guarded to have no affect on any invocation but its first. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE
                .getEPackage("com.ibm.team.repository");

        // Add supertypes to classes
        epmidGeneratorEClass.getESuperTypes().add(
                theRepositoryPackage.getSimpleItem());
        epmidGeneratorEClass.getESuperTypes().add(this.getEPMIDGeneratorHandle());
        epmidGeneratorHandleEClass.getESuperTypes().add(
                theRepositoryPackage.getSimpleItemHandle());

        // Initialize classes and features; add operations and parameters
        initEClass(epmidGeneratorEClass,
                EPMIDGenerator.class,
                "EPMIDGenerator",
                !IS_ABSTRACT,
                !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEPMIDGenerator_Id(),
                ecorePackage.getEInt(),
                "id",
                "0",
                1,
                1,
                EPMIDGenerator.class,
                !IS_TRANSIENT,
                !IS_VOLATILE,
                IS_CHANGEABLE,
                IS_UNSETTABLE,
                IS_ID,
                IS_UNIQUE,
                !IS_DERIVED,
                IS_ORDERED);

        initEClass(epmidGeneratorHandleEClass,
                EPMIDGeneratorHandle.class,
                "EPMIDGeneratorHandle",
                !IS_ABSTRACT,
                !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource(eNS_URI);

        // Create annotations
        // teamPackage
        createTeamPackageAnnotations();
        // queryableProperty
        createQueryablePropertyAnnotations();
    }

    /**
     * Initializes the annotations for <b>teamPackage</b>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected void createTeamPackageAnnotations() {
        String source = "teamPackage";
        addAnnotation(this,
                source,
                new String[] {
                        "clientBasePackage",
                        "com.ibm.epm.component",
                        "clientPackageSuffix",
                        "model"});
    }

    /**
     * Initializes the annotations for <b>queryableProperty</b>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected void createQueryablePropertyAnnotations() {
        String source = "queryableProperty";
        addAnnotation(getEPMIDGenerator_Id(),
                source,
                new String[] {"unique", "true"});
    }

} // CorePackageImpl
