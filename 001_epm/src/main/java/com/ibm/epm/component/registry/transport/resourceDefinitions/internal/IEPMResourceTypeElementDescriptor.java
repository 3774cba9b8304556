/*
 * Read-only view of a resource type: name, namespace URI and work-item flag.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

public interface IEPMResourceTypeElementDescriptor {

	boolean isWorkItemType();

	String getName();

	String getNamespaceUri();

}//End - IEPMResourceTypeElementDescriptor
