// Stand-in for the host team server: a work item type a project area's process defines.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.workitem.common.model.IWorkItemType;

public class WorkItemTypeImpl implements IWorkItemType {
	private final String fIdentifier;
	private final IProjectAreaHandle fProjectArea;

	public WorkItemTypeImpl(String identifier, IProjectAreaHandle projectArea) {
		fIdentifier = identifier;
		fProjectArea = projectArea;
	}

	public String getIdentifier() {
		return fIdentifier;
	}

	public IProjectAreaHandle getProjectArea() {
		return fProjectArea;
	}
}
