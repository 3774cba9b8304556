/*
 * Base for unrestricted scalar types: the constructor always passes false for the restricted flag,
 * and any request for or addition to a value set goes to EPMServerExceptionUtil with the
 * ATTRIBUTE_NOT_RESTRICTRED key.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

import java.util.Set;

public abstract class AbstractBasicAttributeType <T> extends AbstractAttributeType<T> {

    public AbstractBasicAttributeType(Class<T> type) {
        super(type, false);
    }

    public Set<T> getRestrictedValues() throws EPMException {
        EPMServerExceptionUtil.throwEPMException("ATTRIBUTE_NOT_RESTRICTRED");
        return null;
    }

    protected void addRestrictedValue(String value) throws EPMException {
    	EPMServerExceptionUtil.throwEPMException("ATTRIBUTE_NOT_RESTRICTRED");
    }
    
    /**
     * Two nulls are equal, a null first argument against a value is not, and otherwise arg1.equals
     * decides.
     */
    @Override
    public boolean compareEquals(T arg1, T arg2) throws EPMException {
        boolean returnValue = (arg1 == null) && (arg2 == null);
        if (arg1 != null) {
            returnValue = arg1.equals(arg2);
        } 
        return returnValue;
    }
}
