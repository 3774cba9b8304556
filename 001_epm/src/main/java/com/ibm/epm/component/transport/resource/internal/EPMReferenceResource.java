/*
 * Resource reached through a reference, keeping the containing resource's handle and the reference
 * definition beside the item data held by the base class. The constructors take the definition
 * only, an existing item, or an item type from which a new item is created and marked for
 * creation. Every form passes the reference's target definition to the base.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;

public class EPMReferenceResource extends EPMResource
{
	private  IEPMResourceHandle fContainedResource;
	private  IReferenceDefinition fReferenceDefinition;

	/**
	 * Takes no item; only the target definition reaches the base constructor.
	 */
	public EPMReferenceResource(IEPMResourceHandle containedResource, IReferenceDefinition referenceDefinition) throws EPMException
	{
        super(referenceDefinition.getResourceDefinition());
		fContainedResource = containedResource;
		fReferenceDefinition = referenceDefinition;
	}
	
	public EPMReferenceResource (IItem resource, IEPMResourceHandle containedResource, IReferenceDefinition referenceDefinition) throws EPMException
	{
		super(resource, referenceDefinition.getResourceDefinition());
        fContainedResource = containedResource;
		fReferenceDefinition = referenceDefinition;
	}
		
	public EPMReferenceResource(IItemType itemType, IEPMResourceHandle containedResource, IReferenceDefinition referenceDefinition) throws EPMException
	{
		// Delegates to the item constructor with a freshly created item, then sets isCreate so the
		// resource is treated as new.
		this(itemType.createItem(), containedResource, referenceDefinition);
		isCreate = true;
		fReferenceDefinition = referenceDefinition;
	}
	
	public void setContainingResource(IEPMResourceHandle resourceHandle)
	{
		fContainedResource = resourceHandle;
	}
	
	/**
	 * The location is the wrapped item's UUID string rather than a URI, so it depends on that item
	 * being set.
	 */
	@Override
	public String getLocation()
	{
		return fResource.getItemId().getUuidValue();
	}

	/**
	 * Overrides the base version so a reference resource reports the resource that contains it.
	 */
	@Override
	public IEPMResourceHandle getContainingResource()
	{
		return fContainedResource;		
	}
	
	public IReferenceDefinition getReferenceDefinition()
	{
		return fReferenceDefinition;
	}	
}
