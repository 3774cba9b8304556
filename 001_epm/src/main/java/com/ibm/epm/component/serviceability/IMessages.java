package com.ibm.epm.component.serviceability;

import java.util.ResourceBundle;

/**
 * Source of message text for the key-based helpers in ExceptionUtil and EPMServerExceptionUtil.
 */
public interface IMessages {

  /**
   * Returns the resource bundle associated with this provider.
   * 
   */
  public ResourceBundle getResourceBundle();
}
