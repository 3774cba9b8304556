// Stand-in for the host team server: a node of a work item query expression (terms, attribute
// conditions, statements with select clause and sort criteria), visitable and persistable.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class Expression {
	/** The key under which saveState records the kind of expression. */
	static final String KIND = "kind"; //$NON-NLS-1$

	protected Expression() {
	}

	public abstract void accept(ExpressionVisitor visitor);

	public abstract void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException;

	/** Reads the state that saveState wrote into the element. */
	public abstract void init(IPersistableElement element, ISerializationContext context) throws SerializationException;

	public abstract void saveState(IPersistableElement element) throws SerializationException;

	/** Creates the expression of the kind recorded in the element and initializes it from there. */
	public static Expression restore(IPersistableElement element, ISerializationContext context) throws SerializationException {
		String kind = element.getString(KIND);
		Expression expression;
		if (Term.KIND_TERM.equals(kind)) {
			expression = new Term();
		} else if (AttributeExpression.KIND_ATTRIBUTE.equals(kind)) {
			expression = new AttributeExpression();
		} else if (VariableAttributeExpression.KIND_VARIABLE.equals(kind)) {
			expression = new VariableAttributeExpression();
		} else if (Statement.KIND_STATEMENT.equals(kind)) {
			expression = new Statement();
		} else if (SelectClause.KIND_SELECT.equals(kind)) {
			expression = new SelectClause();
		} else if (SortCriteria.KIND_SORT.equals(kind)) {
			expression = new SortCriteria();
		} else if (SimilarityExpression.KIND_SIMILARITY.equals(kind)) {
			expression = new SimilarityExpression();
		} else {
			throw new SerializationException(Messages.bind("Expression.UNKNOWN_KIND", kind)); //$NON-NLS-1$
		}
		expression.init(element, context);
		return expression;
	}
}
