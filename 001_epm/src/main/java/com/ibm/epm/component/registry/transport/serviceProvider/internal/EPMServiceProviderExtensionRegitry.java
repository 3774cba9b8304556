/*
 * Registry of service provider contributions under this plug-in's service provider extension
 * point. The constructor gives the superclass the plug-in id and the extension point id.
 * getEPMExtensionDescriptor turns one configuration element into a typed descriptor.
 * getInfoMessage and getLogger supply the message key and the logger used by the superclass.
 */
package com.ibm.epm.component.registry.transport.serviceProvider.internal;

import com.ibm.epm.component.registry.transport.AbstractEPMExtensionRegistry;
import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.IEPMExtensionDescriptor;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.transport.IEPMServiceProvider;
import com.ibm.team.repository.common.LogFactory;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IConfigurationElement;

public class EPMServiceProviderExtensionRegitry extends AbstractEPMExtensionRegistry<IEPMServiceProvider> implements
		IEPMServiceProviderExtensionRegistry
{
	private static final Log log = LogFactory.getLog(EPMServiceProviderExtensionRegitry.class.getName());


	public EPMServiceProviderExtensionRegitry()
	{
		super(EPMExtensionPointsUtil.getPluginID(), EPMExtensionPointsUtil.getServiceProviderId());
	}


	protected IEPMExtensionDescriptor<IEPMServiceProvider> getEPMExtensionDescriptor(IConfigurationElement configElem) throws EPMExtensionRegistryException
	{
		IEPMExtensionDescriptor<IEPMServiceProvider> serviceProviderDescriptor = null;
		try
		{
			// The element name and the provider interface are fixed here, so each descriptor made
			// by this registry is typed to IEPMServiceProvider.
			serviceProviderDescriptor = new EPMServiceProviderDescriptor(configElem, EPMExtensionPointsUtil.getServiceProviderElement(), IEPMServiceProvider.class);
		}
		catch (IllegalArgumentException e)
		{
			// An invalid element makes the constructor throw IllegalArgumentException, which is
			// wrapped so that callers only see the declared EPMExtensionRegistryException.
			throw new EPMExtensionRegistryException(e);
		}
		return serviceProviderDescriptor;
	}


	protected String getInfoMessage()
	{
		return "REGISTERED_SERVICE_PROVIDER";
	}


	protected Log getLogger()
	{
		return log;
	}
}
