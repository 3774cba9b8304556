// Stand-in for the host team server: a query condition, evaluated with SQL's three-valued logic
// (null stands for unknown: a comparison with a missing value).
package com.ibm.team.repository.common.internal.queryast;

import com.ibm.team.repository.common.internal.querypath.QueryPath;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.Arrays;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public final class Predicate implements IPredicate {

	interface Condition {
		Boolean test(EvalContext context);
	}

	private final Condition condition;
	private final String text;

	private Predicate(Condition condition, String text) {
		this.condition = condition;
		this.text = text;
	}

	Boolean test(EvalContext context) {
		return condition.test(context);
	}

	public IPredicate _and(IPredicate predicate) {
		Predicate other = (Predicate) predicate;
		return new Predicate(context -> {
			Boolean a = test(context);
			if (Boolean.FALSE.equals(a)) {
				return Boolean.FALSE;
			}
			Boolean b = other.test(context);
			if (Boolean.FALSE.equals(b)) {
				return Boolean.FALSE;
			}
			return a == null || b == null ? null : Boolean.TRUE;
		}, "(" + this + " and " + other + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public IPredicate _or(IPredicate predicate) {
		Predicate other = (Predicate) predicate;
		return new Predicate(context -> {
			Boolean a = test(context);
			if (Boolean.TRUE.equals(a)) {
				return Boolean.TRUE;
			}
			Boolean b = other.test(context);
			if (Boolean.TRUE.equals(b)) {
				return Boolean.TRUE;
			}
			return a == null || b == null ? null : Boolean.FALSE;
		}, "(" + this + " or " + other + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public IPredicate _not() {
		return new Predicate(context -> {
			Boolean a = test(context);
			return a == null ? null : Boolean.valueOf(!a.booleanValue());
		}, "not " + this); //$NON-NLS-1$
	}

	public String toString() {
		return text;
	}

	/** The object a model's path reaches (an item reference compares by item id). */
	public static Expr path(QueryPath node) {
		return new Expr() {
			public Object eval(EvalContext context) {
				return context.pathValue(node);
			}

			public String toString() {
				return node.getKey();
			}
		};
	}

	/** Operators =, <>, <, >, <=, >=, like; the operand is an input argument, a field or a literal. */
	public static IPredicate compare(Expr left, String operator, Object operand) {
		Expr right = expr(operand);
		return new Predicate(context -> {
			Object a = Values.norm(left.eval(context));
			Object b = Values.norm(right.eval(context));
			if (a == null || b == null) {
				return null;
			}
			switch (operator) {
			case "=": //$NON-NLS-1$
				return Values.eq(a, b);
			case "<>": //$NON-NLS-1$
				return !Values.eq(a, b);
			case "like": //$NON-NLS-1$
				return Values.like(a.toString(), b.toString());
			default:
				int order = Values.compare(a, b);
				return operator.equals("<") ? order < 0 : operator.equals(">") ? order > 0 //$NON-NLS-1$ //$NON-NLS-2$
						: operator.equals("<=") ? order <= 0 : order >= 0; //$NON-NLS-1$
			}
		}, left + " " + operator + " " + right); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The value is one of the operands (input arguments or literals). */
	public static IPredicate in(Expr left, Object[] operands) {
		Expr[] rights = new Expr[operands.length];
		for (int i = 0; i < operands.length; i++) {
			rights[i] = expr(operands[i]);
		}
		return new Predicate(context -> {
			Object a = Values.norm(left.eval(context));
			if (a == null) {
				return null;
			}
			for (Expr right : rights) {
				Object b = Values.norm(right.eval(context));
				if (b != null && Values.eq(a, b)) {
					return Boolean.TRUE;
				}
			}
			return Boolean.FALSE;
		}, left + " in " + Arrays.toString(rights)); //$NON-NLS-1$
	}

	public static IPredicate isNull(Expr value) {
		return new Predicate(context -> Boolean.valueOf(value.eval(context) == null), value + " is null"); //$NON-NLS-1$
	}

	/**
	 * Some stored item of the subquery's type has referenceField equal to field and satisfies the
	 * predicate; the subquery's fields are read from that item.
	 */
	public static IPredicate exists(QueryPath subquery, IField field, IField referenceField, IPredicate predicate) {
		Expr outer = (Expr) field;
		Expr inner = (Expr) referenceField;
		return new Predicate(context -> {
			Object value = outer.eval(context);
			EClass type = subquery.getEClass();
			if (value == null || type == null) {
				return Boolean.FALSE;
			}
			Predicate condition = (Predicate) compare(inner, "=", (Expr) c -> value); //$NON-NLS-1$
			if (predicate != null) {
				condition = (Predicate) condition._and(predicate);
			}
			for (EObject candidate : context.getResolver().items(type)) {
				if (context.withRoot(subquery.getTypeKey(), candidate).firstMatch(condition) != null) {
					return Boolean.TRUE;
				}
			}
			return Boolean.FALSE;
		}, "exists " + subquery + " where " + referenceField + " = " + field + " and " + predicate); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** An operand as an expression: input arguments and fields as they are, anything else as a literal. */
	public static Expr expr(Object operand) {
		if (operand instanceof Expr) {
			return (Expr) operand;
		}
		return new Expr() {
			public Object eval(EvalContext context) {
				return operand;
			}

			public String toString() {
				return String.valueOf(operand);
			}
		};
	}
}
