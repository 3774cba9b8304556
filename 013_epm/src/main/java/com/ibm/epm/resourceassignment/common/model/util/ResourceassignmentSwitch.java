package com.ibm.epm.resourceassignment.common.model.util;

import com.ibm.epm.resourceassignment.common.model.EPMAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPath;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstance;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstance;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.IManagedItemHandle;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.ISimpleItemHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.repository.common.model.AuditableHandle;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.ManagedItem;
import com.ibm.team.repository.common.model.ManagedItemHandle;
import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.team.repository.common.model.SimpleItemHandle;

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
 * @see com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage
 */
public class ResourceassignmentSwitch {
	/**
	 * The cached model package
	 */
	protected static ResourceassignmentPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public ResourceassignmentSwitch() {
		if (modelPackage == null) {
			modelPackage = ResourceassignmentPackage.eINSTANCE;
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
			case ResourceassignmentPackage.EPM_ASSIGNMENT: {
				EPMAssignment epmAssignment = (EPMAssignment)theEObject;
				Object result = caseEPMAssignment(epmAssignment);
				if (result == null) result = caseAuditable(epmAssignment);
				if (result == null) result = caseEPMAssignmentHandle(epmAssignment);
				if (result == null) result = caseManagedItem(epmAssignment);
				if (result == null) result = caseAuditableHandle(epmAssignment);
				if (result == null) result = caseAuditableFacade(epmAssignment);
				if (result == null) result = caseItem(epmAssignment);
				if (result == null) result = caseManagedItemHandle(epmAssignment);
				if (result == null) result = caseManagedItemFacade(epmAssignment);
				if (result == null) result = caseAuditableHandleFacade(epmAssignment);
				if (result == null) result = caseItemHandle(epmAssignment);
				if (result == null) result = caseItemFacade(epmAssignment);
				if (result == null) result = caseManagedItemHandleFacade(epmAssignment);
				if (result == null) result = caseItemHandleFacade(epmAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_ASSIGNMENT_HANDLE: {
				EPMAssignmentHandle epmAssignmentHandle = (EPMAssignmentHandle)theEObject;
				Object result = caseEPMAssignmentHandle(epmAssignmentHandle);
				if (result == null) result = caseAuditableHandle(epmAssignmentHandle);
				if (result == null) result = caseManagedItemHandle(epmAssignmentHandle);
				if (result == null) result = caseAuditableHandleFacade(epmAssignmentHandle);
				if (result == null) result = caseItemHandle(epmAssignmentHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmAssignmentHandle);
				if (result == null) result = caseItemHandleFacade(epmAssignmentHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT: {
				EPMTaskAssignment epmTaskAssignment = (EPMTaskAssignment)theEObject;
				Object result = caseEPMTaskAssignment(epmTaskAssignment);
				if (result == null) result = caseAuditable(epmTaskAssignment);
				if (result == null) result = caseEPMTaskAssignmentHandle(epmTaskAssignment);
				if (result == null) result = caseManagedItem(epmTaskAssignment);
				if (result == null) result = caseAuditableHandle(epmTaskAssignment);
				if (result == null) result = caseAuditableFacade(epmTaskAssignment);
				if (result == null) result = caseItem(epmTaskAssignment);
				if (result == null) result = caseManagedItemHandle(epmTaskAssignment);
				if (result == null) result = caseManagedItemFacade(epmTaskAssignment);
				if (result == null) result = caseAuditableHandleFacade(epmTaskAssignment);
				if (result == null) result = caseItemHandle(epmTaskAssignment);
				if (result == null) result = caseItemFacade(epmTaskAssignment);
				if (result == null) result = caseManagedItemHandleFacade(epmTaskAssignment);
				if (result == null) result = caseItemHandleFacade(epmTaskAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_TASK_ASSIGNMENT_HANDLE: {
				EPMTaskAssignmentHandle epmTaskAssignmentHandle = (EPMTaskAssignmentHandle)theEObject;
				Object result = caseEPMTaskAssignmentHandle(epmTaskAssignmentHandle);
				if (result == null) result = caseAuditableHandle(epmTaskAssignmentHandle);
				if (result == null) result = caseManagedItemHandle(epmTaskAssignmentHandle);
				if (result == null) result = caseAuditableHandleFacade(epmTaskAssignmentHandle);
				if (result == null) result = caseItemHandle(epmTaskAssignmentHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmTaskAssignmentHandle);
				if (result == null) result = caseItemHandleFacade(epmTaskAssignmentHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_SCHEDULE: {
				EPMSchedule epmSchedule = (EPMSchedule)theEObject;
				Object result = caseEPMSchedule(epmSchedule);
				if (result == null) result = caseAuditable(epmSchedule);
				if (result == null) result = caseEPMScheduleHandle(epmSchedule);
				if (result == null) result = caseManagedItem(epmSchedule);
				if (result == null) result = caseAuditableHandle(epmSchedule);
				if (result == null) result = caseAuditableFacade(epmSchedule);
				if (result == null) result = caseItem(epmSchedule);
				if (result == null) result = caseManagedItemHandle(epmSchedule);
				if (result == null) result = caseManagedItemFacade(epmSchedule);
				if (result == null) result = caseAuditableHandleFacade(epmSchedule);
				if (result == null) result = caseItemHandle(epmSchedule);
				if (result == null) result = caseItemFacade(epmSchedule);
				if (result == null) result = caseManagedItemHandleFacade(epmSchedule);
				if (result == null) result = caseItemHandleFacade(epmSchedule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_SCHEDULE_HANDLE: {
				EPMScheduleHandle epmScheduleHandle = (EPMScheduleHandle)theEObject;
				Object result = caseEPMScheduleHandle(epmScheduleHandle);
				if (result == null) result = caseAuditableHandle(epmScheduleHandle);
				if (result == null) result = caseManagedItemHandle(epmScheduleHandle);
				if (result == null) result = caseAuditableHandleFacade(epmScheduleHandle);
				if (result == null) result = caseItemHandle(epmScheduleHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmScheduleHandle);
				if (result == null) result = caseItemHandleFacade(epmScheduleHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.WBS_CONSTRAINT: {
				WBSConstraint wbsConstraint = (WBSConstraint)theEObject;
				Object result = caseWBSConstraint(wbsConstraint);
				if (result == null) result = caseAuditable(wbsConstraint);
				if (result == null) result = caseWBSConstraintHandle(wbsConstraint);
				if (result == null) result = caseManagedItem(wbsConstraint);
				if (result == null) result = caseAuditableHandle(wbsConstraint);
				if (result == null) result = caseAuditableFacade(wbsConstraint);
				if (result == null) result = caseItem(wbsConstraint);
				if (result == null) result = caseManagedItemHandle(wbsConstraint);
				if (result == null) result = caseManagedItemFacade(wbsConstraint);
				if (result == null) result = caseAuditableHandleFacade(wbsConstraint);
				if (result == null) result = caseItemHandle(wbsConstraint);
				if (result == null) result = caseItemFacade(wbsConstraint);
				if (result == null) result = caseManagedItemHandleFacade(wbsConstraint);
				if (result == null) result = caseItemHandleFacade(wbsConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.WBS_CONSTRAINT_HANDLE: {
				WBSConstraintHandle wbsConstraintHandle = (WBSConstraintHandle)theEObject;
				Object result = caseWBSConstraintHandle(wbsConstraintHandle);
				if (result == null) result = caseAuditableHandle(wbsConstraintHandle);
				if (result == null) result = caseManagedItemHandle(wbsConstraintHandle);
				if (result == null) result = caseAuditableHandleFacade(wbsConstraintHandle);
				if (result == null) result = caseItemHandle(wbsConstraintHandle);
				if (result == null) result = caseManagedItemHandleFacade(wbsConstraintHandle);
				if (result == null) result = caseItemHandleFacade(wbsConstraintHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_CRITICAL_PATH: {
				EPMCriticalPath epmCriticalPath = (EPMCriticalPath)theEObject;
				Object result = caseEPMCriticalPath(epmCriticalPath);
				if (result == null) result = caseSimpleItem(epmCriticalPath);
				if (result == null) result = caseEPMCriticalPathHandle(epmCriticalPath);
				if (result == null) result = caseManagedItem(epmCriticalPath);
				if (result == null) result = caseSimpleItemHandle(epmCriticalPath);
				if (result == null) result = caseSimpleItemFacade(epmCriticalPath);
				if (result == null) result = caseItem(epmCriticalPath);
				if (result == null) result = caseManagedItemHandle(epmCriticalPath);
				if (result == null) result = caseManagedItemFacade(epmCriticalPath);
				if (result == null) result = caseSimpleItemHandleFacade(epmCriticalPath);
				if (result == null) result = caseItemHandle(epmCriticalPath);
				if (result == null) result = caseItemFacade(epmCriticalPath);
				if (result == null) result = caseManagedItemHandleFacade(epmCriticalPath);
				if (result == null) result = caseItemHandleFacade(epmCriticalPath);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_CRITICAL_PATH_HANDLE: {
				EPMCriticalPathHandle epmCriticalPathHandle = (EPMCriticalPathHandle)theEObject;
				Object result = caseEPMCriticalPathHandle(epmCriticalPathHandle);
				if (result == null) result = caseSimpleItemHandle(epmCriticalPathHandle);
				if (result == null) result = caseManagedItemHandle(epmCriticalPathHandle);
				if (result == null) result = caseSimpleItemHandleFacade(epmCriticalPathHandle);
				if (result == null) result = caseItemHandle(epmCriticalPathHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmCriticalPathHandle);
				if (result == null) result = caseItemHandleFacade(epmCriticalPathHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_RATE_INSTANCE: {
				EPMRateInstance epmRateInstance = (EPMRateInstance)theEObject;
				Object result = caseEPMRateInstance(epmRateInstance);
				if (result == null) result = caseAuditable(epmRateInstance);
				if (result == null) result = caseEPMRateInstanceHandle(epmRateInstance);
				if (result == null) result = caseManagedItem(epmRateInstance);
				if (result == null) result = caseAuditableHandle(epmRateInstance);
				if (result == null) result = caseAuditableFacade(epmRateInstance);
				if (result == null) result = caseItem(epmRateInstance);
				if (result == null) result = caseManagedItemHandle(epmRateInstance);
				if (result == null) result = caseManagedItemFacade(epmRateInstance);
				if (result == null) result = caseAuditableHandleFacade(epmRateInstance);
				if (result == null) result = caseItemHandle(epmRateInstance);
				if (result == null) result = caseItemFacade(epmRateInstance);
				if (result == null) result = caseManagedItemHandleFacade(epmRateInstance);
				if (result == null) result = caseItemHandleFacade(epmRateInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_RATE_INSTANCE_HANDLE: {
				EPMRateInstanceHandle epmRateInstanceHandle = (EPMRateInstanceHandle)theEObject;
				Object result = caseEPMRateInstanceHandle(epmRateInstanceHandle);
				if (result == null) result = caseAuditableHandle(epmRateInstanceHandle);
				if (result == null) result = caseManagedItemHandle(epmRateInstanceHandle);
				if (result == null) result = caseAuditableHandleFacade(epmRateInstanceHandle);
				if (result == null) result = caseItemHandle(epmRateInstanceHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmRateInstanceHandle);
				if (result == null) result = caseItemHandleFacade(epmRateInstanceHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_PROFILE_INSTANCE: {
				EPMProfileInstance epmProfileInstance = (EPMProfileInstance)theEObject;
				Object result = caseEPMProfileInstance(epmProfileInstance);
				if (result == null) result = caseAuditable(epmProfileInstance);
				if (result == null) result = caseEPMProfileInstanceHandle(epmProfileInstance);
				if (result == null) result = caseManagedItem(epmProfileInstance);
				if (result == null) result = caseAuditableHandle(epmProfileInstance);
				if (result == null) result = caseAuditableFacade(epmProfileInstance);
				if (result == null) result = caseItem(epmProfileInstance);
				if (result == null) result = caseManagedItemHandle(epmProfileInstance);
				if (result == null) result = caseManagedItemFacade(epmProfileInstance);
				if (result == null) result = caseAuditableHandleFacade(epmProfileInstance);
				if (result == null) result = caseItemHandle(epmProfileInstance);
				if (result == null) result = caseItemFacade(epmProfileInstance);
				if (result == null) result = caseManagedItemHandleFacade(epmProfileInstance);
				if (result == null) result = caseItemHandleFacade(epmProfileInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ResourceassignmentPackage.EPM_PROFILE_INSTANCE_HANDLE: {
				EPMProfileInstanceHandle epmProfileInstanceHandle = (EPMProfileInstanceHandle)theEObject;
				Object result = caseEPMProfileInstanceHandle(epmProfileInstanceHandle);
				if (result == null) result = caseAuditableHandle(epmProfileInstanceHandle);
				if (result == null) result = caseManagedItemHandle(epmProfileInstanceHandle);
				if (result == null) result = caseAuditableHandleFacade(epmProfileInstanceHandle);
				if (result == null) result = caseItemHandle(epmProfileInstanceHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmProfileInstanceHandle);
				if (result == null) result = caseItemHandleFacade(epmProfileInstanceHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Assignment</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMAssignment(EPMAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Assignment Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Assignment Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMAssignmentHandle(EPMAssignmentHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Task Assignment</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Task Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMTaskAssignment(EPMTaskAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Task Assignment Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Task Assignment Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMTaskAssignmentHandle(EPMTaskAssignmentHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Schedule</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Schedule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMSchedule(EPMSchedule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Schedule Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Schedule Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMScheduleHandle(EPMScheduleHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>WBS Constraint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>WBS Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseWBSConstraint(WBSConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>WBS Constraint Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>WBS Constraint Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseWBSConstraintHandle(WBSConstraintHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Critical Path</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Critical Path</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMCriticalPath(EPMCriticalPath object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Critical Path Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Critical Path Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMCriticalPathHandle(EPMCriticalPathHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Rate Instance</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Rate Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMRateInstance(EPMRateInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Rate Instance Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Rate Instance Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMRateInstanceHandle(EPMRateInstanceHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Profile Instance</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Profile Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMProfileInstance(EPMProfileInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Profile Instance Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Profile Instance Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMProfileInstanceHandle(EPMProfileInstanceHandle object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>Simple Item Handle Facade</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Item Handle Facade</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseSimpleItemHandleFacade(ISimpleItemHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Item Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Item Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseSimpleItemHandle(SimpleItemHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Item Facade</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Item Facade</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseSimpleItemFacade(ISimpleItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Item</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseSimpleItem(SimpleItem object) {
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

} //ResourceassignmentSwitch
