// Stand-in for the host team server: process definition (a deployed process: id, name and its
// process data, copied into the project areas made from it).
package com.ibm.team.process.common;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.IItemType;

public interface IProcessDefinition extends IProcessItem, IProcessDefinitionHandle, IProcessContainer {
	IItemType ITEM_TYPE = ProcessPackage.itemType("ProcessDefinition");

	String getProcessId();

	void setProcessId(String processId);

	String getName();

	void setName(String name);

	void setSummary(String summary);

	boolean isArchived();
}
