// Stand-in for the host team server: iteration item (a dated span of a development line, with
// nested iterations).
package com.ibm.team.process.common;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.IItemType;

import java.util.Date;

public interface IIteration extends IProcessItem, IIterationHandle {
	IItemType ITEM_TYPE = ProcessPackage.itemType("Iteration");

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	Date getStartDate();

	void setStartDate(Date date);

	Date getEndDate();

	void setEndDate(Date date);

	IDevelopmentLineHandle getDevelopmentLine();

	void setDevelopmentLine(IDevelopmentLineHandle developmentLine);

	IIterationHandle getParent();

	void setParent(IIterationHandle parent);

	IIterationHandle[] getChildren();

	void addChild(IIterationHandle child);

	void removeChild(IIterationHandle child);

	void setHasDeliverable(boolean hasDeliverable);
}
