// Stand-in for the host team server: the dashboard REST service (create a dashboard from a template, save one).
package com.ibm.team.dashboard.common.internal.service;

import com.ibm.team.dashboard.common.internal.dto.ResponseDTO;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IDashboardRestService {
	public static class ParamsPostCreateDashboard {
		public String projectAreaItemId;
		public String templateId;
		/** Who the dashboard belongs to, e.g. CONTRIBUTOR, with that item's id in scopeItemId. */
		public String scope;
		public String scopeItemId;
		/** Stores the new dashboard when true. */
		public boolean save;
	}

	public static class ParamsPostSaveDashboard {
		/** The dashboard as the EObject JSON marshaller writes it. */
		public String dashboard;
	}

	/** Data of an OK response: a DashboardBundleDTO. */
	ResponseDTO postCreateDashboard(ParamsPostCreateDashboard params) throws TeamRepositoryException;

	ResponseDTO postSaveDashboard(ParamsPostSaveDashboard params) throws TeamRepositoryException;
}
