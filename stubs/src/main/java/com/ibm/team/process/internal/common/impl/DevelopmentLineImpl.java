// Stand-in for the host team server: development line item.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.DevelopmentLine;

import java.util.Date;

import org.eclipse.emf.ecore.EClass;

public class DevelopmentLineImpl extends ProcessItemImpl implements DevelopmentLine {
	protected DevelopmentLineImpl(EClass eClass) {
		super(eClass);
	}

	public String getId() {
		return (String) get("id");
	}

	public void setId(String id) {
		set("id", id);
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String name) {
		set("name", name);
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public void setStartDate(Date date) {
		set("startDate", date);
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date date) {
		set("endDate", date);
	}

	public IProjectAreaHandle getProjectArea() {
		return (IProjectAreaHandle) get("internalProjectArea");
	}

	public void setProjectArea(IProjectAreaHandle projectArea) {
		set("internalProjectArea", projectArea);
	}

	public IIterationHandle[] getIterations() {
		return handles("iterations", IIterationHandle.class);
	}

	public void addIteration(IIterationHandle iteration) {
		addHandle("iterations", iteration);
	}

	public void removeIteration(IIterationHandle iteration) {
		removeHandle("iterations", iteration);
	}

	public IIterationHandle getCurrentIteration() {
		return (IIterationHandle) get("currentIteration");
	}

	public void setCurrentIteration(IIterationHandle iteration) {
		set("currentIteration", iteration);
	}
}
