// Stand-in for the host team server: iteration handle.
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IIterationHandle extends IAuditableHandle {
}
