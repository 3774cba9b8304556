// Stand-in for the host team server: a query parameter placeholder bound to a string; bound by creation order to the parameters array.
package com.ibm.team.repository.common.query.ast;

public interface IStringInputArg {
}
