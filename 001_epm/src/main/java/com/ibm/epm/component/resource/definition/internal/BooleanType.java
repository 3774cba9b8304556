/*
 * Uses Boolean.valueOf, so "TRUE" or "true" give true while any other string, including null or
 * "yes", gives false, and conversion never fails.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;

public class BooleanType 
    extends AbstractBasicAttributeType<Boolean>
    implements IAttributeType<Boolean>
{
        
    public BooleanType() {
        super(Boolean.class);
    }
    
    public Boolean convertValue(String value) throws EPMException {
        return Boolean.valueOf(value);
    }
}
