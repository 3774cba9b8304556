package com.ibm.epm.timesheet.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * An interface representing a handle to EPMTimesheetHours objects
 *
 */
public interface EPMTimesheetHoursHandle extends AuditableHandle 
{
}
