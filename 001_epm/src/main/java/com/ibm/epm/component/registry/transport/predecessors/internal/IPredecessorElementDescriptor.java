package com.ibm.epm.component.registry.transport.predecessors.internal;

/**
 * Interface representing the information for a predecessor URI element.
 */
public interface IPredecessorElementDescriptor extends IUriElementDescriptor
{
    /**
     * Returns true if the specified URI is the predecessor URI represented
     * by this descriptor.
     * @param predecessorUri the URI to check.
     * @return true if the specified URI equals the predecessor URI represented
     * by this descriptor.
     */
    public abstract boolean isPredecessor(String predecessorUri);
}
