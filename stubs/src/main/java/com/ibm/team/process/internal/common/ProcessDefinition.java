// Stand-in for the host team server: the process definition model interface (the EClass instance
// class).
package com.ibm.team.process.internal.common;

import com.ibm.team.process.common.IProcessDefinition;

public interface ProcessDefinition extends IProcessDefinition {
}
