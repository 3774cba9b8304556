package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Leaf Level Work Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.LeafLevelWorkItemImpl#getWorkitemType <em>Workitem Type</em>}</li>
 * </ul>
 * </p>
 */
public class LeafLevelWorkItemImpl extends EObjectImpl implements LeafLevelWorkItem {
	/**
	 * Bit flags recording which attributes have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getWorkitemType() <em>Workitem Type</em>}' attribute.
	 * 
	 * @see #getWorkitemType()
	 */
	protected static final String WORKITEM_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWorkitemType() <em>Workitem Type</em>}' attribute.
	 * 
	 * @see #getWorkitemType()
	 */
	protected String workitemType = WORKITEM_TYPE_EDEFAULT;

	/**
	 * The flag marking whether the Workitem Type attribute has been set.
	 */
	protected static final int WORKITEM_TYPE_ESETFLAG = 1 << 0;

	protected LeafLevelWorkItemImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WorkWebDTOPackage.Literals.LEAF_LEVEL_WORK_ITEM;
	}

	public String getWorkitemType() {
		return workitemType;
	}

	/**
	 * Marks the attribute as set even when the new value is null or equal to the old one, so
	 * isSetWorkitemType then returns true. The notification's last argument is true only when this
	 * call moves the attribute from unset to set.
	 */
	public void setWorkitemType(String newWorkitemType) {
		String oldWorkitemType = workitemType;
		workitemType = newWorkitemType;
		// Read after the assignment but before the flag is raised. If the flag were raised first,
		// every SET notification would report no change in set state.
		boolean oldWorkitemTypeESet = (ALL_FLAGS & WORKITEM_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= WORKITEM_TYPE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldWorkitemType,
					workitemType, !oldWorkitemTypeESet));
		}
	}

	public void unsetWorkitemType() {
		String oldWorkitemType = workitemType;
		// The flag has to be read before it is cleared, so the UNSET notification can report
		// whether the attribute was set before this call.
		boolean oldWorkitemTypeESet = (ALL_FLAGS & WORKITEM_TYPE_ESETFLAG) != 0;
		workitemType = WORKITEM_TYPE_EDEFAULT;
		ALL_FLAGS &= ~WORKITEM_TYPE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					0, oldWorkitemType,
					WORKITEM_TYPE_EDEFAULT, oldWorkitemTypeESet));
		}
	}

	public boolean isSetWorkitemType() {
		return (ALL_FLAGS & WORKITEM_TYPE_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// Feature ID 0 must stay the same as the ID passed to the notifications in the setter and
		// unsetter.
		case 0:
			return getWorkitemType();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setWorkitemType((String) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			unsetWorkitemType();
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return isSetWorkitemType();
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the base description and none of its attribute state.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (workitemType: ");
		// Tests the flag rather than the value, so an explicitly set null prints as "null" and a
		// value that was never set prints as "<unset>".
		if ((ALL_FLAGS & WORKITEM_TYPE_ESETFLAG) != 0)
			result.append(workitemType);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //LeafLevelWorkItemImpl
