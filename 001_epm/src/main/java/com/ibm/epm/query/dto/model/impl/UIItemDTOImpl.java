package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * EMF implementation of a UI item with six string attributes and one boolean. Feature IDs 0 to 6
 * follow the order label, iconUrl, id, itemType, validationRegex, isNullValue, arguments, and are
 * shared by notifications and the reflective switches. ALL_FLAGS layout: bits 0 to 4 are the set
 * flags for label, iconUrl, id, itemType and validationRegex. Bit 5 holds the isNullValue value
 * itself, bit 6 is its set flag, and bit 7 is the arguments set flag. A new feature needs bit 8 or
 * higher. Example: a fresh object after setLabel(...) and setIsNullValue(true) holds 1 + 32 + 64 =
 * 97.
 */
public class UIItemDTOImpl extends EObjectImpl implements UIItemDTO {
	/**
	 * Bit field holding the set state of the attributes and the Is Null Value value.
	 */
	protected int ALL_FLAGS = 0;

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
	 * The flag representing whether the Label EAttribute has been set.
	 */
	protected static final int LABEL_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute.
	 * @see #getIconUrl()
	 */
	protected static final String ICON_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute.
	 * @see #getIconUrl()
	 */
	protected String iconUrl = ICON_URL_EDEFAULT;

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
	 * The default value of the '{@link #getItemType() <em>Item Type</em>}' attribute.
	 * @see #getItemType()
	 */
	protected static final String ITEM_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getItemType() <em>Item Type</em>}' attribute.
	 * @see #getItemType()
	 */
	protected String itemType = ITEM_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidationRegex() <em>Validation Regex</em>}' attribute.
	 * @see #getValidationRegex()
	 */
	protected static final String VALIDATION_REGEX_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getValidationRegex() <em>Validation Regex</em>}' attribute.
	 * @see #getValidationRegex()
	 */
	protected String validationRegex = VALIDATION_REGEX_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsNullValue() <em>Is Null Value</em>}' attribute.
	 * @see #isIsNullValue()
	 */
	protected static final boolean IS_NULL_VALUE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsNullValue() <em>Is Null Value</em>}' attribute.
	 * @see #isIsNullValue()
	 */
	protected static final int IS_NULL_VALUE_EFLAG = 1 << 5;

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
	 * Create a new UIItemDTOImpl object.
	 */
	protected UIItemDTOImpl() {
		super();
	}

	/**
	 * The flag representing whether the IconUrl EAttribute has been set.
	 * @ordered
	 */
	protected static final int ICON_URL_ESETFLAG = 1 << 1;

	/**
	 * The flag representing whether the Id EAttribute has been set.
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 2;

	/**
	 * The flag representing whether the ItemType EAttribute has been set.
	 * @ordered
	 */
	protected static final int ITEM_TYPE_ESETFLAG = 1 << 3;

	/**
	 * The flag representing whether the ValidationRegex EAttribute has been set.
	 * @ordered
	 */
	protected static final int VALIDATION_REGEX_ESETFLAG = 1 << 4;

	/**
	 * The flag representing whether the IsNullValue EAttribute has been set.
	 * @ordered
	 */
	protected static final int IS_NULL_VALUE_ESETFLAG = 1 << 6;

	/**
	 * The flag representing whether the Arguments EAttribute has been set.
	 * @ordered
	 */
	protected static final int ARGUMENTS_ESETFLAG = 1 << 7;

	/**
	 * @return QueryPackage.Literals.UI_ITEM_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.UI_ITEM_DTO;
	}

	/**
	 * @return label feature.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Set the value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @param newLabel the new value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = (ALL_FLAGS & 1) != 0;
		// Literal 1 is LABEL_ESETFLAG. The old set state is read before the bit is raised. The
		// notification's last argument is true only on the first set since creation or the last
		// unset.
		ALL_FLAGS |= 1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabel, label, !oldLabelESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 */
	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = (ALL_FLAGS & 1) != 0;
		label = LABEL_EDEFAULT;
		// Only unset clears the bit. A label set to null still counts as set.
		ALL_FLAGS &= ~1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldLabel, LABEL_EDEFAULT, oldLabelESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getLabel() <em>Label</em>}' attribute has been set.
	 * @return true if the value of the {@link #getLabel() <em>Label</em>}' attribute has been set.
	 */
	public boolean isSetLabel() {
		if ((ALL_FLAGS & 1) != 0) return true;
		return false;
	}

	/**
	 * @return iconUrl feature.
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * Set the value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute.
	 * @param newIconUrl the new value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute.
	 */
	public void setIconUrl(String newIconUrl) {
		String oldIconUrl = iconUrl;
		iconUrl = newIconUrl;
		boolean oldIconUrlESet = (ALL_FLAGS & ICON_URL_ESETFLAG) != 0;
		ALL_FLAGS |= ICON_URL_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIconUrl, iconUrl, !oldIconUrlESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute.
	 */
	public void unsetIconUrl() {
		String oldIconUrl = iconUrl;
		boolean oldIconUrlESet = (ALL_FLAGS & ICON_URL_ESETFLAG) != 0;
		iconUrl = ICON_URL_EDEFAULT;
		ALL_FLAGS &= ~ICON_URL_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldIconUrl, ICON_URL_EDEFAULT, oldIconUrlESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute has been set.
	 * @return true if the value of the {@link #getIconUrl() <em>Icon Url</em>}' attribute has been set.
	 */
	public boolean isSetIconUrl() {
		if ((ALL_FLAGS & ICON_URL_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * @return id feature.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @param newId the new value of the '{@link #getId() <em>Id</em>}' attribute.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldId, id, !oldIdESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getId() <em>Id</em>}' attribute.
	 */
	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldId, ID_EDEFAULT, oldIdESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getId() <em>Id</em>}' attribute has been set.
	 * @return true if the value of the {@link #getId() <em>Id</em>}' attribute has been set.
	 */
	public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * @return itemType feature.
	 */
	public String getItemType() {
		return itemType;
	}

	/**
	 * Set the value of the '{@link #getItemType() <em>Item Type</em>}' attribute.
	 * @param newItemType the new value of the '{@link #getItemType() <em>Item Type</em>}' attribute.
	 */
	public void setItemType(String newItemType) {
		String oldItemType = itemType;
		itemType = newItemType;
		boolean oldItemTypeESet = (ALL_FLAGS & ITEM_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= ITEM_TYPE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldItemType, itemType, !oldItemTypeESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getItemType() <em>Item Type</em>}' attribute.
	 */
	public void unsetItemType() {
		String oldItemType = itemType;
		boolean oldItemTypeESet = (ALL_FLAGS & ITEM_TYPE_ESETFLAG) != 0;
		itemType = ITEM_TYPE_EDEFAULT;
		ALL_FLAGS &= ~ITEM_TYPE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldItemType, ITEM_TYPE_EDEFAULT, oldItemTypeESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getItemType() <em>Item Type</em>}' attribute has been set.
	 * @return true if the value of the {@link #getItemType() <em>Item Type</em>}' attribute has been set.
	 */
	public boolean isSetItemType() {
		if ((ALL_FLAGS & ITEM_TYPE_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * @return validationRegex feature.
	 */
	public String getValidationRegex() {
		return validationRegex;
	}

	/**
	 * Set the value of the '{@link #getValidationRegex() <em>Validation Regex</em>}' attribute.
	 * @param newValidationRegex the new value of the '{@link #getValidationRegex() <em>Validation Regex</em>}' attribute.
	 */
	public void setValidationRegex(String newValidationRegex) {
		String oldValidationRegex = validationRegex;
		validationRegex = newValidationRegex;
		boolean oldValidationRegexESet = (ALL_FLAGS & VALIDATION_REGEX_ESETFLAG) != 0;
		ALL_FLAGS |= VALIDATION_REGEX_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValidationRegex, validationRegex, !oldValidationRegexESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getValidationRegex() <em>Validation Regex</em>}' attribute.
	 */
	public void unsetValidationRegex() {
		String oldValidationRegex = validationRegex;
		boolean oldValidationRegexESet = (ALL_FLAGS & VALIDATION_REGEX_ESETFLAG) != 0;
		// Restores VALIDATION_REGEX_EDEFAULT, which unlike the other string defaults is not null.
		// After unset, getValidationRegex returns a non-null value while isSetValidationRegex
		// reports false.
		validationRegex = VALIDATION_REGEX_EDEFAULT;
		ALL_FLAGS &= ~VALIDATION_REGEX_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldValidationRegex, VALIDATION_REGEX_EDEFAULT, oldValidationRegexESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getValidationRegex() <em>Validation Regex</em>}' attribute has been set.
	 * @return true if the value of the {@link #getValidationRegex() <em>Validation Regex</em>}' attribute has been set.
	 */
	public boolean isSetValidationRegex() {
		if ((ALL_FLAGS & VALIDATION_REGEX_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * @return isNullValue feature.
	 */
	public boolean isIsNullValue() {
		// Reads the value bit (5), not the set flag (6). A fresh or unset object returns false,
		// matching IS_NULL_VALUE_EDEFAULT.
		if ((ALL_FLAGS & IS_NULL_VALUE_EFLAG) != 0) return true;
		return false;
	}

	/**
	 * Set the value of the '{@link #isIsNullValue() <em>Is Null Value</em>}' attribute.
	 * @param newIsNullValue the new value of the '{@link #isIsNullValue() <em>Is Null Value</em>}' attribute.
	 */
	public void setIsNullValue(boolean newIsNullValue) {
		// The old value is captured before bit 5 changes. Setting false still marks the feature
		// set. Example: on a fresh object, setIsNullValue(false) leaves bit 5 clear but sets bit
		// 6, so ALL_FLAGS becomes 64 and isSetIsNullValue returns true.
		boolean oldIsNullValue = (ALL_FLAGS & IS_NULL_VALUE_EFLAG) != 0;
		if (newIsNullValue) ALL_FLAGS |= IS_NULL_VALUE_EFLAG; else ALL_FLAGS &= ~IS_NULL_VALUE_EFLAG;
		boolean oldIsNullValueESet = (ALL_FLAGS & IS_NULL_VALUE_ESETFLAG) != 0;
		ALL_FLAGS |= IS_NULL_VALUE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsNullValue, newIsNullValue, !oldIsNullValueESet));
		}
	}

	/**
	 * Unset the value of the '{@link #isIsNullValue() <em>Is Null Value</em>}' attribute.
	 */
	public void unsetIsNullValue() {
		boolean oldIsNullValue = (ALL_FLAGS & IS_NULL_VALUE_EFLAG) != 0;
		boolean oldIsNullValueESet = (ALL_FLAGS & IS_NULL_VALUE_ESETFLAG) != 0;
		// Both bits must be cleared. Leaving bit 5 set would make isIsNullValue return true after
		// an unset.
		ALL_FLAGS &= ~IS_NULL_VALUE_EFLAG;
		ALL_FLAGS &= ~IS_NULL_VALUE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldIsNullValue, IS_NULL_VALUE_EDEFAULT, oldIsNullValueESet));
		}
	}

	/**
	 * Check if the value of the '{@link #isIsNullValue() <em>Is Null Value</em>}' attribute has been set.
	 * @return true if the value of the {@link #isIsNullValue() <em>Is Null Value</em>}' attribute has been set.
	 */
	public boolean isSetIsNullValue() {
		if ((ALL_FLAGS & IS_NULL_VALUE_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * @return arguments feature.
	 */
	public String getArguments() {
		return arguments;
	}

	/**
	 * Set the value of the '{@link #getArguments() <em>Arguments</em>}' attribute.
	 * @param newArguments the new value of the '{@link #getArguments() <em>Arguments</em>}' attribute.
	 */
	public void setArguments(String newArguments) {
		String oldArguments = arguments;
		arguments = newArguments;
		boolean oldArgumentsESet = (ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0;
		ALL_FLAGS |= ARGUMENTS_ESETFLAG;
		if (eNotificationRequired()) {
			// Arguments uses feature ID 6 but set-flag bit 7. From isNullValue on, feature IDs and
			// bit positions diverge because that feature occupies two bits.
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldArguments, arguments, !oldArgumentsESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getArguments() <em>Arguments</em>}' attribute.
	 */
	public void unsetArguments() {
		String oldArguments = arguments;
		boolean oldArgumentsESet = (ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0;
		arguments = ARGUMENTS_EDEFAULT;
		ALL_FLAGS &= ~ARGUMENTS_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldArguments, ARGUMENTS_EDEFAULT, oldArgumentsESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getArguments() <em>Arguments</em>}' attribute has been set.
	 * @return true if the value of the {@link #getArguments() <em>Arguments</em>}' attribute has been set.
	 */
	public boolean isSetArguments() {
		if ((ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * @return {@link Object} the value of the feature with the given ID.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLabel();
			case 1:
				return getIconUrl();
			case 2:
				return getId();
			case 3:
				return getItemType();
			case 4:
				return getValidationRegex();
			case 5:
				// The value lives in ALL_FLAGS rather than a field, so it is boxed here and
				// unboxed again in eSet.
				return isIsNullValue() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return getArguments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of the feature with the given ID.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLabel((String)newValue);
				return;
			case 1:
				setIconUrl((String)newValue);
				return;
			case 2:
				setId((String)newValue);
				return;
			case 3:
				setItemType((String)newValue);
				return;
			case 4:
				setValidationRegex((String)newValue);
				return;
			case 5:
				// newValue must be a non-null Boolean; null fails when unboxed.
				setIsNullValue(((Boolean)newValue).booleanValue());
				return;
			case 6:
				setArguments((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsets the value of the feature with the given ID.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetLabel();
				return;
			case 1:
				unsetIconUrl();
				return;
			case 2:
				unsetId();
				return;
			case 3:
				unsetItemType();
				return;
			case 4:
				unsetValidationRegex();
				return;
			case 5:
				unsetIsNullValue();
				return;
			case 6:
				unsetArguments();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @return true if the feature with the given ID has been set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetLabel();
			case 1:
				return isSetIconUrl();
			case 2:
				return isSetId();
			case 3:
				return isSetItemType();
			case 4:
				return isSetValidationRegex();
			case 5:
				return isSetIsNullValue();
			case 6:
				return isSetArguments();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @return {@link String} representation of the DTO object.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		// Literal 1 is LABEL_ESETFLAG.
		if ((ALL_FLAGS & 1) != 0) result.append(label); else result.append("<unset>");
		result.append(", iconUrl: ");
		if ((ALL_FLAGS & ICON_URL_ESETFLAG) != 0) result.append(iconUrl); else result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
		result.append(", itemType: ");
		if ((ALL_FLAGS & ITEM_TYPE_ESETFLAG) != 0) result.append(itemType); else result.append("<unset>");
		result.append(", validationRegex: ");
		if ((ALL_FLAGS & VALIDATION_REGEX_ESETFLAG) != 0) result.append(validationRegex); else result.append("<unset>");
		result.append(", isNullValue: ");
		// When bit 6 is set, prints true or false taken from bit 5. Otherwise prints <unset>, so
		// an explicit false is shown differently from an unset value.
		if ((ALL_FLAGS & IS_NULL_VALUE_ESETFLAG) != 0) result.append((ALL_FLAGS & IS_NULL_VALUE_EFLAG) != 0); else result.append("<unset>");
		result.append(", arguments: ");
		if ((ALL_FLAGS & ARGUMENTS_ESETFLAG) != 0) result.append(arguments); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //UIItemDTOImpl
