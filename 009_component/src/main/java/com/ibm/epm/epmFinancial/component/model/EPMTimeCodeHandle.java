package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Time Code Handle</b></em>'. <!--
 * end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCodeHandle()
 * @model
 * @generated
 */
public interface EPMTimeCodeHandle extends AuditableHandle {
} // EPMTimeCodeHandle
