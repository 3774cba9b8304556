/*
 * Runtime handle class for risk actions; all behaviour comes from AuditableHandleImpl, and it only
 * reports the package's RISK_ACTION_HANDLE class as its static EClass.
 */
package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskActionHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

public class RiskActionHandleImpl extends AuditableHandleImpl implements RiskActionHandle {

    protected int ALL_FLAGS = 0;

    protected RiskActionHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return EpmriskPackage.Literals.RISK_ACTION_HANDLE;
    }
}
