// Stand-in for the host team server: base of every managed (stored) item.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.ManagedItem;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class ManagedItemImpl extends ItemImpl implements ManagedItem {
    protected ManagedItemImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.MANAGED_ITEM;
    }
}
