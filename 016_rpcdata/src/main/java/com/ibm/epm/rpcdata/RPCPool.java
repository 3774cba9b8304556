/*
 * Describes a static pool to be created under resources/staticpools and checks a created pool
 * against the same local values. createParams maps the public name, desc, pooltype and parent
 * fields onto request parameters, which the inherited create call sends with the stored service.
 * validateObject later fetches a pool URI as JSON, takes the object under the staticpool key and
 * compares each field that was set. Pool type and parent are sent as plain strings but checked
 * against the relativeHref of the nested objects the server returns. Set the fields before calling
 * create or validateObject.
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
 * Represents the request response pair data for a staticpool.
 * 
 */
public class RPCPool extends RPCAbstractData {

	public static final String STATICPOOL_URI = "staticpool";
	public static final String STATICPOOLS_URI = "staticpools";
	public static final String completeURI = "resources/staticpools";

	
	private IEPMService epmService;
	
	public String name;
	public String desc;
	/**
	 * Compared with the relativeHref of the returned StaticPoolType object, so it must be given in
	 * that same relative form.
	 */
	public String pooltype;
	public String parent;
	
	public RPCPool(IEPMService epmService) {
		super();
		this.epmService = epmService;
	    name = null;
	    desc = null;
	    pooltype = null;
	    parent = null;
		
	}
	

	@Override
	protected Map<String, String[]> createParams() {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
		
		if (name != null && name.length() > 0) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME, name);
		}

		if (desc != null) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.DESCRIPTION, desc);
		}
		
		if (pooltype != null) {
			ParametersMapUtil.addParameter(params, "StaticPoolType", pooltype);
		}
		
		// With no parent, the PARENT field is still sent, as an empty string. With a parent, the
		// value is sent twice: plainly under PARENT, and under ParentStaticPool with a suffix, so
		// parent "staticpools/4" gives "staticpools/4:add".
		if (parent == null) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.PARENT, "");
		} else {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.PARENT, parent);
			ParametersMapUtil.addParameter(params, "ParentStaticPool", parent + ":add");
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

	    Map thisObject = getObject(response, STATICPOOL_URI);
		if (thisObject == null) {
    		throw new Exception("Cannot get " + STATICPOOL_URI + " from " + uri);
		}
		
		if (name != null && name.length() > 0) {
			String attrvalue = (String) thisObject.get(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME);
			if (attrvalue.compareTo(name) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME + " creating " + uri);
			}
		}
		if (desc != null) {
			String attrvalue = (String) thisObject.get(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.DESCRIPTION);
			if (attrvalue.compareTo(desc) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.DESCRIPTION + " creating " + uri);
			}
		}
		if (parent != null) {
			// The parent comes back as a nested map, and its relativeHref must equal the parent
			// string exactly, without the :add suffix used on creation.
			Map parObj = (Map) thisObject.get("ParentStaticPool");
			String attrvalue = (String) parObj.get("relativeHref");
			if (attrvalue.compareTo(parent) != 0) {
	    		throw new Exception(" Problem with ParentStaticPool creating " + uri);
			}
		}
		
		if (pooltype != null) {
			Map parObj = (Map) thisObject.get("StaticPoolType");
			String attrvalue = (String) parObj.get("relativeHref");
			if (attrvalue.compareTo(pooltype) != 0) {
	    		throw new Exception(" Problem with StaticPoolType creating " + uri);
			}
		}
	}

}
