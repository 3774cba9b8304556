package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskAction;
import com.ibm.epm.epmrisk.common.model.RiskActionHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Risk Action</b></em>'.
 * <!-- end-user-doc -->
 */
public class RiskActionImpl extends AuditableImpl implements RiskAction
{
  protected int ALL_FLAGS = 0;

  /**
   * The default value of the '{@link #getSummary() <em>Summary</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSummary()
   * @generated
   * @ordered
   */
  protected static final String SUMMARY_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getSummary() <em>Summary</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSummary()
   * @generated
   * @ordered
   */
  protected String summary = SUMMARY_EDEFAULT;

  /**
   * This is true if the Summary attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   * @generated
   * @ordered
   */
  protected static final int SUMMARY_ESETFLAG = 1 << 14;

  /**
   * The default value of the '{@link #getCost() <em>Cost</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCost()
   * @generated
   * @ordered
   */
  protected static final BigDecimal COST_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCost() <em>Cost</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCost()
   * @generated
   * @ordered
   */
  protected BigDecimal cost = COST_EDEFAULT;

  /**
   * This is true if the Cost attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  protected static final int COST_ESETFLAG = 1 << 15;

  /**
   * The default value of the '{@link #getDuration() <em>Duration</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDuration()
   * @generated
   * @ordered
   */
  protected static final int DURATION_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDuration() <em>Duration</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDuration()
   * @generated
   * @ordered
   */
  protected int duration = DURATION_EDEFAULT;

  /**
   * This is true if the Duration attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   * @generated
   * @ordered
   */
  protected static final int DURATION_ESETFLAG = 1 << 16;

  /**
   *  @generated modifiable
   */
  private static final int EOFFSET_CORRECTION = EpmriskPackage.Literals.RISK_ACTION
      .getFeatureID(EpmriskPackage.Literals.RISK_ACTION__SUMMARY) - 20;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected RiskActionImpl()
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
    return EpmriskPackage.Literals.RISK_ACTION;
  }

  /**
   * Returns the value of the '<em><b>Summary</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getSummary()
  {
    return summary;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getSummary
   * <em>Summary</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetSummary()
   * @see #unsetSummary()
   * @see #getSummary()
   * @generated
   */
  public void setSummary(String newSummary)
  {
    String oldSummary = summary;
    summary = newSummary;
    boolean oldSummaryESet = (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
    ALL_FLAGS |= SUMMARY_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldSummary,
          summary, !oldSummaryESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getSummary
   * <em>Summary</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetSummary()
   * @see #getSummary()
   * @see #setSummary(String)
   * @generated
   */
  public void unsetSummary()
  {
    String oldSummary = summary;
    boolean oldSummaryESet = (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
    summary = SUMMARY_EDEFAULT;
    ALL_FLAGS &= ~SUMMARY_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldSummary,
          SUMMARY_EDEFAULT, oldSummaryESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getSummary
   * <em>Summary</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetSummary()
   * @see #getSummary()
   * @see #setSummary(String)
   * @generated
   */
  public boolean isSetSummary()
  {
    if ((ALL_FLAGS & SUMMARY_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Returns the value of the '<em><b>Cost</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public BigDecimal getCost()
  {
    return cost;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getCost
   * <em>Cost</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetCost()
   * @see #unsetCost()
   * @see #getCost()
   * @generated
   */
  public void setCost(BigDecimal newCost)
  {
    BigDecimal oldCost = cost;
    cost = newCost;
    boolean oldCostESet = (ALL_FLAGS & COST_ESETFLAG) != 0;
    ALL_FLAGS |= COST_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldCost, cost,
          !oldCostESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getCost
   * <em>Cost</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetCost()
   * @see #getCost()
   * @see #setCost(BigDecimal)
   * @generated
   */
  public void unsetCost()
  {
    BigDecimal oldCost = cost;
    boolean oldCostESet = (ALL_FLAGS & COST_ESETFLAG) != 0;
    cost = COST_EDEFAULT;
    ALL_FLAGS &= ~COST_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldCost,
          COST_EDEFAULT, oldCostESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getCost
   * <em>Cost</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetCost()
   * @see #getCost()
   * @see #setCost(BigDecimal)
   * @generated
   */
  public boolean isSetCost()
  {
    if ((ALL_FLAGS & COST_ESETFLAG) != 0)
      return true;
    return false;
  }

  /**
   * Returns the value of the '<em><b>Duration</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public int getDuration()
  {
    return duration;
  }

  /**
   * Sets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getDuration
   * <em>Duration</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetDuration()
   * @see #unsetDuration()
   * @see #getDuration()
   * @generated
   */
  public void setDuration(int newDuration)
  {
    int oldDuration = duration;
    duration = newDuration;
    boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
    ALL_FLAGS |= DURATION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldDuration,
          duration, !oldDurationESet));
  }

  /**
   * Unsets the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getDuration
   * <em>Duration</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSetDuration()
   * @see #getDuration()
   * @see #setDuration(int)
   * @generated
   */
  public void unsetDuration()
  {
    int oldDuration = duration;
    boolean oldDurationESet = (ALL_FLAGS & DURATION_ESETFLAG) != 0;
    duration = DURATION_EDEFAULT;
    ALL_FLAGS &= ~DURATION_ESETFLAG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldDuration,
          DURATION_EDEFAULT, oldDurationESet));
  }

  /**
   * Returns whether the value of the '{@link com.ibm.epm.epmrisk.common.model.RiskAction#getDuration
   * <em>Duration</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #unsetDuration()
   * @see #getDuration()
   * @see #setDuration(int)
   * @generated
   */
  public boolean isSetDuration()
  {
    if ((ALL_FLAGS & DURATION_ESETFLAG) != 0)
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
        return getSummary();
      case 21:
        return getCost();
      case 22:
        return new Integer(getDuration());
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
        setSummary((String) newValue);
        return;
      case 21:
        setCost((BigDecimal) newValue);
        return;
      case 22:
        setDuration(((Integer) newValue).intValue());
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
        unsetSummary();
        return;
      case 21:
        unsetCost();
        return;
      case 22:
        unsetDuration();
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
        return isSetSummary();
      case 21:
        return isSetCost();
      case 22:
        return isSetDuration();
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
    if (baseClass == RiskActionHandle.class)
    {
      return -1;
    }
    if (baseClass == RiskAction.class)
    {
      switch (baseFeatureID - EOFFSET_CORRECTION)
      {
        case 20:
          return 20 + EOFFSET_CORRECTION;
        case 21:
          return 21 + EOFFSET_CORRECTION;
        case 22:
          return 22 + EOFFSET_CORRECTION;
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
    result.append(" (summary: "); //$NON-NLS-1$
    if ((ALL_FLAGS & SUMMARY_ESETFLAG) != 0)
      result.append(summary);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", cost: "); //$NON-NLS-1$
    if ((ALL_FLAGS & COST_ESETFLAG) != 0)
      result.append(cost);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(", duration: "); //$NON-NLS-1$
    if ((ALL_FLAGS & DURATION_ESETFLAG) != 0)
      result.append(duration);
    else
      result.append("<unset>"); //$NON-NLS-1$
    result.append(')');
    return result.toString();
  }

} // RiskActionImpl
