package com.ibm.epm.workWebDTO.dto.model;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Process Definition</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> JavaBean for the ProcessDefinition object. <!--
 * end-model-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getId <em>Id</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getSupportedLocales
 * <em>Supported Locales</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getDisplayableLocales
 * <em>Displayable Locales</em>}</li>
 * <li>
 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getTranslatedNames
 * <em>Translated Names</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model extendedMetaData="name='ProcessDefinition' kind='empty'"
 * @generated
 */
public interface ProcessDefinition {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Name of
	 * process definition. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Name</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='name'"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getName
	 * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getName
	 * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getName
	 * <em>Name</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	boolean isSetName();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> URI ID
	 * of process definition. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Id</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='id'"
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getId <em>Id</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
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
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getId <em>Id</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetId()
	 * @see #getId()
	 * @see #setId(String)
	 * @generated
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getId <em>Id</em>}'
	 * attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Id</em>' attribute is set.
	 * @see #unsetId()
	 * @see #getId()
	 * @see #setId(String)
	 * @generated
	 */
	boolean isSetId();

	/**
	 * Returns the value of the '<em><b>Supported Locales</b></em>' attribute.
	 * The list contents are of type {@link java.lang.String}. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> List of
	 * supported locales. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Supported Locales</em>' attribute list.
	 * @model dataType="org.eclipse.epf.workWebDTO.dto.model.String" extendedMetaData="name='supportedLocales'"
	 * @generated
	 */
	List getSupportedLocales();

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getSupportedLocales
	 * <em>Supported Locales</em>}' attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetSupportedLocales()
	 * @see #getSupportedLocales()
	 * @generated
	 */
	void unsetSupportedLocales();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getSupportedLocales
	 * <em>Supported Locales</em>}' attribute list is set. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Supported Locales</em>' attribute
	 *         list is set.
	 * @see #unsetSupportedLocales()
	 * @see #getSupportedLocales()
	 * @generated
	 */
	boolean isSetSupportedLocales();

	/**
	 * Returns the value of the '<em><b>Displayable Locales</b></em>' attribute.
	 * The list contents are of type {@link java.lang.String}. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> List of
	 * locales for displayable names. A displayable name is the one that does not
	 * show as translated and is truly derived from the name of the method
	 * element. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Displayable Locales</em>' attribute list.
	 * @model dataType="org.eclipse.epf.workWebDTO.dto.model.String" extendedMetaData="name='displayableLocales'"
	 * @generated
	 */
	List getDisplayableLocales();

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getDisplayableLocales
	 * <em>Displayable Locales</em>}' attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetDisplayableLocales()
	 * @see #getDisplayableLocales()
	 * @generated
	 */
	void unsetDisplayableLocales();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getDisplayableLocales
	 * <em>Displayable Locales</em>}' attribute list is set. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Displayable Locales</em>' attribute
	 *         list is set.
	 * @see #unsetDisplayableLocales()
	 * @see #getDisplayableLocales()
	 * @generated
	 */
	boolean isSetDisplayableLocales();

	/**
	 * Returns the value of the '<em><b>Translated Names</b></em>' attribute.
	 * The list contents are of type {@link java.lang.String}. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> List of
	 * translated names <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Translated Names</em>' attribute list.
	 * @model dataType="org.eclipse.epf.workWebDTO.dto.model.String" extendedMetaData="name='translatedNames'"
	 * @generated
	 */
	List getTranslatedNames();

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getTranslatedNames
	 * <em>Translated Names</em>}' attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSetTranslatedNames()
	 * @see #getTranslatedNames()
	 * @generated
	 */
	void unsetTranslatedNames();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getTranslatedNames
	 * <em>Translated Names</em>}' attribute list is set. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Translated Names</em>' attribute
	 *         list is set.
	 * @see #unsetTranslatedNames()
	 * @see #getTranslatedNames()
	 * @generated
	 */
	boolean isSetTranslatedNames();

} // ProcessDefinition
