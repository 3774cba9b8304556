// Stand-in for the host team server: model interface of the AuditableBaseline EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IAuditableBaseline;

public interface AuditableBaseline extends IAuditableBaseline, Auditable, AuditableBaselineHandle {
}
