/*
 * Looks up localized strings from one messages bundle in two ways. Client strings go through
 * ClientMessages with SELF as the anchor object, while server strings use a ResourceBundle loaded
 * once when the class loads. In both cases a missing key returns the key wrapped in '!', for
 * example "!EPMQueryUtils.NO_VALUES_NEEDED_MSG!".
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.service.ClientMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.epm.component.query.internal.workitem.refactored.messages"; //$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	private static final Messages SELF = new Messages();
	
	private Messages() {
	}
	
	public static String getClientString(String key)  {
		try {
			return ClientMessages.getString(SELF, BUNDLE_NAME, key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	public static String getServerString(String key)  {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
