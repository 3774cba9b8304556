// Stand-in for the host team server: model interface of the AuditableHandle EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IAuditableHandle;

public interface AuditableHandle extends IAuditableHandle, ManagedItemHandle {
}
