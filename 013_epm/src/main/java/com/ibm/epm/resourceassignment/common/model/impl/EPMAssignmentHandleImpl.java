package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>EPM Assignment Handle</b></em>'.
 */
public class EPMAssignmentHandleImpl extends AuditableHandleImpl implements
		EPMAssignmentHandle {
    
    /**
     * Bit flags for the features of this class.
     */
    protected int ALL_FLAGS = 0x0;

    /**
     * Creates a new EPMAssignmentHandleImpl object.
     */
    protected EPMAssignmentHandleImpl() {
		super();
	}

    /**
     * EMF uses this class literal for reflective lookups of this handle. The class declares no
     * features of its own, so nothing else is overridden here.
     */
    protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_ASSIGNMENT_HANDLE;
	}

} // EPMAssignmentHandleImpl
