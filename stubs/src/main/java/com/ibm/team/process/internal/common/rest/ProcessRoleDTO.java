// Stand-in for the host team server: a role of a process.
package com.ibm.team.process.internal.common.rest;

import org.eclipse.emf.ecore.EObject;

public interface ProcessRoleDTO extends EObject {
	String getId();

	void setId(String id);
}
