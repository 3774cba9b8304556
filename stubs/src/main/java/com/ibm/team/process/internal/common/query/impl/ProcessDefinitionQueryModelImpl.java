// Stand-in for the host team server: query model of process definitions.
package com.ibm.team.process.internal.common.query.impl;

import com.ibm.team.process.internal.common.query.BaseProcessDefinitionQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

public class ProcessDefinitionQueryModelImpl extends AuditableQueryModelImpl implements
		BaseProcessDefinitionQueryModel.ProcessDefinitionQueryModel, BaseProcessDefinitionQueryModel.ManyProcessDefinitionQueryModel {

	private StringField processId;

	public ProcessDefinitionQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("ProcessDefinition", "com.ibm.team.process");
	}

	public StringField processId() {
		return processId;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		processId = new StringField(_implementation, "processId");
		allFieldNames.add("processId");
		allFields.put("processId", processId);
	}
}
