/*
 * Supplies the localised message bundle for the risk service through one shared instance and
 * defines the keys looked up in it. RiskExceptionUtil hands INSTANCE to its parent class together
 * with a RISK_MESSAGES key, which turns the key into message text for an EPMException.
 */
package com.ibm.epm.risk.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.ResourceBundle;

/**
 * This class provides the messages used by the risk service.
 * 
 */
public class Messages implements IMessages
{
  /**
   * Private so INSTANCE stays the only object; the constructor reads no static state, so creating
   * INSTANCE before the bundle fields are set causes no problem.
   */
  private Messages()
  {
  }

  static final public Messages INSTANCE = new Messages();

  /**
   * Resolves to the package name plus ".Messages", i.e. com.ibm.epm.risk.serviceability.Messages,
   * and getBundle below loads it once when the class initialises.
   */
  private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".Messages"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  public ResourceBundle getResourceBundle()
  {
    return RESOURCE_BUNDLE;
  }

  @SuppressWarnings({ "unused", "nls" })
  public static interface RISK_MESSAGES
  {

    // Each key's value is its own name and has to match an entry in the bundle.
    final String NO_ACTION_SPECIFIED_FOR_RISK = "NO_ACTION_SPECIFIED_FOR_RISK";
    final String INVALID_ACTION_FOR_RISK = "INVALID_ACTION_FOR_RISK";
    final String EMPTY_POST_PARAMETERS = "EMPTY_POST_PARAMETERS";
    final String RISK_MANDATORY_FIELDS_NOT_FOUND = "RISK_MANDATORY_FIELDS_NOT_FOUND";
    final String INVALID_OPERATION_DATA_TYPE = "INVALID_OPERATION_DATA_TYPE";
    final String INVALID_RESOURCE="INVALID_RESOURCE";
    final String RISK_ACTION_CANNOT_UPDATE_INDEPENDENLTY="RISK_ACTION_CANNOT_UPDATE_INDEPENDENLTY";
    final String RISK_DETAILS_CANNOT_UPDATE_INDEPENDENLTY="RISK_DETAILS_CANNOT_UPDATE_INDEPENDENLTY";
    final String RISK_STRATEGY_CANNOT_UPDATE_INDEPENDENLTY="RISK_STRATEGY_CANNOT_UPDATE_INDEPENDENLTY";
    final String RISK_HAS_CHILDREN_CANNOT_DELETE = "RISK_HAS_CHILDREN_CANNOT_DELETE";
    final String CATEGORY_HAS_RISK_CANNOT_DELETE = "CATEGORY_HAS_RISK_CANNOT_DELETE";
    final String DUPLICATE_RISK_CATEGORY = "DUPLICATE_RISK_CATEGORY";
    final String DELETE_NOTSUPPORTED_FOR_RISK = "DELETE_NOTSUPPORTED_FOR_RISK";
    final String NAME_MANDATORY = "NAME_MANDATORY";
    final String ACTION_HAS_LINK_WORKITEM = "ACTION_HAS_LINK_WORKITEM";
    final String REMOVED_RISK = "REMOVED_RISK";
  }
}
