package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.VariableDTO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Variable DTO</b></em>'.
 */
public class VariableDTOImpl extends EObjectImpl implements VariableDTO {
	/**
	 * Bit flags recording which attributes have been explicitly set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The flag representing whether the Id attribute has been set.
	 */
	protected static final int ID_ESETFLAG = 1;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The flag representing whether the Label attribute has been set.
	 */
	protected static final int LABEL_ESETFLAG = 2;

	/**
	 * The default value of the '{@link #getArguments() <em>Arguments</em>}' attribute.
	 * @see #getArguments()
	 */
	protected static final String ARGUMENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArguments() <em>Arguments</em>}' attribute.
	 * @see #getArguments()
	 */
	protected String arguments = ARGUMENTS_EDEFAULT;

	/**
	 * The flag representing whether the Arguments attribute has been set.
	 */
	protected static final int ARGUMENTS_ESETFLAG = 4;

	/**
	 * Each attribute owns one bit of ALL_FLAGS: id 1, label 2, arguments 4. Setting id and
	 * arguments leaves 5. All three start unset, since ALL_FLAGS begins at 0.
	 */
	protected VariableDTOImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return QueryPackage.Literals.VARIABLE_DTO;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The old flag is read before the bit is raised. Reversing these two lines would make
		// every set look like a repeat, and no is-set change would ever be reported.
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		// Feature ID 0 is used here, 1 for label and 2 for arguments. These match the cases in
		// eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		// Only this bit is cleared. With all three set, 7 & ~1 leaves 6, so label and arguments
		// stay set.
		ALL_FLAGS &= ~ID_ESETFLAG;
		// Unsetting an id that was never set still notifies, but reports no is-set change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		// This tests the bit, not the value, so setId(null) still reads as set.
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		ALL_FLAGS |= LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLabel, label, !oldLabelESet));
	}

	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		label = LABEL_EDEFAULT;
		ALL_FLAGS &= ~LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	public boolean isSetLabel() {
		return (ALL_FLAGS & LABEL_ESETFLAG) != 0;
	}

	public String getArguments() {
		return arguments;
	}

	public void setArguments(String newArguments) {
		String oldArguments = arguments;
		arguments = newArguments;
		boolean oldArgumentsESet = (ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0;
		ALL_FLAGS |= ARGUMENTS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldArguments, arguments, !oldArgumentsESet));
	}

	public void unsetArguments() {
		String oldArguments = arguments;
		boolean oldArgumentsESet = (ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0;
		arguments = ARGUMENTS_EDEFAULT;
		ALL_FLAGS &= ~ARGUMENTS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldArguments, ARGUMENTS_EDEFAULT, oldArgumentsESet));
	}

	public boolean isSetArguments() {
		return (ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getLabel();
			case 2:
				return getArguments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each value is cast to String. A value of another type fails with ClassCastException before
	 * any field or flag changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setLabel((String)newValue);
				return;
			case 2:
				setArguments((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetId();
				return;
			case 1:
				unsetLabel();
				return;
			case 2:
				unsetArguments();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetId();
			case 1:
				return isSetLabel();
			case 2:
				return isSetArguments();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		// Only set attributes show their values. A fresh object prints id, label and arguments all
		// as <unset>.
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
		result.append(", label: ");
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0) result.append(label); else result.append("<unset>");
		result.append(", arguments: ");
		if ((ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0) result.append(arguments); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //VariableDTOImpl
