// Stand-in for the host team server: a work item type of a project area's process.
package com.ibm.team.workitem.common.model;

import com.ibm.team.process.common.IProjectAreaHandle;

public interface IWorkItemType {
	String getIdentifier();

	IProjectAreaHandle getProjectArea();
}
