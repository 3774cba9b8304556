package com.ibm.epm.epmrisk.common.model.util;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskAction;
import com.ibm.epm.epmrisk.common.model.RiskActionHandle;
import com.ibm.epm.epmrisk.common.model.RiskCategory;
import com.ibm.epm.epmrisk.common.model.RiskCategoryHandle;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskDetailsHandle;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.epmrisk.common.model.RiskStrategyHandle;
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
 * @see com.ibm.epm.epmrisk.common.model.EpmriskPackage
 */
public class EpmriskSwitch {
	/**
	 * The cached model package
	 */
	protected static EpmriskPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public EpmriskSwitch() {
		if (modelPackage == null) {
			modelPackage = EpmriskPackage.eINSTANCE;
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
				RiskDetails riskDetails = (RiskDetails)theEObject;
				Object result = caseRiskDetails(riskDetails);
				if (result == null) result = caseAuditable(riskDetails);
				if (result == null) result = caseRiskDetailsHandle(riskDetails);
				if (result == null) result = caseManagedItem(riskDetails);
				if (result == null) result = caseAuditableHandle(riskDetails);
				if (result == null) result = caseAuditableFacade(riskDetails);
				if (result == null) result = caseItem(riskDetails);
				if (result == null) result = caseManagedItemHandle(riskDetails);
				if (result == null) result = caseManagedItemFacade(riskDetails);
				if (result == null) result = caseAuditableHandleFacade(riskDetails);
				if (result == null) result = caseItemHandle(riskDetails);
				if (result == null) result = caseItemFacade(riskDetails);
				if (result == null) result = caseManagedItemHandleFacade(riskDetails);
				if (result == null) result = caseItemHandleFacade(riskDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				RiskDetailsHandle riskDetailsHandle = (RiskDetailsHandle)theEObject;
				Object result = caseRiskDetailsHandle(riskDetailsHandle);
				if (result == null) result = caseAuditableHandle(riskDetailsHandle);
				if (result == null) result = caseManagedItemHandle(riskDetailsHandle);
				if (result == null) result = caseAuditableHandleFacade(riskDetailsHandle);
				if (result == null) result = caseItemHandle(riskDetailsHandle);
				if (result == null) result = caseManagedItemHandleFacade(riskDetailsHandle);
				if (result == null) result = caseItemHandleFacade(riskDetailsHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				RiskCategory riskCategory = (RiskCategory)theEObject;
				Object result = caseRiskCategory(riskCategory);
				if (result == null) result = caseAuditable(riskCategory);
				if (result == null) result = caseRiskCategoryHandle(riskCategory);
				if (result == null) result = caseManagedItem(riskCategory);
				if (result == null) result = caseAuditableHandle(riskCategory);
				if (result == null) result = caseAuditableFacade(riskCategory);
				if (result == null) result = caseItem(riskCategory);
				if (result == null) result = caseManagedItemHandle(riskCategory);
				if (result == null) result = caseManagedItemFacade(riskCategory);
				if (result == null) result = caseAuditableHandleFacade(riskCategory);
				if (result == null) result = caseItemHandle(riskCategory);
				if (result == null) result = caseItemFacade(riskCategory);
				if (result == null) result = caseManagedItemHandleFacade(riskCategory);
				if (result == null) result = caseItemHandleFacade(riskCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				RiskCategoryHandle riskCategoryHandle = (RiskCategoryHandle)theEObject;
				Object result = caseRiskCategoryHandle(riskCategoryHandle);
				if (result == null) result = caseAuditableHandle(riskCategoryHandle);
				if (result == null) result = caseManagedItemHandle(riskCategoryHandle);
				if (result == null) result = caseAuditableHandleFacade(riskCategoryHandle);
				if (result == null) result = caseItemHandle(riskCategoryHandle);
				if (result == null) result = caseManagedItemHandleFacade(riskCategoryHandle);
				if (result == null) result = caseItemHandleFacade(riskCategoryHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				RiskStrategy riskStrategy = (RiskStrategy)theEObject;
				Object result = caseRiskStrategy(riskStrategy);
				if (result == null) result = caseAuditable(riskStrategy);
				if (result == null) result = caseRiskStrategyHandle(riskStrategy);
				if (result == null) result = caseManagedItem(riskStrategy);
				if (result == null) result = caseAuditableHandle(riskStrategy);
				if (result == null) result = caseAuditableFacade(riskStrategy);
				if (result == null) result = caseItem(riskStrategy);
				if (result == null) result = caseManagedItemHandle(riskStrategy);
				if (result == null) result = caseManagedItemFacade(riskStrategy);
				if (result == null) result = caseAuditableHandleFacade(riskStrategy);
				if (result == null) result = caseItemHandle(riskStrategy);
				if (result == null) result = caseItemFacade(riskStrategy);
				if (result == null) result = caseManagedItemHandleFacade(riskStrategy);
				if (result == null) result = caseItemHandleFacade(riskStrategy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				RiskStrategyHandle riskStrategyHandle = (RiskStrategyHandle)theEObject;
				Object result = caseRiskStrategyHandle(riskStrategyHandle);
				if (result == null) result = caseAuditableHandle(riskStrategyHandle);
				if (result == null) result = caseManagedItemHandle(riskStrategyHandle);
				if (result == null) result = caseAuditableHandleFacade(riskStrategyHandle);
				if (result == null) result = caseItemHandle(riskStrategyHandle);
				if (result == null) result = caseManagedItemHandleFacade(riskStrategyHandle);
				if (result == null) result = caseItemHandleFacade(riskStrategyHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				RiskAction riskAction = (RiskAction)theEObject;
				Object result = caseRiskAction(riskAction);
				if (result == null) result = caseAuditable(riskAction);
				if (result == null) result = caseRiskActionHandle(riskAction);
				if (result == null) result = caseManagedItem(riskAction);
				if (result == null) result = caseAuditableHandle(riskAction);
				if (result == null) result = caseAuditableFacade(riskAction);
				if (result == null) result = caseItem(riskAction);
				if (result == null) result = caseManagedItemHandle(riskAction);
				if (result == null) result = caseManagedItemFacade(riskAction);
				if (result == null) result = caseAuditableHandleFacade(riskAction);
				if (result == null) result = caseItemHandle(riskAction);
				if (result == null) result = caseItemFacade(riskAction);
				if (result == null) result = caseManagedItemHandleFacade(riskAction);
				if (result == null) result = caseItemHandleFacade(riskAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				RiskActionHandle riskActionHandle = (RiskActionHandle)theEObject;
				Object result = caseRiskActionHandle(riskActionHandle);
				if (result == null) result = caseAuditableHandle(riskActionHandle);
				if (result == null) result = caseManagedItemHandle(riskActionHandle);
				if (result == null) result = caseAuditableHandleFacade(riskActionHandle);
				if (result == null) result = caseItemHandle(riskActionHandle);
				if (result == null) result = caseManagedItemHandleFacade(riskActionHandle);
				if (result == null) result = caseItemHandleFacade(riskActionHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Details</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Details</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskDetails(RiskDetails object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Details Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Details Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskDetailsHandle(RiskDetailsHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Category</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskCategory(RiskCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Category Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Category Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskCategoryHandle(RiskCategoryHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Strategy</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Strategy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskStrategy(RiskStrategy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Strategy Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Strategy Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskStrategyHandle(RiskStrategyHandle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Action</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskAction(RiskAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Risk Action Handle</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Risk Action Handle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseRiskActionHandle(RiskActionHandle object) {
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

} //EpmriskSwitch
