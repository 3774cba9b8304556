// Stand-in for the host team server: implementation of the AuditableBaseline EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.model.AuditableBaseline;
import com.ibm.team.repository.common.model.RepositoryPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AuditableBaselineImpl extends AuditableImpl implements AuditableBaseline {
    protected String name;

    public AuditableBaselineImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.AUDITABLE_BASELINE;
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        checkMutable();
        String old = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.AUDITABLE_BASELINE__NAME, old, name));
    }

    protected EList<IAuditableHandle> memberStates;

    public EList<IAuditableHandle> getMemberStates() {
        if (memberStates == null)
            memberStates = new EObjectResolvingEList<IAuditableHandle>(IAuditableHandle.class, this,
                    RepositoryPackage.AUDITABLE_BASELINE__MEMBER_STATES);
        return memberStates;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE_BASELINE__NAME:
            return getName();
        case RepositoryPackage.AUDITABLE_BASELINE__MEMBER_STATES:
            return getMemberStates();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE_BASELINE__NAME:
            setName((String) newValue);
            return;
        case RepositoryPackage.AUDITABLE_BASELINE__MEMBER_STATES:
            checkMutable();
            getMemberStates().clear();
            getMemberStates().addAll((java.util.Collection<? extends IAuditableHandle>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE_BASELINE__NAME:
            setName(null);
            return;
        case RepositoryPackage.AUDITABLE_BASELINE__MEMBER_STATES:
            checkMutable();
            getMemberStates().clear();
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RepositoryPackage.AUDITABLE_BASELINE__NAME:
            return name != null;
        case RepositoryPackage.AUDITABLE_BASELINE__MEMBER_STATES:
            return memberStates != null && !memberStates.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
