package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;

/**
 * An EPMInternalEntryResult represents the result from a GET of a particular resource.
 * It used internally by the Common Resource Management framework to determine the resource definition
 * and the resource.
 */
public final class EPMInternalEntryResult extends EPMResult
{
    /**
     * Both fields stay null until their setters are called, and the getters then return null.
     */
    private IEPMLoadedResource resource = null;
    private IResourceDefinition resourceDefinition = null;

    /**
     * Constructor.
     */
    public EPMInternalEntryResult()
    {
    }

    /**
     * Sets the EPM resource for this result.
     * @param resource The EPM resource for this result.
     */
    public void setResource(IEPMLoadedResource resource)
    {
        // Setting the resource does not set or check the resource definition, so callers must set
        // both for the pair to be consistent.
        this.resource = resource;
    }

    /**
     * Returns that EPM resource for this result.
     * @return The EPM resource for this result.
     */
    public IEPMLoadedResource getEPMResource()
    {
        return resource;
    }

    /**
     * Sets the ResourceDefinition representing the resource.
     * @param resourceDefinition The ResourceDefinition representing the resource.
     */
    public void setResourceDefinition(IResourceDefinition resourceDefinition)
    {
        this.resourceDefinition = resourceDefinition;
    }

    /**
     * Returns ResourceDefinition representing the resource.
     * @return The ResourceDefinition representing the resource.
     */
    public IResourceDefinition getResourceDefinition()
    {
        return resourceDefinition;
    }
}
