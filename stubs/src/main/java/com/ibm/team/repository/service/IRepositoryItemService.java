// Stand-in for the host team server: the item store: save, fetch (immutable copies), fetch of a past state, delete.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IRepositoryItemService {

	/** The property list that asks for every property (fetches always return complete items). */
	String[] COMPLETE = new String[0];

	/** The current state, immutable; ItemNotFoundException when there is no such item. */
	IItem fetchItem(IItemHandle handle, String[] properties) throws TeamRepositoryException;

	/** The current states in the order of the handles. */
	IItem[] fetchItems(IItemHandle[] handles, String[] properties) throws TeamRepositoryException;

	/** The state named by the handle's state id, immutable (also after the item was changed or deleted). */
	IItem fetchState(IAuditableHandle handle, String[] properties) throws TeamRepositoryException;

	/**
	 * Stores a working copy as the new current state: a new item gets its item id, every save a new
	 * state id, modified and modifiedBy; a working copy of an outdated state raises
	 * StaleDataException. Returns the saved state, immutable.
	 */
	IItem saveItem(IItem item) throws TeamRepositoryException;

	void deleteItem(IItemHandle handle) throws TeamRepositoryException;
}
