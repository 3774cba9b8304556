// Stand-in for the host team server: messages in the client's language.
package com.ibm.team.repository.service;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

public class ClientMessages {
	private ClientMessages() {
	}

	/** The client's locales, most preferred first (see AbstractService.getClientLocales). */
	public static Enumeration<Locale> getLocales() {
		return AbstractService.clientLocales();
	}

	/** The key's message from the caller's bundle in the client's locale. */
	public static String getString(Object caller, String bundleName, String key) {
		return ResourceBundle.getBundle(bundleName, getLocales().nextElement(), caller.getClass().getClassLoader()).getString(key);
	}
}
