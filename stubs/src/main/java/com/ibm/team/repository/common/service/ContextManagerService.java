// Stand-in for the host team server: IContextManagerService: the signed-in user is an administrator (JazzAdmins), who is in every
// read-access context.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;

public class ContextManagerService extends AbstractService implements IContextManagerService {

	public boolean isUserInContext(UUID contextId) throws TeamRepositoryException {
		return contextId != null;
	}
}
