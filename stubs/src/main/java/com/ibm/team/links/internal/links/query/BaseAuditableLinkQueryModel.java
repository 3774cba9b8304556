// Stand-in for the host team server: query model of stored links (name = link type id, sourceRef, targetRef).
package com.ibm.team.links.internal.links.query;

import com.ibm.team.links.internal.links.query.impl.AuditableLinkQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseAuditableLinkQueryModel extends BaseAuditableQueryModel {
	public interface AuditableLinkQueryModel extends BaseAuditableLinkQueryModel, ISingleItemQueryModel {
		public static final AuditableLinkQueryModel ROOT = new AuditableLinkQueryModelImpl(null, null);
	}

	public interface ManyAuditableLinkQueryModel extends BaseAuditableLinkQueryModel, IManyItemQueryModel {
	}

	IStringField name();

	BaseReferenceQueryModel.ReferenceQueryModel sourceRef();

	BaseReferenceQueryModel.ReferenceQueryModel targetRef();
}
