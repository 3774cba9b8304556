// Stand-in for the host team server: implementation of the Auditable EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class AuditableImpl extends ManagedItemImpl implements Auditable {
    protected IAuditableHandle mergePredecessor;

    protected IAuditableHandle workingCopyPredecessor;

    protected IAuditableHandle workingCopyMergePredecessor;

    protected IAuditableHandle predecessor;

    protected AuditableImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.AUDITABLE;
    }

    public IAuditableHandle getMergePredecessor() {
        return mergePredecessor;
    }

    public void setMergePredecessor(IAuditableHandle newMergePredecessor) {
        checkMutable();
        IAuditableHandle old = mergePredecessor;
        mergePredecessor = newMergePredecessor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.AUDITABLE__MERGE_PREDECESSOR, old, mergePredecessor));
    }

    public IAuditableHandle getWorkingCopyPredecessor() {
        return workingCopyPredecessor;
    }

    public void setWorkingCopyPredecessor(IAuditableHandle newWorkingCopyPredecessor) {
        checkMutable();
        IAuditableHandle old = workingCopyPredecessor;
        workingCopyPredecessor = newWorkingCopyPredecessor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.AUDITABLE__WORKING_COPY_PREDECESSOR, old, workingCopyPredecessor));
    }

    public IAuditableHandle getWorkingCopyMergePredecessor() {
        return workingCopyMergePredecessor;
    }

    public void setWorkingCopyMergePredecessor(IAuditableHandle newWorkingCopyMergePredecessor) {
        checkMutable();
        IAuditableHandle old = workingCopyMergePredecessor;
        workingCopyMergePredecessor = newWorkingCopyMergePredecessor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR, old, workingCopyMergePredecessor));
    }

    public IAuditableHandle getPredecessor() {
        return predecessor;
    }

    public void setPredecessor(IAuditableHandle newPredecessor) {
        checkMutable();
        IAuditableHandle old = predecessor;
        predecessor = newPredecessor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.AUDITABLE__PREDECESSOR, old, predecessor));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE__MERGE_PREDECESSOR:
            return getMergePredecessor();
        case RepositoryPackage.AUDITABLE__WORKING_COPY_PREDECESSOR:
            return getWorkingCopyPredecessor();
        case RepositoryPackage.AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR:
            return getWorkingCopyMergePredecessor();
        case RepositoryPackage.AUDITABLE__PREDECESSOR:
            return getPredecessor();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE__MERGE_PREDECESSOR:
            setMergePredecessor((IAuditableHandle) newValue);
            return;
        case RepositoryPackage.AUDITABLE__WORKING_COPY_PREDECESSOR:
            setWorkingCopyPredecessor((IAuditableHandle) newValue);
            return;
        case RepositoryPackage.AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR:
            setWorkingCopyMergePredecessor((IAuditableHandle) newValue);
            return;
        case RepositoryPackage.AUDITABLE__PREDECESSOR:
            setPredecessor((IAuditableHandle) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE__MERGE_PREDECESSOR:
            setMergePredecessor(null);
            return;
        case RepositoryPackage.AUDITABLE__WORKING_COPY_PREDECESSOR:
            setWorkingCopyPredecessor(null);
            return;
        case RepositoryPackage.AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR:
            setWorkingCopyMergePredecessor(null);
            return;
        case RepositoryPackage.AUDITABLE__PREDECESSOR:
            setPredecessor(null);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE__MERGE_PREDECESSOR:
            return mergePredecessor != null;
        case RepositoryPackage.AUDITABLE__WORKING_COPY_PREDECESSOR:
            return workingCopyPredecessor != null;
        case RepositoryPackage.AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR:
            return workingCopyMergePredecessor != null;
        case RepositoryPackage.AUDITABLE__PREDECESSOR:
            return predecessor != null;
        }
        return super.eIsSet(featureID);
    }
}
