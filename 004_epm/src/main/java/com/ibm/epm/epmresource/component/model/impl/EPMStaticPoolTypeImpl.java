/*
 * Implements a persisted model object holding four attributes: name, description, selfURI and id.
 * Each attribute pairs a field and its default with a bit in ALL_FLAGS (bits 14 to 17) that
 * records explicit assignment. Setters and unsetters keep the field and the bit in step, and
 * notify listeners when EMF requires it. The generic eGet, eSet, eUnset and eIsSet methods
 * subtract EOFFSET_CORRECTION from the incoming feature ID and dispatch on local numbers 20 to 23.
 * Any other ID falls through to AuditableImpl.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMStaticPoolType;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolTypeHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMStaticPoolTypeImpl extends AuditableImpl implements EPMStaticPoolType {
	/**
	 * unsetName and unsetDescription restore the empty string, while unsetSelfURI restores null.
	 */
	protected static final String NAME_EDEFAULT = "";

	protected String name = NAME_EDEFAULT;

	/**
	 * This is true if the Name attribute has been set.
	 */
	protected static final int NAME_ESETFLAG = 1 << 14;

	protected static final String DESCRIPTION_EDEFAULT = "";

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * This is true if the Description attribute has been set.
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 15;

	protected static final String SELF_URI_EDEFAULT = null;

	protected String selfURI = SELF_URI_EDEFAULT;

	/**
	 * This is true if the Self URI attribute has been set.
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 16;

	/**
	 * An id of 0 is indistinguishable from unset except through isSetId.
	 */
	protected static final int ID_EDEFAULT = 0;

	protected int id = ID_EDEFAULT;

	/**
	 * This is true if the Id attribute has been set.
	 */
	protected static final int ID_ESETFLAG = 1 << 17;

	/**
	 * Used by generated code to track whether or not attributes are set.
	 * 
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * Offset that corrects between feature IDs and the attribute IDs used in
	 * the switches below.
	 */
	private static final int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_STATIC_POOL_TYPE.getFeatureID(EpmresourcePackage.Literals.EPM_STATIC_POOL_TYPE__NAME) - 20;

	/**
	 * Being protected, the constructor can be called only from this package or from subclasses.
	 */
	protected EPMStaticPoolTypeImpl() {
		super();
	}

	/**
	 * EOFFSET_CORRECTION is derived from this EClass's feature IDs, so the switch numbers depend
	 * on it.
	 */
	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_STATIC_POOL_TYPE;
	}

	public String getName() {
		return name;
	}

	/**
	 * Any value, including "" or null, marks name as set.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The flag is captured before it is raised, so the notification signals a set-state change
		// only on the first assignment.
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	/**
	 * Clears bit 14 and restores the empty default. The notification reports whether the attribute
	 * had been set beforehand.
	 */
	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	public boolean isSetName() {
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			return true;
		else
			return false;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
	}

	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	public boolean isSetDescription() {
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			return true;
		else
			return false;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
	}

	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
	}

	public boolean isSetSelfURI() {
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			return true;
		else
			return false;
	}

	public int getId() {
		return id;
	}

	/**
	 * Id uses local number 23 here, so feature numbers do not line up with those of the pool
	 * class.
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			return true;
		else
			return false;
	}

	/**
	 * If NAME's feature ID is 25, EOFFSET_CORRECTION is 5, and an incoming ID of 28 maps to 23,
	 * returning the boxed id.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return getName();
		case 21:
			return getDescription();
		case 22:
			return getSelfURI();
		case 23:
			return new Integer(getId());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A non-String value for the string attributes throws ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			setName((String) newValue);
			return;
		case 21:
			setDescription((String) newValue);
			return;
		case 22:
			setSelfURI((String) newValue);
			return;
		case 23:
			// A null newValue throws NullPointerException when unboxed; use eUnset to clear the
			// id.
			setId(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			unsetName();
			return;
		case 21:
			unsetDescription();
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

	/**
	 * Answers from the set bits, so an attribute explicitly set to its default still reports true.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return isSetName();
		case 21:
			return isSetDescription();
		case 22:
			return isSetSelfURI();
		case 23:
			return isSetId();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns -1 for the handle interface. For EPMStaticPoolType each of the four IDs maps to
	 * itself and any other ID gives -1.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMStaticPoolTypeHandle.class) {
			return -1;
		}
		if (baseClass == EPMStaticPoolType.class) {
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
	 * A proxy prints only the superclass form. Otherwise each attribute prints its value if its
	 * set bit is on, or "<unset>" if not.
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
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}
}
