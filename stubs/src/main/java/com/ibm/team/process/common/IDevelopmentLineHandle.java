// Stand-in for the host team server: development line handle.
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IDevelopmentLineHandle extends IAuditableHandle {
}
