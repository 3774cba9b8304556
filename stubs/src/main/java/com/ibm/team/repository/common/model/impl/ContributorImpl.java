// Stand-in for the host team server: implementation of the Contributor EClass.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.Contributor;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ContributorImpl extends AuditableImpl implements Contributor {
    protected String userId;

    protected String name;

    protected String emailAddress;

    protected boolean archived;

    public ContributorImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.CONTRIBUTOR;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String newUserId) {
        checkMutable();
        String old = userId;
        userId = newUserId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.CONTRIBUTOR__USER_ID, old, userId));
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        checkMutable();
        String old = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.CONTRIBUTOR__NAME, old, name));
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String newEmailAddress) {
        checkMutable();
        String old = emailAddress;
        emailAddress = newEmailAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.CONTRIBUTOR__EMAIL_ADDRESS, old, emailAddress));
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean newArchived) {
        checkMutable();
        boolean old = archived;
        archived = newArchived;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.CONTRIBUTOR__ARCHIVED, old, archived));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RepositoryPackage.CONTRIBUTOR__USER_ID:
            return getUserId();
        case RepositoryPackage.CONTRIBUTOR__NAME:
            return getName();
        case RepositoryPackage.CONTRIBUTOR__EMAIL_ADDRESS:
            return getEmailAddress();
        case RepositoryPackage.CONTRIBUTOR__ARCHIVED:
            return isArchived();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RepositoryPackage.CONTRIBUTOR__USER_ID:
            setUserId((String) newValue);
            return;
        case RepositoryPackage.CONTRIBUTOR__NAME:
            setName((String) newValue);
            return;
        case RepositoryPackage.CONTRIBUTOR__EMAIL_ADDRESS:
            setEmailAddress((String) newValue);
            return;
        case RepositoryPackage.CONTRIBUTOR__ARCHIVED:
            setArchived(((Boolean) newValue).booleanValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case RepositoryPackage.CONTRIBUTOR__USER_ID:
            setUserId(null);
            return;
        case RepositoryPackage.CONTRIBUTOR__NAME:
            setName(null);
            return;
        case RepositoryPackage.CONTRIBUTOR__EMAIL_ADDRESS:
            setEmailAddress(null);
            return;
        case RepositoryPackage.CONTRIBUTOR__ARCHIVED:
            setArchived(false);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RepositoryPackage.CONTRIBUTOR__USER_ID:
            return userId != null;
        case RepositoryPackage.CONTRIBUTOR__NAME:
            return name != null;
        case RepositoryPackage.CONTRIBUTOR__EMAIL_ADDRESS:
            return emailAddress != null;
        case RepositoryPackage.CONTRIBUTOR__ARCHIVED:
            return archived;
        }
        return super.eIsSet(featureID);
    }
}
