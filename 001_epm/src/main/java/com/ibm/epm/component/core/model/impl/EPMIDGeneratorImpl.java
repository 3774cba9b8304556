package com.ibm.epm.component.core.model.impl;

import com.ibm.epm.component.core.model.CorePackage;
import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;
import com.ibm.team.repository.common.model.impl.SimpleItemImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model
 * object '<em><b>EPMID Generator</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.component.core.model.impl.EPMIDGeneratorImpl#getId
 * <em>Id</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EPMIDGeneratorImpl extends SimpleItemImpl implements EPMIDGenerator {
    /**
     * Bit flags recording which attributes have been set. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final int ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected int id = ID_EDEFAULT;

    /**
     * The flag representing whether the Id attribute has been set. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected static final int ID_ESETFLAG = 1 << 11;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private static final int EOFFSET_CORRECTION = CorePackage.Literals.EPMID_GENERATOR.getFeatureID(CorePackage.Literals.EPMID_GENERATOR__ID)
        - CorePackage.EPMID_GENERATOR__ID;

    /**
     * Constructs a new EPMID Generator object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected EPMIDGeneratorImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected EClass eStaticClass() {
        return CorePackage.Literals.EPMID_GENERATOR;
    }

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Id</em>' attribute
     * @see #isSetId()
     * @see #unsetId()
     * @see #setId(int)
     * @see com.ibm.epm.component.core.model.CorePackage#getEPMIDGenerator_Id()
     * @generated
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the '{@link com.ibm.epm.component.core.model.EPMIDGenerator#getId <em>Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param newId the new value of the '<em>Id</em>' attribute.
     * @see #isSetId()
     * @see #unsetId()
     * @see #getId()
     * @generated
     */
    public void setId(int newId) {
        int oldId = id;
        id = newId;
        boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
        ALL_FLAGS |= ID_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    CorePackage.EPMID_GENERATOR__ID + EOFFSET_CORRECTION,
                    oldId,
                    id,
                    !oldIdESet));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void unsetId() {
        int oldId = id;
        boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
        id = ID_EDEFAULT;
        ALL_FLAGS &= ~ID_ESETFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.UNSET,
                    CorePackage.EPMID_GENERATOR__ID + EOFFSET_CORRECTION,
                    oldId,
                    ID_EDEFAULT,
                    oldIdESet));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public boolean isSetId() {
        if ((ALL_FLAGS & ID_ESETFLAG) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID - EOFFSET_CORRECTION) {
            case CorePackage.EPMID_GENERATOR__ID:
                return new Integer(getId());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID - EOFFSET_CORRECTION) {
            case CorePackage.EPMID_GENERATOR__ID:
                setId(((Integer) newValue).intValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void eUnset(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
            case CorePackage.EPMID_GENERATOR__ID:
                unsetId();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public boolean eIsSet(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
            case CorePackage.EPMID_GENERATOR__ID:
                return isSetId();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if (baseClass == EPMIDGeneratorHandle.class) {
            return -1;
        }
        if (baseClass == EPMIDGenerator.class) {
            switch (baseFeatureID - EOFFSET_CORRECTION) {
                case CorePackage.EPMID_GENERATOR__ID:
                    return CorePackage.EPMID_GENERATOR__ID
                        + EOFFSET_CORRECTION;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Returns a string representation of this object. If
     * this object is a proxy the superclass method is called. Otherwise the
     * super class string representation is followed by the id, or
     * "&lt;unset&gt;" if it has not been set. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a string representation of this object.
     * @generated
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        if ((ALL_FLAGS & ID_ESETFLAG) != 0)
            result.append(id);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} // EPMIDGeneratorImpl
