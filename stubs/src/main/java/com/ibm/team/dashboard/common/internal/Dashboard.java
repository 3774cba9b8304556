// Stand-in for the host team server: a dashboard item (title, template, scope, project area).
package com.ibm.team.dashboard.common.internal;

import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

public class Dashboard extends AuditableImpl {
	public Dashboard() {
		eSetClass(DashboardPackage.eINSTANCE.getDashboard());
	}

	public void setImmutable(boolean value) {
		immutable = value;
	}

	public String getTitle() {
		return get("title");
	}

	public void setTitle(String title) {
		set("title", title);
	}

	public void setTemplateId(String templateId) {
		set("templateId", templateId);
	}

	public void setScope(String scope) {
		set("scope", scope);
	}

	public void setScopeItemId(String scopeItemId) {
		set("scopeItemId", scopeItemId);
	}

	public void setProjectAreaItemId(String projectAreaItemId) {
		set("projectAreaItemId", projectAreaItemId);
	}

	private String get(String feature) {
		return (String) eGet(eClass().getEStructuralFeature(feature));
	}

	private void set(String feature, String value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}

	/** The handle of a dashboard. */
	public static class Handle extends AuditableHandleImpl {
		public Handle() {
			eSetClass(DashboardPackage.eINSTANCE.getDashboardHandle());
		}
	}
}
