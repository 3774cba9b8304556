// Stand-in for the host team server: a workflow: states, the actions between them, resolutions.
// The actions of a state are those it lists, or, when it lists none, every action leading to
// another state.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.workitem.common.model.IResolution;
import com.ibm.team.workitem.common.model.IState;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.workflow.IWorkflowAction;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkflowInfoImpl implements IWorkflowInfo {
	private static final class Node {
		final String name;
		final String target;
		final List<String> actions = new ArrayList<String>();
		final List<String> resolutions = new ArrayList<String>();

		Node(String name, String target) {
			this.name = name;
			this.target = target;
		}
	}

	private final Map<String, Node> fStates = new LinkedHashMap<String, Node>();
	private final Map<String, Node> fActions = new LinkedHashMap<String, Node>();
	private String fStartState;

	/** The first state added is the start state unless setStartState names another. */
	public void addState(String id, String name, List<String> actions, List<String> resolutions) {
		Node state = new Node(name == null ? id : name, null);
		state.actions.addAll(actions);
		state.resolutions.addAll(resolutions);
		fStates.put(id, state);
		if (fStartState == null) {
			fStartState = id;
		}
	}

	public void setStartState(String id) {
		fStartState = id;
	}

	public void addAction(String id, String name, String targetState, List<String> resolutions) {
		Node action = new Node(name == null ? id : name, targetState);
		action.resolutions.addAll(resolutions);
		fActions.put(id, action);
	}

	public Identifier<IState> getStartState() {
		return Identifier.create(IState.class, fStartState);
	}

	/** The state the action leads to, null for an unknown action. */
	public Identifier<IState> getActionResultState(Identifier<IWorkflowAction> action) {
		Node node = action == null ? null : fActions.get(action.getStringIdentifier());
		return node == null ? null : Identifier.create(IState.class, node.target);
	}

	@SuppressWarnings("unchecked")
	public Identifier<IState>[] getAllStateIds() {
		List<Identifier<IState>> ids = new ArrayList<Identifier<IState>>();
		for (String id : fStates.keySet()) {
			ids.add(Identifier.create(IState.class, id));
		}
		return ids.toArray(new Identifier[ids.size()]);
	}

	public String getStateName(Identifier<IState> state) {
		Node node = state == null ? null : fStates.get(state.getStringIdentifier());
		return node == null ? null : node.name;
	}

	@SuppressWarnings("unchecked")
	public Identifier<IWorkflowAction>[] getActionIds(Identifier<IState> state) {
		List<Identifier<IWorkflowAction>> ids = new ArrayList<Identifier<IWorkflowAction>>();
		Node node = state == null ? null : fStates.get(state.getStringIdentifier());
		if (node != null) {
			if (!node.actions.isEmpty()) {
				for (String id : node.actions) {
					ids.add(Identifier.create(IWorkflowAction.class, id));
				}
			} else {
				for (Map.Entry<String, Node> action : fActions.entrySet()) {
					if (!state.getStringIdentifier().equals(action.getValue().target)) {
						ids.add(Identifier.create(IWorkflowAction.class, action.getKey()));
					}
				}
			}
		}
		return ids.toArray(new Identifier[ids.size()]);
	}

	public Identifier<IResolution>[] getResolutionIds(Identifier<IWorkflowAction> action) {
		Node node = action == null ? null : fActions.get(action.getStringIdentifier());
		return resolutions(node);
	}

	public Identifier<IResolution>[] getStateResolutionIds(Identifier<IState> state) {
		Node node = state == null ? null : fStates.get(state.getStringIdentifier());
		return resolutions(node);
	}

	@SuppressWarnings("unchecked")
	private Identifier<IResolution>[] resolutions(Node node) {
		List<Identifier<IResolution>> ids = new ArrayList<Identifier<IResolution>>();
		if (node != null) {
			for (String id : node.resolutions) {
				ids.add(Identifier.create(IResolution.class, id));
			}
		}
		return ids.toArray(new Identifier[ids.size()]);
	}
}
