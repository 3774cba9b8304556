package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskDetailsHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Risk Details Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class RiskDetailsHandleImpl extends AuditableHandleImpl implements RiskDetailsHandle
{
  protected int ALL_FLAGS = 0;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected RiskDetailsHandleImpl()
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
    return EpmriskPackage.Literals.RISK_DETAILS_HANDLE;
  }

} // RiskDetailsHandleImpl
