/*
 * Builds and registers the Ecore metadata for the risk model: four item classes (details,
 * category, strategy, action), each paired with a feature-less handle class, plus two enums.
 * init() is the entry point; it marks itself done, makes sure the repository package is loaded,
 * then runs createPackageContents(), initializePackageContents() and freeze(), in that order. The
 * first step only allocates classes and features by numeric ID. The second names and types them,
 * wires supertypes from the repository package, and attaches annotations. The feature getters
 * fetch features by list position, so they depend on the order in which the create calls ran.
 */
package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskFactory;
import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskAction;
import com.ibm.epm.epmrisk.common.model.RiskActionHandle;
import com.ibm.epm.epmrisk.common.model.RiskCategory;
import com.ibm.epm.epmrisk.common.model.RiskCategoryHandle;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskDetailsHandle;
import com.ibm.epm.epmrisk.common.model.RiskMatrixEnum;
import com.ibm.epm.epmrisk.common.model.RiskPrecisionEnum;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.epmrisk.common.model.RiskStrategyHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

 /**
  * Stays a single shared instance because the constructor is private and init() guards with a
  * static flag; callers should reach it through init() rather than assuming the fields below are
  * filled.
  */
 public class EpmriskPackageImpl extends EPackageImpl implements EpmriskPackage {

 	/**
 	 * Each EClass and EEnum field stays null until createPackageContents() runs, so every getter
 	 * returns null, and the feature getters throw NullPointerException, if called before that
 	 * step.
 	 */
 	private EClass riskDetailsEClass = null;

 	private EClass riskDetailsHandleEClass = null;

 	private EClass riskCategoryEClass = null;

 	private EClass riskCategoryHandleEClass = null;

 	private EClass riskStrategyEClass = null;

 	private EClass riskStrategyHandleEClass = null;

 	private EClass riskActionEClass = null;

 	private EClass riskActionHandleEClass = null;

 	private EEnum riskPrecisionEnumEEnum = null;

 	private EEnum riskMatrixEnumEEnum = null;

 	/**
 	 * Hands the namespace URI and the factory singleton to EPackageImpl; the same URI string is
 	 * used for every registry lookup in init() and for setNsURI, so all copies must change
 	 * together.
 	 */
 	private EpmriskPackageImpl() {
 		super("com.ibm.epm.risk.component", EpmriskFactory.eINSTANCE); //$NON-NLS-1$
 	}

 	/**
 	 * Static, so it guards the whole JVM rather than one instance; once true, init() never builds
 	 * the package again.
 	 */
 	private static boolean isInited = false;

 	public static EpmriskPackage init() {
 		// On repeat calls the result is whatever the global EMF registry holds under the namespace
 		// URI, cast to this package's interface.
 		if (isInited) return (EpmriskPackage) EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.risk.component"); //$NON-NLS-1$

 		// Reuses an instance already registered under the URI if it is this implementation class;
 		// otherwise a fresh one is constructed.
 		EpmriskPackageImpl theEpmriskPackage = (EpmriskPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.risk.component") instanceof EpmriskPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.risk.component") : new EpmriskPackageImpl()); //$NON-NLS-1$

 		isInited = true;

 		// Touching the repository package's singleton forces it to load first, so that
 		// initializePackageContents() can fetch it from the registry and use its Auditable,
 		// AuditableHandle and Timestamp types.
 		RepositoryPackage.eINSTANCE.eClass();

 		// Must run before initialization: initializePackageContents() reads features back through
 		// the positional getters, which need the feature lists this call fills.
 		theEpmriskPackage.createPackageContents();

 		theEpmriskPackage.initializePackageContents();

 		// Standard EMF step that marks the finished metadata frozen; no structural changes are
 		// expected after this point.
 		theEpmriskPackage.freeze();

 		return theEpmriskPackage;
 	}

 	public EClass getRiskDetails() {
 		return riskDetailsEClass;
 	}

 	public EAttribute getRiskDetails_Probability() {
 		// Features are fetched by position in the class's own feature list, which is the order of
 		// the create calls in createPackageContents(); position = feature ID minus 20, so ID 20 is
 		// index 0 here.
 		return (EAttribute) riskDetailsEClass.getEStructuralFeatures().get(0);
 	}

 	public EAttribute getRiskDetails_Impact() {
 		return (EAttribute) riskDetailsEClass.getEStructuralFeatures().get(1);
 	}

 	public EAttribute getRiskDetails_Precision() {
 		return (EAttribute) riskDetailsEClass.getEStructuralFeatures().get(2);
 	}

 	public EReference getRiskDetails_Category() {
 		// Index 3 corresponds to ID 23, the only createEReference among the first four; if that
 		// order changes, this cast throws ClassCastException.
 		return (EReference) riskDetailsEClass.getEStructuralFeatures().get(3);
 	}

 	public EAttribute getRiskDetails_IdentifiedDate() {
 		return (EAttribute) riskDetailsEClass.getEStructuralFeatures().get(4);
 	}

 	public EAttribute getRiskDetails_OccurredDate() {
 		return (EAttribute) riskDetailsEClass.getEStructuralFeatures().get(5);
 	}

 	public EAttribute getRiskDetails_ConsequenceCost() {
 		return (EAttribute) riskDetailsEClass.getEStructuralFeatures().get(6);
 	}

 	public EReference getRiskDetails_MitigationStrategies() {
 		// Index 7 maps to ID 27, the first of the two references created last for risk details.
 		return (EReference) riskDetailsEClass.getEStructuralFeatures().get(7);
 	}

 	public EReference getRiskDetails_ContingencyPlans() {
 		return (EReference) riskDetailsEClass.getEStructuralFeatures().get(8);
 	}

 	public EClass getRiskDetailsHandle() {
 		// Handle classes get no features of their own; they only receive a supertype in
 		// initializePackageContents().
 		return riskDetailsHandleEClass;
 	}

 	public EClass getRiskCategory() {
 		return riskCategoryEClass;
 	}

 	public EAttribute getRiskCategory_Id() {
 		return (EAttribute) riskCategoryEClass.getEStructuralFeatures().get(0);
 	}

 	public EAttribute getRiskCategory_Name() {
 		return (EAttribute) riskCategoryEClass.getEStructuralFeatures().get(1);
 	}

 	public EAttribute getRiskCategory_Description() {
 		return (EAttribute) riskCategoryEClass.getEStructuralFeatures().get(2);
 	}

 	public EAttribute getRiskCategory_SelfURI() {
 		return (EAttribute) riskCategoryEClass.getEStructuralFeatures().get(3);
 	}

 	public EClass getRiskCategoryHandle() {
 		return riskCategoryHandleEClass;
 	}

 	public EClass getRiskStrategy() {
 		return riskStrategyEClass;
 	}

 	public EAttribute getRiskStrategy_Summary() {
 		return (EAttribute) riskStrategyEClass.getEStructuralFeatures().get(0);
 	}

 	public EAttribute getRiskStrategy_Description() {
 		return (EAttribute) riskStrategyEClass.getEStructuralFeatures().get(1);
 	}

 	public EReference getRiskStrategy_Actions() {
 		return (EReference) riskStrategyEClass.getEStructuralFeatures().get(2);
 	}

 	public EAttribute getRiskStrategy_Active() {
 		return (EAttribute) riskStrategyEClass.getEStructuralFeatures().get(3);
 	}

 	public EClass getRiskStrategyHandle() {
 		return riskStrategyHandleEClass;
 	}

 	public EClass getRiskAction() {
 		return riskActionEClass;
 	}

 	public EAttribute getRiskAction_Summary() {
 		return (EAttribute) riskActionEClass.getEStructuralFeatures().get(0);
 	}

 	public EAttribute getRiskAction_Cost() {
 		return (EAttribute) riskActionEClass.getEStructuralFeatures().get(1);
 	}

 	public EAttribute getRiskAction_Duration() {
 		return (EAttribute) riskActionEClass.getEStructuralFeatures().get(2);
 	}

 	public EClass getRiskActionHandle() {
 		return riskActionHandleEClass;
 	}

 	public EEnum getRiskPrecisionEnum() {
 		return riskPrecisionEnumEEnum;
 	}

 	public EEnum getRiskMatrixEnum() {
 		return riskMatrixEnumEEnum;
 	}

 	public EpmriskFactory getEpmriskFactory() {
 		// Returns the factory passed to the constructor, cast back to the model's factory type.
 		return (EpmriskFactory) getEFactoryInstance();
 	}

 	/**
 	 * Per-instance guard so createPackageContents() allocates classes and features only once, even
 	 * if called again after init().
 	 */
 	private boolean isCreated = false;

 	public void createPackageContents() {
 		if (isCreated) return;
 		isCreated = true;

 		// Feature IDs start at 20, after the inherited Auditable features
 		riskDetailsEClass = createEClass(0);
 		// Nine features, IDs 20 through 28, created in the exact order that the getters' indices 0
 		// through 8 assume.
 		createEAttribute(riskDetailsEClass, 20);
 		createEAttribute(riskDetailsEClass, 21);
 		createEAttribute(riskDetailsEClass, 22);
 		createEReference(riskDetailsEClass, 23);
 		createEAttribute(riskDetailsEClass, 24);
 		createEAttribute(riskDetailsEClass, 25);
 		createEAttribute(riskDetailsEClass, 26);
 		createEReference(riskDetailsEClass, 27);
 		createEReference(riskDetailsEClass, 28);

 		// Class IDs run 0 through 7 in alternating item/handle pairs; every handle follows its
 		// item class.
 		riskDetailsHandleEClass = createEClass(1);

 		riskCategoryEClass = createEClass(2);
 		createEAttribute(riskCategoryEClass, 20);
 		createEAttribute(riskCategoryEClass, 21);
 		createEAttribute(riskCategoryEClass, 22);
 		createEAttribute(riskCategoryEClass, 23);

 		riskCategoryHandleEClass = createEClass(3);

 		riskStrategyEClass = createEClass(4);
 		// Position 2 (ID 22) is a reference between attributes, which is why
 		// getRiskStrategy_Actions casts to EReference while its neighbours cast to EAttribute.
 		createEAttribute(riskStrategyEClass, 20);
 		createEAttribute(riskStrategyEClass, 21);
 		createEReference(riskStrategyEClass, 22);
 		createEAttribute(riskStrategyEClass, 23);

 		riskStrategyHandleEClass = createEClass(5);

 		riskActionEClass = createEClass(6);
 		createEAttribute(riskActionEClass, 20);
 		createEAttribute(riskActionEClass, 21);
 		createEAttribute(riskActionEClass, 22);

 		riskActionHandleEClass = createEClass(7);

 		// Enum IDs continue the same numbering after the eight classes, giving 8 and 9.
 		riskPrecisionEnumEEnum = createEEnum(8);

 		riskMatrixEnumEEnum = createEEnum(9);
 	}

 	/**
 	 * Same run-once guard as isCreated, so names, supertypes and annotations are not added twice.
 	 */
 	private boolean isInitialized = false;

 	public void initializePackageContents() {
 		if (isInitialized) {
 			return;
 		}
 		isInitialized = true;

 		setName("epmrisk"); //$NON-NLS-1$
 		setNsPrefix("epmrisk"); //$NON-NLS-1$
 		setNsURI("com.ibm.epm.risk.component"); //$NON-NLS-1$

 		// Looked up by the repository package's own URI; if that package were not registered the
 		// cast yields null and the supertype calls below throw NullPointerException, which is why
 		// init() loads it first.
 		RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE.getEPackage("com.ibm.team.repository");

		// Every item class extends both Auditable and its own handle class, and every handle class
		// extends AuditableHandle, so an item object can be used wherever its handle type is
		// expected.
		riskDetailsEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		riskDetailsEClass.getESuperTypes().add(getRiskDetailsHandle());
		riskDetailsHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		riskCategoryEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		riskCategoryEClass.getESuperTypes().add(getRiskCategoryHandle());
		riskCategoryHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		riskStrategyEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		riskStrategyEClass.getESuperTypes().add(getRiskStrategyHandle());
		riskStrategyHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		riskActionEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		riskActionEClass.getESuperTypes().add(getRiskActionHandle());
		riskActionHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());

 		// Binds the EClass to its Java interface and name; all eight classes here are concrete,
 		// non-interface, generated classes.
 		initEClass(riskDetailsEClass, RiskDetails.class, "RiskDetails", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
 		// Required single value (bounds 1..1) typed by the matrix enum, with an empty-string
 		// default literal; unsettable, so "unset" is distinct from holding a literal.
 		initEAttribute(getRiskDetails_Probability(), this.getRiskMatrixEnum(), "probability", "", 1, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		initEAttribute(getRiskDetails_Impact(), this.getRiskMatrixEnum(), "impact", "", 1, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		initEAttribute(getRiskDetails_Precision(), this.getRiskPrecisionEnum(), "precision", "", 1, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		// Points at the category handle type, not the full category class, and is non-containment
 		// with proxy resolution, so the category object is not owned by the risk details.
 		initEReference(getRiskDetails_Category(), this.getRiskCategoryHandle(), null, "category", null, 0, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		// Both dates reuse the repository package's Timestamp data type and are optional (0..1).
 		initEAttribute(getRiskDetails_IdentifiedDate(), theRepositoryPackage.getTimestamp(), "identifiedDate", null, 0, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		initEAttribute(getRiskDetails_OccurredDate(), theRepositoryPackage.getTimestamp(), "occurredDate", null, 0, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		initEAttribute(getRiskDetails_ConsequenceCost(), ecorePackage.getEBigDecimal(), "consequenceCost", null, 0, 1, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		// Up to 10 strategy handles per list; marked unique, so the same handle cannot appear
 		// twice in one list. Contingency plans below uses the same type and bound.
 		initEReference(getRiskDetails_MitigationStrategies(), this.getRiskStrategyHandle(), null, "mitigationStrategies", null, 0, 10, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		initEReference(getRiskDetails_ContingencyPlans(), this.getRiskStrategyHandle(), null, "contingencyPlans", null, 0, 10, RiskDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

 		initEClass(riskDetailsHandleEClass, RiskDetailsHandle.class, "RiskDetailsHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

 		initEClass(riskCategoryEClass, RiskCategory.class, "RiskCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
 		// Optional int, and not flagged as the EMF ID attribute.
 		initEAttribute(getRiskCategory_Id(), ecorePackage.getEInt(), "id", null, 0, 1, RiskCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		// Required, and the only attribute here whose queryable annotation also says unique true.
 		initEAttribute(getRiskCategory_Name(), ecorePackage.getEString(), "name", "", 1, 1, RiskCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		initEAttribute(getRiskCategory_Description(), ecorePackage.getEString(), "description", "", 0, 1, RiskCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		initEAttribute(getRiskCategory_SelfURI(), ecorePackage.getEString(), "selfURI", null, 0, 1, RiskCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

 		initEClass(riskCategoryHandleEClass, RiskCategoryHandle.class, "RiskCategoryHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

 		initEClass(riskStrategyEClass, RiskStrategy.class, "RiskStrategy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
 		initEAttribute(getRiskStrategy_Summary(), ecorePackage.getEString(), "summary", "", 1, 1, RiskStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		initEAttribute(getRiskStrategy_Description(), ecorePackage.getEString(), "description", null, 0, 1, RiskStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		// Up to 100 action handles, unique and non-containment like the strategy lists on risk
 		// details.
 		initEReference(getRiskStrategy_Actions(), this.getRiskActionHandle(), null, "actions", null, 0, 100, RiskStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		initEAttribute(getRiskStrategy_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, RiskStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

 		initEClass(riskStrategyHandleEClass, RiskStrategyHandle.class, "RiskStrategyHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

 		initEClass(riskActionEClass, RiskAction.class, "RiskAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
 		// Required summary; cost is a BigDecimal and duration an int, both optional.
 		initEAttribute(getRiskAction_Summary(), ecorePackage.getEString(), "summary", "", 1, 1, RiskAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
 		initEAttribute(getRiskAction_Cost(), ecorePackage.getEBigDecimal(), "cost", null, 0, 1, RiskAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
 		initEAttribute(getRiskAction_Duration(), ecorePackage.getEInt(), "duration", null, 0, 1, RiskAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

 		initEClass(riskActionHandleEClass, RiskActionHandle.class, "RiskActionHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

 		initEEnum(riskPrecisionEnumEEnum, RiskPrecisionEnum.class, "RiskPrecisionEnum"); //$NON-NLS-1$
 		// Literal order here sets the enum's literal list order; each value comes from the Java
 		// enum constant.
 		addEEnumLiteral(riskPrecisionEnumEEnum, RiskPrecisionEnum.HIGH_LITERAL);
 		addEEnumLiteral(riskPrecisionEnumEEnum, RiskPrecisionEnum.MEDIUM_LITERAL);
 		addEEnumLiteral(riskPrecisionEnumEEnum, RiskPrecisionEnum.LOW_LITERAL);

 		initEEnum(riskMatrixEnumEEnum, RiskMatrixEnum.class, "RiskMatrixEnum"); //$NON-NLS-1$
 		// Five literals registered in ascending order of their names' numbers.
 		addEEnumLiteral(riskMatrixEnumEEnum, RiskMatrixEnum.L20_LITERAL);
 		addEEnumLiteral(riskMatrixEnumEEnum, RiskMatrixEnum.L40_LITERAL);
 		addEEnumLiteral(riskMatrixEnumEEnum, RiskMatrixEnum.L60_LITERAL);
 		addEEnumLiteral(riskMatrixEnumEEnum, RiskMatrixEnum.L80_LITERAL);
 		addEEnumLiteral(riskMatrixEnumEEnum, RiskMatrixEnum.L100_LITERAL);

 		// Places the package in an EMF resource under its namespace URI so references to its
 		// classifiers can be addressed through that URI.
 		createResource("com.ibm.epm.risk.component"); //$NON-NLS-1$

 		// Annotations come last because they fetch features through the getters, which need every
 		// feature created and initialized.
 		createTeamPackageAnnotations();
 		createQueryablePropertyAnnotations();

 	}

 	protected void createTeamPackageAnnotations() {
 		String source = "teamPackage"; //$NON-NLS-1$
 		// Key and value strings alternate in the array, giving two entries: clientBasePackage and
 		// clientPackageSuffix.
 		addAnnotation(this, source, new String[] { "clientBasePackage", "com.ibm.epm", "clientPackageSuffix", "common.model" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
 	}

	protected void createQueryablePropertyAnnotations() {
		String source = "queryableProperty"; //$NON-NLS-1$			
		addAnnotation(getRiskDetails_Probability(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_Impact(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_Precision(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_Category(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_IdentifiedDate(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_OccurredDate(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_ConsequenceCost(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_MitigationStrategies(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskDetails_ContingencyPlans(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskCategory_Id(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskCategory_Name(), source, new String[] { "unique", "true" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskCategory_Description(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskCategory_SelfURI(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskStrategy_Summary(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskStrategy_Description(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskStrategy_Actions(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskStrategy_Active(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskAction_Summary(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskAction_Cost(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$			
		addAnnotation(getRiskAction_Duration(), source, new String[] { "unique", "false" }); //$NON-NLS-1$ //$NON-NLS-2$		
	}
 }
