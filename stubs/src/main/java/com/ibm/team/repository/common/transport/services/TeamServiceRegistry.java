// Stand-in for the host team server: the server's service registry as code outside a service sees it.
package com.ibm.team.repository.common.transport.services;

import com.ibm.team.repository.service.AbstractService;

public class TeamServiceRegistry {
	public static final TeamServiceRegistry INSTANCE = new TeamServiceRegistry();

	private TeamServiceRegistry() {
	}

	/** The registered service of that interface (see AbstractService.registerService), null if none. */
	public <T> T getService(Class<T> serviceInterface) {
		return AbstractService.findService(serviceInterface);
	}
}
