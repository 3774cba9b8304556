/*
 * Builds the EMF metamodel for the financial component: six item classes (time code, charge code,
 * rate, budget, financial derived, financial details), a handle class for each, and a two-literal
 * charge-code state enum. init() is the entry point: it obtains or constructs the one package
 * instance, makes sure the repository package it builds on is loaded, runs createPackageContents
 * and then initializePackageContents, and freezes the result. createPackageContents allocates
 * classes and features in a fixed order, and every feature getter finds its feature by position in
 * that order, so the two must change together. initializePackageContents then adds supertypes,
 * types, defaults, bounds and annotations to those objects.
 */
package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMBudget;
import com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCode;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialFactory;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.epmFinancial.component.model.RateHandle;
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
public class EpmFinancialPackageImpl extends EPackageImpl implements
		EpmFinancialPackage {

	/**
	 * Creates an instance of the model <b>Package</b>.
	 */
	private EpmFinancialPackageImpl() {
		// The namespace URI given here is the same key that init() looks up in the global package
		// registry and that initializePackageContents sets again with setNsURI, so all three
		// strings must stay identical. The factory singleton becomes the object that
		// getEpmFinancialFactory later returns.
		super("com.ibm.epm.financial.component", EpmFinancialFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader. It is set before the package
	 * contents are built, so any call to init() made while they are being built takes the
	 * early-return branch instead of building a second time.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and freezes the package on the first call; later
	 * calls return the package found in the registry.
	 */
	public static EpmFinancialPackage init() {
		// Later calls skip construction and return whatever the registry holds under the namespace
		// URI. The cast assumes that the registered object implements EpmFinancialPackage.
		if (isInited)
			return (EpmFinancialPackage) EPackage.Registry.INSTANCE
					.getEPackage("com.ibm.epm.financial.component");

		// Reuses an instance that is already registered under the URI when it is of this class;
		// otherwise a new one is constructed. The registry is queried twice, once for the
		// instanceof test and once for the value.
		EpmFinancialPackageImpl theEpmFinancialPackage = (EpmFinancialPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.epm.financial.component") instanceof EpmFinancialPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.epm.financial.component")
				: new EpmFinancialPackageImpl());

		// The flag is raised before the package is filled in, so a call to init() made during the
		// steps below returns from the registry rather than building again.
		isInited = true;

		// Touching eINSTANCE forces the repository package to initialize, so it can be found in
		// the registry when initializePackageContents looks it up to obtain the Auditable and
		// AuditableHandle supertypes. Without this step that lookup could return null and the
		// supertype wiring would fail.
		RepositoryPackage.eINSTANCE.eClass();

		// Creation must come first: initializePackageContents reads every class and feature back
		// through the getters, and those getters rely on the lists that createPackageContents
		// fills.
		theEpmFinancialPackage.createPackageContents();
		theEpmFinancialPackage.initializePackageContents();

		// Freezing marks the finished metamodel as fixed, so the classes, features and annotations
		// set up above are not expected to change after init() returns.
		theEpmFinancialPackage.freeze();

		// The returned object is the same instance used in every step above, whether it came from
		// the registry or was constructed here.
		return theEpmFinancialPackage;
	}

	/**
	 * Each classifier field stays null until createPackageContents runs; calling a getter before
	 * then returns null, and calling a feature getter before then throws a NullPointerException.
	 */
	private EClass epmTimeCodeEClass = null;
	private EClass epmTimeCodeHandleEClass = null;
	private EClass epmChargeCodeEClass = null;
	private EClass epmChargeCodeHandleEClass = null;
	private EClass rateEClass = null;
	private EClass rateHandleEClass = null;
	private EClass epmBudgetEClass = null;
	private EClass epmBudgetHandleEClass = null;
	private EClass epmFinancialDerivedEClass = null;
	private EClass epmFinancialDerivedHandleEClass = null;
	private EClass epmFinancialDetailsEClass = null;
	private EClass epmFinancialDetailsHandleEClass = null;
	/**
	 * Holds the charge-code state enum, which is created with classifier ID 12, after the twelve
	 * classes that use IDs 0 to 11.
	 */
	private EEnum chargeCodeStateEnumEEnum = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode <em>EPM Time Code</em>}'.
	 */
	public EClass getEPMTimeCode() {
		return epmTimeCodeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getName <em>Name</em>}'.
	 */
	public EAttribute getEPMTimeCode_Name() {
		// Feature getters index the class's own feature list, not a list that includes inherited
		// features. Position 0 here is the first createEAttribute call on this class, which passed
		// feature ID 20, so list positions (0, 1, …) and feature IDs (20, 21, …) differ by the
		// same offset for each class.
		return (EAttribute) epmTimeCodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getDescription <em>Description</em>}'.
	 */
	public EAttribute getEPMTimeCode_Description() {
		return (EAttribute) epmTimeCodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getSelfURI <em>Self URI</em>}'.
	 */
	public EAttribute getEPMTimeCode_SelfURI() {
		return (EAttribute) epmTimeCodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getCode <em>Code</em>}'.
	 */
	public EAttribute getEPMTimeCode_Code() {
		return (EAttribute) epmTimeCodeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getParent <em>Parent</em>}'.
	 */
	public EAttribute getEPMTimeCode_Parent() {
		return (EAttribute) epmTimeCodeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getId <em>Id</em>}'.
	 */
	public EAttribute getEPMTimeCode_Id() {
		// Position 5 is the sixth attribute created on the time-code class (feature ID 25), which
		// initializePackageContents types as an EInt with default "0".
		return (EAttribute) epmTimeCodeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle <em>EPM Time Code Handle</em>}'.
	 */
	public EClass getEPMTimeCodeHandle() {
		return epmTimeCodeHandleEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode <em>EPM Charge Code</em>}'.
	 */
	public EClass getEPMChargeCode() {
		return epmChargeCodeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getName <em>Name</em>}'.
	 */
	public EAttribute getEPMChargeCode_Name() {
		// The charge-code class has nine attributes, at positions 0 to 8, created with feature IDs
		// 20 to 28. Inserting a new one in the middle of createPackageContents would shift every
		// later position here.
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getDescription <em>Description</em>}'.
	 */
	public EAttribute getEPMChargeCode_Description() {
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getBillable <em>Billable</em>}'.
	 */
	public EAttribute getEPMChargeCode_Billable() {
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getCode <em>Code</em>}'.
	 */
	public EAttribute getEPMChargeCode_Code() {
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getSelfURI <em>Self URI</em>}'.
	 */
	public EAttribute getEPMChargeCode_SelfURI() {
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getState <em>State</em>}'.
	 */
	public EAttribute getEPMChargeCode_State() {
		// Position 5 is the sixth attribute created on the charge-code class (feature ID 25). It
		// is the only attribute typed by the package's own enum rather than by an Ecore data type.
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getParent <em>Parent</em>}'.
	 */
	public EAttribute getEPMChargeCode_Parent() {
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getAccountHead <em>Account Head</em>}'.
	 */
	public EAttribute getEPMChargeCode_AccountHead() {
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getId <em>Id</em>}'.
	 */
	public EAttribute getEPMChargeCode_Id() {
		// The last charge-code feature: position 8, feature ID 28, typed as an EInt with default
		// "0".
		return (EAttribute) epmChargeCodeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle <em>EPM Charge Code Handle</em>}'.
	 */
	public EClass getEPMChargeCodeHandle() {
		return epmChargeCodeHandleEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.Rate <em>Rate</em>}'.
	 */
	public EClass getRate() {
		return rateEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getName <em>Name</em>}'.
	 */
	public EAttribute getRate_Name() {
		return (EAttribute) rateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getDescription <em>Description</em>}'.
	 */
	public EAttribute getRate_Description() {
		return (EAttribute) rateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getCostRate <em>Cost Rate</em>}'.
	 */
	public EAttribute getRate_CostRate() {
		// Cost and selling rate sit at positions 2 and 3 and are both BigDecimal values with
		// default "0". Cost rate is required (bounds 1..1); selling rate is optional (bounds
		// 0..1).
		return (EAttribute) rateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getSellingRate <em>Selling Rate</em>}'.
	 */
	public EAttribute getRate_SellingRate() {
		return (EAttribute) rateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getSelfURI <em>Self URI</em>}'.
	 */
	public EAttribute getRate_SelfURI() {
		return (EAttribute) rateEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getId <em>Id</em>}'.
	 */
	public EAttribute getRate_Id() {
		return (EAttribute) rateEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.RateHandle <em>Rate Handle</em>}'.
	 */
	public EClass getRateHandle() {
		return rateHandleEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget <em>EPM Budget</em>}'.
	 */
	public EClass getEPMBudget() {
		return epmBudgetEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getId <em>Id</em>}'.
	 */
	public EAttribute getEPMBudget_Id() {
		// The budget class puts id first, unlike the time-code, charge-code and rate classes,
		// where id is the last feature. Each getter therefore carries its own index rather than
		// sharing one pattern across classes.
		return (EAttribute) epmBudgetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getSelfURI <em>Self URI</em>}'.
	 */
	public EAttribute getEPMBudget_SelfURI() {
		return (EAttribute) epmBudgetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#isForecastCalculate <em>Forecast Calculate</em>}'.
	 */
	public EAttribute getEPMBudget_ForecastCalculate() {
		return (EAttribute) epmBudgetEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDetails <em>Financial Details</em>}'.
	 */
	public EReference getEPMBudget_FinancialDetails() {
		// This cast to EReference holds only because position 3 was created with createEReference
		// (feature ID 23), not createEAttribute. Reordering the budget features would make this
		// cast fail at run time.
		return (EReference) epmBudgetEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDerived <em>Financial Derived</em>}'.
	 */
	public EReference getEPMBudget_FinancialDerived() {
		// Position 4 is the second reference (feature ID 24). Like financialDetails, it targets a
		// handle class, not the full item class.
		return (EReference) epmBudgetEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle <em>EPM Budget Handle</em>}'.
	 */
	public EClass getEPMBudgetHandle() {
		return epmBudgetHandleEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived <em>EPM Financial Derived</em>}'.
	 */
	public EClass getEPMFinancialDerived() {
		return epmFinancialDerivedEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getName <em>Name</em>}'.
	 */
	public EAttribute getEPMFinancialDerived_Name() {
		// The derived class has two attributes: name at position 0 and forecast at position 1.
		return (EAttribute) epmFinancialDerivedEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getForecast <em>Forecast</em>}'.
	 */
	public EAttribute getEPMFinancialDerived_Forecast() {
		return (EAttribute) epmFinancialDerivedEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle <em>EPM Financial Derived Handle</em>}'.
	 */
	public EClass getEPMFinancialDerivedHandle() {
		return epmFinancialDerivedHandleEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails <em>EPM Financial Details</em>}'.
	 */
	public EClass getEPMFinancialDetails() {
		return epmFinancialDetailsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getForecast <em>Forecast</em>}'.
	 */
	public EAttribute getEPMFinancialDetails_Forecast() {
		// The details class has four attributes, in the order forecast, estimate, actual,
		// description (positions 0 to 3, feature IDs 20 to 23).
		return (EAttribute) epmFinancialDetailsEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getEstimate <em>Estimate</em>}'.
	 */
	public EAttribute getEPMFinancialDetails_Estimate() {
		return (EAttribute) epmFinancialDetailsEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getActual <em>Actual</em>}'.
	 */
	public EAttribute getEPMFinancialDetails_Actual() {
		return (EAttribute) epmFinancialDetailsEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getDescription <em>Description</em>}'.
	 */
	public EAttribute getEPMFinancialDetails_Description() {
		// Description is the last details feature, at position 3.
		return (EAttribute) epmFinancialDetailsEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle <em>EPM Financial Details Handle</em>}'.
	 */
	public EClass getEPMFinancialDetailsHandle() {
		return epmFinancialDetailsHandleEClass;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum <em>Charge Code State Enum</em>}'.
	 */
	public EEnum getChargeCodeStateEnum() {
		// Null until createPackageContents has run createEEnum, which happens after all twelve
		// classes have been created.
		return chargeCodeStateEnumEEnum;
	}

	/**
	 * Returns the factory that creates the instances
	 */
	public EpmFinancialFactory getEpmFinancialFactory() {
		// Returns the factory passed to the constructor; the cast holds because that argument is
		// the EpmFinancialFactory singleton.
		return (EpmFinancialFactory) getEFactoryInstance();
	}

	/**
	 * Instance flag that makes createPackageContents run its body once per package object.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is
	 * guarded to have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeated calls return here, so the classifier fields are never replaced by a second set
		// of objects that the getters and annotations would disagree with.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		epmTimeCodeEClass = createEClass(0);
		// The order of these calls fixes each feature's list position, which the getters above
		// hard-code. Here time code gets name, description, selfURI, code, parent and id at
		// positions 0 to 5.
		createEAttribute(epmTimeCodeEClass, 20);
		createEAttribute(epmTimeCodeEClass, 21);
		createEAttribute(epmTimeCodeEClass, 22);
		createEAttribute(epmTimeCodeEClass, 23);
		createEAttribute(epmTimeCodeEClass, 24);
		createEAttribute(epmTimeCodeEClass, 25);

		// Handle classes get a classifier ID but no features of their own; their structure comes
		// only from the supertype added in initializePackageContents.
		epmTimeCodeHandleEClass = createEClass(1);

		epmChargeCodeEClass = createEClass(2);
		// Charge code gets nine attributes with feature IDs 20 to 28, read back by positions 0 to
		// 8 in the charge-code getters.
		createEAttribute(epmChargeCodeEClass, 20);
		createEAttribute(epmChargeCodeEClass, 21);
		createEAttribute(epmChargeCodeEClass, 22);
		createEAttribute(epmChargeCodeEClass, 23);
		createEAttribute(epmChargeCodeEClass, 24);
		createEAttribute(epmChargeCodeEClass, 25);
		createEAttribute(epmChargeCodeEClass, 26);
		createEAttribute(epmChargeCodeEClass, 27);
		createEAttribute(epmChargeCodeEClass, 28);

		epmChargeCodeHandleEClass = createEClass(3);

		// Rate uses classifier ID 4 and six attributes with feature IDs 20 to 25.
		rateEClass = createEClass(4);
		createEAttribute(rateEClass, 20);
		createEAttribute(rateEClass, 21);
		createEAttribute(rateEClass, 22);
		createEAttribute(rateEClass, 23);
		createEAttribute(rateEClass, 24);
		createEAttribute(rateEClass, 25);

		rateHandleEClass = createEClass(5);

		// The first three budget features are attributes and the last two are references;
		// getEPMBudget_FinancialDetails and getEPMBudget_FinancialDerived cast positions 3 and 4
		// to EReference, which depends on this split.
		epmBudgetEClass = createEClass(6);
		createEAttribute(epmBudgetEClass, 20);
		createEAttribute(epmBudgetEClass, 21);
		createEAttribute(epmBudgetEClass, 22);
		// Created with createEReference so that the object at position 3 is an EReference, which
		// is the type the getter casts to.
		createEReference(epmBudgetEClass, 23);
		createEReference(epmBudgetEClass, 24);

		epmBudgetHandleEClass = createEClass(7);

		// The derived class has only two attributes, name and forecast.
		epmFinancialDerivedEClass = createEClass(8);
		createEAttribute(epmFinancialDerivedEClass,
				20);
		createEAttribute(epmFinancialDerivedEClass,
				21);

		epmFinancialDerivedHandleEClass = createEClass(9);

		// The details class has four attributes, read back at positions 0 to 3.
		epmFinancialDetailsEClass = createEClass(10);
		createEAttribute(epmFinancialDetailsEClass,
				20);
		createEAttribute(epmFinancialDetailsEClass,
				21);
		createEAttribute(epmFinancialDetailsEClass,
				22);
		createEAttribute(epmFinancialDetailsEClass,
				23);

		// The last handle uses classifier ID 11; the enum created next takes ID 12.
		epmFinancialDetailsHandleEClass = createEClass(11);

		// Create enums
		chargeCodeStateEnumEEnum = createEEnum(12);
	}

	/**
	 * Instance flag that makes initializePackageContents run its body once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Early return on repeated calls: without it supertypes would be added twice, literals
		// would be duplicated and annotations would be attached again to already-initialized
		// features.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("epmFinancial");
		// Name and prefix are both set to the same short name, while the namespace URI below
		// repeats the string passed to the constructor.
		setNsPrefix("epmFinancial");
		setNsURI("com.ibm.epm.financial.component");

		// Obtain other dependent packages
		RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.team.repository");

		// Add supertypes to classes
		epmTimeCodeEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		// Each item class gets two supertypes, Auditable from the repository package and its own
		// handle class. Each handle class gets AuditableHandle only.
		epmTimeCodeEClass.getESuperTypes().add(this.getEPMTimeCodeHandle());
		// The repository package used here was found in the registry by its URI; it is present
		// because init() touched RepositoryPackage.eINSTANCE before calling this method.
		epmTimeCodeHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmChargeCodeEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmChargeCodeEClass.getESuperTypes().add(this.getEPMChargeCodeHandle());
		epmChargeCodeHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		rateEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		rateEClass.getESuperTypes().add(this.getRateHandle());
		rateHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmBudgetEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmBudgetEClass.getESuperTypes().add(this.getEPMBudgetHandle());
		epmBudgetHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmFinancialDerivedEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmFinancialDerivedEClass.getESuperTypes().add(this.getEPMFinancialDerivedHandle());
		epmFinancialDerivedHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmFinancialDetailsEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmFinancialDetailsEClass.getESuperTypes().add(this.getEPMFinancialDetailsHandle());
		epmFinancialDetailsHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());

		// Initialize classes and features
		initEClass(epmTimeCodeEClass, EPMTimeCode.class, "EPMTimeCode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments after the type are the feature name, the default value literal, and the lower
		// and upper bounds. Here name is a required String (1..1) with default "", and the flags
		// mark it non-transient, changeable and unsettable.
		initEAttribute(getEPMTimeCode_Name(), ecorePackage.getEString(), "name", "", 1, 1, EPMTimeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Description uses a null default and bounds 0..1, so it is optional, whereas name,
		// selfURI and code are required (1..1).
		initEAttribute(getEPMTimeCode_Description(), ecorePackage.getEString(), "description", null, 0, 1, EPMTimeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimeCode_SelfURI(), ecorePackage.getEString(), "selfURI", "", 1, 1, EPMTimeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimeCode_Code(), ecorePackage.getEString(), "code", "", 1, 1, EPMTimeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMTimeCode_Parent(), ecorePackage.getEString(), "parent", null, 0, 1, EPMTimeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Id is an EInt with default literal "0" and bounds 0..1. Every id attribute in this
		// package uses the same type, default and bounds.
		initEAttribute(getEPMTimeCode_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, EPMTimeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Handle classes are initialized with no attributes; each handle's structure comes from
		// the AuditableHandle supertype added above.
		initEClass(epmTimeCodeHandleEClass, EPMTimeCodeHandle.class, "EPMTimeCodeHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmChargeCodeEClass, EPMChargeCode.class, "EPMChargeCode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEPMChargeCode_Name(), ecorePackage.getEString(), "name", "", 1, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMChargeCode_Description(), ecorePackage.getEString(), "description", "", 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Billable is an optional boolean whose default literal is "true", while accountHead below
		// defaults to "false".
		initEAttribute(getEPMChargeCode_Billable(), ecorePackage.getEBoolean(), "billable", "true", 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMChargeCode_Code(), ecorePackage.getEString(), "code", "", 1, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMChargeCode_SelfURI(), ecorePackage.getEString(), "selfURI", "", 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type argument is the package's own enum rather than an Ecore data type, so the enum
		// must already exist; it was created in createPackageContents.
		initEAttribute(getEPMChargeCode_State(), this.getChargeCodeStateEnum(), "state", "", 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMChargeCode_Parent(), ecorePackage.getEString(), "parent", null, 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// AccountHead is an optional boolean with default "false".
		initEAttribute(getEPMChargeCode_AccountHead(), ecorePackage.getEBoolean(), "accountHead", "false", 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMChargeCode_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, EPMChargeCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(epmChargeCodeHandleEClass, EPMChargeCodeHandle.class, "EPMChargeCodeHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(rateEClass, Rate.class, "Rate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRate_Name(), ecorePackage.getEString(), "name", "", 1, 1, Rate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRate_Description(), ecorePackage.getEString(), "description", null, 0, 1, Rate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// BigDecimal attribute with default literal "0". Cost rate is required (lower bound 1);
		// selling rate on the next line has lower bound 0.
		initEAttribute(getRate_CostRate(), ecorePackage.getEBigDecimal(), "costRate", "0", 1, 1, Rate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Selling rate uses the same type and default as cost rate but lower bound 0, so it may be
		// left unset.
		initEAttribute(getRate_SellingRate(), ecorePackage.getEBigDecimal(), "sellingRate", "0", 0, 1, Rate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRate_SelfURI(), ecorePackage.getEString(), "selfURI", "", 1, 1, Rate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRate_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, Rate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rateHandleEClass, RateHandle.class, "RateHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmBudgetEClass, EPMBudget.class, "EPMBudget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Budget id uses the same EInt type, default "0" and 0..1 bounds as the other classes.
		initEAttribute(getEPMBudget_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, EPMBudget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMBudget_SelfURI(), ecorePackage.getEString(), "selfURI", "", 1, 1, EPMBudget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMBudget_ForecastCalculate(), ecorePackage.getEBoolean(), "forecastCalculate", "false", 0, 1, EPMBudget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means the list is unbounded. The reference is not composite, so the
		// budget does not contain the detail objects; it points at their handles, and proxies are
		// resolved on access. The null argument means there is no opposite reference.
		initEReference(getEPMBudget_FinancialDetails(), this.getEPMFinancialDetailsHandle(), null, "financialDetails", null, 0, -1, EPMBudget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same settings as financialDetails, but the targets are derived-financial handles.
		initEReference(getEPMBudget_FinancialDerived(), this.getEPMFinancialDerivedHandle(), null, "financialDerived", null, 0, -1, EPMBudget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(epmBudgetHandleEClass, EPMBudgetHandle.class, "EPMBudgetHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmFinancialDerivedEClass, EPMFinancialDerived.class, "EPMFinancialDerived", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEPMFinancialDerived_Name(), ecorePackage.getEString(), "name", "", 1, 1, EPMFinancialDerived.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Forecast is a required BigDecimal with default "0"; both features of the derived class
		// are required (1..1).
		initEAttribute(getEPMFinancialDerived_Forecast(), ecorePackage.getEBigDecimal(), "forecast", "0", 1, 1, EPMFinancialDerived.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(epmFinancialDerivedHandleEClass, EPMFinancialDerivedHandle.class, "EPMFinancialDerivedHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(epmFinancialDetailsEClass, EPMFinancialDetails.class, "EPMFinancialDetails", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Forecast, estimate and actual share one pattern: a required BigDecimal with default "0".
		initEAttribute(getEPMFinancialDetails_Forecast(), ecorePackage.getEBigDecimal(), "forecast", "0", 1, 1, EPMFinancialDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMFinancialDetails_Estimate(), ecorePackage.getEBigDecimal(), "estimate", "0", 1, 1, EPMFinancialDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEPMFinancialDetails_Actual(), ecorePackage.getEBigDecimal(), "actual", "0", 1, 1, EPMFinancialDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Description here is passed with !IS_UNIQUE, while every other attribute in the package
		// is passed with IS_UNIQUE. It is single-valued (0..1) with a null default.
		initEAttribute(getEPMFinancialDetails_Description(), ecorePackage.getEString(), "description", null, 0, 1, EPMFinancialDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(epmFinancialDetailsHandleEClass, EPMFinancialDetailsHandle.class, "EPMFinancialDetailsHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(chargeCodeStateEnumEEnum, ChargeCodeStateEnum.class, "ChargeCodeStateEnum");
		// Literals are added in this order, ACTIVE then INACTIVE, which is the order the enum
		// reports them in.
		addEEnumLiteral(chargeCodeStateEnumEEnum, ChargeCodeStateEnum.ACTIVE_LITERAL);
		// The second and last literal; the state attribute can only take one of these two values.
		addEEnumLiteral(chargeCodeStateEnumEEnum, ChargeCodeStateEnum.INACTIVE_LITERAL);

		// Create resource
		createResource("com.ibm.epm.financial.component");

		// Create annotations
		createTeamPackageAnnotations();
		// Annotation methods look features up through the getters, so they must run after the
		// features exist and have been initialized, which is why they come last.
		createQueryablePropertyAnnotations();
		// teamAttribute annotations are added after queryableProperty ones; each feature can carry
		// both sources side by side.
		createTeamAttributeAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teamPackage</b>.
	 */
	protected void createTeamPackageAnnotations() {
		// The source string keys the annotation; readers of the package look annotations up by
		// this source name.
		String source = "teamPackage";
		// Annotates the package itself; the array alternates keys and values, giving two pairs: a
		// client base package and a client package suffix.
		addAnnotation(this, source, new String[] {
			"clientBasePackage", "com.ibm.epm",
			"clientPackageSuffix", "component.model"
		});
	}

	/**
	 * Initializes the annotations for <b>queryableProperty</b>.
	 */
	protected void createQueryablePropertyAnnotations() {
		// Every feature in the package receives a queryableProperty annotation with a "unique"
		// key.
		String source = "queryableProperty";
		// Each array alternates key and value; here the only pair is unique=false.
		addAnnotation(getEPMTimeCode_Name(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMTimeCode_Description(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMTimeCode_SelfURI(), source, new String[] {
			"unique", "false"
		});
		// The time-code code is one of the few properties marked unique=true; the others are the
		// charge-code code and the rate's name and selfURI.
		addAnnotation(getEPMTimeCode_Code(), source, new String[] {
			"unique", "true"
		});
		addAnnotation(getEPMTimeCode_Parent(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMTimeCode_Id(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMChargeCode_Name(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMChargeCode_Description(), source, new String[] {
			"unique", "false"
		});
		// Billable carries a second pair, visibility=DEFAULT. The same pair also appears on the
		// charge-code state and accountHead and on the budget's forecastCalculate, which are the
		// non-string attributes besides id and the BigDecimal values.
		addAnnotation(getEPMChargeCode_Billable(), source, new String[] {
			"unique", "false",
			"visibility", "DEFAULT"
		});
		addAnnotation(getEPMChargeCode_Code(), source, new String[] {
			"unique", "true"
		});
		addAnnotation(getEPMChargeCode_SelfURI(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMChargeCode_State(), source, new String[] {
			"unique", "false",
			"visibility", "DEFAULT"
		});
		addAnnotation(getEPMChargeCode_Parent(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMChargeCode_AccountHead(), source, new String[] {
			"unique", "false",
			"visibility", "DEFAULT"
		});
		addAnnotation(getEPMChargeCode_Id(), source, new String[] {
			"unique", "false"
		});
		// Rate name is marked unique=true, unlike the name attributes of the other classes, which
		// are unique=false.
		addAnnotation(getRate_Name(), source, new String[] {
			"unique", "true"
		});
		addAnnotation(getRate_Description(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getRate_CostRate(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getRate_SellingRate(), source, new String[] {
			"unique", "false"
		});
		// Rate selfURI is marked unique=true, while the selfURI attributes of the other classes
		// are unique=false.
		addAnnotation(getRate_SelfURI(), source, new String[] {
			"unique", "true"
		});
		addAnnotation(getRate_Id(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMBudget_Id(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMBudget_SelfURI(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMBudget_ForecastCalculate(), source, new String[] {
			"unique", "false",
			"visibility", "DEFAULT"
		});
		// Both budget references receive queryableProperty annotations just like the attributes,
		// using the same unique=false pair.
		addAnnotation(getEPMBudget_FinancialDetails(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMBudget_FinancialDerived(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMFinancialDerived_Name(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMFinancialDerived_Forecast(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMFinancialDetails_Forecast(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMFinancialDetails_Estimate(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMFinancialDetails_Actual(), source, new String[] {
			"unique", "false"
		});
		addAnnotation(getEPMFinancialDetails_Description(), source, new String[] {
			"unique", "false"
		});
	}

	/**
	 * Initializes the annotations for <b>teamAttribute</b>.
	 */
	protected void createTeamAttributeAnnotations() {
		// Only some features get a teamAttribute annotation: the parent, id, state and all
		// BigDecimal attributes are left out.
		String source = "teamAttribute";
		// Each entry is a single dbStringSize=SMALL pair.
		addAnnotation(getEPMTimeCode_Name(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMTimeCode_Description(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMTimeCode_SelfURI(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMTimeCode_Code(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMChargeCode_Name(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMChargeCode_Description(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		// Billable is a boolean yet still receives the dbStringSize pair, as do accountHead and
		// forecastCalculate.
		addAnnotation(getEPMChargeCode_Billable(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMChargeCode_AccountHead(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getRate_Name(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getRate_Description(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getRate_SelfURI(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMBudget_SelfURI(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		addAnnotation(getEPMBudget_ForecastCalculate(), source, new String[] {
			"dbStringSize", "SMALL"
		});
		// The derived name is the last feature annotated; the derived forecast and all four
		// details attributes get no teamAttribute annotation.
		addAnnotation(getEPMFinancialDerived_Name(), source, new String[] {
			"dbStringSize", "SMALL"
		});
	}

} //EpmFinancialPackageImpl
