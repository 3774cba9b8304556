/*
 * Answers work item queries on the server by turning a query descriptor or a prebuilt item query
 * into an EPMASTExpression, running it through the repository query service, and packing the
 * resulting item handles into ResultPage objects. fetchQueryResults builds a server evaluation
 * context and transforms the descriptor's expression with the full-text service. It then takes one
 * of two paths: it loads every scored match at once, sorts by score and slices the page in memory,
 * or it runs a paged item query. On the paged path, a separate count query replaces the total
 * whenever the total equals the applied limit. Later pages come from fetchMore by token, and
 * getResourceHandles turns a data query's rows of item and state ids into handles.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.team.fulltext.common.service.IFullTextService;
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
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.IQueryPage;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;
import com.ibm.team.workitem.common.internal.query.util.QueryUtils;
import com.ibm.team.workitem.common.internal.util.ItemQueryIterator;
import com.ibm.team.workitem.common.query.IGroupCount;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;
import com.ibm.team.workitem.common.query.IResult;
import com.ibm.team.workitem.service.IAuditableServer;
import com.ibm.team.workitem.service.internal.query.ServerEvaluationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class EPMQueryRepositoryService extends AbstractService 
 implements IEPMQueryRepositoryService {

	/**
	 * Read by getResultSetLimit whenever the caller passes a limit of zero or less.
	 */
	private static final String CONFIG_PARAMETER_RESULTSET_LIMIT = "resultset.limit";

	/**
	 * Read by getFullTextLimit and handed to EPMASTTransformer.transform as its merge limit for
	 * full-text matches.
	 */
	private static final String CONFIG_PARAMETER_FULLTEXT_LIMIT = "fulltext.merge.limit";
	
	@Override
	public int count(IQueryDescriptor query) throws TeamRepositoryException {

		return 0;
	}

	@Override
	public IOperationReport delete(IQueryDescriptorHandle descriptorHandle) throws TeamRepositoryException {

		return null;
	}

	@Override
	public ResultPage fetchASTResults(IItemQuery query, Object[] parameters, int startIndex,
			int pageSize, int limit, UUID[] contextIds)
			throws TeamRepositoryException {

		// Arrays.asList needs a non-null parameters array, so a null array throws
		// NullPointerException here.
		EPMASTExpression expression = new EPMASTExpression(query, Arrays.asList(parameters), contextIds);
		// A positive limit such as 50 is kept as is, while 0 or -1 is replaced by the configured
		// result set limit.
		int actualLimit = getResultSetLimit(limit);
		return createResultPage(expression, startIndex, pageSize, actualLimit);
	}

	@Override
	public IGroupCount[] fetchGroupCounts(IQueryDescriptor queryDescriptor, String attributeIdentifier) throws TeamRepositoryException {

		return null;
	}

	@Override
	public ResultPage fetchMore(UUID token, int startIndex, int pageSize) throws TeamRepositoryException {
 
		Results scoredResults = null;
		if (scoredResults != null) {
			return scoredResults.createResultPage(startIndex, pageSize);
		} else {
			// Pages fetched by token are read from the query service and wrapped as item pages, so
			// the token must come from an item query or the cast below throws ClassCastException.
			IQueryService queryService = (IQueryService) getService(IQueryService.class);
			IQueryPage page = queryService.fetchPage(token, startIndex, pageSize);
			return createResultPage((IItemQueryPage) page);
		}
	}

	@Override
	public ResultPage fetchQueryResults(IQueryDescriptor queryDescriptor, int startIndex,
			int pageSize, int limit) throws TeamRepositoryException {

		Expression expression = queryDescriptor.getExpression();
		// The context is built before the transform so that a workitems query with no reachable
		// project area fails before any search runs.
		IEvaluationContext context = createServerEvaluationContext(queryDescriptor);
		int actualLimit = getResultSetLimit(limit);

		// The full-text service and the configured merge limit let the transformer resolve text
		// conditions, and any scores it collects decide which path is taken below.
		EPMASTExpression ast = EPMASTTransformer.transform(expression, context, (IFullTextService) getService(IFullTextService.class), getFullTextLimit(), null);
		//For scoring we have to return everything that matches at once.
		// Push down the limit and let the query service do the work.
		if (!ast.getScores().isEmpty()) {
			// Every match up to actualLimit is loaded and sorted here, and Results then cuts out
			// the requested page, so memory use grows with the limit rather than the page size.
			Results scoredResults = createScoredResults(ast, actualLimit, getScoreSorting(queryDescriptor));
			scoredResults.isEmpty();
			return scoredResults.createResultPage(startIndex, pageSize);
		} else {
			// Without scores, the query service does the paging and the total is corrected by a
			// count query when the limit is hit.
			return createResultPage(ast, startIndex, pageSize, actualLimit);
		}
	}

	@Override
	public IItemQueryPage findPersonalQueries(IProjectAreaHandle projectAreaHandle,
			IContributorHandle creator, String type) throws TeamRepositoryException {
		// for now not in use
		return null;
	}

	@Override
	public IItemQueryPage findSharedQueries(IProjectAreaHandle projectAreaHandle,
			IAuditableHandle[] sharingTargets, java.lang.String type) throws TeamRepositoryException {
		// for now not in use
		return null;
	}

	@Override
	public IItemsResponse save(IQueryDescriptor descriptorWorkingCopy) throws TeamRepositoryException {

		return null;
	}

	// INTERNAL

	private IEvaluationContext createServerEvaluationContext(IQueryDescriptor queryDescriptor) throws TeamRepositoryException {
		IAuditableServer auditableServer = (IAuditableServer) getService(IAuditableServer.class);
		IProjectAreaHandle projectArea = queryDescriptor.getProjectArea();
		// The context ids come from the descriptor's own project area before the fallback below
		// replaces a null area, so the fallback never changes them.
		UUID[] context = QueryUtils.getContextIds(projectArea);

		if (projectArea == null) {
			// A descriptor without a project area borrows one found through the auditable server.
			projectArea = EPMQueryUtils.findSomeProjectArea(auditableServer, null);
		}

		// Only queries whose type equals "workitems", ignoring case, require a project area, and
		// other types get a context with a null area.
		if (projectArea == null && queryDescriptor.getQueryType().equalsIgnoreCase("workitems") ) { //$NON-NLS-1$
			throw new TeamRepositoryException(EPMServerExceptionUtil.returnEPMException("NO_PROJECT_AREA_FOUND")); //$NON-NLS-1$
		}

		return new ServerEvaluationContext(projectArea, auditableServer, context);
	}

	/**
	 * Copies the page counters through initResultPage and wraps each handle in a Result without a
	 * score.
	 */
	private ResultPage createResultPage(IItemQueryPage page) {
		ResultPage resultPage = initResultPage(page);
		for (Object object : page.getItemHandles()) {
			Result result = RcpFactory.eINSTANCE.createResult();
			result.setItem((IItemHandle) object);
			resultPage.getResults().add(result);
		}
		return resultPage;
	}

	private ResultPage createResultPage(EPMASTExpression expression,
			int startIndex, int pageSize, int limit) throws TeamRepositoryException {

		ResultPage page = createItemResultPage(expression, startIndex, pageSize, limit);
		// For example, with a limit of 500 the item query stops at 500 and reports 500, and the
		// count query then sets the real total, such as 1200. A true total of exactly 500 also
		// triggers the count query, which returns the same number.
		if (page.getTotal() == limit) {
			// The limit was reached, so count the full result size separately.
			page.setTotal(count(expression));
		}
		return page;
	}

	private int count(EPMASTExpression expression) throws TeamRepositoryException {

		// The count statement derived from the expression is a data query whose first row carries
		// the number of matches.
		EPMASTExpression countExpression = expression.createCountStatement();

		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		IDataQuery query = (IDataQuery) countExpression.getQuery();
		Object[] parameters = countExpression.getParameters().toArray();
		try {
			checkValidTransaction(1);
			// The uncommitted query takes no context ids, so only the fallback below scopes the
			// count to the expression's contexts.
			return readCount(queryService.uncommittedQueryData(query, parameters, 1));
    	} catch (IllegalStateException e) {
    		// Fall back to a regular query if an uncommitted query is not possible
    		return readCount(queryDataInContext(query, parameters, 1, expression.getContextIds()));
		}
	}

	private IDataQueryPage queryDataInContext(IDataQuery query, Object[] parameters, int pageSize, UUID[] contextIds)
			throws TeamRepositoryException {

		IQueryService service = (IQueryService) getService(IQueryService.class);

		// With no context ids the query runs unscoped, and otherwise it is restricted to those
		// contexts.
		if (contextIds == null || contextIds.length == 0) {
			return service.queryData(query, parameters, pageSize);
		}

		return service.queryDataInContext(query, parameters, pageSize, contextIds);
	}

	private int readCount(IDataQueryPage resultPage) {

		// Assumes the count statement yields at least one row with the count as an int in its
		// first column.
		return resultPage.getRow(0).getInt(0);
	}

	private ResultPage createItemResultPage(EPMASTExpression expression,
			int startIndex, int pageSize, int limit) throws TeamRepositoryException {

		// Only item queries are accepted here, and a data query expression fails with
		// IllegalArgumentException.
		Assert.isLegal(!expression.isDataQuery());
		IItemQuery query = (IItemQuery) expression.getQuery();
		// The limit is set on the query object held by the expression, so it changes that shared
		// query for later use as well.
		query.setResultLimit(limit);

		Object[] parameters = expression.getParameters().toArray();
		IItemQueryPage page;
		// Page zero comes straight from the query. For any other start, the query runs with page
		// size 0 only to obtain a token, and fetchPage then reads from startIndex, so startIndex
		// 200 with pageSize 100 returns items 200 to 299.
		if (startIndex == 0) {
			page = queryItemsInContext(query, parameters, pageSize, expression.getContextIds());
		} else {
			page = queryItemsInContext(query, parameters, 0, expression.getContextIds());
			page = (IItemQueryPage)((IQueryService)getService(IQueryService.class)).fetchPage(page.getToken(), startIndex, pageSize);
		}
		return createResultPage(page);
	}

	private IItemQueryPage queryItemsInContext(IItemQuery query,
			Object[] parameters, int pageSize, UUID[] contextIds) throws TeamRepositoryException
	{
		IQueryService service = (IQueryService) getService(IQueryService.class);

		if (contextIds == null || contextIds.length == 0) {
			return service.queryItems(query, parameters, pageSize);
		}

		return service.queryItemsInContext(query, parameters, pageSize, contextIds);
	}

	private ResultPage initResultPage(IQueryPage page) {

		ResultPage resultPage = RcpFactory.eINSTANCE.createResultPage();
		resultPage.setToken(page.getToken());
		// Total and total available both take the page's result size, which the query service caps
		// at the query's result limit.
		resultPage.setTotal(page.getResultSize());
		resultPage.setTotalAvailable(page.getResultSize());
		resultPage.setSize(page.getSize());
		resultPage.setNextStartIndex(page.getNextStartPosition());
		// The estimated total is not known here.
		resultPage.setEstimatedTotal(-1);
		return resultPage;
	}

	private Results createScoredResults(EPMASTExpression ast, int limit, SortCriteria sorting) throws TeamRepositoryException {

		// Each match is paired with its full-text score before any ordering is applied.
		List<Result> results = createScoredItemResults(ast, limit);

		// A null sorting means the descriptor orders by another attribute, so the list keeps the
		// order in which the query returned it.
		if (sorting == null) {
			// The total is the raw total held by the scores, not the size of the loaded list.
			return new Results(results, ast.getScores().getRawTotal());
		}

		return new Results(sort(results, sorting.isAscending()), ast.getScores().getRawTotal());
	}

	/**
	 * Runs the item query and attaches the score of each resulting item.
	 */
	private List<Result> createScoredItemResults(EPMASTExpression expression, int limit) throws TeamRepositoryException {

		Assert.isLegal(!expression.isDataQuery());
		IItemQuery query = (IItemQuery) expression.getQuery();
		query.setResultLimit(limit);
		Object[] parameters = expression.getParameters().toArray();

		Scores scores = expression.getScores();
		// The iterator walks through every result page up to the query's limit, passing null for
		// each progress monitor.
		ItemQueryIterator<IItemHandle> iterator = new ItemQueryIterator<IItemHandle>((IAuditableCommon) getService(IAuditableServer.class), query, parameters, expression.getContextIds());
		// The list is presized to the reported result size so that it does not need to grow while
		// filling.
		ArrayList<Result> results = new ArrayList<Result>(iterator.getResultSize(null));
		while (iterator.hasNext(null)) {
			IItemHandle handle = iterator.next(null);
			Result result = RcpFactory.eINSTANCE.createResult();
			result.setItem(handle);
			// The score is looked up from the scores gathered during the transform, keyed by
			// handle.
			result.setScore(scores.getScore(handle));
			results.add(result);
		}
		return results;
	}

	private SortCriteria getScoreSorting(IQueryDescriptor queryDescriptor) {

		@SuppressWarnings("unchecked")
		List<SortCriteria> sortCriteria = QueryUtils.getSortCriteria(queryDescriptor.getExpression());
		// With no sort criteria the default is score descending. Only the first criterion is
		// checked, so score used as a secondary sort key is ignored.
		if (sortCriteria.isEmpty()) {
			return new SortCriteria("score", false); //default score:descending
		} else if (sortCriteria.get(0).getAttributeIdentifier().equals("score")) {
			return sortCriteria.get(0);
		}
		// Other sorting is being used, e.g., priority. Return null.
		return null;
	}

	private List<Result> sort(List<Result> results, final boolean ascending) { 

		// Sorts the given list in place and returns that same list. Collections.sort is stable, so
		// items with equal scores keep their query order, and scores 0.2, 0.9 and 0.5 sorted
		// descending give 0.9, 0.5 and 0.2.
		Collections.sort(results, new Comparator<Result> () {

			@Override
			public int compare(Result r1, Result r2) {
				if (ascending) {
					return Double.compare(r1.getScore(), r2.getScore());
				} else {
					return Double.compare(r2.getScore(), r1.getScore());
				}
			}
		});
		return results;
	}

	private int getResultSetLimit(int limit) {
		if (limit > 0) {
			return limit;
		}
		return getIntegerConfigProperty(CONFIG_PARAMETER_RESULTSET_LIMIT);
	}

	private int getFullTextLimit() {
		return getIntegerConfigProperty(CONFIG_PARAMETER_FULLTEXT_LIMIT);
	}

	@Override
	public IItemHandle[] getResourceHandles(IDataQuery query,
			Object[] parameters, IItemType fQueryItemType, int pageSize)
			throws TeamRepositoryException {

		ResultPage results;
		IQueryService queryService = (IQueryService) getService(IQueryService.class);

		IDataQueryPage page = null;

		// The data query runs unscoped, and only its first page of pageSize rows becomes handles
		// because no further pages are fetched.
		page = queryService.queryData(query, parameters, pageSize);
		results = createLinkResultPage(page, fQueryItemType);

		List<IItemHandle> itemHandles = new ArrayList<IItemHandle>();
		// Unwraps each Result back to its handle, keeping the row order.
		for (Iterator<IResult> itr = results.getResults().iterator(); itr.hasNext();) {
			itemHandles.add(itr.next().getItem());
		} 
		return itemHandles.toArray(new IItemHandle[itemHandles.size()]);
	}

	private ResultPage createLinkResultPage(IDataQueryPage page, IItemType itemType) {

		ResultPage resultPage = initResultPage(page);
		// Iterates only over the rows of this page, not the whole result set.
		for (int i = 0; i < page.getSize(); i++) {
			IDataRow row = page.getRow(i);
			Result result = createLinkResult(row, itemType);
			resultPage.getResults().add(result);
		}
		return resultPage;
	}

	/**
	 * Creates a link result from the query result data. The first element
	 * is the item id, the second element is the state id.
	 * 
	 * @param row
	 * @param itemType
	 * @return Result for the item handle.
	 */
	private Result createLinkResult(IDataRow row, IItemType itemType) {

		UUID itemId = row.getUUID(0);
		UUID stateId = row.getUUID(1);
		IItemHandle handle = itemType.createItemHandle(itemId, stateId);
		Result result = RcpFactory.eINSTANCE.createResult();
		result.setItem(handle);
		return result;
	}
}
