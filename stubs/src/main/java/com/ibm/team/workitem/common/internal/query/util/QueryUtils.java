// Stand-in for the host team server: helpers over query expressions and their scope.
package com.ibm.team.workitem.common.internal.query.util;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.Statement;
import com.ibm.team.workitem.common.internal.expression.ASTExpression;

import java.util.Collections;
import java.util.List;

public class QueryUtils {
	protected QueryUtils() {
	}

	/** The permission contexts of a query in the project area; null (no restriction) without one. */
	public static UUID[] getContextIds(IProjectAreaHandle projectArea) {
		return projectArea == null ? null : new UUID[] { projectArea.getItemId() };
	}

	/** The sort criteria of a statement; none for other expressions. */
	public static List<SortCriteria> getSortCriteria(Expression expression) {
		if (expression instanceof Statement) {
			return ((Statement) expression).getSortCriteria();
		}
		return Collections.emptyList();
	}

	/** The transformed query an expression already is or holds as its conditions, else null. */
	public static ASTExpression getASTExpression(Expression expression) {
		if (expression instanceof Statement) {
			expression = ((Statement) expression).getConditions();
		}
		return expression instanceof ASTExpression ? (ASTExpression) expression : null;
	}
}
