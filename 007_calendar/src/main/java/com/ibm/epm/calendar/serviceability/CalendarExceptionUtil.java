/*
 * Shortcuts that pass the calendar message bundle to the inherited ExceptionUtil helpers, so
 * callers supply only a message key and its arguments, either to throw the exception or to receive
 * it.
 */
package com.ibm.epm.calendar.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;

public class CalendarExceptionUtil extends ExceptionUtil { 
	
	static public IMessages resourceAssignmentMessages = Messages.INSTANCE; 

	public static void throwEPMException(String key,  Object... arguments)  
	    throws EPMException { 
	    throwEPMException(resourceAssignmentMessages, key, arguments); 
	} 
	
	public static EPMException returnEPMException(String key,  Object... arguments)  
    throws EPMException { 
	    return returnEPMException(resourceAssignmentMessages, key, arguments); 
	} 
}
