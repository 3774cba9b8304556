package com.ibm.epm.epmcalendar.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * A representation of the model object '<em><b>EPM Calendar Exception</b></em>'.
 */
public interface EPMCalendarException extends Auditable, EPMCalendarExceptionHandle {
	/**
	 * Returns the value of the '<em><b>From Date</b></em>' attribute.
	 */
	Timestamp getFromDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getFromDate <em>From Date</em>}' attribute.
	 */
	void setFromDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getFromDate <em>From Date</em>}' attribute.
	 */
	void unsetFromDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getFromDate <em>From Date</em>}' attribute is set.
	 */
	boolean isSetFromDate();

	/**
	 * Returns the value of the '<em><b>To Date</b></em>' attribute.
	 */
	Timestamp getToDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getToDate <em>To Date</em>}' attribute.
	 */
	void setToDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getToDate <em>To Date</em>}' attribute.
	 */
	void unsetToDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getToDate <em>To Date</em>}' attribute is set.
	 */
	boolean isSetToDate();

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getComment <em>Comment</em>}' attribute.
	 */
	void setComment(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getComment <em>Comment</em>}' attribute.
	 */
	void unsetComment();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getComment <em>Comment</em>}' attribute is set.
	 */
	boolean isSetComment();

	/**
	 * Returns the value of the '<em><b>Hours Blocked</b></em>' attribute.
	 */
	BigDecimal getHoursBlocked();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getHoursBlocked <em>Hours Blocked</em>}' attribute.
	 */
	void setHoursBlocked(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getHoursBlocked <em>Hours Blocked</em>}' attribute.
	 */
	void unsetHoursBlocked();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getHoursBlocked <em>Hours Blocked</em>}' attribute is set.
	 */
	boolean isSetHoursBlocked();

	/**
	 * Returns the value of the '<em><b>Calendar</b></em>' reference.
	 */
	EPMCalendarHandle getCalendar();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getCalendar <em>Calendar</em>}' reference.
	 */
	void setCalendar(EPMCalendarHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getCalendar <em>Calendar</em>}' reference.
	 */
	void unsetCalendar();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getCalendar <em>Calendar</em>}' reference is set.
	 */
	boolean isSetCalendar();

	/**
	 * Returns the value of the '<em><b>Exception Type</b></em>' attribute.
	 */
	ExceptionTypeEnum getExceptionType();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getExceptionType <em>Exception Type</em>}' attribute.
	 */
	void setExceptionType(ExceptionTypeEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getExceptionType <em>Exception Type</em>}' attribute.
	 */
	void unsetExceptionType();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getExceptionType <em>Exception Type</em>}' attribute is set.
	 */
	boolean isSetExceptionType();

	/**
	 * Returns the value of the '<em><b>Day Of Week</b></em>' attribute.
	 */
	WeekDayEnum getDayOfWeek();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfWeek <em>Day Of Week</em>}' attribute.
	 */
	void setDayOfWeek(WeekDayEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfWeek <em>Day Of Week</em>}' attribute.
	 */
	void unsetDayOfWeek();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfWeek <em>Day Of Week</em>}' attribute is set.
	 */
	boolean isSetDayOfWeek();

	/**
	 * Returns the value of the '<em><b>Day Of Month</b></em>' attribute.
	 */
	Integer getDayOfMonth();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfMonth <em>Day Of Month</em>}' attribute.
	 */
	void setDayOfMonth(Integer value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfMonth <em>Day Of Month</em>}' attribute.
	 */
	void unsetDayOfMonth();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfMonth <em>Day Of Month</em>}' attribute is set.
	 */
	boolean isSetDayOfMonth();

	/**
	 * Returns the value of the '<em><b>Month Of Year</b></em>' attribute.
	 */
	Integer getMonthOfYear();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getMonthOfYear <em>Month Of Year</em>}' attribute.
	 */
	void setMonthOfYear(Integer value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getMonthOfYear <em>Month Of Year</em>}' attribute.
	 */
	void unsetMonthOfYear();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getMonthOfYear <em>Month Of Year</em>}' attribute is set.
	 */
	boolean isSetMonthOfYear();

	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute.
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getSelfURI <em>Self URI</em>}' attribute is set.
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>Duration</b></em>' attribute.
	 */
	int getDuration();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDuration <em>Duration</em>}' attribute.
	 */
	void setDuration(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDuration <em>Duration</em>}' attribute.
	 */
	void unsetDuration();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDuration <em>Duration</em>}' attribute is set.
	 */
	boolean isSetDuration();

	/**
	 * Returns the value of the '<em><b>Effort</b></em>' attribute.
	 */
	int getEffort();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getEffort <em>Effort</em>}' attribute.
	 */
	void setEffort(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getEffort <em>Effort</em>}' attribute.
	 */
	void unsetEffort();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getEffort <em>Effort</em>}' attribute is set.
	 */
	boolean isSetEffort();

	/**
	 * Returns the value of the '<em><b>Active</b></em>' attribute.
	 */
	boolean isActive();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#isActive <em>Active</em>}' attribute.
	 */
	void setActive(boolean value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#isActive <em>Active</em>}' attribute.
	 */
	void unsetActive();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#isActive <em>Active</em>}' attribute is set.
	 */
	boolean isSetActive();
}
