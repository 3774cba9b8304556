package com.ibm.epm.component.resource.definition;

/**
 * The information about an object attribute.
 */
public interface IAttributeDefinition extends IBasicDefinition {
    /**
     * Tells whether this attribute is a 'title' attribute for the object.
     *
     * In other words, the value of this attribute serves as a summary
     * of the object.
     *
     * @return
     *     true if this is a title attribute. 
     */
    boolean isTitle();
    
    /**
     * Answer the data type associated with this attribute.
     * 
     * The data type specifies the set of possible values
     * for this particular attribute, as well as how to
     * manipulate these values.
     * 
     * @return
     *     instance of type information.
     */
    IAttributeType<?> getType();

    /**
     * <code>isDerived</code> retuns true if this attribute is derived.  This means that 
     * Java code will determine the value of this attribute.
     * <p>
     * @return true if derived, false if not
     */
    boolean isDerived();
    
    /**
     * Tells whether the value of this attribute can be changed. 
     * 
     * @return
     *     true if this attribute value is mutable.
     */
    boolean isMutable();
}
