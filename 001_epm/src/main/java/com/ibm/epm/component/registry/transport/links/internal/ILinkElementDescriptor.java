package com.ibm.epm.component.registry.transport.links.internal;

/**
 * Interface representing the information for a EPM Link Element.
 */
public interface ILinkElementDescriptor extends ILinkDetailsElementDescriptor
{  

}
