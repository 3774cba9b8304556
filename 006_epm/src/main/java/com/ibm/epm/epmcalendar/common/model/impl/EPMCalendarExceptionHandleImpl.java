/*
 * Supplies the EMF class of the calendar exception handle: eStaticClass returns the package
 * literal for that handle, and the rest of its behaviour comes from AuditableHandleImpl.
 */
package com.ibm.epm.epmcalendar.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMCalendarExceptionHandleImpl extends AuditableHandleImpl implements
		EPMCalendarExceptionHandle {
	protected int ALL_FLAGS = 0;

	/**
	 * Protected, so code outside this package and its subclasses gets instances through
	 * EpmcalendarFactoryImpl.createEPMCalendarExceptionHandle.
	 */
	protected EPMCalendarExceptionHandleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EpmcalendarPackage.Literals.EPM_CALENDAR_EXCEPTION_HANDLE;
	}

} // EPMCalendarExceptionHandleImpl
