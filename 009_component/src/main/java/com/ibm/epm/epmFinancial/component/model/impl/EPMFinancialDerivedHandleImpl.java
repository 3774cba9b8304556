/*
 * Handle type bound to the derived financial handle class from the package literals, adding no
 * features of its own beyond its auditable handle base.
 */
package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMFinancialDerivedHandleImpl extends AuditableHandleImpl
		implements EPMFinancialDerivedHandle {

	/**
	 * cached copy of all flags
	 * @ordered
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * Protected, so only this package or subclasses can construct instances.
	 */
	protected EPMFinancialDerivedHandleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reports this class to EMF for reflective feature and metadata lookup.
		return EpmFinancialPackage.Literals.EPM_FINANCIAL_DERIVED_HANDLE;
	}

} // EPMFinancialDerivedHandleImpl
