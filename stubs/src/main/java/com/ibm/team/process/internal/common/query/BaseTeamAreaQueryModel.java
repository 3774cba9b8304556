// Stand-in for the host team server: the query model of team areas.
package com.ibm.team.process.internal.common.query;

import com.ibm.team.process.internal.common.query.impl.TeamAreaQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

public interface BaseTeamAreaQueryModel extends BaseAuditableQueryModel {
	public interface TeamAreaQueryModel extends BaseTeamAreaQueryModel, ISingleItemQueryModel {
		public static final TeamAreaQueryModel ROOT = new TeamAreaQueryModelImpl(null, null);
	}

	public interface ManyTeamAreaQueryModel extends BaseTeamAreaQueryModel, IManyItemQueryModel {
	}
}
