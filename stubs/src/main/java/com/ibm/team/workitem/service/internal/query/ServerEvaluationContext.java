// Stand-in for the host team server: the evaluation context of a query on the server: its project
// area, the auditable service, the permission contexts and the signed-in user.
package com.ibm.team.workitem.service.internal.query;

import com.ibm.icu.util.TimeZone;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;
import com.ibm.team.workitem.service.IAuditableServer;

public class ServerEvaluationContext implements IEvaluationContext {
	private final IProjectAreaHandle fProjectArea;
	private final IAuditableServer fAuditableServer;
	private final UUID[] fPermissionContext;

	public ServerEvaluationContext(IProjectAreaHandle projectArea, IAuditableServer auditableServer) {
		this(projectArea, auditableServer, null);
	}

	public ServerEvaluationContext(IProjectAreaHandle projectArea, IAuditableServer auditableServer, UUID[] permissionContext) {
		fProjectArea = projectArea;
		fAuditableServer = auditableServer;
		fPermissionContext = permissionContext;
	}

	public IProjectAreaHandle getProjectArea() {
		return fProjectArea;
	}

	public IAuditableCommon getAuditableCommon() {
		return fAuditableServer;
	}

	public UUID[] getPermissionContext() {
		return fPermissionContext;
	}

	public TimeZone getTimeZone() {
		return TimeZone.getDefault();
	}

	/** The contributor whose user id the epm.user system property gives (default ADMIN). */
	public IContributorHandle getCurrentContributor() {
		try {
			return AbstractService.findService(IContributorService.class)
					.fetchContributorByUserId(System.getProperty(AbstractService.USER_PROPERTY, "ADMIN")); //$NON-NLS-1$
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e);
		}
	}
}
