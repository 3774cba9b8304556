/*
 * Holds the string constants of the financial component: resource URIs, default ids, link names,
 * link ids and field identifiers for budgets, rates, charge codes and time codes. Each entity gets
 * a nested interface, and inside it further nested interfaces split short link names, dotted link
 * ids and field identifiers. The URI, link and calculated-field values are literal strings. The
 * field identifiers are read from the model package singleton, so they follow that model's
 * attribute names.
 */
package com.ibm.epm.epmFinancial.component.util;

import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;

public interface EPMFinancialConstants
{
  public interface BUDGET
  {
    public static final String               OPERATION_ID = "com.ibm.epm.financialOperations";
    public static final String               URI = "budgets";
    public static final String               DEFAULT_BUDGET_ID = "1";
    /**
     * This is a literal equal to URI, a slash and DEFAULT_BUDGET_ID ("budgets" + "/" + "1"), so
     * all three must be changed together to stay consistent.
     */
    public static final String               DEFAULT_BUDGET_URI = "budgets/1";
    public static final String               NAME = "budget";
    public interface LINKS
    {
      public static final String            BUDGET_PROJECT_LINK = "Project";
      public static final String            PROJECT_ASSIGNMENT_LINK = "ProjectAssignment";
      public static final String            PROJECTASSIGNMENT_USER = "User";
      public static final String            PROJECTASSIGNMENT_PROFILE = "profile";
      public static final String            PROJECTASSIGNMENT_RATE = "Rate";
      /**
       * Task-assignment and project-assignment link names share the same values ("User",
       * "profile", "plannedSchedule"), so the same string serves both kinds of assignment.
       */
      public static final String            TASKASSIGNMENT_USER = "User";
      public static final String            TASKASSIGNMENT_PROFILE = "profile";
      public static final String            TASKASSIGNMENT_PLANNED_SCHEDULE = "plannedSchedule";
      public static final String            TASKASSIGNMENT_ACTUAL_SCHEDULE = "actualSchedule";
      public static final String            PROJECTASSIGNMENT_PLANNED_SCHEDULE = "plannedSchedule";
    };
    public interface FIELD_IDENTIFIERS
    {
      /**
       * These initialisers call methods, so they are not compile-time constants and are not
       * inlined into callers. They run when this nested interface is first initialised, which
       * loads the model package at that point.
       */
      public static final String             ID = EpmFinancialPackage.eINSTANCE.getEPMBudget_Id().getName();
      public static final String             IS_FORECAST_CALCULATE = EpmFinancialPackage.eINSTANCE.getEPMBudget_ForecastCalculate().getName();
      public static final String             FINANCIAL_DETAILS = EpmFinancialPackage.eINSTANCE.getEPMBudget_FinancialDetails().getName();
      public static final String             FINANCIAL_DERIVED = EpmFinancialPackage.eINSTANCE.getEPMBudget_FinancialDerived().getName();
      public static final String             FINANCIAL_DERIVED_NAME = EpmFinancialPackage.eINSTANCE.getEPMFinancialDerived_Name().getName();
      public static final String             FINANCIAL_DERIVED_FORECAST = EpmFinancialPackage.eINSTANCE.getEPMFinancialDerived_Forecast().getName();
      public static final String             FINANCIAL_DETAILS_FORECAST = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Forecast().getName();
      public static final String             FINANCIAL_DETAILS_ESTIMATE = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Estimate().getName();
      public static final String             FINANCIAL_DETAILS_ACTUAL = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Actual().getName();
      public static final String             FINANCIAL_DETAILS_DESCRIPTION = EpmFinancialPackage.eINSTANCE.getEPMFinancialDetails_Description().getName(); 
    };
    /**
     * Unlike FIELD_IDENTIFIERS, these names are fixed literals and are not read from the model
     * package.
     */
    public interface CALCULATED_FIELDS
    {
      public static final String             ESTIMATE = "estimate";
      public static final String             ACTUAL = "actual";
      public static final String             FORECAST_CALCULATED = "forecastCalculated";
    };
    /**
     * These account head labels are plain text that includes a space and capitals, so any exact
     * comparison must match them character for character.
     */
    public static final String            LABOUR_COST_ACCOUNT_HEAD = "Labour Cost";
    public static final String            LABOUR_REVENUE_ACCOUNT_HEAD = "Labour Revenue";
  };

  /** Rate entity values */
  public interface RATE
  {
    public static final String               URI = "rates";
    public static final String               NAME = "rate";
    /**
     * The default rate's id differs from the last segment of its URI, which is "default" rather
     * than this id.
     */
    public static final String               DEFAULT_RATE_ID = "_epmRate_default_zzzzzw";
    /**
     * Concatenating constant strings gives a compile-time constant, here "rates/default".
     */
    public static final String               DEFAULT_RATE_URI = URI + "/" + "default";
    
    public interface LINKS
    {
      /**
       * These rate link names carry the EPM prefix, whereas the budget link names for the same
       * kinds of target are "User" and "profile".
       */
      public static final String            USER = "EPMUser";
      public static final String            PROFILE = "EPMProfile";
    };
    
    public interface FIELD_IDENTIFIERS
    {
      public static final String             NAME = EpmFinancialPackage.eINSTANCE.getRate_Name().getName();
      public static final String             DESCRIPTION = EpmFinancialPackage.eINSTANCE.getRate_Description().getName();
      public static final String             COST_RATE = EpmFinancialPackage.eINSTANCE.getRate_CostRate().getName();
      public static final String             SELLING_RATE = EpmFinancialPackage.eINSTANCE.getRate_SellingRate().getName();
    }
    
  };
  
  public interface CHARGE_CODE
  {    
    
    /**
     * Link ids are fully qualified dotted strings, kept apart from the short link names in LINKS
     * below.
     */
    public interface LINK_IDS
    {
      public static final String             PROJECT_LINK_ID = "com.ibm.epm.financial.ChargeCodeProjectLink";
      public static final String             LABOUR_CHARGE_CODE_LINK_ID = "com.ibm.epm.financial.TaskAssignmentLabourChargeCodeLink";
      public static final String             REVENUE_CHARGE_CODE_LINK_ID = "com.ibm.epm.financial.TaskAssignmentRevenueChargeCodeLink";
      public static final String             CHILD_CHARGE_CODE_LINK_ID = "com.ibm.epm.financial.ChargeCodeLink";
      public static final String             CHARGE_CODE_BUDGET_LINK_ID = "com.ibm.epm.financial.ChargeCodeBudget";
    };
    
    public interface FIELD_IDENTIFIERS
    {
      /**
       * Built the same way as the budget identifiers, from the model package when this interface
       * is first initialised.
       */
      public static final String             NAME = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Name().getName();
      public static final String             DESCRIPTION = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Description().getName();
      public static final String             PARENT = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Parent().getName();    
      public static final String             CODE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Code().getName();
      public static final String             BILLABLE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_Billable().getName();
      public static final String             STATE = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_State().getName();      
      public static final String             ACCOUNTHEAD = EpmFinancialPackage.eINSTANCE.getEPMChargeCode_AccountHead().getName();
    };
    
    public interface LINKS
    {
      /**
       * This is the name of the link to a parent charge code, which is a separate constant from
       * FIELD_IDENTIFIERS.PARENT taken from the model.
       */
      public static final String             PARENT_LINK = "ParentChargeCode";
    };
    
    /**chargecodes constant*/
    public static final String               URI = "chargecodes";
  };

  public interface TIME_CODE
  {
    /**timecodes constant*/
    public static final String               URI = "timecodes";
    public interface FIELD_IDENTIFIERS
    {
      /**
       * Only name, description, parent and code are given for time codes, each read from the model
       * package like the charge code fields.
       */
      public static final String             NAME = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Name().getName();
      public static final String             DESCRIPTION = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Description().getName();
      public static final String             PARENT = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Parent().getName();
      public static final String             CODE = EpmFinancialPackage.eINSTANCE.getEPMTimeCode_Code().getName();
    };
    
    public interface LINKS
    {
      /**
       * This mirrors CHARGE_CODE.LINKS.PARENT_LINK for time codes.
       */
      public static final String             TIMECODE_PARENT_LINK_NAME = "ParentTimeCode";
    };
    
    public interface LINK_IDS
    {
      /**
       * These ids follow the same dotted pattern as the charge code project and child link ids,
       * with "TimeCode" in place of "ChargeCode".
       */
      public static final String             PROJECT_LINK_ID = "com.ibm.epm.financial.TimeCodeProjectLink";
      public static final String             CHILD_TIME_CODE_LINK_ID = "com.ibm.epm.financial.TimeCodeLink";
    };
    
  };
}
