package com.ibm.epm.component.registry.transport.links.internal;

/**
 * Interface representing the information for a EPM Link Element.
 */
public interface ILinkDetailsElementDescriptor
{  
    /**
     * Returns the link ID attribute value.
     * 
     * @return the link ID attribute value.
     */
    public abstract String getIDAttribute();
    
    /**
     * Returns the linked resource attribute value.
     * 
     * @return the linked resource attribute value.
     */
    public abstract String getLinkedResourceAttribute();
}
