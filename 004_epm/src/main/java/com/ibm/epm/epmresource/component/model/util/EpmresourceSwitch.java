package com.ibm.epm.epmresource.component.model.util;

import com.ibm.epm.epmresource.component.model.EPMCompetency;
import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignment;
import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMCompetencyHandle;
import com.ibm.epm.epmresource.component.model.EPMProficiencyLevel;
import com.ibm.epm.epmresource.component.model.EPMProficiencyLevelHandle;
import com.ibm.epm.epmresource.component.model.EPMProfile;
import com.ibm.epm.epmresource.component.model.EPMProfileHandle;
import com.ibm.epm.epmresource.component.model.EPMSkill;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignment;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMSkillHandle;
import com.ibm.epm.epmresource.component.model.EPMStaticPool;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolHandle;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolType;
import com.ibm.epm.epmresource.component.model.EPMStaticPoolTypeHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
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
 * @see com.ibm.epm.epmresource.component.model.EpmresourcePackage
 */
public class EpmresourceSwitch {
	/**
	 * The cached model package
	 */
	protected static EpmresourcePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public EpmresourceSwitch() {
		if (modelPackage == null) {
			modelPackage = EpmresourcePackage.eINSTANCE;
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
				EPMProfile epmProfile = (EPMProfile)theEObject;
				Object result = caseEPMProfile(epmProfile);
				if (result == null) result = caseAuditable(epmProfile);
				if (result == null) result = caseEPMProfileHandle(epmProfile);
				if (result == null) result = caseManagedItem(epmProfile);
				if (result == null) result = caseAuditableHandle(epmProfile);
				if (result == null) result = caseAuditableFacade(epmProfile);
				if (result == null) result = caseItem(epmProfile);
				if (result == null) result = caseManagedItemHandle(epmProfile);
				if (result == null) result = caseManagedItemFacade(epmProfile);
				if (result == null) result = caseAuditableHandleFacade(epmProfile);
				if (result == null) result = caseItemHandle(epmProfile);
				if (result == null) result = caseItemFacade(epmProfile);
				if (result == null) result = caseManagedItemHandleFacade(epmProfile);
				if (result == null) result = caseItemHandleFacade(epmProfile);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				EPMProfileHandle epmProfileHandle = (EPMProfileHandle)theEObject;
				Object result = caseEPMProfileHandle(epmProfileHandle);
				if (result == null) result = caseAuditableHandle(epmProfileHandle);
				if (result == null) result = caseManagedItemHandle(epmProfileHandle);
				if (result == null) result = caseAuditableHandleFacade(epmProfileHandle);
				if (result == null) result = caseItemHandle(epmProfileHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmProfileHandle);
				if (result == null) result = caseItemHandleFacade(epmProfileHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				EPMCompetency epmCompetency = (EPMCompetency)theEObject;
				Object result = caseEPMCompetency(epmCompetency);
				if (result == null) result = caseAuditable(epmCompetency);
				if (result == null) result = caseEPMCompetencyHandle(epmCompetency);
				if (result == null) result = caseManagedItem(epmCompetency);
				if (result == null) result = caseAuditableHandle(epmCompetency);
				if (result == null) result = caseAuditableFacade(epmCompetency);
				if (result == null) result = caseItem(epmCompetency);
				if (result == null) result = caseManagedItemHandle(epmCompetency);
				if (result == null) result = caseManagedItemFacade(epmCompetency);
				if (result == null) result = caseAuditableHandleFacade(epmCompetency);
				if (result == null) result = caseItemHandle(epmCompetency);
				if (result == null) result = caseItemFacade(epmCompetency);
				if (result == null) result = caseManagedItemHandleFacade(epmCompetency);
				if (result == null) result = caseItemHandleFacade(epmCompetency);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				EPMCompetencyHandle epmCompetencyHandle = (EPMCompetencyHandle)theEObject;
				Object result = caseEPMCompetencyHandle(epmCompetencyHandle);
				if (result == null) result = caseAuditableHandle(epmCompetencyHandle);
				if (result == null) result = caseManagedItemHandle(epmCompetencyHandle);
				if (result == null) result = caseAuditableHandleFacade(epmCompetencyHandle);
				if (result == null) result = caseItemHandle(epmCompetencyHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmCompetencyHandle);
				if (result == null) result = caseItemHandleFacade(epmCompetencyHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				EPMSkill epmSkill = (EPMSkill)theEObject;
				Object result = caseEPMSkill(epmSkill);
				if (result == null) result = caseAuditable(epmSkill);
				if (result == null) result = caseEPMSkillHandle(epmSkill);
				if (result == null) result = caseManagedItem(epmSkill);
				if (result == null) result = caseAuditableHandle(epmSkill);
				if (result == null) result = caseAuditableFacade(epmSkill);
				if (result == null) result = caseItem(epmSkill);
				if (result == null) result = caseManagedItemHandle(epmSkill);
				if (result == null) result = caseManagedItemFacade(epmSkill);
				if (result == null) result = caseAuditableHandleFacade(epmSkill);
				if (result == null) result = caseItemHandle(epmSkill);
				if (result == null) result = caseItemFacade(epmSkill);
				if (result == null) result = caseManagedItemHandleFacade(epmSkill);
				if (result == null) result = caseItemHandleFacade(epmSkill);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				EPMSkillHandle epmSkillHandle = (EPMSkillHandle)theEObject;
				Object result = caseEPMSkillHandle(epmSkillHandle);
				if (result == null) result = caseAuditableHandle(epmSkillHandle);
				if (result == null) result = caseManagedItemHandle(epmSkillHandle);
				if (result == null) result = caseAuditableHandleFacade(epmSkillHandle);
				if (result == null) result = caseItemHandle(epmSkillHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmSkillHandle);
				if (result == null) result = caseItemHandleFacade(epmSkillHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				EPMStaticPool epmStaticPool = (EPMStaticPool)theEObject;
				Object result = caseEPMStaticPool(epmStaticPool);
				if (result == null) result = caseAuditable(epmStaticPool);
				if (result == null) result = caseEPMStaticPoolHandle(epmStaticPool);
				if (result == null) result = caseManagedItem(epmStaticPool);
				if (result == null) result = caseAuditableHandle(epmStaticPool);
				if (result == null) result = caseAuditableFacade(epmStaticPool);
				if (result == null) result = caseItem(epmStaticPool);
				if (result == null) result = caseManagedItemHandle(epmStaticPool);
				if (result == null) result = caseManagedItemFacade(epmStaticPool);
				if (result == null) result = caseAuditableHandleFacade(epmStaticPool);
				if (result == null) result = caseItemHandle(epmStaticPool);
				if (result == null) result = caseItemFacade(epmStaticPool);
				if (result == null) result = caseManagedItemHandleFacade(epmStaticPool);
				if (result == null) result = caseItemHandleFacade(epmStaticPool);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				EPMStaticPoolHandle epmStaticPoolHandle = (EPMStaticPoolHandle)theEObject;
				Object result = caseEPMStaticPoolHandle(epmStaticPoolHandle);
				if (result == null) result = caseAuditableHandle(epmStaticPoolHandle);
				if (result == null) result = caseManagedItemHandle(epmStaticPoolHandle);
				if (result == null) result = caseAuditableHandleFacade(epmStaticPoolHandle);
				if (result == null) result = caseItemHandle(epmStaticPoolHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmStaticPoolHandle);
				if (result == null) result = caseItemHandleFacade(epmStaticPoolHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				EPMStaticPoolType epmStaticPoolType = (EPMStaticPoolType)theEObject;
				Object result = caseEPMStaticPoolType(epmStaticPoolType);
				if (result == null) result = caseAuditable(epmStaticPoolType);
				if (result == null) result = caseEPMStaticPoolTypeHandle(epmStaticPoolType);
				if (result == null) result = caseManagedItem(epmStaticPoolType);
				if (result == null) result = caseAuditableHandle(epmStaticPoolType);
				if (result == null) result = caseAuditableFacade(epmStaticPoolType);
				if (result == null) result = caseItem(epmStaticPoolType);
				if (result == null) result = caseManagedItemHandle(epmStaticPoolType);
				if (result == null) result = caseManagedItemFacade(epmStaticPoolType);
				if (result == null) result = caseAuditableHandleFacade(epmStaticPoolType);
				if (result == null) result = caseItemHandle(epmStaticPoolType);
				if (result == null) result = caseItemFacade(epmStaticPoolType);
				if (result == null) result = caseManagedItemHandleFacade(epmStaticPoolType);
				if (result == null) result = caseItemHandleFacade(epmStaticPoolType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				EPMStaticPoolTypeHandle epmStaticPoolTypeHandle = (EPMStaticPoolTypeHandle)theEObject;
				Object result = caseEPMStaticPoolTypeHandle(epmStaticPoolTypeHandle);
				if (result == null) result = caseAuditableHandle(epmStaticPoolTypeHandle);
				if (result == null) result = caseManagedItemHandle(epmStaticPoolTypeHandle);
				if (result == null) result = caseAuditableHandleFacade(epmStaticPoolTypeHandle);
				if (result == null) result = caseItemHandle(epmStaticPoolTypeHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmStaticPoolTypeHandle);
				if (result == null) result = caseItemHandleFacade(epmStaticPoolTypeHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				EPMProficiencyLevel epmProficiencyLevel = (EPMProficiencyLevel)theEObject;
				Object result = caseEPMProficiencyLevel(epmProficiencyLevel);
				if (result == null) result = caseAuditable(epmProficiencyLevel);
				if (result == null) result = caseEPMProficiencyLevelHandle(epmProficiencyLevel);
				if (result == null) result = caseManagedItem(epmProficiencyLevel);
				if (result == null) result = caseAuditableHandle(epmProficiencyLevel);
				if (result == null) result = caseAuditableFacade(epmProficiencyLevel);
				if (result == null) result = caseItem(epmProficiencyLevel);
				if (result == null) result = caseManagedItemHandle(epmProficiencyLevel);
				if (result == null) result = caseManagedItemFacade(epmProficiencyLevel);
				if (result == null) result = caseAuditableHandleFacade(epmProficiencyLevel);
				if (result == null) result = caseItemHandle(epmProficiencyLevel);
				if (result == null) result = caseItemFacade(epmProficiencyLevel);
				if (result == null) result = caseManagedItemHandleFacade(epmProficiencyLevel);
				if (result == null) result = caseItemHandleFacade(epmProficiencyLevel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				EPMProficiencyLevelHandle epmProficiencyLevelHandle = (EPMProficiencyLevelHandle)theEObject;
				Object result = caseEPMProficiencyLevelHandle(epmProficiencyLevelHandle);
				if (result == null) result = caseAuditableHandle(epmProficiencyLevelHandle);
				if (result == null) result = caseManagedItemHandle(epmProficiencyLevelHandle);
				if (result == null) result = caseAuditableHandleFacade(epmProficiencyLevelHandle);
				if (result == null) result = caseItemHandle(epmProficiencyLevelHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmProficiencyLevelHandle);
				if (result == null) result = caseItemHandleFacade(epmProficiencyLevelHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				EPMSkillAssignment epmSkillAssignment = (EPMSkillAssignment)theEObject;
				Object result = caseEPMSkillAssignment(epmSkillAssignment);
				if (result == null) result = caseAuditable(epmSkillAssignment);
				if (result == null) result = caseEPMSkillAssignmentHandle(epmSkillAssignment);
				if (result == null) result = caseManagedItem(epmSkillAssignment);
				if (result == null) result = caseAuditableHandle(epmSkillAssignment);
				if (result == null) result = caseAuditableFacade(epmSkillAssignment);
				if (result == null) result = caseItem(epmSkillAssignment);
				if (result == null) result = caseManagedItemHandle(epmSkillAssignment);
				if (result == null) result = caseManagedItemFacade(epmSkillAssignment);
				if (result == null) result = caseAuditableHandleFacade(epmSkillAssignment);
				if (result == null) result = caseItemHandle(epmSkillAssignment);
				if (result == null) result = caseItemFacade(epmSkillAssignment);
				if (result == null) result = caseManagedItemHandleFacade(epmSkillAssignment);
				if (result == null) result = caseItemHandleFacade(epmSkillAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				EPMSkillAssignmentHandle epmSkillAssignmentHandle = (EPMSkillAssignmentHandle)theEObject;
				Object result = caseEPMSkillAssignmentHandle(epmSkillAssignmentHandle);
				if (result == null) result = caseAuditableHandle(epmSkillAssignmentHandle);
				if (result == null) result = caseManagedItemHandle(epmSkillAssignmentHandle);
				if (result == null) result = caseAuditableHandleFacade(epmSkillAssignmentHandle);
				if (result == null) result = caseItemHandle(epmSkillAssignmentHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmSkillAssignmentHandle);
				if (result == null) result = caseItemHandleFacade(epmSkillAssignmentHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				EPMCompetencyAssignment epmCompetencyAssignment = (EPMCompetencyAssignment)theEObject;
				Object result = caseEPMCompetencyAssignment(epmCompetencyAssignment);
				if (result == null) result = caseAuditable(epmCompetencyAssignment);
				if (result == null) result = caseEPMCompetencyAssignmentHandle(epmCompetencyAssignment);
				if (result == null) result = caseManagedItem(epmCompetencyAssignment);
				if (result == null) result = caseAuditableHandle(epmCompetencyAssignment);
				if (result == null) result = caseAuditableFacade(epmCompetencyAssignment);
				if (result == null) result = caseItem(epmCompetencyAssignment);
				if (result == null) result = caseManagedItemHandle(epmCompetencyAssignment);
				if (result == null) result = caseManagedItemFacade(epmCompetencyAssignment);
				if (result == null) result = caseAuditableHandleFacade(epmCompetencyAssignment);
				if (result == null) result = caseItemHandle(epmCompetencyAssignment);
				if (result == null) result = caseItemFacade(epmCompetencyAssignment);
				if (result == null) result = caseManagedItemHandleFacade(epmCompetencyAssignment);
				if (result == null) result = caseItemHandleFacade(epmCompetencyAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				EPMCompetencyAssignmentHandle epmCompetencyAssignmentHandle = (EPMCompetencyAssignmentHandle)theEObject;
				Object result = caseEPMCompetencyAssignmentHandle(epmCompetencyAssignmentHandle);
				if (result == null) result = caseAuditableHandle(epmCompetencyAssignmentHandle);
				if (result == null) result = caseManagedItemHandle(epmCompetencyAssignmentHandle);
				if (result == null) result = caseAuditableHandleFacade(epmCompetencyAssignmentHandle);
				if (result == null) result = caseItemHandle(epmCompetencyAssignmentHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmCompetencyAssignmentHandle);
				if (result == null) result = caseItemHandleFacade(epmCompetencyAssignmentHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Profile</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Profile</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMProfile(EPMProfile object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Profile Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Profile Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMProfileHandle(EPMProfileHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Competency</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Competency</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMCompetency(EPMCompetency object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Competency Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Competency Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMCompetencyHandle(EPMCompetencyHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Skill</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Skill</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMSkill(EPMSkill object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Skill Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Skill Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMSkillHandle(EPMSkillHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Static Pool</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Static Pool</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMStaticPool(EPMStaticPool object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Static Pool Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Static Pool Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMStaticPoolHandle(EPMStaticPoolHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Static Pool Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Static Pool Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMStaticPoolType(EPMStaticPoolType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Static Pool Type Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Static Pool Type Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMStaticPoolTypeHandle(EPMStaticPoolTypeHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Proficiency Level</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Proficiency Level</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMProficiencyLevel(EPMProficiencyLevel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Proficiency Level Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Proficiency Level Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMProficiencyLevelHandle(EPMProficiencyLevelHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Skill Assignment</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Skill Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMSkillAssignment(EPMSkillAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Skill Assignment Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Skill Assignment Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMSkillAssignmentHandle(EPMSkillAssignmentHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Competency Assignment</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Competency Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMCompetencyAssignment(EPMCompetencyAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EPM Competency Assignment Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EPM Competency Assignment Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEPMCompetencyAssignmentHandle(EPMCompetencyAssignmentHandle object) {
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

} //EpmresourceSwitch
