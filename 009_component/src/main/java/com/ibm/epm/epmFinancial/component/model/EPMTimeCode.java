package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Time Code</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getDescription <em>Description</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getSelfURI <em>Self URI</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getCode <em>Code</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getParent <em>Parent</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getId <em>Id</em>}</li>
 * </ul>
 * </p>
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode()
 * @model
 * @generated
 */
public interface EPMTimeCode extends Auditable, EPMTimeCodeHandle {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #setName(String)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode_Name()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getName
	 * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getName
	 * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getName
	 * <em>Name</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	boolean isSetName();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear, there really should be more of
	 * a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #isSetDescription()
	 * @see #unsetDescription()
	 * @see #setDescription(String)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode_Description()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getDescription
	 * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #isSetDescription()
	 * @see #unsetDescription()
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getDescription
	 * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @generated
	 */
	void unsetDescription();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getDescription
	 * <em>Description</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Description</em>' attribute is set.
	 * @see #unsetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @generated
	 */
	boolean isSetDescription();

	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Self URI</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Self URI</em>' attribute.
	 * @see #isSetSelfURI()
	 * @see #unsetSelfURI()
	 * @see #setSelfURI(String)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode_SelfURI()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getSelfURI
	 * <em>Self URI</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Self URI</em>' attribute.
	 * @see #isSetSelfURI()
	 * @see #unsetSelfURI()
	 * @see #getSelfURI()
	 * @generated
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getSelfURI
	 * <em>Self URI</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetSelfURI()
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @generated
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getSelfURI
	 * <em>Self URI</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Self URI</em>' attribute is set.
	 * @see #unsetSelfURI()
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @generated
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>Code</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Code</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Code</em>' attribute.
	 * @see #isSetCode()
	 * @see #unsetCode()
	 * @see #setCode(String)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode_Code()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getCode();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getCode
	 * <em>Code</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Code</em>' attribute.
	 * @see #isSetCode()
	 * @see #unsetCode()
	 * @see #getCode()
	 * @generated
	 */
	void setCode(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getCode
	 * <em>Code</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetCode()
	 * @see #getCode()
	 * @see #setCode(String)
	 * @generated
	 */
	void unsetCode();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getCode
	 * <em>Code</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Code</em>' attribute is set.
	 * @see #unsetCode()
	 * @see #getCode()
	 * @see #setCode(String)
	 * @generated
	 */
	boolean isSetCode();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' attribute.
	 * @see #isSetParent()
	 * @see #unsetParent()
	 * @see #setParent(String)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode_Parent()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getParent();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getParent
	 * <em>Parent</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' attribute.
	 * @see #isSetParent()
	 * @see #unsetParent()
	 * @see #getParent()
	 * @generated
	 */
	void setParent(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getParent
	 * <em>Parent</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetParent()
	 * @see #getParent()
	 * @see #setParent(String)
	 * @generated
	 */
	void unsetParent();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getParent
	 * <em>Parent</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Parent</em>' attribute is set.
	 * @see #unsetParent()
	 * @see #getParent()
	 * @see #setParent(String)
	 * @generated
	 */
	boolean isSetParent();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Id</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #isSetId()
	 * @see #unsetId()
	 * @see #setId(int)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMTimeCode_Id()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EInt"
	 * @generated
	 */
	int getId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getId
	 * <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #isSetId()
	 * @see #unsetId()
	 * @see #getId()
	 * @generated
	 */
	void setId(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getId
	 * <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetId()
	 * @see #getId()
	 * @see #setId(int)
	 * @generated
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode#getId
	 * <em>Id</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Id</em>' attribute is set.
	 * @see #unsetId()
	 * @see #getId()
	 * @see #setId(int)
	 * @generated
	 */
	boolean isSetId();

} // EPMTimeCode
