// Stand-in for the host team server: the iteration model interface (the EClass instance class).
package com.ibm.team.process.internal.common;

import com.ibm.team.process.common.IIteration;

public interface Iteration extends IIteration {
}
