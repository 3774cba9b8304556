/*
 * Supplies the EMF class of the calendar handle, EPM_CALENDAR_HANDLE, and takes all other handle
 * behaviour from AuditableHandleImpl.
 */
package com.ibm.epm.epmcalendar.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMCalendarHandleImpl extends AuditableHandleImpl implements
		EPMCalendarHandle {
	protected int ALL_FLAGS = 0;

	/**
	 * Protected, so code outside this package gets instances through
	 * EpmcalendarFactoryImpl.createEPMCalendarHandle.
	 */
	protected EPMCalendarHandleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EpmcalendarPackage.Literals.EPM_CALENDAR_HANDLE;
	}

} // EPMCalendarHandleImpl
