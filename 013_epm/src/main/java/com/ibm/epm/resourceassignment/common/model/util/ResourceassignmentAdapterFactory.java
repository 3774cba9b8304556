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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class ResourceassignmentAdapterFactory extends AdapterFactoryImpl {
	/**
     * The cached model package.
     */
    protected static ResourceassignmentPackage modelPackage;

	/**
     * Creates an instance of the adapter factory.
     */
    public ResourceassignmentAdapterFactory() {
        // The static cache is filled from the package singleton on first construction; later
        // factories reuse it, so every instance compares against one package object.
        if (modelPackage == null) {
            modelPackage = ResourceassignmentPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * @return whether this factory is applicable for the type of the object.
     */
    public boolean isFactoryForType(Object object) {
        // Identity comparison: only this exact package instance counts, not an equal copy.
        if (object == modelPackage) {
            return true;
        }
        // Any EObject whose class belongs to another package is rejected, and null or a
        // non-EObject falls through to false.
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage)
                return true;
            else
                return false;
        }
        return false;
    }

	/**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected ResourceassignmentSwitch modelSwitch = new ResourceassignmentSwitch() {
			// This anonymous switch calls the enclosing factory's create methods, so a subclass
			// that overrides one of them changes what the switch returns without replacing
			// modelSwitch. Every create method in this class returns null, so any non-null adapter
			// comes only from such an override.
			public Object caseEPMAssignment(EPMAssignment object) {
				return createEPMAssignmentAdapter();
			}
			public Object caseEPMAssignmentHandle(EPMAssignmentHandle object) {
				return createEPMAssignmentHandleAdapter();
			}
			public Object caseEPMTaskAssignment(EPMTaskAssignment object) {
				return createEPMTaskAssignmentAdapter();
			}
			public Object caseEPMTaskAssignmentHandle(EPMTaskAssignmentHandle object) {
				return createEPMTaskAssignmentHandleAdapter();
			}
			public Object caseEPMSchedule(EPMSchedule object) {
				return createEPMScheduleAdapter();
			}
			public Object caseEPMScheduleHandle(EPMScheduleHandle object) {
				return createEPMScheduleHandleAdapter();
			}
			public Object caseWBSConstraint(WBSConstraint object) {
				return createWBSConstraintAdapter();
			}
			public Object caseWBSConstraintHandle(WBSConstraintHandle object) {
				return createWBSConstraintHandleAdapter();
			}
			public Object caseEPMCriticalPath(EPMCriticalPath object) {
				return createEPMCriticalPathAdapter();
			}
			public Object caseEPMCriticalPathHandle(EPMCriticalPathHandle object) {
				return createEPMCriticalPathHandleAdapter();
			}
			public Object caseEPMRateInstance(EPMRateInstance object) {
				return createEPMRateInstanceAdapter();
			}
			public Object caseEPMRateInstanceHandle(EPMRateInstanceHandle object) {
				return createEPMRateInstanceHandleAdapter();
			}
			public Object caseEPMProfileInstance(EPMProfileInstance object) {
				return createEPMProfileInstanceAdapter();
			}
			public Object caseEPMProfileInstanceHandle(EPMProfileInstanceHandle object) {
				return createEPMProfileInstanceHandleAdapter();
			}
			// Facade cases take the interface types (IItemHandle and the like), while the cases
			// without Facade take the model classes. Each has its own create method, so a subclass
			// can adapt the interface level and the implementation level separately.
			public Object caseItemHandleFacade(IItemHandle object) {
				return createItemHandleFacadeAdapter();
			}
			public Object caseItemHandle(ItemHandle object) {
				return createItemHandleAdapter();
			}
			public Object caseItemFacade(IItem object) {
				return createItemFacadeAdapter();
			}
			public Object caseItem(Item object) {
				return createItemAdapter();
			}
			public Object caseManagedItemHandleFacade(IManagedItemHandle object) {
				return createManagedItemHandleFacadeAdapter();
			}
			public Object caseManagedItemHandle(ManagedItemHandle object) {
				return createManagedItemHandleAdapter();
			}
			public Object caseManagedItemFacade(IManagedItem object) {
				return createManagedItemFacadeAdapter();
			}
			public Object caseManagedItem(ManagedItem object) {
				return createManagedItemAdapter();
			}
			public Object caseAuditableHandleFacade(IAuditableHandle object) {
				return createAuditableHandleFacadeAdapter();
			}
			public Object caseAuditableHandle(AuditableHandle object) {
				return createAuditableHandleAdapter();
			}
			public Object caseAuditableFacade(IAuditable object) {
				return createAuditableFacadeAdapter();
			}
			public Object caseAuditable(Auditable object) {
				return createAuditableAdapter();
			}
			public Object caseSimpleItemHandleFacade(ISimpleItemHandle object) {
				return createSimpleItemHandleFacadeAdapter();
			}
			public Object caseSimpleItemHandle(SimpleItemHandle object) {
				return createSimpleItemHandleAdapter();
			}
			public Object caseSimpleItemFacade(ISimpleItem object) {
				return createSimpleItemFacadeAdapter();
			}
			public Object caseSimpleItem(SimpleItem object) {
				return createSimpleItemAdapter();
			}
			// Reached for an EObject that no specific case above claims. It also yields null here,
			// so with no overrides createAdapter always returns null.
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
     * Creates an adapter for the <code>target</code> by delegating to the model switch.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject or the cast throws ClassCastException. Whatever the switch
        // returns must be an Adapter or null, since the result is cast to Adapter.
        return (Adapter)modelSwitch.doSwitch((EObject)target);
    }



	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment <em>EPM Assignment</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMAssignment
	 */
	public Adapter createEPMAssignmentAdapter() {
		// Each create method below is an override point. Returning null means this factory
		// supplies no adapter for that type, and the switch result passed back by createAdapter is
		// null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle <em>EPM Assignment Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle
	 */
	public Adapter createEPMAssignmentHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment <em>EPM Task Assignment</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment
	 */
	public Adapter createEPMTaskAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle <em>EPM Task Assignment Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle
	 */
	public Adapter createEPMTaskAssignmentHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule <em>EPM Schedule</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMSchedule
	 */
	public Adapter createEPMScheduleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle <em>EPM Schedule Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle
	 */
	public Adapter createEPMScheduleHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint <em>WBS Constraint</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.WBSConstraint
	 */
	public Adapter createWBSConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle <em>WBS Constraint Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle
	 */
	public Adapter createWBSConstraintHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath <em>EPM Critical Path</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMCriticalPath
	 */
	public Adapter createEPMCriticalPathAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle <em>EPM Critical Path Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle
	 */
	public Adapter createEPMCriticalPathHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance <em>EPM Rate Instance</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMRateInstance
	 */
	public Adapter createEPMRateInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle <em>EPM Rate Instance Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle
	 */
	public Adapter createEPMRateInstanceHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance <em>EPM Profile Instance</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMProfileInstance
	 */
	public Adapter createEPMProfileInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle <em>EPM Profile Instance Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle
	 */
	public Adapter createEPMProfileInstanceHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IItemHandle <em>Item Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IItemHandle
	 */
	public Adapter createItemHandleFacadeAdapter() {
		// The Facade methods match the interface-typed cases in the switch, and the methods
		// without Facade match the model classes. Overriding only one side leaves objects matched
		// on the other side without an adapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ItemHandle <em>Item Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.ItemHandle
	 */
	public Adapter createItemHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IItem <em>Item</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IItem
	 */
	public Adapter createItemFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.Item <em>Item</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.Item
	 */
	public Adapter createItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IManagedItemHandle <em>Managed Item Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IManagedItemHandle
	 */
	public Adapter createManagedItemHandleFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ManagedItemHandle <em>Managed Item Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.ManagedItemHandle
	 */
	public Adapter createManagedItemHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IManagedItem <em>Managed Item</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IManagedItem
	 */
	public Adapter createManagedItemFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ManagedItem <em>Managed Item</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.ManagedItem
	 */
	public Adapter createManagedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IAuditableHandle <em>Auditable Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IAuditableHandle
	 */
	public Adapter createAuditableHandleFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.AuditableHandle <em>Auditable Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.AuditableHandle
	 */
	public Adapter createAuditableHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IAuditable <em>Auditable</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.IAuditable
	 */
	public Adapter createAuditableFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.Auditable <em>Auditable</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.Auditable
	 */
	public Adapter createAuditableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.ISimpleItemHandle <em>Simple Item Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.ISimpleItemHandle
	 */
	public Adapter createSimpleItemHandleFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.SimpleItemHandle <em>Simple Item Handle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.SimpleItemHandle
	 */
	public Adapter createSimpleItemHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.ISimpleItem <em>Simple Item</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.ISimpleItem
	 */
	public Adapter createSimpleItemFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.SimpleItem <em>Simple Item</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.team.repository.common.model.SimpleItem
	 */
	public Adapter createSimpleItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Final fallback for the default case. Overriding it gives an adapter to every EObject
		// that no more specific method claims.
		return null;
	}

}
