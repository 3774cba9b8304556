/*
 * Groups the string constants for project assignment into nested interfaces by kind: URI path
 * segments, link type identifiers, request parameter names, action ids, and mixed labels and keys.
 * Fields declared in an interface are implicitly public, static and final. Callers reach them
 * through the nested name, for example ProjectAssignmentConstants.URI_IDENTIFIERS.USER_URI.
 */
package com.ibm.epm.resource.assignment.service;

public interface ProjectAssignmentConstants {
	public interface URI_IDENTIFIERS{
		public static final String PROFILE_URI = "profile";
		public static final String USER_URI = "user";
		public static final String PROJECT_ASSIGNMENT_URI = "projectAssignment";
		/**
		 * Unlike the single-segment entries around it, this value is a three-segment path. Its
		 * middle segment equals STRING_CONSTANTS.TARA, but the two are separate literals, so
		 * changing one does not change the other.
		 */
		public static final String PROJECT_URI = "bu/Tara/project";
		public static final String SELF_URI = "selfURI";
		public static final String PROFILE_INSTANCE_URI = "profileinstance";
	}
	
	public interface LINK_IDENTIFIERS{
		public static final String RESOURCE_ASSIGNMENT_LINK =  "com.ibm.epm.assignment.projectResourceLink";
		public static final String PROFILE_ASSIGNMENT_LINK = "com.ibm.epm.assignment.projectProfileLink";
		public static final String CALENDAR_LINK = "com.ibm.epm.resource.epmuser.calendarLink";
		/**
		 * SKILL_LINK and COMPETENCY_LINK hold the same values as the LINKS entries in
		 * ProjectProfileConstants. An edit to either copy must be mirrored in the other.
		 */
		public static final String SKILL_LINK  = "com.ibm.epm.resource.profile.skillLink";
		public static final String COMPETENCY_LINK  = "com.ibm.epm.resource.profile.competencyLink";
	}
	
	public interface FIELD_IDENTIFIERS{
		public final static String PARAM_ASSIGNMENT_TYPE = "assignmentType";
		public final static String PARAM_PROFILE_INSTANCE_NAME = "profileInstanceName";
		public final static String PARAM_PROFILE_INSTANCE_DESCRIPTION = "profileInstanceDescription";
		public final static String PARAM_PROFILE_INSTANCE_EXPERIENCE = "profileInstanceExperience";
		public final static String PARAM_PROFILE_INSTANCE_SKILL = "profileInstanceSkill";
		public final static String PARAM_PROFILE_INSTANCE_COMPETENCY = "profileInstanceCompetency";
		public final static String PARAM_USER_URI = "userURI";
	}
	
	public interface ACTION_IDENTIFIERS{
	   	 public static final String ASSIGN_ACTION_ID = "assign";
		   public static final String UNASSIGN_ACTION_ID = "unassign";
	}
	
	public interface STRING_CONSTANTS{
		/**
		 * This group mixes labels containing spaces, such as PROJECT_MANAGER, with camelCase keys
		 * such as TO_DATE and FROM_DATE. Java string equality is case-sensitive, so a changed
		 * letter's case yields a different value.
		 */
		public static final String PARTICIPANT = "Participant";
		public static final String PROJECT_MANAGER = "Project Manager";
		public static final String PROJECT_ASSIGNMENT = "Project Assignment";
		public static final String ASSOC_PM = "Assoc Proj Manager";
		public static final String OWNER = "Owner";
		public static final String UNSAVED = "unsaved";
		public static final String BLANK_STRING = "";
		public static final String TARA = "Tara";
		public static final String TEST_COMMENT = "Test Comment";
		public static final String COMMENT = "comment";
		public static final String TO_DATE = "toDate";
		public static final String FROM_DATE = "fromDate";
		public static final String YES = "Yes";
		public static final String RESOURCE_ASSIGNMENT = "resourceAssignment";
	}
		
}
