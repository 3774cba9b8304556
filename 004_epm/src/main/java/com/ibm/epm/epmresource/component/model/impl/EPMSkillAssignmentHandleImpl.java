/*
 * Binds the skill assignment handle type to its EMF class in the package literals; beyond that it
 * adds only a flags field to the auditable handle base class.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMSkillAssignmentHandleImpl extends AuditableHandleImpl implements EPMSkillAssignmentHandle {

	protected int ALL_FLAGS = 0;

protected  EPMSkillAssignmentHandleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the handle literal rather than the class literal of the skill assignment itself.
		return EpmresourcePackage.Literals.EPM_SKILL_ASSIGNMENT_HANDLE;
	}

} //EPMSkillAssignmentHandleImpl
