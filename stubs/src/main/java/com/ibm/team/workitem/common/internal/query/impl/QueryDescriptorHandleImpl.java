// Stand-in for the host team server: implementation of the QueryDescriptorHandle EClass.
package com.ibm.team.workitem.common.internal.query.impl;

import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;
import com.ibm.team.workitem.common.internal.query.QueryDescriptorHandle;
import com.ibm.team.workitem.common.internal.query.QueryPackage;

import org.eclipse.emf.ecore.EClass;

public class QueryDescriptorHandleImpl extends AuditableHandleImpl implements QueryDescriptorHandle {
	protected EClass eStaticClass() {
		return QueryPackage.eINSTANCE.getQueryDescriptorHandle();
	}
}
