// Stand-in for the host team server: runs item and data queries over the stored items and pages their results.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.IQueryPage;

public interface IQueryService {

	/**
	 * The first page of the results (all of them for a page size of zero or less); parameters fill
	 * the query's input arguments in the order they were created.
	 */
	IItemQueryPage queryItems(IItemQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException;

	/** As queryItems, for a user reading through the given permission contexts. */
	IItemQueryPage queryItemsInContext(IItemQuery query, Object[] parameters, int pageSize, UUID[] contextIds)
			throws TeamRepositoryException;

	IDataQueryPage queryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException;

	IDataQueryPage queryDataInContext(IDataQuery query, Object[] parameters, int pageSize, UUID[] contextIds)
			throws TeamRepositoryException;

	/** As queryData, seeing the changes of the running transaction. */
	IDataQueryPage uncommittedQueryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException;

	/** A further page of the results a page's token names (of the same kind as that page). */
	IQueryPage fetchPage(UUID token, int startPosition, int pageSize) throws TeamRepositoryException;
}
