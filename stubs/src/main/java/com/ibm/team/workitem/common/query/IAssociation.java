// Stand-in for the host team server: an item a query descriptor is shared with (a contributor,
// team area or project area).
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.IItemHandle;

public interface IAssociation {
	IItemHandle getTarget();
}
