package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

/**
 * An EPMInternalCreateResult represents the result of creating a resource.
 * Holds either an IEPMResourceHandle which refers to the newly created resource
 * or a string representing a resource URI.
 */
public final class EPMInternalCreateResult extends EPMResult
{
    /**
     * The two fields are independent, and neither setter clears the other. Both may be set, or
     * both may be null, and callers decide which one to use.
     */
    private IEPMResourceHandle resource = null;
    private String resourceUri = null;

    /**
     * Constructor.
     */
    public EPMInternalCreateResult()
    {
    }

    /**
     * Sets the Resource
     * @param resource The Resource.
     */
    public void setResource(IEPMResourceHandle resource)
    {
        this.resource = resource;
    }

    /**
     * Returns the Resource
     * @return the Resource.
     */
    public IEPMResourceHandle getResource()
    {
        return resource;
    }

    public void setResourceUri(String uri)
    {
        this.resourceUri = uri;
    }
    
    public String getResourceUri()
    {
        return resourceUri;
    }
}
