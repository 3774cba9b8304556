/*
 * Groups the values one timesheet save yields so saveTimesheet can return them together: the task
 * assignment, its actual start and finish, status flags, work and progress figures, effort totals
 * and the saved timesheet. Apart from savedTimesheet, its fields follow, in order and type, the
 * assignment arguments of updateTaskAssignment.
 */
package com.ibm.epm.timesheet.component.server;

import com.ibm.epm.component.transport.resource.IEPMResource;

import java.math.BigDecimal;
import java.util.Date;

public class EPMTimesheetSaveOperationResult {

	/**
	 * Copies each argument as given. The explicit super() runs first, then the field defaults
	 * below, then these assignments, so the defaults never survive construction.
	 */
	public EPMTimesheetSaveOperationResult(IEPMResource taskAssgn, Date actualStartDate,
			Date actualFinishDate, BooleanHolder booleanHolder, int workDone, int remainingWork,
			int percentProgress, int percentDC, BigDecimal percentComplete, ValueContainer vc,
			int totalEffort, IEPMResource savedTimesheet,String assignmentType) {
		super();
		this.taskAssgn = taskAssgn;
		this.actualStartDate = actualStartDate;
		this.actualFinishDate = actualFinishDate;
		this.booleanHolder = booleanHolder;
		this.workDone = workDone;
		this.remainingWork = remainingWork;
		this.percentProgress = percentProgress;
		this.percentDC = percentDC;
		this.percentComplete = percentComplete;
		this.vc = vc;
		this.totalEffort = totalEffort;
		this.savedTimesheet = savedTimesheet;
		this.assignmentType = assignmentType;
	}
	public IEPMResource taskAssgn = null;
	public Date actualStartDate = null;
	public Date actualFinishDate = null;
	public BooleanHolder booleanHolder = null;
	public int workDone = 0;
	public int remainingWork = 0;
	public int percentProgress = 0;
	public int percentDC = 0;
	public BigDecimal percentComplete = BigDecimal.ZERO;
	public ValueContainer vc = null;
	public int totalEffort = 0;
	public IEPMResource savedTimesheet = null;
	public String assignmentType = null;

}
