package com.ibm.epm.epmcalendar.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A representation of a stable reference to the model object '<em><b>EPM Calendar</b></em>'.
 */
public interface EPMCalendarHandle extends AuditableHandle {
}
