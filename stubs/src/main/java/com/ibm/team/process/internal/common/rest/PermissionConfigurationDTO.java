// Stand-in for the host team server: a permission of a role: an operation id, or operation id and
// action id as "operation/action".
package com.ibm.team.process.internal.common.rest;

import org.eclipse.emf.ecore.EObject;

public interface PermissionConfigurationDTO extends EObject {
	String getId();

	void setId(String id);

	boolean isEnabled();

	void setEnabled(boolean enabled);
}
