package com.ibm.epm.component.registry.transport.predecessors.internal;

/**
 * Interface representing the information for a EPM URI element.
 */
public interface IUriElementDescriptor
{  
    /**
     * Returns the Registry URI attribute value.
     * 
     * @return the Registry URI attribute value.
     */
    public abstract String getUriAttribute();
}
