package com.ibm.epm.epmFinancial.component.model;

import com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface EpmFinancialPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "epmFinancial";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "com.ibm.epm.financial.component";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "epmFinancial";

	/**
	 * The singleton instance of the package.
	 */
	EpmFinancialPackage eINSTANCE = EpmFinancialPackageImpl.init();

	/**
	 * The meta object id for the '<em>EPM Time Code</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMTimeCode()
	 */
	int EPM_TIME_CODE = 0;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TIME_CODE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TIME_CODE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TIME_CODE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TIME_CODE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_TIME_CODE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_TIME_CODE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_TIME_CODE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_TIME_CODE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_TIME_CODE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TIME_CODE__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_TIME_CODE__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TIME_CODE__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_TIME_CODE__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_TIME_CODE__NAME = 20;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_TIME_CODE__DESCRIPTION = 21;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_TIME_CODE__SELF_URI = 22;

	/**
	 * The feature id for the '<em><b>Code</b></em>' attribute.
	 */
	int EPM_TIME_CODE__CODE = 23;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' attribute.
	 */
	int EPM_TIME_CODE__PARENT = 24;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_TIME_CODE__ID = 25;

	/**
	 * The number of structural features of the '<em>EPM Time Code</em>' class.
	 */
	int EPM_TIME_CODE_FEATURE_COUNT = 26;

	/**
	 * The meta object id for the '<em>EPM Time Code Handle</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMTimeCodeHandle()
	 */
	int EPM_TIME_CODE_HANDLE = 1;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TIME_CODE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TIME_CODE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TIME_CODE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TIME_CODE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Time Code Handle</em>' class.
	 */
	int EPM_TIME_CODE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Charge Code</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMChargeCode()
	 */
	int EPM_CHARGE_CODE = 2;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_CHARGE_CODE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_CHARGE_CODE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_CHARGE_CODE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__NAME = 20;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__DESCRIPTION = 21;

	/**
	 * The feature id for the '<em><b>Billable</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__BILLABLE = 22;

	/**
	 * The feature id for the '<em><b>Code</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__CODE = 23;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__SELF_URI = 24;

	/**
	 * The feature id for the '<em><b>State</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__STATE = 25;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__PARENT = 26;

	/**
	 * The feature id for the '<em><b>Account Head</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__ACCOUNT_HEAD = 27;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE__ID = 28;

	/**
	 * The number of structural features of the '<em>EPM Charge Code</em>' class.
	 */
	int EPM_CHARGE_CODE_FEATURE_COUNT = 29;

	/**
	 * The meta object id for the '<em>EPM Charge Code Handle</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMChargeCodeHandle()
	 */
	int EPM_CHARGE_CODE_HANDLE = 3;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_CHARGE_CODE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Charge Code Handle</em>' class.
	 */
	int EPM_CHARGE_CODE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>Rate</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getRate()
	 */
	int RATE = 4;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int RATE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int RATE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int RATE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int RATE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int RATE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int RATE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int RATE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int RATE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int RATE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int RATE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int RATE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int RATE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int RATE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int RATE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int RATE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int RATE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int RATE__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int RATE__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int RATE__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int RATE__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int RATE__NAME = 20;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int RATE__DESCRIPTION = 21;

	/**
	 * The feature id for the '<em><b>Cost Rate</b></em>' attribute.
	 */
	int RATE__COST_RATE = 22;

	/**
	 * The feature id for the '<em><b>Selling Rate</b></em>' attribute.
	 */
	int RATE__SELLING_RATE = 23;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int RATE__SELF_URI = 24;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int RATE__ID = 25;

	/**
	 * The number of structural features of the '<em>Rate</em>' class.
	 */
	int RATE_FEATURE_COUNT = 26;

	/**
	 * The meta object id for the '<em>Rate Handle</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getRateHandle()
	 */
	int RATE_HANDLE = 5;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int RATE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int RATE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int RATE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int RATE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>Rate Handle</em>' class.
	 */
	int RATE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Budget</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMBudget()
	 */
	int EPM_BUDGET = 6;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_BUDGET__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_BUDGET__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_BUDGET__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_BUDGET__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_BUDGET__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_BUDGET__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_BUDGET__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_BUDGET__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_BUDGET__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_BUDGET__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_BUDGET__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_BUDGET__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_BUDGET__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_BUDGET__ID = 20;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_BUDGET__SELF_URI = 21;

	/**
	 * The feature id for the '<em><b>Forecast Calculate</b></em>' attribute.
	 */
	int EPM_BUDGET__FORECAST_CALCULATE = 22;

	/**
	 * The feature id for the '<em><b>Financial Details</b></em>' reference.
	 */
	int EPM_BUDGET__FINANCIAL_DETAILS = 23;

	/**
	 * The feature id for the '<em><b>Financial Derived</b></em>' reference.
	 */
	int EPM_BUDGET__FINANCIAL_DERIVED = 24;

	/**
	 * The number of structural features of the '<em>EPM Budget</em>' class.
	 */
	int EPM_BUDGET_FEATURE_COUNT = 25;

	/**
	 * The meta object id for the '<em>EPM Budget Handle</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMBudgetHandle()
	 */
	int EPM_BUDGET_HANDLE = 7;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_BUDGET_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_BUDGET_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_BUDGET_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_BUDGET_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Budget Handle</em>' class.
	 */
	int EPM_BUDGET_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Financial Derived</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMFinancialDerived()
	 */
	int EPM_FINANCIAL_DERIVED = 8;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_FINANCIAL_DERIVED__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_FINANCIAL_DERIVED__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DERIVED__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__NAME = 20;

	/**
	 * The feature id for the '<em><b>Forecast</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED__FORECAST = 21;

	/**
	 * The number of structural features of the '<em>EPM Financial Derived</em>' class.
	 */
	int EPM_FINANCIAL_DERIVED_FEATURE_COUNT = 22;

	/**
	 * The meta object id for the '<em>EPM Financial Derived Handle</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMFinancialDerivedHandle()
	 */
	int EPM_FINANCIAL_DERIVED_HANDLE = 9;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DERIVED_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Financial Derived Handle</em>' class.
	 */
	int EPM_FINANCIAL_DERIVED_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Financial Details</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMFinancialDetails()
	 */
	int EPM_FINANCIAL_DETAILS = 10;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_FINANCIAL_DETAILS__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_FINANCIAL_DETAILS__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_FINANCIAL_DETAILS__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Forecast</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__FORECAST = 20;

	/**
	 * The feature id for the '<em><b>Estimate</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__ESTIMATE = 21;

	/**
	 * The feature id for the '<em><b>Actual</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__ACTUAL = 22;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS__DESCRIPTION = 23;

	/**
	 * The number of structural features of the '<em>EPM Financial Details</em>' class.
	 */
	int EPM_FINANCIAL_DETAILS_FEATURE_COUNT = 24;

	/**
	 * The meta object id for the '<em>EPM Financial Details Handle</em>' class.
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getEPMFinancialDetailsHandle()
	 */
	int EPM_FINANCIAL_DETAILS_HANDLE = 11;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_FINANCIAL_DETAILS_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Financial Details Handle</em>' class.
	 */
	int EPM_FINANCIAL_DETAILS_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum <em>Charge Code State Enum</em>}' enum.
	 * @see com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum
	 * @see com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialPackageImpl#getChargeCodeStateEnum()
	 */
	int CHARGE_CODE_STATE_ENUM = 12;

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode <em>EPMTimeCode</em>}'.
	 */
	EClass getEPMTimeCode();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getName <em>Name</em>}'.
	 */
	EAttribute getEPMTimeCode_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getDescription <em>Description</em>}'.
	 */
	EAttribute getEPMTimeCode_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMTimeCode_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getCode <em>Code</em>}'.
	 */
	EAttribute getEPMTimeCode_Code();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getParent <em>Parent</em>}'.
	 */
	EAttribute getEPMTimeCode_Parent();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getId <em>Id</em>}'.
	 */
	EAttribute getEPMTimeCode_Id();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle <em>EPMTimeCodeHandle</em>}'.
	 */
	EClass getEPMTimeCodeHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode <em>EPMChargeCode</em>}'.
	 */
	EClass getEPMChargeCode();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getName <em>Name</em>}'.
	 */
	EAttribute getEPMChargeCode_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getDescription <em>Description</em>}'.
	 */
	EAttribute getEPMChargeCode_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getBillable <em>Billable</em>}'.
	 */
	EAttribute getEPMChargeCode_Billable();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getCode <em>Code</em>}'.
	 */
	EAttribute getEPMChargeCode_Code();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMChargeCode_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getState <em>State</em>}'.
	 */
	EAttribute getEPMChargeCode_State();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getParent <em>Parent</em>}'.
	 */
	EAttribute getEPMChargeCode_Parent();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getAccountHead <em>Account Head</em>}'.
	 */
	EAttribute getEPMChargeCode_AccountHead();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode#getId <em>Id</em>}'.
	 */
	EAttribute getEPMChargeCode_Id();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle <em>EPMChargeCodeHandle</em>}'.
	 */
	EClass getEPMChargeCodeHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.Rate <em>Rate</em>}'.
	 */
	EClass getRate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getName <em>Name</em>}'.
	 */
	EAttribute getRate_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getDescription <em>Description</em>}'.
	 */
	EAttribute getRate_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getCostRate <em>Cost Rate</em>}'.
	 */
	EAttribute getRate_CostRate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getSellingRate <em>Selling Rate</em>}'.
	 */
	EAttribute getRate_SellingRate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getRate_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.Rate#getId <em>Id</em>}'.
	 */
	EAttribute getRate_Id();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.RateHandle <em>RateHandle</em>}'.
	 */
	EClass getRateHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget <em>EPMBudget</em>}'.
	 */
	EClass getEPMBudget();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getId <em>Id</em>}'.
	 */
	EAttribute getEPMBudget_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMBudget_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getForecastCalculate <em>Forecast Calculate</em>}'.
	 */
	EAttribute getEPMBudget_ForecastCalculate();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDetails <em>Financial Details</em>}'.
	 */
	EReference getEPMBudget_FinancialDetails();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDerived <em>Financial Derived</em>}'.
	 */
	EReference getEPMBudget_FinancialDerived();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle <em>EPMBudgetHandle</em>}'.
	 */
	EClass getEPMBudgetHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived <em>EPMFinancialDerived</em>}'.
	 */
	EClass getEPMFinancialDerived();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getName <em>Name</em>}'.
	 */
	EAttribute getEPMFinancialDerived_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getForecast <em>Forecast</em>}'.
	 */
	EAttribute getEPMFinancialDerived_Forecast();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle <em>EPMFinancialDerivedHandle</em>}'.
	 */
	EClass getEPMFinancialDerivedHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails <em>EPMFinancialDetails</em>}'.
	 */
	EClass getEPMFinancialDetails();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getForecast <em>Forecast</em>}'.
	 */
	EAttribute getEPMFinancialDetails_Forecast();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getEstimate <em>Estimate</em>}'.
	 */
	EAttribute getEPMFinancialDetails_Estimate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getActual <em>Actual</em>}'.
	 */
	EAttribute getEPMFinancialDetails_Actual();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getDescription <em>Description</em>}'.
	 */
	EAttribute getEPMFinancialDetails_Description();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle <em>EPMFinancialDetailsHandle</em>}'.
	 */
	EClass getEPMFinancialDetailsHandle();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum <em>Charge Code State Enum</em>}'.
	 */
	EEnum getChargeCodeStateEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	EpmFinancialFactory getEpmFinancialFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode <em>EPMTimeCode</em>}' class.
		 */
		EClass EPM_TIME_CODE = EpmFinancialPackage.eINSTANCE.getEPMTimeCode();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_TIME_CODE__NAME = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_TIME_CODE__DESCRIPTION = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Description();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_TIME_CODE__SELF_URI = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Code</b></em>' attribute feature.
		 */
		EAttribute EPM_TIME_CODE__CODE = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Code();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' attribute feature.
		 */
		EAttribute EPM_TIME_CODE__PARENT = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Parent();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_TIME_CODE__ID = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Id();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle <em>EPMTimeCodeHandle</em>}' class.
		 */
		EClass EPM_TIME_CODE_HANDLE = EpmFinancialPackage.eINSTANCE.getEPMTimeCodeHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode <em>EPMChargeCode</em>}' class.
		 */
		EClass EPM_CHARGE_CODE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__NAME = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__DESCRIPTION = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Description();

		/**
		 * The meta object literal for the '<em><b>Billable</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__BILLABLE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Billable();

		/**
		 * The meta object literal for the '<em><b>Code</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__CODE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Code();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__SELF_URI = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_SelfURI();

		/**
		 * The meta object literal for the '<em><b>State</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__STATE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_State();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__PARENT = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Parent();

		/**
		 * The meta object literal for the '<em><b>Account Head</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__ACCOUNT_HEAD = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_AccountHead();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_CHARGE_CODE__ID = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Id();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle <em>EPMChargeCodeHandle</em>}' class.
		 */
		EClass EPM_CHARGE_CODE_HANDLE = EpmFinancialPackage.eINSTANCE.getEPMChargeCodeHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.Rate <em>Rate</em>}' class.
		 */
		EClass RATE = EpmFinancialPackage.eINSTANCE.getRate();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute RATE__NAME = EpmFinancialPackage.eINSTANCE.getRate_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute RATE__DESCRIPTION = EpmFinancialPackage.eINSTANCE.getRate_Description();

		/**
		 * The meta object literal for the '<em><b>Cost Rate</b></em>' attribute feature.
		 */
		EAttribute RATE__COST_RATE = EpmFinancialPackage.eINSTANCE.getRate_CostRate();

		/**
		 * The meta object literal for the '<em><b>Selling Rate</b></em>' attribute feature.
		 */
		EAttribute RATE__SELLING_RATE = EpmFinancialPackage.eINSTANCE.getRate_SellingRate();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute RATE__SELF_URI = EpmFinancialPackage.eINSTANCE.getRate_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute RATE__ID = EpmFinancialPackage.eINSTANCE.getRate_Id();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.RateHandle <em>RateHandle</em>}' class.
		 */
		EClass RATE_HANDLE = EpmFinancialPackage.eINSTANCE.getRateHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget <em>EPMBudget</em>}' class.
		 */
		EClass EPM_BUDGET = EpmFinancialPackage.eINSTANCE.getEPMBudget();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_BUDGET__ID = EpmFinancialPackage.eINSTANCE.getEPMBudget_Id();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_BUDGET__SELF_URI = EpmFinancialPackage.eINSTANCE.getEPMBudget_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Forecast Calculate</b></em>' attribute feature.
		 */
		EAttribute EPM_BUDGET__FORECAST_CALCULATE = EpmFinancialPackage.eINSTANCE.getEPMBudget_ForecastCalculate();

		/**
		 * The meta object literal for the '<em><b>Financial Details</b></em>' reference feature.
		 */
		EReference EPM_BUDGET__FINANCIAL_DETAILS = EpmFinancialPackage.eINSTANCE.getEPMBudget_FinancialDetails();

		/**
		 * The meta object literal for the '<em><b>Financial Derived</b></em>' reference feature.
		 */
		EReference EPM_BUDGET__FINANCIAL_DERIVED = EpmFinancialPackage.eINSTANCE.getEPMBudget_FinancialDerived();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle <em>EPMBudgetHandle</em>}' class.
		 */
		EClass EPM_BUDGET_HANDLE = EpmFinancialPackage.eINSTANCE.getEPMBudgetHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived <em>EPMFinancialDerived</em>}' class.
		 */
		EClass EPM_FINANCIAL_DERIVED = EpmFinancialPackage.eINSTANCE.getEPMFinancialDerived();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_FINANCIAL_DERIVED__NAME = EpmFinancialPackage.eINSTANCE.getEPMFinancialDerived_Name();

		/**
		 * The meta object literal for the '<em><b>Forecast</b></em>' attribute feature.
		 */
		EAttribute EPM_FINANCIAL_DERIVED__FORECAST = EpmFinancialPackage.eINSTANCE.getEPMFinancialDerived_Forecast();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle <em>EPMFinancialDerivedHandle</em>}' class.
		 */
		EClass EPM_FINANCIAL_DERIVED_HANDLE = EpmFinancialPackage.eINSTANCE.getEPMFinancialDerivedHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails <em>EPMFinancialDetails</em>}' class.
		 */
		EClass EPM_FINANCIAL_DETAILS = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails();

		/**
		 * The meta object literal for the '<em><b>Forecast</b></em>' attribute feature.
		 */
		EAttribute EPM_FINANCIAL_DETAILS__FORECAST = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Forecast();

		/**
		 * The meta object literal for the '<em><b>Estimate</b></em>' attribute feature.
		 */
		EAttribute EPM_FINANCIAL_DETAILS__ESTIMATE = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Estimate();

		/**
		 * The meta object literal for the '<em><b>Actual</b></em>' attribute feature.
		 */
		EAttribute EPM_FINANCIAL_DETAILS__ACTUAL = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Actual();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_FINANCIAL_DETAILS__DESCRIPTION = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Description();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle <em>EPMFinancialDetailsHandle</em>}' class.
		 */
		EClass EPM_FINANCIAL_DETAILS_HANDLE = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetailsHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum <em>Charge Code State Enum</em>}' enum.
		 */
		EEnum CHARGE_CODE_STATE_ENUM = EpmFinancialPackage.eINSTANCE.getChargeCodeStateEnum();

	}

} //EpmFinancialPackage
