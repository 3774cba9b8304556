// Stand-in for the host team server: the number of query results with one value of an attribute.
package com.ibm.team.workitem.common.query;

public interface IGroupCount {
}
