/*
 * Handle class for risk strategies, the element type of RiskDetailsImpl's two lists; it adds no
 * features and only reports RISK_STRATEGY_HANDLE as its EClass.
 */
package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskStrategyHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

@SuppressWarnings("deprecation")
public class RiskStrategyHandleImpl extends AuditableHandleImpl implements RiskStrategyHandle {

	protected int ALL_FLAGS = 0;

	protected RiskStrategyHandleImpl() {
		super();
	}


	protected EClass eStaticClass() {
		return EpmriskPackage.Literals.RISK_STRATEGY_HANDLE;
	}

}
