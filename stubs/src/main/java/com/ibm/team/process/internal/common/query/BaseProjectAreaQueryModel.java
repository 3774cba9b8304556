// Stand-in for the host team server: the query model of project areas.
package com.ibm.team.process.internal.common.query;

import com.ibm.team.process.internal.common.query.impl.ProjectAreaQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseProjectAreaQueryModel extends BaseAuditableQueryModel {
	public interface ProjectAreaQueryModel extends BaseProjectAreaQueryModel, ISingleItemQueryModel {
		public static final ProjectAreaQueryModel ROOT = new ProjectAreaQueryModelImpl(null, null);
	}

	public interface ManyProjectAreaQueryModel extends BaseProjectAreaQueryModel, IManyItemQueryModel {
	}

	IStringField name();
}
