package com.ibm.epm.resource.dto.model.impl;

import com.ibm.epm.resource.dto.model.EPMError;
import com.ibm.epm.resource.dto.model.ResourcePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Error</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.EPMErrorImpl#getErrorCode <em>Error Code</em>}</li>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.EPMErrorImpl#getErrorMessage <em>Error Message</em>}</li>
 * </ul>
 * </p>
 *
 */
public class EPMErrorImpl extends EObjectImpl implements EPMError {
    /**
     * The flags representing which features have been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrorCode()
     * @generated
     * @ordered
     */
    protected static final String ERROR_CODE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrorCode()
     * @generated
     * @ordered
     */
    protected String errorCode = ERROR_CODE_EDEFAULT;

    /**
     * The flag representing whether the errorCode attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int ERROR_CODE_ESETFLAG = 1 << 0;

    /**
     * The default value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrorMessage()
     * @generated
     * @ordered
     */
    protected static final String ERROR_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getErrorMessage()
     * @generated
     * @ordered
     */
    protected String errorMessage = ERROR_MESSAGE_EDEFAULT;

    /**
     * The flag representing whether the errorMessage attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int ERROR_MESSAGE_ESETFLAG = 1 << 1;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EPMErrorImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return ResourcePackage.Literals.EPM_ERROR;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrorCode(String newErrorCode) {
        String oldErrorCode = errorCode;
        errorCode = newErrorCode;
        boolean oldErrorCodeESet = (ALL_FLAGS & ERROR_CODE_ESETFLAG) != 0;
        ALL_FLAGS |= ERROR_CODE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.EPM_ERROR__ERROR_CODE, oldErrorCode, errorCode, !oldErrorCodeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetErrorCode() {
        String oldErrorCode = errorCode;
        boolean oldErrorCodeESet = (ALL_FLAGS & ERROR_CODE_ESETFLAG) != 0;
        errorCode = ERROR_CODE_EDEFAULT;
        ALL_FLAGS &= ~ERROR_CODE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.EPM_ERROR__ERROR_CODE, oldErrorCode, ERROR_CODE_EDEFAULT, oldErrorCodeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetErrorCode() {
        if ((ALL_FLAGS & ERROR_CODE_ESETFLAG) != 0)
            return true;
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setErrorMessage(String newErrorMessage) {
        String oldErrorMessage = errorMessage;
        errorMessage = newErrorMessage;
        boolean oldErrorMessageESet = (ALL_FLAGS & ERROR_MESSAGE_ESETFLAG) != 0;
        ALL_FLAGS |= ERROR_MESSAGE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.EPM_ERROR__ERROR_MESSAGE, oldErrorMessage, errorMessage, !oldErrorMessageESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetErrorMessage() {
        String oldErrorMessage = errorMessage;
        boolean oldErrorMessageESet = (ALL_FLAGS & ERROR_MESSAGE_ESETFLAG) != 0;
        errorMessage = ERROR_MESSAGE_EDEFAULT;
        ALL_FLAGS &= ~ERROR_MESSAGE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.EPM_ERROR__ERROR_MESSAGE, oldErrorMessage, ERROR_MESSAGE_EDEFAULT, oldErrorMessageESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetErrorMessage() {
        if ((ALL_FLAGS & ERROR_MESSAGE_ESETFLAG) != 0)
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
            case ResourcePackage.EPM_ERROR__ERROR_CODE:
                return getErrorCode();
            case ResourcePackage.EPM_ERROR__ERROR_MESSAGE:
                return getErrorMessage();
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
            case ResourcePackage.EPM_ERROR__ERROR_CODE:
                setErrorCode((String)newValue);
                return;
            case ResourcePackage.EPM_ERROR__ERROR_MESSAGE:
                setErrorMessage((String)newValue);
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
            case ResourcePackage.EPM_ERROR__ERROR_CODE:
                unsetErrorCode();
                return;
            case ResourcePackage.EPM_ERROR__ERROR_MESSAGE:
                unsetErrorMessage();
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
            case ResourcePackage.EPM_ERROR__ERROR_CODE:
                return isSetErrorCode();
            case ResourcePackage.EPM_ERROR__ERROR_MESSAGE:
                return isSetErrorMessage();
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
        result.append(" (errorCode: ");
        if ((ALL_FLAGS & ERROR_CODE_ESETFLAG) != 0)
            result.append(errorCode);
        else
            result.append("<unset>");
        result.append(", errorMessage: ");
        if ((ALL_FLAGS & ERROR_MESSAGE_ESETFLAG) != 0)
            result.append(errorMessage);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //EPMErrorImpl
