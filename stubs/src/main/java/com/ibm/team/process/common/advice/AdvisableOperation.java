// Stand-in for the host team server: an operation that IServerProcess.adviseAndExecute runs between
// its advisors (preconditions) and participants (follow-up actions).
package com.ibm.team.process.common.advice;

import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AdvisableOperation {
	private final String operationId;

	private final Object operationData;

	private final IProcessAreaHandle processArea;

	public AdvisableOperation(String operationId, Object operationData, IProcessAreaHandle processArea) {
		this.operationId = operationId;
		this.operationData = operationData;
		this.processArea = processArea;
	}

	public String getOperationIdentifier() {
		return operationId;
	}

	public Object getOperationData() {
		return operationData;
	}

	public IProcessAreaHandle getProcessArea() {
		return processArea;
	}

	/** The ids of the actions this run performs (permission and licence checks use them); none by default. */
	public String[] getActions() throws TeamRepositoryException {
		return new String[0];
	}

	/** Does the work, after the advisors passed; configuration is the operation's configured behaviour or null. */
	public abstract IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
