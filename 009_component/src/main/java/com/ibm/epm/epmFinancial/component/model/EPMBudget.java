package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.Auditable;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>EPM Budget</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getId <em>Id</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getSelfURI <em>Self URI</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#isForecastCalculate <em>Forecast
 * Calculate</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDetails <em>Financial
 * Details</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDerived <em>Financial
 * Derived</em>}</li>
 * </ul>
 * </p>
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudget()
 * @model
 * @generated
 */
public interface EPMBudget extends Auditable, EPMBudgetHandle {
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
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudget_Id()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EInt"
	 * @generated
	 */
	int getId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getId
	 * <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #isSetId()
	 * @see #unsetId()
	 * @see #getId()
	 * @generated
	 */
	void setId(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getId
	 * <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetId()
	 * @see #getId()
	 * @see #setId(int)
	 * @generated
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getId
	 * <em>Id</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Id</em>' attribute is set.
	 * @see #unsetId()
	 * @see #getId()
	 * @see #setId(int)
	 * @generated
	 */
	boolean isSetId();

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
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudget_SelfURI()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getSelfURI
	 * <em>Self URI</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Self URI</em>' attribute.
	 * @see #isSetSelfURI()
	 * @see #unsetSelfURI()
	 * @see #getSelfURI()
	 * @generated
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getSelfURI
	 * <em>Self URI</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetSelfURI()
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @generated
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getSelfURI
	 * <em>Self URI</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Self URI</em>' attribute is set.
	 * @see #unsetSelfURI()
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @generated
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>Forecast Calculate</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Forecast Calculate</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Forecast Calculate</em>' attribute.
	 * @see #isSetForecastCalculate()
	 * @see #unsetForecastCalculate()
	 * @see #setForecastCalculate(boolean)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudget_ForecastCalculate()
	 * @model unsettable="true" required="true" ordered="false"
	 * @generated
	 */
	boolean isForecastCalculate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget#isForecastCalculate
	 * <em>Forecast Calculate</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Forecast Calculate</em>' attribute.
	 * @see #isSetForecastCalculate()
	 * @see #unsetForecastCalculate()
	 * @see #isForecastCalculate()
	 * @generated
	 */
	void setForecastCalculate(boolean value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMBudget#isForecastCalculate
	 * <em>Forecast Calculate</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetForecastCalculate()
	 * @see #isForecastCalculate()
	 * @see #setForecastCalculate(boolean)
	 * @generated
	 */
	void unsetForecastCalculate();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMBudget#isForecastCalculate
	 * <em>Forecast Calculate</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Forecast Calculate</em>' attribute is set.
	 * @see #unsetForecastCalculate()
	 * @see #isForecastCalculate()
	 * @see #setForecastCalculate(boolean)
	 * @generated
	 */
	boolean isSetForecastCalculate();

	/**
	 * Returns the value of the '<em><b>Financial Details</b></em>' containment reference list. The list
	 * contents are of type {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Financial Details</em>' containment reference list.
	 * @see #isSetFinancialDetails()
	 * @see #unsetFinancialDetails()
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudget_FinancialDetails()
	 * @model containment="true" unsettable="true" resolveProxies="false"
	 * @generated
	 */
	List getFinancialDetails();

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDetails
	 * <em>Financial Details</em>}' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #isSetFinancialDetails()
	 * @see #getFinancialDetails()
	 * @generated
	 */
	void unsetFinancialDetails();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDetails
	 * <em>Financial Details</em>}' containment reference list is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Financial Details</em>' containment reference list is set.
	 * @see #unsetFinancialDetails()
	 * @see #getFinancialDetails()
	 * @generated
	 */
	boolean isSetFinancialDetails();

	/**
	 * Returns the value of the '<em><b>Financial Derived</b></em>' containment reference list. The list
	 * contents are of type {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Financial Derived</em>' containment reference list.
	 * @see #isSetFinancialDerived()
	 * @see #unsetFinancialDerived()
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMBudget_FinancialDerived()
	 * @model containment="true" unsettable="true" resolveProxies="false"
	 * @generated
	 */
	List getFinancialDerived();

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDerived
	 * <em>Financial Derived</em>}' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #isSetFinancialDerived()
	 * @see #getFinancialDerived()
	 * @generated
	 */
	void unsetFinancialDerived();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMBudget#getFinancialDerived
	 * <em>Financial Derived</em>}' containment reference list is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Financial Derived</em>' containment reference list is set.
	 * @see #unsetFinancialDerived()
	 * @see #getFinancialDerived()
	 * @generated
	 */
	boolean isSetFinancialDerived();

} // EPMBudget
