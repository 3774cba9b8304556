// Stand-in for the host team server: the development line model interface (the EClass instance class).
package com.ibm.team.process.internal.common;

import com.ibm.team.process.common.IDevelopmentLine;

public interface DevelopmentLine extends IDevelopmentLine {
}
