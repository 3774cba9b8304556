/*
 * String attribute type whose accepted values are the enumeration entries collected through
 * addRestrictedValue.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

public class EnumerationAttributeType 
    extends AbstractRestrictedAttributeType<String>
    implements IAttributeType<String>
{
    public EnumerationAttributeType() {
        super(String.class);
    }
    
    @Override
    public String convertValue ( String aValue ) throws EPMException {
        // Public conversion always checks membership: with values {"AllocationSplit",
        // "RandomlyChosen"}, "AllocationSplit" comes back unchanged while "allocationsplit" fails
        // with INVALID_ATTRIBUE_VALUE.
        return convertValue( aValue, true );
    }
    
    @Override
    protected String convertValue ( String aValue, boolean forEnumCreate ) throws EPMException {
    	// False skips the check, which addRestrictedValue relies on while the set is still being
    	// filled.
    	if (forEnumCreate) {
	        if (!contains(aValue)) {
	        	EPMException e = EPMServerExceptionUtil.returnEPMException(
	        			"INVALID_ATTRIBUE_VALUE", aValue);
	        	throw e;
	        }
    	}
        return aValue;
    }    
}
