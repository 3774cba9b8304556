package com.ibm.epm.component.resource.generator;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;

/**
 * Implementors of this interface have the ability to populate an IEPMResource from
 * arguments contained in a REST request.
 */
public interface IEPMResourceGenerator
{
	/**
	 * Populates the resource, including its links and references, from the request
	 * @param resource
	 * @param request
	 * @param isCreate
	 * @throws EPMException 
	 */
	public void populateCompleteResource( IEPMResource resource, EPMRequest request, boolean isCreate, MessageContext requestContext ) throws EPMException;
}
