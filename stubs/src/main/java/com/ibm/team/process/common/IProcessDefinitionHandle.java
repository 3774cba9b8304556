// Stand-in for the host team server: process definition handle.
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IProcessDefinitionHandle extends IAuditableHandle {
}
