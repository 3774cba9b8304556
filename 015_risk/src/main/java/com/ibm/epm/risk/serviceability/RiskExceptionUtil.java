package com.ibm.epm.risk.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;

public class RiskExceptionUtil extends ExceptionUtil
{

  public RiskExceptionUtil()
  {
    super();

  }

  /**
   * Resource message instance.
   */
  public static IMessages resourceMessages = Messages.INSTANCE;

  /**
   * throwEPMException.
   * 
   * Converts the key into message and throws an EPMException.
   * 
   * @param key
   *          the message key
   * @throws EPMException
   * 
   */
  public static void throwEPMException(final String key, final Object... token) throws EPMException
  {
    // Passing an IMessages first selects the inherited overload instead of calling this method
    // again.
    throwEPMException(resourceMessages, key, token);
  }

  /**
   * returnEPMException.
   * 
   * Converts the key into message and returns an EPMException.
   * 
   * @param key
   *          the message key
   * @throws EPMException
   * 
   */
  public static EPMException returnEPMException(final String key, final Object... token) throws EPMException
  {
    // resourceMessages is public and not final, so reassigning it changes the bundle for every
    // caller.
    return returnEPMException(resourceMessages, key, token);
  }

}
