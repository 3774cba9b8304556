package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Schedule Handle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EPMScheduleHandleImpl extends AuditableHandleImpl implements EPMScheduleHandle {

	protected int ALL_FLAGS = 0;

    protected EPMScheduleHandleImpl() {
		super();
	}

     protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_SCHEDULE_HANDLE;
	}

} //EPMScheduleHandleImpl
