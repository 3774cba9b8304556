// Stand-in for the host team server: creates baselines: named sets of the current states of auditable items.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.IAuditableBaseline;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IAuditableBaselineService {

	/** Saves a baseline holding the current state of each item; returns it saved. */
	IAuditableBaseline createBaseline(String name, IContributorHandle creator, IAuditableHandle[] items)
			throws TeamRepositoryException;
}
