package com.ibm.epm.timesheet.component.model;

import com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface TimesheetPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "timesheet";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "com.ibm.epm.timesheet.component";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "timesheet";

	/**
	 * The singleton instance of the package.
	 */
	TimesheetPackage eINSTANCE = TimesheetPackageImpl.init();

	/**
	 * The meta object id for the '<em>EPM Timesheet</em>' class.
	 * @see com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl#getEPMTimesheet()
	 */
	int EPM_TIMESHEET = 0;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TIMESHEET__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TIMESHEET__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_TIMESHEET__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_TIMESHEET__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_TIMESHEET__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_TIMESHEET__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET__ID = 20;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_TIMESHEET__SELF_URI = 21;

	/**
	 * The feature id for the '<em><b>Work Time</b></em>' reference.
	 */
	int EPM_TIMESHEET__WORK_TIME = 22;

	/**
	 * The feature id for the '<em><b>Last Approved By</b></em>' attribute.
	 */
	int EPM_TIMESHEET__LAST_APPROVED_BY = 23;

	/**
	 * The feature id for the '<em><b>Approval Notes</b></em>' attribute.
	 */
	int EPM_TIMESHEET__APPROVAL_NOTES = 24;

	/**
	 * The feature id for the '<em><b>Percentage Complete</b></em>' attribute.
	 */
	int EPM_TIMESHEET__PERCENTAGE_COMPLETE = 25;

	/**
	 * The feature id for the '<em><b>Total Billable Hours</b></em>' attribute.
	 */
	int EPM_TIMESHEET__TOTAL_BILLABLE_HOURS = 26;

	/**
	 * The feature id for the '<em><b>Total Non Billable Hours</b></em>' attribute.
	 */
	int EPM_TIMESHEET__TOTAL_NON_BILLABLE_HOURS = 27;

	/**
	 * The feature id for the '<em><b>Last Approval Date</b></em>' attribute.
	 */
	int EPM_TIMESHEET__LAST_APPROVAL_DATE = 28;

	/**
	 * The feature id for the '<em><b>Billable</b></em>' attribute.
	 */
	int EPM_TIMESHEET__BILLABLE = 29;

	/**
	 * The feature id for the '<em><b>Summary Notes</b></em>' attribute.
	 */
	int EPM_TIMESHEET__SUMMARY_NOTES = 30;

	/**
	 * The feature id for the '<em><b>Week Of</b></em>' attribute.
	 */
	int EPM_TIMESHEET__WEEK_OF = 31;

	/**
	 * The feature id for the '<em><b>Timesheet Approval State</b></em>' attribute.
	 */
	int EPM_TIMESHEET__TIMESHEET_APPROVAL_STATE = 32;

	/**
	 * The feature id for the '<em><b>Additional Effort</b></em>' attribute.
	 */
	int EPM_TIMESHEET__ADDITIONAL_EFFORT = 33;

	/**
	 * The number of structural features of the '<em>EPM Timesheet</em>' class.
	 */
	int EPM_TIMESHEET_FEATURE_COUNT = 34;

	/**
	 * The meta object id for the '<em>EPM Timesheet Handle</em>' class.
	 * @see com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl#getEPMTimesheetHandle()
	 */
	int EPM_TIMESHEET_HANDLE = 1;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Timesheet Handle</em>' class.
	 */
	int EPM_TIMESHEET_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Timesheet Hours</em>' class.
	 * @see com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl#getEPMTimesheetHours()
	 */
	int EPM_TIMESHEET_HOURS = 2;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_TIMESHEET_HOURS__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_TIMESHEET_HOURS__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_TIMESHEET_HOURS__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__ID = 20;

	/**
	 * The feature id for the '<em><b>Monday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__MONDAY_REGULAR = 21;

	/**
	 * The feature id for the '<em><b>Tuesday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__TUESDAY_REGULAR = 22;

	/**
	 * The feature id for the '<em><b>Wednesday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__WEDNESDAY_REGULAR = 23;

	/**
	 * The feature id for the '<em><b>Thursday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__THURSDAY_REGULAR = 24;

	/**
	 * The feature id for the '<em><b>Friday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__FRIDAY_REGULAR = 25;

	/**
	 * The feature id for the '<em><b>Saturday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__SATURDAY_REGULAR = 26;

	/**
	 * The feature id for the '<em><b>Sunday Regular</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__SUNDAY_REGULAR = 27;

	/**
	 * The feature id for the '<em><b>Monday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__MONDAY_SPECIAL = 28;

	/**
	 * The feature id for the '<em><b>Tuesday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__TUESDAY_SPECIAL = 29;

	/**
	 * The feature id for the '<em><b>Wednesday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__WEDNESDAY_SPECIAL = 30;

	/**
	 * The feature id for the '<em><b>Thursday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__THURSDAY_SPECIAL = 31;

	/**
	 * The feature id for the '<em><b>Friday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__FRIDAY_SPECIAL = 32;

	/**
	 * The feature id for the '<em><b>Saturday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__SATURDAY_SPECIAL = 33;

	/**
	 * The feature id for the '<em><b>Sunday Special</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS__SUNDAY_SPECIAL = 34;

	/**
	 * The number of structural features of the '<em>EPM Timesheet Hours</em>' class.
	 */
	int EPM_TIMESHEET_HOURS_FEATURE_COUNT = 35;

	/**
	 * The meta object id for the '<em>EPM Timesheet Hours Handle</em>' class.
	 * @see com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl#getEPMTimesheetHoursHandle()
	 */
	int EPM_TIMESHEET_HOURS_HANDLE = 3;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TIMESHEET_HOURS_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Timesheet Hours Handle</em>' class.
	 */
	int EPM_TIMESHEET_HOURS_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.epm.timesheet.component.model.BillableEnum <em>Billable Enum</em>}' enum.
	 * @see com.ibm.epm.timesheet.component.model.BillableEnum
	 * @see com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl#getBillableEnum()
	 */
	int BILLABLE_ENUM = 4;

	/**
	 * The meta object id for the '{@link com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum <em>Timesheet Approval Enum</em>}' enum.
	 * @see com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum
	 * @see com.ibm.epm.timesheet.component.model.impl.TimesheetPackageImpl#getTimesheetApprovalEnum()
	 */
	int TIMESHEET_APPROVAL_ENUM = 5;

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet <em>EPMTimesheet</em>}'.
	 */
	EClass getEPMTimesheet();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getId <em>Id</em>}'.
	 */
	EAttribute getEPMTimesheet_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMTimesheet_SelfURI();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWorkTime <em>Work Time</em>}'.
	 */
	EReference getEPMTimesheet_WorkTime();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovedBy <em>Last Approved By</em>}'.
	 */
	EAttribute getEPMTimesheet_LastApprovedBy();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getApprovalNotes <em>Approval Notes</em>}'.
	 */
	EAttribute getEPMTimesheet_ApprovalNotes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getPercentageComplete <em>Percentage Complete</em>}'.
	 */
	EAttribute getEPMTimesheet_PercentageComplete();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalBillableHours <em>Total Billable Hours</em>}'.
	 */
	EAttribute getEPMTimesheet_TotalBillableHours();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalNonBillableHours <em>Total Non Billable Hours</em>}'.
	 */
	EAttribute getEPMTimesheet_TotalNonBillableHours();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovalDate <em>Last Approval Date</em>}'.
	 */
	EAttribute getEPMTimesheet_LastApprovalDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getBillable <em>Billable</em>}'.
	 */
	EAttribute getEPMTimesheet_Billable();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSummaryNotes <em>Summary Notes</em>}'.
	 */
	EAttribute getEPMTimesheet_SummaryNotes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWeekOf <em>Week Of</em>}'.
	 */
	EAttribute getEPMTimesheet_WeekOf();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTimesheetApprovalState <em>Timesheet Approval State</em>}'.
	 */
	EAttribute getEPMTimesheet_TimesheetApprovalState();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getAdditionalEffort <em>Additional Effort</em>}'.
	 */
	EAttribute getEPMTimesheet_AdditionalEffort();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHandle <em>EPMTimesheetHandle</em>}'.
	 */
	EClass getEPMTimesheetHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours <em>EPMTimesheetHours</em>}'.
	 */
	EClass getEPMTimesheetHours();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getId <em>Id</em>}'.
	 */
	EAttribute getEPMTimesheetHours_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondayRegular <em>Monday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_MondayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdayRegular <em>Tuesday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_TuesdayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdayRegular <em>Wednesday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_WednesdayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdayRegular <em>Thursday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_ThursdayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridayRegular <em>Friday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_FridayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdayRegular <em>Saturday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_SaturdayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundayRegular <em>Sunday Regular</em>}'.
	 */
	EAttribute getEPMTimesheetHours_SundayRegular();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondaySpecial <em>Monday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_MondaySpecial();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdaySpecial <em>Tuesday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_TuesdaySpecial();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdaySpecial <em>Wednesday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_WednesdaySpecial();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdaySpecial <em>Thursday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_ThursdaySpecial();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridaySpecial <em>Friday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_FridaySpecial();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdaySpecial <em>Saturday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_SaturdaySpecial();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundaySpecial <em>Sunday Special</em>}'.
	 */
	EAttribute getEPMTimesheetHours_SundaySpecial();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle <em>EPMTimesheetHoursHandle</em>}'.
	 */
	EClass getEPMTimesheetHoursHandle();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.timesheet.component.model.BillableEnum <em>Billable Enum</em>}'.
	 */
	EEnum getBillableEnum();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum <em>Timesheet Approval Enum</em>}'.
	 */
	EEnum getTimesheetApprovalEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	TimesheetFactory getTimesheetFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet <em>EPMTimesheet</em>}' class.
		 */
		EClass EPM_TIMESHEET = TimesheetPackage.eINSTANCE.getEPMTimesheet();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__ID = TimesheetPackage.eINSTANCE.getEPMTimesheet_Id();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__SELF_URI = TimesheetPackage.eINSTANCE.getEPMTimesheet_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Work Time</b></em>' reference feature.
		 */
		EReference EPM_TIMESHEET__WORK_TIME = TimesheetPackage.eINSTANCE.getEPMTimesheet_WorkTime();

		/**
		 * The meta object literal for the '<em><b>Last Approved By</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__LAST_APPROVED_BY = TimesheetPackage.eINSTANCE.getEPMTimesheet_LastApprovedBy();

		/**
		 * The meta object literal for the '<em><b>Approval Notes</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__APPROVAL_NOTES = TimesheetPackage.eINSTANCE.getEPMTimesheet_ApprovalNotes();

		/**
		 * The meta object literal for the '<em><b>Percentage Complete</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__PERCENTAGE_COMPLETE = TimesheetPackage.eINSTANCE.getEPMTimesheet_PercentageComplete();

		/**
		 * The meta object literal for the '<em><b>Total Billable Hours</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__TOTAL_BILLABLE_HOURS = TimesheetPackage.eINSTANCE.getEPMTimesheet_TotalBillableHours();

		/**
		 * The meta object literal for the '<em><b>Total Non Billable Hours</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__TOTAL_NON_BILLABLE_HOURS = TimesheetPackage.eINSTANCE.getEPMTimesheet_TotalNonBillableHours();

		/**
		 * The meta object literal for the '<em><b>Last Approval Date</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__LAST_APPROVAL_DATE = TimesheetPackage.eINSTANCE.getEPMTimesheet_LastApprovalDate();

		/**
		 * The meta object literal for the '<em><b>Billable</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__BILLABLE = TimesheetPackage.eINSTANCE.getEPMTimesheet_Billable();

		/**
		 * The meta object literal for the '<em><b>Summary Notes</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__SUMMARY_NOTES = TimesheetPackage.eINSTANCE.getEPMTimesheet_SummaryNotes();

		/**
		 * The meta object literal for the '<em><b>Week Of</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__WEEK_OF = TimesheetPackage.eINSTANCE.getEPMTimesheet_WeekOf();

		/**
		 * The meta object literal for the '<em><b>Timesheet Approval State</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__TIMESHEET_APPROVAL_STATE = TimesheetPackage.eINSTANCE.getEPMTimesheet_TimesheetApprovalState();

		/**
		 * The meta object literal for the '<em><b>Additional Effort</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET__ADDITIONAL_EFFORT = TimesheetPackage.eINSTANCE.getEPMTimesheet_AdditionalEffort();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHandle <em>EPMTimesheetHandle</em>}' class.
		 */
		EClass EPM_TIMESHEET_HANDLE = TimesheetPackage.eINSTANCE.getEPMTimesheetHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours <em>EPMTimesheetHours</em>}' class.
		 */
		EClass EPM_TIMESHEET_HOURS = TimesheetPackage.eINSTANCE.getEPMTimesheetHours();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__ID = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_Id();

		/**
		 * The meta object literal for the '<em><b>Monday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__MONDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_MondayRegular();

		/**
		 * The meta object literal for the '<em><b>Tuesday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__TUESDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_TuesdayRegular();

		/**
		 * The meta object literal for the '<em><b>Wednesday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__WEDNESDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_WednesdayRegular();

		/**
		 * The meta object literal for the '<em><b>Thursday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__THURSDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_ThursdayRegular();

		/**
		 * The meta object literal for the '<em><b>Friday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__FRIDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_FridayRegular();

		/**
		 * The meta object literal for the '<em><b>Saturday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__SATURDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SaturdayRegular();

		/**
		 * The meta object literal for the '<em><b>Sunday Regular</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__SUNDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SundayRegular();

		/**
		 * The meta object literal for the '<em><b>Monday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__MONDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_MondaySpecial();

		/**
		 * The meta object literal for the '<em><b>Tuesday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__TUESDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_TuesdaySpecial();

		/**
		 * The meta object literal for the '<em><b>Wednesday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__WEDNESDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_WednesdaySpecial();

		/**
		 * The meta object literal for the '<em><b>Thursday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__THURSDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_ThursdaySpecial();

		/**
		 * The meta object literal for the '<em><b>Friday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__FRIDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_FridaySpecial();

		/**
		 * The meta object literal for the '<em><b>Saturday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__SATURDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SaturdaySpecial();

		/**
		 * The meta object literal for the '<em><b>Sunday Special</b></em>' attribute feature.
		 */
		EAttribute EPM_TIMESHEET_HOURS__SUNDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SundaySpecial();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle <em>EPMTimesheetHoursHandle</em>}' class.
		 */
		EClass EPM_TIMESHEET_HOURS_HANDLE = TimesheetPackage.eINSTANCE.getEPMTimesheetHoursHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.timesheet.component.model.BillableEnum <em>Billable Enum</em>}' enum.
		 */
		EEnum BILLABLE_ENUM = TimesheetPackage.eINSTANCE.getBillableEnum();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum <em>Timesheet Approval Enum</em>}' enum.
		 */
		EEnum TIMESHEET_APPROVAL_ENUM = TimesheetPackage.eINSTANCE.getTimesheetApprovalEnum();

	}

} //TimesheetPackage
