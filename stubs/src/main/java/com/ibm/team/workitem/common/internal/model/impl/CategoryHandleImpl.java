// Stand-in for the host team server: handle of a Category item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.ICategoryHandle;

public class CategoryHandleImpl extends AuditableHandleImpl implements ICategoryHandle {
	protected CategoryHandleImpl() {
		super();
		eSetClass(ModelPackage.eINSTANCE.getCategoryHandle());
	}
}
