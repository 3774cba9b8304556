/*
 * Holds one query result row as ten string attributes, each with a getter, setter, unsetter and
 * isSet check, and exposes them to EMF's reflective API through switches on feature IDs 0 to 9.
 * Each field has one bit in the shared int ALL_FLAGS that records whether the attribute was
 * explicitly set, so a value set to null is told apart from one never set. Setters and unsetters
 * update the field and its bit, then send a SET or UNSET notification when eNotificationRequired
 * reports a listener. That notification carries the same feature ID the reflective switches use.
 * toString reads the bits directly to print <unset> for attributes never set.
 */
package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Query Result DTO</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getAvailableTime <em>Available Time</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getUserId <em>User Id</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getSkill <em>Skill</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getCompetency <em>Competency</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getStartDateInterval <em>Start Date Interval</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getFinishDateInterval <em>Finish Date Interval</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getAvailableEffortInterval <em>Available Effort Interval</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getAvailableEffort <em>Available Effort</em>}</li>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl#getAvailableDuration <em>Available Duration</em>}</li>
 * </ul>
 */
public class QueryResultDTOImpl extends EObjectImpl implements QueryResultDTO
{
	
	// Bit set recording which attributes have been explicitly set.
	protected int ALL_FLAGS = 0;
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */

    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * Bit 0 of ALL_FLAGS. The ten attributes own bits 1 << 0 through 1 << 9, so bit n belongs to
     * feature ID n. For example, after setName and setSkill, ALL_FLAGS is 1 | 8 = 9.
     */
    protected static final int NAME_ESETFLAG = 1 << 0;

    /**
     * The default value of the '{@link #getAvailableTime() <em>Available Time</em>}' attribute.
     * @see #getAvailableTime()
     */

    protected static final String AVAILABLE_TIME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAvailableTime() <em>Available Time</em>}' attribute.
     * @see #getAvailableTime()
     */
    protected String availableTime = AVAILABLE_TIME_EDEFAULT;

    /**
     * Bit 1, value 2. It must stay distinct from every other ESETFLAG, or two attributes would
     * share one set state and unsetting one would make the other report unset.
     */
    protected static final int AVAILABLE_TIME_ESETFLAG = 1 << 1;

    /**
     * The default value of the '{@link #getUserId() <em>User Id</em>}' attribute.
     * @see #getUserId()
     */

    protected static final String USER_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUserId() <em>User Id</em>}' attribute.
     * @see #getUserId()
     */
    protected String userId = USER_ID_EDEFAULT;

    /**
     * Bit 2, value 4, paired with feature ID 2 in userId notifications and in the reflective
     * switches.
     */
    protected static final int USER_ID_ESETFLAG = 1 << 2;

    /**
     * The default value of the '{@link #getSkill() <em>Skill</em>}' attribute.
     * @see #getSkill()
     */

    protected static final String SKILL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSkill() <em>Skill</em>}' attribute.
     * @see #getSkill()
     */
    protected String skill = SKILL_EDEFAULT;

    /**
     * Bit 3, value 8. For example, ALL_FLAGS & 8 is nonzero only while skill is marked set.
     */
    protected static final int SKILL_ESETFLAG = 1 << 3;

    /**
     * The default value of the '{@link #getCompetency() <em>Competency</em>}' attribute.
     * @see #getCompetency()
     */

    protected static final String COMPETENCY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCompetency() <em>Competency</em>}' attribute.
     * @see #getCompetency()
     */
    protected String competency = COMPETENCY_EDEFAULT;

    protected static final int COMPETENCY_ESETFLAG = 1 << 4;

    /**
     * The default value of the '{@link #getStartDateInterval() <em>Start Date Interval</em>}' attribute.
     * @see #getStartDateInterval()
     */

    protected static final String START_DATE_INTERVAL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStartDateInterval() <em>Start Date Interval</em>}' attribute.
     * @see #getStartDateInterval()
     */
    protected String startDateInterval = START_DATE_INTERVAL_EDEFAULT;

    /**
     * Bit 5, value 32, paired with feature ID 5 for startDateInterval.
     */
    protected static final int START_DATE_INTERVAL_ESETFLAG = 1 << 5;

    /**
     * The default value of the '{@link #getFinishDateInterval() <em>Finish Date Interval</em>}' attribute.
     * @see #getFinishDateInterval()
     */

    protected static final String FINISH_DATE_INTERVAL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFinishDateInterval() <em>Finish Date Interval</em>}' attribute.
     * @see #getFinishDateInterval()
     */
    protected String finishDateInterval = FINISH_DATE_INTERVAL_EDEFAULT;

    protected static final int FINISH_DATE_INTERVAL_ESETFLAG = 1 << 6;

    /**
     * The default value of the '{@link #getAvailableEffortInterval() <em>Available Effort Interval</em>}' attribute.
     * @see #getAvailableEffortInterval()
     */

    protected static final String AVAILABLE_EFFORT_INTERVAL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAvailableEffortInterval() <em>Available Effort Interval</em>}' attribute.
     * @see #getAvailableEffortInterval()
     */
    protected String availableEffortInterval = AVAILABLE_EFFORT_INTERVAL_EDEFAULT;

    protected static final int AVAILABLE_EFFORT_INTERVAL_ESETFLAG = 1 << 7;

    /**
     * The default value of the '{@link #getAvailableEffort() <em>Available Effort</em>}' attribute.
     * @see #getAvailableEffort()
     */

    protected static final String AVAILABLE_EFFORT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAvailableEffort() <em>Available Effort</em>}' attribute.
     * @see #getAvailableEffort()
     */
    protected String availableEffort = AVAILABLE_EFFORT_EDEFAULT;

    /**
     * Bit 8, value 256, paired with feature ID 8 for availableEffort.
     */
    protected static final int AVAILABLE_EFFORT_ESETFLAG = 1 << 8;

    /**
     * The default value of the '{@link #getAvailableDuration() <em>Available Duration</em>}' attribute.
     * @see #getAvailableDuration()
     */

    protected static final String AVAILABLE_DURATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAvailableDuration() <em>Available Duration</em>}' attribute.
     * @see #getAvailableDuration()
     */
    protected String availableDuration = AVAILABLE_DURATION_EDEFAULT;

    /**
     * Bit 9, value 512, the highest bit used. Ten bits fit in the int with 22 to spare for further
     * attributes.
     */
    protected static final int AVAILABLE_DURATION_ESETFLAG = 1 << 9;

    /**
     * Outside this package and its subclasses, instances come from the factory's
     * createQueryResultDTO. Every attribute starts null and ALL_FLAGS starts at 0, so nothing
     * reports set.
     */
    protected QueryResultDTOImpl()
    {
        super();
    }

    @Override
	protected EClass eStaticClass()
    {
        // Supplies the EClass that EMF's reflective machinery uses to describe this object, taken
        // from the package literals.
        return QueryResultDTOPackage.Literals.QUERY_RESULT_DTO;
    }

    /**
     * Returns the field as stored. A null result cannot distinguish unset from explicitly set to
     * null; isSetName answers that.
     */
    public String getName()
    {
        return name;
    }

    /**
     * There is no equality check, so setting the same value again still marks the attribute set
     * and, when listened to, still fires a SET notification.
     */
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        // The old set state is read before the bit is raised on the next line. Reversing these two
        // lines would always see the bit as raised, and every notification would claim the set
        // state did not change.
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        ALL_FLAGS |= NAME_ESETFLAG;
        // The notification object is created only when eNotificationRequired reports a listener.
        // Its last argument is true only when the flag was clear before this call, such as the
        // first set after construction or after an unset.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name, !oldNameESet));
    }

    /**
     * Restores the null default and clears bit 0. On an attribute that was never set it still
     * notifies when listened to, with the final flag false because the set state does not change.
     */
    public void unsetName()
    {
        String oldName = name;
        // Captured before the bit is cleared, so the UNSET notification reports whether the
        // attribute had actually been set.
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        name = NAME_EDEFAULT;
        ALL_FLAGS &= ~NAME_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldName, NAME_EDEFAULT, oldNameESet));
    }

    /**
     * On a fresh object this returns false. After setName(null) it returns true, and it stays true
     * until unsetName.
     */
    public boolean isSetName()
    {
        return (ALL_FLAGS & NAME_ESETFLAG) != 0;
    }

    public String getAvailableTime()
    {
        return availableTime;
    }

    /**
     * Follows the same order as setName with bit 1 and feature ID 1. The ID passed in the
     * notification must match case 1 of eGet and eSet, or listeners would see the change under the
     * wrong feature.
     */
    public void setAvailableTime(String newAvailableTime)
    {
        String oldAvailableTime = availableTime;
        availableTime = newAvailableTime;
        boolean oldAvailableTimeESet = (ALL_FLAGS & AVAILABLE_TIME_ESETFLAG) != 0;
        ALL_FLAGS |= AVAILABLE_TIME_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAvailableTime, availableTime, !oldAvailableTimeESet));
    }

    /**
     * Resets availableTime to null and clears bit 1. After this, eIsSet(1) is false and toString
     * prints <unset> for it.
     */
    public void unsetAvailableTime()
    {
        String oldAvailableTime = availableTime;
        boolean oldAvailableTimeESet = (ALL_FLAGS & AVAILABLE_TIME_ESETFLAG) != 0;
        availableTime = AVAILABLE_TIME_EDEFAULT;
        ALL_FLAGS &= ~AVAILABLE_TIME_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldAvailableTime, AVAILABLE_TIME_EDEFAULT, oldAvailableTimeESet));
    }

    public boolean isSetAvailableTime()
    {
        return (ALL_FLAGS & AVAILABLE_TIME_ESETFLAG) != 0;
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Uses bit value 4 and feature ID 2. Changing either one without the other would leave the
     * notifications, isSetUserId and the reflective switches describing different attributes.
     */
    public void setUserId(String newUserId)
    {
        String oldUserId = userId;
        userId = newUserId;
        boolean oldUserIdESet = (ALL_FLAGS & USER_ID_ESETFLAG) != 0;
        ALL_FLAGS |= USER_ID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUserId, userId, !oldUserIdESet));
    }

    /**
     * The UNSET notification reports USER_ID_EDEFAULT, null, as the new value, and the last
     * argument tells whether userId had been set before.
     */
    public void unsetUserId()
    {
        String oldUserId = userId;
        boolean oldUserIdESet = (ALL_FLAGS & USER_ID_ESETFLAG) != 0;
        userId = USER_ID_EDEFAULT;
        ALL_FLAGS &= ~USER_ID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldUserId, USER_ID_EDEFAULT, oldUserIdESet));
    }

    public boolean isSetUserId()
    {
        return (ALL_FLAGS & USER_ID_ESETFLAG) != 0;
    }

    public String getSkill()
    {
        return skill;
    }

    /**
     * Marks bit 3 (value 8) even when newSkill is null. For example, setSkill(null) on a fresh
     * object leaves skill null but makes isSetSkill return true.
     */
    public void setSkill(String newSkill)
    {
        String oldSkill = skill;
        skill = newSkill;
        boolean oldSkillESet = (ALL_FLAGS & SKILL_ESETFLAG) != 0;
        ALL_FLAGS |= SKILL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSkill, skill, !oldSkillESet));
    }

    /**
     * Leaves skill null with bit 3 cleared. Calling it twice in a row sends two UNSET
     * notifications, and the second carries false as its last argument.
     */
    public void unsetSkill()
    {
        String oldSkill = skill;
        boolean oldSkillESet = (ALL_FLAGS & SKILL_ESETFLAG) != 0;
        skill = SKILL_EDEFAULT;
        ALL_FLAGS &= ~SKILL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldSkill, SKILL_EDEFAULT, oldSkillESet));
    }

    public boolean isSetSkill()
    {
        return (ALL_FLAGS & SKILL_ESETFLAG) != 0;
    }

    public String getCompetency()
    {
        return competency;
    }

    /**
     * Feature ID 4 and bit value 16. The old value and old set state are captured before anything
     * changes, so the notification describes the transition accurately.
     */
    public void setCompetency(String newCompetency)
    {
        String oldCompetency = competency;
        competency = newCompetency;
        boolean oldCompetencyESet = (ALL_FLAGS & COMPETENCY_ESETFLAG) != 0;
        ALL_FLAGS |= COMPETENCY_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCompetency, competency, !oldCompetencyESet));
    }

    /**
     * Resets competency to null and clears bit 4. The other nine bits in ALL_FLAGS are untouched
     * because the mask ~16 keeps them.
     */
    public void unsetCompetency()
    {
        String oldCompetency = competency;
        boolean oldCompetencyESet = (ALL_FLAGS & COMPETENCY_ESETFLAG) != 0;
        competency = COMPETENCY_EDEFAULT;
        ALL_FLAGS &= ~COMPETENCY_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldCompetency, COMPETENCY_EDEFAULT, oldCompetencyESet));
    }

    public boolean isSetCompetency()
    {
        return (ALL_FLAGS & COMPETENCY_ESETFLAG) != 0;
    }

    public String getStartDateInterval()
    {
        return startDateInterval;
    }

    /**
     * Feature ID 5 and bit value 32. The field holds whatever string the caller passes; no format
     * is checked here.
     */
    public void setStartDateInterval(String newStartDateInterval)
    {
        String oldStartDateInterval = startDateInterval;
        startDateInterval = newStartDateInterval;
        boolean oldStartDateIntervalESet = (ALL_FLAGS & START_DATE_INTERVAL_ESETFLAG) != 0;
        ALL_FLAGS |= START_DATE_INTERVAL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStartDateInterval, startDateInterval, !oldStartDateIntervalESet));
    }

    /**
     * Clears bit 5 by ANDing with ~32. For example, ALL_FLAGS 33 (name and startDateInterval set)
     * becomes 1.
     */
    public void unsetStartDateInterval()
    {
        String oldStartDateInterval = startDateInterval;
        boolean oldStartDateIntervalESet = (ALL_FLAGS & START_DATE_INTERVAL_ESETFLAG) != 0;
        startDateInterval = START_DATE_INTERVAL_EDEFAULT;
        ALL_FLAGS &= ~START_DATE_INTERVAL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldStartDateInterval, START_DATE_INTERVAL_EDEFAULT, oldStartDateIntervalESet));
    }

    public boolean isSetStartDateInterval()
    {
        return (ALL_FLAGS & START_DATE_INTERVAL_ESETFLAG) != 0;
    }

    public String getFinishDateInterval()
    {
        return finishDateInterval;
    }

    /**
     * Feature ID 6 and bit value 64. The value is stored without any comparison against
     * startDateInterval.
     */
    public void setFinishDateInterval(String newFinishDateInterval)
    {
        String oldFinishDateInterval = finishDateInterval;
        finishDateInterval = newFinishDateInterval;
        boolean oldFinishDateIntervalESet = (ALL_FLAGS & FINISH_DATE_INTERVAL_ESETFLAG) != 0;
        ALL_FLAGS |= FINISH_DATE_INTERVAL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFinishDateInterval, finishDateInterval, !oldFinishDateIntervalESet));
    }

    /**
     * Resets finishDateInterval to null and clears bit 6, notifying with feature ID 6 when
     * listened to.
     */
    public void unsetFinishDateInterval()
    {
        String oldFinishDateInterval = finishDateInterval;
        boolean oldFinishDateIntervalESet = (ALL_FLAGS & FINISH_DATE_INTERVAL_ESETFLAG) != 0;
        finishDateInterval = FINISH_DATE_INTERVAL_EDEFAULT;
        ALL_FLAGS &= ~FINISH_DATE_INTERVAL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldFinishDateInterval, FINISH_DATE_INTERVAL_EDEFAULT, oldFinishDateIntervalESet));
    }

    public boolean isSetFinishDateInterval()
    {
        return (ALL_FLAGS & FINISH_DATE_INTERVAL_ESETFLAG) != 0;
    }

    public String getAvailableEffortInterval()
    {
        return availableEffortInterval;
    }

    /**
     * Feature ID 7 and bit value 128, following the same capture, assign, read-flag, raise-flag
     * order as every other setter.
     */
    public void setAvailableEffortInterval(String newAvailableEffortInterval)
    {
        String oldAvailableEffortInterval = availableEffortInterval;
        availableEffortInterval = newAvailableEffortInterval;
        boolean oldAvailableEffortIntervalESet = (ALL_FLAGS & AVAILABLE_EFFORT_INTERVAL_ESETFLAG) != 0;
        ALL_FLAGS |= AVAILABLE_EFFORT_INTERVAL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAvailableEffortInterval, availableEffortInterval, !oldAvailableEffortIntervalESet));
    }

    /**
     * Resets availableEffortInterval to null and clears bit 7. The old set state is read before
     * clearing so the UNSET notification reports it correctly.
     */
    public void unsetAvailableEffortInterval()
    {
        String oldAvailableEffortInterval = availableEffortInterval;
        boolean oldAvailableEffortIntervalESet = (ALL_FLAGS & AVAILABLE_EFFORT_INTERVAL_ESETFLAG) != 0;
        availableEffortInterval = AVAILABLE_EFFORT_INTERVAL_EDEFAULT;
        ALL_FLAGS &= ~AVAILABLE_EFFORT_INTERVAL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldAvailableEffortInterval, AVAILABLE_EFFORT_INTERVAL_EDEFAULT, oldAvailableEffortIntervalESet));
    }

    public boolean isSetAvailableEffortInterval()
    {
        return (ALL_FLAGS & AVAILABLE_EFFORT_INTERVAL_ESETFLAG) != 0;
    }

    public String getAvailableEffort()
    {
        return availableEffort;
    }

    /**
     * Feature ID 8 and bit value 256. The effort value is kept as an unparsed string.
     */
    public void setAvailableEffort(String newAvailableEffort)
    {
        String oldAvailableEffort = availableEffort;
        availableEffort = newAvailableEffort;
        boolean oldAvailableEffortESet = (ALL_FLAGS & AVAILABLE_EFFORT_ESETFLAG) != 0;
        ALL_FLAGS |= AVAILABLE_EFFORT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAvailableEffort, availableEffort, !oldAvailableEffortESet));
    }

    /**
     * Resets availableEffort to null and clears bit 8, notifying with feature ID 8.
     */
    public void unsetAvailableEffort()
    {
        String oldAvailableEffort = availableEffort;
        boolean oldAvailableEffortESet = (ALL_FLAGS & AVAILABLE_EFFORT_ESETFLAG) != 0;
        availableEffort = AVAILABLE_EFFORT_EDEFAULT;
        ALL_FLAGS &= ~AVAILABLE_EFFORT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 8, oldAvailableEffort, AVAILABLE_EFFORT_EDEFAULT, oldAvailableEffortESet));
    }

    public boolean isSetAvailableEffort()
    {
        return (ALL_FLAGS & AVAILABLE_EFFORT_ESETFLAG) != 0;
    }

    public String getAvailableDuration()
    {
        return availableDuration;
    }

    /**
     * Feature ID 9 and bit value 512, the last attribute. Adding an eleventh attribute would need
     * bit 1 << 10 and feature ID 10 in all four reflective switches.
     */
    public void setAvailableDuration(String newAvailableDuration)
    {
        String oldAvailableDuration = availableDuration;
        availableDuration = newAvailableDuration;
        boolean oldAvailableDurationESet = (ALL_FLAGS & AVAILABLE_DURATION_ESETFLAG) != 0;
        ALL_FLAGS |= AVAILABLE_DURATION_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldAvailableDuration, availableDuration, !oldAvailableDurationESet));
    }

    /**
     * Resets availableDuration to null and clears bit 9. After this, toString prints <unset> for
     * availableDuration.
     */
    public void unsetAvailableDuration()
    {
        String oldAvailableDuration = availableDuration;
        boolean oldAvailableDurationESet = (ALL_FLAGS & AVAILABLE_DURATION_ESETFLAG) != 0;
        availableDuration = AVAILABLE_DURATION_EDEFAULT;
        ALL_FLAGS &= ~AVAILABLE_DURATION_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldAvailableDuration, AVAILABLE_DURATION_EDEFAULT, oldAvailableDurationESet));
    }

    public boolean isSetAvailableDuration()
    {
        return (ALL_FLAGS & AVAILABLE_DURATION_ESETFLAG) != 0;
    }

    /**
     * Maps feature IDs 0 to 9 to the getters in declaration order. The resolve and coreType
     * arguments are not used for these string attributes, and any other ID goes to the superclass.
     */
    @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getName();
            case 1:
                return getAvailableTime();
            case 2:
                return getUserId();
            case 3:
                return getSkill();
            case 4:
                return getCompetency();
            case 5:
                return getStartDateInterval();
            case 6:
                return getFinishDateInterval();
            case 7:
                return getAvailableEffortInterval();
            case 8:
                return getAvailableEffort();
            case 9:
                return getAvailableDuration();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The cast accepts null, which still marks the attribute set. A non-String value throws
     * ClassCastException before the setter runs, so nothing changes.
     */
    @Override
	public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                setName((String)newValue);
                return;
            case 1:
                setAvailableTime((String)newValue);
                return;
            case 2:
                setUserId((String)newValue);
                return;
            case 3:
                setSkill((String)newValue);
                return;
            case 4:
                setCompetency((String)newValue);
                return;
            case 5:
                setStartDateInterval((String)newValue);
                return;
            case 6:
                setFinishDateInterval((String)newValue);
                return;
            case 7:
                setAvailableEffortInterval((String)newValue);
                return;
            case 8:
                setAvailableEffort((String)newValue);
                return;
            case 9:
                setAvailableDuration((String)newValue);
                return;
        }
        // Reached only for IDs outside 0 to 9, since every case above returns.
        super.eSet(featureID, newValue);
    }

    /**
     * Each case resets the attribute to its null default and clears its bit through the matching
     * unset method, so notifications go out just as for a direct call.
     */
    @Override
	public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 0:
                unsetName();
                return;
            case 1:
                unsetAvailableTime();
                return;
            case 2:
                unsetUserId();
                return;
            case 3:
                unsetSkill();
                return;
            case 4:
                unsetCompetency();
                return;
            case 5:
                unsetStartDateInterval();
                return;
            case 6:
                unsetFinishDateInterval();
                return;
            case 7:
                unsetAvailableEffortInterval();
                return;
            case 8:
                unsetAvailableEffort();
                return;
            case 9:
                unsetAvailableDuration();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Answers from the ALL_FLAGS bits, not from whether the value is null. An attribute explicitly
     * set to null therefore reports true here.
     */
    @Override
	public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 0:
                return isSetName();
            case 1:
                return isSetAvailableTime();
            case 2:
                return isSetUserId();
            case 3:
                return isSetSkill();
            case 4:
                return isSetCompetency();
            case 5:
                return isSetStartDateInterval();
            case 6:
                return isSetFinishDateInterval();
            case 7:
                return isSetAvailableEffortInterval();
            case 8:
                return isSetAvailableEffort();
            case 9:
                return isSetAvailableDuration();
        }
        return super.eIsSet(featureID);
    }

    @Override
	public String toString()
    {
        // A proxy returns only the superclass text, without attribute values.
        if (eIsProxy()) return super.toString();

        // The superclass text comes first, followed by the ten attributes in feature ID order.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        // A value explicitly set to null prints as null, while a never-set one prints as <unset>.
        // For example, after only setName("A") the text continues with (name: A, availableTime:
        // <unset>, and so on.
        if ((ALL_FLAGS & NAME_ESETFLAG) != 0) result.append(name); else result.append("<unset>");
        result.append(", availableTime: ");
        if ((ALL_FLAGS & AVAILABLE_TIME_ESETFLAG) != 0) result.append(availableTime); else result.append("<unset>");
        result.append(", userId: ");
        if ((ALL_FLAGS & USER_ID_ESETFLAG) != 0) result.append(userId); else result.append("<unset>");
        result.append(", skill: ");
        if ((ALL_FLAGS & SKILL_ESETFLAG) != 0) result.append(skill); else result.append("<unset>");
        result.append(", competency: ");
        if ((ALL_FLAGS & COMPETENCY_ESETFLAG) != 0) result.append(competency); else result.append("<unset>");
        result.append(", startDateInterval: ");
        if ((ALL_FLAGS & START_DATE_INTERVAL_ESETFLAG) != 0) result.append(startDateInterval); else result.append("<unset>");
        result.append(", finishDateInterval: ");
        if ((ALL_FLAGS & FINISH_DATE_INTERVAL_ESETFLAG) != 0) result.append(finishDateInterval); else result.append("<unset>");
        result.append(", availableEffortInterval: ");
        if ((ALL_FLAGS & AVAILABLE_EFFORT_INTERVAL_ESETFLAG) != 0) result.append(availableEffortInterval); else result.append("<unset>");
        result.append(", availableEffort: ");
        if ((ALL_FLAGS & AVAILABLE_EFFORT_ESETFLAG) != 0) result.append(availableEffort); else result.append("<unset>");
        result.append(", availableDuration: ");
        // The last attribute is followed directly by the closing parenthesis, with no trailing
        // comma.
        if ((ALL_FLAGS & AVAILABLE_DURATION_ESETFLAG) != 0) result.append(availableDuration); else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //QueryResultDTOImpl
