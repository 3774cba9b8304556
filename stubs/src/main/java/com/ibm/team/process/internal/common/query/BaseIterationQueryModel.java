// Stand-in for the host team server: the query model of iterations.
package com.ibm.team.process.internal.common.query;

import com.ibm.team.process.internal.common.query.impl.IterationQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseIterationQueryModel extends BaseAuditableQueryModel {
	public interface IterationQueryModel extends BaseIterationQueryModel, ISingleItemQueryModel {
		public static final IterationQueryModel ROOT = new IterationQueryModelImpl(null, null);
	}

	public interface ManyIterationQueryModel extends BaseIterationQueryModel, IManyItemQueryModel {
	}

	IStringField id();

	BaseDevelopmentLineQueryModel.DevelopmentLineQueryModel internalDevelopmentLine();
}
