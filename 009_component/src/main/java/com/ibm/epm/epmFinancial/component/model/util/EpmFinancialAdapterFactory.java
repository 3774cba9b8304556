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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage
 * @generated
 */
public class EpmFinancialAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static EpmFinancialPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EpmFinancialAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = EpmFinancialPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			if (((EObject)object).eClass().getEPackage() == modelPackage)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EpmFinancialSwitch modelSwitch =
		new EpmFinancialSwitch()
		{
			@Override
			public Object caseEPMTimeCode(EPMTimeCode object)
			{
				return createEPMTimeCodeAdapter();
			}
			@Override
			public Object caseEPMTimeCodeHandle(EPMTimeCodeHandle object)
			{
				return createEPMTimeCodeHandleAdapter();
			}
			@Override
			public Object caseEPMChargeCode(EPMChargeCode object)
			{
				return createEPMChargeCodeAdapter();
			}
			@Override
			public Object caseEPMChargeCodeHandle(EPMChargeCodeHandle object)
			{
				return createEPMChargeCodeHandleAdapter();
			}
			@Override
			public Object caseRate(Rate object)
			{
				return createRateAdapter();
			}
			@Override
			public Object caseRateHandle(RateHandle object)
			{
				return createRateHandleAdapter();
			}
			@Override
			public Object caseEPMBudget(EPMBudget object)
			{
				return createEPMBudgetAdapter();
			}
			@Override
			public Object caseEPMBudgetHandle(EPMBudgetHandle object)
			{
				return createEPMBudgetHandleAdapter();
			}
			@Override
			public Object caseEPMFinancialDerived(
					EPMFinancialDerived object)
			{
				return createEPMFinancialDerivedAdapter();
			}
			@Override
			public Object caseEPMFinancialDerivedHandle(
					EPMFinancialDerivedHandle object)
			{
				return createEPMFinancialDerivedHandleAdapter();
			}
			@Override
			public Object caseEPMFinancialDetails(
					EPMFinancialDetails object)
			{
				return createEPMFinancialDetailsAdapter();
			}
			@Override
			public Object caseEPMFinancialDetailsHandle(
					EPMFinancialDetailsHandle object)
			{
				return createEPMFinancialDetailsHandleAdapter();
			}
			@Override
			public Object caseItemHandleFacade(IItemHandle object)
			{
				return createItemHandleFacadeAdapter();
			}
			@Override
			public Object caseItemHandle(ItemHandle object)
			{
				return createItemHandleAdapter();
			}
			@Override
			public Object caseItemFacade(IItem object)
			{
				return createItemFacadeAdapter();
			}
			@Override
			public Object caseItem(Item object)
			{
				return createItemAdapter();
			}
			@Override
			public Object caseManagedItemHandleFacade(
					IManagedItemHandle object)
			{
				return createManagedItemHandleFacadeAdapter();
			}
			@Override
			public Object caseManagedItemHandle(
					ManagedItemHandle object)
			{
				return createManagedItemHandleAdapter();
			}
			@Override
			public Object caseManagedItemFacade(IManagedItem object)
			{
				return createManagedItemFacadeAdapter();
			}
			@Override
			public Object caseManagedItem(ManagedItem object)
			{
				return createManagedItemAdapter();
			}
			@Override
			public Object caseAuditableHandleFacade(
					IAuditableHandle object)
			{
				return createAuditableHandleFacadeAdapter();
			}
			@Override
			public Object caseAuditableHandle(
					AuditableHandle object)
			{
				return createAuditableHandleAdapter();
			}
			@Override
			public Object caseAuditableFacade(IAuditable object)
			{
				return createAuditableFacadeAdapter();
			}
			@Override
			public Object caseAuditable(Auditable object)
			{
				return createAuditableAdapter();
			}
			@Override
			public Object defaultCase(EObject object)
			{
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * This default implementation delegates to the model switch and returns <code>null</code> if it can't handle the object.
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target)
	{
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCode <em>EPM Time Code</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMTimeCode
	 * @generated
	 */
	public Adapter createEPMTimeCodeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle <em>EPM Time Code Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle
	 * @generated
	 */
	public Adapter createEPMTimeCodeHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCode <em>EPM Charge Code</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMChargeCode
	 * @generated
	 */
	public Adapter createEPMChargeCodeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle <em>EPM Charge Code Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle
	 * @generated
	 */
	public Adapter createEPMChargeCodeHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.Rate <em>Rate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.Rate
	 * @generated
	 */
	public Adapter createRateAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.RateHandle <em>Rate Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.RateHandle
	 * @generated
	 */
	public Adapter createRateHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMBudget <em>EPM Budget</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMBudget
	 * @generated
	 */
	public Adapter createEPMBudgetAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle <em>EPM Budget Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle
	 * @generated
	 */
	public Adapter createEPMBudgetHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived <em>EPM Financial Derived</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived
	 * @generated
	 */
	public Adapter createEPMFinancialDerivedAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle <em>EPM Financial Derived Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle
	 * @generated
	 */
	public Adapter createEPMFinancialDerivedHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails <em>EPM Financial Details</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails
	 * @generated
	 */
	public Adapter createEPMFinancialDetailsAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle <em>EPM Financial Details Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle
	 * @generated
	 */
	public Adapter createEPMFinancialDetailsHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IItemHandle <em>Item Handle Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IItemHandle
	 * @generated
	 */
	public Adapter createItemHandleFacadeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ItemHandle <em>Item Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.ItemHandle
	 * @generated
	 */
	public Adapter createItemHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IItem <em>Item Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IItem
	 * @generated
	 */
	public Adapter createItemFacadeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.Item <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.Item
	 * @generated
	 */
	public Adapter createItemAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IManagedItemHandle <em>Managed Item Handle Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IManagedItemHandle
	 * @generated
	 */
	public Adapter createManagedItemHandleFacadeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ManagedItemHandle <em>Managed Item Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.ManagedItemHandle
	 * @generated
	 */
	public Adapter createManagedItemHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IManagedItem <em>Managed Item Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IManagedItem
	 * @generated
	 */
	public Adapter createManagedItemFacadeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ManagedItem <em>Managed Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.ManagedItem
	 * @generated
	 */
	public Adapter createManagedItemAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IAuditableHandle <em>Auditable Handle Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IAuditableHandle
	 * @generated
	 */
	public Adapter createAuditableHandleFacadeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.AuditableHandle <em>Auditable Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.AuditableHandle
	 * @generated
	 */
	public Adapter createAuditableHandleAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IAuditable <em>Auditable Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IAuditable
	 * @generated
	 */
	public Adapter createAuditableFacadeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.Auditable <em>Auditable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.Auditable
	 * @generated
	 */
	public Adapter createAuditableAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
