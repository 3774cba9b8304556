package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A reference to a competency assignment. 
 */
public interface EPMCompetencyAssignmentHandle extends AuditableHandle {
}
