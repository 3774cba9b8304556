// Stand-in for the host team server: implementation of the AuditableBaselineHandle EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.AuditableBaselineHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;

public class AuditableBaselineHandleImpl extends AuditableHandleImpl implements AuditableBaselineHandle {
    public AuditableBaselineHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.AUDITABLE_BASELINE_HANDLE;
    }
}
