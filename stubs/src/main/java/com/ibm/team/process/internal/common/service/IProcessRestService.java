// Stand-in for the host team server: the process REST service: project areas (create, update
// members, administrators, visibility, roles and permissions), and the permissions of a role.
package com.ibm.team.process.internal.common.service;

import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IProcessRestService {
	public static class ParmsUUID {
		/** Item id of the project area. */
		public String uuid;
	}

	/**
	 * itemId "new" creates a project area (name, summary, processUuid: the item id of the process
	 * definition); any other itemId (with the stateId read) updates that project area. jsonMembers
	 * and jsonAdmins: {"add":[contributor item ids],"remove":[...]}; jsonRoles:
	 * {"add":[{"id":"role",...}]}; each of jsonProjectConfigurationPermissions:
	 * {"granted":{"rolesToOperations":{"role":{"operation":[{"actionPaths":["action" or ""]}]}}}}.
	 */
	public static class ParmsPostProjectArea {
		public String itemId;

		public String stateId;

		public String name;

		public String summary;

		public String processUuid;

		public boolean publicVisible;

		public boolean memberVisible;

		public boolean specificUserVisible;

		public String jsonMembers;

		public String jsonAdmins;

		public String jsonRoles;

		public String[] jsonProjectConfigurationPermissions;

		/** Contributor item ids that get read access. */
		public String[] membersToGiveReadAccess;

		public String[] membersToRemoveReadAccess;
	}

	public static class ParmsGetPermissions {
		/** Item id of the project area. */
		public String processAreaItemId;

		public String roleId;

		/** Set by callers; the permissions are always those of the project configuration. */
		public int context;

		public int processAreaContext;
	}

	ProjectAreaDTO getProjectAreaByUUID(ParmsUUID parms) throws TeamRepositoryException;

	ProjectAreaDTO postProjectArea(ParmsPostProjectArea parms) throws TeamRepositoryException;

	/** The operations (id) and actions (operation/action) that the role is granted in the area's project configuration. */
	PermissionConfigurationDTO[] getPermissions(ParmsGetPermissions parms) throws TeamRepositoryException;
}
