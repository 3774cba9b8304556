/*
 * Marker type that fixes the generic extension descriptor to IEPMServiceProvider and adds no
 * members.
 */
package com.ibm.epm.component.registry.transport.serviceProvider.internal;

import com.ibm.epm.component.registry.transport.IEPMExtensionDescriptor;
import com.ibm.epm.component.transport.IEPMServiceProvider;

public interface IEPMServiceProviderDescriptor extends IEPMExtensionDescriptor<IEPMServiceProvider>
{
}
