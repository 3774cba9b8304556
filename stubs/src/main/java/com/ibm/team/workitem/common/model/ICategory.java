// Stand-in for the host team server: a work item category ("filed against") of a project area.
package com.ibm.team.workitem.common.model;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.internal.model.ModelPackage;

public interface ICategory extends IAuditable, ICategoryHandle {
	IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(ModelPackage.eINSTANCE.getCategory().getName(),
			ModelPackage.eNS_URI);

	String NAME_PROPERTY = "name";

	String getName();

	void setHTMLDescription(XMLString description);

	IProjectAreaHandle getProjectArea();

	ITeamAreaHandle getDefaultTeamArea();
}
