package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

/**
 * An EPMResourcesResult represents the result of loading a list of Resources
 */
public final class EPMResourcesResult extends EPMResult
{
    private IEPMResourceHandle[] resources;

    /**
     * Constructor.
     */
    public EPMResourcesResult(IEPMResourceHandle[] resources)
    {
        // The array is held by reference, and getResult returns the same array.
        this.resources = resources;
    }

    /**
     * Returns List of resources.
     * @return List of resources.
     */
    public IEPMResourceHandle[] getResult()
    {
        return resources;
    }
}
