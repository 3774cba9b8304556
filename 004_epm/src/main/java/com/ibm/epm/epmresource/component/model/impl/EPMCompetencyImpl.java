package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetency;
import com.ibm.epm.epmresource.component.model.EPMCompetencyHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Competency</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyImpl#getId <em>Id</em>}</li>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.ibm.epm.epmresource.component.model.impl.EPMCompetencyImpl#getSelfURI <em>Self URI</em>}</li>
 * </ul>
 * </p>
 */
public class EPMCompetencyImpl extends AuditableImpl implements EPMCompetency {
  
  protected int ALL_FLAGS = 0;
  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = "";
  
  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;
  
  /**
   * This is true if the Name attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int NAME_ESETFLAG = 1 << 14;
  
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
  protected static final int ID_ESETFLAG = 1 << 15;
  
  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected static final String DESCRIPTION_EDEFAULT = null;
  
  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected String description = DESCRIPTION_EDEFAULT;
  
  /**
   * This is true if the Description attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int DESCRIPTION_ESETFLAG = 1 << 16;
  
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
  protected static final int SELF_URI_ESETFLAG = 1 << 17;
  
  // Shift between the local feature numbers (20..23) and the runtime feature IDs of the EClass
  private static final int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_COMPETENCY
      .getFeatureID(EpmresourcePackage.Literals.EPM_COMPETENCY__NAME) - 20;
  
  protected EPMCompetencyImpl() {
    super();
  }
  
  protected EClass eStaticClass() {
    return EpmresourcePackage.Literals.EPM_COMPETENCY;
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
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 20, oldName, name, !oldNameESet));
  }
  
  public void unsetName() {
    String oldName = name;
    boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
    name = NAME_EDEFAULT;
    ALL_FLAGS &= ~NAME_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 20, oldName, NAME_EDEFAULT,
          oldNameESet));
  }
  
  public boolean isSetName() {
    if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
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
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 21, oldId, id, !oldIdESet));
  }
  
  public void unsetId() {
    int oldId = id;
    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
    id = ID_EDEFAULT;
    ALL_FLAGS &= ~ID_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 21, oldId, ID_EDEFAULT,
          oldIdESet));
  }
  
  public boolean isSetId() {
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      return true;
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
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 22, oldDescription, description,
          !oldDescriptionESet));
  }
  
  public void unsetDescription() {
    String oldDescription = description;
    boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
    description = DESCRIPTION_EDEFAULT;
    ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 22, oldDescription,
          DESCRIPTION_EDEFAULT, oldDescriptionESet));
  }
  
  public boolean isSetDescription() {
    if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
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
      eNotify(new ENotificationImpl(this, Notification.SET, EOFFSET_CORRECTION + 23, oldSelfURI, selfURI,
          !oldSelfURIESet));
  }
  
  public void unsetSelfURI() {
    String oldSelfURI = selfURI;
    boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    selfURI = SELF_URI_EDEFAULT;
    ALL_FLAGS &= ~SELF_URI_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, EOFFSET_CORRECTION + 23, oldSelfURI,
          SELF_URI_EDEFAULT, oldSelfURIESet));
  }
  
  public boolean isSetSelfURI() {
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      return true;
    return false;
  }
  
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        return getName();
      case 21:
        return new Integer(getId());
      case 22:
        return getDescription();
      case 23:
        return getSelfURI();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  public void eSet(int featureID, Object newValue) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        setName((String) newValue);
        return;
      case 21:
        setId(((Integer) newValue).intValue());
        return;
      case 22:
        setDescription((String) newValue);
        return;
      case 23:
        setSelfURI((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  public void eUnset(int featureID) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        unsetName();
        return;
      case 21:
        unsetId();
        return;
      case 22:
        unsetDescription();
        return;
      case 23:
        unsetSelfURI();
        return;
    }
    super.eUnset(featureID);
  }
  
  public boolean eIsSet(int featureID) {
    switch (featureID - EOFFSET_CORRECTION) {
      case 20:
        return isSetName();
      case 21:
        return isSetId();
      case 22:
        return isSetDescription();
      case 23:
        return isSetSelfURI();
    }
    return super.eIsSet(featureID);
  }
  
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
    if (baseClass == EPMCompetencyHandle.class) {
      return -1;
    }
    if (baseClass == EPMCompetency.class) {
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
    result.append(" (name: ");
    if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
      result.append(name);
    else
      result.append("<unset>");
    result.append(", id: ");
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      result.append(id);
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
    result.append(')');
    return result.toString();
  }
  
} // EPMCompetencyImpl
