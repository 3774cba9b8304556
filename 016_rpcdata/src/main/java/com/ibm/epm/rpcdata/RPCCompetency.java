/*
 * Holds the field values for one competency, turns them into a request parameter map for the
 * inherited create call against resources/competencies, and can read a competency back to confirm
 * the values were stored. Callers set the public name and desc fields first, because createParams
 * and validateObject both read them at call time. A field left null, or a name left empty, is
 * neither sent nor checked, so the two methods always cover the same set of fields. Validation
 * fetches the URI as JSON, takes the object stored under the competency key, and throws at the
 * first attribute whose text differs from the local value.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;

import java.util.Map;

/**
 * Represents the request response pair data for a competency.
 * 
 */
public class RPCCompetency extends RPCAbstractData {

	public static final String COMPETENCY_URI = "competencies";
	public static final String COMPETENCY_2 = "competency";
	public static final String completeURI = "resources/competencies";

	
	private IEPMService epmService;
	
	/**
	 * Sent and checked only when non-null and non-empty; desc, by contrast, is sent and checked
	 * even when it is an empty string.
	 */
	public String name;
	public String desc;
	
	public RPCCompetency(IEPMService epmService) {
		super();
		this.epmService = epmService;
	    name = null;
	    desc = null;
		
	}
	

	@Override
	protected Map<String, String[]> createParams() {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
		
		if (name != null && name.length() > 0) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME, name);
		}

		if (desc != null) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.COMPETENCY_DESCRIPTION, desc);
		}

		return params;
	}

	protected final EPMResponse create() throws Exception {
		return create(completeURI, epmService);
	}
	
	@Override
	protected final void validateObject(String uri) throws Exception {

		EPMRequest request = new EPMGETRequest("text/json");
    	EPMResponse response = epmService.get(uri, request);
    	if (!response.isSuccessful()) {
    		throw new Exception("Cannot get " + uri);
    	}

	    Map thisObject = getObject(response, COMPETENCY_2);
		if (thisObject == null) {
    		throw new Exception("Cannot get " + COMPETENCY_2 + " from " + uri);
		}
		
		if (name != null && name.length() > 0) {
			String attrvalue = (String) thisObject.get(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME);
			if (attrvalue.compareTo(name) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME + " creating " + uri);
			}
		}
		if (desc != null) {
			String attrvalue = (String) thisObject.get(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.COMPETENCY_DESCRIPTION);
			if (attrvalue.compareTo(desc) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.COMPETENCY_DESCRIPTION + " creating " + uri);
			}
		}
	}

}
