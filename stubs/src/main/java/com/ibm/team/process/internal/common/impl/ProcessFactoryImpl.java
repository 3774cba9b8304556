// Stand-in for the host team server: creates the items and handles of the process EPackage.
package com.ibm.team.process.internal.common.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ProcessFactoryImpl extends EFactoryImpl {
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
		case "ProjectArea":
			return new ProjectAreaImpl(eClass);
		case "TeamArea":
			return new TeamAreaImpl(eClass);
		case "DevelopmentLine":
			return new DevelopmentLineImpl(eClass);
		case "Iteration":
			return new IterationImpl(eClass);
		case "ProcessDefinition":
			return new ProcessDefinitionImpl(eClass);
		case "ProjectAreaHandle":
			return new ProcessHandleImpl.ProjectAreaHandleImpl(eClass);
		case "TeamAreaHandle":
			return new ProcessHandleImpl.TeamAreaHandleImpl(eClass);
		case "DevelopmentLineHandle":
			return new ProcessHandleImpl.DevelopmentLineHandleImpl(eClass);
		case "IterationHandle":
			return new ProcessHandleImpl.IterationHandleImpl(eClass);
		case "ProcessDefinitionHandle":
			return new ProcessHandleImpl.ProcessDefinitionHandleImpl(eClass);
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}
}
