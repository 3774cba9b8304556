// Stand-in for the host team server: visitor over a query expression. A visit method returns
// whether the children of the node are to be visited; by default they are.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.workitem.common.internal.expression.ASTExpression;

public class ExpressionVisitor {
	public boolean visit(Statement statement) {
		return true;
	}

	public boolean visit(SelectClause selectClause) {
		return true;
	}

	public boolean visit(SortCriteria sortCriteria) {
		return true;
	}

	public boolean visit(Term term) {
		return true;
	}

	public boolean visit(AttributeExpression expression) {
		return true;
	}

	public boolean visit(VariableAttributeExpression expression) {
		return true;
	}

	public boolean visit(SimilarityExpression expression) {
		return true;
	}

	public boolean visit(ASTExpression expression) {
		return true;
	}
}
