package com.ibm.epm.component.registry.transport;

import com.ibm.team.repository.common.transport.registry.IExtensionServiceElementDescriptor;

/**
 * 
 * <p>
 * EPM Extensions descriptor generic interface (NOT API)
 * </p>
 * 
 * @param <T> the extension service type provided through the {@link IExtensionServiceElementDescriptor}
 */
//TODO consolidate EPM extensions to avoid code duplication 
public interface IEPMExtensionDescriptor<T> {
	
	/** The uri attribute name of the extension element */
	public static final String URI_ATTRIBUTE = "uri"; //$NON-NLS-1$
	
	/** The name attribute name of the extension element */
	public static final String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$
	
	/**
	 * Returns null when the extension element has no extensionService child. The registry checks
	 * for null before starting the service.
	 */
	IExtensionServiceElementDescriptor<T> getExtensionServiceElementDescriptor();

	/**
	 * Getter for the mandatory uri attribute.
	 * it must be unique in the system, otherwise the extension point will not get registered  
	 * @return the uri attribute, may be null
	 */
	String getUriAttribute();


	/**
	 * Getter for the optional name attribute.
	 * @return the name attribute, may be null
	 */
	String getNameAttribute();
	
	/**
	 * @return The name of the bundle that holds the extension point registry   
	 */
	String getBundleSymbolicName();

}
