// Stand-in for the host team server: IPermissionService: the signed-in user (system property epm.user) holds JazzAdmins.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.PermissionDeniedException;
import com.ibm.team.repository.service.AbstractService;

import java.util.Arrays;
import java.util.List;

public class PermissionService extends AbstractService implements IPermissionService {

	/** The roles of the signed-in user. */
	private static final List<String> ROLES = Arrays.asList("JazzAdmins"); //$NON-NLS-1$

	public void assertPermission(String role) throws PermissionDeniedException {
		if (!ROLES.contains(role)) {
			throw new PermissionDeniedException(System.getProperty(USER_PROPERTY, "ADMIN") + " does not hold " + role); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
