// Stand-in for the host team server: finds contributors.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IContributorService {

	/** The contributor with that user id, or null when there is none. */
	IContributorHandle fetchContributorByUserId(String userId) throws TeamRepositoryException;
}
