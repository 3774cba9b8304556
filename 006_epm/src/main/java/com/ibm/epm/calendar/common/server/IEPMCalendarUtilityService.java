/*
 * Declares calendar arithmetic over calendar resources passed by handle: converting between start
 * date, finish date, duration and effort, stepping to working days, and collecting exceptions
 * within a date range. Every method may throw EPMException. Several results come back as Object[]
 * or Timestamp[], and this interface does not fix the order or types of their elements, so callers
 * must follow the implementation in use.
 */
package com.ibm.epm.calendar.common.server;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public interface IEPMCalendarUtilityService {
	
	public Object[] getDuration(IEPMResourceHandle calendar, Timestamp startDate, Timestamp finishDate ) throws EPMException;
	/**
	 * Takes an int duration and a start date; getStartDateForDuration takes the same int with a
	 * finish date instead.
	 */
	public Timestamp getFinishDateForDuration(IEPMResourceHandle calendar, Timestamp startDate, int duration) throws EPMException;
	public Timestamp getStartDateForDuration( IEPMResourceHandle calendar, Timestamp finishDate, int duration) throws EPMException;
	/**
	 * Takes two calendar handles plus an int contour besides the effort;
	 * getFinishDateForEffortBasedOnProjectCalendar takes a single handle with the same effort and
	 * contour.
	 */
	public Timestamp[] getFinishDateForEffort(IEPMResourceHandle calendar, IEPMResourceHandle projectCalendar, Timestamp startDate, int effort, int contour) throws EPMException;	
	public Timestamp[] getFinishDateForEffortBasedOnProjectCalendar(IEPMResourceHandle calendar, Timestamp startDate, int effort, int contour) throws EPMException;
	public Object[] getDurationWithProjectCalendar(IEPMResourceHandle calendar, IEPMResourceHandle projectCalendar, Timestamp startDate, Timestamp finishDate) throws EPMException;

	/**
	 * Returns a String rather than a number or array, and receives the assignments twice, as
	 * handles and as loaded resources, so callers pass both lists.
	 */
	public String getDayWiseAvailableEffortForProvidedDuration(IEPMResourceHandle calendar, Timestamp startDate, Timestamp finishDate,
			IEPMResourceHandle projectCalendar, List<IEPMResourceHandle> allAssignments, List<IEPMResource> allAssignmentsObjects) throws EPMException;

	public Timestamp getNextWorkingDayOnOrAfter(Timestamp date, IEPMResourceHandle calendar) throws EPMException;	
	public Timestamp getNextWorkingDayOnOrAfterUsingProjectAndUserCalendar(Timestamp date, IEPMResourceHandle projectCalendar, IEPMResourceHandle taskCalendar) throws EPMException;
	public Timestamp getPreviousWorkingDayOnOrBefore(Timestamp date, IEPMResourceHandle calendar) throws EPMException;
	/**
	 * Takes exception resources that are already loaded, not handles, so a caller holding the
	 * handle lists returned by the getAll...Exceptions methods must load them first.
	 */
	public boolean isExceptionFoundOnDate(Timestamp date, List<IEPMResource> allExceptions) throws EPMException;		
	
	/*
	 * Get all non working exceptions for a given user calendar
	 */
	public List<IEPMResourceHandle> getAllNonWorkingExceptions(IEPMResourceHandle calendarHandle, Timestamp startDate, Timestamp finishDate) throws EPMException;
	
	/*
	 * Get all assignment exceptions for a given user calendar
	 */
	public List<IEPMResourceHandle> getAllAssignmentExceptions(IEPMResourceHandle calendarHandle, Timestamp startDate, Timestamp finishDate) throws EPMException;
	
	/*
	 * Get all exceptions for a given user calendar
	 */
	public List<IEPMResourceHandle> getAllExceptions(IEPMResourceHandle userCalendar, Timestamp startDate, Timestamp finishDate) throws EPMException;
	
	//get working hours for a given user calendar
	public BigDecimal getWorkingHoursPerDay(IEPMResourceHandle calendarHandle) throws EPMException;
	
	/**
	 * The four getAvailable methods share one parameter shape: a calendar, a start date with
	 * either an effort or a finish date, a project calendar, assignments as handles and as
	 * resources, and a contour.
	 */
	public Object[] getAvailableFinishDateForEffortWithContourForProject(IEPMResourceHandle calendar, Timestamp startDate, int effort,
			IEPMResourceHandle projectCalendar, List<IEPMResourceHandle> allAssignments, List<IEPMResource> allAssignmentsObjects,
			 int contour) throws EPMException;
	public Object[] getAvailableEffortWithContourForProject(IEPMResourceHandle calendar, Timestamp startDate, Timestamp finishDate,
			IEPMResourceHandle projectCalendar, List<IEPMResourceHandle> allAssignments, List<IEPMResource> allAssignmentsObjects, int contour ) throws EPMException;
	public Object[] getAvailableFinishDateForEffortWithContourForTask(IEPMResourceHandle calendar, Timestamp startDate, int effort,
			IEPMResourceHandle projectCalendar, List<IEPMResourceHandle> allAssignments, List<IEPMResource> allAssignmentsObjects,
			int contour) throws EPMException;
	public Object[] getAvailableEffortWithContourForTask(IEPMResourceHandle calendar, Timestamp startDate, Timestamp finishDate,
			IEPMResourceHandle projectCalendar, List<IEPMResourceHandle> allAssignments, List<IEPMResource> allAssignmentsObjects, int contour) throws EPMException;
	/**
	 * Returns an int and takes a second, project calendar handle, while getWorkingHoursPerDay
	 * returns a BigDecimal for a single calendar.
	 */
	public int getWorkingHours(IEPMResourceHandle calendarHandle, IEPMResourceHandle projectCalendar) throws EPMException;
	/*
	 * Get all exceptions from the given user calendar and project calendar
	 */
	public List<IEPMResourceHandle> getAllExceptionsFromUserAndProjectCalendar(IEPMResourceHandle calendarHandle, IEPMResourceHandle projectHandle, Timestamp startDate,
			Timestamp finishDate) throws EPMException;
	
	
}
