// Stand-in for the host team server: handle of a Attribute item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.IAttributeHandle;

public class AttributeHandleImpl extends AuditableHandleImpl implements IAttributeHandle {
	protected AttributeHandleImpl() {
		super();
		eSetClass(ModelPackage.eINSTANCE.getAttributeHandle());
	}
}
