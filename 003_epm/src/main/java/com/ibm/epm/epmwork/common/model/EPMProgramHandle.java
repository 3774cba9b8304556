/*
 * Handle type for the program item; it adds nothing beyond the auditable handle.
 */
package com.ibm.epm.epmwork.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

public interface EPMProgramHandle extends AuditableHandle {
}
