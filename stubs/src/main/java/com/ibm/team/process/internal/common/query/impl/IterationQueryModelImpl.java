// Stand-in for the host team server: query model of iterations.
package com.ibm.team.process.internal.common.query.impl;

import com.ibm.team.process.internal.common.query.BaseIterationQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

public class IterationQueryModelImpl extends AuditableQueryModelImpl implements BaseIterationQueryModel.IterationQueryModel,
		BaseIterationQueryModel.ManyIterationQueryModel {

	private StringField id;

	private DevelopmentLineQueryModelImpl internalDevelopmentLine;

	public IterationQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("Iteration", "com.ibm.team.process");
	}

	public StringField id() {
		return id;
	}

	public synchronized DevelopmentLineQueryModelImpl internalDevelopmentLine() {
		if (internalDevelopmentLine == null)
			internalDevelopmentLine = new DevelopmentLineQueryModelImpl(_implementation, "internalDevelopmentLine");
		return internalDevelopmentLine;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		id = new StringField(_implementation, "id");
		allFieldNames.add("id");
		allFields.put("id", id);
		allReferenceNames.add("internalDevelopmentLine");
	}

	protected AbstractQueryPathModel getReference(String name) {
		if ("internalDevelopmentLine".equals(name))
			return internalDevelopmentLine();
		return super.getReference(name);
	}
}
