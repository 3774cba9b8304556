// Stand-in for the host team server: factory of the process REST DTOs (EMF objects, so the REST
// marshalling writes them).
package com.ibm.team.process.internal.common.rest;

import com.ibm.team.process.internal.common.rest.impl.RestFactoryImpl;

public interface RestFactory {
	RestFactory eINSTANCE = RestFactoryImpl.init();

	ProjectAreaDTO createProjectAreaDTO();

	ProcessDTO createProcessDTO();

	ProcessRoleDTO createProcessRoleDTO();

	PermissionConfigurationDTO createPermissionConfigurationDTO();
}
