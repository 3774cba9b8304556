// Stand-in for the host team server: a handle to a baseline of auditable states.
package com.ibm.team.repository.common;

public interface IAuditableBaselineHandle extends IAuditableHandle {
}
