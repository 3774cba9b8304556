/*
 * Computes calendar-based scheduling figures: working-day counts, start and finish dates for a
 * duration or an effort, and the hours a user can give per day or per interval. Inputs are
 * calendar exceptions of four kinds: simple date ranges, weekly days, yearly days, and assignment
 * exceptions that carry blocked hours. activate caches three parameterized exception queries and
 * the server in fields, and every other method reads them, so it must run first. Public methods
 * fetch exception handles through the query helpers, including each calendar's first adopted-from
 * calendar, and resolve them to resources. They then either test each day with
 * isExceptionFoundOnDate or build a per-day hours array through calculateExceptionBlockedHours,
 * where -1 marks a non-working day. Open-ended searches load exceptions for an estimated window,
 * extend it as the walk passes its end, and stop after five years.
 */
package com.ibm.epm.calendar.service.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants.CALENDAR;
import com.ibm.epm.calendar.common.server.EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.calendar.serviceability.CalendarExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.AbstractService;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.logging.Log;

/**
 * Calendar Utility Service internal implementation.
 *
 */
public class EPMCalendarUtilityService extends AbstractService implements IEPMCalendarUtilityService {
	
	/**
	 * These three selector values are passed to getExceptionsOfTypeForCalendar and choose which
	 * cached query runs: 1 for every exception type, 2 for every type except the assignment type,
	 * 3 for the assignment type alone. Any other value makes that method throw.
	 */
	private static final int EXCEPTIONS_WITH_ASSIGNMENT = 1;
	private static final int EXCEPTIONS_WITHOUT_ASSIGNMENT = 2;
	private static final int EXCEPTIONS_ONLY_ASSIGNMENT = 3;
	/**
	 * Joins dates and hour figures in the comma-separated strings built by the project
	 * availability methods and the day-wise effort method. Each item is written with this prefix,
	 * and the leading one is stripped afterwards where the code does so.
	 */
	private static final String SEPERATOR = ","; //$NON-NLS-1$
	/**
	 * Built once in activate and reused by every call. They hold placeholders only, and
	 * getExceptionsOfTypeForCalendar supplies the calendar location, window dates and type on each
	 * call. Until activation has run these fields are null.
	 */
	private IItemQuery fExceptionsQueryWithAssignment = null;
	private IItemQuery fExceptionsQueryWithOutAssignment = null;
	private IItemQuery fExceptionsQueryOnlyAssignment = null;
	
	/**
	 * Server used for every resource resolve and query in this class; assigned in activate.
	 */
	private IEPMServer fEPMServer = null;

	private static final Log log = LogFactory
	.getLog(EPMCalendarUtilityService.class.getName());
	/**
	 * Runs the parent activation first, then prepares the three exception query variants and looks
	 * up the server. Every method that reads calendars or exceptions depends on these fields. The
	 * flag pairs select the variants: (true, true) has no type filter, (false, false) keeps types
	 * different from the argument, and (false, true) keeps only that type.
	 */
	@Override
	protected void activate() {
		super.activate();
		fExceptionsQueryWithAssignment = getExceptionsQueryWithTypeFilter(true, true);
		fExceptionsQueryWithOutAssignment = getExceptionsQueryWithTypeFilter(false, false);
		fExceptionsQueryOnlyAssignment = getExceptionsQueryWithTypeFilter(false, true);
		fEPMServer = (IEPMServer) getService(IEPMServer.class);
	}

	/**
	 * Builds a reusable exception query whose placeholders come in this order: calendar selfURI
	 * text, a date-time the exception's fromDate must not exceed, and a date-time its toDate must
	 * reach. Together the two dates select exceptions that overlap a window, and inactive
	 * exceptions are left out. When allException is false an enum placeholder follows; it is
	 * compared for equality and negated unless onlyAssignments is true. When allException is true,
	 * onlyAssignments has no effect.
	 */
	private IItemQuery getExceptionsQueryWithTypeFilter(boolean allException, boolean onlyAssignments){
		EPMCalendarExceptionQueryModel queryModel = EPMCalendarExceptionQueryModel.ROOT;
	    IItemQuery exceptionsQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
		IPredicate selfURIPredicate = queryModel.calendar().selfURI()._eq(exceptionsQuery.newStringArg());
		IPredicate fromDatePredicate = queryModel.fromDate()._ltOrEq(exceptionsQuery.newDateTimeArg());
		IPredicate toDatePredicate = queryModel.toDate()._gtOrEq(exceptionsQuery.newDateTimeArg());
		IPredicate acitveFlagPredicate = queryModel.active()._isTrue();
		IPredicate typePredicate;
		IPredicate intervalPredicate = fromDatePredicate._and(toDatePredicate);
		IPredicate predicate = selfURIPredicate._and(intervalPredicate._and(acitveFlagPredicate));
		if (!allException) {
			typePredicate = queryModel.exceptionType()._eq(exceptionsQuery.newEnumArg());
			if(!onlyAssignments){
				typePredicate = typePredicate._not();
			}
			predicate = predicate._and(typePredicate);
		}
		exceptionsQuery.filter(predicate);
		if ( log.isTraceEnabled()){
			log.trace("exception query:" + exceptionsQuery.toString());
		}
		return exceptionsQuery;		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getDuration(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public Object[] getDuration(IEPMResourceHandle calendarHandle,
			Timestamp fromDate, Timestamp toDate) throws EPMException {
		// Counts working days from fromDate through toDate under one calendar and returns {first
		// working day, last working day, count}. Exceptions for the whole range are loaded once,
		// before the walk, and each day is tested with isExceptionFoundOnDate. Example: five days
		// whose first is a holiday give start = second day, finish = fifth day, count 4.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		int duration = 0;
		Object [] availabilityInfo = new Object[3];
		
		Timestamp bestStartDate = fromDate; //set from date
		Timestamp bestFinishDate = fromDate; //set from date
		List<IEPMResource> userExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, fromDate, toDate)); 
		//iterate
		for (Timestamp dateCounter = new Timestamp(fromDate.getTime());dateCounter.before(toDate) || dateCounter.equals(toDate); dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1)){
			// The counter keeps fromDate's time of day and the loop test compares full timestamps.
			// So toDate's day is visited only when its time of day is not earlier than fromDate's.
			if (!isExceptionFoundOnDate(dateCounter, userExceptions)){
				duration++;
				bestFinishDate = dateCounter;
				continue;
			}
			// bestStartDate moves forward only while it sits on the current non-working day, so it
			// ends on the first working day. A non-working day after a working one leaves it
			// unchanged.
			if (DateUtil.compareDateWithoutTime(bestStartDate, dateCounter) == 0){
				bestStartDate = addToDate(bestStartDate, Calendar.DAY_OF_MONTH, 1);
			}			
		}
		// With no working day the requested range itself is returned as start and finish with
		// count 0. Otherwise bestFinishDate already holds the last working day.
		if (duration <= 0){
			bestStartDate = fromDate;
			bestFinishDate = toDate;
		}
		availabilityInfo[0] = bestStartDate;
		availabilityInfo[1] = bestFinishDate;
		availabilityInfo[2] = duration > 0 ? duration : 0;
		return availabilityInfo;		
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getDurationWithProjectCalendar(com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public Object[] getDurationWithProjectCalendar(
			IEPMResourceHandle userCalendarHandle,
			IEPMResourceHandle projectCalendarHandle, Timestamp fromDate,
			Timestamp toDate) throws EPMException {
		// Same walk as getDuration, except a day counts only when neither the user calendar nor
		// the project calendar has a non-working exception on it. Both exception lists are loaded
		// for the whole range before the loop.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		Object [] availabilityInfo = new Object[3];
		
		Timestamp bestStartDate = fromDate; //set from date
		Timestamp bestFinishDate = fromDate; //set from date
		int duration = 0;	
		List<IEPMResource> userExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(userCalendarHandle, fromDate, toDate));
		List<IEPMResource> projectExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, fromDate, toDate));
		//iterate
		for (Timestamp dateCounter = new Timestamp(fromDate.getTime());dateCounter.before(toDate) || dateCounter.equals(toDate); dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1)){
			// Example: Monday free in both calendars, Tuesday a project holiday, Wednesday a user
			// holiday, Thursday free gives count 2, start Monday, finish Thursday.
			if (!isExceptionFoundOnDate(dateCounter, userExceptions) && !isExceptionFoundOnDate(dateCounter, projectExceptions)){
				duration++;
				bestFinishDate = dateCounter;
				continue;
			}
			if (DateUtil.compareDateWithoutTime(bestStartDate, dateCounter) == 0){
				bestStartDate = addToDate(bestStartDate, Calendar.DAY_OF_MONTH, 1);
			}			
		}
		if (duration <= 0){
			bestStartDate = fromDate;
			bestFinishDate = toDate;
		}
		availabilityInfo[0] = bestStartDate;
		availabilityInfo[1] = bestFinishDate;
		availabilityInfo[2] = duration > 0 ? duration : 0;
		return availabilityInfo;		
	
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getFinishDateForDuration(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, int)
	 */
	public Timestamp getFinishDateForDuration(IEPMResourceHandle calendarHandle, Timestamp fromDate, int duration) throws EPMException {
		// Returns the day on which the duration-th working day falls; fromDate itself counts when
		// it is a working day. Exceptions are first loaded for fromDate plus duration days. If
		// holidays push the walk past that window, the window grows by a month and exceptions are
		// reloaded from the current day. A duration of zero or less returns a copy of fromDate.
		checkDateForNull(fromDate);
		Timestamp loadExTillDate = addToDate(fromDate, Calendar.DAY_OF_MONTH, duration);
		Timestamp toDate = new Timestamp(fromDate.getTime());
		List<IEPMResource> exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, fromDate, loadExTillDate));
		while (duration > 0 ) {
			//should not happen but if the date is more than window given, loaded additional exceptions in the window
			if (toDate.after(loadExTillDate)){
				loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, toDate, loadExTillDate));
			}
			// Example: start Monday, duration 3, Tuesday a holiday. Monday leaves 2, Tuesday is
			// skipped, Wednesday leaves 1, and Thursday leaves 0 and is returned. The day advances
			// only while duration remains, so the result is the day that used the last unit.
			if(!isExceptionFoundOnDate(toDate, exceptions)){
				duration--;
			}
			if (duration > 0) { // add days only while duration remains
				toDate = addToDate(toDate, Calendar.DAY_OF_MONTH, 1);
			}
		}
		return toDate;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getStartDateForDuration(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, int)
	 */
	public Timestamp getStartDateForDuration(IEPMResourceHandle calendarHandle, Timestamp toDate, int duration) throws EPMException {
		// Mirror of getFinishDateForDuration, walking backward from toDate. The window starts
		// duration days before toDate, and toDate counts when it is a working day. When the walk
		// passes the window start, the start moves a month earlier and exceptions are reloaded up
		// to toDate.
		checkDateForNull(toDate);
		if (log.isTraceEnabled()){
			log.trace("get start date for duration " + duration);
		}
		Timestamp loadExFromDate = subtractFromDate(toDate, Calendar.DAY_OF_MONTH, duration);
		Timestamp fromDate = new Timestamp(toDate.getTime());
		List<IEPMResource> exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, loadExFromDate, toDate));
		while (duration > 0) {
			//should not happen but if the date is more than window given, loaded additional exceptions in the window
			if (fromDate.before(loadExFromDate)){
				loadExFromDate = subtractFromDate(loadExFromDate, Calendar.MONTH, 1);
				exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, loadExFromDate, toDate));
			}
			// Example: toDate Friday, duration 2, Thursday a holiday. Friday leaves 1, Thursday is
			// skipped, and Wednesday leaves 0 and is returned.
			if(!isExceptionFoundOnDate(fromDate, exceptions)){
				duration--;
			}
			if (duration > 0) { // subtract days only while duration remains
				fromDate = subtractFromDate(fromDate, Calendar.DAY_OF_MONTH, 1);
			}
		}
		return fromDate;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getFinishDateForEffort(com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, int, int)
	 */
	@Override
	public Timestamp[] getFinishDateForEffort(
			IEPMResourceHandle userCalendarHandle,
			IEPMResourceHandle projectCalendarHandle,
			Timestamp fromDate, int effort, int workingHours) throws EPMException {
		// Schedules effort hours forward from fromDate and returns {first working day, finish
		// day}. It consumes workingHours on each day that is free in both the user and the project
		// calendar. workingHours must not be zero because it divides effort.
		checkDateForNull(fromDate);
		Timestamp[] bestStartAndFinishDate = new Timestamp[2]; //index 0: startDate, index 1: finishDate
		Timestamp bestStartDate = fromDate;
		// The estimated day count is effort divided by workingHours, rounded up. Effort 20 at 8
		// hours per day gives 2 + 1 = 3, so the first exception window spans fromDate and the two
		// days after it.
		int duration = (effort/workingHours) + ((effort%workingHours)>0?1:0);
		Timestamp loadExTillDate = addToDate(fromDate, Calendar.DAY_OF_MONTH, duration-1);
		Timestamp toDate = fromDate;
		List<IEPMResource> exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(userCalendarHandle, fromDate, loadExTillDate));
		List<IEPMResource> projectExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, fromDate, loadExTillDate));
		while (effort > 0 ) {
			//should not happen but if the date is more than window given, loaded additional exceptions in the window
			if (toDate.after(loadExTillDate)){
				loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(userCalendarHandle, toDate, loadExTillDate));
				projectExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, toDate, loadExTillDate));
			}
			// A full workingHours is subtracted even when less effort remains, so effort can end
			// below zero on the last day. bestStartDate advances only across non-working days at
			// the very beginning. Example: effort 20, 8 hours, first day a holiday: start moves to
			// day two, effort drops to 12, 4, then -4, and the finish is day four.
			if(!isExceptionFoundOnDate(toDate, exceptions) && !isExceptionFoundOnDate(toDate, projectExceptions)){ 
				effort = effort - workingHours;
			}else if(DateUtil.compareDateWithoutTime(bestStartDate, toDate) == 0){
				bestStartDate = addToDate(bestStartDate, Calendar.DAY_OF_MONTH, 1);
			}
			if (effort > 0) { 
				toDate = addToDate(toDate, Calendar.DAY_OF_MONTH, 1);
			}
		}
		bestStartAndFinishDate[0] = bestStartDate;
		bestStartAndFinishDate[1] = toDate;
		return bestStartAndFinishDate;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getFinishDateForEffortBasedOnProjectCalendar(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, int, int)
	 */
	@Override
	public Timestamp[] getFinishDateForEffortBasedOnProjectCalendar(
			IEPMResourceHandle projectCalendarHandle, Timestamp fromDate,
			int effort, int workingHours) throws EPMException {
		// Same search as getFinishDateForEffort, but only the project calendar's non-working
		// exceptions decide whether a day counts.
		checkDateForNull(fromDate);
		Timestamp[] bestStartAndFinishDate = new Timestamp[2]; //index 0: startDate, index 1: finishDate
		Timestamp bestStartDate = fromDate;
		int duration = (effort/workingHours) + ((effort%workingHours)>0?1:0);
		Timestamp loadExTillDate = addToDate(fromDate, Calendar.DAY_OF_MONTH, duration-1);
		Timestamp toDate = fromDate;
		List<IEPMResource> projectExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, fromDate, loadExTillDate));
		while (effort > 0 ) {
			//should not happen but if the date is more than window given, loaded additional exceptions in the window
			if (toDate.after(loadExTillDate)){
				loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				projectExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, toDate, loadExTillDate));
			}
			if( !isExceptionFoundOnDate(toDate, projectExceptions)){ 
				effort = effort - workingHours;
			}else if(DateUtil.compareDateWithoutTime(bestStartDate, toDate) == 0){
				bestStartDate = addToDate(bestStartDate, Calendar.DAY_OF_MONTH, 1);
			}
			if (effort > 0) { 
				toDate = addToDate(toDate, Calendar.DAY_OF_MONTH, 1);
			}
		}
		bestStartAndFinishDate[0] = bestStartDate;
		bestStartAndFinishDate[1] = toDate;
		return bestStartAndFinishDate;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAvailableEffortWithContourForTask(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.util.List, java.util.List, int)
	 */
	public Object[] getAvailableEffortWithContourForTask(
			IEPMResourceHandle userCalendarHandle, Timestamp fromDate,
			Timestamp toDate, IEPMResourceHandle projectCalendarHandle, 
			List<IEPMResourceHandle> projectAllocationHandle, List<IEPMResource> taskAssignments, int contour) throws EPMException {
		// Measures how many hours a user can give a task between fromDate and toDate. It builds
		// one array slot per day holding the daily capacity (the smaller of the two calendars'
		// hours). calculateExceptionBlockedHours then marks non-working days -1 and subtracts
		// other bookings, and the days offering at least contour hours are counted. Result slots:
		// start and finish as yyyy-mm-dd text, effort on qualifying days, qualifying days times
		// contour, and that effort again.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		int workingHours = getWorkingHours(userCalendarHandle, projectCalendarHandle);
		int duration = 0;
		int totalAvailableEffort = 0;
		int totalAvailableEffortWithContour = 0;
		int availableEffort = workingHours;
		Object [] availabilityInfo = new Object[5]; //0- start Date, 1- finish Date, 2- available effort, 3- duration times contour, 4- available effort

		Timestamp lastWorkingDay = null;
		Timestamp bestStartDate = fromDate; //set from date
		Timestamp bestFinishDate = fromDate; //set from date
		int i=0;

		//validate date range
		Timestamp fiveYearDate = addToDate(fromDate, Calendar.YEAR, 5);
		// A range longer than five years is cut to end five years after fromDate, which bounds the
		// array size.
		if(DateUtil.compareDateWithoutTime(toDate, fiveYearDate) >= 0){
			toDate = fiveYearDate;
		}		
		
		// Exceptions in projectAllocationHandle are removed from the calendar exceptions, matched
		// by equals on the resolved resources. They are passed separately, so
		// calculateExceptionBlockedHours treats them as this project's own allocation rather than
		// as blocked hours.
		List<IEPMResource> projectAllocationException = resolveExceptionHandles(projectAllocationHandle);
		List<IEPMResource> allExceptions = resolveExceptionHandles(getAllExceptionsFromUserAndProjectCalendar(userCalendarHandle, projectCalendarHandle, fromDate, toDate));
		//Ignore other project allocation exceptions as they are taken care my planned schedule.
		if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
			allExceptions = removeExceptionFromList(allExceptions, projectAllocationException);
		}
		//Steps:
		//Array Calculation: calculate availability using duration
		int [] availabilityArray = null;
		boolean isStartDateFound = false; 
		// The array length is the inclusive day count, so fromDate and toDate on consecutive days
		// give 2 slots. Slot i stands for fromDate plus i days.
		int interval = getIntervalBetweenDates(fromDate, toDate);
		availabilityArray = new int[interval];

		//creating the availability array
		for(i=0; i<interval; i++){
			availabilityArray[i] = workingHours;
		}

		//Exception Calculation: Calculate which exceptions are blocking which interval
		availabilityArray = calculateExceptionBlockedHours(fromDate, toDate, availabilityArray, allExceptions, projectAllocationException, taskAssignments);

		//Effort Calculation: Iterate over Array and calculate effort without contour and with contour
		int loopCount = availabilityArray.length;
		Timestamp dateCounter = new Timestamp(fromDate.getTime());

		for (i = 0; i < loopCount;i++){
			// Example: 8 working hours, contour 4, array [8, -1, 3, 6]. The positive total is 17
			// and slots 0 and 3 qualify, so start is slot 0, finish slot 3, effort 14, and the
			// duration figure 2 * 4 = 8. A -1 day never qualifies unless contour is negative.
			availableEffort = availabilityArray[i];
			if(availableEffort > 0){
				totalAvailableEffort += availableEffort;
			}
			if(availableEffort >= contour){
				duration++;
				totalAvailableEffortWithContour += availableEffort;
				lastWorkingDay = dateCounter;
				if(!isStartDateFound){
					bestStartDate = dateCounter;
					isStartDateFound = true;
				}
			}
			dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1);
		}
		// With no qualifying day the effort is 0 and the whole requested range, after the
		// five-year cut, is reported.
		if (!isStartDateFound){ 
			totalAvailableEffort = 0;
			bestStartDate = fromDate;
			bestFinishDate = toDate;			
			availableEffort = totalAvailableEffort;
		}else{
			bestFinishDate = lastWorkingDay;
			availableEffort = totalAvailableEffortWithContour;
		}
		duration = duration > 0 ? duration : 0;
		availableEffort = availableEffort > 0 ? availableEffort : 0;
		// Timestamp.toString yields yyyy-mm-dd hh:mm:ss.f..., so the first ten characters are the
		// date part.
		availabilityInfo[0] = String.valueOf(bestStartDate).substring(0,10);
		availabilityInfo[1] = String.valueOf(bestFinishDate).substring(0,10);
		availabilityInfo[2] = availableEffort ;
		availabilityInfo[3] = duration * contour;
		availabilityInfo[4] = availableEffort;
		return availabilityInfo;		
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAvailableFinishDateForEffortWithContourForTask(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, int, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.util.List, java.util.List, int)
	 */
	public Object[] getAvailableFinishDateForEffortWithContourForTask(
			IEPMResourceHandle userCalendarHandle, Timestamp fromDate,
			int effort, IEPMResourceHandle projectCalendarHandle, 
			List<IEPMResourceHandle> projectAllocationHandle, List<IEPMResource> taskAssignments, int contour) throws EPMException {
		// Finds the earliest run of days, at or after fromDate, in which every working day offers
		// at least contour hours and enough such days exist to consume effort in contour-sized
		// portions. Non-working days (-1) are skipped inside a run, while a working day with fewer
		// hours restarts the run on the next day. Result: start and finish as text, the run's
		// summed positive hours, the effort requested (or the part achieved, on timeout), and the
		// sum again. contour must not be zero.
		checkDateForNull(fromDate);
		Object [] bestToAndFromDates = new Object[5]; //index 0: startDate, index 1: finishDate
		Timestamp bestFromDate = fromDate;
		Timestamp dateCounter;
		int availableEffort = 0;
		int totalAvailableEffort=0;		
		int origionalEffort = effort;
		int workingHours = getWorkingHours(userCalendarHandle, projectCalendarHandle);
		// The first window spans effort / contour + 1 days past fromDate; effort 10 with contour 4
		// gives 3 days. It is capped at five years.
		Timestamp loadExTillDate = addToDate(fromDate, Calendar.DAY_OF_MONTH, (effort/contour)+1 );
		
		//validate date range
		Timestamp fiveYearDate = addToDate(fromDate, Calendar.YEAR, 5);
		if(DateUtil.compareDateWithoutTime(loadExTillDate, fiveYearDate) >= 0){
			loadExTillDate = fiveYearDate;
		}
		
		dateCounter = new Timestamp(fromDate.getTime());
		List<IEPMResource> projectAllocationException = resolveExceptionHandles(projectAllocationHandle);
		List<IEPMResource> allExceptions = resolveExceptionHandles(getAllExceptionsFromUserAndProjectCalendar(userCalendarHandle, projectCalendarHandle, fromDate, loadExTillDate));
		//Ignore other project allocation exceptions as they are taken care my planned schedule.
		if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
			allExceptions = removeExceptionFromList(allExceptions, projectAllocationException);
		}
		
		//Array Calculation only upto loadTillDate, bcoz effort can be achieved before till then.
		//Reloading whenever dateCounter is beyond loadTillDate.
		//Steps:
		//Window Reloading: Load the window for checking effort
		//Array Calculation: calculate availability using duration
		//Exception Calculation: Calculate which exceptions are blocking which interval
		//Effort Calculation: Iterate over Array and calculate effort
		
		while (effort > 0 ){

			// The search stops once dateCounter is five years past fromDate. origionalEffort is
			// then reduced to the part already consumed: 10 requested with 6 left reports 4.
			boolean timeoutFlag = chkForTimeOut(fromDate, dateCounter);//prevent a loop going for a long time.
			if(timeoutFlag == true){
				origionalEffort -= effort;
				if(log.isTraceEnabled()){
					log.trace("Search has reached its threshold. Return effort as"+ origionalEffort);
				}
				break;
			}
			//Steps:
			//Window Reloading: Load the window for checking effort
			if(dateCounter.after(loadExTillDate)){
				// When the walk leaves the window, the window grows by a month if fewer than 30
				// days are still estimated, otherwise by the estimate itself. Exceptions are
				// reloaded from dateCounter, so the new array begins at the current day.
				if(30 > (effort/contour)+1){
					loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				}else{
					loadExTillDate = addToDate(loadExTillDate, Calendar.DAY_OF_MONTH, (effort/contour)+1);
				}
				allExceptions = resolveExceptionHandles(getAllExceptionsFromUserAndProjectCalendar(userCalendarHandle, projectCalendarHandle, dateCounter, loadExTillDate));
				//ignore other project allocation exceptions as they are taken care my planned schedule.
				if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
					allExceptions = removeExceptionFromList(allExceptions, projectAllocationException);
				}						
			}
			
			int i=0;
			//Array Calculation: calculate availability using duration
			int [] availabilityArray = null;

			// The array is rebuilt on every outer pass, from dateCounter to the window end, so
			// slot i always matches dateCounter as both advance together.
			int interval = getIntervalBetweenDates(dateCounter, loadExTillDate);
			availabilityArray = new int[interval];

			//creating the availability array
			for(i=0; i<interval; i++){
				availabilityArray[i] = workingHours;
			}
			
			//Exception Calculation: Calculate which exceptions are blocking which interval
			availabilityArray = calculateExceptionBlockedHours(dateCounter, loadExTillDate, availabilityArray, allExceptions, projectAllocationException, taskAssignments);

			//Effort Calculation: Iterate over Array and calculate effort
			int loopCount = availabilityArray.length;
			for (i = 0; i < loopCount && effort > 0;){
				availableEffort = availabilityArray[i];
				if(availableEffort > 0){
					totalAvailableEffort += availableEffort;
				}
				// Example: contour 4, effort 10, array [8, -1, 2, 8, 8, 8]. Slot 0 leaves 6 and
				// slot 1 is skipped. Slot 2 has only 2 hours, so the run restarts at slot 3 with
				// effort 10 and total 0. Slots 3 to 5 then leave 6, 2 and -2, giving start slot 3,
				// finish slot 5 and total 24.
				if(availableEffort < contour){
					dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1);
					if(availableEffort != -1){
						bestFromDate = dateCounter;
						effort = origionalEffort;
						totalAvailableEffort = 0;
					}			
				}else{
					// dateCounter does not advance after the last portion, so it stays on the
					// finish day. When the inner loop instead runs off the array, dateCounter ends
					// one day past the window and the next pass reloads.
					effort -= contour;
					if (effort > 0) { 
						dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1);
					}
				}
				i+=1;
			}
		}
		bestToAndFromDates[0] = String.valueOf(bestFromDate).substring(0,10);
		bestToAndFromDates[1] = String.valueOf(dateCounter).substring(0,10);
		bestToAndFromDates[2] = totalAvailableEffort;
		bestToAndFromDates[3] = origionalEffort;
		bestToAndFromDates[4] = totalAvailableEffort;
		return bestToAndFromDates;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAvailableEffortWithContourForProject(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.util.List, java.util.List, int)
	 */
	@Override
	public Object[] getAvailableEffortWithContourForProject(
			IEPMResourceHandle userCalendarHandle, Timestamp fromDate,
			Timestamp toDate, IEPMResourceHandle projectCalendarHandle,
			List<IEPMResourceHandle> projectAllocationHandle, List<IEPMResource> taskAssignments,
			int contour) throws EPMException {
		// Splits fromDate..toDate into intervals of consecutive days offering at least contour
		// hours. It returns three comma-separated strings of equal length (interval starts,
		// interval finishes, hours per interval), then contour times the number of working days,
		// then the total positive hours. It builds the array and applies the five-year cut as
		// getAvailableEffortWithContourForTask does.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		int workingHours = getWorkingHours(userCalendarHandle, projectCalendarHandle);
		int availableEffort =0;
		boolean isFinishDateForIntervalFound;
		boolean isStartDateForIntervalFound;
		String startDateIntervals = ""; //$NON-NLS-1$
		String finishDateIntervals = ""; //$NON-NLS-1$
		String availableEffortInterval = ""; //$NON-NLS-1$
		int intervalEffort = 0;
		Object [] availabilityInfo = new Object[5];
		Date lastWorkingDay;
		boolean intervalFound = false;
		int availableDuration = 0;
		int requiredEffort = 0;
		int actualAvailableEffort = 0;
		//Validate date range
		Timestamp fiveYearDate = addToDate(fromDate, Calendar.YEAR, 5);
		if(DateUtil.compareDateWithoutTime(toDate, fiveYearDate) >= 0){
			toDate = fiveYearDate;
		}		
		
		//Load all exceptions
		List<IEPMResource> projectAllocationException = resolveExceptionHandles(projectAllocationHandle);
		List<IEPMResource> allExceptions = resolveExceptionHandles(getAllExceptionsFromUserAndProjectCalendar(userCalendarHandle, projectCalendarHandle, fromDate, toDate));				
		//Ignore other project allocation exceptions as they are taken care my planned schedule.
		if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
			allExceptions = removeExceptionFromList(allExceptions, projectAllocationException);
		}
		
		//Steps:
		//Array Calculation: calculate availability using duration
		//Exception Calculation: Calculate which exceptions are blocking which interval
		//Interval Calculatiom: Calculate intervals from the array using contour
		//Effort Calculation: Iterate over Array and calculate effort
		
		//Array Calculation: calculate availability using duration
		int [] availabilityArray = null;
		int interval = getIntervalBetweenDates(fromDate, toDate);
		availabilityArray = new int[interval];
		int i=0;
		
		//Create the availability array
		for(i=0; i<interval; i++){
			availabilityArray[i] = workingHours;
		}

		// Exception Calculation: Calculate which exceptions are blocking which interval
		// this function also work for user availability exceptions
		availabilityArray = calculateExceptionBlockedHours(fromDate, toDate, availabilityArray, allExceptions, projectAllocationException, taskAssignments);

		//Interval Calculation: Calculate intervals from the array using contour
		int loopCount = availabilityArray.length;
		Timestamp dateCounter = new Timestamp(fromDate.getTime());
		isStartDateForIntervalFound = false;
		isFinishDateForIntervalFound = false;
		lastWorkingDay = fromDate;

		//Effort Calculation: Calculate intervals from the array using contour
		for (i = 0; i < loopCount;i++){
			// Non-working days (-1) add no hours and no required effort, and they neither open nor
			// close an interval. A working day below contour closes any open interval at the last
			// qualifying day.
			availableEffort = availabilityArray[i];
			if(availableEffort > 0){
				actualAvailableEffort += availableEffort;
			}
			
			if(availableEffort != -1){
				requiredEffort += contour;
			}
			
			// Example: contour 4 and array [8, 8, 2, -1, 6] give two intervals. Slots 0 to 1 hold
			// 16 hours and slot 4 alone holds 6. Required effort is 4 * 4 = 16 and the total is
			// 24.
			if(availableEffort >= contour){
				availableDuration++;
				intervalFound = true;
				lastWorkingDay = dateCounter;
				if(!isStartDateForIntervalFound){
					startDateIntervals += SEPERATOR + String.valueOf(dateCounter).substring(0,10);
					isStartDateForIntervalFound = true;
					isFinishDateForIntervalFound = false;
				}

				intervalEffort += availableEffort;
			}else if(isStartDateForIntervalFound && availableEffort != -1){

				finishDateIntervals += SEPERATOR + String.valueOf(lastWorkingDay).substring(0,10);
				availableEffortInterval += SEPERATOR + String.valueOf(intervalEffort);
				intervalEffort = 0;
				isStartDateForIntervalFound = false;
				isFinishDateForIntervalFound = true;
			}

			dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1);
		}

		// Without any qualifying day, a single interval covering the whole range is reported with
		// the total positive hours. The flag set here stops the next step from appending to it.
		if (!intervalFound){
			startDateIntervals = String.valueOf(fromDate).substring(0,10);
			finishDateIntervals = String.valueOf(toDate).substring(0,10);
			availableEffortInterval = String.valueOf(actualAvailableEffort);
			isFinishDateForIntervalFound = true;
		}

		// An interval still open at the end of the range is closed with the last qualifying day
		// and its accumulated hours.
		if(!isFinishDateForIntervalFound){
			finishDateIntervals += SEPERATOR + String.valueOf(lastWorkingDay).substring(0,10);
			availableEffortInterval += SEPERATOR + String.valueOf(intervalEffort);
		}

		// Every item was written with a leading separator, so one leading comma is dropped from
		// each string.
		if(startDateIntervals.startsWith(SEPERATOR)){
			startDateIntervals = startDateIntervals.substring(1);			
		}

		if(finishDateIntervals.startsWith(SEPERATOR)){
			finishDateIntervals = finishDateIntervals.substring(1);
		}

		if(availableEffortInterval.startsWith(SEPERATOR)){
			availableEffortInterval = availableEffortInterval.substring(1);
		}

		availabilityInfo[0] = startDateIntervals;
		availabilityInfo[1] = finishDateIntervals;
		availabilityInfo[2] = availableEffortInterval;
		availabilityInfo[3] = requiredEffort;
		availabilityInfo[4] = actualAvailableEffort;

		return availabilityInfo;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAvailableFinishDateForEffortWithContourForProject(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, int, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.util.List, java.util.List, int)
	 */
	public Object[] getAvailableFinishDateForEffortWithContourForProject(
			IEPMResourceHandle userCalendarHandle, Timestamp fromDate,
			int effort, IEPMResourceHandle projectCalendarHandle,
			List<IEPMResourceHandle> projectAllocationHandle, List<IEPMResource> taskAssignments, int contour) throws EPMException {
		// Walks forward from fromDate, consuming contour hours on each day that offers at least
		// contour, until effort is used up or five years pass. Qualifying days are reported as
		// comma-separated intervals, as in getAvailableEffortWithContourForProject. Unlike the
		// task variant, a short day does not restart the search; it only closes the current
		// interval. Slot 3 holds contour times the days used, and slot 4 all positive hours seen,
		// including days before the first interval.
		checkDateForNull(fromDate);
		Object [] bestToAndFromDates = new Object[5]; //index 0: startDate, index 1: finishDate
		Timestamp dateCounter;
		int availableEffort = 0, totalAvailableEffort = 0, requiredEffort = 0;		
		int origionalEffort = effort;
		Date lastWorkingDay;
		boolean isFinishDateForIntervalFound;
		boolean isStartDateForIntervalFound;
		String startDateIntervals = ""; //$NON-NLS-1$
		String finishDateIntervals = ""; //$NON-NLS-1$
		String availableEffortIntervals = ""; //$NON-NLS-1$
		int intervalEffort = 0;
		boolean intervalFound = false;
		int availableDuration = 0;
		int workingHours = getWorkingHours(userCalendarHandle, projectCalendarHandle);
		Timestamp loadExTillDate = addToDate(fromDate, Calendar.DAY_OF_MONTH, (effort/contour)+1 );
		
		//Validate date range
		Timestamp fiveYearDate = addToDate(fromDate, Calendar.YEAR, 5);
		if(DateUtil.compareDateWithoutTime(loadExTillDate, fiveYearDate) >= 0){
			loadExTillDate = fiveYearDate;
		}
		
		//Load exceptions for first date range
		dateCounter = new Timestamp(fromDate.getTime());
		List<IEPMResource> projectAllocationException = resolveExceptionHandles(projectAllocationHandle);		
		List<IEPMResource> allExceptions = resolveExceptionHandles(getAllExceptionsFromUserAndProjectCalendar(userCalendarHandle, projectCalendarHandle, fromDate, loadExTillDate));
		//Ignore other project allocation exceptions as they are taken care my planned schedule.
		if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
			allExceptions = removeExceptionFromList(allExceptions, projectAllocationException);
		}
		
		//Array Calculation only upto loadTillDate, bcoz effort can be achieved before till then.
		//Reloading whenever dateCounter is beyond loadTillDate.
		//Steps:
		//Window Re-Loading
		//Array Calculation
		//Exception Calculation
		//Interval Calculation
		//Effort Calculation
		//Initialing intervals if its absent
		isFinishDateForIntervalFound = false;
		isStartDateForIntervalFound = false;
		lastWorkingDay = fromDate;

		while (effort  > 0 ){

			boolean timeoutFlag = chkForTimeOut(fromDate, dateCounter);//prevent a loop going for a long time.
			if(timeoutFlag == true){
				origionalEffort -= effort;
				if(log.isTraceEnabled()){
					log.trace("Search has reached its threshold. Return effort as"+ origionalEffort);
				}
				break;
			}
			
			//Re-Loading Window
			if(dateCounter.after(loadExTillDate)){
				// Window growth and the reload follow the same rule as in
				// getAvailableFinishDateForEffortWithContourForTask.
				if(30 > (effort/contour)+1){
					loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				}else{
					loadExTillDate = addToDate(loadExTillDate, Calendar.DAY_OF_MONTH, (effort/contour)+1);
				}
				allExceptions = resolveExceptionHandles(getAllExceptionsFromUserAndProjectCalendar(userCalendarHandle, projectCalendarHandle, dateCounter, loadExTillDate));
				if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
					//Ignore other project allocation exceptions as they are taken care my planned schedule.
					allExceptions = removeExceptionFromList(allExceptions, projectAllocationException);
				}						
			}
						
			int i=0;
			//Array Calculation
			int [] availabilityArray = null;
			int interval = getIntervalBetweenDates(dateCounter, loadExTillDate);
			availabilityArray = new int[interval];

			//creating the availability array
			for(i=0; i<interval; i++){
				availabilityArray[i] = workingHours;
			}
			
			//Exception Calculation
			availabilityArray = calculateExceptionBlockedHours(dateCounter, loadExTillDate, availabilityArray, allExceptions, projectAllocationException, taskAssignments);

			//Interval Calculation: Iterate over Array and calculate effort
			int loopCount = availabilityArray.length;
			for (i = 0; i < loopCount && effort > 0;){
				availableEffort = availabilityArray[i];
				if(availableEffort > 0){
					totalAvailableEffort += availableEffort;
				}
				// Example: contour 4, effort 8, array [8, 2, 6]. Slot 0 opens an interval and
				// leaves 4, and slot 1 closes it at slot 0 with 8 hours. Slot 2 opens a second
				// interval and leaves 0. Results: starts and finishes "slot0,slot2", hours "8,6",
				// required 8, total 16.
				if(availableEffort >= contour){
					effort -= contour;
					availableDuration++;
					intervalFound = true;
					requiredEffort += contour;
					intervalEffort += availableEffort;
					lastWorkingDay = dateCounter;
					if(!isStartDateForIntervalFound){
						startDateIntervals += SEPERATOR + String.valueOf(dateCounter).substring(0,10);
						isStartDateForIntervalFound = true;
						isFinishDateForIntervalFound = false;
					}
				}else if(isStartDateForIntervalFound && availableEffort != -1){
					finishDateIntervals += SEPERATOR + String.valueOf(lastWorkingDay).substring(0,10);
					availableEffortIntervals += SEPERATOR + String.valueOf(intervalEffort);
					intervalEffort = 0;
					isStartDateForIntervalFound = false;
					isFinishDateForIntervalFound = true;
				}
				// dateCounter stops on the day that used the last portion; that day also ends the
				// single range reported when no interval was found.
				if (effort > 0) { 
					dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1);
				}
				i+=1;
			}
		}

		// Without any qualifying day, one interval from fromDate to the point where the search
		// ended is reported with 0 hours.
		if (!intervalFound){
			startDateIntervals = String.valueOf(fromDate).substring(0,10);
			finishDateIntervals = String.valueOf(dateCounter).substring(0,10);
			availableEffortIntervals = String.valueOf(0);
			isFinishDateForIntervalFound = true;
		}

		if(!isFinishDateForIntervalFound){
			finishDateIntervals += SEPERATOR + String.valueOf(lastWorkingDay).substring(0,10);
			availableEffortIntervals += SEPERATOR + String.valueOf(intervalEffort);
		}

		if(startDateIntervals.startsWith(SEPERATOR)){
			startDateIntervals = startDateIntervals.substring(1);			
		}

		if(finishDateIntervals.startsWith(SEPERATOR)){
			finishDateIntervals = finishDateIntervals.substring(1);
		}

		if(availableEffortIntervals.startsWith(SEPERATOR)){
			availableEffortIntervals = availableEffortIntervals.substring(1);
		}
		
		bestToAndFromDates[0] = startDateIntervals;
		bestToAndFromDates[1] = finishDateIntervals;
		bestToAndFromDates[2] = availableEffortIntervals;
		bestToAndFromDates[3] = requiredEffort;
		bestToAndFromDates[4] = totalAvailableEffort;

		return bestToAndFromDates;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#calculateExceptionBlockedHours(java.sql.Timestamp, java.sql.Timestamp, int[], java.util.List, java.util.List, java.util.List)
	 */
	public int[] calculateExceptionBlockedHours(Timestamp inputStartDate, Timestamp inputFinishDate, int[] durationArray,
			List<IEPMResource> blockingExceptions, List<IEPMResource> projectExceptions,
			List<IEPMResource> otherProjectExceptions, List<IEPMResource> taskAssignments) throws EPMException {
		// Appends otherProjectExceptions into the blockingExceptions list itself before
		// delegating. That list must accept additions, and it keeps the added entries after the
		// call. If either list is null, nothing is added.
		if(blockingExceptions != null && otherProjectExceptions != null){
			blockingExceptions.addAll(otherProjectExceptions);
		}		
		return calculateExceptionBlockedHours(inputStartDate, inputFinishDate, durationArray, blockingExceptions, projectExceptions,
				taskAssignments);		
	}


	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#calculateExceptionBlockedHours(java.sql.Timestamp, java.sql.Timestamp, int[], java.util.List, java.util.List, java.util.List)
	 */
	public int[] calculateExceptionBlockedHours(Timestamp inputStartDate, Timestamp inputFinishDate, int[] durationArray,
			List<IEPMResource> blockingExceptions, List<IEPMResource> projectExceptions,
			List<IEPMResource> taskAssignments) throws EPMException {
		// Adjusts durationArray in place and returns it; slot i stands for inputStartDate plus i
		// days, with both bounds reduced to midnight. Three passes run in order. Blocking
		// exceptions mark non-working days -1 or subtract booked hours. Assignments in
		// projectExceptions raise available hours to at least their blocked hours. Task
		// assignments subtract their planned daily effort. A null array is returned unchanged.
		checkDateForNull(inputStartDate);
		checkDateForNull(inputFinishDate);
		if(durationArray == null){
			return durationArray;
		}
		int arrayLength = durationArray.length;		
		inputFinishDate = getDateWithoutTime(inputFinishDate);
		inputStartDate = getDateWithoutTime(inputStartDate);

		if(blockingExceptions != null){
			for (IEPMResource exception : blockingExceptions){

				Timestamp exStartDate = (Timestamp) exception.getValue(FIELD_IDENTIFIERS.FROM_DATE);
				Timestamp exFinishDate = (Timestamp) exception.getValue(FIELD_IDENTIFIERS.TO_DATE);
				String exceptionType = (String) exception.getValue(FIELD_IDENTIFIERS.EXCEPTION_TYPE);

				exStartDate = getDateWithoutTime(exStartDate);
				exFinishDate = getDateWithoutTime(exFinishDate);

				//Check the overlapping between required duration dates and exception found
				if(exFinishDate.compareTo(inputStartDate) >= 0 && exStartDate.compareTo(inputFinishDate) <= 0){
					//Compare date section
					Timestamp intervalStartDate; //setting the small date and then increase the date in the loop
					// An exception is used only when it overlaps the window. It is then clipped to
					// the overlap: the later of the two starts and the earlier of the two
					// finishes.
					intervalStartDate = exStartDate.after(inputStartDate) ? exStartDate : inputStartDate;//choose the interval with greater start date

					Timestamp intervalFinishDate ; //setting the big date and then decrease the date in the loop;
					intervalFinishDate = exFinishDate.before(inputFinishDate) ? exFinishDate : inputFinishDate;//choose the interval with smaller finish date

					// Assignment exceptions subtract their blocked hours from every day in the
					// clipped range, flooring at zero; 8 less 3 gives 5, and 8 less 10 gives 0.
					// The range is applied only when both of its ends map into the array;
					// otherwise the exception changes nothing.
					if(exceptionType.equals(ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName())){
						int hoursBlocked = ((BigDecimal) exception.getValue(FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();

						int startIndex = this.getIntervalBetweenDates(inputStartDate, intervalStartDate) -1;
						int finishIndex = this.getIntervalBetweenDates(inputStartDate, intervalFinishDate) -1;
						if(startIndex >= 0 && startIndex < arrayLength && finishIndex >= 0 && finishIndex < arrayLength){
							for(int i=startIndex ; i <= finishIndex; i++){
								int newValue = durationArray[i] - hoursBlocked;
								durationArray[i] = newValue > 0 ? newValue : 0;
							}
						}					
					}else if (exceptionType.equals(ExceptionTypeEnum.SIMPLE_LITERAL.getName())){
						// Simple exceptions mark every day of the clipped range -1, under the same
						// rule that both ends must map into the array.
						int startIndex = this.getIntervalBetweenDates(inputStartDate, intervalStartDate) -1;
						int finishIndex = this.getIntervalBetweenDates(inputStartDate, intervalFinishDate) -1;
						if(startIndex >= 0 && startIndex < arrayLength && finishIndex >= 0 && finishIndex < arrayLength){
							for(int i=startIndex ; i <= finishIndex; i++){
								durationArray[i] = -1;
							}
						}
					}else if(exceptionType.equals(ExceptionTypeEnum.WEEKLY_LITERAL.getName())){
						// Weekly exceptions scan at most the first eight days of the clipped range
						// for the named weekday, comparing Calendar's DAY_OF_WEEK with the
						// WeekDayEnum value. From the first hit they step a week at a time to the
						// range end, marking each hit -1.
						String dayName = (String) exception.getValue(FIELD_IDENTIFIERS.DAY_OF_WEEK);
						int dayNumber = WeekDayEnum.getByName(dayName).getValue();
						int loopCount = getIntervalBetweenDates(intervalStartDate, intervalFinishDate);
						List<Timestamp> validDates = new ArrayList<Timestamp>(loopCount/7 + 1); //approximate number
						int i=0;
						Timestamp loopDate = intervalStartDate;
						for (i =0; i <= 7 && !loopDate.after(intervalFinishDate); i++){
							if (getDatePart(loopDate , GregorianCalendar.DAY_OF_WEEK) == dayNumber){
								while(!loopDate.after(intervalFinishDate) && !loopDate.before(inputStartDate)){
									validDates.add(loopDate);
									loopDate = addToDate(loopDate, Calendar.DAY_OF_WEEK, 7);
								}
								break;
							}
							loopDate = addToDate(loopDate, Calendar.DAY_OF_YEAR, 1);
						}
						if (validDates != null && !validDates.isEmpty()){
							int index = 0;
							for(Timestamp validDate : validDates){
								index = getIntervalBetweenDates(inputStartDate, validDate) - 1;
								if(index >=0 && index < arrayLength ){
									durationArray[index] = -1; //mark the date
								}
							}
						}
					}else if(exceptionType.equals(ExceptionTypeEnum.YEARLY_LITERAL.getName())){
						// Yearly exceptions first shift intervalStartDate to the wanted month and
						// day within the same year. If that lands inside the clipped range and the
						// calendar did not roll the day over (for example day 31 in a 30-day
						// month), it is collected along with the same day in each later year
						// inside the range.
						int exceptionDayOfMonth = ((Integer) exception.getValue(FIELD_IDENTIFIERS.DAY_OF_MONTH)).intValue();
						int exceptionMonthOfYear = ((Integer) exception.getValue(FIELD_IDENTIFIERS.MONTH_OF_YEAR)).intValue();
						int numberOfDaysInYear = 365;
						int loopCount = getIntervalBetweenDates(intervalStartDate, intervalFinishDate);
						List<Timestamp> validDates = new ArrayList<Timestamp>(loopCount/numberOfDaysInYear + 1); //approximate number						
						Timestamp loopDate = intervalStartDate;
						int loopDateDayOfMonth = getDatePart(loopDate, Calendar.DAY_OF_MONTH);
						int loopDateMonthOfYear = getDatePart(loopDate, Calendar.MONTH)+1; //month is zero indexed
						int diffMonthOfYear = exceptionMonthOfYear - loopDateMonthOfYear;
						loopDate = addToDate(intervalStartDate, Calendar.MONTH, diffMonthOfYear);
						int diffDateOfMonth = exceptionDayOfMonth - loopDateDayOfMonth;
						loopDate = addToDate(loopDate, Calendar.DAY_OF_MONTH, diffDateOfMonth);

						boolean exceptionFound = false;
						if (!loopDate.after(intervalFinishDate) && !loopDate.before(intervalStartDate) && getDatePart(loopDate, Calendar.DAY_OF_MONTH) == exceptionDayOfMonth && getDatePart(loopDate, Calendar.MONTH)+1 == exceptionMonthOfYear ){ //exception found  
							exceptionFound = true;
							while(!loopDate.after(intervalFinishDate) && !loopDate.before(intervalStartDate)){
								validDates.add(loopDate);
								loopDate = addToDate(loopDate, Calendar.YEAR, 1); //increment year to get the next date
							}
						}

						// Otherwise the range is scanned day by day for up to 366 days, and the
						// first match plus the same day in each following year up to the range end
						// are collected. Example: a range starting in month 11 with an exception
						// on day 1 of month 1. The shift lands before the range, so the scan finds
						// month 1 of the next year.
						if (!exceptionFound){
							//Fall back to scanning day by day
							int i =0;
							loopDate = intervalStartDate;
							for (i =0;  i <= numberOfDaysInYear && !loopDate.after(intervalFinishDate); i++){
								if (getDatePart(loopDate, Calendar.DAY_OF_MONTH) == exceptionDayOfMonth && getDatePart(loopDate, Calendar.MONTH)+1 == exceptionMonthOfYear){
									validDates.add(loopDate);//Found the day in the year
									loopDate = addToDate(loopDate, Calendar.YEAR, 1);//same date in the next year
									while(!loopDate.after(intervalFinishDate)){
										validDates.add(loopDate);
										loopDate = addToDate(loopDate, Calendar.YEAR, 1);//same date in the next year
									}
									break; //come out of the loop;
								}
								loopDate = addToDate(loopDate, Calendar.DAY_OF_YEAR, 1) ;//next date to iterate over.
							}
						}

						if (validDates != null && !validDates.isEmpty()){
							int index = 0;
							for(Timestamp validDate : validDates){
								index = getIntervalBetweenDates(inputStartDate, validDate) - 1;
								if(index >=0 && index < arrayLength ){
									durationArray[index] = -1; //mark the date
								}
							}
						}						
					}
				}
			}
		}

		// For assignment exceptions in projectExceptions, each day not marked -1 is raised to at
		// least the blocked hours. So hours this project already holds count as available even
		// when other bookings cut the day lower; a day reduced to 2 with 6 allocated here becomes
		// 6. HOURS_BLOCKED is read for every entry in this list.
		if(projectExceptions != null){
			for (IEPMResource projectException : projectExceptions){
				Timestamp exStartDate = (Timestamp) projectException.getValue(FIELD_IDENTIFIERS.FROM_DATE);
				Timestamp exFinishDate = (Timestamp) projectException.getValue(FIELD_IDENTIFIERS.TO_DATE);
				String exceptionType = (String) projectException.getValue(FIELD_IDENTIFIERS.EXCEPTION_TYPE);
				int hoursBlocked = ((BigDecimal) projectException.getValue(FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
				exStartDate = getDateWithoutTime(exStartDate);
				exFinishDate = getDateWithoutTime(exFinishDate);

				//Check the overlapping between required duration dates and exception found
				if(exFinishDate.compareTo(inputStartDate) >= 0 && exStartDate.compareTo(inputFinishDate) <= 0){
					//Compare date section
					Timestamp intervalStartDate; //setting the small date and then increase the date in the loop
					intervalStartDate = exStartDate.after(inputStartDate) ? exStartDate : inputStartDate;//choose the interval with greater start date

					Timestamp intervalFinishDate ; //setting the big date and then decrease the date in the loop;
					intervalFinishDate = exFinishDate.before(inputFinishDate) ? exFinishDate : inputFinishDate;//choose the interval with smaller finish date

					if(exceptionType.equals(ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName())){
						int startIndex = this.getIntervalBetweenDates(inputStartDate, intervalStartDate) -1;
						int finishIndex = this.getIntervalBetweenDates(inputStartDate, intervalFinishDate) -1;
						if(startIndex >= 0 && startIndex < arrayLength && finishIndex >= 0 && finishIndex < arrayLength){
							for(int i=startIndex ; i <= finishIndex; i++){
								int newValue = durationArray[i];
								if (newValue == -1){
									//Skipping if blocked by user availability
								}
								else{
									if(newValue < hoursBlocked){
										newValue = hoursBlocked;
									}
									durationArray[i] = newValue > 0 ? newValue : 0;
								}
							}
						}					
					}
				}				
			}
		}
		// Each task assignment with a planned schedule subtracts its contour from every
		// overlapping day not marked -1, flooring at zero. On the day equal to the schedule's
		// finish timestamp it subtracts the remainder effort - (duration - 1) * contour instead;
		// effort 20, duration 3, contour 8 gives a last-day share of 4. Assignments without a
		// planned schedule are skipped.
		if (taskAssignments != null) {
			int contour;
			int effort;
			int duration;
			for (IEPMResource taskAssignment : taskAssignments) {
				contour = ((Integer) taskAssignment.getValue("contourValue")).intValue();
				IEPMResource plannedSchedule = getPlannedSchedule(taskAssignment);
				Timestamp taStartDate = null; 
				Timestamp taFinishDate = null;
				if (plannedSchedule != null) {
					duration = ((Integer) plannedSchedule.getValue("duration")).intValue();
					effort = ((Integer) plannedSchedule.getValue("effort")).intValue();
					taStartDate = ((Timestamp) plannedSchedule.getValue("startDate"));
					taFinishDate = (Timestamp)plannedSchedule.getValue("finishDate");
					// check date if it match any date of task assignment date range
					if (taFinishDate.compareTo(inputStartDate) >= 0	&& taStartDate.compareTo(inputFinishDate) <= 0) {
						//Compare date section
						Timestamp intervalStartDate;// setting the small date and then increase the date in the loop
						// The overlap test above compares full timestamps, while this clip
						// compares dates only.
						if(DateUtil.compareDateWithoutTime(inputStartDate, taStartDate) >= 0){
							intervalStartDate = inputStartDate;
						}else{
							intervalStartDate = taStartDate;
						}
						
						Timestamp intervalFinishDate;// setting the big date and then decrease the date in the loop;
						if(DateUtil.compareDateWithoutTime(inputFinishDate, taFinishDate) <= 0){
							intervalFinishDate = inputFinishDate;
						}else{
							intervalFinishDate = taFinishDate;
						}
						
						int startIndex = this.getIntervalBetweenDates(inputStartDate, intervalStartDate) - 1;
						int finishIndex = this.getIntervalBetweenDates(inputStartDate, intervalFinishDate) - 1;
						// loopDate advances once per slot, including -1 slots, so it stays aligned
						// with index i for the finish-day comparison.
						Timestamp loopDate = intervalStartDate;
						if (startIndex >= 0 && startIndex < arrayLength && finishIndex >= 0 && finishIndex < arrayLength) {
							for (int i = startIndex; i <= finishIndex; i++) {
								int newValue = durationArray[i];
								if (newValue == -1) { 
									//skip if blocked by user availability
									loopDate = addToDate( loopDate, Calendar.DAY_OF_YEAR, 1);
								} else {
									if(loopDate.equals(taFinishDate)){ //last day use efort else contour
										newValue = newValue - (effort - ((duration-1) * contour ) );
									}else{
										newValue = newValue - contour;
									}
									durationArray[i] = newValue > 0 ? newValue : 0;									
									loopDate = addToDate( loopDate, Calendar.DAY_OF_YEAR, 1);
								}
							}
						}						
					}
				}
			}
		}
		return durationArray;
	}
	
	/**
	 * Returns the inclusive number of calendar days between two instants: 1 for the same day, 2
	 * for consecutive days. Each instant is first shifted by the default time zone's offset at
	 * that instant, so the difference is measured in local wall-clock time. Whole days then come
	 * from truncating division by 86,400,000 ms. When finish precedes start the signed value is
	 * made positive: three days earlier gives -3 + 1 = -2, returned as 2.
	 */
	private int getIntervalBetweenDates(Date startDate, Date finishDate){
		long start = startDate.getTime() + TimeZone.getDefault().getOffset(startDate.getTime());
		long finish = finishDate.getTime() + TimeZone.getDefault().getOffset(finishDate.getTime());
		
		long days =  (finish - start)/86400000L; //milliseconds per day
		days += 1 ; //adding for end date
		
		if (days < 0){
			days = days * -1;
		}
		return (int) days;
	}
	
	/**
	 * Returns true once toDate, compared by date only, is on or after the day five years after
	 * fromDate. The windowed effort searches use it to end their loops.
	 */
	private boolean chkForTimeOut(Timestamp fromDate, Timestamp toDate) throws EPMException{
		Timestamp fiveYearDate = addToDate(fromDate, Calendar.YEAR, 5);
		if(DateUtil.compareDateWithoutTime(toDate, fiveYearDate) >= 0){
			return true;
		}
		return false;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getDayWiseAvailableEffortForProvidedDuration(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.util.List, java.util.List)
	 */
	public String getDayWiseAvailableEffortForProvidedDuration(IEPMResourceHandle userCalendarHandle, Timestamp fromDate, Timestamp toDate,
			IEPMResourceHandle projectCalendarHandle, List<IEPMResourceHandle> projectAllocationHandle, List<IEPMResource> taskAssignments) throws EPMException{
		// Builds a comma-prefixed string with one entry per day from fromDate through toDate. A
		// day non-working in either calendar gets -1; otherwise the entry is the hours available
		// to this project, followed by the task-assigned hours in parentheses when tasks take any.
		// Both calendar handles are read for hours per day, and the smaller value truncated to int
		// is the daily capacity. The string keeps its leading comma, and an empty range gives an
		// empty string.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		Timestamp dateCounter ;
		String dayWiseEffortForTheDuration = "";
		
		// Assignment exceptions on the user calendar stand for bookings. Those also listed in
		// projectAllocationHandle belong to this project and are taken out, so only other
		// projects' bookings reduce the day.
		List<IEPMResource> userAllocationException = resolveExceptionHandles(getAllAssignmentExceptions(userCalendarHandle,fromDate,toDate));		
		//Ignore other project allocation exceptions as they are taken care my planned schedule.
		List<IEPMResource> projectAllocationException = resolveExceptionHandles(projectAllocationHandle);
		if ( projectAllocationException != null && projectAllocationException.size() > 0 ){
			userAllocationException = removeExceptionFromList(userAllocationException, projectAllocationException);
		}
		List<IEPMResource> projectExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, fromDate, toDate));
		List<IEPMResource> userNonWorkingExceptions = resolveExceptionHandles(getAllNonWorkingExceptions(userCalendarHandle, fromDate, toDate));		
		//Resolving task assignement handles
		List<IEPMResource> taskAssignmentPlannedSchedule = resolveTaskAssignmentPlannedSchedule(taskAssignments);
		dateCounter = new Timestamp(fromDate.getTime());
		
		//creating hours per day based on user and project allocation
		BigDecimal userWorkingHours = getWorkingHoursPerDay(userCalendarHandle);
		BigDecimal projectWorkingHours = getWorkingHoursPerDay(projectCalendarHandle);
		int workingHours;
		
		if(userWorkingHours.compareTo(projectWorkingHours) < 0){
			workingHours  = userWorkingHours.intValue();
		}else{
			workingHours = projectWorkingHours.intValue();
		}
		int effortForTheDay = workingHours;		
		int taskAssignedEffortForTheDay = -1;
		int otherProjectsBlockedHours = 0;
		int sameProjectBlockedHours = 0;
		boolean projectAllocationExistsForTheDay = false;
		
		// The counter keeps fromDate's time of day, and every per-day value is reset at the top of
		// each pass so nothing carries over between days.
		for (; !dateCounter.after(toDate) ; dateCounter = addToDate(dateCounter, Calendar.DAY_OF_MONTH, 1)){
			taskAssignedEffortForTheDay = -1;
			sameProjectBlockedHours = 0;
			otherProjectsBlockedHours = 0;
			effortForTheDay = workingHours;
			projectAllocationExistsForTheDay = false;

			// This project's allocation sets a floor on the day, while other projects' bookings
			// reduce it. With 8 working hours, 6 booked elsewhere and 4 allocated here, the result
			// is max(8 - 6, 4) = 4.
			Object [] returnValue = isExceptionFoundOnDate(dateCounter, projectAllocationException, workingHours);//Checking Project allocation
			boolean projectAllocationCondition = ((Boolean) returnValue[0]).booleanValue();
			if (projectAllocationCondition) {
				projectAllocationExistsForTheDay = true;
				sameProjectBlockedHours = ((Integer)returnValue[1]).intValue();
			}
			returnValue = isExceptionFoundOnDate(dateCounter, userAllocationException, workingHours);//Checking another project allocation
			projectAllocationCondition = ((Boolean) returnValue[0]).booleanValue();
			if (projectAllocationCondition) {
				otherProjectsBlockedHours = ((Integer)returnValue[1]).intValue();
			}
			effortForTheDay = workingHours - otherProjectsBlockedHours;
			if (effortForTheDay < sameProjectBlockedHours){
				effortForTheDay = sameProjectBlockedHours;
			}

			// A non-working exception from either calendar overrides the computed hours with -1,
			// whatever the bookings.
			returnValue = isExceptionFoundOnDate(dateCounter, projectExceptions,  workingHours);
			boolean userExceptionCondition = ((Boolean)returnValue[0]).booleanValue();
			
			returnValue = isExceptionFoundOnDate(dateCounter, userNonWorkingExceptions,  workingHours);
			boolean projectExceptionCondition = ((Boolean)returnValue[0]).booleanValue();
			
			if (userExceptionCondition || projectExceptionCondition) {
				effortForTheDay = -1;
			}

			// Task effort is looked up only on days this project holds an allocation and still has
			// hours; otherwise only the hours are written. Example: 4 available and 3 assigned
			// gives ",4(3)".
			if(projectAllocationExistsForTheDay && taskAssignments!=null && !(taskAssignments.isEmpty()) && (effortForTheDay > 0)){
				taskAssignedEffortForTheDay = getTaskAssignmentEffortForTheDate(taskAssignments, taskAssignmentPlannedSchedule, dateCounter, workingHours);
			}

			/*Setting the value for task assigned and available effort into day wise effort along with delimeter*/
			if(taskAssignedEffortForTheDay > 0 && effortForTheDay != -1){
				dayWiseEffortForTheDuration += SEPERATOR
				+ String.valueOf(effortForTheDay) + "(" + String.valueOf(taskAssignedEffortForTheDay) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}else{
				dayWiseEffortForTheDuration += SEPERATOR
				+ String.valueOf(effortForTheDay);
			}
		}
		return dayWiseEffortForTheDuration;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getNextWorkingDayOnOrAfter(java.sql.Timestamp, com.ibm.epm.component.transport.resource.IEPMResourceHandle)
	 */
	public Timestamp getNextWorkingDayOnOrAfter(Timestamp date, IEPMResourceHandle calendarHandle)throws EPMException{
		
		// Returns the first day on or after date that no non-working exception covers, keeping
		// date's time of day; a working date is returned as a copy. Exceptions are first loaded
		// for the next seven days. Each time the walk passes the window, its end moves a month
		// later and exceptions are reloaded from the current day.
		checkDateForNull(date);
		Timestamp loadExTillDate = addToDate(date, Calendar.DAY_OF_MONTH,7); //load the next 7 days
		Timestamp workingDay = new Timestamp(date.getTime());
		List<IEPMResource> exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, date, loadExTillDate));
		
		while (isExceptionFoundOnDate(workingDay, exceptions) ) {
			workingDay = addToDate(workingDay, Calendar.DAY_OF_MONTH, 1);
			if (workingDay.after(loadExTillDate)){
				loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, workingDay, loadExTillDate));
			}
		}
		return workingDay;
	}


	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getNextWorkingDayOnOrAfterUsingProjectAndUserCalendar(java.sql.Timestamp, com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResourceHandle)
	 */
	@Override
	public Timestamp getNextWorkingDayOnOrAfterUsingProjectAndUserCalendar(
			Timestamp date, IEPMResourceHandle projectCalendarHandle,
				IEPMResourceHandle userCalendarHandle) throws EPMException {

		// Same walk as getNextWorkingDayOnOrAfter, but a day is skipped when either calendar has a
		// non-working exception on it. The merge appends to the list from resolveExceptionHandles,
		// which is a new ArrayList whenever handles are given. On reload, the project list starts
		// at the current day while the user list starts at the original date.
		checkDateForNull(date);
		Timestamp loadExTillDate = addToDate(date, Calendar.DAY_OF_MONTH,7); //load the next 7 days
		Timestamp workingDay = new Timestamp(date.getTime());
		List<IEPMResource> exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, date, loadExTillDate));
		exceptions.addAll(resolveExceptionHandles(getAllNonWorkingExceptions(userCalendarHandle, date, loadExTillDate)));
		
		while (isExceptionFoundOnDate(workingDay, exceptions) ) {
			workingDay = addToDate(workingDay, Calendar.DAY_OF_MONTH, 1);
			if (workingDay.after(loadExTillDate)){
				loadExTillDate = addToDate(loadExTillDate, Calendar.MONTH, 1);
				exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(projectCalendarHandle, workingDay, loadExTillDate));
				exceptions.addAll(resolveExceptionHandles(getAllNonWorkingExceptions(userCalendarHandle, date, loadExTillDate)));
			}
		}
		return workingDay;
	
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getPreviousWorkingDayOnOrBefore(java.sql.Timestamp, com.ibm.epm.component.transport.resource.IEPMResourceHandle)
	 */
	public Timestamp getPreviousWorkingDayOnOrBefore(Timestamp date, IEPMResourceHandle calendarHandle)throws EPMException{

		// Returns the last day on or before date that is free of non-working exceptions, keeping
		// date's time. The first window covers date and the seven days after it. The first
		// backward step already falls before that window's end, so the end moves a month back and
		// exceptions are reloaded from there up to the current day. After that, reloads happen
		// only when the walk passes the earlier end.
		checkDateForNull(date);
		Timestamp loadExTillDate = addToDate(date, Calendar.DAY_OF_MONTH,7); //load 7 days
		Timestamp workingDay = new Timestamp(date.getTime());
		List<IEPMResource> exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, date, loadExTillDate));
		
		while (isExceptionFoundOnDate(workingDay, exceptions) ) {
			workingDay = subtractFromDate(workingDay, Calendar.DAY_OF_MONTH, 1);
			if (workingDay.before(loadExTillDate)){
				loadExTillDate = subtractFromDate(loadExTillDate, Calendar.MONTH, 1);
				exceptions = resolveExceptionHandles(getAllNonWorkingExceptions(calendarHandle, loadExTillDate, workingDay));
			}
		}
		return workingDay;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#isExceptionFoundOnDate(java.sql.Timestamp, java.util.List)
	 */
	public boolean isExceptionFoundOnDate(Timestamp date, List<IEPMResource> exceptions)throws EPMException{
		// Returns true when any exception covers the date, compared at midnight. Assignment and
		// simple exceptions cover every day of their range, weekly ones only the named weekday
		// within it, and yearly ones only the matching day and month (Calendar months are
		// zero-based, hence the +1). A null list gives false.
		checkDateForNull(date);
		date = getDateWithoutTime(date);
		if (exceptions == null){
			return false;
		}
		for (IEPMResource exception : exceptions){
			
			Timestamp exFromDate = (Timestamp) exception.getValue(FIELD_IDENTIFIERS.FROM_DATE);
			Timestamp exToDate = (Timestamp) exception.getValue(FIELD_IDENTIFIERS.TO_DATE);
			String exceptionType = (String) exception.getValue(FIELD_IDENTIFIERS.EXCEPTION_TYPE);
			
			exFromDate = getDateWithoutTime(exFromDate);
			exToDate = getDateWithoutTime(exToDate);
			
			// The day lies in the exception's range when it equals either bound or falls strictly
			// between them, so both ends are inclusive.
			if (!date.equals(exFromDate) && !date.equals(exToDate) &&  //not crossing boundaries
					!(date.after(exFromDate) && date.before(exToDate)) ){
				continue;
			}
			if (exceptionType.equals(ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName())){
				return true;
			} else if (exceptionType.equals(ExceptionTypeEnum.SIMPLE_LITERAL.getName())){
				return true;
			} else if (exceptionType.equals(ExceptionTypeEnum.WEEKLY_LITERAL.getName())){
				String dayName = (String) exception.getValue(FIELD_IDENTIFIERS.DAY_OF_WEEK);
				int dayNumber = WeekDayEnum.getByName(dayName).getValue();
				if (getDatePart(date, GregorianCalendar.DAY_OF_WEEK ) == dayNumber){
					return true;
				}
			}else if(exceptionType.equals(ExceptionTypeEnum.YEARLY_LITERAL.getName())){
				int dayOfMonth = ((Integer) exception.getValue(FIELD_IDENTIFIERS.DAY_OF_MONTH)).intValue();
				int monthOfYear = ((Integer) exception.getValue(FIELD_IDENTIFIERS.MONTH_OF_YEAR)).intValue();
				if ( getDatePart(date, GregorianCalendar.DAY_OF_MONTH ) == dayOfMonth && getDatePart(date, GregorianCalendar.MONTH ) +1 == monthOfYear){
					return true;
				}				
			}
		}
		return false;
	}
	
	/**
	 * Returns if the date is found in the list of exceptions, along with the blocked hours
	 * @param date
	 * @param exceptions
	 * @param workingHours
	 * @return index 0: whether an exception was found, index 1: blocked hours
	 * @throws EPMException
	 */
	private Object [] isExceptionFoundOnDate(Timestamp date, List<IEPMResource> exceptions, int workingHours)throws EPMException{
		// Returns {found, hours}. Matching assignment exceptions are summed and capped at
		// workingHours, so 3 + 6 with 8 working hours gives 8. A simple, weekly or yearly match
		// returns at once with its own HOURS_BLOCKED, setting aside any assignment sum so far. No
		// match gives {false, 0}. The list must not be null.
		checkDateForNull(date);
		Object [] returnValue = new Object[2];
		int projectAllocationBlockedHours = 0;
		boolean projectAllocationFound = false;
		date = getDateWithoutTime(date);
		
		for (IEPMResource exception : exceptions){
			
			Timestamp exFromDate = (Timestamp) exception.getValue(FIELD_IDENTIFIERS.FROM_DATE);
			Timestamp exToDate = (Timestamp) exception.getValue(FIELD_IDENTIFIERS.TO_DATE);
			String exceptionType = (String) exception.getValue(FIELD_IDENTIFIERS.EXCEPTION_TYPE);
			
			exFromDate = getDateWithoutTime(exFromDate);
			exToDate = getDateWithoutTime(exToDate);
			
			if (!date.equals(exFromDate) && !date.equals(exToDate) && !(date.after(exFromDate) && date.before(exToDate)) ){   //not crossing boundaries
				continue;
			}
			
			if (exceptionType.equals(ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName())){
				
				projectAllocationFound = true;				
				projectAllocationBlockedHours = projectAllocationBlockedHours + ((BigDecimal) exception.getValue(FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
				
				if(projectAllocationBlockedHours >= workingHours){
					projectAllocationBlockedHours = workingHours;
					break;
				}
				
			} else if (exceptionType.equals(ExceptionTypeEnum.SIMPLE_LITERAL.getName())){
				returnValue[0] = true;
				returnValue[1] = ((BigDecimal) exception.getValue(FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
				return returnValue;
			}
			
			else if (exceptionType.equals(ExceptionTypeEnum.WEEKLY_LITERAL.getName())){
				String dayName = (String) exception.getValue(FIELD_IDENTIFIERS.DAY_OF_WEEK);
				int dayNumber = WeekDayEnum.getByName(dayName).getValue();
				if (getDatePart(date, GregorianCalendar.DAY_OF_WEEK ) == dayNumber){
					returnValue[0] = true;
					returnValue[1] = ((BigDecimal) exception.getValue(FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
					return returnValue;
				}
			}
			
			else if(exceptionType.equals(ExceptionTypeEnum.YEARLY_LITERAL.getName())){
				int dayOfMonth = ((Integer) exception.getValue(FIELD_IDENTIFIERS.DAY_OF_MONTH)).intValue();
				int monthOfYear = ((Integer) exception.getValue(FIELD_IDENTIFIERS.MONTH_OF_YEAR)).intValue();
				if ( getDatePart(date, GregorianCalendar.DAY_OF_MONTH ) == dayOfMonth && getDatePart(date, GregorianCalendar.MONTH ) +1 == monthOfYear){
					returnValue[0] = true;
					returnValue[1] = ((BigDecimal) exception.getValue(FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
					return returnValue;
				}				
			}
		}
		
		if(projectAllocationFound){
			returnValue[0] = true;
			returnValue[1] = projectAllocationBlockedHours;
		}else{
			returnValue[0] = false;
			returnValue[1] = 0;
		}
		return returnValue;
	
	}
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAllNonWorkingExceptions(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public List<IEPMResourceHandle> getAllNonWorkingExceptions(IEPMResourceHandle calendarHandle, Timestamp fromDate, Timestamp toDate) throws EPMException{
		// Collects handles of non-working exceptions that overlap the range. It takes those of the
		// first adopted-from calendar, if any, then the calendar's own, both through the query
		// that leaves out the assignment type. removeAssignmentExceptions then resolves each
		// handle and drops assignment entries once more. The returned list is a new ArrayList that
		// callers may extend.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		if(log.isTraceEnabled()){
			log.trace("Get All Non Working Exceptions for "+ fromDate + ":" +toDate);
		}
		IEPMResource calendar = fEPMServer.resolveResource(calendarHandle, ResourceProfile.createFullProfile(calendarHandle));
		List<IEPMResourceHandle>  exceptionHandles = new ArrayList<IEPMResourceHandle>();
		IEPMResourceHandle [] adoptedFromCalendarHandles = calendar.getLinkedResources(CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM);
		if(adoptedFromCalendarHandles != null && adoptedFromCalendarHandles.length > 0){
			IEPMResourceHandle [] parentExceptionHandles = getExceptionsOfTypeForCalendar(adoptedFromCalendarHandles[0], EXCEPTIONS_WITHOUT_ASSIGNMENT, fromDate, toDate);
			if (parentExceptionHandles != null && parentExceptionHandles.length > 0){
				exceptionHandles.addAll(Arrays.asList(parentExceptionHandles));
			}			
		}
		
		IEPMResourceHandle [] childExceptionHandles = getExceptionsOfTypeForCalendar(calendarHandle, EXCEPTIONS_WITHOUT_ASSIGNMENT, fromDate, toDate);
		if (childExceptionHandles != null && childExceptionHandles.length > 0){
			exceptionHandles.addAll(Arrays.asList(childExceptionHandles));
		}
		
		removeAssignmentExceptions(exceptionHandles);
		return exceptionHandles;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAllAssignmentExceptions(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public List<IEPMResourceHandle> getAllAssignmentExceptions(IEPMResourceHandle calendarHandle, Timestamp fromDate, Timestamp toDate) throws EPMException{
		// Returns the calendar's own assignment exceptions that overlap the range, ignoring any
		// adopted-from calendar. Results are resolved and checked by type once more in
		// getAssignmentExceptions.
		if(log.isTraceEnabled()){
			log.trace("Get all assignment exceptions for :"+ fromDate + ":" +toDate);
		}
		List<IEPMResourceHandle>  exceptionHandles = new ArrayList<IEPMResourceHandle>();
		
		IEPMResourceHandle [] assignmentExceptionHandles = getExceptionsOfTypeForCalendar(calendarHandle, EXCEPTIONS_ONLY_ASSIGNMENT, fromDate, toDate);
		if (assignmentExceptionHandles != null && assignmentExceptionHandles.length > 0){
			exceptionHandles.addAll(Arrays.asList(assignmentExceptionHandles));
		}
		return getAssignmentExceptions(exceptionHandles);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAllExceptions(com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public List<IEPMResourceHandle> getAllExceptions(IEPMResourceHandle calendarHandle, Timestamp fromDate, Timestamp toDate) throws EPMException{
		// Like getAllNonWorkingExceptions, but with every exception type and no type filtering
		// afterwards; the parent calendar's exceptions come first.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		if(log.isTraceEnabled()){
			log.trace("Get all exceptions for :"+ fromDate + ":" +toDate);
		}
		IEPMResource calendar = fEPMServer.resolveResource(calendarHandle, ResourceProfile.createFullProfile(calendarHandle));
		List<IEPMResourceHandle>  exceptionHandles = new ArrayList<IEPMResourceHandle>();
		IEPMResourceHandle [] adoptedFromCalendarHandles = calendar.getLinkedResources(CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM);
		if(adoptedFromCalendarHandles != null && adoptedFromCalendarHandles.length > 0){
			IEPMResourceHandle [] parentExceptionHandles = getExceptionsForCalendar(adoptedFromCalendarHandles[0], fromDate, toDate);
			if (parentExceptionHandles != null && parentExceptionHandles.length > 0){
				exceptionHandles.addAll(Arrays.asList(parentExceptionHandles));
			}			
		}
		
		IEPMResourceHandle [] childExceptionHandles = getExceptionsForCalendar(calendarHandle, fromDate, toDate);
		if (childExceptionHandles != null && childExceptionHandles.length > 0){
			exceptionHandles.addAll(Arrays.asList(childExceptionHandles));
		}
		
		return exceptionHandles;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getAllExceptionsFromUserAndProjectCalendar(com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResourceHandle, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public List<IEPMResourceHandle> getAllExceptionsFromUserAndProjectCalendar(IEPMResourceHandle userCalendarHandle, IEPMResourceHandle projectCalendarHandle,
			Timestamp fromDate, Timestamp toDate) throws EPMException{
		// Fetches in one query the exceptions that overlap the range from both calendars and from
		// each one's first adopted-from calendar, with both bounds cut to midnight. Either handle
		// may be null; with both null the result is an immutable empty list.
		checkDateForNull(fromDate);
		checkDateForNull(toDate);
		toDate = getDateWithoutTime(toDate);
		fromDate = getDateWithoutTime(fromDate);
		
		if(log.isTraceEnabled()){
			log.trace("Get all exceptions from project and user calendar for :"+ fromDate + ":" +toDate);
		}
		
		List<UUID> calendarItemIdsList = new ArrayList<UUID>(); //user calendar and parent calendar

		if(userCalendarHandle != null){
			IEPMResource userCalendar = fEPMServer.resolveResource(userCalendarHandle, ResourceProfile.createFullProfile(userCalendarHandle));
			calendarItemIdsList.add(userCalendarHandle.getHandle().getItemId());
			IEPMResourceHandle [] adoptedFromCalendarHandles = userCalendar.getLinkedResources(CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM);
			if (adoptedFromCalendarHandles != null && adoptedFromCalendarHandles.length > 0){
				calendarItemIdsList.add(adoptedFromCalendarHandles[0].getHandle().getItemId());
			}
		}
		
		if( projectCalendarHandle != null){
			IEPMResource projectCalendar = fEPMServer.resolveResource(projectCalendarHandle, ResourceProfile.createFullProfile(projectCalendarHandle));
			calendarItemIdsList.add(projectCalendarHandle.getHandle().getItemId());
			IEPMResourceHandle [] adoptedFromCalendarHandles = projectCalendar.getLinkedResources(CALENDAR.FIELD_IDENTIFIERS.CALENDAR_ADOPTED_FROM);
			if (adoptedFromCalendarHandles != null && adoptedFromCalendarHandles.length > 0){
				calendarItemIdsList.add(adoptedFromCalendarHandles[0].getHandle().getItemId());
			}
		}
		
		if(calendarItemIdsList.isEmpty()){
			return Collections.emptyList();
		}
		EPMCalendarExceptionQueryModel queryModel = EPMCalendarExceptionQueryModel.ROOT;
		IItemQuery exceptionsQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
		UUID userCalendarUUID = userCalendarHandle != null ? userCalendarHandle.getHandle().getItemId() : null;
		// The query ORs two branches, and both require the active flag and overlap with the range.
		// The first keeps exceptions of the user calendar alone whose type equals the constant
		// given to exceptionType()._eq. The second keeps exceptions of every collected calendar
		// whose type differs from it. With no user calendar only the second branch is used.
		IPredicate assignmentExceptionIdPredicate = userCalendarUUID != null ? queryModel.calendar().itemId()._eq(userCalendarUUID) : null;
		IPredicate assignmentExceptionTypePredicate = queryModel.exceptionType()._eq(4);
		IPredicate fromDatePredicate = queryModel.fromDate()._ltOrEq(toDate);
		IPredicate toDatePredicate = queryModel.toDate()._gtOrEq(fromDate);
		IPredicate acitveFlagPredicate = queryModel.active()._isTrue();
		IPredicate intervalPredicate ;
		//build assignment predicate
		intervalPredicate = fromDatePredicate._and(toDatePredicate);
		IPredicate assignemntPredicate = null;
		if (assignmentExceptionIdPredicate != null) {
			assignemntPredicate = assignmentExceptionIdPredicate._and(assignmentExceptionTypePredicate);
			assignemntPredicate = assignemntPredicate._and(acitveFlagPredicate);
			assignemntPredicate = assignemntPredicate._and(intervalPredicate);
		}
		
		//build exception (without assignment) predicate
		UUID [] calendarIdsList = new UUID[calendarItemIdsList.size()];
		calendarIdsList = calendarItemIdsList.toArray(calendarIdsList);
		IPredicate exceptionIdsPredicate = queryModel.calendar().itemId()._in(calendarIdsList);
		IPredicate exceptionTypePredicate = queryModel.exceptionType()._eq(4)._not();
		IPredicate fromDatePredicate4Exception = queryModel.fromDate()._ltOrEq(toDate);
		IPredicate toDatePredicate4Exception = queryModel.toDate()._gtOrEq(fromDate);
		IPredicate intervalPredicate4Exception = fromDatePredicate4Exception._and(toDatePredicate4Exception);
		IPredicate acitveFlagPredicate4Exception = queryModel.active()._isTrue();
		IPredicate exceptionPredicate = exceptionIdsPredicate._and(intervalPredicate4Exception);
		exceptionPredicate = exceptionPredicate._and(acitveFlagPredicate4Exception);
		exceptionPredicate = exceptionPredicate._and(exceptionTypePredicate);
		
		//build final query predicate
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(ExceptionTypeEnum.ASSIGNMENT_LITERAL);
		
		IPredicate allExceptionsFromUserAndProjectCalendarPredicate = assignemntPredicate != null ? assignemntPredicate._or(exceptionPredicate) : exceptionPredicate;
		exceptionsQuery.filter(allExceptionsFromUserAndProjectCalendarPredicate);
		if ( log.isTraceEnabled()){
			log.trace("exception query:" + exceptionsQuery.toString());
		}
		// Values are bound directly in the predicates, so the query runs with an empty argument
		// array.
		IEPMResourceHandle [] allExceptions = fEPMServer.queryForResources(exceptionsQuery, new Object[]{}, -1);
		if(allExceptions == null){
			return Collections.emptyList();
		}
		
		List<IEPMResourceHandle> allExceptionsList = new ArrayList<IEPMResourceHandle>(allExceptions.length);
		allExceptionsList.addAll(Arrays.asList(allExceptions));
		return allExceptionsList;		
	}

	/* (non-Javadoc)
	 * @see com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService#getWorkingHoursPerDay(com.ibm.epm.component.transport.resource.IEPMResourceHandle)
	 */
	public BigDecimal getWorkingHoursPerDay(IEPMResourceHandle calendarHandle) throws EPMException{
		// Resolves the calendar fully and reads its hours-per-day field, which the cast requires
		// to be a BigDecimal.
		IEPMResource calendar = fEPMServer.resolveResource(calendarHandle, ResourceProfile.createFullProfile(calendarHandle));
		return (BigDecimal) calendar.getValue(CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);		
	}
	
	/**
	 * This method removes exception from a list and just returns the new list.
	 * @param exceptionHandles
	 * @param exceptionHandlesToRemove
	 * @return
	 * @throws EPMException
	 */
	private List<IEPMResource> removeExceptionFromList(List<IEPMResource> exceptionHandles, List<IEPMResource> exceptionHandlesToRemove) throws EPMException{
		// Returns a copy of exceptionHandles without any element equal to one in
		// exceptionHandlesToRemove; neither input list is changed. Duplicates all go, because each
		// occurrence visited in the loop removes one copy.
		List<IEPMResource> validExceptionHandles =  new ArrayList<IEPMResource>(exceptionHandles);
		for (IEPMResource exceptionHandle : exceptionHandles ){ //iterate thru list
			for (IEPMResource exceptionHandleToBeRemoved : exceptionHandlesToRemove){////iterate thru list to remove handles
				if(exceptionHandle.equals(exceptionHandleToBeRemoved)){//remove the handle
					validExceptionHandles.remove(exceptionHandle);
					break;
				}
			}
		}
		return validExceptionHandles;
	}

	/**
	 * Add value to the date as specified by the date part and return the new date
	 * @param date
	 * @param datePart
	 * @param value
	 * @return new date
	 * @throws EPMException
	 */
	private Timestamp addToDate(Timestamp date, int datePart, int value )throws EPMException {
		// Adds value units of the Calendar field datePart, using a Calendar from DateUtil, and
		// returns a new Timestamp. Calendar rules apply, so adding a month to the 31st gives the
		// last day of a shorter month. Any failure is rethrown as EPMException.
		try {
			Calendar calLoadExTillDate = DateUtil.convertToCalendar(date);
			calLoadExTillDate.add(datePart, value);
			return new Timestamp(calLoadExTillDate.getTimeInMillis());
		} catch (Exception e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Subtract value to the date as specified by the date part and return the new date
	 * @param date
	 * @param datePart
	 * @param value
	 * @return new date
	 * @throws EPMException
	 */
	private Timestamp subtractFromDate(Timestamp date, int datePart, int value )throws EPMException {
		// Negates value and reuses addToDate, so the same Calendar rollover rules apply backward.
		return addToDate(date, datePart, -value);
	}

	
	/**
	 * returns the specified date pary of a date
	 * @param date
	 * @param datePart
	 * @return
	 * @throws EPMException
	 */
	private int getDatePart(Timestamp date, int datePart)throws EPMException{
		// Reads one Calendar field of date; Calendar.MONTH is zero-based, which is why callers add
		// 1.
		try {
			Calendar cal = DateUtil.convertToCalendar(date);
			return cal.get(datePart);
		} catch (Exception e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Returns exception handles for the for the date range for a given calendar
	 * @param calendar
	 * @param fromDate
	 * @param toDate
	 * @return
	 * @throws EPMException
	 */
	private IEPMResourceHandle [] getExceptionsForCalendar(IEPMResourceHandle calendar, Timestamp fromDate, Timestamp toDate) throws EPMException{		
		return getExceptionsOfTypeForCalendar(calendar, EXCEPTIONS_WITH_ASSIGNMENT, fromDate, toDate);
	}
	
	/**
	 * Returns exception of the type handles for the for the date range for a given calendar
	 * @param calendar
	 * @param exceptionFilter
	 * @param startDate
	 * @param finishDate
	 * @return
	 * @throws EPMException
	 */
	private IEPMResourceHandle [] getExceptionsOfTypeForCalendar(IEPMResourceHandle calendar, int exceptionFilter, Timestamp startDate, Timestamp finishDate) throws EPMException{		
		// The parameter order must match the placeholders of the cached queries. First the
		// calendar location for selfURI, then the window finish for the exception's fromDate
		// bound, then the window start for its toDate bound, both cut to midnight. The assignment
		// type follows for the two typed variants. An unknown selector throws EPMException.
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(calendar.getLocation());
		paramList.add(DateUtil.getDateWithoutTime(new Timestamp(finishDate.getTime())));
		paramList.add(DateUtil.getDateWithoutTime(new Timestamp(startDate.getTime())));
		IItemQuery exceptionsQuery = null;
		
		switch (exceptionFilter){
		case EXCEPTIONS_WITH_ASSIGNMENT:
			exceptionsQuery = fExceptionsQueryWithAssignment;
			break;
		case EXCEPTIONS_WITHOUT_ASSIGNMENT:
			exceptionsQuery = fExceptionsQueryWithOutAssignment;
			paramList.add(ExceptionTypeEnum.ASSIGNMENT_LITERAL);
			break;
		case EXCEPTIONS_ONLY_ASSIGNMENT:
            exceptionsQuery = fExceptionsQueryOnlyAssignment;
            paramList.add(ExceptionTypeEnum.ASSIGNMENT_LITERAL);
            break;
		default: throw new EPMException();
		}
		return fEPMServer.queryForResources(exceptionsQuery, paramList.toArray(), -1);		
	}
	
	/**
	 * Throws an EPMException if the given date is null
	 * @param date
	 * @throws EPMException
	 */
	private void checkDateForNull(Timestamp date) throws EPMException{
		// The failure is raised through CalendarExceptionUtil with the DATE_CANNOT_BE_NULL key; a
		// non-null date passes silently.
		if (date == null) {
			CalendarExceptionUtil.throwEPMException("DATE_CANNOT_BE_NULL");
		}
	}
	
	
	/**
	 * Sums the hours task assignments take on date. It relies on taskAssignmentPlannedSchedules
	 * being index-aligned with taskAssignments, as built by resolveTaskAssignmentPlannedSchedule;
	 * entries without a schedule are skipped. Each schedule covering the date adds its contour, or
	 * effort - contour * (duration - 1) on its finish day, and the sum stops at workingHours.
	 * Contours 4 and 6 on one day with 8 working hours return 8. Null or empty lists give 0.
	 */
	private int getTaskAssignmentEffortForTheDate(List<IEPMResource> taskAssignments, List<IEPMResource> taskAssignmentPlannedSchedules, Timestamp date, int workingHours)throws EPMException{
		if (taskAssignmentPlannedSchedules != null && taskAssignmentPlannedSchedules.size() > 0 && taskAssignments !=null && taskAssignments.size() > 0) {
			int effortValues = 0;
			int listLength = taskAssignmentPlannedSchedules.size();
			//comparing date with all task assignment to compute total blocked effort. 
			//Once the accumulated effort reaches the working hours, the working hours are returned
			IEPMResource plannedSchedule = null;
			IEPMResource taskAssignment;
			int contour;
			for (int i=0; i<listLength;i++) {
				plannedSchedule = taskAssignmentPlannedSchedules.get(i);
				if (plannedSchedule == null) {
					continue;
				}
				taskAssignment = taskAssignments.get(i);
				contour = ((Integer) taskAssignment.getValue("contourValue")).intValue();
				int effort = ((Integer) plannedSchedule.getValue("effort")).intValue();
				int duration = ((Integer) plannedSchedule.getValue("duration")).intValue();
				Date plannedStartDate = (Date) plannedSchedule.getValue("startDate");
				Date plannedFinishDate = (Date) plannedSchedule.getValue("finishDate");

				//if date found then adding effort as calculated on that day
				if (date.compareTo(plannedStartDate) >= 0	&& date.compareTo(plannedFinishDate) <= 0) {
					if( date.compareTo(plannedFinishDate) == 0){
						int lastDayEffort = effort - (contour * (duration - 1));
						effortValues += lastDayEffort;
					}else{
						effortValues += contour;
					}
				}
				if (effortValues >= workingHours) {
					return workingHours;
				}
			}
			return effortValues;
		}
		return 0;
	}
	
	/**
	 * Resolves the task assignment's first plannedSchedule reference with a full profile, or
	 * returns null when there is none.
	 */
	private IEPMResource getPlannedSchedule(IEPMResource taskAssignment) throws EPMException{
		IEPMResourceHandle [] plannedSchedule = taskAssignment.getReferences("plannedSchedule");
		if(plannedSchedule != null && plannedSchedule.length > 0){
			IEPMResource plannedScheduleResource = fEPMServer.resolveResource(plannedSchedule[0], ResourceProfile.createFullProfile(plannedSchedule[0]));
			return plannedScheduleResource;
		}
		return null;
	}
	
	/**
	 * Drops the time of day by formatting the date without time through DateUtil and parsing it
	 * back, giving midnight of that day. A parse failure becomes EPMException.
	 */
	private Timestamp getDateWithoutTime(Timestamp date) throws EPMException{
		String dateWithoutTime = DateUtil.convertToStringNoTime(new Date(date.getTime()));
		try {
			return new Timestamp(DateUtil.convertToDateWithNoTime(dateWithoutTime).getTime());
		} catch (ParseException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Removes in place every handle whose resolved resource has the assignment type, so the list
	 * must be modifiable.
	 */
	private void removeAssignmentExceptions(List<IEPMResourceHandle>  exceptionHandles) throws EPMException{
		List<IEPMResourceHandle> assignmentExceptions = getAssignmentExceptions(exceptionHandles);
		for(IEPMResourceHandle assignmentException : assignmentExceptions){
			exceptionHandles.remove(assignmentException);
		}		
	}

	/**
	 * Resolves each handle with a full profile, one server call per handle, and keeps those whose
	 * type name equals the assignment literal's name.
	 */
	private List<IEPMResourceHandle> getAssignmentExceptions(List<IEPMResourceHandle>  exceptionHandles)throws EPMException{
		List<IEPMResourceHandle> assignmentExceptions = new ArrayList<IEPMResourceHandle>();
		for (IEPMResourceHandle exceptionHandle : exceptionHandles){ //iterate thru list
			IEPMResource exception = fEPMServer.resolveResource(exceptionHandle, ResourceProfile.createFullProfile(exceptionHandle));
			String exceptionType = (String) exception.getValue(FIELD_IDENTIFIERS.EXCEPTION_TYPE);
			if(exceptionType.equals(ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName())){
				assignmentExceptions.add(exceptionHandle);
			}
		}
		return assignmentExceptions;
	}
	
	/**
	 * Returns the smaller hours-per-day value of the two calendars, truncated to int (7.5 becomes
	 * 7). A null handle is ignored, and with both null the result is 0.
	 */
	public int getWorkingHours(IEPMResourceHandle userCalendarHandle, IEPMResourceHandle projectCalendarHandle) throws EPMException{
		int workingHours = 0;
		BigDecimal userWorkingHours = null;
		BigDecimal projectWorkingHours = null;
		if (projectCalendarHandle != null) {	
			projectWorkingHours = getWorkingHoursPerDay(projectCalendarHandle);
			workingHours = projectWorkingHours.intValue();				
		} 

		if (userCalendarHandle != null){
			userWorkingHours  = getWorkingHoursPerDay(userCalendarHandle);
			if(projectWorkingHours == null || userWorkingHours.compareTo(projectWorkingHours) < 0){
				workingHours = userWorkingHours.intValue();
			}
		}
		return workingHours;
	}
	
	/**
	 * A null input gives an immutable empty list; otherwise a new ArrayList of fully resolved
	 * resources in the same order.
	 */
	private List<IEPMResource> resolveExceptionHandles(List<IEPMResourceHandle> exceptionHandles)throws EPMException{
		if(exceptionHandles == null){
			return Collections.emptyList();
		}
		List<IEPMResource> resolvedResource = new ArrayList<IEPMResource>(exceptionHandles.size());
		for(IEPMResourceHandle exceptionHandle : exceptionHandles){
			resolvedResource.add( fEPMServer.resolveResource(exceptionHandle, ResourceProfile.createFullProfile(exceptionHandle)));
		}
		return resolvedResource;
	}

 	/**
 	 * Returns planned schedules index-aligned with taskAssignments, with null where an assignment
 	 * has none; getTaskAssignmentEffortForTheDate depends on that alignment. A null or empty input
 	 * gives an empty list.
 	 */
 	private List<IEPMResource> resolveTaskAssignmentPlannedSchedule(List<IEPMResource> taskAssignments)throws EPMException{
		if(taskAssignments != null && taskAssignments.size() > 0){
			List<IEPMResource> plannedScheduleList = new ArrayList<IEPMResource>(taskAssignments.size());
			for (IEPMResource taskAssignment : taskAssignments) {
				plannedScheduleList.add(getPlannedSchedule(taskAssignment));
			}
			return plannedScheduleList;
		}
		return Collections.emptyList();
	}
}
