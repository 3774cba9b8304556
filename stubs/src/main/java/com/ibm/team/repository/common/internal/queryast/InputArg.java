// Stand-in for the host team server: a query input argument; its value is the parameter at its
// index (the order in which the query created its arguments).
package com.ibm.team.repository.common.internal.queryast;

import com.ibm.team.repository.common.query.ast.IDateTimeInputArg;
import com.ibm.team.repository.common.query.ast.IEnumInputArg;
import com.ibm.team.repository.common.query.ast.IItemHandleInputArg;
import com.ibm.team.repository.common.query.ast.INumericInputArg;
import com.ibm.team.repository.common.query.ast.IStringInputArg;
import com.ibm.team.repository.common.query.ast.IUUIDInputArg;

public final class InputArg implements Expr, IStringInputArg, IUUIDInputArg, INumericInputArg, IDateTimeInputArg,
		IEnumInputArg, IItemHandleInputArg {

	private final int index;

	InputArg(int index) {
		this.index = index;
	}

	public Object eval(EvalContext context) {
		return context.param(index);
	}

	public String toString() {
		return "?" + index;
	}
}
