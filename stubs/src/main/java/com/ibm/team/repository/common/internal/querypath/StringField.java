// Stand-in for the host team server: a string field of a query path.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.internal.queryast.Expr;
import com.ibm.team.repository.common.internal.queryast.Predicate;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IStringInputArg;

public class StringField extends AbstractField implements IStringField {

	public StringField(IQueryPath parent, String name) {
		super(parent, name);
	}

	public IPredicate _eq(String value) {
		return compare("=", value);
	}

	public IPredicate _eq(IStringInputArg arg) {
		return compare("=", arg);
	}

	public IPredicate _notEq(IStringInputArg arg) {
		return compare("<>", arg);
	}

	public IPredicate _like(String pattern) {
		return compare("like", pattern);
	}

	public INumericField _indexOf(String value) {
		return indexOf(Predicate.expr(value));
	}

	public INumericField _indexOf(IStringInputArg arg) {
		return indexOf((Expr) arg);
	}

	private INumericField indexOf(Expr value) {
		return new NumericField(new Expr() {
			public Object eval(com.ibm.team.repository.common.internal.queryast.EvalContext context) {
				Object text = StringField.this.eval(context);
				Object part = value.eval(context);
				if (part == null) {
					return null;
				}
				// A field without a value contains nothing: 0, as for a value without the part.
				return Integer.valueOf(text == null ? 0 : text.toString().indexOf(part.toString()) + 1);
			}

			public String toString() {
				return "indexOf(" + StringField.this + ", " + value + ")";
			}
		});
	}
}
