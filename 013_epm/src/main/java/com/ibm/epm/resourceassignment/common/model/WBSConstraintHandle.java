package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A representation of a stable reference to the model object '<em><b>WBS Constraint</b></em>'.
 */
public interface WBSConstraintHandle extends AuditableHandle {
}
