// Stand-in for the host team server: query model of team areas.
package com.ibm.team.process.internal.common.query.impl;

import com.ibm.team.process.internal.common.query.BaseTeamAreaQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

public class TeamAreaQueryModelImpl extends AuditableQueryModelImpl implements BaseTeamAreaQueryModel.TeamAreaQueryModel,
		BaseTeamAreaQueryModel.ManyTeamAreaQueryModel {

	public TeamAreaQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("TeamArea", "com.ibm.team.process");
	}
}
