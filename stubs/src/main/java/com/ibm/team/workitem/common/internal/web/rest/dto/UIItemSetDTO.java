// Stand-in for the host team server: DTO of the selectable values of one attribute.
package com.ibm.team.workitem.common.internal.web.rest.dto;

import com.ibm.team.workitem.common.internal.query.rest.dto.UIItemDTO;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface UIItemSetDTO extends EObject {
	String getAttributeName();

	void setAttributeName(String attributeName);

	/** The live list of the values. */
	List<UIItemDTO> getUiItems();
}
