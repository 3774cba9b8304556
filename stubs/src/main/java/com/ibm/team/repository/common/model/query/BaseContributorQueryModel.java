// Stand-in for the host team server: the query model of contributors (users).
package com.ibm.team.repository.common.model.query;

import com.ibm.team.repository.common.model.query.impl.ContributorQueryModelImpl;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseContributorQueryModel extends BaseAuditableQueryModel {

	public interface ContributorQueryModel extends BaseContributorQueryModel, ISingleItemQueryModel {
		public static final ContributorQueryModel ROOT = new ContributorQueryModelImpl(null, null);
	}

	IStringField userId();
}
