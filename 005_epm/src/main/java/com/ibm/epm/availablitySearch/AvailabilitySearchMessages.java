package com.ibm.epm.availablitySearch;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * availability search messages
 */
public class AvailabilitySearchMessages
{

    /**
     * bundle name
     */
    private static final String BUNDLE_NAME = "com.ibm.epm.availablitySearch.messages";

    /**
     * message resources
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Private constructor: the class only offers static lookups.
     */
    private AvailabilitySearchMessages()
    {
    }

    /**
     * Utility function to retrieve text of resource string
     * 
     * @param key
     *            message id
     * @return string, or the key enclosed in '!' if it is missing
     */
    public static String getString(String key)
    {
        // The bundle is loaded once, when the class initializes; a missing bundle fails there, not
        // here.
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key never throws; "foo" comes back as "!foo!".
            return '!' + key + '!';
        }
    }
}
