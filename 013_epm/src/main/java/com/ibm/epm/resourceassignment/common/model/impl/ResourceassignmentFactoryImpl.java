package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPath;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstance;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstance;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentFactory;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ResourceassignmentFactoryImpl extends EFactoryImpl implements ResourceassignmentFactory {

	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public static ResourceassignmentFactory init() {
		try {
			ResourceassignmentFactory theResourceassignmentFactory = (ResourceassignmentFactory)EPackage.Registry.INSTANCE.getEFactory("com.ibm.epm.resource.assignment.common"); 
			if (theResourceassignmentFactory != null) {
				return theResourceassignmentFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ResourceassignmentFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceassignmentFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createEPMAssignment();
			case 1: return createEPMAssignmentHandle();
			case 2: return createEPMTaskAssignment();
			case 3: return createEPMTaskAssignmentHandle();
			case 4: return createEPMSchedule();
			case 5: return createEPMScheduleHandle();
			case 6: return createWBSConstraint();
			case 7: return createWBSConstraintHandle();
			case 8: return createEPMCriticalPath();
			case 9: return createEPMCriticalPathHandle();
			case 10: return createEPMRateInstance();
			case 11: return createEPMRateInstanceHandle();
			case 12: return createEPMProfileInstance();
			case 13: return createEPMProfileInstanceHandle();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 14:
				return createEPMConstraintTypeFromString(eDataType, initialValue);
			case 15:
				return createEPMScheduleTypeFromString(eDataType, initialValue);
			case 16:
				return createAssignmentTypeEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 14:
				return convertEPMConstraintTypeToString(eDataType, instanceValue);
			case 15:
				return convertEPMScheduleTypeToString(eDataType, instanceValue);
			case 16:
				return convertAssignmentTypeEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public EPMAssignment createEPMAssignment() {
		EPMAssignmentImpl epmAssignment = new EPMAssignmentImpl();
		return epmAssignment;
	}

	public EPMAssignmentHandle createEPMAssignmentHandle() {
		EPMAssignmentHandleImpl epmAssignmentHandle = new EPMAssignmentHandleImpl();
		return epmAssignmentHandle;
	}

	public EPMTaskAssignment createEPMTaskAssignment() {
		EPMTaskAssignmentImpl epmTaskAssignment = new EPMTaskAssignmentImpl();
		return epmTaskAssignment;
	}

	public EPMTaskAssignmentHandle createEPMTaskAssignmentHandle() {
		EPMTaskAssignmentHandleImpl epmTaskAssignmentHandle = new EPMTaskAssignmentHandleImpl();
		return epmTaskAssignmentHandle;
	}

	public EPMSchedule createEPMSchedule() {
		EPMScheduleImpl epmSchedule = new EPMScheduleImpl();
		return epmSchedule;
	}

	public EPMScheduleHandle createEPMScheduleHandle() {
		EPMScheduleHandleImpl epmScheduleHandle = new EPMScheduleHandleImpl();
		return epmScheduleHandle;
	}

	public WBSConstraint createWBSConstraint() {
		WBSConstraintImpl wbsConstraint = new WBSConstraintImpl();
		return wbsConstraint;
	}

	public WBSConstraintHandle createWBSConstraintHandle() {
		WBSConstraintHandleImpl wbsConstraintHandle = new WBSConstraintHandleImpl();
		return wbsConstraintHandle;
	}

	public EPMCriticalPath createEPMCriticalPath() {
		EPMCriticalPathImpl epmCriticalPath = new EPMCriticalPathImpl();
		return epmCriticalPath;
	}

	public EPMCriticalPathHandle createEPMCriticalPathHandle() {
		EPMCriticalPathHandleImpl epmCriticalPathHandle = new EPMCriticalPathHandleImpl();
		return epmCriticalPathHandle;
	}

	public EPMRateInstance createEPMRateInstance() {
		EPMRateInstanceImpl epmRateInstance = new EPMRateInstanceImpl();
		return epmRateInstance;
	}

	public EPMRateInstanceHandle createEPMRateInstanceHandle() {
		EPMRateInstanceHandleImpl epmRateInstanceHandle = new EPMRateInstanceHandleImpl();
		return epmRateInstanceHandle;
	}

	public EPMProfileInstance createEPMProfileInstance() {
		EPMProfileInstanceImpl epmProfileInstance = new EPMProfileInstanceImpl();
		return epmProfileInstance;
	}

	public EPMProfileInstanceHandle createEPMProfileInstanceHandle() {
		EPMProfileInstanceHandleImpl epmProfileInstanceHandle = new EPMProfileInstanceHandleImpl();
		return epmProfileInstanceHandle;
	}

	public EPMConstraintType createEPMConstraintTypeFromString(EDataType eDataType, String initialValue) {
		EPMConstraintType result = EPMConstraintType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEPMConstraintTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EPMScheduleType createEPMScheduleTypeFromString(EDataType eDataType, String initialValue) {
		EPMScheduleType result = EPMScheduleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEPMScheduleTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AssignmentTypeEnum createAssignmentTypeEnumFromString(EDataType eDataType, String initialValue) {
		AssignmentTypeEnum result = AssignmentTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAssignmentTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ResourceassignmentPackage getResourceassignmentPackage() {
		return (ResourceassignmentPackage)getEPackage();
	}

	public static ResourceassignmentPackage getPackage() {
		return ResourceassignmentPackage.eINSTANCE;
	}

} //ResourceassignmentFactoryImpl
