// Stand-in for the host team server: identifier kind of work item Resolution values.
package com.ibm.team.workitem.common.model;

public interface IResolution extends ILiteral {
}
