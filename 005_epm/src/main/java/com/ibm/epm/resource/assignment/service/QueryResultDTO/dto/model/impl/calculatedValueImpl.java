package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>calculated Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class calculatedValueImpl
	extends EObjectImpl
	implements calculatedValue
{
	/**
	 * The bitflags field for all the feature settings.
	 * @generated
	 * @ordered
	 */
	protected int									ALL_FLAGS			=	0;

	/**
	 * The default value for {@link #getValue() <em>Value</em>}.
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String					VALUE_EDEFAULT		=	null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String								value				=	VALUE_EDEFAULT;

	/**
	 * The flag representing whether the Value attribute has been set or not.
	 * @see #isSetValue()
	 */
	protected static final int						VALUE_ESETFLAG		=	1 << 0;

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new instance.
	 * <!-- end-user-doc -->
     * @generated
	 */
	protected calculatedValueImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return QueryResultDTOPackage.Literals.CALCULATED_VALUE;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String newValue)
	{
		String			oldValue		=	value;
		value = newValue;
		boolean			oldValueESet	=	(ALL_FLAGS & VALUE_ESETFLAG) != 0;
		ALL_FLAGS |= VALUE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value, !oldValueESet));
	}

	/**
     * UnSets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl#getValue() <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void unsetValue()
	{
		String oldValue = value;
		boolean oldValueESet = (ALL_FLAGS & VALUE_ESETFLAG) != 0;
		value = VALUE_EDEFAULT;
		ALL_FLAGS &= ~VALUE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldValue, VALUE_EDEFAULT, oldValueESet));
	}

	/**
     * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl#getValue() <em>Value</em>}' attribute is set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isSetValue()
	{
		return (ALL_FLAGS & VALUE_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				unsetValue();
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
				return isSetValue();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns a string representation of this object.
	 * <!-- end-user-doc -->
	 * @return a string representation of this object.
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer external = new StringBuffer(super.toString());
		external.append(" (value: "); //$NON-NLS-1$
		if ((ALL_FLAGS & VALUE_ESETFLAG) != 0)
			external.append(value);
		else
			external.append("<unset>"); //$NON-NLS-1$
		external.append(')');
		return external.toString();
	}

}
