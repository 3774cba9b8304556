/*
 * Groups the string keys the calendar component shares: property names for assignments, link names
 * and URI segments for calendars and exceptions, and the fixed names, IDs and self URIs of the
 * default calendar and its two weekly-off exceptions. The nested interfaces only group constants,
 * and every field is implicitly public, static and final. EPMCalendarFacade and
 * EPMCalendarInitializer read the DEFAULTS values, so the default items get the same names, IDs
 * and URIs each time a repository is initialized.
 */
package com.ibm.epm.calendar.common.server;

import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;

public interface EPMCalendarConstants {
	
	interface ASSIGNMENTS {
		String CONTOUR = "contourValue";
		String START_DATE = "startDate";
		String FINISH_DATE = "finishDate";
		String PLANNED_SCHEDULE = "plannedSchedule";
		String EFFORT   = "effort";
		String DURATION = "duration";
	}
	
	interface CALENDAR {
		String URI = "calendars";
		
		interface LINKS {
			String USER = "User";
			String WORK_ELEMENT = "WorkElement";
		}
		
		/**
		 * Unlike the literal keys, these names are read from the EMF package's feature metadata
		 * when the interface is first loaded, so they follow the model's attribute names rather
		 * than hand-typed strings.
		 */
		interface FIELD_IDENTIFIERS {			
			String NAME = EpmcalendarPackage.eINSTANCE.getEPMCalendar_Name().getName();
			String CALENDAR_TYPE = EpmcalendarPackage.eINSTANCE.getEPMCalendar_CalendarType().getName();			
			String HRS_PER_DAY = EpmcalendarPackage.eINSTANCE.getEPMCalendar_HrsPerDay().getName();
			String CALENDAR_ADOPTED_FROM = EpmcalendarPackage.eINSTANCE.getEPMCalendar_CalendarAdoptedFrom().getName();
		}
	}
		
	interface DEFAULTS {
		String DEFAULT = "Default";		
		String WEEKLY_OFF_SATURDAY = "Weekly Off Saturday";
		String WEEKLY_OFF_SUNDAY = "Weekly Off Sunday";
		/**
		 * Parsed with UUID.valueOf by the initializer, which also registers the calendar under it;
		 * changing the string changes the item ID of the default calendar in newly initialized
		 * repositories.
		 */
		String DEFAULT_CALENDAR_ID = "_epmCal_default_zzzzzzw";
		String DEFAULT_CALENDAR_URI = "calendars/default";
		String DEFAULT_SATURDAY_EXCEPTION_ID = "_epmExp_saturda_zzzzzzw";
		String DEFAULT_SATURDAY_EXCEPTION_URI = "exceptions/saturday";
		String DEFAULT_SUNDAY_EXCEPTION_ID = "_epmExp_sundayt_zzzzzzw";
		String DEFAULT_SUNDAY_EXCEPTION_URI = "exceptions/sunday";
	}		
	
	interface EXCEPTION {
		String URI = "exceptions";
		
		interface LINKS {
			String PROJECT_ASSIGNMENT = "ProjectAssignment";
		}
		
		/**
		 * Filled from the exception model's features in the same way as the calendar field
		 * identifiers, so renaming a model attribute changes these keys too.
		 */
		interface FIELD_IDENTIFIERS {
			String FROM_DATE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_FromDate().getName();
			String TO_DATE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_ToDate().getName();
			String CALENDAR = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Calendar().getName();
			String COMMENT = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Comment().getName();
			String HOURS_BLOCKED = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_HoursBlocked().getName();
			String EXCEPTION_TYPE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_ExceptionType().getName();
			String DAY_OF_WEEK = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_DayOfWeek().getName();
			String DAY_OF_MONTH = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_DayOfMonth().getName();
			String MONTH_OF_YEAR = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_MonthOfYear().getName();
		}
	}

}
