package com.ibm.epm.epmrisk.common.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * 
 * @model
 */
public interface RiskDetailsHandle extends AuditableHandle {
}
