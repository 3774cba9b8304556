/*
 * Nests the string constants for profile resources under RESOURCE, split into field keys, URI path
 * segments and link type identifiers. These are compile-time constants, so classes that reference
 * them must be recompiled after a value changes.
 */
package com.ibm.epm.resource.assignment.service;

public interface ProjectProfileConstants {
	
	public interface RESOURCE{
		public interface FIELD_IDENTIFIERS{
			public final static String NAME_KEY = "Name";
			public final static String EXPERIENCE_KEY = "Experience";
			public final static String DESCRIPTION_KEY = "Description";
			public final static String SKILL_KEY = "Skill";
			/**
			 * Add and Delete keys are the base key with a prefix, as AddSkill and DeleteSkill come
			 * from Skill; the Competency keys follow the same pattern.
			 */
			public final static String ADD_SKILL_KEY = "AddSkill";
			public final static String DELETE_SKILL_KEY = "DeleteSkill";
			public final static String COMPETENCY_KEY = "Competency";
			public final static String ADD_COMPETENCY_KEY = "AddCompetency";
			public final static String DELETE_COMPETENCY_KEY = "DeleteCompetency";
			public final static String RATE_KEY = "rate";
			public final static String RESOURCE_ID = "resourceID";
			public final static String IITEM_ID_FLAG = "IItemIDFlag";
			public final static String PROFILE_TYPE = "profileType";
			public final static String PROJECT_KEY = "project";
			public final static String SYSTEM_PROFILE = "systemProfile";
			public final static String PROJECT_PROFILE = "projectProfile";
		}
		public interface URI_IDENTIFIERS{
			public static final String SKILL_URI = "skill";
			public static final String COMPETENCY_URI = "competency";
			public static final String DEFAULT_RATE_URI = "rate/default";
			public static final String PROJECT_PROFILE_URI = "projectProfile";
			/**
			 * PROFILE_URI has the same value as
			 * ProjectAssignmentConstants.URI_IDENTIFIERS.PROFILE_URI. PROJECT_PROFILE_URI has the
			 * same value as FIELD_IDENTIFIERS.PROJECT_PROFILE, but each is a separate constant.
			 */
			public static final String PROFILE_URI = "profile";
		}
		public interface LINKS{
			public final static String SKILL_LINK = "com.ibm.epm.resource.profile.skillLink";
			public final static String COMPETENCY_LINK = "com.ibm.epm.resource.profile.competencyLink";
			public final static String RATE_LINK = "com.ibm.epm.resource.profile.rateLink";
		}
	}
}
