/*
 * Holds one calendar exception record as an EMF model object: two timestamps, a comment, blocked
 * hours, a reference to a calendar handle, an exception type, a weekday, a day of month, a month
 * of year, a self URI, duration, effort and an active switch. Each of the thirteen features has a
 * getter, a setter, an unset method and an isSet query, and all of them share one int bit mask,
 * ALL_FLAGS, that records which features were explicitly set. Every change that goes through a
 * setter or unset method fires an EMF notification when listeners need one. The reflective eGet,
 * eSet, eUnset and eIsSet methods shift the incoming feature ID by EOFFSET_CORRECTION and then
 * dispatch to those typed methods. Any ID that is not one of the thirteen falls through to
 * AuditableImpl.
 */
package com.ibm.epm.epmcalendar.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Extends AuditableImpl, so features it does not recognise are handled by the superclass in every
 * reflective method. It adds its own state only in the fields below and in bits 14 to 27 of
 * ALL_FLAGS.
 */
public class EPMCalendarExceptionImpl extends AuditableImpl implements EPMCalendarException {
    /**
     * Bit mask that holds one "explicitly set" bit per feature, plus the actual value of the
     * active flag in bit 26. Setters raise a bit, unset methods clear it, and isSet methods,
     * eIsSet and toString read it. For example, after the constructor, setFromDate and setComment,
     * it holds 16384 + 65536 + 67108864 = 67190784.
     */
    protected int ALL_FLAGS = 0;

    protected static final Timestamp FROM_DATE_EDEFAULT = null;

    protected Timestamp fromDate = FROM_DATE_EDEFAULT;

    /**
     * The set bits of this class start at bit 14 and run up to bit 27; bits 0 to 13 are not
     * touched anywhere in this class. A new feature needs a fresh bit, and reusing one would make
     * two features share their isSet state.
     */
    protected static final int FROM_DATE_ESETFLAG = 1 << 14;

    protected static final Timestamp TO_DATE_EDEFAULT = null;

    protected Timestamp toDate = TO_DATE_EDEFAULT;

    protected static final int TO_DATE_ESETFLAG = 1 << 15;

    protected static final String COMMENT_EDEFAULT = null;

    protected String comment = COMMENT_EDEFAULT;

    protected static final int COMMENT_ESETFLAG = 1 << 16;

    protected static final BigDecimal HOURS_BLOCKED_EDEFAULT = null;

    protected BigDecimal hoursBlocked = HOURS_BLOCKED_EDEFAULT;

    protected static final int HOURS_BLOCKED_ESETFLAG = 1 << 17;

    protected EPMCalendarHandle calendar;

    protected static final int CALENDAR_ESETFLAG = 1 << 18;

    /**
     * Default used both at construction and whenever setExceptionType receives null. The exception
     * type is therefore never null after any call made through this class.
     */
    protected static final ExceptionTypeEnum EXCEPTION_TYPE_EDEFAULT = ExceptionTypeEnum.SIMPLE_LITERAL;

    protected ExceptionTypeEnum exceptionType = EXCEPTION_TYPE_EDEFAULT;

    protected static final int EXCEPTION_TYPE_ESETFLAG = 1 << 19;

    /**
     * As with exceptionType, a null passed to setDayOfWeek is replaced by this default, so
     * dayOfWeek never becomes null through this class.
     */
    protected static final WeekDayEnum DAY_OF_WEEK_EDEFAULT = WeekDayEnum.SUNDAY_LITERAL;

    protected WeekDayEnum dayOfWeek = DAY_OF_WEEK_EDEFAULT;

    protected static final int DAY_OF_WEEK_ESETFLAG = 1 << 20;

    protected static final Integer DAY_OF_MONTH_EDEFAULT = null;

    protected Integer dayOfMonth = DAY_OF_MONTH_EDEFAULT;

    protected static final int DAY_OF_MONTH_ESETFLAG = 1 << 21;

    protected static final Integer MONTH_OF_YEAR_EDEFAULT = null;

    protected Integer monthOfYear = MONTH_OF_YEAR_EDEFAULT;

    protected static final int MONTH_OF_YEAR_ESETFLAG = 1 << 22;

    /**
     * Restored by unsetSelfURI. setSelfURI stores whatever it gets, including null, so getSelfURI
     * can return null even though this default is not null.
     */
    protected static final String SELF_URI_EDEFAULT = "";

    protected String selfURI = SELF_URI_EDEFAULT;

    protected static final int SELF_URI_ESETFLAG = 1 << 23;

    protected static final int DURATION_EDEFAULT = 0;

    /**
     * Since duration and effort are primitives that default to 0, only isSetDuration and
     * isSetEffort can tell an explicit setDuration(0) apart from a value that was never assigned.
     */
    protected int duration = DURATION_EDEFAULT;

    protected static final int DURATION_ESETFLAG = 1 << 24;

    protected static final int EFFORT_EDEFAULT = 0;

    protected int effort = EFFORT_EDEFAULT;

    protected static final int EFFORT_ESETFLAG = 1 << 25;

    /**
     * Active has no field of its own. Its value lives in ACTIVE_EFLAG (bit 26) and its set state
     * in ACTIVE_ESETFLAG (bit 27), so both are read and written through ALL_FLAGS.
     */
    protected static final boolean ACTIVE_EDEFAULT = true;

    protected static final int ACTIVE_EFLAG = 1 << 26;

    protected static final int ACTIVE_ESETFLAG = 1 << 27;

    /**
     * Raises the active value bit so that a new object reports isActive() as true, matching
     * ACTIVE_EDEFAULT. The set bit stays clear, so isSetActive() is still false.
     */
    protected EPMCalendarExceptionImpl() {
        super();
        ALL_FLAGS |= ACTIVE_EFLAG;
    }

    /**
     * Returns the EClass from the package literals, which is the class against which
     * EOFFSET_CORRECTION is computed.
     */
    @Override
    protected EClass eStaticClass() {
        return EpmcalendarPackage.Literals.EPM_CALENDAR_EXCEPTION;
    }

    public Timestamp getFromDate() {
        return fromDate;
    }

    /**
     * Captures the old value, stores the new one, and only then reads the old set bit before
     * raising it. The notification's last argument is true only when this call moves the feature
     * from unset to set, so a second setFromDate reports false. Null is stored as given and still
     * counts as set.
     */
    public void setFromDate(Timestamp newFromDate) {
        Timestamp oldFromDate = fromDate;
        fromDate = newFromDate;
        boolean oldFromDateESet = (ALL_FLAGS & FROM_DATE_ESETFLAG) != 0;
        ALL_FLAGS |= FROM_DATE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE
                            + EOFFSET_CORRECTION,
                    oldFromDate, fromDate, !oldFromDateESet));
    }

    /**
     * Reads both the old value and the old set bit before changing anything, then restores the
     * default and clears the bit. The UNSET notification's last argument is true only if the
     * feature had been set, so unsetting twice reports false the second time.
     */
    public void unsetFromDate() {
        Timestamp oldFromDate = fromDate;
        boolean oldFromDateESet = (ALL_FLAGS & FROM_DATE_ESETFLAG) != 0;
        fromDate = FROM_DATE_EDEFAULT;
        ALL_FLAGS &= ~FROM_DATE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE
                            + EOFFSET_CORRECTION,
                    oldFromDate, FROM_DATE_EDEFAULT, oldFromDateESet));
    }

    /**
     * Reflects only whether setFromDate ran since the last unset. It does not compare the value
     * with the default, so setFromDate(null) still reports true here.
     */
    public boolean isSetFromDate() {
        return (ALL_FLAGS & FROM_DATE_ESETFLAG) != 0;
    }

    public Timestamp getToDate() {
        return toDate;
    }

    /**
     * Follows the same capture, assign, then flag order as setFromDate, with its own bit 15.
     */
    public void setToDate(Timestamp newToDate) {
        Timestamp oldToDate = toDate;
        toDate = newToDate;
        boolean oldToDateESet = (ALL_FLAGS & TO_DATE_ESETFLAG) != 0;
        ALL_FLAGS |= TO_DATE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE
                            + EOFFSET_CORRECTION,
                    oldToDate, toDate, !oldToDateESet));
    }

    public void unsetToDate() {
        Timestamp oldToDate = toDate;
        boolean oldToDateESet = (ALL_FLAGS & TO_DATE_ESETFLAG) != 0;
        toDate = TO_DATE_EDEFAULT;
        ALL_FLAGS &= ~TO_DATE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE
                            + EOFFSET_CORRECTION,
                    oldToDate, TO_DATE_EDEFAULT, oldToDateESet));
    }

    public boolean isSetToDate() {
        return (ALL_FLAGS & TO_DATE_ESETFLAG) != 0;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Stores the string as given. Null is accepted and still marks the comment as set, which
     * toString then prints as "null" rather than "<unset>".
     */
    public void setComment(String newComment) {
        String oldComment = comment;
        comment = newComment;
        boolean oldCommentESet = (ALL_FLAGS & COMMENT_ESETFLAG) != 0;
        ALL_FLAGS |= COMMENT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT
                            + EOFFSET_CORRECTION,
                    oldComment, comment, !oldCommentESet));
    }

    public void unsetComment() {
        String oldComment = comment;
        boolean oldCommentESet = (ALL_FLAGS & COMMENT_ESETFLAG) != 0;
        comment = COMMENT_EDEFAULT;
        ALL_FLAGS &= ~COMMENT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT
                            + EOFFSET_CORRECTION,
                    oldComment, COMMENT_EDEFAULT, oldCommentESet));
    }

    public boolean isSetComment() {
        return (ALL_FLAGS & COMMENT_ESETFLAG) != 0;
    }

    public BigDecimal getHoursBlocked() {
        return hoursBlocked;
    }

    /**
     * Keeps the caller's BigDecimal reference without scaling or validation. As with the other
     * reference features, a null argument still raises the set bit.
     */
    public void setHoursBlocked(BigDecimal newHoursBlocked) {
        BigDecimal oldHoursBlocked = hoursBlocked;
        hoursBlocked = newHoursBlocked;
        boolean oldHoursBlockedESet = (ALL_FLAGS & HOURS_BLOCKED_ESETFLAG) != 0;
        ALL_FLAGS |= HOURS_BLOCKED_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED
                            + EOFFSET_CORRECTION,
                    oldHoursBlocked, hoursBlocked, !oldHoursBlockedESet));
    }

    public void unsetHoursBlocked() {
        BigDecimal oldHoursBlocked = hoursBlocked;
        boolean oldHoursBlockedESet = (ALL_FLAGS & HOURS_BLOCKED_ESETFLAG) != 0;
        hoursBlocked = HOURS_BLOCKED_EDEFAULT;
        ALL_FLAGS &= ~HOURS_BLOCKED_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED
                            + EOFFSET_CORRECTION,
                    oldHoursBlocked, HOURS_BLOCKED_EDEFAULT,
                    oldHoursBlockedESet));
    }

    public boolean isSetHoursBlocked() {
        return (ALL_FLAGS & HOURS_BLOCKED_ESETFLAG) != 0;
    }

    /**
     * Lazily resolves a proxy reference on first read. It swaps the resolved object into the field
     * and fires a RESOLVE notification only when resolution returned a different object. If
     * resolution returns the same proxy, nothing is reported, and the next call tries again.
     */
    public EPMCalendarHandle getCalendar() {
        if (calendar != null && ((EObject) calendar).eIsProxy()) {
            InternalEObject oldCalendar = (InternalEObject) calendar;
            calendar = (EPMCalendarHandle) eResolveProxy(oldCalendar);
            if (calendar != oldCalendar) {
                // The RESOLVE event has no set-state argument, because resolving replaces a proxy
                // without changing whether the feature is set.
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR
                                    + EOFFSET_CORRECTION, oldCalendar, calendar));
            }
        }
        return calendar;
    }

    /**
     * Returns the stored reference without proxy resolution. eGet uses this when its resolve
     * argument is false, so callers may receive an unresolved proxy.
     */
    public EPMCalendarHandle basicGetCalendar() {
        return calendar;
    }

    /**
     * Stores the handle exactly as passed, proxy or not. Resolution is deferred to the next
     * getCalendar call.
     */
    public void setCalendar(EPMCalendarHandle newCalendar) {
        EPMCalendarHandle oldCalendar = calendar;
        calendar = newCalendar;
        boolean oldCalendarESet = (ALL_FLAGS & CALENDAR_ESETFLAG) != 0;
        ALL_FLAGS |= CALENDAR_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR
                            + EOFFSET_CORRECTION,
                    oldCalendar, calendar, !oldCalendarESet));
    }

    /**
     * Clears the reference to null rather than to a default constant, because no default exists
     * for this reference.
     */
    public void unsetCalendar() {
        EPMCalendarHandle oldCalendar = calendar;
        boolean oldCalendarESet = (ALL_FLAGS & CALENDAR_ESETFLAG) != 0;
        calendar = null;
        ALL_FLAGS &= ~CALENDAR_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR
                            + EOFFSET_CORRECTION,
                    oldCalendar, null, oldCalendarESet));
    }

    public boolean isSetCalendar() {
        return (ALL_FLAGS & CALENDAR_ESETFLAG) != 0;
    }

    public ExceptionTypeEnum getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(ExceptionTypeEnum newExceptionType) {
        ExceptionTypeEnum oldExceptionType = exceptionType;
        // Maps null to EXCEPTION_TYPE_EDEFAULT before storing. The notification therefore carries
        // the substituted default as its new value, not the null the caller passed.
        exceptionType = newExceptionType == null ? EXCEPTION_TYPE_EDEFAULT
                : newExceptionType;
        boolean oldExceptionTypeESet = (ALL_FLAGS & EXCEPTION_TYPE_ESETFLAG) != 0;
        ALL_FLAGS |= EXCEPTION_TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE
                            + EOFFSET_CORRECTION,
                    oldExceptionType, exceptionType, !oldExceptionTypeESet));
    }

    /**
     * Restores SIMPLE_LITERAL and clears the set bit. getExceptionType then returns the same value
     * as after setExceptionType(null), and only isSetExceptionType tells the two cases apart.
     */
    public void unsetExceptionType() {
        ExceptionTypeEnum oldExceptionType = exceptionType;
        boolean oldExceptionTypeESet = (ALL_FLAGS & EXCEPTION_TYPE_ESETFLAG) != 0;
        exceptionType = EXCEPTION_TYPE_EDEFAULT;
        ALL_FLAGS &= ~EXCEPTION_TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE
                            + EOFFSET_CORRECTION,
                    oldExceptionType, EXCEPTION_TYPE_EDEFAULT,
                    oldExceptionTypeESet));
    }

    public boolean isSetExceptionType() {
        return (ALL_FLAGS & EXCEPTION_TYPE_ESETFLAG) != 0;
    }

    public WeekDayEnum getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(WeekDayEnum newDayOfWeek) {
        WeekDayEnum oldDayOfWeek = dayOfWeek;
        // Same null-to-default rule as exceptionType, using SUNDAY_LITERAL.
        dayOfWeek = newDayOfWeek == null ? DAY_OF_WEEK_EDEFAULT : newDayOfWeek;
        boolean oldDayOfWeekESet = (ALL_FLAGS & DAY_OF_WEEK_ESETFLAG) != 0;
        ALL_FLAGS |= DAY_OF_WEEK_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK
                            + EOFFSET_CORRECTION,
                    oldDayOfWeek, dayOfWeek, !oldDayOfWeekESet));
    }

    public void unsetDayOfWeek() {
        WeekDayEnum oldDayOfWeek = dayOfWeek;
        boolean oldDayOfWeekESet = (ALL_FLAGS & DAY_OF_WEEK_ESETFLAG) != 0;
        dayOfWeek = DAY_OF_WEEK_EDEFAULT;
        ALL_FLAGS &= ~DAY_OF_WEEK_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK
                            + EOFFSET_CORRECTION,
                    oldDayOfWeek, DAY_OF_WEEK_EDEFAULT, oldDayOfWeekESet));
    }

    public boolean isSetDayOfWeek() {
        return (ALL_FLAGS & DAY_OF_WEEK_ESETFLAG) != 0;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * Accepts any Integer, including null and values outside a calendar range. No bounds are
     * checked in this class.
     */
    public void setDayOfMonth(Integer newDayOfMonth) {
        Integer oldDayOfMonth = dayOfMonth;
        dayOfMonth = newDayOfMonth;
        boolean oldDayOfMonthESet = (ALL_FLAGS & DAY_OF_MONTH_ESETFLAG) != 0;
        ALL_FLAGS |= DAY_OF_MONTH_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH
                            + EOFFSET_CORRECTION,
                    oldDayOfMonth, dayOfMonth, !oldDayOfMonthESet));
    }

    public void unsetDayOfMonth() {
        Integer oldDayOfMonth = dayOfMonth;
        boolean oldDayOfMonthESet = (ALL_FLAGS & DAY_OF_MONTH_ESETFLAG) != 0;
        dayOfMonth = DAY_OF_MONTH_EDEFAULT;
        ALL_FLAGS &= ~DAY_OF_MONTH_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH
                            + EOFFSET_CORRECTION,
                    oldDayOfMonth, DAY_OF_MONTH_EDEFAULT, oldDayOfMonthESet));
    }

    public boolean isSetDayOfMonth() {
        return (ALL_FLAGS & DAY_OF_MONTH_ESETFLAG) != 0;
    }

    public Integer getMonthOfYear() {
        return monthOfYear;
    }

    /**
     * Like dayOfMonth, takes the Integer unchecked, so range rules must be enforced by callers.
     */
    public void setMonthOfYear(Integer newMonthOfYear) {
        Integer oldMonthOfYear = monthOfYear;
        monthOfYear = newMonthOfYear;
        boolean oldMonthOfYearESet = (ALL_FLAGS & MONTH_OF_YEAR_ESETFLAG) != 0;
        ALL_FLAGS |= MONTH_OF_YEAR_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR
                            + EOFFSET_CORRECTION,
                    oldMonthOfYear, monthOfYear, !oldMonthOfYearESet));
    }

    public void unsetMonthOfYear() {
        Integer oldMonthOfYear = monthOfYear;
        boolean oldMonthOfYearESet = (ALL_FLAGS & MONTH_OF_YEAR_ESETFLAG) != 0;
        monthOfYear = MONTH_OF_YEAR_EDEFAULT;
        ALL_FLAGS &= ~MONTH_OF_YEAR_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR
                            + EOFFSET_CORRECTION,
                    oldMonthOfYear, MONTH_OF_YEAR_EDEFAULT,
                    oldMonthOfYearESet));
    }

    public boolean isSetMonthOfYear() {
        return (ALL_FLAGS & MONTH_OF_YEAR_ESETFLAG) != 0;
    }

    public String getSelfURI() {
        return selfURI;
    }

    /**
     * Unlike the enum setters, a null here is stored as null and is not replaced by
     * SELF_URI_EDEFAULT.
     */
    public void setSelfURI(String newSelfURI) {
        String oldSelfURI = selfURI;
        selfURI = newSelfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        ALL_FLAGS |= SELF_URI_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI
                            + EOFFSET_CORRECTION,
                    oldSelfURI, selfURI, !oldSelfURIESet));
    }

    public void unsetSelfURI() {
        String oldSelfURI = selfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        selfURI = SELF_URI_EDEFAULT;
        ALL_FLAGS &= ~SELF_URI_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI
                            + EOFFSET_CORRECTION,
                    oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
    }

    public boolean isSetSelfURI() {
        return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Any int is stored. Calling setDuration(0) leaves getDuration unchanged from a fresh object
     * but raises the set bit, which eIsSet and toString then report.
     */
    public void setDuration(int newDuration) {
        int oldDuration = duration;
        duration = newDuration;
        boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
        ALL_FLAGS |= DURATION_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION
                            + EOFFSET_CORRECTION,
                    oldDuration, duration, !oldDurationESet));
    }

    public void unsetDuration() {
        int oldDuration = duration;
        boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
        duration = DURATION_EDEFAULT;
        ALL_FLAGS &= ~DURATION_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION
                            + EOFFSET_CORRECTION,
                    oldDuration, DURATION_EDEFAULT, oldDurationESet));
    }

    public boolean isSetDuration() {
        return (ALL_FLAGS & DURATION_ESETFLAG) != 0;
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
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT
                            + EOFFSET_CORRECTION,
                    oldEffort, effort, !oldEffortESet));
    }

    public void unsetEffort() {
        int oldEffort = effort;
        boolean oldEffortESet = (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
        effort = EFFORT_EDEFAULT;
        ALL_FLAGS &= ~EFFORT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT
                            + EOFFSET_CORRECTION,
                    oldEffort, EFFORT_EDEFAULT, oldEffortESet));
    }

    public boolean isSetEffort() {
        return (ALL_FLAGS & EFFORT_ESETFLAG) != 0;
    }

    /**
     * Reads the value bit from ALL_FLAGS. Before any setActive call, this is true because of the
     * constructor.
     */
    public boolean isActive() {
        return (ALL_FLAGS & ACTIVE_EFLAG) != 0;
    }

    public void setActive(boolean newActive) {
        // The old value must be read from the bit before the bit is rewritten, because there is no
        // separate field holding the previous state.
        boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
        if (newActive)
            ALL_FLAGS |= ACTIVE_EFLAG;
        else
            ALL_FLAGS &= ~ACTIVE_EFLAG;
        // The set bit is read only after the value bit changes, which is harmless because the two
        // bits are independent.
        boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
        ALL_FLAGS |= ACTIVE_ESETFLAG;
        // The notification's new value is newActive itself, which always equals the bit just
        // written.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE
                            + EOFFSET_CORRECTION,
                    oldActive, newActive, !oldActiveESet));
    }

    /**
     * Resets the value bit to true, the ACTIVE_EDEFAULT, and clears the set bit. For example,
     * after setActive(false), this call makes isActive() true and isSetActive() false again.
     */
    public void unsetActive() {
        boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
        boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
        ALL_FLAGS |= ACTIVE_EFLAG;
        ALL_FLAGS &= ~ACTIVE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE
                            + EOFFSET_CORRECTION,
                    oldActive, ACTIVE_EDEFAULT, oldActiveESet));
    }

    public boolean isSetActive() {
        return (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
    }

    /**
     * Subtracts EOFFSET_CORRECTION so the switch can compare against the package's constants.
     * Duration and effort are boxed into new Integer objects, and active is returned as a shared
     * Boolean constant.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID - EOFFSET_CORRECTION) {
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE:
            return getFromDate();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE:
            return getToDate();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT:
            return getComment();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED:
            return getHoursBlocked();
        // The resolve flag chooses between getCalendar, which may resolve a proxy and notify, and
        // basicGetCalendar, which returns the raw reference.
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR:
            if (resolve)
                return getCalendar();
            return basicGetCalendar();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE:
            return getExceptionType();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK:
            return getDayOfWeek();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH:
            return getDayOfMonth();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR:
            return getMonthOfYear();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI:
            return getSelfURI();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION:
            return new Integer(getDuration());
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT:
            return new Integer(getEffort());
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE:
            return isActive() ? Boolean.TRUE : Boolean.FALSE;
        }
        // IDs that match none of the thirteen features reach AuditableImpl with the uncorrected
        // ID, as received.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID - EOFFSET_CORRECTION) {
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE:
            setFromDate((Timestamp) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE:
            setToDate((Timestamp) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT:
            setComment((String) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED:
            setHoursBlocked((BigDecimal) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR:
            setCalendar((EPMCalendarHandle) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE:
            setExceptionType((ExceptionTypeEnum) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK:
            setDayOfWeek((WeekDayEnum) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH:
            setDayOfMonth((Integer) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR:
            setMonthOfYear((Integer) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI:
            setSelfURI((String) newValue);
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION:
            // Duration, effort and active are unboxed, so a null newValue for these three throws
            // NullPointerException instead of being stored.
            setDuration(((Integer) newValue).intValue());
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT:
            setEffort(((Integer) newValue).intValue());
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE:
            setActive(((Boolean) newValue).booleanValue());
            return;
        }
        // Any feature ID not handled above is passed to AuditableImpl unchanged.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Delegates to the typed unset methods, so the reflective and direct paths restore the
        // same defaults and clear the same bits.
        switch (featureID - EOFFSET_CORRECTION) {
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE:
            unsetFromDate();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE:
            unsetToDate();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT:
            unsetComment();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED:
            unsetHoursBlocked();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR:
            unsetCalendar();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE:
            unsetExceptionType();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK:
            unsetDayOfWeek();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH:
            unsetDayOfMonth();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR:
            unsetMonthOfYear();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI:
            unsetSelfURI();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION:
            unsetDuration();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT:
            unsetEffort();
            return;
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE:
            unsetActive();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Answers from the set bits only, not from comparing values with defaults. A feature set to
     * its default value still reports true.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE:
            return isSetFromDate();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE:
            return isSetToDate();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT:
            return isSetComment();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED:
            return isSetHoursBlocked();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR:
            return isSetCalendar();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE:
            return isSetExceptionType();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK:
            return isSetDayOfWeek();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH:
            return isSetDayOfMonth();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR:
            return isSetMonthOfYear();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI:
            return isSetSelfURI();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION:
            return isSetDuration();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT:
            return isSetEffort();
        case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE:
            return isSetActive();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates a feature ID expressed in terms of one of the two implemented interfaces into
     * this class's ID. Other base classes are left to the superclass.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        // EPMCalendarExceptionHandle contributes no features that map here, so every ID from it
        // yields -1.
        if (baseClass == EPMCalendarExceptionHandle.class) {
            switch (baseFeatureID) {
            default:
                return -1;
            }
        }
        // For the thirteen features of EPMCalendarException, the corrected ID maps to itself. The
        // offset is subtracted for the switch and added back for the result, and any other ID
        // yields -1.
        if (baseClass == EPMCalendarException.class) {
            switch (baseFeatureID - EOFFSET_CORRECTION) {
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__TO_DATE
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__COMMENT
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__CALENDAR
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__SELF_URI
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__DURATION
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__EFFORT
                        + EOFFSET_CORRECTION;
            case EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE:
                return EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__ACTIVE
                        + EOFFSET_CORRECTION;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Appends every feature except calendar, printing "<unset>" for any feature whose set bit is
     * clear even if its field holds a value. For example, a fresh object shows "active: <unset>"
     * although isActive() is true.
     */
    @Override
    public String toString() {
        // A proxy prints only the superclass form, because its own feature values are not
        // meaningful until it is resolved.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fromDate: ");
        if ((ALL_FLAGS & FROM_DATE_ESETFLAG) != 0)
            result.append(fromDate);
        else
            result.append("<unset>");
        result.append(", toDate: ");
        if ((ALL_FLAGS & TO_DATE_ESETFLAG) != 0)
            result.append(toDate);
        else
            result.append("<unset>");
        result.append(", comment: ");
        if ((ALL_FLAGS & COMMENT_ESETFLAG) != 0)
            result.append(comment);
        else
            result.append("<unset>");
        result.append(", hoursBlocked: ");
        if ((ALL_FLAGS & HOURS_BLOCKED_ESETFLAG) != 0)
            result.append(hoursBlocked);
        else
            result.append("<unset>");
        result.append(", exceptionType: ");
        if ((ALL_FLAGS & EXCEPTION_TYPE_ESETFLAG) != 0)
            result.append(exceptionType);
        else
            result.append("<unset>");
        result.append(", dayOfWeek: ");
        if ((ALL_FLAGS & DAY_OF_WEEK_ESETFLAG) != 0)
            result.append(dayOfWeek);
        else
            result.append("<unset>");
        result.append(", dayOfMonth: ");
        if ((ALL_FLAGS & DAY_OF_MONTH_ESETFLAG) != 0)
            result.append(dayOfMonth);
        else
            result.append("<unset>");
        result.append(", monthOfYear: ");
        if ((ALL_FLAGS & MONTH_OF_YEAR_ESETFLAG) != 0)
            result.append(monthOfYear);
        else
            result.append("<unset>");
        result.append(", selfURI: ");
        if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
            result.append(selfURI);
        else
            result.append("<unset>");
        result.append(", duration: ");
        if ((ALL_FLAGS & DURATION_ESETFLAG) != 0)
            result.append(duration);
        else
            result.append("<unset>");
        result.append(", effort: ");
        if ((ALL_FLAGS & EFFORT_ESETFLAG) != 0)
            result.append(effort);
        else
            result.append("<unset>");
        result.append(", active: ");
        // Active is printed from its value bit, since it has no field to append.
        if ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0)
            result.append((ALL_FLAGS & ACTIVE_EFLAG) != 0);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

    /**
     * Difference between the feature ID the EClass reports for fromDate and the package's fromDate
     * constant. It is added to every ID sent in a notification and subtracted before every switch.
     * For example, if the EClass reports 20 and the constant is 5, the correction is 15, and
     * eGet(20) switches on 5 and returns fromDate. The same offset is assumed for all thirteen
     * features.
     */
    private static final int EOFFSET_CORRECTION = EpmcalendarPackage.Literals.EPM_CALENDAR_EXCEPTION
            .getFeatureID(EpmcalendarPackage.Literals.EPM_CALENDAR_EXCEPTION__FROM_DATE)
            - EpmcalendarPackage.EPM_CALENDAR_EXCEPTION__FROM_DATE;
}
