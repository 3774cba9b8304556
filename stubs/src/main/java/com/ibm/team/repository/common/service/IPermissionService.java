// Stand-in for the host team server: checks the signed-in user's permissions.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.PermissionDeniedException;

public interface IPermissionService {

	/** PermissionDeniedException unless the signed-in user holds the role (e.g. JazzAdmins). */
	void assertPermission(String role) throws PermissionDeniedException;
}
