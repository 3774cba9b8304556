/*
 * Describes one service provider contribution taken from a plug-in configuration element, typed to
 * IEPMServiceProvider. The constructor passes the element, the expected element name and the
 * provider interface to the superclass, and this class only adds its extension point id.
 */
package com.ibm.epm.component.registry.transport.serviceProvider.internal;

import com.ibm.epm.component.registry.transport.AbstractEPMExtensionDescriptor;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.transport.IEPMServiceProvider;

import org.eclipse.core.runtime.IConfigurationElement;

public class EPMServiceProviderDescriptor extends AbstractEPMExtensionDescriptor<IEPMServiceProvider> implements
		IEPMServiceProviderDescriptor
{
	public EPMServiceProviderDescriptor(IConfigurationElement configElem, String elementName, Class<IEPMServiceProvider> serviceProviderClass)
	{
		super(configElem, elementName, serviceProviderClass);
	}


	/**
	 * Gives the same service provider extension point id that the registry is built with.
	 */
	protected String getExtensionPointId()
	{
		return EPMExtensionPointsUtil.getServiceProviderId();
	}
}
