// Stand-in for the host team server: model interface of the Auditable EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;

public interface Auditable extends IAuditable, ManagedItem, AuditableHandle {
    /** The state this one was saved from (a state handle), null for the first state. */
    IAuditableHandle getPredecessor();

    void setPredecessor(IAuditableHandle value);
}
