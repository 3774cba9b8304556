// Stand-in for the host team server: a work item attribute item (identifier, type, project area).
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.IAttribute;

public class AttributeImpl extends ModelItemImpl implements IAttribute {
	protected AttributeImpl() {
		super(ModelPackage.eINSTANCE.getAttribute());
	}

	public String getIdentifier() {
		return (String) get("identifier");
	}

	public void setIdentifier(String identifier) {
		set("identifier", identifier);
	}

	public String getDisplayName() {
		return (String) get("displayName");
	}

	public void setDisplayName(String displayName) {
		set("displayName", displayName);
	}

	public String getAttributeType() {
		return (String) get("attributeType");
	}

	public void setAttributeType(String attributeType) {
		set("attributeType", attributeType);
	}

	public IProjectAreaHandle getProjectArea() {
		return (IProjectAreaHandle) get("projectArea");
	}

	public void setProjectArea(IProjectAreaHandle projectArea) {
		set("projectArea", handle(projectArea));
	}
}
