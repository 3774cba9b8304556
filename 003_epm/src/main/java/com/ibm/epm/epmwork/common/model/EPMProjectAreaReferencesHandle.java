package com.ibm.epm.epmwork.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * Handle type for the references item; it adds no members of its own.
 */
public interface EPMProjectAreaReferencesHandle extends AuditableHandle {
}
