// Stand-in for the host team server: iteration item.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.internal.common.Iteration;

import java.util.Date;

import org.eclipse.emf.ecore.EClass;

public class IterationImpl extends ProcessItemImpl implements Iteration {
	protected IterationImpl(EClass eClass) {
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

	public IDevelopmentLineHandle getDevelopmentLine() {
		return (IDevelopmentLineHandle) get("internalDevelopmentLine");
	}

	public void setDevelopmentLine(IDevelopmentLineHandle developmentLine) {
		set("internalDevelopmentLine", developmentLine);
	}

	public IIterationHandle getParent() {
		return (IIterationHandle) get("parent");
	}

	public void setParent(IIterationHandle parent) {
		set("parent", parent);
	}

	public IIterationHandle[] getChildren() {
		return handles("children", IIterationHandle.class);
	}

	public void addChild(IIterationHandle child) {
		addHandle("children", child);
	}

	public void removeChild(IIterationHandle child) {
		removeHandle("children", child);
	}

	public void setHasDeliverable(boolean hasDeliverable) {
		set("hasDeliverable", hasDeliverable);
	}
}
