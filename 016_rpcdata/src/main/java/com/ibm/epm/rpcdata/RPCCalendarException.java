/*
 * Holds one calendar exception, such as blocked hours on given dates or on a recurring day, and
 * sends it as form parameters to the exceptions resource. The caller sets the public fields,
 * including a non-null exceptionType, and calls create(), which builds the parameter map in
 * createParams and posts it with the inherited routine. validateObject then GETs a resource URI
 * with the same service and compares the returned exception with the fields. The exception type
 * and hours blocked are always checked. The other fields are checked only when set, and zero means
 * unset for the two int fields.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Map;

public class RPCCalendarException extends RPCAbstractData {
	
	/**
	 * Relative path handed to the inherited create as the POST target.
	 */
	public static final String completeURI = "resources/exceptions";  //$NON-NLS-1$
	/**
	 * Key under which the returned JSON nests the exception's attributes.
	 */
	public static final String CALEXCEPTION = "exception";
	private IEPMService epmService;
	
	/**
	 * Must hold the calendar's relative href, because validateObject compares it with the
	 * relativeHref of the calendar link in the response.
	 */
	public String calendar;
    public String comment;  
	public Calendar fromDate;
	public Calendar toDate;
	public ExceptionTypeEnum exceptionType;
	public BigDecimal hoursBlocked;
	public WeekDayEnum dayOfWeek;
	/**
	 * Zero means unset for dayOfMonth and monthOfYear: such values are neither posted nor checked.
	 */
	public int dayOfMonth;
	public int monthOfYear;

	public RPCCalendarException(IEPMService epmService)
	{
		this.epmService = epmService;
		calendar = null;
		comment = null;
		fromDate = null;
		toDate = null;
		exceptionType = null;
		// Starts at zero rather than null because createParams always sends it and validateObject
		// always compares it.
		hoursBlocked = BigDecimal.ZERO;
		dayOfWeek = null;
		dayOfMonth = 0;
		monthOfYear = 0;
	}
	
	@Override
	protected Map<String, String[]> createParams() {
		
		Map<String, String[]> exceptionParams = ParametersMapUtil.createEmptyMap();

        if (calendar != null) {
	     	ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR, calendar);
        }
        if (comment != null && comment.length() > 0) {
	     	ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.COMMENT, comment);
        }
        // The from date, the to date and the exception type are added without a null test;
        // exceptionType must be set before create, since getName() is called on it.
        ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, fromDate);
        ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, toDate);
        ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE, exceptionType.getName());
        if (dayOfWeek != null) {
            ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK, dayOfWeek.getName());
        }
        // Sent as the BigDecimal's string form, for example "4.5", or "0" when left at its
        // default.
        ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, hoursBlocked.toString());
        if (dayOfMonth != 0) {
            ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH, dayOfMonth);
        }
        if (monthOfYear != 0) {
            ParametersMapUtil.addParameter(exceptionParams, EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR, monthOfYear);
        }

		return exceptionParams;
	}
	
	protected final EPMResponse create() throws Exception 
	{
		return create(completeURI, epmService) ;
	}
	
	/**
	 * Throws on a failed GET, on a missing exception map, or on the first checked attribute that
	 * differs; it returns normally only when all checks pass.
	 */
	protected final void validateObject(String uri) throws Exception
	{
		EPMRequest request = new EPMGETRequest("text/json");  //$NON-NLS-1$
		EPMResponse response = epmService.get(uri, request);
	    				
	    if (!response.isSuccessful()) {
	    	throw new Exception("Cannot get " + uri);
	    }
	    Map thisObject = getObject(response, CALEXCEPTION);
	    if (thisObject == null) {
	    	throw new Exception("Cannot get calendar from " + uri);
	    }
	    
	    if (calendar != null) {
	    	
	    	// The response holds the calendar as a nested map, not a string, so its relativeHref
	    	// entry is what gets compared.
	    	Map calObj = (Map)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR);
	    	String attrvalue = (String)calObj.get("relativeHref");  //$NON-NLS-1$
	    	if (attrvalue.compareTo(calendar) != 0) {
			 throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR+" creating "+uri);
	    	}
        }
    
	    if (comment != null && comment.length() > 0) {
	    	String attrvalue = (String)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.COMMENT);
	    	if (attrvalue.compareTo(comment) != 0) {
	    		throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.COMMENT+" creating "+uri);
	    	}
        }
	    
	    String attrvalue = (String)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);
	    if (attrvalue.compareTo(exceptionType.getName()) != 0) {
    		throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE+" creating "+uri);
	    }
	    
	    // BigDecimal.compareTo ignores scale, so a returned 8.00 matches a hoursBlocked of 8 or
	    // 8.0.
	    BigDecimal numvalue = (BigDecimal)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);
	    if (numvalue.compareTo(hoursBlocked) != 0) {
    		throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED+" creating "+uri);
	    }
	    
	    if (fromDate != null) {
		    attrvalue = (String)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
		    // The returned date string is parsed into a Calendar; Calendar.compareTo compares
		    // millisecond instants, so fromDate must stand for exactly the instant the parse
		    // yields.
		    Calendar cal = DateUtil.convertToCalendarNoTime(attrvalue);
		    if (cal.compareTo(fromDate) != 0) {
		      throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE+" creating "+uri);
		    }
        }
        
	    if (toDate != null) {
		    attrvalue = (String)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
		    Calendar cal = DateUtil.convertToCalendarNoTime(attrvalue);
		    if (cal.compareTo(toDate) != 0) {
		      throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE+" creating "+uri);
		    }
        }
        
        if (dayOfWeek != null) {
	        String objDayofWeek = (String)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK);
		    // Calling equals on the expected name means a missing returned day gives the mismatch
		    // exception instead of a NullPointerException.
		    if (!dayOfWeek.getName().equals(objDayofWeek)) {
			   throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK+" creating "+uri);
		    }
        }
        
        if (dayOfMonth != 0) {
	        // The returned value is cast to Integer and unboxed for the int comparison.
	        int objDayofMonth =  (Integer)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH);
		    if (dayOfMonth != objDayofMonth) {
			   throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH+" creating "+uri);
		    }
        }
        
        if (monthOfYear != 0) {
	        int objMonthofYear =  (Integer)thisObject.get(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR);
		    if (monthOfYear != objMonthofYear) {
			   throw new Exception(" Problem with "+EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR+" creating "+uri);
		    }
        }
        
	}
}
