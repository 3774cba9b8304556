// Stand-in for the host team server: the complete, ordered results of a query (e.g. full text
// scored ones), cut into pages on request.
package com.ibm.team.workitem.service.internal.query;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.internal.query.rcp.dto.RcpFactory;
import com.ibm.team.workitem.common.internal.query.rcp.dto.Result;
import com.ibm.team.workitem.common.internal.query.rcp.dto.ResultPage;

import java.util.ArrayList;
import java.util.List;

public class Results {
	private final UUID fToken = UUID.generate();
	private final List<Result> fResults;
	private final int fEstimatedTotal;

	/** estimatedTotal: the number of all matches, of which results may hold only the first. */
	public Results(List<Result> results, int estimatedTotal) {
		fResults = new ArrayList<Result>(results);
		fEstimatedTotal = estimatedTotal;
	}

	public UUID getToken() {
		return fToken;
	}

	public boolean isEmpty() {
		return fResults.isEmpty();
	}

	/** The page of at most size results from start on. */
	public ResultPage createResultPage(int start, int size) {
		int from = Math.min(Math.max(start, 0), fResults.size());
		int to = Math.min(from + Math.max(size, 0), fResults.size());
		ResultPage page = RcpFactory.eINSTANCE.createResultPage();
		page.setToken(fToken);
		page.setTotal(fResults.size());
		page.setTotalAvailable(fResults.size());
		page.setEstimatedTotal(fEstimatedTotal);
		page.setSize(to - from);
		page.setNextStartIndex(to < fResults.size() ? to : -1);
		page.getResults().addAll(fResults.subList(from, to));
		return page;
	}
}
