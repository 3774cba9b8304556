// Stand-in for the host team server: identifier kind of work item Priority values.
package com.ibm.team.workitem.common.model;

public interface IPriority extends ILiteral {
}
