package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskCategory;
import com.ibm.epm.epmrisk.common.model.RiskCategoryHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Risk Category</b></em>'.
 * <!-- end-user-doc -->
 */
public class RiskCategoryImpl extends AuditableImpl implements RiskCategory
{
  protected int ALL_FLAGS = 0;

  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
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
  protected static final int ID_ESETFLAG = 1 << 14;

  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = ""; //$NON-NLS-1$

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
  protected static final int NAME_ESETFLAG = 1 << 15;

  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected static final String DESCRIPTION_EDEFAULT = ""; //$NON-NLS-1$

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
  protected static final String SELF_URI_EDEFAULT = null;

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

  /**
   *  @generated modifiable
   */
  private static final int EOFFSET_CORRECTION = EpmriskPackage.Literals.RISK_CATEGORY
      .getFeatureID(EpmriskPackage.Literals.RISK_CATEGORY__ID) - 20;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected RiskCategoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return EpmriskPackage.Literals.RISK_CATEGORY;
  }

  /**
   * Returns the value of the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public int getId()
  {
    return id;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getId <em>Id</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetId()
   * @see #unsetId()
   * @see #getId()
   * @generated
   */
  public void setId(int newId)
  {
    int oldId = id;
    id = newId;
    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
    ALL_FLAGS |= ID_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getId <em>Id</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetId()
   * @see #getId()
   * @see #setId(int)
   * @generated
   */
  public void unsetId()
  {
    int oldId = id;
    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
    id = ID_EDEFAULT;
    ALL_FLAGS &= ~ID_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getId <em>Id</em>}'
   * attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetId()
   * @see #getId()
   * @see #setId(int)
   * @generated
   */
  public boolean isSetId()
  {
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getName()
  {
    return name;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getName <em>Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetName()
   * @see #unsetName()
   * @see #getName()
   * @generated
   */
  public void setName(String newName)
  {
    String oldName = name;
    name = newName;
    boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
    ALL_FLAGS |= NAME_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getName <em>Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetName()
   * @see #getName()
   * @see #setName(String)
   * @generated
   */
  public void unsetName()
  {
    String oldName = name;
    boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
    name = NAME_EDEFAULT;
    ALL_FLAGS &= ~NAME_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT,
          oldNameESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getName <em>Name</em>}'
   * attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetName()
   * @see #getName()
   * @see #setName(String)
   * @generated
   */
  public boolean isSetName()
  {
    if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Returns the value of the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getDescription
   * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetDescription()
   * @see #unsetDescription()
   * @see #getDescription()
   * @generated
   */
  public void setDescription(String newDescription)
  {
    String oldDescription = description;
    description = newDescription;
    boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
    ALL_FLAGS |= DESCRIPTION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldDescription, description,
          !oldDescriptionESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getDescription
   * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetDescription()
   * @see #getDescription()
   * @see #setDescription(String)
   * @generated
   */
  public void unsetDescription()
  {
    String oldDescription = description;
    boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
    description = DESCRIPTION_EDEFAULT;
    ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldDescription,
          DESCRIPTION_EDEFAULT, oldDescriptionESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getDescription
   * <em>Description</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetDescription()
   * @see #getDescription()
   * @see #setDescription(String)
   * @generated
   */
  public boolean isSetDescription()
  {
    if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Returns the value of the '<em><b>Self URI</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getSelfURI()
  {
    return selfURI;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getSelfURI <em>Self URI</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetSelfURI()
   * @see #unsetSelfURI()
   * @see #getSelfURI()
   * @generated
   */
  public void setSelfURI(String newSelfURI)
  {
    String oldSelfURI = selfURI;
    selfURI = newSelfURI;
    boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    ALL_FLAGS |= SELF_URI_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldSelfURI, selfURI,
          !oldSelfURIESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getSelfURI <em>Self URI</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetSelfURI()
   * @see #getSelfURI()
   * @see #setSelfURI(String)
   * @generated
   */
  public void unsetSelfURI()
  {
    String oldSelfURI = selfURI;
    boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
    selfURI = SELF_URI_EDEFAULT;
    ALL_FLAGS &= ~SELF_URI_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT,
          oldSelfURIESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskCategory#getSelfURI
   * <em>Self URI</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetSelfURI()
   * @see #getSelfURI()
   * @see #setSelfURI(String)
   * @generated
   */
  public boolean isSetSelfURI()
  {
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case 20:
        return new Integer(getId());
      case 21:
        return getName();
      case 22:
        return getDescription();
      case 23:
        return getSelfURI();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case 20:
        setId(((Integer) newValue).intValue());
        return;
      case 21:
        setName((String) newValue);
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

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void eUnset(int featureID)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case 20:
        unsetId();
        return;
      case 21:
        unsetName();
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

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID - EOFFSET_CORRECTION)
    {
      case 20:
        return isSetId();
      case 21:
        return isSetName();
      case 22:
        return isSetDescription();
      case 23:
        return isSetSelfURI();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass)
  {
    if (baseClass == RiskCategoryHandle.class)
    {
      return -1;
    }
    if (baseClass == RiskCategory.class)
    {
      switch (baseFeatureID - EOFFSET_CORRECTION)
      {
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

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (id: "); //$NON-NLS-1$
    if ((ALL_FLAGS & ID_ESETFLAG) != 0)
      result.append(id);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", name: "); //$NON-NLS-1$
    if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
      result.append(name);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", description: "); //$NON-NLS-1$
    if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
      result.append(description);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", selfURI: "); //$NON-NLS-1$
    if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
      result.append(selfURI);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(')');
    return result.toString();
  }

} // RiskCategoryImpl
