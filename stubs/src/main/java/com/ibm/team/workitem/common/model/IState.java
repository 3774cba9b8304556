// Stand-in for the host team server: identifier kind of work item State values.
package com.ibm.team.workitem.common.model;

public interface IState extends ILiteral {
}
