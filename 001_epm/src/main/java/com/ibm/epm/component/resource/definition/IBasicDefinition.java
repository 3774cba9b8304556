package com.ibm.epm.component.resource.definition;

/**
 * Describes a GROUP/RESOURCES Link resource implementation with type and location
 * information.
 */
public interface IBasicDefinition {
    /**
     * Answer the name of the resource.
     * 
     * @return
     *     the name or relation of the Link.
     */
    String getName();
    
    /**
     * Tells whether a given link resource is uniquely identifiable by its name.
     * 
     * @return
     *     true if the link is unique.
     */
    boolean isUnique();
    
    /** 
     * For update operations, tells whether the value of this attribute must 
     * be provided by the client.
     * 
     * @return
     *     true if client must provide value
     */
    boolean isMandatoryForCreate();
    
    /** 
     * Tells whether the value of this attribute is managed by the backend.  A 
     * derived attribute can be set and returned in requests but is otherwise
     * ignored by the API handler.  
     * 
     * @return
     *     true if this attribute is managed on the backend
     */
    boolean isDerived();
    
    /**
     * True when the definition's metadata marks it as extended; implementations also report an
     * extended definition as derived.
     */
    boolean isExtended();
    
    /**
     * How a field is used by the API handler. REQUIRED_FOR_CREATE_AND_DERIVED counts both as
     * mandatory for create and as derived.
     */
    public enum Use {
        OPTIONAL,
        REQUIRED_FOR_CREATE, 
        DERIVED,
        REQUIRED_FOR_CREATE_AND_DERIVED
    }
}
