// Stand-in for the host team server: IContributorService over the stored Contributor items.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.internal.ItemStore;

public class ContributorService extends AbstractService implements IContributorService {

	public IContributorHandle fetchContributorByUserId(String userId) throws TeamRepositoryException {
		return ItemStore.INSTANCE.contributor(userId);
	}
}
