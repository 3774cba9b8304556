// Stand-in for the host team server: the query model of auditable baselines (named sets of item states).
package com.ibm.team.repository.common.model.query;

import com.ibm.team.repository.common.model.query.impl.AuditableBaselineQueryModelImpl;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseAuditableBaselineQueryModel extends BaseAuditableQueryModel {

	public interface AuditableBaselineQueryModel extends BaseAuditableBaselineQueryModel, ISingleItemQueryModel {
		public static final AuditableBaselineQueryModel ROOT = new AuditableBaselineQueryModelImpl(null, null);
	}

	IStringField name();
}
