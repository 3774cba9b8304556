// Stand-in for the host team server: query model of the entries (Map.Entry: key, value) of an
// item's stringExtensions list.
package com.ibm.team.workitem.common.internal.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;

import java.util.List;
import java.util.Map;

public class StringExtensionsQueryModelImpl extends AbstractQueryPathModel implements
		BaseWorkItemQueryModel.StringExtensionsQueryModel {
	private StringField key;

	private StringField value;

	public StringExtensionsQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}

	public StringField key() {
		return key;
	}

	public StringField value() {
		return value;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		key = new StringField(_implementation, "key");
		allFieldNames.add("key");
		allFields.put("key", key);
		value = new StringField(_implementation, "value");
		allFieldNames.add("value");
		allFields.put("value", value);
	}
}
