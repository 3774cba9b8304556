package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>WBS Constraint Handle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class WBSConstraintHandleImpl extends AuditableHandleImpl implements WBSConstraintHandle {

	protected int ALL_FLAGS = 0;

    protected WBSConstraintHandleImpl() {
		super();
	}

     protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.WBS_CONSTRAINT_HANDLE;
	}

} //WBSConstraintHandleImpl
