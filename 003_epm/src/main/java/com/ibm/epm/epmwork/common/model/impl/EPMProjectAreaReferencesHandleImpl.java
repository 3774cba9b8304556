package com.ibm.epm.epmwork.common.model.impl;

import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMProjectAreaReferencesHandleImpl extends AuditableHandleImpl implements EPMProjectAreaReferencesHandle {
	/**
	 * Bit flags recording which features have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * <!-- begin-user-doc -->
	 * An implementation model object of '<em><b>EPM Project Area References Handle</b></em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EPMProjectAreaReferencesHandleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return EpmworkPackage.Literals.EPM_PROJECT_AREA_REFERENCES_HANDLE;
	}

} // EPMProjectAreaReferencesHandleImpl
