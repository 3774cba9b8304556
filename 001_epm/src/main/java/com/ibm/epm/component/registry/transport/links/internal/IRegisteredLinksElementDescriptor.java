package com.ibm.epm.component.registry.transport.links.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;

import java.util.List;

/**
 * Interface representing the information for a EPM Registered Links
 * Element.
 */
public interface IRegisteredLinksElementDescriptor
{  
    /**
     * Adds the specified link element descriptor to the set of link element
     * descriptors.
     * 
     * @param descriptor
     *            the link element descriptor.
     * @return <code>true</code> if specified descriptor was added.
     *         <code>false</code> if a descriptor with the same id had already
     *         been added to the link descriptors.
     */
    public abstract boolean registerLinkElementDescriptor(
        ILinkElementDescriptor descriptor);

    /**
     * Return the list of link element descriptors for the registered links.
     * 
     * @return the list of link element descriptors for the registered links.
     */
    public abstract List<ILinkElementDescriptor> getRegisteredLinkElementDescriptors();

    /**
     * Return the link element descriptor with the specified link id.
     * 
     * @param id
     *            the link id.
     * 
     * @return the link element descriptor with the specified link id or
     *         <code>null</code> if no link element descriptor with the
     *         specified link id is found.
     * @exception IllegalArgumentException
     *                if the specified link id is <code>null</code>.
     */
    public abstract ILinkElementDescriptor getLinkElementDescriptor(String id);

    /**
     * Removes a link element descriptor from the link element descriptors.
     * 
     * @param descriptor
     *            the link element descriptor to remove.
     */
    public abstract void removeLinkElementDescriptor(
        ILinkElementDescriptor descriptor);
    
    /**
     * Returns true if a link element with the specified ID has been registered.
     * @param id the ID of the link to check.
     * @return true if a link element with the specified ID has been registered.
     */
    public abstract boolean isRegisteredLink(String id);
    
    /**
     * Returns the linked resource URI for the specified link ID (if registered).
     * @param id the ID of the link.
     * @return the linked resource URI for the specified link ID (if registered).
     * @throws EPMExtensionRegistryException if the specified link is not registered.
     */
    public abstract String getLinkedResource(String id) throws EPMExtensionRegistryException;
}
