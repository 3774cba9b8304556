/*
 * Adds to the shared WBS contract a team-area profile built for a given item type.
 */
package com.ibm.epm.wbs.facades;

import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.repository.common.IItemType;

public interface ITeamAreaFacade extends IWBSFacade {
	public ResourceProfile<ITeamArea> getSimpleProfile(IItemType type);
}
