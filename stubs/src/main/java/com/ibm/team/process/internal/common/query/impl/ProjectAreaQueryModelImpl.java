// Stand-in for the host team server: query model of project areas.
package com.ibm.team.process.internal.common.query.impl;

import com.ibm.team.process.internal.common.query.BaseProjectAreaQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

public class ProjectAreaQueryModelImpl extends AuditableQueryModelImpl implements BaseProjectAreaQueryModel.ProjectAreaQueryModel,
		BaseProjectAreaQueryModel.ManyProjectAreaQueryModel {

	private StringField name;

	public ProjectAreaQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("ProjectArea", "com.ibm.team.process");
	}

	public StringField name() {
		return name;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		name = new StringField(_implementation, "name");
		allFieldNames.add("name");
		allFields.put("name", name);
	}
}
