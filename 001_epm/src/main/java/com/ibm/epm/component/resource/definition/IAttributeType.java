package com.ibm.epm.component.resource.definition;

import com.ibm.epm.component.transport.EPMException;

import java.util.Set;

/**
 * Supplies and manipulates the set of possible data values for a particular attribute. 
 */
public interface IAttributeType <T> {
    /**
     * Answers which underlying Java basic type is associated with this attribute type.
     * 
     * @return
     *     class instance corresponding to the Java basic type.
     *     
     * @exception EPMException
     */
    Class<T> getBasicType( ) throws EPMException;
    
    /**
     * Tells whether this attribute type is restricted.
     * 
     * An attribute type is said to be restricted when only a certain finite
     * number of values are accepted. Clients can then separately interrogate
     * the attribute type to discover this set of acceptable values by calling
     * the getRestrictedValues() method.
     * 
     * @return
     *     true if this type is restricted (is an enumeration).
     *     
     * @exception EPMException
     */
    boolean isRestricted( ) throws EPMException;
    
    /**
     * Get the enumeration of accepted values if this attribute is restricted.
     * 
     * @return
     *     enumeration of values.
     *     
     * @exception EPMException
     */
    Set<T> getRestrictedValues( ) throws EPMException;
    
    /**
     * Transform the string textual representation of a data value into the corresponding
     * type instance.
     * 
     * @param aValue
     *     string representation of value.
     * 
     * @return
     *     corresponding instance of Java basic type.
     *     
     * @exception EPMException
     */
    T convertValue( String aValue ) throws EPMException;
    
    /**
     * Provides the basic comparison operator for checking if two instances of the
     * same type are considered equal.
     * 
     * @param arg1 first type to compare against.
     * @param arg2 second type to compare against.
     * 
     * @return
     *     true if type instances considered equal, false otherwise.
     *     
     * @exception EPMException
     */
    boolean compareEquals ( T arg1, T arg2 ) throws EPMException;
    
    /**
     * Transform a value instance into a textual representation that can easily be
     * converted back to a value using convertValue().
     * 
     * @param value - value to convert.
     * 
     * @return
     *     string representation of the value.
     *     
     * @exception EPMException
     */
    String convertToString( T value ) throws EPMException;
    
    /**
     * Determine whether the value of an attribute currently "empty".
     * 
     * @param value - value to inspect.
     * 
     * @return
     *     true if this value is considered empty, false if defined.
     */
    boolean isEmpty( T value );
}
