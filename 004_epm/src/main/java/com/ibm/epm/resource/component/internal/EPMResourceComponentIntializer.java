/*
 * Supplies the resource component's repository initializer, whose single hook does nothing.
 */
package com.ibm.epm.resource.component.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

public class EPMResourceComponentIntializer extends
		AbstractRepositoryComponentInitializer {

	/**
	 * Empty body, so creating a new repository adds no items or setup for this component.
	 */
	@Override
	public void initializeNewRepository(
			IRepositoryInitializerContext initializerContext)
			throws TeamRepositoryException {
	}
}
