// Stand-in for the host team server: a deliverable (release) of a project area.
package com.ibm.team.workitem.common.model;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.internal.model.ModelPackage;

public interface IDeliverable extends IAuditable, IDeliverableHandle {
	IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(ModelPackage.eINSTANCE.getDeliverable().getName(),
			ModelPackage.eNS_URI);

	String NAME_PROPERTY = "name";

	String getName();
}
