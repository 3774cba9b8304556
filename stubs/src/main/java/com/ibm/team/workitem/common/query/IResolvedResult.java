// Stand-in for the host team server: a query result whose item is fetched with a profile.
package com.ibm.team.workitem.common.query;

public interface IResolvedResult<T> extends IResult {
}
