// Stand-in for the host team server: the data of a dashboard response, the dashboard item.
package com.ibm.team.dashboard.common.internal.dto;

import com.ibm.team.dashboard.common.internal.Dashboard;

public class DashboardBundleDTO {
	private final Dashboard fDashboard;

	public DashboardBundleDTO(Dashboard dashboard) {
		fDashboard = dashboard;
	}

	public Dashboard getDashboard() {
		return fDashboard;
	}

	public String toString() {
		return "DashboardBundleDTO(" + fDashboard.getTitle() + ", " + fDashboard.getItemId() + ")";
	}
}
