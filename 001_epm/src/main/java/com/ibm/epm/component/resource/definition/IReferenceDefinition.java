package com.ibm.epm.component.resource.definition;

public interface IReferenceDefinition extends IBasicDefinition {
    /**
     * Name of the attribute that carries a referenced resource's identifier.
     */
    public final static String ID_ATTRIBUTE = "id";
    
    /**
     * Metadata associated with reference can be null.
     */
    IResourceDefinition getResourceDefinition( );
    
    /**
     * Tells whether the reference can be changed.
     */
    boolean isMutable( );
}
