/*
 * Query surface for registered resource definitions. It looks definitions up by resource name,
 * maps a resource name to its item type, and gives the resource URI for an item type or an item.
 * It also tells whether a resource URI is a work-item type resource and lists all definitions and
 * work-item type resources. The single lookups declare EPMExtensionRegistryException; the bulk and
 * work-item queries declare none.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;

import java.util.Map;

public interface IEPMResourceDefinitionsExtensionRegistry {
	
	boolean isResourceDefined(String resourceName) 
		throws EPMExtensionRegistryException;
	
	IResourceDefinition getResourceDefinition(
			String resourceName) 
		throws EPMExtensionRegistryException;
	
	IItemType getResourceType(
			String resourceName) 
		throws EPMExtensionRegistryException;

	String getResourceUri(
			IItemType resourceType) 
		throws EPMExtensionRegistryException;
	
	String getResourceUri(
			IItem resource) 
		throws EPMExtensionRegistryException;

	Map<String, IResourceDefinition> getAllResourceDefinitions();
	
	boolean isWorkItemTypeResource(String resourceUri);
	
	Map<String, String> getAllWorkItemTypeResources();

}//End - IEPMResourceDefinitionsExtensionRegistry
