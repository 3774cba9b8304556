/*
 * A handle for a timesheet item. All handle behaviour comes from AuditableHandleImpl; the class
 * only reports TimesheetPackage's EPM_TIMESHEET_HANDLE as its EMF class.
 */
package com.ibm.epm.timesheet.component.model.impl;

import com.ibm.epm.timesheet.component.model.EPMTimesheetHandle;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>EPM Timesheet Handle</b></em>'.
 */
public class EPMTimesheetHandleImpl extends AuditableHandleImpl implements EPMTimesheetHandle
{
	protected int ALL_FLAGS = 0;

	/**
	 * Protected, so callers get instances through TimesheetFactoryImpl.createEPMTimesheetHandle.
	 */
	protected EPMTimesheetHandleImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return TimesheetPackage.Literals.EPM_TIMESHEET_HANDLE;
	}

} //EPMTimesheetHandleImpl
