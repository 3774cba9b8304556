package com.ibm.epm.timesheet.component.model.impl;

import com.ibm.epm.timesheet.component.model.BillableEnum;
import com.ibm.epm.timesheet.component.model.EPMTimesheet;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHandle;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHours;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.model.TimesheetFactory;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;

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
public class TimesheetFactoryImpl extends EFactoryImpl implements TimesheetFactory {

	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static TimesheetFactory init() {
		try {
			TimesheetFactory theTimesheetFactory = (TimesheetFactory)EPackage.Registry.INSTANCE.getEFactory("com.ibm.epm.timesheet.component"); 
			if (theTimesheetFactory != null) {
				return theTimesheetFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TimesheetFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TimesheetFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TimesheetPackage.EPM_TIMESHEET: return createEPMTimesheet();
			case TimesheetPackage.EPM_TIMESHEET_HANDLE: return createEPMTimesheetHandle();
			case TimesheetPackage.EPM_TIMESHEET_HOURS: return createEPMTimesheetHours();
			case TimesheetPackage.EPM_TIMESHEET_HOURS_HANDLE: return createEPMTimesheetHoursHandle();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case TimesheetPackage.BILLABLE_ENUM:
				return createBillableEnumFromString(eDataType, initialValue);
			case TimesheetPackage.TIMESHEET_APPROVAL_ENUM:
				return createTimesheetApprovalEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case TimesheetPackage.BILLABLE_ENUM:
				return convertBillableEnumToString(eDataType, instanceValue);
			case TimesheetPackage.TIMESHEET_APPROVAL_ENUM:
				return convertTimesheetApprovalEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public EPMTimesheet createEPMTimesheet() {
		EPMTimesheetImpl epmTimesheet = new EPMTimesheetImpl();
		return epmTimesheet;
	}

	public EPMTimesheetHandle createEPMTimesheetHandle() {
		EPMTimesheetHandleImpl epmTimesheetHandle = new EPMTimesheetHandleImpl();
		return epmTimesheetHandle;
	}

	public EPMTimesheetHours createEPMTimesheetHours() {
		EPMTimesheetHoursImpl epmTimesheetHours = new EPMTimesheetHoursImpl();
		return epmTimesheetHours;
	}

	public EPMTimesheetHoursHandle createEPMTimesheetHoursHandle() {
		EPMTimesheetHoursHandleImpl epmTimesheetHoursHandle = new EPMTimesheetHoursHandleImpl();
		return epmTimesheetHoursHandle;
	}

	public BillableEnum createBillableEnumFromString(EDataType eDataType, String initialValue) {
		BillableEnum result = BillableEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertBillableEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TimesheetApprovalEnum createTimesheetApprovalEnumFromString(EDataType eDataType, String initialValue) {
		TimesheetApprovalEnum result = TimesheetApprovalEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTimesheetApprovalEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TimesheetPackage getTimesheetPackage() {
		return (TimesheetPackage)getEPackage();
	}

	public static TimesheetPackage getPackage() {
		return TimesheetPackage.eINSTANCE;
	}

} //TimesheetFactoryImpl
