/*
 * Holds the Java class and restricted flag fixed at construction and supplies null-aware defaults
 * for equality, string conversion and emptiness, which the basic and restricted subclasses build
 * on.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

abstract public class AbstractAttributeType<T> implements IAttributeType<T> {
    
    private Class<T>
        type = null;
    
    private boolean
        restricted = false;
    
    public AbstractAttributeType( Class<T> type, boolean isRestricted ) {
        this.type = type;
        this.restricted = isRestricted;
    }
     
    public Class<T> getBasicType() {
        return type;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /**
     * A non-null first argument decides through its own equals; two nulls count as equal, and a
     * null first argument against a value gives false.
     */
    public boolean compareEquals(T arg1, T arg2) throws EPMException {
        if (arg1 != null)
            return arg1.equals(arg2);
        if ((arg1 == null) && (arg2 == null))
            return true;
        return false;
    }
    /**
     * default implementation which is suitable for String values.
     */
    public String convertToString ( T aValue ) throws EPMException {
        return aValue.toString();
    }
    /**
     * Only null counts as empty here; an empty string is a value.
     */
    public boolean isEmpty(T value) {
        if (value == null)
            return true;
        return false;
    }
}
