package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.service.IEPMService;

import java.util.Map;

/**
 * Base for one kind of object posted to the EPM service: subclasses build the form parameters and
 * may check the created object afterwards.
 */
public abstract class RPCAbstractData {

	/**
	 * method to be implemented by a specific type
	 * @return a Map<String, String[]> containing parameters for the json
	 */
	protected abstract Map<String, String[]> createParams();
	
	/**
	 *  generic create routine
	 * @param completeURI String with the base uri for POST
	 * @param epmService service used for the POST
	 * @return the response of the POST
	 * @throws Exception
	 */
	protected final EPMResponse create(String completeURI, IEPMService epmService) throws Exception 
	{
		Map<String, String[]> parameterMap = createParams();
		
		// The map from createParams is sent as a form-encoded POST to completeURI.
		EPMRequest request = new EPMPOSTRequest(parameterMap, null, "application/x-www-form-urlencoded");  //$NON-NLS-1$
		EPMResponse response = epmService.post(completeURI, request);
		return response;
	}
	
	/**
	 * Sees if the object's attributes are consistent with the params
	 * @param uri String with uri to use for the GET
	 * @throws Exception
	 */
	protected void validateObject(String uri) throws Exception
	{
		System.out.println("need to implement");
	}
	
	/**
	 *  Get the specific object from a response 
	 * @param object EPMResponseObject with the response
	 * @param kind String with the kind of object
	 * @return Map containing the object's attributes
	 */
	protected final Map getObject(EPMResponse object, String kind)
	{
		EPMResult result = object.getResult();
		EPMJSONResult jsonResult = null;
		// For a successful response that is not JSON there is no object to read, so null is
		// returned; the shown callers check isSuccessful first.
		if (object.isSuccessful()) {
				    		
	    	if (!(result instanceof EPMJSONResult) ) {
	    		return null;
	    	}
	    	jsonResult = (EPMJSONResult)result;
	    }	
	    	
		Map entryMap = jsonResult.getResult();	
		// The JSON result is keyed by object kind, e.g. "calendar" for RPCCalendar.
		Map objMap = (Map)entryMap.get(kind);
		return objMap;
	}

}
