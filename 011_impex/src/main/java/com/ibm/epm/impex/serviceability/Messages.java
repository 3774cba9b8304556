/*
 * Supplies message keys and resource bundles through one shared instance, with the bundle named by
 * this class's package plus ".Messages". The default-locale bundle is loaded once at class
 * initialization, while locale-specific bundles are looked up per call.
 */
package com.ibm.epm.impex.serviceability;

import com.ibm.epm.component.serviceability.IMessages;

import java.util.Locale;
import java.util.ResourceBundle;

public class Messages implements IMessages {
	
	// === singleton ===
	private Messages() {
	}
	public static final Messages INSTANCE = new Messages();
	// === public constants and messages ===

	public static interface MSP_MESSAGES {
		public static final String INVALID_MSP_FILE_FOR_IMPORT = "INVALID_MSP_FILE_FOR_IMPORT";
		public static final String MORE_THAN_ONE_FILE_FOR_IMPORT = "MORE_THAN_ONE_FILE_FOR_IMPORT";
	}

	
	private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".Messages";
	private static final ResourceBundle RESOURCE_BUNDLE;

	static {
		// If the bundle cannot be found, getBundle throws MissingResourceException and this class
		// fails to initialize.
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	}

	public ResourceBundle getResourceBundle(Locale loc) {
		// Unlike the no-argument overload, this looks the bundle up on every call for the given
		// locale.
		return ResourceBundle.getBundle(BUNDLE_NAME, loc);
	}
	
	public ResourceBundle getResourceBundle() {
		return RESOURCE_BUNDLE;
	}
	
}
