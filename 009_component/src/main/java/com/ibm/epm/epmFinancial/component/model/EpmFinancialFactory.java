package com.ibm.epm.epmFinancial.component.model;

import com.ibm.epm.epmFinancial.component.model.impl.EpmFinancialFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-
 * abstract class of the model. <!-- end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage
 * @generated
 */
public interface EpmFinancialFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	EpmFinancialFactory eINSTANCE = EpmFinancialFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Time Code</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return a new object of class '<em>Time Code</em>'.
	 * @generated
	 */
	EPMTimeCode createEPMTimeCode();

	/**
	 * Returns a new object of class '<em>Time Code Handle</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Time Code Handle</em>'.
	 * @generated
	 */
	EPMTimeCodeHandle createEPMTimeCodeHandle();

	/**
	 * Returns a new object of class '<em>Charge Code</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return a new object of class '<em>Charge Code</em>'.
	 * @generated
	 */
	EPMChargeCode createEPMChargeCode();

	/**
	 * Returns a new object of class '<em>Charge Code Handle</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Charge Code Handle</em>'.
	 * @generated
	 */
	EPMChargeCodeHandle createEPMChargeCodeHandle();

	/**
	 * Returns a new object of class '<em>Rate</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Rate</em>'.
	 * @generated
	 */
	Rate createRate();

	/**
	 * Returns a new object of class '<em>Rate Handle</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Rate Handle</em>'.
	 * @generated
	 */
	RateHandle createRateHandle();

	/**
	 * Returns a new object of class '<em>EPM Budget</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Budget</em>'.
	 * @generated
	 */
	EPMBudget createEPMBudget();

	/**
	 * Returns a new object of class '<em>EPM Budget Handle</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Budget Handle</em>'.
	 * @generated
	 */
	EPMBudgetHandle createEPMBudgetHandle();

	/**
	 * Returns a new object of class '<em>EPM Financial Derived</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Financial Derived</em>'.
	 * @generated
	 */
	EPMFinancialDerived createEPMFinancialDerived();

	/**
	 * Returns a new object of class '<em>EPM Financial Derived Handle</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Financial Derived Handle</em>'.
	 * @generated
	 */
	EPMFinancialDerivedHandle createEPMFinancialDerivedHandle();

	/**
	 * Returns a new object of class '<em>EPM Financial Details</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Financial Details</em>'.
	 * @generated
	 */
	EPMFinancialDetails createEPMFinancialDetails();

	/**
	 * Returns a new object of class '<em>EPM Financial Details Handle</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Financial Details Handle</em>'.
	 * @generated
	 */
	EPMFinancialDetailsHandle createEPMFinancialDetailsHandle();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	EpmFinancialPackage getEpmFinancialPackage();

} // EpmFinancialFactory
