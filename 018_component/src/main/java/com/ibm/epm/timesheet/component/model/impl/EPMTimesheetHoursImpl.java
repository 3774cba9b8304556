/*
 * Holds one record of fifteen int attributes as an EMF object built on AuditableImpl: an id, plus
 * a regular and a special value for each weekday from Monday to Sunday. Each attribute keeps its
 * value in its own field and its "explicitly set" state in one bit of the shared ALL_FLAGS word,
 * so a stored 0 and a never-set 0 stay distinct. Typed setters and unsetters change the field and
 * the bit together, then send a SET or UNSET notification when listeners need one. The reflective
 * eGet, eSet, eUnset and eIsSet methods shift the incoming feature ID by EOFFSET_CORRECTION and
 * dispatch to those typed methods. Any ID whose shifted value falls outside 20..34 goes to the
 * superclass.
 */
package com.ibm.epm.timesheet.component.model.impl;

import com.ibm.epm.timesheet.component.model.EPMTimesheetHours;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Model implementation whose state is the fifteen attribute fields plus the ALL_FLAGS bit set.
 * Within this class, every mutation path, typed or reflective, funnels into the per-attribute set
 * and unset methods, so the value, the flag bit and the notification change together. Adding an
 * attribute means adding a field, a distinct flag bit and the accessors. It also needs a case in
 * each of the four reflective switches, in eDerivedStructuralFeatureID and in toString.
 */
public class EPMTimesheetHoursImpl extends AuditableImpl implements EPMTimesheetHours
{
   // Bit set recording which attributes have been explicitly set.
   protected int ALL_FLAGS = 0;

   /**
    * The default value of the '{@link #getId() <em>Id</em>}' attribute.
    * @see #getId()
    */
   protected static final int ID_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
    * @see #getId()
    */
   protected int id = ID_EDEFAULT;

   /**
    * Flag bit for Id is bit 14 (value 16384). The fifteen flags take bits 14 through 28 in
    * declaration order, one bit each, so ALL_FLAGS & ID_ESETFLAG is non-zero exactly when Id has
    * been set and not since unset.
    */
   protected static final int ID_ESETFLAG = 1 << 14;

   /**
    * The default value of the '{@link #getMondayRegular() <em>Monday Regular</em>}' attribute.
    * @see #getMondayRegular()
    */
   protected static final int MONDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getMondayRegular() <em>Monday Regular</em>}' attribute.
    * @see #getMondayRegular()
    */
   protected int mondayRegular = MONDAY_REGULAR_EDEFAULT;

   /**
    * Bit 15 (32768) marks Monday Regular as set. Because its default is 0, this bit is the only
    * way isSetMondayRegular and toString can tell an explicit 0 from an untouched field.
    */
   protected static final int MONDAY_REGULAR_ESETFLAG = 1 << 15;

   /**
    * The default value of the '{@link #getTuesdayRegular() <em>Tuesday Regular</em>}' attribute.
    * @see #getTuesdayRegular()
    */
   protected static final int TUESDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getTuesdayRegular() <em>Tuesday Regular</em>}' attribute.
    * @see #getTuesdayRegular()
    */
   protected int tuesdayRegular = TUESDAY_REGULAR_EDEFAULT;

   /**
    * Bit 16 (65536) is for Tuesday Regular. The regular group runs in weekday order from bit 15
    * for Monday to bit 21 for Sunday.
    */
   protected static final int TUESDAY_REGULAR_ESETFLAG = 1 << 16;

   /**
    * The default value of the '{@link #getWednesdayRegular() <em>Wednesday Regular</em>}' attribute.
    * @see #getWednesdayRegular()
    */
   protected static final int WEDNESDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getWednesdayRegular() <em>Wednesday Regular</em>}' attribute.
    * @see #getWednesdayRegular()
    */
   protected int wednesdayRegular = WEDNESDAY_REGULAR_EDEFAULT;

   protected static final int WEDNESDAY_REGULAR_ESETFLAG = 1 << 17;

   /**
    * The default value of the '{@link #getThursdayRegular() <em>Thursday Regular</em>}' attribute.
    * @see #getThursdayRegular()
    */
   protected static final int THURSDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getThursdayRegular() <em>Thursday Regular</em>}' attribute.
    * @see #getThursdayRegular()
    */
   protected int thursdayRegular = THURSDAY_REGULAR_EDEFAULT;

   protected static final int THURSDAY_REGULAR_ESETFLAG = 1 << 18;

   /**
    * The default value of the '{@link #getFridayRegular() <em>Friday Regular</em>}' attribute.
    * @see #getFridayRegular()
    */
   protected static final int FRIDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getFridayRegular() <em>Friday Regular</em>}' attribute.
    * @see #getFridayRegular()
    */
   protected int fridayRegular = FRIDAY_REGULAR_EDEFAULT;

   protected static final int FRIDAY_REGULAR_ESETFLAG = 1 << 19;

   /**
    * The default value of the '{@link #getSaturdayRegular() <em>Saturday Regular</em>}' attribute.
    * @see #getSaturdayRegular()
    */
   protected static final int SATURDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSaturdayRegular() <em>Saturday Regular</em>}' attribute.
    * @see #getSaturdayRegular()
    */
   protected int saturdayRegular = SATURDAY_REGULAR_EDEFAULT;

   protected static final int SATURDAY_REGULAR_ESETFLAG = 1 << 20;

   /**
    * The default value of the '{@link #getSundayRegular() <em>Sunday Regular</em>}' attribute.
    * @see #getSundayRegular()
    */
   protected static final int SUNDAY_REGULAR_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSundayRegular() <em>Sunday Regular</em>}' attribute.
    * @see #getSundayRegular()
    */
   protected int sundayRegular = SUNDAY_REGULAR_EDEFAULT;

   /**
    * Bit 21 (2097152) closes the regular group, so Sunday Regular's bit sits directly below Monday
    * Special's bit 22.
    */
   protected static final int SUNDAY_REGULAR_ESETFLAG = 1 << 21;

   /**
    * The default value of the '{@link #getMondaySpecial() <em>Monday Special</em>}' attribute.
    * @see #getMondaySpecial()
    */
   protected static final int MONDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getMondaySpecial() <em>Monday Special</em>}' attribute.
    * @see #getMondaySpecial()
    */
   protected int mondaySpecial = MONDAY_SPECIAL_EDEFAULT;

   /**
    * Bit 22 (4194304) opens the special group. That group runs Monday to Sunday over bits 22 to
    * 28, in the same weekday order as the regular group and offset from it by seven.
    */
   protected static final int MONDAY_SPECIAL_ESETFLAG = 1 << 22;

   /**
    * The default value of the '{@link #getTuesdaySpecial() <em>Tuesday Special</em>}' attribute.
    * @see #getTuesdaySpecial()
    */
   protected static final int TUESDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getTuesdaySpecial() <em>Tuesday Special</em>}' attribute.
    * @see #getTuesdaySpecial()
    */
   protected int tuesdaySpecial = TUESDAY_SPECIAL_EDEFAULT;

   protected static final int TUESDAY_SPECIAL_ESETFLAG = 1 << 23;

   /**
    * The default value of the '{@link #getWednesdaySpecial() <em>Wednesday Special</em>}' attribute.
    * @see #getWednesdaySpecial()
    */
   protected static final int WEDNESDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getWednesdaySpecial() <em>Wednesday Special</em>}' attribute.
    * @see #getWednesdaySpecial()
    */
   protected int wednesdaySpecial = WEDNESDAY_SPECIAL_EDEFAULT;

   protected static final int WEDNESDAY_SPECIAL_ESETFLAG = 1 << 24;

   /**
    * The default value of the '{@link #getThursdaySpecial() <em>Thursday Special</em>}' attribute.
    * @see #getThursdaySpecial()
    */
   protected static final int THURSDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getThursdaySpecial() <em>Thursday Special</em>}' attribute.
    * @see #getThursdaySpecial()
    */
   protected int thursdaySpecial = THURSDAY_SPECIAL_EDEFAULT;

   protected static final int THURSDAY_SPECIAL_ESETFLAG = 1 << 25;

   /**
    * The default value of the '{@link #getFridaySpecial() <em>Friday Special</em>}' attribute.
    * @see #getFridaySpecial()
    */
   protected static final int FRIDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getFridaySpecial() <em>Friday Special</em>}' attribute.
    * @see #getFridaySpecial()
    */
   protected int fridaySpecial = FRIDAY_SPECIAL_EDEFAULT;

   protected static final int FRIDAY_SPECIAL_ESETFLAG = 1 << 26;

   /**
    * The default value of the '{@link #getSaturdaySpecial() <em>Saturday Special</em>}' attribute.
    * @see #getSaturdaySpecial()
    */
   protected static final int SATURDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSaturdaySpecial() <em>Saturday Special</em>}' attribute.
    * @see #getSaturdaySpecial()
    */
   protected int saturdaySpecial = SATURDAY_SPECIAL_EDEFAULT;

   protected static final int SATURDAY_SPECIAL_ESETFLAG = 1 << 27;

   /**
    * The default value of the '{@link #getSundaySpecial() <em>Sunday Special</em>}' attribute.
    * @see #getSundaySpecial()
    */
   protected static final int SUNDAY_SPECIAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSundaySpecial() <em>Sunday Special</em>}' attribute.
    * @see #getSundaySpecial()
    */
   protected int sundaySpecial = SUNDAY_SPECIAL_EDEFAULT;

   /**
    * Bit 28 (268435456) is the highest flag and stays below the sign bit, so every mask here is
    * positive. The fifteen bits together form the mask 536854528, covering bits 14 to 28.
    */
   protected static final int SUNDAY_SPECIAL_ESETFLAG = 1 << 28;

   // Shift between the package's feature IDs and the fixed IDs (20..34) used in the switches below.
   private static final int EOFFSET_CORRECTION = TimesheetPackage.Literals.EPM_TIMESHEET_HOURS.getFeatureID(
      TimesheetPackage.Literals.EPM_TIMESHEET_HOURS__ID) - 20;

   /**
    * Creates a record with every attribute at its default 0 and every flag bit clear, so all isSet
    * methods return false until a setter runs. Being protected, it is reachable only from this
    * package and from subclasses.
    */
   protected EPMTimesheetHoursImpl()
   {
      // Runs the AuditableImpl constructor first; this class's field initialisers assign the
      // defaults and clear ALL_FLAGS only after it returns.
      super();
   }

   /**
    * Returns the EClass literal from TimesheetPackage. That is the same EClass whose Id feature
    * anchors EOFFSET_CORRECTION, so the reflective switches below and this EClass must stay in
    * step.
    */
   protected EClass eStaticClass()
   {
      return TimesheetPackage.Literals.EPM_TIMESHEET_HOURS;
   }

   /**
    * Returns the stored value, which is 0 both before any set and after unsetId; only isSetId
    * tells the two apart.
    */
   public int getId()
   {
      return id;
   }

   /**
    * Stores the new Id, records it as set, then notifies. A SET is sent even when newId equals the
    * current value, because no comparison is made.
    */
   public void setId(int newId)
   {
      int oldId = id;
      id = newId;
      // The previous set state must be read before the bit is OR'd in below. If it were read
      // afterwards it would always be true, and the notification could not report that this was
      // the first set.
      boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
      ALL_FLAGS |= ID_ESETFLAG;
      // Builds and sends the notification only when EMF reports a listening adapter. A record with
      // no adapters pays for nothing beyond the field and flag writes.
      if (eNotificationRequired())
      {
         // Feature ID 20 + EOFFSET_CORRECTION turns the local slot back into the package's ID: if
         // the package numbers Id as 23, the correction is 3 and 20 + 3 = 23. The final argument
         // is true only when Id was unset before, marking the change from unset to set.
         eNotify(new ENotificationImpl(this, Notification.SET,
            20 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
      }
   }

   /**
    * Restores Id to 0, clears its flag and sends an UNSET carrying the old value. Calling it on an
    * Id that is already unset still resets and notifies.
    */
   public void unsetId()
   {
      int oldId = id;
      // Both the old value and the old set state are captured before the reset lines below, since
      // afterwards the field holds 0 and the bit is clear.
      boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
      id = ID_EDEFAULT;
      ALL_FLAGS &= ~ID_ESETFLAG;
      if (eNotificationRequired())
      {
         // The new value reported is the default 0. The final argument is the old set state, so
         // listeners learn whether this call really moved Id from set to unset.
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            20 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
      }
   }

   /**
    * Answers from the Id bit alone. After setId(0) it returns true, while on a fresh record or
    * after unsetId it returns false, even though getId gives 0 in all three cases.
    */
   public boolean isSetId()
   {
      if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getMondayRegular()
   {
      return mondayRegular;
   }

   /**
    * Follows the same order as setId, using bit 15 and local slot 21; with a correction of 3,
    * listeners see feature ID 24. Calling setMondayRegular(8) on a fresh record notifies old 0,
    * new 8, and marks the change as a first set.
    */
   public void setMondayRegular(int newMondayRegular)
   {
      int oldMondayRegular = mondayRegular;
      mondayRegular = newMondayRegular;
      boolean oldMondayRegularESet = (ALL_FLAGS & MONDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= MONDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            21 + EOFFSET_CORRECTION, oldMondayRegular, mondayRegular, !oldMondayRegularESet));
      }
   }

   /**
    * Resets Monday Regular to 0 and clears bit 15. A later isSetMondayRegular returns false, and
    * toString prints <unset> for it.
    */
   public void unsetMondayRegular()
   {
      int oldMondayRegular = mondayRegular;
      boolean oldMondayRegularESet = (ALL_FLAGS & MONDAY_REGULAR_ESETFLAG) != 0;
      mondayRegular = MONDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~MONDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            21 + EOFFSET_CORRECTION, oldMondayRegular, MONDAY_REGULAR_EDEFAULT, oldMondayRegularESet));
      }
   }

   /**
    * True only while bit 15 is on in ALL_FLAGS, whatever value is stored.
    */
   public boolean isSetMondayRegular()
   {
      if ((ALL_FLAGS & MONDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getTuesdayRegular()
   {
      return tuesdayRegular;
   }

   /**
    * Tuesday Regular setter on bit 16 and local slot 22. The old flag is sampled before the OR so
    * the notification can mark a first set.
    */
   public void setTuesdayRegular(int newTuesdayRegular)
   {
      int oldTuesdayRegular = tuesdayRegular;
      tuesdayRegular = newTuesdayRegular;
      boolean oldTuesdayRegularESet = (ALL_FLAGS & TUESDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= TUESDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            22 + EOFFSET_CORRECTION, oldTuesdayRegular, tuesdayRegular, !oldTuesdayRegularESet));
      }
   }

   /**
    * Clears bit 16 with the mask ~TUESDAY_REGULAR_ESETFLAG, which leaves the other fourteen flag
    * bits as they were.
    */
   public void unsetTuesdayRegular()
   {
      int oldTuesdayRegular = tuesdayRegular;
      boolean oldTuesdayRegularESet = (ALL_FLAGS & TUESDAY_REGULAR_ESETFLAG) != 0;
      tuesdayRegular = TUESDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~TUESDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            22 + EOFFSET_CORRECTION, oldTuesdayRegular, TUESDAY_REGULAR_EDEFAULT,
            oldTuesdayRegularESet));
      }
   }

   public boolean isSetTuesdayRegular()
   {
      if ((ALL_FLAGS & TUESDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getWednesdayRegular()
   {
      return wednesdayRegular;
   }

   /**
    * Wednesday Regular setter on bit 17 and local slot 23. Setting 4 and then 6 sends two SETs;
    * the second carries old value 4 and a false set-change flag.
    */
   public void setWednesdayRegular(int newWednesdayRegular)
   {
      int oldWednesdayRegular = wednesdayRegular;
      wednesdayRegular = newWednesdayRegular;
      boolean oldWednesdayRegularESet = (ALL_FLAGS & WEDNESDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= WEDNESDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            23 + EOFFSET_CORRECTION, oldWednesdayRegular, wednesdayRegular,
            !oldWednesdayRegularESet));
      }
   }

   /**
    * Resets Wednesday Regular to 0 and drops bit 17. The UNSET reports the value held before the
    * reset.
    */
   public void unsetWednesdayRegular()
   {
      int oldWednesdayRegular = wednesdayRegular;
      boolean oldWednesdayRegularESet = (ALL_FLAGS & WEDNESDAY_REGULAR_ESETFLAG) != 0;
      wednesdayRegular = WEDNESDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~WEDNESDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            23 + EOFFSET_CORRECTION, oldWednesdayRegular, WEDNESDAY_REGULAR_EDEFAULT,
            oldWednesdayRegularESet));
      }
   }

   public boolean isSetWednesdayRegular()
   {
      if ((ALL_FLAGS & WEDNESDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getThursdayRegular()
   {
      return thursdayRegular;
   }

   /**
    * Thursday Regular setter on bit 18 (262144) and local slot 24.
    */
   public void setThursdayRegular(int newThursdayRegular)
   {
      int oldThursdayRegular = thursdayRegular;
      thursdayRegular = newThursdayRegular;
      boolean oldThursdayRegularESet = (ALL_FLAGS & THURSDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= THURSDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            24 + EOFFSET_CORRECTION, oldThursdayRegular, thursdayRegular,
            !oldThursdayRegularESet));
      }
   }

   /**
    * Thursday Regular unset captures the value and the bit 18 state before the reset, then
    * notifies on slot 24.
    */
   public void unsetThursdayRegular()
   {
      int oldThursdayRegular = thursdayRegular;
      boolean oldThursdayRegularESet = (ALL_FLAGS & THURSDAY_REGULAR_ESETFLAG) != 0;
      thursdayRegular = THURSDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~THURSDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            24 + EOFFSET_CORRECTION, oldThursdayRegular, THURSDAY_REGULAR_EDEFAULT,
            oldThursdayRegularESet));
      }
   }

   public boolean isSetThursdayRegular()
   {
      if ((ALL_FLAGS & THURSDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getFridayRegular()
   {
      return fridayRegular;
   }

   /**
    * Friday Regular setter on bit 19 and slot 25. The value is stored as given with no range
    * check, so negative numbers are kept as they are.
    */
   public void setFridayRegular(int newFridayRegular)
   {
      int oldFridayRegular = fridayRegular;
      fridayRegular = newFridayRegular;
      boolean oldFridayRegularESet = (ALL_FLAGS & FRIDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= FRIDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            25 + EOFFSET_CORRECTION, oldFridayRegular, fridayRegular, !oldFridayRegularESet));
      }
   }

   /**
    * Friday Regular unset, clearing bit 19 and notifying on slot 25.
    */
   public void unsetFridayRegular()
   {
      int oldFridayRegular = fridayRegular;
      boolean oldFridayRegularESet = (ALL_FLAGS & FRIDAY_REGULAR_ESETFLAG) != 0;
      fridayRegular = FRIDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~FRIDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            25 + EOFFSET_CORRECTION, oldFridayRegular, FRIDAY_REGULAR_EDEFAULT,
            oldFridayRegularESet));
      }
   }

   public boolean isSetFridayRegular()
   {
      if ((ALL_FLAGS & FRIDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getSaturdayRegular()
   {
      return saturdayRegular;
   }

   /**
    * Saturday Regular setter on bit 20 (1048576) and slot 26.
    */
   public void setSaturdayRegular(int newSaturdayRegular)
   {
      int oldSaturdayRegular = saturdayRegular;
      saturdayRegular = newSaturdayRegular;
      boolean oldSaturdayRegularESet = (ALL_FLAGS & SATURDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= SATURDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            26 + EOFFSET_CORRECTION, oldSaturdayRegular, saturdayRegular,
            !oldSaturdayRegularESet));
      }
   }

   /**
    * Saturday Regular unset. Clearing bit 20 leaves the Saturday Special bit 27 untouched, so the
    * two Saturday values are set and unset independently.
    */
   public void unsetSaturdayRegular()
   {
      int oldSaturdayRegular = saturdayRegular;
      boolean oldSaturdayRegularESet = (ALL_FLAGS & SATURDAY_REGULAR_ESETFLAG) != 0;
      saturdayRegular = SATURDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~SATURDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            26 + EOFFSET_CORRECTION, oldSaturdayRegular, SATURDAY_REGULAR_EDEFAULT,
            oldSaturdayRegularESet));
      }
   }

   public boolean isSetSaturdayRegular()
   {
      if ((ALL_FLAGS & SATURDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getSundayRegular()
   {
      return sundayRegular;
   }

   /**
    * Sunday Regular setter on bit 21 and slot 27, the last of the regular slots.
    */
   public void setSundayRegular(int newSundayRegular)
   {
      int oldSundayRegular = sundayRegular;
      sundayRegular = newSundayRegular;
      boolean oldSundayRegularESet = (ALL_FLAGS & SUNDAY_REGULAR_ESETFLAG) != 0;
      ALL_FLAGS |= SUNDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            27 + EOFFSET_CORRECTION, oldSundayRegular, sundayRegular, !oldSundayRegularESet));
      }
   }

   /**
    * Sunday Regular unset, clearing bit 21 and notifying on slot 27.
    */
   public void unsetSundayRegular()
   {
      int oldSundayRegular = sundayRegular;
      boolean oldSundayRegularESet = (ALL_FLAGS & SUNDAY_REGULAR_ESETFLAG) != 0;
      sundayRegular = SUNDAY_REGULAR_EDEFAULT;
      ALL_FLAGS &= ~SUNDAY_REGULAR_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            27 + EOFFSET_CORRECTION, oldSundayRegular, SUNDAY_REGULAR_EDEFAULT,
            oldSundayRegularESet));
      }
   }

   public boolean isSetSundayRegular()
   {
      if ((ALL_FLAGS & SUNDAY_REGULAR_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getMondaySpecial()
   {
      return mondaySpecial;
   }

   /**
    * Monday Special setter, first of the special group, on bit 22 and slot 28. That slot is seven
    * after Monday Regular's 21.
    */
   public void setMondaySpecial(int newMondaySpecial)
   {
      int oldMondaySpecial = mondaySpecial;
      mondaySpecial = newMondaySpecial;
      boolean oldMondaySpecialESet = (ALL_FLAGS & MONDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= MONDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            28 + EOFFSET_CORRECTION, oldMondaySpecial, mondaySpecial, !oldMondaySpecialESet));
      }
   }

   /**
    * Monday Special unset, clearing bit 22 and reporting the old value on slot 28.
    */
   public void unsetMondaySpecial()
   {
      int oldMondaySpecial = mondaySpecial;
      boolean oldMondaySpecialESet = (ALL_FLAGS & MONDAY_SPECIAL_ESETFLAG) != 0;
      mondaySpecial = MONDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~MONDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            28 + EOFFSET_CORRECTION, oldMondaySpecial, MONDAY_SPECIAL_EDEFAULT,
            oldMondaySpecialESet));
      }
   }

   public boolean isSetMondaySpecial()
   {
      if ((ALL_FLAGS & MONDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getTuesdaySpecial()
   {
      return tuesdaySpecial;
   }

   /**
    * Tuesday Special setter on bit 23 and slot 29.
    */
   public void setTuesdaySpecial(int newTuesdaySpecial)
   {
      int oldTuesdaySpecial = tuesdaySpecial;
      tuesdaySpecial = newTuesdaySpecial;
      boolean oldTuesdaySpecialESet = (ALL_FLAGS & TUESDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= TUESDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            29 + EOFFSET_CORRECTION, oldTuesdaySpecial, tuesdaySpecial, !oldTuesdaySpecialESet));
      }
   }

   /**
    * Tuesday Special unset, clearing bit 23 and notifying on slot 29.
    */
   public void unsetTuesdaySpecial()
   {
      int oldTuesdaySpecial = tuesdaySpecial;
      boolean oldTuesdaySpecialESet = (ALL_FLAGS & TUESDAY_SPECIAL_ESETFLAG) != 0;
      tuesdaySpecial = TUESDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~TUESDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            29 + EOFFSET_CORRECTION, oldTuesdaySpecial, TUESDAY_SPECIAL_EDEFAULT,
            oldTuesdaySpecialESet));
      }
   }

   public boolean isSetTuesdaySpecial()
   {
      if ((ALL_FLAGS & TUESDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getWednesdaySpecial()
   {
      return wednesdaySpecial;
   }

   /**
    * Wednesday Special setter on bit 24 (16777216) and slot 30.
    */
   public void setWednesdaySpecial(int newWednesdaySpecial)
   {
      int oldWednesdaySpecial = wednesdaySpecial;
      wednesdaySpecial = newWednesdaySpecial;
      boolean oldWednesdaySpecialESet = (ALL_FLAGS & WEDNESDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= WEDNESDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            30 + EOFFSET_CORRECTION, oldWednesdaySpecial, wednesdaySpecial,
            !oldWednesdaySpecialESet));
      }
   }

   /**
    * Wednesday Special unset, clearing bit 24 and notifying on slot 30.
    */
   public void unsetWednesdaySpecial()
   {
      int oldWednesdaySpecial = wednesdaySpecial;
      boolean oldWednesdaySpecialESet = (ALL_FLAGS & WEDNESDAY_SPECIAL_ESETFLAG) != 0;
      wednesdaySpecial = WEDNESDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~WEDNESDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            30 + EOFFSET_CORRECTION, oldWednesdaySpecial, WEDNESDAY_SPECIAL_EDEFAULT,
            oldWednesdaySpecialESet));
      }
   }

   public boolean isSetWednesdaySpecial()
   {
      if ((ALL_FLAGS & WEDNESDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getThursdaySpecial()
   {
      return thursdaySpecial;
   }

   /**
    * Thursday Special setter on bit 25 and slot 31.
    */
   public void setThursdaySpecial(int newThursdaySpecial)
   {
      int oldThursdaySpecial = thursdaySpecial;
      thursdaySpecial = newThursdaySpecial;
      boolean oldThursdaySpecialESet = (ALL_FLAGS & THURSDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= THURSDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            31 + EOFFSET_CORRECTION, oldThursdaySpecial, thursdaySpecial,
            !oldThursdaySpecialESet));
      }
   }

   /**
    * Thursday Special unset, clearing bit 25 and notifying on slot 31.
    */
   public void unsetThursdaySpecial()
   {
      int oldThursdaySpecial = thursdaySpecial;
      boolean oldThursdaySpecialESet = (ALL_FLAGS & THURSDAY_SPECIAL_ESETFLAG) != 0;
      thursdaySpecial = THURSDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~THURSDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            31 + EOFFSET_CORRECTION, oldThursdaySpecial, THURSDAY_SPECIAL_EDEFAULT,
            oldThursdaySpecialESet));
      }
   }

   public boolean isSetThursdaySpecial()
   {
      if ((ALL_FLAGS & THURSDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getFridaySpecial()
   {
      return fridaySpecial;
   }

   /**
    * Friday Special setter on bit 26 and slot 32.
    */
   public void setFridaySpecial(int newFridaySpecial)
   {
      int oldFridaySpecial = fridaySpecial;
      fridaySpecial = newFridaySpecial;
      boolean oldFridaySpecialESet = (ALL_FLAGS & FRIDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= FRIDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            32 + EOFFSET_CORRECTION, oldFridaySpecial, fridaySpecial, !oldFridaySpecialESet));
      }
   }

   /**
    * Friday Special unset, clearing bit 26 and notifying on slot 32.
    */
   public void unsetFridaySpecial()
   {
      int oldFridaySpecial = fridaySpecial;
      boolean oldFridaySpecialESet = (ALL_FLAGS & FRIDAY_SPECIAL_ESETFLAG) != 0;
      fridaySpecial = FRIDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~FRIDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            32 + EOFFSET_CORRECTION, oldFridaySpecial, FRIDAY_SPECIAL_EDEFAULT,
            oldFridaySpecialESet));
      }
   }

   public boolean isSetFridaySpecial()
   {
      if ((ALL_FLAGS & FRIDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getSaturdaySpecial()
   {
      return saturdaySpecial;
   }

   /**
    * Saturday Special setter on bit 27 and slot 33.
    */
   public void setSaturdaySpecial(int newSaturdaySpecial)
   {
      int oldSaturdaySpecial = saturdaySpecial;
      saturdaySpecial = newSaturdaySpecial;
      boolean oldSaturdaySpecialESet = (ALL_FLAGS & SATURDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= SATURDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            33 + EOFFSET_CORRECTION, oldSaturdaySpecial, saturdaySpecial, !oldSaturdaySpecialESet));
      }
   }

   /**
    * Saturday Special unset, clearing bit 27 and notifying on slot 33.
    */
   public void unsetSaturdaySpecial()
   {
      int oldSaturdaySpecial = saturdaySpecial;
      boolean oldSaturdaySpecialESet = (ALL_FLAGS & SATURDAY_SPECIAL_ESETFLAG) != 0;
      saturdaySpecial = SATURDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~SATURDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            33 + EOFFSET_CORRECTION, oldSaturdaySpecial, SATURDAY_SPECIAL_EDEFAULT,
            oldSaturdaySpecialESet));
      }
   }

   public boolean isSetSaturdaySpecial()
   {
      if ((ALL_FLAGS & SATURDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   public int getSundaySpecial()
   {
      return sundaySpecial;
   }

   /**
    * Sunday Special setter on bit 28 and slot 34, the highest slot and the upper end of every
    * reflective switch below.
    */
   public void setSundaySpecial(int newSundaySpecial)
   {
      int oldSundaySpecial = sundaySpecial;
      sundaySpecial = newSundaySpecial;
      boolean oldSundaySpecialESet = (ALL_FLAGS & SUNDAY_SPECIAL_ESETFLAG) != 0;
      ALL_FLAGS |= SUNDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.SET,
            34 + EOFFSET_CORRECTION, oldSundaySpecial, sundaySpecial, !oldSundaySpecialESet));
      }
   }

   /**
    * Sunday Special unset. After it, the flag word has bit 28 clear and toString prints
    * sundaySpecial: <unset>.
    */
   public void unsetSundaySpecial()
   {
      int oldSundaySpecial = sundaySpecial;
      boolean oldSundaySpecialESet = (ALL_FLAGS & SUNDAY_SPECIAL_ESETFLAG) != 0;
      sundaySpecial = SUNDAY_SPECIAL_EDEFAULT;
      ALL_FLAGS &= ~SUNDAY_SPECIAL_ESETFLAG;
      if (eNotificationRequired())
      {
         eNotify(new ENotificationImpl(this, Notification.UNSET,
            34 + EOFFSET_CORRECTION, oldSundaySpecial, SUNDAY_SPECIAL_EDEFAULT,
            oldSundaySpecialESet));
      }
   }

   /**
    * True only while bit 28, the top flag bit, is set.
    */
   public boolean isSetSundaySpecial()
   {
      if ((ALL_FLAGS & SUNDAY_SPECIAL_ESETFLAG) != 0)
      {
         return true;
      }
      return false;
   }

   /**
    * Reflective read: gets the local slot 20..34 and returns the matching getter's value boxed as
    * an Integer. The resolve and coreType flags play no part for these int attributes and are only
    * passed on to the superclass.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      // With a correction of 3, feature ID 27 becomes slot 24 and returns getThursdayRegular().
      // Feature ID 10 becomes 7, matches no case and falls through to the superclass.
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 20:
            // Boxes into a fresh Integer on each call, so two reads of the same value give equal
            // but distinct objects.
            return new Integer(getId());
         case 21:
            return new Integer(getMondayRegular());
         case 22:
            return new Integer(getTuesdayRegular());
         case 23:
            return new Integer(getWednesdayRegular());
         case 24:
            return new Integer(getThursdayRegular());
         case 25:
            return new Integer(getFridayRegular());
         case 26:
            return new Integer(getSaturdayRegular());
         case 27:
            return new Integer(getSundayRegular());
         case 28:
            return new Integer(getMondaySpecial());
         case 29:
            return new Integer(getTuesdaySpecial());
         case 30:
            return new Integer(getWednesdaySpecial());
         case 31:
            return new Integer(getThursdaySpecial());
         case 32:
            return new Integer(getFridaySpecial());
         case 33:
            return new Integer(getSaturdaySpecial());
         case 34:
            return new Integer(getSundaySpecial());
      }
      // IDs whose slot matched no case are handed to AuditableImpl unchanged, without the
      // correction applied.
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Reflective write: maps the feature ID to a local slot as eGet does, unboxes the value and
    * calls the typed setter. Flag and notification handling are therefore identical to a direct
    * call.
    */
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 20:
            // newValue must be a non-null Integer. Any other type throws ClassCastException at the
            // cast, and null throws NullPointerException at intValue.
            setId(((Integer) newValue).intValue());
            // Returns at once, so a handled slot never reaches the superclass call below.
            return;
         case 21:
            setMondayRegular(((Integer) newValue).intValue());
            return;
         case 22:
            setTuesdayRegular(((Integer) newValue).intValue());
            return;
         case 23:
            setWednesdayRegular(((Integer) newValue).intValue());
            return;
         case 24:
            setThursdayRegular(((Integer) newValue).intValue());
            return;
         case 25:
            setFridayRegular(((Integer) newValue).intValue());
            return;
         case 26:
            setSaturdayRegular(((Integer) newValue).intValue());
            return;
         case 27:
            setSundayRegular(((Integer) newValue).intValue());
            return;
         case 28:
            setMondaySpecial(((Integer) newValue).intValue());
            return;
         case 29:
            setTuesdaySpecial(((Integer) newValue).intValue());
            return;
         case 30:
            setWednesdaySpecial(((Integer) newValue).intValue());
            return;
         case 31:
            setThursdaySpecial(((Integer) newValue).intValue());
            return;
         case 32:
            setFridaySpecial(((Integer) newValue).intValue());
            return;
         case 33:
            setSaturdaySpecial(((Integer) newValue).intValue());
            return;
         case 34:
            setSundaySpecial(((Integer) newValue).intValue());
            return;
      }
      // Unmatched slots go to the superclass with the original feature ID.
      super.eSet(featureID, newValue);
   }

   /**
    * Reflective unset: dispatches slots 20..34 to the typed unset method, which resets the field
    * to 0, clears its bit and sends an UNSET.
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 20:
            unsetId();
            return;
         case 21:
            unsetMondayRegular();
            return;
         case 22:
            unsetTuesdayRegular();
            return;
         case 23:
            unsetWednesdayRegular();
            return;
         case 24:
            unsetThursdayRegular();
            return;
         case 25:
            unsetFridayRegular();
            return;
         case 26:
            unsetSaturdayRegular();
            return;
         case 27:
            unsetSundayRegular();
            return;
         case 28:
            unsetMondaySpecial();
            return;
         case 29:
            unsetTuesdaySpecial();
            return;
         case 30:
            unsetWednesdaySpecial();
            return;
         case 31:
            unsetThursdaySpecial();
            return;
         case 32:
            unsetFridaySpecial();
            return;
         case 33:
            unsetSaturdaySpecial();
            return;
         case 34:
            unsetSundaySpecial();
            return;
      }
      // Slots outside 20..34 are unset by AuditableImpl.
      super.eUnset(featureID);
   }

   /**
    * Reflective is-set query. For slots 20..34 the answer is the attribute's flag bit, not a
    * comparison of the value with 0.
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 20:
            return isSetId();
         case 21:
            return isSetMondayRegular();
         case 22:
            return isSetTuesdayRegular();
         case 23:
            return isSetWednesdayRegular();
         case 24:
            return isSetThursdayRegular();
         case 25:
            return isSetFridayRegular();
         case 26:
            return isSetSaturdayRegular();
         case 27:
            return isSetSundayRegular();
         case 28:
            return isSetMondaySpecial();
         case 29:
            return isSetTuesdaySpecial();
         case 30:
            return isSetWednesdaySpecial();
         case 31:
            return isSetThursdaySpecial();
         case 32:
            return isSetFridaySpecial();
         case 33:
            return isSetSaturdaySpecial();
         case 34:
            return isSetSundaySpecial();
      }
      // Other slots are answered by AuditableImpl.
      return super.eIsSet(featureID);
   }

   /**
    * Maps a feature ID, as numbered in an interface this class implements, to this class's own
    * feature ID. For EPMTimesheetHours the numbering matches, so each of the fifteen IDs maps to
    * itself.
    */
   @Override
   public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass)
   {
      // Every ID asked for under EPMTimesheetHoursHandle yields -1, before any slot check.
      if (baseClass == EPMTimesheetHoursHandle.class)
      {
         return -1;
      }
      if (baseClass == EPMTimesheetHours.class)
      {
         // Each case adds back the correction that was subtracted, so the result equals
         // baseFeatureID. With a correction of 3, ID 31 gives slot 28 and returns 28 + 3 = 31.
         switch (baseFeatureID - EOFFSET_CORRECTION)
         {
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
            case 25:
               return 25 + EOFFSET_CORRECTION;
            case 26:
               return 26 + EOFFSET_CORRECTION;
            case 27:
               return 27 + EOFFSET_CORRECTION;
            case 28:
               return 28 + EOFFSET_CORRECTION;
            case 29:
               return 29 + EOFFSET_CORRECTION;
            case 30:
               return 30 + EOFFSET_CORRECTION;
            case 31:
               return 31 + EOFFSET_CORRECTION;
            case 32:
               return 32 + EOFFSET_CORRECTION;
            case 33:
               return 33 + EOFFSET_CORRECTION;
            case 34:
               return 34 + EOFFSET_CORRECTION;
            // Any other ID under EPMTimesheetHours, such as one giving slot 19 or 35, returns -1
            // and does not reach the superclass.
            default:
               return -1;
         }
      }
      // Interfaces other than those two are mapped by the superclass.
      return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
   }

   /**
    * Builds the superclass text followed by a parenthesised list of all fifteen attributes in
    * declaration order. Each value is printed only when its flag bit is set.
    */
   @Override
   public String toString()
   {
      // A proxy skips the attribute list and shows only the superclass text.
      if (eIsProxy())
         return super.toString();

      // The buffer starts with the superclass text, so the attribute list is appended after it.
      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (id: ");
      // Tests the bit rather than the field. With only Id set to 7 and Friday Regular set to 8,
      // the list reads "(id: 7, mondayRegular: <unset>, ..., fridayRegular: 8, ...)", and after
      // setId(0) it shows "id: 0" instead of "<unset>".
      if ((ALL_FLAGS & ID_ESETFLAG) != 0)
         result.append(id);
      else
         result.append("<unset>");
      result.append(", mondayRegular: ");
      if ((ALL_FLAGS & MONDAY_REGULAR_ESETFLAG) != 0)
         result.append(mondayRegular);
      else
         result.append("<unset>");
      result.append(", tuesdayRegular: ");
      if ((ALL_FLAGS & TUESDAY_REGULAR_ESETFLAG) != 0)
         result.append(tuesdayRegular);
      else
         result.append("<unset>");
      result.append(", wednesdayRegular: ");
      if ((ALL_FLAGS & WEDNESDAY_REGULAR_ESETFLAG) != 0)
         result.append(wednesdayRegular);
      else
         result.append("<unset>");
      result.append(", thursdayRegular: ");
      if ((ALL_FLAGS & THURSDAY_REGULAR_ESETFLAG) != 0)
         result.append(thursdayRegular);
      else
         result.append("<unset>");
      result.append(", fridayRegular: ");
      if ((ALL_FLAGS & FRIDAY_REGULAR_ESETFLAG) != 0)
         result.append(fridayRegular);
      else
         result.append("<unset>");
      result.append(", saturdayRegular: ");
      if ((ALL_FLAGS & SATURDAY_REGULAR_ESETFLAG) != 0)
         result.append(saturdayRegular);
      else
         result.append("<unset>");
      result.append(", sundayRegular: ");
      if ((ALL_FLAGS & SUNDAY_REGULAR_ESETFLAG) != 0)
         result.append(sundayRegular);
      else
         result.append("<unset>");
      result.append(", mondaySpecial: ");
      if ((ALL_FLAGS & MONDAY_SPECIAL_ESETFLAG) != 0)
         result.append(mondaySpecial);
      else
         result.append("<unset>");
      result.append(", tuesdaySpecial: ");
      if ((ALL_FLAGS & TUESDAY_SPECIAL_ESETFLAG) != 0)
         result.append(tuesdaySpecial);
      else
         result.append("<unset>");
      result.append(", wednesdaySpecial: ");
      if ((ALL_FLAGS & WEDNESDAY_SPECIAL_ESETFLAG) != 0)
         result.append(wednesdaySpecial);
      else
         result.append("<unset>");
      result.append(", thursdaySpecial: ");
      if ((ALL_FLAGS & THURSDAY_SPECIAL_ESETFLAG) != 0)
         result.append(thursdaySpecial);
      else
         result.append("<unset>");
      result.append(", fridaySpecial: ");
      if ((ALL_FLAGS & FRIDAY_SPECIAL_ESETFLAG) != 0)
         result.append(fridaySpecial);
      else
         result.append("<unset>");
      result.append(", saturdaySpecial: ");
      if ((ALL_FLAGS & SATURDAY_SPECIAL_ESETFLAG) != 0)
         result.append(saturdaySpecial);
      else
         result.append("<unset>");
      result.append(", sundaySpecial: ");
      if ((ALL_FLAGS & SUNDAY_SPECIAL_ESETFLAG) != 0)
         result.append(sundaySpecial);
      else
         result.append("<unset>");
      // Closes the list opened by " (id: ".
      result.append(')');
      return result.toString();
   }

}
