package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Task Assignment Handle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EPMTaskAssignmentHandleImpl extends AuditableHandleImpl implements EPMTaskAssignmentHandle {

	protected int ALL_FLAGS = 0;

    protected EPMTaskAssignmentHandleImpl() {
		super();
	}

     protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_TASK_ASSIGNMENT_HANDLE;
	}

}
