/*
 * Gives the proficiency-level handle its EMF model class: it extends the auditable handle base,
 * declares no features, and only overrides eStaticClass.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMProficiencyLevelHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Proficiency Level Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class EPMProficiencyLevelHandleImpl extends AuditableHandleImpl implements
    EPMProficiencyLevelHandle {
  
  protected int ALL_FLAGS = 0;

  protected EPMProficiencyLevelHandleImpl() {
    super();
  }

  /**
   * EPMCompetencyAssignmentImpl stores this type as its proficiency reference; getProficiency
   * resolves it when it is a proxy, while basicGetProficiency returns it unresolved.
   */
  protected EClass eStaticClass() {
    return EpmresourcePackage.Literals.EPM_PROFICIENCY_LEVEL_HANDLE;
  }

} // EPMProficiencyLevelHandleImpl
