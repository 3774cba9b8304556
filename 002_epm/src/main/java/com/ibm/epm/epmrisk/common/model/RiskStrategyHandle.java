/*
 * Adds no members to AuditableHandle; RiskStrategy extends this type.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

public interface RiskStrategyHandle extends AuditableHandle {
}
