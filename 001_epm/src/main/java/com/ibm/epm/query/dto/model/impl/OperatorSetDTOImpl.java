package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.OperatorSetDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Operator Set DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 attributeId, 1 operators.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperatorSetDTOImpl#getAttributeId <em>Attribute Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperatorSetDTOImpl#getOperators <em>Operators</em>}</li>
 * </ul>
 * </p>
 */
public class OperatorSetDTOImpl extends EObjectImpl implements OperatorSetDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getAttributeId() <em>Attribute Id</em>}' attribute.
	 * @see #getAttributeId()
	 */
	protected static final String ATTRIBUTE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributeId() <em>Attribute Id</em>}' attribute.
	 * @see #getAttributeId()
	 */
	protected String attributeId = ATTRIBUTE_ID_EDEFAULT;

	/**
	 * The flag representing whether the attributeId attribute has been set.
	 */
	protected static final int ATTRIBUTE_ID_ESETFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getOperators() <em>Operators</em>}' reference list.
	 * @see #getOperators()
	 */
	protected EList operators;

	/**
	 * Create a new OperatorSetDTOImpl object.
	 */
	protected OperatorSetDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.OPERATOR_SET_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.OPERATOR_SET_DTO;
	}

	public String getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(String newAttributeId) {
		String oldAttributeId = attributeId;
		attributeId = newAttributeId;
		boolean oldAttributeIdESet = (ALL_FLAGS & ATTRIBUTE_ID_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAttributeId, attributeId, !oldAttributeIdESet));
	}

	public void unsetAttributeId() {
		String oldAttributeId = attributeId;
		boolean oldAttributeIdESet = (ALL_FLAGS & ATTRIBUTE_ID_ESETFLAG) != 0;
		attributeId = ATTRIBUTE_ID_EDEFAULT;
		ALL_FLAGS &= ~ATTRIBUTE_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAttributeId, ATTRIBUTE_ID_EDEFAULT, oldAttributeIdESet));
	}

	public boolean isSetAttributeId() {
		return (ALL_FLAGS & ATTRIBUTE_ID_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getOperators() {
		if (operators == null) {
			operators = new EObjectResolvingEList.Unsettable(UIItemDTO.class, this, 1);
		}
		return operators;
	}

	public void unsetOperators() {
		if (operators != null) ((InternalEList.Unsettable)operators).unset();
	}

	public boolean isSetOperators() {
		return operators != null && ((InternalEList.Unsettable)operators).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAttributeId();
			case 1:
				return getOperators();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAttributeId((String)newValue);
				return;
			case 1:
				getOperators().clear();
				getOperators().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetAttributeId();
				return;
			case 1:
				unsetOperators();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetAttributeId();
			case 1:
				return isSetOperators();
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
		result.append(" (attributeId: ");
		if ((ALL_FLAGS & ATTRIBUTE_ID_ESETFLAG) != 0) result.append(attributeId); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //OperatorSetDTOImpl
