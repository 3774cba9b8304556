package com.ibm.epm.workWebDTO.dto.model.util;

import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The Switch for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage
 * @generated
 */
public class WorkWebDTOSwitch {
    /**
     * The cached model package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static WorkWebDTOPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public WorkWebDTOSwitch() {
        if (modelPackage==null) {
            modelPackage=WorkWebDTOPackage.eINSTANCE;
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
        return doSwitch(theEObject.eClass(),theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
     * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @SuppressWarnings("unchecked")
    protected Object doSwitch(EClass theEClass,EObject theEObject) {
        if (theEClass.eContainer()==modelPackage) {
            return doSwitch(theEClass.getClassifierID(),theEObject);
        } else {
            List eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch((EClass)eSuperTypes.get(0),theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
     * yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(int classifierID,EObject theEObject) {
        switch (classifierID) {
            case 0: {
                ProcessDefinition processDefinition=(ProcessDefinition)theEObject;
                Object result=caseProcessDefinition(processDefinition);
                if (result==null)
                    result=defaultCase(theEObject);
                return result;
            }
            case 1: {
                proposedFromCalendar proposedFromCalendar=(proposedFromCalendar)theEObject;
                Object result=caseproposedFromCalendar(proposedFromCalendar);
                if (result==null)
                    result=defaultCase(theEObject);
                return result;
            }
            case 2: {
                LeafLevelWorkItem leafLevelWorkItem=(LeafLevelWorkItem)theEObject;
                Object result=caseLeafLevelWorkItem(leafLevelWorkItem);
                if (result==null)
                    result=defaultCase(theEObject);
                return result;
            }
            case 3: {
                WorkItemTypeConfiguration workItemTypeConfiguration=
                    (WorkItemTypeConfiguration)theEObject;
                Object result=caseWorkItemTypeConfiguration(workItemTypeConfiguration);
                if (result==null)
                    result=defaultCase(theEObject);
                return result;
            }
            case 4: {
                WIConfigs wiConfigs=(WIConfigs)theEObject;
                Object result=caseWIConfigs(wiConfigs);
                if (result==null)
                    result=defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Definition</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process Definition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseProcessDefinition(ProcessDefinition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>proposed From
     * Calendar</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>proposed From
     *         Calendar</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseproposedFromCalendar(proposedFromCalendar object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Leaf Level Work
     * Item</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Leaf Level Work
     *         Item</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseLeafLevelWorkItem(LeafLevelWorkItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Work Item Type
     * Configuration</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Work Item Type
     *         Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseWorkItemTypeConfiguration(WorkItemTypeConfiguration object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>WI Configs</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>WI Configs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseWIConfigs(WIConfigs object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object defaultCase(EObject object) {
        return null;
    }

}
