// Stand-in for the host team server: a link item, a typed pair of references stored in the repository.
package com.ibm.team.links.common;

import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.internal.links.LinksPackage;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;

public interface ILink extends IAuditable {
	IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(LinksPackage.eINSTANCE.getAuditableLink().getName(), LinksPackage.eNS_URI);

	String getLinkTypeId();

	/** Null when the link type id is not registered. */
	ILinkType getLinkType();

	IReference getSourceRef();

	IReference getTargetRef();
}
