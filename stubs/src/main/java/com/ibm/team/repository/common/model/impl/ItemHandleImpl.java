// Stand-in for the host team server: base of every item and handle object (item id, state id,
// origin, immutable). An immutable object refuses every change with ImmutablePropertyException.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.ImmutablePropertyException;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.repository.common.model.RepositoryPackage;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public abstract class ItemHandleImpl extends EObjectImpl implements ItemHandle {
    protected UUID stateId;

    protected UUID itemId;

    protected Object origin;

    protected boolean immutable;

    /** True while a refused change is being undone. */
    private boolean reverting;

    protected ItemHandleImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return RepositoryPackage.Literals.ITEM_HANDLE;
    }

    protected void checkMutable() {
        if (immutable && !reverting)
            throw new ImmutablePropertyException("Immutable item: " + eClass().getName() + " " + itemId);
    }

    public UUID getStateId() {
        return stateId;
    }

    public void setStateId(UUID newStateId) {
        checkMutable();
        UUID old = stateId;
        stateId = newStateId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM_HANDLE__STATE_ID, old, stateId));
    }

    public UUID getItemId() {
        return itemId;
    }

    public void setItemId(UUID newItemId) {
        checkMutable();
        UUID old = itemId;
        itemId = newItemId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM_HANDLE__ITEM_ID, old, itemId));
    }

    public Object getOrigin() {
        return origin;
    }

    public void setOrigin(Object newOrigin) {
        checkMutable();
        Object old = origin;
        origin = newOrigin;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RepositoryPackage.ITEM_HANDLE__ORIGIN, old, origin));
    }

    public boolean isImmutable() {
        return immutable;
    }

    public void protect() {
        immutable = true;
    }

    public IItemType getItemType() {
        return ItemType.forEClass(eClass());
    }

    public boolean sameItemId(IItemHandle other) {
        return other != null && itemId != null && itemId.equals(other.getItemId());
    }

    public boolean sameStateId(IItemHandle other) {
        return other != null && stateId != null && stateId.equals(other.getStateId());
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RepositoryPackage.ITEM_HANDLE__STATE_ID:
            return getStateId();
        case RepositoryPackage.ITEM_HANDLE__ITEM_ID:
            return getItemId();
        case RepositoryPackage.ITEM_HANDLE__ORIGIN:
            return getOrigin();
        case RepositoryPackage.ITEM_HANDLE__IMMUTABLE:
            return isImmutable() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RepositoryPackage.ITEM_HANDLE__STATE_ID:
            setStateId((UUID) newValue);
            return;
        case RepositoryPackage.ITEM_HANDLE__ITEM_ID:
            setItemId((UUID) newValue);
            return;
        case RepositoryPackage.ITEM_HANDLE__ORIGIN:
            setOrigin(newValue);
            return;
        case RepositoryPackage.ITEM_HANDLE__IMMUTABLE:
            checkMutable();
            if (((Boolean) newValue).booleanValue())
                protect();
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case RepositoryPackage.ITEM_HANDLE__STATE_ID:
            setStateId(null);
            return;
        case RepositoryPackage.ITEM_HANDLE__ITEM_ID:
            setItemId(null);
            return;
        case RepositoryPackage.ITEM_HANDLE__ORIGIN:
            setOrigin(null);
            return;
        case RepositoryPackage.ITEM_HANDLE__IMMUTABLE:
            checkMutable();
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RepositoryPackage.ITEM_HANDLE__STATE_ID:
            return stateId != null;
        case RepositoryPackage.ITEM_HANDLE__ITEM_ID:
            return itemId != null;
        case RepositoryPackage.ITEM_HANDLE__ORIGIN:
            return origin != null;
        case RepositoryPackage.ITEM_HANDLE__IMMUTABLE:
            return immutable;
        }
        return super.eIsSet(featureID);
    }

    // Every reflective change goes through these; an immutable object refuses them up front.
    public void eSet(EStructuralFeature feature, Object newValue) {
        checkMutable();
        super.eSet(feature, newValue);
    }

    public void eUnset(EStructuralFeature feature) {
        checkMutable();
        super.eUnset(feature);
    }

    // The generated setters of subclasses change their field first and notify after; on an
    // immutable object the notification undoes the change and throws.
    public boolean eNotificationRequired() {
        return (immutable && !reverting) || super.eNotificationRequired();
    }

    public void eNotify(Notification notification) {
        if (immutable && !reverting && !notification.isTouch()) {
            EStructuralFeature feature = (EStructuralFeature) notification.getFeature();
            int type = notification.getEventType();
            if (feature != null) {
                reverting = true;
                try {
                    int featureID = eClass().getFeatureID(feature);
                    if (type == Notification.SET || type == Notification.UNSET) {
                        if (notification.wasSet() || !feature.isUnsettable())
                            eSet(featureID, notification.getOldValue());
                        else
                            eUnset(featureID);
                    } else if (type == Notification.ADD) {
                        ((List<?>) eGet(featureID, false, true)).remove(notification.getPosition());
                    } else if (type == Notification.REMOVE) {
                        @SuppressWarnings("unchecked")
                        List<Object> list = (List<Object>) eGet(featureID, false, true);
                        list.add(notification.getPosition(), notification.getOldValue());
                    }
                } finally {
                    reverting = false;
                }
            }
            checkMutable();
        }
        super.eNotify(notification);
    }

    /** Equal when both are handles (or both full items) of one type with the same item and state id. */
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ItemHandleImpl) || itemId == null)
            return false;
        ItemHandleImpl other = (ItemHandleImpl) obj;
        return (this instanceof IItem) == (other instanceof IItem) && itemId.equals(other.itemId)
                && Objects.equals(stateId, other.stateId) && getItemType() == other.getItemType();
    }

    public int hashCode() {
        return itemId == null ? System.identityHashCode(this) : itemId.hashCode();
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();
        return super.toString() + " (itemId: " + itemId + ", stateId: " + stateId + ")";
    }
}
