/*
 * Provides the financial module's message bundle through one shared instance and defines the keys
 * looked up in it. The bundle is loaded once, when the class is initialized. getResourceBundle
 * returns that same object on every call. FINANCIAL_MESSAGES holds the string keys for entries in
 * that bundle.
 */
package com.ibm.epm.financial.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

public class Messages implements IMessages {

    /**
     * Private, so INSTANCE is the only object; code reaches the bundle through it, as
     * FinancialExceptionUtil does.
     */
    private Messages() {
    }

    public static final Messages INSTANCE = new Messages();

    /**
     * Resolves to "com.ibm.epm.financial.serviceability.Messages", so the bundle must sit beside
     * this class under that base name.
     */
    private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".Messages";

    /**
     * Loaded for the default locale during class initialization; if no matching bundle exists,
     * getBundle throws MissingResourceException and the class fails to initialize.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    @Override
    public ResourceBundle getResourceBundle() {
        // INSTANCE is created before this field is assigned, but the field is read at call time,
        // after initialization has finished.
        return RESOURCE_BUNDLE;
    }

    /**
     * Each value equals its constant's name and is used as a lookup key into RESOURCE_BUNDLE.
     */
    static public interface FINANCIAL_MESSAGES {

        public static final String OPERATION_NOT_SUPPORTED                = "OPERATION_NOT_SUPPORTED";
        public static final String BUDGET_DOES_NOT_EXIST                  = "BUDGET_DOES_NOT_EXIST";
        public static final String MULTIPLE_BUDGETS_WITH_SAME_ID          = "MULTIPLE_BUDGETS_WITH_SAME_ID";
        public static final String NO_RESOURCE_FOUND_FOR_BUDEGT           = "NO_RESOURCE_FOUND_FOR_BUDEGT";
        public static final String ERROR_WHILE_SAVING_BUDGET              = "ERROR_WHILE_SAVING_BUDGET";
        public static final String DEFAULT_NAME_AND_DESCRIPTION_NOT_EDITABLE = "DEFAULT_NAME_AND_DESCRIPTION_NOT_EDITABLE";
        public static final String CANNOT_DELETE_DEFAULT_RATE             = "CANNOT_DELETE_DEFAULT_RATE";
        public static final String CANNOT_DELETE_ASSIGNED_RATE            = "CANNOT_DELETE_ASSIGNED_RATE";
        public static final String RATE_CANNOT_BE_NEGATIVE                = "RATE_CANNOT_BE_NEGATIVE";
        public static final String ERROR_SAVING_CHARGECODE_CODE_DUPLICATE = "ERROR_SAVING_CHARGECODE_CODE_DUPLICATE";
        public static final String ERROR_SAVING_TIMECODE_CODE_DUPLICATE   = "ERROR_SAVING_TIMECODE_CODE_DUPLICATE";
        public static final String ERROR_DELETING_CHARGECODE_CODE         = "ERROR_DELETING_CHARGECODE_CODE";
        public static final String ERROR_DELETING_TIMECODE_CODE           = "ERROR_DELETING_TIMECODE_CODE";
        public static final String ERROR_UPDATING_CHARGECODE_CODE         = "ERROR_UPDATING_CHARGECODE_CODE";
        public static final String ERROR_SAVING_CHARGECODE_NAME_LENGTH_EXCEEDS = "ERROR_SAVING_CHARGECODE_NAME_LENGTH_EXCEEDS";
        public static final String ERROR_SAVING_TIMECODE_NAME_LENGTH_EXCEEDS  = "ERROR_SAVING_TIMECODE_NAME_LENGTH_EXCEEDS";
        public static final String INVALID_OPERATION_IT_MUST_BE           = "INVALID_OPERATION_IT_MUST_BE";
        public static final String INVALID_ACTION_FOR_BUDGET              = "INVALID_ACTION_FOR_BUDGET";
        public static final String PROJECT_AREA_NOT_FOUND                 = "PROJECT_AREA_NOT_FOUND";
  
        public static final String DUPLICATE_RATE                         = "DUPLICATE_RATE";
        
        /**
         * Like the others, this is only a key; the message text comes from the bundle.
         */
        public static final String NAME_IS_MANDATORY_PARAM                 = "NAME_IS_MANDATORY_PARAM";
        
        
    }
}
