// Stand-in for the host team server: base of the item query models: the item id and state id fields.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.UUIDField;
import com.ibm.team.repository.common.model.query.BaseItemQueryModel;

import java.util.List;
import java.util.Map;

public abstract class ItemQueryModelImpl extends AbstractQueryPathModel implements BaseItemQueryModel {

	private UUIDField itemId;

	protected ItemQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}

	public UUIDField itemId() {
		return itemId;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		itemId = new UUIDField(_implementation, "itemId");
		allFieldNames.add("itemId");
		allFields.put("itemId", itemId);
		allFieldNames.add("stateId");
		allFields.put("stateId", new UUIDField(_implementation, "stateId"));
	}
}
