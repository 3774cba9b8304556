package com.ibm.epm.component.handlers;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.internal.EPMUtil;

/**
 * EPMHandler defines the abstract interface for running specific endpoint services.
 * 
 * This class must be extended to implement specific runtime services.
 */
public abstract class EPMHandler {
	/**
	 * Creates the handler.
	 */
	public EPMHandler(){
	}

	/**
	 * Runs a specific service for the given request.
	 * 
	 * @param reqType the type of request: GET, HEAD, POST, PUT or DELETE
	 * @param msgContext the message context, which has references to all data used by any support method
	 * @throws EPMException an exception if an error occurs
	 */
	public abstract void runService(String reqType, MessageContext msgContext) throws EPMException;

	/**
	 *  Convert the output response into the required representation as specified in the request acceptType
	 *  header.  The message context contains the body of the request and response, as well as references
	 *  to all policies, data, and information used to generate the response.
	 *  
	 * @param msgContext the message context, which has references to all data used by any support method
	 * @throws EPMException an exception if an error occurs
	 */
	public void composeResponse(MessageContext msgContext) throws EPMException{
		// The output is rendered by the representation registered for the request's accept type,
		// so the chosen format follows that header and not the handler.
		try {
			this.getEPMFactory().getResourceRepresentation(msgContext.getEPMRequest().getAcceptType()).renderOutput(msgContext);
		} catch (EPMException e) {
			// An EPMException is rethrown unchanged so that its status survives. Any other
			// exception is rewrapped with only its message, so its type and cause are dropped.
			throw e;
		} catch (Exception e) {
			throw new EPMException(e.getMessage());
		} 
	}

	/**
	 * This method obtains a reference to the EPM factory to retrieve specific parts of the runtime.
	 * 
	 * @return the static EPM factory reference
	 */
	protected EPMFactory getEPMFactory(){
		// Every handler works against the one factory returned by this static accessor.
		return EPMFactory.getEPMFactory();
	}

	/**
	 * An error handling method, which will set the service exception status in the provided message context 
	 * to the specified EPM exception.
	 * 
	 * @param epmExc the exception
	 * @param msgContext the specified message context.
	 */
	protected void handleException(EPMException epmExc, MessageContext msgContext){
		// The failure is recorded in the message context instead of being thrown, so the caller
		// sees the error only through the response.
		EPMUtil.handleEPMException(epmExc, msgContext);
	}
}
