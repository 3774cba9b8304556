// Stand-in for the host team server: implementation of the ManagedItemHandle EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.ManagedItemHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class ManagedItemHandleImpl extends ItemHandleImpl implements ManagedItemHandle {
    protected ManagedItemHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.MANAGED_ITEM_HANDLE;
    }
}
