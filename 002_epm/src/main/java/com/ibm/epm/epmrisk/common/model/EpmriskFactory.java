/*
 * Creates the objects of the epmrisk model: one create method for each model class and each handle
 * class, plus access to the package metadata.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.epm.epmrisk.common.model.impl.EpmriskFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * A factory interface to create instances of the model objects in this package.
 */
public interface EpmriskFactory extends EFactory {
	/**
	 * Shared factory instance, obtained once from EpmriskFactoryImpl.init() when this interface is
	 * first initialized.
	 */
	EpmriskFactory eINSTANCE = EpmriskFactoryImpl.init();

	public RiskDetails createRiskDetails();

	public RiskDetailsHandle createRiskDetailsHandle();

	public RiskCategory createRiskCategory();

	public RiskCategoryHandle createRiskCategoryHandle();

	public RiskStrategy createRiskStrategy();

	public RiskStrategyHandle createRiskStrategyHandle();

	public RiskAction createRiskAction();

	public RiskActionHandle createRiskActionHandle();

	public EpmriskPackage getEpmriskPackage();
}
