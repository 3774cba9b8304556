// Stand-in for the host team server: a query condition whose value is a variable (e.g. the
// current user), evaluated when the query runs.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.model.AttributeOperation;

import org.eclipse.core.runtime.IProgressMonitor;

public class VariableAttributeExpression extends AttributeExpression {
	static final String KIND_VARIABLE = "variableAttribute"; //$NON-NLS-1$

	public VariableAttributeExpression(IQueryableAttribute attribute, AttributeOperation operation, IAttributeVariable<?> variable) {
		super(attribute, operation, variable);
	}

	VariableAttributeExpression() {
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	String getKind() {
		return KIND_VARIABLE;
	}
}
