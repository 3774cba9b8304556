package com.ibm.epm.component.registry.transport.resourceServiceProvider.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.registry.transport.AbstractEPMExtensionRegistry;
import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.IEPMExtensionDescriptor;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.team.repository.common.LogFactory;

import java.util.List;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The EPM Resource Service Provider Extension Registry provides the services necessary to support
 * clients of the EPM Resource Service Provider extension point.
 * 
 */
public class EPMResourceServiceProviderExtensionRegistry
						        extends AbstractEPMExtensionRegistry<IEPMResourceService>
						        implements IEPMResourceServiceProviderExtensionRegistry {
	
	private static final Log log = LogFactory.getLog(EPMResourceServiceProviderExtensionRegistry.class.getName());
	
	public EPMResourceServiceProviderExtensionRegistry() {
		super(EPMExtensionPointsUtil.getPluginID(), EPMExtensionPointsUtil.getResourceServiceProviderId());
	}
	
	/**
	 * This method is invoked to create and return an EPM Extension (descriptor) based on the supplied
	 * IConfigurationElement
	 */
	@Override
	protected IEPMExtensionDescriptor<IEPMResourceService> getEPMExtensionDescriptor(IConfigurationElement element)
				throws EPMExtensionRegistryException {
		
		IEPMExtensionDescriptor<IEPMResourceService> epmExtensionDescriptor = null;
		try {
			epmExtensionDescriptor =
					new EPMResourceServiceProviderDescriptor(element, EPMExtensionPointsUtil.getResourceServiceProviderElement(),
							IEPMResourceService.class);
			
			// make sure that the associated EPM Resource is defined; if the resource is not defined then an 
			// exception is thrown. Resources are defined to the EPM Resource Definitions Registry.
			String uri = epmExtensionDescriptor.getUriAttribute();
			// The descriptor is built before the check so a failure can be recorded. If the
			// constructor itself throws, the catch blocks pass null to addToFailedExtension.
			if (!getEPMFactory().isResourceDefined(uri)) {
				String exceptionErrorMessage = MessagingUtil.generateMessage(
								Messages.INSTANCE,
								"RESOURCE_NOT_REGISTERED", uri,
								EPMExtensionPointsUtil.getResourceDefinitionsId());
				throw new EPMExtensionRegistryException(exceptionErrorMessage);
			}
		}
		catch (IllegalArgumentException illegalArgumentException) {
			addToFailedExtension(epmExtensionDescriptor);
			throw new EPMExtensionRegistryException(illegalArgumentException);
		}
		catch (EPMException epmException) {
			addToFailedExtension(epmExtensionDescriptor);
			throw new EPMExtensionRegistryException(epmException);
		}
		return epmExtensionDescriptor;	
	}

	/**
	 * This method returns the name of the message used to report on an EPM Resource Service Provider.
	 *
	 */	
	@Override
	protected String getInfoMessage() {
		return "REGISTERED_RESOURCE_SERVICE_PROVIDER";
	}

	/**
	 * This method returns the logger used to report on an EPM Resource Service Provider.
	 * 
	 */
	@Override
	protected Log getLogger() {
		return log;
	}
	
	@Override
	public String[] getPredecessors(String uri)
			throws EPMExtensionRegistryException {
		
			String[] predecessors = (String[])null;
			// An unknown uri yields null. A known uri whose descriptor has no predecessors, or an
			// empty array of them, throws NO_PREDECESSOR instead.
			IEPMResourceServiceProviderDescriptor epmServiceProviderDescriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(uri);
			if (epmServiceProviderDescriptor != null) {
				predecessors = epmServiceProviderDescriptor.getPredecessors();
				if (predecessors==null || predecessors.length<=0) {
					String errorMsg = MessagingUtil.generateMessage(Messages.INSTANCE, "NO_PREDECESSOR");
					throw new EPMExtensionRegistryException(errorMsg);
				}
			}
			return predecessors;
	}
	
	@Override
	public boolean isValidPredecessor(String uri, String predecessorUri) throws EPMExtensionRegistryException {
			boolean isValid = false;
			IEPMResourceServiceProviderDescriptor epmServiceProviderDescriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(uri);		
			// A root uri always answers false, even if predecessorUri appears among its declared
			// predecessors.
			if (epmServiceProviderDescriptor!=null && !epmServiceProviderDescriptor.isRootUri()) {
				isValid = epmServiceProviderDescriptor.isPredecessor(predecessorUri);
			}
			return isValid;
	}
	
	@Override
	public boolean isRootUri(String uri) throws EPMExtensionRegistryException {
			boolean isRootUri = false;
			IEPMResourceServiceProviderDescriptor epmServiceProviderDescriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(uri);			
			if (epmServiceProviderDescriptor!=null) {
				isRootUri = epmServiceProviderDescriptor.isRootUri();
			}
			return isRootUri;
	}
	
	public String getRemoteUri(String uri) throws EPMExtensionRegistryException {
		String remoteUri = null;
		IEPMResourceServiceProviderDescriptor epmServiceProviderDescriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(uri);			
		if (epmServiceProviderDescriptor!=null) {
			remoteUri = epmServiceProviderDescriptor.getRemoteUri(uri);
			// An empty string from the descriptor is turned into null, so callers see null for
			// every "not remote" case.
			if ((remoteUri != null) && (remoteUri.length() > 0))
				return remoteUri;
			else
				return null;
		}
		return null;
	}
	
	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}

	/**
		*  
		* 	Method returns if a particular linkID is a registered link.
		* 	
		*/  
		   	
		@Override
		public boolean isRegisteredLink(String id , String linkID)throws EPMExtensionRegistryException {
				boolean isRegisteredLink = false;
				IEPMResourceServiceProviderDescriptor descriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(id);			
				if (descriptor!=null) {
					isRegisteredLink  = descriptor.isRegisteredLink(linkID);
					
				}	
			return isRegisteredLink;
		
		}
		
	
	/**
		* 
		* 	Method returns the link relation of the linked resource.
		* 		
		*/
		@Override
		public String getLinkedResource(String id , String linkID) throws EPMExtensionRegistryException {
				String linkedResource = null;
				// An unknown id throws the same LINK_NOT_REGISTERED message as a known resource
				// that declares no links.
				IEPMResourceServiceProviderDescriptor  descriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(id);			
				if (descriptor!=null) {
						linkedResource =  descriptor.getLinkedResource(linkID);
				}
				else{
						String errorMsg = MessagingUtil.generateMessage(Messages.INSTANCE, "LINK_NOT_REGISTERED");
						throw new EPMExtensionRegistryException(errorMsg);
				}
		
		  	return linkedResource;
		}
	
	/**
		* 
		* 	Method returns all the link relations registered in the configuration file corresponding to a resource
		* 	which is represented by an id.
		* 		
		*/
		@Override
		public List<String> getRegisteredLinks(String id) throws EPMExtensionRegistryException {
				// Null when the id is unknown, and also when the descriptor itself returns null.
				List<String> registeredLinks = null;
				IEPMResourceServiceProviderDescriptor descriptor =  (IEPMResourceServiceProviderDescriptor)getEPMExtensionDescriptor(id);
				if (descriptor!=null) {
						registeredLinks = descriptor.getRegisteredLinks();			
				}	
		 
		  	return registeredLinks;
	
	 }
	
	
	
}
