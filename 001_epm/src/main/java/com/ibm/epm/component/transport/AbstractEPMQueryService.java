/*
 * Gives a query service a default implementation for each resource operation of
 * IEPMResourceService, so a subclass overrides only the operations it supports. Each of the eight
 * methods here ignores its arguments and builds an EPMException from EPMServerExceptionUtil with
 * the key NOT_IMPLEMENTED_BY_RESOURCE_SERVICE, then throws it. A caller that reaches an operation
 * the subclass did not override gets that exception, never a result or null.
 */
package com.ibm.epm.component.transport;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.service.AbstractService;

import java.util.Map;

/**
 * Both AbstractService and IEPMResourceService are kept in the type, so a subclass is a repository
 * service and a resource service at once.
 */
public abstract class AbstractEPMQueryService extends AbstractService implements IEPMResourceService {

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#addToResource(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.team.repository.common.IItem, java.util.Map,
	 *      com.ibm.epm.component.transport.MessageContext)
	 */
	public void addToResource(EPMRequest resourceRequest, IItem resource, Map<String, Object> assoList,
			MessageContext msgCtx) throws EPMException {
		// The exception is built by the utility from a message key and then thrown here, so the
		// key decides the message and error code the caller sees.
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#createResource(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.epm.component.transport.MessageContext)
	 */
	public IItemHandle createResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#deleteAllResources(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.epm.component.transport.MessageContext)
	 */
	public void deleteAllResources(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#deleteResource(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.epm.component.transport.MessageContext)
	 */
	public void deleteResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#getAllResources(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.epm.component.transport.MessageContext)
	 */
	public IItemHandle[] getAllResources(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		// No empty array is returned for an unsupported collection read; the caller has to handle
		// the exception.
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#getResource(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.epm.component.transport.MessageContext)
	 */
	public IItemHandle getResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#getSelfLink(com.ibm.team.repository.common.IItemHandle,com.ibm.epm.component.transport.MessageContext)
	 */
	public Link getSelfLink(IItemHandle resource, MessageContext msgCtx) throws EPMException {
		// Self links fail the same way, so link building for a resource served by a query-only
		// subclass needs an override.
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

	/**
	 * @see com.ibm.epm.component.transport.IEPMResourceService#updateResource(com.ibm.epm.component.request.transport.EPMRequest, com.ibm.epm.component.transport.MessageContext)
	 */
	public IItemHandle updateResource(EPMRequest resourceRequest, MessageContext msgCtx) throws EPMException {
		EPMException ce = EPMServerExceptionUtil.returnEPMException("NOT_IMPLEMENTED_BY_RESOURCE_SERVICE");
		throw ce;
	}

}
