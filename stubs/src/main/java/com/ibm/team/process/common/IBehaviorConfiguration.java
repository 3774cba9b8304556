// Stand-in for the host team server: the behaviour that the process specification configures for
// an operation (handed to AdvisableOperation.run).
package com.ibm.team.process.common;

public interface IBehaviorConfiguration {
}
