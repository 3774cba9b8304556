package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>EPM Financial Details Handle</b></em>'
 * . <!-- end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDetailsHandle()
 * @model
 * @generated
 */
public interface EPMFinancialDetailsHandle extends AuditableHandle {
} // EPMFinancialDetailsHandle
