package com.ibm.epm.component.resource.representation;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.repository.common.transport.HttpUtil;

/**
 * Defines a framework to allow for resource providers to selectively write the
 * result in a particular type.  This representation can choose to:
 *
 * <ul>
 * <li>Simply write an Object directly to the response over the transport
 * mechanism (e.g. perhaps an Adobe format)</li>
 * <li>Return the response through content negotiation (e.g. JSON/XML)</li>
 * <li>Return a redirect for this query</li>
 * </ul> 
 */
public interface IEPMResourceRepresentation
{
    /**
     * Should insure all headers are written back through the inbound request before
     * the outbound stream is flushed. Also should handle closing streams and tasks
     * on the request.  Also needs to write the body of the response to the client.
     *
     * @param messageContext		obtained from the inbound message context
     * @throws EPMException
     * 
     */
	public void renderOutput(MessageContext messageContext)
		throws EPMException;
	
	/**
	 * Get the content type (media type) for this representation. 
	 *
	 * @return Returns the media type
	 */
	public HttpUtil.MediaType getContentType();
	
}
