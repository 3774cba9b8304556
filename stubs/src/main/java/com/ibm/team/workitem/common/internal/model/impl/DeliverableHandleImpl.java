// Stand-in for the host team server: handle of a Deliverable item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.IDeliverableHandle;

public class DeliverableHandleImpl extends AuditableHandleImpl implements IDeliverableHandle {
	protected DeliverableHandleImpl() {
		super();
		eSetClass(ModelPackage.eINSTANCE.getDeliverableHandle());
	}
}
