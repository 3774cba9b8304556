// Stand-in for the host team server: project area item.
package com.ibm.team.process.common;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.IItemType;

public interface IProjectArea extends IProcessArea, IProjectAreaHandle, IProcessContainer {
	IItemType ITEM_TYPE = ProcessPackage.itemType("ProjectArea");

	IProcessDefinitionHandle getProcessDefinition();

	IDevelopmentLineHandle[] getDevelopmentLines();

	void addDevelopmentLine(IDevelopmentLineHandle developmentLine);

	IDevelopmentLineHandle getProjectDevelopmentLine();

	void setProjectDevelopmentLine(IDevelopmentLineHandle developmentLine);

	/** The team areas of this project area; changes on a working copy are saved with it. */
	ITeamAreaHierarchy getTeamAreaHierarchy();
}
