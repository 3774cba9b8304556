// Stand-in for the host team server: a numeric field of a query path (its Java type name as the generated models give it).
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.internal.queryast.Expr;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.INumericInputArg;
import com.ibm.team.repository.common.query.ast.IPredicate;

public class NumericField extends AbstractField implements INumericField {

	public NumericField(IQueryPath parent, String name, String typeName) {
		super(parent, name);
	}

	NumericField(Expr expression) {
		super(expression);
	}

	public IPredicate _eq(Number value) {
		return compare("=", value);
	}

	public IPredicate _eq(INumericInputArg arg) {
		return compare("=", arg);
	}

	public IPredicate _notEq(INumericInputArg arg) {
		return compare("<>", arg);
	}

	public IPredicate _gt(Number value) {
		return compare(">", value);
	}

	public IPredicate _lt(Number value) {
		return compare("<", value);
	}

	public IPredicate _gtOrEq(Number value) {
		return compare(">=", value);
	}

	public IPredicate _ltOrEq(Number value) {
		return compare("<=", value);
	}
}
