// Stand-in for the host team server: model interface of the QueryDescriptorHandle EClass.
package com.ibm.team.workitem.common.internal.query;

import com.ibm.team.repository.common.model.AuditableHandle;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;

public interface QueryDescriptorHandle extends IQueryDescriptorHandle, AuditableHandle {
}
