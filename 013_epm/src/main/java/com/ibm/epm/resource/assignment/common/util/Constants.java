/*
 * Declares six role names as string constants in the nested ROLES interface; several contain
 * spaces, such as "Assoc Proj Manager".
 */
package com.ibm.epm.resource.assignment.common.util;

public interface Constants {
	public interface ROLES {

		public static final String PARTICIPANT = "Participant";

		public static final String PROJECT_MANAGER = "Project Manager";

		public static final String PROJECT_ASSIGNMENT = "Project Assignment";

		public static final String ASSOC_PM = "Assoc Proj Manager";

		public static final String OWNER = "Owner";

		public static final String TEAM_MEMBER = "Team Member";

	}
}
