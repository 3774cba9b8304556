// Stand-in for the host team server: the project area model interface (visibility flags on top of
// IProjectArea).
package com.ibm.team.process.internal.common;

import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IContributorHandle;

public interface ProjectArea extends IProjectArea {
	void setProcessDefinition(IProcessDefinitionHandle processDefinition);

	String getSummary();

	void setSummary(String summary);

	boolean isInternalPublic();

	void setInternalPublic(boolean value);

	boolean isInternalVisibleToMembers();

	void setInternalVisibleToMembers(boolean value);

	boolean isInternalVisibleToAccessList();

	void setInternalVisibleToAccessList(boolean value);

	/** Adds a contributor that may read the project area besides its members. */
	void addToAccessList(IContributorHandle contributor);

	void removeFromAccessList(IContributorHandle contributor);
}
