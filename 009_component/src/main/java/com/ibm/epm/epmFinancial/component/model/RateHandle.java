/*
 * Marks rate handles as auditable handles and adds no members of its own.
 */
package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

public interface RateHandle extends AuditableHandle {
}
