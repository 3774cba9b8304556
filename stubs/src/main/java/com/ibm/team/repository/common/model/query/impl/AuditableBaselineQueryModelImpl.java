// Stand-in for the host team server: query model of auditable baselines.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.BaseAuditableBaselineQueryModel;

import java.util.List;
import java.util.Map;

public class AuditableBaselineQueryModelImpl extends AuditableQueryModelImpl implements
		BaseAuditableBaselineQueryModel.AuditableBaselineQueryModel {

	private StringField name;

	public AuditableBaselineQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("AuditableBaseline", "com.ibm.team.repository");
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
