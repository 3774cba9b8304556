package com.ibm.epm.epmwork.common.model.impl;

import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMProgramHandleImpl extends AuditableHandleImpl implements EPMProgramHandle {
	/**
	 * Bit flags recording which features have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * <!-- begin-user-doc -->
	 * An implementation model object of '<em><b>EPM Program Handle</b></em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EPMProgramHandleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return EpmworkPackage.Literals.EPM_PROGRAM_HANDLE;
	}

} // EPMProgramHandleImpl
