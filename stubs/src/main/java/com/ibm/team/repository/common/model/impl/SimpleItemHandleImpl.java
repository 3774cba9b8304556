// Stand-in for the host team server: implementation of the SimpleItemHandle EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.SimpleItemHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;

public class SimpleItemHandleImpl extends ManagedItemHandleImpl implements SimpleItemHandle {
    protected SimpleItemHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.SIMPLE_ITEM_HANDLE;
    }
}
