package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.TreeDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF implementation of a tree node: an item reference to any EObject and a children list of
 * TreeDTO. Feature IDs 0 (item) and 1 (children) are used by notifications, the list and the
 * reflective switches, and must match QueryPackage.
 */
public class TreeDTOImpl extends EObjectImpl implements TreeDTO {
	/**
	 * Bit field holding the set state of the features.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The cached value of the '{@link #getItem() <em>Item</em>}' reference.
	 * @see #getItem()
	 */
	protected EObject item;

	/**
	 * The flag representing whether the Item EReference has been set.
	 */
	protected static final int ITEM_ESETFLAG = 1;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}' reference list.
	 * @see #getChildren()
	 */
	protected EList children;

	/**
	 * Create a new TreeDTOImpl object.
	 */
	protected TreeDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.TREE_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.TREE_DTO;
	}

	/**
	 * @return item feature.
	 */
	public Object getItem() {
		// A proxy item is resolved on read and the field is replaced, so later reads skip
		// resolution. A RESOLVE notification is sent only when resolution yields a different
		// object.
		if (item != null && item.eIsProxy()) {
			InternalEObject oldItem = (InternalEObject)item;
			item = eResolveProxy(oldItem);
			if (item != oldItem) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldItem, item));
			}
		}
		return item;
	}

	/**
	 * @return item feature.
	 */
	public Object basicGetItem() {
		// Returns the field as stored, possibly an unresolved proxy. eGet uses this when resolve
		// is false.
		return item;
	}

	/**
	 * Set the value of the '{@link #getItem() <em>Item</em>}' reference.
	 */
	public void setItem(Object newItem) {
		Object oldItem = item;
		// Only EObject values are accepted; anything else fails this cast. The item is stored
		// unresolved, so a proxy stays a proxy until getItem.
		item = (EObject)newItem;
		boolean oldItemESet = (ALL_FLAGS & 1) != 0;
		ALL_FLAGS |= 1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldItem, item, !oldItemESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getItem() <em>Item</em>}' reference.
	 */
	public void unsetItem() {
		Object oldItem = item;
		boolean oldItemESet = (ALL_FLAGS & 1) != 0;
		item = null;
		ALL_FLAGS &= ~1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldItem, null, oldItemESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getItem() <em>Item</em>}' reference has been set.
	 * @return true if the value of the {@link #getItem() <em>Item</em>}' reference has been set.
	 */
	public boolean isSetItem() {
		if ((ALL_FLAGS & 1) != 0) return true;
		return false;
	}

	/**
	 * @return children feature.
	 */
	public List getChildren() {
		if (children == null) {
			// Created lazily. A list that was never read counts as not set, and unsetChildren does
			// nothing on it.
			children = new EObjectResolvingEList.Unsettable(TreeDTO.class, this, 1);
		}
		return children;
	}

	/**
	 * Unset the value of the '{@link #getChildren() <em>Children</em>}' reference list.
	 */
	public void unsetChildren() {
		if (children != null) ((InternalEList.Unsettable)children).unset();
	}

	/**
	 * Check if the value of the '{@link #getChildren() <em>Children</em>}' reference list has been set.
	 * @return true if the value of the {@link #getChildren() <em>Children</em>}' reference list has been set.
	 */
	public boolean isSetChildren() {
		if (children != null) return ((InternalEList.Unsettable)children).isSet();
		return false;
	}

	/**
	 * @return {@link Object} the value of the feature with the given ID.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			if (resolve) return getItem();
			return basicGetItem();
		case 1:
			return getChildren();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of the feature with the given ID.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setItem(newValue);
			return;
		case 1:
			getChildren().clear();
			getChildren().addAll((Collection)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsets the value of the feature with the given ID.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			unsetItem();
			return;
		case 1:
			unsetChildren();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @return true if the feature with the given ID has been set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return isSetItem();
		case 1:
			return isSetChildren();
		}
		return super.eIsSet(featureID);
	}

} //TreeDTOImpl
