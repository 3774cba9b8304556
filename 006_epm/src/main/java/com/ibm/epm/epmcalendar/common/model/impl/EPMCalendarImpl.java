/*
 * Holds a calendar's five features as an EMF object that tracks, for each feature, whether it has
 * been set: name, hours per day, calendar type, the calendar it was adopted from, and a self URI.
 * Each setter stores the value, raises that feature's bit in ALL_FLAGS and, when listeners exist,
 * sends a SET notification. Each unset method restores the default, clears the bit and sends
 * UNSET. The reflective eGet, eSet, eUnset and eIsSet dispatch by feature ID to those typed
 * methods. They shift the ID by EOFFSET_CORRECTION so that the local numbers 20 to 24 line up with
 * the package's real IDs, and they pass any other ID to the superclass.
 */
package com.ibm.epm.epmcalendar.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMCalendarImpl extends AuditableImpl implements EPMCalendar {
    /**
     * Records which features have been set explicitly, one bit each at positions 14 through 18
     * given by the ESETFLAG constants. A feature holding its default still reads as unset until
     * its setter runs.
     */
    protected int ALL_FLAGS = 0;

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final int NAME_ESETFLAG = 1 << 14;

    protected static final BigDecimal HRS_PER_DAY_EDEFAULT = null;

    protected BigDecimal hrsPerDay = HRS_PER_DAY_EDEFAULT;

    protected static final int HRS_PER_DAY_ESETFLAG = 1 << 15;

    /**
     * Unlike the other features, the type defaults to SYSTEM_LITERAL rather than null, and both
     * setCalendarType(null) and unsetCalendarType fall back to it.
     */
    protected static final CalendarTypeEnum CALENDAR_TYPE_EDEFAULT = CalendarTypeEnum.SYSTEM_LITERAL;

    protected CalendarTypeEnum calendarType = CALENDAR_TYPE_EDEFAULT;

    protected static final int CALENDAR_TYPE_ESETFLAG = 1 << 16;

    /**
     * May hold an unresolved proxy: getCalendarAdoptedFrom resolves it on read, while
     * basicGetCalendarAdoptedFrom returns it as stored. It has no EDEFAULT constant, so unsetting
     * writes null.
     */
    protected EPMCalendarHandle calendarAdoptedFrom;

    protected static final int CALENDAR_ADOPTED_FROM_ESETFLAG = 1 << 17;

    protected static final String SELF_URI_EDEFAULT = null;

    protected String selfURI = SELF_URI_EDEFAULT;

    protected static final int SELF_URI_ESETFLAG = 1 << 18;

    /**
     * Difference between the package's feature ID for name and the local number 20, so 20 to 24
     * plus this value give the real IDs of the five features. For example, if the package numbers
     * name as 25, the correction is 5, and eGet maps 25 back to case 20.
     */
    private static final int EOFFSET_CORRECTION = EpmcalendarPackage.Literals.EPM_CALENDAR.getFeatureID(EpmcalendarPackage.Literals.EPM_CALENDAR__NAME)
            - 20;

    protected EPMCalendarImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return EpmcalendarPackage.Literals.EPM_CALENDAR;
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        // The previous set state is read before the flag is raised. The notification's last
        // argument is then true only when this call moved the feature from unset to set.
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        ALL_FLAGS |= NAME_ESETFLAG;
        // The value and flag are updated whether or not anyone listens; only building the
        // notification is skipped when no adapters need it.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20
                    + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
    }

    public void unsetName() {
        String oldName = name;
        // The old set state is captured before the bit is cleared. The UNSET notification's last
        // argument is true only if the feature had been set, so unsetting an already unset feature
        // reports no change of set state.
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        name = NAME_EDEFAULT;
        ALL_FLAGS &= ~NAME_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 20
                    + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
    }

    public boolean isSetName() {
        return (ALL_FLAGS & NAME_ESETFLAG) != 0;
    }

    public BigDecimal getHrsPerDay() {
        return hrsPerDay;
    }

    public void setHrsPerDay(BigDecimal newHrsPerDay) {
        BigDecimal oldHrsPerDay = hrsPerDay;
        hrsPerDay = newHrsPerDay;
        boolean oldHrsPerDayESet = (ALL_FLAGS & HRS_PER_DAY_ESETFLAG) != 0;
        ALL_FLAGS |= HRS_PER_DAY_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21
                    + EOFFSET_CORRECTION, oldHrsPerDay, hrsPerDay, !oldHrsPerDayESet));
    }

    public void unsetHrsPerDay() {
        BigDecimal oldHrsPerDay = hrsPerDay;
        boolean oldHrsPerDayESet = (ALL_FLAGS & HRS_PER_DAY_ESETFLAG) != 0;
        hrsPerDay = HRS_PER_DAY_EDEFAULT;
        ALL_FLAGS &= ~HRS_PER_DAY_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 21
                    + EOFFSET_CORRECTION, oldHrsPerDay, HRS_PER_DAY_EDEFAULT, oldHrsPerDayESet));
    }

    public boolean isSetHrsPerDay() {
        return (ALL_FLAGS & HRS_PER_DAY_ESETFLAG) != 0;
    }

    public CalendarTypeEnum getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarTypeEnum newCalendarType) {
        CalendarTypeEnum oldCalendarType = calendarType;
        // A null argument is stored as SYSTEM_LITERAL but still marks the feature as set, so
        // isSetCalendarType returns true afterward even though the value equals the default.
        calendarType = newCalendarType == null ? CALENDAR_TYPE_EDEFAULT : newCalendarType;
        boolean oldCalendarTypeESet = (ALL_FLAGS & CALENDAR_TYPE_ESETFLAG) != 0;
        ALL_FLAGS |= CALENDAR_TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22
                    + EOFFSET_CORRECTION, oldCalendarType, calendarType, !oldCalendarTypeESet));
    }

    public void unsetCalendarType() {
        CalendarTypeEnum oldCalendarType = calendarType;
        boolean oldCalendarTypeESet = (ALL_FLAGS & CALENDAR_TYPE_ESETFLAG) != 0;
        calendarType = CALENDAR_TYPE_EDEFAULT;
        ALL_FLAGS &= ~CALENDAR_TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 22
                    + EOFFSET_CORRECTION, oldCalendarType, CALENDAR_TYPE_EDEFAULT, oldCalendarTypeESet));
    }

    public boolean isSetCalendarType() {
        return (ALL_FLAGS & CALENDAR_TYPE_ESETFLAG) != 0;
    }

    public EPMCalendarHandle getCalendarAdoptedFrom() {
        // When the stored reference is a proxy, it is resolved through eResolveProxy and the
        // result replaces the field, so later reads of a resolved reference skip this step.
        if (calendarAdoptedFrom != null && ((EObject) calendarAdoptedFrom).eIsProxy()) {
            InternalEObject oldCalendarAdoptedFrom = (InternalEObject) calendarAdoptedFrom;
            calendarAdoptedFrom = (EPMCalendarHandle) eResolveProxy(oldCalendarAdoptedFrom);
            // A RESOLVE notification goes out only when resolution yields a different object; if
            // the same object comes back, nothing is sent.
            if (calendarAdoptedFrom != oldCalendarAdoptedFrom) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            23 + EOFFSET_CORRECTION,
                            oldCalendarAdoptedFrom, calendarAdoptedFrom));
            }
        }
        return calendarAdoptedFrom;
    }

    /**
     * Returns the stored reference without resolving it; eGet uses this when its caller passes
     * resolve as false.
     */
    public EPMCalendarHandle basicGetCalendarAdoptedFrom() {
        return calendarAdoptedFrom;
    }

    public void setCalendarAdoptedFrom(EPMCalendarHandle newCalendarAdoptedFrom) {
        EPMCalendarHandle oldCalendarAdoptedFrom = calendarAdoptedFrom;
        calendarAdoptedFrom = newCalendarAdoptedFrom;
        boolean oldCalendarAdoptedFromESet = (ALL_FLAGS & CALENDAR_ADOPTED_FROM_ESETFLAG) != 0;
        ALL_FLAGS |= CALENDAR_ADOPTED_FROM_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23
                    + EOFFSET_CORRECTION, oldCalendarAdoptedFrom, calendarAdoptedFrom, !oldCalendarAdoptedFromESet));
    }

    public void unsetCalendarAdoptedFrom() {
        EPMCalendarHandle oldCalendarAdoptedFrom = calendarAdoptedFrom;
        boolean oldCalendarAdoptedFromESet = (ALL_FLAGS & CALENDAR_ADOPTED_FROM_ESETFLAG) != 0;
        calendarAdoptedFrom = null;
        ALL_FLAGS &= ~CALENDAR_ADOPTED_FROM_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    23 + EOFFSET_CORRECTION,
                    oldCalendarAdoptedFrom, null, oldCalendarAdoptedFromESet));
    }

    public boolean isSetCalendarAdoptedFrom() {
        return (ALL_FLAGS & CALENDAR_ADOPTED_FROM_ESETFLAG) != 0;
    }

    public String getSelfURI() {
        return selfURI;
    }

    public void setSelfURI(String newSelfURI) {
        String oldSelfURI = selfURI;
        selfURI = newSelfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        ALL_FLAGS |= SELF_URI_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24
                    + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
    }

    public void unsetSelfURI() {
        String oldSelfURI = selfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        selfURI = SELF_URI_EDEFAULT;
        ALL_FLAGS &= ~SELF_URI_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 24
                    + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
    }

    public boolean isSetSelfURI() {
        return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    }

    /**
     * The incoming ID is shifted by EOFFSET_CORRECTION before matching, so case 20 is name through
     * case 24 for selfURI. The resolve flag matters only for the adopted-from reference, and
     * coreType is only passed on to the superclass.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            return getName();
        case 21:
            return getHrsPerDay();
        case 22:
            return getCalendarType();
        case 23:
            if (resolve)
                return getCalendarAdoptedFrom();
            return basicGetCalendarAdoptedFrom();
        case 24:
            return getSelfURI();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Each value is cast to its feature's type, so a value of the wrong type for one of the five
     * IDs throws ClassCastException before any field or flag changes.
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            setName((String) newValue);
            return;
        case 21:
            setHrsPerDay((BigDecimal) newValue);
            return;
        case 22:
            setCalendarType((CalendarTypeEnum) newValue);
            return;
        case 23:
            setCalendarAdoptedFrom((EPMCalendarHandle) newValue);
            return;
        case 24:
            setSelfURI((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Goes through the typed unset methods, so defaults are restored, set bits are cleared and
     * UNSET notifications are sent just as in direct calls.
     */
    public void eUnset(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            unsetName();
            return;
        case 21:
            unsetHrsPerDay();
            return;
        case 22:
            unsetCalendarType();
            return;
        case 23:
            unsetCalendarAdoptedFrom();
            return;
        case 24:
            unsetSelfURI();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports the explicit set bit rather than comparing the value with its default, so a feature
     * set to its default value still reads as set.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            return isSetName();
        case 21:
            return isSetHrsPerDay();
        case 22:
            return isSetCalendarType();
        case 23:
            return isSetCalendarAdoptedFrom();
        case 24:
            return isSetSelfURI();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates a feature ID numbered from an interface into this class's feature ID. No
     * EPMCalendarHandle feature maps here, so that case always returns -1. For EPMCalendar, the
     * five IDs come back unchanged and any other ID gives -1.
     */
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if (baseClass == EPMCalendarHandle.class) {
            return -1;
        }
        if (baseClass == EPMCalendar.class) {
            switch (baseFeatureID - EOFFSET_CORRECTION) {
            case 20:
                return 20 + EOFFSET_CORRECTION;
            case 21:
                return 21 + EOFFSET_CORRECTION;
            case 22:
                return 22 + EOFFSET_CORRECTION;
            case 23:
                return 23 + EOFFSET_CORRECTION;
            case 24:
                return 24 + EOFFSET_CORRECTION;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    public String toString() {
        // A proxy prints only the superclass text and skips the feature list.
        if (eIsProxy())
            return super.toString();

        // Each listed feature prints its value only if its set bit is on, otherwise <unset>, and
        // calendarAdoptedFrom is not listed. For example, with only name set to Std, the suffix is
        // (name: Std, hrsPerDay: <unset>, calendarType: <unset>, selfURI: <unset>), even though
        // calendarType holds its default.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
            result.append(name);
        else
            result.append("<unset>");
        result.append(", hrsPerDay: ");
        if ((ALL_FLAGS & HRS_PER_DAY_ESETFLAG) != 0)
            result.append(hrsPerDay);
        else
            result.append("<unset>");
        result.append(", calendarType: ");
        if ((ALL_FLAGS & CALENDAR_TYPE_ESETFLAG) != 0)
            result.append(calendarType);
        else
            result.append("<unset>");
        result.append(", selfURI: ");
        if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
            result.append(selfURI);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} // EPMCalendarImpl
