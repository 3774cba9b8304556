package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.sql.Timestamp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Schedule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMScheduleImpl#getStartDate <em>Start Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMScheduleImpl#getFinishDate <em>Finish Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMScheduleImpl#getDuration <em>Duration</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMScheduleImpl#getEffort <em>Effort</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMScheduleImpl#getScheduleType <em>Schedule Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EPMScheduleImpl extends AuditableImpl implements EPMSchedule {

	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getStartDate() <em>Start Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartDate()
	 * @generated
	 * @ordered
	 */
	protected static final Timestamp START_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStartDate() <em>Start Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartDate()
	 * @generated
	 * @ordered
	 */
	protected Timestamp startDate = START_DATE_EDEFAULT;

	/**
	 * This is true if the Start Date attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int START_DATE_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getFinishDate() <em>Finish Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFinishDate()
	 * @generated
	 * @ordered
	 */
	protected static final Timestamp FINISH_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFinishDate() <em>Finish Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFinishDate()
	 * @generated
	 * @ordered
	 */
	protected Timestamp finishDate = FINISH_DATE_EDEFAULT;

	/**
	 * This is true if the Finish Date attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int FINISH_DATE_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDuration()
	 * @generated
	 * @ordered
	 */
	protected static final int DURATION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDuration()
	 * @generated
	 * @ordered
	 */
	protected int duration = DURATION_EDEFAULT;

	/**
	 * This is true if the Duration attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int DURATION_ESETFLAG = 1 << 16;

	/**
	 * The default value of the '{@link #getEffort() <em>Effort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEffort()
	 * @generated
	 * @ordered
	 */
	protected static final int EFFORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEffort() <em>Effort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEffort()
	 * @generated
	 * @ordered
	 */
	protected int effort = EFFORT_EDEFAULT;

	/**
	 * This is true if the Effort attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int EFFORT_ESETFLAG = 1 << 17;

	/**
	 * The default value of the '{@link #getScheduleType() <em>Schedule Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScheduleType()
	 * @generated
	 * @ordered
	 */
	protected static final EPMScheduleType SCHEDULE_TYPE_EDEFAULT = EPMScheduleType.ACTUAL_LITERAL;

	/**
	 * The cached value of the '{@link #getScheduleType() <em>Schedule Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScheduleType()
	 * @generated
	 * @ordered
	 */
	protected EPMScheduleType scheduleType = SCHEDULE_TYPE_EDEFAULT;

	/**
	 * This is true if the Schedule Type attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int SCHEDULE_TYPE_ESETFLAG = 1 << 18;

	protected EPMScheduleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_SCHEDULE;
	}

	public Timestamp getStartDate() {
		return startDate;
	}

	public void setStartDate(Timestamp newStartDate) {
		Timestamp oldStartDate = startDate;
		startDate = newStartDate;
		boolean oldStartDateESet = (ALL_FLAGS & START_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= START_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldStartDate, startDate, !oldStartDateESet));
		}
	}

	public void unsetStartDate() {
		Timestamp oldStartDate = startDate;
		boolean oldStartDateESet = (ALL_FLAGS & START_DATE_ESETFLAG) != 0;
		startDate = START_DATE_EDEFAULT;
		ALL_FLAGS &= ~START_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldStartDate, START_DATE_EDEFAULT, oldStartDateESet));
		}
	}

	public boolean isSetStartDate() {
		if ((ALL_FLAGS & START_DATE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public Timestamp getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Timestamp newFinishDate) {
		Timestamp oldFinishDate = finishDate;
		finishDate = newFinishDate;
		boolean oldFinishDateESet = (ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= FINISH_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldFinishDate, finishDate, !oldFinishDateESet));
		}
	}

	public void unsetFinishDate() {
		Timestamp oldFinishDate = finishDate;
		boolean oldFinishDateESet = (ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0;
		finishDate = FINISH_DATE_EDEFAULT;
		ALL_FLAGS &= ~FINISH_DATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldFinishDate, FINISH_DATE_EDEFAULT, oldFinishDateESet));
		}
	}

	public boolean isSetFinishDate() {
		if ((ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int newDuration) {
		int oldDuration = duration;
		duration = newDuration;
		boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
		ALL_FLAGS |= DURATION_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldDuration, duration, !oldDurationESet));
		}
	}

	public void unsetDuration() {
		int oldDuration = duration;
		boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
		duration = DURATION_EDEFAULT;
		ALL_FLAGS &= ~DURATION_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldDuration, DURATION_EDEFAULT, oldDurationESet));
		}
	}

	public boolean isSetDuration() {
		if ((ALL_FLAGS & DURATION_ESETFLAG) != 0)
			return true;
		return false;
	}

	public int getEffort() {
		return effort;
	}

	public void setEffort(int newEffort) {
		int oldEffort = effort;
		effort = newEffort;
		boolean oldEffortESet = (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
		ALL_FLAGS |= EFFORT_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldEffort, effort, !oldEffortESet));
		}
	}

	public void unsetEffort() {
		int oldEffort = effort;
		boolean oldEffortESet = (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
		effort = EFFORT_EDEFAULT;
		ALL_FLAGS &= ~EFFORT_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldEffort, EFFORT_EDEFAULT, oldEffortESet));
		}
	}

	public boolean isSetEffort() {
		if ((ALL_FLAGS & EFFORT_ESETFLAG) != 0)
			return true;
		return false;
	}

	public EPMScheduleType getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(EPMScheduleType newScheduleType) {
		EPMScheduleType oldScheduleType = scheduleType;
		scheduleType = newScheduleType == null ? SCHEDULE_TYPE_EDEFAULT : newScheduleType;
		boolean oldScheduleTypeESet = (ALL_FLAGS & SCHEDULE_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= SCHEDULE_TYPE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldScheduleType, scheduleType, !oldScheduleTypeESet));
		}
	}

	public void unsetScheduleType() {
		EPMScheduleType oldScheduleType = scheduleType;
		boolean oldScheduleTypeESet = (ALL_FLAGS & SCHEDULE_TYPE_ESETFLAG) != 0;
		scheduleType = SCHEDULE_TYPE_EDEFAULT;
		ALL_FLAGS &= ~SCHEDULE_TYPE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldScheduleType, SCHEDULE_TYPE_EDEFAULT, oldScheduleTypeESet));
		}
	}

	public boolean isSetScheduleType() {
		if ((ALL_FLAGS & SCHEDULE_TYPE_ESETFLAG) != 0)
			return true;
		return false;
	}

	// Offset between the local feature numbers (20..24) and this class's actual feature IDs
	private static final int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.EPM_SCHEDULE.getFeatureID(ResourceassignmentPackage.Literals.EPM_SCHEDULE__START_DATE) - 20;

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getStartDate();
			case 21:
				return getFinishDate();
			case 22:
				return new Integer(getDuration());
			case 23:
				return new Integer(getEffort());
			case 24:
				return getScheduleType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setStartDate((Timestamp)newValue);
				return;
			case 21:
				setFinishDate((Timestamp)newValue);
				return;
			case 22:
				setDuration((Integer)newValue);
				return;
			case 23:
				setEffort((Integer)newValue);
				return;
			case 24:
				setScheduleType((EPMScheduleType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetStartDate();
				return;
			case 21:
				unsetFinishDate();
				return;
			case 22:
				unsetDuration();
				return;
			case 23:
				unsetEffort();
				return;
			case 24:
				unsetScheduleType();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetStartDate();
			case 21:
				return isSetFinishDate();
			case 22:
				return isSetDuration();
			case 23:
				return isSetEffort();
			case 24:
				return isSetScheduleType();
		}
		return super.eIsSet(featureID);
	}

	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMScheduleHandle.class) {
			return -1;
		}
		if (baseClass == EPMSchedule.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				case 24: return 24 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startDate: ");
		if ((ALL_FLAGS & START_DATE_ESETFLAG) != 0) result.append(startDate); else result.append("<unset>");
		result.append(", finishDate: ");
		if ((ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0) result.append(finishDate); else result.append("<unset>");
		result.append(", duration: ");
		if ((ALL_FLAGS & DURATION_ESETFLAG) != 0) result.append(duration); else result.append("<unset>");
		result.append(", effort: ");
		if ((ALL_FLAGS & EFFORT_ESETFLAG) != 0) result.append(effort); else result.append("<unset>");
		result.append(", scheduleType: ");
		if ((ALL_FLAGS & SCHEDULE_TYPE_ESETFLAG) != 0) result.append(scheduleType); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
