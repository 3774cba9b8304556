// Stand-in for the host team server: the workflow (states, actions, resolutions) of a work item type.
package com.ibm.team.workitem.common.workflow;

import com.ibm.team.workitem.common.model.IResolution;
import com.ibm.team.workitem.common.model.IState;
import com.ibm.team.workitem.common.model.Identifier;

public interface IWorkflowInfo {
	Identifier<IState>[] getAllStateIds();

	String getStateName(Identifier<IState> state);

	/** The actions available in the given state. */
	Identifier<IWorkflowAction>[] getActionIds(Identifier<IState> state);

	Identifier<IResolution>[] getResolutionIds(Identifier<IWorkflowAction> action);

	Identifier<IResolution>[] getStateResolutionIds(Identifier<IState> state);
}
