/*
 * Read-only view of a resource element: name, uri, schema location, nested type descriptor and
 * bundle id.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

public interface IEPMResourceElementDescriptor {

	String getName();

	String getUri();

	String getSchemaLocation();

	IEPMResourceTypeElementDescriptor getResourceTypeElementDescriptor();

	String getBundleId();

}//End - IEPMResourceElementDescriptor
