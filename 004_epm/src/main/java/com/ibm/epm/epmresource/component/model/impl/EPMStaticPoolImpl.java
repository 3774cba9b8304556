/*
 * Implements a persisted model object holding seven attributes (name, description, selfURI,
 * parent, statusUpdate, reference and id). Each attribute has a default value and a bit in
 * ALL_FLAGS that records whether it has been explicitly set, so a value equal to its default can
 * still be told apart from one never assigned. Typed setters and unsetters update the value and
 * the bit together, and fire an EMF notification when listeners need one. The generic eGet, eSet,
 * eUnset and eIsSet entry points subtract EOFFSET_CORRECTION from the incoming feature ID and
 * dispatch on local numbers 20 to 26 to those typed methods. Any ID outside that range goes to
 * AuditableImpl.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMStaticPool;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMStaticPoolImpl extends AuditableImpl implements EPMStaticPool {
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

	/**
	 * selfURI and parent default to null, while the other string attributes default to the empty
	 * string, so unsetSelfURI and unsetParent leave the field null.
	 */
	protected static final String SELF_URI_EDEFAULT = null;

	protected String selfURI = SELF_URI_EDEFAULT;

	/**
	 * This is true if the Self URI attribute has been set.
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 16;

	protected static final String PARENT_EDEFAULT = null;

	protected String parent = PARENT_EDEFAULT;

	/**
	 * This is true if the Parent attribute has been set.
	 */
	protected static final int PARENT_ESETFLAG = 1 << 17;

	protected static final String STATUS_UPDATE_EDEFAULT = "";

	protected String statusUpdate = STATUS_UPDATE_EDEFAULT;

	/**
	 * This is true if the Status Update attribute has been set.
	 */
	protected static final int STATUS_UPDATE_ESETFLAG = 1 << 18;

	protected static final String REFERENCE_EDEFAULT = "";

	protected String reference = REFERENCE_EDEFAULT;

	/**
	 * This is true if the Reference attribute has been set.
	 */
	protected static final int REFERENCE_ESETFLAG = 1 << 19;

	/**
	 * After unsetId the id reads as 0, so only isSetId can tell an explicit 0 from no value.
	 */
	protected static final int ID_EDEFAULT = 0;

	protected int id = ID_EDEFAULT;

	/**
	 * This is true if the Id attribute has been set.
	 */
	protected static final int ID_ESETFLAG = 1 << 20;

	/**
	 * Used by generated code to track whether or not attributes are set.
	 * 
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * Offset that corrects between feature IDs and the attribute IDs used in
	 * the switches below.
	 */
	private static final int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_STATIC_POOL.getFeatureID(EpmresourcePackage.Literals.EPM_STATIC_POOL__NAME)
			- 20;

	/**
	 * Being protected, the constructor can be called only from this package or from subclasses.
	 */
	protected EPMStaticPoolImpl() {
		super();
	}

	/**
	 * The EClass returned here is the one EOFFSET_CORRECTION takes its feature IDs from, so the
	 * switch numbers below stay consistent with it.
	 */
	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_STATIC_POOL;
	}

	public String getName() {
		return name;
	}

	/**
	 * Marks name as set even when newValue is the empty default or null. For example, setName("")
	 * followed by isSetName() returns true.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;

		// The old flag is read before it is raised, so the notification's last argument is true
		// only on the first transition from unset to set.
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	/**
	 * Restores the empty-string default and clears bit 14. The UNSET notification carries whether
	 * the attribute had been set beforehand.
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

	/**
	 * Passing null still raises SELF_URI_ESETFLAG, so a null selfURI can count as set.
	 */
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

	public String getParent() {
		return parent;
	}

	public void setParent(String newParent) {
		String oldParent = parent;
		parent = newParent;

		boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
		ALL_FLAGS |= PARENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldParent, parent, !oldParentESet));
	}

	public void unsetParent() {
		String oldParent = parent;
		boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
		parent = PARENT_EDEFAULT;
		ALL_FLAGS &= ~PARENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldParent, PARENT_EDEFAULT, oldParentESet));
	}

	public boolean isSetParent() {
		if ((ALL_FLAGS & PARENT_ESETFLAG) != 0)
			return true;
		else
			return false;
	}

	public String getStatusUpdate() {
		return statusUpdate;
	}

	public void setStatusUpdate(String newStatusUpdate) {
		String oldStatusUpdate = statusUpdate;
		statusUpdate = newStatusUpdate;

		boolean oldStatusUpdateESet = (ALL_FLAGS & STATUS_UPDATE_ESETFLAG) != 0;
		ALL_FLAGS |= STATUS_UPDATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldStatusUpdate, statusUpdate,
					!oldStatusUpdateESet));
	}

	public void unsetStatusUpdate() {
		String oldStatusUpdate = statusUpdate;
		boolean oldStatusUpdateESet = (ALL_FLAGS & STATUS_UPDATE_ESETFLAG) != 0;
		statusUpdate = STATUS_UPDATE_EDEFAULT;
		ALL_FLAGS &= ~STATUS_UPDATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldStatusUpdate, STATUS_UPDATE_EDEFAULT,
					oldStatusUpdateESet));
	}

	public boolean isSetStatusUpdate() {
		if ((ALL_FLAGS & STATUS_UPDATE_ESETFLAG) != 0)
			return true;
		else
			return false;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String newReference) {
		String oldReference = reference;
		reference = newReference;

		boolean oldReferenceESet = (ALL_FLAGS & REFERENCE_ESETFLAG) != 0;
		ALL_FLAGS |= REFERENCE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldReference, reference, !oldReferenceESet));
	}

	public void unsetReference() {
		String oldReference = reference;
		boolean oldReferenceESet = (ALL_FLAGS & REFERENCE_ESETFLAG) != 0;
		reference = REFERENCE_EDEFAULT;
		ALL_FLAGS &= ~REFERENCE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldReference, REFERENCE_EDEFAULT, oldReferenceESet));
	}

	public boolean isSetReference() {
		if ((ALL_FLAGS & REFERENCE_ESETFLAG) != 0)
			return true;
		else
			return false;
	}

	public int getId() {
		return id;
	}

	/**
	 * Setting name and then id leaves ALL_FLAGS at 0x4000 | 0x100000 = 0x104000, one bit per
	 * attribute with bits 14 to 20 in use.
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;

		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 26 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			return true;
		else
			return false;
	}

	/**
	 * Maps the global feature ID back to the local numbers 20 to 26. For example, if NAME's
	 * feature ID in the EClass is 25, EOFFSET_CORRECTION is 5, and an incoming ID of 27 gives 22,
	 * which returns selfURI.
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
			return getParent();
		case 24:
			return getStatusUpdate();
		case 25:
			return getReference();
		case 26:
			// Boxes the primitive id, because eGet must return an Object.
			return new Integer(getId());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * String attributes are cast straight from newValue, so a value of any other type throws
	 * ClassCastException.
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
			setParent((String) newValue);
			return;
		case 24:
			setStatusUpdate((String) newValue);
			return;
		case 25:
			setReference((String) newValue);
			return;
		case 26:
			// Unboxing means a null value for id throws NullPointerException instead of storing 0;
			// eUnset is the way to clear it.
			setId(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case resets the attribute to its default and clears its set bit through the typed
	 * unsetter.
	 */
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
			unsetParent();
			return;
		case 24:
			unsetStatusUpdate();
			return;
		case 25:
			unsetReference();
			return;
		case 26:
			unsetId();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports the explicit-set bit, not whether the value differs from its default.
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
			return isSetParent();
		case 24:
			return isSetStatusUpdate();
		case 25:
			return isSetReference();
		case 26:
			return isSetId();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns -1 for the handle interface, which shares none of these features. For EPMStaticPool
	 * each of the seven IDs maps to itself and any other ID gives -1; other classes are left to
	 * the superclass.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMStaticPoolHandle.class) {
			return -1;
		}
		if (baseClass == EPMStaticPool.class) {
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

	/**
	 * A proxy prints only the superclass form, because its attributes have not been loaded.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		// The decision uses the set bit rather than the value, so a name set to "" prints as
		// "name: " while a never-set name prints as "name: <unset>".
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
		result.append(", parent: ");
		if ((ALL_FLAGS & PARENT_ESETFLAG) != 0)
			result.append(parent);
		else
			result.append("<unset>");
		result.append(", statusUpdate: ");
		if ((ALL_FLAGS & STATUS_UPDATE_ESETFLAG) != 0)
			result.append(statusUpdate);
		else
			result.append("<unset>");
		result.append(", reference: ");
		if ((ALL_FLAGS & REFERENCE_ESETFLAG) != 0)
			result.append(reference);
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
