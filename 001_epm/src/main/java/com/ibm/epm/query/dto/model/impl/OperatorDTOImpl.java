package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.QueryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Operator DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 id, 1 label, 2 arity.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperatorDTOImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperatorDTOImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperatorDTOImpl#getArity <em>Arity</em>}</li>
 * </ul>
 * </p>
 */
public class OperatorDTOImpl extends EObjectImpl implements OperatorDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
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
	 * The flag representing whether the id attribute has been set.
	 */
	protected static final int ID_ESETFLAG = 1 << 0;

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
	 * The flag representing whether the label attribute has been set.
	 */
	protected static final int LABEL_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getArity() <em>Arity</em>}' attribute.
	 * @see #getArity()
	 */
	protected static final int ARITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getArity() <em>Arity</em>}' attribute.
	 * @see #getArity()
	 */
	protected int arity = ARITY_EDEFAULT;

	/**
	 * The flag representing whether the arity attribute has been set.
	 */
	protected static final int ARITY_ESETFLAG = 1 << 2;

	/**
	 * Create a new OperatorDTOImpl object.
	 */
	protected OperatorDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.OPERATOR_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.OPERATOR_DTO;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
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

	public int getArity() {
		return arity;
	}

	public void setArity(int newArity) {
		int oldArity = arity;
		arity = newArity;
		boolean oldArityESet = (ALL_FLAGS & ARITY_ESETFLAG) != 0;
		ALL_FLAGS |= ARITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldArity, arity, !oldArityESet));
	}

	public void unsetArity() {
		int oldArity = arity;
		boolean oldArityESet = (ALL_FLAGS & ARITY_ESETFLAG) != 0;
		arity = ARITY_EDEFAULT;
		ALL_FLAGS &= ~ARITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldArity, ARITY_EDEFAULT, oldArityESet));
	}

	public boolean isSetArity() {
		return (ALL_FLAGS & ARITY_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getLabel();
			case 2:
				return Integer.valueOf(getArity());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setLabel((String)newValue);
				return;
			case 2:
				setArity(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetId();
				return;
			case 1:
				unsetLabel();
				return;
			case 2:
				unsetArity();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetId();
			case 1:
				return isSetLabel();
			case 2:
				return isSetArity();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Unset attributes print "<unset>", so a value set to its default can be told apart.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
		result.append(", label: ");
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0) result.append(label); else result.append("<unset>");
		result.append(", arity: ");
		if ((ALL_FLAGS & ARITY_ESETFLAG) != 0) result.append(arity); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //OperatorDTOImpl
