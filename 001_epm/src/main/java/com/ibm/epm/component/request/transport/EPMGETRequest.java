/*
 * Builds GET requests from values instead of an HTTP request. They carry an accept type and,
 * optionally, query parameters, and never a content type or body.
 */
package com.ibm.epm.component.request.transport;

import com.ibm.epm.component.transport.EPMException;

import java.util.Map;

public class EPMGETRequest extends EPMRequest
{
	public EPMGETRequest(String acceptType) throws EPMException
	{
		super(null, null, null,  null, null, null, null, acceptType, null);
	}
	
	public EPMGETRequest(Map<String, String[]> queryParametersMap, String acceptType) throws EPMException
	{
		super(null, null, null,  null, queryParametersMap, null, null, acceptType, null);
	}
}
