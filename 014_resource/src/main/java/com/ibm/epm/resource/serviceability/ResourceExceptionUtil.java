/*
 * Binds the shared exception helpers to this module's message bundle, so callers pass only a
 * message key and its format arguments.
 */
package com.ibm.epm.resource.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;

public class ResourceExceptionUtil extends ExceptionUtil {

  /**
   * The field is public and non-final, so each call here uses whatever bundle it holds at call
   * time.
   */
  public static  IMessages resourceMessages = Messages.INSTANCE;
  
  public static void throwEPMException(String key, Object... arguments) throws EPMException {
    throwEPMException(resourceMessages, key, arguments);
  }
  
  public static EPMException returnEPMException(String key, Object... arguments) throws EPMException {
    return returnEPMException(resourceMessages, key, arguments);
  }

}
