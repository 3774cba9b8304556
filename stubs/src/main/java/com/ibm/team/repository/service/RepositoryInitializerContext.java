// Stand-in for the host team server: the initializer context, saving each new item under its given item id.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.Item;

public class RepositoryInitializerContext implements IRepositoryInitializerContext {
	public void addNewAuditable(IAuditable item, UUID itemId) throws TeamRepositoryException {
		add(item, itemId);
	}

	public void addNewSimpleItem(ISimpleItem item, UUID itemId) throws TeamRepositoryException {
		add(item, itemId);
	}

	private void add(IItem item, UUID itemId) throws TeamRepositoryException {
		if (!itemId.equals(item.getItemId())) {
			((Item) item).setItemId(itemId);
		}
		AbstractService.findService(IRepositoryItemService.class).saveItem(item);
	}
}
