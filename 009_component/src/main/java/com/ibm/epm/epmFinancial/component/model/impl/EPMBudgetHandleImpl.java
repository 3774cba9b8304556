/*
 * Implements the budget handle by inheriting auditable handle behaviour and reporting the
 * package's budget handle class as its static model class.
 */
package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMBudgetHandleImpl extends AuditableHandleImpl implements
		EPMBudgetHandle {
	protected int ALL_FLAGS = 0;

	/**
	 * The constructor is protected, so callers outside the package must create instances through a
	 * subclass.
	 */
	protected EPMBudgetHandleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EpmFinancialPackage.Literals.EPM_BUDGET_HANDLE;
	}
} // EPMBudgetHandleImpl
