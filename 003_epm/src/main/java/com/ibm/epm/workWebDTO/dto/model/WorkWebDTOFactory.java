package com.ibm.epm.workWebDTO.dto.model;

import com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc
 * -->
 * 
 * @see com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage
 * @generated
 */
public interface WorkWebDTOFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	WorkWebDTOFactory eINSTANCE = WorkWebDTOFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Process Definition</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Process Definition</em>'.
	 * @generated
	 */
	ProcessDefinition createProcessDefinition();

	/**
	 * Returns a new object of class '<em>proposed From Calendar</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>proposed From Calendar</em>'.
	 * @generated
	 */
	proposedFromCalendar createproposedFromCalendar();

	/**
	 * Returns a new object of class '<em>Leaf Level Work Item</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Leaf Level Work Item</em>'.
	 * @generated
	 */
	LeafLevelWorkItem createLeafLevelWorkItem();

	/**
	 * Returns a new object of class '<em>Work Item Type Configuration</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Work Item Type Configuration</em>'.
	 * @generated
	 */
	WorkItemTypeConfiguration createWorkItemTypeConfiguration();

	/**
	 * Returns a new object of class '<em>WI Configs</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>WI Configs</em>'.
	 * @generated
	 */
	WIConfigs createWIConfigs();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	WorkWebDTOPackage getWorkWebDTOPackage();

} // WorkWebDTOFactory
