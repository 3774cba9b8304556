package com.ibm.epm.workWebDTO.dto.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Work Item Type Configuration</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> A JavaBean class that encapsulates a work item type
 * configuration. <!-- end-model-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getLabel
 * <em>Label</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getIconUrl
 * <em>Icon Url</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getId <em>Id</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isIsLeafElement
 * <em>Is Leaf Element</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isHasMandatoryFields
 * <em>Has Mandatory Fields</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model extendedMetaData="name='workItemTypeConfiguration' kind='empty'"
 * @generated
 */
public interface WorkItemTypeConfiguration {
	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the label.
	 * 
	 * @return the label string <!-- end-model-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='label'"
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getLabel
	 * <em>Label</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Label</em>' attribute.
	 * @see #isSetLabel()
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getLabel
	 * <em>Label</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	void unsetLabel();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getLabel
	 * <em>Label</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Label</em>' attribute is set.
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	boolean isSetLabel();

	/**
	 * Returns the value of the '<em><b>Icon Url</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the icon URL.
	 * 
	 * @return the icon URL string <!-- end-model-doc -->
	 * @return the value of the '<em>Icon Url</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='iconUrl'"
	 * @generated
	 */
	String getIconUrl();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getIconUrl
	 * <em>Icon Url</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Icon Url</em>' attribute.
	 * @see #isSetIconUrl()
	 * @see #unsetIconUrl()
	 * @see #getIconUrl()
	 * @generated
	 */
	void setIconUrl(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getIconUrl
	 * <em>Icon Url</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #isSetIconUrl()
	 * @see #getIconUrl()
	 * @see #setIconUrl(String)
	 * @generated
	 */
	void unsetIconUrl();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getIconUrl
	 * <em>Icon Url</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Icon Url</em>' attribute is set.
	 * @see #unsetIconUrl()
	 * @see #getIconUrl()
	 * @see #setIconUrl(String)
	 * @generated
	 */
	boolean isSetIconUrl();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the ID of this element.
	 * 
	 * @return the ID of this element <!-- end-model-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='id'"
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getId
	 * <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Id</em>' attribute.
	 * @see #isSetId()
	 * @see #unsetId()
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getId
	 * <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetId()
	 * @see #getId()
	 * @see #setId(String)
	 * @generated
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getId
	 * <em>Id</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return whether the value of the '<em>Id</em>' attribute is set.
	 * @see #unsetId()
	 * @see #getId()
	 * @see #setId(String)
	 * @generated
	 */
	boolean isSetId();

	/**
	 * Returns the value of the '<em><b>Is Leaf Element</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the flag indicating the identifying element is a leaf element or not.
	 * 
	 * @return the Is Leaf Element <!-- end-model-doc -->
	 * @return the value of the '<em>Is Leaf Element</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='isLeafElement'"
	 * @generated
	 */
	boolean isIsLeafElement();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isIsLeafElement
	 * <em>Is Leaf Element</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Is Leaf Element</em>' attribute.
	 * @see #isSetIsLeafElement()
	 * @see #unsetIsLeafElement()
	 * @see #isIsLeafElement()
	 * @generated
	 */
	void setIsLeafElement(boolean value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isIsLeafElement
	 * <em>Is Leaf Element</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetIsLeafElement()
	 * @see #isIsLeafElement()
	 * @see #setIsLeafElement(boolean)
	 * @generated
	 */
	void unsetIsLeafElement();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isIsLeafElement
	 * <em>Is Leaf Element</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Is Leaf Element</em>' attribute is
	 *         set.
	 * @see #unsetIsLeafElement()
	 * @see #isIsLeafElement()
	 * @see #setIsLeafElement(boolean)
	 * @generated
	 */
	boolean isSetIsLeafElement();

	/**
	 * Returns the value of the '<em><b>Has Mandatory Fields</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc --> <!--
	 * begin-model-doc --> Gets the flag indicating the identifying element has
	 * mandatory attributes or not.
	 * 
	 * @return the Has Mandatory Fields <!-- end-model-doc -->
	 * @return the value of the '<em>Has Mandatory Fields</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='hasMandatoryFields'"
	 * @generated
	 */
	boolean isHasMandatoryFields();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isHasMandatoryFields
	 * <em>Has Mandatory Fields</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Has Mandatory Fields</em>'
	 *            attribute.
	 * @see #isSetHasMandatoryFields()
	 * @see #unsetHasMandatoryFields()
	 * @see #isHasMandatoryFields()
	 * @generated
	 */
	void setHasMandatoryFields(boolean value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isHasMandatoryFields
	 * <em>Has Mandatory Fields</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetHasMandatoryFields()
	 * @see #isHasMandatoryFields()
	 * @see #setHasMandatoryFields(boolean)
	 * @generated
	 */
	void unsetHasMandatoryFields();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isHasMandatoryFields
	 * <em>Has Mandatory Fields</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Has Mandatory Fields</em>'
	 *         attribute is set.
	 * @see #unsetHasMandatoryFields()
	 * @see #isHasMandatoryFields()
	 * @see #setHasMandatoryFields(boolean)
	 * @generated
	 */
	boolean isSetHasMandatoryFields();

} // WorkItemTypeConfiguration
