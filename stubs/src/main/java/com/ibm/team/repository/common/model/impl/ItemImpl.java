// Stand-in for the host team server: base of every full item (context id, modified, modifiedBy,
// working copy, extension lists); makes handles and working copies.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.repository.common.model.RepositoryPackage;

import java.sql.Timestamp;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class ItemImpl extends ItemHandleImpl implements Item {
    protected UUID contextId;

    protected Timestamp modified;

    protected IContributorHandle modifiedBy;

    protected boolean workingCopy;

    /** The eight extension lists (stringExtensions ... bigDecimalExtensions), made on first use. */
    @SuppressWarnings("unchecked")
    protected EList<Object>[] extensions = new EList[8];

    protected ItemImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.ITEM;
    }

    public UUID getContextId() {
        return contextId;
    }

    public void setContextId(UUID newContextId) {
        checkMutable();
        UUID old = contextId;
        contextId = newContextId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM__CONTEXT_ID, old, contextId));
    }

    public Timestamp modified() {
        return modified;
    }

    public Timestamp getModified() {
        return modified;
    }

    public void setModified(Timestamp newModified) {
        checkMutable();
        Timestamp old = modified;
        modified = newModified;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM__MODIFIED, old, modified));
    }

    public IContributorHandle modifiedBy() {
        return modifiedBy;
    }

    public IContributorHandle getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(IContributorHandle newModifiedBy) {
        checkMutable();
        IContributorHandle old = modifiedBy;
        modifiedBy = newModifiedBy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM__MODIFIED_BY, old, modifiedBy));
    }

    public boolean isWorkingCopy() {
        return workingCopy;
    }

    public void setWorkingCopy(boolean newWorkingCopy) {
        checkMutable();
        boolean old = workingCopy;
        workingCopy = newWorkingCopy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM__WORKING_COPY, old, workingCopy));
    }

    public boolean isAuditable() {
        return this instanceof IAuditable;
    }

    public boolean isNewItem() {
        return stateId == null;
    }

    public IItemHandle getItemHandle() {
        return ((ItemType) getItemType()).createItemHandle(origin, itemId, null);
    }

    public IItemHandle getStateHandle() {
        return ((ItemType) getItemType()).createItemHandle(origin, itemId, stateId);
    }

    /**
     * A deep copy (contained objects copied, referenced handles shared) that is mutable and
     * marked as a working copy; item id, state id, context and the rest are kept. (immutable is a
     * derived feature, so EcoreUtil.copy never copies it either.)
     */
    public IItem getWorkingCopy() {
        EcoreUtil.Copier copier = new EcoreUtil.Copier() {
            private static final long serialVersionUID = 1L;

            protected void copyAttribute(EAttribute attribute, EObject source, EObject target) {
                if (attribute != RepositoryPackage.Literals.ITEM__WORKING_COPY)
                    super.copyAttribute(attribute, source, target);
            }
        };
        ItemImpl copy = (ItemImpl) copier.copy(this);
        copier.copyReferences();
        copy.workingCopy = true;
        return copy;
    }

    protected EList<Object> getExtensions(int featureID) {
        int index = featureID - RepositoryPackage.ITEM__STRING_EXTENSIONS;
        if (extensions[index] == null)
            extensions[index] = new EDataTypeEList<Object>(Object.class, this, featureID);
        return extensions[index];
    }

    private static boolean isExtension(int featureID) {
        return featureID >= RepositoryPackage.ITEM__STRING_EXTENSIONS
                && featureID <= RepositoryPackage.ITEM__BIG_DECIMAL_EXTENSIONS;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RepositoryPackage.ITEM__CONTEXT_ID:
            return getContextId();
        case RepositoryPackage.ITEM__MODIFIED:
            return getModified();
        case RepositoryPackage.ITEM__MODIFIED_BY:
            return getModifiedBy();
        case RepositoryPackage.ITEM__WORKING_COPY:
            return isWorkingCopy() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (isExtension(featureID))
            return getExtensions(featureID);
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RepositoryPackage.ITEM__CONTEXT_ID:
            setContextId((UUID) newValue);
            return;
        case RepositoryPackage.ITEM__MODIFIED:
            setModified((Timestamp) newValue);
            return;
        case RepositoryPackage.ITEM__MODIFIED_BY:
            setModifiedBy((IContributorHandle) newValue);
            return;
        case RepositoryPackage.ITEM__WORKING_COPY:
            setWorkingCopy(((Boolean) newValue).booleanValue());
            return;
        }
        if (isExtension(featureID)) {
            checkMutable();
            getExtensions(featureID).clear();
            getExtensions(featureID).addAll((Collection<Object>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case RepositoryPackage.ITEM__CONTEXT_ID:
            setContextId(null);
            return;
        case RepositoryPackage.ITEM__MODIFIED:
            setModified(null);
            return;
        case RepositoryPackage.ITEM__MODIFIED_BY:
            setModifiedBy(null);
            return;
        case RepositoryPackage.ITEM__WORKING_COPY:
            setWorkingCopy(false);
            return;
        }
        if (isExtension(featureID)) {
            checkMutable();
            getExtensions(featureID).clear();
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RepositoryPackage.ITEM__CONTEXT_ID:
            return contextId != null;
        case RepositoryPackage.ITEM__MODIFIED:
            return modified != null;
        case RepositoryPackage.ITEM__MODIFIED_BY:
            return modifiedBy != null;
        case RepositoryPackage.ITEM__WORKING_COPY:
            return workingCopy;
        }
        if (isExtension(featureID))
            return extensions[featureID - RepositoryPackage.ITEM__STRING_EXTENSIONS] != null
                    && !extensions[featureID - RepositoryPackage.ITEM__STRING_EXTENSIONS].isEmpty();
        return super.eIsSet(featureID);
    }

    public void initNew() {
        setItemId(UUID.generate());
        setWorkingCopy(true);
    }
}
