package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMChargeCodeImpl extends AuditableImpl
		implements EPMChargeCode {

	/**
	 * cached copy of all flags
	 * @ordered
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The flag representing whether the name feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int NAME_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The flag representing whether the description feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #isBillable() <em>Billable</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isBillable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BILLABLE_EDEFAULT = true;

	/**
	 * The flag representing the value of the '{@link #isBillable() <em>Billable</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isBillable()
	 * @generated
	 * @ordered
	 */
	protected static final int BILLABLE_EFLAG = 1 << 16;

	/**
	 * The flag representing whether the billable feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int BILLABLE_ESETFLAG = 1 << 17;

	/**
	 * The default value of the '{@link #getCode() <em>Code</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCode()
	 * @generated
	 * @ordered
	 */
	protected static final String CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCode() <em>Code</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCode()
	 * @generated
	 * @ordered
	 */
	protected String code = CODE_EDEFAULT;

	/**
	 * The flag representing whether the code feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int CODE_ESETFLAG = 1 << 18;

	/**
	 * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected static final String SELF_URI_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected String selfURI = SELF_URI_EDEFAULT;

	/**
	 * The flag representing whether the selfURI feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 19;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final ChargeCodeStateEnum STATE_EDEFAULT = ChargeCodeStateEnum.ACTIVE_LITERAL;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected ChargeCodeStateEnum state = STATE_EDEFAULT;

	/**
	 * The flag representing whether the state feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int STATE_ESETFLAG = 1 << 20;

	/**
	 * The default value of the '{@link #getParent() <em>Parent</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected static final String PARENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected String parent = PARENT_EDEFAULT;

	/**
	 * The flag representing whether the parent feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int PARENT_ESETFLAG = 1 << 21;

	/**
	 * The default value of the '{@link #isAccountHead() <em>Account Head</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isAccountHead()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACCOUNT_HEAD_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isAccountHead() <em>Account Head</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isAccountHead()
	 * @generated
	 * @ordered
	 */
	protected static final int ACCOUNT_HEAD_EFLAG = 1 << 22;

	/**
	 * The flag representing whether the accountHead feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int ACCOUNT_HEAD_ESETFLAG = 1 << 23;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The flag representing whether the id feature has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 24;

	/**
	 * Shift between the runtime feature IDs of this class and the static
	 * IDs 20..28 used below.
	 */
	private static final int EOFFSET_CORRECTION = EpmFinancialPackage.Literals.EPM_CHARGE_CODE.getFeatureID(EpmFinancialPackage.Literals.EPM_CHARGE_CODE__NAME)
	                                              - 20;
	
	protected EPMChargeCodeImpl() {
		super();
		ALL_FLAGS |= BILLABLE_EFLAG;
	}

	@Override
	protected EClass eStaticClass() {
		return EpmFinancialPackage.Literals.EPM_CHARGE_CODE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	public boolean isSetName() {
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0) return true;
		return false;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
	}

	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	public boolean isSetDescription() {
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0) return true;
		return false;
	}

	public boolean isBillable() {
		if ((ALL_FLAGS & BILLABLE_EFLAG) != 0) return true;
		return false;
	}

	public void setBillable(boolean newBillable) {
		boolean oldBillable = (ALL_FLAGS & BILLABLE_EFLAG) != 0;
		if (newBillable) ALL_FLAGS |= BILLABLE_EFLAG;
		else ALL_FLAGS &= ~BILLABLE_EFLAG;
		boolean oldBillableESet = (ALL_FLAGS & BILLABLE_ESETFLAG) != 0;
		ALL_FLAGS |= BILLABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldBillable, newBillable, !oldBillableESet));
	}

	public void unsetBillable() {
		boolean oldBillable = (ALL_FLAGS & BILLABLE_EFLAG) != 0;
		boolean oldBillableESet = (ALL_FLAGS & BILLABLE_ESETFLAG) != 0;
		ALL_FLAGS |= BILLABLE_EFLAG;
		ALL_FLAGS &= ~BILLABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldBillable, BILLABLE_EDEFAULT, oldBillableESet));
	}

	public boolean isSetBillable() {
		if ((ALL_FLAGS & BILLABLE_ESETFLAG) != 0) return true;
		return false;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		boolean oldCodeESet = (ALL_FLAGS & CODE_ESETFLAG) != 0;
		ALL_FLAGS |= CODE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldCode, code, !oldCodeESet));
	}

	public void unsetCode() {
		String oldCode = code;
		boolean oldCodeESet = (ALL_FLAGS & CODE_ESETFLAG) != 0;
		code = CODE_EDEFAULT;
		ALL_FLAGS &= ~CODE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldCode, CODE_EDEFAULT, oldCodeESet));
	}

	public boolean isSetCode() {
		if ((ALL_FLAGS & CODE_ESETFLAG) != 0) return true;
		return false;
	}

	public String getSelfURI() {
		return selfURI;
	}

	public void setSelfURI(String newSelfURI) {
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
	}

	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
	}

	public boolean isSetSelfURI() {
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0) return true;
		return false;
	}

	public ChargeCodeStateEnum getState() {
		return state;
	}

	public void setState(ChargeCodeStateEnum newState) {
		ChargeCodeStateEnum oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		boolean oldStateESet = (ALL_FLAGS & STATE_ESETFLAG) != 0;
		ALL_FLAGS |= STATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldState, state, !oldStateESet));
	}

	public void unsetState() {
		ChargeCodeStateEnum oldState = state;
		boolean oldStateESet = (ALL_FLAGS & STATE_ESETFLAG) != 0;
		state = STATE_EDEFAULT;
		ALL_FLAGS &= ~STATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldState, STATE_EDEFAULT, oldStateESet));
	}

	public boolean isSetState() {
		if ((ALL_FLAGS & STATE_ESETFLAG) != 0) return true;
		return false;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String newParent) {
		String oldParent = parent;
		parent = newParent;
		boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
		ALL_FLAGS |= PARENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26 + EOFFSET_CORRECTION, oldParent, parent, !oldParentESet));
	}

	public void unsetParent() {
		String oldParent = parent;
		boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
		parent = PARENT_EDEFAULT;
		ALL_FLAGS &= ~PARENT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 26 + EOFFSET_CORRECTION, oldParent, PARENT_EDEFAULT, oldParentESet));
	}

	public boolean isSetParent() {
		if ((ALL_FLAGS & PARENT_ESETFLAG) != 0) return true;
		return false;
	}

	public boolean isAccountHead() {
		if ((ALL_FLAGS & ACCOUNT_HEAD_EFLAG) != 0) return true;
		return false;
	}

	public void setAccountHead(boolean newAccountHead) {
		boolean oldAccountHead = (ALL_FLAGS & ACCOUNT_HEAD_EFLAG) != 0;
		if (newAccountHead) ALL_FLAGS |= ACCOUNT_HEAD_EFLAG;
		else ALL_FLAGS &= ~ACCOUNT_HEAD_EFLAG;
		boolean oldAccountHeadESet = (ALL_FLAGS & ACCOUNT_HEAD_ESETFLAG) != 0;
		ALL_FLAGS |= ACCOUNT_HEAD_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27 + EOFFSET_CORRECTION, oldAccountHead, newAccountHead, !oldAccountHeadESet));
	}

	public void unsetAccountHead() {
		boolean oldAccountHead = (ALL_FLAGS & ACCOUNT_HEAD_EFLAG) != 0;
		boolean oldAccountHeadESet = (ALL_FLAGS & ACCOUNT_HEAD_ESETFLAG) != 0;
		ALL_FLAGS &= ~ACCOUNT_HEAD_EFLAG;
		ALL_FLAGS &= ~ACCOUNT_HEAD_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 27 + EOFFSET_CORRECTION, oldAccountHead, ACCOUNT_HEAD_EDEFAULT, oldAccountHeadESet));
	}

	public boolean isSetAccountHead() {
		if ((ALL_FLAGS & ACCOUNT_HEAD_ESETFLAG) != 0) return true;
		return false;
	}

	public int getId() {
		return id;
	}

	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 28 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) return true;
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getName();
			case 21:
				return getDescription();
			case 22:
				return isBillable() ? Boolean.TRUE : Boolean.FALSE;
			case 23:
				return getCode();
			case 24:
				return getSelfURI();
			case 25:
				return getState();
			case 26:
				return getParent();
			case 27:
				return isAccountHead() ? Boolean.TRUE : Boolean.FALSE;
			case 28:
				return new Integer(getId());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setName((String)newValue);
				return;
			case 21:
				setDescription((String)newValue);
				return;
			case 22:
				setBillable(((Boolean)newValue).booleanValue());
				return;
			case 23:
				setCode((String)newValue);
				return;
			case 24:
				setSelfURI((String)newValue);
				return;
			case 25:
				setState((ChargeCodeStateEnum)newValue);
				return;
			case 26:
				setParent((String)newValue);
				return;
			case 27:
				setAccountHead(((Boolean)newValue).booleanValue());
				return;
			case 28:
				setId(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetName();
				return;
			case 21:
				unsetDescription();
				return;
			case 22:
				unsetBillable();
				return;
			case 23:
				unsetCode();
				return;
			case 24:
				unsetSelfURI();
				return;
			case 25:
				unsetState();
				return;
			case 26:
				unsetParent();
				return;
			case 27:
				unsetAccountHead();
				return;
			case 28:
				unsetId();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetName();
			case 21:
				return isSetDescription();
			case 22:
				return isSetBillable();
			case 23:
				return isSetCode();
			case 24:
				return isSetSelfURI();
			case 25:
				return isSetState();
			case 26:
				return isSetParent();
			case 27:
				return isSetAccountHead();
			case 28:
				return isSetId();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMChargeCodeHandle.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == EPMChargeCode.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				case 24: return 24 + EOFFSET_CORRECTION;
				case 25: return 25 + EOFFSET_CORRECTION;
				case 26: return 26 + EOFFSET_CORRECTION;
				case 27: return 27 + EOFFSET_CORRECTION;
				case 28: return 28 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0) result.append(name); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", description: "); //$NON-NLS-1$
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0) result.append(description); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", billable: "); //$NON-NLS-1$
		if ((ALL_FLAGS & BILLABLE_ESETFLAG) != 0) result.append((ALL_FLAGS & BILLABLE_EFLAG) != 0); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", code: "); //$NON-NLS-1$
		if ((ALL_FLAGS & CODE_ESETFLAG) != 0) result.append(code); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", selfURI: "); //$NON-NLS-1$
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0) result.append(selfURI); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", state: "); //$NON-NLS-1$
		if ((ALL_FLAGS & STATE_ESETFLAG) != 0) result.append(state); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", parent: "); //$NON-NLS-1$
		if ((ALL_FLAGS & PARENT_ESETFLAG) != 0) result.append(parent); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", accountHead: "); //$NON-NLS-1$
		if ((ALL_FLAGS & ACCOUNT_HEAD_ESETFLAG) != 0) result.append((ALL_FLAGS & ACCOUNT_HEAD_EFLAG) != 0); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", id: "); //$NON-NLS-1$
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}

} // EPMChargeCodeImpl
