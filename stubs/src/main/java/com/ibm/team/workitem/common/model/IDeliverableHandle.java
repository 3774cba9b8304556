// Stand-in for the host team server: handle of a deliverable (release).
package com.ibm.team.workitem.common.model;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IDeliverableHandle extends IAuditableHandle {
}
