package com.ibm.epm.epmwork.common.model.util;

import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.IManagedItemHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.repository.common.model.AuditableHandle;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.ManagedItem;
import com.ibm.team.repository.common.model.ManagedItemHandle;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * @generated
 */
public class EpmworkSwitch {
  /**
   * The cached model package
   * 
   * @generated
   */
  protected static EpmworkPackage modelPackage;


  /**
   * Creates an instance of the switch.
   * 
   * @generated
   */
  public EpmworkSwitch() {
    if (modelPackage == null) {
      modelPackage = EpmworkPackage.eINSTANCE;
    }
  }


  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
   * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }


  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
   * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      List eSuperTypes = theEClass.getESuperTypes();
      return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes
          .get(0), theEObject);
    }
  }


  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
   * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected Object doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        EPMProgram epmProgram = (EPMProgram) theEObject;
        Object result = caseEPMProgram(epmProgram);
        if (result == null) result = caseAuditable(epmProgram);
        if (result == null) result = caseEPMProgramHandle(epmProgram);
        if (result == null) result = caseManagedItem(epmProgram);
        if (result == null) result = caseAuditableHandle(epmProgram);
        if (result == null) result = caseAuditableFacade(epmProgram);
        if (result == null) result = caseItem(epmProgram);
        if (result == null) result = caseManagedItemHandle(epmProgram);
        if (result == null) result = caseManagedItemFacade(epmProgram);
        if (result == null) result = caseAuditableHandleFacade(epmProgram);
        if (result == null) result = caseItemHandle(epmProgram);
        if (result == null) result = caseItemFacade(epmProgram);
        if (result == null) result = caseManagedItemHandleFacade(epmProgram);
        if (result == null) result = caseItemHandleFacade(epmProgram);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        EPMProgramHandle epmProgramHandle = (EPMProgramHandle) theEObject;
        Object result = caseEPMProgramHandle(epmProgramHandle);
        if (result == null) result = caseAuditableHandle(epmProgramHandle);
        if (result == null) result = caseManagedItemHandle(epmProgramHandle);
        if (result == null) result = caseAuditableHandleFacade(epmProgramHandle);
        if (result == null) result = caseItemHandle(epmProgramHandle);
        if (result == null) result = caseManagedItemHandleFacade(epmProgramHandle);
        if (result == null) result = caseItemHandleFacade(epmProgramHandle);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        EPMProjectAreaReferences epmProjectAreaReferences = (EPMProjectAreaReferences) theEObject;
        Object result = caseEPMProjectAreaReferences(epmProjectAreaReferences);
        if (result == null) result = caseAuditable(epmProjectAreaReferences);
        if (result == null) result = caseEPMProjectAreaReferencesHandle(epmProjectAreaReferences);
        if (result == null) result = caseManagedItem(epmProjectAreaReferences);
        if (result == null) result = caseAuditableHandle(epmProjectAreaReferences);
        if (result == null) result = caseAuditableFacade(epmProjectAreaReferences);
        if (result == null) result = caseItem(epmProjectAreaReferences);
        if (result == null) result = caseManagedItemHandle(epmProjectAreaReferences);
        if (result == null) result = caseManagedItemFacade(epmProjectAreaReferences);
        if (result == null) result = caseAuditableHandleFacade(epmProjectAreaReferences);
        if (result == null) result = caseItemHandle(epmProjectAreaReferences);
        if (result == null) result = caseItemFacade(epmProjectAreaReferences);
        if (result == null) result = caseManagedItemHandleFacade(epmProjectAreaReferences);
        if (result == null) result = caseItemHandleFacade(epmProjectAreaReferences);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        EPMProjectAreaReferencesHandle epmProjectAreaReferencesHandle = (EPMProjectAreaReferencesHandle) theEObject;
        Object result = caseEPMProjectAreaReferencesHandle(epmProjectAreaReferencesHandle);
        if (result == null) result = caseAuditableHandle(epmProjectAreaReferencesHandle);
        if (result == null) result = caseManagedItemHandle(epmProjectAreaReferencesHandle);
        if (result == null) result = caseAuditableHandleFacade(epmProjectAreaReferencesHandle);
        if (result == null) result = caseItemHandle(epmProjectAreaReferencesHandle);
        if (result == null) result = caseManagedItemHandleFacade(epmProjectAreaReferencesHandle);
        if (result == null) result = caseItemHandleFacade(epmProjectAreaReferencesHandle);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default:
        return defaultCase(theEObject);
    }
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Program</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Program</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseEPMProgram(EPMProgram object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Program Handle</em>'
   * . <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Program Handle</em>'
   *         .
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseEPMProgramHandle(EPMProgramHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Project Area
   * References</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Project Area
   *         References</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseEPMProjectAreaReferences(EPMProjectAreaReferences object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Project Area
   * References Handle</em>'. <!-- begin-user-doc --> This implementation returns null; returning
   * a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Project Area
   *         References Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseEPMProjectAreaReferencesHandle(EPMProjectAreaReferencesHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Item Handle Facade</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item Handle Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseItemHandleFacade(IItemHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Item Handle</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseItemHandle(ItemHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Item Facade</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseItemFacade(IItem object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Item</em>'. <!--
   * begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseItem(Item object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item Handle Facade</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item Handle Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseManagedItemHandleFacade(IManagedItemHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item Handle</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseManagedItemHandle(ManagedItemHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item Facade</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseManagedItemFacade(IManagedItem object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseManagedItem(ManagedItem object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable Handle Facade</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable Handle Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseAuditableHandleFacade(IAuditableHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable Handle</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseAuditableHandle(AuditableHandle object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable Facade</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseAuditableFacade(IAuditable object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable</em>'. <!--
   * begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseAuditable(Auditable object) {
    return null;
  }


  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
   * begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   * @generated
   */
  public Object defaultCase(EObject object) {
    return null;
  }

} // EpmworkSwitch
