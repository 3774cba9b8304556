// Stand-in for the host team server: project or team area (name, members, administrators, role data).
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IContributorHandle;

import java.util.Map;

public interface IProcessArea extends IProcessItem, IProcessAreaHandle {
	String getName();

	void setName(String name);

	IContributorHandle[] getMembers();

	void addMember(IContributorHandle contributor);

	void removeMember(IContributorHandle contributor);

	boolean hasMember(IContributorHandle contributor);

	IContributorHandle[] getAdministrators();

	void addAdministrator(IContributorHandle contributor);

	void removeAdministrator(IContributorHandle contributor);

	boolean isArchived();

	/** Live view of the area's team data (e.g. the persisted roles of its members, see RolePersistence). */
	Map<String, String> getTeamData();
}
