/*
 * EMF model object for a WBS constraint. It stores three optional attributes: constraint type,
 * constraint date and assignment type. Each attribute keeps a cached value plus its own bit in
 * ALL_FLAGS, so an attribute left unset can be told apart from one explicitly set to its default.
 * The typed setters and unsetters update the value and the bit, then fire SET or UNSET
 * notifications. The reflective eGet/eSet/eUnset/eIsSet shift incoming feature IDs by
 * EOFFSET_CORRECTION to the local numbers 20..22 and route them to the typed accessors, passing
 * any other ID to AuditableImpl.
 */
package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>WBS Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.WBSConstraintImpl#getConstraintType <em>Constraint Type</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.WBSConstraintImpl#getConstraintDate <em>Constraint Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.WBSConstraintImpl#getAssignmentType <em>Assignment Type</em>}</li>
 * </ul>
 */
public class WBSConstraintImpl extends AuditableImpl implements WBSConstraint {

	/**
	 * Bitfield of set-state for this object; this class reads and writes only bits 14, 15 and 16,
	 * one per attribute.
	 */
	protected int ALL_FLAGS = 0;
	
	/**
	 * The default value of the '{@link #getConstraintType() <em>Constraint Type</em>}' attribute.
	 * @see #getConstraintType()
	 */
	protected static final EPMConstraintType CONSTRAINT_TYPE_EDEFAULT = EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL;

	/**
	 * The cached value of the '{@link #getConstraintType() <em>Constraint Type</em>}' attribute.
	 * @see #getConstraintType()
	 */
	protected EPMConstraintType constraintType = CONSTRAINT_TYPE_EDEFAULT;

	/**
	 * Flag bit that is set if the Constraint Type attribute has been set.
	 */
	protected static final int CONSTRAINT_TYPE_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getConstraintDate() <em>Constraint Date</em>}' attribute.
	 * @see #getConstraintDate()
	 */
	protected static final Date CONSTRAINT_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConstraintDate() <em>Constraint Date</em>}' attribute.
	 * @see #getConstraintDate()
	 */
	protected Date constraintDate = CONSTRAINT_DATE_EDEFAULT;

	/**
	 * Flag bit that is set if the Constraint Date attribute has been set.
	 */
	protected static final int CONSTRAINT_DATE_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getAssignmentType() <em>Assignment Type</em>}' attribute.
	 * @see #getAssignmentType()
	 */
	protected static final AssignmentTypeEnum ASSIGNMENT_TYPE_EDEFAULT = AssignmentTypeEnum.EFFORT_LITERAL;

	/**
	 * The cached value of the '{@link #getAssignmentType() <em>Assignment Type</em>}' attribute.
	 * @see #getAssignmentType()
	 */
	protected AssignmentTypeEnum assignmentType = ASSIGNMENT_TYPE_EDEFAULT;

	/**
	 * Flag bit that is set if the Assignment Type attribute has been set.
	 */
	protected static final int ASSIGNMENT_TYPE_ESETFLAG = 1 << 16;

	/**
	 * All three fields start at their defaults with their flag bits clear, so every isSet method
	 * returns false until a setter runs.
	 */
	protected WBSConstraintImpl() {
		super();
	}

	/**
	 * The EClass returned here is the one EOFFSET_CORRECTION is computed against, so reflective
	 * feature IDs line up with it.
	 */
	protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.WBS_CONSTRAINT;
	}

	public EPMConstraintType getConstraintType() {
		return constraintType;
	}

	public void setConstraintType(EPMConstraintType newConstraintType) {
		EPMConstraintType oldConstraintType = constraintType;
		// A null argument stores AS_SOON_AS_POSSIBLE_LITERAL, yet the flag is still raised below,
		// so setConstraintType(null) leaves isSetConstraintType() true with the default value.
		constraintType = newConstraintType == null ? CONSTRAINT_TYPE_EDEFAULT : newConstraintType;
		// The old flag must be read before the next line sets it; otherwise the notification would
		// always report the attribute as previously set.
		boolean oldConstraintTypeESet = (ALL_FLAGS & CONSTRAINT_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= CONSTRAINT_TYPE_ESETFLAG;
		// The last argument is true only on the first set after construction or an unset; 20 +
		// EOFFSET_CORRECTION is the real EClass feature ID.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldConstraintType, constraintType, !oldConstraintTypeESet));
	}

	public void unsetConstraintType() {
		EPMConstraintType oldConstraintType = constraintType;
		// Captured before the bit is cleared so the UNSET notification can tell listeners whether
		// there was anything to unset.
		boolean oldConstraintTypeESet = (ALL_FLAGS & CONSTRAINT_TYPE_ESETFLAG) != 0;
		constraintType = CONSTRAINT_TYPE_EDEFAULT;
		ALL_FLAGS &= ~CONSTRAINT_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldConstraintType, CONSTRAINT_TYPE_EDEFAULT, oldConstraintTypeESet));
	}

	public boolean isSetConstraintType() {
		return (ALL_FLAGS & CONSTRAINT_TYPE_ESETFLAG) != 0;
	}

	public Date getConstraintDate() {
		return constraintDate;
	}

	public void setConstraintDate(Date newConstraintDate) {
		Date oldConstraintDate = constraintDate;
		// Unlike the enum setters, null is stored as given; since the default is also null, only
		// isSetConstraintDate() distinguishes an explicit null from never set.
		constraintDate = newConstraintDate;
		boolean oldConstraintDateESet = (ALL_FLAGS & CONSTRAINT_DATE_ESETFLAG) != 0;
		ALL_FLAGS |= CONSTRAINT_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldConstraintDate, constraintDate, !oldConstraintDateESet));
	}

	public void unsetConstraintDate() {
		Date oldConstraintDate = constraintDate;
		boolean oldConstraintDateESet = (ALL_FLAGS & CONSTRAINT_DATE_ESETFLAG) != 0;
		constraintDate = CONSTRAINT_DATE_EDEFAULT;
		ALL_FLAGS &= ~CONSTRAINT_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldConstraintDate, CONSTRAINT_DATE_EDEFAULT, oldConstraintDateESet));
	}

	public boolean isSetConstraintDate() {
		return (ALL_FLAGS & CONSTRAINT_DATE_ESETFLAG) != 0;
	}

	public AssignmentTypeEnum getAssignmentType() {
		return assignmentType;
	}

	public void setAssignmentType(AssignmentTypeEnum newAssignmentType) {
		AssignmentTypeEnum oldAssignmentType = assignmentType;
		// Same pattern as setConstraintType: null falls back to EFFORT_LITERAL while the set flag
		// is still raised.
		assignmentType = newAssignmentType == null ? ASSIGNMENT_TYPE_EDEFAULT : newAssignmentType;
		boolean oldAssignmentTypeESet = (ALL_FLAGS & ASSIGNMENT_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= ASSIGNMENT_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldAssignmentType, assignmentType, !oldAssignmentTypeESet));
	}

	public void unsetAssignmentType() {
		AssignmentTypeEnum oldAssignmentType = assignmentType;
		boolean oldAssignmentTypeESet = (ALL_FLAGS & ASSIGNMENT_TYPE_ESETFLAG) != 0;
		assignmentType = ASSIGNMENT_TYPE_EDEFAULT;
		ALL_FLAGS &= ~ASSIGNMENT_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldAssignmentType, ASSIGNMENT_TYPE_EDEFAULT, oldAssignmentTypeESet));
	}

	public boolean isSetAssignmentType() {
		return (ALL_FLAGS & ASSIGNMENT_TYPE_ESETFLAG) != 0;
	}

	/**
	 * Shift between the local feature numbers 20..22 and the actual feature IDs of the EClass.
	 */
    private static final int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.WBS_CONSTRAINT.getFeatureID(ResourceassignmentPackage.Literals.WBS_CONSTRAINT__CONSTRAINT_TYPE) - 20;

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Example: if the EClass gives the constraint type feature ID 35, EOFFSET_CORRECTION is
		// 15, so featureID 36 becomes 21 and returns the date; IDs outside 20..22 after the shift
		// go to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getConstraintType();
			case 21:
				return getConstraintDate();
			case 22:
				return getAssignmentType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The cast matches the feature, so a value of the wrong type throws ClassCastException; a null
	 * enum value becomes the default but counts as set.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setConstraintType((EPMConstraintType)newValue);
				return;
			case 21:
				setConstraintDate((Date)newValue);
				return;
			case 22:
				setAssignmentType((AssignmentTypeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Routes to the typed unsetters, which restore the default and clear the flag.
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetConstraintType();
				return;
			case 21:
				unsetConstraintDate();
				return;
			case 22:
				unsetAssignmentType();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports the flag bits rather than comparing values with the defaults, so a feature
	 * explicitly set to its default still counts as set.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetConstraintType();
			case 21:
				return isSetConstraintDate();
			case 22:
				return isSetAssignmentType();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Features reached through WBSConstraintHandle map to -1, i.e. none; WBSConstraint IDs in the
	 * shifted range 20..22 map to themselves; other base classes go to the superclass.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == WBSConstraintHandle.class) {
			return -1;
		}
		if (baseClass == WBSConstraint.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public String toString() {
		// A proxy prints only the inherited form, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (constraintType: ");
		// Each attribute prints its value only when its flag bit is set, so a stored default that
		// was never set appears as <unset>.
		if ((ALL_FLAGS & CONSTRAINT_TYPE_ESETFLAG) != 0) result.append(constraintType); else result.append("<unset>");
		result.append(", constraintDate: ");
		if ((ALL_FLAGS & CONSTRAINT_DATE_ESETFLAG) != 0) result.append(constraintDate); else result.append("<unset>");
		result.append(", assignmentType: ");
		if ((ALL_FLAGS & ASSIGNMENT_TYPE_ESETFLAG) != 0) result.append(assignmentType); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //WBSConstraintImpl
