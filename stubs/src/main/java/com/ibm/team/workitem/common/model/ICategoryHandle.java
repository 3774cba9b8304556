// Stand-in for the host team server: handle of a work item category.
package com.ibm.team.workitem.common.model;

import com.ibm.team.repository.common.IAuditableHandle;

public interface ICategoryHandle extends IAuditableHandle {
}
