/*
 * Holds string constants for budget handling in the nested BUDGET interface: role names, link type
 * identifiers for assignments, rates and profiles, property names, fixed date-time strings and
 * default values.
 */
package com.ibm.epm.financial.service.util;

public interface EPMFinancialServicesConstants {
	
	// Budget related constants
	public interface BUDGET {
		
		public static final String OTHER_EXPENSES = "OtherExpenses";
		public static final String TEAM_MEMBER = "Team Member";
		public static final String OWNER = "Owner";
		public static final String PARTICIPANT = "Participant";
		
		/**
		 * Link type identifiers in dotted form; PROJECT_RESOURCE_ASSIGNMENT_LINK and
		 * PROJECT_TA_LINK hold the same string, so they name one link type.
		 */
		public static final String PROFILE_ASSIGNMENT_LINK = "com.ibm.epm.assignment.profileLink";
		public static final String USER_ASSIGNMENT_LINK = "com.ibm.epm.assignment.resourceLink";
		public static final String RATE_ASSIGNMENT_LINK = "com.ibm.epm.assignment.rateLink";
		public static final String PROJECT_RESOURCE_ASSIGNMENT_LINK  = "com.ibm.epm.assignment.projectLink";
		public static final String PROFILE_ASSIGNMENT_TO_PROJECT_LINK  = "com.ibm.epm.assignment.projectProfileLink";
		public static final String RATE_LINK = "com.ibm.epm.resource.epmuser.rateLink";
		public static final String PROFILE_RATE_LINK = "com.ibm.epm.resource.profile.rateLink";
		public static final String USER_PROJECT_ASSIGNMENT_LINK  = "com.ibm.epm.assignment.projectResourceLink";
		public static final String TASK_TA_LINK = "com.ibm.epm.assignment.taskLink";
		public static final String PROJECT_TA_LINK = "com.ibm.epm.assignment.projectLink";
		
		
		/**
		 * Short property names, distinct from the dotted link identifiers above.
		 */
		public static final String ASSIGNMENT_ROLE = "role";
		public static final String USER_USERID = "userId";
		public static final String PROFILE_SELFURI = "selfURI";
		public static final String SCHEDULE_EFFORT = "effort";
		public static final String PROJECT_SUMMARY = "summary";
		public static final String RATE_FROM_DATE = "fromDate";
		public static final String RATE_TO_DATE = "toDate";
		
		/**
		 * Date-time strings in year-month-day hours:minutes:seconds form, kept as text rather than
		 * as parsed dates.
		 */
		public static final String NULL_DATE = "1971-01-01 00:00:00";
		public static final String DEFAULT_FINISH_DATE = "2050-01-01 00:00:00";
		
		
		/**
		 * DEFAULT_RATE_URI is a relative path with no leading slash.
		 */
		public static final String DEFAULT_RATE_URI = "rates/default";
		public static final String WORKITEM_TASKASSIGNMENT_LINK_NAME = "TaskAssignment";
		public static final String EMPTY_STRING = "";
		
	}

}
