// Stand-in for the host team server: the query model of development lines.
package com.ibm.team.process.internal.common.query;

import com.ibm.team.process.internal.common.query.impl.DevelopmentLineQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

public interface BaseDevelopmentLineQueryModel extends BaseAuditableQueryModel {
	public interface DevelopmentLineQueryModel extends BaseDevelopmentLineQueryModel, ISingleItemQueryModel {
		public static final DevelopmentLineQueryModel ROOT = new DevelopmentLineQueryModelImpl(null, null);
	}

	public interface ManyDevelopmentLineQueryModel extends BaseDevelopmentLineQueryModel, IManyItemQueryModel {
	}

	BaseProjectAreaQueryModel.ProjectAreaQueryModel internalProjectArea();
}
