/*
 * Builds the model items for a new repository: a calendar named by DEFAULTS.DEFAULT with 8 hours
 * per day, and two weekly repeated exceptions for Saturday and Sunday linked to that calendar.
 * Items come from the repository's item-type registry, are cast to the model types and filled in
 * through setters; nothing is stored here, and the initializer adds the returned items to the
 * repository. The calendar span and the exception span are both computed as January 1 2000 plus 50
 * years. createDefaultCalendar has to run first, because createDefaultExceptions needs the
 * calendar to link each exception to.
 */
package com.ibm.epm.calendar.common.server;

import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EPMCalendarFacade {
	
	private static final int DEFAULT_START_YEAR = 2000;
	/**
	 * java.util.Calendar months are zero-based, so 0 selects January.
	 */
	private static final int DEFAULT_START_MONTH = 0; /*January*/
	private static final int DEFAULT_START_DAY = 1;
	private static final int DEFAULT_NUMBER_OF_YEARS = 50;
	
	/**
	 * Used both as the calendar's hours per day and as the hours each default weekly exception
	 * blocks, so a weekend exception blocks the same 8 hours the calendar counts per day.
	 */
	private static final BigDecimal DEFAULT_HOURS_PER_DAY = new BigDecimal(8);
	private static final WeekDayEnum DEFAULT_WEEK_STARTS_ON = WeekDayEnum.MONDAY_LITERAL;
	
	/*
	 * Returns a default EPM calendar with a default calendar ID
	 */
	public static EPMCalendar createDefaultCalendar(UUID calendarID) {	
		
	    Calendar fromCal = createDefaultStartDate();
	    Calendar toCal = createDefaultStartDate();
		// Adds to the year field only: 2000 plus 50 gives January 1 2050, with the time of day
		// unchanged.
		toCal.add(Calendar.YEAR, DEFAULT_NUMBER_OF_YEARS); //this means create for next 50 years
		
		return createCalendar(new Timestamp(fromCal.getTime().getTime()), new Timestamp(toCal.getTime().getTime()), 
				DEFAULT_HOURS_PER_DAY, DEFAULT_WEEK_STARTS_ON, calendarID, EPMCalendarConstants.DEFAULTS.DEFAULT,
				EPMCalendarConstants.DEFAULTS.DEFAULT_CALENDAR_URI);
	}

	public static EPMCalendar createCalendar(Timestamp fromDate, Timestamp toDate,
			BigDecimal hrsPerDay, WeekDayEnum weekStartsOn, UUID uuid, String name, String selfURI) {
		EPMCalendar defaultCalendar = createEmptyCalendar();
		
		defaultCalendar.setHrsPerDay(hrsPerDay);
		defaultCalendar.setItemId(uuid);
		defaultCalendar.setName(name);
		defaultCalendar.setSelfURI(selfURI);
		
		return defaultCalendar;
	}
	
	private static EPMCalendar createEmptyCalendar() {
		String calendarItemName = EpmcalendarPackage.eINSTANCE.getEPMCalendar().getName();
		return (EPMCalendar)createEPMBaseItem(calendarItemName);
	}
	
	/**
	 * Looks up the item type by name within the com.ibm.epm.calendar.common namespace and asks it
	 * for a new item; callers cast the result, so the name passed must be a type registered there
	 * for the matching model class.
	 */
	public static IItem createEPMBaseItem(String itemName) {
		IItemType baseItemType = IItemType.IRegistry.INSTANCE.getItemType(itemName,
				"com.ibm.epm.calendar.common");
		return baseItemType.createItem();
	}
	
	private static Calendar createDefaultStartDate() {
		// getInstance starts from the current time in the default time zone; only year, month and
		// day of year are set below, so hours, minutes and seconds keep their values from the
		// moment of the call.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, DEFAULT_START_YEAR);
		cal.set(Calendar.MONTH, DEFAULT_START_MONTH);
		// DAY_OF_YEAR is set after MONTH, so Calendar resolves the date from year and day of year:
		// day 1 of 2000 is January 1.
		cal.set(Calendar.DAY_OF_YEAR, DEFAULT_START_DAY);
		
		return cal;		
	}
	
	public static List<EPMCalendarException> createDefaultExceptions(EPMCalendar calendar) {
		
		List<EPMCalendarException> exceptions = new ArrayList<EPMCalendarException>();
		Calendar fromCal = createDefaultStartDate();
	    // Both exceptions receive these same two Calendar objects, which works because
	    // createRepeatedException turns them into Timestamps at once and neither object is changed
	    // afterwards.
	    Calendar toCal = createDefaultStartDate();
		toCal.add(Calendar.YEAR, DEFAULT_NUMBER_OF_YEARS); //this means create for next 50 years
		
		// Fixed IDs, so the Saturday and Sunday exceptions get the same item IDs wherever they are
		// created; the initializer registers each exception under its getItemId value.
		UUID saturdayUuid = UUID.valueOf(EPMCalendarConstants.DEFAULTS.DEFAULT_SATURDAY_EXCEPTION_ID);
		UUID sundayUuid = UUID.valueOf(EPMCalendarConstants.DEFAULTS.DEFAULT_SUNDAY_EXCEPTION_ID);
		
		// Saturday is added before Sunday, and the initializer registers the list in this order.
		exceptions.add(createRepeatedException(EPMCalendarConstants.DEFAULTS.WEEKLY_OFF_SATURDAY,
						ExceptionTypeEnum.WEEKLY_LITERAL, WeekDayEnum.SATURDAY_LITERAL,
						fromCal, toCal, DEFAULT_HOURS_PER_DAY, saturdayUuid, calendar, EPMCalendarConstants.DEFAULTS.DEFAULT_SATURDAY_EXCEPTION_URI));
		
		exceptions.add(createRepeatedException(EPMCalendarConstants.DEFAULTS.WEEKLY_OFF_SUNDAY,
						ExceptionTypeEnum.WEEKLY_LITERAL, WeekDayEnum.SUNDAY_LITERAL,
						fromCal, toCal, DEFAULT_HOURS_PER_DAY, sundayUuid, calendar, EPMCalendarConstants.DEFAULTS.DEFAULT_SUNDAY_EXCEPTION_URI));
		
		return exceptions;
	}
	
	private static EPMCalendarException createRepeatedException( String comment,
			ExceptionTypeEnum exceptionType, WeekDayEnum weekDay,
			Calendar fromCal, Calendar toCal, BigDecimal hoursBlocked, UUID exceptionUUID, EPMCalendar calendar, String selfURI) {
		/*
		 * Method to create the repeated exceptions for saturdays and sundays. 
		 */
		EPMCalendarException exception = createEmptyException();		
		// A new Timestamp is built from the millisecond value, so later changes to fromCal or
		// toCal do not reach the stored dates.
		exception.setFromDate(new Timestamp(fromCal.getTime().getTime()));
		exception.setToDate(new Timestamp(toCal.getTime().getTime()));
		exception.setComment(comment);
		exception.setDayOfWeek(weekDay);		
		exception.setHoursBlocked(hoursBlocked);
		exception.setExceptionType(exceptionType);
		exception.setCalendar(calendar);
		exception.setItemId(exceptionUUID);
		exception.setSelfURI(selfURI);
		
		return exception;
	}
	
	public static EPMCalendarException createEmptyException() {
		return (EPMCalendarException) createEPMBaseItem(EpmcalendarPackage.eINSTANCE.getEPMCalendarException().getName());
	}

}
