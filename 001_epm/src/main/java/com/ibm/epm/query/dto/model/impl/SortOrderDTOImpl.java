package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.SortOrderDTO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Sort Order DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 6 ascending.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.SortOrderDTOImpl#isAscending <em>Ascending</em>}</li>
 * </ul>
 * </p>
 */
public class SortOrderDTOImpl extends AttributeDTOImpl implements SortOrderDTO {
	/**
	 * The default value of the '{@link #isAscending() <em>Ascending</em>}' attribute.
	 * @see #isAscending()
	 */
	protected static final boolean ASCENDING_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isAscending() <em>Ascending</em>}' attribute.
	 * @see #isAscending()
	 */
	protected static final int ASCENDING_EFLAG = 1 << 9;

	/**
	 * The flag representing whether the ascending attribute has been set.
	 */
	protected static final int ASCENDING_ESETFLAG = 1 << 10;

	/**
	 * Create a new SortOrderDTOImpl object.
	 */
	protected SortOrderDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.SORT_ORDER_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.SORT_ORDER_DTO;
	}

	public boolean isAscending() {
		return (ALL_FLAGS & ASCENDING_EFLAG) != 0;
	}

	public void setAscending(boolean newAscending) {
		boolean oldAscending = (ALL_FLAGS & ASCENDING_EFLAG) != 0;
		if (newAscending) ALL_FLAGS |= ASCENDING_EFLAG; else ALL_FLAGS &= ~ASCENDING_EFLAG;
		boolean oldAscendingESet = (ALL_FLAGS & ASCENDING_ESETFLAG) != 0;
		ALL_FLAGS |= ASCENDING_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAscending, newAscending, !oldAscendingESet));
	}

	public void unsetAscending() {
		boolean oldAscending = (ALL_FLAGS & ASCENDING_EFLAG) != 0;
		boolean oldAscendingESet = (ALL_FLAGS & ASCENDING_ESETFLAG) != 0;
		ALL_FLAGS &= ~ASCENDING_EFLAG;
		ALL_FLAGS &= ~ASCENDING_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldAscending, ASCENDING_EDEFAULT, oldAscendingESet));
	}

	public boolean isSetAscending() {
		return (ALL_FLAGS & ASCENDING_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return isAscending() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setAscending(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				unsetAscending();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return isSetAscending();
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
		result.append(" (ascending: ");
		if ((ALL_FLAGS & ASCENDING_ESETFLAG) != 0) result.append((ALL_FLAGS & ASCENDING_EFLAG) != 0); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //SortOrderDTOImpl
