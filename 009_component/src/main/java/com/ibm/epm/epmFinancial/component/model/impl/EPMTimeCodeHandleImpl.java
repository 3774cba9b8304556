package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Time Code Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class EPMTimeCodeHandleImpl extends AuditableHandleImpl implements EPMTimeCodeHandle {
	/**
	 * No feature of this handle reads or writes these bits in this class.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * <!-- begin-user-doc -->
	 * Cannot be instantiated by the client -- use repository implemented factory and builders
	 * <!-- end-user-doc -->
	 */
	protected EPMTimeCodeHandleImpl() {
    }

	/**
	 * <!-- begin-user-doc -->
	 * Static type assignment
	 * <!-- end-user-doc -->
	 */
	protected EClass eStaticClass() {
		// Handle instances report the time-code handle EClass rather than any non-handle class.
		return EpmFinancialPackage.Literals.EPM_TIME_CODE_HANDLE;
	}

}
