package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskCategoryHandle;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Risk Category Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class RiskCategoryHandleImpl extends AuditableHandleImpl implements RiskCategoryHandle
{
  protected int ALL_FLAGS = 0;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected RiskCategoryHandleImpl()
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
    return EpmriskPackage.Literals.RISK_CATEGORY_HANDLE;
  }

} // RiskCategoryHandleImpl
