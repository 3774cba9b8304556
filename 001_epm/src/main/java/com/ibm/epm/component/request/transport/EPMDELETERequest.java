/*
 * Makes a DELETE request that holds only a content type, which also serves as its accept type.
 */
package com.ibm.epm.component.request.transport;

import com.ibm.epm.component.transport.EPMException;

public class EPMDELETERequest extends EPMRequest
{
	public EPMDELETERequest(String contentType) throws EPMException
	{
		super(null, null, null, null, null, null, contentType, contentType, null);
	}
}
