package com.ibm.epm.workWebDTO.dto.model.util;

import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage
 * @generated
 */
public class WorkWebDTOAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static WorkWebDTOPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WorkWebDTOAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = WorkWebDTOPackage.eINSTANCE;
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
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected WorkWebDTOSwitch modelSwitch =
		new WorkWebDTOSwitch() {
			public Object caseProcessDefinition(ProcessDefinition object) {
				return createProcessDefinitionAdapter();
			}
			public Object caseproposedFromCalendar(proposedFromCalendar object) {
				return createproposedFromCalendarAdapter();
			}
			public Object caseLeafLevelWorkItem(LeafLevelWorkItem object) {
				return createLeafLevelWorkItemAdapter();
			}
			public Object caseWorkItemTypeConfiguration(WorkItemTypeConfiguration object) {
				return createWorkItemTypeConfigurationAdapter();
			}
			public Object caseWIConfigs(WIConfigs object) {
				return createWIConfigsAdapter();
			}
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition <em>Process Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition
	 * @generated
	 */
	public Adapter createProcessDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar <em>proposed From Calendar</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar
	 * @generated
	 */
	public Adapter createproposedFromCalendarAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem <em>Leaf Level Work Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem
	 * @generated
	 */
	public Adapter createLeafLevelWorkItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration <em>Work Item Type Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration
	 * @generated
	 */
	public Adapter createWorkItemTypeConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.workWebDTO.dto.model.WIConfigs <em>WI Configs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.epm.workWebDTO.dto.model.WIConfigs
	 * @generated
	 */
	public Adapter createWIConfigsAdapter() {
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
	public Adapter createEObjectAdapter() {
		return null;
	}

}
