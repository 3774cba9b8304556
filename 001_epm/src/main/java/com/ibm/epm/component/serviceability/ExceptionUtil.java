/*
 * Builds EPM exceptions whose message text comes from MessagingUtil.generateMessage, which
 * resolves a key in the given bundle and formats it with the arguments. The throw variants raise
 * the exception at once, while the return variants hand it to the caller to throw or to record
 * elsewhere.
 */
package com.ibm.epm.component.serviceability;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.transport.EPMException;

public class ExceptionUtil {

  public static void throwEPMException(IMessages messages, String key, Object... arguments) throws EPMException {
    String errorMessage = MessagingUtil.generateMessage(messages, key, arguments);
    throw new EPMException(errorMessage);
  }

  public static EPMException returnEPMException(IMessages messages, String key, Object... arguments) {
    String errorMessage = MessagingUtil.generateMessage(messages, key, arguments);
    return new EPMException(errorMessage);
  }

  /**
   * Uses the same message lookup, but produces the registry-specific exception type.
   */
  public static EPMExtensionRegistryException returnExtensionRegistryException(IMessages messages, String key, Object... arguments) {
    String errorMessage = MessagingUtil.generateMessage(messages, key, arguments);
    return new EPMExtensionRegistryException(errorMessage);
  }

  /**
   * The string error code is passed to the EPMException constructor together with the formatted
   * message.
   */
  public static void throwEPMException(IMessages messages, String key, Object[] arguments, String errorCode) throws EPMException {
    String errorMessage = MessagingUtil.generateMessage(messages, key, arguments);
    throw new EPMException(errorMessage, errorCode);
  }
}
