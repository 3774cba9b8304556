/*
 * Lazily pages through query results for a caller, starting either from a query descriptor or from
 * a server token. No request happens until the first method that needs data calls update. update
 * fetches the first page, records the result size from it, and keeps fetching follow-up pages
 * while the current page is drained and a next start index exists. Start index and limit are read
 * only by the first fetch, while page size and increment also shape every follow-up fetch.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResult;
import com.ibm.team.workitem.common.query.ResultSize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;

public class EPMQueryResultIterator implements IQueryResult<IResult> {

	private final IEPMQueryServer fQueryServer;
	private IQueryDescriptor fQueryDescriptor;
	private UUID fToken;
	private Iterator<IResult> fIterator;
	private ResultPage fPage;
	private int fStartIndex;
	private int fPageSize;
	private int fPageSizeIncrement;
	private int fLimit;
	private ResultSize fResultSize;

	private EPMQueryResultIterator(IEPMQueryServer queryCommon) {
		// Until the first fetch the size reads as empty. The default limit of -1 lets the
		// repository service apply its configured result set limit.
		fResultSize = ResultSize.EMPTY;
		fQueryServer = queryCommon;
		fStartIndex = 0;
		fPageSize = 100;
		fPageSizeIncrement = 0;
		fLimit = -1;
	}

	EPMQueryResultIterator(IEPMQueryServer queryCommon, IQueryDescriptor queryDescriptor) throws EPMException {

		this(queryCommon);
		fQueryDescriptor = queryDescriptor;
	}

	/**
	 * The query data is fetched by token from the server
	 * 
	 * @param queryCommon
	 * @param token
	 */
	EPMQueryResultIterator(IEPMQueryServer queryCommon, UUID token) {

		this(queryCommon);
		fToken = token;
	}

	public int getLimit() {
		return fLimit;
	}

	public ResultSize getResultSize(IProgressMonitor monitor) throws TeamRepositoryException {
		update(monitor);
		return fResultSize;
	}

	public int getStartIndex() {
		return fStartIndex;
	}


	public UUID getToken(IProgressMonitor monitor) throws TeamRepositoryException {
		update(monitor);
		// After follow-up fetches this is the token of the latest page, not the first one.
		return fPage.getToken();
	}


	public int getTotalSize(IProgressMonitor monitor) throws TeamRepositoryException {
		// The result size is recorded from the first page only, so later pages never change the
		// total reported here.
		return getResultSize(monitor).getTotal();
	}


	public boolean hasNext(IProgressMonitor monitor) throws TeamRepositoryException {
		update(monitor);
		return fIterator.hasNext();
	}


	public IResult next(IProgressMonitor monitor) throws TeamRepositoryException {
		update(monitor);
		return fIterator.next();
	}


	/**
	 * Returns only what is left of the current page, after update has fetched a non-empty page if
	 * one exists.
	 */
	public List<IResult> nextPage(IProgressMonitor monitor) throws TeamRepositoryException {
		update(monitor);
		ArrayList<IResult> list = new ArrayList<IResult>();
		while (fIterator.hasNext()) {
			list.add(fIterator.next());
		}
		return list;
	}


	public void setLimit(int limit) {
		fLimit = limit;
	}


	public void setPageSize(int size) {
		Assert.isLegal(size > 0);
		fPageSize = size;
	}


	public void setPageSizeIncrement(int increment) {
		Assert.isLegal(increment >= 0);
		fPageSizeIncrement = increment;
	}


	public void setStartIndex(int startIndex) {
		Assert.isLegal(startIndex >= 0);
		fStartIndex = startIndex;
	}


	// INTERNAL

	private void update(IProgressMonitor monitor) throws TeamRepositoryException {

		if (fPage == null) {
			// The first page decides the result size once, and every later call skips this block.
			fPage = fetchFirstPage(monitor);
			fIterator = createIterator(fPage, monitor);
			fResultSize = new ResultSize(fPage.getTotal(), fPage.getEstimatedTotal(), fPage.getTotalAvailable());
		}
		// Fetch further pages until results are available or no more pages exist
		while (!fIterator.hasNext() && fPage.getNextStartIndex() != -1) {
			// Each follow-up fetch grows the page size first, so a size of 100 with an increment
			// of 50 requests 150, then 200, and so on.
			fPageSize += fPageSizeIncrement;
			fPage = fQueryServer.fetchMore(fPage.getToken(), fPage.getNextStartIndex(), fPageSize, monitor);
			fIterator = createIterator(fPage, monitor);
		}
	}

	private ResultPage fetchFirstPage(IProgressMonitor monitor) throws TeamRepositoryException {

		ResultPage resultPage = null;
		// A token resumes results kept on the server, so the descriptor and limit are not used on
		// this path.
		if( fToken != null ) {
			resultPage = fQueryServer.fetchMore( fToken, fStartIndex, fPageSize, monitor );
		}
		else {
			// Prefers a prebuilt AST expression and falls back to sending the whole descriptor,
			// which the repository service then transforms itself.
			EPMASTExpression astExpression = EPMQueryUtils.getEPMASTExpression( fQueryDescriptor.getExpression());
			if(astExpression!=null) {
				resultPage = fQueryServer.fetchQueryResults(astExpression, fStartIndex, fPageSize, fLimit, monitor);
			}
			else {
				resultPage = fQueryServer.fetchQueryResults1(fQueryDescriptor, fStartIndex, fPageSize, fLimit, monitor);
			}
		}
		return resultPage;
	}

	private Iterator<IResult> createIterator(ResultPage page, IProgressMonitor monitor) {
		return page.getResults().iterator();
	}

	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}
}
