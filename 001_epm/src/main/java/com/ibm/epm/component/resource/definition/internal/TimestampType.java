/*
 * Converts between text and java.sql.Timestamp attribute values through DateUtil, and treats any
 * time at or before a shared zero timestamp as empty. The zero timestamp is loaded once when the
 * class initializes, and a failure there stops the class from loading.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.util.DateUtil;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;

public class TimestampType extends AbstractBasicAttributeType<Timestamp> implements
        IAttributeType<Timestamp> {

	private static Timestamp NULL_TIME;
	
	static {
		// Set the null time to the zero timestamp
		try {
			NULL_TIME = DateUtil.getZeroTimestamp();
		} catch (EPMException e) {
			// A static initializer cannot throw the checked EPMException, so the failure is
			// rethrown unchecked and the class does not load.
			throw new IllegalStateException("Failed initialization", e); //$NON-NLS-1$
		}
	}
	
    /**
     * Constructor.
     */
    public TimestampType() {
        super(Timestamp.class);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.epm.component.resource.definition.internal.AbstractAttributeType#
     * convertValue(java.lang.String)
     */
    public Timestamp convertValue(String value) throws EPMException {
        // Converts String into Calendar
        Calendar tempCal;
        try {
            tempCal = DateUtil.convertToCalendarWithTime(value);
            // A null calendar from DateUtil, not only a parse exception, marks the input as
            // invalid and is reported with the original text.
            if (tempCal == null) {
                EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_TIMESTAMP_ATTRIBUTE_VALUE", value);  //$NON-NLS-1$
                throw e;
            }
        } catch (ParseException e) {
            throw new EPMException(e);
        }

        // Converts Calendar into TimeStamp
        return new Timestamp(tempCal.getTimeInMillis());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.epm.component.resource.definition.internal.AbstractAttributeType#
     * convertToString(java.lang.Object)
     */
    @Override
    public String convertToString(Timestamp value) throws EPMException {
        return DateUtil.convertToStringWithTime(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.epm.component.resource.definition.internal.AbstractBasicAttributeType#
     * isEmpty(java.lang.Object)
     */
    @Override
    public boolean isEmpty(Timestamp value) {
    	boolean returnValue = super.isEmpty(value);
    	if (!returnValue) {
    		// This check runs only when the superclass reports the value as non-empty. A time
    		// equal to or earlier than NULL_TIME still counts as empty, so the zero timestamp
    		// works as a floor.
    		returnValue = (NULL_TIME.getTime() == value.getTime() || value.before(NULL_TIME));
    	}
    	return returnValue;
    }
}
