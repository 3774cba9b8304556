// Stand-in for the host team server: the process of a project area as the process REST service
// describes it: the roles its specification defines.
package com.ibm.team.process.internal.common.rest;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface ProcessDTO extends EObject {
	List<ProcessRoleDTO> getRoles();
}
