/*
 * Overrides the repository component initializer's hook for new repositories with an empty body,
 * so this component does no setup of its own when a repository is created.
 */
package com.ibm.epm.resource.assignment.common.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

public class EPMAssignmentInitializer extends AbstractRepositoryComponentInitializer {

	public void initializeNewRepository(IRepositoryInitializerContext initializerContext) throws TeamRepositoryException {
	}
}
