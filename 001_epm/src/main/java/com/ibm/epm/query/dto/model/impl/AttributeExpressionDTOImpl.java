/*
 * Implements an attribute expression as an EMF object with two single references, attribute and
 * operator, and two reference lists, values of UIItemDTO and variables of VariableDTO. The single
 * references record whether they were set in bits of ALL_FLAGS, while each list is an unsettable
 * list that keeps its own set state and is created on first use. The reflective eGet, eSet, eUnset
 * and eIsSet map feature IDs 0 to 3 onto the typed accessors. These IDs must match the ones passed
 * to the notifications and list constructors.
 */
package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.AttributeExpressionDTO;
import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.VariableDTO;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute Expression DTO</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeExpressionDTOImpl#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeExpressionDTOImpl#getOperator <em>Operator</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeExpressionDTOImpl#getValues <em>Values</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeExpressionDTOImpl#getVariables <em>Variables</em>}</li>
 * </ul>
 */
public class AttributeExpressionDTOImpl extends EObjectImpl implements AttributeExpressionDTO
{
	/**
	 * Bit 0 records that attribute was set and bit 1 that operator was set; no other bits are used
	 * in this class.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttribute()
	 */
	protected AttributeDTO attribute;

	/**
	 * The flag representing whether the attribute reference has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int ATTRIBUTE_ESETFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperator()
	 */
	protected OperatorDTO operator;

	/**
	 * The flag representing whether the operator reference has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int OPERATOR_ESETFLAG = 1 << 1;

	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValues()
	 */
	protected EList values;

	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariables()
	 */
	protected EList variables;

	/**
	 * Protected, so instances come only from subclasses or code in this package.
	 */
	protected AttributeExpressionDTOImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return QueryPackage.Literals.ATTRIBUTE_EXPRESSION_DTO;
	}

	public AttributeDTO getAttribute()
	{
		// A stored proxy is replaced in the field by whatever eResolveProxy returns, so later
		// calls skip resolution. A RESOLVE notice goes out only when a different object came back;
		// a proxy that stays unresolved is returned unchanged and without a notice.
		if (attribute != null && ((EObject)attribute).eIsProxy())
		{
			InternalEObject oldAttribute = (InternalEObject)attribute;
			attribute = (AttributeDTO)eResolveProxy(oldAttribute);
			if (attribute != oldAttribute)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldAttribute, attribute));
			}
		}
		return attribute;
	}

	/**
	 * Returns the stored reference without resolving it, so the result may still be a proxy; eGet
	 * uses this when resolve is false.
	 */
	public AttributeDTO basicGetAttribute()
	{
		return attribute;
	}

	public void setAttribute(AttributeDTO newAttribute)
	{
		AttributeDTO oldAttribute = attribute;
		attribute = newAttribute;
		// The old set state is read before the flag is raised, so the notification can report
		// whether this call moved the feature from unset to set. The first setAttribute on a new
		// object reports true, a second call reports false, and setting null still counts as set.
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAttribute, attribute, !oldAttributeESet));
	}

	public void unsetAttribute()
	{
		AttributeDTO oldAttribute = attribute;
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		// Unset clears both the value and bit 0, and the notification carries the set state from
		// before the call.
		attribute = null;
		ALL_FLAGS &= ~ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAttribute, null, oldAttributeESet));
	}

	public boolean isSetAttribute()
	{
		// Only the flag is read, not the value, so after setAttribute(null) this returns true
		// while getAttribute returns null.
		if ((ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	public OperatorDTO getOperator()
	{
		// Same proxy handling as getAttribute, with feature ID 1 in the RESOLVE notice.
		if (operator != null && ((EObject)operator).eIsProxy())
		{
			InternalEObject oldOperator = (InternalEObject)operator;
			operator = (OperatorDTO)eResolveProxy(oldOperator);
			if (operator != oldOperator)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldOperator, operator));
			}
		}
		return operator;
	}

	public OperatorDTO basicGetOperator()
	{
		return operator;
	}

	public void setOperator(OperatorDTO newOperator)
	{
		OperatorDTO oldOperator = operator;
		operator = newOperator;
		// As in setAttribute, the set state is captured before bit 1 is raised, so the notice can
		// flag the first set.
		boolean oldOperatorESet = (ALL_FLAGS & OPERATOR_ESETFLAG) != 0;
		ALL_FLAGS |= OPERATOR_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOperator, operator, !oldOperatorESet));
	}

	public void unsetOperator()
	{
		OperatorDTO oldOperator = operator;
		boolean oldOperatorESet = (ALL_FLAGS & OPERATOR_ESETFLAG) != 0;
		operator = null;
		ALL_FLAGS &= ~OPERATOR_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldOperator, null, oldOperatorESet));
	}

	public boolean isSetOperator()
	{
		if ((ALL_FLAGS & OPERATOR_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	public List getValues()
	{
		if (values == null)
		{
			// Created lazily with feature ID 2 so the list's notifications name this feature, and
			// only UIItemDTO elements are allowed in it.
			values = new EObjectResolvingEList.Unsettable(UIItemDTO.class, this, 2);
		}
		return values;
	}

	public void unsetValues()
	{
		// A list that was never created is left alone, and isSetValues reports it as unset.
		if (values != null) ((InternalEList.Unsettable)values).unset();
	}

	public boolean isSetValues()
	{
		return values != null && ((InternalEList.Unsettable)values).isSet();
	}

	public List getVariables()
	{
		if (variables == null)
		{
			// Same lazy creation as values, but with feature ID 3 and VariableDTO elements.
			variables = new EObjectResolvingEList.Unsettable(VariableDTO.class, this, 3);
		}
		return variables;
	}

	public void unsetVariables()
	{
		if (variables != null) ((InternalEList.Unsettable)variables).unset();
	}

	public boolean isSetVariables()
	{
		return variables != null && ((InternalEList.Unsettable)variables).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				// The resolve argument decides whether a proxy reference is resolved or returned
				// as stored.
				if (resolve) return getAttribute();
				return basicGetAttribute();
			case 1:
				if (resolve) return getOperator();
				return basicGetOperator();
			case 2:
				return getValues();
			case 3:
				return getVariables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setAttribute((AttributeDTO)newValue);
				return;
			case 1:
				setOperator((OperatorDTO)newValue);
				return;
			case 2:
				// A list feature is replaced in place by clearing it and adding every element of
				// newValue, which must be a Collection.
				getValues().clear();
				getValues().addAll((Collection)newValue);
				return;
			case 3:
				getVariables().clear();
				getVariables().addAll((Collection)newValue);
				return;
		}
		// Feature IDs not handled here are passed to the superclass; eGet, eUnset and eIsSet end
		// the same way.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				unsetAttribute();
				return;
			case 1:
				unsetOperator();
				return;
			case 2:
				unsetValues();
				return;
			case 3:
				unsetVariables();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return isSetAttribute();
			case 1:
				return isSetOperator();
			case 2:
				return isSetValues();
			case 3:
				return isSetVariables();
		}
		return super.eIsSet(featureID);
	}

} //AttributeExpressionDTOImpl
