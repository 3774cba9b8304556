/*
 * Converts text with Double.valueOf; unlike IntegerType, malformed text such as "abc" raises
 * NumberFormatException directly rather than EPMException.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

public class DoubleType 
    extends AbstractBasicAttributeType<Double>
    implements IAttributeType<Double>
{
    
    public DoubleType() {
        super(Double.class);
    }
    
    public Double convertValue(String anURIString) throws EPMException {
    	return Double.valueOf(anURIString);
    }
}
