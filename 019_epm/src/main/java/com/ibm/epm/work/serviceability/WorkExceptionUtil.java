/*
 * Throws EPMException for message keys, passing this package's Messages.INSTANCE to the inherited
 * ExceptionUtil.throwEPMException.
 */
package com.ibm.epm.work.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;

public class WorkExceptionUtil extends ExceptionUtil {

    public static final IMessages WORKMESSAGES = Messages.INSTANCE;

    public static void throwEPMException(String key, Object... arguments) throws EPMException {

        throwEPMException(WORKMESSAGES, key, arguments);

    }
}
