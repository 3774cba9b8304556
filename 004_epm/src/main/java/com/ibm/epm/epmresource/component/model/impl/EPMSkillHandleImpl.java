/*
 * Handle implementation for the skill model class; it declares no features of its own and only
 * reports its EMF class, leaving all behaviour to AuditableHandleImpl.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMSkillHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMSkillHandleImpl extends AuditableHandleImpl implements EPMSkillHandle {
	protected int ALL_FLAGS = 0;
	protected EPMSkillHandleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_SKILL_HANDLE;
	}

}
