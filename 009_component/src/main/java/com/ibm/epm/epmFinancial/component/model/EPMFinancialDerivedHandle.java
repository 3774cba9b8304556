package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>EPM Financial Derived Handle</b></em>
 * '. <!-- end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDerivedHandle()
 * @model
 * @generated
 */
public interface EPMFinancialDerivedHandle extends AuditableHandle {
} // EPMFinancialDerivedHandle
