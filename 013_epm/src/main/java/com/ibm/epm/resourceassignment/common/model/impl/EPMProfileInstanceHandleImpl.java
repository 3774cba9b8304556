package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Profile Instance Handle</b></em>'. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class EPMProfileInstanceHandleImpl extends AuditableHandleImpl
   implements EPMProfileInstanceHandle
{

   protected int ALL_FLAGS = 0;

   protected EPMProfileInstanceHandleImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return ResourceassignmentPackage.Literals.EPM_PROFILE_INSTANCE_HANDLE;
   }

} //EPMProfileInstanceHandleImpl
