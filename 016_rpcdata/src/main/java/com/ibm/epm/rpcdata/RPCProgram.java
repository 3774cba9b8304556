/*
 * Builds the request for creating a program at resources/program: the one public field, name, is
 * sent as the program name, the project area name and the summary at once. create passes the fixed
 * path and the stored service to the inherited create call.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.work.component.util.Constants;

import java.util.Map;

/**
 * Represents the request response pair data for a program. 
 * 
 */
public class RPCProgram extends RPCAbstractData {
	
	public static final String completeURI = "resources/program";
	
	private IEPMService epmService;
	
	public String name;
	
	public RPCProgram(IEPMService epmService) {
		super();
		this.epmService = epmService;
	    name = null;
		
	}
	

	@Override
	protected Map<String, String[]> createParams() {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
		
		// An empty or null name yields an empty parameter map.
		if (name != null && name.length() > 0) {
			ParametersMapUtil.addParameter(params, Constants.PROGRAM.FIELD_IDENTIFIERS.NAME, name);
			ParametersMapUtil.addParameter(params, Constants.PROGRAM.FIELD_IDENTIFIERS.PROJECT_AREA_NAME, name);
			ParametersMapUtil.addParameter(params, "summary", name);
		}

		return params;
	}

	protected final EPMResponse create() throws Exception {
		return create(completeURI, epmService);
	}

}
