/*
 * Resolves localized message strings for this package by searching a resource bundle across the
 * locales that ClientMessages supplies and stopping at the first non-null message.
 */
package com.ibm.epm.work.component.internal;

import com.ibm.team.repository.service.ClientMessages;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class WorkComponentMessages {

  /**
   * Built from the package name of this class, so it yields
   * com.ibm.epm.work.component.internal.Messages.
   */
  private static String BUNDLE_NAME = new StringBuilder(WorkComponentMessages.class.getPackage()
      .getName()).append(".Messages").toString(); //$NON-NLS-1$

  private static final String MISSING_BUNDLE = "!Missing bundle {0}!"; //$NON-NLS-1$

  public static String getString(String key) {
    String message = null;
    // The loop ends at the first non-null message, and it returns null when no locales are
    // supplied.
    for(Enumeration<Locale> locales = ClientMessages.getLocales(); message == null && locales.hasMoreElements(); ) {
      try {
        Locale locale = locales.nextElement();
        ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
        message = resourceBundle.getString(key);
      }
      catch(MissingResourceException e) {
        // This placeholder is non-null, so any MissingResourceException, whether for the bundle or
        // the key, also ends the search.
        message = NLS.bind(MISSING_BUNDLE, BUNDLE_NAME);
      }
    }
    
    return message;
  }
}
