// Stand-in for the host team server: the operation data of a work item save, seen by advisors and
// participants of "com.ibm.team.workitem.operation.workItemSave".
package com.ibm.team.workitem.common;

import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

public interface ISaveParameter {
	/** The state being saved (after the save: the saved state). */
	IAuditable getNewState();

	/** The stored state before this save; null for a new work item. */
	IAuditable getOldState();

	/** The references of the work item with the changes of this save; never null. */
	IWorkItemReferences getNewReferences();

	/** The new project area when the save moves the work item to another one, else null. */
	IProcessAreaHandle getNewProcessArea();
}
