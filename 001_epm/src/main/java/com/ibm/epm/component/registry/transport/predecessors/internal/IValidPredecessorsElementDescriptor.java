package com.ibm.epm.component.registry.transport.predecessors.internal;

import java.util.List;

/**
 * Interface representing the information for a Valid Registry Predecessor Element.
 */
public interface IValidPredecessorsElementDescriptor
{  
    /**
     * Adds the specified predecessor element descriptor to the set of predecessor element
     * descriptors.
     * 
     * @param descriptor
     *            the predecessor element descriptor.
     * @return <code>true</code> if specified descriptor was added.
     *         <code>false</code> if a descriptor with the same URI had already
     *         been added to the Registry URI descriptors.
     */
    public abstract boolean addPredecessorElementDescriptor(IPredecessorElementDescriptor descriptor);

    /**
     * Return the list of predecessor element descriptors for the Registry URIs.
     * 
     * @return the list of predecessor element descriptors for the Registry URIs.
     */
    public abstract List<IPredecessorElementDescriptor> getPredecessorElementDescriptors();

    /**
     * Return the predecessor element descriptor with the specified URI.
     * 
     * @param uri the Registry URI.
     * 
     * @return the predecessor element descriptor with the specified Registry URI or
     *         <code>null</code> if no predecessor element descriptor with the
     *         specified URI is found.
     * @exception IllegalArgumentException
     *                if the specified Registry URI is <code>null</code>.
     */
    public abstract IPredecessorElementDescriptor getPredecessorElementDescriptor(String uri);

    /**
     * Removes a predecessor element descriptor from the URI element descriptors.
     * 
     * @param descriptor
     *            the predecessor element descriptor to remove.
     */
    public abstract void removePredecessorElementDescriptor(
    		IPredecessorElementDescriptor descriptor);

    /**
     * Return the predecessor Registry URIs.
     * 
     * @return the predecessor Registry URIs.
     */
    public abstract String[] getPredecessors();
    
    /**
     * Returns true if the specified Registry URI is one of the valid predecessors.
     * @param uri the URI to check.
     * @return true if the specified URI is one of the valid predecessors.
     */
    public abstract boolean isPredecessor(String uri);
}
