// Stand-in for the host team server: the work item REST service: selectable attribute values,
// editable properties of a work item type, and moving a work item to another project area.
package com.ibm.team.workitem.common.internal.rest;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.internal.web.rest.dto.OperationReportDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.UIItemSetDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.WorkItemEditableProperties;

public interface IWorkItemRestService {
	/** Parameters of getAllValues and getWorkItemEditableProperties. */
	public static class ParmsGetAllValues {
		/** The project area: its item id or its name. */
		public String projectAreaItemId;
		/** The work item type (null: the project area's first type). */
		public String typeId;
		/** Set (any value) when the values are for a new work item. */
		public String newWorkItem;
		/** The identifiers of the attributes whose values are asked for. */
		public String[] ids;
	}

	/** Parameters of postWorkItem2. */
	public static class ParmsPostWorkItem2 {
		public String itemId;
		/** The state the caller last saw, null to skip the check. */
		public String stateId;
		/** The project area to move the work item to. */
		public String projectAreaItemId;
		/** Whether the type, category and state may be mapped to those of the target project area. */
		public Boolean move;
	}

	/** The selectable values of each asked attribute, one set per identifier. */
	UIItemSetDTO[] getAllValues(ParmsGetAllValues parms) throws TeamRepositoryException;

	WorkItemEditableProperties getWorkItemEditableProperties(ParmsGetAllValues parms) throws TeamRepositoryException;

	/** Moves the work item; a failure is reported in the DTO (no work item, a message). */
	OperationReportDTO postWorkItem2(ParmsPostWorkItem2 parms);
}
