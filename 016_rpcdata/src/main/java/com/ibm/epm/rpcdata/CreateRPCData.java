/*
 * Reads reference data for a resource and financial service from an XML DOM document and creates
 * each item through IEPMService, one category at a time. create calls the category builders in a
 * fixed order. Each builder finds a group element tagged object-type whose name attribute names
 * the category, then walks that group's element siblings. For each one it fills a single reused
 * RPC helper from the attributes, creates the item, validates it at its returned href and stores
 * the href in a static cache keyed by name, or by code for charge and time codes. References to
 * other items (calendar, pool type, parent pool or code, skill, competency, proficiency, rate) are
 * looked up in those caches first; on a miss the matching read method fills the cache from the
 * server once and the lookup is tried again. A failed item is logged and only raises the returned
 * status from 2 to 3, so processing goes on with the next element.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.team.repository.common.json.JSONArray;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Caches, read flags and the status are static, so every instance in the class loader shares them.
 * No shown code sets a read flag back to true, so each read method queries the server at most once
 * for the life of the class, across any number of create calls.
 */
public class CreateRPCData {

    /**
     * JSON keys used both in collection entries and in create responses: relativeHref holds the
     * service-relative path of an item, and title holds the display name that the read methods use
     * as the cache key.
     */
    public static final String relativeHref = "relativeHref";
    public static final String title = "title";
    /**
     * Prefixed to a relative href to form the path passed to validateObject and to the calendar
     * GET. This gives the same form as the literal resources/... paths used by the read methods.
     */
    private static String resourceUriSlash = "resources/";
    private static final boolean FALSE = false;
    private static final boolean TRUE = true; 
    IEPMService epmService;
    CreateRPCDataCommand cmd;
    /**
     * Status returned by create. It is set to 2 at the start of each run and to 3 by any per-item
     * catch block; because it is static, all instances read and write the same value.
     */
    private static int errorSeen = 2;
    /**
     * Each cache maps a name (a code for ChargeCodes and TimeCodes) to the item's relative href.
     * Each paired flag starts true and is cleared by the first call of its read method, before
     * that method's request is sent.
     */
    private static Map<String,String> SystemCalendars = new HashMap<String,String>();
    private static boolean getSystemCalendars = TRUE;
    private static Map<String,String> PoolTypes = new HashMap<String,String>();
    private static boolean getPoolTypes = TRUE;
    private static Map<String,String> Pools = new HashMap<String,String>();
    private static boolean getPools = TRUE;
    private static Map<String,String> RateCategories = new HashMap<String,String>();
    private static boolean getRateCategories = TRUE;
    private static Map<String,String> ChargeCodes = new HashMap<String,String>();
    private static boolean getChargeCodes = TRUE;
    private static Map<String,String> TimeCodes = new HashMap<String,String>();
    private static boolean getTimeCodes = TRUE;
    private static Map<String,String> Proficiencies = new HashMap<String,String>();
    private static boolean getProficiencies = TRUE;
    private static Map<String,String> Skills = new HashMap<String,String>();
    private static boolean getSkills = TRUE;
    private static Map<String,String> Competencies = new HashMap<String,String>();
    private static boolean getCompetencies = TRUE;
    /**
     * Filled as profiles are created; unlike the caches above it has no paired read flag or read
     * method.
     */
    private static Map<String,String> Profiles = new HashMap<String, String>();
    /**
     * DOM getAttribute returns the empty string for an absent attribute, so comparing against this
     * constant treats a missing optional attribute as not set.
     */
    private static String NULL_STRING = "";
    /**
     * Tag name of the group elements; getGroup selects a group only when its name attribute equals
     * one of the object constants below.
     */
    private static String OBJECTTYPE = "object-type";
    /**
     * Each object constant serves both as a group's name value and as the tag of the item elements
     * inside it, e.g. an object-type element with name="calendar" holding calendar elements.
     */
    private static String CALENDAROBJ = "calendar";
    private static String CALEXCEPTIONOBJ = "calexception";
    private static String RISKOBJ = "risk";
    private static String RATEOBJ = "rate";
    private static String POOLTYPEOBJ = "pooltype";
    private static String POOLOBJ = "pool";
    private static String CHARGECODEOBJ = "chargecode";
    private static String TIMECODEOBJ = "timecode";
    private static String PROFICIENCYOBJ = "proficiency";
    private static String SKILLOBJ = "skill";
    private static String COMPETENCYOBJ = "competency";
    private static String PROFILEOBJ = "profile";
	/**
	 * Attribute names read from the item elements. name is also the attribute walkNodes compares
	 * when it looks for a group.
	 */
	private static String ATTRNAME = "name";
    private static String ATTRHRSPERDAY = "hrsperday";
    private static String ATTRTYPE = "type";
    private static String ATTRDAYOFWEEK = "dayofweek";
    private static String ATTRDAYOFMONTH = "dayofmonth";
    private static String ATTRMONTHOFYEAR = "monthofyear";
    private static String ATTRDESC = "desc";
    private static String ATTRCOST = "cost";
    private static String ATTRSELLING = "selling";
    private static String ATTRPOOLTYPE = "pooltype";
    private static String ATTRCODE = "code";
    private static String ATTRCATEGORY = "category";
    private static String ATTRPARENT = "parent";
    private static String ATTREXPERIENCE = "experience";
    private static String ATTRSKILLPROFICIENCY = "skillproficiency";
    private static String ATTRSKILL = "skill";
    private static String ATTRRATE = "rate";
    private static String ATTRCOMPETENCY = "competency";
    private static String ATTRCOMPETENCYPROFICIENCY = "competencyproficiency";
    private static String ATTRSTART = "start";
    private static String ATTREND = "end";

    /**
     * Keeps the command for logging and the service for every server call; no request is made
     * until create runs.
     */
    public CreateRPCData(CreateRPCDataCommand cmd, IEPMService epmService) {
    	this.cmd = cmd;
    	this.epmService = epmService;
    }
    
    /**
     * The order lets later categories find items made earlier in the run in the caches. Calendars
     * come before their exceptions, pool types before pools, and proficiencies, competencies,
     * skills and rates before profiles. An exception raised outside a builder's per-item try, such
     * as from the group search, ends the run and reaches the caller.
     */
    public int  create(Document doc) throws Exception {
    	// Reset for each run so that an item failure in an earlier run does not affect this run's
    	// result.
    	errorSeen = 2;
    	createSystemCalendars(doc);
    	createSystemCalendarExceptions(doc);
    	createRiskCategories(doc);
    	createPoolTypes(doc);
    	createPools(doc);
    	createRates(doc);
    	createChargeCodes(doc);
    	createTimeCodes(doc);
    	createProficiencies(doc);
    	createCompetencies(doc);
    	createSkills(doc);
    	createProfiles(doc);
    	return errorSeen;
	}
    
    /**
     * Fills SystemCalendars from the calendar collection. The response body must be a map holding
     * exactly one value, a JSON array whose entries each carry title and relativeHref; any other
     * count is logged as nothing to load. The flag is cleared first, so if the GET or a cast
     * throws, the read is never retried and later lookups see only the entries cached so far.
     */
    private void readSystemCalendars() throws Exception {
    	if (getSystemCalendars == FALSE)return;
    	getSystemCalendars = FALSE;
    	logMessage("Reading System Calendars");
		EPMRequest getRequest = new EPMGETRequest("text/json");
		EPMResponse retrieved = epmService.get("resources/calendars", 
				getRequest);
		EPMResult result = retrieved.getResult();
		// The cast assumes a JSON result. Any other result type raises ClassCastException, which
		// the calling create loop catches and counts as a failure of that item.
		EPMJSONResult jsonResult = (EPMJSONResult) result;
		Map<String, Object> entry = jsonResult.getResult();
		Collection<Object> coll = entry.values();
		if (coll.size() == 1) {
			// With a single value in the map its key does not matter; only the array is used.
			JSONArray jsonArr = (JSONArray) coll.iterator().next();
			Iterator<Object> itr = jsonArr.iterator();
			while (itr.hasNext()) {
				Map<String, Object> element = (Map<String, Object>) itr.next();
				String href = (String) element.get(relativeHref);
				String name = (String) element.get(title);
				// Keyed by title, so a later entry with the same title replaces the earlier href.
				SystemCalendars.put(name, href);
			}
		} else {
			logMessage("No calendars to load");
		}
    }
    
    /**
     * Same single-array collection read as readSystemCalendars, against the static pool type
     * collection, filling PoolTypes by title for createPools.
     */
    private void readPoolTypes() throws Exception {
    	if (getPoolTypes == FALSE)return;
    	getPoolTypes = FALSE;
    	logMessage("Reading Pool Types");
		EPMRequest getRequest = new EPMGETRequest("text/json");
		EPMResponse retrieved = epmService.get("resources/staticpooltypes", 
				getRequest);
		EPMResult result = retrieved.getResult();
		EPMJSONResult jsonResult = (EPMJSONResult) result;
		Map<String, Object> entry = jsonResult.getResult();
		Collection<Object> coll = entry.values();
		if (coll.size() == 1) {
			JSONArray jsonArr = (JSONArray) coll.iterator().next();
			Iterator<Object> itr = jsonArr.iterator();
			while (itr.hasNext()) {
				Map<String, Object> element = (Map<String, Object>) itr.next();
				String href = (String) element.get(relativeHref);
				String name = (String) element.get(title);
				PoolTypes.put(name, href);
			}
		} else {
			logMessage("No pooltypes to load");
		}
    }
    
    /**
     * Fills Pools by running a server query of type staticpools instead of reading a collection.
     * The result is taken from the QueryResult value inside the staticpool map and must be a list
     * of maps, each with a self map holding relativeHref. The pool's NAME field becomes the key. A
     * null result (failed or non-JSON response) is logged and leaves the cache unchanged, while a
     * non-list result or a non-map entry throws.
     */
    private void readPools() throws Exception {
    	if (getPools == FALSE)return;
    	getPools = FALSE;
    	logMessage("Reading Pools");
    	String code = null;
    	EPMResponse retrieved = null;
    	String href = null;
    	Map<String, String[]> queryParameterMap = createQueryParams("staticpools");
    	EPMRequest getRequest1 = new EPMGETRequest(queryParameterMap, "text/json");
    	// Any service failure is turned into an exception whose message names the query. The
    	// create loop logs only that message.
    	try {
			retrieved = epmService.get("query", getRequest1);
		} catch (Exception e) {
			throw new Exception("Exception querying pools");
		}
    	Object queryResultObj = getValue(
                retrieved, "staticpool", "QueryResult");
    	if (queryResultObj == null) {
    		logMessage("No objects found");
    		return;
    	}
    	if (queryResultObj instanceof List<?>) {
    		List<?> objList = (List<?>) queryResultObj;
    		for (Object obj : objList) {
    			if (!(obj instanceof Map)) {
                    throw new Exception("Cannot read pools");
    			}
    			Map<?,?> pool = (Map<?,?>) obj;
    			Object selfObj = pool.get("self");
    			// self is cast to a map without a check; its relativeHref is the href stored for
    			// this pool.
    			href = (String)((Map<?,?>)selfObj).get(relativeHref);
    			code = (String)pool.get(EPMResourceConstants.STATIC_POOL.FIELD_IDENTIFIERS.NAME);
    			Pools.put(code, href);
    		}
    	} else {
            throw new Exception("Pool query result is not in a list");
    	}
    }
    
    /**
     * Query-based read like readPools, for type chargecodes. Entries are keyed by their CODE
     * field, not their name, which is why createChargeCodes stores new codes by code and matches
     * the parent attribute against codes.
     */
    private void readChargeCodes() throws Exception {
    	if (getChargeCodes == FALSE) return;
    	getChargeCodes = FALSE;
    	logMessage("Reading Charge Codes");
    	String code = null;
    	EPMResponse retrieved = null;
    	String href = null;
    	Map<String, String[]> queryParameterMap = createQueryParams("chargecodes");
    	EPMRequest getRequest1 = new EPMGETRequest(queryParameterMap, "text/json");
    	try {
    		retrieved = epmService.get("query", getRequest1);
    	} catch (Exception e) {
            throw new Exception("Exception querying charge codes");
    	}
    	Object queryResultObj = getValue(
                retrieved, "chargecode", "QueryResult");
    	if (queryResultObj == null) {
    		logMessage("No objects found");
    		return;
    	}
    	if (queryResultObj instanceof List<?>) {
    		List<?> objList = (List<?>) queryResultObj;
    		for (Object obj : objList) {
    			if (!(obj instanceof Map)) {
                    throw new Exception("Cannot read charge codes");
    			}
    			Map<?,?> chargeCode = (Map<?,?>) obj;
    			Object selfObj = chargeCode.get("self");
    			href = (String)((Map<?,?>)selfObj).get(relativeHref);
    			code = (String)chargeCode.get(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.CODE);
    			ChargeCodes.put(code, href);
    		}
    	} else {
            throw new Exception("Charge code query result is not in a list");
    	}
    }

    /**
     * Same as readChargeCodes for type timecodes, keyed by the time code CODE field;
     * createTimeCodes uses it only when a parent code is not yet cached.
     */
    private void readTimeCodes() throws Exception {
    	if (getTimeCodes == FALSE) return;
    	getTimeCodes = FALSE;
    	logMessage("Reading Time Codes");
    	EPMResponse retrieved = null;
    	String href = null;
    	Map<String, String[]> queryParameterMap = createQueryParams("timecodes");
    	EPMRequest getRequest1 = new EPMGETRequest(queryParameterMap, "text/json");
    	try {
    		retrieved = epmService.get("query", getRequest1);
    	} catch (Exception e) {
            throw new Exception("Exception querying time codes");
    	}
    	Object queryResultObj = getValue(
                retrieved, "timecode", "QueryResult");
    	if (queryResultObj == null) {
    		logMessage("No objects found");
    		return;
    	}
    	if (queryResultObj instanceof List<?>) {
    		List<?> objList = (List<?>) queryResultObj;
    		for (Object obj : objList) {
    			if (!(obj instanceof Map)) {
                    throw new Exception("Cannot read time codes");
    			}
    			Map<?,?> timeCode = (Map<?,?>) obj;
    			Object selfObj = timeCode.get("self");
    			href = (String)((Map<?,?>)selfObj).get(relativeHref);
    			String code = (String)timeCode.get(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.CODE);
    			TimeCodes.put(code, href);
    		}
    	} else {
            throw new Exception("Time code query result is not in a list");
    	}
    }

    /**
     * Collection read of skills into Skills by title. Only createProfiles calls it, when a
     * profile's skill name is not yet cached.
     */
    private void readSkills() throws Exception {
    	if (getSkills == FALSE)return;
    	getSkills = FALSE;
    	logMessage("Reading Skills");
		EPMRequest getRequest = new EPMGETRequest("text/json");
		EPMResponse retrieved = epmService.get("resources/skills", 
				getRequest);
		EPMResult result = retrieved.getResult();
		EPMJSONResult jsonResult = (EPMJSONResult) result;
		Map<String, Object> entry = jsonResult.getResult();
		Collection<Object> coll = entry.values();
		if (coll.size() == 1) {
			JSONArray jsonArr = (JSONArray) coll.iterator().next();
			Iterator<Object> itr = jsonArr.iterator();
			while (itr.hasNext()) {
				Map<String, Object> element = (Map<String, Object>) itr.next();
				String href = (String) element.get(relativeHref);
				String name = (String) element.get(title);
				Skills.put(name, href);
			}
		} else {
			logMessage("No skills to load");
		}
    }

    /**
     * Collection read of competencies into Competencies by title, used by createProfiles when a
     * competency name is not cached.
     */
    private void readCompetencies() throws Exception {
    	if (getCompetencies == FALSE)return;
    	getCompetencies = FALSE;
    	logMessage("Reading Competencies");
		EPMRequest getRequest = new EPMGETRequest("text/json");
		EPMResponse retrieved = epmService.get("resources/competencies", 
				getRequest);
		EPMResult result = retrieved.getResult();
		EPMJSONResult jsonResult = (EPMJSONResult) result;
		Map<String, Object> entry = jsonResult.getResult();
		Collection<Object> coll = entry.values();
		if (coll.size() == 1) {
			JSONArray jsonArr = (JSONArray) coll.iterator().next();
			Iterator<Object> itr = jsonArr.iterator();
			while (itr.hasNext()) {
				Map<String, Object> element = (Map<String, Object>) itr.next();
				String href = (String) element.get(relativeHref);
				String name = (String) element.get(title);
				Competencies.put(name, href);
			}
		} else {
			logMessage("No competencies to load");
		}
    }

    /**
     * Collection read into Proficiencies by title. Both the skill proficiency and the competency
     * proficiency lookups in createProfiles fall back to it; after the first call the flag makes
     * any further call return at once.
     */
    private void readProficiencies() throws Exception {
    	if (getProficiencies == FALSE)return;
    	getProficiencies = FALSE;
    	logMessage("Reading Proficiencies");
		EPMRequest getRequest = new EPMGETRequest("text/json");
		EPMResponse retrieved = epmService.get("resources/proficiencies", 
				getRequest);
		EPMResult result = retrieved.getResult();
		EPMJSONResult jsonResult = (EPMJSONResult) result;
		Map<String, Object> entry = jsonResult.getResult();
		Collection<Object> coll = entry.values();
		if (coll.size() == 1) {
			JSONArray jsonArr = (JSONArray) coll.iterator().next();
			Iterator<Object> itr = jsonArr.iterator();
			while (itr.hasNext()) {
				Map<String, Object> element = (Map<String, Object>) itr.next();
				String href = (String) element.get(relativeHref);
				String name = (String) element.get(title);
				Proficiencies.put(name, href);
			}
		} else {
			logMessage("No proficiencies to load");
		}
    }

    /**
     * Reads the rate collection into RateCategories, the same map createRates fills. Rates made in
     * this run and rates already on the server can therefore both be resolved by title.
     */
    private void readRateCategories() throws Exception {
    	if (getRateCategories == FALSE)return;
    	getRateCategories = FALSE;
    	logMessage("Reading Rates");
		EPMRequest getRequest = new EPMGETRequest("text/json");
		EPMResponse retrieved = epmService.get("resources/rates", 
				getRequest);
		EPMResult result = retrieved.getResult();
		EPMJSONResult jsonResult = (EPMJSONResult) result;
		Map<String, Object> entry = jsonResult.getResult();
		Collection<Object> coll = entry.values();
		if (coll.size() == 1) {
			JSONArray jsonArr = (JSONArray) coll.iterator().next();
			Iterator<Object> itr = jsonArr.iterator();
			while (itr.hasNext()) {
				Map<String, Object> element = (Map<String, Object>) itr.next();
				String href = (String) element.get(relativeHref);
				String name = (String) element.get(title);
				RateCategories.put(name, href);
			}
		} else {
			logMessage("No rates to load");
		}
    }
    
    /**
     * Creates each element of the calendar group as a system calendar with no adoptedFrom or
     * userid, and caches its href under its name. createSystemCalendarExceptions can then find
     * these calendars without a server read.
     */
    private void createSystemCalendars(Document doc) throws Exception {
        // Returns without logging when the document has no calendar group or the search finds no
        // calendar element.
        Node calendarGroup = getGroup(doc, CALENDAROBJ);
        if (calendarGroup == null) return;
        Element eCalendar = getFirst(calendarGroup, CALENDAROBJ);
        if (eCalendar == null) return;
        logMessage(" ***Creating System Calendars");
        Node nextCalendar = eCalendar;
        // One helper is reused for every element. Every field this loop sets is reassigned on each
        // pass, so values do not carry over from one calendar to the next.
        RPCCalendar thisCal = new RPCCalendar(epmService);
        while (nextCalendar != null) {
            try {
                thisCal.name = eCalendar.getAttribute(ATTRNAME);
                thisCal.hrsPerDay = eCalendar.getAttribute(ATTRHRSPERDAY);
                thisCal.type = CalendarTypeEnum.SYSTEM_LITERAL.getName();
                thisCal.adoptedFrom = null;
                thisCal.userid = null;
                logMessage("Create calendar "+thisCal.name+" with "+thisCal.hrsPerDay+" hours per day");
                // An unsuccessful response is turned into an exception so it follows the same
                // logging and status path as any other item failure.
                EPMResponse created = thisCal.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating calendar "+thisCal.name);
                // The new href is read from the calendar map of the response. It is cached before
                // validation, so a calendar that fails validation can still be found by later
                // exceptions.
                String href = (String) getValue(created, "calendar", relativeHref);
                SystemCalendars.put(thisCal.name, href);
                thisCal.validateObject(resourceUriSlash+href);
			    logMessage("Created calendar" + thisCal.name + " with relative href "+href);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            // Moves to the next element sibling, skipping text and comment nodes (node type 1 is
            // an element). The tag name is not checked here, so any element sibling is processed
            // as a calendar. When no element follows, nextCalendar is null and the outer loop
            // ends.
            nextCalendar = nextCalendar.getNextSibling();
            while (nextCalendar != null) {
                if (1 == nextCalendar.getNodeType()) {
                    eCalendar = (Element) nextCalendar;
                    break;
                }
                nextCalendar = nextCalendar.getNextSibling();
            }
        }        
    }

    /**
     * Builds each calendar exception from its element: the name attribute gives the calendar it
     * belongs to, desc the comment, type the exception kind, and start and end the date range.
     */
    private void createSystemCalendarExceptions(Document doc) throws Exception {
        Node exceptionGroup = getGroup(doc, CALEXCEPTIONOBJ);
        if (exceptionGroup == null) return;
        Element eException = getFirst(exceptionGroup, CALEXCEPTIONOBJ);
        if (eException == null) return;
        logMessage(" ***Creating Calendar Exceptions");
        Node nextException = eException;
        RPCCalendarException thisCalException = new RPCCalendarException(epmService);
        while (nextException != null) {
            try {
                String comment = eException.getAttribute(ATTRDESC);
                // An empty or absent desc sends a null comment rather than an empty string.
                if (comment.compareTo(NULL_STRING) != 0) {
                    thisCalException.comment = comment;
                } else {
              	   thisCalException.comment = null;
                }
                // Resolves the calendar href from calendars cached in this run; on a miss it loads
                // the server's calendars once and tries again, and on a second miss it fails this
                // item.
                thisCalException.calendar = lookupObject(eException, ATTRNAME, SystemCalendars);
                if (thisCalException.calendar == null) {
                   readSystemCalendars();
                   thisCalException.calendar = lookupObject(eException, ATTRNAME, SystemCalendars);
                   if (thisCalException.calendar == null)
                      throw new Exception("Cannot find calendar "+eException.getAttribute(ATTRNAME));
                }
                // An explicit hrsperday such as "4.5" becomes BigDecimal 4.5. A non-numeric value
                // throws NumberFormatException, which the catch below counts as an item failure.
                String hrs = eException.getAttribute(ATTRHRSPERDAY);
                if (hrs.compareTo(NULL_STRING) != 0) {
                   thisCalException.hoursBlocked = new BigDecimal(hrs);
                } else {
 				   // When hrsperday is absent, the calendar is fetched and its hours per day are
 				   // used as hours blocked. The cached value is a relative href, so the prefix
 				   // turns it into a service path.
 				   String uri = resourceUriSlash+thisCalException.calendar;
                   EPMRequest request = new EPMGETRequest("text/json");
                   EPMResponse object = epmService.get(uri, request);
                   if (!object.isSuccessful())
                	   throw new Exception("Cannot get hours blocked");
                   // getValue returns null for a non-JSON result, which would leave hoursBlocked
                   // null; an unsuccessful GET has already thrown above.
                   thisCalException.hoursBlocked = (BigDecimal) getValue(object, "calendar", 
		   	    		  EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);
                }
                // Day of month and month of year are parsed in base 10, so "15" gives 15 and "7"
                // gives 7. An absent attribute gives 0, and text such as "x" throws
                // NumberFormatException, which is caught as an item failure.
                String dayofmonthStr = eException.getAttribute(ATTRDAYOFMONTH);
                if (dayofmonthStr.compareTo(NULL_STRING) != 0) {
                   thisCalException.dayOfMonth = Integer.parseInt(dayofmonthStr, 10);
                } else {
            	   thisCalException.dayOfMonth = 0;
                }
                String monthofyearStr = eException.getAttribute(ATTRMONTHOFYEAR);
                if (monthofyearStr.compareTo(NULL_STRING) != 0) {
                   thisCalException.monthOfYear = Integer.parseInt(monthofyearStr, 10);
                } else {
            	   thisCalException.monthOfYear = 0;
                }
                // The day of week is assigned from getByName unchecked, whereas a null exception
                // type stops the item on the next lines.
                thisCalException.dayOfWeek = WeekDayEnum.getByName(eException.getAttribute(ATTRDAYOFWEEK));
                thisCalException.exceptionType = 
              		    ExceptionTypeEnum.getByName(eException.getAttribute(ATTRTYPE));
                if (thisCalException.exceptionType == null) {                
                   throw new Exception("Invalid type "+eException.getAttribute(ATTRTYPE)+
                 		    " for calendar exception");
                }
                // Both dates are converted without a time part; a format problem in either is
                // handled by the surrounding catch.
                thisCalException.fromDate = DateUtil.convertToCalendarNoTime(
              		  eException.getAttribute(ATTRSTART));
                thisCalException.toDate = DateUtil.convertToCalendarNoTime(
              		  eException.getAttribute(ATTREND));
                EPMResponse created = thisCalException.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating calendar exception "+thisCalException.comment);
                logMessage("Successfully created "+thisCalException.comment);
                // The href is read from the exception map of the response. Exceptions are not
                // cached, since no later category looks them up.
                String href = (String) getValue(created, "exception", relativeHref);
                thisCalException.validateObject(resourceUriSlash+href);
            } catch (Exception e) {
                // The log line names the calendar from the name attribute rather than the comment,
                // because the comment may be null or may not have been set yet.
                logMessage("Exception creating calendar exception for "+
              		  eException.getAttribute(ATTRNAME)+
              		  ": "+e.getMessage());
                errorSeen = 3;
            }
            nextException = nextException.getNextSibling();
            while (nextException != null) {
                if (1 == nextException.getNodeType()) {
                    eException = (Element) nextException;
                    break;
                }
                nextException = nextException.getNextSibling();
            }
        }        
    }

    /**
     * Creates risk categories from name and desc only. They are not cached, since no other
     * category refers to them.
     */
    private void createRiskCategories(Document doc) throws Exception {
        Node riskGroup = getGroup(doc, RISKOBJ);
        if (riskGroup == null) return;
        Element eRisk = getFirst(riskGroup, RISKOBJ);
        if (eRisk == null) return;
        logMessage(" ***Creating Risk Categories");
        Node nextRisk = eRisk;
        RPCRiskCategory thisRiskCat = new RPCRiskCategory(epmService);
        while (nextRisk != null) {
            try {
                thisRiskCat.name = eRisk.getAttribute(ATTRNAME);
                thisRiskCat.desc = eRisk.getAttribute(ATTRDESC);
                EPMResponse created = thisRiskCat.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating risk category "+thisRiskCat.name);
                String href = (String) getValue(created, "riskcategory", relativeHref);
                // Validation uses the href from the riskcategory map of the create response.
                thisRiskCat.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisRiskCat.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            // Same element-sibling advance as in createSystemCalendars; non-element nodes are
            // skipped and an element's tag is not checked.
            nextRisk = nextRisk.getNextSibling();
            while (nextRisk != null) {
                if (1 == nextRisk.getNodeType()) {
                    eRisk = (Element) nextRisk;
                    break;
                }
                nextRisk = nextRisk.getNextSibling();
            }
        }        
    }

    /**
     * Each pool type is cached by name before validation, so createPools, which runs next,
     * resolves it without a server read.
     */
    private void createPoolTypes(Document doc) throws Exception {
        Node poolTypeGroup = getGroup(doc, POOLTYPEOBJ);
        if (poolTypeGroup == null) return;
        Element ePoolType = getFirst(poolTypeGroup, POOLTYPEOBJ);
        if (ePoolType == null) return;
        logMessage(" ***Creating Pool Types");
        Node nextPoolType = ePoolType;
        RPCPoolType thisPoolType = new RPCPoolType(epmService);
        while (nextPoolType != null) {
            try {
                thisPoolType.name = ePoolType.getAttribute(ATTRNAME);
                thisPoolType.desc = ePoolType.getAttribute(ATTRDESC);
                EPMResponse created = thisPoolType.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating pool type "+thisPoolType.name);
                // The href sits under the staticpooltype key, the same kind that readPoolTypes'
                // collection path refers to.
                String href = (String) getValue(created, "staticpooltype", relativeHref);
                PoolTypes.put(thisPoolType.name, href);
                thisPoolType.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisPoolType.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextPoolType = nextPoolType.getNextSibling();
            while (nextPoolType != null) {
                if (1 == nextPoolType.getNodeType()) {
                    ePoolType = (Element) nextPoolType;
                    break;
                }
                nextPoolType = nextPoolType.getNextSibling();
            }
        }        
    }

    /**
     * Each pool needs a pool type and may name a parent pool. Both are resolved through the
     * cache-then-server-read pattern, and a missing required reference fails only that pool.
     */
    private void createPools(Document doc) throws Exception {
        Node poolGroup = getGroup(doc, POOLOBJ);
        if (poolGroup == null) return;
        Element ePool = getFirst(poolGroup, POOLOBJ);
        if (ePool == null) return;
        logMessage(" ***Creating Pools");
        Node nextPool = ePool;
        RPCPool thisPool = new RPCPool(epmService);
        while (nextPool != null) {
            try {
                thisPool.name = ePool.getAttribute(ATTRNAME);
                thisPool.desc = ePool.getAttribute(ATTRDESC);
                thisPool.pooltype = lookupObject(ePool, ATTRPOOLTYPE, PoolTypes);
                if (thisPool.pooltype == null) {
                    readPoolTypes();
                    thisPool.pooltype = lookupObject(ePool, ATTRPOOLTYPE, PoolTypes);
                    if (thisPool.pooltype == null)
                       throw new Exception("Cannot find pooltype "+ePool.getAttribute(ATTRPOOLTYPE));
                }
                // Cleared on each pass because the helper is reused; without this, a pool with no
                // parent would be sent with the previous pool's parent.
                thisPool.parent = null;
                String parentName = ePool.getAttribute(ATTRPARENT);
                // A parent must appear earlier in the document or already exist on the server. For
                // example, pool A followed by pool B with parent="A" works because A's href is
                // cached once A is created. In the reverse order B fails after one server read,
                // which does not yet find A.
                if (parentName.compareTo(NULL_STRING) != 0) {
                   thisPool.parent = lookupObject(ePool, ATTRPARENT, Pools);
                   if (thisPool.parent == null) {
                      readPools();
                      thisPool.parent = lookupObject(ePool, ATTRPARENT, Pools);
                      if (thisPool.parent == null)
                         throw new Exception("Cannot find parent pool "+ePool.getAttribute(ATTRPARENT));
                   }
                }
                EPMResponse created = thisPool.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating pool "+thisPool.name);
                String href = (String) getValue(created, "staticpool", relativeHref);
                // Cached by name, the same key that readPools uses and that the parent attribute
                // of later pools must match.
                Pools.put(thisPool.name, href);
                thisPool.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisPool.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextPool = nextPool.getNextSibling();
            while (nextPool != null) {
                if (1 == nextPool.getNodeType()) {
                    ePool = (Element) nextPool;
                    break;
                }
                nextPool = nextPool.getNextSibling();
            }
        }        
    }

    /**
     * Creates rates from name, desc, cost and selling. Cost and selling are passed as the raw
     * attribute strings and are not parsed in this method.
     */
    private void createRates(Document doc) throws Exception {
        Node rateGroup = getGroup(doc, RATEOBJ);
        if (rateGroup == null) return;
        Element eRate = getFirst(rateGroup, RATEOBJ);
        if (eRate == null) return;
        logMessage(" ***Creating Rates");
        Node nextRate = eRate;
        RPCRate thisRate = new RPCRate(epmService);
        while (nextRate != null) {
            try {
                // Casting here ties eRate to nextRate on every pass, including the first, where
                // both already refer to the same element.
                eRate = (Element) nextRate;
                thisRate.name = eRate.getAttribute(ATTRNAME);
                thisRate.desc = eRate.getAttribute(ATTRDESC);
                thisRate.costStr = eRate.getAttribute(ATTRCOST);
                thisRate.sellingStr = eRate.getAttribute(ATTRSELLING);
                EPMResponse created = thisRate.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating rate "+thisRate.name);
                String href = (String) getValue(created, "rate", relativeHref);
                // Cached under the rate's name in RateCategories, the map that createProfiles
                // searches with the rate attribute.
                RateCategories.put(thisRate.name, href);
                thisRate.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisRate.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextRate = nextRate.getNextSibling();
            while (nextRate != null) {
                if (1 == nextRate.getNodeType()) {
                    eRate = (Element) nextRate;
                    break;
                }
                nextRate = nextRate.getNextSibling();
            }
        }        
    }

    /**
     * Creates charge codes with name, desc, code and the category attribute copied as a string. A
     * parent, if given, must be the code of a charge code created earlier or already on the
     * server, because ChargeCodes is keyed by code.
     */
    private void createChargeCodes(Document doc) throws Exception {
        Node chcodeGroup = getGroup(doc, CHARGECODEOBJ);
        if (chcodeGroup == null) return;
        Element eChargeCode = getFirst(chcodeGroup, CHARGECODEOBJ);
        if (eChargeCode == null) return;
        logMessage(" ***Creating Charge Codes");
        Node nextChargeCode = eChargeCode;
        RPCChargeCode thisChargeCode = new RPCChargeCode(epmService);
        while (nextChargeCode != null) {
            try {
                thisChargeCode.name = eChargeCode.getAttribute(ATTRNAME);
                thisChargeCode.desc = eChargeCode.getAttribute(ATTRDESC);
                thisChargeCode.code = eChargeCode.getAttribute(ATTRCODE);
                String parentName = eChargeCode.getAttribute(ATTRPARENT);
                thisChargeCode.isCategory = eChargeCode.getAttribute(ATTRCATEGORY);
                // An empty or absent parent makes this a top-level code; the explicit null stops a
                // parent left over from the previous pass of the reused helper.
                if (parentName.compareTo(NULL_STRING) == 0) {
                    thisChargeCode.parent = null;
                } else {
                    thisChargeCode.parent = lookupObject(eChargeCode, ATTRPARENT, ChargeCodes);
                    if (thisChargeCode.parent == null) {
                       readChargeCodes();
                       thisChargeCode.parent = lookupObject(eChargeCode, ATTRPARENT, ChargeCodes);
                       if (thisChargeCode.parent == null)
                           throw new Exception("Cannot find parent "+parentName+
                        		   " for charge code "+thisChargeCode.name);
                    }
                }
                EPMResponse created = thisChargeCode.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating charge code "+thisChargeCode.name);
                String href = (String) getValue(created, "chargecode", relativeHref);
                // Keyed by code to match readChargeCodes: a code="100" created here is found later
                // by a child with parent="100", without a server read.
                ChargeCodes.put(thisChargeCode.code, href);
                thisChargeCode.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisChargeCode.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextChargeCode = nextChargeCode.getNextSibling();
            while (nextChargeCode != null) {
                if (1 == nextChargeCode.getNodeType()) {
                    eChargeCode = (Element) nextChargeCode;
                    break;
                }
                nextChargeCode = nextChargeCode.getNextSibling();
            } 
        }        
    }

    /**
     * Same flow as createChargeCodes for time codes, keyed by code, with no category attribute.
     */
    private void createTimeCodes(Document doc) throws Exception {
        Node chcodeGroup = getGroup(doc, TIMECODEOBJ);
        if (chcodeGroup == null) return;
        Element eTimeCode = getFirst(chcodeGroup, TIMECODEOBJ);
        if (eTimeCode == null) return;
        logMessage(" ***Creating Time Codes");
        Node nextTimeCode = eTimeCode;
        RPCTimeCode thisTimeCode = new RPCTimeCode(epmService);
        while (nextTimeCode != null) {
            try {
                thisTimeCode.name = eTimeCode.getAttribute(ATTRNAME);
                thisTimeCode.desc = eTimeCode.getAttribute(ATTRDESC);
                thisTimeCode.code = eTimeCode.getAttribute(ATTRCODE);
                String parentName = eTimeCode.getAttribute(ATTRPARENT);
                // An empty parent gives a top-level time code and clears any parent left on the
                // reused helper.
                if (parentName.compareTo(NULL_STRING) == 0) {
                    thisTimeCode.parent = null;
                } else {
                    thisTimeCode.parent = lookupObject(eTimeCode, ATTRPARENT, TimeCodes);
                    if (thisTimeCode.parent == null) {
                       readTimeCodes();
                       thisTimeCode.parent = lookupObject(eTimeCode, ATTRPARENT, TimeCodes);
                       if (thisTimeCode.parent == null)
                           throw new Exception("Cannot find parent "+parentName+
                        		   " for time code "+thisTimeCode.name);
                    }
                }
                EPMResponse created = thisTimeCode.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating timecode "+thisTimeCode.name);
                String href = (String) getValue(created, "timecode", relativeHref);
                // Stored by code so that later time codes can name this one as their parent.
                TimeCodes.put(thisTimeCode.code, href);
                thisTimeCode.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisTimeCode.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextTimeCode = nextTimeCode.getNextSibling();
            while (nextTimeCode != null) {
                if (1 == nextTimeCode.getNodeType()) {
                    eTimeCode = (Element) nextTimeCode;
                    break;
                }
                nextTimeCode = nextTimeCode.getNextSibling();
            } 
        }        
    }

    /**
     * Creates proficiencies from name and desc and caches each by name. Both proficiency
     * attributes of a profile are looked up in this cache.
     */
    private void createProficiencies(Document doc) throws Exception {
        Node proficiencyGroup = getGroup(doc, PROFICIENCYOBJ);
        if (proficiencyGroup == null) return;
        Element eProficiency = getFirst(proficiencyGroup, PROFICIENCYOBJ);
        if (eProficiency == null) return;
        logMessage(" ***Creating Proficiencies");
        Node nextProficiency = eProficiency;
        RPCProficiency thisProficiency = new RPCProficiency(epmService);
        while (nextProficiency != null) {
            try {
                thisProficiency.name = eProficiency.getAttribute(ATTRNAME);
                thisProficiency.desc = eProficiency.getAttribute(ATTRDESC);
                EPMResponse created = thisProficiency.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating proficiency "+thisProficiency.name);
                String href = (String) getValue(created, "proficiency", relativeHref);
                Proficiencies.put(thisProficiency.name, href);
                thisProficiency.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisProficiency.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextProficiency = nextProficiency.getNextSibling();
            while (nextProficiency != null) {
                if (1 == nextProficiency.getNodeType()) {
                    eProficiency = (Element) nextProficiency;
                    break;
                }
                nextProficiency = nextProficiency.getNextSibling();
            } 
        }        
    }

    /**
     * Creates skills from name and desc, caching each by name for the skill attribute of profiles.
     */
    private void createSkills(Document doc) throws Exception {
        Node skillGroup = getGroup(doc, SKILLOBJ);
        if (skillGroup == null) return;
        Element eSkill = getFirst(skillGroup, SKILLOBJ);
        if (eSkill == null) return;
        logMessage(" ***Creating Skills");
        Node nextSkill = eSkill;
        RPCSkill thisSkill = new RPCSkill(epmService);
        while (nextSkill != null) {
            try {
                thisSkill.name = eSkill.getAttribute(ATTRNAME);
                thisSkill.desc = eSkill.getAttribute(ATTRDESC);
                EPMResponse created = thisSkill.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating skill "+thisSkill.name);
                String href = (String) getValue(created, "skill", relativeHref);
                Skills.put(thisSkill.name, href);
                thisSkill.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisSkill.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextSkill = nextSkill.getNextSibling();
            while (nextSkill != null) {
                if (1 == nextSkill.getNodeType()) {
                    eSkill = (Element) nextSkill;
                    break;
                }
                nextSkill = nextSkill.getNextSibling();
            } 
        }        
    }

    /**
     * Creates competencies from name and desc, caching each by name for the competency attribute
     * of profiles.
     */
    private void createCompetencies(Document doc) throws Exception {
        Node competencyGroup = getGroup(doc, COMPETENCYOBJ);
        if (competencyGroup == null) return;
        Element eCompetency = getFirst(competencyGroup, COMPETENCYOBJ);
        if (eCompetency == null) return;
        logMessage(" ***Creating Competencies");
        Node nextCompetency = eCompetency;
        RPCCompetency thisCompetency = new RPCCompetency(epmService);
        while (nextCompetency != null) {
            try {
                thisCompetency.name = eCompetency.getAttribute(ATTRNAME);
                thisCompetency.desc = eCompetency.getAttribute(ATTRDESC);
                EPMResponse created = thisCompetency.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating competency "+thisCompetency.name);
                String href = (String) getValue(created, "competency", relativeHref);
                Competencies.put(thisCompetency.name, href);
                thisCompetency.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisCompetency.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextCompetency = nextCompetency.getNextSibling();
            while (nextCompetency != null) {
                if (1 == nextCompetency.getNodeType()) {
                    eCompetency = (Element) nextCompetency;
                    break;
                }
                nextCompetency = nextCompetency.getNextSibling();
            } 
        }        
    }

    /**
     * Each profile has five required references: a skill, a competency, a skill proficiency and a
     * competency proficiency (both resolved in Proficiencies) and a rate. The first reference that
     * cannot be resolved throws, so the profile is skipped and the remaining references are not
     * checked.
     */
    private void createProfiles(Document doc) throws Exception {
        Node profileGroup = getGroup(doc, PROFILEOBJ);
        if (profileGroup == null) return;
        Element eProfile = getFirst(profileGroup, PROFILEOBJ);
        if (eProfile == null) return;
        logMessage(" ***Creating Profiles");
        Node nextProfile = eProfile;
        RPCProfile thisProfile = new RPCProfile(epmService);
        while (nextProfile != null) {
            try {
                thisProfile.name = eProfile.getAttribute(ATTRNAME);
                thisProfile.desc = eProfile.getAttribute(ATTRDESC);
                thisProfile.experience = eProfile.getAttribute(ATTREXPERIENCE);
                // Cache first, then one server read of skills, then failure. The other four
                // references below follow the same pattern with their own maps.
                thisProfile.skill = lookupObject(eProfile, ATTRSKILL, Skills);
                if (thisProfile.skill == null) { 
                   readSkills();
                   thisProfile.skill = lookupObject(eProfile, ATTRSKILL, Skills);
                   if (thisProfile.skill == null)
                	   throw new Exception("Cannot find skill "+eProfile.getAttribute(ATTRSKILL)+" for profile "+
                			              thisProfile.name);
                }
                thisProfile.competency = lookupObject(eProfile, ATTRCOMPETENCY, Competencies);
                if (thisProfile.competency == null) { 
                   readCompetencies();
                   thisProfile.competency = lookupObject(eProfile, ATTRCOMPETENCY, Competencies);
                   if (thisProfile.competency == null)
                	   throw new Exception("Cannot find competency "+eProfile.getAttribute(ATTRCOMPETENCY)+" for profile "+
                			              thisProfile.name);
                }
                thisProfile.skillproficiency = lookupObject(eProfile, ATTRSKILLPROFICIENCY, Proficiencies);
                if (thisProfile.skillproficiency == null) { 
                   readProficiencies();
                   thisProfile.skillproficiency = lookupObject(eProfile, ATTRSKILLPROFICIENCY, Proficiencies);
                   if (thisProfile.skillproficiency == null)
                	   throw new Exception("Cannot find skill proficiency "+eProfile.getAttribute(ATTRSKILLPROFICIENCY)+" for profile "+
                			              thisProfile.name);
                }
                // Second lookup in Proficiencies. If the first lookup already triggered
                // readProficiencies, the call below returns at once and only the cache is searched
                // again.
                thisProfile.competencyproficiency = lookupObject(eProfile, ATTRCOMPETENCYPROFICIENCY, Proficiencies);
                if (thisProfile.competencyproficiency == null) { 
                   readProficiencies();
                   thisProfile.competencyproficiency = lookupObject(eProfile, ATTRCOMPETENCYPROFICIENCY, Proficiencies);
                   if (thisProfile.competencyproficiency == null)
                	   throw new Exception("Cannot find competency proficiency "+eProfile.getAttribute(ATTRCOMPETENCYPROFICIENCY)+" for profile "+
                			              thisProfile.name);
                }
                // Rates come from RateCategories, which createRates has filled earlier in this
                // run.
                thisProfile.rate = lookupObject(eProfile, ATTRRATE, RateCategories);
	            if (thisProfile.rate == null) { 
        		   readRateCategories();
	               thisProfile.rate = lookupObject(eProfile, ATTRRATE, RateCategories);
	               if (thisProfile.rate == null)
	            	   throw new Exception("Cannot find rate "+eProfile.getAttribute(ATTRRATE)+" for profile "+
		            			               thisProfile.name);
	            }
                EPMResponse created = thisProfile.create();
                if (!created.isSuccessful())
                    throw new Exception("Error creating profile "+thisProfile.name);
                String href = (String) getValue(created, "profile", relativeHref);
                // The href is read from the profile map of the create response and stored by
                // profile name.
                Profiles.put(thisProfile.name, href);
                thisProfile.validateObject(resourceUriSlash+href);
				logMessage("Successfully created "+thisProfile.name);
            } catch (Exception e) {
                logMessage("Exception : " +e.getMessage());
                errorSeen = 3;
            }
            nextProfile = nextProfile.getNextSibling();
            while (nextProfile != null) {
                if (1 == nextProfile.getNodeType()) {
                    eProfile = (Element) nextProfile;
                    break;
                }
                nextProfile = nextProfile.getNextSibling();
            } 
        }        
    }
    

    /**
     * Returns the first element in document order tagged object-type whose name attribute equals
     * name, searching the whole tree from startNode, or null if none matches.
     */
    private Node getGroup(Node startNode,String name) throws Exception {
        Node groupNode = walkNodes(startNode, OBJECTTYPE, name);
        return groupNode;
    }
    
    /**
     * Returns the first element with the given tag found from groupNode onward, or null. The
     * search starts at groupNode itself and, after its subtree, continues through groupNode's
     * following siblings and their subtrees, so it is not confined to the group's children.
     */
    private Element getFirst(Node groupNode, String nodeName) throws Exception {
        Node tgtnode = walkNodes(groupNode, nodeName, null);
        if (tgtnode != null && 1 == tgtnode.getNodeType()) {
            return (Element) tgtnode;
         } else {
            return null;
         }
     }
    
    /**
     * Pre-order depth-first search. It tests the node, then recurses into its first child, and
     * that recursion walks the child's siblings and so covers all children; after that it moves on
     * to the node's next sibling. With a null name, any element with a matching tag is returned;
     * otherwise its name attribute must also equal name exactly.
     */
    private Node walkNodes(Node node, String type, String name) throws Exception {
        if (matchNode(node, type)) {
            if (name == null) {
                return node;
            }
            // matchNode accepts only element nodes, so this cast always succeeds.
            Element e = (Element) node;
            if (e.getAttribute(ATTRNAME).compareTo(name) == 0) {
            	return node;
            }
        }
        if (node.hasChildNodes()) {
            Node firstChild = node.getFirstChild();
            Node tNode = walkNodes(firstChild,type, name);
            if (tNode != null) {
           	  return tNode;
            }
        }
        Node nextNode = node.getNextSibling();
        if (nextNode != null) {
            Node tNode = walkNodes(nextNode,type, name);
            if (tNode != null) {
           	  return tNode;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive comparison of the tag name. Non-element nodes, such as text, comments
     * and the Document itself, never match.
     */
    private boolean matchNode(Node node, String tgt) throws Exception {
        if (1 == node.getNodeType()) {
            String nodeName = node.getNodeName();
            if (tgt.compareTo(nodeName) == 0) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the href cached under the element's attribute value, or null if the map is null or
     * has no such key. An absent attribute is looked up as the empty string.
     */
    private String lookupObject(Element e, String attribute, Map<String, String> map)
	                  throws Exception {
    	if (map == null) return null;
        String index = e.getAttribute(attribute);
        return map.get(index);
    }
    
   
	/**
	 * Returns null when the response failed or its result is not JSON, which the callers treat as
	 * not found. Otherwise it reads the map stored under kind in the result, then the value under
	 * key in that map.
	 */
	private Object getValue(EPMResponse object, String kind, String key) {
		EPMResult result = object.getResult();
		EPMJSONResult jsonResult = null;
		if (object.isSuccessful()) {
			if (!(result instanceof EPMJSONResult)) {
				return null;
			} else {
			    jsonResult = (EPMJSONResult) result;
			}
		} else {
		   return null;
	    }
		Map<String, Object> entryMap = jsonResult.getResult();
		Map<String, Object> objMap = (Map<String, Object>) entryMap.get(kind);
		return objMap.get(key);
	}
	
	/**
	 * Builds the parameter map for the query endpoint: type names what to query and execute is set
	 * to true. readPools, readChargeCodes and readTimeCodes use it.
	 */
	private Map<String, String[]> createQueryParams(String type) {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
        ParametersMapUtil.addParameter(params, "type", type);
        ParametersMapUtil.addParameter(params, "execute", "true");
        return params;
    }

    /**
     * All progress and per-item failure messages go through the command's logMessage.
     */
    private void logMessage(String message) {
    	cmd.logMessage(message);
    }

    private void logErr(String message) {
    	cmd.logErr(message);
    }

}
