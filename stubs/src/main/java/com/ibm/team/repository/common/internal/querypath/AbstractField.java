// Stand-in for the host team server: a field of a query path; its value is the feature of that
// name on the object the path reaches (or a derived expression, e.g. _indexOf).
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.internal.queryast.EvalContext;
import com.ibm.team.repository.common.internal.queryast.Expr;
import com.ibm.team.repository.common.internal.queryast.Predicate;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IPredicate;

public abstract class AbstractField implements IField, Expr {

	private final QueryPath parent;
	private final String name;
	private final Expr expression;

	protected AbstractField(IQueryPath parent, String name) {
		this.parent = (QueryPath) parent;
		this.name = name;
		this.expression = null;
	}

	AbstractField(Expr expression) {
		this.parent = null;
		this.name = null;
		this.expression = expression;
	}

	public Object eval(EvalContext context) {
		if (expression != null) {
			return expression.eval(context);
		}
		Object owner = context.pathValue(parent);
		return owner == null ? null : context.member(owner, name, parent.getKey() + "/" + name);
	}

	public IPredicate _isNull() {
		return Predicate.isNull(this);
	}

	IPredicate compare(String operator, Object operand) {
		return Predicate.compare(this, operator, operand);
	}

	public String toString() {
		return expression != null ? expression.toString() : parent.getKey() + "/" + name;
	}
}
