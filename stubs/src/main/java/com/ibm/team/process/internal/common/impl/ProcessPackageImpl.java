// Stand-in for the host team server: the process EPackage, built at first access and registered
// under com.ibm.team.process. Item classes extend Auditable, handle classes AuditableHandle; their
// own features are held by EMF as dynamic features of the Java impl classes.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.internal.common.DevelopmentLine;
import com.ibm.team.process.internal.common.Iteration;
import com.ibm.team.process.internal.common.ProcessDefinition;
import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.process.internal.common.ProjectArea;
import com.ibm.team.process.internal.common.TeamArea;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ProcessPackageImpl extends EPackageImpl implements ProcessPackage {
	private EClass projectAreaHandleFacade;

	private EClass processArea;

	private static ProcessPackageImpl instance;

	private ProcessPackageImpl() {
		super(eNS_URI, new ProcessFactoryImpl());
	}

	public static synchronized ProcessPackage init() {
		if (instance == null) {
			ProcessPackageImpl thePackage = new ProcessPackageImpl();
			thePackage.build();
			thePackage.freeze();
			EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
			instance = thePackage;
		}
		return instance;
	}

	private void build() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		RepositoryPackage repository = RepositoryPackage.eINSTANCE;
		EClass contributorHandle = repository.getContributorHandle();
		EClassifier string = EcorePackage.Literals.ESTRING;
		EClassifier bool = EcorePackage.Literals.EBOOLEAN;
		EClassifier date = EcorePackage.Literals.EDATE;
		EClassifier object = EcorePackage.Literals.EJAVA_OBJECT;

		projectAreaHandleFacade = eClass("ProjectAreaHandleFacade", IProjectAreaHandle.class, true);
		projectAreaHandleFacade.setInterface(true);
		EClass processAreaHandle = eClass("ProcessAreaHandle", IProcessAreaHandle.class, true, repository.getAuditableHandle());
		processArea = eClass("ProcessArea", IProcessArea.class, true, repository.getAuditable(), processAreaHandle);
		attribute(processArea, "name", string);
		reference(processArea, "contributors", contributorHandle, true);
		reference(processArea, "administrators", contributorHandle, true);
		attribute(processArea, "archived", bool);
		attribute(processArea, "teamData", object);

		EClass projectAreaHandle = eClass("ProjectAreaHandle", IProjectAreaHandle.class, false, processAreaHandle, projectAreaHandleFacade);
		EClass teamAreaHandle = eClass("TeamAreaHandle", ITeamAreaHandle.class, false, processAreaHandle);
		EClass developmentLineHandle = eClass("DevelopmentLineHandle", IDevelopmentLineHandle.class, false, repository.getAuditableHandle());
		EClass iterationHandle = eClass("IterationHandle", IIterationHandle.class, false, repository.getAuditableHandle());
		EClass processDefinitionHandle = eClass("ProcessDefinitionHandle", IProcessDefinitionHandle.class, false, repository.getAuditableHandle());

		EClass projectArea = eClass("ProjectArea", ProjectArea.class, false, processArea, projectAreaHandle);
		attribute(projectArea, "summary", string);
		attribute(projectArea, "processData", object);
		reference(projectArea, "processDefinition", processDefinitionHandle, false);
		reference(projectArea, "developmentLines", developmentLineHandle, true);
		reference(projectArea, "projectDevelopmentLine", developmentLineHandle, false);
		reference(projectArea, "teamAreas", teamAreaHandle, true);
		attribute(projectArea, "teamAreaHierarchy", object);
		attribute(projectArea, "internalPublic", bool);
		attribute(projectArea, "internalVisibleToMembers", bool);
		attribute(projectArea, "internalVisibleToAccessList", bool);
		reference(projectArea, "accessList", contributorHandle, true);

		EClass teamArea = eClass("TeamArea", TeamArea.class, false, processArea, teamAreaHandle);
		reference(teamArea, "projectArea", projectAreaHandle, false);

		EClass developmentLine = eClass("DevelopmentLine", DevelopmentLine.class, false, repository.getAuditable(), developmentLineHandle);
		attribute(developmentLine, "id", string);
		attribute(developmentLine, "name", string);
		reference(developmentLine, "internalProjectArea", projectAreaHandle, false);
		attribute(developmentLine, "startDate", date);
		attribute(developmentLine, "endDate", date);
		reference(developmentLine, "iterations", iterationHandle, true);
		reference(developmentLine, "currentIteration", iterationHandle, false);

		EClass iteration = eClass("Iteration", Iteration.class, false, repository.getAuditable(), iterationHandle);
		attribute(iteration, "id", string);
		attribute(iteration, "name", string);
		attribute(iteration, "startDate", date);
		attribute(iteration, "endDate", date);
		reference(iteration, "internalDevelopmentLine", developmentLineHandle, false);
		reference(iteration, "parent", iterationHandle, false);
		reference(iteration, "children", iterationHandle, true);
		attribute(iteration, "hasDeliverable", bool);

		EClass processDefinition = eClass("ProcessDefinition", ProcessDefinition.class, false, repository.getAuditable(), processDefinitionHandle);
		attribute(processDefinition, "processId", string);
		attribute(processDefinition, "name", string);
		attribute(processDefinition, "summary", string);
		attribute(processDefinition, "archived", bool);
		attribute(processDefinition, "processData", object);
	}

	private EClass eClass(String name, Class<?> instanceClass, boolean isAbstract, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(isAbstract);
		for (EClass superType : superTypes)
			eClass.getESuperTypes().add(superType);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private static EAttribute attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	private static EReference reference(EClass owner, String name, EClass type, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? -1 : 1);
		reference.setResolveProxies(false);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	public EClass getProjectAreaHandleFacade() {
		return projectAreaHandleFacade;
	}

	public EAttribute getProcessArea_Name() {
		return (EAttribute) processArea.getEStructuralFeature("name");
	}

	public EReference getProcessArea_Contributors() {
		return (EReference) processArea.getEStructuralFeature("contributors");
	}
}
