/*
 * Converts text to BigDecimal by way of a double, so "1.10" parses to 1.1 and BigDecimal.valueOf
 * gives 1.1 without the trailing zero; malformed text such as "abc" surfaces as EPMException.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

import java.math.BigDecimal;

public class BigDecimalType
    extends AbstractBasicAttributeType<BigDecimal>
    implements IAttributeType<BigDecimal>
{
    public BigDecimalType() {
        super(BigDecimal.class);
    }
    
    public BigDecimal convertValue(String anURIString) throws EPMException {
    	try {
    		Double doubleValue = Double.valueOf(anURIString);
    		
    		return BigDecimal.valueOf(doubleValue.doubleValue());
    	}
    	catch (NumberFormatException e) {
    		throw new EPMException(e);
    	}
    }
}
