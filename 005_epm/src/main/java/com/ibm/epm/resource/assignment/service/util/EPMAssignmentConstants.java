/*
 * String and number constants for the assignment service, grouped by nested interfaces: general
 * URI fragments, role names and flags; link type identifiers for looking up related resources;
 * operation ids and action values for the save and get-all operations; and request parameter
 * names. The nesting only groups names, and every field is implicitly public, static and final.
 */
package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;

public interface EPMAssignmentConstants {
	
	/**
	 * URI fragments, role labels and plain values. TASKID and TASK_ID hold the same string, so
	 * either name refers to the same key.
	 */
	public interface GENERAL_IDENTIFIERS {
		public static final String PROJECT_PROFILE = "projectProfile";
		public static final String TASKID = "taskID";
		public static final int NULL_DATE = 0;
		public static final String PROFILE_URI="profile";
		public static final String USER_URI="user";
		public static final String TASK_ASSIGNMENT_URI="taskAssignment";
		public static final String PROJECT_ID = "projectID";
		public static final String TASK_ID = "taskID";
		public static final String SELF_URI = "selfURI";
		public static final String PROFILE_INSTANCE_URI="profileinstance";
		public static final String PROFILE_ID = "ProfileId";
		public static final String CRITICAL_PATH_URI = "criticalPath";
		public static final int SLACK = 0;
		public static final String PROJECT_ASSIGNMENT_URI = "projectAssignment";
		public static final String PROJECT_ASSIGNMENT_RESOURCE_NAME = "projectAssignment";
		public static final String URI_PROJECT_BASE = "projects/";
		public static final String URI_TASK_BASE = "bu/Tara/Task/";
		public static final String URI_BASE = "bu/Tara/";
		public static final String MILESTONE = "milestone";
		public static final String TASK = "task";
		public static final String PROJECT = "projects";
		public static final String DEFAULT_RATE_URI = "rate/_epmRate_default_zzzzzw";
		public static final String WORKITEMS = "workitems";
		public static final String RATE_URI = "rate/";
	    public static final String TEAM_MEMBER = "Team Member";
	    public static final String OWNER = "Owner";
	    public static final String PARTICIPANT = "Participant";
	    public static final String PROJECT_MANAGER = "Project Manager";
	    public static final String PROJECT_ASSIGNMENT = "Project Assignment";
	    public static final String ASSOCIATE_PM = "Associate Project Manager";
		public static final String DEFAULT_ROLE = "default";
 		public static final String PROPOSED_SCHEDULE = "proposedSchedule";
		public static final String TRUE = "true";
        public static final String ASSIGNMENT_BLOCKING_COMMENT = "Assignment Blocking";
	}
	
	/**
	 * Link type identifiers passed to lookups such as getLinkedResourcesForSource;
	 * DurationTaskAssignmentUtil uses PLANNED_SCHEDULE_LINK and TASK_ASSIGNMENT_LINK in this way.
	 */
	public interface LINKS {
		public static final String PROJECT_ASSIGNMENT_LINK = "com.ibm.epm.assignment.projectLink";
		public static final String TASK_ASSIGNMENT_LINK = "com.ibm.epm.assignment.taskLink";
		public static final String USER_ASSIGNMENT_LINK = "com.ibm.epm.assignment.resourceLink";
		public static final String PROFILE_ASSIGNMENT_LINK = "com.ibm.epm.assignment.profileLink";
		public static final String RATE_ASSIGNMENT_LINK = "com.ibm.epm.assignment.rateLink";
		public static final String LABOUR_CC_TA_LINK =	"com.ibm.epm.financial.TaskAssignmentLabourChargeCodeLink";
		public static final String REVENUE_CC_TA_LINK = "com.ibm.epm.financial.TaskAssignmentRevenueChargeCodeLink";
		public static final String RESOURCE_ASSIGNMENT_TO_PROJECT_LINK = "com.ibm.epm.assignment.projectResourceLink";
		public static final String PROFILE_ASSIGNMENT_TO_PROJECT_LINK = "com.ibm.epm.assignment.projectProfileLink";
		public static final String CRITICAL_PATH_LINK = "com.ibm.epm.criticalPath";
		public static final String USER_CONTRIBUTOR_LINK = "com.ibm.epm.user.contributorLink";
		/**
		 * SCHEDULE_WBS_LINK and PROPOSED_SCHEDULE_LINK hold the same identifier, so a lookup
		 * through either name finds the same links.
		 */
		public static final String SCHEDULE_WBS_LINK = "com.ibm.epm.proposedSchedule";
		public static final String CALENDAR_LINK = "com.ibm.epm.resource.epmuser.calendarLink";
		public static final String RATE_LINK = "com.ibm.epm.resource.epmuser.rateLink";
 		public static final String PROPOSED_SCHEDULE_LINK = "com.ibm.epm.proposedSchedule";
		public static final String PLANNED_SCHEDULE_LINK = "com.ibm.epm.plannedSchedule";
 		public static final String ACTUAL_SCHEDULE_LINK = "com.ibm.epm.actualSchedule";
  		public static final String FORECAST_SCHEDULE_LINK =	"com.ibm.epm.forecastSchedule";
 		public static final String PARENT_CHARGE_CODE_LINK = "com.ibm.epm.financial.ChargeCodeLink";
		public static final String CHARGE_CODE_PROJECT_LINK = "com.ibm.epm.financial.ChargeCodeProjectLink";
		
	}
	
	/**
	 * Identifiers for the project and task assignment save operations and the get-all operation,
	 * each with the action strings that go with it.
	 */
	public interface OPERATIONS{
		public interface ASSIGNMENT_SAVE_OPERATIONS{
			public static final String PROJECT_ASSIGNMENT_OP_ID = "com.ibm.epm.resource.assignment.service.projectAssignment.save";
			public static final String TASK_ASSIGNMENT_OP_ID = "com.ibm.epm.resource.assignment.service.taskAssignment.save";
			
			public interface ACTIONS {
				/**
				 * The ASSIGN constant carries the value "create", so the name and the value
				 * differ.
				 */
				public final static String ASSIGN = "create";
				public final static String UPDATE = "update";
				public final static String UNASSIGN = "unassign";
			}
			
			/**
			 * Second-level values for save actions, kept apart from the main ACTIONS values.
			 */
			public interface SUB_ACTIONS {
				public final static String DELETE = "delete";
				public final static String INACTIVE = "inactive";
			}
		}
		public interface GETALL_OPERATION{
			public static final String ID = "com.ibm.epm.resource.assignment.service.project.assignment.getall";
			
			public interface ACTIONS {
				public final static String VIEW = "view";
			}
		}
	}

	public interface PARAM_IDENTIFIERS {
		public static final String ASSIGNMENT_TYPE = "assignmentType";
		public static final String ROLE = "role";
		public static final String RATE = "rate";
		/**
		 * Unlike the literal strings, these two values are read from the resource assignment EMF
		 * model when the interface is initialised. They therefore equal the model's contour
		 * feature names, and reading them loads ResourceassignmentPackage.
		 */
		public static final String CONTOUR_TYPE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ContourType().getName();
		public static final String CONTOUR_VALUE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ContourValue().getName();
		public static final String LABOUR_CHARGECODE_URI = "labourChargecode";
		public static final String REVENUE_CHARGECODE_URI = "revenueChargecode";
		public static final String WBSNODETYPE = "wbsNodeType";
		public static final String PARAM_USER_URI = "userURI";
		/**
		 * Planned schedule parameters join the schedule name and the field name with an
		 * underscore.
		 */
		public static final String PLANNEDSCHEDULE_DURATION = "plannedSchedule_duration"; 
		public static final String PLANNEDSCHEDULE_FINISHDATE = "plannedSchedule_finishDate"; 
		public static final String PLANNEDSCHEDULE_STARTDATE = "plannedSchedule_startDate"; 
		public static final String PARAM_LINK_TYPE = "linkType";
		public static final String ROLL_UP = "rollUp";
	}
}
