// Stand-in for the host team server: one end point of a link type.
package com.ibm.team.links.common.registry;

import com.ibm.team.repository.common.IItemType;

public interface IEndPointDescriptor {
	String getId();

	String getDisplayName();

	ILinkType getLinkType();

	boolean isSource();

	boolean isTarget();

	/** The item type this end refers to, null for an end that holds URIs. */
	IItemType getReferencedItemType();
}
