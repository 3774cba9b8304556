// Stand-in for the host team server: the handle of a stored link.
package com.ibm.team.links.internal.links.impl;

import com.ibm.team.links.internal.links.AuditableLinkHandle;
import com.ibm.team.links.internal.links.LinksPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

public class AuditableLinkHandleImpl extends AuditableHandleImpl implements AuditableLinkHandle {
	public AuditableLinkHandleImpl() {
		eSetClass(LinksPackage.eINSTANCE.getAuditableLinkHandle());
	}
}
