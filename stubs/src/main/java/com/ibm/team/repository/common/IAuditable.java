// Stand-in for the host team server: an auditable item (every save makes a new state).
package com.ibm.team.repository.common;

public interface IAuditable extends IManagedItem, IAuditableHandle {
}
