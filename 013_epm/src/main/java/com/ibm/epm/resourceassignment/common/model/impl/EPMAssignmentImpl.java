/*
 * Keeps the state of one resource assignment as an EMF object: a profile handle, lists of rate and
 * calendar-exception handles, a self URI, an id, an assigned effort and an active switch. For the
 * single-valued features, set-state lives as bits in ALL_FLAGS, and the active value does too, so
 * an explicitly set value can be told apart from the default even when the two are equal. The
 * setters and unsetters update the value, then the flag bit, then send a notification when
 * listeners are present. The reflective eGet, eSet, eIsSet and eUnset methods shift a framework
 * feature id by EOFFSET_CORRECTION to a local number from 20 to 26. They then dispatch to the
 * typed accessors and pass any other id to the superclass.
 */
package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.resourceassignment.common.model.EPMAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EPM Assignment</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#getPlannedSchedule <em>Planned Schedule</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#getProfile <em>Profile</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#getRate <em>Rate</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#getSelfURI <em>Self URI</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#getId <em>Id</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#getAssignedEffort <em>Assigned Effort</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMAssignmentImpl#isActive <em>Active</em>}</li>
 * </ul>
 */
public class EPMAssignmentImpl extends AuditableImpl implements
		EPMAssignment {
    
    /**
     * Bit flags recording which features are set and the value of the
     * boolean features.
     */
    protected int ALL_FLAGS = 0x0;

    /**
     * The cached value of the '{@link #getProfile() <em>Profile</em>}'
     * reference.
     * 
     * @see #getProfile()
     */
    protected EPMProfileInstanceHandle profile;

    /**
     * The ESetFlag for the '{@link #getProfile() <em>Profile</em>}' reference.
     * 
     * @see #getProfile()
     */
    protected static final int PROFILE_ESETFLAG = 1 << 14;

    /**
     * The cached value of the '{@link #getRate() <em>Rate</em>}' reference
     * list.
     * 
     * @see #getRate()
     */
    protected EList rate;

    /**
     * The default value of the '{@link #getSelfURI() <em>Self URI</em>}'
     * attribute.
     * 
     * @see #getSelfURI()
     */
    protected static final String SELF_URI_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}'
     * attribute.
     * 
     * @see #getSelfURI()
     */
    protected String selfURI = SELF_URI_EDEFAULT;

    /**
     * The ESetFlag for the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
     * 
     * @see #getSelfURI()
     */
    protected static final int SELF_URI_ESETFLAG = 1 << 15;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected static final int ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected int id = ID_EDEFAULT;

    /**
     * The ESetFlag for the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected static final int ID_ESETFLAG = 1 << 16;

    /**
     * The default value of the '{@link #getAssignedEffort() <em>Assigned Effort</em>}' attribute.
     * @see #getAssignedEffort()
     */
    protected static final int ASSIGNED_EFFORT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getAssignedEffort() <em>Assigned Effort</em>}' attribute.
     * @see #getAssignedEffort()
     */
    protected int assignedEffort = ASSIGNED_EFFORT_EDEFAULT;

    /**
     * The ESetFlag for the '{@link #getAssignedEffort() <em>Assigned Effort</em>}' attribute.
     * @see #getAssignedEffort()
     */
    protected static final int ASSIGNED_EFFORT_ESETFLAG = 1 << 17;

    /**
     * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
     * @see #isActive()
     */
    protected static final boolean ACTIVE_EDEFAULT = true;

    /**
     * The EFlag for the '{@link #isActive() <em>Active</em>}' attribute.
     * @see #isActive()
     */
    protected static final int ACTIVE_EFLAG = 1 << 18;

    /**
     * The ESetFlag for the '{@link #isActive() <em>Active</em>}' attribute.
     * @see #isActive()
     */
    protected static final int ACTIVE_ESETFLAG = 1 << 19;

    /**
     * The cached value of the '{@link #getPlannedSchedule() <em>Planned Schedule</em>}' reference list.
     * @see #getPlannedSchedule()
     */
    protected EList plannedSchedule;

    /**
     * The offset correction between the feature ids of this class and the super class.
     */
    private static final int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.EPM_ASSIGNMENT.getFeatureID(ResourceassignmentPackage.Literals.EPM_ASSIGNMENT__PROFILE) - 20;

    /**
     * Creates a new EPMAssignmentImpl object.
     */
    protected EPMAssignmentImpl() {
		super();
		// The active value is kept in the ACTIVE_EFLAG bit rather than a field, so its default of
		// true is applied here. The ESet bit stays clear, so on a new object isActive() returns
		// true while isSetActive() returns false.
		ALL_FLAGS |= ACTIVE_EFLAG;
	}

    protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_ASSIGNMENT;
	}

    public List getPlannedSchedule() {
        if (plannedSchedule == null) {
            // The list is created on first access. The unsettable variant records whether it has
            // been modified, and the local number 26 plus EOFFSET_CORRECTION is the feature id it
            // reports in its notifications.
            plannedSchedule = new EObjectResolvingEList.Unsettable(EPMCalendarExceptionHandle.class, this, 26 + EOFFSET_CORRECTION);
        }
        return plannedSchedule;
    }

    /**
     * When the list was never created there is nothing to unset, and isSetPlannedSchedule already
     * reports false, so no list is built just to be unset.
     */
    public void unsetPlannedSchedule() {
        if (plannedSchedule != null) ((InternalEList.Unsettable)plannedSchedule).unset();
    }

    public boolean isSetPlannedSchedule() {
        if (plannedSchedule != null && ((InternalEList.Unsettable)plannedSchedule).isSet())
            return true;
        return false;
    }

    /**
     * A proxy handle is resolved and the result replaces the field, so later calls return it
     * directly. A RESOLVE notification carrying the old proxy and the new object is sent only when
     * resolution yields a different object and listeners exist.
     */
    public EPMProfileInstanceHandle getProfile() {
		if (profile != null && ((EObject) profile).eIsProxy()) {
			InternalEObject oldProfile = (InternalEObject) profile;
			profile = (EPMProfileInstanceHandle) eResolveProxy(oldProfile);
			if (profile != oldProfile) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							20 + EOFFSET_CORRECTION, oldProfile, profile));
			}
		}
		return profile;
	}

    /**
     * Returns the stored reference without resolving it, so a proxy comes back as a proxy; eGet
     * uses this when asked not to resolve.
     */
    public EPMProfileInstanceHandle basicGetProfile() {
		return profile;
	}

    public void setProfile(EPMProfileInstanceHandle newProfile) {
		EPMProfileInstanceHandle oldProfile = profile;
		profile = newProfile;
		// The earlier set-state is read before the bit is raised. The notification's last argument
		// is therefore true only on the first set; for example, a second setProfile on an already
		// set object reports false.
		boolean oldProfileESet = (ALL_FLAGS & PROFILE_ESETFLAG) != 0;
		ALL_FLAGS |= PROFILE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20 + EOFFSET_CORRECTION, oldProfile, profile,
					!oldProfileESet));
	}

    /**
     * Clears both the value and the ESet bit. The last notification argument is the previous
     * set-state, so unsetting an already unset profile still notifies listeners but reports no
     * set-state change.
     */
    public void unsetProfile() {
		EPMProfileInstanceHandle oldProfile = profile;
		boolean oldProfileESet = (ALL_FLAGS & PROFILE_ESETFLAG) != 0;
		profile = null;
		ALL_FLAGS &= ~PROFILE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					20 + EOFFSET_CORRECTION, oldProfile, null,
					oldProfileESet));
	}

    public boolean isSetProfile() {
		if ((ALL_FLAGS & PROFILE_ESETFLAG) != 0)
			return true;
		return false;
	}

    /**
     * Uses the same lazy, unsettable list pattern as the planned schedule, under local feature
     * number 21.
     */
    public List getRate() {
		if (rate == null) {
			rate = new EObjectResolvingEList.Unsettable(
					EPMRateInstanceHandle.class, this,
					21 + EOFFSET_CORRECTION);
		}
		return rate;
	}

    public void unsetRate() {
        if (rate != null) ((InternalEList.Unsettable)rate).unset();
    }

    public boolean isSetRate() {
        if (rate != null && ((InternalEList.Unsettable)rate).isSet())
            return true;
        return false;
    }

    public String getSelfURI() {
		return selfURI;
	}

    /**
     * The new value is not compared with the old one, and null is accepted. setSelfURI(null)
     * therefore marks the feature set with a null value, which isSetSelfURI distinguishes from the
     * unset state.
     */
    public void setSelfURI(String newSelfURI) {
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22 + EOFFSET_CORRECTION, oldSelfURI, selfURI,
					!oldSelfURIESet));
	}

    /**
     * Restores the null default and clears the bit, which toString then shows as <unset> rather
     * than null.
     */
    public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					22 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT,
					oldSelfURIESet));
	}

    public boolean isSetSelfURI() {
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			return true;
		return false;
	}

    public int getId() {
		return id;
	}

    /**
     * Setting the id to 0 still marks it set, so isSetId tells an explicit 0 from the default 0.
     */
    public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					23 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

    public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					23 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT,
					oldIdESet));
	}

    public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			return true;
		return false;
	}

    public int getAssignedEffort() {
        return assignedEffort;
    }

    /**
     * Follows the same set pattern as setId, under local feature number 24. The effort is a plain
     * int with no range check, so a negative value is stored as given.
     */
    public void setAssignedEffort(int newAssignedEffort) {
        int oldAssignedEffort = assignedEffort;
        assignedEffort = newAssignedEffort;
        boolean oldAssignedEffortESet = (ALL_FLAGS & ASSIGNED_EFFORT_ESETFLAG) != 0;
        ALL_FLAGS |= ASSIGNED_EFFORT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldAssignedEffort, assignedEffort, !oldAssignedEffortESet));
    }

    public void unsetAssignedEffort() {
        int oldAssignedEffort = assignedEffort;
        boolean oldAssignedEffortESet = (ALL_FLAGS & ASSIGNED_EFFORT_ESETFLAG) != 0;
        assignedEffort = ASSIGNED_EFFORT_EDEFAULT;
        ALL_FLAGS &= ~ASSIGNED_EFFORT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldAssignedEffort, ASSIGNED_EFFORT_EDEFAULT, oldAssignedEffortESet));
    }

    public boolean isSetAssignedEffort() {
        if ((ALL_FLAGS & ASSIGNED_EFFORT_ESETFLAG) != 0)
            return true;
        return false;
    }

    /**
     * Reads the value from the ACTIVE_EFLAG bit, not from a field.
     */
    public boolean isActive() {
        if ((ALL_FLAGS & ACTIVE_EFLAG) != 0)
            return true;
        return false;
    }

    public void setActive(boolean newActive) {
        boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
        // Only the value bit is touched, so the other bits in ALL_FLAGS keep their state. For
        // example, on a new object with flags 0x40000, setActive(false) leaves 0x0, and the next
        // steps make it 0x80000.
        if (newActive) ALL_FLAGS |= ACTIVE_EFLAG; else ALL_FLAGS &= ~ACTIVE_EFLAG;
        boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
        ALL_FLAGS |= ACTIVE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldActive, newActive, !oldActiveESet));
    }

    public void unsetActive() {
        boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
        boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
        // Because ACTIVE_EDEFAULT is true, this raises the value bit back to true. Together with
        // clearing the ESet bit, it returns the feature to the state the constructor gives it.
        ALL_FLAGS |= ACTIVE_EDEFAULT? ACTIVE_EFLAG : 0;
        ALL_FLAGS &= ~ACTIVE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldActive, ACTIVE_EDEFAULT, oldActiveESet));
    }

    public boolean isSetActive() {
        if ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0)
            return true;
        return false;
    }

    @Override
    public boolean eIsSet(int featureID) {
		// Each reflective method subtracts EOFFSET_CORRECTION first, so the cases use local
		// numbers 20 to 26. For example, with a correction of 5, framework id 27 selects case 22,
		// the self URI.
		switch (featureID - EOFFSET_CORRECTION) {
		case 26:
			return isSetPlannedSchedule();
		case 20:
			return isSetProfile();
		case 21:
			return isSetRate();
		case 22:
			return isSetSelfURI();
		case 23:
			return isSetId();
		case 24:
			return isSetAssignedEffort();
		case 25:
			return isSetActive();
		}
		// An id outside the local range belongs to an inherited feature and is handled by
		// AuditableImpl.
		return super.eIsSet(featureID);
	}
    
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 26:
			return getPlannedSchedule();
		case 20:
			// The resolve flag decides whether a proxy profile is resolved. The list cases ignore
			// it and return the live list, and coreType is not used by any case here.
			if (resolve) {
				return getProfile();
			}
			return basicGetProfile();
		case 21:
			return getRate();
		case 22:
			return getSelfURI();
		case 23:
			// Ints are boxed because the reflective API returns Object.
			return new Integer(getId());
		case 24:
			return new Integer(getAssignedEffort());
		case 25:
			return isActive()?Boolean.TRUE:Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

    @Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 26:
			// A reflective set on a list replaces its whole content: the list is cleared, then
			// every element of the given Collection is added. A value that is not a Collection
			// throws ClassCastException after the clear has already run.
			getPlannedSchedule().clear();
			getPlannedSchedule().addAll((Collection) newValue);
			return;
		case 20:
			setProfile((EPMProfileInstanceHandle) newValue);
			return;
		case 21:
			getRate().clear();
			getRate().addAll((Collection) newValue);
			return;
		case 22:
			setSelfURI((String) newValue);
			return;
		case 23:
			// A null or non-Integer value fails here with NullPointerException or
			// ClassCastException before setId runs, so the stored id is left unchanged.
			setId(((Integer) newValue).intValue());
			return;
		case 24:
			setAssignedEffort(((Integer)newValue).intValue());
			return;
		case 25:
			setActive(((Boolean)newValue).booleanValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

    @Override
    public void eUnset(int featureID) {
		// Each case routes to a typed unset method, which restores the default and clears the
		// set-state.
		switch (featureID - EOFFSET_CORRECTION) {
		case 26:
			unsetPlannedSchedule();
			return;
		case 20:
			unsetProfile();
			return;
		case 21:
			unsetRate();
			return;
		case 22:
			unsetSelfURI();
			return;
		case 23:
			unsetId();
			return;
		case 24:
			unsetAssignedEffort();
			return;
		case 25:
			unsetActive();
			return;
		}
		super.eUnset(featureID);
	}
    
    /**
     * Maps a feature id as numbered by an interface type to this class's id. The handle interface
     * contributes no features, so every id for it returns -1. For EPMAssignment, ids that fall
     * from 20 to 26 after correction come back unchanged, and any other id returns -1 instead of
     * reaching the superclass.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMAssignmentHandle.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == EPMAssignment.class) {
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
			case 25:
				return 25 + EOFFSET_CORRECTION;
			case 26:
                return 26 + EOFFSET_CORRECTION;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

    @Override
    public String toString() {
        // For a proxy, only the superclass text is returned.
        if (eIsProxy()) return super.toString();

        // Only the four attribute features are appended; the profile and both lists are left out.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (selfURI: ");
        // Each attribute prints as <unset> when its ESet bit is clear, even if the field holds a
        // value. For example, a new object prints active: <unset> although isActive() is true.
        if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0) result.append(selfURI); else result.append("<unset>");
        result.append(", id: ");
        if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
        result.append(", assignedEffort: ");
        if ((ALL_FLAGS & ASSIGNED_EFFORT_ESETFLAG) != 0) result.append(assignedEffort); else result.append("<unset>");
        result.append(", active: ");
        if ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0) result.append((ALL_FLAGS & ACTIVE_EFLAG) != 0); else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} // EPMAssignmentImpl
