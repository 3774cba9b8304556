package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A reference to a skill assignment. 
 */
public interface EPMSkillAssignmentHandle extends AuditableHandle {
}
