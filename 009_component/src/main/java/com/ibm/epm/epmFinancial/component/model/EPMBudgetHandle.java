package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>EPM Budget Handle</b></em>'.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudgetHandle()
 * @model
 * @generated
 */
public interface EPMBudgetHandle extends AuditableHandle {
} // EPMBudgetHandle
