/*
 * Gives the competency-assignment handle its EMF model class: it extends the auditable handle
 * base, declares no features of its own, and only overrides eStaticClass.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Competency Assignment Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class EPMCompetencyAssignmentHandleImpl extends AuditableHandleImpl implements
    EPMCompetencyAssignmentHandle {
  
  protected int ALL_FLAGS = 0;

  protected EPMCompetencyAssignmentHandleImpl() {
    super();
  }

  /**
   * Reports the package literal as this object's class; EPMCompetencyAssignmentImpl returns -1
   * when asked to map features of this handle interface.
   */
  protected EClass eStaticClass() {
    return EpmresourcePackage.Literals.EPM_COMPETENCY_ASSIGNMENT_HANDLE;
  }

} // EPMCompetencyAssignmentHandleImpl
