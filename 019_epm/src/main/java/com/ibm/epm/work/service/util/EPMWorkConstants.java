package com.ibm.epm.work.service.util;

import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;

/**
 * EPM Work constants.
 *
 */
public interface EPMWorkConstants {
    
    /**
     * <pre>
     *  Field identifiers.
     * </pre>
     */
    public interface FIELD_IDENTIFIERS {
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String TYPE = "Type";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String BU = "BussinessUnit";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String NAME = "summary";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String PROGRAM = "Program";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String CONTAINING_PROGRAM = "containingProgram";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String PARENT_URI = "Parent";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String DESCRIPTION = "description";
        
        /** Charachter used in building link uri's . */
        public static final String SLASH = "/";
        
        /** Or keyword. */
        public static final String OR = "or";
        
        /** This identifier is used as key when baseline is created. */
        public static final String EFFORT = "effort";
        
        /** Empty String. */
        public static final String EMPTY_STRING = "";
        
        /** 
         ** This identifier is used as key when tp tries to remove ele from any project workitem.
         ** wbs_removed is tag the TP tool use to identify if element removed or not. 
         **/
        public static final String REMOVE_TAG = "wbs_removed";
        
        /** This identifier is used as key to get the current iteration. */
        public static final String CURRENT_ITERATION = "currentIteration";
        
        /** This identifier is used as key to get the iteration id. */
        public static final String ITERATION_ID = "id";
        
        /** This identifier is used as key to get the values of children count. */
        public static final String CHILDREN_COUNT = "childrenCount";
        
        /** To get Name attribute from TP. */
        public static final String NAME_KEY = "NAME"; 
        
        /** To get Description attribute from TP. */
        public static final String DESCRIPTION_KEY = "DESCRIPTION"; 
        
        /** To get ParentID attribute from TP. */
        public static final String PARENT_ID = "PARENT_ID"; 
        
        /** Separator used in building uri's. */
        public static final String URI_SEPERATOR = "/"; 
        
        /** Custom attribute id of the self uri. */
        public static final String CUSTOM_ATTR_SELF_URI_IDENTIFIER = "com.ibm.epm.wbs.wbstype.attribute.selfuri"; 
        
        /** To get parentworkitem link id. */
        public static final String WORKITEM_PARENT_CHILD_LINK = "com.ibm.team.workitem.linktype.parentworkitem"; 
        
        /** To get state key. */
        public static final String STATE_KEY = "STATE";
        
        /** To find link side.*/
        public static final String INCOMING = "incoming";
        
        /** To get Depand on value.*/
        public static final String DEPEND_ON = "DEPENDS_ON";
        
        /** Getting blocks.*/
        public static final String BLOCKS = "BLOCKS";
        
        /** This identifier is used as key to get the WorkItem DependsOn link. */
        public static final String DEPENDS_ON = "DependsOn";
        
        /** This identifier is used as key to when removeDependency is called. */ 
        public static final String REMOVE_DEPENDENCY = "removeDependency"; 
        
        /** Key for associated timecodes. */
        public static final String ASSOCIATE_TIMECODES = "associatedTimecodes";
        
        /** Key for deassociated timecodes. */
        public static final String DEASSOCIATE_TIMECODES = "deassociatedTimecodes";
        
        /** Key for associated chargecodes. */
        public static final String ASSOCIATE_CHARGECODES = "associatedChargecodes";
        
        /** Key for deassociated chargecodes. */
        public static final String DEASSOCIATE_CHARGECODES = "deassociatedChargecodes";
        
        /* Item's specific */
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String STATE = "state";
         
        /** This identifier is used as key to get the WorkItem ProjectArea. */
        public static final String PROJECT_AREA_ITEMID = "projectAreaItemID"; 
        
        /** This identifier is used as key when to get the action.*/
        public static final String ACTION = "action";
        
        /** This identifier is used as key to get the containingProject attribute of a project. */
        public static final String CONTAINING_PROJECT = "containingProject";
        
        /** This identifier is used as key to get the containingProjectLink attribute of a project. */
        public static final String CONTAINING_PROJECT_LINK = "containingProjectLink";
        
        /** This identifier is used as key when creating a baseline. */
        public static final String WORKITEM = "WorkItem";
        
        /** This identifier is used as key when creating a baseline. */
        public static final String RESOURCES = "resources";
        
        /** This identifier is used as key to get complete percentage calculator. */
        public static final String PERCENTC = "percentC";
        
        /** This identifier is used as key to get elapsed completion percentage calculator. */
        public static final String PERCENTEC = "percentEC";
        
        /** This identifier is used as key to get date completion percentage calculator. */
        public static final String PERCENTDC = "percentDC";
        
        /** This identifier is used as key to get workitem's iteration id. */
        public static final String ITERATION_PLANNED_FOR = "PlannedFor";

        /** This identifier is used as key when to get the owner.*/
        public static final String OWNER = "owner";
        
        /** This identifier is used as key to get the integration link. */
        public static final String INTEGRATIONLINK = "integrationLink";
        
        /** This identifier is used as prefix for integration baseline. */
        public static final String INTEGRATIONBASELINE = "Auto_Baseline_";
        
        /** This identifier is used as key when to get the rtc severity.*/
        public static final String SEVERITY = "severity";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String FOUND_IN = "foundIn";
        
        /** Key attribute values from TP's.*/
        public static final String CREATION_DATE = "creationDate";
        
        /** Key attribute values from TP's.*/
        public static final String CREATED_BY = "createdBy";
        
        /** Key attribute values from TP's.*/
        public static final String FILED_AGAINST = "filedAgainst";
        
        /** To get project area attribute from TP. */
        public static final String PROJECT_AREA = "projectArea"; 
        
        /** To get team area attribute from TP. */
        public static final String TEAM_AREA = "teamArea"; 
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String PRIORITY = "priority";
        
        /** This identifier is used as key when tp's are converting to internal objects. */
        public static final String ESTIMATE = "estimate";
        
        /** This identifier is used as key for task correction. */
        public static final String CORRECTION = "correction";
        
        /** This identifier is used for time spent. */
        public static final String TIME_SPENT = "timeSpent";
        
        /** This identifier is used for Due Date. */
        public static final String DUE_DATE = "dueDate";
        
        /** This identifier is used as key for Calendar. */
        public static final String CALENDAR = "Calendar"; 
        
        /** Key attribute values from TP's.*/
        public static final String SUMMARY = "summary";
        
        /** Key attribute values from TP's.*/
        public static final String INTERNALSTATE = "internalState";
        
        /** Key attribute values from TP's.*/
        public static final String INTERNALPRIORITY = "internalPriority";
        
        /** Key attribute values from TP's.*/
        public static final String WORKITEMTYPE = "workItemType";
        
        /** Key attribute values from TP's.*/
        public static final String RESOURCETYPE = "resourcetype";
        
        /* ++++++++++ Shedule, Constraint and Assigment ++++++++++ */
        
        /** To get actual shedule for an item. */
        public static final String EPM_ACTUAL_SCHEDULE = "actualSchedule";    
 		
 		/** To get planned schedule link. */
 		public static final String EPM_PLANNED_SCHEDULE = "plannedSchedule";    
 		
 		/** To get proposed schedule link. */
 		public static final String EPM_PROPOSED_SCHEDULE = "proposedSchedule";    
 		
 		/** To get forecast schedule link. */
 		public static final String EPM_FORECAST_SCHEDULE = "forecastSchedule";    
 		
 		/** To get constraint link. */
 		public static final String EPM_CONSTRAINT = "constraint";  
 		
 		
         /** Constraints key.*/
         public static final String CONSTRAINT_DATE = AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.DATE;    
     
         /** Assignment types key.*/
 		public static final String ASSIGNMENT_TYPE = ResourceassignmentPackage.eINSTANCE.getWBSConstraint_AssignmentType().getName();    
 		
         /** ASSIGNMENT_TYPE_EFFORT.*/
         public static final String ASSIGNMENT_TYPE_EFFORT = AssignmentTypeEnum.EFFORT_LITERAL.getName();    
         
         /** ASSIGNMENT_TYPE_DURATION.*/
         public static final String ASSIGNMENT_TYPE_DURATION = AssignmentTypeEnum.DURATION_LITERAL.getName();  
         
         /** Default assignment type.*/
         public static final String ASSIGNMENT_TYPE_DEFAULT = ASSIGNMENT_TYPE_EFFORT;    
             
         /** Constraint type key.*/
         public static final String CONSTRAINT_TYPE = AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.TYPE;  
         
         /** Default assign nature.*/
         public static final String ASSOONASPOSSIBLE = AssignmentConstants.CONSTRAINT.LITERALS.ASSOONASPOSSIBLE;  
         
         /** Finish no later than. */
         public static final String FINISH_NO_LATER_THAN = EPMConstraintType.FINISH_NO_LATER_THAN_LITERAL.getLiteral();
         
         /** Schedule identifier. */
         public static final String SCHEDULE_START_DATE = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE;
         
         /** Schedule identifier. */
         public static final String SCHEDULE_FINISH_DATE = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE;
         
         /** Schedule identifier. */
         public static final String SCHEDULE_EFFORT = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT;
     	
     	/** Schedule identifier. */
         public static final String SCHEDULE_DURATION = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION;
     	
     	/** Schedule identifier. */
         public static final String SCHEDULE_TYPE = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE;
         
         /* ++++++++++ Annotations key ++++++++++ */
         
         /** Audit trail - Internal key. */
         public static final String INTERNAL = "INTERNAL";
         
         /** Audit trail - Internal true Value. */
         public static final String INTERNAL_TRUE = "TRUE";
         
         /** Audit trail - Internal false Value. */
         public static final String INTERNAL_FALSE = "FALSE";
         
         // ----------------- labour forecast ---------------------------------------
         
         /** New attribute field. */
         public static final String LABOUR_FORECAST = "labourForecast";
         
         /** Key for the sequence value. */
         public static final String SEQUENCE_VALUE = "rpcSequenceValue";
         
         /** Key for updating the sequence value with the parent. */
         public static final String SEQUENCE_VALUE_WITH_PARENT = "updateSequenceValueWithParent";
         
         // ----------------- Budget ---------------------------------------
         
         
         public interface BUDGET {
             
             /** New attribute field. */
             public static final String LABOUR_FORECAST_TYPE_CALCULATE = "Calculate";
             
             /** New attribute field. */
             public static final String LABOUR_FORECAST_TYPE_MANUAL = "Manual";
             
             /** New attribute field. */
             public static final String LABOUR_FORECAST_VALUE_TRUE = "true";
             
             /** New attribute field. */
             public static final String LABOUR_FORECAST_VALUE_FALSE = "false";
             
         }
        
        /** Task related identifiers.*/
        public interface TASK {
            
            /* Task Specific */
            
            /** Task workitem type. */
            public static final String TASK_NAME_WORKITMEM_TYPE = "task"; 

            /** This identifier is used as key to get the Task Name. */
            public static final String TASK_NAME = "Name"; 
            
            /** This identifier is used as key when to get the Task Type.*/
            public static final String TASK_TYPE = "TaskType"; 
            
            /** This identifier is used as key to get the Task Description. */
            public static final String TASK_DESCRIPTION = "DESCRIPTION"; 
            
            /** This identifier is used as key to get the Task ParentId. */
            public static final String PARENT_ID = "PARENT_ID"; 
            
            
        }
        
        /** Milestone related identifiers. */
        public interface MILESTONE {
            
            /** Milestone iteration type. */
            public static final String MILESTONE_NAME_ITERATION_TYPE = "milestone"; 
            
            /** This identifier is used as key to get the Milestone iteration // datestart,dateend. */
            public static final String MILESTONE_NAME_ITERATION_DATE_START_END = "DATE"; 
            
            /** This identifier is used as key to get the Milestone iteration date format. */
            public static final String MILESTON_NAME_DATE_FORMAT = "dd/MM/yyyy";
        }

        /** Project related identifiers. */
        public interface PROJECT {
            
            /** Project workitem type. */
            public static final String PROJECT_NAME_WORKITMEM_TYPE = "project"; 
            
            /** This identifier is used as key to get the Project Name. */
            public static final String PROJECT_NAME = "Name"; 
            
            /** This identifier is used as key to get the Project Description. */
            public static final String PROJECT_DESCRIPTION = "DESCRIPTION"; 
            
            /** This identifier is used as key to get the Project assignment type. */
            public static final String PROJECT_ASSIGNMENT_TYPE = "PROJECT_ASSIGNMENT_TYPE";
           
            /** This identifier is used as key to get the Project State. */
            public static final String PROJECT_STATE = "PROJECT_STATE";
            
            /** This identifier is used as key to get the Project Type. */
            public static final String PROJECT_TYPE = "PROJECT_TYPE";
            
            /** This identifier is used as key to get the Other Expenses. */
            public static final String OTHER_EXPENSES = "otherExpenses";
            
            /** This is used as key to get project type for an item. */
            public static final String EPM_PROJECT_TYPE = "epmProjectType";    
            
        }
        
        /** Risk related identifiers.*/
        public interface RISK {
                        
            /** Risk workitem type. */
            public static final String RISK_NAME_WORKITEM_TYPE = "risk"; 

            /** This identifier is used as key to get the Risk Precision. */
            public static final String RISK_PRECISION = "Precision"; 

            /** This identifier is used as key to get the Risk Impact. */
            public static final String RISK_IMPACT = "Impact"; 
            
            /** This identifier is used as key to get the Risk Probability. */
            public static final String RISK_PROBABILITY = "Probability"; 
            
            /** This identifier is used as key to get the Risk ConsequencesCost. */
            public static final String RISK_CONSEQUENCES_COST = "ConsequencesCost"; 
            
            /** This identifier is used as key to get the Risk MitigationStrategy. */
            public static final String RISK_MITIGATION_STRATEGY = "MitigationStrategy"; 

            /** This identifier is used as key to get the Risk ContingencyPlan. */
            public static final String RISK_CONTINGENCY_PLAN = "ContingencyPlan"; 
            
            /** This identifier is used as key to get the Risk Category. */
            public static final String RISK_CATEGORY = "RiskCategory"; 

            /** This identifier is used as key to get the Risk OccurredDate. */
            public static final String RISK_OCCURRED_DATE = "RiskOccurredDate"; 
            
            /** This identifier is used as key to get the Risk IdentifiedDate. */
            public static final String RISK_IDENTIFIED_DATE = "RiskIdentifiedDate"; 

            /** This identifier is used as key to get the Risk InternalPriority. */
            public static final String RISK_INTERNAL_PRIORITY = "internalPriority"; 

        }
        
        /** Defect related identifiers.*/
        public interface DEFECT {
            /** This identifier is used for workitem type. */
            public static final String DEFECT_NAME_WORKITEM_TYPE = "defect"; 
        }
        
        /** Change request related identifiers.*/
        public interface CHANGEREQUEST {
            
            /** This identifier is used for workitem type. */
            public static final String CHANGEREQUEST_NAME_WORKITEM_TYPE = "changerequest"; 
        }
        
        /** Isssue related identifiers.*/
        public interface ISSUE {
            
            /** This identifier is used for workitem type. */
            public static final String ISSUE_NAME_WORKITEM_TYPE = "issue"; 

        }
        
        /** SummaryTask related identifiers.*/
        public interface SUMMARYTASK {
           
            /** This identifier is used for workitem type. */
            public static final String SUMMARY_NAME_WORKITMEM_TYPE = "summarytask"; 

        }
        
        /** Link types comming from TP. */
        public interface LINKTYPES {
            
            /** This identifier is the link from Baseline to scheduling Item. */
            public static final String WORKITEM_ITERATION_LINK = "com.ibm.epm.work.workitemiterationlink";
        }
    }
    
    /** Custom attribute literals.*/
    public interface CUSTOM_ATTRIBUTES {
        
        /** Custom attribute for states -Project.*/
        public static final String PROJECT_STATE_CUSTOM_LITERAL_OPEN = "ePMState.literal.l1";
        /** Custom attribute for states -Project.*/
        public static final String PROJECT_STATE_CUSTOM_LITERAL_IN_PROGRESS = "ePMState.literal.l2";
        /** Custom attribute for states -Project.*/
        public static final String PROJECT_STATE_CUSTOM_LITERAL_SUSPENDED = "ePMState.literal.l3";
        /** Custom attribute for states -Project.*/
        public static final String PROJECT_STATE_CUSTOM_LITERAL_CLOSED = "ePMState.literal.l4";
        
        /** Custom attribute for states -Scope Elements.*/
        public static final String SCOPE_STATE_CUSTOM_LITERAL_SUBMITTED = "ePMScopeState.literal.l1";
        /** Custom attribute for states -Scope Elements.*/
        public static final String SCOPE_STATE_CUSTOM_LITERAL_ASSINGNED = "ePMScopeState.literal.l2";
        /** Custom attribute for states -Scope Elements.*/
        public static final String SCOPE_STATE_CUSTOM_LITERAL_RESOLVED = "ePMScopeState.literal.l3";
        /** Custom attribute for states -Scope Elements.*/
        public static final String SCOPE_STATE_CUSTOM_LITERAL_CLOSED = "ePMScopeState.literal.l4";
        
        /** Custom attribute for type -Project.*/
        public static final String PROJECT_TYPE_CUSTOM_LITERAL_AGILE = "ePMProjectType.literal.l1";
        /** Custom attribute for type -Project.*/
        public static final String PROJECT_TYPE_CUSTOM_LITERAL_STANDARD = "ePMProjectType.literal.l2";
        
        /** Custom attribte for Project assignment type - duration */
        public static final String PROJECT_ASSIGNMENT_TYPE_CUSTOM_LITERAL_DURATION = "ePMProjectAssignmentType.literal.l1";
        /** Custom attribte for Project assignment type - work */
        public static final String PROJECT_ASSIGNMENT_TYPE_CUSTOM_LITERAL_WORK = "ePMProjectAssignmentType.literal.l2";
        
        /** Custom literal. */
        public static final String PROJECT_STATE_CUSTOM_LITERAL_OPEN_VALUE = "OPEN";
        /** Custom literal. */
        public static final String PROJECT_STATE_CUSTOM_LITERAL_IN_PROGRESS_VALUE = "IN PROGRESS";
        /** Custom literal. */
        public static final String PROJECT_STATE_CUSTOM_LITERAL_SUSPENDED_VALUE = "SUSPENDED";
        /** Custom literal. */
        public static final String PROJECT_STATE_CUSTOM_LITERAL_CLOSED_VALUE = "CLOSED";
        
        /** Custom literal. */
        public static final String PROJECT_TYPE_CUSTOM_LITERAL_AGILE_VALUE = "AGILE";
        /** Custom literal. */
        public static final String PROJECT_TYPE_CUSTOM_LITERAL_STANDARD_VALUE = "STANDARD";
        
        /** Custom literal. */
        public static final String PROJECT_ASSIGNMENT_TYPE_CUSTOM_LITERAL_DURATION_VALUE = "DURATION";
        /** Custom literal. */
        public static final String PROJECT_ASSIGNMENT_TYPE_CUSTOM_LITERAL_WORK_VALUE = "WORK";
        
        /** Scope Elements States key.*/
        public static final String SCOPE_ELEMENTS_STATE ="com.ibm.epm.wbs.wbstype.attribute.state";
        
        /** Custom literal. */
        public static final String SCOPE_STATE_CUSTOM_LITERAL_SUBMITTED_VALUE = "SUBMITTED";
        /** Custom literal. */
        public static final String SCOPE_STATE_CUSTOM_LITERAL_ASSIGNED_VALUE = "ASSIGNED";
        /** Custom literal. */
        public static final String SCOPE_STATE_CUSTOM_LITERAL_RESOLVED_VALUE = "RESOLVED";
        /** Custom literal. */
        public static final String SCOPE_STATE_CUSTOM_LITERAL_CLOSED_VALUE = "CLOSED";
        
    }

    /** Operations namespaces.*/
  public interface OPERATIONS {
        
        /** Work program operations.*/
        public static final String PROGRAM_CREATE_OPERATION = "com.ibm.epm.work.program.save";
        
        /** Work Project operations.*/
        public static final String PROJECT_CREATE_OPERATION = "com.ibm.epm.projectOperations";
        
        /** Work WorkItem operations.*/
        public static final String WORKITEM_OPERATION = "com.ibm.epm.workItemOperations";
       
        /** Work Iteration operations.*/
        public static final String ITERATION_CREATE_OPERATION = "com.ibm.epm.iterationOperations";
      
        /** Project assignment operations.*/
        public static final String PROJECT_ASSIGNMENT_GETALL_OPERATION = "com.ibm.epm.resource.assignment.service.project.assignment.getall";
        
        /** Project assignment operations.*/
        public static final String PROJECT_ASSIGNMENT_SAVE_OPERATION = "com.ibm.epm.resource.assignment.service.projectAssignment.save";
        
        /** Task assignment operations.*/
        public static final String TASK_ASSIGNMENT_SAVE_OPERATION = "com.ibm.epm.resource.assignment.service.taskAssignment.save";
        
        /** Save project area operation. */
        public static final String SAVE_PROJECT_AREA_OPERATION = "com.ibm.team.process.server.saveProjectArea";

        /** Project creator role id. */
        public static final String PROJECT_CREATOR_ROLE_ID = "Project Creator";
        
        /** "Any" actions for operation is not specific */
        public static final String ANY_ACTIONS_FOR_OPERATION = "any";
        
        /** The value one as a string. */
        public static final String ONE = "1";
       
    }
    
  /** WorkItem links.*/
  public interface LINKS {
      
      /** This identifier is the link between WorkItem parent(Parent) to children(Children). */
      public static final String PARENT_CHILDREN_LINK = "com.ibm.team.workitem.linktype.parentworkitem";
      
      /** This identifier is the link between Project and Iteration with role(Iteration). */
      public static final String PROJECT_ITERATION_LINK_NAME = "Iteration";
      
      /** This identifier is the link between Project and Calendar with role(Calendar). */
      public static final String PROJECT_CALENDAR_LINK_NAME = "Calendar";
      
      /** This identifer is link id of PROJECT_CALENDAR_LINK. */
      public static final String PROJECT_CALENDAR_LINK_ID = "com.ibm.epm.work.linktype.associatedCalendar";
      
      /**  This identifier is the link between iteration and workitem with role(Children). */
      public static final String ITERATION_WORKITEM_LINK = "com.ibm.epm.wbs.workitem.iteration";
      
      /**  This identifier is the link between workelement ans teamarea with role(teamarea). */
      public static final String WORKELEMENT_TEAMAREA_LINK = "com.ibm.epm.work.linktype.teamarea";
      
      /**  This identifier is the link between child,parent for Depends/Blocks with role(DependsOn). */
      public static final String DEPENDS_BLOCKS_LINK = "com.ibm.team.workitem.linktype.blocksworkitem";
      
      /** This identifier is the link between Projects and Calendar with role(Calendar) */
      public static final String PROJECTS_CALENDAR_LINK = "com.ibm.epm.work.linktype.associatedCalendar";
      
      /**This identifier is the link between chargecode and projects for role(chargecode-project) */
      public static final String CHARGECODE_PROJECT_LINK = "com.ibm.epm.financial.ChargeCodeProjectLink";
      
      /**This identifier is the link between timecode and projects for role(timecode-project) */
      public static final String TIMECODE_PROJECT_LINK = "com.ibm.epm.financial.TimeCodeProjectLink";
      
      /**This identifier is the link between program and projectarea for role(program-Projectarea) */
      public static final String PROGRAM_PROJECTAREA_LINK = "com.ibm.epm.work.program.projectarea";
      
      /**This identifier is the link between project and program for role(project-program) */
      public static final String PROJECT_PROGRAM_LINK = "com.ibm.epm.wbs.project.program";
      
      /**This identifier is for resource assignment table custom attribute structure, chargecode-to-scope element link. */
      public static final String CHILD_CHARGE_CODE_LINK = "com.ibm.epm.financial.ChargeCodeLink";
      
      /**This identifier is for resource assignment table custom attribute structure, timecode-to-scope element link. */
      public static final String CHILD_TIME_CODE_LINK = "com.ibm.epm.financial.TimeCodeLink";
      
      /** This identifier is for resource assignment table custom attribute structure, taskassignment to scope element link. */
      public static final String TASK_ASSIGNMENT_TO_TASK_LINK = "com.ibm.epm.assignment.taskLink";
      
      /**This identifier is for resource assignment table custom attribute structure, chargecode-to-taskassignment link link. */
      public static final String TASK_ASSIGNMENT_TO_LABOUR_CHARGE_CODE_LINK = "com.ibm.epm.financial.TaskAssignmentLabourChargeCodeLink";
      
      /**This identifier is for resource assignment table custom attribute structure, revenue chargecode-to-taskassignment link link. */
      public static final String TASK_ASSIGNMENT_TO_REVENUE_CHARGE_CODE_LINK = "com.ibm.epm.financial.TaskAssignmentRevenueChargeCodeLink";
      
      /** Link from depends on link attribute identifier. */
      public static final String DEPENDS_BLOCKS_LINK_SOURCE_DEPENDS_ON = "DependsOn";
      
      /** Link to blocks link attribute identifier. */
      public static final String DEPENDS_BLOCKS_LINK_TARGET_BLOCKS = "Blocks";
      
      /** To get a proposed schedule of a task. */
      public static final String PROPOSED_SCHEDULE_LINK = "com.ibm.epm.proposedSchedule";
      
      /** To get a planned schedule of a task. */
      public static final String PLANNED_SCHEDULE_LINK = "com.ibm.epm.plannedSchedule";
      
      /** To get a actual schedule of a task. */
      public static final String ACTUAL_SCHEDULE_LINK = "com.ibm.epm.actualSchedule";
      
      /** To get forecast schedule of a task. */
      public static final String FORECAST_SCHEDULE_LINK = "com.ibm.epm.forecastSchedule"; 
      
      /** To get constraint of a task. */
      public static final String CONSTRAINT_WORKITEM_LINK = "com.ibm.epm.schedule.constraint";
      
    /** WorkItem to integration link workitem. */
    public static final String INTEGRATION_WORKITEM_LINK = "com.ibm.epm.work.linktype.integration";
    
    /** This identifier is the link between Project and Budget with role (Budget). */
    public static final String PROJECT_BUDGET_LINK = "Project";
    
    /** This identifier is the link between Budget and Project with role (Project). */
    public static final String BUDGET_PROJECT_LINK = "EPMBudget";
      
      /** This identifier is the link between WorkItem parent(Children) to children(Parent). */
      public static final String ITERATION_WORKITEM_LINK_NAME = "Children";
      
      /** This identifier is the link between WorkItem parent(Children) to children(Parent). */
      public static final String ITERATION_PARENT_LINK_NAME = "Parent";
      
      /** This identifer is link name of TASK_ASSIGNMENT_TO_TASK_LINK. */
      public static final String TASK_ASSIGNMENT_TO_TASK_LINK_NAME = "TaskAssignment";
      
      /** This identifier is the link between WBS parent(Children) to children(Parent). */
      public static final String WBS_CHILD_LINK_NAME = "Children";
            
      /** This identified is the link between Program and Projects with role(Projects). */
      public static final String PROGRAM_PROJECT_LINK_NAME = "Projects";

      /** This is the link beteen calendar and projectarea. */
      public static final String CALENDAR_LINK = "com.ibm.epm.resource.epmuser.calendarLink";
  }
  

  /** Item's types specific.*/
  public interface TYPES {
      
      /** This identifier is used as key when project type is used.*/ 
      public static final String PROJECT = "project"; 
      
      /** This identifier is used as key when projects type is used.*/ 
      public static final String PROJECTS = "projects";
      
      /** This identifier is used as key when baseline type is used.*/ 
      public static final String BASELINE = "baseline"; 
      
      /** This identifier is used as key when iteration is created.*/ 
      public static final String ITERATION = "iteration";
      
       /** This identifier is used as key when Summarytask iteration is created.*/ 
      public static final String SUMMARY_TASK = "summarytask";
    
      /** This identifier is used as key when Milestone iteration is created.*/ 
      public static final String MILESTONE = "milestone";
      
       /** This identifier is used as key when Defect iteration is created.*/ 
      public static final String DEFECT = "defect";
      
       /** This identifier is used as key when ChangeRequest iteration is created.*/ 
      public static final String CHANGE_REQUEST = "changerequest";
      
      /** This identifier is used as key when Issue iteration is created.*/ 
      public static final String ISSUE = "issue";
      
       /** This identifier is used as key when Task iteration is created.*/ 
      public static final String TASK = "task";
      
      /** This identifier is used as key when Risk iteration is created.*/ 
      public static final String RISK = "risk";
      
       /** This identifier is used as key when Program iteration is created.*/ 
      public static final String PROGRAM = "program";
      
      /** This is used as key to get chargecode for an item. */
      public static final String CHARGE_CODE = "chargecode";
      
      /** This is used as key to get timecode for an item. */
      public static final String TIME_CODE = "timecode";
      
      /** This is used as key to get user for an item. */
      public static final String USER = "user";
      
      /** This identifier is used as key when story type is used.*/ 
      public static final String STORY = "story";
  }

  
  /** Query parameters.*/
   public interface QUERY_PARAMS {
       
       /** The identifier for the member access query parameter for the Project and team area links */
       public static final String MEMBER_ACCESS_PARAMETER = "memberAccess"; 

   }
   
   /** Errors.*/
   public interface ERROR {

       /** The error message about circular dependency. */
       public static final String CIRCULAR_DEPENDENCY_ERROR = "Circular dependency is not allowed";
       
       /*The error message about Duplicat Key*/
       public static final String DUPLICATE_KEY = "Duplicate";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface PROJECT {
       /** Synchronization rule name for synchronizing Projects. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.Project";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface MILESTONE {
       /** Synchronization rule name for synchronizing Milestones. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.Milestone";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface CHANGE_REQUEST {
       /** Synchronization rule name for synchronizing Change Requests. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.ChangeRequest";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface ISSUE {
       /** Synchronization rule name for synchronizing Issues. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.Issue";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface DEFECT {
       /** Synchronization rule name for synchronizing Defects. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.Defect";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface RISK {
       /** Synchronization rule name for synchronizing Risks. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.Risk";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface SUMMARY_TASK {
       /** Synchronization rule name for synchronizing Summary Tasks. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.SummaryTask";
   }
   
   /** The synchronization rule names for the various artifacts **/
   public interface TASK {
       /** Synchronization rule name for synchronizing Tasks. */
       public static final String SYNC_RULE_NAME = "com.ibm.epm.tara.rtc.Task";
   }
   
   /** Constraint types.*/
   public interface CONSTRAINT_TYPE {
       
       /** The Constraint type for effort.*/
       public static final String EFFORT = "Effort";
       
       /** The Constraint type for duration.*/
       public static final String DURATION = "Duration";
   }
}
