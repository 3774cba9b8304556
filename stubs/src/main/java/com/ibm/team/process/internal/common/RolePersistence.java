// Stand-in for the host team server: the roles of the members of a process area, kept in the
// area's team data (contributor item id -> role ids, each followed by '|').
package com.ibm.team.process.internal.common;

import com.ibm.team.repository.common.IContributorHandle;

import java.util.Map;

public class RolePersistence {
	/** The contributor's role data ("role1|role2|"), or null when none is kept. */
	public static String getPersistentRoleData(Map<String, String> teamData, IContributorHandle contributor) {
		return teamData.get(contributor.getItemId().getUuidValue());
	}

	/** Keeps the role data of the contributor; null removes it. */
	public static void setPersistedRoleData(Map<String, String> teamData, IContributorHandle contributor, String roleData) {
		if (roleData == null)
			teamData.remove(contributor.getItemId().getUuidValue());
		else
			teamData.put(contributor.getItemId().getUuidValue(), roleData);
	}
}
