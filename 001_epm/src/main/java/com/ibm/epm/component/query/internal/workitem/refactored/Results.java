package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.UUID;

import java.util.ArrayList;
import java.util.List;

/**
 * Matching results for the query.
 */
public class Results {

    private com.ibm.team.workitem.service.internal.query.Results fResults;
    
    public Results(List<Result> results, int estimatedTotal) {
        // Each Result is converted in iteration order, so page indexes match the order of the
        // given list. An empty list gives empty results. A null list throws a NullPointerException
        // in the loop.
        List<com.ibm.team.workitem.common.internal.query.rcp.dto.Result> converetdResults = new ArrayList<com.ibm.team.workitem.common.internal.query.rcp.dto.Result>();
        for (Result result : results) {
            converetdResults.add(EPMQueryUtils.convertResult(result));
        }
        fResults = new com.ibm.team.workitem.service.internal.query.Results(converetdResults, estimatedTotal);
    }

    /**
     * Retrieves the token of the results.
     * 
     * @return the token of the results
     */
    public UUID getToken() {
        return fResults.getToken();
    }

    /**
     * Creates a page from the results, starting at a specific index, for the requested number of items.
     * 
     * @param start the desired start index of the page
     * @param size the size of the desired page
     * @return the page containing the specified span of the query results
     */
    public ResultPage createResultPage(int start, int size) {
        // The page from the wrapped results is converted, so callers get this package's ResultPage
        // type rather than the internal one.
        return EPMQueryUtils.convertResultPage(fResults.createResultPage(start, size));
    }

    /**
     * Determines if the results contain any items.
     * 
     * @return <code>true</code> if the results are empty; otherwise <code>false</code>
     */
    public boolean isEmpty() {
        return fResults.isEmpty();
    }

}
