// Stand-in for the host team server: implementation of the AuditableHandle EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.AuditableHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;

public class AuditableHandleImpl extends ManagedItemHandleImpl implements AuditableHandle {
    protected AuditableHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.AUDITABLE_HANDLE;
    }
}
