package com.ibm.epm.component.core.model.util;

import com.ibm.epm.component.core.model.CorePackage;
import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.IManagedItemHandle;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.ISimpleItemHandle;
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

public class CoreAdapterFactory extends AdapterFactoryImpl {
    protected static CorePackage modelPackage;

    public CoreAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = CorePackage.eINSTANCE;
        }
    }

    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    protected CoreSwitch modelSwitch = new CoreSwitch() {
        @Override
        public Object caseEPMIDGenerator(EPMIDGenerator object) {
            return createEPMIDGeneratorAdapter();
        }
        @Override
        public Object caseEPMIDGeneratorHandle(EPMIDGeneratorHandle object) {
            return createEPMIDGeneratorHandleAdapter();
        }
        @Override
        public Object caseItemHandleFacade(IItemHandle object) {
            return createItemHandleFacadeAdapter();
        }
        @Override
        public Object caseItemHandle(ItemHandle object) {
            return createItemHandleAdapter();
        }
        @Override
        public Object caseItemFacade(IItem object) {
            return createItemFacadeAdapter();
        }
        @Override
        public Object caseItem(Item object) {
            return createItemAdapter();
        }
        @Override
        public Object caseManagedItemHandleFacade(IManagedItemHandle object) {
            return createManagedItemHandleFacadeAdapter();
        }
        @Override
        public Object caseManagedItemHandle(ManagedItemHandle object) {
            return createManagedItemHandleAdapter();
        }
        @Override
        public Object caseManagedItemFacade(IManagedItem object) {
            return createManagedItemFacadeAdapter();
        }
        @Override
        public Object caseManagedItem(ManagedItem object) {
            return createManagedItemAdapter();
        }
        @Override
        public Object caseSimpleItemHandleFacade(ISimpleItemHandle object) {
            return createSimpleItemHandleFacadeAdapter();
        }
        @Override
        public Object caseSimpleItemHandle(SimpleItemHandle object) {
            return createSimpleItemHandleAdapter();
        }
        @Override
        public Object caseSimpleItemFacade(ISimpleItem object) {
            return createSimpleItemFacadeAdapter();
        }
        @Override
        public Object caseSimpleItem(SimpleItem object) {
            return createSimpleItemAdapter();
        }
        @Override
        public Object defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    @Override
    public Adapter createAdapter(Notifier target) {
        return (Adapter) modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.epm.component.core.model.EPMIDGenerator <em>EPMID Generator</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.epm.component.core.model.EPMIDGenerator
     * @generated
     */
    public Adapter createEPMIDGeneratorAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.epm.component.core.model.EPMIDGeneratorHandle <em>EPMID Generator Handle</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.epm.component.core.model.EPMIDGeneratorHandle
     * @generated
     */
    public Adapter createEPMIDGeneratorHandleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IItemHandle <em>Item Handle Facade</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.IItemHandle
     * @generated
     */
    public Adapter createItemHandleFacadeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ItemHandle <em>Item Handle</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.model.ItemHandle
     * @generated
     */
    public Adapter createItemHandleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IItem <em>Item Facade</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.IItem
     * @generated
     */
    public Adapter createItemFacadeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.Item <em>Item</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.model.Item
     * @generated
     */
    public Adapter createItemAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IManagedItemHandle <em>Managed Item Handle Facade</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.IManagedItemHandle
     * @generated
     */
    public Adapter createManagedItemHandleFacadeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ManagedItemHandle <em>Managed Item Handle</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.model.ManagedItemHandle
     * @generated
     */
    public Adapter createManagedItemHandleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.IManagedItem <em>Managed Item Facade</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.IManagedItem
     * @generated
     */
    public Adapter createManagedItemFacadeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.ManagedItem <em>Managed Item</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.model.ManagedItem
     * @generated
     */
    public Adapter createManagedItemAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.ISimpleItemHandle <em>Simple Item Handle Facade</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.ISimpleItemHandle
     * @generated
     */
    public Adapter createSimpleItemHandleFacadeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.SimpleItemHandle <em>Simple Item Handle</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.model.SimpleItemHandle
     * @generated
     */
    public Adapter createSimpleItemHandleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.ISimpleItem <em>Simple Item Facade</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.ISimpleItem
     * @generated
     */
    public Adapter createSimpleItemFacadeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.team.repository.common.model.SimpleItem <em>Simple Item</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @see com.ibm.team.repository.common.model.SimpleItem
     * @generated
     */
    public Adapter createSimpleItemAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return  the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
