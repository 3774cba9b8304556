// Stand-in for the host team server: project area handle.
package com.ibm.team.process.common;

public interface IProjectAreaHandle extends IProcessAreaHandle {
}
