package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

/**
 * An EPMInternalCollectionResult represents the result with a list of ResourceHandles
 * used internally by the Common Resource Management framework
 */
public final class EPMInternalCollectionResult extends EPMResult
{
    /**
     * Null until setResources is called. The getter returns the stored array itself, so callers
     * share one array.
     */
    private IEPMResourceHandle[] resources = null;

    /**
     * Constructor.
     */
    public EPMInternalCollectionResult()
    {
    }

    /**
     * Sets the resources.
     * @param resources List of ResourceHandles.
     */
    public void setResources(IEPMResourceHandle[] resources)
    {
        this.resources = resources;
    }

    /**
     * Returns the resources.
     * @return List of ResourceHandles.
     */
    public IEPMResourceHandle[] getResources()
    {
        return resources;
    }
}
