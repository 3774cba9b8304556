/*
 * Adds to the resource service one call that expands a resource handle into an iterator of loaded
 * resources.
 */
package com.ibm.epm.component.transport;

import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

import java.util.Iterator;

public interface IEPMExpandQueryResults extends IEPMResourceService {
    
    public Iterator<IEPMLoadedResource> expandResult(IEPMResourceHandle handle, MessageContext context) throws EPMException;
}
