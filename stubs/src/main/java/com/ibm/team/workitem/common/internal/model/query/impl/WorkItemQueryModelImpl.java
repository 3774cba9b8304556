// Stand-in for the host team server: query model implementation of work items.
package com.ibm.team.workitem.common.internal.model.query.impl;

import com.ibm.team.process.internal.common.query.impl.IterationQueryModelImpl;
import com.ibm.team.process.internal.common.query.impl.ProjectAreaQueryModelImpl;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;

import java.util.List;
import java.util.Map;

public class WorkItemQueryModelImpl extends AuditableQueryModelImpl implements
		BaseWorkItemQueryModel.ManyWorkItemQueryModel, BaseWorkItemQueryModel.WorkItemQueryModel {
	private NumericField id;

	private StringField workItemType;

	private StringField internalTags;

	private ProjectAreaQueryModelImpl projectArea;

	private IterationQueryModelImpl target;

	private StringExtensionsQueryModelImpl stringExtensions;

	public WorkItemQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("WorkItem", ModelPackage.eNS_URI);
	}

	public NumericField id() {
		return id;
	}

	public StringField workItemType() {
		return workItemType;
	}

	public StringField internalTags() {
		return internalTags;
	}

	public synchronized ProjectAreaQueryModelImpl projectArea() {
		if (projectArea == null) {
			projectArea = new ProjectAreaQueryModelImpl(_implementation, "projectArea");
		}
		return projectArea;
	}

	public synchronized IterationQueryModelImpl target() {
		if (target == null) {
			target = new IterationQueryModelImpl(_implementation, "target");
		}
		return target;
	}

	public synchronized StringExtensionsQueryModelImpl stringExtensions() {
		if (stringExtensions == null) {
			stringExtensions = new StringExtensionsQueryModelImpl(_implementation, "stringExtensions");
		}
		return stringExtensions;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		id = new NumericField(_implementation, "id", Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", id);
		workItemType = new StringField(_implementation, "workItemType");
		allFieldNames.add("workItemType");
		allFields.put("workItemType", workItemType);
		internalTags = new StringField(_implementation, "internalTags");
		allFieldNames.add("internalTags");
		allFields.put("internalTags", internalTags);
		allReferenceNames.add("projectArea");
		allReferenceNames.add("target");
		allReferenceNames.add("stringExtensions");
	}

	protected AbstractQueryPathModel getReference(String name) {
		if ("projectArea".equals(name)) {
			return projectArea();
		}
		if ("target".equals(name)) {
			return target();
		}
		if ("stringExtensions".equals(name)) {
			return stringExtensions();
		}
		return super.getReference(name);
	}
}
