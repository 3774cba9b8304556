package com.ibm.epm.resource.dto.model.impl;

import com.ibm.epm.resource.dto.model.AttributeDefinitionHeader;
import com.ibm.epm.resource.dto.model.ResourcePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute Definition Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.AttributeDefinitionHeaderImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.AttributeDefinitionHeaderImpl#getAttributeType <em>Attribute Type</em>}</li>
 * </ul>
 * </p>
 *
 */
public class AttributeDefinitionHeaderImpl extends EObjectImpl implements AttributeDefinitionHeader {
    /**
     * The flags representing which features have been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected static final String LABEL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected String label = LABEL_EDEFAULT;

    /**
     * The flag representing whether the label attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int LABEL_ESETFLAG = 1 << 0;

    /**
     * The default value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAttributeType()
     * @generated
     * @ordered
     */
    protected static final String ATTRIBUTE_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAttributeType()
     * @generated
     * @ordered
     */
    protected String attributeType = ATTRIBUTE_TYPE_EDEFAULT;

    /**
     * The flag representing whether the attributeType attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int ATTRIBUTE_TYPE_ESETFLAG = 1 << 1;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected AttributeDefinitionHeaderImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return ResourcePackage.Literals.ATTRIBUTE_DEFINITION_HEADER;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getLabel() {
        return label;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
        ALL_FLAGS |= LABEL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__LABEL, oldLabel, label, !oldLabelESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetLabel() {
        String oldLabel = label;
        boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
        label = LABEL_EDEFAULT;
        ALL_FLAGS &= ~LABEL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__LABEL, oldLabel, LABEL_EDEFAULT, oldLabelESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetLabel() {
        if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
            return true;
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setAttributeType(String newAttributeType) {
        String oldAttributeType = attributeType;
        attributeType = newAttributeType;
        boolean oldAttributeTypeESet = (ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0;
        ALL_FLAGS |= ATTRIBUTE_TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE, oldAttributeType, attributeType, !oldAttributeTypeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetAttributeType() {
        String oldAttributeType = attributeType;
        boolean oldAttributeTypeESet = (ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0;
        attributeType = ATTRIBUTE_TYPE_EDEFAULT;
        ALL_FLAGS &= ~ATTRIBUTE_TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE, oldAttributeType, ATTRIBUTE_TYPE_EDEFAULT, oldAttributeTypeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetAttributeType() {
        if ((ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0)
            return true;
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__LABEL:
                return getLabel();
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE:
                return getAttributeType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__LABEL:
                setLabel((String) newValue);
                return;
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE:
                setAttributeType((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__LABEL:
                unsetLabel();
                return;
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE:
                unsetAttributeType();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__LABEL:
                return isSetLabel();
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE:
                return isSetAttributeType();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
            result.append(label);
        else
            result.append("<unset>");
        result.append(", attributeType: ");
        if ((ALL_FLAGS & ATTRIBUTE_TYPE_ESETFLAG) != 0)
            result.append(attributeType);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //AttributeDefinitionHeaderImpl
