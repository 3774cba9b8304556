// Stand-in for the host team server: the process EPackage (project areas, team areas, development
// lines, iterations, process definitions and their handles), nsURI com.ibm.team.process.
package com.ibm.team.process.internal.common;

import com.ibm.team.process.internal.common.impl.ProcessPackageImpl;
import com.ibm.team.repository.common.IItemType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ProcessPackage extends EPackage {
	String eNAME = "process";

	String eNS_URI = "com.ibm.team.process";

	String eNS_PREFIX = "process";

	ProcessPackage eINSTANCE = ProcessPackageImpl.init();

	/** The item type of the package's EClass name, once the package is registered. */
	static IItemType itemType(String name) {
		return IItemType.IRegistry.INSTANCE.getItemType(name, eINSTANCE.getNsURI());
	}

	/** Interface class of project area handles (the type of references to project areas). */
	EClass getProjectAreaHandleFacade();

	EAttribute getProcessArea_Name();

	/** The members of a project or team area. */
	EReference getProcessArea_Contributors();
}
