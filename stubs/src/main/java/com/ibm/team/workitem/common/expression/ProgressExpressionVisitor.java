// Stand-in for the host team server: visitor over a query expression that may run repository
// calls while it visits. A visit method returns whether the children of the node are to be
// visited; by default they are.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.internal.expression.ASTExpression;

import org.eclipse.core.runtime.IProgressMonitor;

public class ProgressExpressionVisitor {
	public boolean visit(Statement statement, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(SelectClause selectClause, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(SortCriteria sortCriteria, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(Term term, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(AttributeExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(VariableAttributeExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(SimilarityExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(WorkItemExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}

	public boolean visit(ASTExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
		return true;
	}
}
