/*
 * Converts a string attribute value into a Long, reporting malformed text as an EPMException.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

public class LongType extends AbstractBasicAttributeType<Long> implements IAttributeType<Long> {

    /**
     * Constructor.
     */
    public LongType() {
        super(Long.class);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.resource.definition.internal.AbstractAttributeType#
     * convertValue(java.lang.String)
     */    
    public Long convertValue(String value) throws EPMException {
        try {
            // Input such as "12a", " 5", null or a number outside the long range throws
            // NumberFormatException, which is wrapped below.
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw new EPMException(e); 
        }
    }
    
}
