/*
 * Builds a PUT request from values, holding POST parameters and a body stream. The content type
 * also serves as the accept type.
 */
package com.ibm.epm.component.request.transport;

import com.ibm.epm.component.transport.EPMException;

import java.io.InputStream;
import java.util.Map;

public class EPMPUTRequest extends EPMRequest
{
	public EPMPUTRequest(Map<String, String[]> postParametersMap, InputStream body, String contentType) throws EPMException
	{
		super(null, null, null,  null, null, postParametersMap, contentType,contentType, body);
	}
	
}
