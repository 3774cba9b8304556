/*
 * Defines the handle counterpart of the static pool type. It adds no attributes of its own and
 * supplies only the EClass that identifies it.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMStaticPoolTypeHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMStaticPoolTypeHandleImpl extends AuditableHandleImpl implements EPMStaticPoolTypeHandle {
	/**
	 * Used by generated code to track whether or not attributes are set.
	 * 
	 */
	protected int ALL_FLAGS = 0;

	protected EPMStaticPoolTypeHandleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_STATIC_POOL_TYPE_HANDLE;
	}

}
