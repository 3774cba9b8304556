// Stand-in for the host team server: where and for whom a query is evaluated.
package com.ibm.team.workitem.common.expression.variables;

import com.ibm.icu.util.TimeZone;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.IAuditableCommon;

public interface IEvaluationContext {
	/** The project area the query runs in, may be null. */
	IProjectAreaHandle getProjectArea();

	IAuditableCommon getAuditableCommon();

	/** The context ids (project areas) whose items the query may see, null for no restriction. */
	UUID[] getPermissionContext();

	TimeZone getTimeZone();

	/** The user the query runs for. */
	IContributorHandle getCurrentContributor();
}
