/*
 * A handle for an hours item, built on AuditableHandleImpl. It only supplies TimesheetPackage's
 * EPM_TIMESHEET_HOURS_HANDLE as the EMF class that EMF reports for it.
 */
package com.ibm.epm.timesheet.component.model.impl;

import com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>EPM Timesheet Hours Handle</b></em>'.
 */
public class EPMTimesheetHoursHandleImpl extends AuditableHandleImpl implements EPMTimesheetHoursHandle
{
	protected int ALL_FLAGS = 0;

	protected EPMTimesheetHoursHandleImpl()
	{
		super();
	}

	/**
	 * EMF uses this as the default class for eClass() when no instance-specific class is set.
	 */
	protected EClass eStaticClass()
	{
		return TimesheetPackage.Literals.EPM_TIMESHEET_HOURS_HANDLE;
	}

} //EPMTimesheetHoursHandleImpl
