package com.ibm.epm.epmcalendar.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;

/**
 * A representation of the model object '<em><b>EPM Calendar</b></em>'.
 */
public interface EPMCalendar extends Auditable, EPMCalendarHandle {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getName <em>Name</em>}' attribute.
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getName <em>Name</em>}' attribute is set.
	 */
	boolean isSetName();

	/**
	 * Returns the value of the '<em><b>HrsPerDay</b></em>' attribute.
	 */
	BigDecimal getHrsPerDay();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getHrsPerDay <em>HrsPerDay</em>}' attribute.
	 */
	void setHrsPerDay(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getHrsPerDay <em>HrsPerDay</em>}' attribute.
	 */
	void unsetHrsPerDay();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getHrsPerDay <em>HrsPerDay</em>}' attribute is set.
	 */
	boolean isSetHrsPerDay();

	/**
	 * Returns the value of the '<em><b>Calendar Type</b></em>' attribute.
	 */
	CalendarTypeEnum getCalendarType();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarType <em>Calendar Type</em>}' attribute.
	 */
	void setCalendarType(CalendarTypeEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarType <em>Calendar Type</em>}' attribute.
	 */
	void unsetCalendarType();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarType <em>Calendar Type</em>}' attribute is set.
	 */
	boolean isSetCalendarType();

	/**
	 * Returns the value of the '<em><b>Calendar adopted from</b></em>' reference.
	 */
	EPMCalendarHandle getCalendarAdoptedFrom();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarAdoptedFrom <em>Calendar adopted from</em>}' reference.
	 */
	void setCalendarAdoptedFrom(EPMCalendarHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarAdoptedFrom <em>Calendar adopted from</em>}' reference.
	 */
	void unsetCalendarAdoptedFrom();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarAdoptedFrom <em>Calendar adopted from</em>}' reference is set.
	 */
	boolean isSetCalendarAdoptedFrom();

	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute.
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getSelfURI <em>Self URI</em>}' attribute is set.
	 */
	boolean isSetSelfURI();
}
