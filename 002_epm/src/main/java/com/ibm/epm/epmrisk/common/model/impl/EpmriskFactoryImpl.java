package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskFactory;
import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskAction;
import com.ibm.epm.epmrisk.common.model.RiskActionHandle;
import com.ibm.epm.epmrisk.common.model.RiskCategory;
import com.ibm.epm.epmrisk.common.model.RiskCategoryHandle;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskDetailsHandle;
import com.ibm.epm.epmrisk.common.model.RiskMatrixEnum;
import com.ibm.epm.epmrisk.common.model.RiskPrecisionEnum;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.epmrisk.common.model.RiskStrategyHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class EpmriskFactoryImpl extends EFactoryImpl implements EpmriskFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EpmriskFactory init() {
		try {
			EpmriskFactory theEpmriskFactory = (EpmriskFactory)EPackage.Registry.INSTANCE.getEFactory("com.ibm.epm.risk.component"); 
			if (theEpmriskFactory != null) {
				return theEpmriskFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EpmriskFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EpmriskFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createRiskDetails();
			case 1: return createRiskDetailsHandle();
			case 2: return createRiskCategory();
			case 3: return createRiskCategoryHandle();
			case 4: return createRiskStrategy();
			case 5: return createRiskStrategyHandle();
			case 6: return createRiskAction();
			case 7: return createRiskActionHandle();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 8:
				return createRiskPrecisionEnumFromString(eDataType, initialValue);
			case 9:
				return createRiskMatrixEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 8:
				return convertRiskPrecisionEnumToString(eDataType, instanceValue);
			case 9:
				return convertRiskMatrixEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskDetails createRiskDetails() {
		RiskDetailsImpl riskDetails = new RiskDetailsImpl();
		return riskDetails;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskDetailsHandle createRiskDetailsHandle() {
		RiskDetailsHandleImpl riskDetailsHandle = new RiskDetailsHandleImpl();
		return riskDetailsHandle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskCategory createRiskCategory() {
		RiskCategoryImpl riskCategory = new RiskCategoryImpl();
		return riskCategory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskCategoryHandle createRiskCategoryHandle() {
		RiskCategoryHandleImpl riskCategoryHandle = new RiskCategoryHandleImpl();
		return riskCategoryHandle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskStrategy createRiskStrategy() {
		RiskStrategyImpl riskStrategy = new RiskStrategyImpl();
		return riskStrategy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskStrategyHandle createRiskStrategyHandle() {
		RiskStrategyHandleImpl riskStrategyHandle = new RiskStrategyHandleImpl();
		return riskStrategyHandle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskAction createRiskAction() {
		RiskActionImpl riskAction = new RiskActionImpl();
		return riskAction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskActionHandle createRiskActionHandle() {
		RiskActionHandleImpl riskActionHandle = new RiskActionHandleImpl();
		return riskActionHandle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskPrecisionEnum createRiskPrecisionEnumFromString(EDataType eDataType, String initialValue) {
		RiskPrecisionEnum result = RiskPrecisionEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertRiskPrecisionEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RiskMatrixEnum createRiskMatrixEnumFromString(EDataType eDataType, String initialValue) {
		RiskMatrixEnum result = RiskMatrixEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertRiskMatrixEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EpmriskPackage getEpmriskPackage() {
		return (EpmriskPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EpmriskPackage getPackage() {
		return EpmriskPackage.eINSTANCE;
	}

} //EpmriskFactoryImpl
