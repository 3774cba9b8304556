// Stand-in for the host team server: implementation of the SimpleItem EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.ISimpleItemHandle;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.SimpleItem;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class SimpleItemImpl extends ManagedItemImpl implements SimpleItem {
    protected ISimpleItemHandle predecessor;

    protected SimpleItemImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.SIMPLE_ITEM;
    }

    public ISimpleItemHandle getPredecessor() {
        return predecessor;
    }

    public void setPredecessor(ISimpleItemHandle newPredecessor) {
        checkMutable();
        ISimpleItemHandle old = predecessor;
        predecessor = newPredecessor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.SIMPLE_ITEM__PREDECESSOR, old, predecessor));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RepositoryPackage.SIMPLE_ITEM__PREDECESSOR:
            return getPredecessor();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RepositoryPackage.SIMPLE_ITEM__PREDECESSOR:
            setPredecessor((ISimpleItemHandle) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case RepositoryPackage.SIMPLE_ITEM__PREDECESSOR:
            setPredecessor(null);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RepositoryPackage.SIMPLE_ITEM__PREDECESSOR:
            return predecessor != null;
        }
        return super.eIsSet(featureID);
    }
}
