package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>EPM Financial Details</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getForecast <em>Forecast</em>}
 * </li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getEstimate <em>Estimate</em>}
 * </li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getActual <em>Actual</em>}</li>
 * <li>{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getDescription
 * <em>Description</em>}</li>
 * </ul>
 * </p>
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDetails()
 * @model
 * @generated
 */
public interface EPMFinancialDetails extends Auditable, EPMFinancialDetailsHandle {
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
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDetails_Forecast()
	 * @model unsettable="true" dataType="com.ibm.epm.epmFinancial.component.model.BigDecimal"
	 * @generated
	 */
	BigDecimal getForecast();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getForecast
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
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getForecast
	 * <em>Forecast</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetForecast()
	 * @see #getForecast()
	 * @see #setForecast(BigDecimal)
	 * @generated
	 */
	void unsetForecast();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getForecast
	 * <em>Forecast</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Forecast</em>' attribute is set.
	 * @see #unsetForecast()
	 * @see #getForecast()
	 * @see #setForecast(BigDecimal)
	 * @generated
	 */
	boolean isSetForecast();

	/**
	 * Returns the value of the '<em><b>Estimate</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Estimate</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Estimate</em>' attribute.
	 * @see #isSetEstimate()
	 * @see #unsetEstimate()
	 * @see #setEstimate(BigDecimal)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDetails_Estimate()
	 * @model unsettable="true" dataType="com.ibm.epm.epmFinancial.component.model.BigDecimal"
	 * @generated
	 */
	BigDecimal getEstimate();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getEstimate
	 * <em>Estimate</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Estimate</em>' attribute.
	 * @see #isSetEstimate()
	 * @see #unsetEstimate()
	 * @see #getEstimate()
	 * @generated
	 */
	void setEstimate(BigDecimal value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getEstimate <em>Estimate</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetEstimate()
	 * @see #getEstimate()
	 * @see #setEstimate(BigDecimal)
	 * @generated
	 */
	void unsetEstimate();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getEstimate <em>Estimate</em>}'
	 * attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Estimate</em>' attribute is set.
	 * @see #unsetEstimate()
	 * @see #getEstimate()
	 * @see #setEstimate(BigDecimal)
	 * @generated
	 */
	boolean isSetEstimate();

	/**
	 * Returns the value of the '<em><b>Actual</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Actual</em>' attribute isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Actual</em>' attribute.
	 * @see #isSetActual()
	 * @see #unsetActual()
	 * @see #setActual(BigDecimal)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDetails_Actual()
	 * @model unsettable="true" dataType="com.ibm.epm.epmFinancial.component.model.BigDecimal"
	 * @generated
	 */
	BigDecimal getActual();

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getActual
	 * <em>Actual</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Actual</em>' attribute.
	 * @see #isSetActual()
	 * @see #unsetActual()
	 * @see #getActual()
	 * @generated
	 */
	void setActual(BigDecimal value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getActual <em>Actual</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetActual()
	 * @see #getActual()
	 * @see #setActual(BigDecimal)
	 * @generated
	 */
	void unsetActual();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getActual <em>Actual</em>}'
	 * attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return whether the value of the '<em>Actual</em>' attribute is set.
	 * @see #unsetActual()
	 * @see #getActual()
	 * @see #setActual(BigDecimal)
	 * @generated
	 */
	boolean isSetActual();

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
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getEPMFinancialDetails_Description()
	 * @model unsettable="true" dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getDescription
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
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getDescription
	 * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isSetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @generated
	 */
	void unsetDescription();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails#getDescription
	 * <em>Description</em>}' attribute is set. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Description</em>' attribute is set.
	 * @see #unsetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @generated
	 */
	boolean isSetDescription();

} // EPMFinancialDetails
