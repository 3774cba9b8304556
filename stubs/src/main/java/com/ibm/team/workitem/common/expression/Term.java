// Stand-in for the host team server: the AND / OR combination of query expressions.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class Term extends Expression {
	/** The ordinal is the int operator of Term(int, Expression[]): 0 is AND, 1 is OR. */
	public enum Operator {
		AND, OR
	}

	static final String KIND_TERM = "term"; //$NON-NLS-1$
	private static final String OPERATOR = "operator"; //$NON-NLS-1$
	private static final String INTERNAL = "internal"; //$NON-NLS-1$
	private static final String CHILD = "expression"; //$NON-NLS-1$

	private Operator fOperator;
	private List<Expression> fExpressions;
	private boolean fInternal;

	/** An empty AND term: it restricts nothing. */
	public Term() {
		this(Operator.AND, new Expression[0]);
	}

	public Term(Operator operator, Expression[] expressions) {
		this(operator, expressions, false);
	}

	public Term(int operator, Expression[] expressions) {
		this(Operator.values()[operator], expressions);
	}

	/** An internal term holds conditions that the query adds itself (e.g. its scope), not the user's. */
	public Term(Operator operator, Expression[] expressions, boolean internal) {
		fOperator = operator;
		fExpressions = new ArrayList<Expression>(Arrays.asList(expressions));
		fInternal = internal;
	}

	public Operator getOperator() {
		return fOperator;
	}

	public List<Expression> getExpressions() {
		return Collections.unmodifiableList(fExpressions);
	}

	public boolean isInternal() {
		return fInternal;
	}

	public void accept(ExpressionVisitor visitor) {
		if (visitor.visit(this)) {
			for (Expression expression : fExpressions) {
				expression.accept(visitor);
			}
		}
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		if (visitor.visit(this, monitor)) {
			for (Expression expression : fExpressions) {
				expression.accept(visitor, monitor);
			}
		}
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		fOperator = Operator.valueOf(element.getString(OPERATOR));
		fInternal = Boolean.parseBoolean(element.getString(INTERNAL));
		fExpressions = new ArrayList<Expression>();
		for (IPersistableElement child : element.getChildren(CHILD)) {
			fExpressions.add(Expression.restore(child, context));
		}
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, KIND_TERM);
		element.putString(OPERATOR, fOperator.name());
		element.putString(INTERNAL, Boolean.toString(fInternal));
		for (Expression expression : fExpressions) {
			expression.saveState(element.createChild(CHILD));
		}
	}
}
