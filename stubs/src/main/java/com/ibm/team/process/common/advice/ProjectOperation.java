// Stand-in for the host team server: an advisable operation that runs in a project area.
package com.ibm.team.process.common.advice;

import com.ibm.team.process.common.IProjectAreaHandle;

public abstract class ProjectOperation extends AdvisableOperation {
	public ProjectOperation(String operationId, Object operationData, IProjectAreaHandle projectArea) {
		super(operationId, operationData, projectArea);
	}
}
