/*
 * Attribute keys "name" and "description" used for static pool type resources.
 */
package com.ibm.epm.resource.service.internal;

/**
 * Constants for EPMStaticPoolType Resources
 */	
public interface EPMStaticPoolTypeConstants{
	
	public interface FIELD_IDENTIFIERS{
		final String ATTRIBUTE_STATICPOOLTYPE_NAME = "name";
		final String ATTRIBUTE_STATICPOOLTYPE_DESC = "description";
	}

	
}
