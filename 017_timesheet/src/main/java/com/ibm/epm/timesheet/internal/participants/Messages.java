/*
 * Supplies the resource bundle for timesheet participant messages through the single INSTANCE,
 * since the constructor is private. The three public constants are keys looked up in that bundle.
 */
package com.ibm.epm.timesheet.internal.participants;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

public class Messages implements IMessages {

	public static final IMessages INSTANCE = new Messages();

	public static final String FAILED_TO_GET_TASK_ASSIGNMENT = "TimesheetParticipantHelper.FAILED_TO_GET_TASK_ASSIGNMENT";

    public static final String DERIVED_FIELD_CANNOT_BE_SET = "TimesheetParticipantHelper.DERIVED_FIELD_CANNOT_BE_SET";

    public static final String CANNOT_GET_LINK_DEFINITIONS = "TimesheetParticipantHelper.CANNOT_GET_LINK_DEFINITIONS";

    private static final String BUNDLE_NAME = "com.ibm.epm.timesheet.internal.participants.messages";

    public ResourceBundle getResourceBundle() {
        return RESOURCE_BUNDLE;
    }

    /**
     * Loaded once during class initialization; if the bundle cannot be found, getBundle throws
     * MissingResourceException and the class fails to initialize.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

}
