package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.GroupCountDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Group Count DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 value, 1 count.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.GroupCountDTOImpl#getValue_2 <em>Value</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.GroupCountDTOImpl#getCount <em>Count</em>}</li>
 * </ul>
 * </p>
 */
public class GroupCountDTOImpl extends EObjectImpl implements GroupCountDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The cached value of the '{@link #getValue_2() <em>Value</em>}' reference.
	 * @see #getValue_2()
	 */
	protected UIItemDTO value;

	/**
	 * The flag representing whether the value reference has been set.
	 */
	protected static final int VALUE_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getCount() <em>Count</em>}' attribute.
	 * @see #getCount()
	 */
	protected static final int COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCount() <em>Count</em>}' attribute.
	 * @see #getCount()
	 */
	protected int count = COUNT_EDEFAULT;

	/**
	 * The flag representing whether the count attribute has been set.
	 */
	protected static final int COUNT_ESETFLAG = 1 << 1;

	/**
	 * Create a new GroupCountDTOImpl object.
	 */
	protected GroupCountDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.GROUP_COUNT_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.GROUP_COUNT_DTO;
	}

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public UIItemDTO getValue_2() {
		if (value != null && ((EObject)value).eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (UIItemDTO)eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldValue, value));
			}
		}
		return value;
	}

	public UIItemDTO basicGetValue() {
		return value;
	}

	public void setValue(UIItemDTO newValue) {
		UIItemDTO oldValue = value;
		value = newValue;
		boolean oldValueESet = (ALL_FLAGS & VALUE_ESETFLAG) != 0;
		ALL_FLAGS |= VALUE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value, !oldValueESet));
	}

	public void unsetValue() {
		UIItemDTO oldValue = value;
		boolean oldValueESet = (ALL_FLAGS & VALUE_ESETFLAG) != 0;
		value = null;
		ALL_FLAGS &= ~VALUE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldValue, null, oldValueESet));
	}

	public boolean isSetValue() {
		return (ALL_FLAGS & VALUE_ESETFLAG) != 0;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int newCount) {
		int oldCount = count;
		count = newCount;
		boolean oldCountESet = (ALL_FLAGS & COUNT_ESETFLAG) != 0;
		ALL_FLAGS |= COUNT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCount, count, !oldCountESet));
	}

	public void unsetCount() {
		int oldCount = count;
		boolean oldCountESet = (ALL_FLAGS & COUNT_ESETFLAG) != 0;
		count = COUNT_EDEFAULT;
		ALL_FLAGS &= ~COUNT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldCount, COUNT_EDEFAULT, oldCountESet));
	}

	public boolean isSetCount() {
		return (ALL_FLAGS & COUNT_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getValue_2();
				return basicGetValue();
			case 1:
				return Integer.valueOf(getCount());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((UIItemDTO)newValue);
				return;
			case 1:
				setCount(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetValue();
				return;
			case 1:
				unsetCount();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetValue();
			case 1:
				return isSetCount();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Unset attributes print "<unset>", so a value set to its default can be told apart.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (count: ");
		if ((ALL_FLAGS & COUNT_ESETFLAG) != 0) result.append(count); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //GroupCountDTOImpl
