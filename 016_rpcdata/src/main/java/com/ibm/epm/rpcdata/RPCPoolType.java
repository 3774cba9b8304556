/*
 * Holds a name and description for a static pool type, builds the parameters that the inherited
 * create call sends to resources/staticpooltypes, and checks a fetched pool type against them. It
 * uses the literal keys "name" and "description" both when sending and when reading back, so the
 * two sides must change together. validateObject fetches the URI as JSON, takes the object under
 * the staticpooltype key and throws on the first field that differs. A null field, or an empty
 * name, is skipped on both sides.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;

import java.util.Map;

public class RPCPoolType extends RPCAbstractData {

	public static final String STATICPOOLTYPE_URI = "staticpooltype";
	public static final String STATICPOOLTYPES_URI = "staticpooltypes";
	public static final String completeURI = "resources/staticpooltypes";

	
	private IEPMService epmService;
	
	public String name;
	public String desc;
	
	public RPCPoolType(IEPMService epmService) {
		super();
		this.epmService = epmService;
	    name = null;
	    desc = null;
		
	}
	

	@Override
	protected Map<String, String[]> createParams() {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
		
		if (name != null && name.length() > 0) {
			// Same key as the lookup in validateObject; renaming one without the other makes the
			// check read a different attribute.
			ParametersMapUtil.addParameter(params, "name", name);
		}

		if (desc != null) {
			ParametersMapUtil.addParameter(params, "description", desc);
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

	    Map thisObject = getObject(response, STATICPOOLTYPE_URI);
		if (thisObject == null) {
    		throw new Exception("Cannot get " + STATICPOOLTYPE_URI + " from " + uri);
		}
		
		if (name != null && name.length() > 0) {
			String attrvalue = (String) thisObject.get("name");
			if (attrvalue.compareTo(name) != 0) {
	    		throw new Exception(" Problem with name creating " + uri);
			}
		}
		if (desc != null) {
			String attrvalue = (String) thisObject.get("description");
			if (attrvalue.compareTo(desc) != 0) {
	    		throw new Exception(" Problem with description creating " + uri);
			}
		}
	}

}
