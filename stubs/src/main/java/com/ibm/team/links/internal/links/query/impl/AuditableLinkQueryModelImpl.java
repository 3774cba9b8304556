// Stand-in for the host team server: query path node of stored links.
package com.ibm.team.links.internal.links.query.impl;

import com.ibm.team.links.internal.links.LinksPackage;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

public class AuditableLinkQueryModelImpl extends AuditableQueryModelImpl
		implements BaseAuditableLinkQueryModel.AuditableLinkQueryModel, BaseAuditableLinkQueryModel.ManyAuditableLinkQueryModel {
	private StringField name;

	private ReferenceQueryModelImpl sourceRef;

	private ReferenceQueryModelImpl targetRef;

	public AuditableLinkQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("AuditableLink", LinksPackage.eNS_URI);
	}

	public StringField name() {
		return name;
	}

	public synchronized ReferenceQueryModelImpl sourceRef() {
		if (sourceRef == null) {
			sourceRef = new ReferenceQueryModelImpl(_implementation, "sourceRef");
		}
		return sourceRef;
	}

	public synchronized ReferenceQueryModelImpl targetRef() {
		if (targetRef == null) {
			targetRef = new ReferenceQueryModelImpl(_implementation, "targetRef");
		}
		return targetRef;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		name = new StringField(_implementation, "name");
		allFieldNames.add("name");
		allFields.put("name", name);
		allReferenceNames.add("sourceRef");
		allReferenceNames.add("targetRef");
	}

	protected AbstractQueryPathModel getReference(String name) {
		if ("sourceRef".equals(name)) {
			return sourceRef();
		}
		if ("targetRef".equals(name)) {
			return targetRef();
		}
		return super.getReference(name);
	}
}
