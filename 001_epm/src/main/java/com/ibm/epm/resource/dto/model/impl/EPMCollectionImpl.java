package com.ibm.epm.resource.dto.model.impl;

import com.ibm.epm.resource.dto.model.EPMCollection;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourcePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Collection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resource.dto.model.impl.EPMCollectionImpl#getLinks <em>Links</em>}</li>
 * </ul>
 * </p>
 *
 */
public class EPMCollectionImpl extends EObjectImpl implements EPMCollection {
    /**
     * The flags representing which features have been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected int ALL_FLAGS = 0;

    /**
     * The cached value of the '{@link #getLinks() <em>Links</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLinks()
     * @generated
     * @ordered
     */
    protected EList links;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EPMCollectionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return ResourcePackage.Literals.EPM_COLLECTION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public List getLinks() {
        if (links == null) {
            links = new EObjectResolvingEList.Unsettable(Link.class, this, ResourcePackage.EPM_COLLECTION__LINKS);
        }
        return links;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetLinks() {
        if (links != null) ((InternalEList.Unsettable)links).unset();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetLinks() {
        if (links != null && ((InternalEList.Unsettable)links).isSet()) return true;
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ResourcePackage.EPM_COLLECTION__LINKS:
                return getLinks();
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
            case ResourcePackage.EPM_COLLECTION__LINKS:
                getLinks().clear();
                getLinks().addAll((Collection)newValue);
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
            case ResourcePackage.EPM_COLLECTION__LINKS:
                unsetLinks();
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
            case ResourcePackage.EPM_COLLECTION__LINKS:
                return isSetLinks();
        }
        return super.eIsSet(featureID);
    }

} //EPMCollectionImpl
