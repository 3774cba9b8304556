// Stand-in for the host team server: the name of a process definition in one locale
// ("defaultLocale" for the untranslated one).
package com.ibm.team.process.internal.common;

public class TranslationEntry {
	private final String locale;

	private final String name;

	public TranslationEntry(String locale, String name) {
		this.locale = locale;
		this.name = name;
	}

	public String getLocale() {
		return locale;
	}

	public String getName() {
		return name;
	}
}
