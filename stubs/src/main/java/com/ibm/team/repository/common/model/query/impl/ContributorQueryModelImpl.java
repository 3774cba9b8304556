// Stand-in for the host team server: query model of contributors.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.BaseContributorQueryModel;

import java.util.List;
import java.util.Map;

public class ContributorQueryModelImpl extends AuditableQueryModelImpl implements BaseContributorQueryModel.ContributorQueryModel {

	private StringField userId;

	public ContributorQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("Contributor", "com.ibm.team.repository");
	}

	public StringField userId() {
		return userId;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		userId = new StringField(_implementation, "userId");
		allFieldNames.add("userId");
		allFields.put("userId", userId);
	}
}
