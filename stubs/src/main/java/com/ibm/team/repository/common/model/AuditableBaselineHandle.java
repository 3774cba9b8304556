// Stand-in for the host team server: model interface of the AuditableBaselineHandle EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IAuditableBaselineHandle;

public interface AuditableBaselineHandle extends IAuditableBaselineHandle, AuditableHandle {
}
