// Stand-in for the host team server: project area item.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.common.ITeamAreaHierarchy;
import com.ibm.team.process.internal.common.ProjectArea;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.IContributorHandle;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;

public class ProjectAreaImpl extends ProcessAreaImpl implements ProjectArea {
	protected ProjectAreaImpl(EClass eClass) {
		super(eClass);
	}

	public Map<String, IContent> getProcessData() {
		return new FeatureMap<String, IContent>(this, feature("processData"));
	}

	public IProcessDefinitionHandle getProcessDefinition() {
		return (IProcessDefinitionHandle) get("processDefinition");
	}

	public void setProcessDefinition(IProcessDefinitionHandle processDefinition) {
		set("processDefinition", processDefinition);
	}

	public String getSummary() {
		return (String) get("summary");
	}

	public void setSummary(String summary) {
		set("summary", summary);
	}

	public IDevelopmentLineHandle[] getDevelopmentLines() {
		return handles("developmentLines", IDevelopmentLineHandle.class);
	}

	public void addDevelopmentLine(IDevelopmentLineHandle developmentLine) {
		addHandle("developmentLines", developmentLine);
	}

	public IDevelopmentLineHandle getProjectDevelopmentLine() {
		return (IDevelopmentLineHandle) get("projectDevelopmentLine");
	}

	public void setProjectDevelopmentLine(IDevelopmentLineHandle developmentLine) {
		set("projectDevelopmentLine", developmentLine);
	}

	ITeamAreaHandle[] getTeamAreas() {
		return handles("teamAreas", ITeamAreaHandle.class);
	}

	public ITeamAreaHierarchy getTeamAreaHierarchy() {
		return new TeamAreaHierarchy(this);
	}

	void addTeamArea(ITeamAreaHandle teamArea) {
		addHandle("teamAreas", teamArea);
	}

	public boolean isInternalPublic() {
		return getBoolean("internalPublic");
	}

	public void setInternalPublic(boolean value) {
		set("internalPublic", value);
	}

	public boolean isInternalVisibleToMembers() {
		return getBoolean("internalVisibleToMembers");
	}

	public void setInternalVisibleToMembers(boolean value) {
		set("internalVisibleToMembers", value);
	}

	public boolean isInternalVisibleToAccessList() {
		return getBoolean("internalVisibleToAccessList");
	}

	public void setInternalVisibleToAccessList(boolean value) {
		set("internalVisibleToAccessList", value);
	}

	public void addToAccessList(IContributorHandle contributor) {
		addHandle("accessList", contributor);
	}

	public void removeFromAccessList(IContributorHandle contributor) {
		removeHandle("accessList", contributor);
	}
}
