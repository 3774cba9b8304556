// Stand-in for the host team server: a service that could not be created, started or found.
package com.ibm.team.repository.common.transport;

import com.ibm.team.repository.common.TeamRepositoryException;

public class TeamServiceRegistryException extends TeamRepositoryException {
	private static final long serialVersionUID = 1L;

	public TeamServiceRegistryException(String message) {
		super(message);
	}

	public TeamServiceRegistryException(String message, Throwable cause) {
		super(message, cause);
	}
}
