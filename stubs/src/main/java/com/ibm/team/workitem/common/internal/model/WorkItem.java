// Stand-in for the host team server: model interface of the WorkItem EClass (fields beyond IWorkItem).
package com.ibm.team.workitem.common.internal.model;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.workitem.common.model.IDeliverableHandle;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.sql.Timestamp;

public interface WorkItem extends Auditable, IWorkItem {
	void setId(int id);

	void setCreator(IContributorHandle creator);

	void setCreationDate(Timestamp creationDate);

	void setProjectArea(IProjectAreaHandle projectArea);

	/** The corrected estimate in milliseconds; -1 when not set. */
	long getCorrectedEstimate();

	/** The time spent in milliseconds; -1 when not set. */
	long getTimeSpent();

	void setTimeSpent(long timeSpent);

	IDeliverableHandle getFoundIn();
}
