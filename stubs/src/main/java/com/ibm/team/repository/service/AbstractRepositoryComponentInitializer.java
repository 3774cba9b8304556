// Stand-in for the host team server: base of the components' repository initializers, which seed a new repository.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * When a new repository is created, the boot runs each initializer declared in plugin.xml with a
 * RepositoryInitializerContext.
 */
public abstract class AbstractRepositoryComponentInitializer {
	public abstract void initializeNewRepository(IRepositoryInitializerContext initializerContext) throws TeamRepositoryException;
}
