package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOFactory;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class WorkWebDTOFactoryImpl extends EFactoryImpl implements WorkWebDTOFactory {

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static WorkWebDTOFactory init() {
		try {
			WorkWebDTOFactory theWorkWebDTOFactory = (WorkWebDTOFactory) EPackage.Registry.INSTANCE.getEFactory("http://schema.ibm.com/tara/2008/Work");
			if (theWorkWebDTOFactory != null) {
				return theWorkWebDTOFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new WorkWebDTOFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public WorkWebDTOFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0: // ProcessDefinition
			return (EObject) createProcessDefinition();
		case 1: // proposedFromCalendar
			return (EObject) createproposedFromCalendar();
		case 2: // LeafLevelWorkItem
			return (EObject) createLeafLevelWorkItem();
		case 3: // WorkItemTypeConfiguration
			return (EObject) createWorkItemTypeConfiguration();
		case 4: // WIConfigs
			return (EObject) createWIConfigs();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ProcessDefinition createProcessDefinition() {
		ProcessDefinitionImpl processDefinition = new ProcessDefinitionImpl();
		return processDefinition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public proposedFromCalendar createproposedFromCalendar() {
		proposedFromCalendarImpl proposedFromCalendar = new proposedFromCalendarImpl();
		return proposedFromCalendar;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LeafLevelWorkItem createLeafLevelWorkItem() {
		LeafLevelWorkItemImpl leafLevelWorkItem = new LeafLevelWorkItemImpl();
		return leafLevelWorkItem;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public WorkItemTypeConfiguration createWorkItemTypeConfiguration() {
		WorkItemTypeConfigurationImpl workItemTypeConfiguration = new WorkItemTypeConfigurationImpl();
		return workItemTypeConfiguration;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public WIConfigs createWIConfigs() {
		WIConfigsImpl wiConfigs = new WIConfigsImpl();
		return wiConfigs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public WorkWebDTOPackage getWorkWebDTOPackage() {
		return (WorkWebDTOPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static WorkWebDTOPackage getPackage() {
		return WorkWebDTOPackage.eINSTANCE;
	}

} // WorkWebDTOFactoryImpl
