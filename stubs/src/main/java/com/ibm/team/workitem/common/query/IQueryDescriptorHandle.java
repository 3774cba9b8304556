// Stand-in for the host team server: a handle to a saved query.
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IQueryDescriptorHandle extends IAuditableHandle {
}
