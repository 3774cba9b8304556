package com.ibm.epm.component.resource.definition;

/**
 * Provides information about an attribute based on the anyURI intrinsic schema type.
 */
public interface IAnyUri extends IAttributeDefinition {
}
