/*
 * Holds the attributes of one calendar, posts them as form parameters to the calendars resource,
 * and can read the calendar back to check it. The caller fills the public fields, calls create(),
 * which builds the parameters through createParams and sends them with the inherited POST routine,
 * and may then pass a resource URI to validateObject. validateObject fetches that URI with the
 * same service and compares each field that was set against the returned JSON. createParams and
 * validateObject use matching null and empty tests, so a field that was not sent is also not
 * checked.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;

import java.math.BigDecimal;
import java.util.Map;

/**
 * container for a calendar to create
 *
 */
public class RPCCalendar extends RPCAbstractData {

	
	/**
	 * Relative path handed to the inherited create as the POST target.
	 */
	public static final String completeURI = "resources/calendars";  //$NON-NLS-1$
	/**
	 * Key under which the returned JSON nests the calendar's attributes; getObject looks it up.
	 */
	public static final String CALENDAR_2 = "calendar";
	private IEPMService epmService;
	
	/**
	 * Each field is optional: null, and for name also the empty string, means it is neither posted
	 * nor checked.
	 */
	public String  name;
    public String  hrsPerDay;   // this should be a double...
    public String  type;        
    public String  adoptedFrom;
    public String  userid;
    
    public RPCCalendar(IEPMService epmService)
    {
    	this.epmService = epmService;
    	name = null;
    	hrsPerDay = null;
    	type = null;
    	adoptedFrom = null;
        userid = null;
    }

	
	@Override
	protected Map<String, String[]> createParams() {

		Map<String, String[]> calendarParams = ParametersMapUtil.createEmptyMap();
		
		if (name != null && name.length() > 0) {
			ParametersMapUtil.addParameter(calendarParams, EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME, name);
		}
		if (hrsPerDay != null) {
			ParametersMapUtil.addParameter(calendarParams, EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY, hrsPerDay);
		}
		if (type != null) {
			ParametersMapUtil.addParameter(calendarParams, EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE, type);
		}
		if (adoptedFrom != null) {
			ParametersMapUtil.addParameter(calendarParams, EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM, adoptedFrom);
		}
		// The user is sent as a path, so a userid of "abc" is posted as "user/abc", and
		// validateObject expects that same form back under "User".
		if (userid != null) {
			ParametersMapUtil.addParameter(calendarParams, "User", "user/"+userid);
       	}
		
		return calendarParams;
	} 
	
	protected final EPMResponse create() throws Exception 
	{
		return create(completeURI, epmService) ;
	}
	
	/**
	 * Throws on a failed GET, on a missing calendar map, or on the first set attribute that
	 * differs from the returned value; it returns normally only when all set attributes match.
	 */
	protected final void validateObject(String uri) throws Exception
	{
		EPMRequest request = new EPMGETRequest("text/json");  //$NON-NLS-1$
		EPMResponse response = epmService.get(uri, request);
	    				
	    if (!response.isSuccessful()) {
	    	throw new Exception("Cannot get " + uri);
	    }
	    Map thisObject = getObject(response, CALENDAR_2);
	    if (thisObject == null) {
	    	throw new Exception("Cannot get calendar from " + uri);
	    }
	    
	    if (name != null && name.length() > 0) {
	    	String attrvalue = (String)thisObject.get(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME);
	    	if (attrvalue.compareTo(name) != 0) {
			 throw new Exception(" Problem with "+EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME+" creating "+uri);
	    	}
		}
	
	    if (hrsPerDay != null) {
	    	// Both sides go through Double so different spellings compare equal: a returned 8.00
	    	// gives "8.00", then 8.0, then "8.0", and a hrsPerDay of "8" also becomes "8.0". A
	    	// hrsPerDay that is not numeric makes Double.parseDouble throw NumberFormatException.
	    	BigDecimal numvalue = (BigDecimal)thisObject.get(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
	    	String numStr = numvalue.toString();  
	    	Double numDbl = Double.parseDouble(numStr);
	    	
	    	numStr = numDbl.toString();
	    	Double tmpDbl = Double.parseDouble(hrsPerDay);
	    	String tmpStr = tmpDbl.toString();
	    		    	
	    	if (tmpStr.compareTo(numStr) != 0) {
			 throw new Exception(" Problem with "+EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY+" creating "+uri);
	    	}
		}
		
	    if (type != null) {
	    	String attrvalue = (String)thisObject.get(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE);
	    	if (attrvalue.compareTo(type) != 0) {
			 throw new Exception(" Problem with "+EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE+" creating "+uri);
	    	}
		}
	    
	    if (adoptedFrom != null) {
	    	String	attrvalue = (String)thisObject.get(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM);
	    	if (attrvalue.compareTo(adoptedFrom) != 0) {
			 throw new Exception(" Problem with "+EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM+" creating "+uri);
	    	}
		}
	    if ( userid != null) {
	    	String attrvalue = (String)thisObject.get("User");
	    	if (attrvalue.compareTo("user/"+userid) != 0) {
	    		throw new Exception(" Problem with "+"User"+" creating "+uri);
	    	}
	    }
	
	    
	}
}
