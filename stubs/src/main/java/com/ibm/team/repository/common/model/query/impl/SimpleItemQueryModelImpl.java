// Stand-in for the host team server: base of the simple item query models.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel;

public class SimpleItemQueryModelImpl extends ItemQueryModelImpl implements BaseSimpleItemQueryModel {

	public SimpleItemQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}
}
