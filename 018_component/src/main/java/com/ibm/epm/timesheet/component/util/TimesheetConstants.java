/*
 * Holds the string constants for the timesheet component, grouped in nested interfaces: operation
 * IDs with their action names, the timesheets resource URI, link and field identifiers, and the
 * literal values of the approval, billable and EETC approval states. Most field identifiers and
 * all state values are read from the model package and its enums when the interface initializes,
 * so they match the model's feature names and literals. The operation IDs, actions, link names and
 * day labels are plain string literals.
 */
package com.ibm.epm.timesheet.component.util;

import com.ibm.epm.timesheet.component.model.BillableEnum;
import com.ibm.epm.timesheet.component.model.EETCApprovalEnum;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;

public interface TimesheetConstants {
	
	//Operations
	interface TIMESHEET {
		
		/**
		 * Each operation nests its ID beside an ACTIONS interface, so callers refer to an action
		 * as OPERATION.ACTIONS.NAME.
		 */
		interface OPERATIONS {

			interface CREATE_OPERATION {
				public static final String ID = "com.ibm.epm.timesheet.create";//$NON-NLS-1$

				public interface ACTIONS {
					public static final String CREATE = "create"; //$NON-NLS-1$
				}
			}

			interface TIMESHEET_UPDATE_OPERATION {
				public static final String ID = "com.ibm.epm.timesheet.update";//$NON-NLS-1$

				public interface ACTIONS {
					/**
					 * Unlike the other actions, this one does not reuse a string from another
					 * operation.
					 */
					public static final String IS_APPROVER = "is_approver";//$NON-NLS-1$

					public static final String UPDATE = "update"; //$NON-NLS-1$

					/**
					 * Holds the same string as CREATE_OPERATION.ACTIONS.CREATE, so an action
					 * string alone does not tell which operation sent it; check the operation ID
					 * as well.
					 */
					public static final String CREATE = "create"; //$NON-NLS-1$
					
					/**
					 * Same value as UPDATE_OPERATION.ACTIONS.UPDATE_HOURS, although the two
					 * operations have different IDs.
					 */
					public static final String UPDATE_HOURS = "hours_regular"; //$NON-NLS-1$
				}
			}

			interface UPDATE_OPERATION {
				public static final String ID = "com.ibm.epm.timesheet.hoursupdate";//$NON-NLS-1$

				public interface ACTIONS {
					public static final String UPDATE_HOURS = "hours_regular"; //$NON-NLS-1$
				}
			}
		}
	}

	// Timesheets resources
	interface TIMESHEETS {

		/**
		 * A literal, so compilers inline it, and reading it does not trigger initialization of
		 * this interface or the model package.
		 */
		public static final String TIMESHEET_URI = "timesheets"; //$NON-NLS-1$	

		// Field Identifiers
		interface FIELD_IDENTIFIERS {

			// links
			public static final String TASK_ASSIGNMENT_LINK = "TaskAssignment"; //$NON-NLS-1$

			public static final String TASK_LINK = "Task"; //$NON-NLS-1$

			public static final String USER_LINK = "User"; //$NON-NLS-1$

			public static final String CONSTRAINT_LINK = "constraint"; //$NON-NLS-1$

			/**
			 * Unlike the short link names above, this one is a fully qualified identifier.
			 */
			public static final String LINK_SCHEDULE_CONSTRAINT = "com.ibm.epm.schedule.constraint";//$NON-NLS-1$
			
			/**
			 * Not a compile-time constant, so callers are not given an inlined copy. The first
			 * read of any such field initializes the interface and, through it,
			 * TimesheetPackage.eINSTANCE. If the model renames a feature, this value follows.
			 */
			public static final String WEEK_OF = TimesheetPackage.eINSTANCE.getEPMTimesheet_WeekOf().getName();
			
			public static final String SUMMARY_NOTES = TimesheetPackage.eINSTANCE.getEPMTimesheet_SummaryNotes().getName();

			public static final String LAST_APPROVED_BY = TimesheetPackage.eINSTANCE.getEPMTimesheet_LastApprovedBy().getName();

			public static final String LAST_APPROVAL_DATE = TimesheetPackage.eINSTANCE.getEPMTimesheet_LastApprovalDate().getName();

			public static final String APPROVAL_NOTES = TimesheetPackage.eINSTANCE.getEPMTimesheet_ApprovalNotes().getName();

			public static final String TOTAL_BILLABLE_HOURS = TimesheetPackage.eINSTANCE.getEPMTimesheet_TotalBillableHours().getName();

			public static final String TOTAL_NONBILLABLE_HOURS = TimesheetPackage.eINSTANCE.getEPMTimesheet_TotalNonBillableHours().getName();

			public static final String PERCENTAGE_COMPLETE = TimesheetPackage.eINSTANCE.getEPMTimesheet_PercentageComplete().getName();

			public static final String ADDITIONAL_EFFORT = TimesheetPackage.eINSTANCE.getEPMTimesheet_AdditionalEffort().getName();

			public static final String BILLABLE = TimesheetPackage.eINSTANCE.getEPMTimesheet_Billable().getName();

			public static final String TIMESHEET_APPROVAL = TimesheetPackage.eINSTANCE.getEPMTimesheet_TimesheetApprovalState().getName();

			/**
			 * Names the WorkTime feature of EPMTimesheet. The *_REGULAR and *_SPECIAL names below
			 * belong to EPMTimesheetHours instead, so they apply to that object, not to the
			 * timesheet itself.
			 */
			public static final String TIMESHEET_HOURS = TimesheetPackage.eINSTANCE.getEPMTimesheet_WorkTime().getName();

			// EPMTimesheetHours fields
			public static final String MONDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_MondayRegular().getName();

			public static final String TUESDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_TuesdayRegular().getName();

			public static final String WEDNESDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_WednesdayRegular().getName();

			public static final String THURSDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_ThursdayRegular().getName();

			public static final String FRIDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_FridayRegular().getName();

			public static final String SATURDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SaturdayRegular().getName();

			public static final String SUNDAY_REGULAR = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SundayRegular().getName();

			/**
			 * Plain day labels written as literals, so unlike the feature names above they do not
			 * follow changes in the model.
			 */
			public static final String MONDAY = "Monday"; //$NON-NLS-1$

			public static final String TUESDAY = "Tuesday"; //$NON-NLS-1$

			public static final String WEDNESDAY = "Wednesday"; //$NON-NLS-1$

			public static final String THURSDAY = "Thursday"; //$NON-NLS-1$

			public static final String FRIDAY = "Friday"; //$NON-NLS-1$

			public static final String SATURDAY = "Saturday"; //$NON-NLS-1$

			public static final String SUNDAY = "Sunday"; //$NON-NLS-1$

			
			/**
			 * Special-hours counterparts of the *_REGULAR names, also taken from EPMTimesheetHours
			 * features.
			 */
			public static final String MONDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_MondaySpecial().getName();

			public static final String TUESDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_TuesdaySpecial().getName();

			public static final String WEDNESDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_WednesdaySpecial().getName();

			public static final String THURSDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_ThursdaySpecial().getName();

			public static final String FRIDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_FridaySpecial().getName();

			public static final String SATURDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SaturdaySpecial().getName();

			public static final String SUNDAY_SPECIAL = TimesheetPackage.eINSTANCE.getEPMTimesheetHours_SundaySpecial().getName();
		}

		// Approval States
		interface APPROVAL_STATES {

			/**
			 * Each state is the enum literal's string, so compare stored approval values against
			 * these rather than against enum names.
			 */
			public static final String APPROVED = TimesheetApprovalEnum.APPROVED_LITERAL.getLiteral();

			public static final String SUBMITTED = TimesheetApprovalEnum.SUBMITTED_LITERAL.getLiteral();

			public static final String UNSUBMITTED = TimesheetApprovalEnum.UNSUBMITTED_LITERAL.getLiteral();

			public static final String REJECTED = TimesheetApprovalEnum.REJECTED_LITERAL.getLiteral();
		}

		// Billable States
		interface BILLABLE_STATES {

			/**
			 * Three billable levels taken from BillableEnum literals, with PARTIAL between NO and
			 * YES.
			 */
			public static final String NO = BillableEnum.NO_LITERAL.getLiteral();

			public static final String PARTIAL = BillableEnum.PARTIAL_LITERAL.getLiteral();

			public static final String YES = BillableEnum.YES_LITERAL.getLiteral();
		}

		// EETC Approvals
		interface EETC_APPROVAL {

			/**
			 * Comes from EETCApprovalEnum, not TimesheetApprovalEnum, and this group has no
			 * UNSUBMITTED state, so qualify the interface name when using APPROVED, SUBMITTED or
			 * REJECTED.
			 */
			public static final String APPROVED = EETCApprovalEnum.APPROVED_LITERAL.getLiteral();

			public static final String SUBMITTED = EETCApprovalEnum.SUBMITTED_LITERAL.getLiteral();

			public static final String REJECTED = EETCApprovalEnum.REJECTED_LITERAL.getLiteral();
		}
	}
}
