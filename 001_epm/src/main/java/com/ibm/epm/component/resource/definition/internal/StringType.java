/*
 * Defines the attribute type for plain string values, whose conversion returns the input
 * unchanged.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

public class StringType extends AbstractBasicAttributeType<String> implements IAttributeType<String> {

    /**
     * Constructor.
     */
    public StringType() {
        super(String.class);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.resource.definition.internal.AbstractAttributeType#
     * convertValue(java.lang.String)
     */
    public String convertValue(String value) throws EPMException {
        // There is no parsing or trimming, so null or empty input comes back exactly as given.
        return value;
    }

}
