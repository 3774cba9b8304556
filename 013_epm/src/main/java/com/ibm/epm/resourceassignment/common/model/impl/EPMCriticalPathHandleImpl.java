package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.SimpleItemHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>EPM Critical Path Handle</b></em>'.
 */
public class EPMCriticalPathHandleImpl extends SimpleItemHandleImpl implements EPMCriticalPathHandle {
	/**
	 * Bit flags for the features of this class.
	 */
    protected int ALL_FLAGS = 0x0;

	/**
	 * Creates a new EPMCriticalPathHandleImpl object.
	 */
    protected EPMCriticalPathHandleImpl() {
		super();
	}

	/**
	 * Returns the EClass EMF uses for reflective lookups of this handle. No features are declared
	 * here, so ALL_FLAGS is never changed.
	 */
	protected EClass eStaticClass() {
        return ResourceassignmentPackage.Literals.EPM_CRITICAL_PATH_HANDLE;
   	}

} //EPMCriticalPathHandleImpl
