/*
 * Holds the string keys for the EPM resource component, grouped by resource kind into nested
 * FIELD_IDENTIFIERS, LINKS and LINK_IDS interfaces. The static pool, competency, skill,
 * proficiency and profile field identifiers are read from the EMF model package's features, so
 * they follow attribute renames in the model. Every other key is a literal string. Interface
 * fields are implicitly public, static and final.
 */
package com.ibm.epm.resource.component.util;

import com.ibm.epm.epmresource.component.model.EpmresourcePackage;

public interface EPMResourceConstants {
	
	interface STATIC_POOL {
		
		interface FIELD_IDENTIFIERS {
			/**
			 * Reading any of these constants first initializes this nested interface, which loads
			 * EpmresourcePackage.eINSTANCE. A failure there surfaces as an initialization error on
			 * first use.
			 */
			public static final String NAME = EpmresourcePackage.eINSTANCE.getEPMStaticPool_Name().getName();
			public static final String DESCRIPTION = EpmresourcePackage.eINSTANCE.getEPMStaticPool_Description().getName();
			public static final String STATUS_UPDATE = EpmresourcePackage.eINSTANCE.getEPMStaticPool_StatusUpdate().getName();
			public static final String REFERENCE = EpmresourcePackage.eINSTANCE.getEPMStaticPool_Reference().getName();
			public static final String PARENT = EpmresourcePackage.eINSTANCE.getEPMStaticPool_Parent().getName();
		}
		
		interface LINKS {
			/**
			 * These link names use bare words such as "User", while the competency and skill
			 * groups use "EPMUser", so the groups are not interchangeable.
			 */
			public static final String STATIC_POOL_TYPE = "StaticPoolType";
			public static final String PARENT_STATIC_POOL = "ParentStaticPool";
			public static final String CHILD_STATIC_POOL = "ChildStaticPool";
			public static final String USER= "User";
		}
	}
	
	interface COMPETENCY {
		
		interface FIELD_IDENTIFIERS {
			public static final String NAME = EpmresourcePackage.eINSTANCE.getEPMCompetency_Name().getName();
			public static final String COMPETENCY_DESCRIPTION = EpmresourcePackage.eINSTANCE.getEPMCompetency_Description().getName();
		}

		interface LINKS {
			/**
			 * These hold the same three literal values as the skill group's LINKS but are defined
			 * separately, so editing one group leaves the other unchanged.
			 */
			public static final String PROFILE = "EPMProfile";
			public static final String USER= "EPMUser";
			public static final String PROFILE_INSTANCE = "EPMProfileInstance";
		}
	}
	
	interface SKILL {
		
		interface FIELD_IDENTIFIERS {
			public static final String NAME = EpmresourcePackage.eINSTANCE.getEPMSkill_Name().getName();
			public static final String SKILL_DESCRIPTION =EpmresourcePackage.eINSTANCE.getEPMSkill_Description().getName();
		}

		interface LINKS {
			public static final String PROFILE = "EPMProfile";
			public static final String USER= "EPMUser";
			public static final String PROFILE_INSTANCE = "EPMProfileInstance";
		}
	}
	
	/**
	 * Proficiency declares field identifiers only and no link names.
	 */
	interface PROFICIENCY {
		
		interface FIELD_IDENTIFIERS {
			public static final String NAME = EpmresourcePackage.eINSTANCE.getEPMProficiencyLevel_Name().getName();
			public static final String PROFICIENCY_DESCRIPTION =  EpmresourcePackage.eINSTANCE.getEPMProficiencyLevel_Description().getName();
		}

	}
	
	interface PROFILE {
		public static final String URI = "profile";
		public static final String DEFAULT_PROFILE_ID = "_epmPro_default_zzzzzzw";
		/**
		 * Written as a full literal rather than built from URI, so changing URI leaves this value
		 * unchanged.
		 */
		public static final String DEFAULT_PROFILE_URI = "profile/default";
		
		interface FIELD_IDENTIFIERS {
			public static final String NAME =EpmresourcePackage.eINSTANCE.getEPMProfile_Name().getName();
			public static final String DESCRIPTION = EpmresourcePackage.eINSTANCE.getEPMProfile_Description().getName();
			public static final String EXPERIENCE = EpmresourcePackage.eINSTANCE.getEPMProfile_ExperienceInYears().getName();
			public static final String SKILL_ASSIGNMENT = EpmresourcePackage.eINSTANCE.getEPMProfile_Skillassignment().getName();		
			public static final String COMPETENCY_ASSIGNMENT = EpmresourcePackage.eINSTANCE.getEPMProfile_Competencyassignment().getName();
		}

		interface LINKS {
			/**
			 * Same strings as CONTRIBUTOR.LINK_IDS.SKILL_ASSIGNMENT_NAME and
			 * COMPETENCY_ASSIGNMENT_NAME, but held as separate literals.
			 */
			public static final String SKILLS = "skillassignment";
			public static final String COMPETENCIES = "competencyassignment";
			public static final String RATE = "Rate";
		}
	}
	interface COMPETENCY_ASSIGNMENT {

		interface FIELD_IDENTIFIERS {
			/**
			 * Unlike the groups above, this field identifier is a literal rather than a name read
			 * from the model package.
			 */
			public static final String COMPETENCY = "competency";	
		}

		interface LINKS {
			public static final String USER = "User";	
		}

	}
	
	interface CONTRIBUTOR {
		/**
		 * USER_URI and RESOURCE_NAME share the value "user" but are separate constants, so either
		 * can change without the other.
		 */
		public static final String USER_URI = "user";
		public static final String RESOURCE_NAME = "user";

		interface FIELD_IDENTIFIERS {
			public static final String SKILL = "skill";
			public static final String PROFICIENCY = "proficiency";
			public static final String COMPETENCY = "competency";
			public static final String ID="id";
			public static final String selfUri = "selfUri";
			public static final String DELETE = "delete";
			/**
			 * Upper-case literal kept alongside DELETE. Whether "true" in another case also
			 * matches depends on how callers compare it.
			 */
			public static final String DELETE_VALUE_JSON_EXPR = "TRUE";
			public static final String USER_ID = "userId";
			/**
			 * The same string also appears as LINKS.PROJECT_ASSIGNMENT, while
			 * LINK_IDS.PROJECT_ASSIGNMENT holds a dotted identifier instead.
			 */
			public static final String PROJECT_ASSIGNMENT = "ProjectResourceAssignment";
			public static final String START_DATE = "startDate";
		}

		interface LINKS {
			public static final String CALENDAR = "Calendar";
			public static final String RATE = "Rate";
			public static final String SKILL_ASSIGNMENTS = "skillassignments";
			public static final String COMPETENCY_ASSIGNMENTS = "competencyassignments";
			public static final String STATIC_POOL = "StaticPool";
			public static final String PROJECT_ASSIGNMENT = "ProjectResourceAssignment";			
			public static final String RESOURCE_ASSIGNMENT = "ResourceAssignment";
		}

		/**
		 * Mixes dotted link-type identifiers with bare assignment names and the plain "Rate". Only
		 * the dotted entries carry a namespace prefix.
		 */
		interface LINK_IDS {
			public static final String SKILLS = "com.ibm.epm.resource.skills";
			public static final String SKILL_ASSIGNMENT = "com.ibm.epm.resource.skillassignment";
			public static final String SKILL_ASSIGNMENT_NAME = "skillassignment";
			public static final String COMPETENCY_ASSIGNMENT_NAME = "competencyassignment";
			
			public static final String COMPETENCIES = "com.ibm.epm.resource.competencies";
			public static final String COMPETENCIES_ASSIGNMENT = "com.ibm.epm.resource.competencyassignment";
			public static final String RATE = "Rate";
			public static final String PROJECT_ASSIGNMENT = "com.ibm.epm.assignment.projectResourceLink";
		}
	}
	
	interface PROFILE_INSTANCE {

		interface LINKS {
			public static final String PROFILE = "Profile";
		}

		interface LINK_IDS {

			/**
			 * These dotted identifiers sit under the assignment namespace, unlike the
			 * contributor's skill and competency link IDs, which sit under the resource namespace.
			 */
			public static final String PROFILE_INSTANCE_COMPETENCY_LINK_ID = "com.ibm.epm.assignment.profile.instance.competencyLink";
			public static final String PROFILE_INSTANCE_SKILL_LINK_ID = "com.ibm.epm.assignment.profile.instance.skillLink";
		}

	}
	
	interface SKILL_ASSIGNMENT {

		interface FIELD_IDENTIFIERS {
			public static final String SKILL = "skill";
		}
		
		interface LINKS {
			public static final String USER = "User";	
		}
	}
	
	interface STATIC_POOL_TYPE {

		interface LINKS {
			/**
			 * Plural "StaticPools", which differs from CONTRIBUTOR.LINKS.STATIC_POOL
			 * ("StaticPool").
			 */
			public static final String STATIC_POOL = "StaticPools";	
		}

	}
}
