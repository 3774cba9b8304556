package com.ibm.epm.timesheet.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;

/**
 * A helper class for exceptions resolution
 */
public class TimesheetExceptionUtil extends ExceptionUtil {

	/**
	 * Public and mutable: changing it redirects every message from this class to another bundle.
	 */
	public static IMessages timesheetMessages = Messages.INSTANCE;
	
	/**
	 * Throw exception, based on key. This method loads the message text, associated with
	 * the message key, and fills in the associate placeholders with passed arguments
	 * 
	 * @param key -
	 *            message key
	 * @param arguments -
	 *            those placeholders in message text associated with key to be replaced
	 * @throws EPMException
	 * @see MessagingUtil
	 */
	public static void throwEPMException(String key, Object... arguments) throws EPMException {
		// Passes the key to the base class together with this package's bundle.
		throwEPMException(timesheetMessages, key, arguments);
	}

	/**
	 * Generates a full text message for the given key.
	 * @param key - message key
	 * @param arguments - those placeholders in message text associated with key to be replaced
	 * @return a mnessage as a string
	 */
	public static String generateMessage(String key, Object... arguments) {

		// Builds the text with the same bundle but throws nothing, so callers can log or show it.
		return MessagingUtil.generateMessage(timesheetMessages, key, arguments);
	}
	

	
}
