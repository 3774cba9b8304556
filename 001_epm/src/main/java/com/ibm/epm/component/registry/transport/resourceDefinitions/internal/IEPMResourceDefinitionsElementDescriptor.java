/*
 * Exposes the resource element captured from a resource-definitions element, plus the bundle's
 * symbolic name.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

public interface IEPMResourceDefinitionsElementDescriptor {

	IEPMResourceElementDescriptor getResourceElementDescriptor();

	String getBundleSymbolicName();

}//End - IEPMResourceDefinitionsElementDescriptor
