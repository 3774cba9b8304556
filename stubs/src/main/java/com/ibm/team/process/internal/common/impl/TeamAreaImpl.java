// Stand-in for the host team server: team area item.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.TeamArea;

import org.eclipse.emf.ecore.EClass;

public class TeamAreaImpl extends ProcessAreaImpl implements TeamArea {
	protected TeamAreaImpl(EClass eClass) {
		super(eClass);
	}

	public IProjectAreaHandle getProjectArea() {
		return (IProjectAreaHandle) get("projectArea");
	}

	public void setProjectArea(IProjectAreaHandle projectArea) {
		set("projectArea", projectArea);
	}
}
