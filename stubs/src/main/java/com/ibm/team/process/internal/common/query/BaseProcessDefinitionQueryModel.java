// Stand-in for the host team server: the query model of process definitions.
package com.ibm.team.process.internal.common.query;

import com.ibm.team.process.internal.common.query.impl.ProcessDefinitionQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseProcessDefinitionQueryModel extends BaseAuditableQueryModel {
	public interface ProcessDefinitionQueryModel extends BaseProcessDefinitionQueryModel, ISingleItemQueryModel {
		public static final ProcessDefinitionQueryModel ROOT = new ProcessDefinitionQueryModelImpl(null, null);
	}

	public interface ManyProcessDefinitionQueryModel extends BaseProcessDefinitionQueryModel, IManyItemQueryModel {
	}

	IStringField processId();
}
