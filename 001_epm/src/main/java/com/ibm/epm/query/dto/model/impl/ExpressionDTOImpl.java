package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.ExpressionDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Expression DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 attribute, 1 operator, 2 values.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ExpressionDTOImpl#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ExpressionDTOImpl#getOperator <em>Operator</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ExpressionDTOImpl#getValues <em>Values</em>}</li>
 * </ul>
 * </p>
 */
public class ExpressionDTOImpl extends EObjectImpl implements ExpressionDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' reference.
	 * @see #getAttribute()
	 */
	protected UIItemDTO attribute;

	/**
	 * The flag representing whether the attribute reference has been set.
	 */
	protected static final int ATTRIBUTE_ESETFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' reference.
	 * @see #getOperator()
	 */
	protected UIItemDTO operator;

	/**
	 * The flag representing whether the operator reference has been set.
	 */
	protected static final int OPERATOR_ESETFLAG = 1 << 1;

	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' reference list.
	 * @see #getValues()
	 */
	protected EList values;

	/**
	 * Create a new ExpressionDTOImpl object.
	 */
	protected ExpressionDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.EXPRESSION_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.EXPRESSION_DTO;
	}

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public UIItemDTO getAttribute() {
		if (attribute != null && ((EObject)attribute).eIsProxy()) {
			InternalEObject oldAttribute = (InternalEObject)attribute;
			attribute = (UIItemDTO)eResolveProxy(oldAttribute);
			if (attribute != oldAttribute) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldAttribute, attribute));
			}
		}
		return attribute;
	}

	public UIItemDTO basicGetAttribute() {
		return attribute;
	}

	public void setAttribute(UIItemDTO newAttribute) {
		UIItemDTO oldAttribute = attribute;
		attribute = newAttribute;
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAttribute, attribute, !oldAttributeESet));
	}

	public void unsetAttribute() {
		UIItemDTO oldAttribute = attribute;
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		attribute = null;
		ALL_FLAGS &= ~ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAttribute, null, oldAttributeESet));
	}

	public boolean isSetAttribute() {
		return (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
	}

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public UIItemDTO getOperator() {
		if (operator != null && ((EObject)operator).eIsProxy()) {
			InternalEObject oldOperator = (InternalEObject)operator;
			operator = (UIItemDTO)eResolveProxy(oldOperator);
			if (operator != oldOperator) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldOperator, operator));
			}
		}
		return operator;
	}

	public UIItemDTO basicGetOperator() {
		return operator;
	}

	public void setOperator(UIItemDTO newOperator) {
		UIItemDTO oldOperator = operator;
		operator = newOperator;
		boolean oldOperatorESet = (ALL_FLAGS & OPERATOR_ESETFLAG) != 0;
		ALL_FLAGS |= OPERATOR_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOperator, operator, !oldOperatorESet));
	}

	public void unsetOperator() {
		UIItemDTO oldOperator = operator;
		boolean oldOperatorESet = (ALL_FLAGS & OPERATOR_ESETFLAG) != 0;
		operator = null;
		ALL_FLAGS &= ~OPERATOR_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldOperator, null, oldOperatorESet));
	}

	public boolean isSetOperator() {
		return (ALL_FLAGS & OPERATOR_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getValues() {
		if (values == null) {
			values = new EObjectResolvingEList.Unsettable(UIItemDTO.class, this, 2);
		}
		return values;
	}

	public void unsetValues() {
		if (values != null) ((InternalEList.Unsettable)values).unset();
	}

	public boolean isSetValues() {
		return values != null && ((InternalEList.Unsettable)values).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getAttribute();
				return basicGetAttribute();
			case 1:
				if (resolve) return getOperator();
				return basicGetOperator();
			case 2:
				return getValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAttribute((UIItemDTO)newValue);
				return;
			case 1:
				setOperator((UIItemDTO)newValue);
				return;
			case 2:
				getValues().clear();
				getValues().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetAttribute();
				return;
			case 1:
				unsetOperator();
				return;
			case 2:
				unsetValues();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetAttribute();
			case 1:
				return isSetOperator();
			case 2:
				return isSetValues();
		}
		return super.eIsSet(featureID);
	}

} //ExpressionDTOImpl
