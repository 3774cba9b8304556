// Stand-in for the host team server: the team area model interface (the EClass instance class).
package com.ibm.team.process.internal.common;

import com.ibm.team.process.common.ITeamArea;

public interface TeamArea extends ITeamArea {
}
