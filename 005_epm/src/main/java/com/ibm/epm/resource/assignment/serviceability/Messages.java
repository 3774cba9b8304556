/*
 * Supplies the resource-assignment message bundle and groups the string keys used to look messages
 * up in it. The class is a singleton: the private constructor leaves INSTANCE as the only object,
 * and the bundle is loaded once when the class initialises and is then handed out by
 * getResourceBundle. The nested interfaces hold only string constants, grouped by feature area,
 * and each value is a key into that bundle. ResourceAssignmentExceptionUtil pairs such a key with
 * INSTANCE to build an EPMException.
 */
package com.ibm.epm.resource.assignment.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

public class Messages implements IMessages {
  /**
   * Private so that INSTANCE stays the only object; the body is empty, so building INSTANCE before
   * BUNDLE_NAME and RESOURCE_BUNDLE are set during class initialisation does no harm.
   */
  private Messages() {
  }

  /**
   * The single object that callers pass wherever an IMessages source is expected.
   */
  public static final Messages INSTANCE = new Messages();

  /**
   * Built from this class's package name, giving
   * com.ibm.epm.resource.assignment.serviceability.Messages, so the bundle is searched for in the
   * same package as this class.
   */
  private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".Messages"; //$NON-NLS-1$

  /**
   * Loaded once during class initialisation, using the default locale at that moment. If no bundle
   * is found, getBundle throws MissingResourceException and the class fails to initialise. Later
   * changes to the default locale are not picked up.
   */
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle( BUNDLE_NAME );

  @Override
  public ResourceBundle getResourceBundle() {
    // Returns the cached bundle rather than loading it again, so every lookup sees the bundle
    // chosen at class initialisation.
    return RESOURCE_BUNDLE;
  }

	/**
	 * Keys for assignment errors. Fields declared in an interface are implicitly public, static
	 * and final, so these are constants even without the final keyword. In most of them the value
	 * equals the field name, and each value must match an entry in the bundle.
	 */
	public interface RESOURCE_ASSIGNMENT_MESSAGES {

    public static String INVALID_REQUEST_PROJECTAREAID_NULL = "INVALID_REQUEST_PROJECTAREAID_NULL";
    public static String SCHEDULE_SERVER_NOT_INITIALISED = "SCHEDULE_SERVER_NOT_INITIALISED";
    public static String NO_CALENDAR_ASSIGNED_TO_USER = "NO_CALENDAR_ASSIGNED_TO_USER";
    public static String NO_CALENDAR_ASSOCIATED_WITH_PROJECT = "NO_CALENDAR_ASSOCIATED_WITH_PROJECT";
    public static String NO_CALENDAR_ASSOCIATED_WITH_PROJECT_AND_USER = "NO_CALENDAR_ASSOCIATED_WITH_PROJECT_AND_USER";
    public static String ERROR_RESOLVING_CALENDAR = "ERROR_RESOLVING_CALENDAR";
    public static String ERROR_RETRIEVING_CALENDAR_HOURS = "ERROR_RETRIEVING_CALENDAR_HOURS";
    public static String INVALID_CHARGE_CODE = "INVALID_CHARGE_CODE";
    public static String RATE_MANDATORY = "RATE_MANDATORY";
    
    public static String PLANNED_SCHEDULE_DOES_NOT_EXIST_FOR_ASSIGNMENT= "PLANNED_SCHEDULE_DOES_NOT_EXIST_FOR_ASSIGNMENT";
    
    public static String NULL_USER_FOR_PROFILE_REPLACEMENT= "NULL_USER_FOR_PROFILE_REPLACEMENT";
    public static String INVALID_ASSIGNMENT_REQUEST_BOTH_USER_PROFILE= "INVALID_ASSIGNMENT_REQUEST_BOTH_USER_PROFILE";
    public static String INVALID_ASSIGNMENT_REQUEST_NO_USER_PROFILE= "INVALID_ASSIGNMENT_REQUEST_NO_USER_PROFILE";
    public static String WORK_ITEM_CANNOT_HAVE_MULTIPLE_ASSIGNMENTS = "WORK_ITEM_CANNOT_HAVE_MULTIPLE_ASSIGNMENTS";
    public static String ASSIGNMENT_FAILED_AVAILABLE_EFFORT_ZERO = "ASSIGNMENT_FAILED_AVAILABLE_EFFORT_ZERO";
    
    public static String CANNOT_CHANGE_PROJECTASSIGNMENT_START_DATE = "CANNOT_CHANGE_PROJECTASSIGNMENT_START_DATE";
    public static String CANNOT_CHANGE_PROJECTASSIGNMENT_FINISH_DATE = "CANNOT_CHANGE_PROJECTASSIGNMENT_FINISH_DATE";
    public static String INVALID_DATE = "INVALID_DATE";
    
    public static String ASSIGNMENT_SAVE_FAILED = "ASSIGNMENT_SAVE_FAILED";
    public static String ASSIGNMENT_DELETE_FAILED = "ASSIGNMENT_DELETE_FAILED";
    public static String ASSIGNMENT_UPDATE_FAILED= "ASSIGNMENT_UPDATE_FAILED";
    public static String ASSIGNMENT_LOAD_FAILED = "ASSIGNMENT_LOAD_FAILED";
    public static String USER_ALREADY_ASSIGNED = "USER_ALREADY_ASSIGNED";
    
    public static String INVALID_PROFILE_TASK_ASSGN = "INVALID_PROFILE_TASK_ASSGN";
    
    public static String INVALID_DATE_IN_RATES = "INVALID_DATE_IN_RATES";
    public static String RATES_NOT_FOR_COMPLETE_ASSIGNMENT_PERIOD = "RATES_NOT_FOR_COMPLETE_ASSIGNMENT_PERIOD";
    public static String INVALID_SET_OF_RATES = "INVALID_SET_OF_RATES";
    public static String INVALID_OVERLAPPING_RATES = "INVALID_OVERLAPPING_RATES";
    public static String INVALID_NON_CONTIGUOUS_RATES = "INVALID_NON_CONTIGUOUS_RATES";
    public static String INVALID_NON_CONTIGUOUS_OVERLAPPING_RATES = "INVALID_NON_CONTIGUOUS_OVERLAPPING_RATES";
    
    /**
     * The value differs from the field name, so the bundle entry looked up is
     * CANNOT_UNASSIGN_PROFILE_ASSIGNMENT, not one spelled like this field.
     */
    public static String CANNOT_MAKE_PROFILE_ASSIGNMENT_INACTIVE= "CANNOT_UNASSIGN_PROFILE_ASSIGNMENT";
    
    public static String INVALID_USER_ID = "INVALID_USER_ID";
    public static String INVALID_PROJECT_ID = "INVALID_PROJECT_ID";
    public static String INVALID_DATE_PARAMS = "INVALID_DATE_PARAMS";
    
    public static String PROJECT_ASSIGNMENT_INVALID_OPERATION_DATA = "PROJECT_ASSIGNMENT_INVALID_OPERATION_DATA";
    
    /**
     * The value also differs from the name: it reads ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE,
     * and that is the key the bundle has to contain.
     */
    public static String ITEM_SHOULD_BE_OF_WORKITEM_TYPE = "ITEM_SHOULD_BE_OF_PROJECT_OR_WORKITEM_TYPE";
    
    public static String CONTOUR_VALUE_CANNOT_BE_ZERO_OR_NEGATIVE = "CONTOUR_VALUE_CANNOT_BE_ZERO_OR_NEGATIVE";
    public static String CONTOUR_VALUE_CANNOT_BE_MORE_THAN_WORKING_HOURS = "CONTOUR_VALUE_CANNOT_BE_MORE_THAN_WORKING_HOURS"; 
    public static String CONTOUR_VALUE_CANNOT_BE_UPDATED= "CONTOUR_VALUE_CANNOT_BE_UPDATED";
    public static String CONTOUR_TYPE_CANNOT_BE_CHANGED_FROM_HOURS_PER_DAY= "CONTOUR_TYPE_CANNOT_BE_CHANGED_FROM_HOURS_PER_DAY";
    public static String PROJECT_CONTOUR_VALUE_CANNOT_BE_LESS_THAN_TASK_LEVEL_CONTOUR= "PROJECT_CONTOUR_VALUE_CANNOT_BE_LESS_THAN_TASK_LEVEL_CONTOUR";
    
    public static String TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED = "TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED"; 
    
    public static String PROJECT_ASSIGNMENT_HAVING_TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED = "PROJECT_ASSIGNMENT_HAVING_TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED";
    
    public static String INVALID_ELEMENT_FOR_ASSIGNMENT = "INVALID_ELEMENT_FOR_ASSIGNMENT";
    public static String CANNOT_MODIFY_ACTIVE_FLAG_OF_PROJECT_ALLOCATION = "CANNOT_MODIFY_ACTIVE_FLAG_OF_PROJECT_ALLOCATION";
    public static String CANNOT_UNASSIGN_LAST_DISCRETE_BLOCK = "CANNOT_UNASSIGN_LAST_DISCRETE_BLOCK";
    public static String CANNOT_UNASSIGN_MULTIPLE_SCHEDULES_TOGETHER = "CANNOT_UNASSIGN_MULTIPLE_SCHEDULES_TOGETHER";
    
    public static String INVALID_EFFORT_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS = "INVALID_EFFORT_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS";
    public static String INVALID_DURATION_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS = "INVALID_DURATION_RESOURCE_CAN_BE_ASSIGNED_FOR_FIVE_YEARS_OR_LESS";
      
  }

  /**
   * The groups from here on follow the same pattern, with one interface per area and each field
   * holding a bundle key.
   */
  public static interface CONSTRAINT {
    public static String CANNOT_CREATE_CONSTRAINT_INDEPENDENTLY = "CANNOT_CREATE_CONSTRAINT_INDEPENDENTLY";
  }

  public static interface SCHEDULE {
    public static String CANNOT_CREATE_SCHEDULE_INDEPENDENTLY = "CANNOT_CREATE_SCHEDULE_INDEPENDENTLY";
    public static String ACTUAL_START_DATE_CANNOT_BE_NULL = "ACTUAL_START_DATE_CANNOT_BE_NULL";
    public static String ACTUAL_FINISH_DATE_CANNOT_BE_NULL = "ACTUAL_FINISH_DATE_CANNOT_BE_NULL";
    public static String ACTUAL_DURATION_CANNOT_BE_NULL_OR_NEGATIVE = "ACTUAL_DURATION_CANNOT_BE_NULL_OR_NEGATIVE";
    public static String ACTUAL_EFFORT_CANNOT_BE_NULL_OR_NEGATIVE = "ACTUAL_EFFORT_CANNOT_BE_NULL_OR_NEGATIVE";
    public static String START_DATE_CANNOT_BE_LATER_THAN_FINISH_DATE = "START_DATE_CANNOT_BE_LATER_THAN_FINISH_DATE";
    public static String START_DATE_CANNOT_BE_NULL = "START_DATE_CANNOT_BE_NULL";
    public static String INSUFFICIENT_PARAMETER_TO_CREATE_SCHEDULE = "INSUFFICIENT_PARAMETER_TO_CREATE_SCHEDULE";

    public static String START_AND_FINISH_DATE_CANNOT_BE_NULL = "START_AND_FINISH_DATE_CANNOT_BE_NULL";
    public static String ACTUAL_SCHEDULE_CAN_ONLY_BE_UPDATED_FOR_USER_ASSIGNMENT = "ACTUAL_SCHEDULE_CAN_ONLY_BE_UPDATED_FOR_USER_ASSIGNMENT";
    
	public static String PLANNED_DURATION_CANNOT_BE_NULL_OR_NEGATIVE_OR_ZERO = "PLANNED_DURATION_CANNOT_BE_NULL_OR_NEGATIVE_OR_ZERO";	
	public static String PLANNED_EFFORT_CANNOT_BE_NULL_OR_NEGATIVE_OR_ZERO = "PLANNED_EFFORT_CANNOT_BE_NULL_OR_NEGATIVE_OR_ZERO";
	
    
  }
    
  public static interface CRITICAL_PATH {
    /**
     * Unlike its neighbours, this value is a phrase with spaces rather than an upper-case token;
     * any lookup uses this exact text, spaces included.
     */
    public static String CRITICAL_PATH_TASK_NOT_FOUND = "TASK ASSOCIATED WITH CRITICAL PATH NOT FOUND";
    public static String CRITICAL_PATH_WITHOUT_PROJECT_ID = "CRITICAL_PATH_WITHOUT_PROJECT_ID";
    /**
     * Has the same value as SCHEDULE.START_DATE_CANNOT_BE_NULL, so both constants resolve to one
     * bundle entry.
     */
    public static String START_DATE_CANNOT_BE_NULL = "START_DATE_CANNOT_BE_NULL";
    public static String END_DATE_CANNOT_BE_NULL = "END_DATE_CANNOT_BE_NULL";
    /**
     * The value is INVALID_ACTION while the field is named INVALID_ACION; code must refer to the
     * field by the name as it stands.
     */
    public static String INVALID_ACION = "INVALID_ACTION";
    public static String ACTION_CANNOT_BE_NULL = "ACTION_CANNOT_BE_NULL";
    public static String NO_INCONSISTENT_TASKS_FOUND = "NO_INCONSISTENT_TASKS_FOUND";
    
   
    public static String CANNOT_COMPUTE_CRITICAL_PATH_IF_PARENT_CHILD_DEPENDENCY_EXISTS = "CANNOT_COMPUTE_CRITICAL_PATH_IF_PARENT_CHILD_DEPENDENCY_EXISTS";

  }
  
  public static interface RESOLVE_DEPENDENCY {
	/**
	 * Declared final explicitly here, which changes nothing, since interface fields are final in
	 * any case.
	 */
	public static final String CANNOT_RESOLVE_DEPENDENCY_IF_PARENT_CHILD_DEPENDENCY_EXISTS = "CANNOT_RESOLVE_DEPENDENCY_IF_PARENT_CHILD_DEPENDENCY_EXISTS";
	public static final String PROJECT_ASSIGNMENT_GETS_EXTENDED = "PROJECT_ASSIGNMENT_GETS_EXTENDED";
  }

  public static interface CONSTRAINT_SAVE_ADVISOR {
    public static String KEEP_CONSTRAINT_OR_CHANGE_FINISH_DATE = "KEEP_CONSTRAINT_OR_CHANGE_FINISH_DATE";
  }
  public static interface BASELINE {
    public static String EPMTY_POST_PARAMETERS = "EPMTY_POST_PARAMETERS";
    public static String MANDATORY_FIELDS_NOT_FOUND_BASELINE = "MANDATORY_FIELDS_NOT_FOUND_BASELINE";
    public static String BASELINE_CREATE_OPERATION_IS_SUPPORTED_ONLY_FOR_PROJECT = "BASELINE_CREATE_OPERATION_IS_SUPPORTED_ONLY_FOR_PROJECT";
    public static String BASELINE_GET_OPERATION_IS_SUPPORTED_ONLY_PROJECT_AND_WORKITEMS_AND_ITERATION = "BASELINE_GET_OPERATION_IS_SUPPORTED_ONLY_PROJECT_AND_WORKITEMS_AND_ITERATION";
    public static String INVALID_OPERATION_IT_MUST_BE = "INVALID_OPERATION_IT_MUST_BE";
    /**
     * The value is a sentence with a leading and a trailing space rather than a token, and any key
     * match has to include both spaces.
     */
    public static String ACTIONS_FOR_PROJECT_SAVE_CANNOT_BE_NULL = " Actions for the baseline save cannot be null ";
    public static String INVALID_ACTION_FOR_BASELINE_SAVE = "INVALID_ACTION_FOR_BASELINE_SAVE";
    /**
     * The value ends with a space that is part of the key, so a bundle entry for it must carry the
     * same trailing space.
     */
    public static String INTERNAL_EXCEPTION_WHILE_LOADING_BASELINE = "INTERNAL_EXCEPTION_WHILE_LOADING_BASELINE ";
    public static String BASELINE_ALREADY_EXISTS="BASELINE_ALREADY_EXISTS";
  }

  public static interface AVAILABILITY_SEARCH {
    public static String INVALID_DATE_RANGE = "INVALID_DATE_RANGE";
    public static String INVALID_DATE_FORMAT_PROVIDED = "INVALID_DATE_FORMAT_PROVIDED";
    public static String INVALID_REQUEST_PROJECT_ID_NULL = "INVALID_REQUEST_PROJECT_ID_NULL";
    public static String EFFORT_CANNOT_BE_NULL_NEGATIVE_OR_ZERO = "EFFORT_CANNOT_BE_NULL_NEGATIVE_OR_ZERO";
    public static String EFFORT_TYPE_SEARCH_NOT_SUPPORTED_FOR_USER = "EFFORT_TYPE_SEARCH_NOT_SUPPORTED_FOR_USER";
    public static String INVALID_CONTOUR = "INVALID_CONTOUR";
  }
}
