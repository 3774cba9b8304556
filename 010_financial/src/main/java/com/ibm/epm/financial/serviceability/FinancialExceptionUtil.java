/*
 * Raises EPMException for the financial module: the varargs method passes the key and arguments to
 * the inherited overload, along with this module's message source.
 */
package com.ibm.epm.financial.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;

public class FinancialExceptionUtil extends ExceptionUtil {

    public static IMessages resourceMessages = Messages.INSTANCE;
    
    public static void throwEPMException(String key, Object... arguments) throws EPMException {
        throwEPMException(resourceMessages, key, arguments);
    }

}
