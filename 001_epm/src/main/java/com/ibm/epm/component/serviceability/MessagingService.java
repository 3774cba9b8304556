package com.ibm.epm.component.serviceability;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessagingService {
    
    /**
     * Utility method to obtain a server string
     * @param messages the bundle containing the message identifyer
     * @param msgId string message identifyer
     * @return the message text, or the identifier enclosed in '!' if it is missing
     */
    public static String getServerString(IMessages messages, String msgId) {
        // A missing key normally yields "!KEY!". However, checkForWrongKey throws first when the
        // key exists in the bundle with the "_NoId." prefix added or removed.
        ResourceBundle rb = messages.getResourceBundle();
        try {
            String msg =  rb.getString(msgId);
            return msg;
        }
        catch(MissingResourceException mre) {
            checkForWrongKey(msgId, rb);
            return '!' + msgId + '!';
        }
    }

    /**
     * For example, if "FOO" is absent but "_NoId.FOO" is present, this throws. If "_NoId.FOO" is
     * absent but "FOO" is present, it throws too. If neither form exists, it returns and the
     * caller falls back.
     */
    private static void checkForWrongKey(String msgId, ResourceBundle rb)
    {
        final String PREFIX = "_NoId.";
        
        boolean msgIdHasPrefix = msgId.startsWith(PREFIX);  
        String suggestedBundleKey = msgIdHasPrefix ? msgId.substring(PREFIX.length()) : PREFIX + msgId;
        
        // We didn't find the key that was passed to getServerString(), but check
        // if the suggested key exists in the resource bundle
        boolean bundleKeyExists = true;
        try
        {
            rb.getString(suggestedBundleKey);
        }
        catch(MissingResourceException mre2)
        {
            bundleKeyExists = false;
        }
        
        if (bundleKeyExists)
        {
            String errorMsg = String.format("The message key \"%s\" is wrong.  It should be \"%s\".",
                                        msgId, suggestedBundleKey);
            
            // Report the error on stderr as well as throwing it
            System.err.println(errorMsg);
            
            throw new RuntimeException(errorMsg);
        }
    }
    
}
