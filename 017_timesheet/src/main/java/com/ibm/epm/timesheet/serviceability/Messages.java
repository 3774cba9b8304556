/*
 * Singleton message source for timesheet validation errors. INSTANCE hands out a ResourceBundle
 * named after this package plus ".Messages", which is loaded once when the class initializes; the
 * nested keys select its entries.
 */
package com.ibm.epm.timesheet.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

public class Messages implements IMessages{
	/**
	 * Private so that INSTANCE is the only object. It must not use RESOURCE_BUNDLE, because the
	 * static fields declared below INSTANCE are still unset while it runs.
	 */
	private Messages(){
	
	}
	
	public static final Messages INSTANCE = new Messages();
	

	private static final String BUNDLE_NAME		= Messages.class.getPackage().getName() + ".Messages"; //$NON-NLS-1$

	/**
	 * ResourceBundle.getBundle throws MissingResourceException if no bundle is found, and that
	 * makes class initialization fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE	= ResourceBundle.getBundle(BUNDLE_NAME);
	
	@Override
	public ResourceBundle getResourceBundle() {
		return RESOURCE_BUNDLE;
	}
	
	/**
	 * Each value equals its own name and is a key into the bundle, as used by
	 * TimesheetExceptionUtil's throwEPMException and generateMessage.
	 */
	public interface TIMESHEET_VALIDATIONS {
		
		String INVALID_TIMESHEET_STATE                             			= "INVALID_TIMESHEET_STATE";
		String INVALID_RESOURCE                               			= "INVALID_RESOURCE";
		String MULTIPLE_TIMESHEET_VALUES                                	= "MULTIPLE_TIMESHEET_VALUES";		
		String ASSIGNMENT_DOES_NOT_EXIST                                	= "ASSIGNMENT_DOES_NOT_EXIST";
		String CANNOT_GET_SCHEDULE_FOR_TASK_ASSIGNMENT                      = "CANNOT_GET_SCHEDULE_FOR_TASK_ASSIGNMENT";
		String NEGATIVE_HOURS_VALUE 										= "NEGATIVE_HOURS_VALUE";
		String TIMESHEET_DOESNOT_EXIST 										= "TIMESHEET_DOESNOT_EXIST";
		String USER_NOT_AUTHORIZED_TO_PERFORM_THIS_ACTION					= "USER_NOT_AUTHORIZED_TO_PERFORM_THIS_ACTION";
		String TIMESHEET_ERROR_WEEK_OF_CANNOT_BE_MODIFIED					= "TIMESHEET_ERROR_WEEK_OF_CANNOT_BE_MODIFIED";		
		String TIMESHEET_ERROR_WEEK_ALREADY_EXISTS							= "TIMESHEET_ERROR_WEEK_ALREADY_EXISTS";
		String INVALID_NEXT_STATE_FOR_TIMESHEET								= "INVALID_NEXT_STATE_FOR_TIMESHEET";
		String CANNOT_GET_SCHEDULE_FOR_NULL_TASK_ASSIGNMENT					= "CANNOT_GET_SCHEDULE_FOR_NULL_TASK_ASSIGNMENT";
		String UPDATES_NOT_ALLOWED											= "UPDATES_NOT_ALLOWED";
		String CANNOT_ENTER_ACTUALS_FOR_WEEKS_AFTER_TA_INACTIVE             = "CANNOT_ENTER_ACTUALS_FOR_WEEKS_AFTER_TA_INACTIVE";
	}
}
