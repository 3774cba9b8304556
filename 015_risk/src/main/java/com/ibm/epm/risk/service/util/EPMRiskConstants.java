/*
 * Groups the string literals the risk service shares into nested interfaces: action verbs,
 * resource field keys, link type identifiers, an operation identifier, resource types, formatting
 * tokens and an error text. Nesting lets callers qualify a name by its group, such as
 * FIELD_IDENTIFIERS.RISK.RISK_URI, and several groups repeat the same literal under different
 * names. Some field keys are read from the generated risk model package instead of being written
 * out, so their values are fixed when that nested interface is first initialised.
 */
package com.ibm.epm.risk.service.util;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;

public interface EPMRiskConstants {
  /**
   * Action verbs; fields of an interface are implicitly public, static and final, so the missing
   * modifiers here change nothing.
   */
  interface ACTIONS {
    final String CREATE = "create";
    final String UPDATE = "update";
    final String DELETE = "delete";    
  };
  

  /**
   * Keys keep their own case, e.g. TYPE is "Type" and PROJECT_AREA is "ProjectArea" while ID is
   * "id", so each must be used exactly as written.
   */
  interface FIELD_IDENTIFIERS
  {
    // Basic field for resources
    public static final String RISK_DETAILS = "riskdetails";
    public static final String RISK_ACTION = "riskaction";
    public static final String RISK_STRATEGY = "riskstrategy";
    public static final String RISK_CATEGORY = "riskcategory";
    public static final String ID = "id";
    public static final String TYPE = "Type";
    public static final String NAME = "name";    
    public static final String PARENT_URI = "Parent";
    public static final String PROJECT_URI="projectUri";
    public static final String CATEGORY_URI = "categoryUri";
    public static final String DESCRIPTION="description";
    public static final String COMMENTS="internalComments";
    public static final String OWNER="owner";
    public static final String PROJECT_AREA = "ProjectArea";
    
    public static final String START_DATE = "startDate";
    public static final String DURATION="duration";
    public static final String PROPOSED_SCHEDULE="proposedSchedule";
    /**
     * Same "/" value as UTILITY_CONSTANTS.SLASH.
     */
    public static final String URI_SEPERATOR = "/";
    
    
    /**
     * Holds the same link type string as LINKS.PARENT_CHILDREN_LINK and
     * LINKS.WORKITEM_PARENT_LINK, so any of the three names yields an equal value.
     */
    public static final String WORKITEM_PARENT_CHILD_LINK = "com.ibm.team.workitem.linktype.parentworkitem";    
    public static final String STATE = "state";
    public static final String ACTION = "action";
    public static final String CREATE_WORKITEM = "createtask";
    public static final String CONTAINING_PROJECT = "containingProject";
    public static final String WORKITEM = "WorkItem";
    public static final String RESOURCES = "resources";
    public static final String SUMMARY = "summary";
    public static final String COST = "cost";
    public static final String INTERNALSTATE = "internalState";
    
    public static final String WORKITEMTYPE = "workItemType";    
    public static final String WORKITEM_URI = "workitems";
    
      
    interface LINKTYPES
    {
      public static final String WORKITEM_ITERATION_LINK = "com.ibm.epm.work.workitemiterationlink";
    }
    
    /**
     * RISK_URI and RISK_NAME_WORKITEM_TYPE are both "risk", as is TYPES.RISK; RISK_CATEGORY in
     * this group is a model feature name, unlike FIELD_IDENTIFIERS.RISK_CATEGORY, which is the
     * literal "riskcategory".
     */
    interface RISK
    {
            
      public static final String RISK_URI = "risk";
      public static final String RISK_NAME_WORKITEM_TYPE = "risk";
      /**
       * These names come from the model's feature objects at initialisation, not from literals, so
       * they are not compile-time constants and follow any rename of the features in the model
       * package.
       */
      public static final String RISK_PRECISION = EpmriskPackage.eINSTANCE.getRiskDetails_Precision().getName();
      public static final String RISK_IMPACT = EpmriskPackage.eINSTANCE.getRiskDetails_Impact().getName();
      public static final String RISK_PROBABILITY = EpmriskPackage.eINSTANCE.getRiskDetails_Probability().getName();
      public static final String RISK_CONSEQUENCES_COST=EpmriskPackage.eINSTANCE.getRiskDetails_ConsequenceCost().getName();
      public static final String RISK_MITIGATION_STRATEGY=EpmriskPackage.eINSTANCE.getRiskDetails_MitigationStrategies().getName();
      public static final String RISK_CONTINGENCY_PLAN=EpmriskPackage.eINSTANCE.getRiskDetails_ContingencyPlans().getName();
      public static final String RISK_CATEGORY=EpmriskPackage.eINSTANCE.getRiskDetails_Category().getName();
      public static final String RISK_OCCURRED_DATE=EpmriskPackage.eINSTANCE.getRiskDetails_OccurredDate().getName();
      public static final String RISK_IDENTIFIED_DATE=EpmriskPackage.eINSTANCE.getRiskDetails_IdentifiedDate().getName();
      /**
       * The entries from here on are literals again, and RISK_INTERNAL_COMMENTS has the same value
       * as the outer COMMENTS key.
       */
      public static final String RISK_INTERNAL_PRIORITY="internalPriority";
      public static final String RISK_INTERNAL_COMMENTS="internalComments";
      public static final String RISK_ACTIONS="actions";
      
      
    }
    
    interface RISKCATEGORY
    {    
    public static final String URI = "riskcategory";
    /**
     * Name and description keys are read from the category model's features, while URI stays a
     * literal.
     */
    public static final String NAME = EpmriskPackage.eINSTANCE.getRiskCategory_Name().getName();
    public static final String DESCRIPTION = EpmriskPackage.eINSTANCE.getRiskCategory_Description().getName();
    }

  }
  
  /**
   * Link type identifiers; the two *_LINK_NAME entries are short names, not dotted identifiers
   * like the others.
   */
  interface LINKS
  {
    public static final String PARENT_CHILDREN_LINK = "com.ibm.team.workitem.linktype.parentworkitem";
    public static final String RISK_DETAILS_LINK = "com.ibm.epm.risk.details";
    public static final String RISK_CATEGORY_LINK = "com.ibm.epm.risk.category";
    public static final String RISK_ACTION_LINK = "com.ibm.epm.risk.createdtask";
    
    public static final String PROJECT_RISKS_LINK_NAME = "project";
    public static final String RISK_CATEGORY_LINK_NAME = "category";
    public static final String WORKITEM_PARENT_LINK = "com.ibm.team.workitem.linktype.parentworkitem";
  }
  
  interface OPERATIONS
  {
    public static final String RISK_SAVE_OPERATION = "com.ibm.epm.riskOperations";
  }
  
  interface TYPES{
    public static final String TASK = "task";
    public static final String RISK = "risk";
  }
  
  interface UTILITY_CONSTANTS{
    public static final String SLASH = "/";
    public static final String COMMA = ",";
    public static final String EQUALS = "=";
    public static final String SPACE = " ";
    /**
     * An HTML line break tag, not a newline character.
     */
    public static final String LINE = "<BR>";
    public static final String TRUE = "true";
    /**
     * The literal text "NULL", not a null reference.
     */
    public static final String NULL = "NULL";
    public static final String DELETE = "delete";
    public static final String ZERO ="0"; 
  }
  
/**
 * Fixed English text, not a key into the Messages bundle.
 */
interface ERROR{
  public static final String CIRCULAR_DEPENDENCY_ERROR ="Circular dependency is not allowed";
}

}
