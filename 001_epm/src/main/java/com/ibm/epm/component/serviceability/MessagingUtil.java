package com.ibm.epm.component.serviceability;

import com.ibm.team.repository.common.util.NLS;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility to generate server log messages
 *
 */
public class MessagingUtil {
    
    /**
     * Generate the complete message, retrieving the specified error message from the bundle,
     * and placing the parms into the message as appropriate.
     * @param bundle
     * @param messageKey
     * @param parms
     * @return
     */

    public static String generateMessage(IMessages bundle, String messageKey, Object... parms) {
        // A missing key is not an error here. The "!KEY!" placeholder is bound in place of real
        // text.
        final String messageText = MessagingService.getServerString(bundle, messageKey);
        
        String errorMessage = NLS.bind(messageText, parms);
        return errorMessage;
    }

    /**
     * The pattern is CR followed by any eight characters other than line terminators. find() takes
     * the first match anywhere in the text, so "See CRABCD123E now" gives "CRABCD123E".
     */
    static final private String ERROR_CODE_PATTERN = "CR........";
    static public String getCode(IMessages bundle, String messageKey) {
        final String text = MessagingService.getServerString(bundle, messageKey);
        return getCode(text);
    }
    static public String getCode(String text) {
        String code = null;
        Pattern p = Pattern.compile(ERROR_CODE_PATTERN);
        // Null text, or text with no match, gives a null code.
        Matcher m = ( text == null )? null: p.matcher(text);
        final boolean found = (m == null)? false: m.find();
        if(found)
            code = m.group();
        return code;
    }

    
    /**
     * Returns the given message unchanged.
     * @param message
     * @return
     */
    static public String getMessage(String message)
    {
        return message;
    }



    
}
