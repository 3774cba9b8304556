package com.ibm.epm.epmcalendar.common.model.util;

import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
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
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage
 */
public class EpmcalendarSwitch {
  /**
   * The cached model package
   */
  protected static EpmcalendarPackage modelPackage;

  /**
   * Creates an instance of the switch.
   */
  public EpmcalendarSwitch() {
    if (modelPackage == null) {
      modelPackage = EpmcalendarPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      List eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch((EClass)eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  protected Object doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        EPMCalendar epmCalendar = (EPMCalendar)theEObject;
        Object result = caseEPMCalendar(epmCalendar);
        if (result == null) result = caseAuditable(epmCalendar);
        if (result == null) result = caseEPMCalendarHandle(epmCalendar);
        if (result == null) result = caseManagedItem(epmCalendar);
        if (result == null) result = caseAuditableHandle(epmCalendar);
        if (result == null) result = caseAuditableFacade(epmCalendar);
        if (result == null) result = caseItem(epmCalendar);
        if (result == null) result = caseManagedItemHandle(epmCalendar);
        if (result == null) result = caseManagedItemFacade(epmCalendar);
        if (result == null) result = caseAuditableHandleFacade(epmCalendar);
        if (result == null) result = caseItemHandle(epmCalendar);
        if (result == null) result = caseItemFacade(epmCalendar);
        if (result == null) result = caseManagedItemHandleFacade(epmCalendar);
        if (result == null) result = caseItemHandleFacade(epmCalendar);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        EPMCalendarHandle epmCalendarHandle = (EPMCalendarHandle)theEObject;
        Object result = caseEPMCalendarHandle(epmCalendarHandle);
        if (result == null) result = caseAuditableHandle(epmCalendarHandle);
        if (result == null) result = caseManagedItemHandle(epmCalendarHandle);
        if (result == null) result = caseAuditableHandleFacade(epmCalendarHandle);
        if (result == null) result = caseItemHandle(epmCalendarHandle);
        if (result == null) result = caseManagedItemHandleFacade(epmCalendarHandle);
        if (result == null) result = caseItemHandleFacade(epmCalendarHandle);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        EPMCalendarException epmCalendarException = (EPMCalendarException)theEObject;
        Object result = caseEPMCalendarException(epmCalendarException);
        if (result == null) result = caseAuditable(epmCalendarException);
        if (result == null) result = caseEPMCalendarExceptionHandle(epmCalendarException);
        if (result == null) result = caseManagedItem(epmCalendarException);
        if (result == null) result = caseAuditableHandle(epmCalendarException);
        if (result == null) result = caseAuditableFacade(epmCalendarException);
        if (result == null) result = caseItem(epmCalendarException);
        if (result == null) result = caseManagedItemHandle(epmCalendarException);
        if (result == null) result = caseManagedItemFacade(epmCalendarException);
        if (result == null) result = caseAuditableHandleFacade(epmCalendarException);
        if (result == null) result = caseItemHandle(epmCalendarException);
        if (result == null) result = caseItemFacade(epmCalendarException);
        if (result == null) result = caseManagedItemHandleFacade(epmCalendarException);
        if (result == null) result = caseItemHandleFacade(epmCalendarException);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        EPMCalendarExceptionHandle epmCalendarExceptionHandle = (EPMCalendarExceptionHandle)theEObject;
        Object result = caseEPMCalendarExceptionHandle(epmCalendarExceptionHandle);
        if (result == null) result = caseAuditableHandle(epmCalendarExceptionHandle);
        if (result == null) result = caseManagedItemHandle(epmCalendarExceptionHandle);
        if (result == null) result = caseAuditableHandleFacade(epmCalendarExceptionHandle);
        if (result == null) result = caseItemHandle(epmCalendarExceptionHandle);
        if (result == null) result = caseManagedItemHandleFacade(epmCalendarExceptionHandle);
        if (result == null) result = caseItemHandleFacade(epmCalendarExceptionHandle);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Calendar</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Calendar</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseEPMCalendar(EPMCalendar object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Calendar Handle</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Calendar Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseEPMCalendarHandle(EPMCalendarHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Calendar Exception</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Calendar Exception</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseEPMCalendarException(EPMCalendarException object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EPM Calendar Exception Handle</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EPM Calendar Exception Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseEPMCalendarExceptionHandle(EPMCalendarExceptionHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Item Handle Facade</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item Handle Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseItemHandleFacade(IItemHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Item Handle</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseItemHandle(ItemHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Item Facade</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseItemFacade(IItem object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Item</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseItem(Item object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item Handle Facade</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item Handle Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseManagedItemHandleFacade(IManagedItemHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item Handle</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseManagedItemHandle(ManagedItemHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item Facade</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseManagedItemFacade(IManagedItem object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Managed Item</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Managed Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseManagedItem(ManagedItem object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable Handle Facade</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable Handle Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAuditableHandleFacade(IAuditableHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable Handle</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable Handle</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAuditableHandle(AuditableHandle object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable Facade</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable Facade</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAuditableFacade(IAuditable object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auditable</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auditable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAuditable(Auditable object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch, but this is the last case anyway.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object defaultCase(EObject object) {
    return null;
  }

} //EpmcalendarSwitch
