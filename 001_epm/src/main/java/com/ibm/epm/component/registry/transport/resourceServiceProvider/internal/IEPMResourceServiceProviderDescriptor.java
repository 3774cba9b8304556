package com.ibm.epm.component.registry.transport.resourceServiceProvider.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.IEPMExtensionDescriptor;
import com.ibm.epm.component.transport.IEPMResourceService;

import java.util.List;

/**
 * The Resource Service Provider Descriptor Interface is implemented by the internal descriptor created
 * during extension processing. One per extension defined to the IEPMResourceServiceProvider extension point.
 * 
 * The Resource Service Provider Descriptor contains services to navigate and query a given
 * element of the IEPMResourceServiceProvider extension point.
 * 
 */
public interface IEPMResourceServiceProviderDescriptor 
								extends IEPMExtensionDescriptor<IEPMResourceService> {
	
	/**
	 * The attribute value is the path of a properties file. getRemoteUri in the descriptor reads
	 * its "serverType" and "remoteIP" keys.
	 */
	public final String REMOTE_SERVER_CONFIG_ATTRIBUTE = "remoteServerConfig";
	
	/**
	 * Method returns the predecessors defined to this rest resource. The data returned is
	 * found contained in the predecessor element, e.g:
	 * 
	 * <predecessor uri="/epm/st1/sample1"/>
	 * 
	 * Returns null if the predecessors element does not exist for this rest resource.
	 * 
	 */
	String[] getPredecessors() throws EPMExtensionRegistryException;
	
	/**
	 * Method returns true if the argument predecessorUri is one of the predecessor
	 * uris defined to this rest resource; otherwise method returns false.
	 * 
	 * Returns false if no predecessors are defined to this rest resource,
	 */
	boolean isPredecessor(String predecessorUri) throws EPMExtensionRegistryException;
	
	/**
	 * Method returns true if the resource uri defined to the resource definitions is a root uri.
	 * A root URI is one whose valid predecessors include "resources".
	 * 
	 */
	boolean isRootUri() throws EPMExtensionRegistryException;

	/**
	 * Method returns if a particular linkID is a registered link.
	 * 
	 */
	boolean isRegisteredLink(String linkID) throws EPMExtensionRegistryException;

	/**
	 * Method returns the link type of the resource which this descriptor is associated with
	 * corresponding to the input linkID.
	 * 
	 */
	String  getLinkedResource(String linkID)	throws EPMExtensionRegistryException;

	/**
	 * Returns the id attribute of each declared link. In EPMResourceServiceProviderDescriptor this
	 * is null, not an empty list, when there are none.
	 */
	List<String> getRegisteredLinks() throws EPMExtensionRegistryException;
	
	/**
	 * In EPMResourceServiceProviderDescriptor this returns the "remoteIP" property only when
	 * "serverType" is exactly "remote". A missing or unreadable file gives null.
	 */
	String getRemoteUri(String uri) throws EPMExtensionRegistryException;
	
}
