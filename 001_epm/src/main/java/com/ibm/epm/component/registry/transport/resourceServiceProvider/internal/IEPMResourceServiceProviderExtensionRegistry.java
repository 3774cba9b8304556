package com.ibm.epm.component.registry.transport.resourceServiceProvider.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.IEPMExtensionRegistry;
import com.ibm.epm.component.transport.IEPMResourceService;

import java.util.List;

/**
 * The EPM Resource Service Provider Extension Registry Interface provides 
 * the services necessary to support clients of the EPM Resource Service Provider 
 * extension point.
 * 
 */
public interface IEPMResourceServiceProviderExtensionRegistry
									extends IEPMExtensionRegistry<IEPMResourceService> {
	
	/**
	 * Method returns an array of predecessor uris of the resource residing at 'uri'.
	 * 
	 */
	String[] getPredecessors(String uri) throws EPMExtensionRegistryException;
	
	/**
	 * Method returns true if the 'predecessorUri' is a predecessor of the resource
	 * residing at 'uri', otherwise method returns false.
	 * 
	 */
	boolean isValidPredecessor(String uri, String predecessorUri) throws EPMExtensionRegistryException;
	
	/**
	 * Method returns true if the resource residing at 'uri' is a root URI,
	 * otherwise method returns false.
	 * 
	 */
	boolean isRootUri(String uri) throws EPMExtensionRegistryException;
	
	/**
	 * Returns the remote address configured for the resource at 'uri'. In
	 * EPMResourceServiceProviderExtensionRegistry the result is null when the uri has no
	 * descriptor, the configuration is not remote, or the value is empty, so an empty string is
	 * never returned.
	 */
	String getRemoteUri(String uri) throws EPMExtensionRegistryException;
	
	/**
	 * Method which returns if the string, linkID, is a registered link.
	 * 
	 */
	boolean isRegisteredLink(String uri, String linkID) throws EPMExtensionRegistryException;

	/**
	 * Method which returns the link type of the resource which is described by uri.
	 * 
	 */
	String getLinkedResource(String uri, String linkID) throws EPMExtensionRegistryException;

	/**
	 * Method which returns an iterable list of the registered link id types
	 * 
	 */
	List<String> getRegisteredLinks(String id) throws EPMExtensionRegistryException;
}
