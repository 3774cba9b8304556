/*
 * Gives the calendar code one shared handle on its localized message texts, together with the keys
 * that look those texts up. The bundle name comes from this class's own package with ".Messages"
 * appended, which gives "com.ibm.epm.calendar.serviceability.Messages". Each key constant holds a
 * string equal to its own name, and that string is the key used to read the bundle.
 */
package com.ibm.epm.calendar.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

public class  Messages implements IMessages { 
    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private Messages(){} 

    static public final Messages INSTANCE = new Messages();

    private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".Messages"; //$NON-NLS-1$

    /**
     * Loaded once when the class is initialized; if no bundle of that name is found, getBundle
     * throws MissingResourceException and the class fails to initialize.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);	


   
 //specific messages 
    public static final String   INVALID_HRS_PER_DAY = "INVALID_HRS_PER_DAY";
    public static final String   INVALID_BLOCKED_HOURS="INVALID_BLOCKED_HOURS";
    public static final String   DATE_CANNOT_BE_NULL="DATE_CANNOT_BE_NULL";
    public static final String   INVALID_DAY_OF_WEEK="INVALID_DAY_OF_WEEK";    
    public static final String   INVALID_DAY_OF_MONTH="INVALID_DAY_OF_MONTH";
    public static final String   INVALID_MONTH_OF_YEAR="INVALID_MONTH_OF_YEAR";
    public static final String   MISSING_MANDATORY_LINK_CALENDAR="MISSING_MANDATORY_LINK_CALENDAR"; 
    public static final String   MISSING_MANDATORY_FIELD_DAY_OF_WEEK="MISSING_MANDATORY_FIELD_DAY_OF_WEEK";
    public static final String   MISSING_MANDATORY_FIELD_DAY_OF_MONTH="MISSING_MANDATORY_FIELD_DAY_OF_MONTH";
    public static final String   MISSING_MANDATORY_FIELD_MONTH_OF_YEAR="MISSING_MANDATORY_FIELD_MONTH_OF_YEAR";
    public static final String   CANNOT_UPDATE_CALENDAR_TYPE="CANNOT_UPDATE_CALENDAR_TYPE";
    public static final String   CANNOT_UPDATE_CALENDAR_LINK="CANNOT_UPDATE_CALENDAR_LINK";
    public static final String   OPERATION_NOT_SUPPORTED="OPERATION_NOT_SUPPORTED";
    public static final String   DEFAULT_NAME_NOT_EDITABLE="DEFAULT_NAME_NOT_EDITABLE";
    public static final String   CANNOT_DELETE_DEFAULT_CALENDAR="CANNOT_DELETE_DEFAULT_CALENDAR";
    public static final String   CANNOT_LINK_USER_TO_MULTIPLE_CALENDARS="CANNOT_LINK_USER_TO_MULTIPLE_CALENDARS";
    public static final String   CALENDAR_NAME_CANNOT_BE_EMPTY="CALENDAR_NAME_CANNOT_BE_EMPTY";
    public static final String   CANNOT_DELETE_SYSTEM_CALENDAR="CANNOT_DELETE_SYSTEM_CALENDAR";
    public static final String	 TIMEOUT_REACHED="TIMEOUT_REACHED";



    
	/**
	 * Returns the single bundle loaded at class initialization, so every caller shares it.
	 */
	public ResourceBundle getResourceBundle() { 
		return RESOURCE_BUNDLE; 
	} 
}
