// Stand-in for the host team server: team area item.
package com.ibm.team.process.common;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.IItemType;

public interface ITeamArea extends IProcessArea, ITeamAreaHandle {
	IItemType ITEM_TYPE = ProcessPackage.itemType("TeamArea");

	IProjectAreaHandle getProjectArea();

	void setProjectArea(IProjectAreaHandle projectArea);
}
