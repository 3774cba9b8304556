/*
 * Throws or returns EPMExceptions whose text comes from the resource-assignment bundle, by passing
 * the key and arguments, together with the bundle source, to the inherited ExceptionUtil
 * overloads.
 */
package com.ibm.epm.resource.assignment.serviceability;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;

public class ResourceAssignmentExceptionUtil extends ExceptionUtil
{	
	/**
	 * Read on each call and not final, so reassigning it changes the message source for every
	 * later call.
	 */
	public static IMessages resourceAssignmentMessages = Messages.INSTANCE ;
	public static void throwEPMException(String key, Object... arguments) throws EPMException {
        throwEPMException(resourceAssignmentMessages,key, arguments);
    }
	
	public static EPMException returnEPMException(String key, Object... arguments) throws EPMException {
        return returnEPMException(resourceAssignmentMessages,key, arguments);
    }
	
}
