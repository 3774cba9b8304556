// Stand-in for the host team server: a link end that names a repository item.
package com.ibm.team.links.common;

import com.ibm.team.repository.common.IItemHandle;

public interface IItemReference extends IReference {
	IItemHandle getReferencedItem();
}
