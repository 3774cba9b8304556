package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Rate Instance Handle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EPMRateInstanceHandleImpl extends AuditableHandleImpl implements EPMRateInstanceHandle {

	protected int ALL_FLAGS = 0;

    protected EPMRateInstanceHandleImpl() {
		super();
	}

     protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_RATE_INSTANCE_HANDLE;
	}

} //EPMRateInstanceHandleImpl
