/*
 * Gives the competency handle its EMF model class: it extends the auditable handle base, declares
 * no features, and only overrides eStaticClass.
 */
package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetencyHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Competency Handle</b></em>'.
 * <!-- end-user-doc -->
 */
public class EPMCompetencyHandleImpl extends AuditableHandleImpl implements
    EPMCompetencyHandle {
  
  protected int ALL_FLAGS = 0;

  protected EPMCompetencyHandleImpl() {
    super();
  }

  /**
   * EPMCompetencyAssignmentImpl holds this type in its competency reference, and getCompetency
   * swaps a proxy for the resolved object.
   */
  protected EClass eStaticClass() {
    return EpmresourcePackage.Literals.EPM_COMPETENCY_HANDLE;
  }

} // EPMCompetencyHandleImpl
