package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMRateInstance;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Rate Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMRateInstanceImpl#getFromDate <em>From Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMRateInstanceImpl#getToDate <em>To Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMRateInstanceImpl#getCostRate <em>Cost Rate</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMRateInstanceImpl#getSellingRate <em>Selling Rate</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EPMRateInstanceImpl extends AuditableImpl implements EPMRateInstance {

	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getFromDate() <em>From Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFromDate()
	 * @generated
	 * @ordered
	 */
	protected static final Timestamp FROM_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromDate() <em>From Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFromDate()
	 * @generated
	 * @ordered
	 */
	protected Timestamp fromDate = FROM_DATE_EDEFAULT;

	/**
	 * This is true if the From Date attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int FROM_DATE_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getToDate() <em>To Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToDate()
	 * @generated
	 * @ordered
	 */
	protected static final Timestamp TO_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToDate() <em>To Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToDate()
	 * @generated
	 * @ordered
	 */
	protected Timestamp toDate = TO_DATE_EDEFAULT;

	/**
	 * This is true if the To Date attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int TO_DATE_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getCostRate() <em>Cost Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCostRate()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal COST_RATE_EDEFAULT = new BigDecimal("0");

	/**
	 * The cached value of the '{@link #getCostRate() <em>Cost Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCostRate()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal costRate = COST_RATE_EDEFAULT;

	/**
	 * This is true if the Cost Rate attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int COST_RATE_ESETFLAG = 1 << 16;

	/**
	 * The default value of the '{@link #getSellingRate() <em>Selling Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSellingRate()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal SELLING_RATE_EDEFAULT = new BigDecimal("0");

	/**
	 * The cached value of the '{@link #getSellingRate() <em>Selling Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSellingRate()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal sellingRate = SELLING_RATE_EDEFAULT;

	/**
	 * This is true if the Selling Rate attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int SELLING_RATE_ESETFLAG = 1 << 17;

	protected EPMRateInstanceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_RATE_INSTANCE;
	}

	public Timestamp getFromDate() {
		return fromDate;
	}

	public void setFromDate(Timestamp newFromDate) {
		Timestamp oldFromDate = fromDate;
		fromDate = newFromDate;
		boolean oldFromDateESet = (ALL_FLAGS & FROM_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= FROM_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldFromDate, fromDate, !oldFromDateESet));
		}
	}

	public void unsetFromDate() {
		Timestamp oldFromDate = fromDate;
		boolean oldFromDateESet = (ALL_FLAGS & FROM_DATE_ESETFLAG) != 0;
		fromDate = FROM_DATE_EDEFAULT;
		ALL_FLAGS &= ~FROM_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldFromDate, FROM_DATE_EDEFAULT, oldFromDateESet));
		}
	}

	public boolean isSetFromDate() {
		if ((ALL_FLAGS & FROM_DATE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public Timestamp getToDate() {
		return toDate;
	}

	public void setToDate(Timestamp newToDate) {
		Timestamp oldToDate = toDate;
		toDate = newToDate;
		boolean oldToDateESet = (ALL_FLAGS & TO_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= TO_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldToDate, toDate, !oldToDateESet));
		}
	}

	public void unsetToDate() {
		Timestamp oldToDate = toDate;
		boolean oldToDateESet = (ALL_FLAGS & TO_DATE_ESETFLAG) != 0;
		toDate = TO_DATE_EDEFAULT;
		ALL_FLAGS &= ~TO_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldToDate, TO_DATE_EDEFAULT, oldToDateESet));
		}
	}

	public boolean isSetToDate() {
		if ((ALL_FLAGS & TO_DATE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public BigDecimal getCostRate() {
		return costRate;
	}

	public void setCostRate(BigDecimal newCostRate) {
		BigDecimal oldCostRate = costRate;
		costRate = newCostRate;
		boolean oldCostRateESet = (ALL_FLAGS & COST_RATE_ESETFLAG) != 0;
		ALL_FLAGS |= COST_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldCostRate, costRate, !oldCostRateESet));
		}
	}

	public void unsetCostRate() {
		BigDecimal oldCostRate = costRate;
		boolean oldCostRateESet = (ALL_FLAGS & COST_RATE_ESETFLAG) != 0;
		costRate = COST_RATE_EDEFAULT;
		ALL_FLAGS &= ~COST_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldCostRate, COST_RATE_EDEFAULT, oldCostRateESet));
		}
	}

	public boolean isSetCostRate() {
		if ((ALL_FLAGS & COST_RATE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public BigDecimal getSellingRate() {
		return sellingRate;
	}

	public void setSellingRate(BigDecimal newSellingRate) {
		BigDecimal oldSellingRate = sellingRate;
		sellingRate = newSellingRate;
		boolean oldSellingRateESet = (ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0;
		ALL_FLAGS |= SELLING_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldSellingRate, sellingRate, !oldSellingRateESet));
		}
	}

	public void unsetSellingRate() {
		BigDecimal oldSellingRate = sellingRate;
		boolean oldSellingRateESet = (ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0;
		sellingRate = SELLING_RATE_EDEFAULT;
		ALL_FLAGS &= ~SELLING_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldSellingRate, SELLING_RATE_EDEFAULT, oldSellingRateESet));
		}
	}

	public boolean isSetSellingRate() {
		if ((ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0)
			return true;
		return false;
	}

	// Offset between the local feature numbers (20..23) and this class's actual feature IDs
	private static final int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.EPM_RATE_INSTANCE.getFeatureID(ResourceassignmentPackage.Literals.EPM_RATE_INSTANCE__FROM_DATE) - 20;

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getFromDate();
			case 21:
				return getToDate();
			case 22:
				return getCostRate();
			case 23:
				return getSellingRate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setFromDate((Timestamp)newValue);
				return;
			case 21:
				setToDate((Timestamp)newValue);
				return;
			case 22:
				setCostRate((BigDecimal)newValue);
				return;
			case 23:
				setSellingRate((BigDecimal)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetFromDate();
				return;
			case 21:
				unsetToDate();
				return;
			case 22:
				unsetCostRate();
				return;
			case 23:
				unsetSellingRate();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetFromDate();
			case 21:
				return isSetToDate();
			case 22:
				return isSetCostRate();
			case 23:
				return isSetSellingRate();
		}
		return super.eIsSet(featureID);
	}

	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMRateInstanceHandle.class) {
			return -1;
		}
		if (baseClass == EPMRateInstance.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fromDate: ");
		if ((ALL_FLAGS & FROM_DATE_ESETFLAG) != 0) result.append(fromDate); else result.append("<unset>");
		result.append(", toDate: ");
		if ((ALL_FLAGS & TO_DATE_ESETFLAG) != 0) result.append(toDate); else result.append("<unset>");
		result.append(", costRate: ");
		if ((ALL_FLAGS & COST_RATE_ESETFLAG) != 0) result.append(costRate); else result.append("<unset>");
		result.append(", sellingRate: ");
		if ((ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0) result.append(sellingRate); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
