/*
 * Handle implementation for the static pool model class; it defines no features and only supplies
 * its EMF class, inheriting everything else from AuditableHandleImpl.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMStaticPoolHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMStaticPoolHandleImpl extends AuditableHandleImpl implements EPMStaticPoolHandle {
	protected int ALL_FLAGS = 0;
	protected EPMStaticPoolHandleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_STATIC_POOL_HANDLE;
	}

}
