package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IItemsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.workitem.common.query.IGroupCount;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;

/**
 * Repository-side query operations. The token in a returned ResultPage is what fetchMore takes to
 * continue the same query, and it fails once that token is no longer cached. Paging callers must
 * pass the same startIndex and pageSize on every request for one query.
 */
public interface IEPMQueryRepositoryService {
    /**
     * Saves or updates the provided IQueryDescriptor.
     * 
     * @param queryDescriptor the query descriptor to save
     * @return an IItemResponse containing the saved query descriptor
     * @throws TeamRepositoryException if an error occurs while trying to persist the query
     */
	public IItemsResponse save(IQueryDescriptor queryDescriptor) throws TeamRepositoryException;

    /**
     * Deletes a saved query object.
     * 
     * @param queryDescriptorHandle - the query describer to delete
     * @return an IOperationReport containing the results
     * @throws TeamRepositoryException if an error occurs while trying to delete the query
     */
	public IOperationReport delete(IQueryDescriptorHandle queryDescriptorHandle) throws TeamRepositoryException;
	
    /**
     * Used to fetch a results page from the server for a saved query.
     * 
     * @param queryDescriptorHandle - the saved query descriptor being executed.
     * @param startIndex Zero based offset index where the first result is to be found. This is the same as the number
     * of items to skip.
     * @param numberToFetch Number of items to fetch.
     * @param pageSize Number of items that should be returned on each page. This should be the same value on each request.
     * @return ResultPage containing the desired results and metadata for the query execution or null if query is 
     * not valid.
     * @throws TeamRepositoryException if an error occur while performing the query.
     */
	public ResultPage fetchQueryResults(IQueryDescriptor queryDescriptorHandle, int startIndex, int numberToFetch, int pageSize)
            throws TeamRepositoryException;

    /**
     * Use to execute a query built from an abstract syntax tree representation of an expression.
     * 
     * @param queryDescriptor The item query to execute.
     * @param queryParameters The values of the parameters in the query.
     * @param startIndex Zero based offset index where the first result is to be found. This is the same as the number
     * of items to skip.
     * @param numberToFetch Number of items to fetch.
     * @param pageSize Number of items that should be returned on each page. This should be the same value on each request.
     * @param projectAreaIds The set of project area item ids to consider for the search.
     * @return ResultPage containing the desired results and metadata for the query execution.
     * @throws TeamRepositoryException if query is not valid or an error occurs while performing the query.
     */
	public ResultPage fetchASTResults(IItemQuery queryDescriptor, Object[] queryParameters, 
			int startIndex, int numberToFetch, int pageSize, UUID[] projectAreaIds) throws TeamRepositoryException;

    /**
     * Used to fetch the next batch set of results for a previous query request.
     * @param resultsToken The token identifying the query and results. This token is returned in a ResultPage from any
     * of the query executing methods on this service.
     * @param startIndex Must be the same value as used in the initial request.
     * @param pageSize Must be the same value as used in the initial request.
     * @return ResultPage containing the next batch of results.
     * @throws TeamRepositoryException if the resultsToken is not found in the cache.
     */
	public ResultPage fetchMore(UUID resultsToken, int startIndex, int pageSize)
            throws TeamRepositoryException;

    /**
     * Used to fetch only the count of results for a query.
     * @param queryDescriptor the query descriptor to search against
     * @return the number of results
     * @throws TeamRepositoryException if an error occurs while performing the query.
     */
    public int count(IQueryDescriptor queryDescriptor)
            throws TeamRepositoryException;
    
    /**
     * Used to find the shared query definitions specified by the parameters.
     * 
     * @param paArea the scope of the query (project area)
     * @param optionalTags optional tags specified
     * @param queryId the query id
     * @return IItemQueryPage with QueryDescriptors
     * @throws TeamRepositoryException if an error occurs while performing the query.
     */
    public IItemQueryPage findSharedQueries(IProjectAreaHandle paArea, IAuditableHandle[] optionalTags, String queryId) 
    throws TeamRepositoryException;
    
    /**
     * Used to find the personal query definitions specified by the parameters.
     * 
     * @param paArea the scope of the query (project area). If null the query is context free
     * @param optionalUser the optional user for scoping the query. If null the query is not user scoped
     * @param queryId the query id
     * @return IItemQueryPage with QueryDescriptors
     * @throws TeamRepositoryException if an error occurs while performing the query.
     */
    public IItemQueryPage findPersonalQueries(IProjectAreaHandle paArea, IContributorHandle optionalUser, String queryId) 
    throws TeamRepositoryException;
    
    /**
     * Used to fetch the group counts for a query on the server. The result of this request will always contain
     * a non-null Object values for each group count in the result set; however, those that are invalid with respect to the current
     * grouping attribute or it's type will not contain a filter. example:
     * 
     * [[null/1], [Bug/4], [Task/2]] using "Type" as grouping attribute,
     * and
     * [[Fixed/5], [null/3]] using "ResolutionDate" as grouping attribute.
     * 
     * In the top case, the Type is a non-null value. In the bottom case, ResolutionDate is probably null
     * for all work items (because ResolutionDate is only applicable for defects, and we assume that there are no
     * defects in the work item set using the query).  
     * 
     * @param queryDescriptorHandle the query descriptor
     * @param groupAttributeIdentifier The attribute used for grouping.
     * @return An array of GroupCount objects containing the group counts results
     * @throws TeamRepositoryException if an error occur while performing the query.
     */
	public IGroupCount[] fetchGroupCounts(IQueryDescriptor queryDescriptorHandle, String groupAttributeIdentifier)
			throws TeamRepositoryException;
	
    /**
     * Runs a data query with the given parameter values and item type and returns matching item
     * handles, at most maxResults of them.
     */
    public IItemHandle[] getResourceHandles(IDataQuery epmQuery, Object[] params, 
			IItemType relation, int maxResults)	throws TeamRepositoryException;
}
