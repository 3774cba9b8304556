/*
 * Holds one record's four model features as an EMF object whose features can be unset: a project
 * area handle, an item handle, a reference type and a parent handle of the same kind. Each feature
 * has a getter, a setter, an unset method and an isSet method. These keep a cached value plus one
 * bit in ALL_FLAGS recording whether the feature was explicitly set, and each change fires an EMF
 * notification when listeners need it. The generic eGet, eSet, eUnset and eIsSet turn feature IDs,
 * shifted by EOFFSET_CORRECTION, into calls on those typed methods and pass any ID they do not own
 * to AuditableImpl. Reference getters resolve proxies lazily and cache the result.
 */
package com.ibm.epm.epmwork.common.model.impl;

import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMProjectAreaReferencesImpl extends AuditableImpl
    implements EPMProjectAreaReferences {
  /**
   * The flags representing unsettable values
   */
  protected int ALL_FLAGS = 0x0000;

  
  /**
   * The cached value of the '{@link #getReferencedProjectArea() <em>Referenced Project Area</em>}' reference.
   */
  protected IProjectAreaHandle referencedProjectArea;

  /**
   * The flag for the '{@link #getReferencedProjectArea() <em>Referenced Project Area</em>}' reference's set state.
   */
  protected static final int REFERENCED_PROJECT_AREA_ESETFLAG = 1 << 14;

  /**
   * The cached value of the '{@link #getReferencedItem() <em>Referenced Item</em>}' reference.
   */
  protected IItemHandle referencedItem;

  /**
   * The flag for the '{@link #getReferencedItem() <em>Referenced Item</em>}' reference's set state.
   */
  protected static final int REFERENCED_ITEM_ESETFLAG = 1 << 15;

  /**
   * The default value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
   */
  protected static final ProjectAreaReferenceType REFERENCE_TYPE_EDEFAULT = ProjectAreaReferenceType.PROJECT_LITERAL;

  /**
   * The cached value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
   */
  protected ProjectAreaReferenceType referenceType = REFERENCE_TYPE_EDEFAULT;

  /**
   * The flag for the '{@link #getReferenceType() <em>Reference Type</em>}' attribute's set state.
   */
  protected static final int REFERENCE_TYPE_ESETFLAG = 1 << 16;

  /**
   * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
   */
  protected EPMProjectAreaReferencesHandle parent;

  /**
   * The flag for the '{@link #getParent() <em>Parent</em>}' reference's set state.
   */
  protected static final int PARENT_ESETFLAG = 1 << 17;

  /**
   * Shift between the feature IDs the package assigns and the fixed case labels 20 to 23 used
   * below: the package's ID for the referenced project area minus 20. For example, if the package
   * reports 25, the correction is 5, so feature 25 maps to case 20, 26 to case 21 and so on. The
   * code assumes the other three features follow on consecutive IDs, and every notification and
   * switch adds or subtracts this value.
   */
  private static final int EOFFSET_CORRECTION = EpmworkPackage.Literals.EPM_PROJECT_AREA_REFERENCES.getFeatureID(EpmworkPackage.Literals.EPM_PROJECT_AREA_REFERENCES__REFERENCED_PROJECT_AREA) - 20;

  /**
   * Protected, so instances come from EpmworkFactoryImpl.createEPMProjectAreaReferences.
   */
  protected EPMProjectAreaReferencesImpl() {
    super();
  }

  /**
   * Tells EMF which metaclass describes this object; feature lookups and IDs are taken from it.
   */
  protected EClass eStaticClass() {
    return EpmworkPackage.Literals.EPM_PROJECT_AREA_REFERENCES;
  }

  /**
   * Returns the project area, first replacing a proxy handle with its resolved object and caching
   * that in the field. A RESOLVE notification goes out only when resolution produced a different
   * object and listeners exist; a null field comes back as null without resolution.
   */
  public IProjectAreaHandle getReferencedProjectArea() {
    if (referencedProjectArea != null && ((EObject)referencedProjectArea).eIsProxy()) {
      InternalEObject oldReferencedProjectArea = (InternalEObject)referencedProjectArea;
      referencedProjectArea = (IProjectAreaHandle)eResolveProxy(oldReferencedProjectArea);
      if (referencedProjectArea != oldReferencedProjectArea) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20 + EOFFSET_CORRECTION, oldReferencedProjectArea, referencedProjectArea));
      }
    }
    return referencedProjectArea;
  }

  /**
   * Returns the stored handle as is, proxy or not; eGet uses it when resolve is false.
   */
  public IProjectAreaHandle basicGetReferencedProjectArea() {
    return referencedProjectArea;
  }

  /**
   * Stores the new handle, null included, and marks the feature set either way. The last argument
   * of the SET notification is true only when this call moved the feature from unset to set.
   */
  public void setReferencedProjectArea(IProjectAreaHandle newReferencedProjectArea) {
    IProjectAreaHandle oldReferencedProjectArea = referencedProjectArea;
    referencedProjectArea = newReferencedProjectArea;
    boolean oldReferencedProjectAreaESet = (ALL_FLAGS & REFERENCED_PROJECT_AREA_ESETFLAG) != 0;
    ALL_FLAGS |= REFERENCED_PROJECT_AREA_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldReferencedProjectArea, referencedProjectArea, !oldReferencedProjectAreaESet));
  }

  /**
   * Reads the old set state before clearing the bit, so the UNSET notification can report whether
   * this call changed it. Unsetting a feature that is already unset still notifies.
   */
  public void unsetReferencedProjectArea() {
    IProjectAreaHandle oldReferencedProjectArea = referencedProjectArea;
    boolean oldReferencedProjectAreaESet = (ALL_FLAGS & REFERENCED_PROJECT_AREA_ESETFLAG) != 0;
    referencedProjectArea = null;
    ALL_FLAGS &= ~REFERENCED_PROJECT_AREA_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldReferencedProjectArea, null, oldReferencedProjectAreaESet));
  }

  /**
   * Reports only the flag, so a feature set to null still reads as set.
   */
  public boolean isSetReferencedProjectArea() {
    if ((ALL_FLAGS & REFERENCED_PROJECT_AREA_ESETFLAG) != 0) return true;
    return false;
  }

  /**
   * Same lazy proxy resolution as getReferencedProjectArea, for the item handle under case 21.
   */
  public IItemHandle getReferencedItem() {
    if (referencedItem != null && ((EObject)referencedItem).eIsProxy()) {
      InternalEObject oldReferencedItem = (InternalEObject)referencedItem;
      referencedItem = (IItemHandle)eResolveProxy(oldReferencedItem);
      if (referencedItem != oldReferencedItem) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21 + EOFFSET_CORRECTION, oldReferencedItem, referencedItem));
      }
    }
    return referencedItem;
  }

  public IItemHandle basicGetReferencedItem() {
    return referencedItem;
  }

  /**
   * Works like setReferencedProjectArea: a null handle is stored and still counts as set.
   */
  public void setReferencedItem(IItemHandle newReferencedItem) {
    IItemHandle oldReferencedItem = referencedItem;
    referencedItem = newReferencedItem;
    boolean oldReferencedItemESet = (ALL_FLAGS & REFERENCED_ITEM_ESETFLAG) != 0;
    ALL_FLAGS |= REFERENCED_ITEM_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldReferencedItem, referencedItem, !oldReferencedItemESet));
  }

  public void unsetReferencedItem() {
    IItemHandle oldReferencedItem = referencedItem;
    boolean oldReferencedItemESet = (ALL_FLAGS & REFERENCED_ITEM_ESETFLAG) != 0;
    referencedItem = null;
    ALL_FLAGS &= ~REFERENCED_ITEM_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldReferencedItem, null, oldReferencedItemESet));
  }

  public boolean isSetReferencedItem() {
    if ((ALL_FLAGS & REFERENCED_ITEM_ESETFLAG) != 0) return true;
    return false;
  }

  /**
   * Not a reference, so there is no proxy resolution. It is never null, because the field starts
   * at the default and the setters replace null with it.
   */
  public ProjectAreaReferenceType getReferenceType() {
    return referenceType;
  }

  public void setReferenceType(ProjectAreaReferenceType newReferenceType) {
    ProjectAreaReferenceType oldReferenceType = referenceType;
    // A null argument is replaced by PROJECT_LITERAL, yet the feature is still marked set.
    // isSetReferenceType therefore tells this apart from an unset feature that holds the same
    // value.
    referenceType = newReferenceType == null ? REFERENCE_TYPE_EDEFAULT : newReferenceType;
    boolean oldReferenceTypeESet = (ALL_FLAGS & REFERENCE_TYPE_ESETFLAG) != 0;
    ALL_FLAGS |= REFERENCE_TYPE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldReferenceType, referenceType, !oldReferenceTypeESet));
  }

  public void unsetReferenceType() {
    ProjectAreaReferenceType oldReferenceType = referenceType;
    boolean oldReferenceTypeESet = (ALL_FLAGS & REFERENCE_TYPE_ESETFLAG) != 0;
    // Resets to the default instead of null, so getReferenceType never returns null.
    referenceType = REFERENCE_TYPE_EDEFAULT;
    ALL_FLAGS &= ~REFERENCE_TYPE_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldReferenceType, REFERENCE_TYPE_EDEFAULT, oldReferenceTypeESet));
  }

  public boolean isSetReferenceType() {
    if ((ALL_FLAGS & REFERENCE_TYPE_ESETFLAG) != 0) return true;
    return false;
  }

  /**
   * Resolves a proxy parent handle like the other reference getters, reporting RESOLVE under case
   * 23.
   */
  public EPMProjectAreaReferencesHandle getParent() {
    if (parent != null && ((EObject)parent).eIsProxy()) {
      InternalEObject oldParent = (InternalEObject)parent;
      parent = (EPMProjectAreaReferencesHandle)eResolveProxy(oldParent);
      if (parent != oldParent) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23 + EOFFSET_CORRECTION, oldParent, parent));
      }
    }
    return parent;
  }

  public EPMProjectAreaReferencesHandle basicGetParent() {
    return parent;
  }

  public void setParent(EPMProjectAreaReferencesHandle newParent) {
    EPMProjectAreaReferencesHandle oldParent = parent;
    parent = newParent;
    boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
    ALL_FLAGS |= PARENT_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldParent, parent, !oldParentESet));
  }

  public void unsetParent() {
    EPMProjectAreaReferencesHandle oldParent = parent;
    boolean oldParentESet = (ALL_FLAGS & PARENT_ESETFLAG) != 0;
    parent = null;
    ALL_FLAGS &= ~PARENT_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldParent, null, oldParentESet));
  }

  public boolean isSetParent() {
    if ((ALL_FLAGS & PARENT_ESETFLAG) != 0) return true;
    return false;
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // Subtracting the correction maps the caller's ID to cases 20 to 23. For references, resolve
    // picks between the proxy-resolving getter and the raw basicGet value. Any other ID, inherited
    // ones included, goes to AuditableImpl.
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        if (resolve) return getReferencedProjectArea();
        return basicGetReferencedProjectArea();
      case 21:
        if (resolve) return getReferencedItem();
        return basicGetReferencedItem();
      case 22:
        return getReferenceType();
      case 23:
        if (resolve) return getParent();
        return basicGetParent();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Casts newValue to the feature's type, so a value of the wrong type fails with
   * ClassCastException. Null passes the cast and follows the setter's null rules.
   */
  public void eSet(int featureID, Object newValue) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        setReferencedProjectArea((IProjectAreaHandle)newValue);
        return;
      case 21:
        setReferencedItem((IItemHandle)newValue);
        return;
      case 22:
        setReferenceType((ProjectAreaReferenceType)newValue);
        return;
      case 23:
        setParent((EPMProjectAreaReferencesHandle)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Hands off to the typed unset methods, which reset the value and clear the bit.
   */
  public void eUnset(int featureID) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        unsetReferencedProjectArea();
        return;
      case 21:
        unsetReferencedItem();
        return;
      case 22:
        unsetReferenceType();
        return;
      case 23:
        unsetParent();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Answers from the set bits rather than by comparing values to defaults.
   */
  public boolean eIsSet(int featureID) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        return isSetReferencedProjectArea();
      case 21:
        return isSetReferencedItem();
      case 22:
        return isSetReferenceType();
      case 23:
        return isSetParent();
    }
    return super.eIsSet(featureID);
  }

  public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
     // Maps a feature ID declared on an interface to this class's ID. The handle interface
     // contributes no features here, so any ID from it yields -1.
     if (baseClass == EPMProjectAreaReferencesHandle.class)
     {
      switch (baseFeatureID)
       {
        default: return -1;
       }
    }
     if (baseClass == EPMProjectAreaReferences.class)
     {
      // IDs from the EPMProjectAreaReferences interface equal this class's IDs, so the four known
      // ones map to themselves and all others give -1. Any other interface goes to the superclass.
      switch (baseFeatureID - EOFFSET_CORRECTION)
       {
        case 20: return 20 + EOFFSET_CORRECTION;
        case 21: return 21 + EOFFSET_CORRECTION;
        case 22: return 22 + EOFFSET_CORRECTION;
        case 23: return 23 + EOFFSET_CORRECTION;
        default: return -1;
       }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (referenceType: ");
    // Only referenceType is appended. It prints "<unset>" when its bit is clear, even though the
    // field then holds PROJECT_LITERAL, giving for example "... (referenceType: <unset>)".
    if ((ALL_FLAGS & REFERENCE_TYPE_ESETFLAG) != 0) result.append(referenceType); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }


} //EPMProjectAreaReferencesImpl
