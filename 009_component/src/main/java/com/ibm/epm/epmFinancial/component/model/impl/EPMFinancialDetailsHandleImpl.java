package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Financial Details Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class EPMFinancialDetailsHandleImpl extends AuditableHandleImpl implements EPMFinancialDetailsHandle {
	/**
	 * No feature of this handle reads or writes these bits in this class.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * <!-- begin-user-doc -->
	 * Cannot be instantiated by the client -- use repository implemented factory and builders
	 * <!-- end-user-doc -->
	 */
	protected EPMFinancialDetailsHandleImpl() {
    }

	/**
	 * <!-- begin-user-doc -->
	 * Static type assignment
	 * <!-- end-user-doc -->
	 */
	protected EClass eStaticClass() {
		// Handle instances report the handle EClass, which is separate from EPM_FINANCIAL_DETAILS
		// used by the full object.
		return EpmFinancialPackage.Literals.EPM_FINANCIAL_DETAILS_HANDLE;
	}

}
