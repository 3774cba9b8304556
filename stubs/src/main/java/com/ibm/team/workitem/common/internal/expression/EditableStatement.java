// Stand-in for the host team server: the editable form of a query: its conditions as an editable
// term tree, with select clause and sort criteria kept.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.AttributeExpression;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SelectClause;
import com.ibm.team.workitem.common.expression.SimilarityExpression;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.Statement;
import com.ibm.team.workitem.common.expression.Term;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class EditableStatement extends EditableExpression {
	private final SelectClause fSelectClause;
	private final EditableTerm fRoot;
	private final List<SortCriteria> fSortCriteria;

	private EditableStatement(SelectClause selectClause, EditableTerm root, List<SortCriteria> sortCriteria) {
		fSelectClause = selectClause;
		fRoot = root;
		fSortCriteria = sortCriteria;
	}

	/**
	 * The editable form of a statement or of bare conditions. The attributes of the conditions are
	 * resolved in the context.
	 */
	public static EditableStatement createEditableStatement(Expression expression, IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		if (expression instanceof Statement) {
			Statement statement = (Statement) expression;
			return new EditableStatement(statement.getSelectClause(), toRoot(statement.getConditions(), context, monitor), statement.getSortCriteria());
		}
		return new EditableStatement(new SelectClause(), toRoot(expression, context, monitor), Collections.<SortCriteria> emptyList());
	}

	private static EditableTerm toRoot(Expression conditions, IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		if (conditions instanceof Term) {
			return toEditable((Term) conditions, context, monitor);
		}
		EditableTerm root = new EditableTerm(Term.Operator.AND);
		EditableExpression editable = toEditable(conditions, context, monitor);
		if (editable != null) {
			root.add(editable);
		}
		return root;
	}

	private static EditableTerm toEditable(Term term, IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		EditableTerm editableTerm = new EditableTerm(term.getOperator());
		editableTerm.setInternal(term.isInternal());
		for (Expression expression : term.getExpressions()) {
			EditableExpression editable = toEditable(expression, context, monitor);
			if (editable != null) {
				editableTerm.add(editable);
			}
		}
		return editableTerm;
	}

	/** The editable form of a condition; null for kinds a query editor does not edit. */
	private static EditableExpression toEditable(Expression expression, IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		if (expression instanceof Term) {
			return toEditable((Term) expression, context, monitor);
		}
		if (expression instanceof AttributeExpression) {
			AttributeExpression attributeExpression = (AttributeExpression) expression;
			EditableAttributeExpression editable = new EditableAttributeExpression(attributeExpression.getAttribute(context, monitor),
					attributeExpression.getOperation());
			Object value = attributeExpression.getValue();
			if (value instanceof Collection<?>) {
				for (Object element : (Collection<?>) value) {
					editable.addValue(element);
				}
			} else if (value != null) {
				editable.addValue(value);
			}
			return editable;
		}
		if (expression instanceof SimilarityExpression) {
			SimilarityExpression similarity = (SimilarityExpression) expression;
			return new EditableSimilarityExpression(similarity.getSummary(), similarity.getContent(), similarity.getItemHandle());
		}
		return null;
	}

	/**
	 * The term that holds the user's conditions: when the root term holds, beside internal terms
	 * (the query's own scope), a single term, that term; else the root term.
	 */
	public EditableTerm getLogicalRoot() {
		EditableExpression logicalRoot = null;
		for (EditableExpression expression : fRoot.getExpressions()) {
			if (expression instanceof EditableTerm && ((EditableTerm) expression).isInternal()) {
				continue;
			}
			if (logicalRoot != null) {
				return fRoot;
			}
			logicalRoot = expression;
		}
		return logicalRoot instanceof EditableTerm ? (EditableTerm) logicalRoot : fRoot;
	}

	public Expression createExpression() {
		return new Statement(fSelectClause, fRoot.createExpression(), fSortCriteria);
	}
}
