package com.ibm.epm.component.registry.transport;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.team.repository.common.transport.TeamServiceRegistryException;
import com.ibm.team.repository.common.transport.registry.IExtensionServiceElementDescriptor;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Abstract class for an EPM extension point registry. This is a base of all EPM extension registries for
 * the OSLC.  <br>
 * This class deals with Jazz initialization and reading the data provided by the extension point.
 * 
 * @param <T> the plug point interface type 
 */
public abstract class AbstractEPMExtensionRegistry<T> extends ExtensionRegistryReader<IEPMExtensionDescriptor<T>> implements
		IEPMExtensionRegistry<T> {
	
	/* Map of uri attribute to services definition */
	private final Map<String, IEPMExtensionDescriptor<T>> fUriToDescriptorMap = new HashMap<String, IEPMExtensionDescriptor<T>>();
	  
	/**
	 * Passed to EPMFactory when a failed extension is recorded.
	 */
	String fExtensionPointId;
	
	/**
	 * Create a new EPM extension registry for the given plug-in id and extension
	 * point id
	 * 
	 * @param pluginID
	 * @param extensionPointID
	 */
	protected AbstractEPMExtensionRegistry(String pluginID, String extensionPointID) {
		super(pluginID, extensionPointID);
		fExtensionPointId = extensionPointID;
		// start runs during construction, before any subclass constructor body.
		super.start();
	}
	
	/**
	 * Builds the descriptor, registers it by uri, then starts its service. A failure to register
	 * or start is recorded as a failed extension and rethrown as IllegalArgumentException. A
	 * failure to build the descriptor is wrapped but not recorded here.
	 */
	@Override	
	protected IEPMExtensionDescriptor<T> handleExtensionAdded(IConfigurationElement aConfigElement) {
		// Get the service wrapper, which is not yet created or initialized
		IEPMExtensionDescriptor<T> iEPMExtensionSpecification = null;
		try {		
			iEPMExtensionSpecification = getEPMExtensionDescriptor(aConfigElement);
		} catch (EPMExtensionRegistryException e) {
			throw new IllegalArgumentException(e);
		}
		
		try {
			addEPMExtensionDescriptor(iEPMExtensionSpecification);
		} catch (IllegalArgumentException e) {
			addToFailedExtension(iEPMExtensionSpecification);
			throw e;
		}
		
		// Register the plug-in on the services registry
		IExtensionServiceElementDescriptor<T> elementDescriptor = iEPMExtensionSpecification
				.getExtensionServiceElementDescriptor();
		
		// With no extensionService child there is nothing to start, and the extension is still
		// registered and logged.
		if (elementDescriptor != null) {
			try {
				elementDescriptor.start();
			} catch (Exception e) {
				synchronized (fUriToDescriptorMap) {
					fUriToDescriptorMap.remove(iEPMExtensionSpecification.getUriAttribute());
				}
				addToFailedExtension(iEPMExtensionSpecification);		
				throw new IllegalArgumentException(e);
			}	
		}
		
		// Reached only after registration and the optional start have succeeded.
		getLogger().info(MessagingUtil.generateMessage(Messages.INSTANCE, getInfoMessage(), iEPMExtensionSpecification.getUriAttribute(), "IBM Rational Project Conductor")); //$NON-NLS-1$

		return iEPMExtensionSpecification;

	}
	
	/**
	 * @param iEPMExtensionSpecification
	 */
	protected void addToFailedExtension(IEPMExtensionDescriptor<T> iEPMExtensionSpecification) {	
		// A null descriptor is ignored.
		if(iEPMExtensionSpecification != null) {
			getEPMFactory().addFailedExtension(fExtensionPointId, iEPMExtensionSpecification.getUriAttribute(), iEPMExtensionSpecification.getBundleSymbolicName());
		}
	}

	/**
	 * @param aConfigElement
	 * @return concrete instance of IEPMExtensionDescriptor<T>
	 * @throws EPMExtensionRegistryException
	 */
	protected abstract IEPMExtensionDescriptor<T> getEPMExtensionDescriptor(
			IConfigurationElement aConfigElement) throws EPMExtensionRegistryException;

	/**
	 * @return the concrete message to log when the extension point is registered
	 */
	protected abstract String getInfoMessage();

	/**
	 * @return the concrete logger
	 */
	protected abstract Log getLogger();
	

	
	/**
	 * Register a new EPM extension point
	 * 
	 * @param aEPMExtensionDescriptor the new extension point
	 * @throws IllegalArgumentException if an extension point is already registered for the same URI attribute
	 */
	private void addEPMExtensionDescriptor(IEPMExtensionDescriptor<T> aEPMExtensionDescriptor) {
		// The check and the put run under one lock, so two extensions with the same uri cannot
		// both register.
		synchronized (fUriToDescriptorMap) {
			String uri = aEPMExtensionDescriptor.getUriAttribute();
			boolean aConfigElementExists = fUriToDescriptorMap.containsKey(uri);
			// A duplicate uri is rejected, and the descriptor registered first keeps the uri.
			if (aConfigElementExists) {
				String aBundleSymbolicName = aEPMExtensionDescriptor.getBundleSymbolicName();
				 String msg =  MessagingUtil.generateMessage(Messages.INSTANCE,
						"ATTRIBUTE_IS_NOT_UNIQUE_ERROR", aBundleSymbolicName, //$NON-NLS-1$
						EPMExtensionPointsUtil.getResourceServiceProviderElement(), IEPMExtensionDescriptor.URI_ATTRIBUTE,
						uri);
				throw new IllegalArgumentException(msg);
			}
		
			fUriToDescriptorMap.put(uri, aEPMExtensionDescriptor);
		}
	}

	/**
	 * Utility function that gets the extension service from the EPM resource registry provider map.
	 * 
	 * @param providerId the uri attribute value of the specific provider
	 * @return the extension service
	 * @throws EPMExtensionRegistryException if there is no provider mapped by the given providerId   
	 */
	public T getExtensionService(String providerId)  throws EPMExtensionRegistryException {
		// Throws EPMExtensionRegistryException when no provider is registered under providerId.
		IEPMExtensionDescriptor<T> iEPMExtensionSpecification = getEPMExtensionDescriptor(providerId);
		IExtensionServiceElementDescriptor<T> elementDescriptor = iEPMExtensionSpecification.getExtensionServiceElementDescriptor();
		if (elementDescriptor == null) {
			String msg = MessagingUtil.generateMessage(Messages.INSTANCE, "URI_PLUGIN_NOT_EXTENDED", providerId); //$NON-NLS-1$
			throw new EPMExtensionRegistryException(msg);
		}
		T rv = null;
		try {
			rv = elementDescriptor.getImplementation();
		} catch (TeamServiceRegistryException e) {
			// Service lookup failures reach the caller as EPMExtensionRegistryException, with the
			// original as cause.
			throw new EPMExtensionRegistryException(e);
		}
		return rv;
	}
	
	/**
	 * Retrieve the {@link IEPMExtensionDescriptor} specification for the given providerId uri attribute.
	 * @param providerId the uri attribute value of the specific provider
	 * @return the {@link IEPMExtensionDescriptor} for the given providerId
	 * @throws EPMExtensionRegistryException if there is no provider mapped by the given providerId   
	 */
	protected IEPMExtensionDescriptor<T> getEPMExtensionDescriptor(String providerId) throws EPMExtensionRegistryException {
		IEPMExtensionDescriptor<T> iEPMExtensionSpecification;
		synchronized (fUriToDescriptorMap) {
			iEPMExtensionSpecification = fUriToDescriptorMap.get(providerId);
		}
		if (iEPMExtensionSpecification == null) {
			 String msg =  MessagingUtil.generateMessage(Messages.INSTANCE, "URI_PLUGIN_NOT_EXTENDED", providerId); //$NON-NLS-1$
			throw new EPMExtensionRegistryException(msg);
		}
		return iEPMExtensionSpecification;
	}

	/**
	 * @return A collection of the {@link IEPMExtensionDescriptor}s for all the registered providers
	 */
	Collection<IEPMExtensionDescriptor<T>> getExtensionDescriptors() {
		// Returns a live view of the map, so later registrations and removals show through.
		return fUriToDescriptorMap.values();
	}
	
	/**
	 * The descriptor is removed by its uri attribute.
	 */
	protected void handleExtensionRemoved(IConfigurationElement aConfigElement, IEPMExtensionDescriptor<T> aObject) {
		String aKey= aObject.getUriAttribute();
		synchronized (fUriToDescriptorMap) {
			fUriToDescriptorMap.remove(aKey);
		}
		
	}
	
	@Override
	protected void handleStopped(){
		// Only the uri map is cleared. The failed extensions recorded in EPMFactory are not
		// touched here.
		clearAllMaps();
	}

	private void clearAllMaps() {
		clearUriToDescriptorsMap();
	}

	private void clearUriToDescriptorsMap() {
		synchronized (fUriToDescriptorMap) {
			fUriToDescriptorMap.clear();
		}
	}
	
	/**
	 * @return EPMFactory instance
	 */
	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}

	
}
