// Stand-in for the host team server: the read-access contexts of the signed-in user.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

public interface IContextManagerService {

	boolean isUserInContext(UUID contextId) throws TeamRepositoryException;
}
