package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>proposed From Calendar</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl#getDuration <em>Duration</em>}</li>
 *   <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl#getStartDate <em>Start Date</em>}</li>
 *   <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl#getFinishDate <em>Finish Date</em>}</li>
 *   <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl#getEffort <em>Effort</em>}</li>
 * </ul>
 */
public class proposedFromCalendarImpl extends EObjectImpl implements proposedFromCalendar {
	/**
	 * Bit set of the "is set" flags of all attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * @see #getDuration()
	 */
	protected static final int DURATION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * @see #getDuration()
	 */
	protected int duration = DURATION_EDEFAULT;

	/**
	 * The flag representing whether the duration attribute has been set.
	 */
	protected static final int DURATION_ESETFLAG = 1;

	/**
	 * The default value of the '{@link #getStartDate() <em>Start Date</em>}' attribute.
	 * @see #getStartDate()
	 */
	protected static final String START_DATE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStartDate() <em>Start Date</em>}' attribute.
	 * @see #getStartDate()
	 */
	protected String startDate = START_DATE_EDEFAULT;

	/**
	 * The flag representing whether the startDate attribute has been set.
	 */
	protected static final int START_DATE_ESETFLAG = 2;

	/**
	 * The default value of the '{@link #getFinishDate() <em>Finish Date</em>}' attribute.
	 * @see #getFinishDate()
	 */
	protected static final String FINISH_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFinishDate() <em>Finish Date</em>}' attribute.
	 * @see #getFinishDate()
	 */
	protected String finishDate = FINISH_DATE_EDEFAULT;

	/**
	 * The flag representing whether the finishDate attribute has been set.
	 */
	protected static final int FINISH_DATE_ESETFLAG = 4;

	/**
	 * The default value of the '{@link #getEffort() <em>Effort</em>}' attribute.
	 * @see #getEffort()
	 */
	protected static final int EFFORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEffort() <em>Effort</em>}' attribute.
	 * @see #getEffort()
	 */
	protected int effort = EFFORT_EDEFAULT;

	/**
	 * The flag representing whether the effort attribute has been set.
	 */
	protected static final int EFFORT_ESETFLAG = 8;

	protected proposedFromCalendarImpl() {
		super();
	}

	/**
	 * The EClass comes from the package literal, so the package must be initialized before
	 * instances are used.
	 */
	protected EClass eStaticClass() {
		return WorkWebDTOPackage.Literals.PROPOSED_FROM_CALENDAR;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int newDuration) {
		int oldDuration = duration;
		duration = newDuration;
		// The old flag is captured before it is set. The notification's last argument,
		// !oldDurationESet, is true only when this call moves the attribute from unset to set.
		boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
		// Each attribute owns one bit: duration 1, startDate 2, finishDate 4, effort 8. Setting
		// duration and then effort leaves ALL_FLAGS = 1|8 = 9.
		ALL_FLAGS |= DURATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDuration, duration, !oldDurationESet));
	}

	public void unsetDuration() {
		int oldDuration = duration;
		boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
		// Unsetting restores the default value and clears only this attribute's bit: 9 & ~1 = 8,
		// so effort stays set.
		duration = DURATION_EDEFAULT;
		ALL_FLAGS &= ~DURATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldDuration, DURATION_EDEFAULT, oldDurationESet));
	}

	/**
	 * This returns true after setDuration(0) even though the value equals the default. Only
	 * unsetDuration clears it.
	 */
	public boolean isSetDuration() {
		return (ALL_FLAGS & DURATION_ESETFLAG) != 0;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String newStartDate) {
		String oldStartDate = startDate;
		startDate = newStartDate;
		boolean oldStartDateESet = (ALL_FLAGS & START_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= START_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStartDate, startDate, !oldStartDateESet));
	}

	public void unsetStartDate() {
		String oldStartDate = startDate;
		boolean oldStartDateESet = (ALL_FLAGS & START_DATE_ESETFLAG) != 0;
		// After this call, startDate reads back as "", not null.
		startDate = START_DATE_EDEFAULT;
		ALL_FLAGS &= ~START_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldStartDate, START_DATE_EDEFAULT, oldStartDateESet));
	}

	public boolean isSetStartDate() {
		return (ALL_FLAGS & START_DATE_ESETFLAG) != 0;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(String newFinishDate) {
		String oldFinishDate = finishDate;
		finishDate = newFinishDate;
		boolean oldFinishDateESet = (ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= FINISH_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFinishDate, finishDate, !oldFinishDateESet));
	}

	public void unsetFinishDate() {
		String oldFinishDate = finishDate;
		boolean oldFinishDateESet = (ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0;
		// After this call, finishDate reads back as null, unlike startDate.
		finishDate = FINISH_DATE_EDEFAULT;
		ALL_FLAGS &= ~FINISH_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldFinishDate, FINISH_DATE_EDEFAULT, oldFinishDateESet));
	}

	public boolean isSetFinishDate() {
		return (ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0;
	}

	public int getEffort() {
		return effort;
	}

	public void setEffort(int newEffort) {
		int oldEffort = effort;
		effort = newEffort;
		boolean oldEffortESet = (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
		ALL_FLAGS |= EFFORT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEffort, effort, !oldEffortESet));
	}

	public void unsetEffort() {
		int oldEffort = effort;
		boolean oldEffortESet = (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
		effort = EFFORT_EDEFAULT;
		ALL_FLAGS &= ~EFFORT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldEffort, EFFORT_EDEFAULT, oldEffortESet));
	}

	public boolean isSetEffort() {
		return (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
	}

	// Feature IDs: 0 duration, 1 startDate, 2 finishDate, 3 effort
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The IDs here must follow the package's creation order for proposedFromCalendar. IDs not
		// listed fall through to the superclass.
		switch (featureID) {
			case 0:
				return new Integer(getDuration());
			case 1:
				return getStartDate();
			case 2:
				return getFinishDate();
			case 3:
				return new Integer(getEffort());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A null value for an int feature throws NullPointerException on unboxing, and a
				// non-Integer value throws ClassCastException.
				setDuration(((Integer)newValue).intValue());
				return;
			case 1:
				setStartDate((String)newValue);
				return;
			case 2:
				setFinishDate((String)newValue);
				return;
			case 3:
				setEffort(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetDuration();
				return;
			case 1:
				unsetStartDate();
				return;
			case 2:
				unsetFinishDate();
				return;
			case 3:
				unsetEffort();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetDuration();
			case 1:
				return isSetStartDate();
			case 2:
				return isSetFinishDate();
			case 3:
				return isSetEffort();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the base text, without its attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (duration: ");
		// An attribute that was never set prints as <unset>, even though its field holds the
		// default.
		if ((ALL_FLAGS & DURATION_ESETFLAG) != 0) result.append(duration); else result.append("<unset>");
		result.append(", startDate: ");
		if ((ALL_FLAGS & START_DATE_ESETFLAG) != 0) result.append(startDate); else result.append("<unset>");
		result.append(", finishDate: ");
		if ((ALL_FLAGS & FINISH_DATE_ESETFLAG) != 0) result.append(finishDate); else result.append("<unset>");
		result.append(", effort: ");
		if ((ALL_FLAGS & EFFORT_ESETFLAG) != 0) result.append(effort); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //proposedFromCalendarImpl
