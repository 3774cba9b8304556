// Stand-in for the host team server: a value in a query (field, input argument, literal).
package com.ibm.team.repository.common.internal.queryast;

public interface Expr {

	Object eval(EvalContext context);
}
