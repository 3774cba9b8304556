/*
 * Implements an EMF skill object with a name, an integer id, a description and a self URI. Each
 * feature has a field, a bit in ALL_FLAGS that records an explicit assignment, and get, set, unset
 * and isSet methods that send EMF notifications when listeners need them. The reflective eGet,
 * eSet, eUnset and eIsSet subtract EOFFSET_CORRECTION from the feature ID, handle the local
 * numbers 20 to 23 in the order name, id, description, selfURI, and pass any other ID to
 * AuditableImpl.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMSkill;
import com.ibm.epm.epmresource.component.model.EPMSkillHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMSkillImpl extends AuditableImpl implements EPMSkill {
	/**
	 * Bits 14 to 17 mark name, id, description and selfURI as explicitly set.
	 */
	protected int ALL_FLAGS = 0;
	protected final static String NAME_EDEFAULT = "";
	/**
	 * Starts as the empty string, not null, and unsetName restores that.
	 */
	protected String name = NAME_EDEFAULT;
	protected final static int NAME_ESETFLAG = 1 << 14;

	protected final static int ID_EDEFAULT = 0;
	protected int id = ID_EDEFAULT;
	protected final static int ID_ESETFLAG = 1 << 15;

	protected final static String DESCRIPTION_EDEFAULT = null;
	/**
	 * Unlike name, the default is null, so getDescription returns null until a description is set.
	 */
	protected String description = DESCRIPTION_EDEFAULT;
	protected final static int DESCRIPTION_ESETFLAG = 1 << 16;

	protected final static String SELF_URI_EDEFAULT = "\"\"";
	protected String selfURI = SELF_URI_EDEFAULT;
	protected final static int SELF_URI_ESETFLAG = 1 << 17;

	protected EPMSkillImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_SKILL;
	}

	public String getName() {
		return name;
	}

	/**
	 * Marks the name as set even if newName equals the default; the last notification argument is
	 * true only on the first transition from unset to set.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20
			+ EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	/**
	 * Restores the empty-string default and clears the bit; the notification reports a set-state
	 * change only if the name was set before.
	 */
	public void unsetName() {
		String oldName = name;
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

	public int getId() {
		return id;
	}

	/**
	 * Setting 0 still sets the bit, so isSetId distinguishes an explicit 0 from the default.
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21
			+ EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21
			+ EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22
			+ EOFFSET_CORRECTION, oldDescription, description,
			!oldDescriptionESet));
	}

	/**
	 * Clears the description back to null and reports feature 22 after offset correction.
	 */
	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22
			+ EOFFSET_CORRECTION, oldDescription,
			DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 23
			+ EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
	}

	/**
	 * Restores the declared default, so getSelfURI returns that default rather than null after
	 * unsetting.
	 */
	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23
			+ EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT,
			oldSelfURIESet));
	}

	public boolean isSetSelfURI() {
		return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
	}

	// Shift between the local feature numbers (20..23) and the real feature IDs of the class
	private final static int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_SKILL
	.getFeatureID(EpmresourcePackage.Literals.EPM_SKILL__NAME)
	- 20;

	/**
	 * None of these features are references, so resolve and coreType are ignored here and reach
	 * only the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return getName();
		case 21:
			return new Integer(getId());
		case 22:
			return getDescription();
		case 23:
			return getSelfURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			setName((String) newValue);
			return;
		case 21:
			// Unboxing means a null value throws NullPointerException and a non-Integer throws
			// ClassCastException.
			setId(((Integer) newValue).intValue());
			return;
		case 22:
			setDescription((String) newValue);
			return;
		case 23:
			setSelfURI((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case delegates to the matching unset method, so defaults and notifications stay the
	 * same as for direct calls.
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			unsetName();
			return;
		case 21:
			unsetId();
			return;
		case 22:
			unsetDescription();
			return;
		case 23:
			unsetSelfURI();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return isSetName();
		case 21:
			return isSetId();
		case 22:
			return isSetDescription();
		case 23:
			return isSetSelfURI();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The handle interface has no features, so any ID from it maps to -1; IDs from this class's
	 * interface map to themselves for the four local features and to -1 otherwise.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMSkillHandle.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == EPMSkill.class) {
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
	 * Proxies print only the base text; otherwise each feature prints its value or "<unset>" by
	 * its flag, so an explicitly set null description prints "null".
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
		else
			result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(", description: ");
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			result.append(description);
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

}
