// Stand-in for the host team server: the registry of link types.
package com.ibm.team.links.common.registry;

import com.ibm.team.links.common.internal.registry.LinkTypeRegistry;

public interface ILinkTypeRegistry {
	ILinkTypeRegistry INSTANCE = LinkTypeRegistry.INSTANCE;

	boolean isRegistered(String linkTypeId);

	/** Null when no link type of that id is registered. */
	ILinkType getLinkType(String linkTypeId);
}
