/*
 * Date attribute type that hands parsing and formatting to DateUtil's NoTime conversions.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.util.DateUtil;

import java.text.ParseException;
import java.util.Date;

public class DateType 
    extends AbstractBasicAttributeType<Date>
    implements IAttributeType<Date>
{
   
    public DateType() {
        super(Date.class);
    }
    
    public Date convertValue(String aDateString) throws EPMException {
        try {
        	Date returnValue = null;
        	// Null or an empty string converts to null rather than failing, matching the inherited
        	// isEmpty, which treats only null as empty.
        	if ( ( aDateString != null ) && ( ! ( "".equals( (aDateString) ) ) ) )
				returnValue = DateUtil.convertToCalendarNoTime(aDateString).getTime();
			
            return returnValue;
        }
        catch (ParseException anException) {
            // A ParseException from DateUtil is wrapped so callers see only EPMException.
            throw new EPMException(anException);
        }
    }
    
    public String convertToString( Date value ) throws EPMException {
    	return DateUtil.convertToStringNoTime(value);
    }
}
