// Stand-in for the host team server: a handle to an auditable item (one that keeps its states).
package com.ibm.team.repository.common;

public interface IAuditableHandle extends IManagedItemHandle {
}
