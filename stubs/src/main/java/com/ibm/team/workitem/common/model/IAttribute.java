// Stand-in for the host team server: a work item attribute of a project area (built-in or custom).
package com.ibm.team.workitem.common.model;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.internal.model.ModelPackage;

public interface IAttribute extends IAuditable, IAttributeHandle {
	IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(ModelPackage.eINSTANCE.getAttribute().getName(),
			ModelPackage.eNS_URI);

	String getIdentifier();

	String getDisplayName();

	void setDisplayName(String displayName);

	String getAttributeType();

	IProjectAreaHandle getProjectArea();
}
