package com.ibm.epm.component.handlers.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;

/**
 * This class would be responsible for handling EPM specific descriptions of base service requests. 
 */
public class EPMServiceDocumentHandler extends EPMHandler {

	/**
	 * Created lazily by initializeHandler and cleared by stopHandler.
	 */
	private static EPMServiceDocumentHandler INSTANCE = null;
	
	/**
	 * This is the default constructor for this class. 
	 */
	private EPMServiceDocumentHandler() {
	}
	
	/**
	 * This is a singleton method for initializing this class. 
	 * @return
	 * 			EPMServiceDocumentHandler: The one instance of this class.
	 */
	public final static EPMServiceDocumentHandler initializeHandler() {
		// Only the first call after start or after stopHandler creates an instance; later calls
		// return the same object.
		if(INSTANCE == null) {
			INSTANCE = new EPMServiceDocumentHandler();
		}
		return INSTANCE;
	}

	/**
	 * This is the main method for this class. It currently does nothing.
	 * 
	 * 
	 * @param 
	 * 			requestType: A String naming the request type.
	 * @param 
	 * 			messageContext: The MessageContext, which is a wrapper for both the encapsulated transport-specific request and response and the EPMRequest and EPMResponse.
	 * @throws
	 * 			EPMException: If there is any exception during processing.
	 */
	public final void runService (String requestType, MessageContext messageContext) 
	throws EPMException {
	}
	
	/**
	 * Main Singleton method for stopping this handler class. 
	 */
	public final void stopHandler() {
		// The next initializeHandler call builds a new instance.
		EPMServiceDocumentHandler.INSTANCE = null;
	}
}
