package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.QueryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute DTO</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeDTOImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeDTOImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeDTOImpl#getAttributeTypeId <em>Attribute Type Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeDTOImpl#isIsQueryable <em>Is Queryable</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeDTOImpl#isIsSortable <em>Is Sortable</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.AttributeDTOImpl#isIsColumn <em>Is Column</em>}</li>
 * </ul>
 */
public class AttributeDTOImpl extends EObjectImpl implements AttributeDTO
{
	/**
	 * One int per instance holds all the set-state bits plus the values of the three booleans. It
	 * uses bits 0 through 8, named by the constants below. For example, label set plus isQueryable
	 * set to true gives 1 | 8 | 16 = 25. A new feature must take the next free bit, 1 << 9. Two
	 * constants on one bit would overwrite each other, and an int has only 32 bits.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The flag representing whether the label attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int LABEL_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The flag representing whether the id attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int ID_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getAttributeTypeId() <em>Attribute Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeTypeId()
	 */
	protected static final String ATTRIBUTE_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributeTypeId() <em>Attribute Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeTypeId()
	 */
	protected String attributeTypeId = ATTRIBUTE_TYPE_ID_EDEFAULT;

	/**
	 * The flag representing whether the attributeTypeId attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int ATTRIBUTE_TYPE_ID_ESETFLAG = 1 << 2;

	/**
	 * The default value of the '{@link #isIsQueryable() <em>Is Queryable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsQueryable()
	 */
	protected static final boolean IS_QUERYABLE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsQueryable() <em>Is Queryable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsQueryable()
	 */
	protected static final int IS_QUERYABLE_EFLAG = 1 << 3;

	/**
	 * The flag representing whether the isQueryable attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int IS_QUERYABLE_ESETFLAG = 1 << 4;

	/**
	 * The default value of the '{@link #isIsSortable() <em>Is Sortable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsSortable()
	 */
	protected static final boolean IS_SORTABLE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsSortable() <em>Is Sortable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsSortable()
	 */
	protected static final int IS_SORTABLE_EFLAG = 1 << 5;

	/**
	 * The flag representing whether the isSortable attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int IS_SORTABLE_ESETFLAG = 1 << 6;

	/**
	 * The default value of the '{@link #isIsColumn() <em>Is Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsColumn()
	 */
	protected static final boolean IS_COLUMN_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsColumn() <em>Is Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsColumn()
	 */
	protected static final int IS_COLUMN_EFLAG = 1 << 7;

	/**
	 * The flag representing whether the isColumn attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static final int IS_COLUMN_ESETFLAG = 1 << 8;

	/**
	 * The constructor is protected, so only this package and subclasses can create instances.
	 */
	protected AttributeDTOImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// The feature IDs 0 to 5 used in the notifications and in eGet, eSet, eUnset and eIsSet
		// are positions in this class. They must stay in step with it.
		return QueryPackage.Literals.ATTRIBUTE_DTO;
	}

	public String getLabel()
	{
		return label;
	}

	/**
	 * Any call marks label as set, even with null or the current value, and it always notifies.
	 * The last notification argument is true only on the first set.
	 */
	public void setLabel(String newLabel)
	{
		String oldLabel = label;
		label = newLabel;
		// The old set-state is read before the next line turns the bit on. Otherwise it would
		// always read true.
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		ALL_FLAGS |= LABEL_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabel, label, !oldLabelESet));
	}

	/**
	 * This restores the null default and clears the set bit. It notifies even when label was
	 * already unset; the last argument then reports false.
	 */
	public void unsetLabel()
	{
		String oldLabel = label;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		label = LABEL_EDEFAULT;
		ALL_FLAGS &= ~LABEL_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	/**
	 * This reports the set bit, not the value. After setLabel(null) it returns true while getLabel
	 * returns null.
	 */
	public boolean isSetLabel()
	{
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * This follows the same pattern as setLabel, for feature ID 1 and bit 1.
	 */
	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, id, !oldIdESet));
	}

	public void unsetId()
	{
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId()
	{
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	public String getAttributeTypeId()
	{
		return attributeTypeId;
	}

	/**
	 * This follows the same pattern as setLabel, for feature ID 2 and bit 2.
	 */
	public void setAttributeTypeId(String newAttributeTypeId)
	{
		String oldAttributeTypeId = attributeTypeId;
		attributeTypeId = newAttributeTypeId;
		boolean oldAttributeTypeIdESet = (ALL_FLAGS & ATTRIBUTE_TYPE_ID_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_TYPE_ID_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAttributeTypeId, attributeTypeId, !oldAttributeTypeIdESet));
	}

	public void unsetAttributeTypeId()
	{
		String oldAttributeTypeId = attributeTypeId;
		boolean oldAttributeTypeIdESet = (ALL_FLAGS & ATTRIBUTE_TYPE_ID_ESETFLAG) != 0;
		attributeTypeId = ATTRIBUTE_TYPE_ID_EDEFAULT;
		ALL_FLAGS &= ~ATTRIBUTE_TYPE_ID_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldAttributeTypeId, ATTRIBUTE_TYPE_ID_EDEFAULT, oldAttributeTypeIdESet));
	}

	public boolean isSetAttributeTypeId()
	{
		if ((ALL_FLAGS & ATTRIBUTE_TYPE_ID_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * The value lives only in bit 3. A cleared bit reads false, which equals
	 * IS_QUERYABLE_EDEFAULT, so an unset attribute reads as false.
	 */
	public boolean isIsQueryable()
	{
		if ((ALL_FLAGS & IS_QUERYABLE_EFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * The value bit and the set bit are separate. setIsQueryable(false) clears bit 3 but sets bit
	 * 4, so isSetIsQueryable then returns true.
	 */
	public void setIsQueryable(boolean newIsQueryable)
	{
		// The old value is captured before bit 3 changes, so the notification can carry it.
		boolean oldIsQueryable = (ALL_FLAGS & IS_QUERYABLE_EFLAG) != 0;
		if (newIsQueryable)
		{
			ALL_FLAGS |= IS_QUERYABLE_EFLAG;
		}
		else
		{
			ALL_FLAGS &= ~IS_QUERYABLE_EFLAG;
		}
		// The old set-state is read before the next line marks the attribute as set.
		boolean oldIsQueryableESet = (ALL_FLAGS & IS_QUERYABLE_ESETFLAG) != 0;
		ALL_FLAGS |= IS_QUERYABLE_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldIsQueryable, newIsQueryable, !oldIsQueryableESet));
	}

	/**
	 * This clears both the value bit and the set bit, which returns the value to the false
	 * default.
	 */
	public void unsetIsQueryable()
	{
		boolean oldIsQueryable = (ALL_FLAGS & IS_QUERYABLE_EFLAG) != 0;
		boolean oldIsQueryableESet = (ALL_FLAGS & IS_QUERYABLE_ESETFLAG) != 0;
		ALL_FLAGS &= ~IS_QUERYABLE_EFLAG;
		ALL_FLAGS &= ~IS_QUERYABLE_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldIsQueryable, IS_QUERYABLE_EDEFAULT, oldIsQueryableESet));
	}

	public boolean isSetIsQueryable()
	{
		if ((ALL_FLAGS & IS_QUERYABLE_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isIsSortable()
	{
		if ((ALL_FLAGS & IS_SORTABLE_EFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * This uses the same scheme as setIsQueryable, with value bit 5, set bit 6 and feature ID 4.
	 */
	public void setIsSortable(boolean newIsSortable)
	{
		boolean oldIsSortable = (ALL_FLAGS & IS_SORTABLE_EFLAG) != 0;
		if (newIsSortable)
		{
			ALL_FLAGS |= IS_SORTABLE_EFLAG;
		}
		else
		{
			ALL_FLAGS &= ~IS_SORTABLE_EFLAG;
		}
		boolean oldIsSortableESet = (ALL_FLAGS & IS_SORTABLE_ESETFLAG) != 0;
		ALL_FLAGS |= IS_SORTABLE_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIsSortable, newIsSortable, !oldIsSortableESet));
	}

	public void unsetIsSortable()
	{
		boolean oldIsSortable = (ALL_FLAGS & IS_SORTABLE_EFLAG) != 0;
		boolean oldIsSortableESet = (ALL_FLAGS & IS_SORTABLE_ESETFLAG) != 0;
		ALL_FLAGS &= ~IS_SORTABLE_EFLAG;
		ALL_FLAGS &= ~IS_SORTABLE_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldIsSortable, IS_SORTABLE_EDEFAULT, oldIsSortableESet));
	}

	public boolean isSetIsSortable()
	{
		if ((ALL_FLAGS & IS_SORTABLE_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isIsColumn()
	{
		if ((ALL_FLAGS & IS_COLUMN_EFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * This uses the same scheme as setIsQueryable, with value bit 7, set bit 8 and feature ID 5.
	 */
	public void setIsColumn(boolean newIsColumn)
	{
		boolean oldIsColumn = (ALL_FLAGS & IS_COLUMN_EFLAG) != 0;
		if (newIsColumn)
		{
			ALL_FLAGS |= IS_COLUMN_EFLAG;
		}
		else
		{
			ALL_FLAGS &= ~IS_COLUMN_EFLAG;
		}
		boolean oldIsColumnESet = (ALL_FLAGS & IS_COLUMN_ESETFLAG) != 0;
		ALL_FLAGS |= IS_COLUMN_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsColumn, newIsColumn, !oldIsColumnESet));
	}

	public void unsetIsColumn()
	{
		boolean oldIsColumn = (ALL_FLAGS & IS_COLUMN_EFLAG) != 0;
		boolean oldIsColumnESet = (ALL_FLAGS & IS_COLUMN_ESETFLAG) != 0;
		ALL_FLAGS &= ~IS_COLUMN_EFLAG;
		ALL_FLAGS &= ~IS_COLUMN_ESETFLAG;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldIsColumn, IS_COLUMN_EDEFAULT, oldIsColumnESet));
	}

	public boolean isSetIsColumn()
	{
		if ((ALL_FLAGS & IS_COLUMN_ESETFLAG) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * This gives reflective access by feature ID. The booleans are boxed, and any other ID goes to
	 * the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getLabel();
			case 1:
				return getId();
			case 2:
				return getAttributeTypeId();
			case 3:
				return isIsQueryable() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return isIsSortable() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return isIsColumn() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts are unchecked, so a wrong type throws ClassCastException. A null for IDs 3 to 5
	 * throws NullPointerException when it is unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setLabel((String)newValue);
				return;
			case 1:
				setId((String)newValue);
				return;
			case 2:
				setAttributeTypeId((String)newValue);
				return;
			case 3:
				setIsQueryable((Boolean)newValue);
				return;
			case 4:
				setIsSortable((Boolean)newValue);
				return;
			case 5:
				setIsColumn((Boolean)newValue);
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
				unsetLabel();
				return;
			case 1:
				unsetId();
				return;
			case 2:
				unsetAttributeTypeId();
				return;
			case 3:
				unsetIsQueryable();
				return;
			case 4:
				unsetIsSortable();
				return;
			case 5:
				unsetIsColumn();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The answer comes from the set bits, not from comparing values with their defaults.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return isSetLabel();
			case 1:
				return isSetId();
			case 2:
				return isSetAttributeTypeId();
			case 3:
				return isSetIsQueryable();
			case 4:
				return isSetIsSortable();
			case 5:
				return isSetIsColumn();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Features not set print "<unset>". A label set to null prints "null", while an unset one
	 * prints "<unset>".
	 */
	@Override
	public String toString()
	{
		// A proxy prints only the base representation, without its feature values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0) result.append(label); else result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
		result.append(", attributeTypeId: ");
		if ((ALL_FLAGS & ATTRIBUTE_TYPE_ID_ESETFLAG) != 0) result.append(attributeTypeId); else result.append("<unset>");
		result.append(", isQueryable: ");
		if ((ALL_FLAGS & IS_QUERYABLE_ESETFLAG) != 0) result.append((ALL_FLAGS & IS_QUERYABLE_EFLAG) != 0); else result.append("<unset>");
		result.append(", isSortable: ");
		if ((ALL_FLAGS & IS_SORTABLE_ESETFLAG) != 0) result.append((ALL_FLAGS & IS_SORTABLE_EFLAG) != 0); else result.append("<unset>");
		result.append(", isColumn: ");
		if ((ALL_FLAGS & IS_COLUMN_ESETFLAG) != 0) result.append((ALL_FLAGS & IS_COLUMN_EFLAG) != 0); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //AttributeDTOImpl
