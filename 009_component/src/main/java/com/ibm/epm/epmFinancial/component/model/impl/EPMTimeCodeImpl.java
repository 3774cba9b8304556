package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMTimeCode;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * EPMTimeCode Object
 *
 */
public class EPMTimeCodeImpl extends AuditableImpl implements EPMTimeCode {
    /**
     * The flags recording which attributes have been set.
     */
    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * 
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * 
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The flag representing whether the name attribute has been set.
     * 
     * @see #isSetName()
     * @see #getName()
     * @see #setName(String)
     * @see #unsetName()
     */
    protected static final int NAME_ESETFLAG = 1 << 14;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * 
     * @see #getDescription()
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * 
     * @see #getDescription()
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The flag representing whether the description attribute has been set.
     * 
     * @see #isSetDescription()
     * @see #getDescription()
     * @see #setDescription(String)
     * @see #unsetDescription()
     */
    protected static final int DESCRIPTION_ESETFLAG = 1 << 15;

    /**
     * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
     * 
     * @see #getSelfURI()
     */
    protected static final String SELF_URI_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
     * 
     * @see #getSelfURI()
     */
    protected String selfURI = SELF_URI_EDEFAULT;

    /**
     * The flag representing whether the selfURI attribute has been set.
     * 
     * @see #isSetSelfURI()
     * @see #getSelfURI()
     * @see #setSelfURI(String)
     * @see #unsetSelfURI()
     */
    protected static final int SELF_URI_ESETFLAG = 1 << 16;

    /**
     * The default value of the '{@link #getCode() <em>Code</em>}' attribute.
     * 
     * @see #getCode()
     */
    protected static final String CODE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getCode() <em>Code</em>}' attribute.
     * 
     * @see #getCode()
     */
    protected String code = CODE_EDEFAULT;

    /**
     * The flag representing whether the code attribute has been set.
     * 
     * @see #isSetCode()
     * @see #getCode()
     * @see #setCode(String)
     * @see #unsetCode()
     */
    protected static final int CODE_ESETFLAG = 1 << 17;

    /**
     * The default value of the '{@link #getParent() <em>Parent</em>}' attribute.
     * 
     * @see #getParent()
     */
    protected static final String PARENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParent() <em>Parent</em>}' attribute.
     * 
     * @see #getParent()
     */
    protected String parent = PARENT_EDEFAULT;

    /**
     * The flag representing whether the parent attribute has been set.
     * 
     * @see #isSetParent()
     * @see #getParent()
     * @see #setParent(String)
     * @see #unsetParent()
     */
    protected static final int PARENT_ESETFLAG = 1 << 18;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected static final int ID_EDEFAULT = 0;
    
    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected int id = ID_EDEFAULT;

    /**
     * The flag representing whether the id attribute has been set.
     * @see #isSetId()
     * @see #getId()
     * @see #setId(int)
     * @see #unsetId()
     */
    protected static final int ID_ESETFLAG = 1 << 19;

    /**
     * Offset correction for feature IDs when they're moved by inheritance.
     * The local feature IDs 20 to 25 are name, description, selfURI, code, parent and id.
     */
    private static final int EOFFSET_CORRECTION = EpmFinancialPackage.Literals.EPM_TIME_CODE
            .getFeatureID(EpmFinancialPackage.Literals.EPM_TIME_CODE__NAME)
            - 20;

    /**
     * Protected so that instances come from EpmFinancialFactoryImpl.createEPMTimeCode() rather
     * than direct construction.
     */
    protected EPMTimeCodeImpl() {
        super();
    }

    /**
     * The feature IDs used below are computed against this EClass, so it must stay EPM_TIME_CODE
     * for EOFFSET_CORRECTION to line up.
     */
    protected EClass eStaticClass() {
        return EpmFinancialPackage.Literals.EPM_TIME_CODE;
    }

    public String getName() {
        return name;
    }

    /**
     * The old set-state is read before the flag is raised. Reading it afterwards would always give
     * true, and the first set would not be reported as a set-state change. A null name is stored
     * as given and still counts as set.
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        ALL_FLAGS |= NAME_ESETFLAG;
        if (eNotificationRequired()) {
            // 20 + EOFFSET_CORRECTION is the ID of name within EPM_TIME_CODE, which is what
            // listeners compare against.
            eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name,
                    !oldNameESet));
        }
    }

    /**
     * Restores the empty-string default and clears the flag. The notification reports a set-state
     * change only if the attribute was set before.
     */
    public void unsetName() {
        String oldName = name;
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        name = NAME_EDEFAULT;
        ALL_FLAGS &= ~NAME_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName,
                    NAME_EDEFAULT, oldNameESet));
        }
    }

    /**
     * The flag tells an explicit set to "" apart from the untouched default, since both leave the
     * same field value.
     */
    public boolean isSetName() {
        return (ALL_FLAGS & NAME_ESETFLAG) != 0;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The default is null, so setting null still marks the attribute set even though the value
     * does not change.
     */
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
        ALL_FLAGS |= DESCRIPTION_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription,
                    description, !oldDescriptionESet));
        }
    }

    /**
     * Restores null and clears the flag. Afterwards isSetDescription() is false, even if null had
     * been set explicitly.
     */
    public void unsetDescription() {
        String oldDescription = description;
        boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
        description = DESCRIPTION_EDEFAULT;
        ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription,
                    DESCRIPTION_EDEFAULT, oldDescriptionESet));
        }
    }

    public boolean isSetDescription() {
        return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
    }

    public String getSelfURI() {
        return selfURI;
    }

    /**
     * Same pattern as setName. The set-state is captured before the flag is raised.
     */
    public void setSelfURI(String newSelfURI) {
        String oldSelfURI = selfURI;
        selfURI = newSelfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        ALL_FLAGS |= SELF_URI_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldSelfURI, selfURI,
                    !oldSelfURIESet));
        }
    }

    /**
     * Restores the empty-string default for selfURI and clears its flag.
     */
    public void unsetSelfURI() {
        String oldSelfURI = selfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        selfURI = SELF_URI_EDEFAULT;
        ALL_FLAGS &= ~SELF_URI_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldSelfURI,
                    SELF_URI_EDEFAULT, oldSelfURIESet));
        }
    }

    public boolean isSetSelfURI() {
        return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    }

    public String getCode() {
        return code;
    }

    /**
     * Same pattern as setName, using local feature 23.
     */
    public void setCode(String newCode) {
        String oldCode = code;
        code = newCode;
        boolean oldCodeESet = (ALL_FLAGS & CODE_ESETFLAG) != 0;
        ALL_FLAGS |= CODE_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldCode, code,
                    !oldCodeESet));
        }
    }

    public void unsetCode() {
        String oldCode = code;
        boolean oldCodeESet = (ALL_FLAGS & CODE_ESETFLAG) != 0;
        code = CODE_EDEFAULT;
        ALL_FLAGS &= ~CODE_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldCode, CODE_EDEFAULT,
                    oldCodeESet));
        }
    }

    public boolean isSetCode() {
        return (ALL_FLAGS & CODE_ESETFLAG) != 0;
    }

    public String getParent() {
        return parent;
    }

    /**
     * Same pattern as setName. A null parent equals the default but still marks the attribute set.
     */
    public void setParent(String newParent) {
        String oldParent = parent;
        parent = newParent;
        boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
        ALL_FLAGS |= PARENT_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldParent, parent,
                    !oldParentESet));
        }
    }

    public void unsetParent() {
        String oldParent = parent;
        boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
        parent = PARENT_EDEFAULT;
        ALL_FLAGS &= ~PARENT_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldParent,
                    PARENT_EDEFAULT, oldParentESet));
        }
    }

    public boolean isSetParent() {
        return (ALL_FLAGS & PARENT_ESETFLAG) != 0;
    }

    public int getId() {
        return id;
    }

    /**
     * Setting 0 marks the id set even though 0 is also the default.
     */
    public void setId(int newId) {
        int oldId = id;
        id = newId;
        boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
        ALL_FLAGS |= ID_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
        }
    }
    
    /**
     * Resets id to 0 and clears its flag. The old value and set-state are captured before the
     * reset.
     */
    public void unsetId() {
        int oldId = id;
        boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
        id = ID_EDEFAULT;
        ALL_FLAGS &= ~ID_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
        }
    }
    
    public boolean isSetId() {
        return (ALL_FLAGS & ID_ESETFLAG) != 0;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Subtracting the correction maps the absolute feature ID back to the local cases 20 to
        // 25, however many features the supertypes add. For example, if name's ID in the EClass is
        // 23, the correction is 3 and 23 lands on case 20. Any other ID is passed to
        // AuditableImpl.
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            return getName();
        case 21:
            return getDescription();
        case 22:
            return getSelfURI();
        case 23:
            return getCode();
        case 24:
            return getParent();
        case 25:
            // The int is boxed because eGet returns Object.
            return new Integer(getId());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Values are cast without checks, so a value of the wrong type throws ClassCastException.
        // For case 25, a null value throws NullPointerException at intValue().
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            setName((String) newValue);
            return;
        case 21:
            setDescription((String) newValue);
            return;
        case 22:
            setSelfURI((String) newValue);
            return;
        case 23:
            setCode((String) newValue);
            return;
        case 24:
            setParent((String) newValue);
            return;
        case 25:
            setId(((Integer) newValue).intValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Same local-ID mapping as eGet. Unknown IDs are passed to the superclass.
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            unsetName();
            return;
        case 21:
            unsetDescription();
            return;
        case 22:
            unsetSelfURI();
            return;
        case 23:
            unsetCode();
            return;
        case 24:
            unsetParent();
            return;
        case 25:
            unsetId();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Reports the explicit set-flags, not whether the value differs from its default.
        switch (featureID - EOFFSET_CORRECTION) {
        case 20:
            return isSetName();
        case 21:
            return isSetDescription();
        case 22:
            return isSetSelfURI();
        case 23:
            return isSetCode();
        case 24:
            return isSetParent();
        case 25:
            return isSetId();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        // No feature of the handle type maps onto this class, so every ID yields -1.
        if (baseClass == EPMTimeCodeHandle.class) {
            switch (baseFeatureID) {
            default:
                return -1;
            }
        }
        if (baseClass == EPMTimeCode.class) {
            // Features declared on EPMTimeCode keep the same ID here. Anything outside 20 to 25
            // after correction yields -1.
            switch (baseFeatureID - EOFFSET_CORRECTION) {
            case 20:
                return 20 + EOFFSET_CORRECTION;
            case 21:
                return 21 + EOFFSET_CORRECTION;
            case 22:
                return 22 + EOFFSET_CORRECTION;
            case 23:
                return 23 + EOFFSET_CORRECTION;
            case 24:
                return 24 + EOFFSET_CORRECTION;
            case 25:
                return 25 + EOFFSET_CORRECTION;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without attribute values.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        // Attributes that were never set print as "<unset>" instead of their default, so "" and
        // unset stay distinguishable.
        if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
            result.append(name);
        else
            result.append("<unset>");
        result.append(", description: ");
        if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
            result.append(description);
        else
            result.append("<unset>");
        result.append(", selfURI: ");
        if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
            result.append(selfURI);
        else
            result.append("<unset>");
        result.append(", code: ");
        if ((ALL_FLAGS & CODE_ESETFLAG) != 0)
            result.append(code);
        else
            result.append("<unset>");
        result.append(", parent: ");
        if ((ALL_FLAGS & PARENT_ESETFLAG) != 0)
            result.append(parent);
        else
            result.append("<unset>");
        result.append(", id: ");
        if ((ALL_FLAGS & ID_ESETFLAG) != 0)
            result.append(id);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

}
