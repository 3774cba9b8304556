/*
 * Implements an EMF model object that links a skill handle to a proficiency-level handle and
 * carries a self URI and an integer id. Each of the four features has a field, a bit in ALL_FLAGS
 * that records whether it was set explicitly, and get, set, unset and isSet methods that send EMF
 * notifications when listeners need them. The reflective methods eGet, eSet, eUnset and eIsSet
 * subtract EOFFSET_CORRECTION from the incoming feature ID, match the local numbers 20 to 23, and
 * pass every other ID up to AuditableImpl.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMProficiencyLevelHandle;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignment;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMSkillHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMSkillAssignmentImpl extends AuditableImpl implements EPMSkillAssignment {
	/**
	 * Holds one "explicitly set" bit per feature; bits 14 to 17 are the ones this class reads and
	 * writes.
	 */
	protected int ALL_FLAGS = 0;
	protected EPMSkillHandle skill;
	/**
	 * Set by setSkill and cleared by unsetSkill, so a skill explicitly set to null still reports
	 * as set.
	 */
	protected final static int SKILL_ESETFLAG = 1 << 14;

	protected EPMProficiencyLevelHandle proficiency;
	protected final static int PROFICIENCY_ESETFLAG = 1 << 15;

	protected final static String SELF_URI_EDEFAULT = "\"\"";
	/**
	 * Starts at the default, and unsetSelfURI puts it back; isSetSelfURI, not this value, tells an
	 * explicit assignment from the default.
	 */
	protected String selfURI = SELF_URI_EDEFAULT;
	protected final static int SELF_URI_ESETFLAG = 1 << 16;

	protected final static int ID_EDEFAULT = 0;
	protected int id = ID_EDEFAULT;
	protected final static int ID_ESETFLAG = 1 << 17;

	protected EPMSkillAssignmentImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_SKILL_ASSIGNMENT;
	}

	/**
	 * Resolves a proxy lazily: the resolved object replaces the field, and a RESOLVE notification
	 * is sent only when resolution returned a different object.
	 */
	public EPMSkillHandle getSkill() {
		if (skill != null && ((EObject) skill).eIsProxy()) {
			InternalEObject oldSkill = (InternalEObject) skill;
			skill = (EPMSkillHandle) eResolveProxy(oldSkill);
			if (skill != oldSkill) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20
					+ EOFFSET_CORRECTION, oldSkill, skill));
			}
		}
		return skill;
	}

	/**
	 * Returns the stored reference without resolving it, so the caller may get an unresolved
	 * proxy.
	 */
	public EPMSkillHandle basicGetSkill() {
		return skill;
	}

	/**
	 * The last notification argument is true only when this call changes the feature from unset to
	 * set, so listeners can tell a first assignment from a plain change.
	 */
	public void setSkill(EPMSkillHandle newSkill) {
		EPMSkillHandle oldSkill = skill;
		skill = newSkill;
		boolean oldSkillESet = (ALL_FLAGS & SKILL_ESETFLAG) != 0;
		ALL_FLAGS |= SKILL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20
			+ EOFFSET_CORRECTION, oldSkill, skill, !oldSkillESet));
	}

	/**
	 * Clears the reference and the set bit; the notification reports a set-state change only if
	 * the feature was set before.
	 */
	public void unsetSkill() {
		EPMSkillHandle oldSkill = skill;
		boolean oldSkillESet = (ALL_FLAGS & SKILL_ESETFLAG) != 0;
		skill = null;
		ALL_FLAGS &= ~SKILL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20
			+ EOFFSET_CORRECTION, oldSkill, null, oldSkillESet));
	}

	public boolean isSetSkill() {
		return (ALL_FLAGS & SKILL_ESETFLAG) != 0;
	}

	/**
	 * Works the same way as getSkill but reports feature 21 after offset correction.
	 */
	public EPMProficiencyLevelHandle getProficiency() {
		if (proficiency != null && ((EObject) proficiency).eIsProxy()) {
			InternalEObject oldProficiency = (InternalEObject) proficiency;
			proficiency = (EPMProficiencyLevelHandle) eResolveProxy(oldProficiency);
			if (proficiency != oldProficiency) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							21 + EOFFSET_CORRECTION, oldProficiency,
							proficiency));
			}
		}
		return proficiency;
	}

	public EPMProficiencyLevelHandle basicGetProficiency() {
		return proficiency;
	}

	/**
	 * Marks proficiency as set even when newProficiency is null.
	 */
	public void setProficiency(EPMProficiencyLevelHandle newProficiency) {
		EPMProficiencyLevelHandle oldProficiency = proficiency;
		proficiency = newProficiency;
		boolean oldProficiencyESet = (ALL_FLAGS & PROFICIENCY_ESETFLAG) != 0;
		ALL_FLAGS |= PROFICIENCY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21 + EOFFSET_CORRECTION, oldProficiency, proficiency,
					!oldProficiencyESet));
	}

	public void unsetProficiency() {
		EPMProficiencyLevelHandle oldProficiency = proficiency;
		boolean oldProficiencyESet = (ALL_FLAGS & PROFICIENCY_ESETFLAG) != 0;
		proficiency = null;
		ALL_FLAGS &= ~PROFICIENCY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					21 + EOFFSET_CORRECTION, oldProficiency, null,
					oldProficiencyESet));
	}

	public boolean isSetProficiency() {
		return (ALL_FLAGS & PROFICIENCY_ESETFLAG) != 0;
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					22 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
	}

	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		// Unsetting restores the declared default rather than null, so getSelfURI never returns
		// null after this call.
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					22 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT,
					oldSelfURIESet));
	}

	public boolean isSetSelfURI() {
		return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
	}

	public int getId() {
		return id;
	}

	/**
	 * Setting 0 still sets the bit, so an explicit 0 and the unset default of 0 differ only
	 * through isSetId.
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23
			+ EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23
			+ EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	// Shift between the local feature numbers (20..23) and the real feature IDs of the class
	private final static int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_SKILL_ASSIGNMENT
	.getFeatureID(EpmresourcePackage.Literals.EPM_SKILL_ASSIGNMENT__SKILL)
	- 20;

	/**
	 * For reference features, resolve chooses between the resolving getter and the raw field; for
	 * example, after correction 21 with resolve false returns the possibly unresolved proficiency.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			if (resolve)
				return getSkill();
			return basicGetSkill();
		case 21:
			if (resolve)
				return getProficiency();
			return basicGetProficiency();
		case 22:
			return getSelfURI();
		case 23:
			// The int is boxed because the reflective API returns Object.
			return new Integer(getId());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type, so a value of the wrong type throws
	 * ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			setSkill((EPMSkillHandle) newValue);
			return;
		case 21:
			setProficiency((EPMProficiencyLevelHandle) newValue);
			return;
		case 22:
			setSelfURI((String) newValue);
			return;
		case 23:
			// A null newValue makes the unboxing here throw NullPointerException.
			setId(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			unsetSkill();
			return;
		case 21:
			unsetProficiency();
			return;
		case 22:
			unsetSelfURI();
			return;
		case 23:
			unsetId();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return isSetSkill();
		case 21:
			return isSetProficiency();
		case 22:
			return isSetSelfURI();
		case 23:
			return isSetId();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The handle interface declares no features, so every ID maps to -1; for this class's
	 * interface the four local IDs map to themselves and any other ID maps to -1.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMSkillAssignmentHandle.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == EPMSkillAssignment.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
			case 20:
				return 20 + EOFFSET_CORRECTION;
			case 21:
				return 21 + EOFFSET_CORRECTION;
			case 22:
				return 22 + EOFFSET_CORRECTION;
			case 23:
				return 23 + EOFFSET_CORRECTION;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Proxies print only the base text; otherwise only selfURI and id are appended, giving for
	 * example " (selfURI: <unset>, id: 7)".
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selfURI: ");
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			result.append(selfURI);
		else
			result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
