package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A reference to a competency. 
 */
public interface EPMCompetencyHandle extends AuditableHandle {
}
