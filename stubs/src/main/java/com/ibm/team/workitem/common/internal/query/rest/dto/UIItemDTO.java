// Stand-in for the host team server: DTO of one selectable value of an attribute (id, label, icon).
package com.ibm.team.workitem.common.internal.query.rest.dto;

import org.eclipse.emf.ecore.EObject;

public interface UIItemDTO extends EObject {
	String getId();

	void setId(String id);

	String getLabel();

	void setLabel(String label);

	String getIconUrl();

	void setIconUrl(String iconUrl);
}
