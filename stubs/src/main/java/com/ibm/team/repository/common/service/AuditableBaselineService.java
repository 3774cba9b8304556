// Stand-in for the host team server: IAuditableBaselineService: a baseline is an item holding the states its members had.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.IAuditableBaseline;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

public class AuditableBaselineService extends AbstractService implements IAuditableBaselineService {

	@SuppressWarnings("unchecked")
	public IAuditableBaseline createBaseline(String name, IContributorHandle creator, IAuditableHandle[] items)
			throws TeamRepositoryException {
		IRepositoryItemService itemService = getService(IRepositoryItemService.class);
		IAuditableBaseline baseline = (IAuditableBaseline) IAuditableBaseline.ITEM_TYPE.createItem();
		baseline.setName(name);
		baseline.setContextId(IContext.PUBLIC);
		for (IAuditableHandle item : items) {
			baseline.getMemberStates().add(((IItem) itemService.fetchItem(item, IRepositoryItemService.COMPLETE)).getStateHandle());
		}
		return (IAuditableBaseline) itemService.saveItem(baseline);
	}
}
