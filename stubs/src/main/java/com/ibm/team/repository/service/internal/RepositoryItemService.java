// Stand-in for the host team server: IRepositoryItemService over the in-memory ItemStore.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

public class RepositoryItemService extends AbstractService implements IRepositoryItemService {

	/**
	 * The properties argument is ignored: the whole item comes back, never a partial item holding
	 * only those properties.
	 */
	public IItem fetchItem(IItemHandle handle, String[] properties) throws TeamRepositoryException {
		return ItemStore.INSTANCE.fetch(handle);
	}

	public IItem[] fetchItems(IItemHandle[] handles, String[] properties) throws TeamRepositoryException {
		IItem[] items = new IItem[handles.length];
		for (int i = 0; i < handles.length; i++) {
			items[i] = ItemStore.INSTANCE.fetch(handles[i]);
		}
		return items;
	}

	public IItem fetchState(IAuditableHandle handle, String[] properties) throws TeamRepositoryException {
		return ItemStore.INSTANCE.fetchState(handle);
	}

	public IItem saveItem(IItem item) throws TeamRepositoryException {
		return ItemStore.INSTANCE.save(item);
	}

	public void deleteItem(IItemHandle handle) throws TeamRepositoryException {
		ItemStore.INSTANCE.delete(handle);
	}
}
