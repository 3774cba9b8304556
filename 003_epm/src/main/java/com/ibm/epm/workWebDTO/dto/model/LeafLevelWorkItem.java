package com.ibm.epm.workWebDTO.dto.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Leaf Level Work Item</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> JavaBean for the leaf-level work item types <!--
 * end-model-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem#getWorkitemType
 * <em>Workitem Type</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model extendedMetaData="name='LeafLevelWorkItem' kind='elementOnly'"
 * @generated
 */
public interface LeafLevelWorkItem {
	/**
	 * Returns the value of the '<em><b>Workitem Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Type of
	 * the leaf-level work item. It is used to get icons from the
	 * WorkItemTypeConfiguration object. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Workitem Type</em>' attribute.
	 * @model extendedMetaData="name='workitemType' kind='element'"
	 * @generated
	 */
	String getWorkitemType();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem#getWorkitemType
	 * <em>Workitem Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Workitem Type</em>' attribute.
	 * @see #isSetWorkitemType()
	 * @see #unsetWorkitemType()
	 * @see #getWorkitemType()
	 * @generated
	 */
	void setWorkitemType(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem#getWorkitemType
	 * <em>Workitem Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetWorkitemType()
	 * @see #getWorkitemType()
	 * @see #setWorkitemType(String)
	 * @generated
	 */
	void unsetWorkitemType();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem#getWorkitemType
	 * <em>Workitem Type</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Workitem Type</em>' attribute is
	 *         set.
	 * @see #unsetWorkitemType()
	 * @see #getWorkitemType()
	 * @see #setWorkitemType(String)
	 * @generated
	 */
	boolean isSetWorkitemType();

} // LeafLevelWorkItem
