/*
 * Describes the epmrisk model as constants and getters. It gives integer IDs for four classes,
 * their handle classes and two enums, and integer IDs for each feature of each class. Its getters
 * return the matching EClass, EAttribute, EReference and EEnum objects, and getEpmriskFactory
 * reaches the factory that builds instances. The package instance eINSTANCE comes once from
 * EpmriskPackageImpl.init() when the interface is initialized. The Literals constants are read
 * from that instance.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.epm.epmrisk.common.model.impl.EpmriskPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package interface of the epmrisk model: class IDs, feature IDs and meta objects.
 */
public interface EpmriskPackage extends EPackage {
	/**
	 * Name, namespace URI and prefix of this model package; the URI is a plain dotted string with
	 * no scheme.
	 */
	String eNAME = "epmrisk"; //$NON-NLS-1$

	String eNS_URI = "com.ibm.epm.risk.component"; //$NON-NLS-1$

	String eNS_PREFIX = "epmrisk"; //$NON-NLS-1$

	/**
	 * Set when this interface is initialized. Each Literals field reads from it, so touching any
	 * Literals constant first initializes this interface and so calls EpmriskPackageImpl.init().
	 */
	EpmriskPackage eINSTANCE = EpmriskPackageImpl.init();

	/**
	 * Classifier IDs form one sequence from 0 to 9. Each model class is followed by its handle
	 * class (0/1, 2/3, 4/5, 6/7), and the two enums take 8 and 9.
	 */
	int RISK_DETAILS = 0;

	/**
	 * IDs 0 to 19 are the same in each of the four main classes: state, item, origin, immutable,
	 * context, modification, working copy, the typed extension maps and the predecessor features.
	 * A class's own features start at 20.
	 */
	int RISK_DETAILS__STATE_ID = 0;

	int RISK_DETAILS__ITEM_ID = 1;

	int RISK_DETAILS__ORIGIN = 2;

	int RISK_DETAILS__IMMUTABLE = 3;

	int RISK_DETAILS__CONTEXT_ID = 4;

	int RISK_DETAILS__MODIFIED = 5;

	int RISK_DETAILS__MODIFIED_BY = 6;

	int RISK_DETAILS__WORKING_COPY = 7;

	int RISK_DETAILS__STRING_EXTENSIONS = 8;

	int RISK_DETAILS__INT_EXTENSIONS = 9;

	int RISK_DETAILS__BOOLEAN_EXTENSIONS = 10;

	int RISK_DETAILS__TIMESTAMP_EXTENSIONS = 11;

	int RISK_DETAILS__LONG_EXTENSIONS = 12;

	int RISK_DETAILS__LARGE_STRING_EXTENSIONS = 13;

	int RISK_DETAILS__MEDIUM_STRING_EXTENSIONS = 14;

	int RISK_DETAILS__BIG_DECIMAL_EXTENSIONS = 15;

	int RISK_DETAILS__MERGE_PREDECESSOR = 16;

	int RISK_DETAILS__WORKING_COPY_PREDECESSOR = 17;

	int RISK_DETAILS__WORKING_COPY_MERGE_PREDECESSOR = 18;

	int RISK_DETAILS__PREDECESSOR = 19;

	/**
	 * RiskDetails' own features start here; probability and impact are typed as RiskMatrixEnum and
	 * precision as RiskPrecisionEnum in the RiskDetails getters.
	 */
	int RISK_DETAILS__PROBABILITY = 20;

	int RISK_DETAILS__IMPACT = 21;

	int RISK_DETAILS__PRECISION = 22;

	/**
	 * Category is a reference (getRiskDetails_Category returns an EReference), held as a
	 * RiskCategoryHandle in RiskDetails.
	 */
	int RISK_DETAILS__CATEGORY = 23;

	int RISK_DETAILS__IDENTIFIED_DATE = 24;

	int RISK_DETAILS__OCCURRED_DATE = 25;

	int RISK_DETAILS__CONSEQUENCE_COST = 26;

	/**
	 * Mitigation strategies and contingency plans are references too; RiskDetails exposes them as
	 * Lists without setters.
	 */
	int RISK_DETAILS__MITIGATION_STRATEGIES = 27;

	int RISK_DETAILS__CONTINGENCY_PLANS = 28;

	/**
	 * The feature count is one past the highest ID: 28 + 1 = 29. A new feature in this class would
	 * take ID 29 and raise the count to 30, keeping the IDs contiguous.
	 */
	int RISK_DETAILS_FEATURE_COUNT = 29;

	/**
	 * Handle classes carry only IDs 0 to 3, which match the first four features of the full class,
	 * so each handle count is 4.
	 */
	int RISK_DETAILS_HANDLE = 1;

	int RISK_DETAILS_HANDLE__STATE_ID = 0;

	int RISK_DETAILS_HANDLE__ITEM_ID = 1;

	int RISK_DETAILS_HANDLE__ORIGIN = 2;

	int RISK_DETAILS_HANDLE__IMMUTABLE = 3;

	int RISK_DETAILS_HANDLE_FEATURE_COUNT = 4;

	int RISK_CATEGORY = 2;

	int RISK_CATEGORY__STATE_ID = 0;

	int RISK_CATEGORY__ITEM_ID = 1;

	int RISK_CATEGORY__ORIGIN = 2;

	int RISK_CATEGORY__IMMUTABLE = 3;

	int RISK_CATEGORY__CONTEXT_ID = 4;

	int RISK_CATEGORY__MODIFIED = 5;

	int RISK_CATEGORY__MODIFIED_BY = 6;

	int RISK_CATEGORY__WORKING_COPY = 7;

	int RISK_CATEGORY__STRING_EXTENSIONS = 8;

	int RISK_CATEGORY__INT_EXTENSIONS = 9;

	int RISK_CATEGORY__BOOLEAN_EXTENSIONS = 10;

	int RISK_CATEGORY__TIMESTAMP_EXTENSIONS = 11;

	int RISK_CATEGORY__LONG_EXTENSIONS = 12;

	int RISK_CATEGORY__LARGE_STRING_EXTENSIONS = 13;

	int RISK_CATEGORY__MEDIUM_STRING_EXTENSIONS = 14;

	int RISK_CATEGORY__BIG_DECIMAL_EXTENSIONS = 15;

	int RISK_CATEGORY__MERGE_PREDECESSOR = 16;

	int RISK_CATEGORY__WORKING_COPY_PREDECESSOR = 17;

	int RISK_CATEGORY__WORKING_COPY_MERGE_PREDECESSOR = 18;

	int RISK_CATEGORY__PREDECESSOR = 19;

	/**
	 * RiskCategory's own features are ID, name, description and self URI at 20 to 23, so its count
	 * is 24.
	 */
	int RISK_CATEGORY__ID = 20;

	int RISK_CATEGORY__NAME = 21;

	int RISK_CATEGORY__DESCRIPTION = 22;

	int RISK_CATEGORY__SELF_URI = 23;

	int RISK_CATEGORY_FEATURE_COUNT = 24;

	int RISK_CATEGORY_HANDLE = 3;

	int RISK_CATEGORY_HANDLE__STATE_ID = 0;

	int RISK_CATEGORY_HANDLE__ITEM_ID = 1;

	int RISK_CATEGORY_HANDLE__ORIGIN = 2;

	int RISK_CATEGORY_HANDLE__IMMUTABLE = 3;

	int RISK_CATEGORY_HANDLE_FEATURE_COUNT = 4;

	int RISK_STRATEGY = 4;

	int RISK_STRATEGY__STATE_ID = 0;

	int RISK_STRATEGY__ITEM_ID = 1;

	int RISK_STRATEGY__ORIGIN = 2;

	int RISK_STRATEGY__IMMUTABLE = 3;

	int RISK_STRATEGY__CONTEXT_ID = 4;

	int RISK_STRATEGY__MODIFIED = 5;

	int RISK_STRATEGY__MODIFIED_BY = 6;

	int RISK_STRATEGY__WORKING_COPY = 7;

	int RISK_STRATEGY__STRING_EXTENSIONS = 8;

	int RISK_STRATEGY__INT_EXTENSIONS = 9;

	int RISK_STRATEGY__BOOLEAN_EXTENSIONS = 10;

	int RISK_STRATEGY__TIMESTAMP_EXTENSIONS = 11;

	int RISK_STRATEGY__LONG_EXTENSIONS = 12;

	int RISK_STRATEGY__LARGE_STRING_EXTENSIONS = 13;

	int RISK_STRATEGY__MEDIUM_STRING_EXTENSIONS = 14;

	int RISK_STRATEGY__BIG_DECIMAL_EXTENSIONS = 15;

	int RISK_STRATEGY__MERGE_PREDECESSOR = 16;

	int RISK_STRATEGY__WORKING_COPY_PREDECESSOR = 17;

	int RISK_STRATEGY__WORKING_COPY_MERGE_PREDECESSOR = 18;

	int RISK_STRATEGY__PREDECESSOR = 19;

	int RISK_STRATEGY__SUMMARY = 20;

	int RISK_STRATEGY__DESCRIPTION = 21;

	/**
	 * Actions at 22 is a reference, and active at 23 is the last feature, so the count is 24.
	 */
	int RISK_STRATEGY__ACTIONS = 22;

	int RISK_STRATEGY__ACTIVE = 23;

	int RISK_STRATEGY_FEATURE_COUNT = 24;

	int RISK_STRATEGY_HANDLE = 5;

	int RISK_STRATEGY_HANDLE__STATE_ID = 0;

	int RISK_STRATEGY_HANDLE__ITEM_ID = 1;

	int RISK_STRATEGY_HANDLE__ORIGIN = 2;

	int RISK_STRATEGY_HANDLE__IMMUTABLE = 3;

	int RISK_STRATEGY_HANDLE_FEATURE_COUNT = 4;

	int RISK_ACTION = 6;

	int RISK_ACTION__STATE_ID = 0;

	int RISK_ACTION__ITEM_ID = 1;

	int RISK_ACTION__ORIGIN = 2;

	int RISK_ACTION__IMMUTABLE = 3;

	int RISK_ACTION__CONTEXT_ID = 4;

	int RISK_ACTION__MODIFIED = 5;

	int RISK_ACTION__MODIFIED_BY = 6;

	int RISK_ACTION__WORKING_COPY = 7;

	int RISK_ACTION__STRING_EXTENSIONS = 8;

	int RISK_ACTION__INT_EXTENSIONS = 9;

	int RISK_ACTION__BOOLEAN_EXTENSIONS = 10;

	int RISK_ACTION__TIMESTAMP_EXTENSIONS = 11;

	int RISK_ACTION__LONG_EXTENSIONS = 12;

	int RISK_ACTION__LARGE_STRING_EXTENSIONS = 13;

	int RISK_ACTION__MEDIUM_STRING_EXTENSIONS = 14;

	int RISK_ACTION__BIG_DECIMAL_EXTENSIONS = 15;

	int RISK_ACTION__MERGE_PREDECESSOR = 16;

	int RISK_ACTION__WORKING_COPY_PREDECESSOR = 17;

	int RISK_ACTION__WORKING_COPY_MERGE_PREDECESSOR = 18;

	int RISK_ACTION__PREDECESSOR = 19;

	int RISK_ACTION__SUMMARY = 20;

	/**
	 * RiskAction adds summary, cost and duration at 20 to 22, so its count is 23, one less than
	 * RiskCategory and RiskStrategy.
	 */
	int RISK_ACTION__COST = 21;

	int RISK_ACTION__DURATION = 22;

	int RISK_ACTION_FEATURE_COUNT = 23;

	int RISK_ACTION_HANDLE = 7;

	int RISK_ACTION_HANDLE__STATE_ID = 0;

	int RISK_ACTION_HANDLE__ITEM_ID = 1;

	int RISK_ACTION_HANDLE__ORIGIN = 2;

	int RISK_ACTION_HANDLE__IMMUTABLE = 3;

	int RISK_ACTION_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The enum IDs continue after the last handle class ID 7. Enums have no feature IDs because an
	 * EEnum has no structural features.
	 */
	int RISK_PRECISION_ENUM = 8;

	int RISK_MATRIX_ENUM = 9;

	/**
	 * Each getter returns the meta object for the class or feature with the matching ID:
	 * EAttribute for plain and enum values, EReference for links to other model objects.
	 */
	EClass getRiskDetails();

	EAttribute getRiskDetails_Probability();

	EAttribute getRiskDetails_Impact();

	EAttribute getRiskDetails_Precision();

	EReference getRiskDetails_Category();

	EAttribute getRiskDetails_IdentifiedDate();

	EAttribute getRiskDetails_OccurredDate();

	EAttribute getRiskDetails_ConsequenceCost();

	EReference getRiskDetails_MitigationStrategies();

	EReference getRiskDetails_ContingencyPlans();

	EClass getRiskDetailsHandle();

	EClass getRiskCategory();

	EAttribute getRiskCategory_Id();

	EAttribute getRiskCategory_Name();

	EAttribute getRiskCategory_Description();

	EAttribute getRiskCategory_SelfURI();

	EClass getRiskCategoryHandle();

	EClass getRiskStrategy();

	EAttribute getRiskStrategy_Summary();

	EAttribute getRiskStrategy_Description();

	EReference getRiskStrategy_Actions();

	EAttribute getRiskStrategy_Active();

	EClass getRiskStrategyHandle();

	EClass getRiskAction();

	EAttribute getRiskAction_Summary();

	EAttribute getRiskAction_Cost();

	EAttribute getRiskAction_Duration();

	EClass getRiskActionHandle();

	EEnum getRiskPrecisionEnum();

	EEnum getRiskMatrixEnum();

	EpmriskFactory getEpmriskFactory();

	/**
	 * Meta objects for each class, feature and enum of the model.
	 */
	public interface Literals {
		/**
		 * Each constant is assigned once, when Literals is initialized, from the matching
		 * eINSTANCE getter, so it holds what that getter returned at that time.
		 */
		EClass RISK_DETAILS = EpmriskPackage.eINSTANCE.getRiskDetails();

		EAttribute RISK_DETAILS__PROBABILITY = EpmriskPackage.eINSTANCE.getRiskDetails_Probability();

		EAttribute RISK_DETAILS__IMPACT = EpmriskPackage.eINSTANCE.getRiskDetails_Impact();

		EAttribute RISK_DETAILS__PRECISION = EpmriskPackage.eINSTANCE.getRiskDetails_Precision();

		EReference RISK_DETAILS__CATEGORY = EpmriskPackage.eINSTANCE.getRiskDetails_Category();

		EAttribute RISK_DETAILS__IDENTIFIED_DATE = EpmriskPackage.eINSTANCE.getRiskDetails_IdentifiedDate();

		EAttribute RISK_DETAILS__OCCURRED_DATE = EpmriskPackage.eINSTANCE.getRiskDetails_OccurredDate();

		EAttribute RISK_DETAILS__CONSEQUENCE_COST = EpmriskPackage.eINSTANCE.getRiskDetails_ConsequenceCost();

		EReference RISK_DETAILS__MITIGATION_STRATEGIES = EpmriskPackage.eINSTANCE
				.getRiskDetails_MitigationStrategies();

		EReference RISK_DETAILS__CONTINGENCY_PLANS = EpmriskPackage.eINSTANCE.getRiskDetails_ContingencyPlans();

		EClass RISK_DETAILS_HANDLE = EpmriskPackage.eINSTANCE.getRiskDetailsHandle();

		EClass RISK_CATEGORY = EpmriskPackage.eINSTANCE.getRiskCategory();

		EAttribute RISK_CATEGORY__ID = EpmriskPackage.eINSTANCE.getRiskCategory_Id();

		EAttribute RISK_CATEGORY__NAME = EpmriskPackage.eINSTANCE.getRiskCategory_Name();

		EAttribute RISK_CATEGORY__DESCRIPTION = EpmriskPackage.eINSTANCE.getRiskCategory_Description();

		EAttribute RISK_CATEGORY__SELF_URI = EpmriskPackage.eINSTANCE.getRiskCategory_SelfURI();

		EClass RISK_CATEGORY_HANDLE = EpmriskPackage.eINSTANCE.getRiskCategoryHandle();

		EClass RISK_STRATEGY = EpmriskPackage.eINSTANCE.getRiskStrategy();

		EAttribute RISK_STRATEGY__SUMMARY = EpmriskPackage.eINSTANCE.getRiskStrategy_Summary();

		EAttribute RISK_STRATEGY__DESCRIPTION = EpmriskPackage.eINSTANCE.getRiskStrategy_Description();

		EReference RISK_STRATEGY__ACTIONS = EpmriskPackage.eINSTANCE.getRiskStrategy_Actions();

		EAttribute RISK_STRATEGY__ACTIVE = EpmriskPackage.eINSTANCE.getRiskStrategy_Active();

		EClass RISK_STRATEGY_HANDLE = EpmriskPackage.eINSTANCE.getRiskStrategyHandle();

		EClass RISK_ACTION = EpmriskPackage.eINSTANCE.getRiskAction();

		EAttribute RISK_ACTION__SUMMARY = EpmriskPackage.eINSTANCE.getRiskAction_Summary();

		EAttribute RISK_ACTION__COST = EpmriskPackage.eINSTANCE.getRiskAction_Cost();

		EAttribute RISK_ACTION__DURATION = EpmriskPackage.eINSTANCE.getRiskAction_Duration();

		EClass RISK_ACTION_HANDLE = EpmriskPackage.eINSTANCE.getRiskActionHandle();

		EEnum RISK_PRECISION_ENUM = EpmriskPackage.eINSTANCE.getRiskPrecisionEnum();

		EEnum RISK_MATRIX_ENUM = EpmriskPackage.eINSTANCE.getRiskMatrixEnum();

	}

}
