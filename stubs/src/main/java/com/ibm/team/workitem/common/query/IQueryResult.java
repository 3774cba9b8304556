// Stand-in for the host team server: the results of a query, fetched page by page as they are
// iterated.
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IQueryResult<T> {
	boolean hasNext(IProgressMonitor monitor) throws TeamRepositoryException;

	T next(IProgressMonitor monitor) throws TeamRepositoryException;
}
