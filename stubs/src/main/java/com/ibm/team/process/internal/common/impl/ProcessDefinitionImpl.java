// Stand-in for the host team server: process definition item.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.internal.common.ProcessDefinition;
import com.ibm.team.repository.common.IContent;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;

public class ProcessDefinitionImpl extends ProcessItemImpl implements ProcessDefinition {
	protected ProcessDefinitionImpl(EClass eClass) {
		super(eClass);
	}

	public String getProcessId() {
		return (String) get("processId");
	}

	public void setProcessId(String processId) {
		set("processId", processId);
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String name) {
		set("name", name);
	}

	public void setSummary(String summary) {
		set("summary", summary);
	}

	public boolean isArchived() {
		return getBoolean("archived");
	}

	public Map<String, IContent> getProcessData() {
		return new FeatureMap<String, IContent>(this, feature("processData"));
	}
}
