package com.ibm.epm.workWebDTO.dto.model;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>WI Configs</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> JavaBean for the Work Item Type Configurations. <!--
 * end-model-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getNumberOfChildren
 * <em>Number Of Children</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getWorkItemTypeConfigurations
 * <em>Work Item Type Configurations</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model extendedMetaData="name='WIConfigs' kind='elementOnly'"
 * @generated
 */
public interface WIConfigs {
	/**
	 * Returns the value of the '<em><b>Number Of Children</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
	 * Gets the number of work item type configurations.
	 * 
	 * @return the Number Of Children <!-- end-model-doc -->
	 * @return the value of the '<em>Number Of Children</em>' attribute.
	 * @model extendedMetaData="name='numberOfChildren' kind='element'"
	 * @generated
	 */
	int getNumberOfChildren();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getNumberOfChildren
	 * <em>Number Of Children</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Number Of Children</em>' attribute.
	 * @see #isSetNumberOfChildren()
	 * @see #unsetNumberOfChildren()
	 * @see #getNumberOfChildren()
	 * @generated
	 */
	void setNumberOfChildren(int value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getNumberOfChildren
	 * <em>Number Of Children</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetNumberOfChildren()
	 * @see #getNumberOfChildren()
	 * @see #setNumberOfChildren(int)
	 * @generated
	 */
	void unsetNumberOfChildren();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getNumberOfChildren
	 * <em>Number Of Children</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Number Of Children</em>' attribute
	 *         is set.
	 * @see #unsetNumberOfChildren()
	 * @see #getNumberOfChildren()
	 * @see #setNumberOfChildren(int)
	 * @generated
	 */
	boolean isSetNumberOfChildren();

	/**
	 * Returns the value of the '<em><b>Work Item Type Configurations</b></em>'
	 * containment reference list. The list contents are of type
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration}.
	 * <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
	 * Gets a list of work item type configurations.
	 * 
	 * @return the Work Item Type Configurations. <!-- end-model-doc -->
	 * @return the value of the '<em>Work Item Type Configurations</em>'
	 *         containment reference list.
	 * @model type="com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration"
	 *        containment="true"
	 *        extendedMetaData="name='workItemTypeConfigurations' kind='element'"
	 * @generated
	 */
	List getWorkItemTypeConfigurations();

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getWorkItemTypeConfigurations
	 * <em>Work Item Type Configurations</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetWorkItemTypeConfigurations()
	 * @see #getWorkItemTypeConfigurations()
	 * @generated
	 */
	void unsetWorkItemTypeConfigurations();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getWorkItemTypeConfigurations
	 * <em>Work Item Type Configurations</em>}' containment reference list is
	 * set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Work Item Type Configurations</em>'
	 *         containment reference list is set.
	 * @see #unsetWorkItemTypeConfigurations()
	 * @see #getWorkItemTypeConfigurations()
	 * @generated
	 */
	boolean isSetWorkItemTypeConfigurations();

} // WIConfigs
