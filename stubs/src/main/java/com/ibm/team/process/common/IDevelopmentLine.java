// Stand-in for the host team server: development line item (a project area's timeline of
// iterations).
package com.ibm.team.process.common;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.IItemType;

import java.util.Date;

public interface IDevelopmentLine extends IProcessItem, IDevelopmentLineHandle {
	IItemType ITEM_TYPE = ProcessPackage.itemType("DevelopmentLine");

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	Date getStartDate();

	void setStartDate(Date date);

	Date getEndDate();

	void setEndDate(Date date);

	IProjectAreaHandle getProjectArea();

	void setProjectArea(IProjectAreaHandle projectArea);

	IIterationHandle[] getIterations();

	void addIteration(IIterationHandle iteration);

	void removeIteration(IIterationHandle iteration);

	IIterationHandle getCurrentIteration();

	void setCurrentIteration(IIterationHandle iteration);
}
