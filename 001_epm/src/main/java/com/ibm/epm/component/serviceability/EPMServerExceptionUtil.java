/*
 * Binds the generic exception builders of ExceptionUtil to the server message bundle, so callers
 * pass only a message key and its arguments.
 */
package com.ibm.epm.component.serviceability;

import com.ibm.epm.component.transport.EPMException;

@SuppressWarnings("restriction")
public class EPMServerExceptionUtil extends ExceptionUtil{

  /**
   * Public and non-final: assigning it changes the bundle used by every overload here.
   */
  public static IMessages serverMessages = Messages.INSTANCE;

  public static void throwEPMException(String key, Object... arguments) throws EPMException {
    throwEPMException(serverMessages, key, arguments);
  }

  public static EPMException returnEPMException(String key, Object... arguments) {
    return returnEPMException(serverMessages, key, arguments);
  }

  /**
   * Same, with one message argument and the HTTP status the exception carries.
   */
  public static EPMException returnEPMException(String key, Object argument, int httpStatusCode) {
    // The status is set after construction because the base builder only takes the message key and
    // arguments.
    EPMException e = returnEPMException(serverMessages, key, argument);
    e.setHttpStatusCode(httpStatusCode);
    return e;
  }

  public static void throwEPMException(String key, Object[] arguments, int errorCode) throws EPMException {
    throwEPMException(serverMessages, key, arguments, errorCode);
  }

}
