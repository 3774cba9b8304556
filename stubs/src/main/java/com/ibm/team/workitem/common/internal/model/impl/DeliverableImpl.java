// Stand-in for the host team server: a deliverable (release) item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.IDeliverable;

public class DeliverableImpl extends ModelItemImpl implements IDeliverable {
	protected DeliverableImpl() {
		super(ModelPackage.eINSTANCE.getDeliverable());
	}

	public String getName() {
		return (String) get("name");
	}
}
