package com.ibm.epm.component.handlers.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServiceProvider;
import com.ibm.epm.component.transport.MessageContext;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the EPMServicesHandler class. It is responsible for handling all RPC-style service calls. 
 */
public class EPMServicesHandler extends EPMHandler {
	
    /**
     * Created lazily by initializeHandler and cleared by stopHandler.
     */
    private static EPMServicesHandler INSTANCE = null;

    /**
     * Default constructor for this class.
     */
    private EPMServicesHandler() {}
    
    /**
     * Singleton method for initializing this class.
     * @return
     * 			EPMServicesHandler: The one instance of this class.
     */
	public final static EPMServicesHandler initializeHandler() {
		// Only the first call after start or after stopHandler creates an instance; later calls
		// return the same object.
		if(INSTANCE == null) {
			INSTANCE = new EPMServicesHandler();
		}
		return INSTANCE;
	}

	/**
	 * This is the main method for this class, which is executed when the Services handler is called.
	 * It is responsible for calling the requested service with the desired parameters. 
	 * Any exception is passed to the handler's exception handling.
	 * 
	 * @param 
	 * 			requestType: a String naming the request type.
	 * @param 
	 * 			messageContext: The MessageContext, which is a wrapper for both the encapsulated transport-specific request and response and the EPMRequest and EPMResponse.
	 */
	public void runService(String requestType, MessageContext messageContext) {
        try {
            // find out the actual service
            IEPMServiceProvider service = getEPMFactory().getEPMServiceProvider(messageContext.getServiceUri());
            // The provider is chosen by the service URI, and the request's resource id names the
            // operation to invoke on it.
            String serviceName = messageContext.getEPMRequest().getResourceId();
            
            // get the parameters from the request and invoke the service
            EPMResult result = service.invokeService(serviceName, getParameters(messageContext.getEPMRequest()));
            
            // the result set by the service will eventually be serialized to a stream in the response
            messageContext.getEPMResponse().setResult(result);
        } catch (EPMException epme) {
        	// runService declares no checked exception, so every failure is reported through
        	// handleException. Non-EPM exceptions are wrapped first.
        	handleException(epme, messageContext);
        } catch (Exception e) {
        	// A catch-all response downgrade
            handleException(new EPMException(e), messageContext);
        }
    }
    
    /**
     * A helper method for this class that collects the parameters from the body of the service call,
     * and then adds the parameters from the query part of the request, which override them.
     * 
	 * @param 
	 * 			EPMRequest: The EPMRequest object from the original raw HTTP call to this handler.
	 * @return
	 * 			Map: A <String key, String[] values> map of the parameters from the HTTP call.
     */
    private Map<String, String[]> getParameters(EPMRequest request) {
    	// A fresh map is filled each call, so merging never changes the request's own maps.
    	Map<String, String[]> parameters = new HashMap<String, String[]>();
        // add a list of our parameters, one set from the body and one from the query part of the request
        Map<String, String[]> postParams = request.getPostParametersMap();
        Map<String, String[]> queryParams = request.getQueryParametersMap();
    	// Either map may be null and is then skipped; if both are null the result is empty.
    	if (postParams != null) {
        	parameters.putAll(postParams);
    	}
    	if (queryParams != null) {
        	// Query parameters go in last, so they replace the body's whole array for the same
        	// key. Example: body a=[1] and query a=[2] give a=[2], not a merged array.
        	parameters.putAll(queryParams);
    	}
    	return parameters;
    }
	
	/**
	 * Singleton method for stopping this class's handler. 
	 */
	public final void stopHandler() {
		// The next initializeHandler call builds a new instance.
		EPMServicesHandler.INSTANCE = null;
	}

}
