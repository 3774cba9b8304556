// Stand-in for the host team server: the process REST DTO EPackage (nsURI
// com.ibm.team.process.rest), built at first access, and its factory.
package com.ibm.team.process.internal.common.rest.impl;

import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.rest.ProcessDTO;
import com.ibm.team.process.internal.common.rest.ProcessRoleDTO;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.process.internal.common.rest.RestFactory;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RestFactoryImpl extends EFactoryImpl implements RestFactory {
	private static final String NS_URI = "com.ibm.team.process.rest";

	private EClass projectAreaDTO;

	private EClass processDTO;

	private EClass processRoleDTO;

	private EClass permissionConfigurationDTO;

	public static RestFactory init() {
		RestFactoryImpl factory = new RestFactoryImpl();
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("processRest");
		ePackage.setNsPrefix("processRest");
		ePackage.setNsURI(NS_URI);
		ePackage.setEFactoryInstance(factory);
		EClassifier string = EcorePackage.Literals.ESTRING;
		factory.processRoleDTO = eClass(ePackage, "ProcessRoleDTO", ProcessRoleDTO.class);
		attribute(factory.processRoleDTO, "id", string);
		factory.processDTO = eClass(ePackage, "ProcessDTO", ProcessDTO.class);
		EReference roles = EcoreFactory.eINSTANCE.createEReference();
		roles.setName("roles");
		roles.setEType(factory.processRoleDTO);
		roles.setUpperBound(-1);
		roles.setContainment(true);
		factory.processDTO.getEStructuralFeatures().add(roles);
		factory.projectAreaDTO = eClass(ePackage, "ProjectAreaDTO", ProjectAreaDTO.class);
		attribute(factory.projectAreaDTO, "itemId", string);
		attribute(factory.projectAreaDTO, "name", string);
		attribute(factory.projectAreaDTO, "summary", string);
		attribute(factory.projectAreaDTO, "archived", EcorePackage.Literals.EBOOLEAN);
		EReference process = EcoreFactory.eINSTANCE.createEReference();
		process.setName("processDTO");
		process.setEType(factory.processDTO);
		process.setContainment(true);
		factory.projectAreaDTO.getEStructuralFeatures().add(process);
		factory.permissionConfigurationDTO = eClass(ePackage, "PermissionConfigurationDTO", PermissionConfigurationDTO.class);
		attribute(factory.permissionConfigurationDTO, "id", string);
		attribute(factory.permissionConfigurationDTO, "enabled", EcorePackage.Literals.EBOOLEAN);
		EPackage.Registry.INSTANCE.put(NS_URI, ePackage);
		return factory;
	}

	private static EClass eClass(EPackage ePackage, String name, Class<?> instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		ePackage.getEClassifiers().add(eClass);
		return eClass;
	}

	private static void attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
	}

	public EObject create(EClass eClass) {
		if (eClass == projectAreaDTO)
			return createProjectAreaDTO();
		if (eClass == processDTO)
			return createProcessDTO();
		if (eClass == processRoleDTO)
			return createProcessRoleDTO();
		if (eClass == permissionConfigurationDTO)
			return createPermissionConfigurationDTO();
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	public ProjectAreaDTO createProjectAreaDTO() {
		return new ProjectAreaDTOImpl(projectAreaDTO);
	}

	public ProcessDTO createProcessDTO() {
		return new ProcessDTOImpl(processDTO);
	}

	public ProcessRoleDTO createProcessRoleDTO() {
		return new ProcessRoleDTOImpl(processRoleDTO);
	}

	public PermissionConfigurationDTO createPermissionConfigurationDTO() {
		return new PermissionConfigurationDTOImpl(permissionConfigurationDTO);
	}

	/** A DTO whose features are held by EMF as dynamic features. */
	static class DTOImpl extends EObjectImpl {
		DTOImpl(EClass eClass) {
			eSetClass(eClass);
		}

		Object get(String name) {
			return eGet(eClass().getEStructuralFeature(name));
		}

		void set(String name, Object value) {
			eSet(eClass().getEStructuralFeature(name), value);
		}
	}

	static class ProjectAreaDTOImpl extends DTOImpl implements ProjectAreaDTO {
		ProjectAreaDTOImpl(EClass eClass) {
			super(eClass);
		}

		public String getItemId() {
			return (String) get("itemId");
		}

		public void setItemId(String itemId) {
			set("itemId", itemId);
		}

		public String getName() {
			return (String) get("name");
		}

		public void setName(String name) {
			set("name", name);
		}

		public void setSummary(String summary) {
			set("summary", summary);
		}

		public void setArchived(boolean archived) {
			set("archived", archived);
		}

		public ProcessDTO getProcessDTO() {
			return (ProcessDTO) get("processDTO");
		}

		public void setProcessDTO(ProcessDTO processDTO) {
			set("processDTO", processDTO);
		}
	}

	static class ProcessDTOImpl extends DTOImpl implements ProcessDTO {
		ProcessDTOImpl(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public List<ProcessRoleDTO> getRoles() {
			return (List<ProcessRoleDTO>) get("roles");
		}
	}

	static class ProcessRoleDTOImpl extends DTOImpl implements ProcessRoleDTO {
		ProcessRoleDTOImpl(EClass eClass) {
			super(eClass);
		}

		public String getId() {
			return (String) get("id");
		}

		public void setId(String id) {
			set("id", id);
		}
	}

	static class PermissionConfigurationDTOImpl extends DTOImpl implements PermissionConfigurationDTO {
		PermissionConfigurationDTOImpl(EClass eClass) {
			super(eClass);
		}

		public String getId() {
			return (String) get("id");
		}

		public void setId(String id) {
			set("id", id);
		}

		public boolean isEnabled() {
			return Boolean.TRUE.equals(get("enabled"));
		}

		public void setEnabled(boolean enabled) {
			set("enabled", enabled);
		}
	}
}
