package com.ibm.epm.component.util;

import com.ibm.epm.component.transport.MessageContext;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Util class related to localization issues.
 */
public class LocaleUtil {
	
	/**
	 * Create a Locale based on the 'Content-Language' header in
	 * the request.
	 * 
	 * @param messageContext The message context of the current request.
	 * @return The locale from the 'Content-Language' header, or null if there is none.
	 */
	public static Locale getLocaleFromContentLanguageHeader(MessageContext messageContext) {
        // A context with no HTTP request yields null rather than an exception.
        HttpServletRequest httpRequest = messageContext.getHttpRequest();
        if (httpRequest == null) {
            return null;
        }
        // Same header name as EPMConstants.HTTP.REQUEST_PARAMS.HEADERS.CONTENT_LANGUAGE.
        String contentLangHeader = httpRequest.getHeader("Content-Language");
        if (contentLangHeader == null) {
            return null;
        }
        // "en-US" splits into [en, US] and gives new Locale("en", "US"). Any parts after the third
        // are ignored.
        String[] langStrings = contentLangHeader.split("-");
        if (langStrings == null) {
            return null;
        }
        if (langStrings.length > 2) {
            return new Locale(langStrings[0], langStrings[1], langStrings[2]);
        }
        if (langStrings.length > 1) {
        	return new Locale(langStrings[0], langStrings[1]);
        }
        if (langStrings.length > 0) {
            return new Locale(langStrings[0]);
        }
        return null;
	}

}
