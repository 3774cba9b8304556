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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.epm.epmresource.component.model.EpmresourcePackage
 * @generated
 */
public class EpmresourceAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static EpmresourcePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EpmresourceAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = EpmresourcePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EpmresourceSwitch modelSwitch = new EpmresourceSwitch() {
		public Object caseEPMProfile(EPMProfile object) {
			return createEPMProfileAdapter();
		}

		public Object caseEPMProfileHandle(EPMProfileHandle object) {
			return createEPMProfileHandleAdapter();
		}

		public Object caseEPMCompetency(EPMCompetency object) {
			return createEPMCompetencyAdapter();
		}

		public Object caseEPMCompetencyHandle(EPMCompetencyHandle object) {
			return createEPMCompetencyHandleAdapter();
		}

		public Object caseEPMSkill(EPMSkill object) {
			return createEPMSkillAdapter();
		}

		public Object caseEPMSkillHandle(EPMSkillHandle object) {
			return createEPMSkillHandleAdapter();
		}

		public Object caseEPMStaticPool(EPMStaticPool object) {
			return createEPMStaticPoolAdapter();
		}

		public Object caseEPMStaticPoolHandle(EPMStaticPoolHandle object) {
			return createEPMStaticPoolHandleAdapter();
		}

		public Object caseEPMStaticPoolType(EPMStaticPoolType object) {
			return createEPMStaticPoolTypeAdapter();
		}

		public Object caseEPMStaticPoolTypeHandle(
				EPMStaticPoolTypeHandle object) {
			return createEPMStaticPoolTypeHandleAdapter();
		}

		public Object caseEPMProficiencyLevel(EPMProficiencyLevel object) {
			return createEPMProficiencyLevelAdapter();
		}

		public Object caseEPMProficiencyLevelHandle(
				EPMProficiencyLevelHandle object) {
			return createEPMProficiencyLevelHandleAdapter();
		}

		public Object caseEPMSkillAssignment(EPMSkillAssignment object) {
			return createEPMSkillAssignmentAdapter();
		}

		public Object caseEPMSkillAssignmentHandle(
				EPMSkillAssignmentHandle object) {
			return createEPMSkillAssignmentHandleAdapter();
		}

		public Object caseEPMCompetencyAssignment(
				EPMCompetencyAssignment object) {
			return createEPMCompetencyAssignmentAdapter();
		}

		public Object caseEPMCompetencyAssignmentHandle(
				EPMCompetencyAssignmentHandle object) {
			return createEPMCompetencyAssignmentHandleAdapter();
		}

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

		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMProfile <em>EPM Profile</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMProfile
	 * @generated
	 */
	public Adapter createEPMProfileAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMProfileHandle <em>EPM Profile Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMProfileHandle
	 * @generated
	 */
	public Adapter createEPMProfileHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMCompetency <em>EPM Competency</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMCompetency
	 * @generated
	 */
	public Adapter createEPMCompetencyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMCompetencyHandle <em>EPM Competency Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMCompetencyHandle
	 * @generated
	 */
	public Adapter createEPMCompetencyHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMSkill <em>EPM Skill</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMSkill
	 * @generated
	 */
	public Adapter createEPMSkillAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMSkillHandle <em>EPM Skill Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMSkillHandle
	 * @generated
	 */
	public Adapter createEPMSkillHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMStaticPool <em>EPM Static Pool</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMStaticPool
	 * @generated
	 */
	public Adapter createEPMStaticPoolAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMStaticPoolHandle <em>EPM Static Pool Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMStaticPoolHandle
	 * @generated
	 */
	public Adapter createEPMStaticPoolHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMStaticPoolType <em>EPM Static Pool Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMStaticPoolType
	 * @generated
	 */
	public Adapter createEPMStaticPoolTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMStaticPoolTypeHandle <em>EPM Static Pool Type Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMStaticPoolTypeHandle
	 * @generated
	 */
	public Adapter createEPMStaticPoolTypeHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMProficiencyLevel <em>EPM Proficiency Level</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMProficiencyLevel
	 * @generated
	 */
	public Adapter createEPMProficiencyLevelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMProficiencyLevelHandle <em>EPM Proficiency Level Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMProficiencyLevelHandle
	 * @generated
	 */
	public Adapter createEPMProficiencyLevelHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMSkillAssignment <em>EPM Skill Assignment</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMSkillAssignment
	 * @generated
	 */
	public Adapter createEPMSkillAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMSkillAssignmentHandle <em>EPM Skill Assignment Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMSkillAssignmentHandle
	 * @generated
	 */
	public Adapter createEPMSkillAssignmentHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMCompetencyAssignment <em>EPM Competency Assignment</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMCompetencyAssignment
	 * @generated
	 */
	public Adapter createEPMCompetencyAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EPMCompetencyAssignmentHandle <em>EPM Competency Assignment Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see EPMCompetencyAssignmentHandle
	 * @generated
	 */
	public Adapter createEPMCompetencyAssignmentHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IItemHandle <em>Item Handle Facade</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IItemHandle
	 * @generated
	 */
	public Adapter createItemHandleFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ItemHandle <em>Item Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ItemHandle
	 * @generated
	 */
	public Adapter createItemHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IItem <em>Item Facade</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IItem
	 * @generated
	 */
	public Adapter createItemFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Item <em>Item</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see Item
	 * @generated
	 */
	public Adapter createItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IManagedItemHandle <em>Managed Item Handle Facade</em>}'
	 * . <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IManagedItemHandle
	 * @generated
	 */
	public Adapter createManagedItemHandleFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ManagedItemHandle <em>Managed Item Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ManagedItemHandle
	 * @generated
	 */
	public Adapter createManagedItemHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IManagedItem <em>Managed Item Facade</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IManagedItem
	 * @generated
	 */
	public Adapter createManagedItemFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ManagedItem <em>Managed Item</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ManagedItem
	 * @generated
	 */
	public Adapter createManagedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IAuditableHandle <em>Auditable Handle Facade</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IAuditableHandle
	 * @generated
	 */
	public Adapter createAuditableHandleFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link AuditableHandle <em>Auditable Handle</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see AuditableHandle
	 * @generated
	 */
	public Adapter createAuditableHandleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IAuditable <em>Auditable Facade</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IAuditable
	 * @generated
	 */
	public Adapter createAuditableFacadeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Auditable <em>Auditable</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see Auditable
	 * @generated
	 */
	public Adapter createAuditableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //EpmresourceAdapterFactory
