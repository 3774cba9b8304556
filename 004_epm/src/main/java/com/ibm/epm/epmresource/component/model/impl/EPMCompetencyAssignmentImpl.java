package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignment;
import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMCompetencyHandle;
import com.ibm.epm.epmresource.component.model.EPMProficiencyLevelHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Competency Assignment</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyAssignmentImpl#getProficiency <em>
 * Proficiency</em>}</li>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyAssignmentImpl#getSelfURI <em>Self URI</em>}</li>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyAssignmentImpl#getId <em>Id</em>}</li>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyAssignmentImpl#getCompetency <em>Competency</em>
 * }</li>
 * </ul>
 * </p>
 */
public class EPMCompetencyAssignmentImpl extends AuditableImpl implements EPMCompetencyAssignment {
  
  protected int ALL_FLAGS = 0;
  /**
   * The cached value of the '{@link #getProficiency() <em>Proficiency</em>}' reference. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getProficiency()
   * @generated
   * @ordered
   */
  protected EPMProficiencyLevelHandle proficiency;
  
  /**
   * This is true if the Proficiency reference has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int PROFICIENCY_ESETFLAG = 1 << 14;
  
  /**
   * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getSelfURI()
   * @generated
   * @ordered
   */
  protected static final String SELF_URI_EDEFAULT = "\"\"";
  
  /**
   * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getSelfURI()
   * @generated
   * @ordered
   */
  protected String selfURI = SELF_URI_EDEFAULT;
  
  /**
   * This is true if the Self URI attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int SELF_URI_ESETFLAG = 1 << 15;
  
  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getId()
   * @generated
   * @ordered
   */
  protected static final int ID_EDEFAULT = 0;
  
  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getId()
   * @generated
   * @ordered
   */
  protected int id = ID_EDEFAULT;
  
  /**
   * This is true if the Id attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int ID_ESETFLAG = 1 << 16;
  
  /**
   * The cached value of the '{@link #getCompetency() <em>Competency</em>}' reference. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getCompetency()
   * @generated
   * @ordered
   */
  protected EPMCompetencyHandle competency;
  
  /**
   * This is true if the Competency reference has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int COMPETENCY_ESETFLAG = 1 << 17;
  
  // Shift between the local feature numbers (20..23) and the runtime feature IDs of the EClass
  private static final int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_COMPETENCY_ASSIGNMENT
      .getFeatureID(EpmresourcePackage.Literals.EPM_COMPETENCY_ASSIGNMENT__PROFICIENCY) - 20;
  
  protected EPMCompetencyAssignmentImpl() {
    super();
  }
  
  protected EClass eStaticClass() {
    return EpmresourcePackage.Literals.EPM_COMPETENCY_ASSIGNMENT;
  }
  
  public EPMProficiencyLevelHandle getProficiency() {
    if (proficiency != null && ((EObject) proficiency).eIsProxy()) {
      InternalEObject oldProficiency = (InternalEObject) proficiency;
      proficiency = (EPMProficiencyLevelHandle) eResolveProxy(oldProficiency);
      if (proficiency != oldProficiency) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, EOFFSET_CORRECTION + 20, oldProficiency,
              proficiency));
      }
    }
    return proficiency;
  }
  
  public EPMProficiencyLevelHandle basicGetProficiency() {
    return proficiency;
  }
  
  public void setProficiency(EPMProficiencyLevelHandle newProficiency) {
    EPMProficiencyLevelHandle oldProficiency = proficiency;
    proficiency = newProficiency;
    boolean oldProficiencyESet = (ALL_FLAGS & PROFICIENCY_ESETFLAG) != 0;
    ALL_FLAGS |= PROFICIENCY_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 20, oldProficiency, proficiency,
          !oldProficiencyESet));
  }
  
  public void unsetProficiency() {
    EPMProficiencyLevelHandle oldProficiency = proficiency;
    boolean oldProficiencyESet = (ALL_FLAGS & PROFICIENCY_ESETFLAG) != 0;
    proficiency = null;
    ALL_FLAGS &= ~PROFICIENCY_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 20, oldProficiency, null,
          oldProficiencyESet));
  }
  
  public boolean isSetProficiency() {
    if ((ALL_FLAGS & PROFICIENCY_ESETFLAG) != 0)
      return true;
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
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 21, oldSelfURI, selfURI,
          !oldSelfURIESet));
  }
  
  public void unsetSelfURI() {
    String oldSelfURI = selfURI;
    boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    selfURI = SELF_URI_EDEFAULT;
    ALL_FLAGS &= ~SELF_URI_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 21, oldSelfURI,
          SELF_URI_EDEFAULT, oldSelfURIESet));
  }
  
  public boolean isSetSelfURI() {
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      return true;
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
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 22, oldId, id, !oldIdESet));
  }
  
  public void unsetId() {
    int oldId = id;
    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
    id = ID_EDEFAULT;
    ALL_FLAGS &= ~ID_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 22, oldId, ID_EDEFAULT,
          oldIdESet));
  }
  
  public boolean isSetId() {
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      return true;
    return false;
  }
  
  public EPMCompetencyHandle getCompetency() {
    if (competency != null && ((EObject) competency).eIsProxy()) {
      InternalEObject oldCompetency = (InternalEObject) competency;
      competency = (EPMCompetencyHandle) eResolveProxy(oldCompetency);
      if (competency != oldCompetency) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, EOFFSET_CORRECTION + 23, oldCompetency,
              competency));
      }
    }
    return competency;
  }
  
  public EPMCompetencyHandle basicGetCompetency() {
    return competency;
  }
  
  public void setCompetency(EPMCompetencyHandle newCompetency) {
    EPMCompetencyHandle oldCompetency = competency;
    competency = newCompetency;
    boolean oldCompetencyESet = (ALL_FLAGS & COMPETENCY_ESETFLAG) != 0;
    ALL_FLAGS |= COMPETENCY_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 23, oldCompetency, competency,
          !oldCompetencyESet));
  }
  
  public void unsetCompetency() {
    EPMCompetencyHandle oldCompetency = competency;
    boolean oldCompetencyESet = (ALL_FLAGS & COMPETENCY_ESETFLAG) != 0;
    competency = null;
    ALL_FLAGS &= ~COMPETENCY_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 23, oldCompetency, null,
          oldCompetencyESet));
  }
  
  public boolean isSetCompetency() {
    if ((ALL_FLAGS & COMPETENCY_ESETFLAG) != 0)
      return true;
    return false;
  }
  
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        if (resolve)
          return getProficiency();
        return basicGetProficiency();
      case 21:
        return getSelfURI();
      case 22:
        return new Integer(getId());
      case 23:
        if (resolve)
          return getCompetency();
        return basicGetCompetency();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  public void eSet(int featureID, Object newValue) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        setProficiency((EPMProficiencyLevelHandle) newValue);
        return;
      case 21:
        setSelfURI((String) newValue);
        return;
      case 22:
        setId(((Integer) newValue).intValue());
        return;
      case 23:
        setCompetency((EPMCompetencyHandle) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  public void eUnset(int featureID) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        unsetProficiency();
        return;
      case 21:
        unsetSelfURI();
        return;
      case 22:
        unsetId();
        return;
      case 23:
        unsetCompetency();
        return;
    }
    super.eUnset(featureID);
  }
  
  public boolean eIsSet(int featureID) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        return isSetProficiency();
      case 21:
        return isSetSelfURI();
      case 22:
        return isSetId();
      case 23:
        return isSetCompetency();
    }
    return super.eIsSet(featureID);
  }
  
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
    if (baseClass == EPMCompetencyAssignmentHandle.class) {
      return -1;
    }
    if (baseClass == EPMCompetencyAssignment.class) {
      switch (baseFeatureID - EOFFSET_CORRECTION) {
        case 20:
          return 20 + EOFFSET_CORRECTION;
        case 21:
          return 21 + EOFFSET_CORRECTION;
        case 22:
          return 22 + EOFFSET_CORRECTION;
        case 23:
          return 23 + EOFFSET_CORRECTION;
        default:
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }
  
  public String toString() {
    if (eIsProxy())
      return super.toString();
    
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (selfURI: ");
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      result.append(selfURI);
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
  
} // EPMCompetencyAssignmentImpl
