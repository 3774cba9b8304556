// Stand-in for the host team server: a query value computed when the query runs (e.g. the
// current user, today).
package com.ibm.team.workitem.common.expression.variables;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IAttributeVariable<T> {
	String getId();

	String getDisplayName();

	/** The arguments that parameterize the variable (e.g. a day offset), may be null. */
	String getArguments();

	void setArguments(String arguments);

	/** The value of the variable in the context. */
	T evaluate(IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException;
}
