/*
 * Concrete resource handle that works out the resource URI from an item handle or item. It then
 * looks up the matching resource service, resource definition and attribute map through the EPM
 * factory. Work item handles are first resolved to the full work item so that the URI comes from
 * the item; other handles derive it from their item type. The attribute map, keyed by feature
 * name, backs the location ("selfuri") and title attribute lookups.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.AuditablesHelper;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EPMResourceHandle extends AbstractEPMResourceHandle
{
	protected Map<String, EStructuralFeature> attributesMap;
	
    EPMResourceHandle(String resourceUri) throws EPMException
    {
    	super(resourceUri);
    }
    
    /**
     * The URI must be set before the service and definition lookups, since both key on it.
     */
    public EPMResourceHandle(IItemHandle resourceHandle) throws EPMException
    {
    	super(resourceHandle);
    	if(resourceHandle instanceof IWorkItemHandle)
    	{
    		IEPMServer server = getEPMFactory().getService(IEPMServer.class);
    		// Resolves with a profile built for the work item type, so the URI can be taken from
    		// the resolved item rather than from its type alone.
    		IWorkItem item = server.resolveIItemHandle(resourceHandle,
    				ResourceProfile.createProfile(IWorkItem.ITEM_TYPE,
                            AuditablesHelper
                            .createPropertiesWithResourceType(IWorkItem.ITEM_TYPE)));

    		resourceUri = getEPMFactory().getEPMResourceUri(item);
    	}
    	else if (fResourceHandle != null)
    	{
    		resourceUri = getEPMFactory().getEPMResourceUri(fResourceHandle.getItemType());
    	}
        fResourceService = getEPMFactory().getEPMResourceService(resourceUri);
    	fResourceDefinition = getEPMFactory().getResourceDefinition(resourceUri);
    	// Without the base-class handle no attribute map is built, and the location and title
    	// lookups then return null.
    	if (fResourceHandle != null)
    	{
    		attributesMap = getEPMFactory().getResourceAttributesMap(fResourceHandle.getItemType());
    	}    	
    }
    
	EPMResourceHandle(IItem resource) throws EPMException
	{
		super(resource.getItemHandle());
		resourceUri = getEPMFactory().getEPMResourceUri(resource);
		fResourceService = getEPMFactory().getEPMResourceService(resourceUri);
        fResourceDefinition = getEPMFactory().getResourceDefinition(resourceUri);
        attributesMap = getEPMFactory().getResourceAttributesMap(fResourceHandle.getItemType());
	}

	/**
	 * Takes the definition as given instead of deriving it from a URI; only the attribute map is
	 * looked up here.
	 */
	EPMResourceHandle(IItemHandle resourceHandle, IResourceDefinition resourceDefinition) throws EPMException
    {
        super(resourceHandle, resourceDefinition);
        attributesMap = getEPMFactory().getResourceAttributesMap(fResourceHandle.getItemType());
    }
	
	EPMResourceHandle(IResourceDefinition resourceDefinition) throws EPMException
	{
		super(resourceDefinition);
	}
	
	/**
	 * Top-level handles have no container; the reference handle overrides this.
	 */
	public IEPMResourceHandle getContainingResource()
	{
	    return null;
	}   
	
    public IEPMResourceHandle getResourceHandle()
    {
        return this;
    }
    
	/**
	 * Turns a missing location attribute into an EPMException naming the resource definition, for
	 * callers that cannot proceed without one.
	 */
	protected EAttribute getSelfUriAttribute() throws EPMException
	{
		EAttribute selfUriAttribute = getLocationAttribute();
		
        if (selfUriAttribute == null)
        {
            EPMException e = EPMServerExceptionUtil.returnEPMException("MISSING_SELF_LOCATION", fResourceDefinition.getName());
            throw e;
        }
        
		return selfUriAttribute;
	}	
	
	@Override
	protected EAttribute getLocationAttribute()
	{
		if (attributesMap != null && attributesMap.containsKey("selfuri"))
		{
			return (EAttribute)attributesMap.get("selfuri");
		}
		else
		{
			return null;
		}
	}
	
	@Override
	protected EAttribute getTitleAttribute()
	{
		// Maps the definition's title attribute to its feature by name. A missing map, title
		// definition or feature each gives null.
		IAttributeDefinition ttileAttrDef = fResourceDefinition.getTitleAttributeDefinition();
		
		if (attributesMap != null && ttileAttrDef != null)
		{
			return (EAttribute)attributesMap.get(ttileAttrDef.getName());
		}
		else
		{
			return null;
		}
	}
}
