// Stand-in for the host team server: identifier kind of workflow actions.
package com.ibm.team.workitem.common.workflow;

public interface IWorkflowAction {
}
