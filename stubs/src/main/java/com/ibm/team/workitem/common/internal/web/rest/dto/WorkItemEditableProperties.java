// Stand-in for the host team server: DTO of what can be edited on a work item of a type: the
// properties it requires and the selectable values of the requested attributes.
package com.ibm.team.workitem.common.internal.web.rest.dto;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface WorkItemEditableProperties extends EObject {
	/** The live list of the identifiers of the required properties. */
	List<String> getRequiredProperties();

	/** The live list of the value sets of the requested attributes. */
	List<UIItemSetDTO> getValues();
}
