// Stand-in for the host team server: a complete query: select clause, conditions, sort criteria.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class Statement extends Expression {
	static final String KIND_STATEMENT = "statement"; //$NON-NLS-1$
	private static final String SELECT = "select"; //$NON-NLS-1$
	private static final String CONDITIONS = "conditions"; //$NON-NLS-1$
	private static final String SORT = "sort"; //$NON-NLS-1$

	private SelectClause fSelectClause;
	private Expression fConditions;
	private List<SortCriteria> fSortCriteria;

	public Statement(SelectClause selectClause, Expression conditions) {
		this(selectClause, conditions, Collections.<SortCriteria> emptyList());
	}

	public Statement(SelectClause selectClause, Expression conditions, List<SortCriteria> sortCriteria) {
		fSelectClause = selectClause;
		fConditions = conditions;
		fSortCriteria = new ArrayList<SortCriteria>(sortCriteria);
	}

	Statement() {
	}

	public SelectClause getSelectClause() {
		return fSelectClause;
	}

	public Expression getConditions() {
		return fConditions;
	}

	public void setConditions(Expression conditions) {
		fConditions = conditions;
	}

	public List<SortCriteria> getSortCriteria() {
		return Collections.unmodifiableList(fSortCriteria);
	}

	/** Visits the select clause first, so that the item type is known before the conditions. */
	public void accept(ExpressionVisitor visitor) {
		if (visitor.visit(this)) {
			fSelectClause.accept(visitor);
			fConditions.accept(visitor);
			for (SortCriteria criteria : fSortCriteria) {
				criteria.accept(visitor);
			}
		}
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		if (visitor.visit(this, monitor)) {
			fSelectClause.accept(visitor, monitor);
			fConditions.accept(visitor, monitor);
			for (SortCriteria criteria : fSortCriteria) {
				criteria.accept(visitor, monitor);
			}
		}
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		fSelectClause = (SelectClause) Expression.restore(element.getChildren(SELECT).get(0), context);
		final IItemType itemType = fSelectClause.getItemType() != null ? fSelectClause.getItemType() : context.getItemType();
		ISerializationContext statementContext = new ISerializationContext() {
			public IItemType getItemType() {
				return itemType;
			}
		};
		fConditions = Expression.restore(element.getChildren(CONDITIONS).get(0), statementContext);
		fSortCriteria = new ArrayList<SortCriteria>();
		for (IPersistableElement sort : element.getChildren(SORT)) {
			fSortCriteria.add((SortCriteria) Expression.restore(sort, statementContext));
		}
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, KIND_STATEMENT);
		fSelectClause.saveState(element.createChild(SELECT));
		fConditions.saveState(element.createChild(CONDITIONS));
		for (SortCriteria criteria : fSortCriteria) {
			criteria.saveState(element.createChild(SORT));
		}
	}
}
