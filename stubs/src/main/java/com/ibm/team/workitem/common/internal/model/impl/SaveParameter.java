// Stand-in for the host team server: the data of one work item save operation.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.workitem.common.ISaveParameter;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

public class SaveParameter implements ISaveParameter {
	private IAuditable fNewState;
	private final IAuditable fOldState;
	private final IWorkItemReferences fNewReferences;
	private final IProcessAreaHandle fNewProcessArea;

	public SaveParameter(IAuditable newState, IAuditable oldState, IWorkItemReferences newReferences,
			IProcessAreaHandle newProcessArea) {
		fNewState = newState;
		fOldState = oldState;
		fNewReferences = newReferences;
		fNewProcessArea = newProcessArea;
	}

	public IAuditable getNewState() {
		return fNewState;
	}

	/** Once saved, the new state is the stored one. */
	public void setNewState(IAuditable newState) {
		fNewState = newState;
	}

	public IAuditable getOldState() {
		return fOldState;
	}

	public IWorkItemReferences getNewReferences() {
		return fNewReferences;
	}

	public IProcessAreaHandle getNewProcessArea() {
		return fNewProcessArea;
	}
}
