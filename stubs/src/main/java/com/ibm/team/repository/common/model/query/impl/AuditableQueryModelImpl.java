// Stand-in for the host team server: base of the auditable item query models.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;

public class AuditableQueryModelImpl extends ItemQueryModelImpl implements BaseAuditableQueryModel {

	public AuditableQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}
}
