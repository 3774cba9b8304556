// Stand-in for the host team server: team area handle.
package com.ibm.team.process.common;

public interface ITeamAreaHandle extends IProcessAreaHandle {
}
