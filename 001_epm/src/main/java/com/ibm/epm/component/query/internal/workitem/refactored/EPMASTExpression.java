/*
 * Lets EPM code pass a work item query around as a standard Expression: each public constructor
 * ends up building or taking an ASTExpression, and every override forwards to it. The wrapped
 * expression is the only state and is set once at construction, because the no-argument
 * constructor is private. Count statements and scores come back wrapped again, as EPMASTExpression
 * and Scores.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IQuery;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.ExpressionVisitor;
import com.ibm.team.workitem.common.expression.ProgressExpressionVisitor;
import com.ibm.team.workitem.common.expression.SerializationException;
import com.ibm.team.workitem.common.internal.expression.ASTExpression;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Expression that wraps an ASTExpression describing a work item query
 * and delegates all operations to it.
 */
public  class EPMASTExpression extends Expression {

	/**
	 * Never reassigned after construction; a null argument to the public constructor would make
	 * every forwarding method throw NullPointerException.
	 */
	private ASTExpression fASTExpression = null;

	private EPMASTExpression() {
		super();
	}

	public EPMASTExpression(ASTExpression astExpression) {
		this();
		this.fASTExpression = astExpression;
	}

	/**
	 * Unwraps the Scores into the form ASTExpression takes; the raw List cast only satisfies the
	 * generic signature, so the parameter elements are not checked.
	 */
	public EPMASTExpression(IQuery query, List<?> parameters, boolean isDataQuery, Scores scores, UUID[] contextIds) {
		this(new ASTExpression(query, (List) parameters, isDataQuery, scores.getScores(), contextIds));
	}

	public EPMASTExpression(IItemQuery query, List<?> parameters, UUID[] contextIds) {
		this(new ASTExpression(query, (List) parameters, contextIds));
	}

	public void init(IPersistableElement persistableElement, ISerializationContext context) throws SerializationException {
		fASTExpression.init(persistableElement, context);
	}

	public void saveState(IPersistableElement persistableElement) throws SerializationException {
		fASTExpression.saveState(persistableElement);
	}

	public void accept(ExpressionVisitor visitor) {
		fASTExpression.accept(visitor);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor pm) throws TeamRepositoryException {
		fASTExpression.accept(visitor, pm);
	}

	public boolean isDataQuery() {
		return fASTExpression.isDataQuery();
	}

	public IQuery getQuery() {
		return fASTExpression.getQuery();
	}

	public List<?> getParameters() {
		return fASTExpression.getParameters();
	}

	/**
	 * Wraps the derived count query again so callers keep working with the EPM type.
	 */
	public EPMASTExpression createCountStatement() {
		return new EPMASTExpression(fASTExpression.createCountStatement());
	}

	/**
	 * Builds a new Scores object around the wrapped values on each call, so two calls return
	 * distinct wrapper instances.
	 */
	public Scores getScores() {
		return new Scores(fASTExpression.getScores());
	}

	public UUID[] getContextIds() {
		return fASTExpression.getContextIds();
	}
}
