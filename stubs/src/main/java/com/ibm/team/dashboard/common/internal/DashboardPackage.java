// Stand-in for the host team server: the dashboard EMF package (Dashboard items and their handles).
package com.ibm.team.dashboard.common.internal;

import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/** Dashboard's own features (title, templateId, scope, scopeItemId, projectAreaItemId) are dynamic settings. */
public class DashboardPackage extends EPackageImpl {
	public static final String eNS_URI = "com.ibm.team.dashboard";

	static final String[] FEATURES = { "title", "templateId", "scope", "scopeItemId", "projectAreaItemId" };

	public static final DashboardPackage eINSTANCE = init();

	private EClass dashboardEClass;
	private EClass dashboardHandleEClass;

	private DashboardPackage() {
		super(eNS_URI, new EFactoryImpl() {
			public EObject create(EClass eClass) {
				if (eClass.getName().equals("Dashboard")) {
					return new Dashboard();
				}
				if (eClass.getName().equals("DashboardHandle")) {
					return new Dashboard.Handle();
				}
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
			}
		});
	}

	private static DashboardPackage init() {
		if (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DashboardPackage) {
			return (DashboardPackage) EPackage.Registry.INSTANCE.get(eNS_URI);
		}
		RepositoryPackage theRepositoryPackage = RepositoryPackage.eINSTANCE;
		DashboardPackage p = new DashboardPackage();
		p.dashboardEClass = p.createEClass(0);
		for (int i = 0; i < FEATURES.length; i++) {
			p.createEAttribute(p.dashboardEClass, i);
		}
		p.dashboardHandleEClass = p.createEClass(1);
		p.setName("dashboard");
		p.setNsPrefix("dashboard");
		p.setNsURI(eNS_URI);
		p.dashboardEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		p.dashboardEClass.getESuperTypes().add(p.dashboardHandleEClass);
		p.dashboardHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		p.initEClass(p.dashboardEClass, Dashboard.class, "Dashboard", false, false, true);
		for (int i = 0; i < FEATURES.length; i++) {
			p.initEAttribute((EAttribute) p.dashboardEClass.getEStructuralFeatures().get(i), p.ecorePackage.getEString(), FEATURES[i],
					null, 0, 1, null, false, false, true, false, false, true, false, true);
		}
		p.initEClass(p.dashboardHandleEClass, Dashboard.Handle.class, "DashboardHandle", false, false, true);
		p.createResource(eNS_URI);
		p.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	public EClass getDashboard() {
		return dashboardEClass;
	}

	public EClass getDashboardHandle() {
		return dashboardHandleEClass;
	}
}
