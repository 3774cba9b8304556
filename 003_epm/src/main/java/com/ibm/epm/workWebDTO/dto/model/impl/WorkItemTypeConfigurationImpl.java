package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Work Item Type Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl#getLabel <em>Label</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl#getIconUrl <em>Icon Url</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl#getId <em>ID</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl#isIsLeafElement <em>Is Leaf Element</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl#isHasMandatoryFields <em>Has Mandatory Fields</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class WorkItemTypeConfigurationImpl extends EObjectImpl implements WorkItemTypeConfiguration {

	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * This is true if the Label attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected static final int LABEL_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIconUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String ICON_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIconUrl() <em>Icon Url</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIconUrl()
	 * @generated
	 * @ordered
	 */
	protected String iconUrl = ICON_URL_EDEFAULT;

	/**
	 * This is true if the Icon Url attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected static final int ICON_URL_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getId() <em>ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * This is true if the ID attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 2;

	/**
	 * The default value of the '{@link #isIsLeafElement() <em>Is Leaf Element</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isIsLeafElement()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_LEAF_ELEMENT_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsLeafElement() <em>Is Leaf Element</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isIsLeafElement()
	 * @generated
	 * @ordered
	 */
	protected static final int IS_LEAF_ELEMENT_EFLAG = 1 << 3;

	/**
	 * This is true if the Is Leaf Element attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected static final int IS_LEAF_ELEMENT_ESETFLAG = 1 << 4;

	/**
	 * The default value of the '{@link #isHasMandatoryFields() <em>Has Mandatory Fields</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isHasMandatoryFields()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HAS_MANDATORY_FIELDS_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isHasMandatoryFields() <em>Has Mandatory Fields</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isHasMandatoryFields()
	 * @generated
	 * @ordered
	 */
	protected static final int HAS_MANDATORY_FIELDS_EFLAG = 1 << 5;

	/**
	 * This is true if the Has Mandatory Fields attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected static final int HAS_MANDATORY_FIELDS_ESETFLAG = 1 << 6;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected WorkItemTypeConfigurationImpl() {
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return WorkWebDTOPackage.Literals.WORK_ITEM_TYPE_CONFIGURATION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		ALL_FLAGS |= LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabel, label, !oldLabelESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		label = LABEL_EDEFAULT;
		ALL_FLAGS &= ~LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldLabel, LABEL_EDEFAULT,
					oldLabelESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetLabel() {
		return (ALL_FLAGS & LABEL_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setIconUrl(String newIconUrl) {
		String oldIconUrl = iconUrl;
		iconUrl = newIconUrl;
		boolean oldIconUrlESet = (ALL_FLAGS & ICON_URL_ESETFLAG) != 0;
		ALL_FLAGS |= ICON_URL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIconUrl, iconUrl,
					!oldIconUrlESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetIconUrl() {
		String oldIconUrl = iconUrl;
		boolean oldIconUrlESet = (ALL_FLAGS & ICON_URL_ESETFLAG) != 0;
		iconUrl = ICON_URL_EDEFAULT;
		ALL_FLAGS &= ~ICON_URL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldIconUrl, ICON_URL_EDEFAULT,
					oldIconUrlESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetIconUrl() {
		return (ALL_FLAGS & ICON_URL_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldId, id, !oldIdESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldId, ID_EDEFAULT, oldIdESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isIsLeafElement() {
		return (ALL_FLAGS & IS_LEAF_ELEMENT_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setIsLeafElement(boolean newIsLeafElement) {
		boolean oldIsLeafElement = (ALL_FLAGS & IS_LEAF_ELEMENT_EFLAG) != 0;
		if (newIsLeafElement)
			ALL_FLAGS |= IS_LEAF_ELEMENT_EFLAG;
		else
			ALL_FLAGS &= ~IS_LEAF_ELEMENT_EFLAG;
		boolean oldIsLeafElementESet = (ALL_FLAGS & IS_LEAF_ELEMENT_ESETFLAG) != 0;
		ALL_FLAGS |= IS_LEAF_ELEMENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldIsLeafElement,
					newIsLeafElement, !oldIsLeafElementESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetIsLeafElement() {
		boolean oldIsLeafElement = (ALL_FLAGS & IS_LEAF_ELEMENT_EFLAG) != 0;
		boolean oldIsLeafElementESet = (ALL_FLAGS & IS_LEAF_ELEMENT_ESETFLAG) != 0;
		ALL_FLAGS &= ~IS_LEAF_ELEMENT_EFLAG;
		ALL_FLAGS &= ~IS_LEAF_ELEMENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldIsLeafElement,
					IS_LEAF_ELEMENT_EDEFAULT, oldIsLeafElementESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetIsLeafElement() {
		return (ALL_FLAGS & IS_LEAF_ELEMENT_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isHasMandatoryFields() {
		return (ALL_FLAGS & HAS_MANDATORY_FIELDS_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setHasMandatoryFields(boolean newHasMandatoryFields) {
		boolean oldHasMandatoryFields = (ALL_FLAGS & HAS_MANDATORY_FIELDS_EFLAG) != 0;
		if (newHasMandatoryFields)
			ALL_FLAGS |= HAS_MANDATORY_FIELDS_EFLAG;
		else
			ALL_FLAGS &= ~HAS_MANDATORY_FIELDS_EFLAG;
		boolean oldHasMandatoryFieldsESet = (ALL_FLAGS & HAS_MANDATORY_FIELDS_ESETFLAG) != 0;
		ALL_FLAGS |= HAS_MANDATORY_FIELDS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldHasMandatoryFields, newHasMandatoryFields, !oldHasMandatoryFieldsESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetHasMandatoryFields() {
		boolean oldHasMandatoryFields = (ALL_FLAGS & HAS_MANDATORY_FIELDS_EFLAG) != 0;
		boolean oldHasMandatoryFieldsESet = (ALL_FLAGS & HAS_MANDATORY_FIELDS_ESETFLAG) != 0;
		ALL_FLAGS &= ~HAS_MANDATORY_FIELDS_EFLAG;
		ALL_FLAGS &= ~HAS_MANDATORY_FIELDS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4,
					oldHasMandatoryFields, HAS_MANDATORY_FIELDS_EDEFAULT, oldHasMandatoryFieldsESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetHasMandatoryFields() {
		return (ALL_FLAGS & HAS_MANDATORY_FIELDS_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch(featureID) {
			case 0: // label
				return getLabel();
			case 1: // iconUrl
				return getIconUrl();
			case 2: // id
				return getId();
			case 3: // isLeafElement
				return isIsLeafElement() ? Boolean.TRUE : Boolean.FALSE;
			case 4: // hasMandatoryFields
				return isHasMandatoryFields() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {
			case 0: // label
				setLabel((String)newValue);
				return;
			case 1: // iconUrl
				setIconUrl((String)newValue);
				return;
			case 2: // id
				setId((String)newValue);
				return;
			case 3: // isLeafElement
				setIsLeafElement((Boolean)newValue);
				return;
			case 4: // hasMandatoryFields
				setHasMandatoryFields((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch(featureID) {
			case 0: // label
				unsetLabel();
				return;
			case 1: // iconUrl
				unsetIconUrl();
				return;
			case 2: // id
				unsetId();
				return;
			case 3: // isLeafElement
				unsetIsLeafElement();
				return;
			case 4: // hasMandatoryFields
				unsetHasMandatoryFields();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch(featureID) {
			case 0: // label
				return isSetLabel();
			case 1: // iconUrl
				return isSetIconUrl();
			case 2: // id
				return isSetId();
			case 3: // isLeafElement
				return isSetIsLeafElement();
			case 4: // hasMandatoryFields
				return isSetHasMandatoryFields();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
			result.append(label);
		else
			result.append("<unset>");
		result.append(", iconUrl: ");
		if ((ALL_FLAGS & ICON_URL_ESETFLAG) != 0)
			result.append(iconUrl);
		else
			result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(", isLeafElement: ");
		if ((ALL_FLAGS & IS_LEAF_ELEMENT_ESETFLAG) != 0)
			result.append((ALL_FLAGS & IS_LEAF_ELEMENT_EFLAG) != 0);
		else
			result.append("<unset>");
		result.append(", hasMandatoryFields: ");
		if ((ALL_FLAGS & HAS_MANDATORY_FIELDS_ESETFLAG) != 0)
			result.append((ALL_FLAGS & HAS_MANDATORY_FIELDS_EFLAG) != 0);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // WorkItemTypeConfigurationImpl
