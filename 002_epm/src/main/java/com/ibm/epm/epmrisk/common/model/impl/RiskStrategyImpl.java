package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskActionHandle;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.epmrisk.common.model.RiskStrategyHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Risk Strategy</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.epmrisk.common.model.impl.RiskStrategyImpl#getSummary <em>Summary</em>}</li>
 * <li>{@link com.ibm.epm.epmrisk.common.model.impl.RiskStrategyImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.ibm.epm.epmrisk.common.model.impl.RiskStrategyImpl#getActions <em>Actions</em>}</li>
 * <li>{@link com.ibm.epm.epmrisk.common.model.impl.RiskStrategyImpl#isActive <em>Active</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class RiskStrategyImpl extends AuditableImpl implements RiskStrategy {
  
  protected int ALL_FLAGS = 0;

  /**
 * The default value of the '{@link #getSummary() <em>Summary</em>}' attribute.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see #getSummary()
 * @generated
 * @ordered
 */
  protected static final String SUMMARY_EDEFAULT = "";

	/**
 * The cached value of the '{@link #getSummary() <em>Summary</em>}' attribute.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see #getSummary()
 * @generated
 * @ordered
 */
  protected String summary = SUMMARY_EDEFAULT;

	/**
 * This is true if the Summary attribute has been set.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 * @ordered
 */
  protected static final int SUMMARY_ESETFLAG = 1 << 14;

	/**
 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see #getDescription()
 * @generated
 * @ordered
 */
  protected static final String DESCRIPTION_EDEFAULT = null;

	/**
 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see #getDescription()
 * @generated
 * @ordered
 */
  protected String description = DESCRIPTION_EDEFAULT;

	/**
 * This is true if the Description attribute has been set.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 * @ordered
 */
  protected static final int DESCRIPTION_ESETFLAG = 1 << 15;

	/**
 * The cached value of the '{@link #getActions() <em>Actions</em>}' reference list.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see #getActions()
 * @generated
 * @ordered
 */
  protected EList actions;

	/**
 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see #isActive()
 * @generated
 * @ordered
 */
  protected static final boolean ACTIVE_EDEFAULT = false;

	/**
 * The flag holding the value of the Active attribute.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 * @ordered
 */
  protected static final int ACTIVE_EFLAG = 1 << 16;

	/**
 * This is true if the Active attribute has been set.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 * @ordered
 */
  protected static final int ACTIVE_ESETFLAG = 1 << 17;

	private static final int EOFFSET_CORRECTION = EpmriskPackage.Literals.RISK_STRATEGY.getFeatureID(EpmriskPackage.Literals.RISK_STRATEGY__SUMMARY) - 20;

  /**
   * <!-- begin-user-doc --> Constructor for <b>RiskStrategy</b>. <!-- end-user-doc -->
   * @generated
   */
  protected RiskStrategyImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return An EClass for this instance.
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return EpmriskPackage.Literals.RISK_STRATEGY;
  }

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public String getSummary() {
		return summary;
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void setSummary(String newSummary) {
		String oldSummary = summary;
		summary = newSummary;
		boolean oldSummaryESet = (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
		ALL_FLAGS |= SUMMARY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldSummary, summary, !oldSummaryESet));
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void unsetSummary() {
		String oldSummary = summary;
		boolean oldSummaryESet = (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
		summary = SUMMARY_EDEFAULT;
		ALL_FLAGS &= ~SUMMARY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldSummary, SUMMARY_EDEFAULT, oldSummaryESet));
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public boolean isSetSummary() {
		return ((ALL_FLAGS & SUMMARY_ESETFLAG) != 0);
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public String getDescription() {
		return description;
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public boolean isSetDescription() {
		return ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0);
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public List getActions() {
    if (actions == null) {
      actions = new EObjectResolvingEList.Unsettable(RiskActionHandle.class, this, 22 + EOFFSET_CORRECTION);
    }
    return actions;
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void unsetActions() {
    if (actions != null)
      ((InternalEList.Unsettable) actions).unset();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @return whether Actions is set
   */
  public boolean isSetActions() {
    if (actions != null && ((InternalEList.Unsettable) actions).isSet()) {
      return true;
    }
    return false;
  }

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public boolean isActive() {
		return ((ALL_FLAGS & ACTIVE_EFLAG) != 0);
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void setActive(boolean newActive) {
		boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
		if (newActive) ALL_FLAGS |= ACTIVE_EFLAG; else ALL_FLAGS &= ~ACTIVE_EFLAG;
		boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
		ALL_FLAGS |= ACTIVE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldActive, newActive, !oldActiveESet));
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public void unsetActive() {
		boolean oldActive = (ALL_FLAGS & ACTIVE_EFLAG) != 0;
		boolean oldActiveESet = (ALL_FLAGS & ACTIVE_ESETFLAG) != 0;
		ALL_FLAGS &= ~ACTIVE_EFLAG;
		ALL_FLAGS &= ~ACTIVE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldActive, ACTIVE_EDEFAULT, oldActiveESet));
	}

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
  public boolean isSetActive() {
		return ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0);
	}

	/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID-EOFFSET_CORRECTION) {
      case 20 :
        return getSummary();
      case 21 :
        return getDescription();
      case 22 :
        return getActions();
      case 23 :
        return isActive() ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.eGet(featureID, resolve, coreType);
  }

	/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID-EOFFSET_CORRECTION) {
      case 20 :
        setSummary((String) newValue);
        return;
      case 21 :
        setDescription((String) newValue);
        return;
      case 22 :
        getActions().clear();
        getActions().addAll((Collection) newValue);
        return;
      case 23 :
        setActive(((Boolean) newValue).booleanValue());
        return;
    }
    super.eSet(featureID, newValue);
  }

	/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID-EOFFSET_CORRECTION) {
      case 20 :
        unsetSummary();
        return;
      case 21 :
        unsetDescription();
        return;
      case 22 :
        unsetActions();
        return;
      case 23 :
        unsetActive();
        return;
    }
    super.eUnset(featureID);
  }

	/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID-EOFFSET_CORRECTION) {
      case 20 :
        return isSetSummary();
      case 21 :
        return isSetDescription();
      case 22 :
        return isSetActions();
      case 23 :
        return isSetActive();
    }
    return super.eIsSet(featureID);
  }

	/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
    if (baseClass == RiskStrategyHandle.class) {
      return -1;
    }
    if (baseClass == RiskStrategy.class) {
      switch (baseFeatureID-EOFFSET_CORRECTION) {
        case 20 :
          return 20 + EOFFSET_CORRECTION;
        case 21 :
          return 21 + EOFFSET_CORRECTION;
        case 22 :
          return 22 + EOFFSET_CORRECTION;
        case 23 :
          return 23 + EOFFSET_CORRECTION;
        default :
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (summary: ");
    if ((ALL_FLAGS & SUMMARY_ESETFLAG) != 0)
      result.append(summary);
    else
      result.append("<unset>");
    result.append(", description: ");
    if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
      result.append(description);
    else
      result.append("<unset>");
    result.append(", active: ");
    if ((ALL_FLAGS & ACTIVE_ESETFLAG) != 0)
      result.append((ALL_FLAGS & ACTIVE_EFLAG) != 0);
    else
      result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} // RiskStrategyImpl
