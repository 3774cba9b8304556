// Stand-in for the host team server: model interface of the Category EClass.
package com.ibm.team.workitem.common.internal.model;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;

import java.util.List;

public interface Category extends Auditable, ICategory {
	void setName(String name);

	void setProjectArea(IProjectAreaHandle projectArea);

	void setParent(ICategoryHandle parent);

	/** The team areas the category is associated with (handles or items). */
	List<ITeamAreaHandle> getTeamAreas();

	void setDefaultTeamArea(ITeamAreaHandle teamArea);
}
