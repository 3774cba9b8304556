package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.ColumnHeaderDTO;
import com.ibm.epm.query.dto.model.QueryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Column Header DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 attributeId, 1 attributeType, 2 label, 3
 * isOrderable, 4 alignment, 5 width, 6 iconOnly, 7 labelOnly, 8 color.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#getAttributeId <em>Attribute Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#getAttributeType <em>Attribute Type</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#isIsOrderable <em>Is Orderable</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#getAlignment <em>Alignment</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#isIconOnly <em>Icon Only</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#isLabelOnly <em>Label Only</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ColumnHeaderDTOImpl#getColor <em>Color</em>}</li>
 * </ul>
 * </p>
 */
public class ColumnHeaderDTOImpl extends EObjectImpl implements ColumnHeaderDTO {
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
	 * The default value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
	 * @see #getAttributeType()
	 */
	protected static final String ATTRIBUTE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
	 * @see #getAttributeType()
	 */
	protected String attributeType = ATTRIBUTE_TYPE_EDEFAULT;

	/**
	 * The flag representing whether the attributeType attribute has been set.
	 */
	protected static final int ATTRIBUTE_TYPE_ESETFLAG = 1 << 1;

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
	protected static final int LABEL_ESETFLAG = 1 << 2;

	/**
	 * The default value of the '{@link #isIsOrderable() <em>Is Orderable</em>}' attribute.
	 * @see #isIsOrderable()
	 */
	protected static final boolean IS_ORDERABLE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsOrderable() <em>Is Orderable</em>}' attribute.
	 * @see #isIsOrderable()
	 */
	protected static final int IS_ORDERABLE_EFLAG = 1 << 3;

	/**
	 * The flag representing whether the isOrderable attribute has been set.
	 */
	protected static final int IS_ORDERABLE_ESETFLAG = 1 << 4;

	/**
	 * The default value of the '{@link #getAlignment() <em>Alignment</em>}' attribute.
	 * @see #getAlignment()
	 */
	protected static final String ALIGNMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAlignment() <em>Alignment</em>}' attribute.
	 * @see #getAlignment()
	 */
	protected String alignment = ALIGNMENT_EDEFAULT;

	/**
	 * The flag representing whether the alignment attribute has been set.
	 */
	protected static final int ALIGNMENT_ESETFLAG = 1 << 5;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected static final String WIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected String width = WIDTH_EDEFAULT;

	/**
	 * The flag representing whether the width attribute has been set.
	 */
	protected static final int WIDTH_ESETFLAG = 1 << 6;

	/**
	 * The default value of the '{@link #isIconOnly() <em>Icon Only</em>}' attribute.
	 * @see #isIconOnly()
	 */
	protected static final boolean ICON_ONLY_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIconOnly() <em>Icon Only</em>}' attribute.
	 * @see #isIconOnly()
	 */
	protected static final int ICON_ONLY_EFLAG = 1 << 7;

	/**
	 * The flag representing whether the iconOnly attribute has been set.
	 */
	protected static final int ICON_ONLY_ESETFLAG = 1 << 8;

	/**
	 * The default value of the '{@link #isLabelOnly() <em>Label Only</em>}' attribute.
	 * @see #isLabelOnly()
	 */
	protected static final boolean LABEL_ONLY_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isLabelOnly() <em>Label Only</em>}' attribute.
	 * @see #isLabelOnly()
	 */
	protected static final int LABEL_ONLY_EFLAG = 1 << 9;

	/**
	 * The flag representing whether the labelOnly attribute has been set.
	 */
	protected static final int LABEL_ONLY_ESETFLAG = 1 << 10;

	/**
	 * The default value of the '{@link #getColor() <em>Color</em>}' attribute.
	 * @see #getColor()
	 */
	protected static final String COLOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColor() <em>Color</em>}' attribute.
	 * @see #getColor()
	 */
	protected String color = COLOR_EDEFAULT;

	/**
	 * The flag representing whether the color attribute has been set.
	 */
	protected static final int COLOR_ESETFLAG = 1 << 11;

	/**
	 * Create a new ColumnHeaderDTOImpl object.
	 */
	protected ColumnHeaderDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.COLUMN_HEADER_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.COLUMN_HEADER_DTO;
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

	public String getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(String newAttributeType) {
		String oldAttributeType = attributeType;
		attributeType = newAttributeType;
		boolean oldAttributeTypeESet = (ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAttributeType, attributeType, !oldAttributeTypeESet));
	}

	public void unsetAttributeType() {
		String oldAttributeType = attributeType;
		boolean oldAttributeTypeESet = (ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0;
		attributeType = ATTRIBUTE_TYPE_EDEFAULT;
		ALL_FLAGS &= ~ATTRIBUTE_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldAttributeType, ATTRIBUTE_TYPE_EDEFAULT, oldAttributeTypeESet));
	}

	public boolean isSetAttributeType() {
		return (ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLabel, label, !oldLabelESet));
	}

	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		label = LABEL_EDEFAULT;
		ALL_FLAGS &= ~LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	public boolean isSetLabel() {
		return (ALL_FLAGS & LABEL_ESETFLAG) != 0;
	}

	public boolean isIsOrderable() {
		return (ALL_FLAGS & IS_ORDERABLE_EFLAG) != 0;
	}

	public void setIsOrderable(boolean newIsOrderable) {
		boolean oldIsOrderable = (ALL_FLAGS & IS_ORDERABLE_EFLAG) != 0;
		if (newIsOrderable) ALL_FLAGS |= IS_ORDERABLE_EFLAG; else ALL_FLAGS &= ~IS_ORDERABLE_EFLAG;
		boolean oldIsOrderableESet = (ALL_FLAGS & IS_ORDERABLE_ESETFLAG) != 0;
		ALL_FLAGS |= IS_ORDERABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldIsOrderable, newIsOrderable, !oldIsOrderableESet));
	}

	public void unsetIsOrderable() {
		boolean oldIsOrderable = (ALL_FLAGS & IS_ORDERABLE_EFLAG) != 0;
		boolean oldIsOrderableESet = (ALL_FLAGS & IS_ORDERABLE_ESETFLAG) != 0;
		ALL_FLAGS &= ~IS_ORDERABLE_EFLAG;
		ALL_FLAGS &= ~IS_ORDERABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldIsOrderable, IS_ORDERABLE_EDEFAULT, oldIsOrderableESet));
	}

	public boolean isSetIsOrderable() {
		return (ALL_FLAGS & IS_ORDERABLE_ESETFLAG) != 0;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String newAlignment) {
		String oldAlignment = alignment;
		alignment = newAlignment;
		boolean oldAlignmentESet = (ALL_FLAGS & ALIGNMENT_ESETFLAG) != 0;
		ALL_FLAGS |= ALIGNMENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAlignment, alignment, !oldAlignmentESet));
	}

	public void unsetAlignment() {
		String oldAlignment = alignment;
		boolean oldAlignmentESet = (ALL_FLAGS & ALIGNMENT_ESETFLAG) != 0;
		alignment = ALIGNMENT_EDEFAULT;
		ALL_FLAGS &= ~ALIGNMENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldAlignment, ALIGNMENT_EDEFAULT, oldAlignmentESet));
	}

	public boolean isSetAlignment() {
		return (ALL_FLAGS & ALIGNMENT_ESETFLAG) != 0;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String newWidth) {
		String oldWidth = width;
		width = newWidth;
		boolean oldWidthESet = (ALL_FLAGS & WIDTH_ESETFLAG) != 0;
		ALL_FLAGS |= WIDTH_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldWidth, width, !oldWidthESet));
	}

	public void unsetWidth() {
		String oldWidth = width;
		boolean oldWidthESet = (ALL_FLAGS & WIDTH_ESETFLAG) != 0;
		width = WIDTH_EDEFAULT;
		ALL_FLAGS &= ~WIDTH_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldWidth, WIDTH_EDEFAULT, oldWidthESet));
	}

	public boolean isSetWidth() {
		return (ALL_FLAGS & WIDTH_ESETFLAG) != 0;
	}

	public boolean isIconOnly() {
		return (ALL_FLAGS & ICON_ONLY_EFLAG) != 0;
	}

	public void setIconOnly(boolean newIconOnly) {
		boolean oldIconOnly = (ALL_FLAGS & ICON_ONLY_EFLAG) != 0;
		if (newIconOnly) ALL_FLAGS |= ICON_ONLY_EFLAG; else ALL_FLAGS &= ~ICON_ONLY_EFLAG;
		boolean oldIconOnlyESet = (ALL_FLAGS & ICON_ONLY_ESETFLAG) != 0;
		ALL_FLAGS |= ICON_ONLY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIconOnly, newIconOnly, !oldIconOnlyESet));
	}

	public void unsetIconOnly() {
		boolean oldIconOnly = (ALL_FLAGS & ICON_ONLY_EFLAG) != 0;
		boolean oldIconOnlyESet = (ALL_FLAGS & ICON_ONLY_ESETFLAG) != 0;
		ALL_FLAGS &= ~ICON_ONLY_EFLAG;
		ALL_FLAGS &= ~ICON_ONLY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldIconOnly, ICON_ONLY_EDEFAULT, oldIconOnlyESet));
	}

	public boolean isSetIconOnly() {
		return (ALL_FLAGS & ICON_ONLY_ESETFLAG) != 0;
	}

	public boolean isLabelOnly() {
		return (ALL_FLAGS & LABEL_ONLY_EFLAG) != 0;
	}

	public void setLabelOnly(boolean newLabelOnly) {
		boolean oldLabelOnly = (ALL_FLAGS & LABEL_ONLY_EFLAG) != 0;
		if (newLabelOnly) ALL_FLAGS |= LABEL_ONLY_EFLAG; else ALL_FLAGS &= ~LABEL_ONLY_EFLAG;
		boolean oldLabelOnlyESet = (ALL_FLAGS & LABEL_ONLY_ESETFLAG) != 0;
		ALL_FLAGS |= LABEL_ONLY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLabelOnly, newLabelOnly, !oldLabelOnlyESet));
	}

	public void unsetLabelOnly() {
		boolean oldLabelOnly = (ALL_FLAGS & LABEL_ONLY_EFLAG) != 0;
		boolean oldLabelOnlyESet = (ALL_FLAGS & LABEL_ONLY_ESETFLAG) != 0;
		ALL_FLAGS &= ~LABEL_ONLY_EFLAG;
		ALL_FLAGS &= ~LABEL_ONLY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldLabelOnly, LABEL_ONLY_EDEFAULT, oldLabelOnlyESet));
	}

	public boolean isSetLabelOnly() {
		return (ALL_FLAGS & LABEL_ONLY_ESETFLAG) != 0;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String newColor) {
		String oldColor = color;
		color = newColor;
		boolean oldColorESet = (ALL_FLAGS & COLOR_ESETFLAG) != 0;
		ALL_FLAGS |= COLOR_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldColor, color, !oldColorESet));
	}

	public void unsetColor() {
		String oldColor = color;
		boolean oldColorESet = (ALL_FLAGS & COLOR_ESETFLAG) != 0;
		color = COLOR_EDEFAULT;
		ALL_FLAGS &= ~COLOR_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 8, oldColor, COLOR_EDEFAULT, oldColorESet));
	}

	public boolean isSetColor() {
		return (ALL_FLAGS & COLOR_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAttributeId();
			case 1:
				return getAttributeType();
			case 2:
				return getLabel();
			case 3:
				return isIsOrderable() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getAlignment();
			case 5:
				return getWidth();
			case 6:
				return isIconOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return isLabelOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 8:
				return getColor();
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
				setAttributeType((String)newValue);
				return;
			case 2:
				setLabel((String)newValue);
				return;
			case 3:
				setIsOrderable(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setAlignment((String)newValue);
				return;
			case 5:
				setWidth((String)newValue);
				return;
			case 6:
				setIconOnly(((Boolean)newValue).booleanValue());
				return;
			case 7:
				setLabelOnly(((Boolean)newValue).booleanValue());
				return;
			case 8:
				setColor((String)newValue);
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
				unsetAttributeType();
				return;
			case 2:
				unsetLabel();
				return;
			case 3:
				unsetIsOrderable();
				return;
			case 4:
				unsetAlignment();
				return;
			case 5:
				unsetWidth();
				return;
			case 6:
				unsetIconOnly();
				return;
			case 7:
				unsetLabelOnly();
				return;
			case 8:
				unsetColor();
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
				return isSetAttributeType();
			case 2:
				return isSetLabel();
			case 3:
				return isSetIsOrderable();
			case 4:
				return isSetAlignment();
			case 5:
				return isSetWidth();
			case 6:
				return isSetIconOnly();
			case 7:
				return isSetLabelOnly();
			case 8:
				return isSetColor();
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
		result.append(", attributeType: ");
		if ((ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0) result.append(attributeType); else result.append("<unset>");
		result.append(", label: ");
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0) result.append(label); else result.append("<unset>");
		result.append(", isOrderable: ");
		if ((ALL_FLAGS & IS_ORDERABLE_ESETFLAG) != 0) result.append((ALL_FLAGS & IS_ORDERABLE_EFLAG) != 0); else result.append("<unset>");
		result.append(", alignment: ");
		if ((ALL_FLAGS & ALIGNMENT_ESETFLAG) != 0) result.append(alignment); else result.append("<unset>");
		result.append(", width: ");
		if ((ALL_FLAGS & WIDTH_ESETFLAG) != 0) result.append(width); else result.append("<unset>");
		result.append(", iconOnly: ");
		if ((ALL_FLAGS & ICON_ONLY_ESETFLAG) != 0) result.append((ALL_FLAGS & ICON_ONLY_EFLAG) != 0); else result.append("<unset>");
		result.append(", labelOnly: ");
		if ((ALL_FLAGS & LABEL_ONLY_ESETFLAG) != 0) result.append((ALL_FLAGS & LABEL_ONLY_EFLAG) != 0); else result.append("<unset>");
		result.append(", color: ");
		if ((ALL_FLAGS & COLOR_ESETFLAG) != 0) result.append(color); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ColumnHeaderDTOImpl
