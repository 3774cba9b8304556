// Stand-in for the host team server: a project area as the process REST service describes it.
package com.ibm.team.process.internal.common.rest;

import org.eclipse.emf.ecore.EObject;

public interface ProjectAreaDTO extends EObject {
	String getItemId();

	void setItemId(String itemId);

	String getName();

	void setName(String name);

	void setSummary(String summary);

	void setArchived(boolean archived);

	/** The process of the project area (its roles). */
	ProcessDTO getProcessDTO();

	void setProcessDTO(ProcessDTO processDTO);
}
