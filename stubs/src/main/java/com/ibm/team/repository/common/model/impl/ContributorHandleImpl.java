// Stand-in for the host team server: implementation of the ContributorHandle EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.ContributorHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;

public class ContributorHandleImpl extends AuditableHandleImpl implements ContributorHandle {
    public ContributorHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.CONTRIBUTOR_HANDLE;
    }
}
