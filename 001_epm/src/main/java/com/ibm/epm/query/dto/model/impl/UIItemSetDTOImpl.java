/*
 * Holds one query-model object with a string attribute and a list of UI item references, and
 * tracks whether each has been explicitly set. The attribute uses a bit in ALL_FLAGS as its set
 * marker, while the list keeps its own set state. Typed setters and unsetters send EMF
 * notifications only when listeners need them. The reflective eGet, eSet, eUnset and eIsSet
 * methods map feature ID 0 to the attribute and 1 to the list.
 */
package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.UIItemSetDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>UI Item Set DTO</b></em>'.
 */
public class UIItemSetDTOImpl extends EObjectImpl implements UIItemSetDTO {
	/**
	 * Bit flags recording which attributes have been explicitly set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The cached value of the '{@link #getUiItems() <em>Ui Items</em>}' reference list.
	 * @see #getUiItems()
	 */
	protected EList uiItems;

	/**
	 * The default value of the '{@link #getAttributeName() <em>Attribute Name</em>}' attribute.
	 * @see #getAttributeName()
	 */
	protected static final String ATTRIBUTE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributeName() <em>Attribute Name</em>}' attribute.
	 * @see #getAttributeName()
	 */
	protected String attributeName = ATTRIBUTE_NAME_EDEFAULT;

	/**
	 * The flag representing whether the Attribute Name attribute has been set.
	 */
	protected static final int ATTRIBUTE_NAME_ESETFLAG = 1;

	protected UIItemSetDTOImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return QueryPackage.Literals.UI_ITEM_SET_DTO;
	}

	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * Marks the attribute as set even when the new value is null or equal to the old one. The
	 * notification reports a set-state change only when the attribute was previously unset.
	 */
	public void setAttributeName(String newAttributeName) {
		String oldAttributeName = attributeName;
		attributeName = newAttributeName;
		// This must be read before the flag is OR-ed in on the next line, or the notification
		// could never report the first set.
		boolean oldAttributeNameESet = (ALL_FLAGS & ATTRIBUTE_NAME_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAttributeName, attributeName, !oldAttributeNameESet));
	}

	/**
	 * Restores the null default and clears the flag, so isSetAttributeName returns false again.
	 */
	public void unsetAttributeName() {
		String oldAttributeName = attributeName;
		boolean oldAttributeNameESet = (ALL_FLAGS & ATTRIBUTE_NAME_ESETFLAG) != 0;
		attributeName = ATTRIBUTE_NAME_EDEFAULT;
		ALL_FLAGS &= ~ATTRIBUTE_NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAttributeName, ATTRIBUTE_NAME_EDEFAULT, oldAttributeNameESet));
	}

	public boolean isSetAttributeName() {
		return (ALL_FLAGS & ATTRIBUTE_NAME_ESETFLAG) != 0;
	}

	/**
	 * Creates the list on first access with feature ID 1, so list notifications match the ID that
	 * eGet uses.
	 */
	public List getUiItems() {
		if (uiItems == null) {
			uiItems = new EObjectResolvingEList.Unsettable(UIItemDTO.class, this, 1);
		}
		return uiItems;
	}

	/**
	 * When the list was never created there is nothing to unset, and isSetUiItems already reports
	 * false.
	 */
	public void unsetUiItems() {
		if (uiItems != null)
			((InternalEList.Unsettable)uiItems).unset();
	}

	public boolean isSetUiItems() {
		return uiItems != null && ((InternalEList.Unsettable)uiItems).isSet();
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAttributeName();
			case 1:
				return getUiItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAttributeName((String)newValue);
				return;
			case 1:
				// Replaces the whole list content rather than merging, and expects newValue to be
				// a Collection.
				getUiItems().clear();
				getUiItems().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetAttributeName();
				return;
			case 1:
				unsetUiItems();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetAttributeName();
			case 1:
				return isSetUiItems();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (attributeName: ");
		// Prints "<unset>" only when the flag is clear, so after setAttributeName(null) the output
		// reads "attributeName: null".
		if ((ALL_FLAGS & ATTRIBUTE_NAME_ESETFLAG) != 0) result.append(attributeName); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //UIItemSetDTOImpl
