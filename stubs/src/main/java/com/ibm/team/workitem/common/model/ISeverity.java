// Stand-in for the host team server: identifier kind of work item Severity values.
package com.ibm.team.workitem.common.model;

public interface ISeverity extends ILiteral {
}
