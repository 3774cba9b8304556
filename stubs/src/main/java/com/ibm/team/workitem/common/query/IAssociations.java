// Stand-in for the host team server: the items a query descriptor is shared with.
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.IItemHandle;

import java.util.List;

public interface IAssociations {
	IAssociation createAssociation(IItemHandle target);

	/** Adds the association unless its target is already associated. */
	void associate(IAssociation association);

	/** Removes every association whose target is of the given handle type. */
	void disassociateAll(Class<? extends IItemHandle> targetType);

	/** The associations whose target is of the given handle type. */
	List<IAssociation> filterTargets(Class<? extends IItemHandle> targetType);

	boolean containsTarget(IItemHandle target);
}
