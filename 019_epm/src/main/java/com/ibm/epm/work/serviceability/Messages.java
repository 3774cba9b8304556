/*
 * Supplies the resource bundle for this package's messages and groups the string constants used as
 * message identifiers or texts. One shared instance answers getResourceBundle with a bundle loaded
 * once, under the package name plus ".Messages". WorkExceptionUtil hands that instance to
 * ExceptionUtil together with a key. The nested interfaces hold only constants, split into
 * advisor, internal, participant and general work groups. Nothing here changes after class
 * initialization.
 */
package com.ibm.epm.work.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

public class Messages implements IMessages {

    /**
     * Static fields initialize in textual order, and BUNDLE_NAME is built at run time rather than
     * being a compile-time constant. So this instance is created while BUNDLE_NAME and
     * RESOURCE_BUNDLE are still null, and the constructor must not read them.
     */
    public static final Messages INSTANCE = new Messages();

    /**
     * Resolves to this package's name followed by ".Messages", so the bundle is looked up in the
     * same package; moving the class to another package changes which bundle it loads.
     */
    private static final String BUNDLE_NAME = new StringBuilder(Messages.class.getPackage().getName()).append(".Messages").toString();

    /**
     * Loaded once, for the default locale, during class initialization. If no matching bundle
     * exists, getBundle throws MissingResourceException, class initialization fails, and INSTANCE
     * cannot be used either.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
        // Constructor defined to be private to avoid outside init.
    }

    /**
     * Every caller gets the same bundle, fixed to the locale that was the default when the class
     * loaded, whatever locale the caller works in.
     */
    public ResourceBundle getResourceBundle() {
        return RESOURCE_BUNDLE;
    }

    /**
     * Each value here spells out its own field name, so these constants serve as identifiers
     * rather than display text.
     */
    public interface AdvisorMessages {

        public static final String PROJECT_WORKITEM_TO_OTHERS = "PROJECT_WORKITEM_TO_OTHERS";

        public static final String PROJECT_WORKITEM_UNDER_PROGRAM = "PROJECT_WORKITEM_UNDER_PROGRAM";

        public static final String OTHERS_TO_PROJECT_WORKITEM = "OTHERS_TO_PROJECT_WORKITEM";

        public static final String INVALID_CHILD_LINK = "INVALID_CHILD_LINK";

        public static final String CANNOT_REMOVE_PARENT_CHILD = "CANNOT_REMOVE_PARENT_CHILD";

        public static final String CANNOT_LINK_INTEGRATION = "CANNOT_LINK_INTEGRATION";

        public static final String CANNOT_CREATE_AUTO_BASELINE = "CANNOT_CREATE_AUTO_BASELINE";

        public static final String ROOT_PROJECT_CANNOT_HAVE_PROJECT_AS_ITS_PARENT = "ROOT_PROJECT_CANNOT_HAVE_PROJECT_AS_ITS_PARENT";

        public static final String INVALID_TIME_SPENT_UPDATE = "INVALID_TIME_SPENT_UPDATE";

        public static final String MANDATORY_OPERATION_MISSING = "MANDATORY_OPERATION_MISSING";

        public static final String MANDATORY_PRECONDITION_MISSING = "MANDATORY_PRECONDITION_MISSING";

        public static final String MANDATORY_FOLLOWUP_MISSING = "MANDATORY_FOLLOWUP_MISSING";

        public static final String CANNOT_MODIFY_HOURS_PER_DAY = "CANNOT_MODIFY_HOURS_PER_DAY";

        public static final String INVALID_PROCESS_DEFINITION = "INVALID_PROCESS_DEFINITION";

        public static final String PROCESS_DOES_NOT_EXIST = "PROCESS_DOES_NOT_EXIST";

        public static final String RISK_WORKITEM_TO_OTHERS = "RISK_WORKITEM_TO_OTHERS";

        public static final String OTHERS_TO_RISK_WORKITEM = "OTHERS_TO_RISK_WORKITEM";

        public static final String CANNOT_CREATE_DEPENDENCY = "CANNOT_CREATE_DEPENDENCY";

        public static final String REMOVE_WORKITEM_WITH_ASSIGNMENTS = "REMOVE_WORKITEM_WITH_ASSIGNMENTS";

        public static final String REMOVE_WORKITEM_NOT_SUPPORTED = "REMOVE_WORKITEM_NOT_SUPPORTED";

        public static final String REMOVE_WORKITEM_OWNER_UPDATE = "REMOVE_WORKITEM_OWNER_UPDATE";

        public static final String REMOVE_WORKITEM_PARENT_CHANGE = "REMOVE_WORKITEM_PARENT_CHANGE";

        public static final String REMOVE_WORKITEM_PLANNEDFOR_UPDATE = "REMOVE_WORKITEM_PLANNEDFOR_UPDATE";

        public static final String REMOVE_WI_HAS_CHILDWITHASSIGNMENTS = "REMOVE_WI_HAS_CHILDWITHASSIGNMENTS";

        public static final String REMOVE_WI_HAS_DEPENDENCY = "REMOVE_WI_HAS_DEPENDENCY";

        /**
         * ParticipantMessages holds a constant of the same name and value, so either one selects
         * the same string.
         */
        public static final String CANNOT_MOVE_IF_ACTUALS_EXIST = "CANNOT_MOVE_IF_ACTUALS_EXIST";

        public static final String CANNOT_MOVE_ACROSS_PROJECTS = "CANNOT_MOVE_ACROSS_PROJECTS";

        public static final String CANNOT_MOVE_PROJECTS = "CANNOT_MOVE_PROJECTS";

        /**
         * WORK_MESSAGES holds a constant of the same name and value, so either one selects the
         * same string.
         */
        public static final String CIRCULAR_DEPENDENCY_ERROR = "CIRCULAR_DEPENDENCY_ERROR";

        public static final String INTERNAL_ERROR_SEQUENCE_VALUE_DUPLICATE = "INTERNAL_ERROR_SEQUENCE_VALUE_DUPLICATE";
    }

    /**
     * Unlike the other groups, these constants hold finished English sentences instead of
     * identifiers, so their text lives in the code and editing the bundle does not change it.
     */
    public interface InternalMessages {

        /**
         * Sentences for creating and re-parenting project area references: a create call needs a
         * project area and a parent of the reference handle type, a project goes only under a
         * program or a project, and a program or admin reference keeps its parent.
         */
        public interface PAReferenceMessages {

            public static final String MISSING_PROCESS_AREA = "Create call should have a Project Area in Process Areas list.";

            public static final String INVALID_PARENT = "Create call should have a Parent of type ProjectAreaReferenceHandle.";

            public static final String INVALID_PARENT_TYPE_PROJECT = "project can be added only under a program or a project";
            
            public static final String INITIALIZATION_ERROR = "Repository service is needed to get the Project Area Rererences Facade";
                
            public static final String INVALID_UPDATE_PARENT_CALL = "The parent referece cannot be updated for Program or Admin Reference";
        }

        /**
         * Holds a single sentence, for a create call whose required items lack a process
         * definition.
         */
        public interface PAFacadeMessages {

            public static final String MISSING_PROCESS_DEFINITION = "Create call should have a Process Definition in the required items list.";

        }

    }

    /**
     * Identifiers for rejected project area saves, date and estimate changes, moves, reductions of
     * time spent and work item dates that leave the iteration's range.
     */
    public interface ParticipantMessages {

        public static final String PROJECT_AREA_CANNOT_BE_SAVED = "PROJECT_AREA_CANNOT_BE_SAVED";

        public static final String PROJECT_HAS_CHILDREN_SO_CANT_CHANGE_DATES = "PROJECT_HAS_CHILDREN_SO_CANT_CHANGE_DATES";

        public static final String INVALID_ESTIMATE_UPDATE = "INVALID_ESTIMATE_UPDATE";

        public static final String CANNOT_MOVE_IF_ACTUALS_EXIST = "CANNOT_MOVE_IF_ACTUALS_EXIST";

        public static final String CREATE_RISK_RTC_SUMMARY = "CREATE_RISK_RTC_SUMMARY";

        public static final String WORKITEM_DATES_BEYOND_ITERATION_DATES = "WORKITEM_DATES_BEYOND_ITERATION_DATES";

        public static final String CANNOT_REDUCE_TIME_SPENT = "CANNOT_REDUCE_TIME_SPENT";
    }

    /**
     * The largest group, covering project area, iteration, work item and team area lookups, save
     * actions, calendars, schedules and dependencies. Most values repeat their field name but not
     * all do, so code that needs the string must reference the constant rather than retype its
     * name.
     */
    public interface WORK_MESSAGES {

        public static final String PROJECT_AREA_NOT_FOUND = "PROJECT_AREA_NOT_FOUND";

        public static final String PROJECT_AREA_IS_NOT_FOUND = "PROJECT_AREA_IS_NOT_FOUND";

        public static final String EPMTY_POST_PARAMETERS = "EPMTY_POST_PARAMETERS";

        public static final String MANDATORY_FIELDS_NOT_FOUND = "MANDATORY_FIELDS_NOT_FOUND";

        public static final String EFFORT_FOR_DURATION_PROJECT = "EFFORT_FOR_DURATION_PROJECT";

        public static final String NAME_CANNOT_BE_BLANK = "NAME_CANNOT_BE_BLANK";

        public static final String CANNOT_FIND_PROJECT_AREA_FOR_PROGRAM = "CANNOT_FIND_PROJECT_AREA_FOR_PROGRAM";

        /**
         * The iteration constants cover finding one iteration by id, URI and type checks, parent
         * and save-action checks, and moves that cross projects or leave the project area.
         */
        public static final String MULTIPLE_ITERATION_WITH_ID= "MULTIPLE_ITERATION_WITH_ID";
        
        public static final String GET_ALL_ITERATION_NOT_SUPPORTED= "GET_ALL_ITERATION_NOT_SUPPORTED";
        
        public static final String INVALID_RESOURCE_FOR_ITERATION_URI= "INVALID_RESOURCE_FOR_ITERATION_URI";
        
        public static final String INVALID_PARENT_FOR_ITERATION= "INVALID_PARENT_FOR_ITERATION";
        
        public static final String INVALID_ACTION_FOR_ITERATION_SAVE= "INVALID_ACTION_FOR_ITERATION_SAVE";
        
        public static final String ITEM_IS_NOT_OF_TYPE_ITERATION= "ITEM_IS_NOT_OF_TYPE_ITERATION";
        
        public static final String ITERATION_NOT_FOUND= "ITERATION_NOT_FOUND";
        
        public static final String ITERATION_MOVE_ACROSS_PROJECT_NOT_ALLOWED= "ITERATION_MOVE_ACROSS_PROJECT_NOT_ALLOWED";
        
        public static final String ITERATION_MOVE_INVALID= "ITERATION_MOVE_INVALID";
        
        public static final String ITERATION_OUTSIDE_OF_PA= "ITERATION_OUTSIDE_OF_PA";
        
        public static final String PROJECT_AREA_NAME_FOR_PROGRAM_CANNOT_BE_UPDATED = "PROJECT_AREA_NAME_FOR_PROGRAM_CANNOT_BE_UPDATED";

        public static final String INVALID_ACTION_FOR_PROGRAM_SAVE = "INVALID_ACTION_FOR_PROGRAM_SAVE";

        public static final String NULL_ARGUMENT = "NULL ARGUMENT";

        public static final String LINK_CREATION_FAILED = "LINK_CREATION_FAILED";

        public static final String ALREADY_ASSIGNED_CANT_REMOVE = "ALREADY_ASSIGNED_CANT_REMOVE";

        public static final String SUB_PROJECT_WILL_BE_DONE_LATER = "SUB_PROJECT_WILL_BE_DONE_LATER";

        public static final String TEAM_AREA_NOT_FOUND = "TEAM_AREA_NOT_FOUND";

        public static final String WORK_ITEM_NOT_ASSOCIATED_WITH_CATEGORY = "WORK_ITEM_NOT_ASSOCIATED_WITH_CATEGORY";

        public static final String WORKITEM_ID_MUST_BE_INTEGER = "WORKITEM_ID_MUST_BE_INTEGER";

        public static final String WORKITEM_NOT_FOUND = "WORKITEM_NOT_FOUND";

        public static final String TEAM_AREA_CORRESPONDING_TO_WORKITEM_NOT_FOUND = "TEAM_AREA_CORRESPONDING_TO_WORKITEM_NOT_FOUND";

        public static final String USER_MUST_BE_PART_OF_TEAM_USER = "USER_MUST_BE_PART_OF_TEAM_USER";

        public static final String ITEM_IS_NOT_OF_TYPE_WORKITEM = "ITEM_IS_NOT_OF_TYPE_WORKITEM";

        public static final String NO_SUCH_ACTION_DEFINED_FOR_WORK_ITEM = "NO_SUCH_ACTION_DEFINED_FOR_WORK_ITEM";

        public static final String PROJECT_LINK_CAN_ONLY_BE_CREATED_FROM_WORKITEM = "PROJECT_LINK_CAN_ONLY_BE_CREATED_FROM_WORKITEM";

        public static final String INVALID_OPERATION_IT_MUST_BE = "INVALID_OPERATION_IT_MUST_BE";

        public static final String ACTIONS_FOR_SAVE_CANNOT_BE_NULL = "ACTIONS_FOR_SAVE_CANNOT_BE_NULL";
        
        public static final String INVALID_ACTION_FOR_PROJECT_SAVE = "INVALID_ACTION_FOR_PROJECT_SAVE";
        
        public static final String INVALID_ACTION_SEQUENCE_PROJECT_SAVE = "INVALID_ACTION_SEQUENCE_PROJECT_SAVE";
        
        public static final String INVALID_ACTION_FOR_WORKITEM_SAVE = "Invalid Action for the Work Item save: ";

        /**
         * Calendar identifiers: creating a project needs a calendar, a user may have none
         * assigned, and a calendar named for a new project may be rejected.
         */
        public static final String PROJECT_CANNOT_BE_CREATED_WITHOUT_CALENDAR = "PROJECT_CANNOT_BE_CREATED_WITHOUT_CALENDAR";

        public static final String NO_CALENDAR_ASSIGNED_TO_USER = "NO_CALENDAR_ASSIGNED_TO_USER";

        public static final String CALENDAR_SPECIFIED_TO_CREATE_PROJECT_IS_NOT_VALID = "CALENDAR_SPECIFIED_TO_CREATE_PROJECT_IS_NOT_VALID";
        
        public static final String CANNOT_CREATE_WORK_ITEM_WITHOUT_ANY_PARAMETERS = "INVALID_ACTION_FOR_WORKITEM_SAVE";
        
        public static final String OPERATION_NOT_SUPPORTED = "OPERATION_NOT_SUPPORTED";
        
        public static final String INVALID_RESOURCE_FOR_PROJECT_URI = "INVALID_RESOURCE_FOR_PROJECT_URI";
        
        public static final String FAILED_TO_CONSTRUCT_RESOURCE_WEBUI = "FAILED_TO_CONTRUCT_RESOURCE_WEBUI";

        public static final String INVALID_PARENT_FOR_WORKITEM= "INVALID_PARENT_FOR_WORKITEM";
        
        public static final String DUPLICATE_PROJECT_NAME = "DUPLICATE_PROJECT_NAME";

        public static final String PROJECT_NOT_FOUND_FOR_WORKITEM = "PROJECT_NOT_FOUND_FOR_WORKITEM";

        public static final String INVALID_PROJECT_NO_CONSTRAINT = "INVALID_PROJECT_NO_CONSTRAINT";
        
        public static final String DATE_IS_MANDATORY_FOR_FNLT_CONSTRAINT = "DATE_IS_MANDATORY_FOR_FNLT_CONSTRAINT";
                
        public static final String PROCESS_TEMPLATE_DEFINITION_NOT_FOUND = "PROCESS_TEMPLATE_DEFINITION_NOT_FOUND";
    
        /**
         * Schedule creation identifiers, raised when too few of the schedule's fields are
         * supplied.
         */
        public static final String TWO_FIELDS_MANDATORY_FOR_SCHEDULE_CREATE = "TWO_FIELDS_MANDATORY_FOR_SCHEDULE_CREATE";
        
        public static final String NOT_ENOUGH_FIELDS_TO_CREATE_SCHEDULE = "NOT_ENOUGH_FIELDS_TO_CREATE_SCHEDULE";
        
        public static final String WBS_SERVICE_CANNOT_BE_NULL = "WBS_SERVICE_CANNOT_BE_NULL";
        
        public static final String CIRCULAR_DEPENDENCY_ERROR = "CIRCULAR_DEPENDENCY_ERROR";
        
        public static final String UNABLE_TO_ASSIGN_OWNER = "UNABLE_TO_ASSIGN_OWNER";
        
        public static final String DEPENDENCY_EXISTS_ERROR = "DEPENDENCY_EXISTS_ERROR";
        
        public static final String CANNOT_CREATE_TEAMAREA_WITHOUT_PROJECTAREA = "CANNOT_CREATE_TEAMAREA_WITHOUT_PROJECTAREA";
                         
        public static final String PROCESSAREA_MUSTBE_INSTANCE_OF = "PROCESSAREA_MUSTBE_INSTANCE_OF";
        
        public static final String REMOVE_WORKITEM = "REMOVE_WORKITEM";
                     
		 public static final String NON_EPM_WORKITEM = "NON_EPM_WORKITEM";
		
		 public static final String NON_EPM_PROJECT_WORKITEM = "NON_EPM_PROJECT_WORKITEM";
		 
		 public static final String NON_EPM_ITERATION = "NON_EPM_ITERATION";
		 
    }

}
