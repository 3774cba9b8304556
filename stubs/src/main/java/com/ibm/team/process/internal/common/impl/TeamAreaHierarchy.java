// Stand-in for the host team server: the team area tree of a project area, kept in the project
// area (property teamAreaHierarchy: team area item id -> parent team area or development line).
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.common.ITeamAreaHierarchy;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TeamAreaHierarchy implements ITeamAreaHierarchy {
	private final ProjectAreaImpl projectArea;

	private final Map<UUID, IItemHandle> parents;

	TeamAreaHierarchy(ProjectAreaImpl projectArea) {
		this.projectArea = projectArea;
		this.parents = new FeatureMap<UUID, IItemHandle>(projectArea, projectArea.feature("teamAreaHierarchy"));
	}

	public void addRoot(ITeamAreaHandle teamArea, IDevelopmentLineHandle developmentLine) {
		projectArea.addTeamArea(teamArea);
		parents.put(teamArea.getItemId(), (IItemHandle) ProcessItemImpl.handleOf(developmentLine));
	}

	public void addChild(ITeamAreaHandle parent, ITeamAreaHandle child) {
		projectArea.addTeamArea(child);
		parents.put(child.getItemId(), (IItemHandle) ProcessItemImpl.handleOf(parent));
	}

	public ITeamAreaHandle getParent(ITeamAreaHandle teamArea) {
		IItemHandle parent = parents.get(teamArea.getItemId());
		return parent instanceof ITeamAreaHandle ? (ITeamAreaHandle) parent : null;
	}

	public Set<ITeamAreaHandle> getChildren(ITeamAreaHandle teamArea) {
		Set<ITeamAreaHandle> children = new LinkedHashSet<ITeamAreaHandle>();
		for (ITeamAreaHandle each : projectArea.getTeamAreas()) {
			IItemHandle parent = parents.get(each.getItemId());
			if (parent instanceof ITeamAreaHandle && parent.sameItemId(teamArea))
				children.add(each);
		}
		return children;
	}
}
