// Stand-in for the host team server: a work item category item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.workitem.common.internal.model.Category;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.ICategoryHandle;

import java.util.List;

public class CategoryImpl extends ModelItemImpl implements Category {
	protected CategoryImpl() {
		super(ModelPackage.eINSTANCE.getCategory());
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String name) {
		set("name", name);
	}

	public void setHTMLDescription(XMLString description) {
		set("description", text(description));
	}

	public IProjectAreaHandle getProjectArea() {
		return (IProjectAreaHandle) get("projectArea");
	}

	public void setProjectArea(IProjectAreaHandle projectArea) {
		set("projectArea", handle(projectArea));
	}

	public void setParent(ICategoryHandle parent) {
		set("parent", handle(parent));
	}

	@SuppressWarnings("unchecked")
	public List<ITeamAreaHandle> getTeamAreas() {
		return (List<ITeamAreaHandle>) get("teamAreas");
	}

	public ITeamAreaHandle getDefaultTeamArea() {
		return (ITeamAreaHandle) get("defaultTeamArea");
	}

	public void setDefaultTeamArea(ITeamAreaHandle teamArea) {
		set("defaultTeamArea", handle(teamArea));
	}
}
