/*
 * Handle class for the rate model type; it adds no attributes to AuditableHandleImpl and only
 * reports RATE_HANDLE as its metaclass.
 */
package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.RateHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * Rate Handle Object
 *
 */
public class RateHandleImpl extends AuditableHandleImpl implements RateHandle {
    /**
     * The flags representing the values of the attributes.
     */
    protected int ALL_FLAGS = 0;

    protected RateHandleImpl() {
        super();
    }

    /**
     * EMF's eClass() resolves to this metaclass for these objects unless one is set explicitly.
     */
    protected EClass eStaticClass() {
        return EpmFinancialPackage.Literals.RATE_HANDLE;
    }

}
