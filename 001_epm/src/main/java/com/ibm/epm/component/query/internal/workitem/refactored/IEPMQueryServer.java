package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.service.IQueryServer;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Query server that returns results as this package's {@link ResultPage}.
 */
public interface IEPMQueryServer extends IQueryServer {

	/**
     * Used to fetch the next batch set of results for a previous query request.
     * @param resultsToken The token identifying the query and results. This token is returned in a ResultPage from any
     * of the query executing methods on this service.
     * @param startIndex Must be the same value as used in the initial request.
     * @param pageSize Must be the same value as used in the initial request.
	 * @param monitor IProgressMonitor
     * @return ResultPage containing the next batch of results.
     * @throws TeamRepositoryException if the resultsToken is not found in the cache.
     */
	public ResultPage fetchMore(UUID resultsToken, int startIndex, int pageSize, IProgressMonitor monitor)
            throws TeamRepositoryException;
    
    /**
     * Use to build and execute a query from an abstract syntax tree representation of an expression.
     * 
     * @param filter ast
     * @param startIndex Zero based offset index where the first result is to be found.
     * @param pageSize Number of items that should be returned on each page.
     * @param resultQuota maximum number of results to fetch.
     * @param monitor IProgressMonitor
     * @return ResultPage containing the desired results and metadata for the query execution.
     * @throws TeamRepositoryException if query is not valid or an error occurs while performing the query.
	 */
	public ResultPage fetchQueryResults(EPMASTExpression filter, int startIndex, int pageSize, 
			int resultQuota, IProgressMonitor monitor) throws TeamRepositoryException;

    /**
     * Used to fetch a results page from the server for a saved query.
     * 
     * @param queryDescriptor The query descriptor as retrieved from the server.
     * @param numberToFetch Number of items to fetch.
     * @param resultQuota maximum number of results to fetch.
     * @param pageSize Number of items that should be returned on each page. This should be the same value on each request.
     * @param monitor IProgressMonitor
     * @return ResultPage containing the desired results and metadata for the query execution or null if query is 
     * not valid.
     * @throws TeamRepositoryException if an error occur while performing the query.
     */
	public ResultPage fetchQueryResults1(IQueryDescriptor queryDescriptor, int numberToFetch, int resultQuota, int pageSize, 
			IProgressMonitor monitor) throws TeamRepositoryException;
}
