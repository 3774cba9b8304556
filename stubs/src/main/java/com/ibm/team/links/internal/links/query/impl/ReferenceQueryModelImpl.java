// Stand-in for the host team server: query path node of one end of a link.
package com.ibm.team.links.internal.links.query.impl;

import com.ibm.team.links.internal.links.LinksPackage;
import com.ibm.team.links.internal.links.query.BaseReferenceQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.ItemHandleQueryModelImpl;

import java.util.List;
import java.util.Map;

public class ReferenceQueryModelImpl extends AbstractQueryPathModel implements BaseReferenceQueryModel.ReferenceQueryModel {
	private StringField uri;

	private ItemHandleQueryModelImpl referencedItem;

	public ReferenceQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("Reference", LinksPackage.eNS_URI);
	}

	public StringField uri() {
		return uri;
	}

	public synchronized ItemHandleQueryModelImpl referencedItem() {
		if (referencedItem == null) {
			referencedItem = new ItemHandleQueryModelImpl(_implementation, "referencedItem");
		}
		return referencedItem;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		uri = new StringField(_implementation, "uri");
		allFieldNames.add("uri");
		allFields.put("uri", uri);
		allReferenceNames.add("referencedItem");
	}

	protected AbstractQueryPathModel getReference(String name) {
		if ("referencedItem".equals(name)) {
			return referencedItem();
		}
		return super.getReference(name);
	}
}
