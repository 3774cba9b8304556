/*
 * Rejects any standalone use of profile instances: create, update and delete go through fManager
 * only when the resource has a containing resource, and both read methods always throw. Every
 * rejection builds its message from Messages.INSTANCE with an operation-specific key and no
 * arguments.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.serviceability.Messages;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;

public class EPMProfileInstanceService extends AbstractEPMProfileService
{

	@Override
	public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext)
			throws EPMException
	{
		// A null containing resource means a direct request, which is refused with
		// CANNOT_CREATE_PROFILE_INSTANCE_INDEPENDENTLY.
		if (resource.getContainingResource() != null)
		// created as part of its containing resource
		{
			return fManager.createResource(resource, messageContext);
		} else
		{
			EPMException e = ResourceExceptionUtil.returnEPMException(Messages.INSTANCE,
					"CANNOT_CREATE_PROFILE_INSTANCE_INDEPENDENTLY", new Object[] {});
			throw e;
		}
	}

	/**
	 * Single reads have no path through this service and always throw
	 * CANNOT_GET_PROFILE_INSTANCE_INDEPENDENTLY.
	 */
	@Override
	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		EPMException e = ResourceExceptionUtil.returnEPMException(Messages.INSTANCE,
				"CANNOT_GET_PROFILE_INSTANCE_INDEPENDENTLY", new Object[] {});
		throw e;
	}

	/**
	 * Uses the same message key as the single read, so callers cannot tell from the key which read
	 * was refused.
	 */
	@Override
	public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		EPMException e = ResourceExceptionUtil.returnEPMException(Messages.INSTANCE,
				"CANNOT_GET_PROFILE_INSTANCE_INDEPENDENTLY", new Object[] {});
		throw e;
	}

	@Override
	public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext)
			throws EPMException
	{
		if (resource.getContainingResource() != null)
		// updated as part of its containing resource
		{
			// Updates are handed to fManager.createResource, the same call used on create.
			fManager.createResource(resource, messageContext);
		} else
		{
			EPMException e = ResourceExceptionUtil.returnEPMException(Messages.INSTANCE,
					"CANNOT_UPDATE_PROFILE_INSTANCE_INDEPENDENTLY", new Object[] {});
			throw e;
		}
	}

	public void deleteResource1(IEPMResourceHandle resource, MessageContext messageContext) throws EPMException
	{
		// Deletion checks the handle's containing resource, not a resolved resource, so no
		// repository read happens before the decision.
		if (resource.getContainingResource() != null)
		// deleted as part of its containing resource
		{
			fManager.deleteResource(resource, messageContext);
		} else
		{
			EPMException e = ResourceExceptionUtil.returnEPMException(Messages.INSTANCE,
					"CANNOT_DELETE_PROFILE_INSTANCE_INDEPENDENTLY", new Object[] {});
			throw e;
		}
	}
}
