package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.transport.EPMException;

import java.util.HashSet;
import java.util.Set;

/**
 * Base for enumerated types. Accepted values are collected through addRestrictedValue, and public
 * conversion is checked against them.
 */
public abstract class AbstractRestrictedAttributeType <T> extends AbstractAttributeType<T> {
    
    /**
     * Stays null until the first value is added, so callers must allow for a null result from
     * getRestrictedValues().
     */
    private Set<T> restrictedValues = null;
    
    public AbstractRestrictedAttributeType(Class<T> type) {
        super(type, true);
    }
    
    @Override
    public Set<T> getRestrictedValues( ) throws EPMException {
        return restrictedValues;
    }
    
    /**
     * Converts without the membership check, since the set being checked is the one being built.
     * Duplicate values collapse in the HashSet.
     */
    protected void addRestrictedValue ( String aValue ) throws EPMException {
        if (restrictedValues == null)
            restrictedValues = new HashSet<T>();
        restrictedValues.add(convertValue(aValue, false));
    }
    
    protected boolean contains (T aValue) {
        return restrictedValues.contains(aValue);
    }
    
    /**
     * To be implemented by the subclass.
     * @param aValue - string representation of the value
     * @param forEnumCreate - true to check the value against the restricted values
     * @return T - converted value of aValue
     * @throws EPMException - if the value cannot be converted
     */
    protected abstract T convertValue ( String aValue, boolean forEnumCreate ) throws EPMException;
}
