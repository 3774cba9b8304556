package com.ibm.epm.resource.dto.model.impl;

import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourcePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Link</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.LinkImpl#getHref <em>Href</em>}</li>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.LinkImpl#getRelatedHref <em>Related Href</em>}</li>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.LinkImpl#getTitle <em>Title</em>}</li>
 * </ul>
 * </p>
 *
 */
public class LinkImpl extends EObjectImpl implements Link {
    /**
     * The flags representing which features have been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getHref() <em>Href</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHref()
     * @generated
     * @ordered
     */
    protected static final String HREF_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHref() <em>Href</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHref()
     * @generated
     * @ordered
     */
    protected String href = HREF_EDEFAULT;

    /**
     * The flag representing whether the href attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int HREF_ESETFLAG = 1 << 0;

    /**
     * The default value of the '{@link #getRelatedHref() <em>Related Href</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRelatedHref()
     * @generated
     * @ordered
     */
    protected static final String RELATED_HREF_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRelatedHref() <em>Related Href</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRelatedHref()
     * @generated
     * @ordered
     */
    protected String relatedHref = RELATED_HREF_EDEFAULT;

    /**
     * The flag representing whether the relatedHref attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int RELATED_HREF_ESETFLAG = 1 << 1;

    /**
     * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTitle()
     * @generated
     * @ordered
     */
    protected static final String TITLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTitle()
     * @generated
     * @ordered
     */
    protected String title = TITLE_EDEFAULT;

    /**
     * The flag representing whether the title attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int TITLE_ESETFLAG = 1 << 2;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected LinkImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return ResourcePackage.Literals.LINK;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getHref() {
        return href;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setHref(String newHref) {
        String oldHref = href;
        href = newHref;
        boolean oldHrefESet = (ALL_FLAGS & HREF_ESETFLAG) != 0;
        ALL_FLAGS |= HREF_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.LINK__HREF, oldHref, href, !oldHrefESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetHref() {
        String oldHref = href;
        boolean oldHrefESet = (ALL_FLAGS & HREF_ESETFLAG) != 0;
        href = HREF_EDEFAULT;
        ALL_FLAGS &= ~HREF_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.LINK__HREF, oldHref, HREF_EDEFAULT, oldHrefESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetHref() {
        if ((ALL_FLAGS & HREF_ESETFLAG) != 0)
            return true;
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getRelatedHref() {
        return relatedHref;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setRelatedHref(String newRelatedHref) {
        String oldRelatedHref = relatedHref;
        relatedHref = newRelatedHref;
        boolean oldRelatedHrefESet = (ALL_FLAGS & RELATED_HREF_ESETFLAG) != 0;
        ALL_FLAGS |= RELATED_HREF_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.LINK__RELATED_HREF, oldRelatedHref, relatedHref, !oldRelatedHrefESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetRelatedHref() {
        String oldRelatedHref = relatedHref;
        boolean oldRelatedHrefESet = (ALL_FLAGS & RELATED_HREF_ESETFLAG) != 0;
        relatedHref = RELATED_HREF_EDEFAULT;
        ALL_FLAGS &= ~RELATED_HREF_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.LINK__RELATED_HREF, oldRelatedHref, RELATED_HREF_EDEFAULT, oldRelatedHrefESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetRelatedHref() {
        if ((ALL_FLAGS & RELATED_HREF_ESETFLAG) != 0)
            return true;
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getTitle() {
        return title;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        boolean oldTitleESet = (ALL_FLAGS & TITLE_ESETFLAG) != 0;
        ALL_FLAGS |= TITLE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ResourcePackage.LINK__TITLE, oldTitle, title, !oldTitleESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetTitle() {
        String oldTitle = title;
        boolean oldTitleESet = (ALL_FLAGS & TITLE_ESETFLAG) != 0;
        title = TITLE_EDEFAULT;
        ALL_FLAGS &= ~TITLE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResourcePackage.LINK__TITLE, oldTitle, TITLE_EDEFAULT, oldTitleESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetTitle() {
        if ((ALL_FLAGS & TITLE_ESETFLAG) != 0)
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
            case ResourcePackage.LINK__HREF:
                return getHref();
            case ResourcePackage.LINK__RELATED_HREF:
                return getRelatedHref();
            case ResourcePackage.LINK__TITLE:
                return getTitle();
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
            case ResourcePackage.LINK__HREF:
                setHref((String)newValue);
                return;
            case ResourcePackage.LINK__RELATED_HREF:
                setRelatedHref((String)newValue);
                return;
            case ResourcePackage.LINK__TITLE:
                setTitle((String)newValue);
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
            case ResourcePackage.LINK__HREF:
                unsetHref();
                return;
            case ResourcePackage.LINK__RELATED_HREF:
                unsetRelatedHref();
                return;
            case ResourcePackage.LINK__TITLE:
                unsetTitle();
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
            case ResourcePackage.LINK__HREF:
                return isSetHref();
            case ResourcePackage.LINK__RELATED_HREF:
                return isSetRelatedHref();
            case ResourcePackage.LINK__TITLE:
                return isSetTitle();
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
        result.append(" (href: ");
        if ((ALL_FLAGS & HREF_ESETFLAG) != 0)
            result.append(href);
        else
            result.append("<unset>");
        result.append(", relatedHref: ");
        if ((ALL_FLAGS & RELATED_HREF_ESETFLAG) != 0)
            result.append(relatedHref);
        else
            result.append("<unset>");
        result.append(", title: ");
        if ((ALL_FLAGS & TITLE_ESETFLAG) != 0)
            result.append(title);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //LinkImpl
