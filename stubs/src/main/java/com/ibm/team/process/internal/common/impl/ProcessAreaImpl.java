// Stand-in for the host team server: base of project and team areas.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.repository.common.IContributorHandle;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;

public abstract class ProcessAreaImpl extends ProcessItemImpl implements IProcessArea {
	protected ProcessAreaImpl(EClass eClass) {
		super(eClass);
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String name) {
		set("name", name);
	}

	public IContributorHandle[] getMembers() {
		return handles("contributors", IContributorHandle.class);
	}

	public void addMember(IContributorHandle contributor) {
		addHandle("contributors", contributor);
	}

	public void removeMember(IContributorHandle contributor) {
		removeHandle("contributors", contributor);
	}

	public boolean hasMember(IContributorHandle contributor) {
		return containsHandle("contributors", contributor);
	}

	public IContributorHandle[] getAdministrators() {
		return handles("administrators", IContributorHandle.class);
	}

	public void addAdministrator(IContributorHandle contributor) {
		addHandle("administrators", contributor);
	}

	public void removeAdministrator(IContributorHandle contributor) {
		removeHandle("administrators", contributor);
	}

	public boolean isArchived() {
		return getBoolean("archived");
	}

	public Map<String, String> getTeamData() {
		return new FeatureMap<String, String>(this, feature("teamData"));
	}
}
