/*
 * Collects the string keys of the assignment domain, grouped by nested interfaces: project and
 * task assignments, baselines, calendar exceptions, schedules, constraints, rates, availability
 * search, financials and resources. Most field identifiers are not typed out but read at class
 * initialization from the generated model packages ResourceassignmentPackage and
 * EpmcalendarPackage as feature names. Schedule and constraint literals come from the model enums
 * through getLiteral(), so these keys follow the model. The remaining keys are fixed strings: URI
 * segments, short link names, fully qualified link type ids and request parameter names. Interface
 * fields are implicitly public, static and final, so the repeated modifiers change nothing.
 */
package com.ibm.epm.resource.assignment.common.util;

import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;

public interface AssignmentConstants {
	/**
	 * Keys for an assignment at project level: its type name, resource name, URI segment, field
	 * names, link names and link type ids.
	 */
	public interface PROJECT_ASSIGNMENT {

		/** resource name of the petal service - also the type identifier */
		public static final String PROJECT_ASSIGNMENT = ResourceassignmentPackage.eINSTANCE
				.getEPMAssignment().getName();

		/**
		 * RESOURCE_NAME and PROJECT_ASSIGNMENT_URI have the same text but are separate constants,
		 * while PROJECT_ASSIGNMENT above is the model class name; changing one of the two literals
		 * does not change the other.
		 */
		public static final String RESOURCE_NAME = "projectAssignment";

		public static final String PROJECT_ASSIGNMENT_URI = "projectAssignment";

		/**
		 * Field names on a project assignment; ROLE is the only literal, and every other entry is
		 * a model feature name resolved when this interface is first loaded.
		 */
		public interface FIELD_IDENTIFIERS {

			public static final String ROLE = "role";

			public static final String PROFILE = ResourceassignmentPackage.eINSTANCE
					.getEPMAssignment_Profile().getName();

			public static final String PLANNED_SCHEDULE = ResourceassignmentPackage.eINSTANCE
					.getEPMAssignment_PlannedSchedule().getName();

			public static final String PLANNED_ALLOCATION = ResourceassignmentPackage.eINSTANCE
					.getEPMAssignment_PlannedSchedule().getName();

			public static final String RATE = ResourceassignmentPackage.eINSTANCE
					.getEPMAssignment_Rate().getName();

			public static final String ASSIGNED_EFFORT = ResourceassignmentPackage.eINSTANCE
					.getEPMAssignment_AssignedEffort().getName();

			public static final String ACTIVE_FLAG = ResourceassignmentPackage.eINSTANCE
					.getEPMAssignment_Active().getName();

		}

		/**
		 * Short link names, as opposed to LINK_IDS below, which hold the fully qualified link type
		 * ids.
		 */
		public interface LINKS {
			public static final String PROJECT_LINK = "Project";

			public static final String USER_LINK = "User";

			public static final String RATE_LINK = "Rate";

			public static final String SYSTEM_PROFILE_LINK = "Profile";
		}

		/**
		 * Fully qualified link type ids; BLOCKING_EXCEPTION_LINK_ID sits in the calendar namespace
		 * rather than the assignment one used by the other two.
		 */
		public interface LINK_IDS {

			public static final String PROJECT_LINK_ID = "com.ibm.epm.assignment.projectLink";

			public static final String USER_LINK_ID = "com.ibm.epm.assignment.projectResourceLink";

			public static final String BLOCKING_EXCEPTION_LINK_ID = "com.ibm.epm.calendar.resourceAssignment";
		}

	}

	/**
	 * Keys for assigning a resource to a task: a default role, the resource name, URI segments, a
	 * contour unit, field names, link names and link type ids.
	 */
	public interface TASK_ASSIGNMENT {

		public static final String DEFAULT_ROLE = "default";

		public static final String RESOURCE_NAME = "taskAssignment";

		public static final String TASK_ASSIGNMENT_URI = "taskAssignment";
		
		
		public static final String CONTOUR_HOURS_PER_DAY = "hours/day";
		
		public static final String PROFILE_TASK_ASSIGNMENT_URI = "profile/dummyid/taskAssignment";
		

		/**
		 * Field names of the task assignment model, read from ResourceassignmentPackage so that
		 * they follow the model; PROJECT_EXCEPTION is the only literal in this group.
		 */
		public interface FIELD_IDENTIFIERS {

			public static final String PROFILE = ResourceassignmentPackage.eINSTANCE
					.getEPMTaskAssignment_Profile().getName();

			public static final String PLANNED_SCHEDULE = ResourceassignmentPackage.eINSTANCE
					.getEPMTaskAssignment_PlannedSchedule().getName();
			
			public static final String ALLOCATION = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_Allocation().getName();

			public static final String ACTUAL_SCHEDULE = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_ActualSchedule().getName();
			
			public static final String FORECAST_SCHEDULE = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_ForecastSchedule().getName();
			
			public static final String CONTOUR_TYPE = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_ContourType().getName();
	
			public static final String CONTOUR_VALUE = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_ContourValue().getName();

			public static final String ACTIVE_FLAG = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_Active().getName();
			
			public static final String REMAINING_WORK = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_RemainingWork().getName();

			/**
			 * PERCENTAGE_PROGRESS, PERCENTAGE_DC and PERCENTAGE_COMPLETE name three separate model
			 * features, so each has to be read or written on its own.
			 */
			public static final String PERCENTAGE_PROGRESS = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_PercentageProgress().getName();
			
			public static final String PERCENTAGE_DC = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_PercentageDC().getName();
			
			public static final String PERCENTAGE_COMPLETE = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_PercentageComplete().getName();
			
			public static final String ADDITIONAL_EFFORT = ResourceassignmentPackage.eINSTANCE
			.getEPMTaskAssignment_AdditionalEffort().getName();
			
			public static final String PROJECT_EXCEPTION = "allocation";
			
		}

		/**
		 * Short link names on a task assignment, covering the task, the user, the profile, the
		 * labour and revenue charge codes and the timesheets.
		 */
		public interface LINKS {
			public static final String WORK_ELEMENT_LINK = "Task";

			public static final String USER_LINK = "User";

			public static final String SYSTEM_PROFILE_LINK = "Profile";
			
			public static final String LABOUR_CHARGE_CODE_LINK = "LabourChargeCode";
			
			public static final String REVENUE_CHARGE_CODE_LINK = "RevenueChargeCode";
			
			public static final String TIMESHEETS_LINK = "Timesheets";

		}

		/**
		 * Link type ids; TIMESHEET_LINK_ID is in the timesheet namespace, while the other three
		 * use com.ibm.epm.assignment.
		 */
		public interface LINK_IDS {

			public static final String WORK_ELEMENT_LINK_ID = "com.ibm.epm.assignment.taskLink";

			public static final String USER_LINK_ID = "com.ibm.epm.assignment.resourceLink";
			
			public static final String PROFILE_LINK_ID = "com.ibm.epm.assignment.profileLink";

			public static final String TIMESHEET_LINK_ID = "com.ibm.epm.timesheet.assignment";
			
		}

	}
	
	/**
	 * Keys for baselines: URI segment, the kinds of member a baseline can hold, field names, the
	 * operation id for creating one, and link ids per member kind.
	 */
	public interface BASELINE {

		public static final String BASELINE_URI = "baseline";

		/**
		 * label() gives the lowercase text of each kind: PROJECT.label() returns "project", while
		 * the enum's own name() returns "PROJECT", so code that compares text has to choose one of
		 * the two forms.
		 */
		public enum MEMBER_TYPES {
			WORKITEM("workitem"),
			PROJECT("project"),
			ITERATION("iteration");

			/**
			 * Set only in the constructor, once per enum constant; being private, it can be read
			 * only through label().
			 */
			private String label;

			MEMBER_TYPES(String label) {
				this.label = label;
			}

			public String label() {
				return label;
			}
		}

		/**
		 * Field names stored on a baseline; there is one schedule field each for proposed, planned
		 * and actual, and none for forecast.
		 */
		public interface FIELD_IDENTIFIERS {
			// name of baseline
			public static final String BASELINENAME = "name";
			public static final String BASELINE_PROPOSED_SCHEDULE = "baselineProposedSchedule";
			public static final String BASELINE_PLANNED_SCHEDULE = "baselinePlannedSchedule";
			public static final String BASELINE_ACTUAL_SCHEDULE = "baselineActualSchedule";
			public static final String PARENT = "parent";
			public static final String MEMBER_TYPE = "memberType";
			 
		}

		public interface OPERATIONS {
			// operations id for creation of baseline 
			public static final String BASELINE_CREATE_OPERATION = "com.ibm.epm.baselineOperations";

		}

		// the link definitions
		public interface LINKS {

			/**
			 * Work items use a single baseline link, while projects and iterations each have one
			 * link per baseline schedule kind (proposed, planned, actual), matching the three
			 * schedule fields above.
			 */
			public static final String WORKITEM_BASELINE_LINK = "com.ibm.epm.wbs.baseline";

			public static final String PROJECT_PROPOSED_SCHEDULE_LINK = "com.ibm.epm.project.baseline.proposedSchedule";

			public static final String PROJECT_PLANNED_SCHEDULE_LINK = "com.ibm.epm.project.baseline.plannedSchedule";

			public static final String PROJECT_ACTUAL_SCHEDULE_LINK = "com.ibm.epm.project.baseline.actualSchedule";
			
			public static final String ITERATION_PROPOSED_SCHEDULE_LINK = "com.ibm.epm.iteration.baseline.proposedSchedule";

			public static final String ITERATION_PLANNED_SCHEDULE_LINK = "com.ibm.epm.iteration.baseline.plannedSchedule";

			public static final String ITERATION_ACTUAL_SCHEDULE_LINK = "com.ibm.epm.iteration.baseline.actualSchedule";
		
		}

	}
	
	
	/**
	 * Keys for calendar exceptions: URI segment, field names and the link name back to a project
	 * assignment.
	 */
	public interface EXCEPTION {

		public static final String URI = "exceptions";

		/**
		 * Every entry is read from an EPMCalendarException feature in EpmcalendarPackage, so
		 * renaming a feature in the calendar model changes the key here when the class is loaded.
		 */
		public interface FIELD_IDENTIFIERS {

			public static final String FROM_DATE = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_FromDate().getName();

			public static final String TO_DATE = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_ToDate().getName();

			public static final String CALENDAR = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_Calendar().getName();

			public static final String COMMENT = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_Comment().getName();

			public static final String HOURS_BLOCKED = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_HoursBlocked().getName();

			public static final String EXCEPTION_TYPE = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_ExceptionType().getName();

			public static final String DAY_OF_WEEK = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_DayOfWeek().getName();

			public static final String DAY_OF_MONTH = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_DayOfMonth().getName();

			public static final String MONTH_OF_YEAR = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_MonthOfYear().getName();

			public static final String DURATION = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_Duration().getName();

			public static final String EFFORT = EpmcalendarPackage.eINSTANCE
					.getEPMCalendarException_Effort().getName();
			
			public static final String ACTIVE_FLAG = EpmcalendarPackage.eINSTANCE
			.getEPMCalendarException_Active().getName();
		}

		public interface LINKS {
			public static final String PROJECT_ASSIGNMENT = "ProjectAssignment";
		}

	}

	/**
	 * Keys for schedules: the message for a missing migration handler, text defaults, field names
	 * and the schedule type literals.
	 */
	public interface SCHEDULE {

		public static final String INTERNAL_MIGRATION_HANDLER_CANNOT_BE_NULL = "Migration Handler cannot be null for saving the Schedule.";

		/**
		 * Defaults are kept as strings: duration and effort default to "0", and DATE_FORMAT is a
		 * date pattern with a four-digit year, two-digit month and day, then a 24-hour time (HH)
		 * with minutes and seconds.
		 */
		public interface DEFAULT_VALUES {

			public static final String DURATION_DEFAULT = "0";

			public static final String EFFORT_DEFAULT = "0";

			public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
		}

		/**
		 * Field names of EPMSchedule; TYPE names the schedule type feature, and LITERALS below
		 * holds the text of the EPMScheduleType values.
		 */
		public interface FIELD_IDENTIFIERS {

			public static final String TYPE = ResourceassignmentPackage.eINSTANCE
					.getEPMSchedule_ScheduleType().getName();

			public static final String START_DATE = ResourceassignmentPackage.eINSTANCE
					.getEPMSchedule_StartDate().getName();

			public static final String FINISH_DATE = ResourceassignmentPackage.eINSTANCE
					.getEPMSchedule_FinishDate().getName();

			public static final String EFFORT = ResourceassignmentPackage.eINSTANCE
					.getEPMSchedule_Effort().getName();

			public static final String DURATION = ResourceassignmentPackage.eINSTANCE
					.getEPMSchedule_Duration().getName();

		}

		/**
		 * Text obtained from EPMScheduleType through getLiteral(), which is the model's stored
		 * form and not the Java constant name.
		 */
		public interface LITERALS {
			public static final String ACTUAL = EPMScheduleType.ACTUAL_LITERAL
					.getLiteral();

			public static final String PLANNED = EPMScheduleType.PLANNED_LITERAL
					.getLiteral();

			public static final String PROPOSED = EPMScheduleType.PROPOSED_LITERAL
					.getLiteral();

			public static final String FORECAST = EPMScheduleType.FORECAST_LITERAL
					.getLiteral();
		}

	}
	
	/**
	 * Keys for WBS constraints: feature names of WBSConstraint and the literals for the
	 * as-soon-as-possible constraint and for effort-based and duration-based assignment types.
	 */
	public interface CONSTRAINT {

		public interface FIELD_IDENTIFIERS {
			public static final String TYPE = ResourceassignmentPackage.eINSTANCE
					.getWBSConstraint_ConstraintType().getName();
			
			public static final String DATE = ResourceassignmentPackage.eINSTANCE
			.getWBSConstraint_ConstraintDate().getName();
			
			public static final String ASSIGN_TYPE = ResourceassignmentPackage.eINSTANCE
			.getWBSConstraint_AssignmentType().getName();
		}

		/**
		 * ASSOONASPOSSIBLE comes from EPMConstraintType, while EFFORT_BASED and DURATION_BASED
		 * come from AssignmentTypeEnum, so they are values of different model enums.
		 */
		public interface LITERALS {
			
			public static final String ASSOONASPOSSIBLE = EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL
					.getLiteral();
			
			public static final String EFFORT_BASED  = AssignmentTypeEnum.EFFORT_LITERAL.getLiteral();
			
			public static final String DURATION_BASED = AssignmentTypeEnum.DURATION_LITERAL.getLiteral();
		}

	}
	
	/**
	 * Keys for rate instances: feature names for the date range and the cost and selling rates,
	 * plus fixed bounds for ranges left open.
	 */
	public interface RATE {

		public interface FIELD_IDENTIFIERS {

			/**
			 * FROM_DATE and TO_DATE bound each rate instance; the fixed default bounds below are
			 * written in the same pattern as SCHEDULE.DEFAULT_VALUES.DATE_FORMAT, so one parser
			 * can read both.
			 */
			public static final String FROM_DATE = ResourceassignmentPackage.eINSTANCE
					.getEPMRateInstance_FromDate().getName();

			public static final String TO_DATE = ResourceassignmentPackage.eINSTANCE
					.getEPMRateInstance_ToDate().getName();

			public static final String COST_RATE = ResourceassignmentPackage.eINSTANCE
					.getEPMRateInstance_CostRate().getName();

			public static final String SELLING_RATE = ResourceassignmentPackage.eINSTANCE
					.getEPMRateInstance_SellingRate().getName();

			// Default Value for the start-date of the first instance
			public static final String NULL_DATE = "1971-01-01 00:00:00";

			// Default Value for the finish-date of the last instance
			public static final String DEFAULT_FINISH_DATE = "2050-01-01 00:00:00";

		}

	}

	/**
	 * Keys for availability search: the name of the project calendar link, plus request parameter
	 * names and some of their values.
	 */
	public interface AVAILABILITY_SEARCH {
		public interface IDENTIFIERS {
			
			public static final String PROJECT_CALENDAR_LINK = "Calendar";
			
		}
		
		/**
		 * Mixes parameter names with values: SEARCH_TYPE_DURATION and SEARCH_TYPE_EFFORT are named
		 * as values for searchType, and EFFORT has the same text "effort" as SEARCH_TYPE_EFFORT,
		 * so a comparison against either gives the same result.
		 */
		public interface PARAMETERES {
			
			public static final String END_DATE = "endDate";
			
			public static final String START_DATE = "startDate";
			
			public static final String STRING = "String";
			
			public static final String USER = "User";
			
			public static final String QUERY_ID = "queryId";

			/**
			 * A fully qualified link type id in the epmuser namespace, kept here among the
			 * parameter names.
			 */
			public static final String USER_CALENDAR_LINK_ID = "com.ibm.epm.resource.epmuser.calendarLink";

			public static final String CONTRIBUTOR_ID_FIELD = "userId";

			public static final String PROJECT_ID = "projectId";

			public static final String SEARCH_SCOPE = "searchScope";

			public static final String SEARCH_LEVEL = "searchLevel";

			public static final String PROJECT = "project";

			public static final String GLOBAL = "global";

			public static final String TASK = "task";

			public static final String SEARCH_TYPE = "searchType";

			public static final String SEARCH_TYPE_DURATION = "duration";

			public static final String SEARCH_TYPE_EFFORT = "effort";

			public static final String EFFORT = "effort";
			
			public static final String CONTOUR = "contour";
			
			public static final String UNASSIGNED_USERID = "unassigned";
		
		}
	}

	/**
	 * Names of the cost and revenue figures, one pair each for planned, actual and forecast.
	 */
	public interface FINANCIALS {

		public static final String PLANNED_COST = "plannedCost";

		public static final String PLANNED_REVENUE = "plannedRevenue";

		public static final String ACTUAL_COST = "actualCost";

		public static final String ACTUAL_REVENUE = "actualRevenue";

		public static final String FORECAST_COST = "forecastCost";

		public static final String FORECAST_REVENUE = "forecastRevenue";

	}
	
	/**
	 * RESOURCE_CALENDAR_LINK_NAME and RESOURCE_USER_ID have the same text as AVAILABILITY_SEARCH's
	 * PROJECT_CALENDAR_LINK and CONTRIBUTOR_ID_FIELD; the NON-NLS markers tell Eclipse not to flag
	 * these strings for translation.
	 */
	public interface RESOURCE {
		
		public static final String RESOURCE_CALENDAR_LINK_NAME = "Calendar"; //$NON-NLS-1$
		
		public static final String RESOURCE_USER_ID = "userId"; //$NON-NLS-1$
		
	}
	
	
}
