/*
 * Uses Integer.parseInt, so "12" gives 12 while "1.5", "3000000000" or null become an EPMException
 * wrapping NumberFormatException.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

public class IntegerType
    extends AbstractBasicAttributeType<Integer>
    implements IAttributeType<Integer>
{
    public IntegerType() {
        super(Integer.class);
    }
    
    public Integer convertValue( String anURIString ) throws EPMException {
    	try {
    		return Integer.parseInt( anURIString );
    	}
    	catch (NumberFormatException e) {
    		throw new EPMException(e);
    	}
    }
}
