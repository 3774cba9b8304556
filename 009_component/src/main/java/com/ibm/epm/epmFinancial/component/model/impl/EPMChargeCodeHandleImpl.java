/*
 * Implements the charge-code handle by inheriting auditable handle behaviour and naming the
 * package's charge-code handle class as its model class.
 */
package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class EPMChargeCodeHandleImpl extends AuditableHandleImpl implements
		EPMChargeCodeHandle {
	protected int ALL_FLAGS = 0;

	protected EPMChargeCodeHandleImpl() {
		super();
	}

	/**
	 * Returns the charge-code handle class from the package literals, which EMF's inherited eClass
	 * lookup falls back on for this object's type.
	 */
	protected EClass eStaticClass() {
		return EpmFinancialPackage.Literals.EPM_CHARGE_CODE_HANDLE;
	}
} // EPMChargeCodeHandleImpl
