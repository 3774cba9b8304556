package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>EPM Financial Derived</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getForecast <em>Forecast</em>}
 * </li>
 * </ul>
 * </p>
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDerived()
 * @model
 * @generated
 */
public interface EPMFinancialDerived extends Auditable, EPMFinancialDerivedHandle {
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
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDerived_Name()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getName
	 * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getName <em>Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getName <em>Name</em>}'
	 * attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	boolean isSetName();

	/**
	 * Returns the value of the '<em><b>Forecast</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Forecast</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Forecast</em>' attribute.
	 * @see #isSetForecast()
	 * @see #unsetForecast()
	 * @see #setForecast(BigDecimal)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDerived_Forecast()
	 * @model unsettable="true" dataType="com.ibm.epm.epmFinancial.component.model.BigDecimal"
	 * @generated
	 */
	BigDecimal getForecast();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getForecast
	 * <em>Forecast</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Forecast</em>' attribute.
	 * @see #isSetForecast()
	 * @see #unsetForecast()
	 * @see #getForecast()
	 * @generated
	 */
	void setForecast(BigDecimal value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getForecast
	 * <em>Forecast</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetForecast()
	 * @see #getForecast()
	 * @see #setForecast(BigDecimal)
	 * @generated
	 */
	void unsetForecast();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived#getForecast
	 * <em>Forecast</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Forecast</em>' attribute is set.
	 * @see #unsetForecast()
	 * @see #getForecast()
	 * @see #setForecast(BigDecimal)
	 * @generated
	 */
	boolean isSetForecast();

} // EPMFinancialDerived
