// Stand-in for the host team server: a query parameter placeholder bound to an enumeration literal; bound by creation order to the parameters array.
package com.ibm.team.repository.common.query.ast;

public interface IEnumInputArg {
}
