package com.ibm.epm.epmcalendar.common.model;

import com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface EpmcalendarFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	EpmcalendarFactory eINSTANCE = EpmcalendarFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>EPM Calendar</em>'.
	 */
	EPMCalendar createEPMCalendar();

	/**
	 * Returns a new object of class '<em>EPM Calendar Handle</em>'.
	 */
	EPMCalendarHandle createEPMCalendarHandle();

	/**
	 * Returns a new object of class '<em>EPM Calendar Exception</em>'.
	 */
	EPMCalendarException createEPMCalendarException();

	/**
	 * Returns a new object of class '<em>EPM Calendar Exception Handle</em>'.
	 */
	EPMCalendarExceptionHandle createEPMCalendarExceptionHandle();

	/**
	 * Returns the package supported by this factory.
	 */
	EpmcalendarPackage getEpmcalendarPackage();
}
