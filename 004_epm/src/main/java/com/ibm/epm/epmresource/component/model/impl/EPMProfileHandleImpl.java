/*
 * Ties the profile handle type to its EMF class in the package literals, and otherwise adds only a
 * flags field to the auditable handle base class.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMProfileHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMProfileHandleImpl extends AuditableHandleImpl implements EPMProfileHandle {

	protected int ALL_FLAGS = 0;

protected  EPMProfileHandleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the handle class literal, not the full profile class literal.
		return EpmresourcePackage.Literals.EPM_PROFILE_HANDLE;
	}

} //EPMProfileHandleImpl
