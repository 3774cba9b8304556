package com.ibm.epm.timesheet.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * An interface representing a handle to EPMTimesheet objects
 */
public interface EPMTimesheetHandle extends AuditableHandle 
{
}
