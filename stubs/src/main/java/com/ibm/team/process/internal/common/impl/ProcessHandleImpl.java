// Stand-in for the host team server: handles of the process items (item id and state id only).
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public abstract class ProcessHandleImpl extends AuditableHandleImpl {
	protected ProcessHandleImpl(EClass eClass) {
		eSetClass(eClass);
	}

	public static class ProjectAreaHandleImpl extends ProcessHandleImpl implements IProjectAreaHandle {
		ProjectAreaHandleImpl(EClass eClass) {
			super(eClass);
		}
	}

	public static class TeamAreaHandleImpl extends ProcessHandleImpl implements ITeamAreaHandle {
		TeamAreaHandleImpl(EClass eClass) {
			super(eClass);
		}
	}

	public static class DevelopmentLineHandleImpl extends ProcessHandleImpl implements IDevelopmentLineHandle {
		DevelopmentLineHandleImpl(EClass eClass) {
			super(eClass);
		}
	}

	public static class IterationHandleImpl extends ProcessHandleImpl implements IIterationHandle {
		IterationHandleImpl(EClass eClass) {
			super(eClass);
		}
	}

	public static class ProcessDefinitionHandleImpl extends ProcessHandleImpl implements IProcessDefinitionHandle {
		ProcessDefinitionHandleImpl(EClass eClass) {
			super(eClass);
		}
	}
}
