/*
 * Dispatches a model object to typed handler methods and returns the first non-null answer, so a
 * subclass overrides only the handlers it cares about. The public doSwitch reads the object's
 * EClass, and the EClass overload climbs first supertypes until it reaches a class owned by the
 * package held in the static modelPackage. The int overload then tries the handlers for that
 * classifier from its own type outward, ending at defaultCase. Every handler here returns null, so
 * an un-subclassed switch always yields null. Constructing an instance is what fills modelPackage,
 * and the EClass overload compares against it.
 */
package com.ibm.epm.epmFinancial.component.model.util;

import com.ibm.epm.epmFinancial.component.model.EPMBudget;
import com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCode;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.epmFinancial.component.model.RateHandle;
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

public class EpmFinancialSwitch {
	/**
	 * Shared by every instance because it is static; the first constructor call stores the package
	 * singleton and later constructors leave it as is. The ownership test in the EClass overload
	 * compares against this field by identity, so it must hold the same package object that
	 * contains the model's EClasses.
	 */
	protected static EpmFinancialPackage modelPackage;
	
	/**
	 * Runs before any dispatch on this instance, guaranteeing modelPackage is set before the
	 * EClass overload reads it.
	 */
	public EpmFinancialSwitch() {
		if (modelPackage == null) {
			modelPackage = EpmFinancialPackage.eINSTANCE;
		}
	}
	
	/**
	 * Entry point for callers. The object must be non-null, since its eClass() is read at once.
	 * The result is whatever the first matching handler returned, or null.
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}
	
	/**
	 * Chooses between ID dispatch and climbing the hierarchy. A class whose container is
	 * modelPackage is dispatched by its classifier ID. Any other class is retried with only its
	 * first direct supertype. For example, a class declared elsewhere whose supertypes are [Rate,
	 * X] is handled as a Rate, but with supertypes [X, Rate] it follows X, and Rate is reached
	 * only if X in turn leads there.
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Only element 0 is ever followed, so later supertypes never influence dispatch. An
			// empty list ends the climb at defaultCase instead of recursing further.
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}
	
	/**
	 * Each known ID casts the object to the matching model type and chains handlers, with each
	 * step running only while the result is still null. The first non-null value wins, and later
	 * handlers are not called. IDs other than 0 through 11 fall straight to defaultCase.
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// Order used for full items: own type, Auditable, own handle, ManagedItem,
			// AuditableHandle, then facades and item levels, and finally defaultCase. Because
			// Auditable comes before the handle case, a subclass that overrides both caseAuditable
			// and caseEPMTimeCodeHandle gets caseAuditable's answer for an EPMTimeCode.
			case 0: {
				EPMTimeCode epmTimeCode = (EPMTimeCode)theEObject;
				Object result = caseEPMTimeCode(epmTimeCode);
				if (result == null) result = caseAuditable(epmTimeCode);
				if (result == null) result = caseEPMTimeCodeHandle(epmTimeCode);
				if (result == null) result = caseManagedItem(epmTimeCode);
				if (result == null) result = caseAuditableHandle(epmTimeCode);
				if (result == null) result = caseAuditableFacade(epmTimeCode);
				if (result == null) result = caseItem(epmTimeCode);
				if (result == null) result = caseManagedItemHandle(epmTimeCode);
				if (result == null) result = caseManagedItemFacade(epmTimeCode);
				if (result == null) result = caseAuditableHandleFacade(epmTimeCode);
				if (result == null) result = caseItemHandle(epmTimeCode);
				if (result == null) result = caseItemFacade(epmTimeCode);
				if (result == null) result = caseManagedItemHandleFacade(epmTimeCode);
				if (result == null) result = caseItemHandleFacade(epmTimeCode);
				// Also returns null here, so a subclass overriding nothing produces null for every
				// object.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Handle types try only the handle-side handlers: own handle, AuditableHandle,
			// ManagedItemHandle, their facades, ItemHandle, ItemHandleFacade. caseAuditable,
			// caseManagedItem and caseItem are never offered a handle.
			case 1: {
				EPMTimeCodeHandle epmTimeCodeHandle = (EPMTimeCodeHandle)theEObject;
				Object result = caseEPMTimeCodeHandle(epmTimeCodeHandle);
				if (result == null) result = caseAuditableHandle(epmTimeCodeHandle);
				if (result == null) result = caseManagedItemHandle(epmTimeCodeHandle);
				if (result == null) result = caseAuditableHandleFacade(epmTimeCodeHandle);
				if (result == null) result = caseItemHandle(epmTimeCodeHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmTimeCodeHandle);
				if (result == null) result = caseItemHandleFacade(epmTimeCodeHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Same chain shape as the time-code item case, with the charge-code handlers in the
			// specific slots.
			case 2: {
				EPMChargeCode epmChargeCode = (EPMChargeCode)theEObject;
				Object result = caseEPMChargeCode(epmChargeCode);
				if (result == null) result = caseAuditable(epmChargeCode);
				if (result == null) result = caseEPMChargeCodeHandle(epmChargeCode);
				if (result == null) result = caseManagedItem(epmChargeCode);
				if (result == null) result = caseAuditableHandle(epmChargeCode);
				if (result == null) result = caseAuditableFacade(epmChargeCode);
				if (result == null) result = caseItem(epmChargeCode);
				if (result == null) result = caseManagedItemHandle(epmChargeCode);
				if (result == null) result = caseManagedItemFacade(epmChargeCode);
				if (result == null) result = caseAuditableHandleFacade(epmChargeCode);
				if (result == null) result = caseItemHandle(epmChargeCode);
				if (result == null) result = caseItemFacade(epmChargeCode);
				if (result == null) result = caseManagedItemHandleFacade(epmChargeCode);
				if (result == null) result = caseItemHandleFacade(epmChargeCode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Same handle-only chain as the time-code handle case, with caseEPMChargeCodeHandle
			// first.
			case 3: {
				EPMChargeCodeHandle epmChargeCodeHandle = (EPMChargeCodeHandle)theEObject;
				Object result = caseEPMChargeCodeHandle(epmChargeCodeHandle);
				if (result == null) result = caseAuditableHandle(epmChargeCodeHandle);
				if (result == null) result = caseManagedItemHandle(epmChargeCodeHandle);
				if (result == null) result = caseAuditableHandleFacade(epmChargeCodeHandle);
				if (result == null) result = caseItemHandle(epmChargeCodeHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmChargeCodeHandle);
				if (result == null) result = caseItemHandleFacade(epmChargeCodeHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Rate follows the full-item chain, with caseRateHandle tried third, before
			// caseManagedItem.
			case 4: {
				Rate rate = (Rate)theEObject;
				Object result = caseRate(rate);
				if (result == null) result = caseAuditable(rate);
				if (result == null) result = caseRateHandle(rate);
				if (result == null) result = caseManagedItem(rate);
				if (result == null) result = caseAuditableHandle(rate);
				if (result == null) result = caseAuditableFacade(rate);
				if (result == null) result = caseItem(rate);
				if (result == null) result = caseManagedItemHandle(rate);
				if (result == null) result = caseManagedItemFacade(rate);
				if (result == null) result = caseAuditableHandleFacade(rate);
				if (result == null) result = caseItemHandle(rate);
				if (result == null) result = caseItemFacade(rate);
				if (result == null) result = caseManagedItemHandleFacade(rate);
				if (result == null) result = caseItemHandleFacade(rate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Handle-only chain, so a RateHandle never reaches caseRate.
			case 5: {
				RateHandle rateHandle = (RateHandle)theEObject;
				Object result = caseRateHandle(rateHandle);
				if (result == null) result = caseAuditableHandle(rateHandle);
				if (result == null) result = caseManagedItemHandle(rateHandle);
				if (result == null) result = caseAuditableHandleFacade(rateHandle);
				if (result == null) result = caseItemHandle(rateHandle);
				if (result == null) result = caseManagedItemHandleFacade(rateHandle);
				if (result == null) result = caseItemHandleFacade(rateHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Budget items use the full chain, so an override of caseEPMBudgetHandle also answers
			// for budgets unless caseEPMBudget or caseAuditable returns first.
			case 6: {
				EPMBudget epmBudget = (EPMBudget)theEObject;
				Object result = caseEPMBudget(epmBudget);
				if (result == null) result = caseAuditable(epmBudget);
				if (result == null) result = caseEPMBudgetHandle(epmBudget);
				if (result == null) result = caseManagedItem(epmBudget);
				if (result == null) result = caseAuditableHandle(epmBudget);
				if (result == null) result = caseAuditableFacade(epmBudget);
				if (result == null) result = caseItem(epmBudget);
				if (result == null) result = caseManagedItemHandle(epmBudget);
				if (result == null) result = caseManagedItemFacade(epmBudget);
				if (result == null) result = caseAuditableHandleFacade(epmBudget);
				if (result == null) result = caseItemHandle(epmBudget);
				if (result == null) result = caseItemFacade(epmBudget);
				if (result == null) result = caseManagedItemHandleFacade(epmBudget);
				if (result == null) result = caseItemHandleFacade(epmBudget);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Handle-only chain starting with caseEPMBudgetHandle.
			case 7: {
				EPMBudgetHandle epmBudgetHandle = (EPMBudgetHandle)theEObject;
				Object result = caseEPMBudgetHandle(epmBudgetHandle);
				if (result == null) result = caseAuditableHandle(epmBudgetHandle);
				if (result == null) result = caseManagedItemHandle(epmBudgetHandle);
				if (result == null) result = caseAuditableHandleFacade(epmBudgetHandle);
				if (result == null) result = caseItemHandle(epmBudgetHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmBudgetHandle);
				if (result == null) result = caseItemHandleFacade(epmBudgetHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Full-item chain for the derived type, with its handle handler in third place.
			case 8: {
				EPMFinancialDerived epmFinancialDerived = (EPMFinancialDerived)theEObject;
				Object result = caseEPMFinancialDerived(epmFinancialDerived);
				if (result == null) result = caseAuditable(epmFinancialDerived);
				if (result == null) result = caseEPMFinancialDerivedHandle(epmFinancialDerived);
				if (result == null) result = caseManagedItem(epmFinancialDerived);
				if (result == null) result = caseAuditableHandle(epmFinancialDerived);
				if (result == null) result = caseAuditableFacade(epmFinancialDerived);
				if (result == null) result = caseItem(epmFinancialDerived);
				if (result == null) result = caseManagedItemHandle(epmFinancialDerived);
				if (result == null) result = caseManagedItemFacade(epmFinancialDerived);
				if (result == null) result = caseAuditableHandleFacade(epmFinancialDerived);
				if (result == null) result = caseItemHandle(epmFinancialDerived);
				if (result == null) result = caseItemFacade(epmFinancialDerived);
				if (result == null) result = caseManagedItemHandleFacade(epmFinancialDerived);
				if (result == null) result = caseItemHandleFacade(epmFinancialDerived);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Handle-only chain starting with caseEPMFinancialDerivedHandle.
			case 9: {
				EPMFinancialDerivedHandle epmFinancialDerivedHandle = (EPMFinancialDerivedHandle)theEObject;
				Object result = caseEPMFinancialDerivedHandle(epmFinancialDerivedHandle);
				if (result == null) result = caseAuditableHandle(epmFinancialDerivedHandle);
				if (result == null) result = caseManagedItemHandle(epmFinancialDerivedHandle);
				if (result == null) result = caseAuditableHandleFacade(epmFinancialDerivedHandle);
				if (result == null) result = caseItemHandle(epmFinancialDerivedHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmFinancialDerivedHandle);
				if (result == null) result = caseItemHandleFacade(epmFinancialDerivedHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Full-item chain for the details type, in the same order as the other item cases.
			case 10: {
				EPMFinancialDetails epmFinancialDetails = (EPMFinancialDetails)theEObject;
				Object result = caseEPMFinancialDetails(epmFinancialDetails);
				if (result == null) result = caseAuditable(epmFinancialDetails);
				if (result == null) result = caseEPMFinancialDetailsHandle(epmFinancialDetails);
				if (result == null) result = caseManagedItem(epmFinancialDetails);
				if (result == null) result = caseAuditableHandle(epmFinancialDetails);
				if (result == null) result = caseAuditableFacade(epmFinancialDetails);
				if (result == null) result = caseItem(epmFinancialDetails);
				if (result == null) result = caseManagedItemHandle(epmFinancialDetails);
				if (result == null) result = caseManagedItemFacade(epmFinancialDetails);
				if (result == null) result = caseAuditableHandleFacade(epmFinancialDetails);
				if (result == null) result = caseItemHandle(epmFinancialDetails);
				if (result == null) result = caseItemFacade(epmFinancialDetails);
				if (result == null) result = caseManagedItemHandleFacade(epmFinancialDetails);
				if (result == null) result = caseItemHandleFacade(epmFinancialDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Handle-only chain starting with caseEPMFinancialDetailsHandle.
			case 11: {
				EPMFinancialDetailsHandle epmFinancialDetailsHandle = (EPMFinancialDetailsHandle)theEObject;
				Object result = caseEPMFinancialDetailsHandle(epmFinancialDetailsHandle);
				if (result == null) result = caseAuditableHandle(epmFinancialDetailsHandle);
				if (result == null) result = caseManagedItemHandle(epmFinancialDetailsHandle);
				if (result == null) result = caseAuditableHandleFacade(epmFinancialDetailsHandle);
				if (result == null) result = caseItemHandle(epmFinancialDetailsHandle);
				if (result == null) result = caseManagedItemHandleFacade(epmFinancialDetailsHandle);
				if (result == null) result = caseItemHandleFacade(epmFinancialDetailsHandle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Reached for IDs that have no case above, skipping every typed handler.
			default: return defaultCase(theEObject);
		}
	}
	
	/**
	 * Returning null means "not handled" and lets the chain continue. Override to return a
	 * non-null value to stop dispatch at this type.
	 */
	public Object caseEPMTimeCode(EPMTimeCode object) {
		return null;
	}
	
	/**
	 * Tried first for time-code handles and third for time-code items, so one override can serve
	 * both.
	 */
	public Object caseEPMTimeCodeHandle(EPMTimeCodeHandle object) {
		return null;
	}
	
	public Object caseEPMChargeCode(EPMChargeCode object) {
		return null;
	}
	
	public Object caseEPMChargeCodeHandle(EPMChargeCodeHandle object) {
		return null;
	}
	
	/**
	 * Consulted only for objects dispatched under the Rate case, including foreign classes whose
	 * first-supertype chain reaches Rate.
	 */
	public Object caseRate(Rate object) {
		return null;
	}
	
	public Object caseRateHandle(RateHandle object) {
		return null;
	}
	
	public Object caseEPMBudget(EPMBudget object) {
		return null;
	}
	
	public Object caseEPMBudgetHandle(EPMBudgetHandle object) {
		return null;
	}
	
	public Object caseEPMFinancialDerived(EPMFinancialDerived object) {
		return null;
	}
	
	public Object caseEPMFinancialDerivedHandle(EPMFinancialDerivedHandle object) {
		return null;
	}
	
	public Object caseEPMFinancialDetails(EPMFinancialDetails object) {
		return null;
	}
	
	public Object caseEPMFinancialDetailsHandle(EPMFinancialDetailsHandle object) {
		return null;
	}
	
	/**
	 * Last typed handler in every chain, reached only when all others returned null. It receives
	 * the interface type, so an override sees only what IItemHandle exposes.
	 */
	public Object caseItemHandleFacade(IItemHandle object) {
		return null;
	}
	
	/**
	 * Shared by item and handle chains, so an override here answers for all twelve model types
	 * unless a more specific handler returns first.
	 */
	public Object caseItemHandle(ItemHandle object) {
		return null;
	}
	
	/**
	 * Offered only full items, never handles, and tried after caseItemHandle.
	 */
	public Object caseItemFacade(IItem object) {
		return null;
	}
	
	/**
	 * Offered only full items, and tried before any facade handler in those chains.
	 */
	public Object caseItem(Item object) {
		return null;
	}
	
	/**
	 * Shared by every chain, tried after caseItemHandle and before caseItemHandleFacade.
	 */
	public Object caseManagedItemHandleFacade(IManagedItemHandle object) {
		return null;
	}
	
	/**
	 * Appears in both chain kinds; for handles it is the third handler tried.
	 */
	public Object caseManagedItemHandle(ManagedItemHandle object) {
		return null;
	}
	
	/**
	 * Offered only full items, after caseAuditableHandleFacade has declined.
	 */
	public Object caseManagedItemFacade(IManagedItem object) {
		return null;
	}
	
	/**
	 * Offered only full items, right after the specific handle handler.
	 */
	public Object caseManagedItem(ManagedItem object) {
		return null;
	}
	
	/**
	 * Present in both chain kinds, after ManagedItemHandle (handles) or ManagedItemFacade's
	 * predecessor (items).
	 */
	public Object caseAuditableHandleFacade(IAuditableHandle object) {
		return null;
	}
	
	/**
	 * Second handler for every handle type, so it intercepts all handles unless their own handle
	 * handler answers.
	 */
	public Object caseAuditableHandle(AuditableHandle object) {
		return null;
	}
	
	/**
	 * Offered only full items, after caseAuditableHandle.
	 */
	public Object caseAuditableFacade(IAuditable object) {
		return null;
	}
	
	/**
	 * Second handler for every full item, so overriding it shadows all later handlers for items,
	 * including their handle handlers.
	 */
	public Object caseAuditable(Auditable object) {
		return null;
	}
	
	/**
	 * Final fallback for known classifiers when all typed handlers return null, and also for
	 * classes outside the package whose first-supertype chain ends without reaching it.
	 */
	public Object defaultCase(EObject object) {
		return null;
	}
	
}
