/*
 * Implements an EMF model object for a task assignment, holding three schedule handles, a profile
 * handle, a calendar-exception handle named allocation, and numeric, text and boolean attributes.
 * Each feature is unsettable: its setter stores the value and raises a "set" bit in the shared
 * ALL_FLAGS word, and its unset method restores the default and clears that bit. The reflective
 * eGet, eSet, eUnset and eIsSet methods turn an incoming feature ID into the package's
 * compile-time constant by subtracting EOFFSET_CORRECTION, then dispatch to the typed accessors.
 * IDs that match no case go to AuditableImpl. Reference getters resolve proxies lazily, and every
 * mutator notifies adapters only when eNotificationRequired() reports listeners.
 */
package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Every feature here keeps two kinds of state: the value (a field, or a bit for active) and an "is
 * set" bit in ALL_FLAGS. Code that writes a field directly without touching its bit makes isSet,
 * toString and reflective access disagree with the value.
 */
public class EPMTaskAssignmentImpl
    extends AuditableImpl
    implements EPMTaskAssignment
{
  /**
   * Bit word shared by all features of this class, using bits 14 to 29 only. Bit 27 holds the
   * active value itself, and every other bit records whether a feature has been explicitly set.
   * The initializer runs after super() returns, so the constructor body sees 0 here.
   */
  protected int ALL_FLAGS = 0;

  /**
   * Holds either a resolved handle or an unresolved proxy; getActualSchedule swaps a proxy for its
   * target on first access.
   */
  protected EPMScheduleHandle actualSchedule;

  /**
   * Each ESETFLAG is a distinct single bit, so tests such as (ALL_FLAGS & FLAG) != 0 read one
   * feature without disturbing the others; 1 << 14 is 16384.
   */
  protected static final int ACTUAL_SCHEDULE_ESETFLAG = 1 << 14;

  protected EPMScheduleHandle forecastSchedule;

  protected static final int FORECAST_SCHEDULE_ESETFLAG = 1 << 15;

  /**
   * Value that unsetRemainingWork restores, and the value a newly built object reports before any
   * set.
   */
  protected static final int REMAINING_WORK_EDEFAULT = 0;

  protected int remainingWork = REMAINING_WORK_EDEFAULT;

  protected static final int REMAINING_WORK_ESETFLAG = 1 << 16;

  /**
   * BigDecimal is immutable, so this one shared zero instance can back every object's default, and
   * unsetting reassigns it rather than copying it.
   */
  protected static final BigDecimal PERCENTAGE_COMPLETE_EDEFAULT = new BigDecimal(
      "0");

  protected BigDecimal percentageComplete = PERCENTAGE_COMPLETE_EDEFAULT;

  protected static final int PERCENTAGE_COMPLETE_ESETFLAG = 1 << 17;

  protected static final BigDecimal PERCENTAGE_PROGRESS_EDEFAULT = new BigDecimal(
      "0");

  protected BigDecimal percentageProgress = PERCENTAGE_PROGRESS_EDEFAULT;

  protected static final int PERCENTAGE_PROGRESS_ESETFLAG = 1 << 18;

  protected static final BigDecimal PERCENTAGE_DC_EDEFAULT = new BigDecimal(
      "0");

  protected BigDecimal percentageDC = PERCENTAGE_DC_EDEFAULT;

  protected static final int PERCENTAGE_DC_ESETFLAG = 1 << 19;

  protected static final int ADDITIONAL_EFFORT_EDEFAULT = 0;

  protected int additionalEffort = ADDITIONAL_EFFORT_EDEFAULT;

  protected static final int ADDITIONAL_EFFORT_ESETFLAG = 1 << 20;

  /**
   * Unlike the numeric defaults, the contour type starts as the non-empty text "hours/day", and
   * unsetContourType returns it to that text rather than to null.
   */
  protected static final String CONTOUR_TYPE_EDEFAULT = "hours/day"; //$NON-NLS-1$

  protected String contourType = CONTOUR_TYPE_EDEFAULT;

  protected static final int CONTOUR_TYPE_ESETFLAG = 1 << 21;

  protected static final int CONTOUR_VALUE_EDEFAULT = 0;

  protected int contourValue = CONTOUR_VALUE_EDEFAULT;

  protected static final int CONTOUR_VALUE_ESETFLAG = 1 << 22;

  protected EPMScheduleHandle plannedSchedule;

  protected static final int PLANNED_SCHEDULE_ESETFLAG = 1 << 23;

  protected EPMProfileInstanceHandle profile;

  protected static final int PROFILE_ESETFLAG = 1 << 24;

  /**
   * With a null default, getSelfURI returns null both before any set and after unsetSelfURI; only
   * isSetSelfURI tells these apart from an explicit setSelfURI(null).
   */
  protected static final String SELF_URI_EDEFAULT = null;

  protected String selfURI = SELF_URI_EDEFAULT;

  protected static final int SELF_URI_ESETFLAG = 1 << 25;

  protected static final int ID_EDEFAULT = 0;

  protected int id = ID_EDEFAULT;

  protected static final int ID_ESETFLAG = 1 << 26;

  /**
   * Default reported in the UNSET notification and restored by unsetActive through ACTIVE_EFLAG;
   * there is no boolean field for active.
   */
  protected static final boolean ACTIVE_EDEFAULT = true;

  /**
   * The active value lives in this bit of ALL_FLAGS rather than in a field, so isActive,
   * setActive, unsetActive and toString all read or write it here.
   */
  protected static final int ACTIVE_EFLAG = 1 << 27;

  /**
   * Separate from ACTIVE_EFLAG: bit 27 is the value and bit 28 records whether it was explicitly
   * set, so active can read true while still counting as unset.
   */
  protected static final int ACTIVE_ESETFLAG = 1 << 28;

  protected EPMCalendarExceptionHandle allocation;

  protected static final int ALLOCATION_ESETFLAG = 1 << 29;

  /**
   * Protected, so instances come from a factory or subclass rather than direct construction.
   */
  protected EPMTaskAssignmentImpl()
  {
    super();
    // Without this the active bit would read false, contradicting ACTIVE_EDEFAULT; only the value
    // bit is raised, so isSetActive stays false on a new object.
    ALL_FLAGS |= ACTIVE_EFLAG;
  }

  /**
   * Gives EMF the metaclass this object belongs to; EOFFSET_CORRECTION is computed from the same
   * metaclass.
   */
  protected EClass eStaticClass()
  {
    return ResourceassignmentPackage.Literals.EPM_TASK_ASSIGNMENT;
  }

  /**
   * Resolves a proxy on demand: if the stored handle is a proxy, eResolveProxy looks up the real
   * object and the field is overwritten, so later calls return the resolved handle directly.
   */
  public EPMScheduleHandle getActualSchedule()
  {
    // Null and already-resolved handles skip resolution entirely and are returned as stored.
    if (actualSchedule != null && ((EObject) actualSchedule).eIsProxy())
    {
      InternalEObject oldActualSchedule = (InternalEObject) actualSchedule;
      // The cast to InternalEObject assumes every stored handle is an EMF object; a handle of
      // another kind would throw ClassCastException here.
      actualSchedule = (EPMScheduleHandle) eResolveProxy(oldActualSchedule);
      // If resolution fails, eResolveProxy hands back the same proxy, so no RESOLVE notification
      // is sent and the proxy stays in the field.
      if (actualSchedule != oldActualSchedule)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE,
              oldActualSchedule, actualSchedule));
      }
    }
    return actualSchedule;
  }

  /**
   * Returns the raw field, proxy or not; eGet uses it when the caller passes resolve=false.
   */
  public EPMScheduleHandle basicGetActualSchedule()
  {
    return actualSchedule;
  }

  /**
   * Does not compare old and new values, so setting the same handle again still sends a SET
   * notification and still marks the feature as set.
   */
  public void setActualSchedule(EPMScheduleHandle newActualSchedule)
  {
    EPMScheduleHandle oldActualSchedule = actualSchedule;
    actualSchedule = newActualSchedule;
    // Read before the bit is raised so the notification can say whether this call moved the
    // feature from unset to set.
    boolean oldActualScheduleESet = (ALL_FLAGS & ACTUAL_SCHEDULE_ESETFLAG) != 0;
    // Passing null still raises the bit, so after setActualSchedule(null) isSetActualSchedule
    // returns true while unsetActualSchedule would make it false.
    ALL_FLAGS |= ACTUAL_SCHEDULE_ESETFLAG;
    // The last argument is true only on the first set; for example, a fresh object gets true, and
    // a second set gets false.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE,
          oldActualSchedule, actualSchedule, !oldActualScheduleESet));
  }

  /**
   * Clears the value to null and drops the set bit; the notification carries the previous set
   * state so listeners can tell a real unset from a repeat.
   */
  public void unsetActualSchedule()
  {
    EPMScheduleHandle oldActualSchedule = actualSchedule;
    // Captured before the bit is cleared; reading it afterwards would always report false.
    boolean oldActualScheduleESet = (ALL_FLAGS & ACTUAL_SCHEDULE_ESETFLAG) != 0;
    actualSchedule = null;
    ALL_FLAGS &= ~ACTUAL_SCHEDULE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE,
          oldActualSchedule, null, oldActualScheduleESet));
  }

  /**
   * Reports only the bit, not whether the handle is null.
   */
  public boolean isSetActualSchedule()
  {
    if ((ALL_FLAGS & ACTUAL_SCHEDULE_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Same lazy proxy resolution as getActualSchedule, applied to the forecast schedule handle.
   */
  public EPMScheduleHandle getForecastSchedule()
  {
    if (forecastSchedule != null && ((EObject) forecastSchedule).eIsProxy())
    {
      InternalEObject oldForecastSchedule = (InternalEObject) forecastSchedule;
      forecastSchedule = (EPMScheduleHandle) eResolveProxy(oldForecastSchedule);
      if (forecastSchedule != oldForecastSchedule)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE,
              oldForecastSchedule, forecastSchedule));
      }
    }
    return forecastSchedule;
  }

  public EPMScheduleHandle basicGetForecastSchedule()
  {
    return forecastSchedule;
  }

  /**
   * Marks the forecast schedule as set even for null and notifies with the first-set flag.
   */
  public void setForecastSchedule(EPMScheduleHandle newForecastSchedule)
  {
    EPMScheduleHandle oldForecastSchedule = forecastSchedule;
    forecastSchedule = newForecastSchedule;
    boolean oldForecastScheduleESet = (ALL_FLAGS & FORECAST_SCHEDULE_ESETFLAG) != 0;
    ALL_FLAGS |= FORECAST_SCHEDULE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE,
          oldForecastSchedule, forecastSchedule, !oldForecastScheduleESet));
  }

  /**
   * Returns the forecast schedule to null and clears its set bit.
   */
  public void unsetForecastSchedule()
  {
    EPMScheduleHandle oldForecastSchedule = forecastSchedule;
    boolean oldForecastScheduleESet = (ALL_FLAGS & FORECAST_SCHEDULE_ESETFLAG) != 0;
    forecastSchedule = null;
    ALL_FLAGS &= ~FORECAST_SCHEDULE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE,
          oldForecastSchedule, null, oldForecastScheduleESet));
  }

  public boolean isSetForecastSchedule()
  {
    if ((ALL_FLAGS & FORECAST_SCHEDULE_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Plain read; the value is the default 0 both before any set and after unset, so
   * isSetRemainingWork is needed to tell them apart.
   */
  public int getRemainingWork()
  {
    return remainingWork;
  }

  /**
   * Accepts any int, negative included; no range is enforced here.
   */
  public void setRemainingWork(int newRemainingWork)
  {
    int oldRemainingWork = remainingWork;
    remainingWork = newRemainingWork;
    boolean oldRemainingWorkESet = (ALL_FLAGS & REMAINING_WORK_ESETFLAG) != 0;
    ALL_FLAGS |= REMAINING_WORK_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK,
          oldRemainingWork, remainingWork, !oldRemainingWorkESet));
  }

  /**
   * Restores 0 and clears the bit; the notification reports 0 as the new value.
   */
  public void unsetRemainingWork()
  {
    int oldRemainingWork = remainingWork;
    boolean oldRemainingWorkESet = (ALL_FLAGS & REMAINING_WORK_ESETFLAG) != 0;
    remainingWork = REMAINING_WORK_EDEFAULT;
    ALL_FLAGS &= ~REMAINING_WORK_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK,
          oldRemainingWork, REMAINING_WORK_EDEFAULT, oldRemainingWorkESet));
  }

  public boolean isSetRemainingWork()
  {
    if ((ALL_FLAGS & REMAINING_WORK_ESETFLAG) != 0)
      return true;
    return false;
  }

  public BigDecimal getPercentageComplete()
  {
    return percentageComplete;
  }

  /**
   * A null argument is stored as given, and getPercentageComplete then returns null, unlike unset,
   * which restores the shared zero.
   */
  public void setPercentageComplete(BigDecimal newPercentageComplete)
  {
    BigDecimal oldPercentageComplete = percentageComplete;
    percentageComplete = newPercentageComplete;
    boolean oldPercentageCompleteESet = (ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0;
    ALL_FLAGS |= PERCENTAGE_COMPLETE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE,
          oldPercentageComplete, percentageComplete,
          !oldPercentageCompleteESet));
  }

  public void unsetPercentageComplete()
  {
    BigDecimal oldPercentageComplete = percentageComplete;
    boolean oldPercentageCompleteESet = (ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0;
    // Reassigns the shared static zero instead of allocating a new BigDecimal.
    percentageComplete = PERCENTAGE_COMPLETE_EDEFAULT;
    ALL_FLAGS &= ~PERCENTAGE_COMPLETE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE,
          oldPercentageComplete, PERCENTAGE_COMPLETE_EDEFAULT,
          oldPercentageCompleteESet));
  }

  public boolean isSetPercentageComplete()
  {
    if ((ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0)
      return true;
    return false;
  }

  public BigDecimal getPercentageProgress()
  {
    return percentageProgress;
  }

  /**
   * Same set pattern as percentageComplete, with its own bit 18.
   */
  public void setPercentageProgress(BigDecimal newPercentageProgress)
  {
    BigDecimal oldPercentageProgress = percentageProgress;
    percentageProgress = newPercentageProgress;
    boolean oldPercentageProgressESet = (ALL_FLAGS & PERCENTAGE_PROGRESS_ESETFLAG) != 0;
    ALL_FLAGS |= PERCENTAGE_PROGRESS_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS,
          oldPercentageProgress, percentageProgress,
          !oldPercentageProgressESet));
  }

  /**
   * Restores the shared zero default and clears bit 18.
   */
  public void unsetPercentageProgress()
  {
    BigDecimal oldPercentageProgress = percentageProgress;
    boolean oldPercentageProgressESet = (ALL_FLAGS & PERCENTAGE_PROGRESS_ESETFLAG) != 0;
    percentageProgress = PERCENTAGE_PROGRESS_EDEFAULT;
    ALL_FLAGS &= ~PERCENTAGE_PROGRESS_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS,
          oldPercentageProgress, PERCENTAGE_PROGRESS_EDEFAULT,
          oldPercentageProgressESet));
  }

  public boolean isSetPercentageProgress()
  {
    if ((ALL_FLAGS & PERCENTAGE_PROGRESS_ESETFLAG) != 0)
      return true;
    return false;
  }

  public BigDecimal getPercentageDC()
  {
    return percentageDC;
  }

  /**
   * Same set pattern for percentageDC, tracked by bit 19.
   */
  public void setPercentageDC(BigDecimal newPercentageDC)
  {
    BigDecimal oldPercentageDC = percentageDC;
    percentageDC = newPercentageDC;
    boolean oldPercentageDCESet = (ALL_FLAGS & PERCENTAGE_DC_ESETFLAG) != 0;
    ALL_FLAGS |= PERCENTAGE_DC_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC,
          oldPercentageDC, percentageDC, !oldPercentageDCESet));
  }

  /**
   * Restores the shared zero default and clears bit 19.
   */
  public void unsetPercentageDC()
  {
    BigDecimal oldPercentageDC = percentageDC;
    boolean oldPercentageDCESet = (ALL_FLAGS & PERCENTAGE_DC_ESETFLAG) != 0;
    percentageDC = PERCENTAGE_DC_EDEFAULT;
    ALL_FLAGS &= ~PERCENTAGE_DC_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC,
          oldPercentageDC, PERCENTAGE_DC_EDEFAULT, oldPercentageDCESet));
  }

  public boolean isSetPercentageDC()
  {
    if ((ALL_FLAGS & PERCENTAGE_DC_ESETFLAG) != 0)
      return true;
    return false;
  }

  public int getAdditionalEffort()
  {
    return additionalEffort;
  }

  /**
   * Accepts any int and marks additionalEffort as set through bit 20.
   */
  public void setAdditionalEffort(int newAdditionalEffort)
  {
    int oldAdditionalEffort = additionalEffort;
    additionalEffort = newAdditionalEffort;
    boolean oldAdditionalEffortESet = (ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0;
    ALL_FLAGS |= ADDITIONAL_EFFORT_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT,
          oldAdditionalEffort, additionalEffort, !oldAdditionalEffortESet));
  }

  public void unsetAdditionalEffort()
  {
    int oldAdditionalEffort = additionalEffort;
    boolean oldAdditionalEffortESet = (ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0;
    // Resets to 0 before the bit is cleared; both steps happen before listeners are notified.
    additionalEffort = ADDITIONAL_EFFORT_EDEFAULT;
    ALL_FLAGS &= ~ADDITIONAL_EFFORT_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT,
          oldAdditionalEffort, ADDITIONAL_EFFORT_EDEFAULT,
          oldAdditionalEffortESet));
  }

  public boolean isSetAdditionalEffort()
  {
    if ((ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0)
      return true;
    return false;
  }

  public String getContourType()
  {
    return contourType;
  }

  /**
   * Passing null stores null; only unsetContourType brings back "hours/day".
   */
  public void setContourType(String newContourType)
  {
    String oldContourType = contourType;
    contourType = newContourType;
    boolean oldContourTypeESet = (ALL_FLAGS & CONTOUR_TYPE_ESETFLAG) != 0;
    ALL_FLAGS |= CONTOUR_TYPE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE,
          oldContourType, contourType, !oldContourTypeESet));
  }

  public void unsetContourType()
  {
    String oldContourType = contourType;
    boolean oldContourTypeESet = (ALL_FLAGS & CONTOUR_TYPE_ESETFLAG) != 0;
    // Restores the "hours/day" default text and clears bit 21.
    contourType = CONTOUR_TYPE_EDEFAULT;
    ALL_FLAGS &= ~CONTOUR_TYPE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE,
          oldContourType, CONTOUR_TYPE_EDEFAULT, oldContourTypeESet));
  }

  public boolean isSetContourType()
  {
    if ((ALL_FLAGS & CONTOUR_TYPE_ESETFLAG) != 0)
      return true;
    return false;
  }

  public int getContourValue()
  {
    return contourValue;
  }

  /**
   * Stores the contour value with no check against the contour type.
   */
  public void setContourValue(int newContourValue)
  {
    int oldContourValue = contourValue;
    contourValue = newContourValue;
    boolean oldContourValueESet = (ALL_FLAGS & CONTOUR_VALUE_ESETFLAG) != 0;
    ALL_FLAGS |= CONTOUR_VALUE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE,
          oldContourValue, contourValue, !oldContourValueESet));
  }

  public void unsetContourValue()
  {
    int oldContourValue = contourValue;
    boolean oldContourValueESet = (ALL_FLAGS & CONTOUR_VALUE_ESETFLAG) != 0;
    // Restores 0 and clears bit 22.
    contourValue = CONTOUR_VALUE_EDEFAULT;
    ALL_FLAGS &= ~CONTOUR_VALUE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE,
          oldContourValue, CONTOUR_VALUE_EDEFAULT, oldContourValueESet));
  }

  public boolean isSetContourValue()
  {
    if ((ALL_FLAGS & CONTOUR_VALUE_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Same lazy proxy resolution as the other schedule getters, for the planned schedule.
   */
  public EPMScheduleHandle getPlannedSchedule()
  {
    if (plannedSchedule != null && ((EObject) plannedSchedule).eIsProxy())
    {
      InternalEObject oldPlannedSchedule = (InternalEObject) plannedSchedule;
      plannedSchedule = (EPMScheduleHandle) eResolveProxy(oldPlannedSchedule);
      if (plannedSchedule != oldPlannedSchedule)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE,
              oldPlannedSchedule, plannedSchedule));
      }
    }
    return plannedSchedule;
  }

  public EPMScheduleHandle basicGetPlannedSchedule()
  {
    return plannedSchedule;
  }

  /**
   * Marks the planned schedule as set through bit 23, even when given null.
   */
  public void setPlannedSchedule(EPMScheduleHandle newPlannedSchedule)
  {
    EPMScheduleHandle oldPlannedSchedule = plannedSchedule;
    plannedSchedule = newPlannedSchedule;
    boolean oldPlannedScheduleESet = (ALL_FLAGS & PLANNED_SCHEDULE_ESETFLAG) != 0;
    ALL_FLAGS |= PLANNED_SCHEDULE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE,
          oldPlannedSchedule, plannedSchedule, !oldPlannedScheduleESet));
  }

  /**
   * Returns the planned schedule to null and clears bit 23.
   */
  public void unsetPlannedSchedule()
  {
    EPMScheduleHandle oldPlannedSchedule = plannedSchedule;
    boolean oldPlannedScheduleESet = (ALL_FLAGS & PLANNED_SCHEDULE_ESETFLAG) != 0;
    plannedSchedule = null;
    ALL_FLAGS &= ~PLANNED_SCHEDULE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE,
          oldPlannedSchedule, null, oldPlannedScheduleESet));
  }

  public boolean isSetPlannedSchedule()
  {
    if ((ALL_FLAGS & PLANNED_SCHEDULE_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Resolves a proxied profile handle on first access and sends RESOLVE only if the handle
   * actually changed.
   */
  public EPMProfileInstanceHandle getProfile()
  {
    if (profile != null && ((EObject) profile).eIsProxy())
    {
      InternalEObject oldProfile = (InternalEObject) profile;
      profile = (EPMProfileInstanceHandle) eResolveProxy(oldProfile);
      if (profile != oldProfile)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(
              this,
              Notification.RESOLVE,
              ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE,
              oldProfile, profile));
      }
    }
    return profile;
  }

  public EPMProfileInstanceHandle basicGetProfile()
  {
    return profile;
  }

  /**
   * Marks the profile as set through bit 24, even when given null.
   */
  public void setProfile(EPMProfileInstanceHandle newProfile)
  {
    EPMProfileInstanceHandle oldProfile = profile;
    profile = newProfile;
    boolean oldProfileESet = (ALL_FLAGS & PROFILE_ESETFLAG) != 0;
    ALL_FLAGS |= PROFILE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE, oldProfile,
          profile, !oldProfileESet));
  }

  /**
   * Returns the profile to null and clears bit 24.
   */
  public void unsetProfile()
  {
    EPMProfileInstanceHandle oldProfile = profile;
    boolean oldProfileESet = (ALL_FLAGS & PROFILE_ESETFLAG) != 0;
    profile = null;
    ALL_FLAGS &= ~PROFILE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE, oldProfile,
          null, oldProfileESet));
  }

  public boolean isSetProfile()
  {
    if ((ALL_FLAGS & PROFILE_ESETFLAG) != 0)
      return true;
    return false;
  }

  public String getSelfURI()
  {
    return selfURI;
  }

  /**
   * Accepts any string including null and records the set through bit 25.
   */
  public void setSelfURI(String newSelfURI)
  {
    String oldSelfURI = selfURI;
    selfURI = newSelfURI;
    boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    ALL_FLAGS |= SELF_URI_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI, oldSelfURI,
          selfURI, !oldSelfURIESet));
  }

  public void unsetSelfURI()
  {
    String oldSelfURI = selfURI;
    boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    // Restores the null default and clears bit 25.
    selfURI = SELF_URI_EDEFAULT;
    ALL_FLAGS &= ~SELF_URI_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
          this,
          Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI, oldSelfURI,
          SELF_URI_EDEFAULT, oldSelfURIESet));
  }

  public boolean isSetSelfURI()
  {
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      return true;
    return false;
  }

  public int getId()
  {
    return id;
  }

  /**
   * No uniqueness or range check is made on the id.
   */
  public void setId(int newId)
  {
    int oldId = id;
    id = newId;
    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
    ALL_FLAGS |= ID_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID, oldId, id,
          !oldIdESet));
  }

  public void unsetId()
  {
    int oldId = id;
    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
    // Restores 0 and clears bit 26.
    id = ID_EDEFAULT;
    ALL_FLAGS &= ~ID_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID, oldId,
          ID_EDEFAULT, oldIdESet));
  }

  public boolean isSetId()
  {
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Reads the value bit, not the set bit, so a new object returns true through the constructor's
   * initial bit.
   */
  public boolean isActive()
  {
    if ((ALL_FLAGS & ACTIVE_EFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Writes the value bit and the set bit of the same word, so both changes land before listeners
   * are told.
   */
  public void setActive(boolean newActive)
  {
    // Captured before the bit is rewritten so the notification can report the previous value; for
    // example, with the bit at true, setActive(false) reports true to false.
    boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
    if (newActive)
      ALL_FLAGS |= ACTIVE_EFLAG;
    else
      ALL_FLAGS &= ~ACTIVE_EFLAG;
    // Read after the value bit changes, which is harmless because the two bits are independent.
    boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
    ALL_FLAGS |= ACTIVE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE, oldActive,
          newActive, !oldActiveESet));
  }

  /**
   * Puts active back to true and clears its set bit; the notification reports the prior value and
   * ACTIVE_EDEFAULT.
   */
  public void unsetActive()
  {
    boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
    boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
    // Raising ACTIVE_EFLAG is how the default true is restored, since there is no field to assign.
    ALL_FLAGS |= ACTIVE_EFLAG;
    ALL_FLAGS &= ~ACTIVE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE, oldActive,
          ACTIVE_EDEFAULT, oldActiveESet));
  }

  /**
   * Reports bit 28 only; isActive may return true whether or not this is set.
   */
  public boolean isSetActive()
  {
    if ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Resolves a proxied calendar-exception handle on first access, matching the schedule getters.
   */
  public EPMCalendarExceptionHandle getAllocation()
  {
    if (allocation != null && ((EObject) allocation).eIsProxy())
    {
      InternalEObject oldAllocation = (InternalEObject) allocation;
      allocation = (EPMCalendarExceptionHandle) eResolveProxy(oldAllocation);
      if (allocation != oldAllocation)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION,
              oldAllocation, allocation));
      }
    }
    return allocation;
  }

  public EPMCalendarExceptionHandle basicGetAllocation()
  {
    return allocation;
  }

  /**
   * Marks allocation as set through bit 29, even when given null.
   */
  public void setAllocation(EPMCalendarExceptionHandle newAllocation)
  {
    EPMCalendarExceptionHandle oldAllocation = allocation;
    allocation = newAllocation;
    boolean oldAllocationESet = (ALL_FLAGS & ALLOCATION_ESETFLAG) != 0;
    ALL_FLAGS |= ALLOCATION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION,
          oldAllocation, allocation, !oldAllocationESet));
  }

  public void unsetAllocation()
  {
    EPMCalendarExceptionHandle oldAllocation = allocation;
    boolean oldAllocationESet = (ALL_FLAGS & ALLOCATION_ESETFLAG) != 0;
    // Clears the handle to null together with bit 29.
    allocation = null;
    ALL_FLAGS &= ~ALLOCATION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET,
          ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION,
          oldAllocation, null, oldAllocationESet));
  }

  public boolean isSetAllocation()
  {
    if ((ALL_FLAGS & ALLOCATION_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Reflective getter: primitive values are boxed, and references are resolved only when resolve
   * is true, otherwise the basicGet form returns a possible proxy. coreType is passed only to the
   * superclass.
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    // Subtracting the correction turns the runtime feature ID into the package constant; for
    // example, if the runtime ID of actualSchedule were 20 and its constant 18, the correction
    // would be 2 and 20 - 2 selects the first case.
    switch (featureID - EOFFSET_CORRECTION)
    {
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE:
        // Reference features take two paths; attribute cases below ignore the resolve flag.
        if (resolve)
          return getActualSchedule();
        return basicGetActualSchedule();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE:
        if (resolve)
          return getForecastSchedule();
        return basicGetForecastSchedule();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK:
        // Boxed with a new Integer each call, so callers should compare with equals rather than
        // ==.
        return new Integer(getRemainingWork());
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE:
        return getPercentageComplete();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS:
        return getPercentageProgress();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC:
        return getPercentageDC();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT:
        return new Integer(getAdditionalEffort());
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE:
        return getContourType();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE:
        return new Integer(getContourValue());
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE:
        if (resolve)
          return getPlannedSchedule();
        return basicGetPlannedSchedule();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE:
        if (resolve)
          return getProfile();
        return basicGetProfile();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI:
        return getSelfURI();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID:
        return new Integer(getId());
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE:
        // Returns the shared Boolean constants built from the value bit.
        return isActive() ? Boolean.TRUE : Boolean.FALSE;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION:
        if (resolve)
          return getAllocation();
        return basicGetAllocation();
    }
    // IDs outside this class's features belong to AuditableImpl; the subtraction above is not
    // applied to what is passed on.
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Reflective setter: casts newValue to each feature's type and delegates, so the typed setter's
   * flag and notification rules apply.
   */
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE:
        setActualSchedule((EPMScheduleHandle) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE:
        setForecastSchedule((EPMScheduleHandle) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK:
        // A null newValue for an int feature throws NullPointerException on intValue, and a value
        // of another type throws ClassCastException.
        setRemainingWork(((Integer) newValue).intValue());
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE:
        setPercentageComplete((BigDecimal) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS:
        setPercentageProgress((BigDecimal) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC:
        setPercentageDC((BigDecimal) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT:
        setAdditionalEffort(((Integer) newValue).intValue());
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE:
        setContourType((String) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE:
        setContourValue(((Integer) newValue).intValue());
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE:
        setPlannedSchedule((EPMScheduleHandle) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE:
        setProfile((EPMProfileInstanceHandle) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI:
        setSelfURI((String) newValue);
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID:
        setId(((Integer) newValue).intValue());
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE:
        // Unboxing a null Boolean here also throws NullPointerException.
        setActive(((Boolean) newValue).booleanValue());
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION:
        setAllocation((EPMCalendarExceptionHandle) newValue);
        return;
    }
    // Unknown IDs are handed to the superclass with the original, uncorrected ID.
    super.eSet(featureID, newValue);
  }

  /**
   * Reflective unset: dispatches to the typed unset method, which restores the default and clears
   * the set bit.
   */
  public void eUnset(int featureID)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE:
        unsetActualSchedule();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE:
        unsetForecastSchedule();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK:
        unsetRemainingWork();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE:
        unsetPercentageComplete();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS:
        unsetPercentageProgress();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC:
        unsetPercentageDC();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT:
        unsetAdditionalEffort();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE:
        unsetContourType();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE:
        unsetContourValue();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE:
        unsetPlannedSchedule();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE:
        unsetProfile();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI:
        unsetSelfURI();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID:
        unsetId();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE:
        unsetActive();
        return;
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION:
        unsetAllocation();
        return;
    }
    // Features inherited from AuditableImpl are unset by the superclass.
    super.eUnset(featureID);
  }

  /**
   * Reports the set bit of each feature, not a comparison with its default, so a value explicitly
   * set to its default still counts as set.
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE:
        return isSetActualSchedule();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE:
        return isSetForecastSchedule();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK:
        return isSetRemainingWork();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE:
        return isSetPercentageComplete();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS:
        return isSetPercentageProgress();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC:
        return isSetPercentageDC();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT:
        return isSetAdditionalEffort();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE:
        return isSetContourType();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE:
        return isSetContourValue();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE:
        return isSetPlannedSchedule();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE:
        return isSetProfile();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI:
        return isSetSelfURI();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID:
        return isSetId();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE:
        return isSetActive();
      case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION:
        return isSetAllocation();
    }
    // Inherited features defer to the superclass's own set test.
    return super.eIsSet(featureID);
  }

  /**
   * Maps a feature ID as numbered in a base type to this class's numbering; -1 means the base type
   * has no such feature here.
   */
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass)
  {
    // The handle type has no features here, so every ID maps to -1.
    if (baseClass == EPMTaskAssignmentHandle.class)
    {
      switch (baseFeatureID)
      {
        default:
          return -1;
      }
    }
    // For the interface, each known ID maps back to the same constant plus the correction, which
    // is the runtime ID used by eGet and the other reflective methods.
    if (baseClass == EPMTaskAssignment.class)
    {
      switch (baseFeatureID - EOFFSET_CORRECTION)
      {
        // Same correction arithmetic as eGet, run in reverse: subtract to find the case, add to
        // return the runtime ID.
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__REMAINING_WORK
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PERCENTAGE_DC
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_TYPE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__CONTOUR_VALUE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__PROFILE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__SELF_URI
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ID
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTIVE
              + EOFFSET_CORRECTION;
        case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION:
          return ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ALLOCATION
              + EOFFSET_CORRECTION;
        default:
          return -1;
      }
    }
    // Any other base class, including those of AuditableImpl, is resolved by the superclass.
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * Lists attributes only; the five handle features are left out, and a feature whose bit is clear
   * prints as <unset> even though its getter returns a default.
   */
  public String toString()
  {
    // A proxy prints only the superclass text, so the fields of an unresolved object are not
    // shown.
    if (eIsProxy())
      return super.toString();
    StringBuffer result = new StringBuffer(super.toString());
    result.append((" (remainingWork: ")); //$NON-NLS-1$
    // Each attribute is guarded by its own set bit; for example, a new object prints remainingWork
    // as <unset> rather than 0.
    if ((ALL_FLAGS & REMAINING_WORK_ESETFLAG) != 0)
      result.append(remainingWork);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", percentageComplete: "); //$NON-NLS-1$
    if ((ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0)
      result.append(percentageComplete);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", percentageProgress: "); //$NON-NLS-1$
    if ((ALL_FLAGS & PERCENTAGE_PROGRESS_ESETFLAG) != 0)
      result.append(percentageProgress);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", percentageDC: "); //$NON-NLS-1$
    if ((ALL_FLAGS & PERCENTAGE_DC_ESETFLAG) != 0)
      result.append(percentageDC);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", additionalEffort: "); //$NON-NLS-1$
    if ((ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0)
      result.append(additionalEffort);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", contourType: "); //$NON-NLS-1$
    if ((ALL_FLAGS & CONTOUR_TYPE_ESETFLAG) != 0)
      result.append(contourType);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", contourValue: "); //$NON-NLS-1$
    if ((ALL_FLAGS & CONTOUR_VALUE_ESETFLAG) != 0)
      result.append(contourValue);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", selfURI: "); //$NON-NLS-1$
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      result.append(selfURI);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", id: "); //$NON-NLS-1$
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      result.append(id);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", active: "); //$NON-NLS-1$
    // Active prints its value bit only when bit 28 is set; on a new object it shows <unset>
    // although isActive returns true.
    if ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0)
      result.append((ALL_FLAGS & ACTIVE_EFLAG) != 0);
    else
      result.append("<unset>"); //$NON-NLS-1$
    // Closes the parenthesis opened by " (remainingWork: ", which must stay the first attribute
    // appended.
    result.append(')');
    return result.toString();
  }

  /**
   * Difference between the feature ID the metaclass reports at run time and the compile-time
   * constant for actualSchedule, used by every reflective method. It is static and final, so it is
   * computed once when the class loads and relies on ResourceassignmentPackage.Literals being
   * initialized first.
   */
  private final static int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.EPM_TASK_ASSIGNMENT
      .getFeatureID(ResourceassignmentPackage.Literals.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE)
      - ResourceassignmentPackage.EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE;
}
