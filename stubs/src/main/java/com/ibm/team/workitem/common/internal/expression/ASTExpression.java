// Stand-in for the host team server: a query expression already transformed into a repository
// query (item or data query) with the values of its input arguments, the full text scores it
// used and the permission contexts to run it in.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.AstQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IQuery;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.ExpressionVisitor;
import com.ibm.team.workitem.common.expression.ProgressExpressionVisitor;
import com.ibm.team.workitem.common.expression.SerializationException;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class ASTExpression extends Expression {
	private final IQuery fQuery;
	private final List<Object> fParameters;
	private final boolean fDataQuery;
	private final Scores fScores;
	private final UUID[] fContextIds;

	public ASTExpression(IQuery query, List<Object> parameters, boolean isDataQuery, Scores scores, UUID[] contextIds) {
		fQuery = query;
		fParameters = parameters;
		fDataQuery = isDataQuery;
		fScores = scores;
		fContextIds = contextIds;
	}

	public ASTExpression(IItemQuery query, List<Object> parameters, UUID[] contextIds) {
		this(query, parameters, false, new Scores(), contextIds);
	}

	public boolean isDataQuery() {
		return fDataQuery;
	}

	public IQuery getQuery() {
		return fQuery;
	}

	/** The values of the query's input arguments, in the order the arguments were created. */
	public List<Object> getParameters() {
		return fParameters;
	}

	public Scores getScores() {
		return fScores;
	}

	/** The permission contexts to run the query in, null for none. */
	public UUID[] getContextIds() {
		return fContextIds;
	}

	/** A data query over the same items and parameters whose one row holds the number of results. */
	public ASTExpression createCountStatement() {
		return new ASTExpression(((AstQuery) fQuery).countQuery(), fParameters, true, fScores, fContextIds);
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	/** A transformed query is made for one run and not persisted: its source expression is. */
	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		throw new SerializationException("A transformed query expression cannot be restored"); //$NON-NLS-1$
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		throw new SerializationException("A transformed query expression cannot be persisted"); //$NON-NLS-1$
	}
}
