// Stand-in for the host team server: the tree of a project area's team areas (roots hang off a
// development line).
package com.ibm.team.process.common;

import java.util.Set;

public interface ITeamAreaHierarchy {
	void addRoot(ITeamAreaHandle teamArea, IDevelopmentLineHandle developmentLine);

	void addChild(ITeamAreaHandle parent, ITeamAreaHandle child);

	/** The parent team area, or null for a root or an unknown team area. */
	ITeamAreaHandle getParent(ITeamAreaHandle teamArea);

	Set<ITeamAreaHandle> getChildren(ITeamAreaHandle teamArea);
}
