package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A representation of a stable reference to the model object '<em><b>EPM Profile Instance</b></em>'.
 */
public interface EPMProfileInstanceHandle extends AuditableHandle {
}
