/*
 * Marker type that fixes the generic extension registry to IEPMServiceProvider and adds no
 * members.
 */
package com.ibm.epm.component.registry.transport.serviceProvider.internal;

import com.ibm.epm.component.registry.transport.IEPMExtensionRegistry;
import com.ibm.epm.component.transport.IEPMServiceProvider;

public interface IEPMServiceProviderExtensionRegistry extends IEPMExtensionRegistry<IEPMServiceProvider>
{
}
