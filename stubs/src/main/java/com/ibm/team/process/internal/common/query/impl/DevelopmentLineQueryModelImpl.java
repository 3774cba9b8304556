// Stand-in for the host team server: query model of development lines.
package com.ibm.team.process.internal.common.query.impl;

import com.ibm.team.process.internal.common.query.BaseDevelopmentLineQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

public class DevelopmentLineQueryModelImpl extends AuditableQueryModelImpl implements
		BaseDevelopmentLineQueryModel.DevelopmentLineQueryModel, BaseDevelopmentLineQueryModel.ManyDevelopmentLineQueryModel {

	private ProjectAreaQueryModelImpl internalProjectArea;

	public DevelopmentLineQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("DevelopmentLine", "com.ibm.team.process");
	}

	public synchronized ProjectAreaQueryModelImpl internalProjectArea() {
		if (internalProjectArea == null)
			internalProjectArea = new ProjectAreaQueryModelImpl(_implementation, "internalProjectArea");
		return internalProjectArea;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		allReferenceNames.add("internalProjectArea");
	}

	protected AbstractQueryPathModel getReference(String name) {
		if ("internalProjectArea".equals(name))
			return internalProjectArea();
		return super.getReference(name);
	}
}
