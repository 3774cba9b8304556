// Stand-in for the host team server: handle of a WorkItem item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public class WorkItemHandleImpl extends AuditableHandleImpl implements IWorkItemHandle {
	protected WorkItemHandleImpl() {
		super();
		eSetClass(ModelPackage.eINSTANCE.getWorkItemHandle());
	}
}
