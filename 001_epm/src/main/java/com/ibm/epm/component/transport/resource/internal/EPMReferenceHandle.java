/*
 * Handle for a resource reached through a reference, remembering the handle of the resource that
 * holds the reference and the reference definition itself. Its resource definition is the
 * reference's target definition, which it passes up to the base constructor.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.common.IItemHandle;

public class EPMReferenceHandle extends EPMResourceHandle implements IEPMResourceHandle {

    private IEPMResourceHandle fContainedResource;
	private IReferenceDefinition fReferenceDefinition;
	
	
	public EPMReferenceHandle(final IItemHandle referenceHandle, IEPMResourceHandle containedResource, IReferenceDefinition referenceDefinition) throws EPMException
	{
		super (referenceHandle, referenceDefinition.getResourceDefinition());
		fReferenceDefinition = referenceDefinition;
        fContainedResource = containedResource;
	}
	
	/**
	 * Overrides the base version, which returns null, so reference handles can be traced back to
	 * their container. The setter below can re-point it after construction.
	 */
	@Override
	public IEPMResourceHandle getContainingResource()
	{
	    return fContainedResource;
	}
   
    public void setContainingResource(IEPMResourceHandle resourceHandle)
    {
        fContainedResource = resourceHandle;
    }
	
	public IReferenceDefinition getReferenceDefinition()
	{
		return fReferenceDefinition;
	}
	
}
