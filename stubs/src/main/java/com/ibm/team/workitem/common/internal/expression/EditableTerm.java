// Stand-in for the host team server: editable AND / OR term.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.Term;

import java.util.ArrayList;
import java.util.List;

public class EditableTerm extends EditableExpression {
	private final Term.Operator fOperator;
	private final List<EditableExpression> fExpressions = new ArrayList<EditableExpression>();
	private boolean fInternal;

	public EditableTerm(Term.Operator operator) {
		fOperator = operator;
	}

	public Term.Operator getOperator() {
		return fOperator;
	}

	/** The live list of the term's expressions. */
	public List<EditableExpression> getExpressions() {
		return fExpressions;
	}

	public void add(EditableExpression expression) {
		fExpressions.add(expression);
	}

	public boolean isInternal() {
		return fInternal;
	}

	/** Marks the term as holding conditions the query adds itself, not the user's. */
	public void setInternal(boolean internal) {
		fInternal = internal;
	}

	public Expression createExpression() {
		Expression[] expressions = new Expression[fExpressions.size()];
		for (int i = 0; i < expressions.length; i++) {
			expressions[i] = fExpressions.get(i).createExpression();
		}
		return new Term(fOperator, expressions, fInternal);
	}
}
